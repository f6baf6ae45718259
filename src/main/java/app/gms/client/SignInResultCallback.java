package app.gms.client;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.ConnectionResult;

/**
 * Receives sign-in failures; the result is never null.
 */
public interface SignInResultCallback {
	/**
	 * 로그인 실패 상태 callback
	 * @param result connection 결과
	 */
	void onSignInFailed(@RecentlyNonNull ConnectionResult result);
}

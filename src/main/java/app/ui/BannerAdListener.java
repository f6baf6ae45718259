/*
 * Logs success and failure of banner ad loads; it does not change any view's visibility.
 */
package app.ui;

import android.util.Log;

import app.ads.AdCallback;

/**
 * 배너광고 -> 로드 성공/실패 로깅.
 * 비지블/인비지블 하지 않음.
 */
public class BannerAdListener extends AdCallback {

	@Override
	public void onAdImpression() {
		Log.i("APPLOG", "애드몹 배너광고 로드 성공");
	}

	@Override
	public void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError e) {
		Log.e("APPLOG", "애드몹 배너광고 로드 실패 : " + e);
	}

}

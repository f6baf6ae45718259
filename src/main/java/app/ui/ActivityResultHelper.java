/*
 * Registers an activity-result launcher for a caller and keeps the callback that results are meant
 * to reach. Registration happens in the constructor and uses an ActionDispatcher built around this
 * helper. AndroidX requires registerForActivityResult before the caller reaches STARTED, so the
 * helper must be constructed early, for example as a field or in onCreate.
 */
package app.ui;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCaller;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;

import app.dispatch.ActionDispatcher;

/**
 * 액티비티 실행 결과 헬퍼. 액티비티에 선언 되어야할 _ActivityResultLauncher_ 를 대신 선언 함.
 */
public class ActivityResultHelper {

	/** 결과 실행 콜백 */
	public ResultCallback callback;
	/** 결과 런처 */
	public final ActivityResultLauncher<Intent> launcher;
	/**
	 * Starts false and is never changed by this class; code that launches through the helper sets
	 * and reads it.
	 */
	public boolean launched = false;

	public ActivityResultHelper(ActivityResultCaller caller, ActivityResultContract<Intent, ActivityResult> contract,
								ResultCallback callback) {
		this.callback = callback;
		// The dispatcher is given this helper rather than the callback, so it is handed the helper
		// object that carries the public callback field.
		this.launcher = caller.registerForActivityResult(contract, new ActionDispatcher(this));
	}

	/**
	 * 액티비티 실행결과 콜백 인터페이스
	 */
	public interface ResultCallback {

		void onResult(ActivityResult result);

	}

}

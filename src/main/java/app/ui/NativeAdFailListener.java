/*
 * Ad listener that logs a failed native ad load and hides the template view that would have shown
 * it.
 */
package app.ui;

import android.util.Log;

import app.ads.AdCallback;
import com.gmail.ecogeo.library.support.NativeAdTemplateView;
import util.VisibilityHelper;

/**
 * 광고 로드 실패 시 콜백
 */
public class NativeAdFailListener extends AdCallback {

	/** 숨길 뷰 */
	public final NativeAdTemplateView view;

	public NativeAdFailListener(NativeAdTemplateView view) {
		this.view = view;
	}

	@Override
	public void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError error) {
		Log.e("APPLOG", "네이티브 광고 로드 실패 => " + error.getMessage());
		VisibilityHelper.setVisible(view, false);
	}

}

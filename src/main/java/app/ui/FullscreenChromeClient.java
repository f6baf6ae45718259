/*
 * WebView chrome client that shows HTML5 custom views, such as fullscreen video, over the whole
 * activity. onShowCustomView places the view in a black, touch-eating container on the window's
 * decor view, saves the requested orientation and turns on fullscreen and keep-screen-on.
 * onHideCustomView undoes these in reverse and tells WebView the view is gone. customView being
 * non-null marks that a custom view is showing, and both methods check it.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

/**
 * 웹뷰 전체화면 모드용 클라이언트 시스템 크롬 UI 클라이언트
 */
public class FullscreenChromeClient extends WebChromeClient {

	/** 인스턴스 유지용 */
	public final Activity activity;

	public View customView;
	public FrameLayout fullscreenContainer;
	public CustomViewCallback customViewCallback;
	/**
	 * Orientation requested before the custom view appeared, restored when it is hidden.
	 */
	public int originalOrientation;

	public FullscreenChromeClient(Activity activity) {
		this.activity = activity;
	}

	/** 풀 스크린 화면 전환 */
	public final void setFullscreen(boolean fullscreenEnabled) {
		final Window window = activity.getWindow();
		final WindowManager.LayoutParams attributes = window.getAttributes();
		if (fullscreenEnabled) {
			// Fullscreen hides the status bar and keep-screen-on stops the display sleeping during
			// playback; both are cleared together when leaving.
			attributes.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
			attributes.flags |= WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
			if (customView != null)
				customView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);
		} else {
			attributes.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
			attributes.flags &= ~WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
			if (customView != null)
				customView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
		}
		window.setAttributes(attributes);
	}

	@Override
	public void onHideCustomView() {
		if (customView == null)
			return;
		setFullscreen(false);
		// The decor view is cast to FrameLayout, the same parent the container was added to in
		// onShowCustomView.
		final FrameLayout content = (FrameLayout)activity.getWindow().getDecorView();
		content.removeView(fullscreenContainer);
		this.fullscreenContainer = null;
		this.customView = null;
		// WebView is told the view is hidden only after the container is removed and the fields
		// are cleared, so a nested call sees no custom view.
		customViewCallback.onCustomViewHidden();
		activity.setRequestedOrientation(originalOrientation);
	}

	@Override
	public void onShowCustomView(View view, CustomViewCallback callback) {
		// A second show while one is already displayed is refused at once by telling the new
		// callback its view is hidden.
		if (customView != null) {
			callback.onCustomViewHidden();
			return;
		}
		final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
		// Saved before anything is changed, so hiding can restore the orientation the activity
		// had.
		originalOrientation = activity.getRequestedOrientation();
		final FrameLayout content = (FrameLayout)activity.getWindow().getDecorView();
		this.fullscreenContainer = new FullscreenContainer(activity);
		fullscreenContainer.addView(view, layoutParams);  // Add our video view to our main view
		content.addView(fullscreenContainer, layoutParams);
		this.customView = view;
		// customView is set just before this call so setFullscreen can also lower the system UI on
		// that view.
		setFullscreen(true);  // 전체 화면으로 전환.
		this.customViewCallback = callback;
		super.onShowCustomView(view, callback);
	}

	@Override
	@Deprecated
	public void onShowCustomView(View view, int requestedOrientation, CustomViewCallback callback) {
		// The requested orientation is ignored; the two-argument version handles the request.
		onShowCustomView(view, callback);
	}

	/** 클릭 막기용 전용 컨테이너 뷰 */
	public static class FullscreenContainer extends FrameLayout {

		@SuppressWarnings("deprecation")
		@SuppressLint("ClickableViewAccessibility")
		@Override
		public boolean onTouchEvent(MotionEvent event) {
			// Consumes every touch so nothing reaches the views behind the fullscreen container.
			return true;
		}

		public FullscreenContainer(Context context) {
			super(context);
			setBackgroundColor(ContextCompat.getColor(context, android.R.color.black));
		}

	}

}

/*
 * Gives the X5 WebView the same chrome behaviour as the platform client. It logs console messages
 * and alert text, grants geolocation prompts without retaining them, and shows full-screen video.
 * To do so, the supplied view is added into the activity's container frame in landscape with the
 * title bar hidden. onShowCustomView and onHideCustomView share videoView, parentView and
 * videoCallBack. A hide acts only after a show that succeeded, and a show while one is active is
 * refused through its callback.
 */
package com.dornemex.jdy.star.webview.webviewImpl;

import android.content.pm.ActivityInfo;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.dornemex.jdy.star.R;
import com.dornemex.jdy.star.webview.LightAppActivity;
import com.tencent.smtt.export.external.interfaces.ConsoleMessage;
import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

public class LightAppWebViewChromeClientX5 extends WebChromeClient {
	private LightAppActivity activity = null;
	/**
	 * Non-null only between a successful onShowCustomView and the matching onHideCustomView.
	 */
	private View videoView;

	private IX5WebChromeClient.CustomViewCallback videoCallBack;
	private ViewGroup parentView;

	private static String TAG = "LightApp";

	public LightAppWebViewChromeClientX5(LightAppActivity activity) {
		this.activity = activity;
	}

	public View getVideoView() {
		return this.videoView;
	}

	@Override
	public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
		Log.d(TAG, consoleMessage.message() + " -- From line "
				+ consoleMessage.lineNumber() + " of "
				+ consoleMessage.sourceId());
		// true marks the message as consumed once it has been logged.
		return true;
	}

	@Override
	public void onGeolocationPermissionsShowPrompt(String origin,
			GeolocationPermissionsCallback callback) {
		// Allows this origin for this request only. retain=false means it is prompted again next
		// time.
		callback.invoke(origin, true, false);

		super.onGeolocationPermissionsShowPrompt(origin, callback);
	}

	@Override
	public void onHideCustomView() {
		// No-op when nothing is in full screen, so repeated hides are harmless.
		if (this.videoView == null) {
			return;
		}

		activity.setTitleBarVisible(true);
		activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		this.parentView.removeView(this.videoView);
		this.videoView = null;

		// X5 is notified only after the view is detached and the field cleared.
		this.videoCallBack.onCustomViewHidden();
	}

	@Override
	public boolean onJsAlert(WebView view, String url, String message,
			JsResult result) {
		if (message != null) {
			Log.i(TAG, message);
		}
		return super.onJsAlert(view, url, message, result);
	}

	@Override
	public void onShowCustomView(View view,
			IX5WebChromeClient.CustomViewCallback callback) {
		activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		activity.setTitleBarVisible(false);

		// Already showing: the new request is rejected through its own callback, although
		// orientation and title bar were changed above.
		if (this.videoView != null) {
			callback.onCustomViewHidden();
			return;
		}

		// Remembered so the hide removes the view from the same container.
		this.parentView = (ViewGroup) activity.findViewById(R.id.container_frame);

		this.parentView.addView(view);
		this.videoView = view;
		this.videoCallBack = callback;
	}
}

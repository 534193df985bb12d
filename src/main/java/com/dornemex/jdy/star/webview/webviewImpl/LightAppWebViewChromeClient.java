/*
 * Adapts the platform WebChromeClient for a LightAppActivity. It logs page console output and
 * alert text, grants geolocation prompts, and hosts full-screen video. onShowCustomView puts the
 * page's full-screen view into the activity's container frame, forces landscape and hides the
 * title bar. onHideCustomView reverses all three steps and then notifies the saved callback. The
 * two methods share videoView, parentView and videoCallBack, so a hide only has an effect after a
 * show that succeeded. The legacy openFileChooser overloads all lead to the one-argument form,
 * which answers null at once, and onShowFileChooser returns false, so no chooser appears unless a
 * subclass overrides them.
 */
package com.dornemex.jdy.star.webview.webviewImpl;

import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ConsoleMessage;
import android.webkit.GeolocationPermissions;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.dornemex.jdy.star.R;
import com.dornemex.jdy.star.webview.LightAppActivity;

public class LightAppWebViewChromeClient extends WebChromeClient {
	private LightAppActivity activity = null;
	/**
	 * Full-screen view taken in by onShowCustomView. It is non-null exactly while one is shown,
	 * and getVideoView lets callers test that.
	 */
	private View videoView;

	private CustomViewCallback videoCallBack;
	private ViewGroup parentView;

	private static String TAG = "LightApp";

	public LightAppWebViewChromeClient(LightAppActivity activity) {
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
		// Returning true marks the message as handled once it has been logged.
		return true;
	}

	@Override
	public void onGeolocationPermissionsShowPrompt(String origin,
			GeolocationPermissions.Callback callback) {
		// Grants this origin for the current request only. The final false means the decision is
		// not retained, so the origin is asked again next time.
		callback.invoke(origin, true, false);

		super.onGeolocationPermissionsShowPrompt(origin, callback);
	}

	@Override
	public void onHideCustomView() {
		// Makes a hide with nothing on screen a no-op, so callers may invoke it without checking
		// first.
		if (this.videoView == null) {
			return;
		}

		activity.setTitleBarVisible(true);
		activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		this.parentView.removeView(this.videoView);
		this.videoView = null;

		// The callback is told only after the view is detached and the field cleared.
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
			android.webkit.WebChromeClient.CustomViewCallback callback) {
		activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		activity.setTitleBarVisible(false);

		// A second show while one is active is refused at once through its callback. The
		// orientation and title bar changes made above still apply.
		if (this.videoView != null) {
			callback.onCustomViewHidden();
			return;
		}

		// The container is looked up on each show and kept, so onHideCustomView removes the view
		// from the same parent it was added to.
		this.parentView = (ViewGroup) activity.findViewById(R.id.container_frame);

		this.parentView.addView(view);
		this.videoView = view;
		this.videoCallBack = callback;
	}

	public void openFileChooser(ValueCallback<Uri> valueCallback,
			String acceptType, String captureType) {
		openFileChooser(valueCallback);
	}

	public void openFileChooser(ValueCallback<Uri> valueCallback,
			String acceptType) {
		openFileChooser(valueCallback);
	}

	public void openFileChooser(ValueCallback<Uri> valueCallback) {
		// Answering null tells the page the pick ended with no file, which releases its pending
		// upload.
		valueCallback.onReceiveValue(null);
	}

	@Override
	public boolean onShowFileChooser(WebView view,
                                     ValueCallback<Uri[]> filePathCallback, FileChooserParams params) {
		// false declines the chooser request.
		return false;
	}
}

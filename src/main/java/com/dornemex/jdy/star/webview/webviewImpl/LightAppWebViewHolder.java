/*
 * Implements BaseWebViewController over the platform WebView for a LightAppActivity. initWebView
 * must run first. It finds the WebView in the layout, installs a LightAppWebViewClient as
 * resultHandler and an anonymous LightAppWebViewChromeClient as valueHolder, and applies the
 * settings. Most other methods then delegate directly to those three objects. File upload takes
 * two steps. First, the chrome client stores the page's callback in filePathCallback or
 * filePathsCallback and calls the activity's initViews. Later, showFileChooser delivers the chosen
 * Uri or Uris and clears the stored callback.
 */
package com.dornemex.jdy.star.webview.webviewImpl;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.dornemex.jdy.star.R;
import com.dornemex.jdy.star.utils.UserSessionStore;
import com.dornemex.jdy.star.webview.BaseWebViewController;
import com.dornemex.jdy.star.webview.BridgeMessage;
import com.dornemex.jdy.star.webview.ImageCallback;
import com.dornemex.jdy.star.webview.JsBridgeHandler;
import com.dornemex.jdy.star.webview.JsResult2;
import com.dornemex.jdy.star.webview.LightAppActivity;
import com.dornemex.jdy.star.webview.LightAppWebViewClient;

import java.io.File;

public class LightAppWebViewHolder extends BaseWebViewController<WebView, LightAppWebViewClient, LightAppWebViewChromeClient> {
	/**
	 * Pending callback from the single-Uri openFileChooser path. Non-null means the page is
	 * waiting for a result.
	 */
	public ValueCallback<Uri> filePathCallback;
	/**
	 * Pending callback from onShowFileChooser, which expects an array of Uris.
	 */
	public ValueCallback<Uri[]> filePathsCallback;


	public LightAppWebViewHolder(LightAppActivity activity) {
		super(activity);
	}

	@Override
	public boolean canGoForward() {
		return webView.canGoForward();
	}

	@Override
	public void disableWideViewPort() {
		if (webView != null) {

			webView.getSettings().setUseWideViewPort(false);
		}
	}

	@Override
	public String getUrl() {
		return webView.getUrl();
	}

	@Override
	public String getTitle() {
		return webView.getTitle();
	}

	@Override
	public void goBack() {
		webView.goBack();
	}

	@Override
	public void goForward() {
		webView.goForward();

	}

	@Override
	public boolean isFileChooserPending() {
        // true while either upload path still awaits showFileChooser.
        return this.filePathCallback != null || this.filePathsCallback != null ;
	}

	@Override
	public void stopLoading() {
		try {
			// Teardown order is stop, detach from the parent, clear history, destroy, then shut
			// down the bridge executor. An exception is printed and stops the remaining steps.
			webView.stopLoading();

			ViewGroup pageView = (ViewGroup) webView.getParent();
			if (pageView != null) {
				pageView.removeView(webView);
			}

			webView.clearHistory();
			webView.destroy();

			resultHandler.shutdownExecutor();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public boolean hideCustomView() {
		// Returns true only when a full-screen view was showing and has now been hidden.
		if (valueHolder != null && valueHolder.getVideoView() != null) {
			valueHolder.onHideCustomView();
			return true;
		}
		return false;
	}

	@Override
	public void destroy() {
		if (webView != null) {
			webView.reload();
		}
	}

	@Override
	public void reload() {
		destroy();
	}

	@Override
	public boolean initWebView(View root, int viewId, final LightAppActivity activity) {
		webView = (WebView) root.findViewById(viewId);

		// The view id must name a WebView in root, or initialisation fails at once.
		if (webView == null) {
			throw new IllegalArgumentException("webview can not inited, null....");
		}
		resultHandler = new LightAppWebViewClient(activity);

		// 默认开启js
		webView.getSettings().setJavaScriptEnabled(true);
		// The client is created and attached before the chrome client, so navigation handling is
		// in place first.
		webView.setWebViewClient(resultHandler);

		// The WebView's default agent string is appended to the prefix already held in userAgent,
		// and pages see the combined value.
		userAgent = userAgent + webView.getSettings().getUserAgentString();
		webView.getSettings().setUserAgentString(userAgent);

		webView.getSettings().setSupportZoom(true);
		webView.getSettings().setBuiltInZoomControls(true);

		webView.getSettings().setUseWideViewPort(true);
		// 不保存密码

		webView.getSettings().setSavePassword(false);

		webView.setBackgroundColor(activity.getResources().getColor(
				R.color.body_color));

		webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);

		// Zoom stays available through gestures without on-screen buttons. The three named
		// JavaScript interfaces are removed so scripts cannot call objects registered under those
		// names.
		if (Build.VERSION.SDK_INT > 10) {
			webView.getSettings().setDisplayZoomControls(false);

			webView.removeJavascriptInterface("accessibility");
			webView.removeJavascriptInterface("accessibilityTraversal");
			webView.removeJavascriptInterface("searchBoxJavaBridge_");
		}
		// The media gesture setting exists from API 17. The catch covers builds where the method
		// is still missing.
		if (Build.VERSION.SDK_INT > 16) {
			try {
				webView.getSettings().setMediaPlaybackRequiresUserGesture(true);
			} catch (NoSuchMethodError e) {
			}
		}

		if (Build.VERSION.SDK_INT >= 21) {
			webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
		}

		WebSettings webSettings = webView.getSettings();

		// 缩小网页最小字体
		webSettings.setMinimumFontSize(8);
		webSettings.setMinimumLogicalFontSize(8);

		// Default sizes are 16 for proportional and 13 for fixed-width fonts. The minimums of 8
		// above let pages shrink text that far.
		webSettings.setDefaultFontSize(16);
		webSettings.setDefaultFixedFontSize(13);

		// 开启 DOM storage API 功能
		webSettings.setDomStorageEnabled(true);

		// 1024 * 1024 * 10 = 10485760 bytes, a 10 MB app cache limit.
		webSettings.setAppCacheMaxSize(1024 * 1024 * 10);
		String appCacheDir = activity.getApplicationContext().getDir("lightapp", Context.MODE_PRIVATE).getPath();
		// Per-user subdirectory, so users of one device get separate caches. For user id 42 this
		// is <app data>/app_lightapp/42.
		webSettings.setAppCachePath(appCacheDir + File.separator
				+ UserSessionStore.getUserId());
		webSettings.setAppCacheEnabled(true);

		// 设置可以访问文件
		webSettings.setAllowFileAccess(true);
		// 设置支持数据库
		webSettings.setDatabaseEnabled(true);
		// Geolocation data lives in a database folder beside the per-user caches, shared by all
		// users.
		String dbPath = appCacheDir + File.separator + "database";

		// 设置支持地理位置（定位）
		webSettings.setGeolocationEnabled(true);

		webSettings.setGeolocationDatabasePath(dbPath);

		// Downloads go to an external app through ACTION_VIEW with only the URL. The other
		// arguments are ignored, and failures are printed.
		webView.setDownloadListener(new DownloadListener() {

			@Override
			public void onDownloadStart(String url, String arg1, String arg2,
										String arg3, long arg4) {
				try {
					Uri uri = Uri.parse(url);
					Intent intent = new Intent(Intent.ACTION_VIEW, uri);
					activity.startActivity(intent);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});

		// The subclass ties the chrome client's file hooks to this holder's pending callbacks and
		// forwards load progress to the activity.
		valueHolder = new LightAppWebViewChromeClient(activity) {

			@Override
			public void openFileChooser(ValueCallback<Uri> uploadMsg) {

				// Kept until showFileChooser answers it. The activity's initViews is called next.
				filePathCallback = uploadMsg;
				activity.initViews();
			}

			@Override
			public void openFileChooser(ValueCallback<Uri> uploadMsg,
										String acceptType) {

				openFileChooser(uploadMsg);
			}

			@Override
			public void openFileChooser(ValueCallback<Uri> uploadMsg,
										String acceptType, String capture) {

				openFileChooser(uploadMsg);
			}

			@Override
			public boolean onShowFileChooser(WebView webView,
											 ValueCallback<Uri[]> filePathCallback,
											 WebChromeClient.FileChooserParams fileChooserParams) {

				// A previous array callback still pending is answered with null first, so that
				// page request is not left waiting.
				if (filePathsCallback != null) {
					filePathsCallback.onReceiveValue(null);
				}

				filePathsCallback = filePathCallback;
				activity.initViews();
				// Returning true takes ownership of the callback. It must later be answered
				// through showFileChooser.
				return true;
			}
			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				super.onProgressChanged(view, newProgress);
				// Forwards progress, 0 to 100, to the activity's loading indicator.
				activity.setLoadingProgress(newProgress);

			}
		};
		webView.setWebChromeClient(valueHolder);
		return true;
	}

	@Override
	public WebView getWebView() {
		return this.webView;
	}

	@Override
	public void setPageListener(ImageCallback listener) {
		resultHandler.setPageListener(listener);
	}

	@Override
	public boolean canGoBack() {
		return webView.canGoBack();
	}

	@Override
	public void evaluateScript(String script, ValueCallback<String> callback) {
		webView.evaluateJavascript(script, callback);
	}

	@Override
	public void loadUrl(String url) {
		this.webView.loadUrl(url);
	}

	@Override
	public void setTouchListener(View.OnTouchListener listener) {
		webView.setOnTouchListener(listener);
	}

	@Override
	public void setLongClickListener(View.OnLongClickListener listener) {
		webView.setOnLongClickListener(listener);
	}

	@Override
	public void markGoingBack(boolean goingBack) {
		if (resultHandler != null) {
			resultHandler.setRedirecting(true);
		}
	}

	@Override
	public void setJsBridge(JsBridgeHandler bridge) {
		this.resultHandler.setJSBridgeActivity(bridge);
	}

	@Override
	public void showFileChooser(Uri data, Uri[] results) {
		// Each pending callback is answered once and cleared, so a second call does nothing for
		// it. data feeds the single-Uri path and results feeds the array path, and null reports
		// that no file was picked.
		if (filePathCallback != null) {
			filePathCallback.onReceiveValue(data);
			filePathCallback = null;
		}

		if (filePathsCallback != null) {
			filePathsCallback.onReceiveValue(results);
			filePathsCallback = null;
		}
	}

	@Override
	public void sendResponse(BridgeMessage message, JsResult2 result, boolean respond) {
		resultHandler.sendResponse(message, result, respond);
	}


}

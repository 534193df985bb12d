/*
 * Carries out the native side of bridge calls from a web page hosted in a LightAppActivity: each
 * public bridge method takes a BridgeMessage whose getParams holds the JSON arguments, plus a
 * JsResult2 to fill. Quick calls set success, error or data on the result directly. Calls marked
 * handled are answered later through respond, which sends the result through the activity's web
 * view controller. Calls that open pickers, the scanner or dialogs keep their message and result
 * in currentMessage and currentResult, so sendResult or the handler can answer once an outcome
 * arrives, and onActivityResult hands activity results to a WebViewActivityResultBridge. View work
 * is posted to the main thread, and the share fields written by several calls are later read by
 * the share methods.
 */
package com.dornemex.jdy.star.webview;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dornemex.jdy.star.AppApplication;
import com.dornemex.jdy.star.model.Group;
import com.dornemex.jdy.star.model.SendMessageItem;
import com.dornemex.jdy.star.model.common.Picture;
import com.dornemex.jdy.star.ui.activity.other.ShowBigPicActivity;
import com.dornemex.jdy.star.utils.AppInfo;
import com.dornemex.jdy.star.utils.Base642;
import com.dornemex.jdy.star.utils.CheckTaskUtils;
import com.dornemex.jdy.star.utils.FileUtils;
import com.dornemex.jdy.star.utils.MediaFileUtils;
import com.dornemex.jdy.star.utils.PhoneUtils;
import com.dornemex.jdy.star.utils.ScmResultUtils;
import com.dornemex.jdy.star.utils.StringUtils;
import com.dornemex.jdy.star.utils.constants.DateRangeOptions;

import java.io.File;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the JS bridge actions of a light app page: picking photos and files,
 * sharing, popup menus, title bar changes and launching other apps.
 */
public class JsBridgeHandler {
	/**
	 * Target file of the most recent camera launch; launchCamera replaces it on every capture.
	 */
	protected File photoFile;

	/**
	 * Name and download url of an app that is not installed.
	 */
	class AppInstallInfo {
		/**
		 * Filled in openExternalApp from the appName and url query parameters of the data string;
		 * nothing is posted when url is empty.
		 */
		private String appName;
		private String url;
	}

	// Request codes and handler message types
	private static final int REQUEST_FILE_CHOOSER = 2;
	private static final int REQUEST_IMAGE_CAPTURE = 3;
	private static final int REQUEST_SCAN_QRCODE = 5;
	private static final int REQUEST_IMAGE_PICK_5 = 7;
	private static final int REQUEST_IMAGE_CAPTURE_5 = 8;
	/**
	 * showImageChooser compares its type with this value: a type of 14 selects
	 * REQUEST_IMAGE_CAPTURE_LOLLIPOP and REQUEST_IMAGE_PICK_5, while any other type, such as the
	 * 15 passed by openChooser, selects REQUEST_IMAGE_CAPTURE_5 and REQUEST_FILE_CHOOSER.
	 */
	private static final int REQUEST_FILE_CHOOSER_LOLLIPOP = 14;
	private static final int REQUEST_IMAGE_CAPTURE_LOLLIPOP = 9;
	private static final int REQUEST_SELECT_FILE = 27;

	/**
	 * Notified through onComplete by finishCallback; when null, finishCallback only clears the
	 * pending flag.
	 */
	private WebViewCallback callback;
	/**
	 * Call saved by bindBackButton; onBackKey answers it while hasPendingMessage is true.
	 */
	private BridgeMessage pendingMessage;

	/**
	 * Call awaiting a later answer, written by openChooser, previewImages, startScan and
	 * pickMedia; a second such call before the first is answered replaces it, so only the latest
	 * can be answered by sendResult or the handler.
	 */
	private BridgeMessage currentMessage;
	private JsResult2 pendingResult;
	private JsResult2 currentResult;

	/**
	 * Created on first use by showShareDialog, shareMessage or ShareRunnable and reused
	 * afterwards, so hide options set on it carry over to later shares.
	 */
	ShareDialog shareDialog = null;

	/**
	 * Set from shareData.isShowExt in showPopupMenu, true when that key is absent.
	 */
	private boolean showExt = true;
	/**
	 * Set by bindBackButton when it gets a non-null message and cleared by finishCallback or
	 * resetTitlePopAndDefBack; while true, onBackKey consumes back presses.
	 */
	private boolean hasPendingMessage = false;
	protected LightAppActivity activity;
	/**
	 * Receives every onActivityResult; built in the constructor with this handler and released in
	 * release.
	 */
	private WebViewActivityResultBridge resultBridge;
	/**
	 * Passed by the popup menu to shareMessage and buildShareItem; null there means the page
	 * itself is shared instead of a message.
	 */
	ChatMessage2 recMessage = null;  // read from the launching intent (readIntentExtras)
	int recIndexAttach = 0;            // same
	Group group = null;                 // same
	/**
	 * Share overrides written by setShareParams, setShareFields and showPopupMenu; where a value
	 * is blank or a null literal, the share methods fall back to the page URL and title or to the
	 * message's own data.
	 */
	private String shareTitle;
	private String shareDescription;
	private String shareLogo;
	private String shareAppName;
	private String shareUrl;             // share composer fields

	private ProgressDialog progressDialog;

	/**
	 * While true, showPopupMenu returns without touching its result.
	 */
	private boolean busy = false;  // guard flag

	/**
	 * The intent extras are read at once, so recMessage, recIndexAttach and group reflect the
	 * intent the activity held when this handler was built.
	 */
	public JsBridgeHandler(LightAppActivity act) {
		this.activity = act;
		resultBridge = new WebViewActivityResultBridge(this);
		readIntentExtras(act);
	}

	/**
	 * Bound to the main looper so posted runnables and messages can touch views; a
	 * REQUEST_IMAGE_CAPTURE message carries a share channel string in obj and, when it is
	 * non-empty, answers the stored current call with it.
	 */
	private Handler handler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case REQUEST_FILE_CHOOSER:
				break;
			case REQUEST_IMAGE_CAPTURE:
				String type = (String) msg.obj;
				if (!TextUtils.isEmpty(type)) {
					respondShareType(type, currentMessage, currentResult);
				}
				break;
			}
		}
	};

	/**
	 * Saves the call so a later back key press can answer it, and marks it handled like the other
	 * calls that are answered later through respond. result is dereferenced even when msg is null.
	 * The title bar's left button is then rewired on the UI thread to just finish the activity.
	 */
	public void bindBackButton(BridgeMessage msg, JsResult2 result) {
		pendingMessage = msg;
		pendingResult = result;
		if (msg != null)
			hasPendingMessage = true;
		result.setHandled(true);
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				activity.getTitleBar().setTopLeftClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						activity.finish();
					}
				});
			}
		});
	}

	/**
	 * Forwards the event to the activity on the UI thread; the result is neither marked handled
	 * nor filled here.
	 */
	public void dispatchWebEvent(final BridgeMessage message,
			final JsResult2 result) {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {

				activity.onWebEvent(message, result);
			}
		});
	}

	/**
	 * Type 15 is not REQUEST_FILE_CHOOSER_LOLLIPOP, so the chooser uses REQUEST_IMAGE_CAPTURE_5
	 * for the camera and REQUEST_FILE_CHOOSER for photos.
	 */
	public void openChooser(BridgeMessage message, JsResult2 result) {
		this.currentMessage = message;
		this.currentResult = result;
		result.setHandled(true);
		showImageChooser(15);
	}

	/**
	 * Answered synchronously: success with a network_type value that WebNetworkUtils computes from
	 * the application context.
	 */
	public void handleNetworkType(BridgeMessage message, JsResult2 result)
			throws Exception {
		result.setSuccess(true);
		JSONObject jsonObject = new JSONObject();
		jsonObject.put("network_type", WebNetworkUtils.getNetworkType(AppApplication.Companion.getAppContext()));
		result.setData(jsonObject);
	}

	/**
	 * Launches a third-party app described by the "data" parameter.
	 */
	public void openExternalApp(BridgeMessage message, JsResult2 result) {
		JSONObject json = message.getParams();
		if (json == null) {
			result.setSuccess(false);
			result.setError("解析参数异常");
			return;
		}

		// 带参数启动第三方APP
		Intent intent = new Intent();
		intent.addCategory("android.intent.category.DEFAULT");
		Map<String, String> params = null;
		String data = null;
		try {
			data = json.getString("data");
			// 解析query参数
			params = WebNetworkUtils.parseQueryParams(data);

			// Each parsed key and value becomes a string extra on the shared intent, which the
			// component attempt below reuses.
			for (String key : params.keySet()) {
				String value = params.get(key);
				intent.putExtra(key, value);
			}

			// When "p?" is absent, indexOf gives -1 and substring throws; that exception, like a
			// failing startActivity, is swallowed by the empty catch below and leads to the
			// component attempt.
			intent.setData(Uri.parse(json.getString("data").substring(0,
					json.getString("data").indexOf("p?"))));
			activity.startActivity(intent);
			return;
		} catch (JSONException e) {
			result.setSuccess(false);
			result.setError("解析参数异常");
			e.printStackTrace();
			return;
		} catch (Exception e) {
		}

		try {
			String executableUrl = json.getString("data");
			// 取出"://"前面的字符串作为包名
			String packName = executableUrl.split("://")[0];
			// 取出"://"的后面的URL作为目标路径, 如果之后的URL中又携带了其他查询字符串, 则需要在此处截取掉
			String activity = executableUrl.split("://")[1].substring(0,
					executableUrl.split("://")[1].indexOf("?") == -1 ? executableUrl
							.split("://")[1].length()
							: executableUrl.split("://")[1].indexOf("?"));
			if (!activity.startsWith(".") && !activity.startsWith(packName)) {
				activity = "." + activity; // 取出来的URL如果不是"."开头而对于具体的包名, 要在前面加"."
			}
			intent.setComponent(new ComponentName(packName, activity));
			// this.activity is needed because the local String named activity shadows the field.
			this.activity.startActivity(intent);
			return;
		} catch (Exception e) {

		}

		try {
			// 带参数启动第三方APP
			Intent intent1 = new Intent(Intent.ACTION_VIEW, Uri.parse(data));
			activity.startActivity(intent1);
		} catch (Exception e) {
			// params is non-null whenever the first attempt got past parseQueryParams; the error
			// names the app from its appName parameter, and install info is only posted when a url
			// parameter is present.
			if (params != null) {
				result.setSuccess(false);
				result.setError(String.format("你尚未安装%s", params.get("appName")));

				AppInstallInfo ai = new AppInstallInfo();
				ai.appName = params.get("appName");
				ai.url = params.get("url");
				if (TextUtils.isEmpty(ai.url)) {
					return;
				}

				Message msg = handler.obtainMessage();
				msg.what = REQUEST_FILE_CHOOSER;
				msg.obj = ai;
				handler.sendMessage(msg);
			}
			return;
		}

	}

	public void hideOverlay(BridgeMessage msg, JsResult2 result) {
		activity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				activity.setOverlayVisibility(View.GONE);
			}
		});
	}

	/**
	 * Behaves exactly like hidePopupButton.
	 */
	public void dismissPopup(BridgeMessage msg, JsResult2 result) {
		hidePopupButton(msg, result);
	}

	public void clearTopTitle(BridgeMessage msg, JsResult2 result) {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				activity.getTitleBar().setTopTitle("");
			}
		});
	}

	/**
	 * Dials only when StringUtils does not treat the phone as blank or a null literal; the dial
	 * runs on the UI thread with the application context.
	 */
	public void callPhone(BridgeMessage msg, JsResult2 result) {
		JSONObject json = msg.getParams();
		if (json == null) {
			result.setSuccess(false);
			result.setError("解析参数异常");
			return;
		}
		final String phone = json.optString("phone");
		if (!StringUtils.isBlankOrNullLiteral(phone)) {
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					PhoneUtils.callPhone(AppApplication.appContext, phone);
				}
			});
		} else {
			result.setSuccess(false);
			result.setError("电话号码为空");
		}
	}

	/**
	 * Accepts two shapes: an "images" array of objects giving url as thumbnail, orignialUrl as
	 * original and size, or a "urls" array of strings used as both thumbnail and original. Either
	 * shape needs "current", and every error is answered at once through respond with error code
	 * -1; a successful call opens the viewer and sends nothing here.
	 */
	public void previewImages(BridgeMessage msg, JsResult2 result) {
		result.setHandled(true);

		currentMessage = msg;
		currentResult = result;
		JSONObject json = msg.getParams();
		if (json == null) {
			result.setSuccess(false);
			result.setError("解析参数异常");
			result.setErrorCode(-1);
			respond(null, msg, result, true);
			return;
		}
		ArrayList<Picture> picUrls = new ArrayList<>();
		Bundle bundle = new Bundle();
		JSONArray jsonArray = json.optJSONArray("images");
		String current;
		if (json.has("images") && jsonArray != null && jsonArray.length() > 0) {
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject tem = jsonArray.optJSONObject(i);
				if (tem != null) {
					Picture pic = new Picture();
					pic.setThumbnail_pic(tem.optString("url"));
					pic.setOriginal_pic(tem.optString("orignialUrl"));
					pic.setSize_pic(tem.optInt("size"));
					// Falls back to getBmiddle_pic when no original is given; the extension then
					// picks the content type, jpg and png map to image/jpg, gif to image/gif and
					// any other extension to an empty string.
					String url = TextUtils.isEmpty(pic
							.getOriginal_pic()) ? pic.getBmiddle_pic() : pic
							.getOriginal_pic();
					String type = FileUtils.getFileExtension(url);
					if (type.equals("jpg") || type.equals("png")) {
						pic.setContentType("image/jpg");
					} else if (type.equals("gif")) {
						pic.setContentType("image/gif");
					} else {
						pic.setContentType("");
					}
					picUrls.add(pic);
				}
			}
			current = json.optString("current", null);
			if (current == null) {
				result.setSuccess(false);
				result.setError("解析参数异常,current为空");
				result.setErrorCode(-1);
				respond(null, msg, result, true);
				return;
			}
		} else {
			if (!json.has("urls")) {
				result.setSuccess(false);
				result.setError("解析参数异常,没有图片urls");
				result.setErrorCode(-1);
				respond(null, msg, result, true);
				return;
			}
			JSONArray urls = json.optJSONArray("urls");
			// Rejects a missing or empty array; an array whose entries are all empty strings
			// passes this check and gives an empty picture list.
			if (urls == null || urls != null && urls.length() == 0) {
				result.setSuccess(false);
				result.setError("解析参数异常,图片urls格式错误");
				result.setErrorCode(-1);
				respond(null, msg, result, true);
				return;
			}
			current = json.optString("current", null);
			if (current == null) {
				result.setSuccess(false);
				result.setError("解析参数异常,current为空");
				result.setErrorCode(-1);
				respond(null, msg, result, true);
				return;
			}

			for (int i = 0; i < urls.length(); i++) {
				if (!TextUtils.isEmpty(urls.optString(i))) {
					String url = urls.optString(i);
					Picture pic = new Picture();
					pic.setOriginal_pic(url);
					pic.setThumbnail_pic(url);
					String type = FileUtils.getFileExtension(url);
					if (type.equals("jpg") || type.equals("png")) {
						pic.setContentType("image/jpg");
					} else if (type.equals("gif")) {
						pic.setContentType("image/gif");
					} else {
						pic.setContentType("");
					}
					picUrls.add(pic);
				}
			}
		}
		// Position is the first picture whose thumbnail equals current, else 0; with urls
		// ["a","b"] and current "b" the viewer opens at 1.
		int position = 0;
		for (int i = 0; i < picUrls.size(); i++) {
			if (current.equals(picUrls.get(i).getThumbnail_pic())) {
				position = i;
				break;
			}
		}

		// 打开查看大图页面
		ShowBigPicActivity.launcher.start(activity, CheckTaskUtils.Companion.getOriginalPicUrls(picUrls), position);
	}

	/**
	 * Does nothing when MediaFileUtils returns no intent.
	 */
	private void launchPickImage(int requestCode) {
		Intent intent = MediaFileUtils.buildPickImageIntent(activity);
		if (intent != null) {
			activity.startActivityForResult(intent, requestCode);
		}
	}

	/**
	 * With needResult 1 the scan page is opened under REQUEST_SCAN_QRCODE, so its answer arrives
	 * through onActivityResult; any other value opens the page without a result.
	 */
	public void startScan(BridgeMessage msg, JsResult2 result) {
		currentMessage = msg;
		currentResult = result;

		JSONObject json = msg.getParams();
		result.setHandled(true);

		if (json == null) {
			result.setSuccess(false);
			result.setError("解析参数异常");
			return;
		}

		int isNeedResult = json.optInt("needResult");
		String type = json.optString("type");
		if (isNeedResult == 1) {
			ARouter.getInstance().build("/main/scan").navigation(activity, REQUEST_SCAN_QRCODE);
		} else {
			ARouter.getInstance().build("/main/scan").navigation();
		}
	}

	/**
	 * Flag 0 hides the SMS option and the value of DateRangeOptions.defaultPeriodIndex hides the
	 * setHideQq, setHideWeibo and setHideSms options, but only when the dialog is first built
	 * here. The listener is replaced on every call: with the defaultPeriodIndex flag, picking a
	 * channel loads a fixed page in the web view; otherwise the listener is cleared.
	 */
	private void showShareDialog(int hideOptionFlag) {
		if (shareDialog == null) {
			shareDialog = new ShareDialog(activity);
			if (hideOptionFlag == 0) {
				shareDialog.setHideSms(true);
			} else if (hideOptionFlag == DateRangeOptions.defaultPeriodIndex) {
				shareDialog.setHideQq(true);
				shareDialog.setHideWeibo(true);
				shareDialog.setHideSms(true);
			}
		}

		if (hideOptionFlag == DateRangeOptions.defaultPeriodIndex) {
			shareDialog.setListener(new ShareDialog.OnShareSelectListener() {
				@Override
				public void onChannelSelected(String type) {
					activity.webViewController.loadUrl("http://m.vendor.example/marketing2018/shareSucc.html");
				}
			});
		} else {
			shareDialog.setListener(null);
		}

		// A blank or null-literal share URL and title fall back to the web view's current URL and
		// title, while description, logo and app name are passed as stored.
		String shareTitle = JsBridgeHandler.this.shareTitle;
		String shareDescription = JsBridgeHandler.this.shareDescription;
		String shareLogo = JsBridgeHandler.this.shareLogo;
		String shareAppName = JsBridgeHandler.this.shareAppName;
		String shareUrl = JsBridgeHandler.this.shareUrl;
		ShareInfo shareInfo = ShareInfo.fromLink(
				StringUtils.isBlankOrNullLiteral(shareUrl) ? activity.webViewController.getUrl() : shareUrl,
				StringUtils.isBlankOrNullLiteral(shareTitle) ? activity.webViewController.getTitle() : shareTitle,
				shareDescription,
				shareLogo,
				shareAppName);
		shareDialog.setHideBuluo(false);
		shareDialog.showFor(shareInfo);
	}

	/**
	 * Answered later on the UI thread through respond. getString returns the clipboard URL-encoded
	 * as UTF-8, so "a b" comes back as "a+b", and an empty or null text is returned unencoded.
	 * setString copies the "string" parameter, empty by default, and answers with empty data. Any
	 * other type is a parse error.
	 */
	public void getClipboard(BridgeMessage msg, JsResult2 result)
			throws Exception {
		result.setHandled(true);

		activity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				JSONObject json = msg.getParams();
				if (json == null) {
					result.setSuccess(false);
					result.setError("解析参数异常");
					respond(null, msg, result, true);
					return;
				}
				JSONObject resultParams = new JSONObject();
				String type = json.optString("type");
				String telText = json.optString("string", "");
				if ("getString".equals(type)) {
					try {
						String clipBoardContent = AppInfo
								.getClipboardText(activity);
						resultParams.put(
								"string",
								TextUtils.isEmpty(clipBoardContent) ? clipBoardContent
										: URLEncoder.encode(clipBoardContent,
										"UTF-8"));
					} catch (Exception e) {
						e.printStackTrace();
					}
				} else if ("setString".equals(type)) {
					AppInfo.copyToClipboard(activity, telText);
				} else {
					// 解析参数异常
					result.setSuccess(false);
					result.setError("解析参数异常");
					respond(null, msg, result, true);
					return;
				}
				result.setData(resultParams);
				respond(null, msg, result, true);
			}
		});
	}

	// 打开相机、相册、添加文件
	public void pickMedia(BridgeMessage msg, JsResult2 result) {
		currentMessage = msg;
		currentResult = result;
		JSONObject json = msg.getParams();
		// type defaults to "all" when params or the key are missing. "all" shows the chooser with
		// the _LOLLIPOP codes, "camera" and "photo" launch directly, and any other value does
		// nothing. Posting to the handler runs the launch on the main thread after this method
		// returns.
		String type = json != null ? json.optString("type", "all") : "all";
		result.setHandled(true);

		final String mediaType = type;
		// 延迟启动
		handler.post(new Runnable() {
			@Override
			public void run() {
				if ("all".equalsIgnoreCase(mediaType)) {
					showImageChooser(REQUEST_FILE_CHOOSER_LOLLIPOP);
				} else if ("camera".equalsIgnoreCase(mediaType)) {
					launchCamera(REQUEST_IMAGE_CAPTURE_LOLLIPOP);
				} else if ("photo".equalsIgnoreCase(mediaType)) {
					launchPickImage(REQUEST_IMAGE_PICK_5);
				}
			}
		});
	}

	/**
	 * On the UI thread, finishes the activity with a result that ScmResultUtils builds from the
	 * params.
	 */
	public void returnScmResult(BridgeMessage msg, JsResult2 result) {
		final JSONObject json = msg.getParams();
		if (json == null) {
			result.setSuccess(false);
			result.setError("解析参数异常");
			return;
		}
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				ScmResultUtils.finishWithResult(activity, json);
			}
		});
	}

	/**
	 * Answered synchronously with the JSON that ScmResultUtils.buildResultJson derives from the
	 * params.
	 */
	public void buildScmResult(BridgeMessage msg, JsResult2 result) {
		final JSONObject json = msg.getParams();
		if (json == null) {
			result.setSuccess(false);
			result.setError("解析参数异常");
			return;
		}
		result.setSuccess(true);
		result.setData(ScmResultUtils.buildResultJson(json));
	}

	/**
	 * The params are only checked for presence; the login name JSON does not depend on them.
	 */
	public void getLoginName(BridgeMessage msg, JsResult2 result) {
		JSONObject json = msg.getParams();
		if (json == null) {
			result.setSuccess(false);
			result.setError("解析参数异常");
			return;
		}
		result.setSuccess(true);
		result.setData(ScmResultUtils.buildLoginNameJson());
	}

	/**
	 * A missing "title" key throws JSONException, which is logged and leaves the title unchanged.
	 */
	public void setTitleFromParams(final BridgeMessage msg, final JsResult2 result) {
		activity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				try {
					JSONObject params = msg.getParams();
					if (params == null) {
						return;
					}
					activity.getTitleBar().setTopTitle(
							params.getString("title"));

				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * Missing params count as show; otherwise isShow, false when absent, decides. Hiding first
	 * restores the title bar's saved state, and showing reapplies the activity's title bar style.
	 */
	public void toggleTitleBar(BridgeMessage msg, JsResult2 result) {
		final JSONObject json = msg.getParams();
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (json == null ? true : json.optBoolean("isShow")) {
					activity.getTitleBar().setVisibility(View.VISIBLE);
					activity.applyTitleBarStyle();
				} else {
					activity.getTitleBar().restoreState(activity);
					activity.getTitleBar().setVisibility(View.GONE);
				}
			}
		});
	}

	/**
	 * An empty-string value leaves a stored field unchanged, but a missing key makes opt return
	 * null, which passes the check, so optString stores "". The description is always replaced by
	 * a fixed text, then activity.loadData runs.
	 */
	public void setShareParams(BridgeMessage msg, JsResult2 result) {
		JSONObject json = msg.getParams();
		if (json == null) {
			result.setSuccess(false);
			result.setError("解析参数异常");
			return;
		}
		if (!"".equals(json.opt("shareTitle"))) {
			shareTitle = json.optString("shareTitle");
		}
		if (!"".equals(json.opt("shareContent"))) {
			shareUrl = json.optString("shareContent");
		}
		shareDescription = "示例应用";
		activity.loadData();
	}

	public void showOverlay(BridgeMessage msg, JsResult2 result) {
		activity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				activity.setOverlayVisibility(View.VISIBLE);
			}
		});
	}

	/**
	 * A null message returns before the result is touched; otherwise ShareRunnable builds and
	 * shows the dialog on the UI thread, and the chosen channel answers the call.
	 */
	public void shareContent(final BridgeMessage msg, final JsResult2 result) {
		if (msg == null) {
			return;
		}
		final JSONObject json = msg.getParams();
		if (json == null) {
			result.setSuccess(false);
			result.setError("解析参数异常");
			return;
		}
		result.setHandled(true);

		activity.runOnUiThread(new ShareRunnable(this, json, msg, result));
	}

	/**
	 * The popup is dismissed only if it exists and is showing; the button is hidden either way.
	 */
	public void hidePopupButton(BridgeMessage msg, JsResult2 result) {
		activity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				if (activity.getTitleBar().getPopUpWindow() != null) {
					if (activity.getTitleBar().getPopUpWindow().isShowing()) {
						activity.getTitleBar().getPopUpWindow().dismiss();
					}
				}
				activity.getTitleBar().setPopUpBtnStatus(View.GONE);
			}
		});
	}

	public void finishActivity(BridgeMessage msg, JsResult2 result) {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				activity.finish();
			}
		});
	}

	/**
	 * Behaves exactly like finishActivity.
	 */
	public void closePage(BridgeMessage msg, JsResult2 result) {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				activity.finish();
			}
		});
	}

	/**
	 * When present, shareData overwrites all five share fields, with missing keys becoming empty
	 * strings, before PopupMenuRunnable builds the menu on the UI thread.
	 */
	public void showPopupMenu(BridgeMessage msg, JsResult2 result) {
		if (busy)
			return;

		JSONObject json = msg.getParams();
		result.setHandled(true);

		if (json == null) {
			result.setSuccess(false);
			result.setError("解析参数异常");
			respond(null, msg, result, true);
			return;
		}
		String popTitle = json.optString("popTitle");
		String callBackId = json.optString("popTitleCallBackId");


		JSONObject shareJson = json.optJSONObject("shareData");
		if (shareJson != null) {
			shareTitle = shareJson.optString("title");
			shareDescription = shareJson.optString("description");
			shareLogo = shareJson.optString("appLogo");
			shareAppName = shareJson.optString("appName");
			shareUrl = shareJson.optString("url");
			showExt = shareJson.optBoolean("isShowExt", true);
		}
		activity.runOnUiThread(new PopupMenuRunnable(this, json, popTitle, callBackId, msg, result));
	}

	private void launchCamera(int requestCode) {
		photoFile = createImageFile();
		MediaFileUtils.startCameraCapture(activity, requestCode, photoFile);
	}

	/**
	 * Offers any openable content; when no app handles GET_CONTENT the exception is swallowed and
	 * the call gets no activity result.
	 */
	private void launchFilePicker(int requestCode) {
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.setType("*/*");
		intent.addCategory(Intent.CATEGORY_OPENABLE);
		try {
			activity.startActivityForResult(intent, requestCode);
		} catch (ActivityNotFoundException ex) {
			// no app can pick files; ignore
		}
	}

	/**
	 * Names take the form IMG_yyyyMMdd_HHmmss_N.jpg in FileUtils.imagesDir. Suffixes _0 to _99 are
	 * tried and the first name not on disk is returned; if all 100 exist, the _99 name is returned
	 * anyway. The file itself is not created here.
	 */
	public static File createImageFile() {
		final long now = System.currentTimeMillis();
		final Date date = new Date(now);
		SimpleDateFormat formatter = new SimpleDateFormat("'IMG'_yyyyMMdd_HHmmss");
		File file = null;
		for (int i = 0; i < 100; i++) {
			String suffix = "_" + i;
			file = new File(FileUtils.imagesDir,
					formatter.format(date) + suffix + ".jpg");
			if (!file.exists()) break;
		}
		return file;
	}

	public void setCallback(WebViewCallback callback) {
		this.callback = callback;
	}

	/**
	 * Absent extras give null for the message and group and 0 for the index; the casts expect a
	 * ChatMessage2 and a Group.
	 */
	private void readIntentExtras(Activity act) {
		String tabTitle = act.getIntent().getStringExtra("titleName");
		recMessage = (ChatMessage2) act.getIntent().getSerializableExtra(
				"RecMessageItem");
		recIndexAttach = act.getIntent().getIntExtra(
				"RecMessageItem_IndexAttach", 0);
		group = (Group) act.getIntent().getSerializableExtra(
				"Group");
	}

	/**
	 * The back-key capture is cleared before the callback is notified.
	 */
	public void finishCallback() {
		hasPendingMessage = false;
		if (callback != null) {
			callback.onComplete();
		}
	}

	/**
	 * Cancelling the dialog passes null URIs to the controller's showFileChooser. Item 0 launches
	 * the camera and item 1 picks photos, both with codes derived from type; item 2 always uses
	 * REQUEST_SELECT_FILE.
	 */
	public void showImageChooser(final int type) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				BaseWebViewController controller = activity.webViewController;
				if (controller != null) {
					controller.showFileChooser(
						(Uri) null, (Uri[]) null);
				}
			}
		});

		String[] items = new String[] { "拍照" , "选择照片", "选择文件"};
		builder.setTitle("请你选择要进行的操作").setItems(items, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {

				if (which == 0) {
					launchCamera(type == REQUEST_FILE_CHOOSER_LOLLIPOP ?
							REQUEST_IMAGE_CAPTURE_LOLLIPOP : REQUEST_IMAGE_CAPTURE_5);
				} else if (which == 1) {
					launchPickImage(type == REQUEST_FILE_CHOOSER_LOLLIPOP ?
							REQUEST_IMAGE_PICK_5 : REQUEST_FILE_CHOOSER);
				} else if (which == 2) {
					launchFilePicker(REQUEST_SELECT_FILE);
				}
			}
		});
		builder.create().show();
	}

	/**
	 * Without a message, this is the link share of showShareDialog. With one, the ShareInfo built
	 * from the message is overridden by each non-blank stored field; a logo is decoded by Base642
	 * into image data, also used as the icon URL, and imageUrl is cleared. msgType 2 hides one
	 * option and 6 shows it, while other types keep the dialog's earlier setting.
	 */
	public void shareMessage(ChatMessage2 recMsg, int attach, Group group,
			int hideOptionFlag) {
		if (recMsg == null) {
			showShareDialog(hideOptionFlag);
			return;
		}

		if (shareDialog == null) {
			shareDialog = new ShareDialog(activity);
			shareDialog.setHideSms(true);
		}
		shareDialog.setListener(null);

		ShareInfo shareInfo = ShareInfo.fromMessage(recMsg, attach, group);


		if (!StringUtils.isBlankOrNullLiteral(shareTitle))
			shareInfo.title = shareTitle;
		if (!StringUtils.isBlankOrNullLiteral(shareDescription))
			shareInfo.description = shareDescription;

		if (!StringUtils.isBlankOrNullLiteral(shareLogo)) {
			shareInfo.imageData = Base642.decode(shareLogo);
			shareInfo.iconUrl = shareLogo;
			shareInfo.imageUrl = null;
		}
		if (!StringUtils.isBlankOrNullLiteral(shareAppName))
			shareInfo.sourceName = shareAppName;
		if (!StringUtils.isBlankOrNullLiteral(shareUrl))
			shareInfo.linkUrl = shareUrl;

		if (recMsg.msgType == 2) {
			shareDialog.setHideQq(true);
		} else if (recMsg.msgType == 6) {
			shareDialog.setHideQq(false);
		}

		shareDialog.setHideBuluo(false);

		if (shareInfo != null)
			shareDialog.showFor(shareInfo);
	}

	/**
	 * Without a message, a web share item is built with fallbacks: URL then page URL, and title
	 * then page title then activity.title. With a message, msgType 6 gives a news item under the
	 * group's name, empty without a group, other types give a message item, and each non-blank
	 * stored field is merged into the item's JSON param. A non-blank title also overwrites
	 * recMsg.content on the message object itself.
	 */
	public void buildShareItem(ChatMessage2 recMsg, int attach, Group group) {
		SendMessageItem share = null;
		if (recMsg == null) {
			String shareTitle = this.shareTitle;
			String shareDescription = this.shareDescription;
			String shareLogo = this.shareLogo;
			String shareAppName = this.shareAppName;
			String shareUrl = this.shareUrl;
			if (StringUtils.isBlankOrNullLiteral(shareUrl)) {
				shareUrl = activity.webViewController.getUrl();
			}
			if (StringUtils.isBlankOrNullLiteral(shareTitle)) {
				shareTitle = activity.webViewController.getTitle();
			}
			share = SendMessageItem.fromWebForShare(shareUrl,
					StringUtils.isBlankOrNullLiteral(shareTitle) ? activity.title
							: shareTitle,
					shareDescription,
					shareLogo,
					shareAppName);
		} else {
			String groupName = group != null ? group.groupName : "";

			if (recMsg.msgType == 6) {
				share = SendMessageItem.fromNewsForShare(groupName, recMsg,
						attach, group);
			} else {
				share = SendMessageItem.fromRecMsgForShare(recMsg, attach);
			}
			if (!StringUtils.isBlankOrNullLiteral(shareTitle))
				recMsg.content = shareTitle;
			try {
				JSONObject jsonObject = new JSONObject(share.param);
				if (!StringUtils.isBlankOrNullLiteral(shareTitle))
					jsonObject.put("title", shareTitle);
				if (!StringUtils.isBlankOrNullLiteral(shareDescription))
					jsonObject.put("content", shareDescription);
				if (!StringUtils.isBlankOrNullLiteral(shareLogo)) {
					jsonObject.put("thumbData", shareLogo);
					jsonObject.put("thumbUrl", "");
				}
				if (!StringUtils.isBlankOrNullLiteral(shareAppName))
					jsonObject.put("appName", shareAppName);
				if (!StringUtils.isBlankOrNullLiteral(shareUrl))
					jsonObject.put("webpageUrl",
							this.shareUrl);
				share.param = jsonObject.toString();
			} catch (Exception e) {
				e.printStackTrace();
			}

			share.msgType = 7;
			share.msgId = System.nanoTime() + "";  // unique id for each share
		}
	}

	/**
	 * Wraps the channel as {"shareType": value}; if building that JSON fails, the call is answered
	 * with the cancel error instead.
	 */
	void respondShareType(String shareType, BridgeMessage msg, JsResult2 result) {
		try {
			JSONObject data = new JSONObject();
			data.put("shareType", shareType);
			respond(data, msg, result, false);
		} catch (Exception ex) {
			respond(null, msg, result, false);
		}
	}

	/**
	 * Returns without sending when the message or result is null. Given data is attached; with no
	 * data, cancel=false marks failure with a cancel error, while cancel=true leaves whatever the
	 * caller set, so onBackKey's call goes out with no data and no error.
	 */
	void respond(JSONObject data, BridgeMessage msg, JsResult2 result,
			boolean cancel) {
		if (result == null || msg == null)
			return;
		if (data != null) {
			result.setData(data);
		} else {
			if (!cancel) {
				result.setSuccess(false);
				result.setError("用户取消操作");
			}
		}
		activity.webViewController.sendResponse(msg, result, true);
	}

	/**
	 * Answers the latest call stored by openChooser, previewImages, startScan or pickMedia;
	 * respond ignores it when none was stored.
	 */
	public void sendResult(JSONObject data, boolean cancel) {
		respond(data, this.currentMessage, this.currentResult, cancel);
	}

	/**
	 * Same field updates as setShareParams, without the activity.loadData reload.
	 */
	public void setShareFields(BridgeMessage msg, JsResult2 result) {
		JSONObject json = msg.getParams();
		if (json == null) {
			result.setSuccess(false);
			result.setError("解析参数异常");
			return;
		}
		if (!"".equals(json.opt("shareTitle"))) {
			shareTitle = json.optString("shareTitle");
		}
		if (!"".equals(json.opt("shareContent"))) {
			shareUrl = json.optString("shareContent");
		}
		shareDescription = "示例应用";
	}

	/**
	 * Back-key capture is dropped at once; the popup close and the title bar rebuild through
	 * initTitleBar happen later on the UI thread.
	 */
	public void resetTitlePopAndDefBack() {
		hasPendingMessage = false;
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (activity.getTitleBar().getPopUpWindow() != null && activity.getTitleBar().getPopUpWindow().isShowing()) {
					activity.getTitleBar().getPopUpWindow().dismiss();
				}
				activity.initTitleBar();
			}
		});
	}

	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		if (resultBridge != null) {
			resultBridge.dispatchActivityResult(requestCode, resultCode, intent);
		}
	}

	/**
	 * Consumes only the back key, and only while a bound call is pending, answering that call with
	 * no data and no error. The flag is not cleared here; finishCallback or
	 * resetTitlePopAndDefBack does that.
	 */
	public boolean onBackKey(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && hasPendingMessage) {
			respond(null, pendingMessage, pendingResult, true);
			return true;
		}
		return false;
	}

	/**
	 * Dismisses the progress dialog if one exists and releases the result bridge.
	 */
	public void release() {
		if (progressDialog != null)
			progressDialog.dismiss();
		if (resultBridge != null) {
			resultBridge.release();
		}
	}
}

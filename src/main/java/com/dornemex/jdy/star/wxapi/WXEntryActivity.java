/*
 * Receives the results WeChat hands back through its open SDK, shows a toast for the outcome,
 * clears the share flags kept in WeChatSharePrefs, and broadcasts whether a share succeeded.
 * onCreate and onNewIntent pass the incoming intent to the SDK, which calls back onResp, and
 * onResp always finishes the activity.
 */
package com.dornemex.jdy.star.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.dornemex.jdy.star.utils.WechatAuthHelper;
import com.dornemex.jdy.star.webview.WeChatSharePrefs;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler{

	private IWXAPI wxApi;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if(wxApi==null){
			wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
			wxApi.registerApp("YOUR_WECHAT_APP_ID");
			wxApi.handleIntent(getIntent(), this);
		}
	}
	
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent keeps getIntent returning the newest intent, and the SDK is called only if
		// onCreate already built it.
		setIntent(intent);
		if (wxApi != null) {
			wxApi.handleIntent(intent, this);
		}
	}

	@Override
	public void onReq(BaseReq req) {
	}
	


	@Override
	public void onResp(BaseResp baseResp) {
		Intent intent = new Intent("com.dornemex.jdy.star.share");
		// string resource id of the toast to show, 0 for none
		int result = 0;
		boolean isSuccess = false;
		// Example: a share with ERR_OK and type 2 sets a success toast and isSuccess true, while a
		// cancelled login of type 1 leaves result at 0, so no toast appears.
		switch (baseResp.errCode) {
		case BaseResp.ErrCode.ERR_OK:
			if (baseResp.getType() == 2) { // ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX
				result = 2131623981;
				isSuccess = true;
				if (WeChatSharePrefs.isColleaguesWxShared()) {
					recordInvite("微信邀请");
				} else if (WeChatSharePrefs.isLinkInvitesWx()) {
					recordInvite("链接邀请->微信分享");
				} else if (WeChatSharePrefs.isFaceInvitesWx()) {
					recordInvite("面对面邀请->微信分享");
				} else if (WeChatSharePrefs.isShareCheckinWx()) {
				}
			} else if (baseResp.getType() == 1) { // ConstantsAPI.COMMAND_SENDAUTH
				result = 2131623982;
				// Login results go to the shared auth helper, and this activity only picks the
				// toast.
				WechatAuthHelper.getInstance().handleAuthResponse(baseResp);
			}
			break;
		case BaseResp.ErrCode.ERR_AUTH_DENIED: 
			if (baseResp.getType() == 2) {
				result = 2131623980;
			}
			break;
		case BaseResp.ErrCode.ERR_USER_CANCEL:
			if (baseResp.getType() == 2) {
				result = 2131623979;
			}
			break;
		// Any other error code shows the generic toast, whatever the response type.
		default:
			result = 2131623983;
			break;
		}
		// The flags are reset after every response, success or not, so the next share starts with
		// none of them set.
		WeChatSharePrefs.setColleaguesWx(false);
		WeChatSharePrefs.setLinkInvitesWx(false);
		WeChatSharePrefs.setFaceInvitesWx(false);
		WeChatSharePrefs.setShareCheckinWx(false);
		WeChatSharePrefs.setWeChatShareFromWhere("");
		if (0 != result) {
			// On success, a non-empty custom toast value suppresses the default toast, and
			// failures always show theirs.
			if (TextUtils.isEmpty(WeChatSharePrefs.getWxShareSuccToast()) || !isSuccess) {
				Toast.makeText(this, result, Toast.LENGTH_LONG).show();
			}
		}
		WeChatSharePrefs.setWxShareSuccToast("");
		// isSuccess is true only for a successful response of type 2.
		intent.putExtra("isSuccess", isSuccess);
		sendBroadcast(intent);
		finish();
	}

	private void recordInvite(String value) {
		Map<String, Object> code = new HashMap<>();
		code.put("邀请成功类型", value);
	}
}

package com.dornemex.jdy.star.webview;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

/**
 * Only onComplete acts: kinds 1 and 2 are logged as link and face-to-face invites. Cancel, error
 * and other kinds do nothing.
 */
class ShareCallback implements IUiListener {
    final ShareTask task;

    ShareCallback(ShareTask task) {
        this.task = task;
    }

    @Override
    public void onCancel() {
        // 分享取消
    }

    @Override
    public void onError(UiError e) {
        // 分享出错
    }

    @Override
    public void onComplete(Object o) {
        if (1 == task.shareType) {
            task.helper.logInviteType(task.helper.activity, "链接邀请->QQ分享");
        } else if (2 == task.shareType) {
            task.helper.logInviteType(task.helper.activity, "面对面邀请->QQ分享");
        }
        // 分享成功
    }
}

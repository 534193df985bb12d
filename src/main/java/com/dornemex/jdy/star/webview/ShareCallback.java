package com.dornemex.jdy.star.webview;

import android.text.TextUtils;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

/**
 * As a channel listener (built from a ShareRunnable) it answers the page with the chosen channel.
 * As a QQ listener (built from a ShareTask) only onComplete acts: kinds 1 and 2 are logged as link
 * and face-to-face invites. Cancel, error and other kinds do nothing.
 */
class ShareCallback implements ShareDialog.OnShareSelectListener, IUiListener {
    final ShareRunnable outer;
    final ShareTask task;

    ShareCallback(ShareRunnable runnable) {
        this.outer = runnable;
        this.task = null;
    }

    ShareCallback(ShareTask task) {
        this.task = task;
        this.outer = null;
    }

    @Override
    public void onChannelSelected(String shareWay) {
        if (!TextUtils.isEmpty(shareWay)) {
            this.outer.outer.respondShareType(shareWay, this.outer.message, this.outer.result);
        }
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

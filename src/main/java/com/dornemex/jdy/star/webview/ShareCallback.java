package com.dornemex.jdy.star.webview;

import android.text.TextUtils;

class ShareCallback implements ShareDialog.OnShareSelectListener {
    final ShareRunnable outer;

    ShareCallback(ShareRunnable runnable) {
        this.outer = runnable;
    }

    @Override
    public void onChannelSelected(String shareWay) {
        if (!TextUtils.isEmpty(shareWay)) {
            this.outer.outer.respondShareType(shareWay, this.outer.message, this.outer.result);
        }
    }
}

/*
 * Runs one QQ share off the calling thread, handing the prepared bundle to the helper's QQShare
 * along with the helper's Activity and a ShareCallback for the result.
 */
package com.dornemex.jdy.star.webview;

import android.os.Bundle;

class ShareTask implements Runnable {
    final ShareHelper helper;
    final Bundle bundle;
    final int shareType;

    ShareTask(ShareHelper helper, Bundle bundle, int shareType) {
        this.helper = helper;
        this.bundle = bundle;
        this.shareType = shareType;
    }

    @Override
    public void run() {
        helper.qqShareApi.shareToQQ(helper.activity, bundle, new ShareCallback(this));
    }
}

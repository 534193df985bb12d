/*
 * Reacts to a choice in the popup built by PopupMenuRunnable, closing the popup first. Page items
 * (extraCode 0) answer the menu call with their callBackId. Built-in items are matched by label
 * against the same string resources PopupMenuRunnable used, and run forwarding, a web view
 * destroy, sharing or opening in a browser.
 */
package com.dornemex.jdy.star.webview;

import com.dornemex.jdy.star.R;
import com.dornemex.jdy.star.ui.view.DropDownPopup;
import com.dornemex.jdy.star.ui.view.PopupItem;

import org.json.JSONException;
import org.json.JSONObject;

class PopupMenuItemListener implements DropDownPopup.OnItemSelectListener {
    final PopupMenuRunnable outer;

    PopupMenuItemListener(PopupMenuRunnable runnable) {
        this.outer = runnable;
    }

    @Override
    public void onItemSelected(PopupItem item, int position) {
        try {
            this.outer.outer.activity.getTitleBar().getPopUpWindow().dismiss();
            JSONObject resultJson = new JSONObject();
            // extraCode is checked before the label, so a page item whose text matches a built-in
            // label still takes the page branch; built-in items do not answer the menu call.
            if (item.extraCode == 0) {
                // 默认选择
                resultJson.put("callBackId", item.extraText);
                this.outer.outer.respond(resultJson, this.outer.message, this.outer.result, false);
            } else {
                if (this.outer.outer.activity.getResources().getString(R.string.title_share_forward).equals(item.label)) {
                    this.outer.outer.buildShareItem(outer.outer.recMessage, outer.outer.recIndexAttach, this.outer.outer.group);
                } else if (this.outer.outer.activity.getResources().getString(R.string.title_share_refresh).equals(item.label)) {
                    this.outer.outer.activity.webViewController.destroy();
                } else if (this.outer.outer.activity.getResources().getString(R.string.title_share_share).equals(item.label)) {
                    this.outer.outer.shareMessage(outer.outer.recMessage, outer.outer.recIndexAttach, this.outer.outer.group, 0);
                } else if (this.outer.outer.activity.getResources().getString(R.string.open_with_others).equals(item.label)) {
                    this.outer.outer.activity.openInExternalBrowser();
                }
            }

        } catch (JSONException e1) {
            this.outer.outer.respond(null, this.outer.message, this.outer.result, false);
        }
    }
}

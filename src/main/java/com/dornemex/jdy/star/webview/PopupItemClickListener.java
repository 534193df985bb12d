/*
 * Handles taps on the title bar popup button set up by PopupMenuRunnable: when the popup list has
 * items it opens below the button, and the page's menu call is answered with the popTitle callback
 * id either way; a JSON failure answers it with the cancel error.
 */
package com.dornemex.jdy.star.webview;

import android.view.View;

import org.json.JSONException;
import org.json.JSONObject;

class PopupItemClickListener implements View.OnClickListener {
    final PopupMenuRunnable outer;

    PopupItemClickListener(PopupMenuRunnable runnable) {
        this.outer = runnable;
    }

    @Override
    public void onClick(View view) {
        try {
            JSONObject resultJson = new JSONObject();
            resultJson.put("callBackId", this.outer.callbackId);
            if (this.outer.outer.activity.getTitleBar().getPopUpWindow().getListView().getAdapter().getCount() > 0)
                this.outer.outer.activity.getTitleBar().getPopUpWindow()
                        .showBelow(this.outer.outer.activity.getTitleBar().getPopUpBtn());
            this.outer.outer.respond(resultJson, this.outer.message, this.outer.result, false);
        } catch (JSONException e1) {
            e1.printStackTrace();
            this.outer.outer.respond(null, this.outer.message, this.outer.result, false);
        }
    }
}

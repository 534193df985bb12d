/*
 * Builds the title bar popup menu on the UI thread for a showPopupMenu call. Page-supplied "items"
 * come first, then up to four built-in entries named in "menuList", and the combined list is cut
 * to seven. The button shows popTitle as text when it is all Chinese, otherwise an icon picked by
 * title bar colour. Taps on the button go to PopupItemClickListener and item choices go to
 * PopupMenuItemListener, both of which answer the stored message and result.
 */
package com.dornemex.jdy.star.webview;

import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.TextView;

import com.dornemex.jdy.star.R;
import com.dornemex.jdy.star.ui.view.PopupItem;
import com.dornemex.jdy.star.utils.Base642;
import com.dornemex.jdy.star.utils.StringUtils;
import com.dornemex.jdy.star.utils.BitmapUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

class PopupMenuRunnable implements Runnable {
    final JsBridgeHandler outer;
    final JSONObject params;
    final String title;
    final String callbackId;
    final BridgeMessage message;
    final JsResult2 result;

    PopupMenuRunnable(JsBridgeHandler handler, JSONObject params, String title, String callBackId, BridgeMessage message, JsResult2 result) {
        this.outer = handler;
        this.params = params;
        this.title = title;
        this.callbackId = callBackId;
        this.message = message;
        this.result = result;
    }

    @Override
    public void run() {
        // All work is skipped unless the popup button is a TextView, since the title branch casts
        // it to one.
        if (outer.activity.getTitleBar().getPopUpBtn() instanceof TextView) {
            outer.activity.getTitleBar().setPopUpBtnStatus(View.GONE);
            List<PopupItem> popItems = new ArrayList<PopupItem>();
            if (params.optJSONArray("items") != null) {
                for (int i = 0; i < params.optJSONArray("items").length(); i++) {
                    JSONObject popupItem = params.optJSONArray("items").optJSONObject(i);
                    if (popupItem != null) {
                        String image = popupItem.optString("image");
                        String callBackId = popupItem.optString("callBackId");
                        String itemText = "";
                        // Blank text stays empty; text longer than six characters is cut to six
                        // plus "...", so "ABCDEFGH" becomes "ABCDEF...".
                        if (!StringUtils.isBlank(popupItem.optString("text")))
                            itemText = popupItem.optString("text");

                        PopupItem popItem = new PopupItem();
                        popItem.extraText = callBackId;
                        if (itemText.length() > 6) {
                            itemText = itemText.substring(0, 6) + "...";
                        }
                        popItem.label = itemText;
                        // image holds Base642-encoded bitmap data for the icon; a blank or
                        // null-literal image leaves no icon.
                        if (!StringUtils.isBlankOrNullLiteral(image)) {
                            popItem.icon = new BitmapDrawable(BitmapUtils
                                    .toBitmap(Base642.decode(image)));
                        }
                        popItem.extraCode = 0; // item supplied by the page
                        popItems.add(popItem);
                    }
                }
            }

            JSONArray menuList = params.optJSONArray("menuList");
            // Maps menuList keys to resource labels; a key is removed once used, so
            // ["share","share"] adds only one item.
            Map<String, String> labelSet = new HashMap<String, String>();
            labelSet.put("forward", outer.activity.getResources().getString(R.string.title_share_forward));
            labelSet.put("refreshDatas", outer.activity.getResources().getString(R.string.title_share_refresh));
            labelSet.put("share", outer.activity.getResources().getString(R.string.title_share_share));
            labelSet.put("openWithBrowser", outer.activity.getResources().getString(R.string.open_with_others));
            if (menuList != null && menuList.length() > 0) {
                for (int i = 0; i < menuList.length(); i++) {
                    // Only the first four positions are read, so unknown or repeated keys among
                    // them still use up a slot.
                    if (i < 4) {  // 当前最多只能支持4个系统分享菜单
                        if (menuList.optString(i) != null) {
                            String menuText = labelSet.get(menuList.optString(i));
                            if (!StringUtils.isBlankOrNullLiteral(menuText)) {
                                labelSet.remove(menuList.optString(i));
                                PopupItem popItem = new PopupItem();
                                popItem.label = menuText;
                                popItem.extraCode = 1; // built-in menu item
                                popItems.add(popItem);
                            }
                        }
                    }
                }
            }

            // Keeps the first seven: with 6 page items and 3 built-ins, the last two built-ins are
            // dropped.
            if (!popItems.isEmpty() && popItems.size() > 7) {
                popItems = popItems.subList(0, 7);
            }

            // text title, otherwise an icon
            if (StringUtils.isAllChinese(title)) {
                // 字符个数大于4，截取4个字符
                String shortTitle = title;
                // A five-character title shows its first four characters followed by "...".
                if (shortTitle.length() > 4) {
                    shortTitle = shortTitle.substring(0, 4) + "...";
                }

                ((TextView) outer.activity.getTitleBar().getPopUpBtn()).setCompoundDrawables(null, null, null, null);
                ((TextView) outer.activity.getTitleBar().getPopUpBtn()).setBackgroundResource(0);
                ((TextView) outer.activity.getTitleBar().getPopUpBtn()).setText(shortTitle);
            } else {
            	// This equals the title bar colour itself; a white bar gets popupmenu_select and
            	// any other colour gets popupmenu_select_2.
            	int titleBarColor = outer.activity.getTitleBarColor() == Color.WHITE ? Color.WHITE : outer.activity.getTitleBarColor();
	            if (titleBarColor != Color.WHITE) {
                    outer.activity.getTitleBar().setPopUpBtnIcon(R.drawable.popupmenu_select_2);
                } else {
                    outer.activity.getTitleBar().setPopUpBtnIcon(R.drawable.popupmenu_select);
                }
            }
            // The button is shown whether or not any items exist, and the right button is made
            // invisible.
            outer.activity.getTitleBar().setPopUpBtnStatus(View.VISIBLE);
            outer.activity.getTitleBar().setRightBtnStatus(View.INVISIBLE);

            outer.activity.getTitleBar().setTopPopClickListener(new PopupItemClickListener(this));

            // An empty list clears the popup's items, so the count check in PopupItemClickListener
            // keeps the popup from opening.
            if (!popItems.isEmpty()) {
                outer.activity.getTitleBar().setPopUpBtnStatus(View.VISIBLE);
                outer.activity.getTitleBar().getPopUpWindow().setItems(outer.activity, popItems,
                        new PopupMenuItemListener(this));
            } else {
                outer.activity.getTitleBar().getPopUpWindow().clearItems();
            }
        }
    }


}

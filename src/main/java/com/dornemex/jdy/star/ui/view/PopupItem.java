/*
 * Holds the data for one popup row: a label with its string resource id, an optional icon with its
 * drawable resource id, and extra fields the callers fill in. The resource constructors resolve
 * the label, and the icon when given, at construction time through the context.
 */
package com.dornemex.jdy.star.ui.view;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class PopupItem {

    public Drawable icon;

    public int iconResId;

    public int labelResId;

    public CharSequence label;

    /**
     * Read by PopupItemAdapter to show or hide the row's indicator view.
     */
    public boolean showIndicator = false;

    public String extraText;
    public int extraCode;

    public PopupItem(){

    }

    public PopupItem(Context ctx, int labelResId) {
        this.label = ctx.getResources().getString(labelResId);
        this.icon = null;
        this.labelResId = labelResId;
    }

    public PopupItem(Context ctx, int labelResId, int iconResId) {
        this.label = ctx.getResources().getString(labelResId);
        this.icon = ctx.getResources().getDrawable(iconResId);
        this.iconResId = iconResId;
        this.labelResId = labelResId;
    }

    /**
     * Two items are equal when their icon ids match and either their label ids match or this label
     * equals the other's; otherwise equality falls back to identity. Items from the two-argument
     * constructor carry icon id 0.
     */
    @Override
    public boolean equals(Object obj) {

        if (obj instanceof PopupItem) {
            if (this.iconResId == ((PopupItem) obj).iconResId) {
                if (this.labelResId == ((PopupItem) obj).labelResId) {
                    return true;
                } else if (this.label != null && this.label.equals(((PopupItem) obj).label)) {
                    return true;
                }
            }
        }
        return super.equals(obj);
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }
}

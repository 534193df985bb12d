/*
 * Abstract dialog base on BaseDialog; the constructor passes the context up, then reads the
 * platform cancel and OK strings.
 */
package com.dornemex.jdy.star.view;

import android.content.Context;
import android.view.View;

import com.dornemex.jdy.star.view.c.BaseDialog;

public abstract class ButtonDialogBase<V extends View> extends BaseDialog<View> {

    public ButtonDialogBase(Context context) {
        super(context);
        context.getString(android.R.string.cancel);
        context.getString(android.R.string.ok);
    }
}

/*
 * Abstract dialog base that creates a DialogHelper and registers itself as that dialog's key
 * listener. onKey passes only key-down events to onKeyEvent, which subclasses override; the
 * default returns false, leaving the event to normal dialog handling.
 */
package com.dornemex.jdy.star.view.c;

import android.content.Context;
import android.content.DialogInterface;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;

import com.dornemex.jdy.star.utils.DisplayUtils;

public abstract class BaseDialog<V extends View> implements DialogInterface.OnKeyListener {

    private DialogHelper dialogHelper;
    protected Context context;

    public BaseDialog(Context context) {
        this.context = context;

        DisplayMetrics displayMetrics = DisplayUtils.getDisplayMetrics(context);
        int screenWidth = displayMetrics.widthPixels;
        int screenHeight = displayMetrics.heightPixels;

        dialogHelper = new DialogHelper(context);
        dialogHelper.setKeyListener(this);

    }


    /**
     * Final so every subclass keeps the key-down filter; key-up and other actions return false.
     */
    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (event.getAction() == android.view.KeyEvent.ACTION_DOWN) {
            return onKeyEvent(keyCode, event);
        }
        return false;
    }

    public boolean onKeyEvent(int keyCode, KeyEvent event) {
        return false;
    }

}

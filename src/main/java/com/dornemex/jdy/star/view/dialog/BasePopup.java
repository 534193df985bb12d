package com.dornemex.jdy.star.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.Toast;

/**
 * Base of the app's popup windows: click wiring for several views and a short message.
 */
public class BasePopup extends PopupWindow {

    private final Context popupContext;

    public BasePopup(Context context) {
        super(context);
        this.popupContext = context;
    }

    public void setOnClickListeners(View.OnClickListener listener, View... views) {
        for (View view : views) {
            if (view != null) {
                view.setOnClickListener(listener);
            }
        }
    }

    public void showMessage(String message) {
        Toast.makeText(popupContext, message, Toast.LENGTH_SHORT).show();
    }
}

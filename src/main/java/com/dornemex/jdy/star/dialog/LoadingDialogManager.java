/*
 * Keeps one shared LoadingDialog per process and shows or hides it with a given message. show
 * reuses the existing dialog if there is one, or creates it on the supplied context, and makes it
 * non-cancellable every time. dismiss drops the reference, so the next show builds a new dialog on
 * whatever context it is given.
 */
package com.dornemex.jdy.star.dialog;

import android.content.Context;

import com.dornemex.jdy.star.R;

public class LoadingDialogManager {
    private static LoadingDialogManager instance;

    private LoadingDialog dialog;


    private LoadingDialogManager() {
    }

    public static LoadingDialogManager getInstance() {
        if (instance == null)
            instance = new LoadingDialogManager();
        return instance;
    }

    public LoadingDialog show(Context context, String msg) {
        prepare(context, msg);
        // Any exception from show is printed and swallowed, and the dialog is returned whether or
        // not it appeared.
        try {
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dialog;
    }

    private void prepare(Context context, String msg) {
        if (dialog == null) {
            dialog = new LoadingDialog(context, R.style.LoadingDialog);
        }
        dialog.setMessage(msg);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
    }

    public void showById(Context context,int msgId){
        show(context, context.getString(msgId));
    }

    public void dismiss() {
        try {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
                dialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }finally {
            dialog = null;
        }
    }

}

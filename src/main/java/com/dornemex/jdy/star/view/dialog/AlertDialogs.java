/*
 * Static shortcuts that build and show a ConfirmDialog with either a single confirm button or
 * cancel and confirm buttons. The shorter methods fill in defaults and delegate step by step: a
 * missing title becomes R.string.dialog_default_title, a missing confirm text becomes
 * R.string.dialog_confirm or the literal 我知道了, and a missing cancel text becomes
 * R.string.dialog_cancel. Every path ends in showConfirmDialog or showCancelConfirmDialog, which
 * create, show and configure the dialog.
 */
package com.dornemex.jdy.star.view.dialog;

import android.content.Context;
import android.content.DialogInterface;

import com.dornemex.jdy.star.R;
import com.dornemex.jdy.star.utils.UserSessionStore;

/**
 * Alert 弹框
 */
public class AlertDialogs {
    /**
     * A new ConfirmDialog is built on every call, so nothing is reused between calls. It is shown
     * first and then given its title, content, button texts and both listeners.
     */
    public static void showCancelConfirmDialog(Context context, String title, String content, String confirmText, String cancelText, DialogInterface.OnClickListener cancelListener, DialogInterface.OnClickListener confirmListener) {
        ConfirmDialog dialog = new ConfirmDialog(context, ConfirmDialog.ButtonType.DIALOG_CANCEL_CONFIRM);
        dialog.show();
        dialog.setTitle(title);
        dialog.setContent(content);
        dialog.setConfirmText(confirmText);
        dialog.setCancelText(cancelText);
        dialog.setCancelListener(cancelListener);
        dialog.setConfirmListener(confirmListener);
    }

    /**
     * Single-button dialog. The listener runs on the confirm button.
     */
    public static void showConfirmDialog(Context context, String title, String content, String confirmText, DialogInterface.OnClickListener listener) {
        ConfirmDialog dialog = new ConfirmDialog(context, ConfirmDialog.ButtonType.DIALOG_CONFIRM);
        dialog.show();
        dialog.setTitle(title);
        dialog.setContent(content);
        dialog.setConfirmText(confirmText);
        dialog.setConfirmListener(listener);
    }

    /**
     * Uses the default title, with the fixed literal 我知道了 as the only button text; that text is
     * not read from resources.
     */
    public static void showAcknowledgeMessage(Context context, String content, DialogInterface.OnClickListener listener) {
        showConfirmDefaultTitle(context, content, "我知道了", listener);
    }

    public static void showConfirmDefaultTitle(Context context, String content, String confirmText, DialogInterface.OnClickListener listener) {
        String title = context.getString(R.string.dialog_default_title);
        showConfirmDialog(context, title, content, confirmText, listener);
    }

    public static void showConfirmMessage(Context context, String content, DialogInterface.OnClickListener listener) {
        showConfirmDefaultTitle(context, content, context.getString(R.string.dialog_confirm), listener);
    }

    public static void showCancelConfirmDefaultCancel(Context context, String title, String content, String confirmText, DialogInterface.OnClickListener listener) {
        // The given listener runs on confirm; cancel only closes the dialog.
        showCancelConfirmDialog(context, title, content, confirmText, context.getString(R.string.dialog_cancel), null, listener);
    }

    public static void showCancelConfirmDefaultTitle(Context context, String content, String confirmText, DialogInterface.OnClickListener listener) {
        String title = context.getString(R.string.dialog_default_title);
        showCancelConfirmDefaultCancel(context, title, content, confirmText, listener);
    }

    /**
     * Resolves to showCancelConfirmDialog with the default title, R.string.dialog_confirm and
     * R.string.dialog_cancel as button texts, and no cancel listener.
     */
    public static void showCancelConfirmMessage(Context context, String content, DialogInterface.OnClickListener listener) {
        showCancelConfirmDefaultTitle(context, content, context.getString(R.string.dialog_confirm), listener);
    }

    /**
     * Tells the user the session token is no longer valid. The logged-out flag in UserSessionStore
     * is set only when the user presses the button, after the dialog is dismissed, and not when
     * the dialog appears.
     */
    public static void showSessionExpired(final Context context) {
        showConfirmDefaultTitle(context, context.getString(R.string.err_your_token_invalid), "我知道了", (dialog, which) -> {
            dialog.dismiss();
            UserSessionStore.setLoggedOut(true);
        });
    }
}

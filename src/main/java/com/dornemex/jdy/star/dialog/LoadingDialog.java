/*
 * A loading dialog with no buttons. It sizes its window to wrap its content, inflates the loading
 * layout and shows a message in its title text view. setMessage only stores the text, and show
 * copies it into the view. The message must therefore be set before show; setting it while the
 * dialog is showing has no visible effect until the next show.
 */
package com.dornemex.jdy.star.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.TextView;

import com.dornemex.jdy.star.R;

/**
 * 在显示dialog之前 请设置好setMessage() 再调用dialog.show()
 *
 */
public class LoadingDialog extends AlertDialog {

    private TextView messageView;
    private CharSequence message;

    public LoadingDialog(Context context) {
        super(context, R.style.LoadingDialog);
        initView(getContext());
    }

    public LoadingDialog(Context context, int theme) {
        super(context, theme);
        initView(getContext());
    }


    /**
     * Runs from both constructors and again from onCreate. Each call resets the window to wrap its
     * content and looks up messageView again, so the field points at the view in the content that
     * is current.
     */
    private void initView(Context context) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(lp);
        setContentView(R.layout.frag_loading);
        messageView = (TextView) findViewById(R.id.tv_title);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView(getContext());
    }

    @Override
    public void setMessage(CharSequence message) {
        this.message = message;
    }

    @Override
    public void show() {
        // The text is written after super.show(), because show triggers onCreate, which rebuilds
        // the content and reassigns messageView; writing it before would target the replaced view.
        super.show();
        messageView.setText(message);
    }

}

/*
 * A full-screen, non-cancellable consent dialog with two modes, chosen by the type passed to the
 * constructor. Type 0 shows the privacy text with two clickable ranges that open agreement pages
 * in a web view. Type 1 shows a confirmation text, with the buttons labelled for exiting the app
 * and going back to the agreement. onCreate configures the window, inflates the layout and then
 * wires the views. Both buttons report to a Listener, or dismiss the dialog when no listener is
 * set.
 */
package com.dornemex.jdy.star.dialog;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.dornemex.jdy.star.R;
import com.dornemex.jdy.star.utils.WebUrls;
import com.dornemex.jdy.star.webview.WebViewLauncher;

public class PrivacyDialog extends AppCompatDialog implements View.OnClickListener {

    /**
     * Mode selector: 0 and 1 set their own texts; any other value keeps the layout's default texts
     * but still wires both buttons.
     */
    private int type;
    private Window window;
    private TextView contentView;
    private TextView disagreeButton;
    private TextView agreeButton;

    public interface Listener {
        void onAgree();

        void onDisagree();
    }

    public PrivacyDialog(Context context, int type) {
        super(context, R.style.Theme_BasicLib_FullScreen);
        this.type = type;
    }

    /**
     * Opens the URL from WebUrls.agreementUrl() in a web page with a fixed title; it is attached
     * to the first highlighted range of the type-0 text.
     */
    private ClickableSpan userAgreementSpan = new ClickableSpan() {
        @Override
        public void onClick(View widget) {
            WebViewLauncher.openNewsPageWithTitle(widget.getContext(), WebUrls.agreementUrl(), "易账通用户协议");
        }
    };

    /**
     * Opens the URL from WebUrls.clientAgreementUrl() with its own fixed title; it is attached to
     * the second highlighted range.
     */
    private ClickableSpan privacyPolicySpan = new ClickableSpan() {
        @Override
        public void onClick(View widget) {
            WebViewLauncher.openNewsPageWithTitle(widget.getContext(), WebUrls.clientAgreementUrl(), "易账通客户隐私");
        }
    };

    private void initViews() {
        contentView = findViewById(R.id.content_view);
        disagreeButton = findViewById(R.id.disagree_button);
        agreeButton = findViewById(R.id.agree_button);
        if (type == 0) {
            disagreeButton.setText("不同意");
            agreeButton.setText("同意");
            contentView.setText(R.string.privacy_content_start);
            SpannableStringBuilder spanString = new SpannableStringBuilder();
            spanString.append(getContext().getString(R.string.privacy_content_start));
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#0077FF"));
            // The span bounds are fixed character offsets into privacy_content_start, with the end
            // exclusive, so 37 to 43 covers six characters. Editing that string resource means
            // updating these numbers, and an end past the text length makes setSpan throw.
            spanString.setSpan(colorSpan, 37, 43, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanString.setSpan(colorSpan, 44, 50, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The clickable spans cover the same ranges as the colour spans, so the highlighted
            // text is what responds to taps.
            spanString.setSpan(userAgreementSpan, 37, 43, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanString.setSpan(privacyPolicySpan, 44, 50, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Without LinkMovementMethod the TextView does not pass taps to ClickableSpan.onClick.
            contentView.setMovementMethod(LinkMovementMethod.getInstance());
            contentView.setText(spanString);
        } else if (type == 1) {
            disagreeButton.setText("退出APP");
            agreeButton.setText("返回查看协议");
            contentView.setText(R.string.privacy_content_confirm);
        }
        disagreeButton.setOnClickListener(this);
        agreeButton.setOnClickListener(this);
    }

    /**
     * When a listener is set, a tap does not dismiss the dialog; the listener decides what happens
     * next.
     */
    private Listener listener;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Each button id calls its listener callback, or dismisses the dialog when no listener has
        // been set.
        switch (v.getId()) {
            case R.id.disagree_button:
                if (listener != null) {
                    listener.onDisagree();
                } else {
                    this.dismiss();
                }
                break;
            case R.id.agree_button:
                if (listener != null) {
                    listener.onAgree();
                } else {
                    this.dismiss();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window settings are applied before setContentView. The window is stretched to match the
        // screen, animated with the bottom-pop style, and given immersive flags that hide the
        // status and navigation bars.
        window = getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.Theme_BasicLib_BottomPop);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(layoutParams);
            // 隐藏状态栏和导航栏，沉浸式全屏显示
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN
                    , WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        setContentView(R.layout.dialog_privacy);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // initViews must run after setContentView, because it looks up views in the inflated
        // layout; before that findViewById would return null.
        initViews();
    }
}

/*
 * Base dialog that slides in from the bottom edge and stretches to the full display width, while
 * subclasses supply their own view and content. The constructor makes it cancellable by back press
 * and by outside touch, and onCreate sets up the window.
 */
package com.dornemex.jdy.star.webview;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.dornemex.jdy.star.R;

/**
 * Description: 底部对话框基类
 * <p>
 * 对话框有一个特征就是底部显示，会自动充满屏幕的宽度
 * 注意继承这个类的时候要自行设置view和内容
 */

public class BottomDialog extends AlertDialog {
    /**
     * Assigned only in onCreate, so it is null until the dialog is first created; subclasses
     * should read it after calling super.onCreate.
     */
    protected Window window;
    protected Context context;

    public BottomDialog(Context c) {
        super(c);
        this.context = c;
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        window = this.getWindow();
        window.setWindowAnimations(R.style.dialogWindowAnim);
        window.setGravity(Gravity.BOTTOM);
        WindowManager wm = window.getWindowManager();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = wm.getDefaultDisplay().getWidth();
        window.setAttributes(wl);
    }
}

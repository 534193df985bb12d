/*
 * A FrameLayout that saves the system window insets it is given, then lets only the bottom inset
 * reach the default handling and its children.
 */
package com.dornemex.jdy.star.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.WindowInsets;
import android.widget.FrameLayout;

public class CustomInsetsFrameLayout extends FrameLayout {
    /**
     * Slots hold left, top, right and bottom in that order; getInsets returns this same array, so
     * a caller's reference sees later updates.
     */
    private int[] systemInsets = new int[4];

    public CustomInsetsFrameLayout(Context context) {
        super(context);
    }

    public CustomInsetsFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomInsetsFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public final int[] getInsets() {
        return this.systemInsets;
    }

    @Override
    public WindowInsets onApplyWindowInsets(WindowInsets insets) {
        // Below API 20 the insets pass through unchanged and the array stays all zeros.
        if (Build.VERSION.SDK_INT >= 20) {
            systemInsets[0] = insets.getSystemWindowInsetLeft();
            systemInsets[1] = insets.getSystemWindowInsetTop();
            systemInsets[2] = insets.getSystemWindowInsetRight();
            systemInsets[3] = insets.getSystemWindowInsetBottom();
            insets = super.onApplyWindowInsets(insets.replaceSystemWindowInsets(0, 0, 0, insets.getSystemWindowInsetBottom()));
        }
        return insets;
    }
}

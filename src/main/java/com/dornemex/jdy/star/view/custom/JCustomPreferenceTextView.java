/*
 * Preference row whose content view is a plain TextView, using the base layout and behaviour as
 * they are.
 */
package com.dornemex.jdy.star.view.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class JCustomPreferenceTextView extends JCustomPreferenceBase<TextView> {
    public JCustomPreferenceTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

/*
 * A BasePopup that uses the AnimBottom animation style for showing and hiding.
 */
package com.dornemex.jdy.star.view.dialog;

import android.content.Context;

import com.dornemex.jdy.star.R;

public class AnimatedPopup extends BasePopup {

    public AnimatedPopup(Context context) {
        super(context);
        this.setAnimationStyle(R.style.AnimBottom);
    }

}

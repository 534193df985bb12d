/*
 * Extends SwipeRefreshLayout so that both constructors apply the same spinner colors and a fixed
 * offset for the refresh indicator.
 */
package com.dornemex.jdy.star.view

import android.content.Context
import android.util.AttributeSet
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class PullToRefreshLayout : SwipeRefreshLayout {

    constructor(context: Context) : super(context) {
        configureStyle()
    }

    private fun configureStyle() {
        setColorSchemeResources(2131034169)
        setProgressBackgroundColorSchemeResource(2131034290)
        // false disables scaling, and the indicator travels from -30 to 100 pixels.
        setProgressViewOffset(false, -30, 100)
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        configureStyle()
    }

}

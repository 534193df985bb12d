/*
 * Shows a dialog at the bottom of the screen where the user scrolls a vertical pager of product
 * units and confirms one. The init block finds the index of the unit whose unitid_id equals
 * selectCode. onCreate uses it as the pager's starting page, and the page change listener keeps it
 * in step afterwards. Confirm hands the unit at that index to UnitSelectListener. onCreate must
 * set the content view before bindListeners and initPager, because both look up views by id.
 */
package com.dornemex.jdy.star.view.dialog.picker

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import android.app.Dialog
import androidx.viewpager.widget.ViewPager
import com.dornemex.jdy.star.R
import com.dornemex.jdy.star.adapter2.ProductUnitPagerAdapter
import com.dornemex.jdy.star.db.model.product.ProductUnitEntity
import com.dornemex.jdy.star.ui.view.VerticalViewPager

class UnitPickerPopup(context: Context, selectCode: String?, private var list: List<ProductUnitEntity>, private var listener: UnitSelectListener) : Dialog(context, R.style.BirthdayDialog), View.OnClickListener {

    private var adapter: ProductUnitPagerAdapter? = null

    /**
     * Index into list of the unit shown in the pager; it is 0 when no code matches or the list is
     * empty.
     */
    private var selectedIndex = 0

    interface UnitSelectListener {
        fun onUnitSelected(unit: ProductUnitEntity)
    }

    init {
        selectedIndex = findUnitIndex(selectCode, list)
    }

    private fun bindListeners() {
        findViewById<TextView>(R.id.tv_institution_cancel).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_institution_ensure).setOnClickListener(this)
        findViewById<VerticalViewPager>(R.id.vvp_institution).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(currentIndex: Int) {
                selectedIndex = currentIndex
            }

            override fun onPageScrollStateChanged(state: Int) {}

            override fun onPageScrolled(arg0: Int, arg1: Float, arg2: Int) {}
        })
    }

    private fun initPager() {
        adapter = ProductUnitPagerAdapter(context, list)
        findViewById<VerticalViewPager>(R.id.vvp_institution).adapter = adapter
        findViewById<VerticalViewPager>(R.id.vvp_institution).currentItem = selectedIndex
        // Keeps up to five pages on each side of the current one attached, so nearby units are not
        // rebuilt while scrolling.
        findViewById<VerticalViewPager>(R.id.vvp_institution).offscreenPageLimit = 5
        findViewById<VerticalViewPager>(R.id.vvp_institution).pageMargin = 0
        // 将容器的触摸事件交给ViewPager处理
        findViewById<FrameLayout>(R.id.fl_institution_container).setOnTouchListener { v, event -> findViewById<VerticalViewPager>(R.id.vvp_institution).dispatchTouchEvent(event) }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_institution_cancel -> dismiss()
            R.id.tv_institution_ensure -> {
                // selectedIndex follows onPageSelected. With an empty list nothing is selected
                // and the dialog just closes.
                list.getOrNull(selectedIndex)?.let { listener.onUnitSelected(it) }
                dismiss()
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The window is set to full width and content height and is pinned to the bottom before
        // the layout is inflated.
        val window = window
        val lp = window!!.attributes
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window.attributes = lp
        window.setGravity(Gravity.BOTTOM)
        setContentView(R.layout.dialog_product_unit)
        bindListeners()
        initPager()
    }

    /**
     * A linear scan returns the first index whose unitid_id equals selectCode; codes [a, b, c]
     * with selectCode b give 1, and a missing code gives 0.
     */
    private fun findUnitIndex(selectCode: String?, units: List<ProductUnitEntity>?): Int {
        if (selectCode == null || units == null || units.isEmpty()) {
            return 0
        }
        val size = units.size
        for (i in 0 until size) {
            val unit = units[i]
            if (unit.unitid_id == selectCode) {
                return i
            }
        }
        return 0
    }

}

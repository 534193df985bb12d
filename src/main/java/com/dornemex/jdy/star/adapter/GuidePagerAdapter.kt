/*
 * Supplies the three pages of a ViewPager guide. Each page is built from the title, description
 * and image at the same index of three parallel arrays. Pages are inflated on demand and removed
 * from the container when destroyed.
 */
package com.dornemex.jdy.star.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import com.dornemex.jdy.star.R

class GuidePagerAdapter(private val context: Context) : PagerAdapter() {

    private val titles = arrayOf("新财税、新营销、新平台", "多样化数据看板", "客户分析")
    private val descriptions = arrayOf(
            "为100万+小型企业提供一站式成长服务工具",
            "涵盖经营分析、销售排行、库存预警、客户数据分析、流失客户预警等",
            "制定跟进计划，记录客户拜访，查看客户经营数据，预警客户流失风险"
    )
    private val images = intArrayOf(R.mipmap.pic_guide1, R.mipmap.pic_guide2, R.mipmap.pic_guide3)

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val itemView = LayoutInflater.from(context).inflate(R.layout.item_guide, null)
        itemView.findViewById<TextView>(R.id.tv_guide_title).text = titles[position]
        itemView.findViewById<TextView>(R.id.tv_guide_content).text = descriptions[position]
        itemView.findViewById<ImageView>(R.id.iv_guide).setImageResource(images[position])
        container.addView(itemView)
        return itemView
    }

    /**
     * The page object returned by instantiateItem is the view itself.
     */
    override fun isViewFromObject(view: View, o: Any): Boolean = view == o as View

    /**
     * The count comes from titles, so descriptions and images must be at least as long or
     * instantiateItem throws ArrayIndexOutOfBoundsException.
     */
    override fun getCount(): Int = titles.size

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    /**
     * POSITION_NONE makes the pager drop and recreate every page on notifyDataSetChanged.
     */
    override fun getItemPosition(`object`: Any): Int = POSITION_NONE
}

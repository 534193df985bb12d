/*
 * Shows the guide pages in a ViewPager linked to a page indicator. The open button shows only on
 * the page at index 2. Tapping it closes the guide when `from` matches the default source.
 * Otherwise it opens login, clears the first-launch flag and closes.
 */
package com.dornemex.jdy.star.ui.activity

import android.view.View
import android.widget.ImageView
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dornemex.jdy.star.R
import com.dornemex.jdy.star.adapter.GuidePagerAdapter
import com.dornemex.jdy.star.ui.base.BaseActivity
import com.dornemex.jdy.star.ui.view.home.JPageMark
import com.dornemex.jdy.star.utils.UserSessionStore

/**
 * 引导页
 */
@Route(path = "/start/guide")
class GuideActivity : BaseActivity() {
  companion object {
    /**
     * AboutUsActivity passes this value through getDefaultFrom, so both sides share one string.
     */
    private var defaultFrom = "aboutUs"

    /**
     * 默认来源参数
     * @return String
     */
    fun getDefaultFrom() = defaultFrom
  }

  /**
   * Filled by the router; when no value is passed it stays "", which differs from the default
   * source and leads to the first-launch branch.
   */
  @Autowired
  @JvmField
  var from: String? = ""

  lateinit var guidePagerAdapter: GuidePagerAdapter


  override fun getLayoutId(): Int {
    return R.layout.activity_guide
  }


  override fun hasToolbar(): Boolean {
    return false
  }

  override fun initView() {
    // setupViews reads this lateinit adapter, so it must be set before that runs.
    guidePagerAdapter = GuidePagerAdapter(this)
  }


  override fun initData() {

  }

  override fun setupViews() {
    super.setupViews()

    findViewById<ViewPager>(R.id.viewpager_guide).adapter = guidePagerAdapter
    // The indicator is bound to the same pager, so it follows page changes.
    findViewById<JPageMark>(R.id.pager_mark_guide).setViewPager(findViewById<ViewPager>(R.id.viewpager_guide))

    findViewById<ViewPager>(R.id.viewpager_guide).addOnPageChangeListener(object :
      ViewPager.OnPageChangeListener {
      override fun onPageScrollStateChanged(state: Int) {
      }

      override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
      }

      override fun onPageSelected(position: Int) {
        // Index 2 is the third page; on every other page the button is INVISIBLE, which keeps its
        // layout space.
        if (position == 2) {
          findViewById<ImageView>(R.id.view_open_app).visibility = View.VISIBLE;
        } else {
          findViewById<ImageView>(R.id.view_open_app).visibility = View.INVISIBLE;
        }
      }
    })


    findViewById<ImageView>(R.id.view_open_app).setOnClickListener(object : View.OnClickListener {
      override fun onClick(v: View) {
        if (from == getDefaultFrom()) {
          // 检测引导页
          finish()
        } else {
          // 首次启动
          ARouter.getInstance().build("/main/login").navigation()
          // The first-launch flag is cleared only on this path, after login is opened and before
          // the guide finishes.
          UserSessionStore.setFirstLaunch(false)
          finish()
        }

      }
    })
  }
}

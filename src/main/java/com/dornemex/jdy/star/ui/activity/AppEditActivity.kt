/*
 * Hosts AppFragment in edit mode under a "edit frequent apps" title and adds an always-shown
 * toolbar action that closes the screen. Because finish sets RESULT_OK every time, the caller gets
 * OK whether the user taps that action or leaves another way.
 */
package com.dornemex.jdy.star.ui.activity

import android.app.Activity
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dornemex.jdy.star.R
import com.dornemex.jdy.star.ui.base.BaseActivity
import com.dornemex.jdy.star.ui.fragment.AppFragment

/**
 * The same value is both the menu item's id here and the id checked in onOptionsItemSelected, so
 * the two must stay in step.
 */
private fun AppEditActivity.getRequestCodePermission() = requestCodePermission

/**
 * 应用编辑页面
 */
@Route(path = "/main/appEdit")
class AppEditActivity : BaseActivity() {

  private var appFragment: AppFragment? = null

  override fun initData() {

    setTitleText("编辑常用应用")
  }

  override fun finish() {
    // The result has to be set before super.finish, or it is not delivered to the caller.
    setResult(Activity.RESULT_OK)
    super.finish()
  }

  override fun getLayoutId(): Int {
    return R.layout.activity_application_editing
  }

  override fun initView() {


  }

  override fun onCreateOptionsMenu(menu: Menu?): Boolean {
    val item: MenuItem? = menu?.add(
      Menu.NONE,
      getRequestCodePermission(),
      1,
      R.string.app_edit_menu
    )

    item?.setShowAsAction(
      MenuItem.SHOW_AS_ACTION_ALWAYS
    )
    return super.onCreateOptionsMenu(menu)
  }

  override fun onOptionsItemSelected(item: MenuItem?): Boolean {
    if (item?.itemId == getRequestCodePermission()) {
      finish()
    }
    return super.onOptionsItemSelected(item)
  }


  override fun initObservers() {
    super.initObservers()

    val trans = supportFragmentManager.beginTransaction()
    // The fragment comes from the router and is cast; its arguments are set before the transaction
    // commits, so it starts with KEY_CAN_EDIT set to true.
    appFragment = ARouter.getInstance()
      .build("/fragment/app")
      .navigation() as AppFragment
    appFragment?.arguments = Bundle().apply {
      putBoolean("KEY_CAN_EDIT", true)
    }
    trans.replace(R.id.layout_application_base, appFragment!!)
    trans.commit()
  }
}

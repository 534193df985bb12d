/*
 * Shows the signed-in user's name, company and selected group's data-center name, and sends each
 * row tap to its target. Two rows open ARouter routes and three open web pages: the sale host from
 * UrlConfig plus a hash route, with a title. The logout row goes to AccountActions. The onClick
 * handler is attached to the six views in onViewReady.
 */
package com.dornemex.jdy.star.ui.fragment

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.dornemex.jdy.star.R
import com.dornemex.jdy.star.ui.base.BaseFragment
import com.dornemex.jdy.star.utils.AccountActions
import com.dornemex.jdy.star.utils.UserSessionStore
import com.dornemex.jdy.star.utils.config.UrlConfig
import com.dornemex.jdy.star.webview.WebViewLauncher
import kotlinx.android.synthetic.main.fragment_mine.*

private fun UrlConfig.Companion.getHostUrl() = saleUrl

/**
 * 我的
 */
class MineFragment : BaseFragment(), View.OnClickListener {

    override fun onVisibilityChanged(visible: Boolean) {
        super.onVisibilityChanged(visible)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_mine
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.cs_my_service -> {
                // An empty string is sent when no group is selected; if a group exists but its
                // dataCenterId is null, the !! throws.
                val fdbId: String = UserSessionStore.getSelectedGroup()?.let { it.dataCenterId!! } ?: ""

                ARouter.getInstance()
                    .build("/main/selectFdb")
                    .withString("KEY_FDB_ID", fdbId)
                    .navigation()
            }
            R.id.cs_printer -> {
                // Each web page is the host URL joined to a hash route, and the third argument is
                // the page title.
                WebViewLauncher.openWebPage(activity, UrlConfig.getHostUrl() + "/#/print/print-setting/index", "打印设置")
            }

            R.id.cs_data -> {
                WebViewLauncher.openWebPage(activity, UrlConfig.getHostUrl() + "/#/basedata/menu/index", "基础资料")
            }

            R.id.cs_contact_us -> {
                WebViewLauncher.openWebPage(activity, UrlConfig.getHostUrl() + "/#/pages/mine/contact/index", "联系我们")
            }

            R.id.cs_more -> {
                ARouter.getInstance()
                    .build("/setting/aboutus")
                    .navigation()
            }

            R.id.tv_logout -> {
                // Needs the fragment attached to an activity, or the !! throws.
                AccountActions.logout(this.activity!!)
            }
        }
    }

    override fun onViewReady() {
        super.onViewReady()
        setClickListeners(this, cs_my_service, cs_printer, cs_data, cs_contact_us, cs_more, tv_logout)
    }

    override fun initFragmentView() {
        tv_name.text = UserSessionStore.getRealname()
        tv_company_name.text = UserSessionStore.getCorpName()
        // The row's content is set only when a group and its data-center name both exist;
        // otherwise it keeps its layout value.
        UserSessionStore.getSelectedGroup()?.dataCenterName?.let {
            cs_my_service.setContent(it)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}

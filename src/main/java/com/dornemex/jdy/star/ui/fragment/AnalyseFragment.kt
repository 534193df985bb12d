/*
 * Shows a home-screen analysis summary: seven figures and links to web report pages, each gated by
 * a permission check. The view model is obtained in initData, the first load is started in
 * initFragmentView, and refresh results reach showAnalysis through the LiveData observed in
 * bindListeners. Each figure and the report entry below it use the same PermissionManager key
 * pair, so a user who may not see a figure also cannot open its page. Pull-to-refresh and
 * re-showing a hidden fragment both call loadAnalysis again, and the observer clears the refresh
 * spinner after every emission.
 */
package com.dornemex.jdy.star.ui.fragment

import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.dornemex.jdy.star.R
import com.dornemex.jdy.star.model.home.AnalysisHomeEntity
import com.dornemex.jdy.star.ui.base.BaseFragment
import com.dornemex.jdy.star.utils.DecimalUtils
import com.dornemex.jdy.star.utils.WebUrls
import com.dornemex.jdy.star.utils.PermissionManager
import com.dornemex.jdy.star.utils.toast
import com.dornemex.jdy.star.viewmodel.home.AnalysisViewModel
import com.dornemex.jdy.star.webview.WebViewLauncher
import kotlinx.android.synthetic.main.fragment_analyse.*

private fun AnalysisViewModel.getAnalysisData() = analysisData

class AnalyseFragment : BaseFragment(), View.OnClickListener,
        SwipeRefreshLayout.OnRefreshListener {

    /**
     * Assigned only in initData; initFragmentView, onRefresh and bindListeners read it, so calling
     * any of them before initData throws UninitializedPropertyAccessException.
     */
    lateinit var analysisViewModel: AnalysisViewModel

    override fun getLayoutId(): Int {
        return R.layout.fragment_analyse
    }

    override fun initData() {
        super.initData()
        // ViewModelProviders.of(this) scopes the model to this fragment, so the same
        // AnalysisViewModel instance and its LiveData are returned for the fragment's lifetime.
        val model = ViewModelProviders.of(this).get(AnalysisViewModel::class.java)
        analysisViewModel = model
    }

    override fun initFragmentView() {
        // The first load passes true, while user-triggered reloads through onRefresh pass false.
        analysisViewModel.loadAnalysis(this, true)
    }

    /**
     * Fills each summary TextView either with the parsed and formatted amount or with the "***"
     * mask, depending on the permission for that figure.
     */
    private fun showAnalysis(data: AnalysisHomeEntity?) {
        // A null result leaves every TextView showing whatever it had before.
        if (data == null) {
            return
        }
        // Each figure is checked separately, so a partial grant shows some numbers and masks
        // others; for example, a user holding only this pair sees the sales total while the other
        // six read "***".
        if (PermissionManager.getInstance().hasPermission("/BQAXLMQ5SJM", "00P2ECA5FOZA")) {
            tv_analyse_sale.text = DecimalUtils.formatDecimal(
                    DecimalUtils.parseBigDecimal(data.sal_analyse))
        } else {
            // The mask replaces only the text; the raw value from data is never written to the
            // view.
            tv_analyse_sale.text = "***"
        }
        if (PermissionManager.getInstance().hasPermission("/BQATVIQWIHO", "/DUPF/88F93O")) {
            tv_analyse_purchase.text = DecimalUtils.formatDecimal(
                    DecimalUtils.parseBigDecimal(data.pur_analyse))
        } else {
            tv_analyse_purchase.text = "***"
        }
        if (PermissionManager.getInstance().hasPermission("/BQC==BZBO37", "/N6YR+1/Q48W")) {
            tv_analyse_product.text = DecimalUtils.formatDecimal(
                    DecimalUtils.parseBigDecimal(data.material_analyse))
        } else {
            tv_analyse_product.text = "***"
        }
        if (PermissionManager.getInstance().hasPermission("0efa1992000000ac", "/DAN=2ZPL3F9")) {
            tv_analyse_customer.text = DecimalUtils.formatDecimal(
                    DecimalUtils.parseBigDecimal(data.customer_analyse))
        } else {
            tv_analyse_customer.text = "***"
        }
        if (PermissionManager.getInstance().hasPermission("/CB730J02V91", "0TEAANFTFAMU")) {
            tv_analyse_amount.text = DecimalUtils.formatDecimal(
                    DecimalUtils.parseBigDecimal(data.amount_analyse))
        } else {
            tv_analyse_amount.text = "***"
        }
        // Amount, pay and income share the same first argument and differ only in the second, so
        // each can be granted independently.
        if (PermissionManager.getInstance().hasPermission("/CB730J02V91", "0MU3GE2/LP75")) {
            tv_analyse_pay.text = DecimalUtils.formatDecimal(
                    DecimalUtils.parseBigDecimal(data.pay_analyse))
        } else {
            tv_analyse_pay.text = "***"
        }
        if (PermissionManager.getInstance().hasPermission("/CB730J02V91", "0KSXVN5/ATQR")) {
            tv_analyse_income.text = DecimalUtils.formatDecimal(
                    DecimalUtils.parseBigDecimal(data.income_analyse))
        } else {
            tv_analyse_income.text = "***"
        }
    }

    // Each entry opens its report page when permitted, otherwise hints at the report it needs.
    override fun onClick(v: View?) {
        // A null view gives a null id, which matches no branch, so the click is ignored.
        when (v?.id) {
            R.id.iv_banner -> {
                // The banner only shows a toast and opens no page.
                toast("敬请期待！")
            }
            R.id.tv_hero -> {
                // The hero, department, customer and product rankings and the sales analysis entry
                // all use the same key pair as the sales figure in showAnalysis.
                if (PermissionManager.getInstance().hasPermission("/BQAXLMQ5SJM", "00P2ECA5FOZA")) {
                    // The last argument is the page title passed to WebViewLauncher together with
                    // the URL from WebUrls.
                    WebViewLauncher.openWebPage(requireContext(), WebUrls.heroUrl(),
                            "英雄榜")
                } else {
                    // The report name is substituted into the no_permission_tips string resource,
                    // so the toast names the report the user lacks rather than the page tapped.
                    val noPermission = getString(R.string.no_permission_tips, "销售汇总表")
                    toast(noPermission)
                }
            }
            R.id.tv_dept_rank -> {
                if (PermissionManager.getInstance().hasPermission("/BQAXLMQ5SJM", "00P2ECA5FOZA")) {
                    WebViewLauncher.openWebPage(requireContext(), WebUrls.deptRankUrl(),
                            "部门排行")
                } else {
                    val noPermission = getString(R.string.no_permission_tips, "销售汇总表")
                    toast(noPermission)
                }
            }
            R.id.tv_customer_rank -> {
                if (PermissionManager.getInstance().hasPermission("/BQAXLMQ5SJM", "00P2ECA5FOZA")) {
                    WebViewLauncher.openWebPage(requireContext(), WebUrls.customerRankUrl(),
                            "客户排行")
                } else {
                    val noPermission = getString(R.string.no_permission_tips, "销售汇总表")
                    toast(noPermission)
                }
            }
            R.id.tv_product_rank -> {
                if (PermissionManager.getInstance().hasPermission("/BQAXLMQ5SJM", "00P2ECA5FOZA")) {
                    WebViewLauncher.openWebPage(requireContext(), WebUrls.goodRankUrl(),
                            "商品排行")
                } else {
                    val noPermission = getString(R.string.no_permission_tips, "销售汇总表")
                    toast(noPermission)
                }
            }
            R.id.view_analysis_sale -> {
                if (PermissionManager.getInstance().hasPermission("/BQAXLMQ5SJM", "00P2ECA5FOZA")) {
                    WebViewLauncher.openWebPage(requireContext(), WebUrls.salesAnalysisUrl(),
                            "销售分析")
                } else {
                    val noPermission = getString(R.string.no_permission_tips, "销售汇总表")
                    toast(noPermission)
                }
            }
            R.id.view_analysis_purchase -> {
                // The purchase entry uses the same key pair as tv_analyse_purchase, keeping the
                // page and the figure in step.
                if (PermissionManager.getInstance().hasPermission("/BQATVIQWIHO", "/DUPF/88F93O")) {
                    WebViewLauncher.openWebPage(requireContext(), WebUrls.purchaseAnalysisUrl(),
                            "采购分析")
                } else {
                    val noPermission = getString(R.string.no_permission_tips, "采购汇总表")
                    toast(noPermission)
                }
            }
            R.id.view_analysis_product -> {
                if (PermissionManager.getInstance().hasPermission("/BQC==BZBO37", "/N6YR+1/Q48W")) {
                    WebViewLauncher.openWebPage(requireContext(), WebUrls.materialAnalysisUrl(),
                            "商品分析")
                } else {
                    val noPermission = getString(R.string.no_permission_tips, "库存余额表")
                    toast(noPermission)
                }
            }
            R.id.view_analysis_customer -> {
                // The customer entry's denial names the customer report, which matches the pair
                // used for tv_analyse_customer.
                if (PermissionManager.getInstance().hasPermission("0efa1992000000ac", "/DAN=2ZPL3F9")) {
                    WebViewLauncher.openWebPage(requireContext(), WebUrls.customerAnalysisUrl(),
                            "客户分析")
                } else {
                    val noPermission = getString(R.string.no_permission_tips, "客户")
                    toast(noPermission)
                }
            }
            R.id.view_analysis_amount -> {
                if (PermissionManager.getInstance().hasPermission("/CB730J02V91", "0TEAANFTFAMU")) {
                    WebViewLauncher.openWebPage(requireContext(), WebUrls.fundAnalysisUrl(),
                            "资金分析")
                } else {
                    val noPermission = getString(R.string.no_permission_tips, "账户余额表")
                    toast(noPermission)
                }
            }
            R.id.view_analysis_pay -> {
                if (PermissionManager.getInstance().hasPermission("/CB730J02V91", "0MU3GE2/LP75")) {
                    WebViewLauncher.openWebPage(requireContext(), WebUrls.apUrl(),
                            "应付分析")
                } else {
                    val noPermission = getString(R.string.no_permission_tips, "应付账款汇总表")
                    toast(noPermission)
                }
            }
            R.id.view_analysis_income -> {
                if (PermissionManager.getInstance().hasPermission("/CB730J02V91", "0KSXVN5/ATQR")) {
                    WebViewLauncher.openWebPage(requireContext(), WebUrls.arUrl(),
                            "应收分析")
                } else {
                    val noPermission = getString(R.string.no_permission_tips, "应收账款汇总表")
                    toast(noPermission)
                }
            }
        }
    }

    override fun bindListeners(view: View) {
        super.bindListeners(view)
        // All twelve clickable views share this fragment as their listener, and onClick routes
        // each one by view id.
        setClickListeners(this, iv_banner, tv_hero, tv_dept_rank, tv_customer_rank,
                tv_product_rank, view_analysis_amount, view_analysis_customer,
                view_analysis_income, view_analysis_pay, view_analysis_product,
                view_analysis_purchase, view_analysis_sale)
        ptr_analysis.setOnRefreshListener(this)
        // The observer is tied to the fragment's lifecycle, so updates are delivered only while
        // the fragment is at least started.
        analysisViewModel.getAnalysisData().observe(this, Observer {
            if (it != null) {
                // Null emissions skip rendering but still fall through to the spinner reset below.
                showAnalysis(it)
            }
            // The spinner is cleared after every emission, whether or not it carried data, so a
            // refresh never stays spinning once the LiveData updates.
            ptr_analysis.isRefreshing = false
        })
    }

    /**
     * Called by SwipeRefreshLayout on a pull gesture and by onHiddenChanged; results arrive
     * through the observer registered in bindListeners.
     */
    override fun onRefresh() {
        analysisViewModel.loadAnalysis(this, false)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Re-showing the fragment, for example when switching back to its tab, reloads the data so
        // the figures are current; hiding it triggers no load.
        if (!hidden) {
            onRefresh()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}

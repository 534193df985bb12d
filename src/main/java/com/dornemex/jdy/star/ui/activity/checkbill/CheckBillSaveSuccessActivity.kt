/*
 * Screen shown after a check bill is saved, offering three ways on: the check list, continuing
 * with this bill, or the home route. Continuing does not navigate at once. It calls loadDetail,
 * and the checkBill observer set up in initView then opens "/check/edit" with billId and closes
 * this screen. billId comes from ARouter injection of "KEY_DATA".
 */
package com.dornemex.jdy.star.ui.activity.checkbill

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dornemex.jdy.star.R
import com.dornemex.jdy.star.ui.base.BaseActivity
import com.dornemex.jdy.star.viewmodel.checkbill.CheckBillDetailViewModel
import kotlinx.android.synthetic.main.activity_check_save_success.*

@Route(path = "/check/save/success")
class CheckBillSaveSuccessActivity : BaseActivity(){
    override fun initView() {
        // detailViewModel must be assigned here before the tv_goto_check handler reads it, or the
        // lateinit access throws.
        detailViewModel = ViewModelProviders.of(this).get(CheckBillDetailViewModel::class.java)
        // The emitted bill is not read. Any emission forwards the injected billId to the edit
        // screen.
        detailViewModel.checkBill.observe(this, Observer {
            ARouter.getInstance().build("/check/edit")
                    .withString("KEY_DATA", billId)
                    .navigation()
            finish()
        })
    }


    // Written by the generated injector through @JvmField, and null when the intent carries no
    // "KEY_DATA".
    @JvmField
    @Autowired(name = "KEY_DATA")
    var billId: String?=null

    override fun getLayoutId(): Int {
       return R.layout.activity_check_save_success;
    }

    override fun initData() {
        setTitleText("商品盘点")
    }

    lateinit var detailViewModel: CheckBillDetailViewModel

    override fun initObservers() {
        super.initObservers()
        tv_check_list.setOnClickListener {
            // The list and home handlers both call finish() after navigating, so going back does
            // not return to this screen.
            ARouter.getInstance().build("/check/list").navigation()
            finish()
        }

        tv_goto_check.setOnClickListener {
            // billId must be non-null here. The result arrives through the checkBill observer
            // rather than this handler.
            detailViewModel.loadDetail(this, billId!!)
        }

        tv_goto_home.setOnClickListener {
            val mainActivityPath = "/main/home"
            ARouter.getInstance().build(mainActivityPath).navigation()
            finish()
        }
    }
}

/*
 * A screen-less hop that takes a bill id from "KEY_DATA", asks CheckBillDetailViewModel to load
 * that bill, and then opens "/check/edit" or shows a toast, depending on the edit permission. Both
 * observers are attached before loadDetail is called. The permission branch, the empty-id branch
 * and a true loadingState all call finish(), so the activity only lasts while the load runs.
 */
package com.dornemex.jdy.star.ui.activity.checkbill

import android.os.Bundle
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dornemex.jdy.star.R
import com.dornemex.jdy.star.utils.PermissionManager
import com.dornemex.jdy.star.utils.ShowToastCoroutine
import com.dornemex.jdy.star.viewmodel.checkbill.CheckBillDetailViewModel

@Route(path = "/check/jump")
class CheckBillJumpActivity : FragmentActivity() {
    lateinit var detailViewModel: CheckBillDetailViewModel

    /**
     * 单据ID
     */
    var billId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is created before the observers below read it, because the property is
        // lateinit.
        detailViewModel = ViewModelProviders.of(this).get(CheckBillDetailViewModel::class.java)
        detailViewModel.filteredEntries.observe(this, androidx.lifecycle.Observer {
            // The emitted entries are not read. Any emission triggers the permission check, and
            // only a passing check forwards billId to the edit route.
            if (PermissionManager.getInstance().hasEditPermission("/BQC==BZBO37", "/TS4L9C2C7G1")) {
                ARouter.getInstance().build("/check/edit")
                        .withString("KEY_DATA", billId)
                        .navigation()
            }
            else{
                // The toast text comes from a format resource, with "盘点单" filled in as its
                // argument.
                ShowToastCoroutine(this, getString(R.string.string_no_permission_undo, "盘点单"))
            }
            // Sits outside the if/else, so the activity closes whether or not navigation happened.
            finish()
        })
        // Only a true value closes the activity. A false value is ignored.
        detailViewModel.loadingState.observe(this, androidx.lifecycle.Observer {
            if (it) {
                finish()
            }
        })
        // Read straight from the intent here, without @Autowired injection.
        billId = intent.getStringExtra("KEY_DATA")
        // isEmpty is true for both null and "", so the billId!! on the next line cannot throw.
        if (!TextUtils.isEmpty(billId)) {
            detailViewModel.loadDetail(this, billId!!)
        } else {
            ShowToastCoroutine(this, "单据ID为空")
            finish()
        }
    }
}

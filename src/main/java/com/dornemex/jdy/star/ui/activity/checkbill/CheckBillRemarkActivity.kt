/*
 * A remark editor: the remark passed in "KEY_DATA" is shown in et_remark, and tapping save returns
 * the edited text to the caller under the same key with RESULT_OK.
 */
package com.dornemex.jdy.star.ui.activity.checkbill

import android.app.Activity
import android.content.Intent
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.dornemex.jdy.star.R
import com.dornemex.jdy.star.ui.base.BaseActivity
import kotlinx.android.synthetic.main.check_activity_remark.*

/**
 * 添加备注
 */
@Route(path = "/check/remark")
class CheckBillRemarkActivity : BaseActivity() {

    // @JvmField exposes remark as a plain field so the generated injector can assign it directly.
    // It stays null when no extra is passed.
    @JvmField
    @Autowired(name = "KEY_DATA")
    var remark: String?=null

    override fun initView() {}

    override fun initData() {
        setTitleText("备注")
        et_remark.setText(remark)
    }

    override fun getLayoutId(): Int {
        return R.layout.check_activity_remark
    }

    override fun initObservers() {
        super.initObservers()
        tv_save.setOnClickListener {
            val result = Intent()
            // The text is trimmed, so "  note " is returned as "note", and input made only of
            // spaces is returned as "".
            result.putExtra("KEY_DATA", et_remark.text.toString().trim())
            setResult(Activity.RESULT_OK, result)
            finish()
        }
    }
}

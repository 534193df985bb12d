/*
 * Shows a remark that can be edited or only viewed and, on confirm, returns the trimmed text to
 * the caller under KEY_REMARK with RESULT_OK.
 */
package com.dornemex.jdy.star.ui.activity.common

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.dornemex.jdy.star.R
import com.dornemex.jdy.star.ui.base.BaseActivity
import kotlinx.android.synthetic.main.activity_remark.*

@Route(path = "/base/info/remark")
class RemarkActivity : BaseActivity() {

    // The incoming remark, written into the field only when non-empty.
    @Autowired(name = "KEY_REMARK")
    @JvmField
   var remark:String?=null

    // When false, the text field is disabled and the button reads as a plain confirm, yet the
    // remark is still returned.
    @Autowired(name = "KEY_CAN_EDIT")
    @JvmField
    var canEdit:Boolean=true


    override fun initData() {

        setTitleText("备注")
        tv_confirm.text = if (canEdit) "保存" else "确定"
        if (!canEdit)
        {
            et_remak.isEnabled=false
        }
    }

    override fun getLayoutId(): Int=R.layout.activity_remark

    override fun initView() {
        if(!TextUtils.isEmpty(remark))
        {
            et_remak.setText(remark)
        }
    }

    override fun initObservers() {
        super.initObservers()
        tv_confirm.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                val intent=Intent()
                // The text is trimmed, so a remark of only spaces comes back empty.
                intent.putExtra("KEY_REMARK",et_remak.text.toString().trim())
                setResult(Activity.RESULT_OK,intent)
                finish()
            }
        })
    }
}

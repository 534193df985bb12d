/*
 * Hosts the screen at route "/main/main". It attaches a listener with an empty onClick to its one
 * button and gets a LoginViewModel in initView.
 */
package com.dornemex.jdy.star.ui.activity

import android.view.View
import androidx.lifecycle.ViewModelProviders
import com.alibaba.android.arouter.facade.annotation.Route
import com.dornemex.jdy.star.R
import com.dornemex.jdy.star.ui.base.BaseActivity
import com.dornemex.jdy.star.viewmodel.LoginViewModel
import kotlinx.android.synthetic.main.k_activity_main.*

@Route(path = "/main/main")
class MainActivity : BaseActivity() {
    private object MainButtonClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
        }

    }

    override fun initListeners() {
        button.setOnClickListener(MainButtonClickListener)
    }

    override fun initView() {
        // ViewModelProviders.of(this) ties this ViewModel to this activity, so it is a separate
        // instance from LoginActivity's.
        val loginViewModel = ViewModelProviders.of(this)
            .get(LoginViewModel::class.java)
    }

    override fun initData() {
    }

    override fun getLayoutId() = R.layout.k_activity_main


}

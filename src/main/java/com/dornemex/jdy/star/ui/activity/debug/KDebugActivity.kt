/*
 * Shows a debug settings screen with two switches backed by DebugConfig and a block of build
 * information. initData loads each switch's stored state and writes the channel, version name and
 * a fixed version code into tv_desc. initObservers attaches stateless listeners that write every
 * toggle straight back to DebugConfig.
 */
package com.dornemex.jdy.star.ui.activity.debug

import android.widget.CompoundButton
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat

import com.alibaba.android.arouter.facade.annotation.Route
import com.dornemex.jdy.star.R
import com.dornemex.jdy.star.ui.base.BaseActivity
import com.dornemex.jdy.star.utils.AppInfo
import com.dornemex.jdy.star.utils.config.DebugConfig

@Route(path = "/setting/debug")
class KDebugActivity : BaseActivity() {

    override fun getLayoutId(): Int {
        return R.layout.activity_debug
    }

    override fun initView() {

    }

    override fun initData() {
        setTitleText("调试")

        val switchElimViewEnable = findViewById<SwitchCompat>(R.id.sc_app_debug)
        // Setting isChecked writes back to DebugConfig only if the listeners are already attached,
        // so this initial load assumes initObservers runs afterwards.
        switchElimViewEnable.isChecked = DebugConfig.getEnabled()

        val switchNetworkDebugEnabled = findViewById<SwitchCompat>(R.id.sc_network_debug)
        switchNetworkDebugEnabled.isChecked = DebugConfig.getNetworkDebugEnabled()

        val channel = AppInfo.getChannel()
        val versionName = AppInfo.BuildInfo.getAppVersionName()
        // The displayed versionCode is this literal, not a value read from AppInfo.
        val versionCode: String = 20210107.toString()

        val descText = findViewById<TextView>(R.id.tv_desc)
        descText.text = "基本信息：\n" +
                "channel:" + channel + "\n" +
                "versionName:" + versionName + "\n" +
                "versionCode:" + versionCode + "\n";

    }

    override fun initObservers() {
        // Each switch gets a singleton listener object with no reference to the activity.
        findViewById<SwitchCompat>(R.id.sc_app_debug).setOnCheckedChangeListener(AppDebugCheckListener)
        findViewById<SwitchCompat>(R.id.sc_network_debug).setOnCheckedChangeListener(NetworkDebugCheckListener)
    }

    private object AppDebugCheckListener : CompoundButton.OnCheckedChangeListener {
        override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
            // Toggling takes effect immediately, with no confirmation and no revert when the
            // screen closes.
            DebugConfig.isEnabled = isChecked
        }
    }

    private object NetworkDebugCheckListener : CompoundButton.OnCheckedChangeListener {
        override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
            // Network debugging is stored through a setter, while the app flag is assigned as a
            // property.
            DebugConfig.setNetworkDebugEnabled(isChecked)
        }
    }
}

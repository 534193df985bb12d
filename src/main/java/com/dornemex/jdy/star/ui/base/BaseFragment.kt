/*
 * Base fragment that inflates getLayoutId() and runs the subclass hooks once the view exists. It
 * copies BaseActivity's permission handling: requestPermissions stores one callback, and
 * onRequestPermissionsResult passes the result to PermissionUtils with it. onResume and onPause
 * switch ActivityRequest.DebugConfig on and off. Visibility changes reach subclasses through
 * onVisibilityChanged.
 */
package com.dornemex.jdy.star.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.dornemex.jdy.star.utils.ActivityRequest
import com.dornemex.jdy.star.utils.permission.PermissionCallback
import com.dornemex.jdy.star.utils.permission.PermissionUtils

/**
 * Base for fragments. The view hooks run in onViewCreated, initFragmentView after initData.
 */
abstract class BaseFragment : Fragment() {
    protected var TAG = javaClass.simpleName
    private var permissionListener: PermissionCallback? = null
    abstract fun getLayoutId(): Int
    abstract fun initFragmentView()
    open fun bindViews(view: View) {

    }

    open fun initData() {

    }

    open fun bindListeners(view: View) {

    }

    open fun setClickListeners(onClickListener: View.OnClickListener, vararg views: View) {
        for (v in views) {
            v.setOnClickListener(onClickListener)
        }
    }

    open fun onViewReady() {

    }

    /**
     * attachToRoot is false because the fragment manager adds the returned view to the container
     * itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(getLayoutId(), container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Order: bindViews, then initData, then initFragmentView, then bindListeners, then onViewReady.
     * initData can use bound views, and listeners are set only after data is initialised.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews(view)
        initData()
        initFragmentView()
        bindListeners(view)
        onViewReady()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Passes the hidden flag through unchanged, so onVisibilityChanged gets true when the fragment
     * is hidden and false when it is shown again.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        onVisibilityChanged(hidden)
    }

    /**
     * Its argument is true only when onHiddenChanged reports the fragment hidden; it is false on
     * show and on every onResume.
     */
    open fun onVisibilityChanged(visible: Boolean) {

    }

    override fun onPause() {
        super.onPause()
        // Pause reports false and resume reports true, so the DebugConfig flag follows whether
        // this fragment is resumed.
        ActivityRequest.DebugConfig.onDebugChanged(false)
    }

    override fun onResume() {
        super.onResume()
        ActivityRequest.DebugConfig.onDebugChanged(true)
        // Runs on each resume, with the same false value a show passes through onHiddenChanged.
        onVisibilityChanged(false)
    }

    //申请运行时权限，已全部授予时直接回调
    fun requestPermissions(requestCode: Int, permissionListener: PermissionCallback, vararg permissions: String) {
        this.permissionListener = permissionListener
        // activity!! throws if the fragment is not attached, so call this only while it is
        // attached to an activity.
        if (PermissionUtils.hasPermissions(activity!!, *permissions)) {
            val permissionList = ArrayList<String>()
            for (s in permissions) {
                permissionList.add(s)
            }
            permissionListener.onGranted(requestCode, permissionList)
        } else {
            // The request is made through the fragment, so the result comes back to this
            // fragment's onRequestPermissionsResult.
            PermissionUtils.requestPermissions(this, requestCode, *permissions)
        }
    }

    /**
     * Does nothing when no callback was stored; only the latest callback from requestPermissions
     * is used.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (permissionListener != null) {
            PermissionUtils.dispatchPermissionResult(requestCode, permissions, grantResults, permissionListener!!)
        }
    }

}

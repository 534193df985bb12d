/*
 * Base ViewModel that gives subclasses loading-dialog control and JSON request-body builders. The
 * dialog methods go through the launch helper and switch to the main dispatcher before calling the
 * shared LoadingDialogManager instance. The body builders wrap a JSON string or JSONObject with an
 * application/json media type.
 */
package com.dornemex.jdy.star.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import com.dornemex.jdy.star.R
import com.dornemex.jdy.star.dialog.LoadingDialogManager
import com.dornemex.jdy.star.utils.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject

/**
 * <pre>
 * 说明: 视图模型基类，提供加载对话框的显示、隐藏和 JSON 请求体构建功能
 * </pre>
 */
open class BaseViewModel : ViewModel() {

    // 当前模型的类名
    val className: String = javaClass.simpleName
    /**
     * Uses the runtime subclass's simple name, so in a BatchViewModel both className and TAG are
     * "BatchViewModel".
     */
    val TAG: String = className

    /**
     * 显示加载对话框
     */
    fun showLoading(context: Context) {
        launch {
            // Showing a dialog is a UI call, so it is moved onto the main dispatcher whatever
            // thread the caller is on.
            withContext(Dispatchers.Main) {
                LoadingDialogManager.getInstance().showById(context, R.string.text_loading)
            }
        }
    }

    fun toJsonRequestBody(json: String): RequestBody {
        return RequestBody.create(MediaType.parse("application/json"), json)
    }

    /**
     * 隐藏加载对话框
     */
    fun hideLoading() {
        launch {
            withContext(Dispatchers.Main) {
                LoadingDialogManager.getInstance().dismiss()
            }
        }
    }

    /**
     * 显示带文本的加载对话框
     */
    fun showLoading(context: Context, message: String?) {
        launch {
            withContext(Dispatchers.Main) {
                LoadingDialogManager.getInstance().show(context, message)
            }
        }
    }

    fun jsonObjectToRequestBody(json: JSONObject): RequestBody {
        return RequestBody.create(MediaType.parse("application/json"), json.toString())
    }
}

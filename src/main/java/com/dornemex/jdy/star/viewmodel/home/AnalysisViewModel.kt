/*
 * Fetches the home analysis dashboard and publishes it through analysisData, reporting problems as
 * toasts on the hosting fragment's activity. loadAnalysis posts an empty JSON object on the IO
 * dispatcher, then switches to Main to publish the data or show the error code. Both the normal
 * and error paths stop the pull-to-refresh spinner, and the loading overlay is shown and hidden
 * only when swipe is true.
 */
package com.dornemex.jdy.star.viewmodel.home

import androidx.lifecycle.MutableLiveData
import com.dornemex.jdy.star.R
import com.dornemex.jdy.star.model.home.AnalysisHomeEntity
import com.dornemex.jdy.star.net.client.ApiClient
import com.dornemex.jdy.star.ui.fragment.AnalyseFragment
import com.dornemex.jdy.star.utils.LogUtils
import com.dornemex.jdy.star.utils.launch
import com.dornemex.jdy.star.utils.showToast
import com.dornemex.jdy.star.view.PullToRefreshLayout
import com.dornemex.jdy.star.viewmodel.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType
import okhttp3.RequestBody

/**
 * Shows nothing when the fragment has no activity, because of the safe call.
 */
private fun showToast(fragment: AnalyseFragment, msg: String?) = fragment.activity?.showToast(msg)

/**
 * Lets callers write ApiClient.homeApi; each read calls homeApi() again.
 */
private val ApiClient.Companion.homeApi
    get() = ApiClient.homeApi()

class AnalysisViewModel : BaseViewModel() {

    val analysisData = MutableLiveData<AnalysisHomeEntity>()

    private fun buildRequestBody(): RequestBody {
        return RequestBody.create(
            MediaType.parse("application/json"),
            "{}"
        )
    }

    fun loadAnalysis(context: AnalyseFragment, swipe: Boolean) {
        launch(
            block = {
                if (swipe) {
                    // activity!! throws if the fragment is not attached, which sends control to
                    // the error block.
                    showLoading(context.activity!!)
                }
                //看板
                val response = withContext(Dispatchers.IO) {
                    ApiClient.homeApi.getAnalysisHome(buildRequestBody())
                }
                withContext(Dispatchers.Main) {
                    // A null success flag counts as failure.
                    if (response.success ?: false) {
                        analysisData.value = response.data
                    } else {
                        showToast(context, response.errorCode)
                    }
                }
                if (swipe) {
                    // The following requireView throws if the fragment's view is gone, whereas the
                    // error block uses view?. and simply skips the reset.
                    hideLoading()
                }
                context.requireView().findViewById<PullToRefreshLayout>(R.id.ptr_analysis)
                    .setRefreshing(false)
            },
            error =
            {
                showToast(context, it.message)
                if (swipe) {
                    // After hiding the overlay, the error block clears the spinner when a view
                    // exists and logs the exception message.
                    hideLoading()
                }
                context.view?.findViewById<PullToRefreshLayout>(R.id.ptr_analysis)
                    ?.setRefreshing(false)
                LogUtils.log(TAG, it.message)
            }
        )
    }
}

/*
 * Handles uncaught coroutine failures: it switches to the main thread, closes the shared loading
 * dialog, then passes the error through toUserFacingError to the onError callback given at
 * construction.
 */
package com.dornemex.jdy.star.utils

import androidx.lifecycle.ViewModel
import com.dornemex.jdy.star.dialog.LoadingDialogManager
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * description : 捕捉协程异常
 */
class LaunchExceptionHandler(
    key: CoroutineContext.Key<*>,
    private val viewModel: ViewModel,
    private val onError: (Throwable) -> Unit
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        GlobalScope.launch(Dispatchers.Main) {
            // Dismissed first, so the dialog is already closed when onError runs.
            LoadingDialogManager.getInstance().dismiss()
            onError.invoke(toUserFacingError(exception))
        }
    }

}

/*
 * Adds launch helpers to ViewModel that run work in viewModelScope and report failures as
 * user-facing errors. Exceptions caught inside the block go straight to error. Anything escaping
 * reaches LaunchExceptionHandler.
 */
package com.dornemex.jdy.star.utils

import android.text.TextUtils
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dornemex.jdy.star.net.client.RetrofitClient
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun ViewModel.launch(
    block: suspend CoroutineScope.() -> Unit,
    error: (Throwable) -> Unit = {},
    onComplete: () -> Unit = {}
) {
    viewModelScope.launch(
        context = LaunchExceptionHandler(
            CoroutineExceptionHandler,
            this,
            onError = error
        )
    ) {
        try {
            block()
        } catch (e: Exception) {
            // CancellationException is an Exception, so cancelling the scope also reaches error.
            error.invoke(toUserFacingError(e))
        } finally {
            // Runs after success, after error for a caught failure, and on cancellation.
            onComplete.invoke()
        }
    }
}

/**
 * Shorthand that ignores both errors and completion.
 */
fun ViewModel.launch(block: suspend CoroutineScope.() -> Unit) = launch(block, {}, {})

/**
 * An error with a null or empty message is returned unchanged. A network error, by
 * RetrofitClient's test or the EXCEPTION_CODE_ERROR_NETWORK message, is wrapped in a Throwable
 * with the network message and the original as cause.
 */
fun toUserFacingError(throwable: Throwable): Throwable {
    if (TextUtils.isEmpty(throwable.message)) {
        return throwable
    }
    return if (RetrofitClient.instance.isNetworkError(throwable) || "EXCEPTION_CODE_ERROR_NETWORK" == throwable.message) {
        Throwable("您的网络异常，请查看或重试", throwable)
    } else {
        throwable
    }
}

/*
 * Callback contract for push requests: a success or an error, then completion.
 */
package com.dornemex.jdy.star.viewmodel

interface PushResponseListener<T> {
    fun onSuccess(result: T?)
    fun onError(exception: Exception)
    fun onComplete()
}

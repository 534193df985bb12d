/*
 * Callback that reports when an operation starts and delivers its typed result.
 */
package com.dornemex.jdy.star.callback

interface ResultCallback<T> {
    fun onStart()
    fun onResult(result: T)
}

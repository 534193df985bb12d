/*
 * Keeps the shared isConnected flag up to date on each CONNECTIVITY_ACTION broadcast, by reading
 * the active network from ConnectivityManager. Other code reads the flag statically.
 */
package com.dornemex.jdy.star.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager

/**
 * 网络变化广播 (CONNECTIVITY_ACTION)，记录当前是否联网
 */
class NetworkChangeReceiver : BroadcastReceiver() {

    companion object {
        /**
         * True until a broadcast reports no active network.
         */
        @JvmStatic
        var isConnected = true
    }

    override fun onReceive(context: Context, intent: Intent) {
        if (ConnectivityManager.CONNECTIVITY_ACTION == intent.action) {
            val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
            isConnected = manager?.activeNetworkInfo?.isConnected == true
        }
    }
}

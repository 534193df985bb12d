/*
 * WebSocket client for push that only logs its lifecycle through PushAlarms.log: open, each text
 * message, errors, and closes with code, reason and remote flag. Connecting and sending are left
 * to WebSocketClient and to subclasses.
 */
package com.dornemex.jdy.star.push

import org.java_websocket.client.WebSocketClient
import org.java_websocket.handshake.ServerHandshake
import java.net.URI

/**
 * 消息: push
 */

open class JWebSocketClient(url: URI?) : WebSocketClient(url) {

    override fun onClose(code: Int, reason: String?, remote: Boolean) {
        PushAlarms.log("JWebSocketClient onClose:" + code.toString() + " + " + reason + " + " + remote)
    }

    override fun onError(ex: Exception?) {
        PushAlarms.log("JWebSocketClient " + "onError:" + ex?.message)

    }

    override fun onMessage(message: String?) {
        PushAlarms.log("JWebSocketClient onMessage:$message")
    }

    override fun onOpen(handshakedata: ServerHandshake?) {
        // 上线状态
        PushAlarms.log("JWebSocketClient onOpen")
    }

}

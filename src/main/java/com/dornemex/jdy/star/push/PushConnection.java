/*
 * Owns the single WebSocket to the push server: it builds a signed URL, creates the client,
 * connects it on one background thread, and turns open, close, error and message callbacks into
 * PushStatus changes and alarm scheduling. tryConnect is the entry point, and it must call connect
 * before startListening because startListening only connects the socket already stored. A close
 * schedules a delayed retry through PushAlarms; an open resets the retry count and starts the ping
 * cycle. Incoming messages of two shapes trigger a product sync.
 */
package com.dornemex.jdy.star.push;

import android.text.TextUtils;

import com.dornemex.jdy.star.db.SyncProductUtils;
import com.dornemex.jdy.star.utils.Md5Hasher;
import com.dornemex.jdy.star.utils.UserSessionStore;
import com.dornemex.jdy.star.utils.config.UrlConfig;

import org.java_websocket.handshake.ServerHandshake;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

public class PushConnection {

    /**
     * One thread runs both the blocking connect and every send, so sends queue behind a connect
     * still in progress.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private JWebSocketClient socket;

    public static PushConnection getInstance() {
        return Holder.instance;
    }

    private static class Holder {
        static final PushConnection instance = new PushConnection();
    }

    /**
     * Blocks a second tryConnect from starting before PushStatus reports connecting. It is cleared
     * by each callback that ends an attempt and by disconnect.
     */
    private AtomicBoolean connecting = new AtomicBoolean(false);

    private PushConnection() {
    }

    /**
     * The timestamp is in seconds, and the sign is the lowercased MD5 of the same query plus a
     * fixed suffix. Returns null if the URL cannot be parsed.
     */
    public URI buildUri() {
        long time = System.currentTimeMillis() / 1000;
        String group = UserSessionStore.getSelectedGroup().getDataCenterId();
        String md16 = Md5Hasher.md5("channel=v7_main_page_" + group + "&from=app&ti=" + time + "&SIGN_SECRET_PLACEHOLDER");
        md16 = md16.toLowerCase();
        URI uri = null;
        String url = null;
        try {
            url = "wss://" + UrlConfig.Companion.getTfHost() + "/sky/long?channel=v7_main_page_" + group + "&from=app&ti=" + time
                    + "&sign=" + md16;
            uri = new URI(url);
            PushAlarms.log("连接地址： " + url);
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
        return uri;
    }

    private void connect() {
        URI uri = buildUri();
        if (uri == null) {
            return;
        }

        // An old client is closed here only when PushStatus reports ready; otherwise the field is
        // simply overwritten.
        if (PushStatus.isReady() && socket != null) {
            disconnect();
        }

        // Creating the client does not open it; connectBlocking in startListening does.
        socket = new JWebSocketClient(uri) {
            @Override
            public void onOpen(ServerHandshake serverHandshake) {
                super.onOpen(serverHandshake);
                connecting.set(false);
                PushStatus.markConnected();
                PushStatus.resetRetryCount();

                // Heartbeats begin only after the handshake succeeds.
                PushAlarms.startPing();
            }

            @Override
            public void onClose(int code, String reason, boolean remote) {
                super.onClose(code, reason, remote);
                connecting.set(false);
                PushStatus.markDisconnected();
                // After a close, reconnection happens only through the delayed alarm, never
                // immediately.
                retryConnect();
            }

            @Override
            public void onMessage(String message) {
                super.onMessage(message);
                handleMessage(message);
            }

            @Override
            public void onError(Exception ex) {
                super.onError(ex);
                connecting.set(false);
                PushStatus.markDisconnected();
                disconnect();
            }
        };
        // Turns on the library's own lost-connection check with a 60-second interval.
        socket.setConnectionLostTimeout(60);

    }

    /**
     * Does nothing when push is disallowed. Otherwise it stops the ping alarm, bumps the count and
     * schedules a reconnect, so the n-th consecutive failure waits getRetryDelay(n) seconds.
     */
    private void retryConnect() {
        PushAlarms.log("PushBaseTask retryConnect : PushStatus.isConnectUnable == " + PushStatus.isUnable());
        if (!PushStatus.isUnable()) {
            PushAlarms.cancelPing();
            PushStatus.incrementRetryCount();
            PushAlarms.startConnectDelay();
        }

    }

    /**
     * An interruption while waiting tears the connection down rather than leaving the status at
     * connecting.
     */
    public void startListening() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (null != socket) {
                    try {
                        socket.connectBlocking();
                    } catch (InterruptedException e) {
                        disconnect();
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * The socket is checked when the task runs, not when it is queued, so the message is silently
     * dropped if the socket has closed or been cleared by then.
     */
    public void sendMessage(String message) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (null != socket) {
                    if (socket.isOpen()) {
                        socket.send(message);
                    }
                }
            }
        });
    }

    /**
     * Three checks stop a duplicate attempt: status connected, status connecting, and the local
     * flag. When push is disallowed, it clears both pending alarms instead.
     */
    public void tryConnect() {
        if (!PushStatus.isUnable()) {
            if (!PushStatus.isConnected() && !PushStatus.isConnecting() && !connecting.get()) {
                connecting.set(true);
                PushStatus.markConnecting();
                connect();
                startListening();
            }
        } else {
            PushAlarms.cancelPing();
            PushAlarms.cancelConnectDelay();
        }
    }

    /**
     * With no socket, it only resets the flag and the status.
     */
    public void disconnect() {
        connecting.set(false);
        PushStatus.markDisconnected();
        if (null != socket) {
            socket.close();
            socket = null;
        }
    }

    /**
     * optInt returns 0 for a missing key, so a message without "err" counts as success. A uid
     * acknowledgement starts a sync and returns, and a type-1 message whose exec.entity is
     * bd_material also starts one. Anything else, including invalid JSON, is ignored.
     */
    public void handleMessage(String message) {
        JSONObject json = null;
        try {
            json = new JSONObject(message);
            int errno = json.optInt("err");
            String action = json.optString("act");
            if (errno == 0 && "ws.uid".equals(action)) {
                PushAlarms.log("连接成功： " + action + " uid: " + json.optString("uid"));
                SyncProductUtils.Companion.getInstance().startSync();
                return;
            }

            if (json.optInt("type") == 1) {
                JSONObject execObj = json.optJSONObject("exec");
                if (execObj != null) {
                    String entity = execObj.optString("entity");
                    if ("bd_material".equals(entity)) {
                        SyncProductUtils.Companion.getInstance().startSync();
                    }
                }

            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Empty messages are ignored. If push is disallowed, the whole logout path runs, cancelling
     * alarms and closing the socket. If not connected, the message is dropped and a reconnect is
     * scheduled instead.
     */
    public void trySendMessage(String message) {
        if (TextUtils.isEmpty(message)) {
            return;
        }
        PushAlarms.log("trySendMsg == " + message);

        if (PushStatus.isUnable()) {
            PushAlarms.log("trySendMsg =不可连接执行断开= ");
            PushAlarms.onLogout();
            return;
        }
        if (PushStatus.isConnected()) {
            sendMessage(message);
        } else {
            retryConnect();
        }

    }
}

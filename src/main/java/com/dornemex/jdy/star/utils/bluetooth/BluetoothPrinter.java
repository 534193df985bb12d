/*
 * Drives one Bluetooth receipt printer at a time over an RFCOMM socket. The socket, streams,
 * worker thread and handler live in static fields, so all callers share them. connect posts a
 * message to a HandlerThread, which opens the socket and reports through ConnectionCallback. print
 * writes a reset command and then the payload to the stored output stream. release tears all of
 * this down and clears the singleton, so the next getInstance builds a fresh thread and handler.
 */
package com.dornemex.jdy.star.utils.bluetooth;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.util.UUID;

public class BluetoothPrinter {
    public static final String TAG = "a";
    private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    /**
     * Static, so the connection outlives any one instance and release can close it without one.
     */
    private static BluetoothSocket socket;

    private static BluetoothPrinter instance = null;
    private String setPinMethodName = "setPin";
    private String createBondMethodName = "createBond";

    private static OutputStream outputStream;
    private static InputStream inputStream;

    /**
     * Set by each connect call, replacing the previous one, and read on the worker thread by
     * doConnect and by message 13.
     */
    private ConnectionCallback callback;

    private static HandlerThread handlerThread;
    private static CommandHandler handler;

    /* 8 位 ESC 命令集  */
    public final byte[][] escCommands = {
            //打印机初始化
            {0x1B, 0x40},
            //选择居中对齐
            {0x1B, 0x61, 1},
            //选择左对齐
            {0x1B, 0x61, 0},
            //选择右对齐
            {0x1B, 0x61, 2},
            //取消压缩模式 标准ASCII字体
            {0x1B, 0x4D, 0},
            //选择压缩模式 压缩ASCII字体
            {0x1B, 0x4D, 1},
            //取消倍高倍宽
            {0x1D, 0x21, 0},
            //选择倍高倍宽
            {0x1D, 0x21, 0x11},
            //取消加粗模式
            {0x1B, 0x45, 0},
            //选择加粗模式
            {0x1B, 0x45, 1},
            //取消倒置打印
            {0x1B, 0x7B, 0},
            //选择倒置打印
            {0x1B, 0x7B, 1},
            //取消黑白反显
            {0x1D, 0x42, 0},
            //选择黑白反显
            {0x1D, 0x42, 1},
            //取消顺时针旋转90°
            {0x1B, 0x56, 0},
            //选择顺时针旋转90°
            {0x1B, 0x56, 1},
            //蜂鸣指令
            {0x1B, 0x69}
    };


    /**
     * Starts a dedicated thread named "bluetooth" and binds the handler to its looper, so queued
     * connection work runs off the caller's thread in arrival order.
     */
    private BluetoothPrinter() {
        String[] commandNames = {"复位打印机", "居中对齐", "标准ASCII字体", "压缩ASCII字体", "字体不放大", "宽高加倍", "取消加粗模式", "选择加粗模式", "取消倒置打印", "选择倒置打印", "取消黑白反显", "选择黑白反显", "取消顺时针旋转90°", "选择顺时针旋转90°"};
        handlerThread = new HandlerThread("bluetooth");
        handlerThread.start();
        handler = new CommandHandler(handlerThread.getLooper());
    }

    class CommandHandler extends Handler {
        public CommandHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message codes: 10 connects to the device in obj with arg1 as the secure flag, 12
            // prints obj, and 13 reports an already open connection to the callback.
            switch (msg.what) {
                case 10:
                    BluetoothDevice device = (BluetoothDevice) msg.obj;
                    boolean secure = msg.arg1 == 1;
                    BluetoothPrinter.getInstance().doConnect(device, secure);
                    break;
                case 12:
                    BluetoothPrinter.getInstance().print(msg.obj);
                    break;
                case 13:
                    if (callback != null)
                        callback.onConnected();
                default:
                    break;
            }
        }
    }

    /**
     * Synchronized so two threads cannot both see null and each start their own handler thread.
     */
    public synchronized static BluetoothPrinter getInstance() {
        if (null == instance) {
            instance = new BluetoothPrinter();
        }
        return instance;
    }

    /**
     * Stops the worker thread, closes the socket and both streams, drops pending messages and
     * clears the singleton. An IOException from any close skips the steps after it.
     */
    public static void release() {
        try {
            if (handlerThread != null) {
                handlerThread.quit();
                handlerThread = null;
            }
            if (socket != null) {
                socket.close();
                socket = null;
            }
            if (outputStream != null) {
                outputStream.close();
                outputStream = null;
            }
            if (inputStream != null) {
                inputStream.close();
                inputStream = null;
            }
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
                handler = null;
            }
            instance = null;
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Calls the device's setPin and createBond through reflection. The PIN step is skipped for an
     * empty or null PIN, and each step catches its own exception, so bonding is still attempted
     * after a failed PIN step.
     */
    public void pairWithPin(BluetoothDevice device, String pin) {
        if (device != null) {
            try {
                if (!TextUtils.isEmpty(pin)) {
                    Method setPinMethod = device.getClass().getDeclaredMethod(setPinMethodName, new Class[]{byte[].class});
                    setPinMethod.invoke(device, new Object[]{pin.getBytes()});
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                Method createBondMethod = device.getClass().getMethod(createBondMethodName, new Class[]{});
                createBondMethod.invoke(device);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @SuppressLint("NewApi")
    public void connect(BluetoothDevice device, ConnectionCallback callback) {
        if (device == null || callback == null) {
            return;
        }

        this.callback = callback;
        this.callback.onConnecting();

        try {
            if (socket != null && socket.isConnected()) {
                Log.i(TAG, "already connected");
                handler.sendMessage(handler.obtainMessage(13));
            } else {
                Message msg = handler.obtainMessage();
                msg.what = 10;
                msg.obj = device;
                msg.arg1 = 1;
                handler.sendMessage(msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
            this.callback.onError();
        }
    }

    @SuppressLint("NewApi")
    private void doConnect(BluetoothDevice device, boolean secure) {
        if (this.callback == null) {
            return;
        }

        if (device == null) {
            this.callback.onError();
            return;
        }

        try {
            Log.i(TAG, "start to connect");
            if (Build.VERSION.SDK_INT >= 10) {
                socket = device.createInsecureRfcommSocketToServiceRecord(SPP_UUID);
            } else {
                socket = device.createRfcommSocketToServiceRecord(SPP_UUID);
            }

            // Fixed 500 ms delay between creating and connecting the socket; it runs on the worker
            // thread, so the caller is not held.
            Thread.sleep(500);

            if (socket == null) {
                Log.i(TAG, "mBluetoothSocket = null");
                this.callback.onError();
                return;
            }

            socket.connect();
            Log.i(TAG, "connected = " + socket.isConnected());
            // Streams are taken only after a successful connect, so print and reset treat a
            // non-null outputStream as connected.
            outputStream = socket.getOutputStream();
            inputStream = socket.getInputStream();

            this.callback.onConnected();
        } catch (IOException e) {
            this.callback.onError();
            e.printStackTrace();
        } catch (Exception e) {
            this.callback.onError();
            e.printStackTrace();
        }
    }

    /**
     * Writes the first escCommands entry and flushes. It does nothing without an output stream,
     * and a write failure is only logged.
     */
    public void reset() {
        if (outputStream != null) {
            try {
                //复位打印机
                outputStream.write(escCommands[0]);
                outputStream.flush();
            } catch (IOException e) {
                e.printStackTrace();
                Log.i(TAG, "reset fail...");
            }
        }
    }

    /**
     * Runs on the calling thread unless posted as message 12. reset() runs before the type check,
     * so even an unsupported object resets the printer. Strings are encoded as GB2312, byte arrays
     * go out unchanged, and any other type is dropped. An IOException while encoding or writing
     * tears the whole printer down through release, so the caller must connect again.
     */
    public void print(Object obj) {
        Log.i(TAG, "start to print...");
        if (obj == null) {
            return;
        }
        try {
            if (outputStream != null) {
                reset();

                byte[] bytes;
                if (obj instanceof String) {
                    bytes = ((String) obj).getBytes("GB2312");
                } else if (obj instanceof byte[]) {
                    bytes = (byte[]) obj;
                } else {
                    return;
                }
                outputStream.write(bytes, 0, bytes.length);
                outputStream.flush();
                Log.i(TAG, "print seccess");
            }
        } catch (IOException e) {
            e.printStackTrace();
            Log.i(TAG, "print fail");
            BluetoothPrinter.release();
        }
    }

    /**
     * connect calls onConnecting on the caller's thread. onConnected and onError come from the
     * worker thread, except the onError raised in connect's own catch.
     */
    public interface ConnectionCallback {
        void onConnecting();

        void onConnected();

        void onError();
    }
}

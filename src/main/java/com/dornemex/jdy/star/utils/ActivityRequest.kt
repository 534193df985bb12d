/*
 * Gathers request codes under several aliases, each read from utils.config.ResultCodes. Aliases
 * that read the same source are equal: CODE_SCAN_BARCODE, scanCode, SCAN_REQUEST_CODE,
 * scanRequestCode and getScanRequest all give resultCode2.
 */
package com.dornemex.jdy.star.utils

import android.content.Context
import android.net.ConnectivityManager
import com.dornemex.jdy.star.AppApplication
import com.dornemex.jdy.star.utils.config.ResultCodes as Codes

/**
 * 页面请求码（startActivityForResult）与调试开关，值取自 utils.config
 */
object ActivityRequest {
    /**
     * CODE_STORAGE, STORAGE_REQUEST_CODE, storagePositionCode and storagePositionRequest all give
     * resultCode1, so a result matches whichever of them was used to launch.
     */
    val CODE_STORAGE = Codes.resultCode1
    val CODE_SCAN_BARCODE = Codes.resultCode2
    val scanCode = Codes.resultCode2
    val CODE_FOR_REMARK = Codes.resultCode3
    val requestCodeRemark = Codes.resultCode3
    val requestCodeSelectEmp = Codes.resultCode4

    object ResultCodes {
        val STORAGE_REQUEST_CODE = Codes.resultCode1
        val SCAN_REQUEST_CODE = Codes.resultCode2
        /**
         * This is resultCode5, while batchCode and batchRequest give resultCode7, so the two are
         * not equal.
         */
        val NEW_BATCH_REQUEST_CODE = Codes.resultCode5
        /**
         * The same value as serialCode and serialRequest (resultCode6).
         */
        val SERIAL_REQUEST_CODE = Codes.resultCode6

        fun storagePositionCode() = Codes.resultCode1
        fun scanRequestCode() = Codes.resultCode2
        fun serialCode() = Codes.resultCode6
        fun batchCode() = Codes.resultCode7
        fun selectProductCode() = Codes.resultCode8
        fun productListCode() = Codes.resultCode9
        fun checkAddCode() = Codes.resultCode10

        object RequestCode {
            fun storagePositionRequest() = Codes.resultCode1
            fun getScanRequest() = Codes.resultCode2
            fun serialRequest() = Codes.resultCode6
            fun batchRequest() = Codes.resultCode7
            fun getAppEditRequest() = Codes.resultCode11
            /**
             * Comes from the nested RequestCode in config rather than from a numbered resultCode
             * field.
             */
            fun getSelectMemberRequest() = Codes.RequestCode.selectMemberRequestCode()
        }
    }

    object DebugConfig {
        @JvmStatic
        fun isEnabled() = com.dornemex.jdy.star.utils.config.DebugConfig.isEnabled

        /**
         * 当前是否联网（CacheInterceptor 据此决定是否只用缓存）
         */
        fun isNetworkAvailable(): Boolean {
            // Uses the application context, so no activity is needed. It queries live on each call
            // rather than reading the flag kept by NetworkChangeReceiver.
            val manager = AppApplication.appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            return manager.activeNetworkInfo?.isConnected == true
        }

        /**
         * 页面可见时打开、离开时关闭调试标记
         */
        fun onDebugChanged(visible: Boolean) {
            com.dornemex.jdy.star.utils.config.DebugConfig.debugFlag = visible
        }
    }
}

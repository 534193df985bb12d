/*
 * Declares fixed integer codes in a companion object, plus a RequestCode object that hands one of
 * them out for member selection.
 */
package com.dornemex.jdy.star.utils.config

class ResultCodes {

    companion object {
        /**
         * Each code is one above the previous, so resultCodeN equals 9999 + N; resultCode12,
         * returned below, is 10011.
         */
        val resultCode1: Int = 10000

        val resultCode2: Int = 10001

        val resultCode3: Int = 10002

        val resultCode4: Int = 10003

        val resultCode5: Int = 10004

        val resultCode6: Int = 10005

        val resultCode7: Int = 10006

        val resultCode8: Int = 10007

        val resultCode9: Int = 10008

        val resultCode10: Int = 10009

        val resultCode11: Int = 10010

        val resultCode12: Int = 10011

        val resultCode13: Int = 10012

        val resultCode14: Int = 10013
    }

    object RequestCode {
        fun selectMemberRequestCode() = resultCode12
    }
}

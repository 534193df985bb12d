/*
 * Timestamp in milliseconds plus separate calendar parts; nothing here keeps the parts consistent
 * with time.
 */
package com.dornemex.jdy.star.model.h5

import java.io.Serializable

class JTimeModel : Serializable {
    var time: Long = 0
    var timezoneOffset: Int = 0
    var year: Int = 0
    var month: Int = 0
    var date: Int = 0
    var day: Int = 0
    var hours: Int = 0
    var minutes: Int = 0
    var seconds: Int = 0
    var nanos: Int = 0
}

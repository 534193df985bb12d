package com.dornemex.jdy.star.model

import java.io.Serializable

/**V7单据打印多数需要传入的参数 */
class JV7PrintParams : Serializable {
    var billType: String? = null //单据类型
    var billId: String? = null // 单据id
    var templateId: String? = null //模板id
    /**
     * 单据纯文本打印参数
     */
    var continuity = false //是否是连打
    var prodType: String? = null //打印机型号
    var printName: String? = null //打印机名称
    var printAddress: String? = null //打印地址
    /**
     * Defaults to 1 rather than 0 when the caller never sets it.
     */
    var printNum = 1
}

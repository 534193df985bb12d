package com.dornemex.jdy.star.utils.config

/**
 * 注册渠道
 */
object JRegisterConstant {
    /**
     * channelCode sent with registerForJdy.do
     */
    const val registerCode = "jdy_star_android"
}

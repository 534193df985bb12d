package com.dornemex.jdy.star.net

import com.dornemex.jdy.star.net.client.ApiClient

/**
 * ApiServiceHolder 即 ApiClient（见其 companion 的各接口）
 */
typealias ApiServiceHolder = ApiClient

package com.dornemex.jdy.star.model.login

//
// 登录用户的信息
//
class KLoginInfoEntity {
    // 登录名
    var loginName: String? = null
    // 登录密码
    var loginPassword: String? = null
}

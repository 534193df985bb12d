/*
 * Adds tenant, group, account, route, bearer-token and JSON content-type headers to every request
 * from the selected group in UserSessionStore. A group or session must therefore be chosen before
 * any call goes through this interceptor.
 */
package com.dornemex.jdy.star.net

import com.dornemex.jdy.star.utils.UserSessionStore
import okhttp3.Interceptor
import okhttp3.Response

/**
 * @Describ: 动态header  tenantId groupName dataCenterId
 */
class HeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val builder = originalRequest.newBuilder()
        builder.header("tenantid", UserSessionStore.getServiceId())
        // The !! makes a missing group name or data center ID throw before the request is sent;
        // the group name fills both groupname and tenantalias.
        builder.header("groupname", UserSessionStore.getSelectedGroup().groupName!!)
        builder.header("tenantalias",UserSessionStore.getSelectedGroup().groupName!!)
        builder.header("accountid",UserSessionStore.getSelectedGroup().dataCenterId!!)
        builder.header("routekey", "scm")
        // Whatever getFdbV7Token returns is placed after "bearer " unchecked.
        builder.header("authorization", "bearer " + UserSessionStore.getFdbV7Token())
        builder.header("Content-Type", "application/json;charset=utf-8")

        return chain.proceed(builder.build())
    }
}

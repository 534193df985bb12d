package com.dornemex.jdy.star.net

import com.dornemex.jdy.star.utils.UserSessionStore
import e.a0
import e.i0

/**
 * @Describ: 动态header  tenantId groupName dataCenterId
 */
class HeaderInterceptor : a0 {
    /**
     * Needs a selected group with groupName and dataCenterId set, or this throws. The groupname
     * and tenantalias headers carry the same value.
     */
    override fun a(chain: a0.a): i0 {
        val originalRequest = chain.request()
        val builder = originalRequest.f()
        builder.a("tenantid", UserSessionStore.serviceId)
        builder.a("groupname", UserSessionStore.selectedGroup.groupName!!)
        builder.a("tenantalias",UserSessionStore.selectedGroup.groupName!!)
        builder.a("accountid",UserSessionStore.selectedGroup.dataCenterId!!)
        builder.a("routekey", "scm")
        builder.a("authorization", "bearer " + UserSessionStore.fdbV7Token)
        builder.a("Content-Type", "application/json;charset=utf-8")

        return chain.a(builder.a())
    }
}

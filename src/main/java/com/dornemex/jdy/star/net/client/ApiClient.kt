/*
 * Static shortcuts that hand out services from the RetrofitClient singleton. The three
 * account-service accessors each return a new intercepted service, and the inventory, bill-check
 * and home accessors go through createService. Every call builds a fresh client, so nothing here
 * is cached between calls.
 */
package com.dornemex.jdy.star.net.client

import com.dornemex.jdy.star.net.AccountApi as ApiService
import com.dornemex.jdy.star.net.CheckBillApi
import com.dornemex.jdy.star.net.HomeApi
import com.dornemex.jdy.star.net.InventoryApi

/**
 * API客户端工厂类
 * 
 * 提供各种API服务的创建
 * 
 */
class ApiClient {

    companion object {

        /**
         * 获取带拦截器的ApiService实例
         *
         * @return ApiService实例
         */
        fun getApiService(): ApiService {
            return RetrofitClient.instance.createInterceptedApiService()
        }

        fun accountApi(): ApiService = getApiService()

        /**
         * A computed property: each read calls getApiService again, so two reads give two separate
         * services.
         */
        val accountApi: ApiService
            get() = getApiService()

        /**
         * 获取InventoryApi服务实例
         *
         * @return InventoryApi实例
         */
        fun getInventoryApi(): InventoryApi {
            return RetrofitClient.instance.createService(InventoryApi::class.java)
        }

        /**
         * 获取CheckBillApi服务实例
         *
         * @return CheckBillApi实例
         */
        fun checkBillApi(): CheckBillApi {
            return RetrofitClient.instance.createService(CheckBillApi::class.java)
        }

        /**
         * 获取HomeApi服务实例
         *
         * @return HomeApi实例
         */
        fun homeApi(): HomeApi {
            return RetrofitClient.instance.createService(HomeApi::class.java)
        }
    }
}

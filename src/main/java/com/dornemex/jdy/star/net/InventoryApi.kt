/*
 * Retrofit suspend endpoints for inventory base data: material groups, brands, labels and
 * materials, stores, serials, employees, batch stock and ID lookups. Each call takes a
 * caller-built JSON RequestBody. Paged lists arrive in TradeListBaseResponse inside
 * TradeBaseResponse; the store detail and ID lookup instead return a single entity or a plain
 * list. No caching or urlname headers are set, so all go to the base URL without offline fallback.
 */
package com.dornemex.jdy.star.net

import com.dornemex.jdy.star.db.model.product.Product
import com.dornemex.jdy.star.model.base.TradeBaseResponse
import com.dornemex.jdy.star.model.base.TradeListBaseResponse
import com.dornemex.jdy.star.model.common.BatchEntity
import com.dornemex.jdy.star.model.common.EmpEntity
import com.dornemex.jdy.star.model.common.InvBrandEntity
import com.dornemex.jdy.star.model.common.InvLabelEntity
import com.dornemex.jdy.star.model.common.InvTypeEntity
import com.dornemex.jdy.star.model.common.LocationEntity
import com.dornemex.jdy.star.model.common.SerialEntity
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

interface InventoryApi {

    /**
     * Groups, brands and labels follow the same paged pattern with their own entity types.
     */
    @POST("/ierp/kapi/app/basedata/material_group_list_v2?")
    suspend fun queryMaterialGroups(@Body requestBody: RequestBody)
            : TradeBaseResponse<TradeListBaseResponse<InvTypeEntity>>

    @POST("/ierp/kapi/app/basedata/material_brand_list_v2?")
    suspend fun queryMaterialBrands(@Body requestBody: RequestBody)
            : TradeBaseResponse<TradeListBaseResponse<InvBrandEntity>>

    @POST("/ierp/kapi/app/basedata/material_label_list_v2?")
    suspend fun queryMaterialLabels(@Body requestBody: RequestBody)
            : TradeBaseResponse<TradeListBaseResponse<InvLabelEntity>>

    /**
     * Materials are deserialized straight into the database Product model rather than a separate
     * network entity.
     */
    @POST("/ierp/kapi/app/basedata/material_list_v2?")
    suspend fun queryMaterials(@Body requestBody: RequestBody)
            : TradeBaseResponse<TradeListBaseResponse<Product>>

    @POST("/ierp/kapi/app/basedata/store_list_v2?")
    suspend fun queryStores(@Body requestBody: RequestBody)
            : TradeBaseResponse<TradeListBaseResponse<LocationEntity>>

    /**
     * Returns one LocationEntity, not a page, so the body should identify a single store.
     */
    @POST("/ierp/kapi/app/basedata/store_detail_v2?")
    suspend fun queryStoreDetail(@Body requestBody: RequestBody)
            : TradeBaseResponse<LocationEntity>


    /**
     * Serial numbers come from the inventory path, not basedata.
     */
    @POST("/ierp/kapi/app/inv/inv_serial_baselist?")
    suspend fun querySerials(@Body requestBody: RequestBody)
            : TradeBaseResponse<TradeListBaseResponse<SerialEntity>>

    /**
     * Response data is a bare list of ID strings.
     */
    @POST("/ierp/kapi/app/basedata/bd_id_list?")
    suspend fun queryBdIds(@Body requestBody: RequestBody): TradeBaseResponse<List<String>>

    @POST("/ierp/kapi/app/basedata/emp_list_v2?")
    suspend fun queryEmployees(@Body requestBody: RequestBody)
            : TradeBaseResponse<TradeListBaseResponse<EmpEntity>>


    /**
     * Batch stock records are paged like the base-data lists.
     */
    @POST("/ierp/kapi/app/inv/batch_kfperiod_inv_list?")
    suspend fun queryBatchInventory(@Body requestBody: RequestBody)
            : TradeBaseResponse<TradeListBaseResponse<BatchEntity>>
}

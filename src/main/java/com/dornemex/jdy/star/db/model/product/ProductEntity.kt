/*
 * Holds one product's attributes as mutable properties with defaults, so an instance can be
 * created empty and filled in field by field. The class is open, so subclasses can add their own
 * fields. The nested batch, location, storage position and serial objects are held by reference
 * and start as null until they are assigned.
 */
package com.dornemex.jdy.star.db.model.product

import com.dornemex.jdy.star.model.common.BatchEntity
import com.dornemex.jdy.star.model.common.LocationEntity
import com.dornemex.jdy.star.model.common.SerialEntity
import com.dornemex.jdy.star.model.common.StoragePositionEntity

/**
 * 商品实体
 */
open class ProductEntity {
    var alarmday: String? = null
    var barcode: String? = null
    /**
     * The unit, brand and parent references are each flattened into a triple of _id, _name and
     * _number strings instead of nested objects.
     */
    var baseunitid_id: String? = null
    var baseunitid_name: String? = null
    var baseunitid_number: String? = null

    //批号
    var batch: BatchEntity? = null

    //所在货位
    var location: LocationEntity? = null

    var storagePosition: StoragePositionEntity? = null

    var brandid_id: String? = null
    var brandid_name: String? = null
    var brandid_number: String? = null
    var checkQty: String? = null
    var checktype: String? = null
    var enable: String? = null

    //商品id
    var id: String = ""

    var helpcode: String? = null

    //批号管理
    var isbatch: Boolean = false
    /**
     * Each is* flag defaults to false, so a flag that is never set reads as off rather than null.
     */
    var isserial: Boolean = false
    var isasstattr: Boolean = false
    var isautosplit: Boolean = false
    var iskfperiod: Boolean = false
    var isweight: Boolean = false
    var ismulti_unit: Boolean = false
    var isshowauxbarcode: Boolean = false

    //保质期
    var kfperiod: String? = null

    //保质期单位
    var kfperiodtype: String? = null
    var model: String? = null
    var name: String? = null
    var number: String? = null
    var originalurl: String? = null
    var parent_id: String? = null
    var parent_name: String? = null
    var parent_number: String? = null
    var producingpace: String? = null
    var qty: String? = null
    var remark: String? = null
    var url: String? = null

    /**
     * Unlike most text fields here, serialNumber and id default to an empty string, so readers
     * never get null from them.
     */
    var serialNumber: String = ""
    var skuId: String? = null
    var serial: SerialEntity? = null
}

package com.dornemex.jdy.star.model.common

/**
 * 商品类型树层级bean
 */
data class InvTypeEntity(
        var parent_name: String? = null,
        var number: String? = null,
        var parent_number: String? = null,
        var level: Int? = null,
        var parent_id: String? = null,
        var longnumber: String? = null,
        var name: String? = null,
        var id: String? = null,
        var fullname: String? = null,
        var isleaf: Boolean = false,
        var childTypes: MutableList<InvTypeEntity>? = null,
        var isExpand: Boolean = false,
        var isSelect: Boolean = false
)

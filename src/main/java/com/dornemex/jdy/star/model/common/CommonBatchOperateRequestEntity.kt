/*
 * A request that names an entity number, the target ids and the operation type.
 */
package com.dornemex.jdy.star.model.common

class CommonBatchOperateRequestEntity {
    var entity_number = ""
    var ids: List<String>? = null
    var operate_type = ""
}

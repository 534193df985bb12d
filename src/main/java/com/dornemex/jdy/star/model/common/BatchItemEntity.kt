/*
 * A serializable id, number and name reference that BatchEntity uses for its material, stock and
 * related fields.
 */
package com.dornemex.jdy.star.model.common

import java.io.Serializable

class BatchItemEntity : Serializable {

    var id = ""
    var number = ""
    var name = ""

}

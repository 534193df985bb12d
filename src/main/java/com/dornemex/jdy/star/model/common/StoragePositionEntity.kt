/*
 * Holds a storage position: id, number, name, parent, group and two quantity strings, all starting
 * empty.
 */
package com.dornemex.jdy.star.model.common

import java.io.Serializable

class StoragePositionEntity : Serializable {

    var id: String = ""
    var number: String = ""
    var name: String = ""
    var parentId: String = ""
    var groupid: String = ""   //分组  完全名称
    var qty: String = ""  //物料实际库存
    var validqty: String = "" //物料有效库存量

}

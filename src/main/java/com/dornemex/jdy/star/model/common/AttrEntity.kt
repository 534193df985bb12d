/*
 * A node in an attribute tree that carries quantities and a checked flag; child nodes hang off
 * itemList.
 */
package com.dornemex.jdy.star.model.common

import java.math.BigDecimal

class AttrEntity{

    var id:String?=null
    var number:String?=null
    var name:String?=null
    /**
     * Both quantities start at BigDecimal.ZERO rather than null, so they can be added to at once.
     */
    var checkQty = BigDecimal.ZERO
    var qty = BigDecimal.ZERO
    var itemList:ArrayList<AttrEntity>?=null
    var noexist:Boolean=false
    var isChecked=false

}

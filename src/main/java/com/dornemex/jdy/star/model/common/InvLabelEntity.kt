/*
 * A label record with parent fields and a mutable selection flag, ordered so that selected labels
 * sort first.
 */
package com.dornemex.jdy.star.model.common

class InvLabelEntity :Comparable<InvLabelEntity>{
    var name: String? = null
    var id: String? = null
    var parent_id:String?=null
    var number: String? = null
    var parent_name: String? = null
    var parent_number: String? = null

    var isSelected:Boolean = false

    /**
     * Selected labels sort before unselected ones. Ties sort by id in descending order, so "b"
     * comes before "a". If either id is null, the result is -1 and this label sorts first.
     */
    override fun compareTo(other: InvLabelEntity): Int {
        var result = other.isSelected.compareTo(isSelected)
        if(result == 0){
            if(this.id != null && other.id != null){
                result = other.id!!.compareTo(this.id!!)
            }else{
                result = -1
            }
        }
        return result
    }
}

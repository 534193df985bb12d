/*
 * Parent node holding RightObjectChildModel children that share its payload type T.
 */
package com.dornemex.jdy.star.model.right

class RightObjectParentModel<T> {
    var id: String? = null
    var text: String? = null
    var children: List<RightObjectChildModel<T>>? = null
    var parentid: String? = null
}

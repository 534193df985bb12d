/*
 * Child node under a RightObjectParentModel, with a generic data payload of type T.
 */
package com.dornemex.jdy.star.model.right

class RightObjectChildModel<T> {
    var text: String? = null
    var parentid: String? = null
    var id: String? = null
    var data: T? = null
}

/*
 * Holds qty and checkQty as nullable strings, both starting empty rather than null.
 */
package com.dornemex.jdy.star.model.check

class QtyEntity {
     var checkQty: String? = ""
     var qty: String? = ""
}

/*
 * Board query with a type, date strings defaulting to empty, and mutable department and employee
 * id lists that start empty.
 */
package com.dornemex.jdy.star.model.home

class HomeBoardReq {
    var type: Int = 0
    var startdate: String = ""
    var enddate: String = ""
    var deptids = ArrayList<String>()
    var empids = ArrayList<String>()
}

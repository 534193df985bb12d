/*
 * Holds the parameters of a paged serial-number query. Filters start as empty strings, and paging
 * starts at page 1 with 100 per page.
 */
package com.dornemex.jdy.star.model.common

class SerialReqEntity {

    var serialnum = ""
    var materailid: String = ""  //物料id
    var stockid: String = ""   //仓库id
    var spid: String = ""      //仓位id
    var page = 1
    var pagesize = 100
    var auxpropid: String = "" //辅助属性id
    var kftype: String = ""
    var kfdate: String = ""
    var batchno: String = ""  //批号
    var kfperiod: String = "" //周期

}

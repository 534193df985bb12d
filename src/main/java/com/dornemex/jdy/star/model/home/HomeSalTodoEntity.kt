/*
 * Holds sales-side pending and reminder counts for the home screen, each stored as a string that
 * starts empty instead of null.
 */
package com.dornemex.jdy.star.model.home

class HomeSalTodoEntity {
    var unOutSaleOrder = ""                 //待出库提醒
    var unAuditSaleOutbound = ""            //待审核销售出库
    var unAuditSaleOrder = ""               //待审核销售订单
    var unPaid = ""                         //待收款提醒
    var unAuditSaleInbound = ""
    var uncontactnum = ""              //待联系提醒
    var unvisitnum = ""                         //待回访提醒
}

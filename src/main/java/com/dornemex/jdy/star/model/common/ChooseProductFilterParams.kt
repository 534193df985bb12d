package com.dornemex.jdy.star.model.common

class ChooseProductFilterParams {
    var typeIds: List<String>? = null
    var brandId: String? = null
    var labelIds: List<String>? = null
    /**
     * 排序方式
     * 0 按创建时间降序
     * 1 按修改时间降序
     * 2 产品编码升序
     */
    var orderby = 1

    var search: String? = null


    /**
     * 展示模式（0 我的，1 全部，3 更改时间）
     */
    var showType = 1

    /**
     * 停用字段（1 启用，0 停用）
     */
    var enable = "1"

    /**
     * 检查单id
     */
    var checkBillId:String? = null
}

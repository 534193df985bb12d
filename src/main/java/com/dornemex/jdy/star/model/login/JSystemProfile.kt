package com.dornemex.jdy.star.model.login

/**
 * 系统参数
 */
class JSystemProfile {

    /**
     * Default 0 is none of the rules 1–3 listed below.
     */
    var priceStrategy: Int = 0//计算规则（1-不舍入，2-可取整，3-四舍五入）

    var ali1688Check: Int = 0

    /**
     * Default -1 is outside the listed 0–2 range, so a value never set is not read as 0 (no
     * check).
     */
    var purLimitType: Int = -1//采购超订量检查：0 不检查；1 一次性检验；2 递增累计检验.
    /**
     * Kept as a string; null until set.
     */
    var purLimitPrice: String? = null//采购检查超订量
    var saleLimitType: Int = -1//销售超订量检查：0 不检查；1 一次性检验；2 递增累计检验.
    var saleLimitPrice: String? = null//销售检查超订量

    var isAdmin: Boolean = false //租户管理员

    var isStart: Boolean = false //是否开启序列号

    var isWarranty: Int = 0 // 序列号保修期

    var isEarliestWar: Int = 0 // 出入库序列号保修期起算时间

    var serviceType: Int = 0

    var isAlowAlterBill: Int = 0 // 允许编辑审核单据 1：允许 0：不允许

    var controlDate: String? = null //商品按批号序列维度，限制出库日期同等于允许出库最晚日期

    var checkOutDate: String? = null //商品按批号序列维度，限制出库日期同等于允许出库最晚日期

    var requiredCheckStore: Int = 0// 检查库存：0不检查；1检查仓内库存；2检查批次库存；3检查序列号库存

    var billRequireCheck: Int = 0// 是否开启严格管控库存按单据，0 不开启，1开启

    var skuRequired: Int = 0   //调拨单对应仓库和对应单据是否校验辅助属性

    var taxRequiredCheck: Int = 0 //不开启按辅助属性管控价税

    var taxRequiredInput: String? = null //不开启按辅助属性管控价税$ 的值

    var isSerNum: Int = 0

    var invPriceIsTax: Int = 0   //生产入库单据价格是否含税

    /**
     * Default 0 until a value is set.
     */
    var QtyPrecision: Int = 0   //数量精度

    var PricePrecision: Int = 0    //单价精度

    var AmountPrecision: Int = 0 //金额精度

    var autoFillSettAmount: Int = 0 //实催零售单填写收款金额，自动带出应收金额 0 不开启  1开启
}

/*
 * Turns scanned products, batches, serial numbers and multi-unit counts into check-task material
 * entries, and reads those entries back for display and checks. buildLocalId and buildEntryLocalId
 * both write the same eight-part underscore key, and hasBatchInfo and hasBatchNo split that key
 * again, so all of them rely on the same field order and count. applyProductData is the main write
 * path: it applies aux attributes, then goes through either applyBatch or applySerials, and both
 * of these end in applyQuantities. Along the way these calls change the Product as well as the
 * entry, because they set checkQty and qty, which applyQuantities reads later. formatQty goes the
 * other way and renders a stored entry's quantity across the product's units.
 */
package com.dornemex.jdy.star.utils

import android.text.TextUtils
import com.dornemex.jdy.star.db.model.checkbill.CheckTaskMaterialEntity
import com.dornemex.jdy.star.db.model.checkbill.MaterialEntry
import com.dornemex.jdy.star.db.model.product.Product
import com.dornemex.jdy.star.db.model.product.ProductAuxEntity
import com.dornemex.jdy.star.db.model.product.ProductBarcodeEntity
import com.dornemex.jdy.star.db.model.product.ProductEntity
import com.dornemex.jdy.star.db.model.product.ProductUnitEntity
import com.dornemex.jdy.star.model.common.BatchEntity
import com.dornemex.jdy.star.model.common.MultiUnitCalEntity
import com.dornemex.jdy.star.model.common.Picture
import com.dornemex.jdy.star.model.common.SerialEntity
import com.dornemex.jdy.star.model.common.StoragePositionEntity
import java.math.BigDecimal

/**
 * 盘点任务物料的转换、校验工具
 */
class CheckTaskUtils {

    /**
     * Holds no state; every helper reads only its arguments and writes only to the objects passed
     * in.
     */
    companion object {

        /** 本地ID格式：local_商品_仓位_辅助属性_批次号_生产日期_保质期_有效期 */
        fun buildLocalId(
            product: Product,
            storageEntity: StoragePositionEntity?,
            batch: BatchEntity?,
            skuId: String?
        ): String {
            // Example: product "P1", no storage, no sku, batch number "B1", empty dates and
            // kfperiod "0" give "local_P1___B1___". Every separator is always written, so the key
            // splits into eight parts.
            val localId = StringBuilder()
            localId.append("local_")

            if (!TextUtils.isEmpty(product.id)) {
                localId.append(product.id)
            }
            localId.append("_")

            if (storageEntity != null) {
                if (!TextUtils.isEmpty(storageEntity.id)) {
                    localId.append(storageEntity.id)
                }
            }
            localId.append("_")

            if (!TextUtils.isEmpty(skuId)) {
                localId.append(skuId)
            }
            localId.append("_")

            if (batch != null) {
                if (!TextUtils.isEmpty(batch.batchno)) {
                    localId.append(batch.batchno)
                }
            }
            localId.append("_")
            if (batch != null) {
                if (!TextUtils.isEmpty(batch.kfdate)) {
                    localId.append(batch.kfdate)
                }
            }
            localId.append("_")
            if (batch != null) {
                // A period of "0" is written as empty, so a batch whose period is "0" and one
                // whose period is unset give the same key. toBatchEntity maps a null period to "0"
                // for the same reason.
                if (!TextUtils.isEmpty(batch.kfperiod) && "0" != batch.kfperiod) {
                    localId.append(batch.kfperiod)
                }
            }
            localId.append("_")
            if (batch != null) {
                if (!TextUtils.isEmpty(batch.validdate)) {
                    localId.append(batch.validdate)
                }
            }
            return localId.toString()
        }

        /**
         * Rebuilds the key from a stored entry so it can match a key from buildLocalId. Here
         * spid_id takes the storage slot and auxpropid_id the sku slot, and these are the fields
         * applyQuantities and applyAux fill from the storage position and the sku's aux entity.
         */
        fun buildEntryLocalId(entry: CheckTaskMaterialEntity): String {
            val localId = StringBuilder()
            localId.append("local_")

            if (!TextUtils.isEmpty(entry.materialid_id)) {
                localId.append(entry.materialid_id)
            }
            localId.append("_")

            if (!TextUtils.isEmpty(entry.spid_id)) {
                localId.append(entry.spid_id)
            }
            localId.append("_")

            if (!TextUtils.isEmpty(entry.auxpropid_id)) {
                localId.append(entry.auxpropid_id)
            }
            localId.append("_")

            if (!TextUtils.isEmpty(entry.batchno)) {
                localId.append(entry.batchno)
            }
            localId.append("_")
            if (!TextUtils.isEmpty(entry.kfdate)) {
                localId.append(entry.kfdate)
            }
            localId.append("_")
            if (!TextUtils.isEmpty(entry.kfperiod) && "0" != entry.kfperiod) {
                localId.append(entry.kfperiod)
            }
            localId.append("_")
            if (!TextUtils.isEmpty(entry.validdate)) {
                localId.append(entry.validdate)
            }
            return localId.toString()
        }

        /**
         * Throws if barcodeentity is null. It returns the first exact match, and a null barcode
         * matches an entry whose barcode_barcode is null.
         */
        fun findBarcodeEntity(product: Product, barcode: String?): ProductBarcodeEntity? {
            for (barcodeEntity in product.barcodeentity!!) {
                if (barcodeEntity.barcode_barcode == barcode) {
                    return barcodeEntity
                }
            }
            return null
        }

        fun findUnitByBarcode(product: Product, barcode: String?): ProductUnitEntity {
            val barcodeEntity = findBarcodeEntity(product, barcode)
            // An unknown barcode leaves unitId empty, which sends the loop down the default-unit
            // branch.
            val unitId = if (barcodeEntity != null) barcodeEntity.barcode_unitid_id!! else ""
            for (unit in product.units!!) {
                if (TextUtils.isEmpty(unitId)) {
                    // Takes the first unit flagged default and throws if isdefault is null.
                    // getDefaultUnit keeps the last default and tolerates null instead.
                    if (unit.isdefault!!) {
                        return unit
                    }
                } else if (unit.unitid_id == unitId) {
                    return unit
                }
            }
            // Reached when the barcode's unit id is not among the units, or when no unit is
            // default. The caller then gets an empty unit rather than null.
            return ProductUnitEntity()
        }

        fun findAuxById(auxList: List<ProductAuxEntity>?, skuId: String?): ProductAuxEntity {
            // Throws on a null list. When nothing matches it returns an empty aux entity, and
            // applyAux then copies that entity's default values into the entry.
            for (aux in auxList!!) {
                if (aux.id == skuId) {
                    return aux
                }
            }
            return ProductAuxEntity()
        }

        fun getAuxName(product: Product, skuId: String?): String {
            // Returns "" both when no sku matches and when the matching combination name is null.
            for (auxEntity in product.auxentity!!) {
                if (auxEntity.id == skuId) {
                    return auxEntity.auxcombinationname ?: ""
                }
            }
            return ""
        }

        /**
         * Unlike findUnitByBarcode, this returns null on a miss, so convertUnit can keep the
         * caller's coefficient and quantity without a unit identity.
         */
        fun findUnitById(
            unitList: List<ProductUnitEntity>,
            unitId: String?
        ): ProductUnitEntity? {
            for (unit in unitList) {
                if (unitId == unit.unitid_id) {
                    return unit
                }
            }
            return null
        }

        fun hasFloatUnit(units: List<ProductUnitEntity>): Boolean {
            for (unit in units) {
                // A unit whose isfloat is null throws here.
                if (unit.isfloat!!) {
                    return true
                }
            }
            return false
        }

        fun needsCountInput(product: Product, hasBatchInfo: Boolean, hasSnInfo: Boolean): Boolean {
            // A product with isasstattr set never asks for a count, whatever batch or serial data
            // it has.
            if (product.isasstattr) return false
            if ((product.isbatch || product.iskfperiod) && hasBatchInfo) return false
            if (product.isserial && hasSnInfo) return false
            return true
        }

        /**
         * Same rules as needsCountInput, except that it has no isasstattr check.
         */
        fun needsEntityCountInput(entity: ProductEntity, hasBatchInfo: Boolean, hasSnInfo: Boolean): Boolean {
            if ((entity.isbatch || entity.iskfperiod) && hasBatchInfo) return false
            if (entity.isserial && hasSnInfo) return false
            return true
        }

        fun hasBatchInfo(checkTaskMaterialEntity: CheckTaskMaterialEntity): Boolean {
            val localId = checkTaskMaterialEntity.local_id
            val splitList = localId.split("_")
            // Any key field containing "_" gives more than eight parts, and the entry is then
            // treated as having no batch info.
            if (splitList.size == 8) {
                val batchNo = splitList[4]
                val kfDate = splitList[5]
                val kfPeriod = splitList[6]
                val validDate = splitList[7]
                // Because && binds tighter than ||, this is true when the batch number is set, or
                // when all three of production date, period and expiry are set. A period of "0"
                // was written as empty, so it counts as missing.
                return !TextUtils.isEmpty(batchNo) ||
                    !TextUtils.isEmpty(kfDate) && !TextUtils.isEmpty(kfPeriod) && !TextUtils.isEmpty(validDate)
            }
            return false
        }

        fun hasSnList(checkTaskMaterialEntity: CheckTaskMaterialEntity): Boolean =
            !TextUtils.isEmpty(checkTaskMaterialEntity.sn_list)

        fun hasBatchNo(checkTaskMaterialEntity: CheckTaskMaterialEntity): Boolean {
            val localId = checkTaskMaterialEntity.local_id
            // Returns false unless the key has exactly eight parts.
            val splitList = localId.split("_")
            return splitList.size == 8 && !TextUtils.isEmpty(splitList[3])
        }

        fun formatQty(data: MaterialEntry, useInvQty: Boolean): String {
            // Returns "" for an entry without a product, a product that is not multi-unit, or one
            // with no unit list.
            val product = data.product ?: return ""
            // useInvQty picks the book (inventory) base quantity instead of the counted base
            // quantity.
            val count = if (useInvQty) data.inv_baseqty else data.baseqty
            if (product.ismulti_unit && product.units != null) {
                // Float units use the stored aux and base texts as they are. Integer units are
                // split greedily from the base quantity.
                if (data.isFloat) {
                    val qtyText = buildQtyText(data, useInvQty)
                    if (!TextUtils.isEmpty(qtyText)) {
                        return "（$qtyText）"
                    }
                } else {
                    //整数单位拆分数量
                    val decimal: BigDecimal = DecimalUtils.parseBigDecimal(count)
                    // splitByUnits writes storageQty on each of the product's units as a side
                    // effect.
                    val qtyContent: String = splitByUnits(decimal, product.units!!)
                    if (!TextUtils.isEmpty(qtyContent)) {
                        return "（$qtyContent）"
                    }
                }
            }
            return ""
        }

        //浮点多单位构造数量字符串
        private fun buildQtyText(entry: MaterialEntry, useInvQty: Boolean): String {
            // In the inventory branch, any part whose quantity is blank or zero is left out. The
            // counted branch joins all four values without checks.
            return if (useInvQty)
                (if (StringUtils.isBlankOrZero(entry.aux_invqty)) "" else entry.aux_invqty + entry.auxunitid_name) +
                        if (StringUtils.isBlankOrZero(entry.inv_baseqty)) "" else entry.inv_baseqty + entry.unit_name
            else
                entry.auxqty + entry.auxunitid_name + entry.baseqty + entry.unit_name
        }

        /**
         * 根据基本单位拆分成多单位数量(整数单位 )
         *
         * @param totalNumber 总数量
         * @param units       数量拆分基本单位
         */
        private fun splitByUnits(totalNumber: BigDecimal, units: List<ProductUnitEntity>): String {
            // Negative totals are clamped to zero, which gives every unit "0" and an empty string.
            // Each coefficient must parse as a non-zero BigDecimal, since a zero divisor makes
            // remainder throw.
            val zero: BigDecimal = BigDecimal.ZERO
            var remainingQuantity: BigDecimal =
                if (DecimalUtils.signum(totalNumber) < 0) zero else totalNumber
            // Greedy split in list order. Example: total 25 with coefficients 12 then 1 gives 2 of
            // the first unit with remainder 1, then 1 of the second. Units are only split sensibly
            // when they are listed from largest coefficient to smallest.
            for (i in units.indices) {
                if (DecimalUtils.compareNullSafe(
                        remainingQuantity,
                        java.math.BigDecimal(units[i].coefficient)
                    ) >= 0
                ) {
                    //数量足够时取整数倍，余数留给后续单位
                    val fractionalPart: BigDecimal =
                        remainingQuantity.remainder(java.math.BigDecimal(units[i].coefficient))

                    //设置第i个单位的数量
                    units[i].storageQty =
                        remainingQuantity.subtract(fractionalPart).divide(java.math.BigDecimal(units[i].coefficient))
                            .toPlainString()
                    //计算剩余数量
                    remainingQuantity = fractionalPart
                } else {
                    // A unit bigger than the remainder gets the literal "0", which the output loop
                    // below skips. A unit filled in the branch above always has a quotient of at
                    // least one.
                    units[i].storageQty = "0"
                }
            }

            // Appends quantity and then unit name with no separator. Example: "2" plus the first
            // unit's name, then "1" plus the second's.
            val buffer = StringBuffer()
            for (unit in units) {
                if ("0" != unit.storageQty) {
                    buffer.append(unit.storageQty).append(unit.unitid_name)
                }
            }
            return buffer.toString()
        }

        /**
         * Null fields become "", except kfperiod, which becomes "0" to match the key rule. qty
         * takes the book base quantity and checkQty takes the counted base quantity.
         */
        fun toBatchEntity(entity: CheckTaskMaterialEntity, hasSnForCheckUi: Boolean): BatchEntity {
            val batch = BatchEntity()
            batch.validdate = if (entity.validdate == null) "" else entity.validdate!!
            batch.kfdate = if (entity.kfdate == null) "" else entity.kfdate!!
            batch.kfperiod = if (entity.kfperiod == null) "0" else entity.kfperiod!!
            batch.kftype = if (entity.kftype == null) "" else entity.kftype!!
            batch.batchno = if (entity.batchno == null) "" else entity.batchno!!
            batch.qty = if (entity.inv_baseqty == null) "" else entity.inv_baseqty!!
            batch.checkQty = if (entity.baseqty == null) "" else entity.baseqty!!
            // Serial lists are parsed only for screens that show serial numbers. Otherwise both
            // lists stay at BatchEntity's defaults.
            if (hasSnForCheckUi) {
                if (!TextUtils.isEmpty(entity.sn_list)) {
                    batch.checkSerialList = parseSerialList(entity.sn_list!!)
                }
                if (!TextUtils.isEmpty(entity.inv_sn_list)) {
                    batch.invSerialList = parseSerialList(entity.inv_sn_list!!)
                }
            }
            return batch
        }

        /**
         * Reverses the "serial:remark;serial:remark" text that applySerials writes. An item
         * without ":" gets only a serial, and any text after a second ":" is dropped.
         */
        fun parseSerialList(snList: String): ArrayList<SerialEntity> {
            val serialEntityList = ArrayList<SerialEntity>()
            if (!TextUtils.isEmpty(snList)) {
                // Kotlin's split keeps empty pieces, so a trailing ";" yields an extra entity with
                // an empty serial.
                val samples = snList.split(";")
                for (item in samples) {
                    val str = item.split(":")
                    val entity = SerialEntity()
                    entity.serialnum = str[0]
                    if (str.size > 1) {
                        entity.remark = str[1]
                    }
                    serialEntityList.add(entity)
                }
            }
            return serialEntityList
        }

        /**
         * Wraps the single picture in a list, or returns null when it is empty.
         */
        fun getEntryPictures(entry: MaterialEntry): ArrayList<String>? {
            if (!TextUtils.isEmpty(entry.picture)) {
                val strings = ArrayList<String>()
                strings.add(entry.picture!!)
                return strings
            }
            return null
        }

        fun getProductImageUrls(product: Product?): ArrayList<String>? {
            val pictureList = ArrayList<String>()
            // The image list wins over originalurl. If the list is non-empty but every url is
            // empty, the result is an empty list, not null.
            if (product?.images != null && !product.images!!.isEmpty()) {
                for (entity in product.images!!) {
                    if (!TextUtils.isEmpty(entity.url)) {
                        pictureList.add(entity.url!!)
                    }
                }
                return pictureList
            } else if (!TextUtils.isEmpty(product?.originalurl)) {
                pictureList.add(product?.originalurl!!)
                return pictureList
            }
            // Null means neither source had a URL.
            return null
        }

        fun getOriginalPicUrls(list: ArrayList<Picture>): ArrayList<String> {
            val strings: ArrayList<String> = ArrayList<String>()
            // Keeps list order and skips pictures without an original URL.
            for (url in list) {
                if (!TextUtils.isEmpty(url.original_pic)) {
                    strings.add(url.original_pic!!)
                }
            }
            return strings
        }
        /**
         * 全字段应用：单位、数量、基本数量、辅助单位数量、属性、批次、序列号
         */
        fun applyProductData(product: Product, entity: CheckTaskMaterialEntity) {
            // Aux attributes are applied only when a sku is chosen, so otherwise the entry keeps
            // its current aux fields.
            if (!TextUtils.isEmpty(product.skuId)) {
                val auxEntity = findAuxById(product.auxentity, product.skuId)
                applyAux(entity, auxEntity, product.skuId!!)
            }

            // A batch routes the quantity through applyBatch. Without one, the serial path sets
            // the counted quantity.
            val batchEntity = product.batch
            if (batchEntity != null) {
                applyBatch(entity, product, batchEntity, getDefaultUnit(product))
            } else {
                // 设置序列号（若存在）
                val serialEntityList = ArrayList<SerialEntity>()
                // An explicit serial object wins over the plain serialNumber string.
                if (product.serial == null) {
                    if (!TextUtils.isEmpty(product.serialNumber)) {
                        val serialEntity = SerialEntity()
                        serialEntity.serialnum = product.serialNumber
                        serialEntityList.add(serialEntity)
                    }
                } else {
                    serialEntityList.add(product.serial!!)
                }
                // The list is never null here, so product.checkQty becomes its size: "1" with a
                // serial and "0" with none. Passing null for the inventory list leaves product.qty
                // unchanged.
                applySerials(entity, serialEntityList, null, product)
            }
        }

        /**
         * Overwrites all five aux slots and the combination id and name, including with nulls from
         * an empty aux entity.
         */
        fun applyAux(entity: CheckTaskMaterialEntity, auxEntity: ProductAuxEntity, skuId: String) {
            entity.auxid1_id = auxEntity.auxid1_id
            entity.auxid1_name = auxEntity.auxid1_name
            entity.auxid1_number = auxEntity.auxid1_number
            entity.auxid2_id = auxEntity.auxid2_id
            entity.auxid2_name = auxEntity.auxid2_name
            entity.auxid2_number = auxEntity.auxid2_number
            entity.auxid3_id = auxEntity.auxid3_id
            entity.auxid3_name = auxEntity.auxid3_name
            entity.auxid3_number = auxEntity.auxid3_number
            entity.auxid4_id = auxEntity.auxid4_id
            entity.auxid4_name = auxEntity.auxid4_name
            entity.auxid4_number = auxEntity.auxid4_number
            entity.auxid5_id = auxEntity.auxid5_id
            entity.auxid5_name = auxEntity.auxid5_name
            entity.auxid5_number = auxEntity.auxid5_number
            entity.auxpropid_id = auxEntity.id
            entity.auxpropid_name = auxEntity.auxcombinationname
        }

        fun applyBatch(entity: CheckTaskMaterialEntity, product: Product, batchEntity: BatchEntity, unitEntity: ProductUnitEntity) {
            applyProduct(entity, product)

            entity.batchno = batchEntity.batchno
            entity.kfdate = batchEntity.kfdate
            entity.kfperiod = batchEntity.kfperiod
            entity.validdate = batchEntity.validdate
            entity.kftype = batchEntity.kftype

            // When counted serials exist, the quantity comes from the serial count in the default
            // unit. Otherwise the batch's counted quantity is used with the given unit.
            if (batchEntity.checkSerialList != null) {
                applySerials(entity, batchEntity.checkSerialList, batchEntity.invSerialList, product)
            } else {
                // Must run before applyUnit, which reads product.checkQty.
                product.checkQty = batchEntity.checkQty
                applyUnit(entity, product, unitEntity)
            }
        }

        /**
         * Builds "serial:remark;" pairs and cuts the last ";", so two serials give "A:x;B:y". An
         * empty list leaves sn_list and inv_sn_list as they were.
         */
        fun applySerials(
            entity: CheckTaskMaterialEntity,
            actualSerial: ArrayList<SerialEntity>?,
            inventorySerial: ArrayList<SerialEntity>?,
            product: Product
        ) {
            val buffer = StringBuffer()
            if (actualSerial != null) {
                for (serialEntity in actualSerial) {
                    buffer.append(serialEntity.serialnum)
                        .append(":")
                        .append(serialEntity.remark)
                        .append(";")
                }
                if (buffer.length > 0) {
                    entity.sn_list = buffer.substring(0, buffer.length - 1)
                }

                // Sets the counted quantity on the product before applyUnit reads it. The same
                // holds for product.qty below.
                product.checkQty = actualSerial.size.toString()
            }

            val invBuffer = StringBuffer()
            if (inventorySerial != null) {
                for (serialEntity in inventorySerial) {
                    invBuffer.append(serialEntity.serialnum)
                        .append(":")
                        .append(serialEntity.remark)
                        .append(";")
                }
                if (invBuffer.length > 0) {
                    entity.inv_sn_list = invBuffer.substring(0, invBuffer.length - 1)
                }

                product.qty = inventorySerial.size.toString()
            }
            val defaultUnit = getDefaultUnit(product)
            applyUnit(entity, product, defaultUnit)
        }

        fun applyMultiUnit(
            entity: CheckTaskMaterialEntity,
            product: Product,
            calEntity: MultiUnitCalEntity
        ) {
            // The counted quantity here comes from calEntity.qty, not product.checkQty, and the
            // aux unit comes from calEntity's aux fields.
            val unitEntity = convertUnit(product.units, calEntity)
            val auxEntity = convertAuxUnit(product.units, calEntity)
            applyQuantities(entity, product, unitEntity, auxEntity)
        }

        fun applyUnit(entity: CheckTaskMaterialEntity, product: Product, unitEntity: ProductUnitEntity) {
            applyQuantities(entity, product, unitEntity, null)
        }

        private fun applyQuantities(
            entry: CheckTaskMaterialEntity,
            product: Product,
            unitEntity: ProductUnitEntity,
            auxEntity: ProductUnitEntity?
        ) {
            applyProduct(entry, product)

            // Quantities are converted to base by multiplying by the chosen unit's coefficient.
            // Example: a count of "3" in a unit with coefficient "12" gives 36, formatted by
            // DecimalUtils.multiply2.
            val rate = unitEntity.coefficient
            if (auxEntity == null) {
                // Without an aux unit, the count comes from product.checkQty. With one, it comes
                // from the converted unit's own qty.
                entry.qty = calcQty(product.checkQty, rate)
            } else {
                entry.qty = calcQty(unitEntity.qty, rate)
            }
            // An empty book quantity stays "" instead of becoming zero.
            entry.inv_qty = if (TextUtils.isEmpty(product.qty)) "" else calcQty(product.qty, rate)

            // The unit fields always come from the default unit, even when a different unit was
            // used for the conversion. The base fields below copy them.
            entry.unit_id = getDefaultUnit(product).unitid_id
            entry.unit_name = getDefaultUnit(product).unitid_name
            entry.unit_number = getDefaultUnit(product).unitid_number

            //基本单位等于选中单位
            entry.baseqty = entry.qty
            entry.inv_baseqty = entry.inv_qty
            entry.baseunit_id = entry.unit_id
            entry.baseunit_name = entry.unit_name
            entry.baseunit_number = entry.unit_number

            // Aux unit fields are filled only on the multi-unit path, so other paths leave earlier
            // aux values in place.
            if (auxEntity != null) {
                entry.auxqty = auxEntity.qty
                entry.auxunitid_id = auxEntity.unitid_id
                entry.auxunitid_name = auxEntity.unitid_name
                entry.auxunitid_number = auxEntity.unitid_number
                entry.auxcoefficient = auxEntity.coefficient
            }

            //差异数量
            entry.diffqty = DecimalUtils.toPlainString2(
                DecimalUtils.subtractStrings(
                    entry.baseqty,
                    entry.inv_baseqty
                )
            )

            // Without a storage position, the entry keeps its existing spid fields.
            if (product.storagePosition != null) {
                entry.spid_id = product.storagePosition!!.id
                entry.spid_name = product.storagePosition!!.name
                entry.spid_number = product.storagePosition!!.number
            }
        }

        /**
         * Copies identity, picture and barcode. It runs both here and in applyQuantities, so
         * applyBatch writes these fields twice.
         */
        private fun applyProduct(entry: CheckTaskMaterialEntity, product: Product) {
            entry.materialid_id = product.id
            entry.materialid_name = product.name
            entry.materialid_number = product.number
            entry.picture = product.url
            entry.barcode = product.barcode
        }

        private fun convertUnit(unitList: List<ProductUnitEntity>?, entity: MultiUnitCalEntity): ProductUnitEntity {
            val unitEntity = ProductUnitEntity()
            unitEntity.coefficient = entity.coefficient
            // Throws if the calculation has no quantity. Throws too if the product has no unit
            // list.
            unitEntity.qty = entity.qty!!
            val item = findUnitById(unitList!!, entity.unit)
            // An unknown unit id still returns the coefficient and quantity, with the identity
            // fields left unset.
            if (item != null) {
                unitEntity.unitid_id = item.unitid_id
                unitEntity.unitid_name = item.unitid_name
                unitEntity.unitid_number = item.unitid_number
            }
            return unitEntity
        }

        private fun convertAuxUnit(unitList: List<ProductUnitEntity>?, entity: MultiUnitCalEntity): ProductUnitEntity {
            val auxEntity = ProductUnitEntity()
            auxEntity.coefficient = entity.auxcoefficient
            // Throws if the calculation has no aux quantity.
            auxEntity.qty = entity.auxqty!!
            val item = findUnitById(unitList!!, entity.auxunitid)
            if (item != null) {
                auxEntity.unitid_id = item.unitid_id
                auxEntity.unitid_name = item.unitid_name
                auxEntity.unitid_number = item.unitid_number
            }
            return auxEntity
        }

        private fun parseQty(value: String?): BigDecimal {
            var amount = BigDecimal.ZERO
            // Null or empty gives zero. Non-numeric text makes BigDecimal throw
            // NumberFormatException.
            if (!TextUtils.isEmpty(value)) {
                amount = BigDecimal(value)
            }
            return amount
        }

        private fun calcQty(qty: String?, coefficient: String?): String {
            val tmpQty = parseQty(qty)
            val tmpCoefficient = parseQty(coefficient)
            // A missing quantity or coefficient counts as zero, so the result is zero.
            return DecimalUtils.multiply2(tmpQty, tmpCoefficient).toString()
        }

        private fun getDefaultUnit(product: Product): ProductUnitEntity {
            var defaultUnit = ProductUnitEntity()
            for (entity in product.units!!) {
                // The loop never breaks, so the last default unit wins. With none, an empty unit
                // is returned. Throws if units is null.
                if (entity.isdefault != null && entity.isdefault!!) {
                    defaultUnit = entity
                }
            }
            return defaultUnit
        }
    }
}

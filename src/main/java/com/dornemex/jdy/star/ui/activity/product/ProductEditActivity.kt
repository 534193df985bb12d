/*
 * Loads an existing stock-count record for one product and fills the inherited add-check screen
 * with it. initData asks the view model for the saved check rows. The observer in initObservers
 * stores them, derives the attribute, batch and serial flags from the first row and hands a deep
 * copy to the superclass. onLoadComplete then turns the rows into the inherited batch, serial or
 * quantity state before the superclass finishes loading, and refreshView shows totals and the
 * storage position. Every step shares entities, currentEntity and the three flags, so a non-empty
 * list must arrive before onLoadComplete; otherwise only a toast is shown.
 */
package com.dornemex.jdy.star.ui.activity.product

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.dornemex.jdy.star.R
import com.dornemex.jdy.star.db.model.checkbill.CheckTaskMaterialEntity
import com.dornemex.jdy.star.model.check.QtyEntity
import com.dornemex.jdy.star.model.common.BatchEntity
import com.dornemex.jdy.star.model.common.SerialEntity
import com.dornemex.jdy.star.model.common.StoragePositionEntity
import com.dornemex.jdy.star.utils.CheckTaskUtils
import com.dornemex.jdy.star.utils.DecimalUtils
import com.dornemex.jdy.star.utils.ObjectCopyUtils
import com.dornemex.jdy.star.view.CustomSettingGroup
import java.math.BigDecimal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * 编辑盘点
 */
@Route(path = "/product/check/edit")
open class ProductEditActivity : ProductCheckAddActivity() {

    /**
     * Rows delivered by checkTaskListLiveData; the first row is the template for currentEntity and
     * for the copies made in buildBaseEntity and buildSerialEntity.
     */
    private var entities: List<CheckTaskMaterialEntity>? = null
    /**
     * The JvmName renames keep the property accessors from clashing with the explicit
     * getCurrentEntity/setCurrentEntity methods of the same JVM signature; the same holds for the
     * three mode flags.
     */
    @get:JvmName("readCurrentEntity") @set:JvmName("writeCurrentEntity") protected var currentEntity: CheckTaskMaterialEntity? = null
    /**
     * Set from CheckTaskUtils.hasBatchNo on the first row; when true, quantities are kept per
     * auxpropid_id in the inherited maps.
     */
    @get:JvmName("readAttrMode") @set:JvmName("writeAttrMode") protected var attrMode: Boolean = false

    @get:JvmName("readBatchMode") @set:JvmName("writeBatchMode") protected var batchMode: Boolean = false
    @get:JvmName("readSerialMode") @set:JvmName("writeSerialMode") protected var serialMode: Boolean = false

    init {
        // Runs during construction, so the superclass sees SOURCE_CHECK before any lifecycle
        // callback reads it.
        sourceMode = SOURCE_CHECK
    }

    /**
     * The inherited batch, serial and quantity state is filled first, so the superclass's
     * completion step works on the loaded record.
     */
    override fun onLoadComplete() {
        initEditView()
        super.onLoadComplete()

    }

    private fun initEditView() {
        // A null or empty list means nothing was loaded; the toast is posted to the main
        // dispatcher, and no state or view is touched.
        if (entities == null || entities?.size == 0) {
            GlobalScope.launch(Dispatchers.Main) {
                Toast.makeText(this@ProductEditActivity, "未查询到数据", Toast.LENGTH_SHORT).show()
            }
            return
        }
        // currentEntity starts as the first row; only the non-attribute batch path replaces it
        // below.
        setCurrentEntity(entities!![0])
        if (attrMode) {
            //多属性
            if (batchMode) {
                //多属性+多批次
                setQtyInputVisible(false)
                // Every row becomes a BatchEntity grouped by auxpropid_id, and per-attribute
                // totals follow; the plain quantity input is hidden because totals come from
                // batches.
                addBatches(serialMode, entities!!)
            } else {
                //多属性
                if (serialMode) {
                    //序列号
                    setQtyInputVisible(false)
                    // Serial numbers are parsed per attribute and their counts become the
                    // per-attribute quantities.
                    buildQtyMaps(entities!!)
                } else {
                    //非序列号
                    setQtyInputVisible(true)
                    // Each row's qty and inv_qty go straight into qtyMap, so the plain quantity
                    // input stays visible for editing.
                    buildQtyFromEntities(entities!!)
                }
            }
        } else {
            //非多属性
            if (batchMode) {
                //非多属性+多批次
                addBatchList(serialMode, entities!!)
                // Must follow addBatchList, because buildBaseEntity sums batchList and requires it
                // to be non-null.
                setCurrentEntity(buildBaseEntity())
            } else {
                //非多属性+非多批次
                if (serialMode) {
                    //序列号
                    applySerialLists(entities!![0])
                } else {
                    //非序列号
                    if (isFloatUnit()) {
                        // Float-unit products show the base and auxiliary quantities in two
                        // fields, each with its own unit label.
                        findViewCached<EditText>(R.id.et_float_qty1)?.setText(
                            getCurrentEntity()!!.baseqty
                        )
                        findViewCached<EditText>(R.id.et_float_qty2)?.setText(
                            getCurrentEntity()!!.auxqty
                        )

                        // The row's unit_id and auxunitid_id must both be found in
                        // product().units; the !! operators throw if either is missing or the list
                        // is null.
                        setPrimaryUnit(
                            CheckTaskUtils.findUnitById(
                                product().units!!,
                                getCurrentEntity()!!.unit_id
                            )!!
                        )
                        setAuxUnit(
                            CheckTaskUtils.findUnitById(
                                product().units!!,
                                getCurrentEntity()!!.auxunitid_id
                            )!!
                        )
                        findViewCached<TextView>(R.id.tv_float_unit_name1)?.setText(primaryUnit().unitid_name)
                        findViewCached<TextView>(R.id.tv_float_unit_name2)?.setText(auxUnit().unitid_name)
                    } else {
                        // Single-unit, non-batch, non-serial case: check quantity and stock
                        // quantity come directly from the row.
                        findViewCached<TextView>(R.id.tv_qty)?.setText(getCurrentEntity()!!.baseqty)
                        setInvQty(getCurrentEntity()!!.inv_baseqty)
                    }
                }
            }
        }
        // Runs after every fill path, so the totals it reads (qtyMap, batchList, checkSerialList)
        // are already set.
        refreshView()
    }

    /**
     * The query result arrives through checkTaskListLiveData in initObservers; ownerId and
     * productId must be non-null here.
     */
    override fun initData() {
        productDetailViewModel().queryEntryByProductId(
            ownerId!!,
            productId!!,
            mAuxPropId,
            storagePositionId
        )

        // An attribute detail is loaded only when the screen was opened for one specific auxiliary
        // property.
        if (!TextUtils.isEmpty(mAuxPropId)) {
            loadAttrDetail(mAuxPropId)
        }
        super.initData()
    }


    /**
     * Copies the first row and overwrites its quantities with the batch totals; e.g. batch check
     * quantities "2" and "3" give baseqty "5". Needs non-null entities and batchList.
     */
    open fun buildBaseEntity(): CheckTaskMaterialEntity? {
        val entity =
            ObjectCopyUtils.convertModel(entities!![0], CheckTaskMaterialEntity::class.java)
        entity?.baseqty = totalCheckQty().toString()
        entity?.inv_baseqty = totalQty().toString()
        return entity
    }

    /**
     * Quantities become counts of serial entries; a null list counts as 0, so three check serials
     * and no stock list give baseqty "3" and inv_baseqty "0".
     */
    open fun buildSerialEntity(): CheckTaskMaterialEntity? {
        val entity =
            ObjectCopyUtils.convertModel(entities!![0], CheckTaskMaterialEntity::class.java)
        entity?.baseqty = (checkSerialList()?.size ?: 0).toString()
        entity?.inv_baseqty = (invSerialList()?.size ?: 0).toString()
        return entity
    }

    protected fun getCurrentEntity(): CheckTaskMaterialEntity? {
        return currentEntity
    }

    protected fun setEntities(entities: List<CheckTaskMaterialEntity>?) {
        this.entities = entities
    }

    protected fun getAttrMode(): Boolean {
        return attrMode
    }

    protected fun getBatchMode(): Boolean {
        return batchMode
    }

    protected fun getSerialMode(): Boolean {
        return serialMode
    }

    /**
     * Attribute mode either shows the attribute list (no property chosen) or that property's
     * totals; otherwise the list is hidden and tv_number shows the batch total or serial count.
     */
    open fun refreshView() {
        if (attrMode) {
            //多属性
            if (TextUtils.isEmpty(mAuxPropId)) {
                findViewCached<ViewGroup>(R.id.rv_attr_list)?.visibility = View.VISIBLE
                findViewCached<View>(R.id.view_margin_attr)?.visibility = View.VISIBLE
                findViewCached<CustomSettingGroup>(R.id.cs_unit)?.hideDividers()
            } else {
                // A missing qtyMap entry yields null, which leaves both displays without a value.
                findViewCached<TextView>(R.id.tv_qty)?.setText(qtyMap()[mAuxPropId]?.checkQty)
                setInvQty(qtyMap()[mAuxPropId]?.qty)
            }
        } else {
            //非多属性
            findViewCached<ViewGroup>(R.id.rv_attr_list)?.visibility = View.GONE
            // The batch branch wins over the serial branch when both flags are set; the serial
            // branch needs a non-null checkSerialList.
            if (batchMode) {
                //多批次
                findViewCached<TextView>(R.id.tv_number)?.setText(totalCheckQty())
            } else if (serialMode) {
                //序列号
                findViewCached<TextView>(R.id.tv_number)?.setText(
                    checkSerialList()!!.size.toString()
                )
            }
        }

        // location must be non-null; storage positions are shown only when the location allows
        // them.
        if (!location!!.isallowfreight) {
            findViewCached<CustomSettingGroup>(R.id.cs_storage_position)?.visibility = View.GONE
        } else {
            findViewCached<CustomSettingGroup>(R.id.cs_storage_position)?.visibility = View.VISIBLE
            findViewCached<CustomSettingGroup>(R.id.cs_storage)?.hideDividers()

            //仓位
            if (TextUtils.isEmpty(storagePositionId)) {
                // No position id means the record has no storage position, so any inherited one is
                // cleared.
                setStoragePosition(null)
            } else {
                // The position is rebuilt from currentEntity's spid fields, and each must be
                // non-null or the !! operators throw.
                setStoragePosition(StoragePositionEntity())
                storagePosition()?.id = getCurrentEntity()!!.spid_id!!
                storagePosition()?.name = getCurrentEntity()!!.spid_name!!
                storagePosition()?.number = getCurrentEntity()!!.spid_number!!
                findViewCached<CustomSettingGroup>(R.id.cs_storage_position)?.setContent(
                    getCurrentEntity()?.spid_name!!
                )
            }
        }
    }

    protected fun setAttrMode(attrMode: Boolean) {
        this.attrMode = attrMode
    }

    protected fun setBatchMode(batchMode: Boolean) {
        this.batchMode = batchMode
    }

    protected fun setSerialMode(serialMode: Boolean) {
        this.serialMode = serialMode
    }

    /**
     * checkable stays false until a non-empty list has been stored, so the superclass can tell
     * whether loaded data is present.
     */
    override fun initObservers() {
        super.initObservers()
        checkable = false
        productDetailViewModel().checkTaskListLiveData
            .observe(this, Observer<List<CheckTaskMaterialEntity>?> { checkEntities ->
                if (checkEntities != null && checkEntities.size > 0) {
                    // All three flags come from the first row only, so rows are assumed to share
                    // one layout.
                    setAttrMode(CheckTaskUtils.hasBatchNo(checkEntities[0]))
                    setBatchMode(CheckTaskUtils.hasBatchInfo(checkEntities[0]))
                    setSerialMode(CheckTaskUtils.hasSnList(checkEntities[0]))
                    setEntities(checkEntities)
                    // The superclass gets a deep copy, and the rows in entities are not shared
                    // with it.
                    setCheckEntities(ObjectCopyUtils.deepCopy(checkEntities) as ArrayList<CheckTaskMaterialEntity>)
                    checkable = true
                    refreshUi()
                }
            })
        // Runs right after registration; a non-empty list delivered to the observer replaces this
        // value.
        setSerialMode(isSerialModeEnabled)
    }


    /**
     * Reads with a possibly null auxpropid_id but writes with !!, so a row without one throws;
     * rows that share a key append to the same list.
     */
    private fun addBatches(serial: Boolean, entities: List<CheckTaskMaterialEntity>) {
        entities.forEach { entity ->
            val list: ArrayList<BatchEntity> =
                batchMap()[entity.auxpropid_id] ?: ArrayList()
            list.add(CheckTaskUtils.toBatchEntity(entity, serial))
            batchMap()[entity.auxpropid_id!!] = list
        }
        applyQtyMap(batchMap())
    }

    /**
     * Appends to any existing batchList instead of replacing it, so calling it twice duplicates
     * batches.
     */
    private fun addBatchList(serial: Boolean, entities: List<CheckTaskMaterialEntity>) {
        val batch: ArrayList<BatchEntity> = ArrayList()
        entities.forEach { entity ->
            batch.add(CheckTaskUtils.toBatchEntity(entity, serial))
        }
        if (batchList() == null) {
            setBatchList(ArrayList())
        }
        batchList()!!.addAll(batch)
    }


    /**
     * Accumulates it.qty of each batch through DecimalUtils.addStrings; batchList must be
     * non-null. totalCheckQty below does the same with checkQty.
     */
    private fun totalQty(): CharSequence {
        var result: BigDecimal = BigDecimal.ZERO
        batchList()!!.forEach { result = DecimalUtils.addStrings(result.toString(), it.qty) }
        return result.toString()
    }

    private fun totalCheckQty(): CharSequence {
        var result: BigDecimal = BigDecimal.ZERO
        batchList()!!.forEach {
            result = DecimalUtils.addStrings(
                result.toString(),
                it.checkQty
            )
        }
        return result.toString()
    }

    /**
     * Every key gets a fresh QtyEntity holding both sums, replacing any earlier entry for that
     * key.
     */
    private fun applyQtyMap(map: HashMap<String, ArrayList<BatchEntity>>) {
        for ((key, value) in map) {
            val qty: QtyEntity = QtyEntity()
            qty.checkQty = sumCheckQtyOf(value)
            qty.qty = sumQtyOf(value)
            qtyMap()[key] = qty
        }
        // With one property chosen, its total is displayed and its batches become the active
        // batchList.
        if (!TextUtils.isEmpty(mAuxPropId)) {
            findViewCached<TextView>(R.id.tv_number)?.text = qtyMap()[mAuxPropId]?.checkQty
            setBatchList(map[mAuxPropId])
        }
    }

    /**
     * Empty quantities count as zero; e.g. "2.50", "" and "1" give "3.50". Non-numeric text makes
     * the BigDecimal constructor throw. sumCheckQtyOf does the same for checkQty.
     */
    private fun sumQtyOf(value: ArrayList<BatchEntity>): String {
        var result: BigDecimal = BigDecimal.ZERO
        value.forEach {
            result = result.add(
                if (TextUtils.isEmpty(it.qty))
                    BigDecimal.ZERO
                else
                    BigDecimal(it.qty)
            )
        }
        return result.toString()
    }

    private fun sumCheckQtyOf(value: ArrayList<BatchEntity>): String {
        var result: BigDecimal = BigDecimal.ZERO
        value.forEach {
            result = result.add(
                if (TextUtils.isEmpty(it.checkQty))
                    BigDecimal.ZERO
                else
                    BigDecimal(it.checkQty)
            )
        }
        return result.toString()
    }

    protected fun setCurrentEntity(currentEntity: CheckTaskMaterialEntity?) {
        this.currentEntity = currentEntity
    }

    /**
     * Missing or empty sn_list or inv_sn_list gives an empty list, never null, so later size
     * checks in refreshView do not fail.
     */
    private fun applySerialLists(entity: CheckTaskMaterialEntity) {
        if (!TextUtils.isEmpty(entity.sn_list)) {
            setSerialList(
                CheckTaskUtils.parseSerialList(
                    entity.sn_list!!
                )
            )
        } else {
            setSerialList(ArrayList())
        }
        if (!TextUtils.isEmpty(entity.inv_sn_list)) {
            setInvSerialList(
                CheckTaskUtils.parseSerialList(
                    entity.inv_sn_list!!
                )
            )
        } else {
            setInvSerialList(ArrayList())
        }
    }

    /**
     * Rows with empty qty are skipped entirely; a later row with the same auxpropid_id overwrites
     * an earlier one.
     */
    private fun buildQtyFromEntities(entities: List<CheckTaskMaterialEntity>) {
        entities.forEach { entity ->
            if (!TextUtils.isEmpty(entity.qty)) {
                val qtyEntity = QtyEntity()
                qtyEntity.checkQty = entity.qty!!
                qtyEntity.qty = entity.inv_qty
                qtyMap()[entity.auxpropid_id!!] = qtyEntity
            }
        }
    }


    /**
     * For each row, parsed check and stock serial lists go into separate maps, and their sizes
     * become checkQty and qty; e.g. three check serials and no stock list give checkQty "3" with
     * qty left unset.
     */
    private fun buildQtyMaps(entities: List<CheckTaskMaterialEntity>) {
        entities.forEach { entity ->
            var flag = false
            //序列号行
            val qtyEntity = QtyEntity()
            if (!TextUtils.isEmpty(entity.sn_list)) {
                val serialList: ArrayList<SerialEntity> =
                    CheckTaskUtils.parseSerialList(
                        entity.sn_list!!
                    )
                checkSerialMap()[entity.auxpropid_id!!] = serialList
                qtyEntity.checkQty = serialList.size.toString()
                flag = true
            }
            //库存序列号
            if (!TextUtils.isEmpty(entity.inv_sn_list)) {
                val serialList: ArrayList<SerialEntity> =
                    CheckTaskUtils.parseSerialList(
                        entity.inv_sn_list!!
                    )
                invSerialMap()[entity.auxpropid_id!!] = serialList
                qtyEntity.qty = serialList.size.toString()
                flag = true
            }
            // A row with neither list gets no qtyMap entry.
            if (flag) {
                qtyMap()[entity.auxpropid_id!!] = qtyEntity
            }
        }
        // With one property chosen, its check count is displayed and its serial list becomes the
        // active one.
        if (!TextUtils.isEmpty(mAuxPropId)) {
            findViewCached<TextView>(R.id.tv_number)?.text = qtyMap()[mAuxPropId]?.checkQty
            setSerialList(checkSerialMap()[mAuxPropId])
        }
    }


    /**
     * Before the superclass binds an attribute row, the active batch or serial list is switched to
     * that attribute's entry, so inherited logic works on the matching list.
     */
    override fun onAttrTextBound(auxPropId: String?, textView: TextView) {
        val key: String = getAuxKey(auxPropId)
        if (batchMode) {
            setBatchList(batchMap()[key])
        } else if (serialMode) {
            setSerialList(checkSerialMap()[key])
        }
        super.onAttrTextBound(auxPropId, textView)
    }

    /**
     * Same switch as in onAttrTextBound, so the superclass applies the quantity change against the
     * list of the changed attribute.
     */
    override fun onAttrQtyChanged(auxPropId: String?, currentQty: BigDecimal) {
        val key: String = getAuxKey(auxPropId)
        if (batchMode) {
            setBatchList(batchMap()[key])
        } else if (serialMode) {
            setSerialList(checkSerialMap()[key])
        }
        super.onAttrQtyChanged(auxPropId, currentQty)
    }

    /**
     * Created lazily on first lookup and keyed by view id.
     */
    private var viewCache: HashMap<Int, View?>? = null
    override fun <T : View?> findViewCached(id: Int): T? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache!![id]
        // A null stored result is looked up again on the next call, so ids missing from the layout
        // cost a findViewById each time.
        if (view == null) {
            view = findViewById(id)
            viewCache!![id] = view
        }
        return view as T?
    }

}

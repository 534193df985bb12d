/*
 * Runs a bottom-anchored screen where one product's counted quantity is entered for a stock-check
 * bill and saved as check-material rows. Two LiveData sources each set a loaded flag: one for the
 * check bill and one for the product. refreshProduct fills the screen only once both flags and
 * loadedInfo are true. onLoadComplete then picks one of four entry modes: an attribute grid, batch
 * picking, serial picking, or a typed quantity in one or two units. Per-SKU counts, batches and
 * serials are kept in qtyMap, batchMap and serialMap, keyed by skuId. On confirm, submitEntries
 * turns that state into CheckTaskMaterialEntity rows, inserts or updates them through
 * ProductDetailViewModel according to sourceMode, and closes.
 */
package com.dornemex.jdy.star.ui.activity.product

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dornemex.jdy.star.R
import com.dornemex.jdy.star.adapter2.CheckAttrAdapter
import com.dornemex.jdy.star.db.model.checkbill.CheckBill
import com.dornemex.jdy.star.db.model.checkbill.CheckTaskMaterialEntity
import com.dornemex.jdy.star.db.model.product.Product
import com.dornemex.jdy.star.db.model.product.ProductAuxEntity
import com.dornemex.jdy.star.db.model.product.ProductUnitEntity
import com.dornemex.jdy.star.dialog.QtyKeypadDialog
import com.dornemex.jdy.star.model.check.QtyEntity
import com.dornemex.jdy.star.model.common.AttrEntity
import com.dornemex.jdy.star.model.common.BatchEntity
import com.dornemex.jdy.star.model.common.LocationEntity
import com.dornemex.jdy.star.model.common.MultiUnitCalEntity
import com.dornemex.jdy.star.model.common.SerialEntity
import com.dornemex.jdy.star.model.common.StoragePositionEntity
import com.dornemex.jdy.star.ui.base.BaseActivity
import com.dornemex.jdy.star.utils.ActivityRequest
import com.dornemex.jdy.star.utils.CheckTaskUtils
import com.dornemex.jdy.star.utils.DecimalUtils
import com.dornemex.jdy.star.utils.ImageLoader
import com.dornemex.jdy.star.utils.ObjectCopyUtils
import com.dornemex.jdy.star.utils.ToastUtils
import com.dornemex.jdy.star.view.dialog.picker.UnitPickerPopup
import com.dornemex.jdy.star.viewmodel.checkbill.CheckBillDetailViewModel
import com.dornemex.jdy.star.viewmodel.productDetail.ProductDetailViewModel
import kotlinx.android.synthetic.main.activity_product_check_add.*
import java.math.BigDecimal

/**
 * 功能：盘点-添加单品页
 */
@Route(path = "/product/check/add")
open class ProductCheckAddActivity : BaseActivity(), View.OnClickListener {

    @Autowired(name = "KEY_STORAGE_POSITION_ID")
    @JvmField
    var storagePositionId = ""

    /**
     * Required: initData passes it with !! to load the product, so launching without
     * KEY_PRODUCT_ID throws.
     */
    @Autowired(name = "KEY_PRODUCT_ID")
    @JvmField
    var productId: String? = null
    /**
     * Values for sourceMode that decide what submitEntries does: ADD inserts new rows, CHECK
     * updates the rows in mData, and VIEW hides the bottom bar in initData and saves nothing. This
     * class never moves sourceMode off SOURCE_ADD; the property is protected so subclasses can set
     * it.
     */
    private val SOURCE_ADD = 0
    protected val SOURCE_CHECK = 1
    protected val SOURCE_VIEW = 2
    protected var sourceMode = SOURCE_ADD
    protected lateinit var product: Product

    /**
     * Also required: initData and every row builder read it with !!, and each saved row is tagged
     * with it in local_check_bill_id.
     */
    @Autowired(name = "KEY_CHECK_BILL_ID")
    @JvmField
    var checkBillId: String? = null

    /**
     * Warehouse of the check. When it is absent, the check-bill observer creates one and fills it
     * from the bill's stock fields. refreshProduct and validateStorage read isallowfreight from
     * it, which decides whether a storage position is shown and required.
     */
    @Autowired(name = "KEY_DATA")
    @JvmField
    var location: LocationEntity? = null
    private lateinit var checkBillModel: CheckBillDetailViewModel
    /**
     * Set from the bill: together with the product's isbatch or iskfperiod flag, true sends
     * quantity entry through the batch picker.
     */
    var billBatchMode: Boolean = false
    /**
     * The JVM setter name is changed so the property setter does not clash with the explicit
     * setStoragePosition function below; the same applies to the two serial-list properties.
     */
    @set:JvmName("assignStoragePosition") protected var storagePosition: StoragePositionEntity? = null
    /**
     * One entry per attribute dimension that has values, each holding its sorted values in
     * itemList. A dimension's index here is its adapter position and its key in helpMap.
     */
    private lateinit var attrList: MutableList<AttrEntity>
    private lateinit var attrAdapter: CheckAttrAdapter
    /**
     * Gate for the first-to-second float-field conversion in mTextWatcher. Once the second field's
     * watcher or its plus/minus buttons set it true, typing in the first field no longer rewrites
     * the second.
     */
    private var fromAttr = false
    /**
     * unitMode values: DEFAULT means one unit shown in cs_unit. FLOAT1 means the first float field
     * holds the main quantity and the second the auxiliary one; FLOAT2 is the reverse.
     * buildMultiUnitCal and fillSerialOrUnit branch on it.
     */
    private val UNIT_DEFAULT = 0
    private val UNIT_FLOAT1 = 1
    private val UNIT_FLOAT2 = 2
    /**
     * Records which float unit label was tapped (true for the first); changeFloatUnit reads it to
     * decide which slot receives the picked unit.
     */
    private var floatForward = true
    protected lateinit var defaultUnit: ProductUnitEntity
    protected lateinit var floatUnit1: ProductUnitEntity
    protected lateinit var floatUnit2: ProductUnitEntity
    private var unitMode = UNIT_DEFAULT
    protected var batchEntities: ArrayList<BatchEntity>? = null
    @set:JvmName("assignSerialList") protected var serialList: ArrayList<SerialEntity>? = null
    @set:JvmName("assignInvSerialList") protected var invSerialList: ArrayList<SerialEntity>? = null
    protected var isFloat = false
    protected lateinit var model: ProductDetailViewModel
    /**
     * The two observers in initView set loadedProduct and loadedOrder. loadedInfo starts true and
     * is exposed to subclasses as checkable, so they can hold back refreshProduct until their own
     * data is ready.
     */
    private var loadedProduct = false
    private var loadedOrder = false
    protected var loadedInfo = true
    /**
     * Maps an attribute-value key to the aux entity id of that SKU. The key is each value id
     * followed by an underscore, in dimension order, such as "a_b_". buildAttrList fills it;
     * buildAttrKey and selectedAttrKey read it.
     */
    private var queryMap = HashMap<String, String>()
    /**
     * Passed to the adapter's display mode. When false, every attribute choice also calls
     * refreshAttrKey with the SKU of the full selection.
     */
    protected var allowChange = true
    var serialFlag: Boolean = false
    /**
     * Existing rows handed in through setCheckEntities; used only as the rows to replace when
     * sourceMode is SOURCE_CHECK.
     */
    protected var mData = ArrayList<CheckTaskMaterialEntity>()

    @Autowired(name = "KEY_INV_SKU_ID")
    @JvmField
    var invSkuId: String = ""

    @Autowired(name = "KEY_INV_SKU_NAME")
    @JvmField
    var invSkuName: String = ""
    /**
     * Keeps the second float field in step when the first changes: second = first × first unit
     * coefficient ÷ second unit coefficient. With coefficients 12 and 4, typing 2 gives 24 ÷ 4 =
     * 6.
     */
    private val mTextWatcher = object : TextWatcher {

        override fun afterTextChanged(p0: Editable?) {
            val qnum = DecimalUtils.parseBigDecimal(p0.toString())
            if (!fromAttr) {
                // The second field's watcher is detached during this write so the programmatic
                // text does not set fromAttr and end the syncing.
                et_float_qty2.removeTextChangedListener(mfloatTextWatcher)
                et_float_qty2.setText(DecimalUtils.divideToPlainString(DecimalUtils.multiply2(qnum, DecimalUtils.parseBigDecimal(floatUnit1.coefficient)),
                        DecimalUtils.parseBigDecimal(floatUnit2.coefficient)))
                et_float_qty2.addTextChangedListener(mfloatTextWatcher)
            }
        }

        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
    }
    /**
     * Marks that the second float field has its own value: any text change there while this
     * watcher is attached stops mTextWatcher from overwriting it.
     */
    private val mfloatTextWatcher = object : TextWatcher {

        override fun afterTextChanged(p0: Editable?) {
            fromAttr = true
        }

        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        }

        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        }
    }
    /**
     * Created on first use by buildMultiUnitCal. The multiUnitCalLiveData observer writes into it
     * with !!, so it must exist before a conversion result arrives.
     */
    private var multiUnitCalEntity: MultiUnitCalEntity? = null
    /**
     * Quantity copied into product.qty for non-attribute rows; subclasses set it through
     * setInvQty, and it prefills the keypad opened from tv_qty.
     */
    protected var totalQtyStr: String? = null
    /**
     * Maps an attribute-list position to the chosen value id, or to "-1" when the choice at that
     * position was cleared.
     */
    private var helpMap = HashMap<Int, String>()
    /**
     * Maps an aux entity id to the entity, so buildCheckEntries can copy SKU fields onto each row.
     */
    private var auxEntityMap = HashMap<String, ProductAuxEntity>()
    /**
     * The SKU that the latest count, batch list or serial list belongs to. onAttrTextBound and
     * onAttrQtyChanged set it before opening a picker, and onActivityResult files the returned
     * data under it. Its start value "0" is what the pickers receive when no attribute row has
     * been tapped.
     */
    protected var skuId: String = "0"
    /**
     * Maps a SKU id to its checkQty and qty. It is handed to the adapter through setDataMaps, and
     * each key becomes one or more rows in buildCheckEntries.
     */
    protected var qtyMap = HashMap<String, QtyEntity>()
    /**
     * Per-SKU batch and serial selections returned by the pickers for attribute products;
     * invSerialMap holds the second serial list from the same result.
     */
    protected var batchMap = HashMap<String, java.util.ArrayList<BatchEntity>>()
    protected var serialMap = HashMap<String, java.util.ArrayList<SerialEntity>>()
    protected var invSerialMap = HashMap<String, java.util.ArrayList<SerialEntity>>()

    override fun hasToolbar(): Boolean {
        return false
    }

    override fun initObservers() {
        super.initObservers()

        // Every click routes to onClick. cs_unit is registered here, and onLoadComplete removes
        // its listener in the attribute, batch and serial modes, so the unit cannot be changed
        // there.
        setClickListeners(this,
                findViewById<View>(R.id.ll_cancel),
                findViewById<View>(R.id.cs_storage_position),
                findViewById<View>(R.id.cs_unit),
                findViewById<View>(R.id.tv_select_batch),
                findViewById<View>(R.id.tv_confirm),
                findViewById<View>(R.id.iv_minus_num),
                findViewById<View>(R.id.iv_plus_num),
                findViewById<View>(R.id.tv_qty),
                findViewById<View>(R.id.iv_float_minus_num1),
                findViewById<View>(R.id.iv_float_minus_num2),
                findViewById<View>(R.id.iv_float_plus_num1),
                findViewById<View>(R.id.iv_float_plus_num2),
                findViewById<View>(R.id.tv_float_unit_name1),
                findViewById<View>(R.id.tv_float_unit_name2)
        )
    }

    override fun initListeners() {
        super.initListeners()
        // The watchers are attached once here. mTextWatcher and the multi-unit observer detach
        // them around their own setText calls so those writes do not trigger them.
        et_float_qty1.addTextChangedListener(mTextWatcher)
        et_float_qty1.setSelection(et_float_qty1.getText().length)
        et_float_qty2.addTextChangedListener(mfloatTextWatcher)
        et_float_qty2.setSelection(et_float_qty2.getText().length)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_product_check_add
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //对话框宽度铺满，底部显示
        val layoutParams = window.attributes
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT//设置对话框高度
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT//设置对话框宽度
        layoutParams.windowAnimations = R.style.animation_dialog//对话框弹出动画
        layoutParams.gravity = Gravity.BOTTOM
        // The attributes object is assigned back to the window so the changed size, gravity and
        // animation take effect.
        window.attributes = layoutParams
    }

    override fun initView() {
        //盘点任务
        checkBillModel = ViewModelProviders.of(this).get(CheckBillDetailViewModel::class.java)
        // Each emitted bill creates location if needed and fills it from the bill's stock fields,
        // copies the batch and serial switches, marks the bill loaded and retries the screen fill.
        checkBillModel.checkBill.observe(this, object : Observer<CheckBill> {
            override fun onChanged(it: CheckBill?) {
                if (it != null) {
                    if (location == null) {
                        location = LocationEntity()
                    }
                    location?.id = it.check_task_stockid_id
                    location?.name = it.check_task_stockid_name
                    billBatchMode = it.check_task_check_batch_kfperiod
                    serialFlag = it.check_task_check_serial
                    loadedOrder = true
                    refreshProduct()
                }
            }
        })
        //商品详情
        model = ViewModelProviders.of(this).get(ProductDetailViewModel::class.java)
        // Stores the product, which must be non-null for the !!, and retries refreshProduct;
        // whichever of the two observers fires last triggers the screen fill.
        model.productLiveData.observe(this, object : Observer<Product?> {
            override fun onChanged(product: Product?) {
                this@ProductCheckAddActivity.product = product!!
                loadedProduct = true
                refreshProduct()
            }
        })
        // Applies a multi-unit conversion result. Values are copied field by field into the
        // existing multiUnitCalEntity, and both float fields are rewritten, with empty quantities
        // shown as "0".
        model.multiUnitCalLiveData.observe(this, object : Observer<MultiUnitCalEntity?> {
            override fun onChanged(multiUnitCalEntity: MultiUnitCalEntity?) {
                multiUnitCalEntity?.let {
                    this@ProductCheckAddActivity.multiUnitCalEntity!!.auxqty = DecimalUtils.toPlainStringOrZero(it.auxqty)
                    this@ProductCheckAddActivity.multiUnitCalEntity!!.qty = DecimalUtils.toPlainStringOrZero(it.qty)
                    this@ProductCheckAddActivity.multiUnitCalEntity!!.coefficient = it.coefficient
                    this@ProductCheckAddActivity.multiUnitCalEntity!!.auxcoefficient = it.auxcoefficient
                    this@ProductCheckAddActivity.multiUnitCalEntity!!.auxunitid = it.auxunitid
                    this@ProductCheckAddActivity.multiUnitCalEntity!!.unit = it.unit
                    this@ProductCheckAddActivity.multiUnitCalEntity!!.unittype = it.unittype
                    this@ProductCheckAddActivity.multiUnitCalEntity!!.auxunittype = it.auxunittype
                    // Both watchers are detached while the two fields are rewritten, so this
                    // update triggers neither the first-to-second conversion nor the fromAttr
                    // flag. The cursor is then put at the end of each field.
                    et_float_qty2.removeTextChangedListener(mfloatTextWatcher)
                    et_float_qty1.removeTextChangedListener(mTextWatcher)
                    et_float_qty2.setText(if (TextUtils.isEmpty(this@ProductCheckAddActivity.multiUnitCalEntity!!.auxqty)) "0" else this@ProductCheckAddActivity.multiUnitCalEntity!!.auxqty)
                    et_float_qty1.setText(if (TextUtils.isEmpty(this@ProductCheckAddActivity.multiUnitCalEntity!!.qty)) "0" else this@ProductCheckAddActivity.multiUnitCalEntity!!.qty)
                    et_float_qty2.addTextChangedListener(mfloatTextWatcher)
                    et_float_qty2.setSelection(et_float_qty2.getText().length)
                    et_float_qty1.addTextChangedListener(mTextWatcher)
                    et_float_qty1.setSelection(et_float_qty1.getText().length)
                }
            }
        })
    }

    override fun initData() {
        // Starts both loads, whose observers set loadedProduct and loadedOrder. In view mode the
        // bottom bar holding the confirm button is hidden.
        model.getProduct(productId!!)
        checkBillModel.setBillId(checkBillId!!)
        if (sourceMode == SOURCE_VIEW) findViewById<View>(R.id.ll_bottom).visibility = View.GONE else findViewById<View>(R.id.ll_bottom).visibility = View.VISIBLE
    }

    /**
     * Fills the header only when all three load flags are true, so the call from whichever
     * observer fires first does nothing; product and bill may arrive in either order. Requires
     * location with a non-null isallowfreight and a non-null product.url.
     */
    protected fun refreshProduct() {
        if (loadedProduct && loadedOrder && loadedInfo) {
            tv_product_name.text = product.name
            tv_product_number.text = "商品编码：" + product.number
            tv_product_spec.text = "商品规格：" + product.model

            // A fixed SKU passed in through KEY_INV_SKU_ID shows its name as an extra header line;
            // otherwise that line is hidden.
            if (TextUtils.isEmpty(invSkuId)) {
                tv_product_sku.visibility = View.GONE
            } else {
                tv_product_sku.visibility = View.VISIBLE
                tv_product_sku.text = "商品属性：" + invSkuName
            }
            ImageLoader.loadRoundedImage(this, product.url!!, iv_product, R.mipmap.ic_product_add_placehold,
                    resources.getDimensionPixelSize(R.dimen.dp_2))
            //仓库
            cs_storage.setContent(location?.name!!)
            //仓位
            if (location?.isallowfreight!!)
                cs_storage_position.visibility = View.VISIBLE
            else {
                cs_storage_position.visibility = View.GONE
                cs_storage.hideDividers()
            }
            //商品属性服务批次序列号
            onLoadComplete()
        }
    }

    /**
     * Chooses the entry mode; the first match wins. Attribute grid: the product has attributes and
     * no fixed SKU. Batch picker: batch or shelf-life tracking while the bill counts batches.
     * Serial picker: serial tracking while the bill counts serials. Typed quantity: anything else,
     * and only this mode calls checkIconDisplay(true), so float units appear only here. attrList
     * is built for every attribute product, fixed SKU included, because buildAttrKey and
     * selectedAttrKey read it.
     */
    open fun onLoadComplete() {
        if (product.isasstattr)
            attrList = buildAttrList()
        if (product.isasstattr && TextUtils.isEmpty(invSkuId)) {
            ll_check_number.visibility = View.GONE
            rv_attr_list.visibility = View.VISIBLE
            cs_unit.hideDividers()
            view_margin_attr.visibility = View.VISIBLE
            ll_remark.visibility = View.GONE
            cs_unit.setOnClickListener(null)
            setupAttrList()
            checkIconDisplay(false)
        } else if ((product.isbatch || product.iskfperiod) && billBatchMode) {
            tv_select_batch.text = "选批次"
            cs_unit.setOnClickListener(null)
            setBatchVisibility(true)
            checkIconDisplay(false)
        } else if (product.isserial && serialFlag) {
            tv_select_batch.text = "选SN"
            cs_unit.setOnClickListener(null)
            setBatchVisibility(true)
            checkIconDisplay(false)
        } else {
            setBatchVisibility(false)
            checkIconDisplay(true)
        }
    }

    /**
     * Walks product.auxentity once. For each of up to five attribute dimensions it collects the
     * distinct value ids, one AttrEntity per value, and the dimension's type name and id. Each
     * entity's key of non-null value ids goes into queryMap (values "a" and "b" give "a_b_"), and
     * the entity itself into auxEntityMap. Dimensions with no values are left out of the result,
     * so list indices count only the dimensions present.
     */
    private fun buildAttrList(): MutableList<AttrEntity> {
        val list = mutableListOf<AttrEntity>()
        val list1 = ArrayList<String>()
        val list2 = ArrayList<String>()
        val list3 = ArrayList<String>()
        val list4 = ArrayList<String>()
        val list5 = ArrayList<String>()
        val aux = HashMap<String, AttrEntity>()
        val attrItemEntiry1 = AttrEntity()
        val attrItemEntiry2 = AttrEntity()
        val attrItemEntiry3 = AttrEntity()
        val attrItemEntiry4 = AttrEntity()
        val attrItemEntiry5 = AttrEntity()
        for (item in product.auxentity!!) {
            // Built in dimension order so it matches the key buildAttrKey assembles from helpMap
            // in attribute-list order.
            val queryId = StringBuffer()
            if (item.auxid1_id != null) {
                queryId.append(item.auxid1_id).append("_")
                if (!list1.contains(item.auxid1_id!!)) {
                    list1.add(item.auxid1_id!!)
                    // The dimension header's name and id are rewritten each time a new value
                    // appears in this dimension, so the last such entity's type fields are the
                    // ones kept.
                    attrItemEntiry1.name = (item.auxtypeid1_name)
                    attrItemEntiry1.id = (item.auxtypeid1_id)

                    val it1 = AttrEntity()
                    it1.name = (item.auxid1_name)
                    it1.number = (item.auxid1_number)
                    it1.id = (item.auxid1_id)
                    aux[item.auxid1_id!!] = it1
                }
            }
            if (item.auxid2_id != null) {
                queryId.append(item.auxid2_id).append("_")
                if (!list2.contains(item.auxid2_id!!)) {
                    list2.add(item.auxid2_id!!)
                    attrItemEntiry2.name = (item.auxtypeid2_name)
                    attrItemEntiry2.id = (item.auxtypeid2_id)

                    val it1 = AttrEntity()
                    it1.name = (item.auxid2_name)
                    it1.number = (item.auxid2_number)
                    it1.id = (item.auxid2_id)
                    aux[item.auxid2_id!!] = it1
                }
            }
            if (item.auxid3_id != null) {
                queryId.append(item.auxid3_id).append("_")
                if (!list3.contains(item.auxid3_id!!)) {
                    list3.add(item.auxid3_id!!)
                    attrItemEntiry3.name = (item.auxtypeid3_name)
                    attrItemEntiry3.id = (item.auxtypeid3_id)

                    val it1 = AttrEntity()
                    it1.name = (item.auxid3_name)
                    it1.number = (item.auxid3_number)
                    it1.id = (item.auxid3_id)
                    aux[item.auxid3_id!!] = it1
                }
            }
            if (item.auxid4_id != null) {
                queryId.append(item.auxid4_id).append("_")
                if (!list4.contains(item.auxid4_id!!)) {
                    list4.add(item.auxid4_id!!)
                    attrItemEntiry4.name = (item.auxtypeid4_name)
                    attrItemEntiry4.id = (item.auxtypeid4_id)

                    val it1 = AttrEntity()
                    it1.name = (item.auxid4_name)
                    it1.number = (item.auxid4_number)
                    it1.id = (item.auxid4_id)
                    aux[item.auxid4_id!!] = it1
                }
            }
            if (item.auxid5_id != null) {
                queryId.append(item.auxid5_id).append("_")
                if (!list5.contains(item.auxid5_id!!)) {
                    list5.add(item.auxid5_id!!)
                    attrItemEntiry5.name = (item.auxtypeid5_name)
                    attrItemEntiry5.id = (item.auxtypeid5_id)

                    val it1 = AttrEntity()
                    it1.name = (item.auxid5_name)
                    it1.number = (item.auxid5_number)
                    it1.id = (item.auxid5_id)
                    aux[item.auxid5_id!!] = it1
                }
            }
            // If two entities produce the same key, the later entity's id is kept.
            queryMap[queryId.toString()] = item.id
            auxEntityMap[item.id] = item
        }
        buildAttrItem(list1, attrItemEntiry1, aux, list)
        buildAttrItem(list2, attrItemEntiry2, aux, list)
        buildAttrItem(list3, attrItemEntiry3, aux, list)
        buildAttrItem(list4, attrItemEntiry4, aux, list)
        buildAttrItem(list5, attrItemEntiry5, aux, list)

        return list
    }

    /**
     * Sorts the dimension's value ids in plain string order, so "10" comes before "9". It then
     * attaches the matching AttrEntity objects as the dimension's items and appends the dimension;
     * an empty id list adds nothing.
     */
    private fun buildAttrItem(list1: ArrayList<String>, attrItemEntiry: AttrEntity, aux: HashMap<String, AttrEntity>, list: MutableList<AttrEntity>) {
        list1.sortWith(Comparator { o1, o2 -> o1.compareTo(o2) })
        if (list1.isNotEmpty()) {
            attrItemEntiry.itemList = ArrayList<AttrEntity>()
            for (item1 in list1) {
                // Every id in list1 was put into aux when first seen, so this lookup finds an
                // entry.
                attrItemEntiry.itemList!!.add(aux[item1]!!)
            }
            list.add(attrItemEntiry)
        }
    }

    /**
     * Connects the adapter to this screen's state. Choices land in helpMap, and tapped or stepped
     * quantities are resolved to a SKU through buildAttrKey. helpMap, queryMap and qtyMap are
     * passed over with setDataMaps.
     */
    private fun setupAttrList() {
        rv_attr_list.layoutManager = LinearLayoutManager(this)
        rv_attr_list.isNestedScrollingEnabled = false

        // Mode 1 when a SKU's count comes from a picker (serial tracking, or batch tracking with
        // batch counting on the bill); mode 0 when the count is typed.
        val showQtyMode = when {
            (product.isserial && serialFlag) -> 1
            product.isbatch || product.iskfperiod -> if (billBatchMode) 1 else 0
            else -> 0
        }
        attrAdapter = CheckAttrAdapter(this, showQtyMode)
        attrAdapter.setDisplayMode(sourceMode != SOURCE_VIEW, allowChange)

        attrAdapter.onHolderCreated(object : CheckAttrAdapter.AttrActionListener {
            override fun onItemSelected(position: Int, index: Int, id: String?) {
                // An index of -1 marks a cleared choice; it is stored as "-1" so allAttrSelected
                // and checkAttrCombination can skip it.
                if (index != -1) {
                    helpMap.put(position, id!!)
                } else {
                    helpMap.put(position, "-1")
                }
                // With allowChange false, subclasses receive the SKU key after every choice; it
                // stays null until each dimension has a matching choice.
                if (!allowChange)
                    refreshAttrKey(currentAttrKey())

                // Quantity rows open once every dimension but the last has a choice. Other
                // dimensions' values are then greyed out wherever no SKU combines them with the
                // current choices.
                attrAdapter.setExpandable(allAttrSelected())
                refreshAttrItems(position)
            }

            override fun onTotalChanged(baseQty: String, invBaseQty: String) {
                updateTotal(baseQty, invBaseQty)
            }

            override fun onQtyChanged(key: String?, currentQty: BigDecimal) {
                onAttrQtyChanged(key, currentQty)
            }

            override fun onShowText(key: String?, textView: TextView) {
                onAttrTextBound(key, textView)
            }
        })

        rv_attr_list.adapter = attrAdapter
        // With a single dimension there is nothing to choose first, so its rows are open from the
        // start.
        attrAdapter.setExpandable(attrList.size == 1)
        attrAdapter.setItems(attrList)
        attrAdapter.setDataMaps(helpMap, queryMap, qtyMap)
    }

    /**
     * Builds rows for each SKU in qtyMap, in the map's iteration order, and skips SKUs with no aux
     * entity. In batch mode each SKU yields one copy per batch in batchMap. Otherwise each SKU
     * gives one row, carrying its quantities through product.checkQty/qty, its serial lists and
     * the unit data. Because product is shared, those two fields end up holding the last SKU's
     * values.
     */
    private fun buildCheckEntries(): ArrayList<CheckTaskMaterialEntity> {
        val result = ArrayList<CheckTaskMaterialEntity>()
        for ((key, qtyEntity) in qtyMap) {
            val entity = CheckTaskMaterialEntity()
            entity.local_check_bill_id = checkBillId!!

            val auxEntity = auxEntityMap[key] ?: continue
            CheckTaskUtils.applyAux(entity, auxEntity, key)

            if (product.isbatch || product.iskfperiod) {
                if (billBatchMode) {
                    result.addAll(copyBatchEntries(entity, key))
                    continue
                }
            }

            // With a fixed SKU, the typed tv_qty and totalQtyStr replace the map values of every
            // entry.
            if (!TextUtils.isEmpty(invSkuId)) {
                qtyEntity.checkQty = tv_qty.text.toString()
                qtyEntity.qty = totalQtyStr
            }

            product.checkQty = qtyEntity.checkQty
            product.qty = qtyEntity.qty

            entity.local_id = CheckTaskUtils.buildLocalId(product, storagePosition, null, key)
            // serialList and invSerialList are overwritten with this SKU's lists because
            // fillSerialOrUnit reads those fields, not the maps.
            serialList = serialMap[key]
            invSerialList = invSerialMap[key]
            fillSerialOrUnit(entity)
            result.add(entity)
        }
        return result
    }

    /**
     * Copies the SKU row once per batch picked for skuKey, giving each copy a batch-specific
     * local_id and the batch fields; an SKU with no batch list gives no rows.
     */
    private fun copyBatchEntries(entity: CheckTaskMaterialEntity, skuKey: String): ArrayList<CheckTaskMaterialEntity> {
        val result = ArrayList<CheckTaskMaterialEntity>()
        batchMap[skuKey]?.forEach { batchEntity ->
            val copy = ObjectCopyUtils.convertModel(entity, CheckTaskMaterialEntity::class.java)!!
            copy.local_id = CheckTaskUtils.buildLocalId(product, storagePosition, batchEntity, skuKey)
            CheckTaskUtils.applyBatch(copy, product, batchEntity, defaultUnit)
            result.add(copy)
        }
        return result
    }

    /**
     * Copies the current position onto product even when it is null. It then blocks with a toast
     * when the warehouse requires a position and none is chosen. Runs before confirm and before a
     * picker opens.
     */
    private fun validateStorage(): Boolean {
        product.storagePosition = storagePosition
        if (location?.isallowfreight!! && storagePosition == null) {
            ToastUtils.showToast(this, "请选择仓位")
            return false
        }
        return true
    }

    /**
     * Handles the three picker results. Any other result code, a cancel included, leaves the state
     * unchanged, and super is called in every case.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        if (resultCode == Activity.RESULT_OK) {
            // The position comes back as a Serializable under STORAGE_POSITION and is shown and
            // kept for local_id and validation.
            if (requestCode == ActivityRequest.ResultCodes.RequestCode.storagePositionRequest()) {
                val bundle = intent?.extras
                val storagePosition = bundle?.getSerializable("STORAGE_POSITION")
                if (storagePosition != null) {
                    storagePosition as StoragePositionEntity
                    cs_storage_position.setContent(storagePosition.name)
                    this.storagePosition = storagePosition
                }
            } else if (requestCode == ActivityRequest.ResultCodes.RequestCode.batchRequest()) {
                val bundle = intent?.extras
                val batchList = bundle?.getSerializable("CHECK_BATCH_LIST")
                // CHECK_TOTAL_NUMBER carries the counted total as a string. CHECK_PROFIT tells
                // whether the count went up (true) or down, which picks the icon through
                // checkIcon.
                val position = bundle?.getString("CHECK_TOTAL_NUMBER")
                val isProfit = bundle?.getBoolean("CHECK_PROFIT")
                //数据正确
                if (batchList != null) {
                    batchList as ArrayList<BatchEntity>
                    // Attribute products store the batch list under the SKU tapped before
                    // navigation (skuId) and record the total as that SKU's check quantity. The
                    // grid is then redrawn, or with a fixed SKU the number label is updated.
                    if (product.isasstattr) {
                        //更新数据
                        batchMap.put(skuId, batchList)

                        updateCheckQty(position.toString())
                        //刷新适配器
                        if (TextUtils.isEmpty(invSkuId)) {
                            attrAdapter.notifyDataSetChanged()
                        } else {
                            tv_number.text = qtyMap[invSkuId]?.checkQty
                            tv_number.setCompoundDrawables(checkIcon(isProfit!!), null, null, null)
                        }
                    } else {
                        // Products without attributes keep a single batch list for
                        // buildBatchEntries and show the total directly.
                        batchEntities = batchList
                        tv_number.text = position
                        tv_number.setCompoundDrawables(checkIcon(isProfit!!), null, null, null)
                    }
                }
            } else if (requestCode == ActivityRequest.ResultCodes.RequestCode.serialRequest()) {
                // A serial result carries two lists: KEY_SERIAL_LIST, which is passed back in on
                // the next visit, and KEY_INV_SERIAL_LIST; applySerials receives both at submit.
                val bundle = intent?.extras
                val snList = bundle?.getSerializable("KEY_SERIAL_LIST")
                val snInvList = bundle?.getSerializable("KEY_INV_SERIAL_LIST")
                val position = bundle?.getString("KEY_SERIAL_NUM")
                val isProfit = bundle?.getBoolean("CHECK_PROFIT")
                //数据正确
                if (snList != null) {
                    snList as ArrayList<SerialEntity>

                    if (product.isasstattr) {
                        //更新数据
                        serialMap.put(skuId, snList)
                        invSerialMap.put(skuId, snInvList as ArrayList<SerialEntity>)

                        updateCheckQty(position.toString())
                        //刷新适配器
                        if (TextUtils.isEmpty(invSkuId)) {
                            attrAdapter.notifyDataSetChanged()
                        } else {
                            tv_number.text = qtyMap[invSkuId]?.checkQty
                        }
                    } else {
                        invSerialList = snInvList as ArrayList<SerialEntity>
                        serialList = snList
                        tv_number.text = position
                        tv_number.setCompoundDrawables(checkIcon(isProfit!!), null, null, null)
                    }
                    tv_number.text = position
                    tv_number.setCompoundDrawables(checkIcon(isProfit!!), null, null, null)
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, intent)
    }

    /**
     * Called when a SKU's quantity text is tapped. It resolves the SKU from the current choices
     * plus the tapped value and keeps it in skuId; buildAttrKey's !! throws when no SKU matches.
     * Picker-counted SKUs open the batch or serial screen; others open the keypad prefilled with
     * the SKU's qty.
     */
    open fun onAttrTextBound(key: String?, textView: TextView) {
        skuId = buildAttrKey(key)!!
        //更新批次界面
        if (product.isbatch || product.iskfperiod) {
            if (billBatchMode) {
                navigateToSelection()
                return
            }
        }
        //更新序列号界面
        if (product.isserial && serialFlag) {
            navigateToSelection()
            return
        }
        showKeypad(true, textView, qtyMap[skuId]?.qty)
    }

    /**
     * Called by the adapter's steppers with the new value. Picker-counted SKUs open the picker
     * instead; others store the value as the SKU's check quantity and redraw the grid.
     */
    open fun onAttrQtyChanged(key: String?, currentQty: BigDecimal) {
        skuId = buildAttrKey(key)!!
        //更新批次界面
        if (product.isbatch || product.iskfperiod) {
            if (billBatchMode) {
                navigateToSelection()
                return
            }
        }
        //更新序列号界面
        if (product.isserial && serialFlag) {
            navigateToSelection()
            return
        }
        updateCheckQty(currentQty.toString())
        attrAdapter.notifyDataSetChanged()
    }

    /**
     * Confirm saves only after validateStorage passes. The second float field's buttons set
     * fromAttr, so the first field stops overwriting it.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ll_cancel -> finish()
            R.id.cs_storage_position -> {
                // Nothing opens until location is known; the chosen position comes back through
                // onActivityResult.
                if (location != null)
                    ARouter.getInstance()
                            .build("/base/info/storage")
                            .withSerializable("LOCATION", location)
                            .navigation(this, ActivityRequest.ResultCodes.RequestCode.storagePositionRequest())
            }
            R.id.tv_select_batch -> navigateToSelection()
            R.id.tv_confirm -> if (validateStorage()) submitEntries()
            R.id.iv_minus_num -> decrementTextView(tv_qty)
            R.id.iv_plus_num -> incrementTextView(tv_qty)
            R.id.tv_qty -> showKeypad(false, tv_qty, totalQtyStr)
            R.id.cs_unit -> showUnitPopupWindow()
            R.id.tv_float_unit_name1 -> {
                floatForward = true
                showUnitPopupWindow()
            }
            R.id.tv_float_unit_name2 -> {
                floatForward = false
                showUnitPopupWindow()
            }
            R.id.iv_float_minus_num1 -> decrementEditText(et_float_qty1)
            R.id.iv_float_plus_num1 -> incrementEditText(et_float_qty1)
            R.id.iv_float_minus_num2 -> {
                fromAttr = true
                decrementEditText(et_float_qty2)
            }
            R.id.iv_float_plus_num2 -> {
                fromAttr = true
                incrementEditText(et_float_qty2)
            }
        }
    }

    /**
     * Hook for subclasses, called with the SKU id of the full selection when allowChange is false;
     * does nothing here.
     */
    open fun refreshAttrKey(attrKey: String?) {}

    private fun currentAttrKey(): String? {
        return selectedAttrKey()
    }

    /**
     * Joins every dimension's choice with underscores, e.g. "a_b_". An unset position adds "null_"
     * and a cleared one "-1_"; neither is a queryMap key, so the result stays null until every
     * dimension has a value.
     */
    private fun selectedAttrKey(): String? {
        val temp = StringBuffer()
        for (index in 0 until attrList.size) {
            temp.append(helpMap[index]).append("_")
        }
        return queryMap[temp.toString()]
    }

    /**
     * Checks every position except the last, whose value comes from the tapped row as in
     * buildAttrKey. With one dimension the loop does not run and the result is true.
     */
    private fun allAttrSelected(): Boolean {
        for (index in 0 until attrList.size - 1) {
            if (helpMap[index] == null || helpMap[index] == "-1") {
                return false
            }
        }
        return true
    }

    /**
     * Hook for subclasses to receive the adapter's totals; does nothing here.
     */
    open fun updateTotal(baseQty: String, invBaseQty: String) {}

    /**
     * For each dimension other than the one just changed, marks each value noexist when no SKU
     * contains it together with the current choices, then redraws that row.
     */
    private fun refreshAttrItems(position: Int) {
        for (index in 0 until attrList.size) {
            if (position != index) {
                val list = attrList[index].itemList
                list!!.onEach {
                    it.noexist = !checkAttrCombination(it.id!!, helpMap[index])
                }
                attrAdapter.notifyItemChanged(index)
            }
        }
    }

    /**
     * Collects the current choices, swaps the dimension's own choice (oldKey) for the candidate
     * tempKey, and reports whether any aux entity contains all of them. Example: with "red" and
     * "L" chosen, candidate "M" for the size dimension is tested as {red, M}.
     */
    private fun checkAttrCombination(tempKey: String, oldKey: String?): Boolean {
        val list = ArrayList<String>()

        for ((_, value) in helpMap) {
            if (value != "-1")
                list.add(value)
        }
        if (!TextUtils.isEmpty(oldKey)) {
            (list as MutableCollection<String?>).remove(oldKey)
        }
        list.add(tempKey)

        for (item in product.auxentity!!) {
            if (matchesAux(list, item)) return true
        }
        return false
    }

    /**
     * True when each id in list appears in one of the entity's five value slots; an empty list
     * matches any entity.
     */
    private fun matchesAux(list: ArrayList<String>, aux: ProductAuxEntity): Boolean {
        for (item in list) {
            if (!(aux.auxid1_id == item || aux.auxid2_id == item || aux.auxid3_id == item || aux.auxid4_id == item || aux.auxid5_id == item))
                return false
        }
        return true
    }

    /**
     * The picked unit goes into the float slots when float units are in use; otherwise it converts
     * the single quantity.
     */
    private fun showUnitPopupWindow() {
        val listener = object : UnitPickerPopup.UnitSelectListener {
            override fun onUnitSelected(unit: ProductUnitEntity) {
                if (unit != null) {
                    if (isFloat) {
                        changeFloatUnit(unit)
                    } else {
                        changeDefaultUnit(unit)
                    }
                }
            }
        }
        val unitPickerPopup = UnitPickerPopup(this, "", product.units as List<ProductUnitEntity>, listener)
        unitPickerPopup.show()
    }


    /**
     * Steps down by one, but a value below 1 is refused with a toast, so the field never goes
     * negative; "0.5" stays as it is. A blank field counts as 0.
     */
    private fun decrementTextView(textView: TextView) {
        var qty = textView.text.trim().toString()
        qty = if (TextUtils.isEmpty(qty)) "0" else qty
        if (qty.toDouble() < 1) {
            ToastUtils.showToast(this, "盘点数量不能小于0")
            return
        }
        val temp = BigDecimal(qty)
        val temp1 = temp.subtract(BigDecimal.ONE)
        textView.text = temp1.toString()
    }

    /**
     * A blank field counts as 0, so the first tap shows 1.
     */
    private fun incrementTextView(textView: TextView) {
        var qty = textView.getText().trim().toString()
        qty = if (TextUtils.isEmpty(qty)) "0" else qty
        textView.text = BigDecimal(qty).add(BigDecimal.ONE).toString()
    }

    /**
     * Same rule as decrementTextView for the float fields; the cursor moves to the end afterwards.
     * This setText is seen by the field's attached watcher.
     */
    private fun decrementEditText(editText: EditText) {
        var qty = editText.text.trim().toString()
        qty = if (TextUtils.isEmpty(qty)) "0" else qty
        if (qty.toDouble() < 1) {
            ToastUtils.showToast(this, "盘点数量不能小于0")
            return
        }
        val temp = BigDecimal(qty).subtract(BigDecimal.ONE)
        editText.setText(temp.toString())
        editText.setSelection(temp.toString().length)
    }

    private fun incrementEditText(editText: EditText) {
        var qty = editText.text.trim().toString()
        qty = if (TextUtils.isEmpty(qty)) "0" else qty
        val temp = BigDecimal(qty).add(BigDecimal.ONE)
        editText.setText(temp.toString())
        editText.setSelection(temp.toString().length)
    }

    /**
     * Opens the quantity keypad with the unit list from ObjectCopyUtils.deepCopy. Its illustration
     * is the shown quantity in base units: shown × default coefficient, e.g. 2 × 12 = 24. The
     * fromAttr used here is the parameter, not the field. A result becomes the SKU's check
     * quantity for the grid, or is divided by the default coefficient for tv_qty, so 24 with
     * coefficient 12 shows 2.
     */
    private fun showKeypad(fromAttr: Boolean, textView: TextView, qty: String?) {
        val units = ObjectCopyUtils.deepCopy(product.units as java.util.ArrayList<ProductUnitEntity>)
        val list_units = units as java.util.ArrayList<ProductUnitEntity>
        val baseQty = textView.text.toString()
        val illustrateText = DecimalUtils.multiplyStrings(baseQty, defaultUnit.coefficient).toString()
        val dialog = if (TextUtils.isEmpty(qty))
            QtyKeypadDialog(this, list_units, illustrateText)
        else
            QtyKeypadDialog(this, list_units, illustrateText, qty!!)

        dialog.setResultListener(object : QtyKeypadDialog.ResultListener {
            override fun onResult(number: String) {
                if (fromAttr) {
                    updateAttrAndRefresh(number)
                } else {
                    tv_qty.text = DecimalUtils.divideToPlainString(BigDecimal(number), BigDecimal(defaultUnit.coefficient))
                }
            }
        })
        dialog.show()
    }

    private fun updateAttrAndRefresh(qty: String) {
        updateCheckQty(qty)
        attrAdapter.notifyDataSetChanged()
    }

    /**
     * Builds a SKU key from the choices of every dimension but the last, plus r_key as the last
     * value, and looks it up in queryMap. With "a" chosen and "b" tapped the key is "a_b_".
     * Returns null when the combination is not a SKU.
     */
    open fun buildAttrKey(r_key: String?): String? {
        val temp = StringBuffer()
        for (index in 0 until attrList.size - 1) {
            temp.append(helpMap[index]).append("_")
        }
        temp.append(r_key).append("_")
        return queryMap[temp.toString()]
    }

    /**
     * Creates the QtyEntity for skuId on first use; an existing entry keeps its qty.
     */
    private fun updateCheckQty(qty: String) {
        var qtyEntity = qtyMap[skuId]
        if (qtyEntity == null)
            qtyEntity = QtyEntity()

        qtyEntity.checkQty = qty
        qtyMap.put(skuId, qtyEntity)
    }

    /**
     * true shows the picker button and the read-only total and hides the typed stepper row; false
     * does the reverse.
     */
    private fun setBatchVisibility(flag: Boolean) {
        tv_select_batch.visibility = if (flag) View.VISIBLE else View.GONE
        ll_number.visibility = if (flag) View.GONE else View.VISIBLE
        tv_number.visibility = if (flag) View.VISIBLE else View.GONE
    }

    /**
     * Finds the default unit and, only when flag is true, the first unit marked float. If a float
     * unit is found, the default becomes floatUnit1 and defaultUnit, the float unit becomes
     * floatUnit2, and the two-field entry replaces cs_unit with unitMode FLOAT1. Otherwise only
     * the default unit is shown in cs_unit.
     */
    private fun checkIconDisplay(flag: Boolean) {
        var defaultEntity = ProductUnitEntity()
        var floatEntity = ProductUnitEntity()
        var hasFloat = false
        for (unit in product.units!!) {
            if (unit.isdefault != null)
                if (unit.isdefault!!) defaultEntity = unit
            // isfloat is read with !! on each unit checked before a float unit is found, even when
            // flag is false.
            if (!hasFloat && unit.isfloat!! && flag) {
                isFloat = true
                floatEntity = unit
                hasFloat = true
            }
        }
        if (hasFloat) {
            floatUnit1 = defaultEntity
            defaultUnit = defaultEntity
            floatUnit2 = floatEntity
            cs_unit.visibility = View.GONE
            ll_float_unit.visibility = View.VISIBLE
            ll_check_number.visibility = View.GONE
            tv_float_unit_name1.text = floatUnit1.unitid_name
            tv_float_unit_name2.text = floatUnit2.unitid_name
            unitMode = UNIT_FLOAT1
        } else {
            defaultUnit = defaultEntity
            ll_float_unit.visibility = View.GONE
            cs_unit.setContent(defaultUnit.unitid_name!!)
            unitMode = UNIT_DEFAULT
        }
    }

    /**
     * Puts the picked unit into the tapped slot. Picking into the main slot (slot 1 under FLOAT1,
     * slot 2 under FLOAT2), or picking the default unit, moves the slot's old unit to the other
     * slot. A default unit then makes its own slot the main one; any other unit makes the other
     * slot main. Otherwise only the tapped slot changes.
     */
    private fun changeFloatUnit(unit: ProductUnitEntity) {
        if (floatForward) {
            if (unitMode == UNIT_FLOAT1 || unit.isdefault!!) {
                floatUnit2 = floatUnit1
                floatUnit1 = unit
                if (unit.isdefault!!)
                    unitMode = UNIT_FLOAT1
                else
                    unitMode = UNIT_FLOAT2
            } else {
                floatUnit1 = unit
            }
        } else {
            if (unitMode == UNIT_FLOAT2 || unit.isdefault!!) {
                floatUnit1 = floatUnit2
                floatUnit2 = unit
                if (unit.isdefault!!)
                    unitMode = UNIT_FLOAT2
                else
                    unitMode = UNIT_FLOAT1
            } else {
                floatUnit2 = unit
            }
        }
        // Refreshes multiUnitCalEntity with the new units and the current field texts before the
        // labels are updated.
        buildMultiUnitCal()
        tv_float_unit_name1.text = floatUnit1.unitid_name
        tv_float_unit_name2.text = floatUnit2.unitid_name
    }

    /**
     * Creates the request object once, for this product and the check bill type, and refreshes it
     * on every call. The main slot (chosen by unitMode) supplies unit, type ("1" for float, "0"
     * otherwise), coefficient and qty; the other slot supplies the aux fields. Quantities are the
     * raw field texts.
     */
    private fun buildMultiUnitCal(): MultiUnitCalEntity {
        if (multiUnitCalEntity == null) {
            multiUnitCalEntity = MultiUnitCalEntity()
            multiUnitCalEntity!!.materialid = product.id
            multiUnitCalEntity!!.billtypeId = "inv_check_bill"
        }
        if (unitMode == UNIT_FLOAT1) {
            multiUnitCalEntity!!.unit = floatUnit1.unitid_id
            multiUnitCalEntity!!.unittype = if (floatUnit1.isfloat!!) "1" else "0"
            multiUnitCalEntity!!.coefficient = floatUnit1.coefficient
            multiUnitCalEntity!!.qty = et_float_qty1.text.toString()

            multiUnitCalEntity!!.auxunitid = floatUnit2.unitid_id
            multiUnitCalEntity!!.auxunittype = if (floatUnit2.isfloat!!) "1" else "0"
            multiUnitCalEntity!!.auxcoefficient = floatUnit2.coefficient
            multiUnitCalEntity!!.auxqty = et_float_qty2.text.toString()
        } else {
            multiUnitCalEntity!!.unit = floatUnit2.unitid_id
            multiUnitCalEntity!!.unittype = if (floatUnit2.isfloat!!) "1" else "0"
            multiUnitCalEntity!!.coefficient = floatUnit2.coefficient
            multiUnitCalEntity!!.qty = et_float_qty2.text.toString()

            multiUnitCalEntity!!.auxunitid = floatUnit1.unitid_id
            multiUnitCalEntity!!.auxunittype = if (floatUnit1.isfloat!!) "1" else "0"
            multiUnitCalEntity!!.auxcoefficient = floatUnit1.coefficient
            multiUnitCalEntity!!.auxqty = et_float_qty1.text.toString()
        }

        return multiUnitCalEntity!!
    }

    /**
     * Converts the shown quantity through base units so the amount stays the same: 2 in a
     * coefficient-12 unit becomes 2 × 12 ÷ 1 = 24 in a coefficient-1 unit. defaultUnit must still
     * be the old unit during the multiply, so it is replaced only afterwards.
     */
    private fun changeDefaultUnit(unit: ProductUnitEntity) {
        val qty = tv_qty.getText().toString()
        val baseStock = DecimalUtils.multiplyStrings(qty, defaultUnit.coefficient)

        val newQty = DecimalUtils.divideToPlainString(baseStock, BigDecimal(unit.coefficient))
        tv_qty.text = newQty

        defaultUnit = unit
        cs_unit.setContent(unit.unitid_name!!)
    }

    /**
     * Serials are added only when both the product and the bill track them. Unit data comes from
     * defaultUnit in single-unit mode, or from a freshly built multi-unit request in either float
     * mode.
     */
    private fun fillSerialOrUnit(entity: CheckTaskMaterialEntity) {
        if (product.isserial && serialFlag) {
            CheckTaskUtils.applySerials(entity, serialList, invSerialList, product)
        }
        if (unitMode == UNIT_DEFAULT) {
            CheckTaskUtils.applyUnit(entity, product, defaultUnit)
        } else if (unitMode == UNIT_FLOAT2 || unitMode == UNIT_FLOAT1) {
            CheckTaskUtils.applyMultiUnit(entity, product, buildMultiUnitCal())
        }
    }

    /**
     * setCompoundDrawables draws with the drawable's bounds, so they are first set to its minimum
     * size.
     */
    private fun checkIcon(flag: Boolean): Drawable {
        val drawable: Drawable
        drawable = if (flag) {
            resources.getDrawable(R.mipmap.ic_check_up)
        } else {
            resources.getDrawable(R.mipmap.ic_check_down)
        }
        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        return drawable
    }

    /**
     * Attribute products use per-SKU rows, and batch-counted products one row per picked batch.
     * All others get a single row carrying tv_qty and totalQtyStr. The rows are inserted in add
     * mode, replace mData in check mode and are dropped in view mode; the screen closes in every
     * case.
     */
    private fun submitEntries() {
        val final = ArrayList<CheckTaskMaterialEntity>()
        if (product.isasstattr) {
            final.addAll(buildCheckEntries())
        } else if (product.isbatch || product.iskfperiod) {
            if (billBatchMode) {
                final.addAll(buildBatchEntries())
            } else {
                product.checkQty = tv_qty.text.toString()
                product.qty = totalQtyStr
                val rootEntity = buildSingleEntry()
                rootEntity.local_id = CheckTaskUtils.buildLocalId(product, storagePosition, null, null)
                final.add(rootEntity)
            }
        } else {
            product.checkQty = tv_qty.text.toString()
            product.qty = totalQtyStr
            val rootEntity = buildSingleEntry()
            rootEntity.local_id = CheckTaskUtils.buildLocalId(product, storagePosition, null, null)
            final.add(rootEntity)
        }
        if (sourceMode == SOURCE_ADD) {
            model.insertCheckInfo(final)
        } else if (sourceMode == SOURCE_CHECK) {
            model.updateCheckInfo(mData, final)
        }
        finish()
    }

    /**
     * One row per batch picked for a product without attributes; no picked batches give no rows.
     */
    private fun buildBatchEntries(): ArrayList<CheckTaskMaterialEntity> {
        val result = ArrayList<CheckTaskMaterialEntity>()
        batchEntities?.forEach { batchEntity ->
            val entity = CheckTaskMaterialEntity()
            entity.local_check_bill_id = checkBillId!!
            entity.local_id = CheckTaskUtils.buildLocalId(product, storagePosition, batchEntity, null)
            CheckTaskUtils.applyBatch(entity, product, batchEntity, defaultUnit)
            result.add(entity)
        }
        return result
    }

    /**
     * A single row with the check bill id, a local_id without batch or SKU, and serial and unit
     * data; product.checkQty and qty must be set beforehand.
     */
    private fun buildSingleEntry(): CheckTaskMaterialEntity {
        val entity = CheckTaskMaterialEntity()
        entity.local_check_bill_id = checkBillId!!
        entity.local_id = CheckTaskUtils.buildLocalId(product, storagePosition, null, null)
        fillSerialOrUnit(entity)
        return entity
    }

    /**
     * Storage is validated first because both pickers receive the position. Batch counting takes
     * priority over serials. The batch screen gets skuId, the single non-attribute batch list and
     * whether serials are tracked, and results come back through onActivityResult.
     */
    private fun navigateToSelection() {
        if (!validateStorage()) return
        if (product.isbatch || product.iskfperiod) {
            if (billBatchMode) {
                ARouter.getInstance().build("/base/info/batch")
                        .withSerializable("KEY_BATCH_LIST", batchEntities)
                        .withString("KEY_PRODUCT_ID", product.id)
                        .withBoolean("KEY_CHECK_SERIAL", product.isserial && serialFlag)
                        .withString("KEY_BATCH_SKU_ID", skuId)
                        .withSerializable("LOCATION", location)
                        .withSerializable("STORAGE_POSITION", storagePosition)
                        .navigation(this, ActivityRequest.ResultCodes.RequestCode.batchRequest())
                return
            }
        }
        if (product.isserial && serialFlag) {
            ARouter.getInstance()
                    .build("/base/info/serial")
                    .withString("KEY_PRODUCT_ID", product.id)
                    .withSerializable("KEY_SERIAL_LIST", serialList)
                    .withString("KEY_SERIAL_SKU_ID", skuId)
                    .withSerializable("LOCATION", location)
                    .withSerializable("STORAGE_POSITION", storagePosition)
                    .navigation(this, ActivityRequest.ResultCodes.RequestCode.serialRequest())
        }
    }

    // The names the edit and detail screens (subclasses) use for the members above.
    protected val ownerId get() = checkBillId
    protected val mAuxPropId get() = invSkuId
    protected val isSerialModeEnabled get() = serialFlag
    /**
     * Setting this to false stops refreshProduct from filling the screen until it is set back to
     * true and refreshProduct runs again.
     */
    protected var checkable: Boolean
        get() = loadedInfo
        set(value) { loadedInfo = value }
    protected val batches get() = batchEntities
    protected val serials get() = serialList
    protected val checkedSerials get() = invSerialList
    protected val selectedAttr get() = invSkuId
    protected val attrText get() = invSkuName
    protected fun product() = product
    protected fun productDetailViewModel() = model
    protected fun qtyMap() = qtyMap
    protected fun batchMap() = batchMap
    protected fun batchList() = batchEntities
    protected fun setBatchList(list: ArrayList<BatchEntity>?) { batchEntities = list }
    protected fun checkSerialList() = serialList
    protected fun setSerialList(list: ArrayList<SerialEntity>?) { serialList = list }
    /**
     * Same effect as setSerialList.
     */
    protected fun setSerials(list: ArrayList<SerialEntity>?) { serialList = list }
    protected fun invSerialList() = invSerialList
    protected fun setInvSerialList(list: ArrayList<SerialEntity>?) { invSerialList = list }
    protected fun checkSerialMap() = serialMap
    protected fun invSerialMap() = invSerialMap
    protected fun storagePosition() = storagePosition
    /**
     * Changes the position used in local_id and validation without updating the
     * cs_storage_position text.
     */
    protected fun setStoragePosition(position: StoragePositionEntity?) { storagePosition = position }
    /**
     * Sets the qty carried by non-attribute rows and shown in the tv_qty keypad.
     */
    protected fun setInvQty(qty: String?) { totalQtyStr = qty }
    protected fun isFloatUnit() = isFloat
    protected fun primaryUnit() = floatUnit1
    protected fun setPrimaryUnit(unit: ProductUnitEntity) { floatUnit1 = unit }
    protected fun auxUnit() = floatUnit2
    protected fun setAuxUnit(unit: ProductUnitEntity) { floatUnit2 = unit }
    protected fun isSerialTracked() = serialFlag
    /**
     * Both serial queries return the bill's serial switch.
     */
    protected fun isSerialSelected() = serialFlag
    protected fun setCheckEntities(list: ArrayList<CheckTaskMaterialEntity>) { mData = list }
    protected fun refreshUi() = refreshProduct()
    /**
     * Inverts setBatchVisibility: true shows the typed stepper row and hides the picker controls.
     */
    protected fun setQtyInputVisible(visible: Boolean) = setBatchVisibility(!visible)
    /**
     * Throws when the current choices plus key match no SKU.
     */
    protected fun getAuxKey(key: String?): String = buildAttrKey(key)!!
    /**
     * Only sets skuId, so later counts and picker results are filed under auxId.
     */
    protected fun loadAttrDetail(auxId: String) { skuId = auxId }
    protected fun setClickListener(listener: View.OnClickListener, vararg views: View) = setClickListeners(listener, *views)
    @Suppress("UNCHECKED_CAST")
    open fun <T : View?> findViewCached(id: Int): T? = findViewById<View>(id) as T?
}

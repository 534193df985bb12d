/*
 * Shows a searchable, filterable, paged product list that works in one of two modes. In pick mode
 * (chooseProduct true), any tap on a product returns its id to the caller and closes the screen.
 * In counting mode, taps change the quantities of the check bill named by checkBillId. Every
 * search, brand, label, type, order and filter change writes into the single shared filterParams
 * and calls loadProducts. The products LiveData then refills the adapter and the empty view.
 * Observers on the check bill and its entry counts keep the per-product quantities, the totals and
 * the enable filter in step with the bill.
 */
package com.dornemex.jdy.star.ui.activity.product

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.paging.PagedList
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dornemex.jdy.star.R
import com.dornemex.jdy.star.adapter.base.BaseRecyclerAdapter
import com.dornemex.jdy.star.adapter.product.InvBrandAdapter
import com.dornemex.jdy.star.adapter.product.InvLabelAdapter
import com.dornemex.jdy.star.adapter.product.InvTypeAdapter
import com.dornemex.jdy.star.adapter.product.ProductAdapter
import com.dornemex.jdy.star.db.model.checkbill.CheckBill
import com.dornemex.jdy.star.db.model.checkbill.CheckBillEntryCount
import com.dornemex.jdy.star.db.model.product.Product
import com.dornemex.jdy.star.model.common.BillStateEntity
import com.dornemex.jdy.star.model.common.ChooseProductFilterParams
import com.dornemex.jdy.star.model.common.InvBrandEntity
import com.dornemex.jdy.star.model.common.InvLabelEntity
import com.dornemex.jdy.star.model.common.InvTypeEntity
import com.dornemex.jdy.star.model.common.LocationEntity
import com.dornemex.jdy.star.ui.activity.other.ShowBigPicActivity
import com.dornemex.jdy.star.ui.base.BaseActivity
import com.dornemex.jdy.star.utils.WebUrls
import com.dornemex.jdy.star.utils.CheckTaskUtils
import com.dornemex.jdy.star.utils.DecimalUtils
import com.dornemex.jdy.star.utils.ActivityRequest
import com.dornemex.jdy.star.view.dialog.picker.BillStateFilterPopup
import com.dornemex.jdy.star.view.dialog.picker.InvBrandFilterPopup
import com.dornemex.jdy.star.view.dialog.picker.InvLabelFilterPopup
import com.dornemex.jdy.star.view.dialog.picker.ProductFilterPopup
import com.dornemex.jdy.star.view.dialog.picker.RecyclerSelectPopup
import com.dornemex.jdy.star.viewmodel.InvBrandViewModel
import com.dornemex.jdy.star.viewmodel.InvLabelViewModel
import com.dornemex.jdy.star.viewmodel.InvTypeViewModel
import com.dornemex.jdy.star.viewmodel.LocationViewModel
import com.dornemex.jdy.star.viewmodel.ProductSearchViewModel
import com.dornemex.jdy.star.viewmodel.checkbill.CheckBillProductViewModel
import com.dornemex.jdy.star.webview.WebViewLauncher
import kotlinx.android.synthetic.main.activity_choose_product.*
import java.math.BigDecimal

@Route(path = "/product/list")
class ChooseProductActivity : BaseActivity(), View.OnClickListener {

    /**
     * Filled by the generated Autowired injector from "KEY_CHOOSE_PRODUCT". When true, increase,
     * decrease and item taps all just return the product instead of counting.
     */
    @JvmField
    @Autowired(name = "KEY_CHOOSE_PRODUCT")
    var chooseProduct = false
    /**
     * One mutable query object shared by every filter control. It is rebuilt only in initView, so
     * a change made by one control survives later reloads triggered by other controls.
     */
    private lateinit var filterParams: ChooseProductFilterParams

    private lateinit var pagedListAdapter: ProductAdapter

    private lateinit var productViewModel: ProductSearchViewModel

    private lateinit var invLabelAdapter: InvLabelAdapter // 标签列表

    /**
     * Labels currently ticked in the horizontal label list, in the order they were ticked. It
     * stays null until the first tick or the first confirm of the label popup.
     */
    private var selectedLabels: MutableList<InvLabelEntity>? = null

    private lateinit var invLabelViewModel: InvLabelViewModel

    private lateinit var invTypeAdapter: InvTypeAdapter // 分类列表

    private lateinit var invTypeViewModel: InvTypeViewModel

    private lateinit var invBrandViewModel: InvBrandViewModel // 品牌列表

    private var brandPopup: InvBrandFilterPopup? = null // 品牌下拉列表

    private var orderByPopup: BillStateFilterPopup? = null // 排序方式下拉选项

    private lateinit var selectOrderBy: BillStateEntity

    private var filterPopup: ProductFilterPopup? = null // 筛选条件弹窗

    private var labelPopup: InvLabelFilterPopup? = null

    /**
     * Product id to counted quantity text, cleared and refilled on each checkBillEntryCounts
     * emission and then handed to the product adapter.
     */
    private val entryCounts = HashMap<String, String>()

    /**
     * Filled by the generated injector from "KEY_DATA". It must be non-null in counting mode,
     * because the quantity shortcuts dereference it with !!.
     */
    @JvmField
    @Autowired(name = "KEY_DATA")
    var checkBillId: String? = null

    lateinit var checkBillProductViewModel: CheckBillProductViewModel

    /**
     * The bill last emitted by checkBillProductViewModel. It is null until that observer fires, so
     * item navigation may send a null bill id before then.
     */
    private var checkBill: CheckBill? = null

    private lateinit var locationViewModel: LocationViewModel
    /**
     * Stock location fetched for the bill's default stock. It is forwarded as "KEY_DATA" when
     * opening the per-product counting screen.
     */
    private var location: LocationEntity? = null
    /**
     * Brand currently chosen in the brand popup, where id "-1" means all brands. showBrandDropdown
     * relies on initBrandPopup having set it.
     */
    private var brand: InvBrandEntity? = null

    // The base toolbar and the popup arrows under the names used below.
    private val toolbar: View get() = findViewById(R.id.toolbar)
    /**
     * Only forwards to bindPopupDismiss, with the popup and its header text view.
     */
    private fun setDrawableRight(popup: com.dornemex.jdy.star.view.dialog.BasePopup, tv: android.widget.TextView) = bindPopupDismiss(popup, tv)
    /**
     * Uses the view models and filterParams created in initView, so initView must have run first
     * or the lateinit fields throw. It ends with one unfiltered product load.
     */
    override fun initData() {
        setTitleText("商品列表")
        et_search.hint = "搜索商品名称，编号，规格，条码"
        initBrandPopup()
        invLabelViewModel.loadData(this)
        invTypeViewModel.loadDatas(this)
        // The bill id is given to the view model only when the screen was opened for a bill. Pick
        // mode without an id skips this step.
        if (checkBillId != null) {
            checkBillProductViewModel.setCheckBillId(checkBillId!!)
        }
        loadProducts()
    }

    /**
     * Builds the brand popup only once. It seeds brand with the "-1"/"全部" entry so the popup has
     * something selected on its first open. The brand list load and its observer are also
     * registered just this once.
     */
    private fun initBrandPopup() {
        if (brandPopup == null) {
            brand = InvBrandEntity()
            brand?.id = "-1"
            brand?.name = "全部"
            brandPopup = InvBrandFilterPopup(this)
            brandPopup?.setItemClickListener(object : RecyclerSelectPopup.ItemClickListener<Any> {
                override fun onItemClick(position: Int, data: Any?) {
                    val entity = data as InvBrandEntity
                    brand = entity
                    // "-1" is the all-brands entry. Choosing it resets the header to its default
                    // text and removes the brand condition instead of filtering by an id.
                    if (entity.id == "-1") {
                        tv_brand.isSelected = false
                        tv_brand.text = "品牌"
                        filterParams.brandId = null
                        loadProducts()
                    } else {
                        tv_brand.isSelected = true
                        tv_brand.text = entity.name
                        filterParams.brandId = brand?.id
                        loadProducts()
                    }
                }
            })
            invBrandViewModel.loadBrands(this)
            // Each new brand list replaces the popup contents. The cast assumes the emitted list
            // is mutable.
            invBrandViewModel.brands.observe(this, Observer<List<InvBrandEntity>> {
                brandPopup?.run {
                    refreshData(it as MutableList<InvBrandEntity>)
                }
            })
        }
    }

    private fun loadProducts() {
        productViewModel.filterProducts(filterParams)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Setting the text fires the TextWatcher registered in initObservers. The scanned barcode
        // therefore becomes the search term and products reload without a separate call.
        if (RESULT_OK == resultCode && ActivityRequest.scanCode == requestCode) {
            val barcode = data?.getStringExtra("KEY_BARCODE")
            et_search.setText(barcode)
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_save -> finish()
            R.id.iv_add_product -> WebViewLauncher.openWebPage(this, WebUrls.goodEditUrl(), "商品")
            R.id.iv_scan -> {
                ARouter.getInstance()
                    .build("/main/scan")
                    .navigation(this@ChooseProductActivity, ActivityRequest.scanCode)
            }
            R.id.iv_clear_search -> {
                // Clearing the field also goes through the TextWatcher: the search becomes empty,
                // the list reloads and the clear icon hides.
                et_search.setText("")
            }
            R.id.fl_brand -> {
                showBrandDropdown()
            }
            R.id.tv_choose_label -> {
                showLabelDropdown()
            }
            R.id.fl_order_by -> {
                showOrderByDropdown()
            }
            R.id.fl_filter -> {
                showFilterDropdown()
            }
        }
    }

    private fun showBrandDropdown() {
        // Both !! are non-null here because initData has already run initBrandPopup. selectEntity
        // marks the current brand before the popup is shown.
        setDrawableRight(this.brandPopup!!, tv_brand)
        this.brandPopup?.selectEntity(brand!!)
        this.brandPopup?.showAsDropDown(fl_brand)
    }

    private fun showLabelDropdown() {
        // A new label popup is built on every open from the adapter's current labels. Before the
        // labels have loaded, tapping does nothing.
        if (invLabelAdapter.datas != null) {
            val labels = invLabelAdapter.datas!!
            labelPopup = InvLabelFilterPopup(this, labels)
            labelPopup?.setOnConfirmListener(object : InvLabelFilterPopup.InvLabelConfirmListener {
                // Rebuilds the selection from scratch: every label is unticked, then only those
                // whose ids are in the confirmed set are ticked. For example, with labels A, B and
                // C where A was ticked and {B} is confirmed, only B stays selected and labelIds
                // becomes [B].
                override fun onConfirm(checkedLabelIds: Set<String>) { // 将选中的标签IDs加入到查询参数中，并刷新数据
                    selectedLabels = ArrayList()
                    val labelIds = ArrayList<String>()
                    if (invLabelAdapter.datas != null) {
                        val localLabels = invLabelAdapter.datas!!
                        for (invLabel in localLabels) {
                            invLabel.isSelected = false
                            if (checkedLabelIds.contains(invLabel.id)) {
                                invLabel.isSelected = true
                                labelIds.add(invLabel.id!!)
                                selectedLabels?.add(invLabel)
                            }
                        }
                    }
                    // The list is re-sorted before the redraw so that ticked and unticked labels
                    // show in the adapter's sort order.
                    sortLabels()
                    invLabelAdapter.notifyDataSetChanged()
                    filterParams.labelIds = labelIds
                    loadProducts()
                }
            })
            labelPopup?.showAsDropDown(fl_filter)
        }
    }

    /**
     * The order popup is created once, but the current order is reselected on every open. A choice
     * stores the option's id (1–4) in filterParams.orderby and reloads.
     */
    private fun showOrderByDropdown() {
        if (orderByPopup == null) {
            orderByPopup = BillStateFilterPopup(this, billStateOptions())
            orderByPopup?.setItemClickListener(object : RecyclerSelectPopup.ItemClickListener<Any> {
                override fun onItemClick(position: Int, data: Any?) {
                    val entity = data as BillStateEntity
                    selectOrderBy = entity
                    tv_order_by.text = entity.name
                    tv_order_by.isSelected = true
                    filterParams.orderby = selectOrderBy.id
                    loadProducts()
                }
            })
        }
        orderByPopup?.selectEntity(selectOrderBy)
        orderByPopup?.showAsDropDown(fl_order_by)
        setDrawableRight(orderByPopup!!, tv_order_by)
    }

    /**
     * The filter popup is created once and prefilled from filterParams on each open. On confirm,
     * only enable and showType are copied back, so search, brand, label, type and order conditions
     * stay as they were.
     */
    private fun showFilterDropdown() {
        if (this.filterPopup == null) {
            filterPopup = ProductFilterPopup(this)
            filterPopup?.setOnConfirmListener(object : ProductFilterPopup.ProductConfirmListener {
                override fun onConfirm(params: ChooseProductFilterParams) {
                    params?.let {
                        this@ChooseProductActivity.filterParams.enable = params.enable
                        this@ChooseProductActivity.filterParams.showType = params.showType
                        // showType also switches the adapter's row layout, so the list display
                        // stays consistent with the query.
                        pagedListAdapter.displayMode = params.showType
                        loadProducts()
                    }
                }
            })
        }
        this.filterPopup?.restoreParams(this.filterParams)
        this.filterPopup?.showAsDropDown(this.toolbar)
    }

    /**
     * The option ids 1–4 become filterParams.orderby. Id 1 matches the default set in initView.
     */
    private fun billStateOptions(): MutableList<BillStateEntity> {
        val options = mutableListOf<BillStateEntity>()
        options.add(BillStateEntity(1, "编码升序"))
        options.add(BillStateEntity(2, "编码降序"))
        options.add(BillStateEntity(3, "名称升序"))
        options.add(BillStateEntity(4, "名称降序"))
        return options
    }

    /**
     * inject dependency
     */
    override fun initView() {
        // Creates the shared query before any view model is fetched. It carries the bill id so
        // that product queries are scoped to the bill.
        filterParams = ChooseProductFilterParams()
        filterParams.checkBillId = checkBillId
        locationViewModel = ViewModelProviders.of(this).get(LocationViewModel::class.java)
        checkBillProductViewModel = ViewModelProviders.of(this).get(CheckBillProductViewModel::class.java)
        productViewModel = ViewModelProviders.of(this).get(ProductSearchViewModel::class.java)
        pagedListAdapter = ProductAdapter(this)
        invLabelViewModel = ViewModelProviders.of(this).get(InvLabelViewModel::class.java)
        invLabelAdapter = InvLabelAdapter()
        invTypeViewModel = ViewModelProviders.of(this).get(InvTypeViewModel::class.java)
        invTypeAdapter = InvTypeAdapter()
        invBrandViewModel = ViewModelProviders.of(this).get(InvBrandViewModel::class.java)
        InvBrandAdapter()
        // The default order is option 1, shown as selected from the start so the header matches
        // what the first query uses.
        selectOrderBy = BillStateEntity(1, "编码升序")
        tv_order_by.text = selectOrderBy.name
        tv_order_by.isSelected = true
    }

    override fun setupViews() {
        super.setupViews()
        rv_product.layoutManager = LinearLayoutManager(this)
        rv_product.adapter = pagedListAdapter
        // Zeroing every duration and disabling change animations makes the frequent
        // notifyDataSetChanged calls from count updates redraw rows in place without animating
        // them.
        rv_product.itemAnimator?.let {
            it.addDuration = 0
            it.removeDuration = 0
            it.moveDuration = 0
            it.changeDuration = 0
        }
        (rv_product.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        rv_product_label.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        rv_product_label.adapter = invLabelAdapter
        rv_product_type.layoutManager = LinearLayoutManager(this)
        rv_product_type.adapter = invTypeAdapter
    }

    private fun queryLocation(defaultLocationId: String) {
        locationViewModel.loadLocationDetail(this, defaultLocationId)
    }

    override fun initObservers() {
        super.initObservers()
        setClickListeners(this, iv_scan, iv_add_product, iv_clear_search,
            fl_brand, fl_order_by, fl_filter, tv_choose_label, tv_save)

        // Caches the latest stock location for later navigation to the counting screen.
        locationViewModel.locationDetail.observe(this, Observer<LocationEntity> { location = it })

        // Tapping a label toggles it and keeps selectedLabels in tick order. The label ids are
        // then rebuilt from that list, so clearing the last tick sends an empty list rather than
        // null. For example, ticking B and then A gives labelIds [B, A].
        invLabelAdapter.setOnItemClickListener(object : BaseRecyclerAdapter.OnItemClickListener<Any> {
            override fun onItemClick(position: Int, data: Any?) {
                val label = data as InvLabelEntity
                if (label.isSelected) {
                    label.isSelected = false
                    selectedLabels?.remove(label)
                } else {
                    label.isSelected = true
                    if (selectedLabels == null) {
                        selectedLabels = ArrayList()
                    }
                    selectedLabels?.add(label)
                }
                sortLabels()
                invLabelAdapter.notifyDataSetChanged()
                val labelIds = mutableListOf<String>()
                if (selectedLabels != null && selectedLabels!!.isNotEmpty()) {
                    for (selectedLabel in selectedLabels!!) {
                        labelIds.add(selectedLabel.id!!)
                    }
                }
                filterParams.labelIds = labelIds
                loadProducts()
            }
        })

        // Type "-1" means all types and removes the condition. Any other type filters by itself
        // plus every descendant. For example, T with child T1, which has child T1a, gives [T, T1,
        // T1a].
        invTypeAdapter.setOnInvTypeClickListener(object : InvTypeAdapter.OnInvTypeClickListener {
            override fun onTypeClick(position: Int, data: InvTypeEntity) {
                if (data.id == "-1") {
                    filterParams.typeIds = null
                } else {
                    val typeIds = mutableListOf<String>()
                    typeIds.add(data.id!!)
                    collectTypeIds(data, typeIds)
                    filterParams.typeIds = typeIds
                }
                loadProducts()
            }
        })

        pagedListAdapter.listener = object : ProductAdapter.OnProductActionListener {
            override fun onIncrease(position: Int, product: Product) {
                // In pick mode, the plus and minus buttons also pick the product and close the
                // screen instead of changing its count.
                if (chooseProduct) {
                    selectProduct(product)
                } else {
                    // Adds one unit of this product to the bill. checkBillId must be non-null here
                    // or !! throws.
                    checkBillProductViewModel.quickPlusOne(checkBillId!!, product.id)
                }
            }

            override fun onDecrease(position: Int, product: Product) {
                if (chooseProduct) {
                    selectProduct(product)
                } else {
                    checkBillProductViewModel.quickMinusOne(checkBillId!!, product.id)
                }
            }

            override fun onItemClick(position: Int, data: Product) {
                if (chooseProduct) {
                    selectProduct(data)
                } else {
                    // Opens the per-product counting screen with the loaded bill's id, the product
                    // id and the cached location. Either of those may still be null if their
                    // observers have not fired yet.
                    ARouter.getInstance()
                        .build("/product/check/add")
                        .withString("KEY_CHECK_BILL_ID", checkBill?.id)
                        .withString("KEY_PRODUCT_ID", data.id)
                        .withSerializable("KEY_DATA", location)
                        .navigation()
                }
            }

            override fun onImageClick(position: Int, product: Product) {
                // Shows the product's image URLs full screen in both modes.
                ShowBigPicActivity.start(
                    this@ChooseProductActivity,
                    CheckTaskUtils.getProductImageUrls(product)
                )
            }
        }

        invTypeViewModel.types.observe(this, Observer<List<InvTypeEntity>> {
            invTypeAdapter.setDatas(it as MutableList<InvTypeEntity>)
        })

        invLabelViewModel.labels.observe(this, Observer<List<InvLabelEntity>> {
            (it as MutableList<InvLabelEntity>?)?.sort()
            invLabelAdapter.setDatas(it)
        })

        productViewModel.products.observe(this, Observer<PagedList<Product>> { products ->
            if (products == null || products.size == 0) {
                view_empty.visibility = View.VISIBLE
            } else {
                view_empty.visibility = View.GONE
            }
            pagedListAdapter.submitList(products)
        })

        // Each bill emission resets filterParams.enable from check_task_include_forbidden ("-1"
        // when forbidden products are included, otherwise "1"). This overrides whatever the filter
        // popup set. It then applies the batch and serial flags, requests the bill's stock
        // location and reloads.
        checkBillProductViewModel.checkBill.observe(this, Observer<CheckBill> {
            checkBill = it
            if (checkBill!!.check_task_include_forbidden) {
                filterParams.enable = "-1"
            } else {
                filterParams.enable = "1"
            }
            pagedListAdapter.batchSelectEnabled = checkBill!!.check_task_check_batch_kfperiod
            pagedListAdapter.serialSelectEnabled = it.check_task_check_serial
            // The stock id is dereferenced with !!, so a bill without check_task_stockid_id throws
            // here.
            queryLocation(checkBill?.check_task_stockid_id!!)
            loadProducts()
        })

        // Rebuilds the id-to-quantity map and sums every count with DecimalUtils. For example,
        // counts "2" and "1.5" give a total of 3.5. A null count is stored as "" in the map. The
        // emitted list must be non-null because of it!!.
        checkBillProductViewModel.checkBillEntryCounts.observe(this, Observer<List<CheckBillEntryCount>> {
            var totalAmount: BigDecimal = BigDecimal.ZERO
            entryCounts.clear()
            for (count in it!!) {
                entryCounts[count.id] = count.count ?: ""
                totalAmount = DecimalUtils.add2(totalAmount, DecimalUtils.parseBigDecimal(count.count))
            }
            pagedListAdapter.setQuantities(entryCounts)
            pagedListAdapter.notifyDataSetChanged()
            // The badge appears only for a positive total and is hidden for zero. The total line
            // is updated in either case.
            if (DecimalUtils.signum(totalAmount) > 0) {
                tv_red_dot.text = DecimalUtils.formatTwoDecimals(totalAmount)
                tv_red_dot.visibility = View.VISIBLE
            } else {
                tv_red_dot.visibility = View.GONE
            }
            tv_total_num.text = "${DecimalUtils.formatTwoDecimals(totalAmount)}件"
        })

        checkBillProductViewModel.qtySummary.observe(this, Observer<String> {
            // The summary string is parsed and reformatted through DecimalUtils before it is shown
            // as the number of counted kinds.
            tv_total_entry.text = "已盘 ${DecimalUtils.formatTwoDecimals(DecimalUtils.parseBigDecimal(it))}种"
        })

        et_search.addTextChangedListener(object : TextWatcher {
            // Every edit, including setText calls from scanning and clearing, reloads products
            // with the new search text.
            override fun afterTextChanged(s: Editable) {
                filterParams.search = s.toString()
                loadProducts()
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            // The clear icon is shown only while the field has text.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (TextUtils.isEmpty(et_search.text.toString())) {
                    iv_clear_search.visibility = View.GONE
                } else {
                    iv_clear_search.visibility = View.VISIBLE
                }
            }
        })
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_choose_product
    }

    /**
     * Returns the product id under "KEY_INV_ID" with RESULT_OK and closes the screen. This is how
     * pick mode hands back its choice.
     */
    private fun selectProduct(product: Product) {
        val intent = Intent()
        intent.putExtra("KEY_INV_ID", product.id)
        setResult(RESULT_OK, intent)
        finish()
    }

    /**
     * Walks the child types depth first, adding each child id before its own children. A child
     * with a null id is skipped but its children are still visited. The root's id is not added
     * here; the caller adds it first.
     */
    private fun collectTypeIds(entity: InvTypeEntity, ids: MutableList<String>) {
        if (entity.childTypes != null) {
            val childTypes = entity.childTypes!!
            for (data in childTypes) {
                if (data.id != null) {
                    ids.add(data.id!!)
                }
                collectTypeIds(data, ids)
            }
        }
    }

    /**
     * Sorts the adapter's label list in place. Callers must still call notifyDataSetChanged for
     * the new order to be drawn.
     */
    private fun sortLabels() {
        if (invLabelAdapter.datas != null) {
            invLabelAdapter.datas.sort()
        }
    }
}

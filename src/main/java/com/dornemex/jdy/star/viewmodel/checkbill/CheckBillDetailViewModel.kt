/*
 * Backs a stock-check bill detail screen. loadDetail fetches the bill from the server, stores it
 * through CheckBillRepository, and then sets billId and a default filterParams. Those two values
 * feed switchMap LiveData for the bill, the filtered entry list and five per-category counts, so
 * nothing is observed until they are set. handleEntry turns a raw entry list into a grouped
 * display list with summary totals. dealGainLoss, the bulk quantity updates and the deletion
 * report back through batchResult and hasQty.
 */
package com.dornemex.jdy.star.viewmodel.checkbill

import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.dornemex.jdy.star.GsonUtils
import com.dornemex.jdy.star.db.AppDatabase
import com.dornemex.jdy.star.db.model.checkbill.CheckBill
import com.dornemex.jdy.star.db.model.checkbill.MaterialEntry
import com.dornemex.jdy.star.db.model.product.Product
import com.dornemex.jdy.star.db.repository.CheckBillRepository
import com.dornemex.jdy.star.db.repository.ProductRepository
import com.dornemex.jdy.star.model.check.CheckBillEntryFilterParams
import com.dornemex.jdy.star.model.common.CommonBatchOperateRequestEntity
import com.dornemex.jdy.star.model.common.CommonBatchOperateResultEntity
import com.dornemex.jdy.star.net.client.ApiClient
import com.dornemex.jdy.star.utils.CheckTaskUtils
import com.dornemex.jdy.star.utils.DecimalUtils
import com.dornemex.jdy.star.utils.ShowToastCoroutine
import com.dornemex.jdy.star.utils.launch
import com.dornemex.jdy.star.viewmodel.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject
import java.math.BigDecimal

class CheckBillDetailViewModel : BaseViewModel() {

    /**
     * Source for checkBill. Set by loadDetail after a successful fetch, or directly by setBillId.
     */
    val billId = MutableLiveData<String>()
    val loadingState = MutableLiveData<Boolean>()
    /**
     * Every new value re-runs all six switchMaps below: the filtered list and the five counts.
     */
    val filterParams = MutableLiveData<CheckBillEntryFilterParams>()
    val entryList = MutableLiveData<List<MaterialEntry>>()

    private val checkBillDao = AppDatabase.getDatabase().getCheckBillDao()
    private val checkEntryDao = AppDatabase.getDatabase().getProductDao()
    val checkBill: LiveData<CheckBill>
    /**
     * Filled only by getUnCheckEntryNum.
     */
    val unCheckNum = MutableLiveData<String>()
    val filteredEntries: LiveData<List<MaterialEntry>>
    /**
     * totalQty, entryCount and filledEntryCount are written together by handleEntry in a single
     * main-thread block.
     */
    val totalQty = MutableLiveData<BigDecimal>()
    val entryCount = MutableLiveData<BigDecimal>()
    val filledEntryCount = MutableLiveData<BigDecimal>()
    val allCount: LiveData<String>
    val gainCount: LiveData<String>
    val lossCount: LiveData<String>
    val flatCount: LiveData<String>
    val unCheckCount: LiveData<String>
    /**
     * Written by updateEntrySetCheckQty, updateQty and deleteNullQtyEntry: true when the
     * repository call reports more than zero affected rows.
     */
    val hasQty = MutableLiveData<Boolean>()

    private val billRepository = CheckBillRepository(checkBillDao)
    private val entryRepository = ProductRepository(checkEntryDao)

    init {
        // switchMap drops the previous bill's source when billId changes, so only the latest id's
        // row is observed.
        checkBill = Transformations.switchMap(billId) { checkBillId ->
            billRepository.loadCheckBill(checkBillId)
        }

        filteredEntries = Transformations.switchMap(filterParams) { params ->
            billRepository.observeEntries(params)
        }
        // Each count copies only search and checkBillId into a fresh params object and fixes its
        // own type. The counts therefore follow the search text but ignore the type chosen in
        // filterParams.
        allCount = Transformations.switchMap(filterParams) {
            var params = CheckBillEntryFilterParams()
            params.search = it.search
            params.type = "全部"
            params.checkBillId = it.checkBillId
            billRepository.observeEntryCount(params)
        }
        // Same construction as allCount, with the type string for this category.
        gainCount = Transformations.switchMap(filterParams) {
            var params = CheckBillEntryFilterParams()
            params.search = it.search
            params.type = "盘盈"
            params.checkBillId = it.checkBillId
            billRepository.observeEntryCount(params)
        }
        lossCount = Transformations.switchMap(filterParams) {
            var params = CheckBillEntryFilterParams()
            params.search = it.search
            params.type = "盘亏"
            params.checkBillId = it.checkBillId
            billRepository.observeEntryCount(params)
        }
        flatCount = Transformations.switchMap(filterParams) {
            var params = CheckBillEntryFilterParams()
            params.search = it.search
            params.type = "盘平"
            params.checkBillId = it.checkBillId
            billRepository.observeEntryCount(params)
        }
        unCheckCount = Transformations.switchMap(filterParams) {
            var params = CheckBillEntryFilterParams()
            params.search = it.search
            params.type = "未盘"
            params.checkBillId = it.checkBillId
            billRepository.observeEntryCount(params)
        }
    }

    /**
     * Receives the server's batch result from dealGainLoss on success.
     */
    val batchResult = MutableLiveData<CommonBatchOperateResultEntity>()

    /**
     * On success the bill is saved locally before billId is set, so checkBill's database source
     * already has the row. The default filter uses the same type string as allCount.
     */
    fun loadDetail(context: Context, id: String) {

        launch({
            showLoading(context)
            var detailResponse =
                ApiClient.checkBillApi().getCheckBillDetail(buildIdBody(id))
            // Both the success flag and a non-null data payload are required, otherwise the
            // failure branch runs.
            if (detailResponse.success!! && detailResponse.data != null) {
                val billInfo = detailResponse.data
                billRepository.insertCheckBill(billInfo!!)
                withContext(Dispatchers.Main) {
                    billId.value = billInfo.id
                    val params = CheckBillEntryFilterParams()
                    params.type = "全部"
                    params.checkBillId = billInfo.id
                    filterParams.value = params
                }
            } else {
                GlobalScope.launch(Dispatchers.Main) {
                    ShowToastCoroutine(context, detailResponse.message)
                }
                // loadingState is set true only on the two failure paths, never on success.
                loadingState.value = true
            }
            hideLoading()
        }, {
            GlobalScope.launch(Dispatchers.Main) {
                ShowToastCoroutine(context, it.message)
            }
            hideLoading()
            loadingState.value = true
        })
    }

    /**
     * Reads the repository's count of uncounted entries for billId and posts it on the main
     * thread.
     */
    fun getUnCheckEntryNum(billId: String) {
        launch({
            val num = billRepository.countUncountedEntries(billId)
            withContext(Dispatchers.Main) {
                unCheckNum.value = num
            }
        })
    }


    /**
     * Produces a JSON body of the form {"id": "<id>"}.
     */
    private fun buildIdBody(id: String): RequestBody {
        val json = JSONObject()
        json.put("id", id)
        return RequestBody.create(
            MediaType.parse("application/json"),
            json.toString()
        )
    }


    /**
     * Wraps the single id in a list because the gain/loss endpoint takes the batch request shape
     * from buildBatchBody.
     */
    fun dealGainLoss(context: Context, id: String) {
        launch({
            showLoading(context, "盈亏处理中")
            val idList = ArrayList<String>()
            idList.add(id)
            val dealResult = withContext(Dispatchers.IO) {
                ApiClient.checkBillApi().dealCheckBillGainLoss(buildBatchBody(idList))
            }

            withContext(Dispatchers.Main) {
                // On failure batchResult is left unchanged, and only a toast with the server
                // message is shown.
                if (dealResult.success!!) {
                    batchResult.value = dealResult.data;
                } else {
                    GlobalScope.launch(Dispatchers.Main) {
                        ShowToastCoroutine(context, dealResult.message)
                    }
                }
            }
            hideLoading()
        }, {
            GlobalScope.launch(Dispatchers.Main) {
                ShowToastCoroutine(context, it.message)
            }
            hideLoading()
        });
    }


    fun setBillId(billId: String) {
        this.billId.value = billId
    }

    /**
     * Sets each entry's counted qty and baseqty to its inventory values, making every difference
     * "0". hasQty reflects whether any rows were updated.
     */
    fun updateEntrySetCheckQty(billId: String) {
        launch({
            var list = billRepository.queryMaterialEntriesByBill(billId)
            for (bean in list) {
                bean.qty = bean.inv_qty
                bean.baseqty = bean.inv_baseqty
                bean.diffqty = "0"
            }
            var insert = billRepository.updateMaterialEntries(list)
            withContext(Dispatchers.Main) {
                hasQty.value = insert > 0
            }
        })
    }

    /**
     * Deletes the bill's entries that have no counted qty. hasQty is true when at least one was
     * deleted.
     */
    fun deleteNullQtyEntry(billId: String) {
        launch({
            // num is the repository's reported deletion count.
            var num = billRepository.deleteUncountedEntries(billId)
            withContext(Dispatchers.Main) {
                hasQty.value = num > 0
            }
        })
    }

    //盈亏处理
    private fun buildBatchBody(idList: List<String>): RequestBody {
        // Serializes a CommonBatchOperateRequestEntity with Gson, so the body holds the ids under
        // the entity's ids field.
        val request = CommonBatchOperateRequestEntity()
        request.ids = idList;
        return RequestBody.create(
            MediaType.parse("application/json")
            , GsonUtils.getGson().toJson(request)
        )
    }

    /**
     * Replaces the whole filter, which re-queries the filtered list and all five counts.
     */
    fun applyFilter(params: CheckBillEntryFilterParams) {
        filterParams.value = params
    }

    fun handleEntry(entrys: MutableList<MaterialEntry>) {
        launch({
            // All grouping runs on the IO dispatcher, and the results are posted together on the
            // main thread.
            withContext(Dispatchers.IO) {
                //保存最终
                val resultList = ArrayList<MaterialEntry>()
                // LinkedHashMap keeps groups in order of each key's first appearance, so the
                // flattened result preserves input order by group.
                val groupMap = LinkedHashMap<String, ArrayList<MaterialEntry>>()
                // Running 1-based display number. Batch or expiry entries folded into a group's
                // first row never get one.
                var num = 1;

                // Captured before the loop, because iter.remove empties the caller's list.
                var entryHaveQty = BigDecimal(entrys.size);
                var totalQty = BigDecimal.ZERO;
                var finEntrys = BigDecimal.ZERO
                //组装商品映射id，name等，并生成浮动列表
                if (entrys.size > 0) {

                    //list转set降低查找复杂度
                    var haset = HashSet<String>()
                    // Collects distinct product ids so the products are fetched with one findByIds
                    // call.
                    for (entry in entrys) {
                        haset.add(entry.materialid_id)
                    }
                    //获取商品列表
                    var ps = entryRepository.findByIds(haset!!)

                    var childEntryList: ArrayList<MaterialEntry>
                    //count everything
                    val iter = entrys.iterator()
                    //循环遍历
                    while (iter.hasNext()) {
                        var entry = iter.next();
                        // An uncounted entry also gets an empty baseqty, so its base quantity
                        // matches its empty qty in the summed totals.
                        if (TextUtils.isEmpty(entry.qty)) {
                            entry.baseqty = ""
                        }
                        //绑定数据
                        bindProduct(entry, ps)

                        //浮动单位
                        if (entry.product != null && entry.product!!.units != null && entry.product!!.units!!.size > 0) {
                            // Reverses a copy, so the product's own units list keeps its order.
                            var units = ArrayList(entry.product!!.units!!)
                            units?.reverse()
                            entry!!.isFloat = CheckTaskUtils.hasFloatUnit(units!!)

                        }

                        //完成实盘数量求和
                        totalQty = DecimalUtils.add2(
                            totalQty,
                            DecimalUtils.parseBigDecimal(entry.qty)
                        )
                        //完成实盘商品个数求和
                        if (!TextUtils.isEmpty(entry.qty)) {
                            // Counts entries whose qty string is non-empty, e.g. three entries
                            // with qty "2", "" and "0" give 2.
                            finEntrys = DecimalUtils.add2(
                                finEntrys,
                                BigDecimal.ONE
                            )
                        }

                        //分组，商品id/商品属性组成一个key:商品id/开启属性：商品id+属性id
                        var key = buildGroupKey(entry)
                        // A null result means this key has not been seen yet, so a new group is
                        // started.
                        var child = groupMap.get(key)
                        if (child == null) {
                            childEntryList = ArrayList<MaterialEntry>()
                            //开启属性,商品明细名称修改为商品名称
                            if (entry.product != null && entry.product!!.isasstattr!!) {
                                // Products with isasstattr get a synthetic "total" header row
                                // ahead of the first entry, seeded with that entry's quantities.
                                // The entry itself is marked "child".
                                var tol = MaterialEntry()
                                tol.materialid_name = entry.materialid_name
                                tol.product = entry.product
                                tol.materialid_number = entry.materialid_number
                                tol.localType = "total"
                                tol.picture = entry.picture
                                tol.spid_id = entry.spid_id
                                tol.spid_name = entry.spid_name
                                tol.baseqty = entry.baseqty
                                tol.inv_baseqty = entry.inv_baseqty
                                tol.baseunit_name = entry.baseunit_name
                                tol.diffqty = entry.diffqty
                                childEntryList.add(tol);
                                entry.localType = "child";
                            }
                            // Only the real entry is numbered here; the synthetic total row gets
                            // no localShowNum.
                            entry.localShowNum = num++.toString()
                            childEntryList.add(entry)
                            groupMap.put(key, childEntryList)
                        } else {

                            var ifKfPeriod = false
                            //批次、保质期 组合一起显示（批次、保质期，）
                            if (entry.product != null && (entry!!.product!!.isbatch!! || entry!!.product!!.iskfperiod!!)) {
                                ifKfPeriod = true
                                var total = child.get(0)
                                //更新汇总的数量
                                total?.baseqty = DecimalUtils.addStrings(
                                    total?.baseqty,
                                    entry.baseqty
                                ).toPlainString()
                                total?.inv_baseqty = DecimalUtils.addStrings(
                                    total?.inv_baseqty,
                                    entry.inv_baseqty
                                ).toPlainString()
                                total?.diffqty =
                                    DecimalUtils.subtractStrings(
                                        total?.baseqty,
                                        total?.inv_baseqty
                                    ).toPlainString()
                                if (total!!.localChildEntrys == null) {
                                    total!!.localChildEntrys = ArrayList<MaterialEntry>()
                                }
                                total!!.localChildEntrys?.add(entry)
                            }
                            //开启属性,商品明细名称修改为商品名称
                            if (!ifKfPeriod && entry.product != null && entry!!.product!!.isasstattr!!
                            ) {
                                entry.localType = "child"
                                var total = child.get(0)
                                //更新汇总的数量
                                total?.baseqty = DecimalUtils.addStrings(total?.baseqty, entry.baseqty)
                                    .toPlainString()
                                total?.inv_baseqty =
                                    DecimalUtils.addStrings(total?.inv_baseqty, entry.inv_baseqty)
                                        .toPlainString()
                                total?.diffqty =
                                    DecimalUtils.subtractStrings(
                                        total?.baseqty,
                                        total?.inv_baseqty
                                    ).toPlainString()
                                entry.localShowNum = num++.toString()
                                child.add(entry)
                            } else if (!ifKfPeriod) {
                                entry.localShowNum = num++.toString()
                                child.add(entry)
                            }
                        }
                        //处理完成，从列表删除
                        iter.remove()
                    }
                    // Flattens the groups in insertion order; each header row comes before its
                    // children.
                    for (snd in groupMap.values) {
                        resultList.addAll(snd)
                    }
                }

                withContext(Dispatchers.Main) {
                    // entryCount is the original list size, including uncounted entries, while
                    // filledEntryCount counts only the filled ones.
                    entryCount.value = entryHaveQty
                    this@CheckBillDetailViewModel.totalQty.value = totalQty
                    this@CheckBillDetailViewModel.filledEntryCount.value = finEntrys
                    entryList.value = resultList
                }
            }
        })
    }

    /**
     * Linear search that binds the first product whose id equals materialid_id. With no match,
     * entry.product keeps its previous value.
     */
    private fun bindProduct(
        entry: MaterialEntry,
        ps: List<Product>?
    ) {
        if (ps != null && ps.size > 0) {
            for (entity in ps) {
                if (entity.id == entry.materialid_id) {
                    entry.product = entity;
                    return;
                }
            }
        }
    }

    // Group key made of the product id and the attribute id
    private fun buildGroupKey(entry: MaterialEntry): String {
        // For example, materialid_id "A" with a null spid_id gives "p_A_s_null", because Kotlin
        // string concatenation renders null as "null".
        return "p_" + entry.materialid_id + "_s_" + entry.spid_id
    }


    /**
     * Writes the same qty string into both qty and baseqty of every entry in the bill and sets
     * each diffqty to "0". Unit conversion is not applied.
     */
    fun updateQty(qty: String, billId: String) {
        launch({
            var list = billRepository.queryMaterialEntriesByBill(billId)
            for (bean in list) {
                bean.qty = qty
                bean.baseqty = qty
                bean.diffqty = "0"
            }
            var insert = billRepository.updateMaterialEntries(list)
            withContext(Dispatchers.Main) {
                hasQty.value = insert > 0
            }
        })
    }
}

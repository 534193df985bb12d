/*
 * Ties a check bill's product screen to one bill id, which setCheckBillId supplies. The bill, its
 * entry counts and a quantity summary are each built with switchMap on that id, so observers get
 * fresh repository queries whenever it changes, and nothing until it is first set. quickPlusOne
 * and quickMinusOne run in a coroutine through launch. Each loads the entries matching the bill
 * and product, then steps the first one by one and saves it, or deletes it.
 */
package com.dornemex.jdy.star.viewmodel.checkbill

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.dornemex.jdy.star.db.AppDatabase
import com.dornemex.jdy.star.db.model.checkbill.CheckBill
import com.dornemex.jdy.star.db.model.checkbill.CheckBillEntryCount
import com.dornemex.jdy.star.db.repository.CheckBillRepository
import com.dornemex.jdy.star.db.repository.ProductRepository
import com.dornemex.jdy.star.model.check.CheckBillEntryFilterParams
import com.dornemex.jdy.star.utils.DecimalUtils
import com.dornemex.jdy.star.utils.launch
import com.dornemex.jdy.star.viewmodel.BaseViewModel

class CheckBillProductViewModel : BaseViewModel() {

    private val checkBillDao = AppDatabase.getDatabase().getCheckBillDao()
    private val materialEntryDao = AppDatabase.getDatabase().getProductDao()

    /**
     * The single source for all three streams; setting a new id drops the previous repository
     * queries and starts new ones.
     */
    private val checkBillId = MutableLiveData<String>()

    private val repository: CheckBillRepository
    val checkBill: LiveData<CheckBill>
    val checkBillEntryCounts: LiveData<List<CheckBillEntryCount>>
    val qtySummary: LiveData<String>

    init {
        repository = CheckBillRepository(checkBillDao)
        val productRepository = ProductRepository(materialEntryDao)
        checkBill = Transformations.switchMap(checkBillId) {
            repository.loadCheckBill(it)
        }
        checkBillEntryCounts = Transformations.switchMap(checkBillId) {
            repository.observeEntryCounts(it)
        }
        qtySummary = Transformations.switchMap(checkBillId) {
            val checkBillEntryFilterParams = CheckBillEntryFilterParams()
            // The summary asks for the entry count of the current bill with the type filter set to
            // "全部".
            checkBillEntryFilterParams.type = "全部"
            checkBillEntryFilterParams.checkBillId = it
            repository.observeEntryCount(checkBillEntryFilterParams)

        }
    }

    fun setCheckBillId(checkBillId: String) {
        this.checkBillId.value = checkBillId
    }

    /**
     * 箭头快速加一
     */
    fun quickPlusOne(billId: String, productId: String) {
        launch({
            val entries = repository.queryEntryByCheckBillAndLocalId(billId, productId)
            // A null or empty result leaves everything unchanged, and only the first matching
            // entry is ever adjusted.
            entries?.let {
                if (it.size > 0) {
                    val entry = it[0]
                    entry.qty = DecimalUtils.addStrings(entry.qty, "1").toPlainString()
                    // qty and baseqty both rise by one, then diffqty is recomputed from the new
                    // baseqty, e.g. baseqty "2" and inv_baseqty "5" give baseqty "3" and diffqty
                    // "-2".
                    entry.baseqty = DecimalUtils.addStrings(entry.baseqty, "1").toPlainString()
                    entry.diffqty =
                        DecimalUtils.subtractStrings(entry.baseqty, entry.inv_baseqty).toPlainString()
                    repository.saveMaterialEntry(entry)
                }
            }
        })
    }

    /**
     * 箭头快速减一
     */
    fun quickMinusOne(billId: String, productId: String) {
        launch({
            val entries = repository.queryEntryByCheckBillAndLocalId(billId, productId)
            entries?.let {
                if (it.size > 0) {
                    val entry = it[0]
                    // 数量为0或1时直接删除该分录
                    if ("0" == entry.baseqty || DecimalUtils.signumOfString(entry.baseqty) > 0 && DecimalUtils.compareStrings(entry.baseqty, "1") <= 0) {
                        val deleteIds = mutableListOf<String>()
                        // local_id must be non-null here; the !! throws otherwise.
                        deleteIds.add(entry.local_id!!)
                        repository.deleteMaterialEntries(billId, deleteIds)
                    } else {
                        entry.qty = DecimalUtils.subtractStrings(entry.qty, "1").toPlainString()
                        entry.baseqty =
                            DecimalUtils.subtractStrings(entry.baseqty, "1").toPlainString()
                        // This must run after baseqty is decremented, because diffqty is derived
                        // from the new value, e.g. baseqty "4" and inv_baseqty "3" end as "3" and
                        // "0".
                        entry.diffqty =
                            DecimalUtils.subtractStrings(entry.baseqty, entry.inv_baseqty)
                                .toPlainString()
                        repository.saveMaterialEntry(entry)
                    }
                }
            }
        })
    }

}

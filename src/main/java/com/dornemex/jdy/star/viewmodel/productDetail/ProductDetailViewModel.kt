/*
 * Loads a product for the detail screen and saves stock-count entries for it, merging new counts
 * into rows already stored for the same bill. Reads go through the repositories inside launch, and
 * their results are published on the main thread through the LiveData fields. The two
 * insertCheckInfo overloads look up stored rows by local_id, add the quantities, recompute the
 * difference against the book quantity and join the serial lists before saving, all inside
 * NonCancellable. updateCheckInfo replaces a bill's rows instead: it carries over local_time,
 * deletes the rows dropped during editing, then saves the edited list.
 */
package com.dornemex.jdy.star.viewmodel.productDetail

import android.text.TextUtils

import androidx.lifecycle.MutableLiveData

import com.dornemex.jdy.star.db.AppDatabase
import com.dornemex.jdy.star.db.dao.CheckBillDao
import com.dornemex.jdy.star.db.dao.ProductDao
import com.dornemex.jdy.star.db.model.checkbill.CheckTaskMaterialEntity
import com.dornemex.jdy.star.db.model.product.Product
import com.dornemex.jdy.star.db.repository.CheckBillRepository
import com.dornemex.jdy.star.db.repository.ProductRepository
import com.dornemex.jdy.star.model.common.MultiUnitCalEntity
import com.dornemex.jdy.star.utils.DecimalUtils
import com.dornemex.jdy.star.utils.launch
import com.dornemex.jdy.star.viewmodel.BaseViewModel

import java.math.BigDecimal

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext

class ProductDetailViewModel : BaseViewModel(){

    /**
     * Set by getProductDetail only when the lookup finds a product, so a miss leaves observers
     * with the previous value.
     */
    val productLiveData: MutableLiveData<Product> = MutableLiveData()
    private  val productDao: ProductDao = AppDatabase.getDatabase().getProductDao()
    private  val checkTaskMaterialDao: CheckBillDao = AppDatabase.getDatabase().getCheckBillDao()
    val  multiUnitCalLiveData: MutableLiveData<MultiUnitCalEntity> = MutableLiveData()

    /**
     * Replaced whole by each queryEntryByProductId call with the rows matching its four keys.
     */
    val checkTaskListLiveData: MutableLiveData<List<CheckTaskMaterialEntity>> = MutableLiveData()


    /**
     * Both repositories wrap DAOs fetched once at construction, so every method here works on the
     * same DAO instances.
     */
    private val productRepository = ProductRepository(productDao)

    private val checkTaskMaterialRepository = CheckBillRepository(checkTaskMaterialDao)

    fun getProduct(id: String) = getProductDetail(id)

    /**
     * The lookup runs inside launch, and only the LiveData write switches to Dispatchers.Main,
     * because setting value must happen on the main thread.
     */
    fun getProductDetail(id: String) {
        launch(block = {
            val product = productRepository.findById(id)
            withContext(Dispatchers.Main) {
                if (product != null) {
                    productLiveData.value = product!!
                }
            }
        })
    }

    /**
     * arrayList must be non-empty, because its first item's local_check_bill_id scopes the
     * stored-row query for the whole list. Each incoming item is changed in place, and then the
     * whole list is saved.
     */
    fun insertCheckInfo(arrayList: java.util.ArrayList<CheckTaskMaterialEntity>) {
        launch(block = {
            // The screen closes right after asking for the save; the write must not be cancelled with it.
            withContext(NonCancellable) {
            val entityList = checkTaskMaterialRepository.queryEntriesByLocalIds(arrayList[0].local_check_bill_id, arrayList)

            for (tempItem in arrayList) {
                // Merges every stored row with the same local_id into tempItem. For example,
                // incoming baseqty 2 with stored baseqty 3 and inv_baseqty 4 gives baseqty 5 and
                // diffqty 1.
                for (productItem in entityList) {
                    if (productItem.local_id == tempItem.local_id) {
                        tempItem.qty = addQuantities(tempItem.qty, productItem.qty)
                        tempItem.baseqty = addQuantities(tempItem.baseqty, productItem.baseqty)
                        // A scanned row carries no book quantity; the stored row's stays.
                        if (TextUtils.isEmpty(tempItem.inv_baseqty)) {
                            tempItem.inv_qty = productItem.inv_qty
                            tempItem.inv_baseqty = productItem.inv_baseqty
                        }
                        tempItem.diffqty = DecimalUtils.subtractStrings(tempItem.baseqty, tempItem.inv_baseqty).toPlainString()
                        if (!TextUtils.isEmpty(tempItem.auxqty) && !TextUtils.isEmpty(productItem.auxqty)) {
                            // auxqty is recomputed from the summed baseqty rather than summed
                            // itself. The !! means auxcoefficient must be set whenever auxqty is.
                            tempItem.auxqty = divideQuantities(tempItem.baseqty!!, tempItem.auxcoefficient!!)
                        }
                        if (!TextUtils.isEmpty(tempItem.sn_list) || !TextUtils.isEmpty(productItem.sn_list)) {
                            // Stored serials come first, joined by a semicolon, so stored A and
                            // new B give A;B.
                            tempItem.sn_list = ((if (TextUtils.isEmpty(productItem.sn_list)) "" else productItem.sn_list + ";") + if (TextUtils.isEmpty(tempItem.sn_list)) "" else tempItem.sn_list)
                        }
                        tempItem.inv_sn_list = pickNonEmpty(tempItem.inv_sn_list, productItem.inv_sn_list)
                    }
                }
            }
            checkTaskMaterialRepository.saveMaterialEntries(arrayList)
            }
        }, error = {error->
            error.printStackTrace()
        })
    }

    /**
     * Returns the local_id of each listA entry that has no listB entry with an equal local_id, in
     * listA order. A repeated id in listA appears once for each occurrence.
     */
    private fun findMissingIds(listA: ArrayList<CheckTaskMaterialEntity>, listB: ArrayList<CheckTaskMaterialEntity>): ArrayList<String> {
        val missingIds = ArrayList<String>()

        // 遍历列表A中的每个条目
        for (itemA in listA) {
            var isFound = false

            // 遍历列表B中的每个条目
            for (itemB in listB) {
                // 如果找到了匹配的local_id，则标记为已找到并跳出循环
                if (itemA.local_id == itemB.local_id) {
                    isFound = true
                    break
                }
            }

            // 如果在列表B中没有找到匹配的local_id，则将其添加到结果列表中
            if (!isFound) {
                missingIds.add(itemA.local_id)
            }
        }

        return missingIds
    }

    /**
     * Gives each listA entry the local_time of the first listB entry with the same local_id.
     * Entries with no match keep their own local_time.
     */
    private fun copyLocalTime(listA: ArrayList<CheckTaskMaterialEntity>, listB: ArrayList<CheckTaskMaterialEntity>) {
        for (itemA in listA) {
            for (itemB in listB) {
                if (itemA.local_id == itemB.local_id) {
                    itemA.local_time = itemB.local_time
                    break
                }
            }
        }
    }
    /**
     * Single-entry form. It merges with the first stored row that has the same bill and local_id
     * and also keeps that row's local_time. With no stored row, the entity is saved as given.
     */
    fun insertCheckInfo(entity: CheckTaskMaterialEntity) {
        launch(block = {
            // The screen closes right after asking for the save; the write must not be cancelled with it.
            withContext(NonCancellable) {
            val entityList = checkTaskMaterialRepository.queryEntryByLocalId(entity.local_check_bill_id, entity.local_id)
            if (entityList.size > 0) {
                val productItem = entityList[0]
                entity.qty = addQuantities(entity.qty, productItem.qty)
                entity.baseqty = addQuantities(entity.baseqty, productItem.baseqty)
                // A scanned row carries no book quantity; the stored row's stays.
                if (TextUtils.isEmpty(entity.inv_baseqty)) {
                    entity.inv_qty = productItem.inv_qty
                    entity.inv_baseqty = productItem.inv_baseqty
                }
                entity.diffqty = DecimalUtils.subtractStrings(entity.baseqty, entity.inv_baseqty).toPlainString()
                if (!TextUtils.isEmpty(entity.auxqty) && !TextUtils.isEmpty(productItem.auxqty)) {
                    entity.auxqty = divideQuantities(entity.baseqty!!, entity.auxcoefficient!!)
                }
                if (!TextUtils.isEmpty(entity.sn_list) || !TextUtils.isEmpty(productItem.sn_list)) {
                    entity.sn_list = ((if (TextUtils.isEmpty(productItem.sn_list)) "" else productItem.sn_list + ";") + if (TextUtils.isEmpty(entity.sn_list)) "" else entity.sn_list)
                }
                entity.inv_sn_list = pickNonEmpty(entity.inv_sn_list, productItem.inv_sn_list)
                entity.local_time = productItem.local_time
            }
            checkTaskMaterialRepository.saveMaterialEntry(entity)
            }
        }, error = {error->
            error.printStackTrace()
        })
    }

    /**
     * beforeEditList must be non-empty, as its first entry supplies the bill id. local_time is
     * copied onto afterList before saving so kept rows retain their stored time, and the deletion
     * of dropped ids runs before the save.
     */
    fun updateCheckInfo(beforeEditList: ArrayList<CheckTaskMaterialEntity>, afterList: ArrayList<CheckTaskMaterialEntity>) {
        launch(block = {
            // The screen closes right after asking for the save; the write must not be cancelled with it.
            withContext(NonCancellable) {
            copyLocalTime(afterList, beforeEditList)
            // Find ids in beforeEditList that are not in afterList
            val idsToDelete = findMissingIds(beforeEditList, afterList)

            val localBillId = beforeEditList[0].local_check_bill_id

            checkTaskMaterialRepository.deleteMaterialEntries(localBillId, idsToDelete)

            checkTaskMaterialRepository.saveMaterialEntries(afterList)
            }
        }, error = {error->
            error.printStackTrace()
        })
    }

    fun queryEntryByProductId(billId: String, id: String, auxperiod_id: String, spid: String) {
        launch(block = {
            val entryList = checkTaskMaterialRepository.queryEntryByProductId(billId, id, auxperiod_id, spid)
            withContext(Dispatchers.Main) {
                checkTaskListLiveData.value = entryList
            }
        })
    }

    /**
     * A null or empty value counts as zero, so 1.5 plus null gives 1.5. Any other non-numeric text
     * makes the BigDecimal constructor throw.
     */
    private fun addQuantities(qty1: String?, qty2: String?): String {
        val bd1 = if (!TextUtils.isEmpty(qty1)) BigDecimal(qty1) else BigDecimal.ZERO
        val bd2 = if (!TextUtils.isEmpty(qty2)) BigDecimal(qty2) else BigDecimal.ZERO
        val result = bd1.add(bd2)
        return result.toString()
    }

    /**
     * Both texts are parsed and divided by DecimalUtils, so the result's scale and the handling of
     * a zero divisor come from there.
     */
    private fun divideQuantities(qty1: String, qty2: String): String {
        val bd1: BigDecimal = DecimalUtils.parseBigDecimal(qty1)
        val bd2: BigDecimal = DecimalUtils.parseBigDecimal(qty2)
        return DecimalUtils.divideToPlainString(bd1, bd2)
    }

    /**
     * Returns str2 when str1 is empty and str1 when only str2 is empty. The result is never null.
     */
    private fun pickNonEmpty(str1: String?, str2: String?): String {
        return if (TextUtils.isEmpty(str1)) {
            if (TextUtils.isEmpty(str2)) "" else str2!!
        } else if (!TextUtils.isEmpty(str1) && TextUtils.isEmpty(str2)) {
            str1!!
        } else {
            ""
        }
    }
}

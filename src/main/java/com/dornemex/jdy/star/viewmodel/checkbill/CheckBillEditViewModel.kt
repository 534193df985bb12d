/*
 * Edits a stock-check bill: it reads and writes the bill and its material entries through
 * CheckBillRepository, looks up products through ProductRepository, and submits the bill to the
 * server. Results reach the UI through two LiveData fields: materialEntry carries an entry once
 * its product is filled in, and saveResult carries the server's batch result after a successful
 * submit. Each operation runs inside the base class's launch helper, and LiveData is set only on
 * the main dispatcher.
 */
package com.dornemex.jdy.star.viewmodel.checkbill

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.dornemex.jdy.star.GsonUtils
import com.dornemex.jdy.star.db.AppDatabase
import com.dornemex.jdy.star.db.model.checkbill.CheckBill
import com.dornemex.jdy.star.db.model.checkbill.CheckBillEntity
import com.dornemex.jdy.star.db.model.checkbill.CheckTaskMaterialEntity
import com.dornemex.jdy.star.db.model.checkbill.MaterialEntry
import com.dornemex.jdy.star.db.repository.CheckBillRepository
import com.dornemex.jdy.star.db.repository.ProductRepository
import com.dornemex.jdy.star.model.common.CommonBatchOperateResultEntity
import com.dornemex.jdy.star.net.client.ApiClient
import com.dornemex.jdy.star.utils.showTipMsg
import com.dornemex.jdy.star.utils.ShowToastCoroutine
import com.dornemex.jdy.star.utils.launch
import com.dornemex.jdy.star.viewmodel.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType
import okhttp3.RequestBody

class CheckBillEditViewModel : BaseViewModel() {

    private var checkBillDao = AppDatabase.getDatabase().getCheckBillDao()
    /**
     * Set only after a product lookup finds a match; it holds the same entry object that was
     * passed in, now with its product filled in.
     */
    val materialEntry =MutableLiveData<MaterialEntry>()
    private var productDao = com.dornemex.jdy.star.db.AppDatabase.getDatabase().getProductDao()

    private val checkBillRepository = CheckBillRepository(checkBillDao)
    private val productRepository = ProductRepository(productDao)

    /**
     * Set only when the server reports success; failures show a message instead.
     */
    val saveResult = MutableLiveData<CommonBatchOperateResultEntity>()

    /**
     * This calls deleteEntriesOfBill with the bill id; no entry list is passed.
     */
    fun deleteMaterialEntrysByCheckBillId(billId: String) {
        launch({
            checkBillRepository.deleteEntriesOfBill(billId)
        })
    }

    /**
     * Shows a loading tip, reads the bill and its entries, posts them as JSON, then hides the
     * loading tip on both the success and error paths.
     */
    fun saveCheckBill(context: Context, billId: String) {
        launch(
            block = {
                showLoading(context, "正在提交...")
                val checkBill = checkBillRepository.queryCheckBill(billId)
                val entries = checkBillRepository.queryMaterialEntries(billId)
                val requestBody = buildRequestBody(checkBill, entries)
                val response = ApiClient.checkBillApi().saveCheckBill(requestBody)
                withContext(Dispatchers.Main) {
                    // success is nullable, so a null flag counts as failure.
                    if (response.success == true) {
                        saveResult.value = response.data
                    } else {
                        GlobalScope.launch(context = Dispatchers.Main) {
                            // A missing server message falls back to an empty tip.
                            context.showTipMsg(response.message ?: "")
                        }
                    }
                }
                hideLoading()
            },
            error = {
                GlobalScope.launch(context = Dispatchers.Main) {
                    // Any exception thrown in the block, from the database, JSON building or the
                    // network, is shown as a toast.
                    ShowToastCoroutine(context, it.message)
                }

                hideLoading()
            }
        )
    }

    /**
     * 更新检查单
     */
    fun updateCheckBill(checkBill: CheckBill) {
        launch(
            block = {
                checkBillRepository.updateCheckBill(bill = checkBill as CheckBillEntity)
            }
        )
    }

    fun deleteEntrys(billId: String, entrys: List<String>) {
        launch(
            block = {
                checkBillRepository.deleteMaterialEntries(billId, entrys)
            }
        )
    }

    fun updateEntry(entry: MaterialEntry) {
        launch(
            block = {
                checkBillRepository.saveMaterialEntry(entry)
            }
        )
    }

    /**
     * Loads the product on IO, then sets it on the entry on the main thread; if no product has
     * this id, the entry is untouched and nothing is posted.
     */
    fun queryProductById(
        entry: MaterialEntry,
        id: String
    ) {
        launch(
            block = {
                val product = withContext(Dispatchers.IO) {
                    productRepository.findById(id)
                }
                withContext(Dispatchers.Main) {
                    product?.let {
                        entry.product = it
                        materialEntry.value = entry
                    }
                }
            }
        )
    }


    /**
     * The repository's commit object is serialized with Gson and sent as application/json.
     */
    private fun buildRequestBody(checkBill: CheckBill, entries: List<CheckTaskMaterialEntity>): RequestBody {
        // 将 CheckBill 和 CheckTaskMaterialEntity 列表转换为 CommitCheckBill 对象
        val commitCheckBill = checkBillRepository.toCommitCheckBill(checkBill, entries)

        // 将 CommitCheckBill 对象转换为 RequestBody
        return RequestBody.create(MediaType.parse("application/json"), GsonUtils.getGson().toJson(commitCheckBill))
    }
}

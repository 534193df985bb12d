/*
 * Looks up products and serial numbers for a stock check, using the local database and the
 * inventory API, and reports each outcome through its LiveData fields. Barcode and id searches
 * read the product repository. A serial search first checks the serials already checked on the
 * bill, then queries the API and turns the first returned row into a product with a storage
 * position and either serial or batch data. Serial lists are fetched page by page into a shared
 * buffer and posted once the last page arrives. Results are set inside the main dispatcher, as
 * LiveData.value requires.
 */
package com.dornemex.jdy.star.serialviewmodel

import android.text.TextUtils

import androidx.lifecycle.MutableLiveData

import com.dornemex.jdy.star.db.AppDatabase
import com.dornemex.jdy.star.db.model.product.Product
import com.dornemex.jdy.star.db.repository.CheckBillRepository
import com.dornemex.jdy.star.db.repository.ProductRepository
import com.dornemex.jdy.star.model.common.BatchEntity
import com.dornemex.jdy.star.model.common.SerialEntity
import com.dornemex.jdy.star.model.common.SerialReqEntity
import com.dornemex.jdy.star.model.common.StoragePositionEntity
import com.dornemex.jdy.star.net.client.ApiClient
import com.dornemex.jdy.star.utils.ObjectCopyUtils
import com.dornemex.jdy.star.utils.launch
import com.dornemex.jdy.star.viewmodel.BaseViewModel

import okhttp3.RequestBody

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.json.JSONObject

class SerialViewModel : BaseViewModel() {

    // The JSON body helper under the name used below.
    private fun String.createJsonBody() = toJsonRequestBody(this)

    /**
     * Built from getProductDao and backs productRepo; queryProductByIds also reads it directly.
     */
    val serialDao = AppDatabase.getDatabase().getProductDao()
    private val productDao =
        AppDatabase.getDatabase().getCheckBillDao()
    private val productRepo = ProductRepository(serialDao)
    private val serialRepo = CheckBillRepository(productDao)

    val serialListLiveData = MutableLiveData<List<SerialEntity>>()
    /**
     * Collects rows across pages in searchSerialList, and is cleared only when page 1 arrives with
     * more pages still to come.
     */
    val serialList = arrayListOf<SerialEntity>()
    val productListLiveData = MutableLiveData<List<Product>>()
    /**
     * Returns the same object as productListLiveData, so barcode and id searches feed one stream.
     */
    val productList get() = productListLiveData
    val barcodeNotFound = MutableLiveData<String>()
    val serialNotFound = MutableLiveData<String>()
    val productLiveData = MutableLiveData<Product>()
    /**
     * Only ever set to true, when the serial is already among the bill's checked serials.
     */
    val serialExists = MutableLiveData<Boolean>()

    /**
     * A null or empty result reports the barcode itself through barcodeNotFound instead of posting
     * an empty list.
     */
    fun searchProductByCode(barcode: String) = launch({
        val productList = productRepo.findByBarcode(barcode)
        withContext(Dispatchers.Main) {
            if (productList.isNullOrEmpty()) {
                barcodeNotFound.value = barcode
            } else {
                productListLiveData.value = productList
            }
        }
    })

    /**
     * Every filter and paging field goes into one JSON object; the entity's materailid is sent
     * under the key materialid.
     */
    private fun toRequestBody(entity: SerialReqEntity): RequestBody {
        return JSONObject()
            .apply {
                put("serialnum", entity.serialnum)
                put("stockid", entity.stockid)
                put("spid", entity.spid)
                put("materialid", entity.materailid)
                put("batchno", entity.batchno)
                put("kfperiod", entity.kfperiod)
                put("kftype", entity.kftype)
                put("kfdate", entity.kfdate)
                put("pagesize", entity.pagesize)
                put("page", entity.page)
            }.toString().createJsonBody()
    }

    /**
     * 通过序列号在查询商品
     */
    fun searchProductBySerial(billId: String, entity: SerialReqEntity) {
        launch({
            val serialCheckList = serialRepo.queryProductCheckSerialList(billId)
            withContext(Dispatchers.Main) {
                // A serial already on the bill skips the network query entirely.
                if (serialCheckList.contains(entity.serialnum)) {
                    serialExists.value = true
                } else {
                    querySerialByNet(entity)
                }
            }
        } ,{
            it.printStackTrace()
        })
    }

    private suspend fun querySerialByNet(entity: SerialReqEntity) {
        val response =
            ApiClient.getInventoryApi().querySerials(toRequestBody(entity))
        if (response.success!! && response.data != null) {
            val data = response.data!!
            val rows = data.rows!!
            if (rows.size == 0) {
                withContext(Dispatchers.Main) {
                    serialNotFound.value = entity.serialnum
                }
            } else {
                // Only the first row is used when several come back.
                queryProduct(rows[0])
            }
        }
    }

    /**
     * 拉取序列号列表
     */
    fun searchSerialList(entity: SerialReqEntity) {
        launch({
            val response =
                ApiClient.getInventoryApi().querySerials(toRequestBody(entity))
            if (response.success!! && response.data != null) {
                val data = response.data!!
                // 未到最后一页时累积结果并请求下一页
                if (data.page < data.totalpage) {
                    // With totalpage 3, page 1 clears and fills the buffer, page 2 appends, and
                    // page 3 takes the else branch, appends its own rows and posts all three
                    // pages. The caller's entity is left with page set to 3.
                    if (data.page == 1) {
                        serialList.clear()
                    }
                    serialList.addAll(data.rows!!)
                    entity.page += 1
                    searchSerialList(entity)
                } else {
                    withContext(Dispatchers.Main) {
                        // A single-page result, where page 1 is not below totalpage, posts its
                        // rows directly and leaves serialList untouched.
                        if (data.page == 1) {
                            serialListLiveData.value =
                                ObjectCopyUtils.deepCopy(data.rows as List<SerialEntity>)
                        } else {
                            // The last page's rows join the buffer before it is posted.
                            serialList.addAll(data.rows!!)
                            serialListLiveData.value = ObjectCopyUtils.deepCopy(serialList)
                        }
                    }
                }
            }
        } ,{
            it.printStackTrace()
        })
    }

    private fun queryProduct(entity: SerialEntity) {
        launch({
            val product = productRepo.findById(entity.materialid_id)
            // Nothing is posted if the material id matches no product.
            product?.let {
                // An empty auxpropid_id or "0" leaves the product's skuId as loaded.
                if (!TextUtils.isEmpty(entity.auxpropid_id) && entity.auxpropid_id != "0") {
                    product.skuId = entity.auxpropid_id
                }
                product.storagePosition = StoragePositionEntity().apply {
                    id = entity.spid_id
                    name = entity.spid_name
                    number = entity.spid_number
                    parentId = entity.stockid_id
                }
                product.serialNumber = entity.serialnum
                // Rows with neither a batch number nor a production date are kept as a plain
                // serial. Otherwise they are wrapped in a batch whose kfperiod defaults to "0" and
                // whose checkSerialList holds just this row.
                if (TextUtils.isEmpty(entity.batchno) && TextUtils.isEmpty(entity.kfdate)) {
                    product.serial = entity
                } else {
                    product.batch = BatchEntity().apply {
                        batchno = entity.batchno
                        kfdate = entity.kfdate
                        kfperiod =
                            if (!TextUtils.isEmpty(entity.kfperiod)) entity.kfperiod else "0"
                        validdate = entity.validdate
                        checkSerialList = arrayListOf(entity)
                    }
                }
                withContext(Dispatchers.Main) {
                    productLiveData.value = it
                }
            }
        } , {
            it.printStackTrace()
        })
    }

    fun queryProductByIds(ids: List<String>) = launch({
        val products = serialDao.queryProductsByIds(ids)
        withContext(Dispatchers.Main) {
            // Posted even when empty, onto the same LiveData the barcode search uses.
            productListLiveData.value = products
        }
    })

    fun querySerialProductById(serialNumber: String, invId: String) = launch({
        val product = productRepo.findById(invId)
        // Unlike queryProduct, a missing product is still posted, as null; the serial number is
        // set only when a product is found.
        product?.serialNumber = serialNumber
        withContext(Dispatchers.Main) {
            productLiveData.value = product
        }
    } , {
        it.printStackTrace()
    })
}

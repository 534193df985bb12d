/*
 * Looks up products by barcode, by serial number or by id, adds position, batch or serial details
 * to each product it finds, and publishes the result through LiveData. A serial lookup first
 * checks the serial numbers already saved on the bill through CheckBillRepository. It then queries
 * the serial endpoint via ApiClientHolder and loads the matching product from ProductRepository.
 * searchSerialList gathers every page into serialList before mapping it once for
 * serialListLiveData. Values are set inside withContext(Dispatchers.Main) or delivered with
 * postValue, and misses are reported separately through barcodeNotFound, serialNotFound or
 * duplicateLiveData.
 */
package com.dornemex.jdy.star.viewmodel.scan

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.dornemex.jdy.star.db.repository.CheckBillRepository
import com.dornemex.jdy.star.db.repository.ProductRepository
import com.dornemex.jdy.star.db.model.product.Product
import com.dornemex.jdy.star.network.client.ApiClientHolder
import com.dornemex.jdy.star.model.common.BatchEntity
import com.dornemex.jdy.star.model.common.SerialEntity
import com.dornemex.jdy.star.model.common.SerialReqEntity
import com.dornemex.jdy.star.model.common.StoragePositionEntity
import com.dornemex.jdy.star.utils.launch
import com.dornemex.jdy.star.utils.SerialListMapper
import com.dornemex.jdy.star.viewmodel.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.RequestBody
import org.json.JSONObject

/**
 * Both repositories are passed in by the caller; repository serves product lookups, and
 * checkBillRepository serves only the serial numbers already saved on a bill.
 */
class SerialViewModel(
    /**
     * 仓库.
     */
    val repository: ProductRepository,
    val checkBillRepository: CheckBillRepository
) : BaseViewModel() {

    /**
     * 序列号列表.
     */
    val serialListLiveData = MutableLiveData<List<SerialEntity>>()

    /**
     * 分页查询时累积的序列号.
     */
    val serialList = arrayListOf<SerialEntity>()

    /**
     * Set by searchProductByCode only when the barcode matches at least one product, and by
     * queryProductByIds with whatever list the DAO returns, including an empty one.
     */
    val productListLiveData = MutableLiveData<List<Product>>()

    /**
     * Receives the scanned barcode itself when no product matches it.
     */
    val barcodeNotFound = MutableLiveData<String>()

    /**
     * Receives the requested serial number when the serial endpoint answers with an empty row
     * list.
     */
    val serialNotFound = MutableLiveData<String>()

    /**
     * Receives a single product enriched by queryProduct, or tagged with a serial number by
     * querySerialProductById; the latter can post null.
     */
    val productLiveData = MutableLiveData<Product>()

    /**
     * 序列号已在单据中.
     */
    val duplicateLiveData = MutableLiveData<Boolean>()

    /**
     * 查询产品/条码.
     *
     * @param barcode 条形码
     */
    fun searchProductByCode(barcode: String) {
        launch(
                body = {
                    val productList = repository.findByBarcode(barcode)
                    withContext(Dispatchers.Main) {
                        // A null list and an empty list both count as not found.
                        if (!productList.isNullOrEmpty()) {
                            productListLiveData.value = productList
                        }else{
                            barcodeNotFound.value = barcode
                        }
                    }
                }
        )
    }

    /**
     * Serialises every request field into a JSON body; the materialid key is filled from the
     * entity's materailid property.
     */
    private fun buildSerialRequest(request: SerialReqEntity): RequestBody {
        val requestJson = JSONObject()
        requestJson.put("serialnum", request.serialnum)
        requestJson.put("stockid", request.stockid)
        requestJson.put("spid", request.spid)
        requestJson.put("materialid", request.materailid)
        requestJson.put("batchno", request.batchno)
        requestJson.put("kfperiod", request.kfperiod)
        requestJson.put("kftype", request.kftype)
        requestJson.put("kfdate", request.kfdate)
        requestJson.put("pagesize", request.pagesize)
        requestJson.put("page", request.page)

        return buildRequestBody(requestJson.toString())
    }

    /**
     * Acts only when the response reports success and carries data; otherwise nothing is published
     * and observers receive no value.
     */
    private fun querySerialByNet(request: SerialReqEntity) {
        launch(
                body = {
                    val result = ApiClientHolder.apiService.fetchSerialPage(buildSerialRequest(request))
                    if (result.success!! && result.data != null) {
                        val dataList = result.data!!.rows!!
                        if (dataList.size == 0) {
                            withContext(Dispatchers.Main) {
                                serialNotFound.value = request.serialnum
                            }
                        } else {
                            // Only the first returned row is turned into a product; any other rows
                            // are ignored.
                            queryProduct(dataList[0])
                        }
                    }
                }
        )
    }

    /**
     * Rejects a serial number already recorded on bill billId before making any network call; only
     * a new number reaches querySerialByNet.
     */
    fun searchProductBySerial(billId: String, entity: SerialReqEntity) {
        launch(
                body = {
                    val entityList = checkBillRepository.findSerialList(billId)
                    withContext(Dispatchers.Main) {
                        // This is a plain contains check on the saved list: if "SN01" is already
                        // in the bill, duplicateLiveData is set to true and nothing else is
                        // queried.
                        if (entityList.contains(entity.serialnum)) {
                            duplicateLiveData.value = true
                        }else{
                            querySerialByNet(entity)
                        }
                    }
                },
                error = {
                    it.printStackTrace()
                }
        )
    }

    /**
     * Changes entity.page in place while walking the pages, so the caller's entity ends on the
     * last page number; serialList is cleared only if the walk starts at page 1.
     */
    fun searchSerialList(entity: SerialReqEntity) {
        launch(
                body = {
                    val result = ApiClientHolder.apiService.fetchSerialPage(buildSerialRequest(entity))
                    if (result.success!! && result.data != null) {
                        // Pages are fetched one at a time by recursion, with entity.page advanced
                        // in place. For example, totalpage 3 requests pages 1, 2 and 3, and rows
                        // from pages 1, 2 and 3 are appended to serialList.
                        if (result.data!!.page < result.data!!.totalpage) {
                            // Clearing happens only when page 1 is followed by more pages, so a
                            // run that starts above page 1 appends to rows left from an earlier
                            // search.
                            if (result.data!!.page == 1) {
                                serialList.clear()
                            }
                            serialList.addAll(result.data!!.rows!!)
                            // 继续请求下一页
                            entity.page++
                            searchSerialList(entity)
                        } else {
                            withContext(Dispatchers.Main) {
                                if (result.data!!.page == 1) {
                                    // A single-page result is mapped straight from its rows, and
                                    // serialList is left untouched.
                                    serialListLiveData.value = SerialListMapper.map(result.data!!.rows as List<SerialEntity>)
                                } else {
                                    // On the last page of a multi-page run, its rows are appended
                                    // first and then the whole accumulated list is mapped.
                                    serialList.addAll(result.data!!.rows!!)
                                    serialListLiveData.value = SerialListMapper.map(serialList)
                                }
                            }
                        }
                    }
                },
                error = {
                    it.printStackTrace()
                }
        )
    }

    /**
     * Publishes with postValue instead of switching to Dispatchers.Main.
     */
    private fun queryProduct(serial: SerialEntity) {
        launch(
                body = {
                    val product = repository.findProductById(serial.materialid_id)
                    product?.let {
                        // An empty auxiliary id or "0" leaves the product's existing skuId
                        // unchanged.
                        if (!TextUtils.isEmpty(serial.auxpropid_id) && serial.auxpropid_id != "0") {
                            it.skuId = serial.auxpropid_id
                        }
                        // Every product found gets a storage position built from the serial's spid
                        // fields, with the stock id as its parent.
                        it.storagePosition = StoragePositionEntity().apply {
                            id = serial.spid_id
                            name = serial.spid_name
                            number = serial.spid_number
                            parentId = serial.stockid_id
                        }

                        // A serial that has a batch number or a production date goes inside a
                        // one-item batch; only a serial with neither is set directly as
                        // product.serial.
                        if (!TextUtils.isEmpty(serial.batchno) || !TextUtils.isEmpty(serial.kfdate)) {
                            it.batch = BatchEntity().apply {
                                batchno = serial.batchno
                                kfdate = serial.kfdate
                                // An empty shelf-life period is stored as "0".
                                kfperiod = if (!TextUtils.isEmpty(serial.kfperiod)) serial.kfperiod else "0"
                                validdate = serial.validdate
                                checkSerialList = arrayListOf<SerialEntity>().apply {
                                    add(serial)
                                }
                            }
                        } else {
                            it.serial = serial
                        }

                        // Nothing is posted when no product has the serial's material id, unlike
                        // querySerialProductById.
                        productLiveData.postValue(product)
                    }
                },
                error = {
                    it.printStackTrace()
                }
        )
    }

    /**
     * There is no error handler and no not-found signal; the DAO's list is published as it is.
     */
    fun queryProductByIds(ids: List<String>) {
        launch(
                body = {
                    val list = repository.productDao.queryByIds(ids)
                    withContext(Dispatchers.Main) {
                        productListLiveData.value = list
                    }
                }
        )
    }

    /**
     * Tags the product with the scanned serial number; if invId matches no product, null is posted
     * to productLiveData.
     */
    fun querySerialProductById(serialNumber: String, invId: String) {
        launch(
                body = {
                    val product = repository.findProductById(invId)
                    product?.serialNumber = serialNumber
                    productLiveData.postValue(product)
                },
                error = {
                    it.printStackTrace()
                }
        )
    }
}

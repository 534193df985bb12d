/*
 * Fetches the storage positions of one storage and publishes them through storagePositionLiveData
 * when the server reports success.
 */
package com.dornemex.jdy.star.viewmodel

import androidx.lifecycle.MutableLiveData

import com.dornemex.jdy.star.model.common.StoragePositionEntity
import com.dornemex.jdy.star.net.client.ApiClient
import com.dornemex.jdy.star.utils.launch

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class StoragePositionViewModel : BaseViewModel() {
    // The JSON body helper under the name used below.
    private fun createJsonBody(json: String) = toJsonRequestBody(json)

    val storagePositionLiveData = MutableLiveData<List<StoragePositionEntity>>()

    fun loadStoragePositions(storageId: String) {
        launch({
            val response = withContext(Dispatchers.IO) {
                ApiClient.checkBillApi().listStoragePositions(getStockIdRequestBody(storageId))
            }
            // When success is false nothing is published, so observers keep whatever list they
            // last received.
            if (response.success!!) {
                withContext(Dispatchers.Main) {
                    storagePositionLiveData.value = response.data
                }
            }
        })
    }

    /**
     * The id is inserted verbatim between the brackets, so stockId "12" gives {"stockids":[12]}.
     */
    private fun getStockIdRequestBody(stockId: String) = createJsonBody("{\"stockids\":[$stockId]}")
}

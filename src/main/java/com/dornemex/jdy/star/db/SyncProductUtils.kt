/*
 * Keeps a local product table in step with the server's inventory API through an incremental,
 * paged sync followed by a deletion pass. startSync records the start time and requests page 1,
 * sending the start time saved by the previous successful run. Each page is written to the
 * repository, progress is posted, and the next page is requested until the last page is reached.
 * onSyncFinished saves the new time only on success, clears the syncing flag and always starts
 * deleteProductRequest, which removes local ids the server no longer reports. The syncing flag,
 * lastSyncTime, both job handles and the repository field are shared by all these calls.
 */
package com.dornemex.jdy.star.db

import androidx.lifecycle.MutableLiveData
import com.dornemex.jdy.star.db.repository.ProductRepository
import com.dornemex.jdy.star.net.client.ApiClient
import com.dornemex.jdy.star.utils.DateUtils2
import com.dornemex.jdy.star.utils.LogUtils
import com.dornemex.jdy.star.utils.UserSessionStore
import com.dornemex.jdy.star.utils.prefs.PrefsFactory
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject
import java.util.concurrent.atomic.AtomicBoolean

class SyncProductUtils {

    private val TAG = "SyncProductUtils---"

    /**
     * Holds percentage values set on the main thread: page 3 of 8 gives round(37.5) = 38.0, a zero
     * totalpage gives 99.0, and a completed deletion pass gives 100.0.
     */
    val progress = MutableLiveData<Double>()

    /**
     * reloadDatabase replaces this repository, and running jobs read the field at each use, so
     * later pages go to the new database.
     */
    private var repository = ProductRepository(AppDatabase.getDatabase().getProductDao())

    //标记同步任务开始、结束
    val syncing: AtomicBoolean = AtomicBoolean(false)

    /**
     * 同步商品信息
     */
    fun startSync() {
        LogUtils.log(TAG, "runSyncProductsTask : ${syncing.get()}")
        LogUtils.log(TAG, "sync product fdb : ${UserSessionStore.getRealname()}  ${UserSessionStore.getSelectedGroup().dataCenterName}")
        //尝试开始一个新的同步任务
        if (!syncing.get()) {
            syncing.set(true)
            //保存本次同步任务执行的时间,而非执行结束以后的时间
            lastSyncTime = System.currentTimeMillis()
            // lastSyncTime has only been held in memory at this point, so the stored value is the
            // start of the last successful sync. It is -1 before any sync has succeeded.
            createProductRequest(getLastSyncTime(), 1)
        }
    }

    //切换数据库后，重新创建商品仓库
    fun reloadDatabase() {
        LogUtils.log(TAG,"---changeDbInfo----")
        repository = ProductRepository(AppDatabase.getDatabase().getProductDao())
    }

    /**
     * 取消同步任务
     */
    fun cancelSync() {
        LogUtils.log(TAG, "---cancelSync----")
        // Each page launches its own job and overwrites syncJob, so this cancels the job for the
        // page in progress. Clearing the flag lets startSync begin again.
        syncJob?.cancel()
        deleteJob?.cancel()
        syncing.set(false)
    }

    //同步任务结束
    private var lastSyncTime = -1L
    /**
     * A failed or empty sync leaves the stored time unchanged, so the next run asks again from the
     * same begintime. The deletion pass runs whatever the result.
     */
    private fun onSyncFinished(syncResult: Boolean) {
        if (syncResult) {
            LogUtils.log(TAG, "lastUpdateLogTime:" + lastSyncTime + "   " + DateUtils2.dateTimeFormat.format(lastSyncTime))
            saveLastSyncTime(lastSyncTime)
        }
        syncing.set(false)
        deleteProductRequest()
    }


    //保存同步任务开始时间
    private fun saveLastSyncTime(time: Long) {
        PrefsFactory.getCenterPrefs().putLong("LAST_SYNC_PRODUCT_TIME", time)
    }

    //获取最后一次同步任务开始时间
    private fun getLastSyncTime(): Long {
        return PrefsFactory.getCenterPrefs().getLong("LAST_SYNC_PRODUCT_TIME", -1L)
    }

    private var syncJob: Job? = null
    private fun createProductRequest(begintime: Long, page: Int) {
        LogUtils.log(TAG, "createProductRequest : $begintime : $page")
        // The handler turns any exception thrown while requesting or storing a page into a failed
        // sync.
        syncJob = GlobalScope.launch(CoroutineExceptionHandler { _, throwable ->
            LogUtils.log(TAG, "updateProductRequest CoroutineExceptionHandler :" + throwable.message)
            onSyncFinished(false)
        }) {
            //耗时操作，请求数据
            val response = withContext(Dispatchers.IO) {
                ApiClient.getInventoryApi().queryMaterials(buildProductRequestBody(page, begintime))
            }

            //IO线程插入数据
            withContext(Dispatchers.IO) {
                // The sync continues only when success is true and data is present. Every other
                // response ends it as a failure.
                if (response.success != null && response.success!! && response.data != null) {
                    val listData = response.data!!
                    // An empty page, including an empty first page when nothing has changed, ends
                    // the sync as a failure.
                    if (listData.rows == null || listData.rows!!.isEmpty()) {
                        onSyncFinished(false)
                        return@withContext
                    }

                    //主线程，修改同步进度
                    withContext(Dispatchers.Main) {
                        progress.value =
                            if (listData.totalpage > 0) {
                                Math.round((100 * listData.page.toDouble() / listData.totalpage).toDouble()).toDouble()
                            } else {
                                99.toDouble()
                            }
                    }

                    //IO线程插入数据
                    repository.insertAll(listData.rows!!)

                    //递归执行网络请求
                    if (listData.page < listData.totalpage) {
                        createProductRequest(begintime, listData.page + 1)
                    } else {
                        onSyncFinished(true)
                    }
                } else {
                    onSyncFinished(false)
                }
            }
        }

    }

    //同步任务结束以后，请求服务器现有的商品id
    //循环删除本地数据中，服务器已不存在的数据
    private var deleteJob: Job? = null
    private fun deleteProductRequest() {
        deleteJob = GlobalScope.launch(CoroutineExceptionHandler { _, throwable ->
            LogUtils.log(TAG, "deleteProductRequest CoroutineExceptionHandler :" + throwable.message)
        }) {
            //耗时操作，请求数据
            val response = withContext(Dispatchers.IO) {
                ApiClient.getInventoryApi().queryBdIds(buildDeleteRequestBody())
            }

            //IO线程删除数据
            withContext(Dispatchers.IO) {
                if (response.success != null && response.success!!) {
                    if (response.data != null) {
                        val time = System.currentTimeMillis()

                        //本地已有的商品id
                        val reserveDataIds = repository.getAllIds()

                        // Local ids are marked 1, and server ids then overwrite their entries with
                        // 2. Any entry still marked 1 exists only locally and is deleted. For
                        // example, with local ids a, b, c and server ids b, c, d, only a is
                        // deleted; d is marked 2 and is not touched.
                        val resultMap: MutableMap<String, Int> = HashMap()
                        for (id in reserveDataIds) {
                            resultMap[id] = 1
                        }

                        for (id in response.data!!) {
                            resultMap[id] = 2
                        }

                        for (entry in resultMap) {
                            if (entry.value == 1) {
                                repository.deleteById(entry.key)
                            }
                        }
                        LogUtils.log(TAG, "time:" + (System.currentTimeMillis() - time))

                        // Progress reaches 100 only when the server returned an id list. Otherwise
                        // it keeps the last page value.
                        withContext(Dispatchers.Main) {
                            progress.value = 100.00
                        }
                    }
                }
            }
        }

    }

    //请求服务器现有商品id的请求体
    private fun buildDeleteRequestBody(): RequestBody {
        val requestData = JSONObject()
        val selectedGroup = UserSessionStore.getSelectedGroup()
        // With no selected group the body is an empty JSON object.
        if (selectedGroup != null) {
            requestData.put("entity_number", "bd_material")
        }
        return RequestBody.create(MediaType.parse("application/json"), requestData.toString())
    }

    private fun buildProductRequestBody(page: Int, begintime: Long): RequestBody {
        val requestData = JSONObject()
        val selectedGroup = UserSessionStore.getSelectedGroup()
        if (selectedGroup != null) {
            requestData.put("page", page)
            // Pages hold up to 100 rows, and begintime asks the server for changes since that
            // time.
            requestData.put("pagesize", 100)
            requestData.put("searchbarcode", true)
            requestData.put("showauxprice", true)
            requestData.put("showunits", true)
            requestData.put("showimages", true)
            requestData.put("enable", "-1")
            requestData.put("checktype", "1")
            requestData.put("begintime", begintime)
            requestData.put("selectfields", "auxcombinationname,auxid1,auxid2,auxid3,auxid4,auxid5,skuid,skunumber,barcode_unitid,barcode_propauxid," +
                    "barcode_skunumber,barcode_name,barcode_auxid1,barcode_auxid2,barcode_auxid3,barcode_auxid4,barcode_auxid5,barcode_skuid," +
                    "barcode_barcode,price_unitid,price_auxid,price_skuid,price_auxid1,price_auxid2,price_auxid3,price_auxid4,price_auxid5," +
                    "price_barcode,price_barcode,price_purchaseprice,price_maxpurchaseprice,price_costprice,price_distributionprice,price_tradeprice," +
                    "price_retailprice,auxtypeid1,auxtypeid2,auxtypeid3,auxtypeid4,auxtypeid5,alarmday,kfperiodtype,kfperiod,pictureurl,mulpictureurl")
        }
        return RequestBody.create(MediaType.parse("application/json"), requestData.toString())
    }

    companion object {
        //通过委托的方式，保证实现的是单例
        //委托的属性：线程安全
        val instance: SyncProductUtils by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            // The lazy delegate builds one instance on first access under a lock, so every caller
            // of instance shares the same flags, jobs and progress.
            SyncProductUtils()
        }
    }
}

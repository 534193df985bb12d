/*
 * Provides a base search screen that is generic over the result item type T. Subclasses supply the
 * adapter, the permission flag, searchRemote and loadSearchResults, and they hand results back
 * through setDataList for a fresh list or appendData for later pages. A search can start from the
 * keyboard's search action, from a hardware barcode delivered while the screen is resumed, or from
 * a keyword passed in the Intent. Paging is driven by the scroll listener and guarded by the
 * loading and hasMore flags. Up to 10 recent terms are kept in shared preferences, newest first.
 */
package com.dornemex.jdy.star.ui.activity.search

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dornemex.jdy.star.R
import com.dornemex.jdy.star.adapter.base.BaseRecyclerAdapter
import com.dornemex.jdy.star.ui.base.BaseActivity
import com.dornemex.jdy.star.ui.scroll.EndlessScrollListener
import com.dornemex.jdy.star.utils.prefs.PrefsFactory
import com.dornemex.jdy.star.utils.prefs.SharedPrefsHelper
import com.dornemex.jdy.star.utils.scanner.ActivityLifecycleHelper
import com.dornemex.jdy.star.view.DividerItemDecoration
import com.dornemex.jdy.star.viewmodel.SearchViewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * 搜索历史的存储
 */
object PreferenceHelper {
    /**
     * Every call returns the default prefs helper; history is read and written through it.
     */
    fun getInstance() = PrefsFactory.getDefaultPrefs()
}

/**
 * These private extensions only forward to putList, getList, registerListener and
 * unregisterListener under shorter names.
 */
private fun SharedPrefsHelper.put(key: String, list: List<String>) = putList(key, list)

private fun SharedPrefsHelper.get(key: String, defValue: List<String>) = getList(key, defValue)

private fun ActivityLifecycleHelper.register(activity: Activity, listener: ActivityLifecycleHelper.BarcodeListener) =
    registerListener(activity, listener)

private fun ActivityLifecycleHelper.unregister(activity: Activity) = unregisterListener(activity)

/**
 * 搜索功能基础页面
 * (1)支持扫码输入搜索
 * (2)统一搜索页面样式（顶部搜索框、搜索为空、搜索结果列表）
 * (3)sp保存最近搜索历史
 */
abstract class JSearchBaseActivity<T> : BaseActivity(), ActivityLifecycleHelper.BarcodeListener, View.OnClickListener {

    // Newest term at index 0. It is filled from prefs in initView and written back in full on each
    // save.
    private var searchHistory: ArrayList<String> = ArrayList() //搜索历史
    // Set to true when a next page is requested. Only appendData, setDataList or clearResults set
    // it back to false, so while it is true no further page is requested.
    private var loading: Boolean = false //搜索中
    // Becomes false once a page returns fewer than getPageSize() items; clearResults sets it to
    // true again.
    private var hasMore: Boolean = true //更多数据
    protected var searchType = 1 //搜索类型
        // The JVM names differ from getSearchType and setSearchType, so the property accessors do
        // not clash with those explicit methods.
        @JvmName("searchTypeValue") get
        @JvmName("searchTypeValue") set
    var adapter: BaseRecyclerAdapter<*>? = null

    // Read from the Intent extra KEY_DATA in initView and used only by initData.
    private var keyword: String? = null
    // The same list object is handed to the adapter, so it is always cleared and refilled rather
    // than replaced.
    private var dataList: ArrayList<T>? = null
    private var viewModel: SearchViewModel? = null

    override fun initData() {
        setupStatusBar()
        hideAllResults()
        // This expects initView to have read keyword already. The first search runs only with
        // permission and a non-empty keyword.
        if (hasSearchPermission && !TextUtils.isEmpty(keyword)) {
            setSearchText(keyword)
        }
    }

    fun getResultList(): ArrayList<T>? {
        return dataList
    }

    override fun hasToolbar(): Boolean {
        return false
    }

    override fun getLayoutId(): Int {
        return 2131427387
    }

    protected fun getSearchViewModel(): SearchViewModel? = viewModel

    /**
     * 获取搜索历史数据
     */
    fun getSearchHistory(): ArrayList<String> {
        return searchHistory
    }

    val searchHistorys: ArrayList<String>
        get() = searchHistory

    /**
     * 获取搜索文本
     */
    protected fun getInputText(): String {
        return findViewById<EditText>(R.id.et_search).text.toString().trim()
    }

    protected val inputText: String
        // The JVM name keeps this getter from clashing with getInputText().
        @JvmName("inputText") get() = getInputText()

    /**
     * 搜索类型
     */
    protected fun getSearchType(): Int {
        return searchType
    }

    /**
     * 是否在搜索中
     */
    fun isLoading(): Boolean {
        return loading
    }

    /**
     * 隐藏所有搜索结果相关
     */
    fun hideAllResults() {
        // Also hides the loading view, which the empty and result views leave untouched.
        findViewById<LinearLayout>(R.id.ll_search_empty).visibility = View.GONE
        findViewById<RecyclerView>(R.id.rv_search_result).visibility = View.GONE
        findViewById<View>(R.id.line_divider).visibility = View.GONE
        findViewById<LinearLayout>(R.id.view_loading).visibility = View.GONE
    }

    /**
     * 显示搜索为空
     */
    fun showEmptyView() {
        findViewById<LinearLayout>(R.id.ll_search_empty).visibility = View.VISIBLE
        findViewById<RecyclerView>(R.id.rv_search_result).visibility = View.GONE
        findViewById<View>(R.id.line_divider).visibility = View.GONE
    }

    /**
     * 显示搜索结果
     */
    fun showResultView() {
        findViewById<LinearLayout>(R.id.ll_search_empty).visibility = View.GONE
        findViewById<RecyclerView>(R.id.rv_search_result).visibility = View.VISIBLE
        findViewById<View>(R.id.line_divider).visibility = View.VISIBLE
    }

    /**
     * 保存搜索历史
     */
    protected open fun saveSearchHistory(search: String) {
        // The cap is applied before the duplicate check. A new term on a full list goes from 10 to
        // 9 to 10, but a term already in a full list goes from 10 to 9 to 8 to 9 entries.
        if (searchHistory.size >= 10) {
            searchHistory.removeAt(searchHistory.size - 1)
        }
        //重复不保存新历史
        if (searchHistory.contains(search)) {
            searchHistory.remove(search)
        }
        searchHistory.add(0, search) //集合顶部添加新历史搜索
        PreferenceHelper.getInstance().put("SP_SEARCH_HISTORY", searchHistory)
    }

    /**
     * 设置搜索框文本
     */
    protected fun setSearchText(keyword: String?) {
        findViewById<EditText>(R.id.et_search).setText(keyword)
        // keyword must be non-null here; the cursor is put at the end of the text.
        findViewById<EditText>(R.id.et_search).setSelection(keyword!!.length)
        // Unlike performSearch, this path saves no history and calls loadSearchResults instead of
        // searchRemote.
        clearResults()
        loadSearchResults()
    }

    /**
     * 设置搜索类型
     */
    protected fun setSearchType(searchType: Int) {
        this.searchType = searchType
    }

    /**
     * 退出页面
     */
    private fun exitSearch() {
        //取消主页搜索状态，并退出页面
        sendBroadcast(Intent("com.dornemex.jdy.cancel.all.search"))
        finish()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_finish -> {
                exitSearch()
            }
            R.id.iv_clear_search -> {
                findViewById<EditText>(R.id.et_search).setText("")
            }
            R.id.tv_single_back -> finish()
        }
    }

    // Barcodes reach this screen only between onResume and onPause.
    override fun onPause() {
        super.onPause()
        ActivityLifecycleHelper.getInstance().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        ActivityLifecycleHelper.getInstance().register(this, this)
    }


    override fun preInit() {
        // Without search permission the keyboard is kept hidden.
        if (!hasSearchPermission) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        }
    }

    override fun initView() {
        // dataList must exist before createAdapter, so the adapter receives the same list that the
        // later methods fill.
        dataList = ArrayList()
        adapter = createAdapter(dataList!!)
        if (intent != null) {
            keyword = intent.getStringExtra("KEY_DATA")
        }
        //加载历史搜索记录
        searchHistory.addAll(PreferenceHelper.getInstance().get("SP_SEARCH_HISTORY", arrayListOf()))
        // The view model is scoped to this activity.
        viewModel = ViewModelProviders.of(this).get(SearchViewModel::class.java)

    }

    override fun setupViews() {
        super.setupViews()
        val layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rv_search_result).layoutManager = layoutManager
        findViewById<RecyclerView>(R.id.rv_search_result).addItemDecoration(
                DividerItemDecoration(
                        this,
                        1,
                        2131165367
                )
        )
        findViewById<RecyclerView>(R.id.rv_search_result).adapter = adapter
        findViewById<TextView>(R.id.tv_single_back).visibility = View.VISIBLE
    }


    override fun initListeners() {
        super.initListeners()
        findViewById<EditText>(R.id.et_search)
                .setOnEditorActionListener(
                        object : TextView.OnEditorActionListener {
                            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                                // Returning true consumes the search action; other actions return
                                // false and get the default handling.
                                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                                    //搜索
                                    performSearch()
                                    return true
                                }
                                return false
                            }
                        })
        //编辑监听文本变化
        findViewById<EditText>(R.id.et_search).addTextChangedListener(
                object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

                    }

                    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                        // The clear button's setText("") also ends up here, so clearing the text
                        // hides both the results and the button.
                        if (TextUtils.isEmpty(findViewById<EditText>(R.id.et_search).text.toString())) {
                            findViewById<ImageView>(R.id.iv_clear_search).visibility = View.GONE
                            hideAllResults() //清空搜索
                        } else {
                            findViewById<ImageView>(R.id.iv_clear_search).visibility = View.VISIBLE
                        }
                    }

                    override fun afterTextChanged(s: Editable) {

                    }
                })

        //滑动监听器
        findViewById<RecyclerView>(R.id.rv_search_result)
                .addOnScrollListener(
                        object : EndlessScrollListener() {
                            override fun onLoadMore() {
                                super.onLoadMore()
                                if (isLoading().not() && hasMore) {
                                    //加载更多
                                    loading = true
                                    // The offset is the number of items already loaded; for
                                    // example, after one page of 10 the next request passes 10.
                                    getSearchViewModel()?.search(this@JSearchBaseActivity, getResultList()?.size, getInputText(), getSearchType())
                                }
                            }
                        }
                )
        setClickListeners(this,
                (findViewById<TextView>(R.id.tv_finish)),
                (findViewById<ImageView>(R.id.iv_clear_search)),
                (findViewById<TextView>(R.id.tv_single_back))
        )
    }

    /**
     * 执行搜索
     */
    private fun performSearch() {
        // The text is trimmed, so input made only of spaces counts as empty and shows the toast.
        val search = getInputText()
        if (!TextUtils.isEmpty(search)) {
            saveSearchHistory(search)
            clearResults()
            searchRemote(search)
        } else {
            GlobalScope.launch(Dispatchers.Main) {
                // The toast is shown on the main dispatcher.
                Toast.makeText(this@JSearchBaseActivity, "请输入搜索关键字", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * 加载搜索结果
     */
    abstract fun loadSearchResults()

    /**
     * 搜索远程数据
     */
    abstract fun searchRemote(search: String)

    /**
     * 是否有搜索权限
     */
    abstract val hasSearchPermission: Boolean

    abstract fun createAdapter(datas: List<T>?): BaseRecyclerAdapter<*>

    protected fun onPageLoaded(pageIndex: Int) {}

    /**
     * 获取下页请求条数
     */
    protected fun getPageSize(): Int {
        // 10 is both the page size and the threshold: a shorter page ends paging.
        return 10
    }

    /**
     * 添加数据
     */
    fun appendData(datas: List<T>) {
        // For example, a page of 7 items is appended, and because 7 < 10 no more pages are
        // requested.
        loading = false
        dataList!!.addAll(datas)
        if (datas.size < getPageSize()) {
            hasMore = false
        }
        adapter!!.notifyDataSetChanged()
    }


    override fun onBarcodeResult(barcode: String) {
        // A scanned barcode replaces the text and then takes the same path as a keyboard search,
        // including saving history.
        findViewById<EditText>(R.id.et_search).setText(barcode)
        performSearch()
    }

    /**
     * 新的搜索清空上次结果，重新允许加载更多
     */
    private fun clearResults() {
        // Resets paging so a new query can load its first page and request more.
        loading = false
        dataList?.clear()
        hasMore = true
        adapter?.notifyDataSetChanged()
    }

    /**
     * 设置数据
     */
    open fun setDataList(list: List<T>) {

        // If the list exists it is cleared instead of replaced, so the adapter keeps the same
        // instance.
        if (dataList == null) {
            dataList = ArrayList()
        } else dataList!!.clear()
        loading = false
        dataList?.addAll(list)
        if (list.size < getPageSize()) {
            hasMore = false
        }
        adapter!!.notifyDataSetChanged()

    }


}

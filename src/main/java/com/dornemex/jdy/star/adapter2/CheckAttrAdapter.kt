/*
 * Shows the spec groups of a stock-count item as RecyclerView rows, one per AttrEntity. Every row
 * except the last is a single-choice tag list whose picks are kept in selectionMap and reported
 * through AttrActionListener. The last row is treated differently: in summary mode it hosts a
 * nested AttrCheckAdapter for entering quantities, and in normal mode a tabbed list that sorts its
 * options into profit, balance and loss. Both of those views look up quantities by joining the
 * queryMap values for every earlier row with the option id into a checkMap key, then reading
 * stockMap. setDataMaps and setListener (or onHolderCreated) must run before any row is bound,
 * because those lateinit fields are read during binding.
 */
package com.dornemex.jdy.star.adapter2

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dornemex.jdy.star.R
import com.dornemex.jdy.star.adapter.base.BaseItemAdapter
import com.dornemex.jdy.star.adapter.base.BaseItemAdapter.ItemHolder
import com.dornemex.jdy.star.model.check.QtyEntity
import com.dornemex.jdy.star.model.common.AttrEntity
import com.dornemex.jdy.star.utils.DecimalUtils
import com.dornemex.jdy.star.view.tag.TagFlowLayout
import com.dornemex.jdy.star.adapter2.TagAttrAdapter as AttrTagAdapter
import java.math.BigDecimal

/**
 * 盘点单-规格-适配器
 */
class CheckAttrAdapter(private val context: Context, private var selectPosition: Int) :
    BaseItemAdapter<ItemHolder, AttrEntity>() {
    /**
     * When true, the last row shows the editable quantity list instead of the tabbed summary.
     */
    private var summaryMode: Boolean = false
    /**
     * The tab currently chosen in the normal last row, compared with the four type constants
     * below. It is a single adapter-wide value, so it survives the rebind that each tab click
     * triggers.
     */
    private var selectedType = 0
    private var totalType = 0
    private val profitType = 1
    private val lossType = 2
    private val balanceType = 3
    /**
     * Receives quantity edits, tag picks and totals. It is lateinit, so binding a row before
     * setListener or onHolderCreated throws UninitializedPropertyAccessException.
     */
    private lateinit var listener: AttrActionListener
    /**
     * Read by lookupCheckValue for keys 0 up to items.size - 2, one per row above the last.
     */
    private lateinit var queryMap: HashMap<Int, String>
    /**
     * Maps a joined key such as "a_b_c_" to the key used in stockMap.
     */
    private lateinit var checkMap: HashMap<String, String>
    /**
     * Stock entries whose checkQty and qty strings are copied onto the last row's options during
     * binding.
     */
    private lateinit var stockMap: HashMap<String, QtyEntity>
    /**
     * Lets the last row use the tabbed summary when summaryMode is off. If both are false, the
     * last row falls through to the plain tag layout.
     */
    private var showNormal = true
    /**
     * When false, the summary-mode list hides quantities, unless the last row is also the first,
     * as with a single-row list.
     */
    private var expandable = true
    private var layoutRes = R.layout.check_comodity_item
    /**
     * Row position to selected tag index, with -1 meaning the row was cleared. It is used to
     * restore the tag state when a row is rebound.
     */
    private var selectionMap = HashMap<Int, Int>()

    override fun getLayoutId(): Int {
        return layoutRes
    }

    /**
     * Picks one of three layouts for the same item view and toggles visibility on all shared child
     * views each time, so a recycled holder never keeps views left visible by another branch.
     */
    override fun onBindItem(holder: ItemHolder, position: Int, item: AttrEntity) {
        if (summaryMode && position == itemCount - 1) {
            holder.view.findViewById<TextView>(R.id.tv_attr).visibility = View.GONE
            holder.view.findViewById<View>(R.id.view_title).visibility = View.VISIBLE
            holder.view.findViewById<TagFlowLayout>(R.id.tag_flow_label).visibility = View.GONE
            holder.view.findViewById<RecyclerView>(R.id.rv_item_list).visibility = View.VISIBLE
            holder.view.findViewById<View>(R.id.view_margin).visibility = View.VISIBLE
            holder.view.findViewById<View>(R.id.item_check_bill_state).visibility = View.GONE

            holder.view.findViewById<RecyclerView>(R.id.rv_item_list).layoutManager =
                LinearLayoutManager(context)
            // A new nested adapter is built on every bind, and its two callbacks are passed
            // straight through to the outer listener.
            val attrCheckAdapter = AttrCheckAdapter(context)
            attrCheckAdapter.listener = object : AttrCheckAdapter.QtyListener {
                override fun onQtyChanged(key: String?, currentQty: BigDecimal) {
                    listener.onQtyChanged(key, currentQty)
                }

                override fun onQtyViewClick(key: String?, textView: TextView) {
                    listener.onShowText(key, textView)
                }
            }
            holder.view.findViewById<RecyclerView>(R.id.rv_item_list).adapter = attrCheckAdapter
            /**
             * 自动选定标签
             */
            attrCheckAdapter.onPositionSelected(selectPosition)

            // Fills each option's checkQty and qty from stockMap before setItems, so the nested
            // list shows current values. An option with no stock entry gets both set to null, and
            // an empty qty string also yields null.
            if (position == 0 || expandable) {
                attrCheckAdapter.setShowQty(true)
                // itemList is asserted non-null here and in the other branches.
                val attrEntities = item.itemList!!
                for (v in attrEntities) {
                    val key = lookupCheckValue(v.id)
                    if (stockMap[key] != null) {
                        v.checkQty = BigDecimal(stockMap[key]!!.checkQty)
                        if (!TextUtils.isEmpty(stockMap[key]!!.qty)) {
                            v.qty = DecimalUtils.parseBigDecimal(stockMap[key]!!.qty)
                        } else {
                            v.qty = null
                        }
                    } else {
                        v.checkQty = null
                        v.qty = null
                    }
                }
            } else {
                attrCheckAdapter.setShowQty(false)
            }
            // Runs in both cases; only the quantity display differs.
            attrCheckAdapter.setItems(item.itemList)
        } else if (showNormal && !summaryMode && position == itemCount - 1) {
            holder.view.findViewById<TextView>(R.id.tv_attr).visibility = View.GONE
            holder.view.findViewById<View>(R.id.view_title).visibility = View.GONE
            holder.view.findViewById<TagFlowLayout>(R.id.tag_flow_label).visibility = View.GONE
            holder.view.findViewById<RecyclerView>(R.id.rv_item_list).visibility = View.VISIBLE
            holder.view.findViewById<View>(R.id.normal_title).visibility = View.VISIBLE
            holder.view.findViewById<View>(R.id.view_margin).visibility = View.VISIBLE
            holder.view.findViewById<View>(R.id.item_check_bill_state).visibility = View.VISIBLE
            // Updates the tab highlight from selectedType before the lists are built.
            updateTabSelection(holder)
            holder.view.findViewById<RecyclerView>(R.id.rv_item_list).layoutManager =
                LinearLayoutManager(context)
            // Like the summary branch, this builds a fresh adapter on every bind.
            val attrAdapter = AttrAdapter(context)
            holder.view.findViewById<RecyclerView>(R.id.rv_item_list).adapter = attrAdapter
            // The four lists are rebuilt on every bind, so switching tabs always reflects the
            // latest stockMap.
            val allList = ArrayList<AttrEntity>()
            val profitList = ArrayList<AttrEntity>()
            val lossList = ArrayList<AttrEntity>()
            val balanceList = ArrayList<AttrEntity>()
            //把盘赢盘平盘亏的数据处理好
            fillCategories(item, profitList, balanceList, lossList, allList, holder)

            // Any selectedType other than the four constants leaves the adapter with no items set.
            if (selectedType == totalType) {
                attrAdapter.setItems(allList)
            } else if (selectedType == profitType) {
                attrAdapter.setItems(profitList)
            } else if (selectedType == lossType) {
                attrAdapter.setItems(lossList)
            } else if (selectedType == balanceType) {
                attrAdapter.setItems(balanceList)
            }

            //点击全部
            holder.view.findViewById<LinearLayout>(R.id.item_ll_total)
                .setOnClickListener(object : View.OnClickListener {
                    // Each tab handler changes only selectedType and rebinds this row, which
                    // re-runs this branch and causes onTotalChanged to fire again.
                    override fun onClick(v: View) {
                        selectedType = totalType
                        refreshItem(position)
                    }
                })
            //点击盘盈
            holder.view.findViewById<LinearLayout>(R.id.item_ll_profit)
                .setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        selectedType = profitType
                        refreshItem(position)
                    }
                })
            //点击盘亏
            holder.view.findViewById<LinearLayout>(R.id.item_ll_loss)
                .setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        selectedType = lossType
                        refreshItem(position)
                    }
                })
            //点击盘平
            holder.view.findViewById<LinearLayout>(R.id.item_ll_balance)
                .setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        selectedType = balanceType
                        refreshItem(position)
                    }
                })

            //回传盘点数量合计与数量合计
            listener.onTotalChanged(sumCheckQty(allList), sumQty(allList))
        } else {
            // The plain tag row, used for every row except a last row handled by the branches
            // above.
            holder.view.findViewById<TextView>(R.id.tv_attr).visibility = View.VISIBLE
            holder.view.findViewById<View>(R.id.view_title).visibility = View.GONE
            holder.view.findViewById<TagFlowLayout>(R.id.tag_flow_label).visibility = View.VISIBLE
            holder.view.findViewById<RecyclerView>(R.id.rv_item_list).visibility = View.GONE
            holder.view.findViewById<View>(R.id.view_margin).visibility = View.GONE
            holder.view.findViewById<View>(R.id.item_check_bill_state).visibility = View.GONE
            // The whole-item name labels the row above its tags.
            holder.view.findViewById<TextView>(R.id.tv_attr).text = item.name
            val adapter: com.dornemex.jdy.star.view.tag.TagAdapter<AttrEntity> =
                AttrTagAdapter(context, item.itemList!!)

            holder.view.findViewById<TagFlowLayout>(R.id.tag_flow_label).adapter = adapter
            //列表状态时自动选定之前选择的子列表
            if (selectionMap[position] != null
                && selectionMap[position] != -1
            ) adapter.setSelectedIndexes(selectionMap[position]!!)

            // Collects the indices of options whose noexist flag is false and hands them to
            // setCheckedList.
            val selectedList = ArrayList<Int>()
            for (i in 0 until item.itemList!!.size) {
                if (!item.itemList!![i].noexist) {
                    selectedList.add(i)
                }
            }
            holder.view.findViewById<TagFlowLayout>(R.id.tag_flow_label).setCheckedList(selectedList)
            // Limits the row to one pick at a time, so the handler below only reads the first
            // element of the set.
            holder.view.findViewById<TagFlowLayout>(R.id.tag_flow_label).setMaxSelectCount(1)
            holder.view.findViewById<TagFlowLayout>(R.id.tag_flow_label)
                .setOnSelectListener(object : TagFlowLayout.OnTagSelectListener {
                    override fun onSelected(selectPosSet: Set<Int>) {

                        // An empty set means the pick was cleared. The index is stored as -1 and
                        // reported with a null id. For example, picking the third tag stores 2 and
                        // reports itemList[2].id.
                        val index: Int
                        val iterator = selectPosSet.iterator()
                        if (selectPosSet.size != 0) index =
                            iterator.next() else index = -1
                        selectionMap.put(position, index)
                        if (index != -1) listener.onItemSelected(
                            position,
                            index,
                            item.itemList!![index].id
                        )
                        else listener.onItemSelected(position, index, null)
                    }
                })
        }
    }

    /**
     * 切换tab状态(全部、盘盈、盘平、盘亏）
     */
    private fun updateTabSelection(holder: ItemHolder) {
        // Highlights the chosen tab text and shows only its indicator view, hiding the other
        // three.
        holder.view.findViewById<TextView>(R.id.item_tv_total).isSelected =
            selectedType == totalType
        holder.view.findViewById<TextView>(R.id.item_tv_profit).isSelected =
            selectedType == profitType
        holder.view.findViewById<TextView>(R.id.item_tv_loss).isSelected =
            selectedType == lossType
        holder.view.findViewById<TextView>(R.id.item_tv_balance).isSelected =
            selectedType == balanceType
        holder.view.findViewById<View>(R.id.item_view_total).visibility =
            if (selectedType == totalType) View.VISIBLE else View.GONE
        holder.view.findViewById<View>(R.id.item_view_profit).visibility =
            if (selectedType == profitType) View.VISIBLE else View.GONE
        holder.view.findViewById<View>(R.id.item_view_loss).visibility =
            if (selectedType == lossType) View.VISIBLE else View.GONE
        holder.view.findViewById<View>(R.id.item_view_balance).visibility =
            if (selectedType == balanceType) View.VISIBLE else View.GONE
    }

    /**
     * 计算数量
     */
    private fun sumQty(allList: ArrayList<AttrEntity>): String {
        // Starts from zero and folds each qty in with DecimalUtils.add2. An empty list returns
        // "0".
        var sum = BigDecimal.ZERO
        for (statistics in allList) {
            sum = DecimalUtils.add2(statistics.qty, sum)
        }
        return sum.toString()
    }

    /**
     * 计算盘点数量
     */
    private fun sumCheckQty(allList: ArrayList<AttrEntity>): String {
        // Works the same way as sumQty but over checkQty, and is sent to onTotalChanged as its
        // first argument.
        var sum = BigDecimal.ZERO
        for (statistics in allList) {
            sum = DecimalUtils.add2(statistics.checkQty, sum)
        }
        return sum.toString()
    }

    /**
     * 把盘赢盘平盘亏填充好
     * @param entity  盘点规格实体类
     * @param profitList  盘盈集合
     * @param balanceList 盘平集合
     * @param lossList  盘亏集合
     * @param allList  全部集合
     * @param holder  列表项视图持有者
     */
    private fun fillCategories(
        entity: AttrEntity,
        profitList: ArrayList<AttrEntity>,
        balanceList: ArrayList<AttrEntity>,
        lossList: ArrayList<AttrEntity>,
        allList: ArrayList<AttrEntity>,
        holder: ItemHolder
    ) {
        // Writes stock values onto each option and sorts it by comparing the counted quantity with
        // the stock quantity. For example, a checkQty of 5 against a qty of 3 goes to profit, and
        // 3 against 3 goes to balance. Options with no stockMap entry are left unchanged and
        // appear in none of the lists.
        var statistics: AttrEntity
        for (i in entity.itemList!!.indices) {
            statistics = entity.itemList!![i]
            val checkId = lookupCheckValue(statistics.id)
            if (stockMap[checkId] != null) {
                statistics.checkQty = BigDecimal(stockMap[checkId]!!.checkQty)
                if (!TextUtils.isEmpty(stockMap[checkId]!!.qty)) {
                    statistics.qty = DecimalUtils.parseBigDecimal(stockMap[checkId]!!.qty)
                } else {
                    statistics.qty = null
                }
                //盘点数量 > 库存数量 --盘盈
                if (DecimalUtils.compareNullSafe(
                        statistics.checkQty,
                        statistics.qty
                    ) > 0
                ) {
                    profitList.add(statistics)
                } else if (DecimalUtils.compareNullSafe(
                        statistics.checkQty,
                        statistics.qty
                    ) == 0
                ) {
                    //盘点数量 == 库存数量 --盘平
                    balanceList.add(statistics)
                } else if (DecimalUtils.compareNullSafe(
                        statistics.checkQty,
                        statistics.qty
                    ) < 0
                ) {
                    //盘点数量 < 库存数量 -- 盘亏
                    lossList.add(statistics)
                }
            }
        }
        // allList is ordered profit, then balance, then loss, not in the original option order.
        allList.addAll(profitList)
        allList.addAll(balanceList)
        allList.addAll(lossList)
        // The tab labels show the count for each category, so they match whichever list the tab
        // displays.
        holder.view.findViewById<TextView>(R.id.item_tv_total).text = "全部（" + allList.size + "）"
        holder.view.findViewById<TextView>(R.id.item_tv_profit).text = "盘盈（" + profitList.size + "）"
        holder.view.findViewById<TextView>(R.id.item_tv_loss).text = "盘亏（" + lossList.size + "）"
        holder.view.findViewById<TextView>(R.id.item_tv_balance).text =
            "盘平（" + balanceList.size + "）"
    }

    /**
     * Builds a key from the queryMap values for indices 0 up to items.size - 2, then appends this
     * id, each part followed by "_". With three rows, queryMap {0:"a", 1:"b"} and id "c", the key
     * is "a_b_c_". The result is the matching checkMap value, or null if there is none.
     */
    private fun lookupCheckValue(id: String?): String? {
        val buffer = StringBuffer()
        for (j in 0 until items.size - 1) {
            buffer.append(queryMap[j]).append("_")
        }
        buffer.append(id).append("_")
        return checkMap[buffer.toString()]
    }

    /**
     * Must be called before binding the last row, since both quantity branches read all three
     * maps. The maps are stored by reference, so later changes to them show up on the next bind.
     */
    fun setDataMaps(
        map: HashMap<Int, String>,
        checkMap: HashMap<String, String>,
        stockMap: HashMap<String, QtyEntity>
    ) {
        this.queryMap = map
        this.checkMap = checkMap
        this.stockMap = stockMap
    }

    /**
     * Takes effect on the next bind of the summary-mode last row.
     */
    fun setExpandable(expandable: Boolean) {
        this.expandable = expandable
    }

    /**
     * Decides which branch the last row uses, as described under onBindItem.
     */
    fun setDisplayMode(summaryMode: Boolean, showNormal: Boolean) {
        this.summaryMode = summaryMode
        this.showNormal = showNormal
    }

    fun setListener(listener: AttrActionListener) {
        this.listener = listener
    }

    /**
     * Does the same as setListener.
     */
    fun onHolderCreated(listener: AttrActionListener) = setListener(listener)

    /**
     * Rebinds a single row, which is how tab clicks refresh the list and counts.
     */
    private fun refreshItem(position: Int) = notifyItemChanged(position)

    /**
     * Callbacks to the screen that hosts this adapter.
     */
    interface AttrActionListener {
        fun onQtyChanged(key: String?, currentQty: BigDecimal)
        fun onShowText(key: String?, textView: TextView)
        // Index is -1 and id is null when a row's pick is cleared.
        fun onItemSelected(position: Int, index: Int, id: String?)
        // total is the summed counted quantity and total2 the summed stock quantity, both across
        // all sorted options.
        fun onTotalChanged(total: String, total2: String)
    }
}

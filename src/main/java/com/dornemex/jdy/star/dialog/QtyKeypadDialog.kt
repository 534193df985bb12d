/*
 * Bottom-anchored, full-width dialog in which the user enters a counted quantity split across
 * several product units, using a horizontal unit list and a four-column keypad. onCreate has to
 * run before the keypad works: it builds the adapters, reverses the shared unit list in place,
 * wires both RecyclerViews, then fills each unit's qty and storageQty from the check and storage
 * totals. handleKey turns each key press and currentNumber into a new string. The click handler
 * then writes that string, or lastNumber combined with it, into the selected unit's qty. The 确认
 * key sums coefficient times qty over all units and hands the total to the ResultListener.
 */
package com.dornemex.jdy.star.dialog

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dornemex.jdy.star.R
import com.dornemex.jdy.star.adapter.base.BaseRecyclerAdapter
import com.dornemex.jdy.star.adapter.checkbill.OperateButtonAdapter
import com.dornemex.jdy.star.adapter.checkbill.ProductUnitAdapter
import com.dornemex.jdy.star.db.model.product.ProductUnitEntity
import com.dornemex.jdy.star.utils.DecimalUtils
import androidx.recyclerview.widget.DividerItemDecoration
import java.math.BigDecimal

/**
 * Works directly on the ProductUnitEntity objects of the list passed in, so the caller holding
 * that list sees the qty and storageQty edits and the reversal.
 */
class QtyKeypadDialog : AlertDialog {

    /**
     * Codes held in operator that choose whether currentNumber is added to or subtracted from
     * lastNumber.
     */
    private var addOperator = 0
    private val subtractOperator = 1

    /**
     * Index of the unit whose qty the keypad edits, counted in the reversed list.
     */
    private var selectedIndex = 0
    private var resultListener: ResultListener? = null
    /**
     * Becomes true once showConversionFormat has run, so setQuantities only touches views after
     * they exist.
     */
    private var initialized = false
    private var hideStorage = false
    /**
     * Set by the C key and consumed on the same click, where the selected qty is reset to 0.
     */
    private var clearing = false
    /**
     * True from the point key until an operator, C, or a backspace that removes the point. It
     * makes the next digit go after a dot even though the string of currentNumber does not show
     * one yet.
     */
    private var dotEntered = false
    private var keyList = ArrayList<String>()
    private var unitList = ArrayList<ProductUnitEntity>()
    private var keyboardAdapter: OperateButtonAdapter? = null
    private var unitAdapter: ProductUnitAdapter? = null

    /**
     * lastNumber is the left operand captured by + or -, and currentNumber is the operand being
     * typed; a zero lastNumber means no pending operation.
     */
    private var lastNumber = BigDecimal.ZERO
    private var currentNumber = BigDecimal.ZERO
    private var operator = addOperator
    /**
     * Totals in the unit the coefficients are measured against; updateStorageDisplay splits them
     * across the units.
     */
    private var storageCount = BigDecimal.ZERO
    private var checkCount = BigDecimal.ZERO

    /**
     * Keeps the caller's list itself rather than a copy; both totals stay zero.
     */
    constructor(context: Context, mUnitList: ArrayList<ProductUnitEntity>) : super(context, 2131689648) {
        unitList = mUnitList
    }

    constructor(
            context: Context,
            mUnitList: ArrayList<ProductUnitEntity>,
            checkQty: String
    ) : super(context, 2131689648) {
        unitList = mUnitList
        // Non-empty strings are parsed with BigDecimal(String), so a non-numeric value throws
        // NumberFormatException.
        checkCount = if (TextUtils.isEmpty(checkQty)) {
            BigDecimal.ZERO
        } else {
            BigDecimal(checkQty)
        }
        // No storage total is given here, so setupViews hides the book-quantity row.
        hideStorage = true
    }

    constructor(
            context: Context,
            mUnitList: ArrayList<ProductUnitEntity>,
            checkQty: String,
            qty: String
    ) : super(context, 2131689648) {
        unitList = mUnitList
        checkCount = if (TextUtils.isEmpty(checkQty)) {
            BigDecimal.ZERO
        } else {
            BigDecimal(checkQty)
        }
        storageCount = if (TextUtils.isEmpty(qty)) {
            BigDecimal.ZERO
        } else {
            BigDecimal(qty)
        }
    }

    fun setResultListener(resultListener: ResultListener) {
        this.resultListener = resultListener
    }

    /**
     * An empty string leaves that total unchanged rather than zeroing it; before onCreate the
     * values are only stored and first shown when the dialog is created.
     */
    fun setQuantities(checkQty: String, qty: String) {
        if (!TextUtils.isEmpty(qty)) {
            storageCount = BigDecimal(qty)
        }
        if (!TextUtils.isEmpty(checkQty)) {
            checkCount = BigDecimal(checkQty)
        }

        if (initialized) {
            updateStorageDisplay()
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setWindowAnimations(2131689857)

        val layoutParams = window.attributes
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
        window.attributes = layoutParams
        window.setGravity(Gravity.BOTTOM)
        setContentView(2131427409)
        // The adapters must exist before setupViews attaches them, and the list is reversed here
        // before setupViews hands it to the unit adapter.
        initAdapters()
        setupViews()
        showConversionFormat()
    }

    private fun setupViews() {
        setupUnitList()
        setupKeyboard()
        findViewById<TextView>(R.id.tv_enter).setOnClickListener {
            // Copies each unit's book quantity into its counted quantity, so the count starts from
            // the stock figures.
            resetQtyToStorage()
        }
        if (hideStorage) {
            findViewById<LinearLayout>(R.id.ll_storage_count).visibility = View.GONE
        }
    }

    private fun buildKeyList(): ArrayList<String> {
        val list = arrayListOf<String>()
        list.add("1")
        list.add("2")
        list.add("3")
        list.add("X")
        list.add("4")
        list.add("5")
        list.add("6")
        list.add("+")
        list.add("7")
        list.add("8")
        list.add("9")
        list.add("-")
        list.add(".")
        list.add("0")
        list.add("C")
        list.add("确认")
        return list

    }

    /**
     * Empty and bare minus qty values are rewritten in place so that BigDecimal can parse them.
     * Example: qty 2 at coefficient 12 plus qty 1 at coefficient 1 gives 25.
     */
    private fun computeTotal(): BigDecimal {
        var sum = BigDecimal.ZERO
        for (i in unitList.indices) {
            if (TextUtils.isEmpty(unitList[i].qty)) {
                unitList[i].qty = "0"
            }
            if ("-" == unitList[i].qty) {
                unitList[i].qty = "-0"
            }
            val total = BigDecimal(unitList[i].coefficient).multiply(BigDecimal(unitList[i].qty))
            sum = DecimalUtils.add2(sum, total)
        }
        return sum
    }

    private fun updateStorageDisplay() {
        // 负数按0处理
        var storage = if (DecimalUtils.signum(storageCount) < 0) {
            BigDecimal.ZERO
        } else {
            storageCount
        }
        var check = if (DecimalUtils.signum(checkCount) < 0) {
            BigDecimal.ZERO
        } else {
            checkCount
        }

        // 拆分实盘/账存到各计量单位
        for (i in unitList.indices) {
            // Greedy split in list order: each unit whose coefficient fits takes the whole
            // multiples and passes the remainder on. With check 25 and coefficients 12 then 1, the
            // first unit gets (25 - 1) / 12 = 2 and the second gets 1. Subtracting the remainder
            // first keeps divide exact.
            if (DecimalUtils.compareNullSafe(check, BigDecimal(unitList[i].coefficient)) >= 0) {
                val result = check.remainder(BigDecimal(unitList[i].coefficient))
                unitList[i].qty = DecimalUtils.toPlainStringIfNonZero(check.subtract(result).divide(BigDecimal(unitList[i]
                        .coefficient)))
                check = result
            } else {
                unitList[i].qty = "0"
            }
        }
        // Anything left, such as a fraction smaller than the last coefficient, is added to the
        // last unit as a share of it; 0.5 left with coefficient 1 adds 0.5 there.
        if (check.compareTo(BigDecimal.ZERO) > 0) {
            unitList[unitList.size - 1].qty = DecimalUtils.toPlainStringIfNonZero(DecimalUtils.add2(
                    DecimalUtils.parseBigDecimal(unitList[unitList.size - 1].qty),
                    DecimalUtils.divide(check, BigDecimal(unitList[unitList.size - 1].coefficient))))
        }

        // Same split for the book quantity, written into storageQty.
        for (i in unitList.indices) {
            if (DecimalUtils.compareNullSafe(storage, BigDecimal(unitList[i].coefficient)) >= 0) {
                val result = storage.remainder(BigDecimal(unitList[i].coefficient))
                unitList[i].storageQty = DecimalUtils.toPlainStringIfNonZero(storage.subtract(result).divide(BigDecimal(unitList[i]
                        .coefficient)))
                storage = result
            } else {
                unitList[i].storageQty = "0"
            }
        }
        if (storage.compareTo(BigDecimal.ZERO) > 0) {
            unitList[unitList.size - 1].storageQty = DecimalUtils.toPlainStringIfNonZero(DecimalUtils.add2(
                    DecimalUtils.parseBigDecimal(unitList[unitList.size - 1].storageQty),
                    DecimalUtils.divide(storage, BigDecimal(unitList[unitList.size - 1]
                            .coefficient))))
        }
        // 显示账存数
        val detail = StringBuffer("账存数：")
        // A zero or negative total is printed as the raw number; otherwise units whose storageQty
        // is the string 0 are skipped.
        if (storageCount.compareTo(BigDecimal.ZERO) <= 0) {
            detail.append(storageCount)
        } else {
            unitList.forEach {
                if (it.storageQty != "0") {
                    detail.append(it.storageQty)
                    detail.append(it.unitid_name)
                }
            }
        }
        findViewById<TextView>(R.id.tv_storage_count).text = detail
        // Refreshes the unit list because qty and storageQty were changed in place.
        unitAdapter?.notifyDataSetChanged()
    }

    private fun initAdapters() {
        keyList = buildKeyList()
        keyboardAdapter = OperateButtonAdapter(context)
        unitAdapter = ProductUnitAdapter(context, unitList.size)
        // Reverses the shared list in place; the split in updateStorageDisplay and the positions
        // reported by the unit adapter both use this reversed order.
        unitList.reverse()
    }


    /**
     * 按照默认单位，显示换算格式
     */
    private fun showConversionFormat() {
        // Shown only for more than one unit. isdefault is force-unwrapped, so a null flag throws,
        // and if several units are marked default the last one's name is used.
        if (!unitList.isNullOrEmpty() && unitList.size > 1) {
            var defaultName = ""
            unitList.forEach {
                if (it.isdefault!!) {
                    defaultName = it.unitid_name!!
                }
            }
            val result = StringBuffer("换算方式：")
            unitList.forEach {
                if (!(it.isdefault!!)) {
                    result.append("1${it.unitid_name}=${it.coefficient}$defaultName ")
                }
            }
            findViewById<TextView>(R.id.tv_unit_format).text = result
            findViewById<TextView>(R.id.tv_unit_format).visibility = View.VISIBLE
        }
        // Runs whether or not the conversion line is shown, and initialized is set only after it.
        updateStorageDisplay()
        initialized = true
    }

    private fun resetQtyToStorage() {
        unitList.forEach {
            it.qty = it.storageQty
        }
        unitAdapter?.notifyDataSetChanged()
    }

    private fun setupUnitList() {
        findViewById<RecyclerView>(R.id.rv_unit_list).layoutManager = LinearLayoutManager(context,
                LinearLayoutManager.HORIZONTAL, false)
        findViewById<RecyclerView>(R.id.rv_unit_list).adapter = unitAdapter
        unitAdapter?.setItems(unitList)
        unitAdapter?.setListener(object : ProductUnitAdapter.OnItemSelectListener {
            override fun onItemSelected(position: Int) {
                // Changing units drops any pending operands, so a sum started on one unit does not
                // carry into another; operator and dotEntered are kept.
                if (selectedIndex != position) {
                    lastNumber = BigDecimal.ZERO
                    currentNumber = BigDecimal.ZERO
                }
                selectedIndex = position
                unitAdapter?.notifyDataSetChanged()
            }

        })
    }

    private fun setupKeyboard() {
        // Four columns lay out the 16 keys of buildKeyList as four rows.
        findViewById<RecyclerView>(R.id.rv_keyboard).layoutManager = GridLayoutManager(context, 4)
        findViewById<RecyclerView>(R.id.rv_keyboard).addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        findViewById<RecyclerView>(R.id.rv_keyboard).adapter = keyboardAdapter
        keyboardAdapter?.setItems(keyList)
        keyboardAdapter?.setOnItemClickListener(object : BaseRecyclerAdapter
        .OnItemClickListener<Any?> {
            override fun onItemClick(position: Int, item: Any?) {
                val key = handleKey(item as String)
                // Reached right after C, which returns 0 and sets clearing.
                if (key == "0" && clearing) {
                    unitList[selectedIndex].qty = "0"
                    dotEntered = false
                    clearing = false
                } else if (key == "X") {
                    // Backspace drops the last character, or shows 0 when one character or none
                    // remains; a leftover lone minus sign makes currentNumber zero.
                    unitList[selectedIndex].qty = if (unitList[selectedIndex].qty.length < 2)
                        "0" else unitList[selectedIndex].qty.substring(0,
                            unitList[selectedIndex].qty.length - 1)
                    if (!unitList[selectedIndex].qty.contains(".")) {
                        dotEntered = false
                    }
                    currentNumber = if (TextUtils.isEmpty(unitList[selectedIndex].qty) || unitList[selectedIndex].qty == "-") {
                        BigDecimal.ZERO
                    } else {
                        BigDecimal(unitList[selectedIndex].qty)
                    }
                    lastNumber = BigDecimal.ZERO
                } else {
                    // After qty 5 and +, lastNumber is 5; typing 3 gives 5 + 3 = 8, then 2 gives 5
                    // + 32 = 37. The check uses equals, which for BigDecimal compares scale too,
                    // so a lastNumber of 0.0 takes the operator path.
                    currentNumber = if (key == "-" || key == "") {
                        BigDecimal.ZERO
                    } else {
                        BigDecimal(key)
                    }
                    val result = if (lastNumber != BigDecimal.ZERO) {
                        if (operator == addOperator) {
                            DecimalUtils.add2(lastNumber, currentNumber).toString()
                        } else if (operator == subtractOperator) {
                            DecimalUtils.subtract2(lastNumber, currentNumber).toString()
                        } else {
                            ""
                        }
                    } else {
                        currentNumber.toString()
                    }

                    // Keeps a pending point visible. After 3 and the point key, currentNumber
                    // parses 3. back to 3, so the qty is shown as 3. until the next digit arrives.
                    if (dotEntered && !result.contains(".")) {
                        unitList[selectedIndex].qty = "$result."
                    } else {
                        unitList[selectedIndex].qty = result
                    }
                }
                unitAdapter?.notifyDataSetChanged()
            }
        })
    }

    /**
     * Returns the new text of the operand, or a marker: X for backspace, and 0 for +, - and C,
     * which the click handler treats specially.
     */
    private fun handleKey(item: String): String {
        var origin = currentNumber.toString()
        when (item) {
            "0", "00" -> {
                // Leading zeros are suppressed: with origin 0 and no pending dot the value stays
                // 0.
                if (origin.isEmpty()) {
                    origin = "0"
                } else if (origin != "0") {
                    origin = "$origin${if (dotEntered && !origin.contains(".")) ".$item" else item}"
                } else if (dotEntered) {
                    origin = "0.$item"
                }
            }

            "X" -> {
                return "X"
            }

            "+" -> {
                dotEntered = false
                operator = addOperator
                // BigDecimal cannot parse a lone minus sign, so it is turned into 0 first.
                if (unitList[selectedIndex].qty == "-") {
                    unitList[selectedIndex].qty = "0"
                }
                lastNumber = BigDecimal(unitList[selectedIndex].qty)
                currentNumber = BigDecimal.ZERO
                // Returning 0 makes the click handler keep showing lastNumber until the next
                // digit.
                return "0"
            }

            "-" -> {
                // Same steps as + but stores the subtract code.
                dotEntered = false
                operator = subtractOperator
                if (unitList[selectedIndex].qty == "-") {
                    unitList[selectedIndex].qty = "0"
                }
                lastNumber = BigDecimal(unitList[selectedIndex].qty)
                currentNumber = BigDecimal.ZERO
                return "0"
            }

            "." -> {
                dotEntered = true
                // A second press of the point key leaves origin unchanged.
                if (!origin.contains(".")) {
                    origin = if (origin.isEmpty()) "0." else "$origin$item"
                }
            }

            "C" -> {
                clearing = true
                dotEntered = false
                lastNumber = BigDecimal.ZERO
                currentNumber = BigDecimal.ZERO
                return "0"
            }

            "确认" -> {
                // Without a listener this branch is skipped and origin comes back unchanged, so no
                // total is reported and the dialog stays open.
                resultListener?.let {
                    it.onResult(DecimalUtils.toPlainStringIfNonZero(computeTotal()))
                    dismiss()
                    return origin
                }
            }

            else -> {
                // Digits are appended to the typed value, with the pending dot inserted first,
                // while a lone 0 is replaced instead; origin 3 with dotEntered and key 5 gives
                // 3.5.
                if (origin.isEmpty() || origin != "0") {
                    origin = "$origin${if (dotEntered && !origin.contains(".")) ".$item" else item}"
                } else {
                    origin = if (dotEntered) "0.$item" else item
                }
            }
        }
        return origin
    }

    /**
     * Receives the coefficient-weighted total of all unit quantities, formatted by
     * DecimalUtils.toPlainStringIfNonZero.
     */
    interface ResultListener {
        fun onResult(result: String)
    }
}

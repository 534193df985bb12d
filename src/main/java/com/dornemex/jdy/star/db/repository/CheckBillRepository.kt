/*
 * Wraps CheckBillDao for one check bill and its material entries, passing most calls straight
 * through and building raw SQL where the filters vary. The entry list and its count take the same
 * bill id, type label and search text, so their two query builders must stay in step for the count
 * to match the list. Saving a bill writes the bill, stamps each non-null child list with the bill
 * id, replaces the bill's material entries and gives them increasing local_time values that the
 * entry list sorts by. Before upload, stored entries are copied field by field into commit
 * objects.
 */
package com.dornemex.jdy.star.db.repository

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.sqlite.db.SimpleSQLiteQuery
import com.dornemex.jdy.star.db.dao.CheckBillDao
import com.dornemex.jdy.star.db.model.checkbill.CheckBill
import com.dornemex.jdy.star.db.model.checkbill.CheckBillEntity
import com.dornemex.jdy.star.db.model.checkbill.CheckBillEntryCount
import com.dornemex.jdy.star.db.model.checkbill.CheckTaskMaterialEntity
import com.dornemex.jdy.star.db.model.checkbill.CommitCheckBill
import com.dornemex.jdy.star.db.model.checkbill.CommitCheckBillEntry
import com.dornemex.jdy.star.db.model.checkbill.MaterialEntry
import com.dornemex.jdy.star.model.check.CheckBillEntryFilterParams
import com.dornemex.jdy.star.utils.CheckTaskUtils
import com.dornemex.jdy.star.utils.LogUtils

class CheckBillRepository(
        private val checkBillDao: CheckBillDao
) {

    fun loadCheckBill(id: String): LiveData<CheckBill> {
        return checkBillDao.observeCheckBill(id)
    }

    fun observeEntries(params: CheckBillEntryFilterParams): LiveData<List<MaterialEntry>> {
        return checkBillDao.observeMaterialEntries(buildEntryQuery(params))
    }

    fun observeEntryCounts(checkBillId: String): LiveData<List<CheckBillEntryCount>> {
        return checkBillDao.observeEntryCounts(checkBillId)
    }

    /**
     * The count(*) query is handed to the dao's observeCheckBillId, and the result comes back
     * typed as a String.
     */
    fun observeEntryCount(params: CheckBillEntryFilterParams): LiveData<String> {
        return checkBillDao.observeCheckBillId(buildCountQuery(params))
    }

    /**
     * Builds the SQL text and its bound arguments together. The args list must follow the order of
     * the ? marks, so the bill id goes in first and the six search patterns last.
     */
    private fun buildEntryQuery(params: CheckBillEntryFilterParams): SimpleSQLiteQuery {
        val sb = StringBuilder()
        val args = ArrayList<Any?>()
        sb.append(" SELECT entry.* FROM check_task_material_entry_table entry ")

        // The product and barcode joins are added only when there is search text, because only the
        // LIKE conditions further down read p and b.
        if (!TextUtils.isEmpty(params.search)) {
            sb.append(" LEFT JOIN product_table p ON entry.materialid_id = p.id ")
            sb.append(" LEFT JOIN product_barcode_table b ON p.id = b.\"invId\" ")
        }

        sb.append(" WHERE entry.local_check_bill_id = ? ")
        args.add(params.checkBillId)

        // The type label adds at most one condition on diffqty or qty. The first label, and any
        // label not listed here, adds none, so every entry of the bill matches.
        when (params.type) {
            "全部" -> {
            }
            "盘亏" -> {
                sb.append(" AND entry.diffqty < 0  ")
            }
            "盘平" -> {
                // Also requiring qty to be set keeps rows with no counted qty out of this case;
                // those rows are matched by the qty is null branch instead.
                sb.append(" AND entry.diffqty = 0 AND entry.qty is not null ")
            }
            "盘盈" -> {
                sb.append(" AND entry.diffqty > 0  ")
            }
            "未盘" -> {
                sb.append(" AND entry.qty is null  ")
            }
        }
        if (!TextUtils.isEmpty(params.search)) {
            params.search.run {
                // the search text is bound as a parameter, one per LIKE
                val pattern = "%$this%"
                sb.append(" AND ( p.name like ? ")
                sb.append(" OR p.number like ?")
                sb.append(" OR p.helpcode like ?")
                sb.append(" OR p.barcode like ?")
                sb.append(" OR p.model like ? ")
                sb.append(" OR b.barcode_barcode like ? )")
                // Six copies of the same pattern are added, one per LIKE. With search text ab,
                // each one is %ab%, which matches the text anywhere in the field.
                repeat(6) { args.add(pattern) }
            }
        }

        // Ascending local_time keeps entries in the order insertCheckBill gave them, since it sets
        // local_time to the current time plus the list index.
        sb.append(" ORDER BY  entry.local_time ASC ")
        // The logged text shows only ? marks, so the bill id and search patterns do not appear in
        // it.
        LogUtils.log("sql---", sb.toString())
        return SimpleSQLiteQuery(sb.toString(), args.toTypedArray())
    }

    /**
     * Mirrors buildEntryQuery clause for clause and differs only in selecting count(*) with no
     * ORDER BY. A filter changed in one must be changed in the other, or the count drifts from the
     * list.
     */
    private fun buildCountQuery(params: CheckBillEntryFilterParams): SimpleSQLiteQuery {
        val sb = StringBuilder()
        val args = ArrayList<Any?>()
        sb.append(" SELECT count(*) FROM check_task_material_entry_table entry ")

        if (!TextUtils.isEmpty(params.search)) {
            sb.append(" LEFT JOIN product_table p ON entry.materialid_id = p.id ")
            sb.append(" LEFT JOIN product_barcode_table b ON p.id = b.\"invId\" ")
        }

        sb.append(" WHERE entry.local_check_bill_id =  ? ")
        args.add(params.checkBillId)

        when (params.type) {
            "全部" -> {
            }
            "盘亏" -> {
                sb.append(" AND entry.diffqty < 0  ")
            }
            "盘平" -> {
                sb.append(" AND entry.diffqty = 0 AND entry.qty is not null ")
            }
            "盘盈" -> {
                sb.append(" AND entry.diffqty > 0  ")
            }
            "未盘" -> {
                sb.append(" AND entry.qty is null  ")
            }
        }

        if (!TextUtils.isEmpty(params.search)) {
            params.search.run {
                // the search text is bound as a parameter, one per LIKE
                val pattern = "%$this%"
                sb.append(" AND ( p.name like ? ")
                sb.append(" OR p.number like ?")
                sb.append(" OR p.helpcode like ?")
                sb.append(" OR p.barcode like ?")
                sb.append(" OR p.model like ? ")
                sb.append(" OR b.barcode_barcode like ? )")
                repeat(6) { args.add(pattern) }
            }
        }
        LogUtils.log("sql---", sb.toString())
        return SimpleSQLiteQuery(sb.toString(), args.toTypedArray())
    }

    /**
     * Uses the same dao call as queryProductCheckSerialList but returns the entries without
     * parsing their serial numbers.
     */
    suspend fun queryMaterialEntries(checkBillId: String): List<CheckTaskMaterialEntity> {
        return checkBillDao.queryTaskMaterialsByCode(checkBillId)
    }

    /**
     * Loads the bill's entries and concatenates the serial numbers parsed from each sn_list, in
     * entry order. Duplicates across entries are kept, and a bill with no entries yields an empty
     * list.
     */
    suspend fun queryProductCheckSerialList(checkBillId: String):ArrayList<String>{
        var sn_list :List<CheckTaskMaterialEntity> = checkBillDao.queryTaskMaterialsByCode(checkBillId)
        var snList:ArrayList<String> = ArrayList()
        sn_list?.let { it ->
            if (it.size>0){
                it.forEach {
                    snList.addAll(parseSnList(it.sn_list))
                }
            }

        }
        return snList
    }



    suspend fun queryMaterialEntriesByBill(checkBillId: String): List<CheckTaskMaterialEntity> {
        return checkBillDao.queryTaskMaterialsByCheckBill(checkBillId)
    }


    suspend fun updateMaterialEntries(entries: List<CheckTaskMaterialEntity>): Int {
        return checkBillDao.updateTaskMaterials(entries)
    }

    /**
     * Child rows carry no link to the bill until local_check_bill_id is set here, so each list is
     * stamped before its insert. A null list is skipped entirely.
     */
    suspend fun insertCheckBill(bill: CheckBill) {
        checkBillDao.insertCheckBill(bill)

        bill.check_task_checkerid?.run {
            forEach {
                it.local_check_bill_id = bill.id
            }
            checkBillDao.insertCheckTaskCheckers(this)
        }
        bill.check_task_material_brand?.run {
            forEach {
                it.local_check_bill_id = bill.id
            }
            checkBillDao.insertTaskMaterialBrands(this)
        }
        bill.check_task_material_category?.run {
            forEach {
                it.local_check_bill_id = bill.id
            }
            checkBillDao.insertTaskMaterialCategories(this)
        }
        bill.check_task_materialid?.run {
            forEach {
                it.local_check_bill_id = bill.id
            }
            checkBillDao.insertTaskMaterialIds(this)
        }
        bill.check_task_spid?.run {
            forEach {
                it.local_check_bill_id = bill.id
            }
            checkBillDao.insertTaskSpids(this)
        }
        bill.checkerid?.run {
            forEach {
                it.local_check_bill_id = bill.id
            }
            checkBillDao.insertCheckers(this)
        }
        //先删除
        checkBillDao.deleteEntriesOfBill(bill.id)
        // Because the bill's old entries were just deleted, this list becomes the bill's full set
        // of entries. A null material_entity leaves the bill with no entries at all.
        bill.material_entity?.run {
            forEachIndexed { index, checkTaskMaterialEntity ->
                checkTaskMaterialEntity.local_check_bill_id = bill.id
                // The generated local_id is the key that queryEntryByLocalId,
                // queryEntriesByLocalIds and deleteMaterialEntries match on later.
                checkTaskMaterialEntity.local_id = CheckTaskUtils.buildEntryLocalId(checkTaskMaterialEntity)
                // Adding the index gives each entry a distinct, increasing local_time even when
                // the whole loop runs within one millisecond. For three entries at time T, they
                // get T, T+1 and T+2, the order buildEntryQuery sorts by.
                checkTaskMaterialEntity.local_time = System.currentTimeMillis() + index
            }
            checkBillDao.insertTaskMaterials(this)
        }
    }

    suspend fun deleteUncountedEntries(checkBillId: String): Int {
        return checkBillDao.deleteUncountedEntries(checkBillId)
    }

    suspend fun queryEntriesByLocalIds(checkBillId: String, ids: List<CheckTaskMaterialEntity>)
            : List<CheckTaskMaterialEntity> {
        return checkBillDao.queryTaskMaterials(buildEntriesByIdsQuery(checkBillId, ids))
    }

    suspend fun queryEntryByCheckBillAndLocalId(checkBillId: String, localId: String): List<MaterialEntry> {
        return checkBillDao.queryMaterialEntries(checkBillId, localId)
    }

    suspend fun countUncountedEntries(checkBillId: String): String {
        return checkBillDao.countUncountedEntries(checkBillId)
    }

    /**
     * Keeps the part before the first colon of each semicolon-separated item, so the sample string
     * yields 16200007 and 16200008. A null or empty string, or one with no colon at all, yields an
     * empty list. An item without a colon inside an otherwise valid string is kept whole.
     */
    private fun parseSnList(snListStr: String?): ArrayList<String> {
        var serialList: ArrayList<String> = ArrayList()
        snListStr?.run {
            if (!TextUtils.isEmpty(this) && contains(":")) {
                //"16200007:3;16200008:2"
                val snNumbers = split(";")
                if (snNumbers.isNotEmpty()) {
                    snNumbers.forEach {
                        serialList.add(it.split(":")[0])
                    }
                }
            }
        }
        return serialList
    }


    suspend fun queryCheckBill(checkBillId: String): CheckBill {
        return checkBillDao.findCheckBill(checkBillId)
    }

    suspend fun deleteMaterialEntries(checkBillId: String, ids: List<String>) {
        checkBillDao.deleteEntriesByLocalIds(checkBillId, ids)
    }

    suspend fun deleteEntriesOfBill(checkBillId: String) {
        checkBillDao.deleteEntriesOfBill(checkBillId)
    }

    suspend fun saveMaterialEntry(entity: CheckTaskMaterialEntity) {
        checkBillDao.insertTaskMaterial(entity)
    }

    suspend fun saveMaterialEntries(entry: List<CheckTaskMaterialEntity>) {
        checkBillDao.insertTaskMaterials(entry)
    }

    /**
     * Chooses the dao lookup by which optional keys are present. With both snbarcode and
     * conversion empty it matches on barcode only; with only conversion set it uses the range
     * query; with only snbarcode set it uses the three-key query; with both set it uses the
     * four-key query. For example, conversion empty and snbarcode S goes to
     * queryTaskMaterialsWith3Keys.
     */
    suspend fun queryEntryByProductId(checkBillId: String, barcode: String, conversion: String, snbarcode: String): List<CheckTaskMaterialEntity> {
        if (TextUtils.isEmpty(snbarcode)) {
            if (TextUtils.isEmpty(conversion)) {
                return checkBillDao.queryTaskMaterialsWith2Keys(checkBillId, barcode)
            } else {
                return checkBillDao.queryTaskMaterialsByRange(checkBillId, barcode, conversion)
            }
        } else {
            if (TextUtils.isEmpty(conversion)) {
                return checkBillDao.queryTaskMaterialsWith3Keys(checkBillId, barcode, snbarcode)
            } else {
                return checkBillDao.queryTaskMaterialsWith4Keys(checkBillId, barcode, conversion, snbarcode)
            }
        }
    }

    suspend fun updateCheckBill(bill: CheckBillEntity): Int {
        return checkBillDao.updateCheckBill(bill)
    }

    /**
     * Copies the bill header fields and each entry into commit objects in list order. An empty
     * entries list yields a commit bill whose material_entity is an empty list.
     */
    fun toCommitCheckBill(bill: CheckBill, entries: List<CheckTaskMaterialEntity>): CommitCheckBill {
        val commitCheckBill = CommitCheckBill()
        commitCheckBill.id = bill.id
        commitCheckBill.billno = bill.billno
        commitCheckBill.billdate = bill.billdate
        commitCheckBill.check_task_id = bill.check_task_id
        commitCheckBill.empid_id = bill.empid_id
        commitCheckBill.remark = bill.remark
        var commitEntries = mutableListOf<CommitCheckBillEntry>()
        if (entries.size > 0) {
            entries.forEach {
                val commitEntry = CommitCheckBillEntry()

                //如果是local开头，上传接口时传""
                if (it.local_id.startsWith("local_")) {
                    // This rewrites the passed entity itself, not only the commit copy, so the
                    // caller's entry keeps the blank local_id after this returns.
                    it.local_id = ""
                }

                commitEntry.id = it.local_id
                commitEntry.seq = it.seq
                commitEntry.materialid_id = it.materialid_id
                commitEntry.spid_id = it.spid_id
                commitEntry.auxpropid_id = it.auxpropid_id
                commitEntry.auxid1_id = it.auxid1_id
                commitEntry.auxid2_id = it.auxid2_id
                commitEntry.auxid3_id = it.auxid3_id
                commitEntry.auxid4_id = it.auxid4_id
                commitEntry.auxid5_id = it.auxid5_id
                commitEntry.batchno = it.batchno
                commitEntry.proregno = it.proregno
                commitEntry.proplace = it.proplace
                commitEntry.prolicense = it.prolicense
                commitEntry.barcode = it.barcode

                commitEntry.kfdate = it.kfdate
                commitEntry.validdate = it.validdate
                commitEntry.kftype = it.kftype
                commitEntry.kfperiod = it.kfperiod
                commitEntry.sn_list = it.sn_list
                commitEntry.inv_sn_list = it.inv_sn_list
                commitEntry.baseunit_id = it.baseunit_id
                commitEntry.inv_baseqty = it.inv_baseqty
                commitEntry.baseqty = it.baseqty
                commitEntry.unit_id = it.unit_id
                commitEntry.inv_qty = it.inv_qty
                commitEntry.qty = it.qty
                commitEntry.auxunitid_id = it.auxunitid_id
                commitEntry.aux_invqty = it.aux_invqty
                commitEntry.auxqty = it.auxqty
                commitEntry.comment = it.comment
                commitEntry.srcbillno = it.srcbillno
                commitEntry.src_billdate = it.src_billdate
                commitEntry.srcentryid = it.srcentryid
                commitEntry.srcinterid = it.srcinterid
                commitEntry.srcseq = it.srcseq
                commitEntry.srcbilltypeid_id = it.srcbilltypeid_id
                commitEntries.add(commitEntry)
            }
        }
        commitCheckBill.material_entity = commitEntries
        return commitCheckBill
    }

    suspend fun queryEntryByLocalId(checkBillId: String, localId: String): List<CheckTaskMaterialEntity> {
        return checkBillDao.queryTaskMaterials(buildEntryByLocalIdQuery(checkBillId, localId))
    }

    /**
     * Both values are bound as arguments rather than written into the SQL text.
     */
    private fun buildEntryByLocalIdQuery(checkBillId: String, localId: String): SimpleSQLiteQuery {
        val sb = StringBuilder()
        sb.append("SELECT * FROM check_task_material_entry_table WHERE local_check_bill_id = ? AND " + "local_id = ?")
        LogUtils.log("sql---", sb.toString())
        return SimpleSQLiteQuery(sb.toString(), arrayOf<Any>(checkBillId, localId))
    }

    /**
     * joinLocalIds gives the IN list one ? per entry, and the local_ids are appended after the
     * bill id in the same list order, so each argument lines up with its mark.
     */
    private fun buildEntriesByIdsQuery(checkBillId: String, ids: List<CheckTaskMaterialEntity>): SimpleSQLiteQuery {
        val sb = StringBuilder()
        sb.append("SELECT * FROM check_task_material_entry_table WHERE local_check_bill_id = ? AND " + "local_id in " + joinLocalIds(ids))
        LogUtils.log("sql---", sb.toString())
        val args = ArrayList<Any>()
        args.add(checkBillId)
        ids.forEach {
            args.add(it.local_id)
        }
        return SimpleSQLiteQuery(sb.toString(), args.toTypedArray())
    }

    private fun joinLocalIds(ids: List<CheckTaskMaterialEntity>): String {
        val sb = StringBuilder("(")
        ids.forEach {
            sb.append("?")
            sb.append(",")
        }
        // Drops the trailing comma: for three entries, (?,?,?, becomes (?,?,? and then (?,?,?)
        // once the closing bracket is appended.
        sb.delete(sb.length - 1, sb.length)
        return sb.append(")").toString()
    }
}

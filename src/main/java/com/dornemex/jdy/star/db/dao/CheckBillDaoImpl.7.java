package com.dornemex.jdy.star.db.dao;

import android.database.Cursor;
import androidx.collection.ArrayMap;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.dornemex.jdy.star.db.model.checkbill.CheckBill;
import com.dornemex.jdy.star.db.model.checkbill.CheckBillEntity;
import com.dornemex.jdy.star.db.model.checkbill.CheckTaskCheckerid;
import com.dornemex.jdy.star.db.model.checkbill.CheckTaskMaterialBrand;
import com.dornemex.jdy.star.db.model.checkbill.CheckTaskMaterialCategory;
import com.dornemex.jdy.star.db.model.checkbill.CheckTaskMaterialid;
import com.dornemex.jdy.star.db.model.checkbill.CheckTaskSpid;
import com.dornemex.jdy.star.db.model.checkbill.Checkerid;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

/**
 * Room DAO implementation for check bills. findCheckBill loads one bill row and attaches its six
 * child lists, each keyed by the bill id.
 */
public final class CheckBillDaoImpl implements CheckBillDao {
    private final RoomDatabase database;
    private final EntityInsertionAdapter<CheckBillEntity> checkBillInsertionAdapter;
    private final EntityInsertionAdapter<Checkerid> checkerInsertionAdapter;
    private final EntityInsertionAdapter<CheckTaskCheckerid> checkTaskCheckerIdInsertionAdapter;
    private final EntityInsertionAdapter<CheckTaskMaterialBrand> checkTaskMaterialBrandInsertionAdapter;
    private final EntityInsertionAdapter<CheckTaskMaterialCategory> checkTaskMaterialCategoryInsertionAdapter;

    @Override
    public Object findCheckBill(String id, Continuation<? super CheckBill> continuation) {
        // The pooled statement is acquired with one bind slot. It is released only in the finally
        // block of the callable below, after the single query has run.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(" SELECT * FROM check_bill_table where id = ? ", 1);
        // Binding NULL is allowed, but "id = NULL" is never true in SQL. A null id therefore
        // matches no row, and the call resumes with null.
        if (id == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, id);
        }
        // The second argument is false, so Room does not wrap this read in a transaction. The main
        // query and the relation loads each run on their own.
        return CoroutinesRoom.execute(this.database, false, new Callable<CheckBill>() {
            @Override
            public CheckBill call() throws Exception {
                // The cursor is walked twice: once to collect ids, then again to map the first
                // row. It must be able to move back after the first pass.
                Cursor cursor = DBUtil.query(CheckBillDaoImpl.this.database, statement, true, null);
                CheckBill bill;
                try {
                    // Every column index is resolved before any row is read. A missing column
                    // throws here instead of silently reading the wrong field.
                    int indexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int indexOfLocalState = CursorUtil.getColumnIndexOrThrow(cursor, "local_state");
                    int indexOfAudittime = CursorUtil.getColumnIndexOrThrow(cursor, "audittime");
                    int indexOfBilldate = CursorUtil.getColumnIndexOrThrow(cursor, "billdate");
                    int indexOfBillno = CursorUtil.getColumnIndexOrThrow(cursor, "billno");
                    int indexOfBillsource = CursorUtil.getColumnIndexOrThrow(cursor, "billsource");
                    int indexOfBillstatus = CursorUtil.getColumnIndexOrThrow(cursor, "billstatus");
                    int indexOfBilltypeidId = CursorUtil.getColumnIndexOrThrow(cursor, "billtypeid_id");
                    int indexOfBilltypeidName = CursorUtil.getColumnIndexOrThrow(cursor, "billtypeid_name");
                    int indexOfBilltypeidNumber = CursorUtil.getColumnIndexOrThrow(cursor, "billtypeid_number");
                    int indexOfCheckBatchKfperiod = CursorUtil.getColumnIndexOrThrow(cursor, "check_task_check_batch_kfperiod");
                    int indexOfCheckSerial = CursorUtil.getColumnIndexOrThrow(cursor, "check_task_check_serial");
                    int indexOfCheckdate = CursorUtil.getColumnIndexOrThrow(cursor, "check_task_checkdate");
                    int indexOfCheckmodel = CursorUtil.getColumnIndexOrThrow(cursor, "check_task_checkmodel");
                    int indexOfCheckscope = CursorUtil.getColumnIndexOrThrow(cursor, "check_task_checkscope");
                    int indexOfTaskCheckstatus = CursorUtil.getColumnIndexOrThrow(cursor, "check_task_checkstatus");
                    int indexOfChecktype = CursorUtil.getColumnIndexOrThrow(cursor, "check_task_checktype");
                    int indexOfCreateType = CursorUtil.getColumnIndexOrThrow(cursor, "check_task_create_type");
                    int indexOfCheckTaskId = CursorUtil.getColumnIndexOrThrow(cursor, "check_task_id");
                    int indexOfIncludeForbidden = CursorUtil.getColumnIndexOrThrow(cursor, "check_task_include_forbidden");
                    int indexOfIncludeZero = CursorUtil.getColumnIndexOrThrow(cursor, "check_task_include_zero");
                    int indexOfLockstatus = CursorUtil.getColumnIndexOrThrow(cursor, "check_task_lockstatus");
                    int indexOfMaterialSource = CursorUtil.getColumnIndexOrThrow(cursor, "check_task_material_source");
                    int indexOfCheckTaskName = CursorUtil.getColumnIndexOrThrow(cursor, "check_task_name");
                    int indexOfCheckTaskNumber = CursorUtil.getColumnIndexOrThrow(cursor, "check_task_number");
                    int indexOfOmitRule = CursorUtil.getColumnIndexOrThrow(cursor, "check_task_omit_rule");
                    int indexOfCheckTaskRemark = CursorUtil.getColumnIndexOrThrow(cursor, "check_task_remark");
                    int indexOfStockidId = CursorUtil.getColumnIndexOrThrow(cursor, "check_task_stockid_id");
                    int indexOfStockidName = CursorUtil.getColumnIndexOrThrow(cursor, "check_task_stockid_name");
                    int indexOfStockidNumber = CursorUtil.getColumnIndexOrThrow(cursor, "check_task_stockid_number");
                    int indexOfCheckstatus = CursorUtil.getColumnIndexOrThrow(cursor, "checkstatus");
                    int indexOfChecktime = CursorUtil.getColumnIndexOrThrow(cursor, "checktime");
                    int indexOfCreatetime = CursorUtil.getColumnIndexOrThrow(cursor, "createtime");
                    int indexOfCreatoridId = CursorUtil.getColumnIndexOrThrow(cursor, "creatorid_id");
                    int indexOfCreatoridName = CursorUtil.getColumnIndexOrThrow(cursor, "creatorid_name");
                    int indexOfCreatoridNumber = CursorUtil.getColumnIndexOrThrow(cursor, "creatorid_number");
                    int indexOfCurrencyidId = CursorUtil.getColumnIndexOrThrow(cursor, "currencyid_id");
                    int indexOfCurrencyidName = CursorUtil.getColumnIndexOrThrow(cursor, "currencyid_name");
                    int indexOfCurrencyidNumber = CursorUtil.getColumnIndexOrThrow(cursor, "currencyid_number");
                    int indexOfDivcheckbillnos = CursorUtil.getColumnIndexOrThrow(cursor, "divcheckbillnos");
                    int indexOfEmpidId = CursorUtil.getColumnIndexOrThrow(cursor, "empid_id");
                    int indexOfEmpidName = CursorUtil.getColumnIndexOrThrow(cursor, "empid_name");
                    int indexOfEmpidNumber = CursorUtil.getColumnIndexOrThrow(cursor, "empid_number");
                    int indexOfGainbillno = CursorUtil.getColumnIndexOrThrow(cursor, "gainbillno");
                    int indexOfGainid = CursorUtil.getColumnIndexOrThrow(cursor, "gainid");
                    int indexOfGainlossType = CursorUtil.getColumnIndexOrThrow(cursor, "gainloss_type");
                    int indexOfLossbillno = CursorUtil.getColumnIndexOrThrow(cursor, "lossbillno");
                    int indexOfLossid = CursorUtil.getColumnIndexOrThrow(cursor, "lossid");
                    int indexOfModifieridId = CursorUtil.getColumnIndexOrThrow(cursor, "modifierid_id");
                    int indexOfModifieridName = CursorUtil.getColumnIndexOrThrow(cursor, "modifierid_name");
                    int indexOfModifieridNumber = CursorUtil.getColumnIndexOrThrow(cursor, "modifierid_number");
                    int indexOfModifytime = CursorUtil.getColumnIndexOrThrow(cursor, "modifytime");
                    int indexOfPrinttimes = CursorUtil.getColumnIndexOrThrow(cursor, "printtimes");
                    int indexOfRemark = CursorUtil.getColumnIndexOrThrow(cursor, "remark");
                    // One map per relation, keyed by bill id. The fill helpers below receive these
                    // maps, and the lists are read back from the same maps afterwards. The helpers
                    // must therefore leave their results under the original keys.
                    ArrayMap<String, ArrayList<CheckTaskCheckerid>> checkTaskCheckerMap = new ArrayMap<>();
                    ArrayMap<String, ArrayList<CheckTaskMaterialBrand>> brandMap = new ArrayMap<>();
                    ArrayMap<String, ArrayList<CheckTaskMaterialCategory>> categoryMap = new ArrayMap<>();
                    ArrayMap<String, ArrayList<CheckTaskMaterialid>> materialIdMap = new ArrayMap<>();
                    ArrayMap<String, ArrayList<CheckTaskSpid>> spidMap = new ArrayMap<>();
                    ArrayMap<String, ArrayList<Checkerid>> checkerMap = new ArrayMap<>();
                    // Collect the bill ids first so each relation can be loaded in one pass
                    while (cursor.moveToNext()) {
                        String checkTaskCheckerKey = cursor.getString(indexOfId);
                        // A list is created only if the id has none yet. If the same id appeared
                        // twice, both rows would share one list and that id would be loaded only
                        // once.
                        if (checkTaskCheckerMap.get(checkTaskCheckerKey) == null) {
                            checkTaskCheckerMap.put(checkTaskCheckerKey, new ArrayList<>());
                        }
                        String brandKey = cursor.getString(indexOfId);
                        if (brandMap.get(brandKey) == null) {
                            brandMap.put(brandKey, new ArrayList<>());
                        }
                        String categoryKey = cursor.getString(indexOfId);
                        if (categoryMap.get(categoryKey) == null) {
                            categoryMap.put(categoryKey, new ArrayList<>());
                        }
                        String materialIdKey = cursor.getString(indexOfId);
                        if (materialIdMap.get(materialIdKey) == null) {
                            materialIdMap.put(materialIdKey, new ArrayList<>());
                        }
                        String spidKey = cursor.getString(indexOfId);
                        if (spidMap.get(spidKey) == null) {
                            spidMap.put(spidKey, new ArrayList<>());
                        }
                        String checkerKey = cursor.getString(indexOfId);
                        if (checkerMap.get(checkerKey) == null) {
                            checkerMap.put(checkerKey, new ArrayList<>());
                        }
                    }
                    // Rewinds the cursor to before the first row, leaving it as it was before key
                    // collection. The mapping step below positions it again with moveToFirst.
                    cursor.moveToPosition(-1);
                    // All six relations are loaded only after every id has been collected. They
                    // must finish before moveToFirst below, which reads the filled lists.
                    CheckBillDaoImpl.this.fillTaskCheckers(checkTaskCheckerMap);
                    CheckBillDaoImpl.this.fillBrandsByBillId(brandMap);
                    CheckBillDaoImpl.this.fillCategories(categoryMap);
                    CheckBillDaoImpl.this.fillMaterialIds(materialIdMap);
                    CheckBillDaoImpl.this.fillSpidsByBillId(spidMap);
                    CheckBillDaoImpl.this.fillCheckers(checkerMap);
                    // Only the first matching row becomes a bill; any further rows with the same
                    // id are ignored. An empty cursor yields null.
                    if (cursor.moveToFirst()) {
                        ArrayList<CheckTaskCheckerid> foundCheckTaskCheckers = checkTaskCheckerMap.get(cursor.getString(indexOfId));
                        // Falls back to a fresh empty list when the map has no entry for this id.
                        // This keeps the bill's relation lists non-null.
                        ArrayList<CheckTaskCheckerid> checkTaskCheckers = foundCheckTaskCheckers == null ? new ArrayList<>() : foundCheckTaskCheckers;
                        ArrayList<CheckTaskMaterialBrand> foundBrands = brandMap.get(cursor.getString(indexOfId));
                        ArrayList<CheckTaskMaterialBrand> brands = foundBrands == null ? new ArrayList<>() : foundBrands;
                        ArrayList<CheckTaskMaterialCategory> foundCategories = categoryMap.get(cursor.getString(indexOfId));
                        ArrayList<CheckTaskMaterialCategory> categories = foundCategories == null ? new ArrayList<>() : foundCategories;
                        ArrayList<CheckTaskMaterialid> foundMaterialIds = materialIdMap.get(cursor.getString(indexOfId));
                        ArrayList<CheckTaskMaterialid> materialIds = foundMaterialIds == null ? new ArrayList<>() : foundMaterialIds;
                        ArrayList<CheckTaskSpid> foundSpids = spidMap.get(cursor.getString(indexOfId));
                        ArrayList<CheckTaskSpid> spids = foundSpids == null ? new ArrayList<>() : foundSpids;
                        ArrayList<Checkerid> foundCheckers = checkerMap.get(cursor.getString(indexOfId));
                        ArrayList<Checkerid> checkers = foundCheckers == null ? new ArrayList<>() : foundCheckers;
                        bill = new CheckBill();
                        bill.setId(cursor.getString(indexOfId));
                        bill.setLocal_state(cursor.getString(indexOfLocalState));
                        bill.setAudittime(cursor.getString(indexOfAudittime));
                        bill.setBilldate(cursor.getString(indexOfBilldate));
                        bill.setBillno(cursor.getString(indexOfBillno));
                        bill.setBillsource(cursor.getString(indexOfBillsource));
                        bill.setBillstatus(cursor.getString(indexOfBillstatus));
                        bill.setBilltypeid_id(cursor.getString(indexOfBilltypeidId));
                        bill.setBilltypeid_name(cursor.getString(indexOfBilltypeidName));
                        bill.setBilltypeid_number(cursor.getString(indexOfBilltypeidNumber));
                        // SQLite has no boolean type, so these flags are stored as integers. Any
                        // non-zero value maps to true; for example, 1 gives true and 0 gives
                        // false.
                        bill.setCheck_task_check_batch_kfperiod(cursor.getInt(indexOfCheckBatchKfperiod) != 0);
                        bill.setCheck_task_check_serial(cursor.getInt(indexOfCheckSerial) != 0);
                        bill.setCheck_task_checkdate(cursor.getString(indexOfCheckdate));
                        bill.setCheck_task_checkmodel(cursor.getString(indexOfCheckmodel));
                        bill.setCheck_task_checkscope(cursor.getString(indexOfCheckscope));
                        bill.setCheck_task_checkstatus(cursor.getString(indexOfTaskCheckstatus));
                        bill.setCheck_task_checktype(cursor.getString(indexOfChecktype));
                        bill.setCheck_task_create_type(cursor.getString(indexOfCreateType));
                        bill.setCheck_task_id(cursor.getString(indexOfCheckTaskId));
                        bill.setCheck_task_include_forbidden(cursor.getInt(indexOfIncludeForbidden) != 0);
                        bill.setCheck_task_include_zero(cursor.getInt(indexOfIncludeZero) != 0);
                        bill.setCheck_task_lockstatus(cursor.getInt(indexOfLockstatus) != 0);
                        bill.setCheck_task_material_source(cursor.getString(indexOfMaterialSource));
                        bill.setCheck_task_name(cursor.getString(indexOfCheckTaskName));
                        bill.setCheck_task_number(cursor.getString(indexOfCheckTaskNumber));
                        bill.setCheck_task_omit_rule(cursor.getString(indexOfOmitRule));
                        bill.setCheck_task_remark(cursor.getString(indexOfCheckTaskRemark));
                        bill.setCheck_task_stockid_id(cursor.getString(indexOfStockidId));
                        bill.setCheck_task_stockid_name(cursor.getString(indexOfStockidName));
                        bill.setCheck_task_stockid_number(cursor.getString(indexOfStockidNumber));
                        bill.setCheckstatus(cursor.getString(indexOfCheckstatus));
                        bill.setChecktime(cursor.getString(indexOfChecktime));
                        bill.setCreatetime(cursor.getString(indexOfCreatetime));
                        bill.setCreatorid_id(cursor.getString(indexOfCreatoridId));
                        bill.setCreatorid_name(cursor.getString(indexOfCreatoridName));
                        bill.setCreatorid_number(cursor.getString(indexOfCreatoridNumber));
                        bill.setCurrencyid_id(cursor.getString(indexOfCurrencyidId));
                        bill.setCurrencyid_name(cursor.getString(indexOfCurrencyidName));
                        bill.setCurrencyid_number(cursor.getString(indexOfCurrencyidNumber));
                        bill.setDivcheckbillnos(cursor.getString(indexOfDivcheckbillnos));
                        bill.setEmpid_id(cursor.getString(indexOfEmpidId));
                        bill.setEmpid_name(cursor.getString(indexOfEmpidName));
                        bill.setEmpid_number(cursor.getString(indexOfEmpidNumber));
                        bill.setGainbillno(cursor.getString(indexOfGainbillno));
                        bill.setGainid(cursor.getString(indexOfGainid));
                        bill.setGainloss_type(cursor.getString(indexOfGainlossType));
                        bill.setLossbillno(cursor.getString(indexOfLossbillno));
                        bill.setLossid(cursor.getString(indexOfLossid));
                        bill.setModifierid_id(cursor.getString(indexOfModifieridId));
                        bill.setModifierid_name(cursor.getString(indexOfModifieridName));
                        bill.setModifierid_number(cursor.getString(indexOfModifieridNumber));
                        bill.setModifytime(cursor.getString(indexOfModifytime));
                        bill.setPrinttimes(cursor.getString(indexOfPrinttimes));
                        bill.setRemark(cursor.getString(indexOfRemark));
                        // Relation lists are attached after the scalar columns. They come from the
                        // maps filled above, not from this cursor.
                        bill.setCheck_task_checkerid(checkTaskCheckers);
                        bill.setCheck_task_material_brand(brands);
                        bill.setCheck_task_material_category(categories);
                        bill.setCheck_task_materialid(materialIds);
                        bill.setCheck_task_spid(spids);
                        bill.setCheckerid(checkers);
                    } else {
                        bill = null;
                    }
                } finally {
                    // Closing the cursor and releasing the statement happen even when mapping
                    // throws. Because the statement goes back to the pool here, this callable must
                    // not run a second time.
                    cursor.close();
                    statement.release();
                }
                // Null here means no row matched the id, including the case where the id was null.
                return bill;
            }
        }, continuation);
    }
}

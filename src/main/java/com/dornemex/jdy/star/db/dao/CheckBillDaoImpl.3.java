package com.dornemex.jdy.star.db.dao;

import android.database.Cursor;
import androidx.collection.ArrayMap;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.e_2;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dornemex.jdy.star.db.model.checkbill.CheckBillEntity;
import com.dornemex.jdy.star.db.model.checkbill.CheckTaskCheckerid;
import com.dornemex.jdy.star.db.model.checkbill.CheckTaskMaterialBrand;
import com.dornemex.jdy.star.db.model.checkbill.CheckTaskMaterialCategory;
import com.dornemex.jdy.star.db.model.checkbill.CheckTaskMaterialEntity;
import com.dornemex.jdy.star.db.model.checkbill.Checkerid;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Implements CheckBillDao over one RoomDatabase. Each public method hands its database work to
 * CoroutinesRoom.execute and delivers the result through the Kotlin Continuation it is given, so
 * callers see these methods as suspending calls.
 */
public final class CheckBillDaoImpl implements CheckBillDao {
    private final RoomDatabase database;
    private final e_2<CheckBillEntity> checkBillEntityAdapter;
    private final e_2<Checkerid> checkeridAdapter;
    private final e_2<CheckTaskCheckerid> checkTaskCheckeridAdapter;
    private final e_2<CheckTaskMaterialBrand> materialBrandAdapter;
    private final e_2<CheckTaskMaterialCategory> materialCategoryAdapter;
    /**
     * One compiled statement is reused for every deleteCheckBill call. Every acquire() must be
     * matched by exactly one release(), or later calls cannot reuse the statement.
     */
    private final SharedSQLiteStatement deleteEntriesStatement;

    /**
     * Deletes the rows bound to localCheckBillId. The work runs with the transaction flag of
     * CoroutinesRoom.execute set to true. A null id is bound as SQL NULL rather than rejected.
     */
    @Override
    public Object deleteCheckBill(final String localCheckBillId,
            Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The statement is acquired inside call(), so it is only held while the coroutine
                // actually runs the delete.
                final SupportSQLiteStatement _stmt = deleteEntriesStatement.acquire();
                // Index 1 is the statement's only bind slot. It must be bound before execution,
                // because the statement may still hold a value from an earlier call.
                if (localCheckBillId == null) {
                    _stmt.bindNull(1);
                } else {
                    _stmt.bindString(1, localCheckBillId);
                }
                // Bind first, then run the c() / q() / n() / e() sequence. n() is reached only
                // when q() returns without throwing.
                database.c();
                try {
                    _stmt.q();
                    database.n();
                    return Unit.INSTANCE;
                } finally {
                    // This finally block runs on every path, including when q() throws. The
                    // statement is released only after e(), so it is never handed back while this
                    // call is still using it.
                    database.e();
                    deleteEntriesStatement.release(_stmt);
                }
            }
        }, continuation);
    }

    /**
     * Returns every material entry of one check bill, in ascending local_time order. Rows with
     * equal local_time come back in no guaranteed order. With no matching rows the result is an
     * empty list, not null.
     */
    @Override
    public Object queryTaskMaterialsByCode(String localCheckBillId,
            Continuation<? super List<CheckTaskMaterialEntity>> continuation) {
        // A NULL argument never satisfies "= ?" in SQL. A null localCheckBillId therefore yields
        // an empty list, not the rows whose id column is NULL.
        final String _sql = " SELECT * FROM check_task_material_entry_table where local_check_bill_id = ?  ORDER BY local_time ASC ";
        // The second argument is the number of bind slots. It must match the single "?" in _sql.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // Binding happens at call time, before the coroutine starts. The Callable only reads the
        // already-bound query.
        if (localCheckBillId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, localCheckBillId);
        }
        // The transaction flag is false here because this method only reads.
        return CoroutinesRoom.execute(database, false, new Callable<List<CheckTaskMaterialEntity>>() {
            @Override
            public List<CheckTaskMaterialEntity> call() throws Exception {
                // DBUtil.query receives false and null as its last two arguments, so no
                // cancellation signal is attached to this read.
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // Columns are located by name, not by position. Because of this, the column
                    // order that "SELECT *" returns does not affect the mapping. Renaming a column
                    // in the table still requires changing its name string here.
                    final int _cursorIndexOfLocalCheckBillId = CursorUtil.b(_cursor, "local_check_bill_id");
                    final int _cursorIndexOfLocalId = CursorUtil.b(_cursor, "local_id");
                    final int _cursorIndexOfLocalTime = CursorUtil.b(_cursor, "local_time");
                    final int _cursorIndexOfId = CursorUtil.b(_cursor, "id");
                    final int _cursorIndexOfAuxDiffqty = CursorUtil.b(_cursor, "aux_diffqty");
                    final int _cursorIndexOfAuxInvqty = CursorUtil.b(_cursor, "aux_invqty");
                    final int _cursorIndexOfAuxcoefficient = CursorUtil.b(_cursor, "auxcoefficient");
                    final int _cursorIndexOfAuxid1Id = CursorUtil.b(_cursor, "auxid1_id");
                    final int _cursorIndexOfAuxid1Name = CursorUtil.b(_cursor, "auxid1_name");
                    final int _cursorIndexOfAuxid1Number = CursorUtil.b(_cursor, "auxid1_number");
                    final int _cursorIndexOfAuxid2Id = CursorUtil.b(_cursor, "auxid2_id");
                    final int _cursorIndexOfAuxid2Name = CursorUtil.b(_cursor, "auxid2_name");
                    final int _cursorIndexOfAuxid2Number = CursorUtil.b(_cursor, "auxid2_number");
                    final int _cursorIndexOfAuxid3Id = CursorUtil.b(_cursor, "auxid3_id");
                    final int _cursorIndexOfAuxid3Name = CursorUtil.b(_cursor, "auxid3_name");
                    final int _cursorIndexOfAuxid3Number = CursorUtil.b(_cursor, "auxid3_number");
                    final int _cursorIndexOfAuxid4Id = CursorUtil.b(_cursor, "auxid4_id");
                    final int _cursorIndexOfAuxid4Name = CursorUtil.b(_cursor, "auxid4_name");
                    final int _cursorIndexOfAuxid4Number = CursorUtil.b(_cursor, "auxid4_number");
                    final int _cursorIndexOfAuxid5Id = CursorUtil.b(_cursor, "auxid5_id");
                    final int _cursorIndexOfAuxid5Name = CursorUtil.b(_cursor, "auxid5_name");
                    final int _cursorIndexOfAuxid5Number = CursorUtil.b(_cursor, "auxid5_number");
                    final int _cursorIndexOfAuxpropidId = CursorUtil.b(_cursor, "auxpropid_id");
                    final int _cursorIndexOfAuxpropidName = CursorUtil.b(_cursor, "auxpropid_name");
                    final int _cursorIndexOfAuxpropidNumber = CursorUtil.b(_cursor, "auxpropid_number");
                    final int _cursorIndexOfAuxpropname = CursorUtil.b(_cursor, "auxpropname");
                    final int _cursorIndexOfAuxqty = CursorUtil.b(_cursor, "auxqty");
                    final int _cursorIndexOfAuxunitidId = CursorUtil.b(_cursor, "auxunitid_id");
                    final int _cursorIndexOfAuxunitidName = CursorUtil.b(_cursor, "auxunitid_name");
                    final int _cursorIndexOfAuxunitidNumber = CursorUtil.b(_cursor, "auxunitid_number");
                    final int _cursorIndexOfAuxunittype = CursorUtil.b(_cursor, "auxunittype");
                    final int _cursorIndexOfBarcode = CursorUtil.b(_cursor, "barcode");
                    final int _cursorIndexOfBaseqty = CursorUtil.b(_cursor, "baseqty");
                    final int _cursorIndexOfBaseunitId = CursorUtil.b(_cursor, "baseunit_id");
                    final int _cursorIndexOfBaseunitName = CursorUtil.b(_cursor, "baseunit_name");
                    final int _cursorIndexOfBaseunitNumber = CursorUtil.b(_cursor, "baseunit_number");
                    final int _cursorIndexOfBatchno = CursorUtil.b(_cursor, "batchno");
                    final int _cursorIndexOfCaculatecoefficient = CursorUtil.b(_cursor, "caculatecoefficient");
                    final int _cursorIndexOfCoefficient = CursorUtil.b(_cursor, "coefficient");
                    final int _cursorIndexOfComment = CursorUtil.b(_cursor, "comment");
                    final int _cursorIndexOfConversionrate = CursorUtil.b(_cursor, "conversionrate");
                    final int _cursorIndexOfDeffloatqty = CursorUtil.b(_cursor, "deffloatqty");
                    final int _cursorIndexOfDiffPackage = CursorUtil.b(_cursor, "diff_package");
                    final int _cursorIndexOfDiffamount = CursorUtil.b(_cursor, "diffamount");
                    final int _cursorIndexOfDiffqty = CursorUtil.b(_cursor, "diffqty");
                    final int _cursorIndexOfDiffrate = CursorUtil.b(_cursor, "diffrate");
                    final int _cursorIndexOfEntrystatus = CursorUtil.b(_cursor, "entrystatus");
                    final int _cursorIndexOfInputcoefficient = CursorUtil.b(_cursor, "inputcoefficient");
                    final int _cursorIndexOfInvBaseqty = CursorUtil.b(_cursor, "inv_baseqty");
                    final int _cursorIndexOfInvPackage = CursorUtil.b(_cursor, "inv_package");
                    final int _cursorIndexOfInvQty = CursorUtil.b(_cursor, "inv_qty");
                    final int _cursorIndexOfInvSnList = CursorUtil.b(_cursor, "inv_sn_list");
                    final int _cursorIndexOfKfdate = CursorUtil.b(_cursor, "kfdate");
                    final int _cursorIndexOfKfperiod = CursorUtil.b(_cursor, "kfperiod");
                    final int _cursorIndexOfKftype = CursorUtil.b(_cursor, "kftype");
                    final int _cursorIndexOfMaterialModelExport = CursorUtil.b(_cursor, "material_model_export");
                    final int _cursorIndexOfMaterialidId = CursorUtil.b(_cursor, "materialid_id");
                    final int _cursorIndexOfMaterialidName = CursorUtil.b(_cursor, "materialid_name");
                    final int _cursorIndexOfMaterialidNumber = CursorUtil.b(_cursor, "materialid_number");
                    final int _cursorIndexOfPicture = CursorUtil.b(_cursor, "picture");
                    final int _cursorIndexOfPrice = CursorUtil.b(_cursor, "price");
                    final int _cursorIndexOfProlicense = CursorUtil.b(_cursor, "prolicense");
                    final int _cursorIndexOfProplace = CursorUtil.b(_cursor, "proplace");
                    final int _cursorIndexOfProregno = CursorUtil.b(_cursor, "proregno");
                    final int _cursorIndexOfQty = CursorUtil.b(_cursor, "qty");
                    final int _cursorIndexOfRetaildiffamount = CursorUtil.b(_cursor, "retaildiffamount");
                    final int _cursorIndexOfSeq = CursorUtil.b(_cursor, "seq");
                    final int _cursorIndexOfSeriallistid = CursorUtil.b(_cursor, "seriallistid");
                    final int _cursorIndexOfSerialqty = CursorUtil.b(_cursor, "serialqty");
                    final int _cursorIndexOfSnDiff = CursorUtil.b(_cursor, "sn_diff");
                    final int _cursorIndexOfSnList = CursorUtil.b(_cursor, "sn_list");
                    final int _cursorIndexOfSpidId = CursorUtil.b(_cursor, "spid_id");
                    final int _cursorIndexOfSpidName = CursorUtil.b(_cursor, "spid_name");
                    final int _cursorIndexOfSpidNumber = CursorUtil.b(_cursor, "spid_number");
                    final int _cursorIndexOfSrcBilldate = CursorUtil.b(_cursor, "src_billdate");
                    final int _cursorIndexOfSrcbillno = CursorUtil.b(_cursor, "srcbillno");
                    final int _cursorIndexOfSrcbillnoHyperlink = CursorUtil.b(_cursor, "srcbillno_hyperlink");
                    final int _cursorIndexOfSrcentryid = CursorUtil.b(_cursor, "srcentryid");
                    final int _cursorIndexOfSrcinterid = CursorUtil.b(_cursor, "srcinterid");
                    final int _cursorIndexOfSrcseq = CursorUtil.b(_cursor, "srcseq");
                    final int _cursorIndexOfSrcbilltypeidId = CursorUtil.b(_cursor, "srcbilltypeid_id");
                    final int _cursorIndexOfUnitId = CursorUtil.b(_cursor, "unit_id");
                    final int _cursorIndexOfUnitName = CursorUtil.b(_cursor, "unit_name");
                    final int _cursorIndexOfUnitNumber = CursorUtil.b(_cursor, "unit_number");
                    final int _cursorIndexOfUnittype = CursorUtil.b(_cursor, "unittype");
                    final int _cursorIndexOfValiddate = CursorUtil.b(_cursor, "validdate");
                    // The list is sized from the cursor's row count. This avoids regrowth but does
                    // not limit how many rows are added.
                    final List<CheckTaskMaterialEntity> _result = new ArrayList<CheckTaskMaterialEntity>(_cursor.getCount());
                    // Each row becomes a new CheckTaskMaterialEntity. Rows are added in cursor
                    // order, which is the ORDER BY local_time order.
                    while(_cursor.moveToNext()) {
                        final CheckTaskMaterialEntity _item;
                        _item = new CheckTaskMaterialEntity();
                        final String _tmpLocal_check_bill_id;
                        // Apart from local_time, every column is read with getString, so
                        // numeric-looking values such as qty, price and diffrate reach the entity
                        // as text.
                        _tmpLocal_check_bill_id = _cursor.getString(_cursorIndexOfLocalCheckBillId);
                        _item.setLocal_check_bill_id(_tmpLocal_check_bill_id);
                        final String _tmpLocal_id;
                        _tmpLocal_id = _cursor.getString(_cursorIndexOfLocalId);
                        _item.setLocal_id(_tmpLocal_id);
                        final long _tmpLocal_time;
                        // local_time is the only column read as a long. It is also the sort key of
                        // the query.
                        _tmpLocal_time = _cursor.getLong(_cursorIndexOfLocalTime);
                        _item.setLocal_time(_tmpLocal_time);
                        final String _tmpId;
                        _tmpId = _cursor.getString(_cursorIndexOfId);
                        _item.setId(_tmpId);
                        final String _tmpAux_diffqty;
                        _tmpAux_diffqty = _cursor.getString(_cursorIndexOfAuxDiffqty);
                        _item.setAux_diffqty(_tmpAux_diffqty);
                        final String _tmpAux_invqty;
                        _tmpAux_invqty = _cursor.getString(_cursorIndexOfAuxInvqty);
                        _item.setAux_invqty(_tmpAux_invqty);
                        final String _tmpAuxcoefficient;
                        _tmpAuxcoefficient = _cursor.getString(_cursorIndexOfAuxcoefficient);
                        _item.setAuxcoefficient(_tmpAuxcoefficient);
                        final String _tmpAuxid1_id;
                        _tmpAuxid1_id = _cursor.getString(_cursorIndexOfAuxid1Id);
                        _item.setAuxid1_id(_tmpAuxid1_id);
                        final String _tmpAuxid1_name;
                        _tmpAuxid1_name = _cursor.getString(_cursorIndexOfAuxid1Name);
                        _item.setAuxid1_name(_tmpAuxid1_name);
                        final String _tmpAuxid1_number;
                        _tmpAuxid1_number = _cursor.getString(_cursorIndexOfAuxid1Number);
                        _item.setAuxid1_number(_tmpAuxid1_number);
                        final String _tmpAuxid2_id;
                        _tmpAuxid2_id = _cursor.getString(_cursorIndexOfAuxid2Id);
                        _item.setAuxid2_id(_tmpAuxid2_id);
                        final String _tmpAuxid2_name;
                        _tmpAuxid2_name = _cursor.getString(_cursorIndexOfAuxid2Name);
                        _item.setAuxid2_name(_tmpAuxid2_name);
                        final String _tmpAuxid2_number;
                        _tmpAuxid2_number = _cursor.getString(_cursorIndexOfAuxid2Number);
                        _item.setAuxid2_number(_tmpAuxid2_number);
                        final String _tmpAuxid3_id;
                        _tmpAuxid3_id = _cursor.getString(_cursorIndexOfAuxid3Id);
                        _item.setAuxid3_id(_tmpAuxid3_id);
                        final String _tmpAuxid3_name;
                        _tmpAuxid3_name = _cursor.getString(_cursorIndexOfAuxid3Name);
                        _item.setAuxid3_name(_tmpAuxid3_name);
                        final String _tmpAuxid3_number;
                        _tmpAuxid3_number = _cursor.getString(_cursorIndexOfAuxid3Number);
                        _item.setAuxid3_number(_tmpAuxid3_number);
                        final String _tmpAuxid4_id;
                        _tmpAuxid4_id = _cursor.getString(_cursorIndexOfAuxid4Id);
                        _item.setAuxid4_id(_tmpAuxid4_id);
                        final String _tmpAuxid4_name;
                        _tmpAuxid4_name = _cursor.getString(_cursorIndexOfAuxid4Name);
                        _item.setAuxid4_name(_tmpAuxid4_name);
                        final String _tmpAuxid4_number;
                        _tmpAuxid4_number = _cursor.getString(_cursorIndexOfAuxid4Number);
                        _item.setAuxid4_number(_tmpAuxid4_number);
                        final String _tmpAuxid5_id;
                        _tmpAuxid5_id = _cursor.getString(_cursorIndexOfAuxid5Id);
                        _item.setAuxid5_id(_tmpAuxid5_id);
                        final String _tmpAuxid5_name;
                        _tmpAuxid5_name = _cursor.getString(_cursorIndexOfAuxid5Name);
                        _item.setAuxid5_name(_tmpAuxid5_name);
                        final String _tmpAuxid5_number;
                        _tmpAuxid5_number = _cursor.getString(_cursorIndexOfAuxid5Number);
                        _item.setAuxid5_number(_tmpAuxid5_number);
                        final String _tmpAuxpropid_id;
                        _tmpAuxpropid_id = _cursor.getString(_cursorIndexOfAuxpropidId);
                        _item.setAuxpropid_id(_tmpAuxpropid_id);
                        final String _tmpAuxpropid_name;
                        _tmpAuxpropid_name = _cursor.getString(_cursorIndexOfAuxpropidName);
                        _item.setAuxpropid_name(_tmpAuxpropid_name);
                        final String _tmpAuxpropid_number;
                        _tmpAuxpropid_number = _cursor.getString(_cursorIndexOfAuxpropidNumber);
                        _item.setAuxpropid_number(_tmpAuxpropid_number);
                        final String _tmpAuxpropname;
                        _tmpAuxpropname = _cursor.getString(_cursorIndexOfAuxpropname);
                        _item.setAuxpropname(_tmpAuxpropname);
                        final String _tmpAuxqty;
                        _tmpAuxqty = _cursor.getString(_cursorIndexOfAuxqty);
                        _item.setAuxqty(_tmpAuxqty);
                        final String _tmpAuxunitid_id;
                        _tmpAuxunitid_id = _cursor.getString(_cursorIndexOfAuxunitidId);
                        _item.setAuxunitid_id(_tmpAuxunitid_id);
                        final String _tmpAuxunitid_name;
                        _tmpAuxunitid_name = _cursor.getString(_cursorIndexOfAuxunitidName);
                        _item.setAuxunitid_name(_tmpAuxunitid_name);
                        final String _tmpAuxunitid_number;
                        _tmpAuxunitid_number = _cursor.getString(_cursorIndexOfAuxunitidNumber);
                        _item.setAuxunitid_number(_tmpAuxunitid_number);
                        final String _tmpAuxunittype;
                        _tmpAuxunittype = _cursor.getString(_cursorIndexOfAuxunittype);
                        _item.setAuxunittype(_tmpAuxunittype);
                        final String _tmpBarcode;
                        _tmpBarcode = _cursor.getString(_cursorIndexOfBarcode);
                        _item.setBarcode(_tmpBarcode);
                        final String _tmpBaseqty;
                        _tmpBaseqty = _cursor.getString(_cursorIndexOfBaseqty);
                        _item.setBaseqty(_tmpBaseqty);
                        final String _tmpBaseunit_id;
                        _tmpBaseunit_id = _cursor.getString(_cursorIndexOfBaseunitId);
                        _item.setBaseunit_id(_tmpBaseunit_id);
                        final String _tmpBaseunit_name;
                        _tmpBaseunit_name = _cursor.getString(_cursorIndexOfBaseunitName);
                        _item.setBaseunit_name(_tmpBaseunit_name);
                        final String _tmpBaseunit_number;
                        _tmpBaseunit_number = _cursor.getString(_cursorIndexOfBaseunitNumber);
                        _item.setBaseunit_number(_tmpBaseunit_number);
                        final String _tmpBatchno;
                        _tmpBatchno = _cursor.getString(_cursorIndexOfBatchno);
                        _item.setBatchno(_tmpBatchno);
                        final String _tmpCaculatecoefficient;
                        _tmpCaculatecoefficient = _cursor.getString(_cursorIndexOfCaculatecoefficient);
                        _item.setCaculatecoefficient(_tmpCaculatecoefficient);
                        final String _tmpCoefficient;
                        _tmpCoefficient = _cursor.getString(_cursorIndexOfCoefficient);
                        _item.setCoefficient(_tmpCoefficient);
                        final String _tmpComment;
                        _tmpComment = _cursor.getString(_cursorIndexOfComment);
                        _item.setComment(_tmpComment);
                        final String _tmpConversionrate;
                        _tmpConversionrate = _cursor.getString(_cursorIndexOfConversionrate);
                        _item.setConversionrate(_tmpConversionrate);
                        final String _tmpDeffloatqty;
                        _tmpDeffloatqty = _cursor.getString(_cursorIndexOfDeffloatqty);
                        _item.setDeffloatqty(_tmpDeffloatqty);
                        final String _tmpDiff_package;
                        _tmpDiff_package = _cursor.getString(_cursorIndexOfDiffPackage);
                        _item.setDiff_package(_tmpDiff_package);
                        final String _tmpDiffamount;
                        _tmpDiffamount = _cursor.getString(_cursorIndexOfDiffamount);
                        _item.setDiffamount(_tmpDiffamount);
                        final String _tmpDiffqty;
                        _tmpDiffqty = _cursor.getString(_cursorIndexOfDiffqty);
                        _item.setDiffqty(_tmpDiffqty);
                        final String _tmpDiffrate;
                        _tmpDiffrate = _cursor.getString(_cursorIndexOfDiffrate);
                        _item.setDiffrate(_tmpDiffrate);
                        final String _tmpEntrystatus;
                        _tmpEntrystatus = _cursor.getString(_cursorIndexOfEntrystatus);
                        _item.setEntrystatus(_tmpEntrystatus);
                        final String _tmpInputcoefficient;
                        _tmpInputcoefficient = _cursor.getString(_cursorIndexOfInputcoefficient);
                        _item.setInputcoefficient(_tmpInputcoefficient);
                        final String _tmpInv_baseqty;
                        _tmpInv_baseqty = _cursor.getString(_cursorIndexOfInvBaseqty);
                        _item.setInv_baseqty(_tmpInv_baseqty);
                        final String _tmpInv_package;
                        _tmpInv_package = _cursor.getString(_cursorIndexOfInvPackage);
                        _item.setInv_package(_tmpInv_package);
                        final String _tmpInv_qty;
                        _tmpInv_qty = _cursor.getString(_cursorIndexOfInvQty);
                        _item.setInv_qty(_tmpInv_qty);
                        final String _tmpInv_sn_list;
                        _tmpInv_sn_list = _cursor.getString(_cursorIndexOfInvSnList);
                        _item.setInv_sn_list(_tmpInv_sn_list);
                        final String _tmpKfdate;
                        _tmpKfdate = _cursor.getString(_cursorIndexOfKfdate);
                        _item.setKfdate(_tmpKfdate);
                        final String _tmpKfperiod;
                        _tmpKfperiod = _cursor.getString(_cursorIndexOfKfperiod);
                        _item.setKfperiod(_tmpKfperiod);
                        final String _tmpKftype;
                        _tmpKftype = _cursor.getString(_cursorIndexOfKftype);
                        _item.setKftype(_tmpKftype);
                        final String _tmpMaterial_model_export;
                        _tmpMaterial_model_export = _cursor.getString(_cursorIndexOfMaterialModelExport);
                        _item.setMaterial_model_export(_tmpMaterial_model_export);
                        final String _tmpMaterialid_id;
                        _tmpMaterialid_id = _cursor.getString(_cursorIndexOfMaterialidId);
                        _item.setMaterialid_id(_tmpMaterialid_id);
                        final String _tmpMaterialid_name;
                        _tmpMaterialid_name = _cursor.getString(_cursorIndexOfMaterialidName);
                        _item.setMaterialid_name(_tmpMaterialid_name);
                        final String _tmpMaterialid_number;
                        _tmpMaterialid_number = _cursor.getString(_cursorIndexOfMaterialidNumber);
                        _item.setMaterialid_number(_tmpMaterialid_number);
                        final String _tmpPicture;
                        _tmpPicture = _cursor.getString(_cursorIndexOfPicture);
                        _item.setPicture(_tmpPicture);
                        final String _tmpPrice;
                        _tmpPrice = _cursor.getString(_cursorIndexOfPrice);
                        _item.setPrice(_tmpPrice);
                        final String _tmpProlicense;
                        _tmpProlicense = _cursor.getString(_cursorIndexOfProlicense);
                        _item.setProlicense(_tmpProlicense);
                        final String _tmpProplace;
                        _tmpProplace = _cursor.getString(_cursorIndexOfProplace);
                        _item.setProplace(_tmpProplace);
                        final String _tmpProregno;
                        _tmpProregno = _cursor.getString(_cursorIndexOfProregno);
                        _item.setProregno(_tmpProregno);
                        final String _tmpQty;
                        _tmpQty = _cursor.getString(_cursorIndexOfQty);
                        _item.setQty(_tmpQty);
                        final String _tmpRetaildiffamount;
                        _tmpRetaildiffamount = _cursor.getString(_cursorIndexOfRetaildiffamount);
                        _item.setRetaildiffamount(_tmpRetaildiffamount);
                        final String _tmpSeq;
                        _tmpSeq = _cursor.getString(_cursorIndexOfSeq);
                        _item.setSeq(_tmpSeq);
                        final String _tmpSeriallistid;
                        _tmpSeriallistid = _cursor.getString(_cursorIndexOfSeriallistid);
                        _item.setSeriallistid(_tmpSeriallistid);
                        final String _tmpSerialqty;
                        _tmpSerialqty = _cursor.getString(_cursorIndexOfSerialqty);
                        _item.setSerialqty(_tmpSerialqty);
                        final String _tmpSn_diff;
                        _tmpSn_diff = _cursor.getString(_cursorIndexOfSnDiff);
                        _item.setSn_diff(_tmpSn_diff);
                        final String _tmpSn_list;
                        _tmpSn_list = _cursor.getString(_cursorIndexOfSnList);
                        _item.setSn_list(_tmpSn_list);
                        final String _tmpSpid_id;
                        _tmpSpid_id = _cursor.getString(_cursorIndexOfSpidId);
                        _item.setSpid_id(_tmpSpid_id);
                        final String _tmpSpid_name;
                        _tmpSpid_name = _cursor.getString(_cursorIndexOfSpidName);
                        _item.setSpid_name(_tmpSpid_name);
                        final String _tmpSpid_number;
                        _tmpSpid_number = _cursor.getString(_cursorIndexOfSpidNumber);
                        _item.setSpid_number(_tmpSpid_number);
                        final String _tmpSrc_billdate;
                        _tmpSrc_billdate = _cursor.getString(_cursorIndexOfSrcBilldate);
                        _item.setSrc_billdate(_tmpSrc_billdate);
                        final String _tmpSrcbillno;
                        _tmpSrcbillno = _cursor.getString(_cursorIndexOfSrcbillno);
                        _item.setSrcbillno(_tmpSrcbillno);
                        final String _tmpSrcbillno_hyperlink;
                        _tmpSrcbillno_hyperlink = _cursor.getString(_cursorIndexOfSrcbillnoHyperlink);
                        _item.setSrcbillno_hyperlink(_tmpSrcbillno_hyperlink);
                        final String _tmpSrcentryid;
                        _tmpSrcentryid = _cursor.getString(_cursorIndexOfSrcentryid);
                        _item.setSrcentryid(_tmpSrcentryid);
                        final String _tmpSrcinterid;
                        _tmpSrcinterid = _cursor.getString(_cursorIndexOfSrcinterid);
                        _item.setSrcinterid(_tmpSrcinterid);
                        final String _tmpSrcseq;
                        _tmpSrcseq = _cursor.getString(_cursorIndexOfSrcseq);
                        _item.setSrcseq(_tmpSrcseq);
                        final String _tmpSrcbilltypeid_id;
                        _tmpSrcbilltypeid_id = _cursor.getString(_cursorIndexOfSrcbilltypeidId);
                        _item.setSrcbilltypeid_id(_tmpSrcbilltypeid_id);
                        final String _tmpUnit_id;
                        _tmpUnit_id = _cursor.getString(_cursorIndexOfUnitId);
                        _item.setUnit_id(_tmpUnit_id);
                        final String _tmpUnit_name;
                        _tmpUnit_name = _cursor.getString(_cursorIndexOfUnitName);
                        _item.setUnit_name(_tmpUnit_name);
                        final String _tmpUnit_number;
                        _tmpUnit_number = _cursor.getString(_cursorIndexOfUnitNumber);
                        _item.setUnit_number(_tmpUnit_number);
                        final String _tmpUnittype;
                        _tmpUnittype = _cursor.getString(_cursorIndexOfUnittype);
                        _item.setUnittype(_tmpUnittype);
                        final String _tmpValiddate;
                        _tmpValiddate = _cursor.getString(_cursorIndexOfValiddate);
                        _item.setValiddate(_tmpValiddate);
                        _result.add(_item);
                    }
                    // The cursor and the query are cleaned up in the finally block below. This
                    // happens both after this return and when a row read throws.
                    return _result;
                } finally {
                    // The cursor is closed before _statement.c(), so the query object is never
                    // touched while a cursor over it is still open.
                    _cursor.close();
                    _statement.c();
                }
            }
        }, continuation);
    }

    /**
     * Appends CheckTaskMaterialCategory rows to the lists in _map, using local_check_bill_id as
     * the key. Existing list contents are kept. Keys with no matching rows are left unchanged, and
     * rows whose key is not in _map are dropped.
     */
    private void fillCategories(final ArrayMap<String, ArrayList<CheckTaskMaterialCategory>> _map) {
        final Set<String> __mapKeys = _map.keySet();
        // An empty map would produce "IN ()", so the method returns before building any SQL.
        if (__mapKeys.isEmpty()) {
            return;
        }
        // Too many keys for one query: fetch in batches of 999 bind arguments.
        if (_map.size() > 999) {
            // Example: 2500 keys are split into recursive calls of 999, 999 and 502 keys. Every
            // batch stays at or below 999, so each recursive call takes the single-query path
            // below. A map of exactly 999 keys never enters this branch.
            ArrayMap<String, ArrayList<CheckTaskMaterialCategory>> __tmpInnerMap = new ArrayMap<String, ArrayList<CheckTaskMaterialCategory>>(999);
            int __tmpIndex = 0;
            int __fetchedCount = 0;
            // The size is read once. The loop walks positions 0 through size - 1 of _map, and each
            // position goes into the current batch map.
            final int __mapIterationEnd = _map.size();
            while (__tmpIndex < __mapIterationEnd) {
                __tmpInnerMap.put(_map.b(__tmpIndex), _map.d(__tmpIndex));
                __tmpIndex++;
                __fetchedCount++;
                // A full batch is queried immediately. A new map is then started, so no key is
                // sent twice.
                if (__fetchedCount == 999) {
                    fillCategories(__tmpInnerMap);
                    __tmpInnerMap = new ArrayMap<String, ArrayList<CheckTaskMaterialCategory>>(999);
                    __fetchedCount = 0;
                }
            }
            // This sends the partial last batch. With exactly 1998 keys the count is 0 at this
            // point, and no extra query is made.
            if (__fetchedCount > 0) {
                fillCategories(__tmpInnerMap);
            }
            // The batched path must not fall through to the single query, or all keys would be
            // queried a second time.
            return;
        }
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // Only these four columns are selected. The column checks below must cover the same names.
        _stringBuilder.append("SELECT `local_check_bill_id`,`id`,`name`,`number` FROM `check_task_material_category_table` WHERE `local_check_bill_id` IN (");
        final int _inputSize = __mapKeys.size();
        // One "?" is written per key, for example "?,?,?" for three keys. The keys of a map are
        // unique, so no placeholder repeats a value.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // The IN list is the only source of arguments. The argument count equals the number of
        // keys.
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        // Bind indexes start at 1 and follow the key-set iteration order. This is the same order
        // the placeholders were counted in, so every slot gets exactly one key.
        int _argIndex = 1;
        for (String _item : __mapKeys) {
            // A null key is bound as SQL NULL. NULL never matches in an IN list, so that key's
            // list gets no rows.
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
        // The cursor is closed in the finally block, including on the early return below.
        try {
            // If the key column is not found (-1), no row can be matched to a list, so the method
            // adds nothing.
            final int _itemKeyIndex = CursorUtil.a(_cursor, "local_check_bill_id");
            if (_itemKeyIndex == -1) {
                return;
            }
            // This looks up the same column as _itemKeyIndex. Past the return above, it cannot be
            // -1.
            final int _cursorIndexOfLocalCheckBillId = CursorUtil.a(_cursor, "local_check_bill_id");
            final int _cursorIndexOfId = CursorUtil.a(_cursor, "id");
            final int _cursorIndexOfName = CursorUtil.a(_cursor, "name");
            final int _cursorIndexOfNumber = CursorUtil.a(_cursor, "number");
            while(_cursor.moveToNext()) {
                // Each row is matched by its own local_check_bill_id. Several rows with the same
                // id are all appended to the same list, in cursor order.
                final ArrayList<CheckTaskMaterialCategory> _tmpRelation = _map.get(_cursor.getString(_itemKeyIndex));
                if (_tmpRelation != null) {
                    final CheckTaskMaterialCategory _item_1;
                    _item_1 = new CheckTaskMaterialCategory();
                    // Each field is set only when its column was found. A missing column leaves
                    // that field at the value the CheckTaskMaterialCategory constructor gives it.
                    if (_cursorIndexOfLocalCheckBillId != -1) {
                        final String _tmpLocal_check_bill_id;
                        _tmpLocal_check_bill_id = _cursor.getString(_cursorIndexOfLocalCheckBillId);
                        _item_1.setLocal_check_bill_id(_tmpLocal_check_bill_id);
                    }
                    if (_cursorIndexOfId != -1) {
                        final String _tmpId;
                        _tmpId = _cursor.getString(_cursorIndexOfId);
                        _item_1.setId(_tmpId);
                    }
                    if (_cursorIndexOfName != -1) {
                        final String _tmpName;
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                        _item_1.setName(_tmpName);
                    }
                    if (_cursorIndexOfNumber != -1) {
                        final String _tmpNumber;
                        _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
                        _item_1.setNumber(_tmpNumber);
                    }
                    _tmpRelation.add(_item_1);
                }
            }
        } finally {
            _cursor.close();
        }
    }
}

package com.dornemex.jdy.star.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import com.dornemex.jdy.star.db.model.checkbill.CheckBillEntity;
import com.dornemex.jdy.star.db.model.checkbill.CheckBillEntryCount;
import com.dornemex.jdy.star.db.model.checkbill.CheckTaskMaterialEntity;
import com.dornemex.jdy.star.db.model.checkbill.CheckTaskSpid;
import com.dornemex.jdy.star.db.model.checkbill.Checkerid;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

/**
 * Room DAO over the check-bill tables. Queries go through the single RoomDatabase held in
 * database.
 */
public final class CheckBillDaoImpl implements CheckBillDao {
    private final RoomDatabase database;
    private final EntityInsertionAdapter<CheckBillEntity> insertionAdapterOfCheckBillEntity;
    private final EntityInsertionAdapter<Checkerid> insertionAdapterOfCheckerid;
    private final EntityInsertionAdapter<CheckTaskSpid> insertionAdapterOfCheckTaskSpid;

    @Override
    public LiveData<List<CheckBillEntryCount>> observeEntryCounts(String id) {
        final String sql = " SELECT  materialid_id as id,SUM(baseqty) as count FROM  check_task_material_entry_table WHERE " +
                " local_check_bill_id = ? " +
                " GROUP BY materialid_id   ";
        // The second argument is the number of "?" placeholders in sql. It must stay in step with
        // the query text.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 1);
        int _argIndex = 1;
        // Binding null makes the condition "local_check_bill_id = NULL", which is never true in
        // SQL. A null id therefore produces an empty list, not the rows whose bill id is null.
        if (id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, id);
        }

        // The table list decides which writes trigger a re-query. Only changes to
        // check_task_material_entry_table refresh this LiveData, and false runs the query outside
        // a transaction.
        return this.database.getInvalidationTracker().createLiveData(new String[]{"check_task_material_entry_table"}, false, new Callable<List<CheckBillEntryCount>>() {
            // The statement is released only when this Callable is garbage-collected, not after
            // each call(). LiveData runs call() again every time the table is invalidated, so the
            // same bound statement must stay usable for the whole life of the returned LiveData.
            // Releasing it inside call() would break every refresh after the first.
            protected void finalize() {
                _statement.release();
            }

            // This runs on a background thread each time the LiveData is active and its table has
            // been invalidated. It returns a new list every time.
            public List<CheckBillEntryCount> call() throws Exception {
                Cursor _cursor = DBUtil.query(CheckBillDaoImpl.this.database, _statement, false, null);

                try {
                    // Throws if the column is missing from the result. This happens if the alias
                    // in sql is renamed without updating the name here.
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
                    // getCount() is only a capacity hint. An empty result gives an empty list,
                    // never null.
                    List<CheckBillEntryCount> _result = new ArrayList(_cursor.getCount());

                    while(_cursor.moveToNext()) {
                        CheckBillEntryCount _item = new CheckBillEntryCount();
                        _item.setId(_cursor.getString(_cursorIndexOfId));
                        // The sum is read back as text, whatever numeric type SQLite returns for
                        // it. A group whose baseqty values are all null sums to null, so count is
                        // null for that item.
                        _item.setCount(_cursor.getString(_cursorIndexOfCount));
                        _result.add(_item);
                    }

                    return _result;
                } finally {
                    // The cursor is closed on every path, including when a column lookup throws.
                    _cursor.close();
                }
            }
        });
    }

    @Override
    public Object queryTaskMaterialsWith3Keys(String id, String productId, String spid, Continuation<? super List<CheckTaskMaterialEntity>> continuation) {
        // SELECT * ties the result to the table's current column set. Every column read below must
        // exist in check_task_material_entry_table, or the lookups throw.
        final String _sql = " SELECT * FROM check_task_material_entry_table where local_check_bill_id = ? AND materialid_id like ? AND spid_id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;

        // Placeholders are numbered from 1 in the order they appear in _sql: 1 is
        // local_check_bill_id, 2 is materialid_id and 3 is spid_id. Reordering the WHERE clause
        // means renumbering these bindings.
        if (id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, id);
        }

        _argIndex = 2;
        // productId is matched with LIKE, not "=", so any "%" or "_" inside it acts as a wildcard.
        // With SQLite's default LIKE, ASCII letters also compare case-insensitively. A null
        // productId, like a null id or spid, matches no rows.
        if (productId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, productId);
        }

        _argIndex = 3;
        if (spid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, spid);
        }

        // Runs the query as a suspending call on Room's query executor and resumes continuation
        // with the list. false means no transaction is opened around the read.
        return CoroutinesRoom.execute(this.database, false, new Callable<List<CheckTaskMaterialEntity>>() {
            public List<CheckTaskMaterialEntity> call() throws Exception {
                // false means the cursor is used directly rather than copied into memory. It is
                // read fully and closed before this method returns.
                Cursor _cursor = DBUtil.query(CheckBillDaoImpl.this.database, _statement, false, null);

                try {
                    // Every column index is resolved once, before the row loop. A schema change
                    // that drops or renames one of these columns fails here with an exception
                    // rather than yielding partial rows.
                    int _cursorIndexOfLocalCheckBillId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_check_bill_id");
                    int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
                    int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "local_time");
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfAuxDiffqty = CursorUtil.getColumnIndexOrThrow(_cursor, "aux_diffqty");
                    int _cursorIndexOfAuxInvqty = CursorUtil.getColumnIndexOrThrow(_cursor, "aux_invqty");
                    int _cursorIndexOfAuxcoefficient = CursorUtil.getColumnIndexOrThrow(_cursor, "auxcoefficient");
                    int _cursorIndexOfAuxid1Id = CursorUtil.getColumnIndexOrThrow(_cursor, "auxid1_id");
                    int _cursorIndexOfAuxid1Name = CursorUtil.getColumnIndexOrThrow(_cursor, "auxid1_name");
                    int _cursorIndexOfAuxid1Number = CursorUtil.getColumnIndexOrThrow(_cursor, "auxid1_number");
                    int _cursorIndexOfAuxid2Id = CursorUtil.getColumnIndexOrThrow(_cursor, "auxid2_id");
                    int _cursorIndexOfAuxid2Name = CursorUtil.getColumnIndexOrThrow(_cursor, "auxid2_name");
                    int _cursorIndexOfAuxid2Number = CursorUtil.getColumnIndexOrThrow(_cursor, "auxid2_number");
                    int _cursorIndexOfAuxid3Id = CursorUtil.getColumnIndexOrThrow(_cursor, "auxid3_id");
                    int _cursorIndexOfAuxid3Name = CursorUtil.getColumnIndexOrThrow(_cursor, "auxid3_name");
                    int _cursorIndexOfAuxid3Number = CursorUtil.getColumnIndexOrThrow(_cursor, "auxid3_number");
                    int _cursorIndexOfAuxid4Id = CursorUtil.getColumnIndexOrThrow(_cursor, "auxid4_id");
                    int _cursorIndexOfAuxid4Name = CursorUtil.getColumnIndexOrThrow(_cursor, "auxid4_name");
                    int _cursorIndexOfAuxid4Number = CursorUtil.getColumnIndexOrThrow(_cursor, "auxid4_number");
                    int _cursorIndexOfAuxid5Id = CursorUtil.getColumnIndexOrThrow(_cursor, "auxid5_id");
                    int _cursorIndexOfAuxid5Name = CursorUtil.getColumnIndexOrThrow(_cursor, "auxid5_name");
                    int _cursorIndexOfAuxid5Number = CursorUtil.getColumnIndexOrThrow(_cursor, "auxid5_number");
                    int _cursorIndexOfAuxpropidId = CursorUtil.getColumnIndexOrThrow(_cursor, "auxpropid_id");
                    int _cursorIndexOfAuxpropidName = CursorUtil.getColumnIndexOrThrow(_cursor, "auxpropid_name");
                    int _cursorIndexOfAuxpropidNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "auxpropid_number");
                    int _cursorIndexOfAuxpropname = CursorUtil.getColumnIndexOrThrow(_cursor, "auxpropname");
                    int _cursorIndexOfAuxqty = CursorUtil.getColumnIndexOrThrow(_cursor, "auxqty");
                    int _cursorIndexOfAuxunitidId = CursorUtil.getColumnIndexOrThrow(_cursor, "auxunitid_id");
                    int _cursorIndexOfAuxunitidName = CursorUtil.getColumnIndexOrThrow(_cursor, "auxunitid_name");
                    int _cursorIndexOfAuxunitidNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "auxunitid_number");
                    int _cursorIndexOfAuxunittype = CursorUtil.getColumnIndexOrThrow(_cursor, "auxunittype");
                    int _cursorIndexOfBarcode = CursorUtil.getColumnIndexOrThrow(_cursor, "barcode");
                    int _cursorIndexOfBaseqty = CursorUtil.getColumnIndexOrThrow(_cursor, "baseqty");
                    int _cursorIndexOfBaseunitId = CursorUtil.getColumnIndexOrThrow(_cursor, "baseunit_id");
                    int _cursorIndexOfBaseunitName = CursorUtil.getColumnIndexOrThrow(_cursor, "baseunit_name");
                    int _cursorIndexOfBaseunitNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "baseunit_number");
                    int _cursorIndexOfBatchno = CursorUtil.getColumnIndexOrThrow(_cursor, "batchno");
                    int _cursorIndexOfCaculatecoefficient = CursorUtil.getColumnIndexOrThrow(_cursor, "caculatecoefficient");
                    int _cursorIndexOfCoefficient = CursorUtil.getColumnIndexOrThrow(_cursor, "coefficient");
                    int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
                    int _cursorIndexOfConversionrate = CursorUtil.getColumnIndexOrThrow(_cursor, "conversionrate");
                    int _cursorIndexOfDeffloatqty = CursorUtil.getColumnIndexOrThrow(_cursor, "deffloatqty");
                    int _cursorIndexOfDiffPackage = CursorUtil.getColumnIndexOrThrow(_cursor, "diff_package");
                    int _cursorIndexOfDiffamount = CursorUtil.getColumnIndexOrThrow(_cursor, "diffamount");
                    int _cursorIndexOfDiffqty = CursorUtil.getColumnIndexOrThrow(_cursor, "diffqty");
                    int _cursorIndexOfDiffrate = CursorUtil.getColumnIndexOrThrow(_cursor, "diffrate");
                    int _cursorIndexOfEntrystatus = CursorUtil.getColumnIndexOrThrow(_cursor, "entrystatus");
                    int _cursorIndexOfInputcoefficient = CursorUtil.getColumnIndexOrThrow(_cursor, "inputcoefficient");
                    int _cursorIndexOfInvBaseqty = CursorUtil.getColumnIndexOrThrow(_cursor, "inv_baseqty");
                    int _cursorIndexOfInvPackage = CursorUtil.getColumnIndexOrThrow(_cursor, "inv_package");
                    int _cursorIndexOfInvQty = CursorUtil.getColumnIndexOrThrow(_cursor, "inv_qty");
                    int _cursorIndexOfInvSnList = CursorUtil.getColumnIndexOrThrow(_cursor, "inv_sn_list");
                    int _cursorIndexOfKfdate = CursorUtil.getColumnIndexOrThrow(_cursor, "kfdate");
                    int _cursorIndexOfKfperiod = CursorUtil.getColumnIndexOrThrow(_cursor, "kfperiod");
                    int _cursorIndexOfKftype = CursorUtil.getColumnIndexOrThrow(_cursor, "kftype");
                    int _cursorIndexOfMaterialModelExport = CursorUtil.getColumnIndexOrThrow(_cursor, "material_model_export");
                    int _cursorIndexOfMaterialidId = CursorUtil.getColumnIndexOrThrow(_cursor, "materialid_id");
                    int _cursorIndexOfMaterialidName = CursorUtil.getColumnIndexOrThrow(_cursor, "materialid_name");
                    int _cursorIndexOfMaterialidNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "materialid_number");
                    int _cursorIndexOfPicture = CursorUtil.getColumnIndexOrThrow(_cursor, "picture");
                    int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
                    int _cursorIndexOfProlicense = CursorUtil.getColumnIndexOrThrow(_cursor, "prolicense");
                    int _cursorIndexOfProplace = CursorUtil.getColumnIndexOrThrow(_cursor, "proplace");
                    int _cursorIndexOfProregno = CursorUtil.getColumnIndexOrThrow(_cursor, "proregno");
                    int _cursorIndexOfQty = CursorUtil.getColumnIndexOrThrow(_cursor, "qty");
                    int _cursorIndexOfRetaildiffamount = CursorUtil.getColumnIndexOrThrow(_cursor, "retaildiffamount");
                    int _cursorIndexOfSeq = CursorUtil.getColumnIndexOrThrow(_cursor, "seq");
                    int _cursorIndexOfSeriallistid = CursorUtil.getColumnIndexOrThrow(_cursor, "seriallistid");
                    int _cursorIndexOfSerialqty = CursorUtil.getColumnIndexOrThrow(_cursor, "serialqty");
                    int _cursorIndexOfSnDiff = CursorUtil.getColumnIndexOrThrow(_cursor, "sn_diff");
                    int _cursorIndexOfSnList = CursorUtil.getColumnIndexOrThrow(_cursor, "sn_list");
                    int _cursorIndexOfSpidId = CursorUtil.getColumnIndexOrThrow(_cursor, "spid_id");
                    int _cursorIndexOfSpidName = CursorUtil.getColumnIndexOrThrow(_cursor, "spid_name");
                    int _cursorIndexOfSpidNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "spid_number");
                    int _cursorIndexOfSrcBilldate = CursorUtil.getColumnIndexOrThrow(_cursor, "src_billdate");
                    int _cursorIndexOfSrcbillno = CursorUtil.getColumnIndexOrThrow(_cursor, "srcbillno");
                    int _cursorIndexOfSrcbillnoHyperlink = CursorUtil.getColumnIndexOrThrow(_cursor, "srcbillno_hyperlink");
                    int _cursorIndexOfSrcentryid = CursorUtil.getColumnIndexOrThrow(_cursor, "srcentryid");
                    int _cursorIndexOfSrcinterid = CursorUtil.getColumnIndexOrThrow(_cursor, "srcinterid");
                    int _cursorIndexOfSrcseq = CursorUtil.getColumnIndexOrThrow(_cursor, "srcseq");
                    int _cursorIndexOfSrcbilltypeidId = CursorUtil.getColumnIndexOrThrow(_cursor, "srcbilltypeid_id");
                    int _cursorIndexOfUnitId = CursorUtil.getColumnIndexOrThrow(_cursor, "unit_id");
                    int _cursorIndexOfUnitName = CursorUtil.getColumnIndexOrThrow(_cursor, "unit_name");
                    int _cursorIndexOfUnitNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "unit_number");
                    int _cursorIndexOfUnittype = CursorUtil.getColumnIndexOrThrow(_cursor, "unittype");
                    int _cursorIndexOfValiddate = CursorUtil.getColumnIndexOrThrow(_cursor, "validdate");
                    // Sized from the row count, which can be zero. In that case an empty list is
                    // returned.
                    List<CheckTaskMaterialEntity> _result = new ArrayList(_cursor.getCount());

                    // Each row becomes a new entity, and every column is set from the same row.
                    // All of them are read as strings except local_time.
                    while(_cursor.moveToNext()) {
                        CheckTaskMaterialEntity _item = new CheckTaskMaterialEntity();
                        _item.setLocal_check_bill_id(_cursor.getString(_cursorIndexOfLocalCheckBillId));
                        _item.setLocal_id(_cursor.getString(_cursorIndexOfLocalId));
                        // local_time is the only column read as a number. Every other field is
                        // copied as text, including quantities, prices and dates.
                        _item.setLocal_time(_cursor.getLong(_cursorIndexOfLocalTime));
                        _item.setId(_cursor.getString(_cursorIndexOfId));
                        _item.setAux_diffqty(_cursor.getString(_cursorIndexOfAuxDiffqty));
                        _item.setAux_invqty(_cursor.getString(_cursorIndexOfAuxInvqty));
                        _item.setAuxcoefficient(_cursor.getString(_cursorIndexOfAuxcoefficient));
                        _item.setAuxid1_id(_cursor.getString(_cursorIndexOfAuxid1Id));
                        _item.setAuxid1_name(_cursor.getString(_cursorIndexOfAuxid1Name));
                        _item.setAuxid1_number(_cursor.getString(_cursorIndexOfAuxid1Number));
                        _item.setAuxid2_id(_cursor.getString(_cursorIndexOfAuxid2Id));
                        _item.setAuxid2_name(_cursor.getString(_cursorIndexOfAuxid2Name));
                        _item.setAuxid2_number(_cursor.getString(_cursorIndexOfAuxid2Number));
                        _item.setAuxid3_id(_cursor.getString(_cursorIndexOfAuxid3Id));
                        _item.setAuxid3_name(_cursor.getString(_cursorIndexOfAuxid3Name));
                        _item.setAuxid3_number(_cursor.getString(_cursorIndexOfAuxid3Number));
                        _item.setAuxid4_id(_cursor.getString(_cursorIndexOfAuxid4Id));
                        _item.setAuxid4_name(_cursor.getString(_cursorIndexOfAuxid4Name));
                        _item.setAuxid4_number(_cursor.getString(_cursorIndexOfAuxid4Number));
                        _item.setAuxid5_id(_cursor.getString(_cursorIndexOfAuxid5Id));
                        _item.setAuxid5_name(_cursor.getString(_cursorIndexOfAuxid5Name));
                        _item.setAuxid5_number(_cursor.getString(_cursorIndexOfAuxid5Number));
                        _item.setAuxpropid_id(_cursor.getString(_cursorIndexOfAuxpropidId));
                        _item.setAuxpropid_name(_cursor.getString(_cursorIndexOfAuxpropidName));
                        _item.setAuxpropid_number(_cursor.getString(_cursorIndexOfAuxpropidNumber));
                        _item.setAuxpropname(_cursor.getString(_cursorIndexOfAuxpropname));
                        _item.setAuxqty(_cursor.getString(_cursorIndexOfAuxqty));
                        _item.setAuxunitid_id(_cursor.getString(_cursorIndexOfAuxunitidId));
                        _item.setAuxunitid_name(_cursor.getString(_cursorIndexOfAuxunitidName));
                        _item.setAuxunitid_number(_cursor.getString(_cursorIndexOfAuxunitidNumber));
                        _item.setAuxunittype(_cursor.getString(_cursorIndexOfAuxunittype));
                        _item.setBarcode(_cursor.getString(_cursorIndexOfBarcode));
                        _item.setBaseqty(_cursor.getString(_cursorIndexOfBaseqty));
                        _item.setBaseunit_id(_cursor.getString(_cursorIndexOfBaseunitId));
                        _item.setBaseunit_name(_cursor.getString(_cursorIndexOfBaseunitName));
                        _item.setBaseunit_number(_cursor.getString(_cursorIndexOfBaseunitNumber));
                        _item.setBatchno(_cursor.getString(_cursorIndexOfBatchno));
                        _item.setCaculatecoefficient(_cursor.getString(_cursorIndexOfCaculatecoefficient));
                        _item.setCoefficient(_cursor.getString(_cursorIndexOfCoefficient));
                        _item.setComment(_cursor.getString(_cursorIndexOfComment));
                        _item.setConversionrate(_cursor.getString(_cursorIndexOfConversionrate));
                        _item.setDeffloatqty(_cursor.getString(_cursorIndexOfDeffloatqty));
                        _item.setDiff_package(_cursor.getString(_cursorIndexOfDiffPackage));
                        _item.setDiffamount(_cursor.getString(_cursorIndexOfDiffamount));
                        _item.setDiffqty(_cursor.getString(_cursorIndexOfDiffqty));
                        _item.setDiffrate(_cursor.getString(_cursorIndexOfDiffrate));
                        _item.setEntrystatus(_cursor.getString(_cursorIndexOfEntrystatus));
                        _item.setInputcoefficient(_cursor.getString(_cursorIndexOfInputcoefficient));
                        _item.setInv_baseqty(_cursor.getString(_cursorIndexOfInvBaseqty));
                        _item.setInv_package(_cursor.getString(_cursorIndexOfInvPackage));
                        _item.setInv_qty(_cursor.getString(_cursorIndexOfInvQty));
                        _item.setInv_sn_list(_cursor.getString(_cursorIndexOfInvSnList));
                        _item.setKfdate(_cursor.getString(_cursorIndexOfKfdate));
                        _item.setKfperiod(_cursor.getString(_cursorIndexOfKfperiod));
                        _item.setKftype(_cursor.getString(_cursorIndexOfKftype));
                        _item.setMaterial_model_export(_cursor.getString(_cursorIndexOfMaterialModelExport));
                        _item.setMaterialid_id(_cursor.getString(_cursorIndexOfMaterialidId));
                        _item.setMaterialid_name(_cursor.getString(_cursorIndexOfMaterialidName));
                        _item.setMaterialid_number(_cursor.getString(_cursorIndexOfMaterialidNumber));
                        _item.setPicture(_cursor.getString(_cursorIndexOfPicture));
                        _item.setPrice(_cursor.getString(_cursorIndexOfPrice));
                        _item.setProlicense(_cursor.getString(_cursorIndexOfProlicense));
                        _item.setProplace(_cursor.getString(_cursorIndexOfProplace));
                        _item.setProregno(_cursor.getString(_cursorIndexOfProregno));
                        _item.setQty(_cursor.getString(_cursorIndexOfQty));
                        _item.setRetaildiffamount(_cursor.getString(_cursorIndexOfRetaildiffamount));
                        _item.setSeq(_cursor.getString(_cursorIndexOfSeq));
                        _item.setSeriallistid(_cursor.getString(_cursorIndexOfSeriallistid));
                        _item.setSerialqty(_cursor.getString(_cursorIndexOfSerialqty));
                        _item.setSn_diff(_cursor.getString(_cursorIndexOfSnDiff));
                        _item.setSn_list(_cursor.getString(_cursorIndexOfSnList));
                        _item.setSpid_id(_cursor.getString(_cursorIndexOfSpidId));
                        _item.setSpid_name(_cursor.getString(_cursorIndexOfSpidName));
                        _item.setSpid_number(_cursor.getString(_cursorIndexOfSpidNumber));
                        _item.setSrc_billdate(_cursor.getString(_cursorIndexOfSrcBilldate));
                        _item.setSrcbillno(_cursor.getString(_cursorIndexOfSrcbillno));
                        _item.setSrcbillno_hyperlink(_cursor.getString(_cursorIndexOfSrcbillnoHyperlink));
                        _item.setSrcentryid(_cursor.getString(_cursorIndexOfSrcentryid));
                        _item.setSrcinterid(_cursor.getString(_cursorIndexOfSrcinterid));
                        _item.setSrcseq(_cursor.getString(_cursorIndexOfSrcseq));
                        _item.setSrcbilltypeid_id(_cursor.getString(_cursorIndexOfSrcbilltypeidId));
                        _item.setUnit_id(_cursor.getString(_cursorIndexOfUnitId));
                        _item.setUnit_name(_cursor.getString(_cursorIndexOfUnitName));
                        _item.setUnit_number(_cursor.getString(_cursorIndexOfUnitNumber));
                        _item.setUnittype(_cursor.getString(_cursorIndexOfUnittype));
                        _item.setValiddate(_cursor.getString(_cursorIndexOfValiddate));
                        _result.add(_item);
                    }

                    return _result;
                } finally {
                    // Closing the cursor comes before releasing the statement, so the statement is
                    // not returned to the pool while its cursor is still open.
                    _cursor.close();
                    // Unlike observeEntryCounts, this query runs once, so the statement goes back
                    // to the pool as soon as the cursor is closed. Any later attempt to rerun this
                    // Callable would use a released statement.
                    _statement.release();
                }
            }
        }, continuation);
    }

}

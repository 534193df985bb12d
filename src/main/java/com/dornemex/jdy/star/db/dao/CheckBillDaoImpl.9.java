package com.dornemex.jdy.star.db.dao;

import android.database.Cursor;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.e_2;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import com.dornemex.jdy.star.db.model.checkbill.CheckBillEntity;
import com.dornemex.jdy.star.db.model.checkbill.CheckTaskMaterialEntity;
import com.dornemex.jdy.star.db.model.checkbill.Checkerid;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.coroutines.Continuation;

/**
 * Implementation of CheckBillDao over a RoomDatabase. Each query binds its arguments into a pooled
 * RoomSQLiteQuery, runs on a coroutine and maps every cursor row to a new entity column by column.
 */
public final class CheckBillDaoImpl implements CheckBillDao {

    /**
     * Every query runs against this database. The callable below reads it from whichever thread
     * CoroutinesRoom.execute runs it on.
     */
    private final RoomDatabase database;
    private final e_2<CheckBillEntity> checkBillEntityAdapter;
    private final e_2<Checkerid> checkeridAdapter;

    // Loads the material entries of a check bill matching material (LIKE pattern), SPID and auxiliary property.
    @Override
    public Object queryTaskMaterialsWith4Keys(final String check_bill_id, final String materialid_id,
                                              final String auxpropid_id, final String spid_id,
                                              final Continuation<? super List<CheckTaskMaterialEntity>> $completion) {
        // The four placeholders are bound by position in the order local_check_bill_id,
        // materialid_id, spid_id, auxpropid_id. SELECT * returns every column of the table, and
        // each column read below must exist under exactly that name.
        final String _statement = " SELECT * FROM check_task_material_entry_table where local_check_bill_id = ? AND materialid_id like ? AND spid_id = ? AND auxpropid_id = ?";
        // The count 4 must equal the number of placeholders in _statement. The acquired query
        // object is pooled, and release() in the finally block below hands it back.
        final RoomSQLiteQuery _statementObject = RoomSQLiteQuery.acquire(_statement, 4);
        // Bind positions are 1-based, as in SQLite; position 0 is not a valid index.
        int _argIndex = 1;
        // A null argument binds SQL NULL. Both "= NULL" and "LIKE NULL" evaluate to unknown rather
        // than true, so a null for any of the four keys returns an empty list, not the rows whose
        // column is null.
        if (check_bill_id == null) {
            _statementObject.bindNull(_argIndex);
        } else {
            _statementObject.bindString(_argIndex, check_bill_id);
        }
        _argIndex = 2;
        // materialid_id is used as a LIKE pattern, so any % or _ it contains acts as a wildcard.
        // Without wildcards it behaves like equality, except that SQLite's LIKE ignores ASCII case
        // by default, so "ab" also matches "AB". A caller wanting a prefix match must append %
        // itself.
        if (materialid_id == null) {
            _statementObject.bindNull(_argIndex);
        } else {
            _statementObject.bindString(_argIndex, materialid_id);
        }
        // Placeholder 3 takes spid_id even though the signature lists auxpropid_id third. The SQL
        // compares spid_id before auxpropid_id, so the bindings follow the statement, not the
        // parameter list. Binding them in parameter order would match spid_id against an auxiliary
        // property value and return wrong rows or none.
        _argIndex = 3;
        if (spid_id == null) {
            _statementObject.bindNull(_argIndex);
        } else {
            _statementObject.bindString(_argIndex, spid_id);
        }
        // Placeholder 4 takes auxpropid_id, the third parameter. Keep each _argIndex equal to the
        // position of its ? in _statement, not to the argument's position in the method signature.
        _argIndex = 4;
        if (auxpropid_id == null) {
            _statementObject.bindNull(_argIndex);
        } else {
            _statementObject.bindString(_argIndex, auxpropid_id);
        }
        // The false flag runs the read outside a transaction. The call suspends the caller, and
        // the returned Object is either the finished list or the coroutine suspension marker, as
        // the Continuation-based signature requires. All four arguments are bound before this
        // point on the caller's thread, and the callable only reads the already bound statement.
        return CoroutinesRoom.execute(database, false, new Callable<List<CheckTaskMaterialEntity>>() {
                    @Override
                    public List<CheckTaskMaterialEntity> call() throws Exception {
                        // The false flag returns the cursor as is, without first copying it into
                        // memory. The null argument passes no cancellation signal, so a query that
                        // has started runs until the cursor is returned.
                        final Cursor _cursor = DBUtil.query(database, _statementObject, false, null);
                        try {
                            // Column positions are resolved by name once, before the loop, instead
                            // of per row. getColumnIndexOrThrow throws IllegalArgumentException
                            // when a name is absent, for example after a column of the table is
                            // renamed. The finally block still closes the cursor and releases the
                            // statement in that case.
                            final int _cursorIndexOfLocalCheckBillId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_check_bill_id");
                            final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
                            final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "local_time");
                            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                            final int _cursorIndexOfAuxDiffqty = CursorUtil.getColumnIndexOrThrow(_cursor, "aux_diffqty");
                            final int _cursorIndexOfAuxInvqty = CursorUtil.getColumnIndexOrThrow(_cursor, "aux_invqty");
                            final int _cursorIndexOfAuxcoefficient = CursorUtil.getColumnIndexOrThrow(_cursor, "auxcoefficient");
                            final int _cursorIndexOfAuxid1Id = CursorUtil.getColumnIndexOrThrow(_cursor, "auxid1_id");
                            final int _cursorIndexOfAuxid1Name = CursorUtil.getColumnIndexOrThrow(_cursor, "auxid1_name");
                            final int _cursorIndexOfAuxid1Number = CursorUtil.getColumnIndexOrThrow(_cursor, "auxid1_number");
                            final int _cursorIndexOfAuxid2Id = CursorUtil.getColumnIndexOrThrow(_cursor, "auxid2_id");
                            final int _cursorIndexOfAuxid2Name = CursorUtil.getColumnIndexOrThrow(_cursor, "auxid2_name");
                            final int _cursorIndexOfAuxid2Number = CursorUtil.getColumnIndexOrThrow(_cursor, "auxid2_number");
                            final int _cursorIndexOfAuxid3Id = CursorUtil.getColumnIndexOrThrow(_cursor, "auxid3_id");
                            final int _cursorIndexOfAuxid3Name = CursorUtil.getColumnIndexOrThrow(_cursor, "auxid3_name");
                            final int _cursorIndexOfAuxid3Number = CursorUtil.getColumnIndexOrThrow(_cursor, "auxid3_number");
                            final int _cursorIndexOfAuxid4Id = CursorUtil.getColumnIndexOrThrow(_cursor, "auxid4_id");
                            final int _cursorIndexOfAuxid4Name = CursorUtil.getColumnIndexOrThrow(_cursor, "auxid4_name");
                            final int _cursorIndexOfAuxid4Number = CursorUtil.getColumnIndexOrThrow(_cursor, "auxid4_number");
                            final int _cursorIndexOfAuxid5Id = CursorUtil.getColumnIndexOrThrow(_cursor, "auxid5_id");
                            final int _cursorIndexOfAuxid5Name = CursorUtil.getColumnIndexOrThrow(_cursor, "auxid5_name");
                            final int _cursorIndexOfAuxid5Number = CursorUtil.getColumnIndexOrThrow(_cursor, "auxid5_number");
                            final int _cursorIndexOfAuxpropidId = CursorUtil.getColumnIndexOrThrow(_cursor, "auxpropid_id");
                            final int _cursorIndexOfAuxpropidName = CursorUtil.getColumnIndexOrThrow(_cursor, "auxpropid_name");
                            final int _cursorIndexOfAuxpropidNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "auxpropid_number");
                            final int _cursorIndexOfAuxpropname = CursorUtil.getColumnIndexOrThrow(_cursor, "auxpropname");
                            final int _cursorIndexOfAuxqty = CursorUtil.getColumnIndexOrThrow(_cursor, "auxqty");
                            final int _cursorIndexOfAuxunitidId = CursorUtil.getColumnIndexOrThrow(_cursor, "auxunitid_id");
                            final int _cursorIndexOfAuxunitidName = CursorUtil.getColumnIndexOrThrow(_cursor, "auxunitid_name");
                            final int _cursorIndexOfAuxunitidNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "auxunitid_number");
                            final int _cursorIndexOfAuxunittype = CursorUtil.getColumnIndexOrThrow(_cursor, "auxunittype");
                            final int _cursorIndexOfBarcode = CursorUtil.getColumnIndexOrThrow(_cursor, "barcode");
                            final int _cursorIndexOfBaseqty = CursorUtil.getColumnIndexOrThrow(_cursor, "baseqty");
                            final int _cursorIndexOfBaseunitId = CursorUtil.getColumnIndexOrThrow(_cursor, "baseunit_id");
                            final int _cursorIndexOfBaseunitName = CursorUtil.getColumnIndexOrThrow(_cursor, "baseunit_name");
                            final int _cursorIndexOfBaseunitNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "baseunit_number");
                            final int _cursorIndexOfBatchno = CursorUtil.getColumnIndexOrThrow(_cursor, "batchno");
                            final int _cursorIndexOfCaculatecoefficient = CursorUtil.getColumnIndexOrThrow(_cursor, "caculatecoefficient");
                            final int _cursorIndexOfCoefficient = CursorUtil.getColumnIndexOrThrow(_cursor, "coefficient");
                            final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
                            final int _cursorIndexOfConversionrate = CursorUtil.getColumnIndexOrThrow(_cursor, "conversionrate");
                            final int _cursorIndexOfDeffloatqty = CursorUtil.getColumnIndexOrThrow(_cursor, "deffloatqty");
                            final int _cursorIndexOfDiffPackage = CursorUtil.getColumnIndexOrThrow(_cursor, "diff_package");
                            final int _cursorIndexOfDiffamount = CursorUtil.getColumnIndexOrThrow(_cursor, "diffamount");
                            final int _cursorIndexOfDiffqty = CursorUtil.getColumnIndexOrThrow(_cursor, "diffqty");
                            final int _cursorIndexOfDiffrate = CursorUtil.getColumnIndexOrThrow(_cursor, "diffrate");
                            final int _cursorIndexOfEntrystatus = CursorUtil.getColumnIndexOrThrow(_cursor, "entrystatus");
                            final int _cursorIndexOfInputcoefficient = CursorUtil.getColumnIndexOrThrow(_cursor, "inputcoefficient");
                            final int _cursorIndexOfInvBaseqty = CursorUtil.getColumnIndexOrThrow(_cursor, "inv_baseqty");
                            final int _cursorIndexOfInvPackage = CursorUtil.getColumnIndexOrThrow(_cursor, "inv_package");
                            final int _cursorIndexOfInvQty = CursorUtil.getColumnIndexOrThrow(_cursor, "inv_qty");
                            final int _cursorIndexOfInvSnList = CursorUtil.getColumnIndexOrThrow(_cursor, "inv_sn_list");
                            final int _cursorIndexOfKfdate = CursorUtil.getColumnIndexOrThrow(_cursor, "kfdate");
                            final int _cursorIndexOfKfperiod = CursorUtil.getColumnIndexOrThrow(_cursor, "kfperiod");
                            final int _cursorIndexOfKftype = CursorUtil.getColumnIndexOrThrow(_cursor, "kftype");
                            final int _cursorIndexOfMaterialModelExport = CursorUtil.getColumnIndexOrThrow(_cursor, "material_model_export");
                            final int _cursorIndexOfMaterialidId = CursorUtil.getColumnIndexOrThrow(_cursor, "materialid_id");
                            final int _cursorIndexOfMaterialidName = CursorUtil.getColumnIndexOrThrow(_cursor, "materialid_name");
                            final int _cursorIndexOfMaterialidNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "materialid_number");
                            final int _cursorIndexOfPicture = CursorUtil.getColumnIndexOrThrow(_cursor, "picture");
                            final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
                            final int _cursorIndexOfProlicense = CursorUtil.getColumnIndexOrThrow(_cursor, "prolicense");
                            final int _cursorIndexOfProplace = CursorUtil.getColumnIndexOrThrow(_cursor, "proplace");
                            final int _cursorIndexOfProregno = CursorUtil.getColumnIndexOrThrow(_cursor, "proregno");
                            final int _cursorIndexOfQty = CursorUtil.getColumnIndexOrThrow(_cursor, "qty");
                            final int _cursorIndexOfRetaildiffamount = CursorUtil.getColumnIndexOrThrow(_cursor, "retaildiffamount");
                            final int _cursorIndexOfSeq = CursorUtil.getColumnIndexOrThrow(_cursor, "seq");
                            final int _cursorIndexOfSeriallistid = CursorUtil.getColumnIndexOrThrow(_cursor, "seriallistid");
                            final int _cursorIndexOfSerialqty = CursorUtil.getColumnIndexOrThrow(_cursor, "serialqty");
                            final int _cursorIndexOfSnDiff = CursorUtil.getColumnIndexOrThrow(_cursor, "sn_diff");
                            final int _cursorIndexOfSnList = CursorUtil.getColumnIndexOrThrow(_cursor, "sn_list");
                            final int _cursorIndexOfSpidId = CursorUtil.getColumnIndexOrThrow(_cursor, "spid_id");
                            final int _cursorIndexOfSpidName = CursorUtil.getColumnIndexOrThrow(_cursor, "spid_name");
                            final int _cursorIndexOfSpidNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "spid_number");
                            final int _cursorIndexOfSrcBilldate = CursorUtil.getColumnIndexOrThrow(_cursor, "src_billdate");
                            final int _cursorIndexOfSrcbillno = CursorUtil.getColumnIndexOrThrow(_cursor, "srcbillno");
                            final int _cursorIndexOfSrcbillnoHyperlink = CursorUtil.getColumnIndexOrThrow(_cursor, "srcbillno_hyperlink");
                            final int _cursorIndexOfSrcentryid = CursorUtil.getColumnIndexOrThrow(_cursor, "srcentryid");
                            final int _cursorIndexOfSrcinterid = CursorUtil.getColumnIndexOrThrow(_cursor, "srcinterid");
                            final int _cursorIndexOfSrcseq = CursorUtil.getColumnIndexOrThrow(_cursor, "srcseq");
                            final int _cursorIndexOfSrcbilltypeidId = CursorUtil.getColumnIndexOrThrow(_cursor, "srcbilltypeid_id");
                            final int _cursorIndexOfUnitId = CursorUtil.getColumnIndexOrThrow(_cursor, "unit_id");
                            final int _cursorIndexOfUnitName = CursorUtil.getColumnIndexOrThrow(_cursor, "unit_name");
                            final int _cursorIndexOfUnitNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "unit_number");
                            final int _cursorIndexOfUnittype = CursorUtil.getColumnIndexOrThrow(_cursor, "unittype");
                            final int _cursorIndexOfValiddate = CursorUtil.getColumnIndexOrThrow(_cursor, "validdate");
                            // The list is presized to the row count. When no rows match, the
                            // result is an empty list, never null.
                            final List<CheckTaskMaterialEntity> _result = new ArrayList<CheckTaskMaterialEntity>(_cursor.getCount());
                            // The cursor starts before the first row, so moveToNext visits each
                            // row exactly once and returns false after the last one.
                            while (_cursor.moveToNext()) {
                                final CheckTaskMaterialEntity _item;
                                // A new entity is created for every row, so no two list elements
                                // are the same object.
                                _item = new CheckTaskMaterialEntity();
                                // getString yields null for a NULL column, so any String field of
                                // the entity may be null. Quantity, price, rate and date columns
                                // are also read as text, so whoever uses them has to parse them
                                // and handle null or non-numeric values.
                                final String _tmpLocal_check_bill_id;
                                _tmpLocal_check_bill_id = _cursor.getString(_cursorIndexOfLocalCheckBillId);
                                _item.setLocal_check_bill_id(_tmpLocal_check_bill_id);
                                final String _tmpLocal_id;
                                _tmpLocal_id = _cursor.getString(_cursorIndexOfLocalId);
                                _item.setLocal_id(_tmpLocal_id);
                                // local_time is the only column read as a long. An SQLite cursor
                                // returns 0 for a NULL value here, so a row with no time comes
                                // back as 0 instead of failing.
                                final long _tmpLocal_time;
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
                            return _result;
                        } finally {
                            // The cursor is closed before the statement is released, and both
                            // happen whether the loop finishes normally or a read throws. After
                            // release() the pooled query may be reused elsewhere, so
                            // _statementObject must not be touched once this block has run.
                            _cursor.close();
                            _statementObject.release();
                        }
                    }
                }, $completion);
    }
}

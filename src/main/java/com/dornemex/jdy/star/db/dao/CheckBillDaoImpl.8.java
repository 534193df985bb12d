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

// Room DAO implementation for check bills, their checkers and their task material entries.
public final class CheckBillDaoImpl implements CheckBillDao {

    private final RoomDatabase database;

    private final e_2<CheckBillEntity> checkBillInsertionAdapter;

    private final e_2<Checkerid> checkerInsertionAdapter;

    // Loads the task material entries of a check bill whose material id matches a LIKE pattern
    // and whose aux property id is equal to the given one.
    @Override
    public Object queryTaskMaterialsWith3Keys(final String checkBillId,
            final String materialId, final String auxProId,
            Continuation<? super List<CheckTaskMaterialEntity>> continuation) {
        // Only the material id is compared with LIKE, so materialId is a pattern. Any '%' or '_'
        // in it acts as a wildcard, and SQLite's LIKE ignores ASCII case, so "ab" also matches
        // "AB". The bill id and aux property id must match exactly. There is no ORDER BY, so rows
        // come back in whatever order SQLite yields.
        final String _sql = " SELECT * FROM check_task_material_entry_table where local_check_bill_id = ? AND materialid_id like ? AND auxpropid_id = ?";
        // The 3 must equal the number of '?' placeholders in _sql. Adding a filter means raising
        // it and binding the new index as well.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        // Bind indexes start at 1 and follow placeholder order: bill id, then material pattern,
        // then aux property id.
        int _argIndex = 1;
        // A null key is bound as SQL NULL. Both "= NULL" and "LIKE NULL" are never true, so
        // passing null for any key returns an empty list rather than dropping that filter.
        if (checkBillId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, checkBillId);
        }
        _argIndex = 2;
        if (materialId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, materialId);
        }
        _argIndex = 3;
        if (auxProId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, auxProId);
        }
        // Arguments are bound on the caller's thread, and the query itself runs later inside the
        // Callable. The false means no transaction is opened around this read. The list reaches
        // the caller through continuation, which is why the method returns Object rather than the
        // list type. Each call acquires its own statement, so concurrent calls never share bound
        // arguments.
        return CoroutinesRoom.execute(database, false, new Callable<List<CheckTaskMaterialEntity>>() {

            // Everything below runs when CoroutinesRoom invokes the Callable, not when this method
            // is entered.
            @Override
            public List<CheckTaskMaterialEntity> call() throws Exception {
                // The cursor is read in full inside this block and closed before the list is
                // handed back, so no cursor outlives the call.
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // Every column is resolved by name once, before the loop, so the per-row code
                    // only reuses the saved results. The names must match the columns of
                    // check_task_material_entry_table. SELECT * returns the table's own column
                    // order, and this list does not depend on that order.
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
                    // The list is sized from the row count up front. When no rows match, the
                    // result is an empty list, never null.
                    final List<CheckTaskMaterialEntity> _result = new ArrayList<CheckTaskMaterialEntity>(_cursor.getCount());
                    // The cursor starts before the first row, so moveToNext both advances to each
                    // row and ends the loop after the last one.
                    while (_cursor.moveToNext()) {
                        final CheckTaskMaterialEntity _item;
                        // A new entity is made for each row, so no values carry over from the
                        // previous row.
                        _item = new CheckTaskMaterialEntity();
                        final String _tmpLocal_check_bill_id;
                        // For every returned row this equals checkBillId, because of the WHERE
                        // clause.
                        _tmpLocal_check_bill_id = _cursor.getString(_cursorIndexOfLocalCheckBillId);
                        _item.setLocal_check_bill_id(_tmpLocal_check_bill_id);
                        final String _tmpLocal_id;
                        _tmpLocal_id = _cursor.getString(_cursorIndexOfLocalId);
                        _item.setLocal_id(_tmpLocal_id);
                        // local_time is the only column read as a number. Everything else,
                        // including quantities, prices, rates and dates, is read as text, so
                        // parsing those values is left to the entity's users.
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
                        // For every returned row this equals auxProId, because of the WHERE
                        // clause.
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
                        // This matches the materialId pattern but need not equal materialId. A
                        // caller that needs an exact id has to compare it again.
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
                        // Entities are appended in cursor order. Several stored rows with the same
                        // three keys each appear as a separate entry.
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The finally runs on every exit, including an exception thrown while reading
                    // a row, so the cursor is closed even when no list is returned.
                    _cursor.close();
                    _statement.c();
                }
            }
        }, continuation);
    }
}

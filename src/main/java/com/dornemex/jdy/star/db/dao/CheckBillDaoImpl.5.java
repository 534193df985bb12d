package com.dornemex.jdy.star.db.dao;

import android.database.Cursor;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.e_2;
import androidx.room.o;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import com.dornemex.jdy.star.db.model.checkbill.CheckBillEntity;
import com.dornemex.jdy.star.db.model.checkbill.CheckTaskMaterialBrand;
import com.dornemex.jdy.star.db.model.checkbill.CheckTaskMaterialCategory;
import com.dornemex.jdy.star.db.model.checkbill.CheckTaskSpid;
import com.dornemex.jdy.star.db.model.checkbill.Checkerid;
import com.dornemex.jdy.star.db.model.checkbill.MaterialEntry;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

/**
 * This is the CheckBillDao implementation over a Room database. It reads material entries for a
 * bill and fills brand and spid child lists keyed by local check bill id. Every query in this
 * class is built from fixed SQL text plus bound parameters.
 */
public final class CheckBillDaoImpl implements CheckBillDao {

    /**
     * All queries in this class run against this database, both the direct ones and those inside
     * the coroutine callable.
     */
    private final RoomDatabase database;
    private final e_2<CheckBillEntity> checkBillInsertionAdapter;
    private final e_2<Checkerid> checkerInsertionAdapter;
    private final e_2<CheckTaskMaterialCategory> categoryInsertionAdapter;

    /**
     * Fills the brand lists in items with rows from check_task_material_brand_table whose
     * local_check_bill_id equals a key of items. Each key's list receives that key's matching
     * rows. Nothing is returned, so the caller sees the results only through the lists it passed
     * in.
     */
    private void fillBrandsByBillId(c.c.a_2<String, ArrayList<CheckTaskMaterialBrand>> items) {
        Set<String> keySet = items.keySet();

        // An empty key set returns before any SQL is built. Without this check the clause would
        // end in "IN ()".
        if (keySet.isEmpty()) return;

        // Large key sets are split into chunks of 999 and each chunk is processed recursively
        if (items.size() > 999) {
            // The 999 cap matches SQLite's long-standing default limit on bound parameters per
            // statement, so no recursive call builds an IN list longer than that. For 2,500 keys
            // the recursive calls get 999, 999 and 502 keys.
            c.c.a_2<String, ArrayList<CheckTaskMaterialBrand>> tmpMap = new c.c.a_2<>(999);
            int tmpIndex = 0;

            for (int tmpSize = items.size(); tmpIndex < tmpSize; tmpIndex++) {
                tmpMap.put(items.b(tmpIndex), items.d(tmpIndex));
                // A full chunk is passed on at once and replaced with a new map, so a recursive
                // call never sees entries added after it started.
                if (tmpMap.size() == 999) {
                    fillBrandsByBillId(tmpMap);
                    tmpMap = new c.c.a_2<>(999);
                }
            }
            // This sends the remainder after the last full chunk. When the key count is an exact
            // multiple of 999, for example 1,998, this map is empty and the call is skipped.
            if (tmpMap.size() > 0) {
                fillBrandsByBillId(tmpMap);
            }
            // The oversized branch runs no query of its own. All rows are added by the recursive
            // calls, each of which takes the path below.
            return;
        }
        StringBuilder builder = StringUtil.newStringBuilder();
        builder.append("SELECT `local_check_bill_id`,`id`,`name`,`number` FROM `check_task_material_brand_table` WHERE `local_check_bill_id` IN (");
        int inputSize = keySet.size();
        // There is one placeholder per key, so three keys give "IN (?,?,?)". The statement below
        // is sized for the same count, because no other parameter appears in the SQL.
        StringUtil.appendPlaceholders(builder, inputSize);
        builder.append(")");
        String sql = builder.toString();
        final o statement = o.b(sql, 0 + inputSize);
        // Bind positions start at 1, matching SQLite's parameter numbering. They follow key set
        // iteration order, the same set the placeholders were counted from, so every placeholder
        // gets exactly one argument.
        int argIndex = 1;
        for (String item : keySet) {
            // A null key takes a separate binding call from a non-null key.
            if (item == null) {
                statement.b(argIndex);
            } else {
                statement.a(argIndex, item);
            }
            argIndex++;
        }

        final Cursor resultSet = DBUtil.query(database, statement, false, null);
        try {
            final int _cursorIndexOfLocalCheckBillId = androidx.room.x.b_2.a(resultSet, "local_check_bill_id");
            // Without the key column, no row can be matched to a list, so the method returns with
            // every list unchanged. The finally block still closes the cursor on this path.
            if (_cursorIndexOfLocalCheckBillId == -1) {
                return;
            }
            // The same column is looked up again to fill the entity's own field. Its guard below
            // is checked on its own, apart from the key column check above.
            final int _cursorIndexOfLocalCheckBillId1 = androidx.room.x.b_2.a(resultSet, "local_check_bill_id");
            final int _cursorIndexOfId = androidx.room.x.b_2.a(resultSet, "id");
            final int _cursorIndexOfName = androidx.room.x.b_2.a(resultSet, "name");
            final int _cursorIndexOfNumber = androidx.room.x.b_2.a(resultSet, "number");
            while (resultSet.moveToNext()) {
                final String tmpKey = resultSet.getString(_cursorIndexOfLocalCheckBillId);
                // A row is dropped if its key is not in items or if its key maps to a null list.
                final ArrayList<CheckTaskMaterialBrand> _tmpRelation = items.get(tmpKey);
                if (_tmpRelation != null) {
                    final CheckTaskMaterialBrand _item;
                    _item = new CheckTaskMaterialBrand();
                    // Each field is set only when its column is present in the cursor. Otherwise
                    // the field keeps whatever the no-argument constructor gave it.
                    if (_cursorIndexOfLocalCheckBillId1 != -1) {
                        final String _tmp_1;
                        _tmp_1 = resultSet.getString(_cursorIndexOfLocalCheckBillId1);
                        _item.setLocal_check_bill_id(_tmp_1);
                    }
                    if (_cursorIndexOfId != -1) {
                        final String _tmp_2;
                        _tmp_2 = resultSet.getString(_cursorIndexOfId);
                        _item.setId(_tmp_2);
                    }
                    if (_cursorIndexOfName != -1) {
                        final String _tmp_3;
                        _tmp_3 = resultSet.getString(_cursorIndexOfName);
                        _item.setName(_tmp_3);
                    }
                    if (_cursorIndexOfNumber != -1) {
                        final String _tmp_4;
                        _tmp_4 = resultSet.getString(_cursorIndexOfNumber);
                        _item.setNumber(_tmp_4);
                    }
                    // Rows are appended and never replace what a list already holds, so filling
                    // the same map twice would double every entry. The query has no ORDER BY, so
                    // the order within a list is whatever the cursor returns.
                    _tmpRelation.add(_item);
                }
            }
        } finally {
            // The cursor is closed on every path, including the early return and any exception
            // from a getter or setter.
            resultSet.close();
        }
    }

    /**
     * This works like fillBrandsByBillId but reads check_task_spid_table into CheckTaskSpid lists.
     * The empty-set return, the 999-key chunking, the matching by local_check_bill_id and the
     * per-column guards all follow the same rules.
     */
    private void fillSpidsByBillId(c.c.a_2<String, ArrayList<CheckTaskSpid>> items) {
        Set<String> keySet = items.keySet();

        if (keySet.isEmpty()) return;

        // Large key sets are split into chunks of 999 and each chunk is processed recursively
        if (items.size() > 999) {
            // Chunks hold at most 999 keys to stay within SQLite's default bound-parameter limit.
            // For example, 1,000 keys are split into 999 and 1.
            c.c.a_2<String, ArrayList<CheckTaskSpid>> tmpMap = new c.c.a_2<>(999);
            int tmpIndex = 0;

            for (int tmpSize = items.size(); tmpIndex < tmpSize; tmpIndex++) {
                tmpMap.put(items.b(tmpIndex), items.d(tmpIndex));
                if (tmpMap.size() == 999) {
                    fillSpidsByBillId(tmpMap);
                    tmpMap = new c.c.a_2<>(999);
                }
            }
            // This sends the leftover keys after the last full chunk and is skipped when none
            // remain.
            if (tmpMap.size() > 0) {
                fillSpidsByBillId(tmpMap);
            }
            return;
        }
        StringBuilder builder = StringUtil.newStringBuilder();
        builder.append("SELECT `local_check_bill_id`,`id`,`name`,`number` FROM `check_task_spid_table` WHERE `local_check_bill_id` IN (");
        int inputSize = keySet.size();
        StringUtil.appendPlaceholders(builder, inputSize);
        builder.append(")");
        String sql = builder.toString();
        // The argument count equals the key count, because the IN list holds the only placeholders
        // in the SQL.
        final o statement = o.b(sql, 0 + inputSize);
        int argIndex = 1;
        for (String item : keySet) {
            if (item == null) {
                statement.b(argIndex);
            } else {
                statement.a(argIndex, item);
            }
            argIndex++;
        }

        final Cursor resultSet = DBUtil.query(database, statement, false, null);
        try {
            final int _cursorIndexOfLocalCheckBillId = androidx.room.x.b_2.a(resultSet, "local_check_bill_id");
            // If the key column is absent, nothing can be matched, so every list is left as it
            // was.
            if (_cursorIndexOfLocalCheckBillId == -1) {
                return;
            }
            final int _cursorIndexOfLocalCheckBillId1 = androidx.room.x.b_2.a(resultSet, "local_check_bill_id");
            final int _cursorIndexOfId = androidx.room.x.b_2.a(resultSet, "id");
            final int _cursorIndexOfName = androidx.room.x.b_2.a(resultSet, "name");
            final int _cursorIndexOfNumber = androidx.room.x.b_2.a(resultSet, "number");
            while (resultSet.moveToNext()) {
                final String tmpKey = resultSet.getString(_cursorIndexOfLocalCheckBillId);
                // Rows with a key outside items are skipped, and so are rows whose key maps to a
                // null list.
                final ArrayList<CheckTaskSpid> _tmpRelation = items.get(tmpKey);
                if (_tmpRelation != null) {
                    final CheckTaskSpid _item;
                    _item = new CheckTaskSpid();
                    if (_cursorIndexOfLocalCheckBillId1 != -1) {
                        final String _tmp_1;
                        _tmp_1 = resultSet.getString(_cursorIndexOfLocalCheckBillId1);
                        _item.setLocal_check_bill_id(_tmp_1);
                    }
                    if (_cursorIndexOfId != -1) {
                        final String _tmp_2;
                        _tmp_2 = resultSet.getString(_cursorIndexOfId);
                        _item.setId(_tmp_2);
                    }
                    if (_cursorIndexOfName != -1) {
                        final String _tmp_3;
                        _tmp_3 = resultSet.getString(_cursorIndexOfName);
                        _item.setName(_tmp_3);
                    }
                    if (_cursorIndexOfNumber != -1) {
                        final String _tmp_4;
                        _tmp_4 = resultSet.getString(_cursorIndexOfNumber);
                        _item.setNumber(_tmp_4);
                    }
                    // Matching rows are appended to existing contents. Nothing is cleared first,
                    // and the order follows the cursor because the query has no ORDER BY.
                    _tmpRelation.add(_item);
                }
            }
        } finally {
            resultSet.close();
        }
    }

    /**
     * Returns entries from check_task_material_entry_table for one bill and one material, with the
     * highest local_time first. This is a suspend-style call: the Object return and the
     * continuation follow the Kotlin coroutine convention, and the list arrives through
     * CoroutinesRoom.execute, run without a transaction (false).
     */
    @Override
    public Object queryMaterialEntries(String billId, String materialId, Continuation<? super List<MaterialEntry>> continuation) {
        final String _sql = " SELECT * from check_task_material_entry_table where local_check_bill_id = ? and materialid_id = ? order by local_time desc ";
        // The statement is sized for exactly two arguments. Position 1 is billId and position 2 is
        // materialId, in the order the placeholders appear in _sql.
        final o _statement = o.b(_sql, 2);
        int _argIndex = 1;
        // A null billId takes a separate binding call from a non-null one, and materialId below is
        // handled the same way.
        if (billId == null) {
            _statement.b(_argIndex);
        } else {
            _statement.a(_argIndex, billId);
        }
        _argIndex = 2;
        if (materialId == null) {
            _statement.b(_argIndex);
        } else {
            _statement.a(_argIndex, materialId);
        }
        // Both arguments are bound here, in the calling method, before the callable runs. The
        // query inside the callable therefore uses the values captured at call time.
        return CoroutinesRoom.execute(database, false, new Callable<List<MaterialEntry>>() {
            @Override
            public List<MaterialEntry> call() throws Exception {
                // Every column position is looked up once, before the row loop, so each row reads
                // by index only.
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfLocalCheckBillId = androidx.room.x.b_2.b(_cursor, "local_check_bill_id");
                    final int _cursorIndexOfLocalId = androidx.room.x.b_2.b(_cursor, "local_id");
                    final int _cursorIndexOfLocalTime = androidx.room.x.b_2.b(_cursor, "local_time");
                    final int _cursorIndexOfId = androidx.room.x.b_2.b(_cursor, "id");
                    final int _cursorIndexOfAuxDiffqty = androidx.room.x.b_2.b(_cursor, "aux_diffqty");
                    final int _cursorIndexOfAuxInvqty = androidx.room.x.b_2.b(_cursor, "aux_invqty");
                    final int _cursorIndexOfAuxcoefficient = androidx.room.x.b_2.b(_cursor, "auxcoefficient");
                    final int _cursorIndexOfAuxid1Id = androidx.room.x.b_2.b(_cursor, "auxid1_id");
                    final int _cursorIndexOfAuxid1Name = androidx.room.x.b_2.b(_cursor, "auxid1_name");
                    final int _cursorIndexOfAuxid1Number = androidx.room.x.b_2.b(_cursor, "auxid1_number");
                    final int _cursorIndexOfAuxid2Id = androidx.room.x.b_2.b(_cursor, "auxid2_id");
                    final int _cursorIndexOfAuxid2Name = androidx.room.x.b_2.b(_cursor, "auxid2_name");
                    final int _cursorIndexOfAuxid2Number = androidx.room.x.b_2.b(_cursor, "auxid2_number");
                    final int _cursorIndexOfAuxid3Id = androidx.room.x.b_2.b(_cursor, "auxid3_id");
                    final int _cursorIndexOfAuxid3Name = androidx.room.x.b_2.b(_cursor, "auxid3_name");
                    final int _cursorIndexOfAuxid3Number = androidx.room.x.b_2.b(_cursor, "auxid3_number");
                    final int _cursorIndexOfAuxid4Id = androidx.room.x.b_2.b(_cursor, "auxid4_id");
                    final int _cursorIndexOfAuxid4Name = androidx.room.x.b_2.b(_cursor, "auxid4_name");
                    final int _cursorIndexOfAuxid4Number = androidx.room.x.b_2.b(_cursor, "auxid4_number");
                    final int _cursorIndexOfAuxid5Id = androidx.room.x.b_2.b(_cursor, "auxid5_id");
                    final int _cursorIndexOfAuxid5Name = androidx.room.x.b_2.b(_cursor, "auxid5_name");
                    final int _cursorIndexOfAuxid5Number = androidx.room.x.b_2.b(_cursor, "auxid5_number");
                    final int _cursorIndexOfAuxpropidId = androidx.room.x.b_2.b(_cursor, "auxpropid_id");
                    final int _cursorIndexOfAuxpropidName = androidx.room.x.b_2.b(_cursor, "auxpropid_name");
                    final int _cursorIndexOfAuxpropidNumber = androidx.room.x.b_2.b(_cursor, "auxpropid_number");
                    final int _cursorIndexOfAuxpropname = androidx.room.x.b_2.b(_cursor, "auxpropname");
                    final int _cursorIndexOfAuxqty = androidx.room.x.b_2.b(_cursor, "auxqty");
                    final int _cursorIndexOfAuxunitidId = androidx.room.x.b_2.b(_cursor, "auxunitid_id");
                    final int _cursorIndexOfAuxunitidName = androidx.room.x.b_2.b(_cursor, "auxunitid_name");
                    final int _cursorIndexOfAuxunitidNumber = androidx.room.x.b_2.b(_cursor, "auxunitid_number");
                    final int _cursorIndexOfAuxunittype = androidx.room.x.b_2.b(_cursor, "auxunittype");
                    final int _cursorIndexOfBarcode = androidx.room.x.b_2.b(_cursor, "barcode");
                    final int _cursorIndexOfBaseqty = androidx.room.x.b_2.b(_cursor, "baseqty");
                    final int _cursorIndexOfBaseunitId = androidx.room.x.b_2.b(_cursor, "baseunit_id");
                    final int _cursorIndexOfBaseunitName = androidx.room.x.b_2.b(_cursor, "baseunit_name");
                    final int _cursorIndexOfBaseunitNumber = androidx.room.x.b_2.b(_cursor, "baseunit_number");
                    final int _cursorIndexOfBatchno = androidx.room.x.b_2.b(_cursor, "batchno");
                    final int _cursorIndexOfCaculatecoefficient = androidx.room.x.b_2.b(_cursor, "caculatecoefficient");
                    final int _cursorIndexOfCoefficient = androidx.room.x.b_2.b(_cursor, "coefficient");
                    final int _cursorIndexOfComment = androidx.room.x.b_2.b(_cursor, "comment");
                    final int _cursorIndexOfConversionrate = androidx.room.x.b_2.b(_cursor, "conversionrate");
                    final int _cursorIndexOfDeffloatqty = androidx.room.x.b_2.b(_cursor, "deffloatqty");
                    final int _cursorIndexOfDiffPackage = androidx.room.x.b_2.b(_cursor, "diff_package");
                    final int _cursorIndexOfDiffamount = androidx.room.x.b_2.b(_cursor, "diffamount");
                    final int _cursorIndexOfDiffqty = androidx.room.x.b_2.b(_cursor, "diffqty");
                    final int _cursorIndexOfDiffrate = androidx.room.x.b_2.b(_cursor, "diffrate");
                    final int _cursorIndexOfEntrystatus = androidx.room.x.b_2.b(_cursor, "entrystatus");
                    final int _cursorIndexOfInputcoefficient = androidx.room.x.b_2.b(_cursor, "inputcoefficient");
                    final int _cursorIndexOfInvBaseqty = androidx.room.x.b_2.b(_cursor, "inv_baseqty");
                    final int _cursorIndexOfInvPackage = androidx.room.x.b_2.b(_cursor, "inv_package");
                    final int _cursorIndexOfInvQty = androidx.room.x.b_2.b(_cursor, "inv_qty");
                    final int _cursorIndexOfInvSnList = androidx.room.x.b_2.b(_cursor, "inv_sn_list");
                    final int _cursorIndexOfKfdate = androidx.room.x.b_2.b(_cursor, "kfdate");
                    final int _cursorIndexOfKfperiod = androidx.room.x.b_2.b(_cursor, "kfperiod");
                    final int _cursorIndexOfKftype = androidx.room.x.b_2.b(_cursor, "kftype");
                    final int _cursorIndexOfMaterialModelExport = androidx.room.x.b_2.b(_cursor, "material_model_export");
                    final int _cursorIndexOfMaterialidId = androidx.room.x.b_2.b(_cursor, "materialid_id");
                    final int _cursorIndexOfMaterialidName = androidx.room.x.b_2.b(_cursor, "materialid_name");
                    final int _cursorIndexOfMaterialidNumber = androidx.room.x.b_2.b(_cursor, "materialid_number");
                    final int _cursorIndexOfPicture = androidx.room.x.b_2.b(_cursor, "picture");
                    final int _cursorIndexOfPrice = androidx.room.x.b_2.b(_cursor, "price");
                    final int _cursorIndexOfProlicense = androidx.room.x.b_2.b(_cursor, "prolicense");
                    final int _cursorIndexOfProplace = androidx.room.x.b_2.b(_cursor, "proplace");
                    final int _cursorIndexOfProregno = androidx.room.x.b_2.b(_cursor, "proregno");
                    final int _cursorIndexOfQty = androidx.room.x.b_2.b(_cursor, "qty");
                    final int _cursorIndexOfRetaildiffamount = androidx.room.x.b_2.b(_cursor, "retaildiffamount");
                    final int _cursorIndexOfSeq = androidx.room.x.b_2.b(_cursor, "seq");
                    final int _cursorIndexOfSeriallistid = androidx.room.x.b_2.b(_cursor, "seriallistid");
                    final int _cursorIndexOfSerialqty = androidx.room.x.b_2.b(_cursor, "serialqty");
                    final int _cursorIndexOfSnDiff = androidx.room.x.b_2.b(_cursor, "sn_diff");
                    final int _cursorIndexOfSnList = androidx.room.x.b_2.b(_cursor, "sn_list");
                    final int _cursorIndexOfSpidId = androidx.room.x.b_2.b(_cursor, "spid_id");
                    final int _cursorIndexOfSpidName = androidx.room.x.b_2.b(_cursor, "spid_name");
                    final int _cursorIndexOfSpidNumber = androidx.room.x.b_2.b(_cursor, "spid_number");
                    final int _cursorIndexOfSrcBilldate = androidx.room.x.b_2.b(_cursor, "src_billdate");
                    final int _cursorIndexOfSrcbillno = androidx.room.x.b_2.b(_cursor, "srcbillno");
                    final int _cursorIndexOfSrcbillnoHyperlink = androidx.room.x.b_2.b(_cursor, "srcbillno_hyperlink");
                    final int _cursorIndexOfSrcentryid = androidx.room.x.b_2.b(_cursor, "srcentryid");
                    final int _cursorIndexOfSrcinterid = androidx.room.x.b_2.b(_cursor, "srcinterid");
                    final int _cursorIndexOfSrcseq = androidx.room.x.b_2.b(_cursor, "srcseq");
                    final int _cursorIndexOfSrcbilltypeidId = androidx.room.x.b_2.b(_cursor, "srcbilltypeid_id");
                    final int _cursorIndexOfUnitId = androidx.room.x.b_2.b(_cursor, "unit_id");
                    final int _cursorIndexOfUnitName = androidx.room.x.b_2.b(_cursor, "unit_name");
                    final int _cursorIndexOfUnitNumber = androidx.room.x.b_2.b(_cursor, "unit_number");
                    final int _cursorIndexOfUnittype = androidx.room.x.b_2.b(_cursor, "unittype");
                    final int _cursorIndexOfValiddate = androidx.room.x.b_2.b(_cursor, "validdate");
                    // The list is presized from the row count. A cursor with no rows yields an
                    // empty list, never null.
                    final List<MaterialEntry> _result = new ArrayList<MaterialEntry>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final MaterialEntry _item;
                        _item = new MaterialEntry();
                        final String _tmpLocal_check_bill_id;
                        _tmpLocal_check_bill_id = _cursor.getString(_cursorIndexOfLocalCheckBillId);
                        _item.setLocal_check_bill_id(_tmpLocal_check_bill_id);
                        final String _tmpLocal_id;
                        _tmpLocal_id = _cursor.getString(_cursorIndexOfLocalId);
                        _item.setLocal_id(_tmpLocal_id);
                        final long _tmpLocal_time;
                        // local_time is the only column read as a long. Every other column is read
                        // as a String, so fields such as qty, price and diffamount reach
                        // MaterialEntry as text.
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
                        // Entries are added in cursor order, which the ORDER BY clause makes
                        // descending local_time.
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The cursor is closed and the statement call below runs in finally, so both
                    // happen on a normal return and when a getter or setter throws.
                    _cursor.close();
                    _statement.c();
                }
            }
        }, continuation);
    }
}

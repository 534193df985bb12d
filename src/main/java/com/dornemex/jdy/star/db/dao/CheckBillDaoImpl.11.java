package com.dornemex.jdy.star.db.dao;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.e_2;
import androidx.room.s;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dornemex.jdy.star.db.model.checkbill.CheckBillEntity;
import com.dornemex.jdy.star.db.model.checkbill.CheckTaskCheckerid;
import com.dornemex.jdy.star.db.model.checkbill.CheckTaskMaterialBrand;
import com.dornemex.jdy.star.db.model.checkbill.CheckTaskMaterialEntity;
import com.dornemex.jdy.star.db.model.checkbill.CheckTaskSpid;
import com.dornemex.jdy.star.db.model.checkbill.Checkerid;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room-backed implementation of {@link CheckBillDao}.
 */
public final class CheckBillDaoImpl implements CheckBillDao {
  /**
   * All queries, compiled statements, transactions and the invalidation tracker used below go
   * through this database.
   */
  private final RoomDatabase __db;

  private final e_2<CheckBillEntity> __insertionAdapterOfCheckBillEntity;

  private final e_2<Checkerid> __insertionAdapterOfCheckerid;

  private final e_2<CheckTaskMaterialBrand> __insertionAdapterOfCheckTaskMaterialBrand;

  private final e_2<CheckTaskSpid> __insertionAdapterOfCheckTaskSpid;

  private final s __sharedStatement;

  /**
   * Fills each list in _map with the checker rows whose local_check_bill_id equals that list's
   * key. Lists are only appended to, so callers should pass empty lists to avoid duplicates. Keys
   * with no matching rows keep their list unchanged.
   */
  private void __fetchRelationshipcheckTaskCheckeridAscomKingdeeJdyStarDbModelCheckbillCheckTaskCheckerid(
      final ArrayMap<String, ArrayList<CheckTaskCheckerid>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // An empty map returns before any SQL is built. This also covers a partial batch that ends up
    // with no keys.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // split into batches that fit the bind parameter limit
    if(_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      final ArrayMap<String, ArrayList<CheckTaskCheckerid>> _tmpInnerMap = new ArrayMap<String, ArrayList<CheckTaskCheckerid>>(
              RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while(_mapIndex < _limit) {
        // Each batch shares the caller's ArrayList values rather than copies, so rows found in a
        // batch land in the caller's lists. clear() below empties only this batch map, never those
        // lists.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if(_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipcheckTaskCheckeridAscomKingdeeJdyStarDbModelCheckbillCheckTaskCheckerid(_tmpInnerMap);
          _tmpInnerMap.clear();
          _tmpIndex = 0;
        }
      }
      // Sends the last partial batch. When the key count is an exact multiple of the limit,
      // _tmpIndex is 0 here and no empty batch is sent.
      if(_tmpIndex > 0) {
        __fetchRelationshipcheckTaskCheckeridAscomKingdeeJdyStarDbModelCheckbillCheckTaskCheckerid(_tmpInnerMap);
      }
      // The batches have already filled the caller's lists, so this call must not also run the
      // single query below.
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `local_check_bill_id`,`id`,`name`,`number` FROM `check_task_checker_table` WHERE `local_check_bill_id` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count must equal the number of placeholders, which is one per map key.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final String _item = _map.keyAt(i);
      // A null key is bound as NULL. In SQL, "IN (NULL)" matches no row, so a list stored under a
      // null key stays empty.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "local_check_bill_id");
      // Without the key column no row can be matched to a list, so nothing is attached.
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfLocalCheckBillId = CursorUtil.getColumnIndex(_cursor, "local_check_bill_id");
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "name");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndex(_cursor, "number");
      while (_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_itemKeyIndex);
        // Rows whose key is not in the map are skipped.
        ArrayList<CheckTaskCheckerid> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final CheckTaskCheckerid _item_1 = new CheckTaskCheckerid();
          // Each optional column is copied only when the cursor has it. Absent columns leave the
          // entity's default value.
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

  /**
   * Returns every material entry of one check bill whose materialid_id matches the given LIKE
   * pattern. The result is an empty list when nothing matches, never null.
   */
  @Override
  public Object queryMaterialsLikeMaterialId(final String check_bill_id, final String name,
      final Continuation<? super List<CheckTaskMaterialEntity>> __continuation) {
    // The second argument is used as a LIKE pattern, and it is not escaped. Callers supply any %
    // or _ wildcards, and literal % or _ in a material id must be escaped by the caller. A null
    // argument makes its comparison NULL, so the query returns no rows.
    final String _sql = " SELECT * FROM check_task_material_entry_table where local_check_bill_id = ? AND materialid_id like ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (check_bill_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, check_bill_id);
    }
    _argIndex = 2;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    // The statement is bound before execution and released in the finally block below. Each
    // returned call therefore consumes it exactly once.
    return CoroutinesRoom.execute(__db, false, new Callable<List<CheckTaskMaterialEntity>>() {
      @Override
      public List<CheckTaskMaterialEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Every column is required here. If a column is missing, an exception is thrown before
          // any row is read, unlike the tolerant relation fetch above.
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
          // The list is presized to the cursor's row count, so the result keeps cursor order.
          final List<CheckTaskMaterialEntity> _result = new ArrayList<CheckTaskMaterialEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CheckTaskMaterialEntity _item;
            _item = new CheckTaskMaterialEntity();
            _item.setLocal_check_bill_id(_cursor.getString(_cursorIndexOfLocalCheckBillId));
            _item.setLocal_id(_cursor.getString(_cursorIndexOfLocalId));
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
          _cursor.close();
          _statement.release();
        }
      }
    }, __continuation);
  }

  /**
   * Deletes one check bill's material entries whose local_id is in local_ids. If local_ids is
   * empty, the IN list is empty, which SQLite treats as matching nothing, so no row is deleted.
   */
  @Override
  public Object deleteMaterialEntries(final String check_bill_id, final List<String> local_ids,
      final Continuation<? super Unit> __continuation) {
    // The "true" argument runs the callable inside a transaction. The explicit begin and end below
    // nest within that transaction.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append(" DELETE FROM check_task_material_entry_table WHERE local_check_bill_id = ");
        _stringBuilder.append("?");
        _stringBuilder.append(" AND local_id in (");
        final int _inputSize = local_ids.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(") ");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        // The bind order must follow the SQL text: the bill id first, then the ids in list order
        // starting at 2. Null ids bind NULL and match no row.
        int _argIndex = 1;
        if (check_bill_id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, check_bill_id);
        }
        _argIndex = 2;
        for (String _item : local_ids) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindString(_argIndex, _item);
          }
          _argIndex ++;
        }
        // setTransactionSuccessful is reached only if the delete does not throw. On failure,
        // endTransaction rolls back and the exception propagates.
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, __continuation);
  }

  /**
   * Emits the first column of the first row of sqlQuery, or null when the query returns no rows.
   */
  @Override
  public LiveData<String> observeRawQueryString(final SimpleSQLiteQuery sqlQuery) {
    // Only check_task_material_entry_table is observed. A raw query that also reads other tables
    // will not re-run when only those tables change. Each change re-runs the same SQL with the
    // same arguments.
    final LiveData<String> _liveData = __db.getInvalidationTracker().createLiveData(new String[]{"check_task_material_entry_table"}, false, new Callable<String>() {
      @Override
      public String call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, sqlQuery, false, null);
        try {
          final String _result;
          // Further rows and columns are ignored, so the query should put the wanted value in
          // column 0.
          if(_cursor.moveToFirst()) {
            _result = _cursor.getString(0);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
    return _liveData;
  }

  /**
   * Maps every row of an arbitrary query to CheckTaskMaterialEntity. The query should select the
   * entity's columns. An empty result gives an empty list.
   */
  @Override
  public Object rawQueryMaterials(final SimpleSQLiteQuery sqlQuery,
      final Continuation<? super List<CheckTaskMaterialEntity>> __continuation) {
    // The "false" argument means the read is not wrapped in a transaction.
    return CoroutinesRoom.execute(__db, false, new Callable<List<CheckTaskMaterialEntity>>() {
      @Override
      public List<CheckTaskMaterialEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, sqlQuery, false, null);
        try {
          final List<CheckTaskMaterialEntity> _result = new ArrayList<CheckTaskMaterialEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CheckTaskMaterialEntity _item;
            _item = __entityCursorConverterCheckTaskMaterialEntity(_cursor);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    }, __continuation);
  }
}

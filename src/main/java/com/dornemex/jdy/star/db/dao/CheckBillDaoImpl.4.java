package com.dornemex.jdy.star.db.dao;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import com.dornemex.jdy.star.db.model.checkbill.CheckBill;
import com.dornemex.jdy.star.db.model.checkbill.CheckBillEntity;
import com.dornemex.jdy.star.db.model.checkbill.CheckTaskCheckerid;
import com.dornemex.jdy.star.db.model.checkbill.CheckTaskMaterialBrand;
import com.dornemex.jdy.star.db.model.checkbill.CheckTaskMaterialCategory;
import com.dornemex.jdy.star.db.model.checkbill.CheckTaskMaterialEntity;
import com.dornemex.jdy.star.db.model.checkbill.CheckTaskMaterialid;
import com.dornemex.jdy.star.db.model.checkbill.CheckTaskSpid;
import com.dornemex.jdy.star.db.model.checkbill.Checkerid;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room DAO for check bills and their related task tables. Queries go through database, writes go
 * through the adapters below, and every multi-table read is assembled from separate per-relation
 * queries.
 */
public final class CheckBillDaoImpl implements CheckBillDao {
  private final RoomDatabase database;

  private final EntityInsertionAdapter<CheckBillEntity> checkBillEntityInsertionAdapter;

  private final EntityInsertionAdapter<Checkerid> checkeridInsertionAdapter;

  private final EntityInsertionAdapter<CheckTaskCheckerid> checkTaskCheckeridInsertionAdapter;

  private final EntityInsertionAdapter<CheckTaskMaterialBrand> checkTaskMaterialBrandInsertionAdapter;

  private final EntityInsertionAdapter<CheckTaskMaterialCategory> checkTaskMaterialCategoryInsertionAdapter;

  private final EntityInsertionAdapter<CheckTaskSpid> checkTaskSpidInsertionAdapter;

  private final EntityInsertionAdapter<CheckTaskMaterialEntity> checkTaskEntityInsertAdapter;

  private final EntityDeletionOrUpdateAdapter<CheckTaskMaterialEntity> checkTaskMaterialEntityUpdateAdapter;

  private final SharedSQLiteStatement clearEntryStatement;

  /**
   * Adds the rows of check_task_material_id_table to the list stored under their
   * local_check_bill_id. The caller must put a list in the map for every key first; this method
   * only appends to those lists and never creates them.
   */
  private void fillMaterialIds(final ArrayMap<String, ArrayList<CheckTaskMaterialid>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // An empty key set returns early, so no query with an empty IN () list is ever built.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Room limits one statement to RoomDatabase.MAX_BIND_PARAMETER_CNT bound arguments, and each
    // key takes one placeholder, so larger maps are queried in chunks. With a limit of 999, 2500
    // keys run as three queries of 999, 999 and 502 keys.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // check if the size is too big, if so divide;
      ArrayMap<String, ArrayList<CheckTaskMaterialid>> _tmpInnerMap = new ArrayMap<String, ArrayList<CheckTaskMaterialid>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpInnerMapIndex = 0;
      for (int i = 0; i < _map.size(); i++) {
        _tmpInnerMap.put(_map.keyAt(i), _map.valueAt(i));
        _tmpInnerMapIndex++;
        if (_tmpInnerMapIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          // The chunk holds the same ArrayList objects as _map, so rows added during the recursive
          // call end up in the caller's lists. The chunk is replaced rather than cleared, because
          // the recursive call has already used it.
          fillMaterialIds(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<CheckTaskMaterialid>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpInnerMapIndex = 0;
        }
      }
      // Runs the last partial chunk. It is skipped when the key count is an exact multiple of the
      // limit, because that chunk would be empty.
      if(_tmpInnerMapIndex > 0) {
        fillMaterialIds(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `local_check_bill_id`,`id`,`name`,`number` FROM `check_task_material_id_table` WHERE `local_check_bill_id` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (final String _item : __mapKeySet) {
      // A null key is bound as SQL NULL. Since NULL never matches in an IN list, that key's list
      // stays empty.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The cursor is closed in the finally block even when the early return below is taken.
    final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "local_check_bill_id");
      // If the key column is missing, the method returns with every list left as it was, not
      // filled in part.
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfLocalCheckBillId = CursorUtil.getColumnIndex(_cursor, "local_check_bill_id");
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "name");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndex(_cursor, "number");
      while (_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_itemKeyIndex);
        // Rows whose bill id is not a key in the map are skipped. Because only this map's keys are
        // bound, that can only happen with a null key.
        final ArrayList<CheckTaskMaterialid> _tmpCollection = _map.get(_tmpKey);
        if (_tmpCollection != null) {
          final CheckTaskMaterialid _item_1;
          _item_1 = new CheckTaskMaterialid();
          // Each column is read only if the cursor has it, so a missing column leaves that field
          // unset on the item and does not throw.
          if (_cursorIndexOfLocalCheckBillId != -1) {
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfLocalCheckBillId);
            _item_1.setLocal_check_bill_id(_tmp);
          }
          if (_cursorIndexOfId != -1) {
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfId);
            _item_1.setId(_tmp_1);
          }
          if (_cursorIndexOfName != -1) {
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfName);
            _item_1.setName(_tmp_2);
          }
          if (_cursorIndexOfNumber != -1) {
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfNumber);
            _item_1.setNumber(_tmp_3);
          }
          _tmpCollection.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  @Override
  public Object saveTaskMaterials(final CheckTaskMaterialEntity entity, Continuation<? super Unit> p1) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The insert runs inside an explicit transaction. If it throws, setTransactionSuccessful
        // is skipped and endTransaction rolls the write back.
        database.beginTransaction();
        try {
          checkTaskEntityInsertAdapter.insert(entity);
          // This must come before endTransaction in finally, or the insert is rolled back even
          // when it succeeded.
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, p1);
  }

  @Override
  public LiveData<CheckBill> observeCheckBill(String id) {
    // A null id is bound as NULL. Because "id = NULL" never matches, the query finds no row and
    // the LiveData emits null.
    final String _sql = " SELECT * FROM check_bill_table where id = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }

    // Any write to one of these tables re-runs the query and emits a new CheckBill. A table that
    // feeds the result but is left out of this array would not trigger a refresh.
    return database.getInvalidationTracker().createLiveData(new String[] { "check_task_checker_table", "check_task_material_brand_table", "check_task_material_category_table", "check_task_material_id_table", "check_task_spid_table", "check_bill_checker_table", "check_bill_table" }, false, new Callable<CheckBill>() {
      // The same bound statement is reused on every re-run of the query. It is released only when
      // this Callable is garbage-collected, not after each call.
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public CheckBill call() throws Exception {
        // The cursor is closed in the finally block after every run, but the statement stays bound
        // for the next run.
        final Cursor _cursor = DBUtil.query(database, _statement, true, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfLocalState = CursorUtil.getColumnIndexOrThrow(_cursor, "local_state");
          final int _cursorIndexOfAudittime = CursorUtil.getColumnIndexOrThrow(_cursor, "audittime");
          final int _cursorIndexOfBilldate = CursorUtil.getColumnIndexOrThrow(_cursor, "billdate");
          final int _cursorIndexOfBillno = CursorUtil.getColumnIndexOrThrow(_cursor, "billno");
          final int _cursorIndexOfBillsource = CursorUtil.getColumnIndexOrThrow(_cursor, "billsource");
          final int _cursorIndexOfBillstatus = CursorUtil.getColumnIndexOrThrow(_cursor, "billstatus");
          final int _cursorIndexOfBilltypeidId = CursorUtil.getColumnIndexOrThrow(_cursor, "billtypeid_id");
          final int _cursorIndexOfBilltypeidName = CursorUtil.getColumnIndexOrThrow(_cursor, "billtypeid_name");
          final int _cursorIndexOfBilltypeidNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "billtypeid_number");
          final int _cursorIndexOfCheckTaskCheckBatchKfperiod = CursorUtil.getColumnIndexOrThrow(_cursor, "check_task_check_batch_kfperiod");
          final int _cursorIndexOfCheckTaskCheckSerial = CursorUtil.getColumnIndexOrThrow(_cursor, "check_task_check_serial");
          final int _cursorIndexOfCheckTaskCheckdate = CursorUtil.getColumnIndexOrThrow(_cursor, "check_task_checkdate");
          final int _cursorIndexOfCheckTaskCheckmodel = CursorUtil.getColumnIndexOrThrow(_cursor, "check_task_checkmodel");
          final int _cursorIndexOfCheckTaskCheckscope = CursorUtil.getColumnIndexOrThrow(_cursor, "check_task_checkscope");
          final int _cursorIndexOfCheckTaskCheckstatus = CursorUtil.getColumnIndexOrThrow(_cursor, "check_task_checkstatus");
          final int _cursorIndexOfCheckTaskChecktype = CursorUtil.getColumnIndexOrThrow(_cursor, "check_task_checktype");
          final int _cursorIndexOfCheckTaskCreateType = CursorUtil.getColumnIndexOrThrow(_cursor, "check_task_create_type");
          final int _cursorIndexOfCheckTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "check_task_id");
          final int _cursorIndexOfCheckTaskIncludeForbidden = CursorUtil.getColumnIndexOrThrow(_cursor, "check_task_include_forbidden");
          final int _cursorIndexOfCheckTaskIncludeZero = CursorUtil.getColumnIndexOrThrow(_cursor, "check_task_include_zero");
          final int _cursorIndexOfCheckTaskLockstatus = CursorUtil.getColumnIndexOrThrow(_cursor, "check_task_lockstatus");
          final int _cursorIndexOfCheckTaskMaterialSource = CursorUtil.getColumnIndexOrThrow(_cursor, "check_task_material_source");
          final int _cursorIndexOfCheckTaskName = CursorUtil.getColumnIndexOrThrow(_cursor, "check_task_name");
          final int _cursorIndexOfCheckTaskNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "check_task_number");
          final int _cursorIndexOfCheckTaskOmitRule = CursorUtil.getColumnIndexOrThrow(_cursor, "check_task_omit_rule");
          final int _cursorIndexOfCheckTaskRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "check_task_remark");
          final int _cursorIndexOfCheckTaskStockidId = CursorUtil.getColumnIndexOrThrow(_cursor, "check_task_stockid_id");
          final int _cursorIndexOfCheckTaskStockidName = CursorUtil.getColumnIndexOrThrow(_cursor, "check_task_stockid_name");
          final int _cursorIndexOfCheckTaskStockidNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "check_task_stockid_number");
          final int _cursorIndexOfCheckstatus = CursorUtil.getColumnIndexOrThrow(_cursor, "checkstatus");
          final int _cursorIndexOfChecktime = CursorUtil.getColumnIndexOrThrow(_cursor, "checktime");
          final int _cursorIndexOfCreatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "createtime");
          final int _cursorIndexOfCreatoridId = CursorUtil.getColumnIndexOrThrow(_cursor, "creatorid_id");
          final int _cursorIndexOfCreatoridName = CursorUtil.getColumnIndexOrThrow(_cursor, "creatorid_name");
          final int _cursorIndexOfCreatoridNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "creatorid_number");
          final int _cursorIndexOfCurrencyidId = CursorUtil.getColumnIndexOrThrow(_cursor, "currencyid_id");
          final int _cursorIndexOfCurrencyidName = CursorUtil.getColumnIndexOrThrow(_cursor, "currencyid_name");
          final int _cursorIndexOfCurrencyidNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "currencyid_number");
          final int _cursorIndexOfDivcheckbillnos = CursorUtil.getColumnIndexOrThrow(_cursor, "divcheckbillnos");
          final int _cursorIndexOfEmpidId = CursorUtil.getColumnIndexOrThrow(_cursor, "empid_id");
          final int _cursorIndexOfEmpidName = CursorUtil.getColumnIndexOrThrow(_cursor, "empid_name");
          final int _cursorIndexOfEmpidNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "empid_number");
          final int _cursorIndexOfGainbillno = CursorUtil.getColumnIndexOrThrow(_cursor, "gainbillno");
          final int _cursorIndexOfGainid = CursorUtil.getColumnIndexOrThrow(_cursor, "gainid");
          final int _cursorIndexOfGainlossType = CursorUtil.getColumnIndexOrThrow(_cursor, "gainloss_type");
          final int _cursorIndexOfLossbillno = CursorUtil.getColumnIndexOrThrow(_cursor, "lossbillno");
          final int _cursorIndexOfLossid = CursorUtil.getColumnIndexOrThrow(_cursor, "lossid");
          final int _cursorIndexOfModifieridId = CursorUtil.getColumnIndexOrThrow(_cursor, "modifierid_id");
          final int _cursorIndexOfModifieridName = CursorUtil.getColumnIndexOrThrow(_cursor, "modifierid_name");
          final int _cursorIndexOfModifieridNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "modifierid_number");
          final int _cursorIndexOfModifytime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifytime");
          final int _cursorIndexOfPrinttimes = CursorUtil.getColumnIndexOrThrow(_cursor, "printtimes");
          final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
          // One map per child relation, each keyed by check_bill_table.id. Keys must use the same
          // string form as the child tables' local_check_bill_id, or no rows will match.
          final ArrayMap<String, ArrayList<CheckTaskCheckerid>> _collectionCheckTaskCheckerid = new ArrayMap<String, ArrayList<CheckTaskCheckerid>>();
          final ArrayMap<String, ArrayList<CheckTaskMaterialBrand>> _collectionCheckTaskMaterialBrand = new ArrayMap<String, ArrayList<CheckTaskMaterialBrand>>();
          final ArrayMap<String, ArrayList<CheckTaskMaterialCategory>> _collectionCheckTaskMaterialCategory = new ArrayMap<String, ArrayList<CheckTaskMaterialCategory>>();
          final ArrayMap<String, ArrayList<CheckTaskMaterialid>> _collectionCheckTaskMaterialid = new ArrayMap<String, ArrayList<CheckTaskMaterialid>>();
          final ArrayMap<String, ArrayList<CheckTaskSpid>> _collectionCheckTaskSpid = new ArrayMap<String, ArrayList<CheckTaskSpid>>();
          final ArrayMap<String, ArrayList<Checkerid>> _collectionCheckerid = new ArrayMap<String, ArrayList<Checkerid>>();
          // The first pass only records each bill id, with one empty list per relation. This lets
          // each relation be loaded in one IN query over all ids instead of one query per row.
          while (_cursor.moveToNext()) {
            final String _tmpKey = _cursor.getString(_cursorIndexOfId);
            ArrayList<CheckTaskCheckerid> _tmpCollectionCheckTaskChecker = _collectionCheckTaskCheckerid.get(_tmpKey);
            if (_tmpCollectionCheckTaskChecker == null) {
              _tmpCollectionCheckTaskChecker = new ArrayList<CheckTaskCheckerid>();
              _collectionCheckTaskCheckerid.put(_tmpKey, _tmpCollectionCheckTaskChecker);
            }
            final String _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
            ArrayList<CheckTaskMaterialBrand> _tmpCollectionCheckTaskMateria = _collectionCheckTaskMaterialBrand.get(_tmpKey_1);
            if (_tmpCollectionCheckTaskMateria == null) {
              _tmpCollectionCheckTaskMateria = new ArrayList<CheckTaskMaterialBrand>();
              _collectionCheckTaskMaterialBrand.put(_tmpKey_1, _tmpCollectionCheckTaskMateria);
            }
            final String _tmpKey_2 = _cursor.getString(_cursorIndexOfId);
            ArrayList<CheckTaskMaterialCategory> _tmpCollectionCheckTaskMatec = _collectionCheckTaskMaterialCategory.get(_tmpKey_2);
            if (_tmpCollectionCheckTaskMatec == null) {
              _tmpCollectionCheckTaskMatec = new ArrayList<CheckTaskMaterialCategory>();
              _collectionCheckTaskMaterialCategory.put(_tmpKey_2, _tmpCollectionCheckTaskMatec);
            }
            final String _tmpKey_3 = _cursor.getString(_cursorIndexOfId);
            ArrayList<CheckTaskMaterialid> _tmpCollectionCheckTaskMateria_1 = _collectionCheckTaskMaterialid.get(_tmpKey_3);
            if (_tmpCollectionCheckTaskMateria_1 == null) {
              _tmpCollectionCheckTaskMateria_1 = new ArrayList<CheckTaskMaterialid>();
              _collectionCheckTaskMaterialid.put(_tmpKey_3, _tmpCollectionCheckTaskMateria_1);
            }
            final String _tmpKey_4 = _cursor.getString(_cursorIndexOfId);
            ArrayList<CheckTaskSpid> _tmpCollectionCheckTaskSpid = _collectionCheckTaskSpid.get(_tmpKey_4);
            if (_tmpCollectionCheckTaskSpid == null) {
              _tmpCollectionCheckTaskSpid = new ArrayList<CheckTaskSpid>();
              _collectionCheckTaskSpid.put(_tmpKey_4, _tmpCollectionCheckTaskSpid);
            }
            final String _tmpKey_5 = _cursor.getString(_cursorIndexOfId);
            ArrayList<Checkerid> _tmpCollectionCheckerid = _collectionCheckerid.get(_tmpKey_5);
            if (_tmpCollectionCheckerid == null) {
              _tmpCollectionCheckerid = new ArrayList<Checkerid>();
              _collectionCheckerid.put(_tmpKey_5, _tmpCollectionCheckerid);
            }
          }
          // The first pass left the cursor past the last row. Rewinding lets moveToFirst below
          // read the bill row again after the related lists are filled.
          _cursor.moveToPosition(-1);
          // Each map goes to its fill method before any CheckBill is built. The lists placed on
          // the result are the same objects those methods received, so this order must not change.
          fillCheckerIds(_collectionCheckTaskCheckerid);
          fillBrandsByBillId(_collectionCheckTaskMaterialBrand);
          fillCategories(_collectionCheckTaskMaterialCategory);
          fillMaterialIds(_collectionCheckTaskMaterialid);
          fillSpidsByBillId(_collectionCheckTaskSpid);
          fillCheckers(_collectionCheckerid);
          final CheckBill _result;
          // Only the first row is turned into a CheckBill. When no bill has the id, the result is
          // null, and the LiveData emits null.
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final ArrayList<CheckTaskCheckerid> _tmpCheck_task_check;
            // The fallback makes sure every list setter below gets a list and never null, even
            // when no related rows exist.
            final ArrayList<CheckTaskCheckerid> _tmp___tmpCollectionCheckTaskChecker = _collectionCheckTaskCheckerid.get(_tmpId);
            if (_tmp___tmpCollectionCheckTaskChecker == null) {
              _tmpCheck_task_check = new ArrayList<CheckTaskCheckerid>();
            } else {
              _tmpCheck_task_check = _tmp___tmpCollectionCheckTaskChecker;
            }
            final String _tmpId_1;
            _tmpId_1 = _cursor.getString(_cursorIndexOfId);
            final ArrayList<CheckTaskMaterialBrand> _tmpCheck_task_material_brand;
            final ArrayList<CheckTaskMaterialBrand> _tmp___tmpCollectionCheckTaskMateria = _collectionCheckTaskMaterialBrand.get(_tmpId_1);
            if (_tmp___tmpCollectionCheckTaskMateria == null) {
              _tmpCheck_task_material_brand = new ArrayList<CheckTaskMaterialBrand>();
            } else {
              _tmpCheck_task_material_brand = _tmp___tmpCollectionCheckTaskMateria;
            }
            final String _tmpId_2;
            _tmpId_2 = _cursor.getString(_cursorIndexOfId);
            final ArrayList<CheckTaskMaterialCategory> _tmpCheck_task_material_categ;
            final ArrayList<CheckTaskMaterialCategory> _tmp___tmpCollectionCheckTaskMatec = _collectionCheckTaskMaterialCategory.get(_tmpId_2);
            if (_tmp___tmpCollectionCheckTaskMatec == null) {
              _tmpCheck_task_material_categ = new ArrayList<CheckTaskMaterialCategory>();
            } else {
              _tmpCheck_task_material_categ = _tmp___tmpCollectionCheckTaskMatec;
            }
            final String _tmpId_3;
            _tmpId_3 = _cursor.getString(_cursorIndexOfId);
            final ArrayList<CheckTaskMaterialid> _tmpCheck_task_materialid;
            final ArrayList<CheckTaskMaterialid> _tmp___tmpCollectionCheckTaskMateria_1 = _collectionCheckTaskMaterialid.get(_tmpId_3);
            if (_tmp___tmpCollectionCheckTaskMateria_1 == null) {
              _tmpCheck_task_materialid = new ArrayList<CheckTaskMaterialid>();
            } else {
              _tmpCheck_task_materialid = _tmp___tmpCollectionCheckTaskMateria_1;
            }
            final String _tmpId_4;
            _tmpId_4 = _cursor.getString(_cursorIndexOfId);
            final ArrayList<CheckTaskSpid> _tmpCheck_task_spid;
            final ArrayList<CheckTaskSpid> _tmp___tmpCollectionCheckTaskSpid = _collectionCheckTaskSpid.get(_tmpId_4);
            if (_tmp___tmpCollectionCheckTaskSpid == null) {
              _tmpCheck_task_spid = new ArrayList<CheckTaskSpid>();
            } else {
              _tmpCheck_task_spid = _tmp___tmpCollectionCheckTaskSpid;
            }
            final String _tmpId_5;
            _tmpId_5 = _cursor.getString(_cursorIndexOfId);
            final ArrayList<Checkerid> _tmpCheckerid;
            final ArrayList<Checkerid> _tmp___tmpCollectionCheckerid = _collectionCheckerid.get(_tmpId_5);
            if (_tmp___tmpCollectionCheckerid == null) {
              _tmpCheckerid = new ArrayList<Checkerid>();
            } else {
              _tmpCheckerid = _tmp___tmpCollectionCheckerid;
            }
            _result = new CheckBill();
            _result.setId(_cursor.getString(_cursorIndexOfId));
            _result.setLocal_state(_cursor.getString(_cursorIndexOfLocalState));
            _result.setAudittime(_cursor.getString(_cursorIndexOfAudittime));
            _result.setBilldate(_cursor.getString(_cursorIndexOfBilldate));
            _result.setBillno(_cursor.getString(_cursorIndexOfBillno));
            _result.setBillsource(_cursor.getString(_cursorIndexOfBillsource));
            _result.setBillstatus(_cursor.getString(_cursorIndexOfBillstatus));
            _result.setBilltypeid_id(_cursor.getString(_cursorIndexOfBilltypeidId));
            _result.setBilltypeid_name(_cursor.getString(_cursorIndexOfBilltypeidName));
            _result.setBilltypeid_number(_cursor.getString(_cursorIndexOfBilltypeidNumber));
            final boolean _tmpCheck_task_check_batch_kfperiod;
            // Flags are stored as integers. Any non-zero value reads as true, and NULL reads as 0
            // and so as false.
            _tmpCheck_task_check_batch_kfperiod = _cursor.getInt(_cursorIndexOfCheckTaskCheckBatchKfperiod) != 0;
            _result.setCheck_task_check_batch_kfperiod(_tmpCheck_task_check_batch_kfperiod);
            final boolean _tmpCheck_task_check_serial;
            _tmpCheck_task_check_serial = _cursor.getInt(_cursorIndexOfCheckTaskCheckSerial) != 0;
            _result.setCheck_task_check_serial(_tmpCheck_task_check_serial);
            _result.setCheck_task_checkdate(_cursor.getString(_cursorIndexOfCheckTaskCheckdate));
            _result.setCheck_task_checkmodel(_cursor.getString(_cursorIndexOfCheckTaskCheckmodel));
            _result.setCheck_task_checkscope(_cursor.getString(_cursorIndexOfCheckTaskCheckscope));
            _result.setCheck_task_checkstatus(_cursor.getString(_cursorIndexOfCheckTaskCheckstatus));
            _result.setCheck_task_checktype(_cursor.getString(_cursorIndexOfCheckTaskChecktype));
            _result.setCheck_task_create_type(_cursor.getString(_cursorIndexOfCheckTaskCreateType));
            _result.setCheck_task_id(_cursor.getString(_cursorIndexOfCheckTaskId));
            final boolean _tmpCheck_task_include_forbidden;
            _tmpCheck_task_include_forbidden = _cursor.getInt(_cursorIndexOfCheckTaskIncludeForbidden) != 0;
            _result.setCheck_task_include_forbidden(_tmpCheck_task_include_forbidden);
            final boolean _tmpCheck_task_include_zero;
            _tmpCheck_task_include_zero = _cursor.getInt(_cursorIndexOfCheckTaskIncludeZero) != 0;
            _result.setCheck_task_include_zero(_tmpCheck_task_include_zero);
            final boolean _tmpCheck_task_lockstatus;
            _tmpCheck_task_lockstatus = _cursor.getInt(_cursorIndexOfCheckTaskLockstatus) != 0;
            _result.setCheck_task_lockstatus(_tmpCheck_task_lockstatus);
            _result.setCheck_task_material_source(_cursor.getString(_cursorIndexOfCheckTaskMaterialSource));
            _result.setCheck_task_name(_cursor.getString(_cursorIndexOfCheckTaskName));
            _result.setCheck_task_number(_cursor.getString(_cursorIndexOfCheckTaskNumber));
            _result.setCheck_task_omit_rule(_cursor.getString(_cursorIndexOfCheckTaskOmitRule));
            _result.setCheck_task_remark(_cursor.getString(_cursorIndexOfCheckTaskRemark));
            _result.setCheck_task_stockid_id(_cursor.getString(_cursorIndexOfCheckTaskStockidId));
            _result.setCheck_task_stockid_name(_cursor.getString(_cursorIndexOfCheckTaskStockidName));
            _result.setCheck_task_stockid_number(_cursor.getString(_cursorIndexOfCheckTaskStockidNumber));
            _result.setCheckstatus(_cursor.getString(_cursorIndexOfCheckstatus));
            _result.setChecktime(_cursor.getString(_cursorIndexOfChecktime));
            _result.setCreatetime(_cursor.getString(_cursorIndexOfCreatetime));
            _result.setCreatorid_id(_cursor.getString(_cursorIndexOfCreatoridId));
            _result.setCreatorid_name(_cursor.getString(_cursorIndexOfCreatoridName));
            _result.setCreatorid_number(_cursor.getString(_cursorIndexOfCreatoridNumber));
            _result.setCurrencyid_id(_cursor.getString(_cursorIndexOfCurrencyidId));
            _result.setCurrencyid_name(_cursor.getString(_cursorIndexOfCurrencyidName));
            _result.setCurrencyid_number(_cursor.getString(_cursorIndexOfCurrencyidNumber));
            _result.setDivcheckbillnos(_cursor.getString(_cursorIndexOfDivcheckbillnos));
            _result.setEmpid_id(_cursor.getString(_cursorIndexOfEmpidId));
            _result.setEmpid_name(_cursor.getString(_cursorIndexOfEmpidName));
            _result.setEmpid_number(_cursor.getString(_cursorIndexOfEmpidNumber));
            _result.setGainbillno(_cursor.getString(_cursorIndexOfGainbillno));
            _result.setGainid(_cursor.getString(_cursorIndexOfGainid));
            _result.setGainloss_type(_cursor.getString(_cursorIndexOfGainlossType));
            _result.setLossbillno(_cursor.getString(_cursorIndexOfLossbillno));
            _result.setLossid(_cursor.getString(_cursorIndexOfLossid));
            _result.setModifierid_id(_cursor.getString(_cursorIndexOfModifieridId));
            _result.setModifierid_name(_cursor.getString(_cursorIndexOfModifieridName));
            _result.setModifierid_number(_cursor.getString(_cursorIndexOfModifieridNumber));
            _result.setModifytime(_cursor.getString(_cursorIndexOfModifytime));
            _result.setPrinttimes(_cursor.getString(_cursorIndexOfPrinttimes));
            _result.setRemark(_cursor.getString(_cursorIndexOfRemark));
            _result.setCheck_task_checkerid(_tmpCheck_task_check);
            _result.setCheck_task_material_brand(_tmpCheck_task_material_brand);
            _result.setCheck_task_material_category(_tmpCheck_task_material_categ);
            _result.setCheck_task_materialid(_tmpCheck_task_materialid);
            _result.setCheck_task_spid(_tmpCheck_task_spid);
            _result.setCheckerid(_tmpCheckerid);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  @Override
  public Object updateTaskMaterials(final List<CheckTaskMaterialEntity> entry, Continuation<? super Integer> p1) {
    return CoroutinesRoom.execute(database, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // If any single update throws, none of the earlier updates in this call are kept.
        database.beginTransaction();
        try {
          int _total = 0;
          // The total is the sum of rows changed for each entity, matched by primary key. An
          // entity that matches no row adds 0, and an empty list returns 0. All updates commit or
          // roll back together.
          _total += checkTaskMaterialEntityUpdateAdapter.handleMultiple(entry);
          database.setTransactionSuccessful();
          return _total;
        } finally {
          database.endTransaction();
        }
      }
    }, p1);
  }

  @Override
  public Object findCheckBillId(String checkBillId, Continuation<? super String> p1) {
    // count(*) with no GROUP BY always yields exactly one row. The method returns the number of
    // material entries for the bill whose qty is still null, as text. For example, three such
    // entries give "3", and none give "0".
    final String _sql = " select count(*) from check_task_material_entry_table where local_check_bill_id = ? AND qty is null ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (checkBillId == null) {
      // A null checkBillId is bound as NULL. Since "= NULL" never matches, the count is then "0".
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, checkBillId);
    }
    return CoroutinesRoom.execute(database, false, new Callable<String>() {
      @Override
      public String call() throws Exception {
        // This is a read-only query, so it runs with the transaction flag off in
        // CoroutinesRoom.execute.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final String _result;
          // Because count(*) always returns one row, this branch always runs; the null result is
          // not reached.
          if (_cursor.moveToFirst()) {
            _result = _cursor.getString(0);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // The statement is released after its only run, so this Callable must not be executed a
          // second time.
          _statement.release();
        }
      }
    }, p1);
  }
}
// END OF CheckBillDaoImpl.java

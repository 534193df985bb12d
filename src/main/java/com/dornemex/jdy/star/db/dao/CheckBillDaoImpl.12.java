package com.dornemex.jdy.star.db.dao;

import android.database.Cursor;
import androidx.collection.ArrayMap;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.e_2;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import com.dornemex.jdy.star.db.model.checkbill.CheckTaskMaterialEntity;
import com.dornemex.jdy.star.db.model.checkbill.Checkerid;

import java.util.ArrayList;
import java.util.Set;

/**
 * Room-backed implementation of CheckBillDao. It loads checker rows for a set of bills and turns
 * material rows from a cursor into entities. All queries go through the single database held here.
 */
public final class CheckBillDaoImpl implements CheckBillDao {
  private final RoomDatabase database;

  private final e_2<Checkerid> __insertionAdapterOfCheckerid;

  /**
   * Fills the caller's lists in place: each key of _map is a local_check_bill_id, and every
   * matching row of check_bill_checker_table becomes a Checkerid appended to that key's list.
   * Nothing is returned, and the caller owns the lists. Rows are only added, never removed, so
   * calling this twice with the same lists adds each checker twice.
   */
  private void __fetchRelationshipcheckerAscomKingdeeJdyStarDbModelCheckbillCheckerid(
      final ArrayMap<String, ArrayList<Checkerid>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // No keys means no query at all, and every list stays as the caller passed it.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Large key sets are queried in batches of 999 to stay under SQLite's bind-argument limit.
    if (_map.size() > 999) {
      // The batch map holds the same list objects as _map, not copies. That is why rows added
      // during the recursive call end up in the caller's lists.
      ArrayMap<String, ArrayList<Checkerid>> _tmpInnerMap = new ArrayMap<String, ArrayList<Checkerid>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      // Worked example: 2500 keys are sent as batches of 999, 999 and 502. Each batch has at most
      // 999 keys, so the recursive call always takes the single-query path below and never batches
      // again.
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // A full batch is queried at once, then a fresh map starts the next one. The finished
        // batch is not needed after its call returns.
        if (_tmpIndex == 999) {
          __fetchRelationshipcheckerAscomKingdeeJdyStarDbModelCheckbillCheckerid(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<Checkerid>>(999);
          _tmpIndex = 0;
        }
      }
      // Sends the leftover keys. When the size is an exact multiple of 999, say 1998, the count is
      // 0 here and no empty batch is queried.
      if (_tmpIndex > 0) {
        __fetchRelationshipcheckerAscomKingdeeJdyStarDbModelCheckbillCheckerid(_tmpInnerMap);
      }
      // Every key has been handled by the batches. Falling through would query all keys again in
      // one statement and add each checker a second time.
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `local_check_bill_id`,`id`,`name`,`number` FROM `check_bill_checker_table` WHERE `local_check_bill_id` IN (");
    final int _inputSize = __mapKeySet.size();
    // Adds one comma-separated "?" per key. For 3 keys the statement ends in "IN (?,?,?)", which
    // keeps the key values out of the SQL text.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The keys are the only bind arguments, so the count must match the placeholders added above.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    // SQLite bind indexes start at 1, not 0.
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      // A null key is bound as NULL. In SQL, IN never matches NULL, so a list stored under a null
      // key stays empty.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // The cursor must be closed on every path. The try below guarantees this, including the early
    // return when a column is missing.
    final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
    try {
      // This column is needed to find the target list. Without it no row can be placed, so the
      // method returns with the lists unfilled. The finally block still closes the cursor.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "local_check_bill_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Looked up a second time for the entity's own field. Both lookups give the same index.
      final int _cursorIndexOfLocalCheckBillId = CursorUtil.getColumnIndex(_cursor, "local_check_bill_id");
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "name");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndex(_cursor, "number");
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_itemKeyIndex);
        // Rows are matched to lists by exact string equality of the key. A row whose key has no
        // list in _map is skipped.
        final ArrayList<Checkerid> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final Checkerid _item_1;
          _item_1 = new Checkerid();
          // Each field is set only when its column is present in the result. Otherwise it keeps
          // the value a new Checkerid starts with.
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
          // Appended in cursor order. The query has no ORDER BY, so the order of checkers within a
          // list is whatever SQLite returns.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      // Runs after a normal finish, after the early return above, and when reading throws.
      _cursor.close();
    }
  }

  /**
   * Builds one CheckTaskMaterialEntity from the row the cursor currently points at. The cursor is
   * not moved or closed here, so the caller positions it and owns its lifetime. Each column is
   * optional: a query that selects only some columns still works, and the missing fields keep the
   * entity's initial values.
   */
  private CheckTaskMaterialEntity __entityCursorConverter_ComKingdeeJdyStarDbModelCheckbillCheckTaskMaterialEntity(
      final Cursor cursor) {
    final CheckTaskMaterialEntity _entity;
    // getColumnIndex returns -1 for a column absent from the result, and every setter below is
    // guarded on that. The lookups are repeated on every call, which means once per converted row.
    final int _cursorIndexOfLocalCheckBillId = cursor.getColumnIndex("local_check_bill_id");
    final int _cursorIndexOfLocalId = cursor.getColumnIndex("local_id");
    final int _cursorIndexOfLocalTime = cursor.getColumnIndex("local_time");
    final int _cursorIndexOfId = cursor.getColumnIndex("id");
    final int _cursorIndexOfAuxDiffqty = cursor.getColumnIndex("aux_diffqty");
    final int _cursorIndexOfAuxInvqty = cursor.getColumnIndex("aux_invqty");
    final int _cursorIndexOfAuxcoefficient = cursor.getColumnIndex("auxcoefficient");
    final int _cursorIndexOfAuxid1Id = cursor.getColumnIndex("auxid1_id");
    final int _cursorIndexOfAuxid1Name = cursor.getColumnIndex("auxid1_name");
    final int _cursorIndexOfAuxid1Number = cursor.getColumnIndex("auxid1_number");
    final int _cursorIndexOfAuxid2Id = cursor.getColumnIndex("auxid2_id");
    final int _cursorIndexOfAuxid2Name = cursor.getColumnIndex("auxid2_name");
    final int _cursorIndexOfAuxid2Number = cursor.getColumnIndex("auxid2_number");
    final int _cursorIndexOfAuxid3Id = cursor.getColumnIndex("auxid3_id");
    final int _cursorIndexOfAuxid3Name = cursor.getColumnIndex("auxid3_name");
    final int _cursorIndexOfAuxid3Number = cursor.getColumnIndex("auxid3_number");
    final int _cursorIndexOfAuxid4Id = cursor.getColumnIndex("auxid4_id");
    final int _cursorIndexOfAuxid4Name = cursor.getColumnIndex("auxid4_name");
    final int _cursorIndexOfAuxid4Number = cursor.getColumnIndex("auxid4_number");
    final int _cursorIndexOfAuxid5Id = cursor.getColumnIndex("auxid5_id");
    final int _cursorIndexOfAuxid5Name = cursor.getColumnIndex("auxid5_name");
    final int _cursorIndexOfAuxid5Number = cursor.getColumnIndex("auxid5_number");
    final int _cursorIndexOfAuxpropidId = cursor.getColumnIndex("auxpropid_id");
    final int _cursorIndexOfAuxpropidName = cursor.getColumnIndex("auxpropid_name");
    final int _cursorIndexOfAuxpropidNumber = cursor.getColumnIndex("auxpropid_number");
    final int _cursorIndexOfAuxpropname = cursor.getColumnIndex("auxpropname");
    final int _cursorIndexOfAuxqty = cursor.getColumnIndex("auxqty");
    final int _cursorIndexOfAuxunitidId = cursor.getColumnIndex("auxunitid_id");
    final int _cursorIndexOfAuxunitidName = cursor.getColumnIndex("auxunitid_name");
    final int _cursorIndexOfAuxunitidNumber = cursor.getColumnIndex("auxunitid_number");
    final int _cursorIndexOfAuxunittype = cursor.getColumnIndex("auxunittype");
    final int _cursorIndexOfBarcode = cursor.getColumnIndex("barcode");
    final int _cursorIndexOfBaseqty = cursor.getColumnIndex("baseqty");
    final int _cursorIndexOfBaseunitId = cursor.getColumnIndex("baseunit_id");
    final int _cursorIndexOfBaseunitName = cursor.getColumnIndex("baseunit_name");
    final int _cursorIndexOfBaseunitNumber = cursor.getColumnIndex("baseunit_number");
    final int _cursorIndexOfBatchno = cursor.getColumnIndex("batchno");
    final int _cursorIndexOfCaculatecoefficient = cursor.getColumnIndex("caculatecoefficient");
    final int _cursorIndexOfCoefficient = cursor.getColumnIndex("coefficient");
    final int _cursorIndexOfComment = cursor.getColumnIndex("comment");
    final int _cursorIndexOfConversionrate = cursor.getColumnIndex("conversionrate");
    final int _cursorIndexOfDeffloatqty = cursor.getColumnIndex("deffloatqty");
    final int _cursorIndexOfDiffPackage = cursor.getColumnIndex("diff_package");
    final int _cursorIndexOfDiffamount = cursor.getColumnIndex("diffamount");
    final int _cursorIndexOfDiffqty = cursor.getColumnIndex("diffqty");
    final int _cursorIndexOfDiffrate = cursor.getColumnIndex("diffrate");
    final int _cursorIndexOfEntrystatus = cursor.getColumnIndex("entrystatus");
    final int _cursorIndexOfInputcoefficient = cursor.getColumnIndex("inputcoefficient");
    final int _cursorIndexOfInvBaseqty = cursor.getColumnIndex("inv_baseqty");
    final int _cursorIndexOfInvPackage = cursor.getColumnIndex("inv_package");
    final int _cursorIndexOfInvQty = cursor.getColumnIndex("inv_qty");
    final int _cursorIndexOfInvSnList = cursor.getColumnIndex("inv_sn_list");
    final int _cursorIndexOfKfdate = cursor.getColumnIndex("kfdate");
    final int _cursorIndexOfKfperiod = cursor.getColumnIndex("kfperiod");
    final int _cursorIndexOfKftype = cursor.getColumnIndex("kftype");
    final int _cursorIndexOfMaterialModelExport = cursor.getColumnIndex("material_model_export");
    final int _cursorIndexOfMaterialidId = cursor.getColumnIndex("materialid_id");
    final int _cursorIndexOfMaterialidName = cursor.getColumnIndex("materialid_name");
    final int _cursorIndexOfMaterialidNumber = cursor.getColumnIndex("materialid_number");
    final int _cursorIndexOfPicture = cursor.getColumnIndex("picture");
    final int _cursorIndexOfPrice = cursor.getColumnIndex("price");
    final int _cursorIndexOfProlicense = cursor.getColumnIndex("prolicense");
    final int _cursorIndexOfProplace = cursor.getColumnIndex("proplace");
    final int _cursorIndexOfProregno = cursor.getColumnIndex("proregno");
    final int _cursorIndexOfQty = cursor.getColumnIndex("qty");
    final int _cursorIndexOfRetaildiffamount = cursor.getColumnIndex("retaildiffamount");
    final int _cursorIndexOfSeq = cursor.getColumnIndex("seq");
    final int _cursorIndexOfSeriallistid = cursor.getColumnIndex("seriallistid");
    final int _cursorIndexOfSerialqty = cursor.getColumnIndex("serialqty");
    final int _cursorIndexOfSnDiff = cursor.getColumnIndex("sn_diff");
    final int _cursorIndexOfSnList = cursor.getColumnIndex("sn_list");
    final int _cursorIndexOfSpidId = cursor.getColumnIndex("spid_id");
    final int _cursorIndexOfSpidName = cursor.getColumnIndex("spid_name");
    final int _cursorIndexOfSpidNumber = cursor.getColumnIndex("spid_number");
    final int _cursorIndexOfSrcBilldate = cursor.getColumnIndex("src_billdate");
    final int _cursorIndexOfSrcbillno = cursor.getColumnIndex("srcbillno");
    final int _cursorIndexOfSrcbillnoHyperlink = cursor.getColumnIndex("srcbillno_hyperlink");
    final int _cursorIndexOfSrcentryid = cursor.getColumnIndex("srcentryid");
    final int _cursorIndexOfSrcinterid = cursor.getColumnIndex("srcinterid");
    final int _cursorIndexOfSrcseq = cursor.getColumnIndex("srcseq");
    final int _cursorIndexOfSrcbilltypeidId = cursor.getColumnIndex("srcbilltypeid_id");
    final int _cursorIndexOfUnitId = cursor.getColumnIndex("unit_id");
    final int _cursorIndexOfUnitName = cursor.getColumnIndex("unit_name");
    final int _cursorIndexOfUnitNumber = cursor.getColumnIndex("unit_number");
    final int _cursorIndexOfUnittype = cursor.getColumnIndex("unittype");
    final int _cursorIndexOfValiddate = cursor.getColumnIndex("validdate");
    // Created only after all indexes are known. From here on, every field either comes from its
    // column or is left untouched.
    _entity = new CheckTaskMaterialEntity();
    if (_cursorIndexOfLocalCheckBillId != -1) {
      final String _tmpLocal_check_bill_id;
      _tmpLocal_check_bill_id = cursor.getString(_cursorIndexOfLocalCheckBillId);
      _entity.setLocal_check_bill_id(_tmpLocal_check_bill_id);
    }
    if (_cursorIndexOfLocalId != -1) {
      final String _tmpLocal_id;
      _tmpLocal_id = cursor.getString(_cursorIndexOfLocalId);
      _entity.setLocal_id(_tmpLocal_id);
    }
    // local_time is the only column read as a long. Every other field, including quantities,
    // prices and rates, is read and stored as a string, so no numeric parsing or rounding happens
    // here.
    if (_cursorIndexOfLocalTime != -1) {
      final long _tmpLocal_time;
      _tmpLocal_time = cursor.getLong(_cursorIndexOfLocalTime);
      _entity.setLocal_time(_tmpLocal_time);
    }
    if (_cursorIndexOfId != -1) {
      final String _tmpId;
      _tmpId = cursor.getString(_cursorIndexOfId);
      _entity.setId(_tmpId);
    }
    // The aux_* columns are read independently of one another. A result may carry an id without
    // its name or number, and only the present ones are set.
    if (_cursorIndexOfAuxDiffqty != -1) {
      final String _tmpAux_diffqty;
      _tmpAux_diffqty = cursor.getString(_cursorIndexOfAuxDiffqty);
      _entity.setAux_diffqty(_tmpAux_diffqty);
    }
    if (_cursorIndexOfAuxInvqty != -1) {
      final String _tmpAux_invqty;
      _tmpAux_invqty = cursor.getString(_cursorIndexOfAuxInvqty);
      _entity.setAux_invqty(_tmpAux_invqty);
    }
    if (_cursorIndexOfAuxcoefficient != -1) {
      final String _tmpAuxcoefficient;
      _tmpAuxcoefficient = cursor.getString(_cursorIndexOfAuxcoefficient);
      _entity.setAuxcoefficient(_tmpAuxcoefficient);
    }
    // The five auxid groups follow the same id, name, number pattern. Each of the 15 columns is
    // checked on its own.
    if (_cursorIndexOfAuxid1Id != -1) {
      final String _tmpAuxid1_id;
      _tmpAuxid1_id = cursor.getString(_cursorIndexOfAuxid1Id);
      _entity.setAuxid1_id(_tmpAuxid1_id);
    }
    if (_cursorIndexOfAuxid1Name != -1) {
      final String _tmpAuxid1_name;
      _tmpAuxid1_name = cursor.getString(_cursorIndexOfAuxid1Name);
      _entity.setAuxid1_name(_tmpAuxid1_name);
    }
    if (_cursorIndexOfAuxid1Number != -1) {
      final String _tmpAuxid1_number;
      _tmpAuxid1_number = cursor.getString(_cursorIndexOfAuxid1Number);
      _entity.setAuxid1_number(_tmpAuxid1_number);
    }
    if (_cursorIndexOfAuxid2Id != -1) {
      final String _tmpAuxid2_id;
      _tmpAuxid2_id = cursor.getString(_cursorIndexOfAuxid2Id);
      _entity.setAuxid2_id(_tmpAuxid2_id);
    }
    if (_cursorIndexOfAuxid2Name != -1) {
      final String _tmpAuxid2_name;
      _tmpAuxid2_name = cursor.getString(_cursorIndexOfAuxid2Name);
      _entity.setAuxid2_name(_tmpAuxid2_name);
    }
    if (_cursorIndexOfAuxid2Number != -1) {
      final String _tmpAuxid2_number;
      _tmpAuxid2_number = cursor.getString(_cursorIndexOfAuxid2Number);
      _entity.setAuxid2_number(_tmpAuxid2_number);
    }
    if (_cursorIndexOfAuxid3Id != -1) {
      final String _tmpAuxid3_id;
      _tmpAuxid3_id = cursor.getString(_cursorIndexOfAuxid3Id);
      _entity.setAuxid3_id(_tmpAuxid3_id);
    }
    if (_cursorIndexOfAuxid3Name != -1) {
      final String _tmpAuxid3_name;
      _tmpAuxid3_name = cursor.getString(_cursorIndexOfAuxid3Name);
      _entity.setAuxid3_name(_tmpAuxid3_name);
    }
    if (_cursorIndexOfAuxid3Number != -1) {
      final String _tmpAuxid3_number;
      _tmpAuxid3_number = cursor.getString(_cursorIndexOfAuxid3Number);
      _entity.setAuxid3_number(_tmpAuxid3_number);
    }
    if (_cursorIndexOfAuxid4Id != -1) {
      final String _tmpAuxid4_id;
      _tmpAuxid4_id = cursor.getString(_cursorIndexOfAuxid4Id);
      _entity.setAuxid4_id(_tmpAuxid4_id);
    }
    if (_cursorIndexOfAuxid4Name != -1) {
      final String _tmpAuxid4_name;
      _tmpAuxid4_name = cursor.getString(_cursorIndexOfAuxid4Name);
      _entity.setAuxid4_name(_tmpAuxid4_name);
    }
    if (_cursorIndexOfAuxid4Number != -1) {
      final String _tmpAuxid4_number;
      _tmpAuxid4_number = cursor.getString(_cursorIndexOfAuxid4Number);
      _entity.setAuxid4_number(_tmpAuxid4_number);
    }
    if (_cursorIndexOfAuxid5Id != -1) {
      final String _tmpAuxid5_id;
      _tmpAuxid5_id = cursor.getString(_cursorIndexOfAuxid5Id);
      _entity.setAuxid5_id(_tmpAuxid5_id);
    }
    if (_cursorIndexOfAuxid5Name != -1) {
      final String _tmpAuxid5_name;
      _tmpAuxid5_name = cursor.getString(_cursorIndexOfAuxid5Name);
      _entity.setAuxid5_name(_tmpAuxid5_name);
    }
    if (_cursorIndexOfAuxid5Number != -1) {
      final String _tmpAuxid5_number;
      _tmpAuxid5_number = cursor.getString(_cursorIndexOfAuxid5Number);
      _entity.setAuxid5_number(_tmpAuxid5_number);
    }
    if (_cursorIndexOfAuxpropidId != -1) {
      final String _tmpAuxpropid_id;
      _tmpAuxpropid_id = cursor.getString(_cursorIndexOfAuxpropidId);
      _entity.setAuxpropid_id(_tmpAuxpropid_id);
    }
    if (_cursorIndexOfAuxpropidName != -1) {
      final String _tmpAuxpropid_name;
      _tmpAuxpropid_name = cursor.getString(_cursorIndexOfAuxpropidName);
      _entity.setAuxpropid_name(_tmpAuxpropid_name);
    }
    if (_cursorIndexOfAuxpropidNumber != -1) {
      final String _tmpAuxpropid_number;
      _tmpAuxpropid_number = cursor.getString(_cursorIndexOfAuxpropidNumber);
      _entity.setAuxpropid_number(_tmpAuxpropid_number);
    }
    if (_cursorIndexOfAuxpropname != -1) {
      final String _tmpAuxpropname;
      _tmpAuxpropname = cursor.getString(_cursorIndexOfAuxpropname);
      _entity.setAuxpropname(_tmpAuxpropname);
    }
    if (_cursorIndexOfAuxqty != -1) {
      final String _tmpAuxqty;
      _tmpAuxqty = cursor.getString(_cursorIndexOfAuxqty);
      _entity.setAuxqty(_tmpAuxqty);
    }
    if (_cursorIndexOfAuxunitidId != -1) {
      final String _tmpAuxunitid_id;
      _tmpAuxunitid_id = cursor.getString(_cursorIndexOfAuxunitidId);
      _entity.setAuxunitid_id(_tmpAuxunitid_id);
    }
    if (_cursorIndexOfAuxunitidName != -1) {
      final String _tmpAuxunitid_name;
      _tmpAuxunitid_name = cursor.getString(_cursorIndexOfAuxunitidName);
      _entity.setAuxunitid_name(_tmpAuxunitid_name);
    }
    if (_cursorIndexOfAuxunitidNumber != -1) {
      final String _tmpAuxunitid_number;
      _tmpAuxunitid_number = cursor.getString(_cursorIndexOfAuxunitidNumber);
      _entity.setAuxunitid_number(_tmpAuxunitid_number);
    }
    if (_cursorIndexOfAuxunittype != -1) {
      final String _tmpAuxunittype;
      _tmpAuxunittype = cursor.getString(_cursorIndexOfAuxunittype);
      _entity.setAuxunittype(_tmpAuxunittype);
    }
    if (_cursorIndexOfBarcode != -1) {
      final String _tmpBarcode;
      _tmpBarcode = cursor.getString(_cursorIndexOfBarcode);
      _entity.setBarcode(_tmpBarcode);
    }
    if (_cursorIndexOfBaseqty != -1) {
      final String _tmpBaseqty;
      _tmpBaseqty = cursor.getString(_cursorIndexOfBaseqty);
      _entity.setBaseqty(_tmpBaseqty);
    }
    if (_cursorIndexOfBaseunitId != -1) {
      final String _tmpBaseunit_id;
      _tmpBaseunit_id = cursor.getString(_cursorIndexOfBaseunitId);
      _entity.setBaseunit_id(_tmpBaseunit_id);
    }
    if (_cursorIndexOfBaseunitName != -1) {
      final String _tmpBaseunit_name;
      _tmpBaseunit_name = cursor.getString(_cursorIndexOfBaseunitName);
      _entity.setBaseunit_name(_tmpBaseunit_name);
    }
    if (_cursorIndexOfBaseunitNumber != -1) {
      final String _tmpBaseunit_number;
      _tmpBaseunit_number = cursor.getString(_cursorIndexOfBaseunitNumber);
      _entity.setBaseunit_number(_tmpBaseunit_number);
    }
    if (_cursorIndexOfBatchno != -1) {
      final String _tmpBatchno;
      _tmpBatchno = cursor.getString(_cursorIndexOfBatchno);
      _entity.setBatchno(_tmpBatchno);
    }
    if (_cursorIndexOfCaculatecoefficient != -1) {
      final String _tmpCaculatecoefficient;
      _tmpCaculatecoefficient = cursor.getString(_cursorIndexOfCaculatecoefficient);
      _entity.setCaculatecoefficient(_tmpCaculatecoefficient);
    }
    if (_cursorIndexOfCoefficient != -1) {
      final String _tmpCoefficient;
      _tmpCoefficient = cursor.getString(_cursorIndexOfCoefficient);
      _entity.setCoefficient(_tmpCoefficient);
    }
    if (_cursorIndexOfComment != -1) {
      final String _tmpComment;
      _tmpComment = cursor.getString(_cursorIndexOfComment);
      _entity.setComment(_tmpComment);
    }
    if (_cursorIndexOfConversionrate != -1) {
      final String _tmpConversionrate;
      _tmpConversionrate = cursor.getString(_cursorIndexOfConversionrate);
      _entity.setConversionrate(_tmpConversionrate);
    }
    if (_cursorIndexOfDeffloatqty != -1) {
      final String _tmpDeffloatqty;
      _tmpDeffloatqty = cursor.getString(_cursorIndexOfDeffloatqty);
      _entity.setDeffloatqty(_tmpDeffloatqty);
    }
    // diff_package and inv_package are copied as text. Any relation between them and the qty
    // columns is not checked here.
    if (_cursorIndexOfDiffPackage != -1) {
      final String _tmpDiff_package;
      _tmpDiff_package = cursor.getString(_cursorIndexOfDiffPackage);
      _entity.setDiff_package(_tmpDiff_package);
    }
    if (_cursorIndexOfDiffamount != -1) {
      final String _tmpDiffamount;
      _tmpDiffamount = cursor.getString(_cursorIndexOfDiffamount);
      _entity.setDiffamount(_tmpDiffamount);
    }
    if (_cursorIndexOfDiffqty != -1) {
      final String _tmpDiffqty;
      _tmpDiffqty = cursor.getString(_cursorIndexOfDiffqty);
      _entity.setDiffqty(_tmpDiffqty);
    }
    if (_cursorIndexOfDiffrate != -1) {
      final String _tmpDiffrate;
      _tmpDiffrate = cursor.getString(_cursorIndexOfDiffrate);
      _entity.setDiffrate(_tmpDiffrate);
    }
    if (_cursorIndexOfEntrystatus != -1) {
      final String _tmpEntrystatus;
      _tmpEntrystatus = cursor.getString(_cursorIndexOfEntrystatus);
      _entity.setEntrystatus(_tmpEntrystatus);
    }
    if (_cursorIndexOfInputcoefficient != -1) {
      final String _tmpInputcoefficient;
      _tmpInputcoefficient = cursor.getString(_cursorIndexOfInputcoefficient);
      _entity.setInputcoefficient(_tmpInputcoefficient);
    }
    if (_cursorIndexOfInvBaseqty != -1) {
      final String _tmpInv_baseqty;
      _tmpInv_baseqty = cursor.getString(_cursorIndexOfInvBaseqty);
      _entity.setInv_baseqty(_tmpInv_baseqty);
    }
    if (_cursorIndexOfInvPackage != -1) {
      final String _tmpInv_package;
      _tmpInv_package = cursor.getString(_cursorIndexOfInvPackage);
      _entity.setInv_package(_tmpInv_package);
    }
    if (_cursorIndexOfInvQty != -1) {
      final String _tmpInv_qty;
      _tmpInv_qty = cursor.getString(_cursorIndexOfInvQty);
      _entity.setInv_qty(_tmpInv_qty);
    }
    // inv_sn_list and sn_list are taken as single strings. Any list structure inside them is not
    // split or parsed in this converter.
    if (_cursorIndexOfInvSnList != -1) {
      final String _tmpInv_sn_list;
      _tmpInv_sn_list = cursor.getString(_cursorIndexOfInvSnList);
      _entity.setInv_sn_list(_tmpInv_sn_list);
    }
    if (_cursorIndexOfKfdate != -1) {
      final String _tmpKfdate;
      _tmpKfdate = cursor.getString(_cursorIndexOfKfdate);
      _entity.setKfdate(_tmpKfdate);
    }
    if (_cursorIndexOfKfperiod != -1) {
      final String _tmpKfperiod;
      _tmpKfperiod = cursor.getString(_cursorIndexOfKfperiod);
      _entity.setKfperiod(_tmpKfperiod);
    }
    if (_cursorIndexOfKftype != -1) {
      final String _tmpKftype;
      _tmpKftype = cursor.getString(_cursorIndexOfKftype);
      _entity.setKftype(_tmpKftype);
    }
    if (_cursorIndexOfMaterialModelExport != -1) {
      final String _tmpMaterial_model_export;
      _tmpMaterial_model_export = cursor.getString(_cursorIndexOfMaterialModelExport);
      _entity.setMaterial_model_export(_tmpMaterial_model_export);
    }
    if (_cursorIndexOfMaterialidId != -1) {
      final String _tmpMaterialid_id;
      _tmpMaterialid_id = cursor.getString(_cursorIndexOfMaterialidId);
      _entity.setMaterialid_id(_tmpMaterialid_id);
    }
    if (_cursorIndexOfMaterialidName != -1) {
      final String _tmpMaterialid_name;
      _tmpMaterialid_name = cursor.getString(_cursorIndexOfMaterialidName);
      _entity.setMaterialid_name(_tmpMaterialid_name);
    }
    if (_cursorIndexOfMaterialidNumber != -1) {
      final String _tmpMaterialid_number;
      _tmpMaterialid_number = cursor.getString(_cursorIndexOfMaterialidNumber);
      _entity.setMaterialid_number(_tmpMaterialid_number);
    }
    if (_cursorIndexOfPicture != -1) {
      final String _tmpPicture;
      _tmpPicture = cursor.getString(_cursorIndexOfPicture);
      _entity.setPicture(_tmpPicture);
    }
    if (_cursorIndexOfPrice != -1) {
      final String _tmpPrice;
      _tmpPrice = cursor.getString(_cursorIndexOfPrice);
      _entity.setPrice(_tmpPrice);
    }
    if (_cursorIndexOfProlicense != -1) {
      final String _tmpProlicense;
      _tmpProlicense = cursor.getString(_cursorIndexOfProlicense);
      _entity.setProlicense(_tmpProlicense);
    }
    if (_cursorIndexOfProplace != -1) {
      final String _tmpProplace;
      _tmpProplace = cursor.getString(_cursorIndexOfProplace);
      _entity.setProplace(_tmpProplace);
    }
    if (_cursorIndexOfProregno != -1) {
      final String _tmpProregno;
      _tmpProregno = cursor.getString(_cursorIndexOfProregno);
      _entity.setProregno(_tmpProregno);
    }
    if (_cursorIndexOfQty != -1) {
      final String _tmpQty;
      _tmpQty = cursor.getString(_cursorIndexOfQty);
      _entity.setQty(_tmpQty);
    }
    if (_cursorIndexOfRetaildiffamount != -1) {
      final String _tmpRetaildiffamount;
      _tmpRetaildiffamount = cursor.getString(_cursorIndexOfRetaildiffamount);
      _entity.setRetaildiffamount(_tmpRetaildiffamount);
    }
    if (_cursorIndexOfSeq != -1) {
      final String _tmpSeq;
      _tmpSeq = cursor.getString(_cursorIndexOfSeq);
      _entity.setSeq(_tmpSeq);
    }
    if (_cursorIndexOfSeriallistid != -1) {
      final String _tmpSeriallistid;
      _tmpSeriallistid = cursor.getString(_cursorIndexOfSeriallistid);
      _entity.setSeriallistid(_tmpSeriallistid);
    }
    if (_cursorIndexOfSerialqty != -1) {
      final String _tmpSerialqty;
      _tmpSerialqty = cursor.getString(_cursorIndexOfSerialqty);
      _entity.setSerialqty(_tmpSerialqty);
    }
    if (_cursorIndexOfSnDiff != -1) {
      final String _tmpSn_diff;
      _tmpSn_diff = cursor.getString(_cursorIndexOfSnDiff);
      _entity.setSn_diff(_tmpSn_diff);
    }
    if (_cursorIndexOfSnList != -1) {
      final String _tmpSn_list;
      _tmpSn_list = cursor.getString(_cursorIndexOfSnList);
      _entity.setSn_list(_tmpSn_list);
    }
    if (_cursorIndexOfSpidId != -1) {
      final String _tmpSpid_id;
      _tmpSpid_id = cursor.getString(_cursorIndexOfSpidId);
      _entity.setSpid_id(_tmpSpid_id);
    }
    if (_cursorIndexOfSpidName != -1) {
      final String _tmpSpid_name;
      _tmpSpid_name = cursor.getString(_cursorIndexOfSpidName);
      _entity.setSpid_name(_tmpSpid_name);
    }
    if (_cursorIndexOfSpidNumber != -1) {
      final String _tmpSpid_number;
      _tmpSpid_number = cursor.getString(_cursorIndexOfSpidNumber);
      _entity.setSpid_number(_tmpSpid_number);
    }
    if (_cursorIndexOfSrcBilldate != -1) {
      final String _tmpSrc_billdate;
      _tmpSrc_billdate = cursor.getString(_cursorIndexOfSrcBilldate);
      _entity.setSrc_billdate(_tmpSrc_billdate);
    }
    if (_cursorIndexOfSrcbillno != -1) {
      final String _tmpSrcbillno;
      _tmpSrcbillno = cursor.getString(_cursorIndexOfSrcbillno);
      _entity.setSrcbillno(_tmpSrcbillno);
    }
    if (_cursorIndexOfSrcbillnoHyperlink != -1) {
      final String _tmpSrcbillno_hyperlink;
      _tmpSrcbillno_hyperlink = cursor.getString(_cursorIndexOfSrcbillnoHyperlink);
      _entity.setSrcbillno_hyperlink(_tmpSrcbillno_hyperlink);
    }
    if (_cursorIndexOfSrcentryid != -1) {
      final String _tmpSrcentryid;
      _tmpSrcentryid = cursor.getString(_cursorIndexOfSrcentryid);
      _entity.setSrcentryid(_tmpSrcentryid);
    }
    if (_cursorIndexOfSrcinterid != -1) {
      final String _tmpSrcinterid;
      _tmpSrcinterid = cursor.getString(_cursorIndexOfSrcinterid);
      _entity.setSrcinterid(_tmpSrcinterid);
    }
    if (_cursorIndexOfSrcseq != -1) {
      final String _tmpSrcseq;
      _tmpSrcseq = cursor.getString(_cursorIndexOfSrcseq);
      _entity.setSrcseq(_tmpSrcseq);
    }
    if (_cursorIndexOfSrcbilltypeidId != -1) {
      final String _tmpSrcbilltypeid_id;
      _tmpSrcbilltypeid_id = cursor.getString(_cursorIndexOfSrcbilltypeidId);
      _entity.setSrcbilltypeid_id(_tmpSrcbilltypeid_id);
    }
    if (_cursorIndexOfUnitId != -1) {
      final String _tmpUnit_id;
      _tmpUnit_id = cursor.getString(_cursorIndexOfUnitId);
      _entity.setUnit_id(_tmpUnit_id);
    }
    if (_cursorIndexOfUnitName != -1) {
      final String _tmpUnit_name;
      _tmpUnit_name = cursor.getString(_cursorIndexOfUnitName);
      _entity.setUnit_name(_tmpUnit_name);
    }
    if (_cursorIndexOfUnitNumber != -1) {
      final String _tmpUnit_number;
      _tmpUnit_number = cursor.getString(_cursorIndexOfUnitNumber);
      _entity.setUnit_number(_tmpUnit_number);
    }
    if (_cursorIndexOfUnittype != -1) {
      final String _tmpUnittype;
      _tmpUnittype = cursor.getString(_cursorIndexOfUnittype);
      _entity.setUnittype(_tmpUnittype);
    }
    if (_cursorIndexOfValiddate != -1) {
      final String _tmpValiddate;
      _tmpValiddate = cursor.getString(_cursorIndexOfValiddate);
      _entity.setValiddate(_tmpValiddate);
    }
    // The returned entity is new on each call, so changing it does not affect the cursor or any
    // earlier result.
    return _entity;
  }
}

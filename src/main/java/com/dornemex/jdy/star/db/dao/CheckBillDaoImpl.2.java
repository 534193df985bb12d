package com.dornemex.jdy.star.db.dao;

import android.database.Cursor;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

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
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

// Room implementation of CheckBillDao: inserts, updates and queries for check bills and their task rows.
public final class CheckBillDaoImpl implements CheckBillDao {
  /**
   * Every method runs against this database. Write methods open their own transaction on it, and
   * the one read method opens none.
   */
  private final RoomDatabase __db;

  /**
   * Used only by insertCheckBill, which inserts one bill at a time.
   */
  private final EntityInsertionAdapter<CheckBillEntity> __insertionAdapterOfCheckBillEntity;

  private final EntityInsertionAdapter<Checkerid> __insertionAdapterOfCheckerid;

  private final EntityInsertionAdapter<CheckTaskSpid> __insertionAdapterOfCheckTaskSpid;

  private final EntityInsertionAdapter<CheckTaskMaterialCategory> __insertionAdapterOfCheckTaskMaterialCategory;

  private final EntityInsertionAdapter<CheckTaskMaterialBrand> __insertionAdapterOfCheckTaskMaterialBrand;

  private final EntityInsertionAdapter<CheckTaskCheckerid> __insertionAdapterOfCheckTaskCheckerid;

  private final EntityInsertionAdapter<CheckTaskMaterialid> __insertionAdapterOfCheckTaskMaterialid;

  /**
   * Used only by saveCheckBill. It updates by primary key and returns the count of affected rows.
   */
  private final EntityDeletionOrUpdateAdapter<CheckBillEntity> __updateAdapterOfCheckBillEntity;

  /**
   * Used by insertTaskMaterials for the task material rows that queryTaskMaterialsByCheckBill
   * later reads back.
   */
  private final EntityInsertionAdapter<CheckTaskMaterialEntity> __insertionAdapterOfCheckTaskMaterialEntity;

  /**
   * One compiled statement is shared across all clearEntry calls. It is taken with acquire() and
   * must be given back with release() on every path.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearEntry;

  @Override
  public Object insertTaskMaterialCategories(final List<CheckTaskMaterialCategory> categories,
      Continuation<? super Unit> continuation) {
    // true runs the block on Room's transaction dispatcher. The suspended caller resumes with Unit
    // once call() returns, or with the exception it throws.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The whole list is written inside one transaction. If any row fails, the rows already
        // written are rolled back, so the table gets all of the list or none of it. An empty list
        // commits without writing anything.
        __db.beginTransaction();
        try {
          __insertionAdapterOfCheckTaskMaterialCategory.insert(categories);
          // Reached only after every row has been written. If insert throws, this line is skipped,
          // and endTransaction in the finally block then rolls the batch back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // Runs on every path, so an exception never leaves the transaction open on this
          // database.
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertTaskSpids(final List<CheckTaskSpid> spids, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfCheckTaskSpid.insert(spids);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertTaskMaterials(final List<? extends CheckTaskMaterialEntity> materials,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Any subtype of CheckTaskMaterialEntity is accepted, but the adapter is typed to
          // CheckTaskMaterialEntity and can only bind that class's fields. Fields a subclass adds
          // are not stored.
          __insertionAdapterOfCheckTaskMaterialEntity.insert(materials);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertTaskCheckers(final List<CheckTaskCheckerid> checkers,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfCheckTaskCheckerid.insert(checkers);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertCheckers(final List<Checkerid> checkers, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfCheckerid.insert(checkers);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertTaskMaterialBrands(final List<CheckTaskMaterialBrand> brands,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfCheckTaskMaterialBrand.insert(brands);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertTaskMaterialIds(final List<CheckTaskMaterialid> materialIds,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfCheckTaskMaterialid.insert(materialIds);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertCheckBill(final CheckBillEntity checkBill, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Only the bill row is written here. Rows that refer to it through local_check_bill_id
          // are written by the other insert methods, each in its own transaction, so a bill and
          // its task rows are never committed together by this class.
          __insertionAdapterOfCheckBillEntity.insert(checkBill);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Resolves to the number of bill rows updated: 1 when the key exists, 0 otherwise, because a
   * primary key matches at most one row.
   */
  @Override
  public Object saveCheckBill(final CheckBillEntity checkBill, Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          // Starts at 0 so that a call that matches nothing reports 0 rather than failing.
          int total = 0;
          // The update adapter finds the stored row by the entity's primary key. When no row has
          // that key, it changes nothing and returns 0, so a bill that was never inserted is not
          // created here.
          total += __updateAdapterOfCheckBillEntity.handle(checkBill);
          __db.setTransactionSuccessful();
          return total;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object queryTaskMaterialsByCheckBill(final String localCheckBillId,
      Continuation<? super List<CheckTaskMaterialEntity>> continuation) {
    // Only task rows of this bill whose qty is still null come back. Rows that already hold any
    // qty value are excluded, so a caller cannot use this to list every row of a bill.
    final String _sql = " select * from check_task_material_entry_table where local_check_bill_id = ? AND qty is null ";
    // The second argument is the number of placeholders in _sql. If a "?" is added to or removed
    // from the query, this count and the bindings below must change with it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // Argument indexes start at 1, not 0.
    int _argIndex = 1;
    // A null id binds SQL NULL, and "local_check_bill_id = NULL" is never true in SQL, so a null
    // id always returns an empty list. It never matches rows whose bill id column is null.
    if (localCheckBillId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, localCheckBillId);
    }
    // false marks this block as a read, so no transaction is opened. The query is bound outside
    // the callable but released only at the end of call(), so each returned call must run once.
    return CoroutinesRoom.execute(__db, false, new Callable<List<CheckTaskMaterialEntity>>() {
      @Override
      public List<CheckTaskMaterialEntity> call() throws Exception {
        // The cursor returned here is owned by this call. It is closed in the finally block, never
        // handed out.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Every column index is resolved by name once, before the row loop. If any listed column
          // is missing from the result, the query throws before a single row is read. A caller
          // gets either fully mapped entities or an exception, never partial objects.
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
          // Pre-sized from the row count, so the list does not grow while filling. When no row
          // matches, the result is an empty list, not null.
          final List<CheckTaskMaterialEntity> _result = new ArrayList<CheckTaskMaterialEntity>(_cursor.getCount());
          // The cursor starts before the first row, so this loop visits each row exactly once,
          // including the first.
          while(_cursor.moveToNext()) {
            final CheckTaskMaterialEntity _item;
            _item = new CheckTaskMaterialEntity();
            final String _tmpLocal_check_bill_id;
            _tmpLocal_check_bill_id = _cursor.getString(_cursorIndexOfLocalCheckBillId);
            _item.setLocal_check_bill_id(_tmpLocal_check_bill_id);
            final String _tmpLocal_id;
            _tmpLocal_id = _cursor.getString(_cursorIndexOfLocalId);
            _item.setLocal_id(_tmpLocal_id);
            // local_time is the only column read as a primitive long. Every other field is read as
            // a String, so quantities, prices, rates and coefficients arrive as text and must be
            // parsed before any arithmetic.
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
          // The finally block below still closes the cursor and releases the query before this
          // list reaches the caller.
          return _result;
        } finally {
          // Runs even when a column lookup or a setter throws. release() hands the query object
          // back to Room's shared pool, so _statement must not be used after this point.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Runs the shared prepared statement with the given argument and returns the number of affected rows.
  @Override
  public Object clearEntry(final String value, Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // The shared statement is acquired and bound before the transaction begins. Every acquire
        // must be matched by the release in the finally block below, or later calls cannot reuse
        // the compiled statement.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearEntry.acquire();
        // Argument indexes on the statement start at 1.
        int _argIndex = 1;
        if (value == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, value);
        }
        // The update runs in its own transaction. If executeUpdateDelete throws,
        // setTransactionSuccessful is skipped and the change is rolled back.
        __db.beginTransaction();
        try {
          // executeUpdateDelete returns how many rows the statement changed. The value is boxed
          // here because the callable's type is Integer.
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          // Released after endTransaction on both success and failure, so a throwing update still
          // hands the statement back for the next call.
          __preparedStmtOfClearEntry.release(_stmt);
        }
      }
    }, continuation);
  }
}

package com.dornemex.jdy.star.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.e_2;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SimpleSQLiteQuery;

import com.dornemex.jdy.star.db.model.checkbill.CheckBillEntity;
import com.dornemex.jdy.star.db.model.checkbill.CheckTaskSpid;
import com.dornemex.jdy.star.db.model.checkbill.Checkerid;
import com.dornemex.jdy.star.db.model.checkbill.MaterialEntry;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CheckBillDaoImpl implements CheckBillDao {
    // This one database handle both runs the queries and supplies the invalidation tracker.
    // Observers are only told of writes made through this same instance.
    private final RoomDatabase __db;

    private final e_2<CheckBillEntity> __insertionAdapterOfCheckBillEntity;

    private final e_2<Checkerid> __insertionAdapterOfChecker;

    private final e_2<CheckTaskSpid> __insertionAdapterOfCheckTaskSpid;

    // Returns a LiveData that re-runs sqlQuery whenever check_task_material_entry_table is
    // invalidated while the LiveData has active observers. Each run yields a complete new list
    // rather than a change set.
    @Override
    public LiveData<List<MaterialEntry>> observeMaterialEntries(SimpleSQLiteQuery sqlQuery) {
        // Only check_task_material_entry_table is registered for invalidation. If sqlQuery also
        // reads other tables, writes to those tables alone do not refresh the result; it updates
        // on the next change to this table. The false argument means the query is not wrapped in a
        // transaction.
        return __db.getInvalidationTracker().createLiveData(new String[]{"check_task_material_entry_table"}, false, new Callable<List<MaterialEntry>>() {
            @Override
            public List<MaterialEntry> call() throws Exception {
                // No cancellation signal is passed, so a running query cannot be stopped from
                // here. A slow query holds back the next emission until it finishes.
                final Cursor _cursor = DBUtil.query(__db, sqlQuery, false, null);
                try {
                    // A raw query may return only some columns; missing ones have index -1 and are skipped.
                    final int _cursorIndexOfLocalCheckBillId = CursorUtil.getColumnIndex(_cursor, "local_check_bill_id");
                    // Column indexes are looked up once per run, before the loop, so each row only
                    // pays for the reads. Matching uses the string literal, never the variable
                    // name.
                    final int _cursorIndexOfLocalId = CursorUtil.getColumnIndex(_cursor, "local_id");
                    final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndex(_cursor, "local_time");
                    final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
                    final int _cursorIndexOfAuxDiffqty = CursorUtil.getColumnIndex(_cursor, "aux_diffqty");
                    final int _cursorIndexOfAuxInvqty = CursorUtil.getColumnIndex(_cursor, "aux_invqty");
                    final int _cursorIndexOfAuxcoefficient = CursorUtil.getColumnIndex(_cursor, "auxcoefficient");
                    final int _cursorIndexOfAuxid1Id = CursorUtil.getColumnIndex(_cursor, "auxid1_id");
                    final int _cursorIndexOfAuxid1Name = CursorUtil.getColumnIndex(_cursor, "auxid1_name");
                    final int _cursorIndexOfAuxid1Number = CursorUtil.getColumnIndex(_cursor, "auxid1_number");
                    final int _cursorIndexOfAuxid2Id = CursorUtil.getColumnIndex(_cursor, "auxid2_id");
                    final int _cursorIndexOfAuxid2Name = CursorUtil.getColumnIndex(_cursor, "auxid2_name");
                    final int _cursorIndexOfAuxid2Number = CursorUtil.getColumnIndex(_cursor, "auxid2_number");
                    final int _cursorIndexOfAuxid3Id = CursorUtil.getColumnIndex(_cursor, "auxid3_id");
                    final int _cursorIndexOfAuxid3Name = CursorUtil.getColumnIndex(_cursor, "auxid3_name");
                    final int _cursorIndexOfAuxid3Number = CursorUtil.getColumnIndex(_cursor, "auxid3_number");
                    final int _cursorIndexOfAuxid4Id = CursorUtil.getColumnIndex(_cursor, "auxid4_id");
                    final int _cursorIndexOfAuxid4Name = CursorUtil.getColumnIndex(_cursor, "auxid4_name");
                    final int _cursorIndexOfAuxid4Number = CursorUtil.getColumnIndex(_cursor, "auxid4_number");
                    final int _cursorIndexOfAuxid5Id = CursorUtil.getColumnIndex(_cursor, "auxid5_id");
                    final int _cursorIndexOfAuxid5Name = CursorUtil.getColumnIndex(_cursor, "auxid5_name");
                    final int _cursorIndexOfAuxid5Number = CursorUtil.getColumnIndex(_cursor, "auxid5_number");
                    final int _cursorIndexOfAuxpropidId = CursorUtil.getColumnIndex(_cursor, "auxpropid_id");
                    final int _cursorIndexOfAuxpropidName = CursorUtil.getColumnIndex(_cursor, "auxpropid_name");
                    final int _cursorIndexOfAuxpropidNumber = CursorUtil.getColumnIndex(_cursor, "auxpropid_number");
                    final int _cursorIndexOfAuxprop = CursorUtil.getColumnIndex(_cursor, "auxpropname");
                    final int _cursorIndexOfAuxqty = CursorUtil.getColumnIndex(_cursor, "auxqty");
                    final int _cursorIndexOfAuxunitidId = CursorUtil.getColumnIndex(_cursor, "auxunitid_id");
                    final int _cursorIndexOfAuxunitidName = CursorUtil.getColumnIndex(_cursor, "auxunitid_name");
                    final int _cursorIndexOfAuxunitidNumber = CursorUtil.getColumnIndex(_cursor, "auxunitid_number");
                    final int _cursorIndexOfAuxunittype = CursorUtil.getColumnIndex(_cursor, "auxunittype");
                    final int _cursorIndexOfBarcode = CursorUtil.getColumnIndex(_cursor, "barcode");
                    final int _cursorIndexOfBaseqty = CursorUtil.getColumnIndex(_cursor, "baseqty");
                    final int _cursorIndexOfBaseunitId = CursorUtil.getColumnIndex(_cursor, "baseunit_id");
                    final int _cursorIndexOfBaseunitName = CursorUtil.getColumnIndex(_cursor, "baseunit_name");
                    final int _cursorIndexOfBaseunitNumber = CursorUtil.getColumnIndex(_cursor, "baseunit_number");
                    final int _cursorIndexOfBatchno = CursorUtil.getColumnIndex(_cursor, "batchno");
                    final int _cursorIndexOfCaculatecoefficient = CursorUtil.getColumnIndex(_cursor, "caculatecoefficient");
                    final int _cursorIndexOfCoefficient = CursorUtil.getColumnIndex(_cursor, "coefficient");
                    final int _cursorIndexOfComment = CursorUtil.getColumnIndex(_cursor, "comment");
                    final int _cursorIndexOfConversionrate = CursorUtil.getColumnIndex(_cursor, "conversionrate");
                    final int _cursorIndexOfDeffloatqty = CursorUtil.getColumnIndex(_cursor, "deffloatqty");
                    final int _cursorIndexOfDiffPackage = CursorUtil.getColumnIndex(_cursor, "diff_package");
                    final int _cursorIndexOfDiffamount = CursorUtil.getColumnIndex(_cursor, "diffamount");
                    final int _cursorIndexOfDiffqty = CursorUtil.getColumnIndex(_cursor, "diffqty");
                    final int _cursorIndexOfDiffrate = CursorUtil.getColumnIndex(_cursor, "diffrate");
                    final int _cursorIndexOfEntrystatus = CursorUtil.getColumnIndex(_cursor, "entrystatus");
                    final int _cursorIndexOfInputcoefficient = CursorUtil.getColumnIndex(_cursor, "inputcoefficient");
                    final int _cursorIndexOfInvBaseqty = CursorUtil.getColumnIndex(_cursor, "inv_baseqty");
                    final int _cursorIndexOfInvPackage = CursorUtil.getColumnIndex(_cursor, "inv_package");
                    final int _cursorIndexOfInvQty = CursorUtil.getColumnIndex(_cursor, "inv_qty");
                    final int _cursorIndexOfInvSnList = CursorUtil.getColumnIndex(_cursor, "inv_sn_list");
                    final int _cursorIndexOfKfdate = CursorUtil.getColumnIndex(_cursor, "kfdate");
                    final int _cursorIndexOfKfperiod = CursorUtil.getColumnIndex(_cursor, "kfperiod");
                    final int _cursorIndexOfKftype = CursorUtil.getColumnIndex(_cursor, "kftype");
                    final int _cursorIndexOfMaterialModelExport = CursorUtil.getColumnIndex(_cursor, "material_model_export");
                    final int _cursorIndexOfMaterialid1Id = CursorUtil.getColumnIndex(_cursor, "materialid_id");
                    final int _cursorIndexOfMaterialid1Name = CursorUtil.getColumnIndex(_cursor, "materialid_name");
                    final int _cursorIndexOfMaterialid1Number = CursorUtil.getColumnIndex(_cursor, "materialid_number");
                    final int _cursorIndexOfPicture = CursorUtil.getColumnIndex(_cursor, "picture");
                    final int _cursorIndexOfPrice = CursorUtil.getColumnIndex(_cursor, "price");
                    final int _cursorIndexOfProlicense = CursorUtil.getColumnIndex(_cursor, "prolicense");
                    final int _cursorIndexOfProplace = CursorUtil.getColumnIndex(_cursor, "proplace");
                    final int _cursorIndexOfProregno = CursorUtil.getColumnIndex(_cursor, "proregno");
                    final int _cursorIndexOfQty = CursorUtil.getColumnIndex(_cursor, "qty");
                    final int _cursorIndexOfRetaildiffamount = CursorUtil.getColumnIndex(_cursor, "retaildiffamount");
                    final int _cursorIndexOfSeq = CursorUtil.getColumnIndex(_cursor, "seq");
                    final int _cursorIndexOfSeriallistid = CursorUtil.getColumnIndex(_cursor, "seriallistid");
                    final int _cursorIndexOfSerialqty = CursorUtil.getColumnIndex(_cursor, "serialqty");
                    final int _cursorIndexOfSnDiff = CursorUtil.getColumnIndex(_cursor, "sn_diff");
                    final int _cursorIndexOfSnList = CursorUtil.getColumnIndex(_cursor, "sn_list");
                    final int _cursorIndexOfSpidId = CursorUtil.getColumnIndex(_cursor, "spid_id");
                    final int _cursorIndexOfSpidName = CursorUtil.getColumnIndex(_cursor, "spid_name");
                    final int _cursorIndexOfSpidNumber = CursorUtil.getColumnIndex(_cursor, "spid_number");
                    final int _cursorIndexOfSrcBilldate = CursorUtil.getColumnIndex(_cursor, "src_billdate");
                    final int _cursorIndexOfSrcbillno = CursorUtil.getColumnIndex(_cursor, "srcbillno");
                    final int _cursorIndexOfSrcbillnoHyperlink = CursorUtil.getColumnIndex(_cursor, "srcbillno_hyperlink");
                    final int _cursorIndexOfSrcentryid = CursorUtil.getColumnIndex(_cursor, "srcentryid");
                    final int _cursorIndexOfSrcinterid = CursorUtil.getColumnIndex(_cursor, "srcinterid");
                    final int _cursorIndexOfSrcseq = CursorUtil.getColumnIndex(_cursor, "srcseq");
                    final int _cursorIndexOfSrcbilltypeidId = CursorUtil.getColumnIndex(_cursor, "srcbilltypeid_id");
                    final int _cursorIndexOfUnitId = CursorUtil.getColumnIndex(_cursor, "unit_id");
                    final int _cursorIndexOfUnitName = CursorUtil.getColumnIndex(_cursor, "unit_name");
                    final int _cursorIndexOfUnitNumber = CursorUtil.getColumnIndex(_cursor, "unit_number");
                    final int _cursorIndexOfUnittype = CursorUtil.getColumnIndex(_cursor, "unittype");
                    final int _cursorIndexOfValiddate = CursorUtil.getColumnIndex(_cursor, "validdate");
                    // The capacity comes from the row count. An empty result gives an empty list,
                    // never null, so observers can test isEmpty() without a null check.
                    final List<MaterialEntry> _result = new ArrayList<MaterialEntry>(_cursor.getCount());
                    // The cursor starts before the first row, so moveToNext both advances and
                    // tests for another row. Entries are added in cursor order. Nothing here
                    // re-sorts them, so any ordering must come from an ORDER BY in sqlQuery.
                    while (_cursor.moveToNext()) {
                        final MaterialEntry _item;
                        // A new MaterialEntry is created for every row. A field whose column is
                        // absent keeps whatever value the no-argument constructor gave it.
                        _item = new MaterialEntry();
                        if (_cursorIndexOfLocalCheckBillId != -1) {
                            // getString returns null for a SQL NULL. Every String setter in this
                            // loop can therefore receive null even when its column is present.
                            final String _tmp;
                            _tmp = _cursor.getString(_cursorIndexOfLocalCheckBillId);
                            _item.setLocal_check_bill_id(_tmp);
                        }
                        if (_cursorIndexOfLocalId != -1) {
                            final String _tmp_1;
                            _tmp_1 = _cursor.getString(_cursorIndexOfLocalId);
                            _item.setLocal_id(_tmp_1);
                        }
                        // local_time is the only column read as a long. getLong on a SQL NULL
                        // gives 0, so a missing time and a stored time of 0 look the same to
                        // callers.
                        if (_cursorIndexOfLocalTime != -1) {
                            final long _tmp_2;
                            _tmp_2 = _cursor.getLong(_cursorIndexOfLocalTime);
                            _item.setLocal_time(_tmp_2);
                        }
                        // id and local_id are separate columns and are copied independently.
                        // Selecting one does not fill the other.
                        if (_cursorIndexOfId != -1) {
                            final String _tmp_3;
                            _tmp_3 = _cursor.getString(_cursorIndexOfId);
                            _item.setId(_tmp_3);
                        }
                        // Quantities, coefficients and amounts from here on are read as text.
                        // getString converts numeric SQLite values, so an INTEGER 3 arrives as "3"
                        // and a REAL 2.5 as "2.5". Any arithmetic must parse them first.
                        if (_cursorIndexOfAuxDiffqty != -1) {
                            final String _tmp_4;
                            _tmp_4 = _cursor.getString(_cursorIndexOfAuxDiffqty);
                            _item.setAux_diffqty(_tmp_4);
                        }
                        if (_cursorIndexOfAuxInvqty != -1) {
                            final String _tmp_5;
                            _tmp_5 = _cursor.getString(_cursorIndexOfAuxInvqty);
                            _item.setAux_invqty(_tmp_5);
                        }
                        if (_cursorIndexOfAuxcoefficient != -1) {
                            final String _tmp_6;
                            _tmp_6 = _cursor.getString(_cursorIndexOfAuxcoefficient);
                            _item.setAuxcoefficient(_tmp_6);
                        }
                        // References are stored as id/name/number column triples, and each of the
                        // three is read on its own. A query that selects only auxid1_id leaves the
                        // name and number unset, so callers must not assume a triple is filled
                        // together.
                        if (_cursorIndexOfAuxid1Id != -1) {
                            final String _tmp_7;
                            _tmp_7 = _cursor.getString(_cursorIndexOfAuxid1Id);
                            _item.setAuxid1_id(_tmp_7);
                        }
                        if (_cursorIndexOfAuxid1Name != -1) {
                            final String _tmp_8;
                            _tmp_8 = _cursor.getString(_cursorIndexOfAuxid1Name);
                            _item.setAuxid1_name(_tmp_8);
                        }
                        if (_cursorIndexOfAuxid1Number != -1) {
                            final String _tmp_9;
                            _tmp_9 = _cursor.getString(_cursorIndexOfAuxid1Number);
                            _item.setAuxid1_number(_tmp_9);
                        }
                        if (_cursorIndexOfAuxid2Id != -1) {
                            final String _tmp_10;
                            _tmp_10 = _cursor.getString(_cursorIndexOfAuxid2Id);
                            _item.setAuxid2_id(_tmp_10);
                        }
                        if (_cursorIndexOfAuxid2Name != -1) {
                            final String _tmp_11;
                            _tmp_11 = _cursor.getString(_cursorIndexOfAuxid2Name);
                            _item.setAuxid2_name(_tmp_11);
                        }
                        if (_cursorIndexOfAuxid2Number != -1) {
                            final String _tmp_12;
                            _tmp_12 = _cursor.getString(_cursorIndexOfAuxid2Number);
                            _item.setAuxid2_number(_tmp_12);
                        }
                        if (_cursorIndexOfAuxid3Id != -1) {
                            final String _tmp_13;
                            _tmp_13 = _cursor.getString(_cursorIndexOfAuxid3Id);
                            _item.setAuxid3_id(_tmp_13);
                        }
                        if (_cursorIndexOfAuxid3Name != -1) {
                            final String _tmp_14;
                            _tmp_14 = _cursor.getString(_cursorIndexOfAuxid3Name);
                            _item.setAuxid3_name(_tmp_14);
                        }
                        if (_cursorIndexOfAuxid3Number != -1) {
                            final String _tmp_15;
                            _tmp_15 = _cursor.getString(_cursorIndexOfAuxid3Number);
                            _item.setAuxid3_number(_tmp_15);
                        }
                        if (_cursorIndexOfAuxid4Id != -1) {
                            final String _tmp_16;
                            _tmp_16 = _cursor.getString(_cursorIndexOfAuxid4Id);
                            _item.setAuxid4_id(_tmp_16);
                        }
                        if (_cursorIndexOfAuxid4Name != -1) {
                            final String _tmp_17;
                            _tmp_17 = _cursor.getString(_cursorIndexOfAuxid4Name);
                            _item.setAuxid4_name(_tmp_17);
                        }
                        if (_cursorIndexOfAuxid4Number != -1) {
                            final String _tmp_18;
                            _tmp_18 = _cursor.getString(_cursorIndexOfAuxid4Number);
                            _item.setAuxid4_number(_tmp_18);
                        }
                        if (_cursorIndexOfAuxid5Id != -1) {
                            final String _tmp_19;
                            _tmp_19 = _cursor.getString(_cursorIndexOfAuxid5Id);
                            _item.setAuxid5_id(_tmp_19);
                        }
                        if (_cursorIndexOfAuxid5Name != -1) {
                            final String _tmp_20;
                            _tmp_20 = _cursor.getString(_cursorIndexOfAuxid5Name);
                            _item.setAuxid5_name(_tmp_20);
                        }
                        if (_cursorIndexOfAuxid5Number != -1) {
                            final String _tmp_21;
                            _tmp_21 = _cursor.getString(_cursorIndexOfAuxid5Number);
                            _item.setAuxid5_number(_tmp_21);
                        }
                        if (_cursorIndexOfAuxpropidId != -1) {
                            final String _tmp_22;
                            _tmp_22 = _cursor.getString(_cursorIndexOfAuxpropidId);
                            _item.setAuxpropid_id(_tmp_22);
                        }
                        if (_cursorIndexOfAuxpropidName != -1) {
                            final String _tmp_23;
                            _tmp_23 = _cursor.getString(_cursorIndexOfAuxpropidName);
                            _item.setAuxpropid_name(_tmp_23);
                        }
                        if (_cursorIndexOfAuxpropidNumber != -1) {
                            final String _tmp_24;
                            _tmp_24 = _cursor.getString(_cursorIndexOfAuxpropidNumber);
                            _item.setAuxpropid_number(_tmp_24);
                        }
                        // The field is matched by the column name auxpropname. A query that
                        // aliases this column under any other name leaves the field unset, and no
                        // error is raised.
                        if (_cursorIndexOfAuxprop != -1) {
                            final String _tmp_25;
                            _tmp_25 = _cursor.getString(_cursorIndexOfAuxprop);
                            _item.setAuxpropname(_tmp_25);
                        }
                        if (_cursorIndexOfAuxqty != -1) {
                            final String _tmp_26;
                            _tmp_26 = _cursor.getString(_cursorIndexOfAuxqty);
                            _item.setAuxqty(_tmp_26);
                        }
                        if (_cursorIndexOfAuxunitidId != -1) {
                            final String _tmp_27;
                            _tmp_27 = _cursor.getString(_cursorIndexOfAuxunitidId);
                            _item.setAuxunitid_id(_tmp_27);
                        }
                        if (_cursorIndexOfAuxunitidName != -1) {
                            final String _tmp_28;
                            _tmp_28 = _cursor.getString(_cursorIndexOfAuxunitidName);
                            _item.setAuxunitid_name(_tmp_28);
                        }
                        if (_cursorIndexOfAuxunitidNumber != -1) {
                            final String _tmp_29;
                            _tmp_29 = _cursor.getString(_cursorIndexOfAuxunitidNumber);
                            _item.setAuxunitid_number(_tmp_29);
                        }
                        if (_cursorIndexOfAuxunittype != -1) {
                            final String _tmp_30;
                            _tmp_30 = _cursor.getString(_cursorIndexOfAuxunittype);
                            _item.setAuxunittype(_tmp_30);
                        }
                        if (_cursorIndexOfBarcode != -1) {
                            final String _tmp_31;
                            _tmp_31 = _cursor.getString(_cursorIndexOfBarcode);
                            _item.setBarcode(_tmp_31);
                        }
                        // baseqty and the other quantity columns are copied as-is. No unit
                        // conversion using coefficient or conversionrate happens here, so callers
                        // receive the raw stored values.
                        if (_cursorIndexOfBaseqty != -1) {
                            final String _tmp_32;
                            _tmp_32 = _cursor.getString(_cursorIndexOfBaseqty);
                            _item.setBaseqty(_tmp_32);
                        }
                        if (_cursorIndexOfBaseunitId != -1) {
                            final String _tmp_33;
                            _tmp_33 = _cursor.getString(_cursorIndexOfBaseunitId);
                            _item.setBaseunit_id(_tmp_33);
                        }
                        if (_cursorIndexOfBaseunitName != -1) {
                            final String _tmp_34;
                            _tmp_34 = _cursor.getString(_cursorIndexOfBaseunitName);
                            _item.setBaseunit_name(_tmp_34);
                        }
                        if (_cursorIndexOfBaseunitNumber != -1) {
                            final String _tmp_35;
                            _tmp_35 = _cursor.getString(_cursorIndexOfBaseunitNumber);
                            _item.setBaseunit_number(_tmp_35);
                        }
                        if (_cursorIndexOfBatchno != -1) {
                            final String _tmp_36;
                            _tmp_36 = _cursor.getString(_cursorIndexOfBatchno);
                            _item.setBatchno(_tmp_36);
                        }
                        if (_cursorIndexOfCaculatecoefficient != -1) {
                            final String _tmp_37;
                            _tmp_37 = _cursor.getString(_cursorIndexOfCaculatecoefficient);
                            _item.setCaculatecoefficient(_tmp_37);
                        }
                        if (_cursorIndexOfCoefficient != -1) {
                            final String _tmp_38;
                            _tmp_38 = _cursor.getString(_cursorIndexOfCoefficient);
                            _item.setCoefficient(_tmp_38);
                        }
                        if (_cursorIndexOfComment != -1) {
                            final String _tmp_39;
                            _tmp_39 = _cursor.getString(_cursorIndexOfComment);
                            _item.setComment(_tmp_39);
                        }
                        if (_cursorIndexOfConversionrate != -1) {
                            final String _tmp_40;
                            _tmp_40 = _cursor.getString(_cursorIndexOfConversionrate);
                            _item.setConversionrate(_tmp_40);
                        }
                        if (_cursorIndexOfDeffloatqty != -1) {
                            final String _tmp_41;
                            _tmp_41 = _cursor.getString(_cursorIndexOfDeffloatqty);
                            _item.setDeffloatqty(_tmp_41);
                        }
                        if (_cursorIndexOfDiffPackage != -1) {
                            final String _tmp_42;
                            _tmp_42 = _cursor.getString(_cursorIndexOfDiffPackage);
                            _item.setDiff_package(_tmp_42);
                        }
                        if (_cursorIndexOfDiffamount != -1) {
                            final String _tmp_43;
                            _tmp_43 = _cursor.getString(_cursorIndexOfDiffamount);
                            _item.setDiffamount(_tmp_43);
                        }
                        if (_cursorIndexOfDiffqty != -1) {
                            final String _tmp_44;
                            _tmp_44 = _cursor.getString(_cursorIndexOfDiffqty);
                            _item.setDiffqty(_tmp_44);
                        }
                        if (_cursorIndexOfDiffrate != -1) {
                            final String _tmp_45;
                            _tmp_45 = _cursor.getString(_cursorIndexOfDiffrate);
                            _item.setDiffrate(_tmp_45);
                        }
                        if (_cursorIndexOfEntrystatus != -1) {
                            final String _tmp_46;
                            _tmp_46 = _cursor.getString(_cursorIndexOfEntrystatus);
                            _item.setEntrystatus(_tmp_46);
                        }
                        if (_cursorIndexOfInputcoefficient != -1) {
                            final String _tmp_47;
                            _tmp_47 = _cursor.getString(_cursorIndexOfInputcoefficient);
                            _item.setInputcoefficient(_tmp_47);
                        }
                        if (_cursorIndexOfInvBaseqty != -1) {
                            final String _tmp_48;
                            _tmp_48 = _cursor.getString(_cursorIndexOfInvBaseqty);
                            _item.setInv_baseqty(_tmp_48);
                        }
                        if (_cursorIndexOfInvPackage != -1) {
                            final String _tmp_49;
                            _tmp_49 = _cursor.getString(_cursorIndexOfInvPackage);
                            _item.setInv_package(_tmp_49);
                        }
                        if (_cursorIndexOfInvQty != -1) {
                            final String _tmp_50;
                            _tmp_50 = _cursor.getString(_cursorIndexOfInvQty);
                            _item.setInv_qty(_tmp_50);
                        }
                        // inv_sn_list and sn_list are each a single text column. Any list
                        // structure inside them is not parsed here; the raw text is passed
                        // through.
                        if (_cursorIndexOfInvSnList != -1) {
                            final String _tmp_51;
                            _tmp_51 = _cursor.getString(_cursorIndexOfInvSnList);
                            _item.setInv_sn_list(_tmp_51);
                        }
                        // kfdate and validdate are read as plain text, with no date parsing. Their
                        // format is whatever was stored.
                        if (_cursorIndexOfKfdate != -1) {
                            final String _tmp_52;
                            _tmp_52 = _cursor.getString(_cursorIndexOfKfdate);
                            _item.setKfdate(_tmp_52);
                        }
                        if (_cursorIndexOfKfperiod != -1) {
                            final String _tmp_53;
                            _tmp_53 = _cursor.getString(_cursorIndexOfKfperiod);
                            _item.setKfperiod(_tmp_53);
                        }
                        if (_cursorIndexOfKftype != -1) {
                            final String _tmp_54;
                            _tmp_54 = _cursor.getString(_cursorIndexOfKftype);
                            _item.setKftype(_tmp_54);
                        }
                        if (_cursorIndexOfMaterialModelExport != -1) {
                            final String _tmp_55;
                            _tmp_55 = _cursor.getString(_cursorIndexOfMaterialModelExport);
                            _item.setMaterial_model_export(_tmp_55);
                        }
                        // The index variables here carry a 1 in their names, but the columns
                        // matched are materialid_id, materialid_name and materialid_number.
                        if (_cursorIndexOfMaterialid1Id != -1) {
                            final String _tmp_56;
                            _tmp_56 = _cursor.getString(_cursorIndexOfMaterialid1Id);
                            _item.setMaterialid_id(_tmp_56);
                        }
                        if (_cursorIndexOfMaterialid1Name != -1) {
                            final String _tmp_57;
                            _tmp_57 = _cursor.getString(_cursorIndexOfMaterialid1Name);
                            _item.setMaterialid_name(_tmp_57);
                        }
                        if (_cursorIndexOfMaterialid1Number != -1) {
                            final String _tmp_58;
                            _tmp_58 = _cursor.getString(_cursorIndexOfMaterialid1Number);
                            _item.setMaterialid_number(_tmp_58);
                        }
                        if (_cursorIndexOfPicture != -1) {
                            final String _tmp_59;
                            _tmp_59 = _cursor.getString(_cursorIndexOfPicture);
                            _item.setPicture(_tmp_59);
                        }
                        if (_cursorIndexOfPrice != -1) {
                            final String _tmp_60;
                            _tmp_60 = _cursor.getString(_cursorIndexOfPrice);
                            _item.setPrice(_tmp_60);
                        }
                        if (_cursorIndexOfProlicense != -1) {
                            final String _tmp_61;
                            _tmp_61 = _cursor.getString(_cursorIndexOfProlicense);
                            _item.setProlicense(_tmp_61);
                        }
                        if (_cursorIndexOfProplace != -1) {
                            final String _tmp_62;
                            _tmp_62 = _cursor.getString(_cursorIndexOfProplace);
                            _item.setProplace(_tmp_62);
                        }
                        if (_cursorIndexOfProregno != -1) {
                            final String _tmp_63;
                            _tmp_63 = _cursor.getString(_cursorIndexOfProregno);
                            _item.setProregno(_tmp_63);
                        }
                        if (_cursorIndexOfQty != -1) {
                            final String _tmp_64;
                            _tmp_64 = _cursor.getString(_cursorIndexOfQty);
                            _item.setQty(_tmp_64);
                        }
                        if (_cursorIndexOfRetaildiffamount != -1) {
                            final String _tmp_65;
                            _tmp_65 = _cursor.getString(_cursorIndexOfRetaildiffamount);
                            _item.setRetaildiffamount(_tmp_65);
                        }
                        // seq is read as a String, so comparing two values in Java puts "10"
                        // before "9". Numeric ordering has to come from the query or from parsing
                        // the values.
                        if (_cursorIndexOfSeq != -1) {
                            final String _tmp_66;
                            _tmp_66 = _cursor.getString(_cursorIndexOfSeq);
                            _item.setSeq(_tmp_66);
                        }
                        if (_cursorIndexOfSeriallistid != -1) {
                            final String _tmp_67;
                            _tmp_67 = _cursor.getString(_cursorIndexOfSeriallistid);
                            _item.setSeriallistid(_tmp_67);
                        }
                        if (_cursorIndexOfSerialqty != -1) {
                            final String _tmp_68;
                            _tmp_68 = _cursor.getString(_cursorIndexOfSerialqty);
                            _item.setSerialqty(_tmp_68);
                        }
                        if (_cursorIndexOfSnDiff != -1) {
                            final String _tmp_69;
                            _tmp_69 = _cursor.getString(_cursorIndexOfSnDiff);
                            _item.setSn_diff(_tmp_69);
                        }
                        if (_cursorIndexOfSnList != -1) {
                            final String _tmp_70;
                            _tmp_70 = _cursor.getString(_cursorIndexOfSnList);
                            _item.setSn_list(_tmp_70);
                        }
                        if (_cursorIndexOfSpidId != -1) {
                            final String _tmp_71;
                            _tmp_71 = _cursor.getString(_cursorIndexOfSpidId);
                            _item.setSpid_id(_tmp_71);
                        }
                        if (_cursorIndexOfSpidName != -1) {
                            final String _tmp_72;
                            _tmp_72 = _cursor.getString(_cursorIndexOfSpidName);
                            _item.setSpid_name(_tmp_72);
                        }
                        if (_cursorIndexOfSpidNumber != -1) {
                            final String _tmp_73;
                            _tmp_73 = _cursor.getString(_cursorIndexOfSpidNumber);
                            _item.setSpid_number(_tmp_73);
                        }
                        if (_cursorIndexOfSrcBilldate != -1) {
                            final String _tmp_74;
                            _tmp_74 = _cursor.getString(_cursorIndexOfSrcBilldate);
                            _item.setSrc_billdate(_tmp_74);
                        }
                        if (_cursorIndexOfSrcbillno != -1) {
                            final String _tmp_75;
                            _tmp_75 = _cursor.getString(_cursorIndexOfSrcbillno);
                            _item.setSrcbillno(_tmp_75);
                        }
                        if (_cursorIndexOfSrcbillnoHyperlink != -1) {
                            final String _tmp_76;
                            _tmp_76 = _cursor.getString(_cursorIndexOfSrcbillnoHyperlink);
                            _item.setSrcbillno_hyperlink(_tmp_76);
                        }
                        if (_cursorIndexOfSrcentryid != -1) {
                            final String _tmp_77;
                            _tmp_77 = _cursor.getString(_cursorIndexOfSrcentryid);
                            _item.setSrcentryid(_tmp_77);
                        }
                        if (_cursorIndexOfSrcinterid != -1) {
                            final String _tmp_78;
                            _tmp_78 = _cursor.getString(_cursorIndexOfSrcinterid);
                            _item.setSrcinterid(_tmp_78);
                        }
                        // srcseq is also text, so the same lexicographic ordering applies: "10"
                        // sorts before "9".
                        if (_cursorIndexOfSrcseq != -1) {
                            final String _tmp_79;
                            _tmp_79 = _cursor.getString(_cursorIndexOfSrcseq);
                            _item.setSrcseq(_tmp_79);
                        }
                        if (_cursorIndexOfSrcbilltypeidId != -1) {
                            final String _tmp_80;
                            _tmp_80 = _cursor.getString(_cursorIndexOfSrcbilltypeidId);
                            _item.setSrcbilltypeid_id(_tmp_80);
                        }
                        if (_cursorIndexOfUnitId != -1) {
                            final String _tmp_81;
                            _tmp_81 = _cursor.getString(_cursorIndexOfUnitId);
                            _item.setUnit_id(_tmp_81);
                        }
                        if (_cursorIndexOfUnitName != -1) {
                            final String _tmp_82;
                            _tmp_82 = _cursor.getString(_cursorIndexOfUnitName);
                            _item.setUnit_name(_tmp_82);
                        }
                        if (_cursorIndexOfUnitNumber != -1) {
                            final String _tmp_83;
                            _tmp_83 = _cursor.getString(_cursorIndexOfUnitNumber);
                            _item.setUnit_number(_tmp_83);
                        }
                        if (_cursorIndexOfUnittype != -1) {
                            final String _tmp_84;
                            _tmp_84 = _cursor.getString(_cursorIndexOfUnittype);
                            _item.setUnittype(_tmp_84);
                        }
                        if (_cursorIndexOfValiddate != -1) {
                            final String _tmp_85;
                            _tmp_85 = _cursor.getString(_cursorIndexOfValiddate);
                            _item.setValiddate(_tmp_85);
                        }
                        // Every row yields an entry even when none of the known columns matched. A
                        // query returning 5 rows of unrelated columns gives 5 entries with every
                        // field left at its default.
                        _result.add(_item);
                    }
                    // Room posts this list to the LiveData. Observers receive the same instance,
                    // so each run must build a new list rather than reuse an earlier one.
                    return _result;
                } finally {
                    // Closing in finally releases the cursor even when a getter throws partway
                    // through a row. The exception still leaves call(), and no partial list is
                    // returned.
                    _cursor.close();
                }
            }
        });
    }

}

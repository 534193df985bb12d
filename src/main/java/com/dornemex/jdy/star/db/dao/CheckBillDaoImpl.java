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
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dornemex.jdy.star.db.model.checkbill.CheckBill;
import com.dornemex.jdy.star.db.model.checkbill.CheckBillEntity;
import com.dornemex.jdy.star.db.model.checkbill.CheckBillEntryCount;
import com.dornemex.jdy.star.db.model.checkbill.CheckTaskCheckerid;
import com.dornemex.jdy.star.db.model.checkbill.CheckTaskMaterialBrand;
import com.dornemex.jdy.star.db.model.checkbill.CheckTaskMaterialCategory;
import com.dornemex.jdy.star.db.model.checkbill.CheckTaskMaterialEntity;
import com.dornemex.jdy.star.db.model.checkbill.CheckTaskMaterialid;
import com.dornemex.jdy.star.db.model.checkbill.CheckTaskSpid;
import com.dornemex.jdy.star.db.model.checkbill.Checkerid;
import com.dornemex.jdy.star.db.model.checkbill.MaterialEntry;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room implementation of CheckBillDao: inserts, updates and queries for check bills and their task
 * rows. Each suspending method hands its database work to CoroutinesRoom.execute and delivers the
 * result through the Kotlin Continuation it is given. Multi-table reads are assembled from separate
 * per-relation queries.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CheckBillDaoImpl implements CheckBillDao {
  /**
   * Every method runs against this database. Write methods open their own transaction on it, and
   * read methods open none.
   */
  private final RoomDatabase database;

  private final EntityInsertionAdapter<CheckBillEntity> checkBillInsertionAdapter;

  private final EntityInsertionAdapter<Checkerid> checkerInsertionAdapter;

  private final EntityInsertionAdapter<CheckTaskCheckerid> checkTaskCheckerIdInsertionAdapter;

  private final EntityInsertionAdapter<CheckTaskMaterialBrand> brandInsertionAdapter;

  private final EntityInsertionAdapter<CheckTaskMaterialCategory> categoryInsertionAdapter;

  private final EntityInsertionAdapter<CheckTaskMaterialid> checkTaskMaterialIdInsertAdapter;

  private final EntityInsertionAdapter<CheckTaskSpid> checkTaskSpidInsertionAdapter;

  private final EntityInsertionAdapter<CheckTaskMaterialEntity> checkTaskEntityInsertAdapter;

  /**
   * Used only by updateCheckBill. It updates by primary key and returns the count of affected rows.
   */
  private final EntityDeletionOrUpdateAdapter<CheckBillEntity> checkBillEntityUpdateAdapter;

  private final EntityDeletionOrUpdateAdapter<CheckTaskMaterialEntity> checkTaskMaterialEntityUpdateAdapter;

  /**
   * One compiled statement is shared across all deleteUncountedEntries calls. It is taken with
   * acquire() and must be given back with release() on every path.
   */
  private final SharedSQLiteStatement clearEntryStatement;

  /**
   * One compiled statement is reused for every deleteEntriesOfBill call. Every acquire() must be
   * matched by exactly one release(), or later calls cannot reuse the statement.
   */
  private final SharedSQLiteStatement deleteEntriesStatement;

  public CheckBillDaoImpl(RoomDatabase database) {
    this.database = database;
    this.checkBillInsertionAdapter = new EntityInsertionAdapter<CheckBillEntity>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `check_bill_table` (`id`,`local_state`,`audittime`,`billdate`,`billno`,`billsource`,`billstatus`,`billtypeid_id`,`billtypeid_name`,`billtypeid_number`,`check_task_check_batch_kfperiod`,`check_task_check_serial`,`check_task_checkdate`,`check_task_checkmodel`,`check_task_checkscope`,`check_task_checkstatus`,`check_task_checktype`,`check_task_create_type`,`check_task_id`,`check_task_include_forbidden`,`check_task_include_zero`,`check_task_lockstatus`,`check_task_material_source`,`check_task_name`,`check_task_number`,`check_task_omit_rule`,`check_task_remark`,`check_task_stockid_id`,`check_task_stockid_name`,`check_task_stockid_number`,`checkstatus`,`checktime`,`createtime`,`creatorid_id`,`creatorid_name`,`creatorid_number`,`currencyid_id`,`currencyid_name`,`currencyid_number`,`divcheckbillnos`,`empid_id`,`empid_name`,`empid_number`,`gainbillno`,`gainid`,`gainloss_type`,`lossbillno`,`lossid`,`modifierid_id`,`modifierid_name`,`modifierid_number`,`modifytime`,`printtimes`,`remark`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CheckBillEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getLocal_state() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLocal_state());
        }
        if (value.getAudittime() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAudittime());
        }
        if (value.getBilldate() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getBilldate());
        }
        if (value.getBillno() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getBillno());
        }
        if (value.getBillsource() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getBillsource());
        }
        if (value.getBillstatus() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getBillstatus());
        }
        if (value.getBilltypeid_id() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getBilltypeid_id());
        }
        if (value.getBilltypeid_name() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getBilltypeid_name());
        }
        if (value.getBilltypeid_number() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getBilltypeid_number());
        }
        final int _tmp;
        _tmp = value.getCheck_task_check_batch_kfperiod() ? 1 : 0;
        stmt.bindLong(11, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getCheck_task_check_serial() ? 1 : 0;
        stmt.bindLong(12, _tmp_1);
        if (value.getCheck_task_checkdate() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCheck_task_checkdate());
        }
        if (value.getCheck_task_checkmodel() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getCheck_task_checkmodel());
        }
        if (value.getCheck_task_checkscope() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getCheck_task_checkscope());
        }
        if (value.getCheck_task_checkstatus() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getCheck_task_checkstatus());
        }
        if (value.getCheck_task_checktype() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getCheck_task_checktype());
        }
        if (value.getCheck_task_create_type() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getCheck_task_create_type());
        }
        if (value.getCheck_task_id() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getCheck_task_id());
        }
        final int _tmp_2;
        _tmp_2 = value.getCheck_task_include_forbidden() ? 1 : 0;
        stmt.bindLong(20, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.getCheck_task_include_zero() ? 1 : 0;
        stmt.bindLong(21, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.getCheck_task_lockstatus() ? 1 : 0;
        stmt.bindLong(22, _tmp_4);
        if (value.getCheck_task_material_source() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getCheck_task_material_source());
        }
        if (value.getCheck_task_name() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getCheck_task_name());
        }
        if (value.getCheck_task_number() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getCheck_task_number());
        }
        if (value.getCheck_task_omit_rule() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getCheck_task_omit_rule());
        }
        if (value.getCheck_task_remark() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getCheck_task_remark());
        }
        if (value.getCheck_task_stockid_id() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getCheck_task_stockid_id());
        }
        if (value.getCheck_task_stockid_name() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getCheck_task_stockid_name());
        }
        if (value.getCheck_task_stockid_number() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getCheck_task_stockid_number());
        }
        if (value.getCheckstatus() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getCheckstatus());
        }
        if (value.getChecktime() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getChecktime());
        }
        if (value.getCreatetime() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getCreatetime());
        }
        if (value.getCreatorid_id() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getCreatorid_id());
        }
        if (value.getCreatorid_name() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getCreatorid_name());
        }
        if (value.getCreatorid_number() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getCreatorid_number());
        }
        if (value.getCurrencyid_id() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getCurrencyid_id());
        }
        if (value.getCurrencyid_name() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getCurrencyid_name());
        }
        if (value.getCurrencyid_number() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getCurrencyid_number());
        }
        if (value.getDivcheckbillnos() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.getDivcheckbillnos());
        }
        if (value.getEmpid_id() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, value.getEmpid_id());
        }
        if (value.getEmpid_name() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, value.getEmpid_name());
        }
        if (value.getEmpid_number() == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, value.getEmpid_number());
        }
        if (value.getGainbillno() == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindString(44, value.getGainbillno());
        }
        if (value.getGainid() == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindString(45, value.getGainid());
        }
        if (value.getGainloss_type() == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindString(46, value.getGainloss_type());
        }
        if (value.getLossbillno() == null) {
          stmt.bindNull(47);
        } else {
          stmt.bindString(47, value.getLossbillno());
        }
        if (value.getLossid() == null) {
          stmt.bindNull(48);
        } else {
          stmt.bindString(48, value.getLossid());
        }
        if (value.getModifierid_id() == null) {
          stmt.bindNull(49);
        } else {
          stmt.bindString(49, value.getModifierid_id());
        }
        if (value.getModifierid_name() == null) {
          stmt.bindNull(50);
        } else {
          stmt.bindString(50, value.getModifierid_name());
        }
        if (value.getModifierid_number() == null) {
          stmt.bindNull(51);
        } else {
          stmt.bindString(51, value.getModifierid_number());
        }
        if (value.getModifytime() == null) {
          stmt.bindNull(52);
        } else {
          stmt.bindString(52, value.getModifytime());
        }
        if (value.getPrinttimes() == null) {
          stmt.bindNull(53);
        } else {
          stmt.bindString(53, value.getPrinttimes());
        }
        if (value.getRemark() == null) {
          stmt.bindNull(54);
        } else {
          stmt.bindString(54, value.getRemark());
        }
      }
    };
    this.checkerInsertionAdapter = new EntityInsertionAdapter<Checkerid>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `check_bill_checker_table` (`local_check_bill_id`,`id`,`name`,`number`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Checkerid value) {
        if (value.getLocal_check_bill_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getLocal_check_bill_id());
        }
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getNumber() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getNumber());
        }
      }
    };
    this.checkTaskCheckerIdInsertionAdapter = new EntityInsertionAdapter<CheckTaskCheckerid>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `check_task_checker_table` (`local_check_bill_id`,`id`,`name`,`number`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CheckTaskCheckerid value) {
        if (value.getLocal_check_bill_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getLocal_check_bill_id());
        }
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getNumber() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getNumber());
        }
      }
    };
    this.brandInsertionAdapter = new EntityInsertionAdapter<CheckTaskMaterialBrand>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `check_task_material_brand_table` (`local_check_bill_id`,`id`,`name`,`number`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CheckTaskMaterialBrand value) {
        if (value.getLocal_check_bill_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getLocal_check_bill_id());
        }
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getNumber() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getNumber());
        }
      }
    };
    this.categoryInsertionAdapter = new EntityInsertionAdapter<CheckTaskMaterialCategory>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `check_task_material_category_table` (`local_check_bill_id`,`id`,`name`,`number`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CheckTaskMaterialCategory value) {
        if (value.getLocal_check_bill_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getLocal_check_bill_id());
        }
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getNumber() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getNumber());
        }
      }
    };
    this.checkTaskMaterialIdInsertAdapter = new EntityInsertionAdapter<CheckTaskMaterialid>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `check_task_material_id_table` (`local_check_bill_id`,`id`,`name`,`number`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CheckTaskMaterialid value) {
        if (value.getLocal_check_bill_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getLocal_check_bill_id());
        }
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getNumber() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getNumber());
        }
      }
    };
    this.checkTaskSpidInsertionAdapter = new EntityInsertionAdapter<CheckTaskSpid>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `check_task_spid_table` (`local_check_bill_id`,`id`,`name`,`number`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CheckTaskSpid value) {
        if (value.getLocal_check_bill_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getLocal_check_bill_id());
        }
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getNumber() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getNumber());
        }
      }
    };
    this.checkTaskEntityInsertAdapter = new EntityInsertionAdapter<CheckTaskMaterialEntity>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `check_task_material_entry_table` (`local_check_bill_id`,`local_id`,`local_time`,`id`,`aux_diffqty`,`aux_invqty`,`auxcoefficient`,`auxid1_id`,`auxid1_name`,`auxid1_number`,`auxid2_id`,`auxid2_name`,`auxid2_number`,`auxid3_id`,`auxid3_name`,`auxid3_number`,`auxid4_id`,`auxid4_name`,`auxid4_number`,`auxid5_id`,`auxid5_name`,`auxid5_number`,`auxpropid_id`,`auxpropid_name`,`auxpropid_number`,`auxpropname`,`auxqty`,`auxunitid_id`,`auxunitid_name`,`auxunitid_number`,`auxunittype`,`barcode`,`baseqty`,`baseunit_id`,`baseunit_name`,`baseunit_number`,`batchno`,`caculatecoefficient`,`coefficient`,`comment`,`conversionrate`,`deffloatqty`,`diff_package`,`diffamount`,`diffqty`,`diffrate`,`entrystatus`,`inputcoefficient`,`inv_baseqty`,`inv_package`,`inv_qty`,`inv_sn_list`,`kfdate`,`kfperiod`,`kftype`,`material_model_export`,`materialid_id`,`materialid_name`,`materialid_number`,`picture`,`price`,`prolicense`,`proplace`,`proregno`,`qty`,`retaildiffamount`,`seq`,`seriallistid`,`serialqty`,`sn_diff`,`sn_list`,`spid_id`,`spid_name`,`spid_number`,`src_billdate`,`srcbillno`,`srcbillno_hyperlink`,`srcentryid`,`srcinterid`,`srcseq`,`srcbilltypeid_id`,`unit_id`,`unit_name`,`unit_number`,`unittype`,`validdate`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CheckTaskMaterialEntity value) {
        if (value.getLocal_check_bill_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getLocal_check_bill_id());
        }
        if (value.getLocal_id() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLocal_id());
        }
        stmt.bindLong(3, value.getLocal_time());
        if (value.getId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getId());
        }
        if (value.getAux_diffqty() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAux_diffqty());
        }
        if (value.getAux_invqty() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAux_invqty());
        }
        if (value.getAuxcoefficient() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAuxcoefficient());
        }
        if (value.getAuxid1_id() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAuxid1_id());
        }
        if (value.getAuxid1_name() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getAuxid1_name());
        }
        if (value.getAuxid1_number() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getAuxid1_number());
        }
        if (value.getAuxid2_id() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getAuxid2_id());
        }
        if (value.getAuxid2_name() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getAuxid2_name());
        }
        if (value.getAuxid2_number() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getAuxid2_number());
        }
        if (value.getAuxid3_id() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getAuxid3_id());
        }
        if (value.getAuxid3_name() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getAuxid3_name());
        }
        if (value.getAuxid3_number() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getAuxid3_number());
        }
        if (value.getAuxid4_id() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getAuxid4_id());
        }
        if (value.getAuxid4_name() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getAuxid4_name());
        }
        if (value.getAuxid4_number() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getAuxid4_number());
        }
        if (value.getAuxid5_id() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getAuxid5_id());
        }
        if (value.getAuxid5_name() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getAuxid5_name());
        }
        if (value.getAuxid5_number() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getAuxid5_number());
        }
        if (value.getAuxpropid_id() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getAuxpropid_id());
        }
        if (value.getAuxpropid_name() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getAuxpropid_name());
        }
        if (value.getAuxpropid_number() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getAuxpropid_number());
        }
        if (value.getAuxpropname() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getAuxpropname());
        }
        if (value.getAuxqty() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getAuxqty());
        }
        if (value.getAuxunitid_id() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getAuxunitid_id());
        }
        if (value.getAuxunitid_name() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getAuxunitid_name());
        }
        if (value.getAuxunitid_number() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getAuxunitid_number());
        }
        if (value.getAuxunittype() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getAuxunittype());
        }
        if (value.getBarcode() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getBarcode());
        }
        if (value.getBaseqty() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getBaseqty());
        }
        if (value.getBaseunit_id() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getBaseunit_id());
        }
        if (value.getBaseunit_name() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getBaseunit_name());
        }
        if (value.getBaseunit_number() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getBaseunit_number());
        }
        if (value.getBatchno() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getBatchno());
        }
        if (value.getCaculatecoefficient() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getCaculatecoefficient());
        }
        if (value.getCoefficient() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getCoefficient());
        }
        if (value.getComment() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.getComment());
        }
        if (value.getConversionrate() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, value.getConversionrate());
        }
        if (value.getDeffloatqty() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, value.getDeffloatqty());
        }
        if (value.getDiff_package() == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, value.getDiff_package());
        }
        if (value.getDiffamount() == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindString(44, value.getDiffamount());
        }
        if (value.getDiffqty() == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindString(45, value.getDiffqty());
        }
        if (value.getDiffrate() == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindString(46, value.getDiffrate());
        }
        if (value.getEntrystatus() == null) {
          stmt.bindNull(47);
        } else {
          stmt.bindString(47, value.getEntrystatus());
        }
        if (value.getInputcoefficient() == null) {
          stmt.bindNull(48);
        } else {
          stmt.bindString(48, value.getInputcoefficient());
        }
        if (value.getInv_baseqty() == null) {
          stmt.bindNull(49);
        } else {
          stmt.bindString(49, value.getInv_baseqty());
        }
        if (value.getInv_package() == null) {
          stmt.bindNull(50);
        } else {
          stmt.bindString(50, value.getInv_package());
        }
        if (value.getInv_qty() == null) {
          stmt.bindNull(51);
        } else {
          stmt.bindString(51, value.getInv_qty());
        }
        if (value.getInv_sn_list() == null) {
          stmt.bindNull(52);
        } else {
          stmt.bindString(52, value.getInv_sn_list());
        }
        if (value.getKfdate() == null) {
          stmt.bindNull(53);
        } else {
          stmt.bindString(53, value.getKfdate());
        }
        if (value.getKfperiod() == null) {
          stmt.bindNull(54);
        } else {
          stmt.bindString(54, value.getKfperiod());
        }
        if (value.getKftype() == null) {
          stmt.bindNull(55);
        } else {
          stmt.bindString(55, value.getKftype());
        }
        if (value.getMaterial_model_export() == null) {
          stmt.bindNull(56);
        } else {
          stmt.bindString(56, value.getMaterial_model_export());
        }
        if (value.getMaterialid_id() == null) {
          stmt.bindNull(57);
        } else {
          stmt.bindString(57, value.getMaterialid_id());
        }
        if (value.getMaterialid_name() == null) {
          stmt.bindNull(58);
        } else {
          stmt.bindString(58, value.getMaterialid_name());
        }
        if (value.getMaterialid_number() == null) {
          stmt.bindNull(59);
        } else {
          stmt.bindString(59, value.getMaterialid_number());
        }
        if (value.getPicture() == null) {
          stmt.bindNull(60);
        } else {
          stmt.bindString(60, value.getPicture());
        }
        if (value.getPrice() == null) {
          stmt.bindNull(61);
        } else {
          stmt.bindString(61, value.getPrice());
        }
        if (value.getProlicense() == null) {
          stmt.bindNull(62);
        } else {
          stmt.bindString(62, value.getProlicense());
        }
        if (value.getProplace() == null) {
          stmt.bindNull(63);
        } else {
          stmt.bindString(63, value.getProplace());
        }
        if (value.getProregno() == null) {
          stmt.bindNull(64);
        } else {
          stmt.bindString(64, value.getProregno());
        }
        if (value.getQty() == null) {
          stmt.bindNull(65);
        } else {
          stmt.bindString(65, value.getQty());
        }
        if (value.getRetaildiffamount() == null) {
          stmt.bindNull(66);
        } else {
          stmt.bindString(66, value.getRetaildiffamount());
        }
        if (value.getSeq() == null) {
          stmt.bindNull(67);
        } else {
          stmt.bindString(67, value.getSeq());
        }
        if (value.getSeriallistid() == null) {
          stmt.bindNull(68);
        } else {
          stmt.bindString(68, value.getSeriallistid());
        }
        if (value.getSerialqty() == null) {
          stmt.bindNull(69);
        } else {
          stmt.bindString(69, value.getSerialqty());
        }
        if (value.getSn_diff() == null) {
          stmt.bindNull(70);
        } else {
          stmt.bindString(70, value.getSn_diff());
        }
        if (value.getSn_list() == null) {
          stmt.bindNull(71);
        } else {
          stmt.bindString(71, value.getSn_list());
        }
        if (value.getSpid_id() == null) {
          stmt.bindNull(72);
        } else {
          stmt.bindString(72, value.getSpid_id());
        }
        if (value.getSpid_name() == null) {
          stmt.bindNull(73);
        } else {
          stmt.bindString(73, value.getSpid_name());
        }
        if (value.getSpid_number() == null) {
          stmt.bindNull(74);
        } else {
          stmt.bindString(74, value.getSpid_number());
        }
        if (value.getSrc_billdate() == null) {
          stmt.bindNull(75);
        } else {
          stmt.bindString(75, value.getSrc_billdate());
        }
        if (value.getSrcbillno() == null) {
          stmt.bindNull(76);
        } else {
          stmt.bindString(76, value.getSrcbillno());
        }
        if (value.getSrcbillno_hyperlink() == null) {
          stmt.bindNull(77);
        } else {
          stmt.bindString(77, value.getSrcbillno_hyperlink());
        }
        if (value.getSrcentryid() == null) {
          stmt.bindNull(78);
        } else {
          stmt.bindString(78, value.getSrcentryid());
        }
        if (value.getSrcinterid() == null) {
          stmt.bindNull(79);
        } else {
          stmt.bindString(79, value.getSrcinterid());
        }
        if (value.getSrcseq() == null) {
          stmt.bindNull(80);
        } else {
          stmt.bindString(80, value.getSrcseq());
        }
        if (value.getSrcbilltypeid_id() == null) {
          stmt.bindNull(81);
        } else {
          stmt.bindString(81, value.getSrcbilltypeid_id());
        }
        if (value.getUnit_id() == null) {
          stmt.bindNull(82);
        } else {
          stmt.bindString(82, value.getUnit_id());
        }
        if (value.getUnit_name() == null) {
          stmt.bindNull(83);
        } else {
          stmt.bindString(83, value.getUnit_name());
        }
        if (value.getUnit_number() == null) {
          stmt.bindNull(84);
        } else {
          stmt.bindString(84, value.getUnit_number());
        }
        if (value.getUnittype() == null) {
          stmt.bindNull(85);
        } else {
          stmt.bindString(85, value.getUnittype());
        }
        if (value.getValiddate() == null) {
          stmt.bindNull(86);
        } else {
          stmt.bindString(86, value.getValiddate());
        }
      }
    };
    this.checkBillEntityUpdateAdapter = new EntityDeletionOrUpdateAdapter<CheckBillEntity>(database) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `check_bill_table` SET `id` = ?,`local_state` = ?,`audittime` = ?,`billdate` = ?,`billno` = ?,`billsource` = ?,`billstatus` = ?,`billtypeid_id` = ?,`billtypeid_name` = ?,`billtypeid_number` = ?,`check_task_check_batch_kfperiod` = ?,`check_task_check_serial` = ?,`check_task_checkdate` = ?,`check_task_checkmodel` = ?,`check_task_checkscope` = ?,`check_task_checkstatus` = ?,`check_task_checktype` = ?,`check_task_create_type` = ?,`check_task_id` = ?,`check_task_include_forbidden` = ?,`check_task_include_zero` = ?,`check_task_lockstatus` = ?,`check_task_material_source` = ?,`check_task_name` = ?,`check_task_number` = ?,`check_task_omit_rule` = ?,`check_task_remark` = ?,`check_task_stockid_id` = ?,`check_task_stockid_name` = ?,`check_task_stockid_number` = ?,`checkstatus` = ?,`checktime` = ?,`createtime` = ?,`creatorid_id` = ?,`creatorid_name` = ?,`creatorid_number` = ?,`currencyid_id` = ?,`currencyid_name` = ?,`currencyid_number` = ?,`divcheckbillnos` = ?,`empid_id` = ?,`empid_name` = ?,`empid_number` = ?,`gainbillno` = ?,`gainid` = ?,`gainloss_type` = ?,`lossbillno` = ?,`lossid` = ?,`modifierid_id` = ?,`modifierid_name` = ?,`modifierid_number` = ?,`modifytime` = ?,`printtimes` = ?,`remark` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CheckBillEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getLocal_state() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLocal_state());
        }
        if (value.getAudittime() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAudittime());
        }
        if (value.getBilldate() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getBilldate());
        }
        if (value.getBillno() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getBillno());
        }
        if (value.getBillsource() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getBillsource());
        }
        if (value.getBillstatus() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getBillstatus());
        }
        if (value.getBilltypeid_id() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getBilltypeid_id());
        }
        if (value.getBilltypeid_name() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getBilltypeid_name());
        }
        if (value.getBilltypeid_number() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getBilltypeid_number());
        }
        final int _tmp;
        _tmp = value.getCheck_task_check_batch_kfperiod() ? 1 : 0;
        stmt.bindLong(11, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getCheck_task_check_serial() ? 1 : 0;
        stmt.bindLong(12, _tmp_1);
        if (value.getCheck_task_checkdate() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCheck_task_checkdate());
        }
        if (value.getCheck_task_checkmodel() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getCheck_task_checkmodel());
        }
        if (value.getCheck_task_checkscope() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getCheck_task_checkscope());
        }
        if (value.getCheck_task_checkstatus() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getCheck_task_checkstatus());
        }
        if (value.getCheck_task_checktype() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getCheck_task_checktype());
        }
        if (value.getCheck_task_create_type() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getCheck_task_create_type());
        }
        if (value.getCheck_task_id() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getCheck_task_id());
        }
        final int _tmp_2;
        _tmp_2 = value.getCheck_task_include_forbidden() ? 1 : 0;
        stmt.bindLong(20, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.getCheck_task_include_zero() ? 1 : 0;
        stmt.bindLong(21, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.getCheck_task_lockstatus() ? 1 : 0;
        stmt.bindLong(22, _tmp_4);
        if (value.getCheck_task_material_source() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getCheck_task_material_source());
        }
        if (value.getCheck_task_name() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getCheck_task_name());
        }
        if (value.getCheck_task_number() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getCheck_task_number());
        }
        if (value.getCheck_task_omit_rule() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getCheck_task_omit_rule());
        }
        if (value.getCheck_task_remark() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getCheck_task_remark());
        }
        if (value.getCheck_task_stockid_id() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getCheck_task_stockid_id());
        }
        if (value.getCheck_task_stockid_name() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getCheck_task_stockid_name());
        }
        if (value.getCheck_task_stockid_number() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getCheck_task_stockid_number());
        }
        if (value.getCheckstatus() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getCheckstatus());
        }
        if (value.getChecktime() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getChecktime());
        }
        if (value.getCreatetime() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getCreatetime());
        }
        if (value.getCreatorid_id() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getCreatorid_id());
        }
        if (value.getCreatorid_name() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getCreatorid_name());
        }
        if (value.getCreatorid_number() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getCreatorid_number());
        }
        if (value.getCurrencyid_id() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getCurrencyid_id());
        }
        if (value.getCurrencyid_name() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getCurrencyid_name());
        }
        if (value.getCurrencyid_number() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getCurrencyid_number());
        }
        if (value.getDivcheckbillnos() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.getDivcheckbillnos());
        }
        if (value.getEmpid_id() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, value.getEmpid_id());
        }
        if (value.getEmpid_name() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, value.getEmpid_name());
        }
        if (value.getEmpid_number() == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, value.getEmpid_number());
        }
        if (value.getGainbillno() == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindString(44, value.getGainbillno());
        }
        if (value.getGainid() == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindString(45, value.getGainid());
        }
        if (value.getGainloss_type() == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindString(46, value.getGainloss_type());
        }
        if (value.getLossbillno() == null) {
          stmt.bindNull(47);
        } else {
          stmt.bindString(47, value.getLossbillno());
        }
        if (value.getLossid() == null) {
          stmt.bindNull(48);
        } else {
          stmt.bindString(48, value.getLossid());
        }
        if (value.getModifierid_id() == null) {
          stmt.bindNull(49);
        } else {
          stmt.bindString(49, value.getModifierid_id());
        }
        if (value.getModifierid_name() == null) {
          stmt.bindNull(50);
        } else {
          stmt.bindString(50, value.getModifierid_name());
        }
        if (value.getModifierid_number() == null) {
          stmt.bindNull(51);
        } else {
          stmt.bindString(51, value.getModifierid_number());
        }
        if (value.getModifytime() == null) {
          stmt.bindNull(52);
        } else {
          stmt.bindString(52, value.getModifytime());
        }
        if (value.getPrinttimes() == null) {
          stmt.bindNull(53);
        } else {
          stmt.bindString(53, value.getPrinttimes());
        }
        if (value.getRemark() == null) {
          stmt.bindNull(54);
        } else {
          stmt.bindString(54, value.getRemark());
        }
        if (value.getId() == null) {
          stmt.bindNull(55);
        } else {
          stmt.bindString(55, value.getId());
        }
      }
    };
    this.checkTaskMaterialEntityUpdateAdapter = new EntityDeletionOrUpdateAdapter<CheckTaskMaterialEntity>(database) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `check_task_material_entry_table` SET `local_check_bill_id` = ?,`local_id` = ?,`local_time` = ?,`id` = ?,`aux_diffqty` = ?,`aux_invqty` = ?,`auxcoefficient` = ?,`auxid1_id` = ?,`auxid1_name` = ?,`auxid1_number` = ?,`auxid2_id` = ?,`auxid2_name` = ?,`auxid2_number` = ?,`auxid3_id` = ?,`auxid3_name` = ?,`auxid3_number` = ?,`auxid4_id` = ?,`auxid4_name` = ?,`auxid4_number` = ?,`auxid5_id` = ?,`auxid5_name` = ?,`auxid5_number` = ?,`auxpropid_id` = ?,`auxpropid_name` = ?,`auxpropid_number` = ?,`auxpropname` = ?,`auxqty` = ?,`auxunitid_id` = ?,`auxunitid_name` = ?,`auxunitid_number` = ?,`auxunittype` = ?,`barcode` = ?,`baseqty` = ?,`baseunit_id` = ?,`baseunit_name` = ?,`baseunit_number` = ?,`batchno` = ?,`caculatecoefficient` = ?,`coefficient` = ?,`comment` = ?,`conversionrate` = ?,`deffloatqty` = ?,`diff_package` = ?,`diffamount` = ?,`diffqty` = ?,`diffrate` = ?,`entrystatus` = ?,`inputcoefficient` = ?,`inv_baseqty` = ?,`inv_package` = ?,`inv_qty` = ?,`inv_sn_list` = ?,`kfdate` = ?,`kfperiod` = ?,`kftype` = ?,`material_model_export` = ?,`materialid_id` = ?,`materialid_name` = ?,`materialid_number` = ?,`picture` = ?,`price` = ?,`prolicense` = ?,`proplace` = ?,`proregno` = ?,`qty` = ?,`retaildiffamount` = ?,`seq` = ?,`seriallistid` = ?,`serialqty` = ?,`sn_diff` = ?,`sn_list` = ?,`spid_id` = ?,`spid_name` = ?,`spid_number` = ?,`src_billdate` = ?,`srcbillno` = ?,`srcbillno_hyperlink` = ?,`srcentryid` = ?,`srcinterid` = ?,`srcseq` = ?,`srcbilltypeid_id` = ?,`unit_id` = ?,`unit_name` = ?,`unit_number` = ?,`unittype` = ?,`validdate` = ? WHERE `local_check_bill_id` = ? AND `local_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CheckTaskMaterialEntity value) {
        if (value.getLocal_check_bill_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getLocal_check_bill_id());
        }
        if (value.getLocal_id() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLocal_id());
        }
        stmt.bindLong(3, value.getLocal_time());
        if (value.getId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getId());
        }
        if (value.getAux_diffqty() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAux_diffqty());
        }
        if (value.getAux_invqty() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAux_invqty());
        }
        if (value.getAuxcoefficient() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAuxcoefficient());
        }
        if (value.getAuxid1_id() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAuxid1_id());
        }
        if (value.getAuxid1_name() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getAuxid1_name());
        }
        if (value.getAuxid1_number() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getAuxid1_number());
        }
        if (value.getAuxid2_id() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getAuxid2_id());
        }
        if (value.getAuxid2_name() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getAuxid2_name());
        }
        if (value.getAuxid2_number() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getAuxid2_number());
        }
        if (value.getAuxid3_id() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getAuxid3_id());
        }
        if (value.getAuxid3_name() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getAuxid3_name());
        }
        if (value.getAuxid3_number() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getAuxid3_number());
        }
        if (value.getAuxid4_id() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getAuxid4_id());
        }
        if (value.getAuxid4_name() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getAuxid4_name());
        }
        if (value.getAuxid4_number() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getAuxid4_number());
        }
        if (value.getAuxid5_id() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getAuxid5_id());
        }
        if (value.getAuxid5_name() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getAuxid5_name());
        }
        if (value.getAuxid5_number() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getAuxid5_number());
        }
        if (value.getAuxpropid_id() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getAuxpropid_id());
        }
        if (value.getAuxpropid_name() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getAuxpropid_name());
        }
        if (value.getAuxpropid_number() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getAuxpropid_number());
        }
        if (value.getAuxpropname() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getAuxpropname());
        }
        if (value.getAuxqty() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getAuxqty());
        }
        if (value.getAuxunitid_id() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getAuxunitid_id());
        }
        if (value.getAuxunitid_name() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getAuxunitid_name());
        }
        if (value.getAuxunitid_number() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getAuxunitid_number());
        }
        if (value.getAuxunittype() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getAuxunittype());
        }
        if (value.getBarcode() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getBarcode());
        }
        if (value.getBaseqty() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getBaseqty());
        }
        if (value.getBaseunit_id() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getBaseunit_id());
        }
        if (value.getBaseunit_name() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getBaseunit_name());
        }
        if (value.getBaseunit_number() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getBaseunit_number());
        }
        if (value.getBatchno() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getBatchno());
        }
        if (value.getCaculatecoefficient() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getCaculatecoefficient());
        }
        if (value.getCoefficient() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getCoefficient());
        }
        if (value.getComment() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.getComment());
        }
        if (value.getConversionrate() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, value.getConversionrate());
        }
        if (value.getDeffloatqty() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, value.getDeffloatqty());
        }
        if (value.getDiff_package() == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, value.getDiff_package());
        }
        if (value.getDiffamount() == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindString(44, value.getDiffamount());
        }
        if (value.getDiffqty() == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindString(45, value.getDiffqty());
        }
        if (value.getDiffrate() == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindString(46, value.getDiffrate());
        }
        if (value.getEntrystatus() == null) {
          stmt.bindNull(47);
        } else {
          stmt.bindString(47, value.getEntrystatus());
        }
        if (value.getInputcoefficient() == null) {
          stmt.bindNull(48);
        } else {
          stmt.bindString(48, value.getInputcoefficient());
        }
        if (value.getInv_baseqty() == null) {
          stmt.bindNull(49);
        } else {
          stmt.bindString(49, value.getInv_baseqty());
        }
        if (value.getInv_package() == null) {
          stmt.bindNull(50);
        } else {
          stmt.bindString(50, value.getInv_package());
        }
        if (value.getInv_qty() == null) {
          stmt.bindNull(51);
        } else {
          stmt.bindString(51, value.getInv_qty());
        }
        if (value.getInv_sn_list() == null) {
          stmt.bindNull(52);
        } else {
          stmt.bindString(52, value.getInv_sn_list());
        }
        if (value.getKfdate() == null) {
          stmt.bindNull(53);
        } else {
          stmt.bindString(53, value.getKfdate());
        }
        if (value.getKfperiod() == null) {
          stmt.bindNull(54);
        } else {
          stmt.bindString(54, value.getKfperiod());
        }
        if (value.getKftype() == null) {
          stmt.bindNull(55);
        } else {
          stmt.bindString(55, value.getKftype());
        }
        if (value.getMaterial_model_export() == null) {
          stmt.bindNull(56);
        } else {
          stmt.bindString(56, value.getMaterial_model_export());
        }
        if (value.getMaterialid_id() == null) {
          stmt.bindNull(57);
        } else {
          stmt.bindString(57, value.getMaterialid_id());
        }
        if (value.getMaterialid_name() == null) {
          stmt.bindNull(58);
        } else {
          stmt.bindString(58, value.getMaterialid_name());
        }
        if (value.getMaterialid_number() == null) {
          stmt.bindNull(59);
        } else {
          stmt.bindString(59, value.getMaterialid_number());
        }
        if (value.getPicture() == null) {
          stmt.bindNull(60);
        } else {
          stmt.bindString(60, value.getPicture());
        }
        if (value.getPrice() == null) {
          stmt.bindNull(61);
        } else {
          stmt.bindString(61, value.getPrice());
        }
        if (value.getProlicense() == null) {
          stmt.bindNull(62);
        } else {
          stmt.bindString(62, value.getProlicense());
        }
        if (value.getProplace() == null) {
          stmt.bindNull(63);
        } else {
          stmt.bindString(63, value.getProplace());
        }
        if (value.getProregno() == null) {
          stmt.bindNull(64);
        } else {
          stmt.bindString(64, value.getProregno());
        }
        if (value.getQty() == null) {
          stmt.bindNull(65);
        } else {
          stmt.bindString(65, value.getQty());
        }
        if (value.getRetaildiffamount() == null) {
          stmt.bindNull(66);
        } else {
          stmt.bindString(66, value.getRetaildiffamount());
        }
        if (value.getSeq() == null) {
          stmt.bindNull(67);
        } else {
          stmt.bindString(67, value.getSeq());
        }
        if (value.getSeriallistid() == null) {
          stmt.bindNull(68);
        } else {
          stmt.bindString(68, value.getSeriallistid());
        }
        if (value.getSerialqty() == null) {
          stmt.bindNull(69);
        } else {
          stmt.bindString(69, value.getSerialqty());
        }
        if (value.getSn_diff() == null) {
          stmt.bindNull(70);
        } else {
          stmt.bindString(70, value.getSn_diff());
        }
        if (value.getSn_list() == null) {
          stmt.bindNull(71);
        } else {
          stmt.bindString(71, value.getSn_list());
        }
        if (value.getSpid_id() == null) {
          stmt.bindNull(72);
        } else {
          stmt.bindString(72, value.getSpid_id());
        }
        if (value.getSpid_name() == null) {
          stmt.bindNull(73);
        } else {
          stmt.bindString(73, value.getSpid_name());
        }
        if (value.getSpid_number() == null) {
          stmt.bindNull(74);
        } else {
          stmt.bindString(74, value.getSpid_number());
        }
        if (value.getSrc_billdate() == null) {
          stmt.bindNull(75);
        } else {
          stmt.bindString(75, value.getSrc_billdate());
        }
        if (value.getSrcbillno() == null) {
          stmt.bindNull(76);
        } else {
          stmt.bindString(76, value.getSrcbillno());
        }
        if (value.getSrcbillno_hyperlink() == null) {
          stmt.bindNull(77);
        } else {
          stmt.bindString(77, value.getSrcbillno_hyperlink());
        }
        if (value.getSrcentryid() == null) {
          stmt.bindNull(78);
        } else {
          stmt.bindString(78, value.getSrcentryid());
        }
        if (value.getSrcinterid() == null) {
          stmt.bindNull(79);
        } else {
          stmt.bindString(79, value.getSrcinterid());
        }
        if (value.getSrcseq() == null) {
          stmt.bindNull(80);
        } else {
          stmt.bindString(80, value.getSrcseq());
        }
        if (value.getSrcbilltypeid_id() == null) {
          stmt.bindNull(81);
        } else {
          stmt.bindString(81, value.getSrcbilltypeid_id());
        }
        if (value.getUnit_id() == null) {
          stmt.bindNull(82);
        } else {
          stmt.bindString(82, value.getUnit_id());
        }
        if (value.getUnit_name() == null) {
          stmt.bindNull(83);
        } else {
          stmt.bindString(83, value.getUnit_name());
        }
        if (value.getUnit_number() == null) {
          stmt.bindNull(84);
        } else {
          stmt.bindString(84, value.getUnit_number());
        }
        if (value.getUnittype() == null) {
          stmt.bindNull(85);
        } else {
          stmt.bindString(85, value.getUnittype());
        }
        if (value.getValiddate() == null) {
          stmt.bindNull(86);
        } else {
          stmt.bindString(86, value.getValiddate());
        }
        if (value.getLocal_check_bill_id() == null) {
          stmt.bindNull(87);
        } else {
          stmt.bindString(87, value.getLocal_check_bill_id());
        }
        if (value.getLocal_id() == null) {
          stmt.bindNull(88);
        } else {
          stmt.bindString(88, value.getLocal_id());
        }
      }
    };
    this.clearEntryStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = " DELETE FROM check_task_material_entry_table WHERE local_check_bill_id = ? AND qty is null ";
        return _query;
      }
    };
    this.deleteEntriesStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = " DELETE FROM check_task_material_entry_table WHERE local_check_bill_id = ? ";
        return _query;
      }
    };
  }

  @Override
  public Object insertTaskMaterialCategories(final List<CheckTaskMaterialCategory> categories,
      Continuation<? super Unit> continuation) {
    // true runs the block on Room's transaction dispatcher. The suspended caller resumes with Unit
    // once call() returns, or with the exception it throws.
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The whole list is written inside one transaction. If any row fails, the rows already
        // written are rolled back, so the table gets all of the list or none of it. An empty list
        // commits without writing anything.
        database.beginTransaction();
        try {
          categoryInsertionAdapter.insert(categories);
          // Reached only after every row has been written. If insert throws, this line is skipped,
          // and endTransaction in the finally block then rolls the batch back.
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // Runs on every path, so an exception never leaves the transaction open on this
          // database.
          database.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertTaskSpids(final List<CheckTaskSpid> spids, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          checkTaskSpidInsertionAdapter.insert(spids);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertTaskMaterials(final List<? extends CheckTaskMaterialEntity> materials,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          // Any subtype of CheckTaskMaterialEntity is accepted, but the adapter is typed to
          // CheckTaskMaterialEntity and can only bind that class's fields. Fields a subclass adds
          // are not stored.
          checkTaskEntityInsertAdapter.insert(materials);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertCheckTaskCheckers(final List<CheckTaskCheckerid> checkers,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          checkTaskCheckerIdInsertionAdapter.insert(checkers);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertCheckers(final List<Checkerid> checkers, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          checkerInsertionAdapter.insert(checkers);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertTaskMaterialBrands(final List<CheckTaskMaterialBrand> brands,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          brandInsertionAdapter.insert(brands);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertTaskMaterialIds(final List<CheckTaskMaterialid> materialIds,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          checkTaskMaterialIdInsertAdapter.insert(materialIds);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertCheckBill(final CheckBillEntity checkBill, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          // Only the bill row is written here. Rows that refer to it through local_check_bill_id
          // are written by the other insert methods, each in its own transaction, so a bill and
          // its task rows are never committed together by this class.
          checkBillInsertionAdapter.insert(checkBill);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Resolves to the number of bill rows updated: 1 when the key exists, 0 otherwise, because a
   * primary key matches at most one row.
   */
  @Override
  public Object updateCheckBill(final CheckBillEntity checkBill, Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        database.beginTransaction();
        try {
          // Starts at 0 so that a call that matches nothing reports 0 rather than failing.
          int total = 0;
          // The update adapter finds the stored row by the entity's primary key. When no row has
          // that key, it changes nothing and returns 0, so a bill that was never inserted is not
          // created here.
          total += checkBillEntityUpdateAdapter.handle(checkBill);
          database.setTransactionSuccessful();
          return total;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object queryTaskMaterialsByCheckBill(final String localCheckBillId,
      Continuation<? super List<? extends CheckTaskMaterialEntity>> continuation) {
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
    return CoroutinesRoom.execute(database, false, new Callable<List<CheckTaskMaterialEntity>>() {
      @Override
      public List<CheckTaskMaterialEntity> call() throws Exception {
        // The cursor returned here is owned by this call. It is closed in the finally block, never
        // handed out.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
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
  public Object deleteUncountedEntries(final String value, Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // The shared statement is acquired and bound before the transaction begins. Every acquire
        // must be matched by the release in the finally block below, or later calls cannot reuse
        // the compiled statement.
        final SupportSQLiteStatement _stmt = clearEntryStatement.acquire();
        // Argument indexes on the statement start at 1.
        int _argIndex = 1;
        if (value == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, value);
        }
        // The update runs in its own transaction. If executeUpdateDelete throws,
        // setTransactionSuccessful is skipped and the change is rolled back.
        database.beginTransaction();
        try {
          // executeUpdateDelete returns how many rows the statement changed. The value is boxed
          // here because the callable's type is Integer.
          final Integer _result = _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return _result;
        } finally {
          database.endTransaction();
          // Released after endTransaction on both success and failure, so a throwing update still
          // hands the statement back for the next call.
          clearEntryStatement.release(_stmt);
        }
      }
    }, continuation);
  }

    /**
     * Deletes the rows bound to localCheckBillId. The work runs with the transaction flag of
     * CoroutinesRoom.execute set to true. A null id is bound as SQL NULL rather than rejected.
     */
    @Override
    public Object deleteEntriesOfBill(final String localCheckBillId,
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
                // Bind first, then run the begin / execute / success / end sequence. Success is
                // marked only when executeUpdateDelete returns without throwing.
                database.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    // This finally block runs on every path, including when executeUpdateDelete() throws. The
                    // statement is released only after endTransaction(), so it is never handed back while this
                    // call is still using it.
                    database.endTransaction();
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
            Continuation<? super List<? extends CheckTaskMaterialEntity>> continuation) {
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
                    // The cursor is closed before _statement.release(), so the query object is never
                    // touched while a cursor over it is still open.
                    _cursor.close();
                    _statement.release();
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
                __tmpInnerMap.put(_map.keyAt(__tmpIndex), _map.valueAt(__tmpIndex));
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
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "local_check_bill_id");
            if (_itemKeyIndex == -1) {
                return;
            }
            // This looks up the same column as _itemKeyIndex. Past the return above, it cannot be
            // -1.
            final int _cursorIndexOfLocalCheckBillId = CursorUtil.getColumnIndex(_cursor, "local_check_bill_id");
            final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "name");
            final int _cursorIndexOfNumber = CursorUtil.getColumnIndex(_cursor, "number");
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
  public Object insertTaskMaterial(final CheckTaskMaterialEntity entity, Continuation<? super Unit> p1) {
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
          fillTaskCheckers(_collectionCheckTaskCheckerid);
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
  public Object updateTaskMaterials(final List<? extends CheckTaskMaterialEntity> entry, Continuation<? super Integer> p1) {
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
  public Object countUncountedEntries(String checkBillId, Continuation<? super String> p1) {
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

    /**
     * Fills the brand lists in items with rows from check_task_material_brand_table whose
     * local_check_bill_id equals a key of items. Each key's list receives that key's matching
     * rows. Nothing is returned, so the caller sees the results only through the lists it passed
     * in.
     */
    private void fillBrandsByBillId(ArrayMap<String, ArrayList<CheckTaskMaterialBrand>> items) {
        Set<String> keySet = items.keySet();

        // An empty key set returns before any SQL is built. Without this check the clause would
        // end in "IN ()".
        if (keySet.isEmpty()) return;

        // Large key sets are split into chunks of 999 and each chunk is processed recursively
        if (items.size() > 999) {
            // The 999 cap matches SQLite's long-standing default limit on bound parameters per
            // statement, so no recursive call builds an IN list longer than that. For 2,500 keys
            // the recursive calls get 999, 999 and 502 keys.
            ArrayMap<String, ArrayList<CheckTaskMaterialBrand>> tmpMap = new ArrayMap<>(999);
            int tmpIndex = 0;

            for (int tmpSize = items.size(); tmpIndex < tmpSize; tmpIndex++) {
                tmpMap.put(items.keyAt(tmpIndex), items.valueAt(tmpIndex));
                // A full chunk is passed on at once and replaced with a new map, so a recursive
                // call never sees entries added after it started.
                if (tmpMap.size() == 999) {
                    fillBrandsByBillId(tmpMap);
                    tmpMap = new ArrayMap<>(999);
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
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 0 + inputSize);
        // Bind positions start at 1, matching SQLite's parameter numbering. They follow key set
        // iteration order, the same set the placeholders were counted from, so every placeholder
        // gets exactly one argument.
        int argIndex = 1;
        for (String item : keySet) {
            // A null key takes a separate binding call from a non-null key.
            if (item == null) {
                statement.bindNull(argIndex);
            } else {
                statement.bindString(argIndex, item);
            }
            argIndex++;
        }

        final Cursor resultSet = DBUtil.query(database, statement, false, null);
        try {
            final int _cursorIndexOfLocalCheckBillId = CursorUtil.getColumnIndex(resultSet, "local_check_bill_id");
            // Without the key column, no row can be matched to a list, so the method returns with
            // every list unchanged. The finally block still closes the cursor on this path.
            if (_cursorIndexOfLocalCheckBillId == -1) {
                return;
            }
            // The same column is looked up again to fill the entity's own field. Its guard below
            // is checked on its own, apart from the key column check above.
            final int _cursorIndexOfLocalCheckBillId1 = CursorUtil.getColumnIndex(resultSet, "local_check_bill_id");
            final int _cursorIndexOfId = CursorUtil.getColumnIndex(resultSet, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndex(resultSet, "name");
            final int _cursorIndexOfNumber = CursorUtil.getColumnIndex(resultSet, "number");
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
    private void fillSpidsByBillId(ArrayMap<String, ArrayList<CheckTaskSpid>> items) {
        Set<String> keySet = items.keySet();

        if (keySet.isEmpty()) return;

        // Large key sets are split into chunks of 999 and each chunk is processed recursively
        if (items.size() > 999) {
            // Chunks hold at most 999 keys to stay within SQLite's default bound-parameter limit.
            // For example, 1,000 keys are split into 999 and 1.
            ArrayMap<String, ArrayList<CheckTaskSpid>> tmpMap = new ArrayMap<>(999);
            int tmpIndex = 0;

            for (int tmpSize = items.size(); tmpIndex < tmpSize; tmpIndex++) {
                tmpMap.put(items.keyAt(tmpIndex), items.valueAt(tmpIndex));
                if (tmpMap.size() == 999) {
                    fillSpidsByBillId(tmpMap);
                    tmpMap = new ArrayMap<>(999);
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
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 0 + inputSize);
        int argIndex = 1;
        for (String item : keySet) {
            if (item == null) {
                statement.bindNull(argIndex);
            } else {
                statement.bindString(argIndex, item);
            }
            argIndex++;
        }

        final Cursor resultSet = DBUtil.query(database, statement, false, null);
        try {
            final int _cursorIndexOfLocalCheckBillId = CursorUtil.getColumnIndex(resultSet, "local_check_bill_id");
            // If the key column is absent, nothing can be matched, so every list is left as it
            // was.
            if (_cursorIndexOfLocalCheckBillId == -1) {
                return;
            }
            final int _cursorIndexOfLocalCheckBillId1 = CursorUtil.getColumnIndex(resultSet, "local_check_bill_id");
            final int _cursorIndexOfId = CursorUtil.getColumnIndex(resultSet, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndex(resultSet, "name");
            final int _cursorIndexOfNumber = CursorUtil.getColumnIndex(resultSet, "number");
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
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // A null billId takes a separate binding call from a non-null one, and materialId below is
        // handled the same way.
        if (billId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, billId);
        }
        _argIndex = 2;
        if (materialId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, materialId);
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
                    _statement.release();
                }
            }
        }, continuation);
    }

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
    public Object queryTaskMaterialsWith3Keys(String id, String productId, String spid, Continuation<? super List<? extends CheckTaskMaterialEntity>> continuation) {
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

    @Override
    public Object findCheckBill(String id, Continuation<? super CheckBill> continuation) {
        // The pooled statement is acquired with one bind slot. It is released only in the finally
        // block of the callable below, after the single query has run.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(" SELECT * FROM check_bill_table where id = ? ", 1);
        // Binding NULL is allowed, but "id = NULL" is never true in SQL. A null id therefore
        // matches no row, and the call resumes with null.
        if (id == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, id);
        }
        // The second argument is false, so Room does not wrap this read in a transaction. The main
        // query and the relation loads each run on their own.
        return CoroutinesRoom.execute(this.database, false, new Callable<CheckBill>() {
            @Override
            public CheckBill call() throws Exception {
                // The cursor is walked twice: once to collect ids, then again to map the first
                // row. It must be able to move back after the first pass.
                Cursor cursor = DBUtil.query(CheckBillDaoImpl.this.database, statement, true, null);
                CheckBill bill;
                try {
                    // Every column index is resolved before any row is read. A missing column
                    // throws here instead of silently reading the wrong field.
                    int indexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int indexOfLocalState = CursorUtil.getColumnIndexOrThrow(cursor, "local_state");
                    int indexOfAudittime = CursorUtil.getColumnIndexOrThrow(cursor, "audittime");
                    int indexOfBilldate = CursorUtil.getColumnIndexOrThrow(cursor, "billdate");
                    int indexOfBillno = CursorUtil.getColumnIndexOrThrow(cursor, "billno");
                    int indexOfBillsource = CursorUtil.getColumnIndexOrThrow(cursor, "billsource");
                    int indexOfBillstatus = CursorUtil.getColumnIndexOrThrow(cursor, "billstatus");
                    int indexOfBilltypeidId = CursorUtil.getColumnIndexOrThrow(cursor, "billtypeid_id");
                    int indexOfBilltypeidName = CursorUtil.getColumnIndexOrThrow(cursor, "billtypeid_name");
                    int indexOfBilltypeidNumber = CursorUtil.getColumnIndexOrThrow(cursor, "billtypeid_number");
                    int indexOfCheckBatchKfperiod = CursorUtil.getColumnIndexOrThrow(cursor, "check_task_check_batch_kfperiod");
                    int indexOfCheckSerial = CursorUtil.getColumnIndexOrThrow(cursor, "check_task_check_serial");
                    int indexOfCheckdate = CursorUtil.getColumnIndexOrThrow(cursor, "check_task_checkdate");
                    int indexOfCheckmodel = CursorUtil.getColumnIndexOrThrow(cursor, "check_task_checkmodel");
                    int indexOfCheckscope = CursorUtil.getColumnIndexOrThrow(cursor, "check_task_checkscope");
                    int indexOfTaskCheckstatus = CursorUtil.getColumnIndexOrThrow(cursor, "check_task_checkstatus");
                    int indexOfChecktype = CursorUtil.getColumnIndexOrThrow(cursor, "check_task_checktype");
                    int indexOfCreateType = CursorUtil.getColumnIndexOrThrow(cursor, "check_task_create_type");
                    int indexOfCheckTaskId = CursorUtil.getColumnIndexOrThrow(cursor, "check_task_id");
                    int indexOfIncludeForbidden = CursorUtil.getColumnIndexOrThrow(cursor, "check_task_include_forbidden");
                    int indexOfIncludeZero = CursorUtil.getColumnIndexOrThrow(cursor, "check_task_include_zero");
                    int indexOfLockstatus = CursorUtil.getColumnIndexOrThrow(cursor, "check_task_lockstatus");
                    int indexOfMaterialSource = CursorUtil.getColumnIndexOrThrow(cursor, "check_task_material_source");
                    int indexOfCheckTaskName = CursorUtil.getColumnIndexOrThrow(cursor, "check_task_name");
                    int indexOfCheckTaskNumber = CursorUtil.getColumnIndexOrThrow(cursor, "check_task_number");
                    int indexOfOmitRule = CursorUtil.getColumnIndexOrThrow(cursor, "check_task_omit_rule");
                    int indexOfCheckTaskRemark = CursorUtil.getColumnIndexOrThrow(cursor, "check_task_remark");
                    int indexOfStockidId = CursorUtil.getColumnIndexOrThrow(cursor, "check_task_stockid_id");
                    int indexOfStockidName = CursorUtil.getColumnIndexOrThrow(cursor, "check_task_stockid_name");
                    int indexOfStockidNumber = CursorUtil.getColumnIndexOrThrow(cursor, "check_task_stockid_number");
                    int indexOfCheckstatus = CursorUtil.getColumnIndexOrThrow(cursor, "checkstatus");
                    int indexOfChecktime = CursorUtil.getColumnIndexOrThrow(cursor, "checktime");
                    int indexOfCreatetime = CursorUtil.getColumnIndexOrThrow(cursor, "createtime");
                    int indexOfCreatoridId = CursorUtil.getColumnIndexOrThrow(cursor, "creatorid_id");
                    int indexOfCreatoridName = CursorUtil.getColumnIndexOrThrow(cursor, "creatorid_name");
                    int indexOfCreatoridNumber = CursorUtil.getColumnIndexOrThrow(cursor, "creatorid_number");
                    int indexOfCurrencyidId = CursorUtil.getColumnIndexOrThrow(cursor, "currencyid_id");
                    int indexOfCurrencyidName = CursorUtil.getColumnIndexOrThrow(cursor, "currencyid_name");
                    int indexOfCurrencyidNumber = CursorUtil.getColumnIndexOrThrow(cursor, "currencyid_number");
                    int indexOfDivcheckbillnos = CursorUtil.getColumnIndexOrThrow(cursor, "divcheckbillnos");
                    int indexOfEmpidId = CursorUtil.getColumnIndexOrThrow(cursor, "empid_id");
                    int indexOfEmpidName = CursorUtil.getColumnIndexOrThrow(cursor, "empid_name");
                    int indexOfEmpidNumber = CursorUtil.getColumnIndexOrThrow(cursor, "empid_number");
                    int indexOfGainbillno = CursorUtil.getColumnIndexOrThrow(cursor, "gainbillno");
                    int indexOfGainid = CursorUtil.getColumnIndexOrThrow(cursor, "gainid");
                    int indexOfGainlossType = CursorUtil.getColumnIndexOrThrow(cursor, "gainloss_type");
                    int indexOfLossbillno = CursorUtil.getColumnIndexOrThrow(cursor, "lossbillno");
                    int indexOfLossid = CursorUtil.getColumnIndexOrThrow(cursor, "lossid");
                    int indexOfModifieridId = CursorUtil.getColumnIndexOrThrow(cursor, "modifierid_id");
                    int indexOfModifieridName = CursorUtil.getColumnIndexOrThrow(cursor, "modifierid_name");
                    int indexOfModifieridNumber = CursorUtil.getColumnIndexOrThrow(cursor, "modifierid_number");
                    int indexOfModifytime = CursorUtil.getColumnIndexOrThrow(cursor, "modifytime");
                    int indexOfPrinttimes = CursorUtil.getColumnIndexOrThrow(cursor, "printtimes");
                    int indexOfRemark = CursorUtil.getColumnIndexOrThrow(cursor, "remark");
                    // One map per relation, keyed by bill id. The fill helpers below receive these
                    // maps, and the lists are read back from the same maps afterwards. The helpers
                    // must therefore leave their results under the original keys.
                    ArrayMap<String, ArrayList<CheckTaskCheckerid>> checkTaskCheckerMap = new ArrayMap<>();
                    ArrayMap<String, ArrayList<CheckTaskMaterialBrand>> brandMap = new ArrayMap<>();
                    ArrayMap<String, ArrayList<CheckTaskMaterialCategory>> categoryMap = new ArrayMap<>();
                    ArrayMap<String, ArrayList<CheckTaskMaterialid>> materialIdMap = new ArrayMap<>();
                    ArrayMap<String, ArrayList<CheckTaskSpid>> spidMap = new ArrayMap<>();
                    ArrayMap<String, ArrayList<Checkerid>> checkerMap = new ArrayMap<>();
                    // Collect the bill ids first so each relation can be loaded in one pass
                    while (cursor.moveToNext()) {
                        String checkTaskCheckerKey = cursor.getString(indexOfId);
                        // A list is created only if the id has none yet. If the same id appeared
                        // twice, both rows would share one list and that id would be loaded only
                        // once.
                        if (checkTaskCheckerMap.get(checkTaskCheckerKey) == null) {
                            checkTaskCheckerMap.put(checkTaskCheckerKey, new ArrayList<>());
                        }
                        String brandKey = cursor.getString(indexOfId);
                        if (brandMap.get(brandKey) == null) {
                            brandMap.put(brandKey, new ArrayList<>());
                        }
                        String categoryKey = cursor.getString(indexOfId);
                        if (categoryMap.get(categoryKey) == null) {
                            categoryMap.put(categoryKey, new ArrayList<>());
                        }
                        String materialIdKey = cursor.getString(indexOfId);
                        if (materialIdMap.get(materialIdKey) == null) {
                            materialIdMap.put(materialIdKey, new ArrayList<>());
                        }
                        String spidKey = cursor.getString(indexOfId);
                        if (spidMap.get(spidKey) == null) {
                            spidMap.put(spidKey, new ArrayList<>());
                        }
                        String checkerKey = cursor.getString(indexOfId);
                        if (checkerMap.get(checkerKey) == null) {
                            checkerMap.put(checkerKey, new ArrayList<>());
                        }
                    }
                    // Rewinds the cursor to before the first row, leaving it as it was before key
                    // collection. The mapping step below positions it again with moveToFirst.
                    cursor.moveToPosition(-1);
                    // All six relations are loaded only after every id has been collected. They
                    // must finish before moveToFirst below, which reads the filled lists.
                    CheckBillDaoImpl.this.fillTaskCheckers(checkTaskCheckerMap);
                    CheckBillDaoImpl.this.fillBrandsByBillId(brandMap);
                    CheckBillDaoImpl.this.fillCategories(categoryMap);
                    CheckBillDaoImpl.this.fillMaterialIds(materialIdMap);
                    CheckBillDaoImpl.this.fillSpidsByBillId(spidMap);
                    CheckBillDaoImpl.this.fillCheckers(checkerMap);
                    // Only the first matching row becomes a bill; any further rows with the same
                    // id are ignored. An empty cursor yields null.
                    if (cursor.moveToFirst()) {
                        ArrayList<CheckTaskCheckerid> foundCheckTaskCheckers = checkTaskCheckerMap.get(cursor.getString(indexOfId));
                        // Falls back to a fresh empty list when the map has no entry for this id.
                        // This keeps the bill's relation lists non-null.
                        ArrayList<CheckTaskCheckerid> checkTaskCheckers = foundCheckTaskCheckers == null ? new ArrayList<>() : foundCheckTaskCheckers;
                        ArrayList<CheckTaskMaterialBrand> foundBrands = brandMap.get(cursor.getString(indexOfId));
                        ArrayList<CheckTaskMaterialBrand> brands = foundBrands == null ? new ArrayList<>() : foundBrands;
                        ArrayList<CheckTaskMaterialCategory> foundCategories = categoryMap.get(cursor.getString(indexOfId));
                        ArrayList<CheckTaskMaterialCategory> categories = foundCategories == null ? new ArrayList<>() : foundCategories;
                        ArrayList<CheckTaskMaterialid> foundMaterialIds = materialIdMap.get(cursor.getString(indexOfId));
                        ArrayList<CheckTaskMaterialid> materialIds = foundMaterialIds == null ? new ArrayList<>() : foundMaterialIds;
                        ArrayList<CheckTaskSpid> foundSpids = spidMap.get(cursor.getString(indexOfId));
                        ArrayList<CheckTaskSpid> spids = foundSpids == null ? new ArrayList<>() : foundSpids;
                        ArrayList<Checkerid> foundCheckers = checkerMap.get(cursor.getString(indexOfId));
                        ArrayList<Checkerid> checkers = foundCheckers == null ? new ArrayList<>() : foundCheckers;
                        bill = new CheckBill();
                        bill.setId(cursor.getString(indexOfId));
                        bill.setLocal_state(cursor.getString(indexOfLocalState));
                        bill.setAudittime(cursor.getString(indexOfAudittime));
                        bill.setBilldate(cursor.getString(indexOfBilldate));
                        bill.setBillno(cursor.getString(indexOfBillno));
                        bill.setBillsource(cursor.getString(indexOfBillsource));
                        bill.setBillstatus(cursor.getString(indexOfBillstatus));
                        bill.setBilltypeid_id(cursor.getString(indexOfBilltypeidId));
                        bill.setBilltypeid_name(cursor.getString(indexOfBilltypeidName));
                        bill.setBilltypeid_number(cursor.getString(indexOfBilltypeidNumber));
                        // SQLite has no boolean type, so these flags are stored as integers. Any
                        // non-zero value maps to true; for example, 1 gives true and 0 gives
                        // false.
                        bill.setCheck_task_check_batch_kfperiod(cursor.getInt(indexOfCheckBatchKfperiod) != 0);
                        bill.setCheck_task_check_serial(cursor.getInt(indexOfCheckSerial) != 0);
                        bill.setCheck_task_checkdate(cursor.getString(indexOfCheckdate));
                        bill.setCheck_task_checkmodel(cursor.getString(indexOfCheckmodel));
                        bill.setCheck_task_checkscope(cursor.getString(indexOfCheckscope));
                        bill.setCheck_task_checkstatus(cursor.getString(indexOfTaskCheckstatus));
                        bill.setCheck_task_checktype(cursor.getString(indexOfChecktype));
                        bill.setCheck_task_create_type(cursor.getString(indexOfCreateType));
                        bill.setCheck_task_id(cursor.getString(indexOfCheckTaskId));
                        bill.setCheck_task_include_forbidden(cursor.getInt(indexOfIncludeForbidden) != 0);
                        bill.setCheck_task_include_zero(cursor.getInt(indexOfIncludeZero) != 0);
                        bill.setCheck_task_lockstatus(cursor.getInt(indexOfLockstatus) != 0);
                        bill.setCheck_task_material_source(cursor.getString(indexOfMaterialSource));
                        bill.setCheck_task_name(cursor.getString(indexOfCheckTaskName));
                        bill.setCheck_task_number(cursor.getString(indexOfCheckTaskNumber));
                        bill.setCheck_task_omit_rule(cursor.getString(indexOfOmitRule));
                        bill.setCheck_task_remark(cursor.getString(indexOfCheckTaskRemark));
                        bill.setCheck_task_stockid_id(cursor.getString(indexOfStockidId));
                        bill.setCheck_task_stockid_name(cursor.getString(indexOfStockidName));
                        bill.setCheck_task_stockid_number(cursor.getString(indexOfStockidNumber));
                        bill.setCheckstatus(cursor.getString(indexOfCheckstatus));
                        bill.setChecktime(cursor.getString(indexOfChecktime));
                        bill.setCreatetime(cursor.getString(indexOfCreatetime));
                        bill.setCreatorid_id(cursor.getString(indexOfCreatoridId));
                        bill.setCreatorid_name(cursor.getString(indexOfCreatoridName));
                        bill.setCreatorid_number(cursor.getString(indexOfCreatoridNumber));
                        bill.setCurrencyid_id(cursor.getString(indexOfCurrencyidId));
                        bill.setCurrencyid_name(cursor.getString(indexOfCurrencyidName));
                        bill.setCurrencyid_number(cursor.getString(indexOfCurrencyidNumber));
                        bill.setDivcheckbillnos(cursor.getString(indexOfDivcheckbillnos));
                        bill.setEmpid_id(cursor.getString(indexOfEmpidId));
                        bill.setEmpid_name(cursor.getString(indexOfEmpidName));
                        bill.setEmpid_number(cursor.getString(indexOfEmpidNumber));
                        bill.setGainbillno(cursor.getString(indexOfGainbillno));
                        bill.setGainid(cursor.getString(indexOfGainid));
                        bill.setGainloss_type(cursor.getString(indexOfGainlossType));
                        bill.setLossbillno(cursor.getString(indexOfLossbillno));
                        bill.setLossid(cursor.getString(indexOfLossid));
                        bill.setModifierid_id(cursor.getString(indexOfModifieridId));
                        bill.setModifierid_name(cursor.getString(indexOfModifieridName));
                        bill.setModifierid_number(cursor.getString(indexOfModifieridNumber));
                        bill.setModifytime(cursor.getString(indexOfModifytime));
                        bill.setPrinttimes(cursor.getString(indexOfPrinttimes));
                        bill.setRemark(cursor.getString(indexOfRemark));
                        // Relation lists are attached after the scalar columns. They come from the
                        // maps filled above, not from this cursor.
                        bill.setCheck_task_checkerid(checkTaskCheckers);
                        bill.setCheck_task_material_brand(brands);
                        bill.setCheck_task_material_category(categories);
                        bill.setCheck_task_materialid(materialIds);
                        bill.setCheck_task_spid(spids);
                        bill.setCheckerid(checkers);
                    } else {
                        bill = null;
                    }
                } finally {
                    // Closing the cursor and releasing the statement happen even when mapping
                    // throws. Because the statement goes back to the pool here, this callable must
                    // not run a second time.
                    cursor.close();
                    statement.release();
                }
                // Null here means no row matched the id, including the case where the id was null.
                return bill;
            }
        }, continuation);
    }

    // Loads the task material entries of a check bill whose material id matches a LIKE pattern
    // and whose aux property id is equal to the given one.
    @Override
    public Object queryTaskMaterialsByRange(final String checkBillId,
            final String materialId, final String auxProId,
            Continuation<? super List<? extends CheckTaskMaterialEntity>> continuation) {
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
                    _statement.release();
                }
            }
        }, continuation);
    }

    // Loads the material entries of a check bill matching material (LIKE pattern), SPID and auxiliary property.
    @Override
    public Object queryTaskMaterialsWith4Keys(final String check_bill_id, final String materialid_id,
                                              final String auxpropid_id, final String spid_id,
                                              final Continuation<? super List<? extends CheckTaskMaterialEntity>> $completion) {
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

    // This one database handle both runs the queries and supplies the invalidation tracker.
    // Observers are only told of writes made through this same instance.




    // Returns a LiveData that re-runs sqlQuery whenever check_task_material_entry_table is
    // invalidated while the LiveData has active observers. Each run yields a complete new list
    // rather than a change set.
    @Override
    public LiveData<List<MaterialEntry>> observeMaterialEntries(SupportSQLiteQuery sqlQuery) {
        // Only check_task_material_entry_table is registered for invalidation. If sqlQuery also
        // reads other tables, writes to those tables alone do not refresh the result; it updates
        // on the next change to this table. The false argument means the query is not wrapped in a
        // transaction.
        return database.getInvalidationTracker().createLiveData(new String[]{"check_task_material_entry_table"}, false, new Callable<List<MaterialEntry>>() {
            @Override
            public List<MaterialEntry> call() throws Exception {
                // No cancellation signal is passed, so a running query cannot be stopped from
                // here. A slow query holds back the next emission until it finishes.
                final Cursor _cursor = DBUtil.query(database, sqlQuery, false, null);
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

  /**
   * Fills each list in _map with the checker rows whose local_check_bill_id equals that list's
   * key. Lists are only appended to, so callers should pass empty lists to avoid duplicates. Keys
   * with no matching rows keep their list unchanged.
   */
  private void fillTaskCheckers(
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
          fillTaskCheckers(_tmpInnerMap);
          _tmpInnerMap.clear();
          _tmpIndex = 0;
        }
      }
      // Sends the last partial batch. When the key count is an exact multiple of the limit,
      // _tmpIndex is 0 here and no empty batch is sent.
      if(_tmpIndex > 0) {
        fillTaskCheckers(_tmpInnerMap);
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
    final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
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
  public Object queryTaskMaterialsWith2Keys(final String check_bill_id, final String name,
      final Continuation<? super List<? extends CheckTaskMaterialEntity>> __continuation) {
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
    return CoroutinesRoom.execute(database, false, new Callable<List<CheckTaskMaterialEntity>>() {
      @Override
      public List<CheckTaskMaterialEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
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
  public Object deleteEntriesByLocalIds(final String check_bill_id, final List<String> local_ids,
      final Continuation<? super Unit> __continuation) {
    // The "true" argument runs the callable inside a transaction. The explicit begin and end below
    // nest within that transaction.
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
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
        final SupportSQLiteStatement _stmt = database.compileStatement(_sql);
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
        database.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, __continuation);
  }

  /**
   * Emits the first column of the first row of sqlQuery, or null when the query returns no rows.
   */
  @Override
  public LiveData<String> observeCheckBillId(final SupportSQLiteQuery sqlQuery) {
    // Only check_task_material_entry_table is observed. A raw query that also reads other tables
    // will not re-run when only those tables change. Each change re-runs the same SQL with the
    // same arguments.
    final LiveData<String> _liveData = database.getInvalidationTracker().createLiveData(new String[]{"check_task_material_entry_table"}, false, new Callable<String>() {
      @Override
      public String call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, sqlQuery, false, null);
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
  public Object queryTaskMaterials(final SupportSQLiteQuery sqlQuery,
      final Continuation<? super List<? extends CheckTaskMaterialEntity>> __continuation) {
    // The "false" argument means the read is not wrapped in a transaction.
    return CoroutinesRoom.execute(database, false, new Callable<List<CheckTaskMaterialEntity>>() {
      @Override
      public List<CheckTaskMaterialEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, sqlQuery, false, null);
        try {
          final List<CheckTaskMaterialEntity> _result = new ArrayList<CheckTaskMaterialEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CheckTaskMaterialEntity _item;
            _item = entityCursorConverterCheckTaskMaterialEntity(_cursor);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    }, __continuation);
  }

  /**
   * Fills the caller's lists in place: each key of _map is a local_check_bill_id, and every
   * matching row of check_bill_checker_table becomes a Checkerid appended to that key's list.
   * Nothing is returned, and the caller owns the lists. Rows are only added, never removed, so
   * calling this twice with the same lists adds each checker twice.
   */
  private void fillCheckers(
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
          fillCheckers(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<Checkerid>>(999);
          _tmpIndex = 0;
        }
      }
      // Sends the leftover keys. When the size is an exact multiple of 999, say 1998, the count is
      // 0 here and no empty batch is queried.
      if (_tmpIndex > 0) {
        fillCheckers(_tmpInnerMap);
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
  private CheckTaskMaterialEntity entityCursorConverterCheckTaskMaterialEntity(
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

package com.dornemex.jdy.star.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dornemex.jdy.star.db.model.checkbill.CheckBillEntity;
import com.dornemex.jdy.star.db.model.checkbill.CheckTaskCheckerid;
import com.dornemex.jdy.star.db.model.checkbill.CheckTaskMaterialBrand;
import com.dornemex.jdy.star.db.model.checkbill.CheckTaskMaterialCategory;
import com.dornemex.jdy.star.db.model.checkbill.CheckTaskMaterialEntity;
import com.dornemex.jdy.star.db.model.checkbill.CheckTaskMaterialid;
import com.dornemex.jdy.star.db.model.checkbill.CheckTaskSpid;
import com.dornemex.jdy.star.db.model.checkbill.Checkerid;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CheckBillDaoImpl implements CheckBillDao {
  private final RoomDatabase database;

  private final EntityInsertionAdapter<CheckBillEntity> checkBillInsertionAdapter;

  private final EntityInsertionAdapter<Checkerid> checkerInsertionAdapter;

  private final EntityInsertionAdapter<CheckTaskCheckerid> checkTaskCheckerIdInsertionAdapter;

  private final EntityInsertionAdapter<CheckTaskMaterialBrand> brandInsertionAdapter;

  private final EntityInsertionAdapter<CheckTaskMaterialCategory> categoryInsertionAdapter;

  private final EntityInsertionAdapter<CheckTaskMaterialid> checkTaskMaterialIdInsertAdapter;

  private final EntityInsertionAdapter<CheckTaskSpid> checkTaskSpidInsertionAdapter;

  private final EntityInsertionAdapter<CheckTaskMaterialEntity> checkTaskEntityInsertAdapter;

  private final EntityDeletionOrUpdateAdapter<CheckBillEntity> checkBillEntityUpdateAdapter;

  private final EntityDeletionOrUpdateAdapter<CheckTaskMaterialEntity> checkTaskMaterialEntityUpdateAdapter;

  private final SharedSQLiteStatement clearEntryStatement;

  private final SharedSQLiteStatement deleteEntriesStatement;

  public CheckBillDaoImpl(RoomDatabase __db) {
    this.database = __db;
    this.checkBillInsertionAdapter = new EntityInsertionAdapter<CheckBillEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `check_bill_table` (`id`,`local_state`,`audittime`,`billdate`,`billno`,`billsource`,`billstatus`,`billtypeid_id`,`billtypeid_name`,`billtypeid_number`,`check_task_check_batch_kfperiod`,`check_task_check_serial`,`check_task_checkdate`,`check_task_checkmodel`,`check_task_checkscope`,`check_task_checkstatus`,`check_task_checktype`,`check_task_create_type`,`check_task_id`,`check_task_include_forbidden`,`check_task_include_zero`,`check_task_lockstatus`,`check_task_material_source`,`check_task_name`,`check_task_number`,`check_task_omit_rule`,`check_task_remark`,`check_task_stockid_id`,`check_task_stockid_name`,`check_task_stockid_number`,`checkstatus`,`checktime`,`createtime`,`creatorid_id`,`creatorid_name`,`creatorid_number`,`currencyid_id`,`currencyid_name`,`currencyid_number`,`divcheckbillnos`,`empid_id`,`empid_name`,`empid_number`,`gainbillno`,`gainid`,`gainloss_type`,`lossbillno`,`lossid`,`modifierid_id`,`modifierid_name`,`modifierid_number`,`modifytime`,`printtimes`,`remark`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CheckBillEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.a(1, value.getId());
        }
        if (value.getLocal_state() == null) {
          stmt.bindNull(2);
        } else {
          stmt.a(2, value.getLocal_state());
        }
        if (value.getAudittime() == null) {
          stmt.bindNull(3);
        } else {
          stmt.a(3, value.getAudittime());
        }
        if (value.getBilldate() == null) {
          stmt.bindNull(4);
        } else {
          stmt.a(4, value.getBilldate());
        }
        if (value.getBillno() == null) {
          stmt.bindNull(5);
        } else {
          stmt.a(5, value.getBillno());
        }
        if (value.getBillsource() == null) {
          stmt.bindNull(6);
        } else {
          stmt.a(6, value.getBillsource());
        }
        if (value.getBillstatus() == null) {
          stmt.bindNull(7);
        } else {
          stmt.a(7, value.getBillstatus());
        }
        if (value.getBilltypeid_id() == null) {
          stmt.bindNull(8);
        } else {
          stmt.a(8, value.getBilltypeid_id());
        }
        if (value.getBilltypeid_name() == null) {
          stmt.bindNull(9);
        } else {
          stmt.a(9, value.getBilltypeid_name());
        }
        if (value.getBilltypeid_number() == null) {
          stmt.bindNull(10);
        } else {
          stmt.a(10, value.getBilltypeid_number());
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
          stmt.a(13, value.getCheck_task_checkdate());
        }
        if (value.getCheck_task_checkmodel() == null) {
          stmt.bindNull(14);
        } else {
          stmt.a(14, value.getCheck_task_checkmodel());
        }
        if (value.getCheck_task_checkscope() == null) {
          stmt.bindNull(15);
        } else {
          stmt.a(15, value.getCheck_task_checkscope());
        }
        if (value.getCheck_task_checkstatus() == null) {
          stmt.bindNull(16);
        } else {
          stmt.a(16, value.getCheck_task_checkstatus());
        }
        if (value.getCheck_task_checktype() == null) {
          stmt.bindNull(17);
        } else {
          stmt.a(17, value.getCheck_task_checktype());
        }
        if (value.getCheck_task_create_type() == null) {
          stmt.bindNull(18);
        } else {
          stmt.a(18, value.getCheck_task_create_type());
        }
        if (value.getCheck_task_id() == null) {
          stmt.bindNull(19);
        } else {
          stmt.a(19, value.getCheck_task_id());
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
          stmt.a(23, value.getCheck_task_material_source());
        }
        if (value.getCheck_task_name() == null) {
          stmt.bindNull(24);
        } else {
          stmt.a(24, value.getCheck_task_name());
        }
        if (value.getCheck_task_number() == null) {
          stmt.bindNull(25);
        } else {
          stmt.a(25, value.getCheck_task_number());
        }
        if (value.getCheck_task_omit_rule() == null) {
          stmt.bindNull(26);
        } else {
          stmt.a(26, value.getCheck_task_omit_rule());
        }
        if (value.getCheck_task_remark() == null) {
          stmt.bindNull(27);
        } else {
          stmt.a(27, value.getCheck_task_remark());
        }
        if (value.getCheck_task_stockid_id() == null) {
          stmt.bindNull(28);
        } else {
          stmt.a(28, value.getCheck_task_stockid_id());
        }
        if (value.getCheck_task_stockid_name() == null) {
          stmt.bindNull(29);
        } else {
          stmt.a(29, value.getCheck_task_stockid_name());
        }
        if (value.getCheck_task_stockid_number() == null) {
          stmt.bindNull(30);
        } else {
          stmt.a(30, value.getCheck_task_stockid_number());
        }
        if (value.getCheckstatus() == null) {
          stmt.bindNull(31);
        } else {
          stmt.a(31, value.getCheckstatus());
        }
        if (value.getChecktime() == null) {
          stmt.bindNull(32);
        } else {
          stmt.a(32, value.getChecktime());
        }
        if (value.getCreatetime() == null) {
          stmt.bindNull(33);
        } else {
          stmt.a(33, value.getCreatetime());
        }
        if (value.getCreatorid_id() == null) {
          stmt.bindNull(34);
        } else {
          stmt.a(34, value.getCreatorid_id());
        }
        if (value.getCreatorid_name() == null) {
          stmt.bindNull(35);
        } else {
          stmt.a(35, value.getCreatorid_name());
        }
        if (value.getCreatorid_number() == null) {
          stmt.bindNull(36);
        } else {
          stmt.a(36, value.getCreatorid_number());
        }
        if (value.getCurrencyid_id() == null) {
          stmt.bindNull(37);
        } else {
          stmt.a(37, value.getCurrencyid_id());
        }
        if (value.getCurrencyid_name() == null) {
          stmt.bindNull(38);
        } else {
          stmt.a(38, value.getCurrencyid_name());
        }
        if (value.getCurrencyid_number() == null) {
          stmt.bindNull(39);
        } else {
          stmt.a(39, value.getCurrencyid_number());
        }
        if (value.getDivcheckbillnos() == null) {
          stmt.bindNull(40);
        } else {
          stmt.a(40, value.getDivcheckbillnos());
        }
        if (value.getEmpid_id() == null) {
          stmt.bindNull(41);
        } else {
          stmt.a(41, value.getEmpid_id());
        }
        if (value.getEmpid_name() == null) {
          stmt.bindNull(42);
        } else {
          stmt.a(42, value.getEmpid_name());
        }
        if (value.getEmpid_number() == null) {
          stmt.bindNull(43);
        } else {
          stmt.a(43, value.getEmpid_number());
        }
        if (value.getGainbillno() == null) {
          stmt.bindNull(44);
        } else {
          stmt.a(44, value.getGainbillno());
        }
        if (value.getGainid() == null) {
          stmt.bindNull(45);
        } else {
          stmt.a(45, value.getGainid());
        }
        if (value.getGainloss_type() == null) {
          stmt.bindNull(46);
        } else {
          stmt.a(46, value.getGainloss_type());
        }
        if (value.getLossbillno() == null) {
          stmt.bindNull(47);
        } else {
          stmt.a(47, value.getLossbillno());
        }
        if (value.getLossid() == null) {
          stmt.bindNull(48);
        } else {
          stmt.a(48, value.getLossid());
        }
        if (value.getModifierid_id() == null) {
          stmt.bindNull(49);
        } else {
          stmt.a(49, value.getModifierid_id());
        }
        if (value.getModifierid_name() == null) {
          stmt.bindNull(50);
        } else {
          stmt.a(50, value.getModifierid_name());
        }
        if (value.getModifierid_number() == null) {
          stmt.bindNull(51);
        } else {
          stmt.a(51, value.getModifierid_number());
        }
        if (value.getModifytime() == null) {
          stmt.bindNull(52);
        } else {
          stmt.a(52, value.getModifytime());
        }
        if (value.getPrinttimes() == null) {
          stmt.bindNull(53);
        } else {
          stmt.a(53, value.getPrinttimes());
        }
        if (value.getRemark() == null) {
          stmt.bindNull(54);
        } else {
          stmt.a(54, value.getRemark());
        }
      }
    };
    this.checkerInsertionAdapter = new EntityInsertionAdapter<Checkerid>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `check_bill_checker_table` (`local_check_bill_id`,`id`,`name`,`number`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Checkerid value) {
        if (value.getLocal_check_bill_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.a(1, value.getLocal_check_bill_id());
        }
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.a(2, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.a(3, value.getName());
        }
        if (value.getNumber() == null) {
          stmt.bindNull(4);
        } else {
          stmt.a(4, value.getNumber());
        }
      }
    };
    this.checkTaskCheckerIdInsertionAdapter = new EntityInsertionAdapter<CheckTaskCheckerid>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `check_task_checker_table` (`local_check_bill_id`,`id`,`name`,`number`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CheckTaskCheckerid value) {
        if (value.getLocal_check_bill_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.a(1, value.getLocal_check_bill_id());
        }
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.a(2, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.a(3, value.getName());
        }
        if (value.getNumber() == null) {
          stmt.bindNull(4);
        } else {
          stmt.a(4, value.getNumber());
        }
      }
    };
    this.brandInsertionAdapter = new EntityInsertionAdapter<CheckTaskMaterialBrand>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `check_task_material_brand_table` (`local_check_bill_id`,`id`,`name`,`number`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CheckTaskMaterialBrand value) {
        if (value.getLocal_check_bill_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.a(1, value.getLocal_check_bill_id());
        }
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.a(2, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.a(3, value.getName());
        }
        if (value.getNumber() == null) {
          stmt.bindNull(4);
        } else {
          stmt.a(4, value.getNumber());
        }
      }
    };
    this.categoryInsertionAdapter = new EntityInsertionAdapter<CheckTaskMaterialCategory>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `check_task_material_category_table` (`local_check_bill_id`,`id`,`name`,`number`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CheckTaskMaterialCategory value) {
        if (value.getLocal_check_bill_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.a(1, value.getLocal_check_bill_id());
        }
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.a(2, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.a(3, value.getName());
        }
        if (value.getNumber() == null) {
          stmt.bindNull(4);
        } else {
          stmt.a(4, value.getNumber());
        }
      }
    };
    this.checkTaskMaterialIdInsertAdapter = new EntityInsertionAdapter<CheckTaskMaterialid>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `check_task_material_id_table` (`local_check_bill_id`,`id`,`name`,`number`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CheckTaskMaterialid value) {
        if (value.getLocal_check_bill_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.a(1, value.getLocal_check_bill_id());
        }
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.a(2, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.a(3, value.getName());
        }
        if (value.getNumber() == null) {
          stmt.bindNull(4);
        } else {
          stmt.a(4, value.getNumber());
        }
      }
    };
    this.checkTaskSpidInsertionAdapter = new EntityInsertionAdapter<CheckTaskSpid>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `check_task_spid_table` (`local_check_bill_id`,`id`,`name`,`number`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CheckTaskSpid value) {
        if (value.getLocal_check_bill_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.a(1, value.getLocal_check_bill_id());
        }
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.a(2, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.a(3, value.getName());
        }
        if (value.getNumber() == null) {
          stmt.bindNull(4);
        } else {
          stmt.a(4, value.getNumber());
        }
      }
    };
    this.checkTaskEntityInsertAdapter = new EntityInsertionAdapter<CheckTaskMaterialEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `check_task_material_entry_table` (`local_check_bill_id`,`local_id`,`local_time`,`id`,`aux_diffqty`,`aux_invqty`,`auxcoefficient`,`auxid1_id`,`auxid1_name`,`auxid1_number`,`auxid2_id`,`auxid2_name`,`auxid2_number`,`auxid3_id`,`auxid3_name`,`auxid3_number`,`auxid4_id`,`auxid4_name`,`auxid4_number`,`auxid5_id`,`auxid5_name`,`auxid5_number`,`auxpropid_id`,`auxpropid_name`,`auxpropid_number`,`auxpropname`,`auxqty`,`auxunitid_id`,`auxunitid_name`,`auxunitid_number`,`auxunittype`,`barcode`,`baseqty`,`baseunit_id`,`baseunit_name`,`baseunit_number`,`batchno`,`caculatecoefficient`,`coefficient`,`comment`,`conversionrate`,`deffloatqty`,`diff_package`,`diffamount`,`diffqty`,`diffrate`,`entrystatus`,`inputcoefficient`,`inv_baseqty`,`inv_package`,`inv_qty`,`inv_sn_list`,`kfdate`,`kfperiod`,`kftype`,`material_model_export`,`materialid_id`,`materialid_name`,`materialid_number`,`picture`,`price`,`prolicense`,`proplace`,`proregno`,`qty`,`retaildiffamount`,`seq`,`seriallistid`,`serialqty`,`sn_diff`,`sn_list`,`spid_id`,`spid_name`,`spid_number`,`src_billdate`,`srcbillno`,`srcbillno_hyperlink`,`srcentryid`,`srcinterid`,`srcseq`,`srcbilltypeid_id`,`unit_id`,`unit_name`,`unit_number`,`unittype`,`validdate`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CheckTaskMaterialEntity value) {
        if (value.getLocal_check_bill_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.a(1, value.getLocal_check_bill_id());
        }
        if (value.getLocal_id() == null) {
          stmt.bindNull(2);
        } else {
          stmt.a(2, value.getLocal_id());
        }
        stmt.a(3, value.getLocal_time());
        if (value.getId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.a(4, value.getId());
        }
        if (value.getAux_diffqty() == null) {
          stmt.bindNull(5);
        } else {
          stmt.a(5, value.getAux_diffqty());
        }
        if (value.getAux_invqty() == null) {
          stmt.bindNull(6);
        } else {
          stmt.a(6, value.getAux_invqty());
        }
        if (value.getAuxcoefficient() == null) {
          stmt.bindNull(7);
        } else {
          stmt.a(7, value.getAuxcoefficient());
        }
        if (value.getAuxid1_id() == null) {
          stmt.bindNull(8);
        } else {
          stmt.a(8, value.getAuxid1_id());
        }
        if (value.getAuxid1_name() == null) {
          stmt.bindNull(9);
        } else {
          stmt.a(9, value.getAuxid1_name());
        }
        if (value.getAuxid1_number() == null) {
          stmt.bindNull(10);
        } else {
          stmt.a(10, value.getAuxid1_number());
        }
        if (value.getAuxid2_id() == null) {
          stmt.bindNull(11);
        } else {
          stmt.a(11, value.getAuxid2_id());
        }
        if (value.getAuxid2_name() == null) {
          stmt.bindNull(12);
        } else {
          stmt.a(12, value.getAuxid2_name());
        }
        if (value.getAuxid2_number() == null) {
          stmt.bindNull(13);
        } else {
          stmt.a(13, value.getAuxid2_number());
        }
        if (value.getAuxid3_id() == null) {
          stmt.bindNull(14);
        } else {
          stmt.a(14, value.getAuxid3_id());
        }
        if (value.getAuxid3_name() == null) {
          stmt.bindNull(15);
        } else {
          stmt.a(15, value.getAuxid3_name());
        }
        if (value.getAuxid3_number() == null) {
          stmt.bindNull(16);
        } else {
          stmt.a(16, value.getAuxid3_number());
        }
        if (value.getAuxid4_id() == null) {
          stmt.bindNull(17);
        } else {
          stmt.a(17, value.getAuxid4_id());
        }
        if (value.getAuxid4_name() == null) {
          stmt.bindNull(18);
        } else {
          stmt.a(18, value.getAuxid4_name());
        }
        if (value.getAuxid4_number() == null) {
          stmt.bindNull(19);
        } else {
          stmt.a(19, value.getAuxid4_number());
        }
        if (value.getAuxid5_id() == null) {
          stmt.bindNull(20);
        } else {
          stmt.a(20, value.getAuxid5_id());
        }
        if (value.getAuxid5_name() == null) {
          stmt.bindNull(21);
        } else {
          stmt.a(21, value.getAuxid5_name());
        }
        if (value.getAuxid5_number() == null) {
          stmt.bindNull(22);
        } else {
          stmt.a(22, value.getAuxid5_number());
        }
        if (value.getAuxpropid_id() == null) {
          stmt.bindNull(23);
        } else {
          stmt.a(23, value.getAuxpropid_id());
        }
        if (value.getAuxpropid_name() == null) {
          stmt.bindNull(24);
        } else {
          stmt.a(24, value.getAuxpropid_name());
        }
        if (value.getAuxpropid_number() == null) {
          stmt.bindNull(25);
        } else {
          stmt.a(25, value.getAuxpropid_number());
        }
        if (value.getAuxpropname() == null) {
          stmt.bindNull(26);
        } else {
          stmt.a(26, value.getAuxpropname());
        }
        if (value.getAuxqty() == null) {
          stmt.bindNull(27);
        } else {
          stmt.a(27, value.getAuxqty());
        }
        if (value.getAuxunitid_id() == null) {
          stmt.bindNull(28);
        } else {
          stmt.a(28, value.getAuxunitid_id());
        }
        if (value.getAuxunitid_name() == null) {
          stmt.bindNull(29);
        } else {
          stmt.a(29, value.getAuxunitid_name());
        }
        if (value.getAuxunitid_number() == null) {
          stmt.bindNull(30);
        } else {
          stmt.a(30, value.getAuxunitid_number());
        }
        if (value.getAuxunittype() == null) {
          stmt.bindNull(31);
        } else {
          stmt.a(31, value.getAuxunittype());
        }
        if (value.getBarcode() == null) {
          stmt.bindNull(32);
        } else {
          stmt.a(32, value.getBarcode());
        }
        if (value.getBaseqty() == null) {
          stmt.bindNull(33);
        } else {
          stmt.a(33, value.getBaseqty());
        }
        if (value.getBaseunit_id() == null) {
          stmt.bindNull(34);
        } else {
          stmt.a(34, value.getBaseunit_id());
        }
        if (value.getBaseunit_name() == null) {
          stmt.bindNull(35);
        } else {
          stmt.a(35, value.getBaseunit_name());
        }
        if (value.getBaseunit_number() == null) {
          stmt.bindNull(36);
        } else {
          stmt.a(36, value.getBaseunit_number());
        }
        if (value.getBatchno() == null) {
          stmt.bindNull(37);
        } else {
          stmt.a(37, value.getBatchno());
        }
        if (value.getCaculatecoefficient() == null) {
          stmt.bindNull(38);
        } else {
          stmt.a(38, value.getCaculatecoefficient());
        }
        if (value.getCoefficient() == null) {
          stmt.bindNull(39);
        } else {
          stmt.a(39, value.getCoefficient());
        }
        if (value.getComment() == null) {
          stmt.bindNull(40);
        } else {
          stmt.a(40, value.getComment());
        }
        if (value.getConversionrate() == null) {
          stmt.bindNull(41);
        } else {
          stmt.a(41, value.getConversionrate());
        }
        if (value.getDeffloatqty() == null) {
          stmt.bindNull(42);
        } else {
          stmt.a(42, value.getDeffloatqty());
        }
        if (value.getDiff_package() == null) {
          stmt.bindNull(43);
        } else {
          stmt.a(43, value.getDiff_package());
        }
        if (value.getDiffamount() == null) {
          stmt.bindNull(44);
        } else {
          stmt.a(44, value.getDiffamount());
        }
        if (value.getDiffqty() == null) {
          stmt.bindNull(45);
        } else {
          stmt.a(45, value.getDiffqty());
        }
        if (value.getDiffrate() == null) {
          stmt.bindNull(46);
        } else {
          stmt.a(46, value.getDiffrate());
        }
        if (value.getEntrystatus() == null) {
          stmt.bindNull(47);
        } else {
          stmt.a(47, value.getEntrystatus());
        }
        if (value.getInputcoefficient() == null) {
          stmt.bindNull(48);
        } else {
          stmt.a(48, value.getInputcoefficient());
        }
        if (value.getInv_baseqty() == null) {
          stmt.bindNull(49);
        } else {
          stmt.a(49, value.getInv_baseqty());
        }
        if (value.getInv_package() == null) {
          stmt.bindNull(50);
        } else {
          stmt.a(50, value.getInv_package());
        }
        if (value.getInv_qty() == null) {
          stmt.bindNull(51);
        } else {
          stmt.a(51, value.getInv_qty());
        }
        if (value.getInv_sn_list() == null) {
          stmt.bindNull(52);
        } else {
          stmt.a(52, value.getInv_sn_list());
        }
        if (value.getKfdate() == null) {
          stmt.bindNull(53);
        } else {
          stmt.a(53, value.getKfdate());
        }
        if (value.getKfperiod() == null) {
          stmt.bindNull(54);
        } else {
          stmt.a(54, value.getKfperiod());
        }
        if (value.getKftype() == null) {
          stmt.bindNull(55);
        } else {
          stmt.a(55, value.getKftype());
        }
        if (value.getMaterial_model_export() == null) {
          stmt.bindNull(56);
        } else {
          stmt.a(56, value.getMaterial_model_export());
        }
        if (value.getMaterialid_id() == null) {
          stmt.bindNull(57);
        } else {
          stmt.a(57, value.getMaterialid_id());
        }
        if (value.getMaterialid_name() == null) {
          stmt.bindNull(58);
        } else {
          stmt.a(58, value.getMaterialid_name());
        }
        if (value.getMaterialid_number() == null) {
          stmt.bindNull(59);
        } else {
          stmt.a(59, value.getMaterialid_number());
        }
        if (value.getPicture() == null) {
          stmt.bindNull(60);
        } else {
          stmt.a(60, value.getPicture());
        }
        if (value.getPrice() == null) {
          stmt.bindNull(61);
        } else {
          stmt.a(61, value.getPrice());
        }
        if (value.getProlicense() == null) {
          stmt.bindNull(62);
        } else {
          stmt.a(62, value.getProlicense());
        }
        if (value.getProplace() == null) {
          stmt.bindNull(63);
        } else {
          stmt.a(63, value.getProplace());
        }
        if (value.getProregno() == null) {
          stmt.bindNull(64);
        } else {
          stmt.a(64, value.getProregno());
        }
        if (value.getQty() == null) {
          stmt.bindNull(65);
        } else {
          stmt.a(65, value.getQty());
        }
        if (value.getRetaildiffamount() == null) {
          stmt.bindNull(66);
        } else {
          stmt.a(66, value.getRetaildiffamount());
        }
        if (value.getSeq() == null) {
          stmt.bindNull(67);
        } else {
          stmt.a(67, value.getSeq());
        }
        if (value.getSeriallistid() == null) {
          stmt.bindNull(68);
        } else {
          stmt.a(68, value.getSeriallistid());
        }
        if (value.getSerialqty() == null) {
          stmt.bindNull(69);
        } else {
          stmt.a(69, value.getSerialqty());
        }
        if (value.getSn_diff() == null) {
          stmt.bindNull(70);
        } else {
          stmt.a(70, value.getSn_diff());
        }
        if (value.getSn_list() == null) {
          stmt.bindNull(71);
        } else {
          stmt.a(71, value.getSn_list());
        }
        if (value.getSpid_id() == null) {
          stmt.bindNull(72);
        } else {
          stmt.a(72, value.getSpid_id());
        }
        if (value.getSpid_name() == null) {
          stmt.bindNull(73);
        } else {
          stmt.a(73, value.getSpid_name());
        }
        if (value.getSpid_number() == null) {
          stmt.bindNull(74);
        } else {
          stmt.a(74, value.getSpid_number());
        }
        if (value.getSrc_billdate() == null) {
          stmt.bindNull(75);
        } else {
          stmt.a(75, value.getSrc_billdate());
        }
        if (value.getSrcbillno() == null) {
          stmt.bindNull(76);
        } else {
          stmt.a(76, value.getSrcbillno());
        }
        if (value.getSrcbillno_hyperlink() == null) {
          stmt.bindNull(77);
        } else {
          stmt.a(77, value.getSrcbillno_hyperlink());
        }
        if (value.getSrcentryid() == null) {
          stmt.bindNull(78);
        } else {
          stmt.a(78, value.getSrcentryid());
        }
        if (value.getSrcinterid() == null) {
          stmt.bindNull(79);
        } else {
          stmt.a(79, value.getSrcinterid());
        }
        if (value.getSrcseq() == null) {
          stmt.bindNull(80);
        } else {
          stmt.a(80, value.getSrcseq());
        }
        if (value.getSrcbilltypeid_id() == null) {
          stmt.bindNull(81);
        } else {
          stmt.a(81, value.getSrcbilltypeid_id());
        }
        if (value.getUnit_id() == null) {
          stmt.bindNull(82);
        } else {
          stmt.a(82, value.getUnit_id());
        }
        if (value.getUnit_name() == null) {
          stmt.bindNull(83);
        } else {
          stmt.a(83, value.getUnit_name());
        }
        if (value.getUnit_number() == null) {
          stmt.bindNull(84);
        } else {
          stmt.a(84, value.getUnit_number());
        }
        if (value.getUnittype() == null) {
          stmt.bindNull(85);
        } else {
          stmt.a(85, value.getUnittype());
        }
        if (value.getValiddate() == null) {
          stmt.bindNull(86);
        } else {
          stmt.a(86, value.getValiddate());
        }
      }
    };
    this.checkBillEntityUpdateAdapter = new EntityDeletionOrUpdateAdapter<CheckBillEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `check_bill_table` SET `id` = ?,`local_state` = ?,`audittime` = ?,`billdate` = ?,`billno` = ?,`billsource` = ?,`billstatus` = ?,`billtypeid_id` = ?,`billtypeid_name` = ?,`billtypeid_number` = ?,`check_task_check_batch_kfperiod` = ?,`check_task_check_serial` = ?,`check_task_checkdate` = ?,`check_task_checkmodel` = ?,`check_task_checkscope` = ?,`check_task_checkstatus` = ?,`check_task_checktype` = ?,`check_task_create_type` = ?,`check_task_id` = ?,`check_task_include_forbidden` = ?,`check_task_include_zero` = ?,`check_task_lockstatus` = ?,`check_task_material_source` = ?,`check_task_name` = ?,`check_task_number` = ?,`check_task_omit_rule` = ?,`check_task_remark` = ?,`check_task_stockid_id` = ?,`check_task_stockid_name` = ?,`check_task_stockid_number` = ?,`checkstatus` = ?,`checktime` = ?,`createtime` = ?,`creatorid_id` = ?,`creatorid_name` = ?,`creatorid_number` = ?,`currencyid_id` = ?,`currencyid_name` = ?,`currencyid_number` = ?,`divcheckbillnos` = ?,`empid_id` = ?,`empid_name` = ?,`empid_number` = ?,`gainbillno` = ?,`gainid` = ?,`gainloss_type` = ?,`lossbillno` = ?,`lossid` = ?,`modifierid_id` = ?,`modifierid_name` = ?,`modifierid_number` = ?,`modifytime` = ?,`printtimes` = ?,`remark` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CheckBillEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.a(1, value.getId());
        }
        if (value.getLocal_state() == null) {
          stmt.bindNull(2);
        } else {
          stmt.a(2, value.getLocal_state());
        }
        if (value.getAudittime() == null) {
          stmt.bindNull(3);
        } else {
          stmt.a(3, value.getAudittime());
        }
        if (value.getBilldate() == null) {
          stmt.bindNull(4);
        } else {
          stmt.a(4, value.getBilldate());
        }
        if (value.getBillno() == null) {
          stmt.bindNull(5);
        } else {
          stmt.a(5, value.getBillno());
        }
        if (value.getBillsource() == null) {
          stmt.bindNull(6);
        } else {
          stmt.a(6, value.getBillsource());
        }
        if (value.getBillstatus() == null) {
          stmt.bindNull(7);
        } else {
          stmt.a(7, value.getBillstatus());
        }
        if (value.getBilltypeid_id() == null) {
          stmt.bindNull(8);
        } else {
          stmt.a(8, value.getBilltypeid_id());
        }
        if (value.getBilltypeid_name() == null) {
          stmt.bindNull(9);
        } else {
          stmt.a(9, value.getBilltypeid_name());
        }
        if (value.getBilltypeid_number() == null) {
          stmt.bindNull(10);
        } else {
          stmt.a(10, value.getBilltypeid_number());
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
          stmt.a(13, value.getCheck_task_checkdate());
        }
        if (value.getCheck_task_checkmodel() == null) {
          stmt.bindNull(14);
        } else {
          stmt.a(14, value.getCheck_task_checkmodel());
        }
        if (value.getCheck_task_checkscope() == null) {
          stmt.bindNull(15);
        } else {
          stmt.a(15, value.getCheck_task_checkscope());
        }
        if (value.getCheck_task_checkstatus() == null) {
          stmt.bindNull(16);
        } else {
          stmt.a(16, value.getCheck_task_checkstatus());
        }
        if (value.getCheck_task_checktype() == null) {
          stmt.bindNull(17);
        } else {
          stmt.a(17, value.getCheck_task_checktype());
        }
        if (value.getCheck_task_create_type() == null) {
          stmt.bindNull(18);
        } else {
          stmt.a(18, value.getCheck_task_create_type());
        }
        if (value.getCheck_task_id() == null) {
          stmt.bindNull(19);
        } else {
          stmt.a(19, value.getCheck_task_id());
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
          stmt.a(23, value.getCheck_task_material_source());
        }
        if (value.getCheck_task_name() == null) {
          stmt.bindNull(24);
        } else {
          stmt.a(24, value.getCheck_task_name());
        }
        if (value.getCheck_task_number() == null) {
          stmt.bindNull(25);
        } else {
          stmt.a(25, value.getCheck_task_number());
        }
        if (value.getCheck_task_omit_rule() == null) {
          stmt.bindNull(26);
        } else {
          stmt.a(26, value.getCheck_task_omit_rule());
        }
        if (value.getCheck_task_remark() == null) {
          stmt.bindNull(27);
        } else {
          stmt.a(27, value.getCheck_task_remark());
        }
        if (value.getCheck_task_stockid_id() == null) {
          stmt.bindNull(28);
        } else {
          stmt.a(28, value.getCheck_task_stockid_id());
        }
        if (value.getCheck_task_stockid_name() == null) {
          stmt.bindNull(29);
        } else {
          stmt.a(29, value.getCheck_task_stockid_name());
        }
        if (value.getCheck_task_stockid_number() == null) {
          stmt.bindNull(30);
        } else {
          stmt.a(30, value.getCheck_task_stockid_number());
        }
        if (value.getCheckstatus() == null) {
          stmt.bindNull(31);
        } else {
          stmt.a(31, value.getCheckstatus());
        }
        if (value.getChecktime() == null) {
          stmt.bindNull(32);
        } else {
          stmt.a(32, value.getChecktime());
        }
        if (value.getCreatetime() == null) {
          stmt.bindNull(33);
        } else {
          stmt.a(33, value.getCreatetime());
        }
        if (value.getCreatorid_id() == null) {
          stmt.bindNull(34);
        } else {
          stmt.a(34, value.getCreatorid_id());
        }
        if (value.getCreatorid_name() == null) {
          stmt.bindNull(35);
        } else {
          stmt.a(35, value.getCreatorid_name());
        }
        if (value.getCreatorid_number() == null) {
          stmt.bindNull(36);
        } else {
          stmt.a(36, value.getCreatorid_number());
        }
        if (value.getCurrencyid_id() == null) {
          stmt.bindNull(37);
        } else {
          stmt.a(37, value.getCurrencyid_id());
        }
        if (value.getCurrencyid_name() == null) {
          stmt.bindNull(38);
        } else {
          stmt.a(38, value.getCurrencyid_name());
        }
        if (value.getCurrencyid_number() == null) {
          stmt.bindNull(39);
        } else {
          stmt.a(39, value.getCurrencyid_number());
        }
        if (value.getDivcheckbillnos() == null) {
          stmt.bindNull(40);
        } else {
          stmt.a(40, value.getDivcheckbillnos());
        }
        if (value.getEmpid_id() == null) {
          stmt.bindNull(41);
        } else {
          stmt.a(41, value.getEmpid_id());
        }
        if (value.getEmpid_name() == null) {
          stmt.bindNull(42);
        } else {
          stmt.a(42, value.getEmpid_name());
        }
        if (value.getEmpid_number() == null) {
          stmt.bindNull(43);
        } else {
          stmt.a(43, value.getEmpid_number());
        }
        if (value.getGainbillno() == null) {
          stmt.bindNull(44);
        } else {
          stmt.a(44, value.getGainbillno());
        }
        if (value.getGainid() == null) {
          stmt.bindNull(45);
        } else {
          stmt.a(45, value.getGainid());
        }
        if (value.getGainloss_type() == null) {
          stmt.bindNull(46);
        } else {
          stmt.a(46, value.getGainloss_type());
        }
        if (value.getLossbillno() == null) {
          stmt.bindNull(47);
        } else {
          stmt.a(47, value.getLossbillno());
        }
        if (value.getLossid() == null) {
          stmt.bindNull(48);
        } else {
          stmt.a(48, value.getLossid());
        }
        if (value.getModifierid_id() == null) {
          stmt.bindNull(49);
        } else {
          stmt.a(49, value.getModifierid_id());
        }
        if (value.getModifierid_name() == null) {
          stmt.bindNull(50);
        } else {
          stmt.a(50, value.getModifierid_name());
        }
        if (value.getModifierid_number() == null) {
          stmt.bindNull(51);
        } else {
          stmt.a(51, value.getModifierid_number());
        }
        if (value.getModifytime() == null) {
          stmt.bindNull(52);
        } else {
          stmt.a(52, value.getModifytime());
        }
        if (value.getPrinttimes() == null) {
          stmt.bindNull(53);
        } else {
          stmt.a(53, value.getPrinttimes());
        }
        if (value.getRemark() == null) {
          stmt.bindNull(54);
        } else {
          stmt.a(54, value.getRemark());
        }
        if (value.getId() == null) {
          stmt.bindNull(55);
        } else {
          stmt.a(55, value.getId());
        }
      }
    };
    this.checkTaskMaterialEntityUpdateAdapter = new EntityDeletionOrUpdateAdapter<CheckTaskMaterialEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `check_task_material_entry_table` SET `local_check_bill_id` = ?,`local_id` = ?,`local_time` = ?,`id` = ?,`aux_diffqty` = ?,`aux_invqty` = ?,`auxcoefficient` = ?,`auxid1_id` = ?,`auxid1_name` = ?,`auxid1_number` = ?,`auxid2_id` = ?,`auxid2_name` = ?,`auxid2_number` = ?,`auxid3_id` = ?,`auxid3_name` = ?,`auxid3_number` = ?,`auxid4_id` = ?,`auxid4_name` = ?,`auxid4_number` = ?,`auxid5_id` = ?,`auxid5_name` = ?,`auxid5_number` = ?,`auxpropid_id` = ?,`auxpropid_name` = ?,`auxpropid_number` = ?,`auxpropname` = ?,`auxqty` = ?,`auxunitid_id` = ?,`auxunitid_name` = ?,`auxunitid_number` = ?,`auxunittype` = ?,`barcode` = ?,`baseqty` = ?,`baseunit_id` = ?,`baseunit_name` = ?,`baseunit_number` = ?,`batchno` = ?,`caculatecoefficient` = ?,`coefficient` = ?,`comment` = ?,`conversionrate` = ?,`deffloatqty` = ?,`diff_package` = ?,`diffamount` = ?,`diffqty` = ?,`diffrate` = ?,`entrystatus` = ?,`inputcoefficient` = ?,`inv_baseqty` = ?,`inv_package` = ?,`inv_qty` = ?,`inv_sn_list` = ?,`kfdate` = ?,`kfperiod` = ?,`kftype` = ?,`material_model_export` = ?,`materialid_id` = ?,`materialid_name` = ?,`materialid_number` = ?,`picture` = ?,`price` = ?,`prolicense` = ?,`proplace` = ?,`proregno` = ?,`qty` = ?,`retaildiffamount` = ?,`seq` = ?,`seriallistid` = ?,`serialqty` = ?,`sn_diff` = ?,`sn_list` = ?,`spid_id` = ?,`spid_name` = ?,`spid_number` = ?,`src_billdate` = ?,`srcbillno` = ?,`srcbillno_hyperlink` = ?,`srcentryid` = ?,`srcinterid` = ?,`srcseq` = ?,`srcbilltypeid_id` = ?,`unit_id` = ?,`unit_name` = ?,`unit_number` = ?,`unittype` = ?,`validdate` = ? WHERE `local_check_bill_id` = ? AND `local_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CheckTaskMaterialEntity value) {
        if (value.getLocal_check_bill_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.a(1, value.getLocal_check_bill_id());
        }
        if (value.getLocal_id() == null) {
          stmt.bindNull(2);
        } else {
          stmt.a(2, value.getLocal_id());
        }
        stmt.a(3, value.getLocal_time());
        if (value.getId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.a(4, value.getId());
        }
        if (value.getAux_diffqty() == null) {
          stmt.bindNull(5);
        } else {
          stmt.a(5, value.getAux_diffqty());
        }
        if (value.getAux_invqty() == null) {
          stmt.bindNull(6);
        } else {
          stmt.a(6, value.getAux_invqty());
        }
        if (value.getAuxcoefficient() == null) {
          stmt.bindNull(7);
        } else {
          stmt.a(7, value.getAuxcoefficient());
        }
        if (value.getAuxid1_id() == null) {
          stmt.bindNull(8);
        } else {
          stmt.a(8, value.getAuxid1_id());
        }
        if (value.getAuxid1_name() == null) {
          stmt.bindNull(9);
        } else {
          stmt.a(9, value.getAuxid1_name());
        }
        if (value.getAuxid1_number() == null) {
          stmt.bindNull(10);
        } else {
          stmt.a(10, value.getAuxid1_number());
        }
        if (value.getAuxid2_id() == null) {
          stmt.bindNull(11);
        } else {
          stmt.a(11, value.getAuxid2_id());
        }
        if (value.getAuxid2_name() == null) {
          stmt.bindNull(12);
        } else {
          stmt.a(12, value.getAuxid2_name());
        }
        if (value.getAuxid2_number() == null) {
          stmt.bindNull(13);
        } else {
          stmt.a(13, value.getAuxid2_number());
        }
        if (value.getAuxid3_id() == null) {
          stmt.bindNull(14);
        } else {
          stmt.a(14, value.getAuxid3_id());
        }
        if (value.getAuxid3_name() == null) {
          stmt.bindNull(15);
        } else {
          stmt.a(15, value.getAuxid3_name());
        }
        if (value.getAuxid3_number() == null) {
          stmt.bindNull(16);
        } else {
          stmt.a(16, value.getAuxid3_number());
        }
        if (value.getAuxid4_id() == null) {
          stmt.bindNull(17);
        } else {
          stmt.a(17, value.getAuxid4_id());
        }
        if (value.getAuxid4_name() == null) {
          stmt.bindNull(18);
        } else {
          stmt.a(18, value.getAuxid4_name());
        }
        if (value.getAuxid4_number() == null) {
          stmt.bindNull(19);
        } else {
          stmt.a(19, value.getAuxid4_number());
        }
        if (value.getAuxid5_id() == null) {
          stmt.bindNull(20);
        } else {
          stmt.a(20, value.getAuxid5_id());
        }
        if (value.getAuxid5_name() == null) {
          stmt.bindNull(21);
        } else {
          stmt.a(21, value.getAuxid5_name());
        }
        if (value.getAuxid5_number() == null) {
          stmt.bindNull(22);
        } else {
          stmt.a(22, value.getAuxid5_number());
        }
        if (value.getAuxpropid_id() == null) {
          stmt.bindNull(23);
        } else {
          stmt.a(23, value.getAuxpropid_id());
        }
        if (value.getAuxpropid_name() == null) {
          stmt.bindNull(24);
        } else {
          stmt.a(24, value.getAuxpropid_name());
        }
        if (value.getAuxpropid_number() == null) {
          stmt.bindNull(25);
        } else {
          stmt.a(25, value.getAuxpropid_number());
        }
        if (value.getAuxpropname() == null) {
          stmt.bindNull(26);
        } else {
          stmt.a(26, value.getAuxpropname());
        }
        if (value.getAuxqty() == null) {
          stmt.bindNull(27);
        } else {
          stmt.a(27, value.getAuxqty());
        }
        if (value.getAuxunitid_id() == null) {
          stmt.bindNull(28);
        } else {
          stmt.a(28, value.getAuxunitid_id());
        }
        if (value.getAuxunitid_name() == null) {
          stmt.bindNull(29);
        } else {
          stmt.a(29, value.getAuxunitid_name());
        }
        if (value.getAuxunitid_number() == null) {
          stmt.bindNull(30);
        } else {
          stmt.a(30, value.getAuxunitid_number());
        }
        if (value.getAuxunittype() == null) {
          stmt.bindNull(31);
        } else {
          stmt.a(31, value.getAuxunittype());
        }
        if (value.getBarcode() == null) {
          stmt.bindNull(32);
        } else {
          stmt.a(32, value.getBarcode());
        }
        if (value.getBaseqty() == null) {
          stmt.bindNull(33);
        } else {
          stmt.a(33, value.getBaseqty());
        }
        if (value.getBaseunit_id() == null) {
          stmt.bindNull(34);
        } else {
          stmt.a(34, value.getBaseunit_id());
        }
        if (value.getBaseunit_name() == null) {
          stmt.bindNull(35);
        } else {
          stmt.a(35, value.getBaseunit_name());
        }
        if (value.getBaseunit_number() == null) {
          stmt.bindNull(36);
        } else {
          stmt.a(36, value.getBaseunit_number());
        }
        if (value.getBatchno() == null) {
          stmt.bindNull(37);
        } else {
          stmt.a(37, value.getBatchno());
        }
        if (value.getCaculatecoefficient() == null) {
          stmt.bindNull(38);
        } else {
          stmt.a(38, value.getCaculatecoefficient());
        }
        if (value.getCoefficient() == null) {
          stmt.bindNull(39);
        } else {
          stmt.a(39, value.getCoefficient());
        }
        if (value.getComment() == null) {
          stmt.bindNull(40);
        } else {
          stmt.a(40, value.getComment());
        }
        if (value.getConversionrate() == null) {
          stmt.bindNull(41);
        } else {
          stmt.a(41, value.getConversionrate());
        }
        if (value.getDeffloatqty() == null) {
          stmt.bindNull(42);
        } else {
          stmt.a(42, value.getDeffloatqty());
        }
        if (value.getDiff_package() == null) {
          stmt.bindNull(43);
        } else {
          stmt.a(43, value.getDiff_package());
        }
        if (value.getDiffamount() == null) {
          stmt.bindNull(44);
        } else {
          stmt.a(44, value.getDiffamount());
        }
        if (value.getDiffqty() == null) {
          stmt.bindNull(45);
        } else {
          stmt.a(45, value.getDiffqty());
        }
        if (value.getDiffrate() == null) {
          stmt.bindNull(46);
        } else {
          stmt.a(46, value.getDiffrate());
        }
        if (value.getEntrystatus() == null) {
          stmt.bindNull(47);
        } else {
          stmt.a(47, value.getEntrystatus());
        }
        if (value.getInputcoefficient() == null) {
          stmt.bindNull(48);
        } else {
          stmt.a(48, value.getInputcoefficient());
        }
        if (value.getInv_baseqty() == null) {
          stmt.bindNull(49);
        } else {
          stmt.a(49, value.getInv_baseqty());
        }
        if (value.getInv_package() == null) {
          stmt.bindNull(50);
        } else {
          stmt.a(50, value.getInv_package());
        }
        if (value.getInv_qty() == null) {
          stmt.bindNull(51);
        } else {
          stmt.a(51, value.getInv_qty());
        }
        if (value.getInv_sn_list() == null) {
          stmt.bindNull(52);
        } else {
          stmt.a(52, value.getInv_sn_list());
        }
        if (value.getKfdate() == null) {
          stmt.bindNull(53);
        } else {
          stmt.a(53, value.getKfdate());
        }
        if (value.getKfperiod() == null) {
          stmt.bindNull(54);
        } else {
          stmt.a(54, value.getKfperiod());
        }
        if (value.getKftype() == null) {
          stmt.bindNull(55);
        } else {
          stmt.a(55, value.getKftype());
        }
        if (value.getMaterial_model_export() == null) {
          stmt.bindNull(56);
        } else {
          stmt.a(56, value.getMaterial_model_export());
        }
        if (value.getMaterialid_id() == null) {
          stmt.bindNull(57);
        } else {
          stmt.a(57, value.getMaterialid_id());
        }
        if (value.getMaterialid_name() == null) {
          stmt.bindNull(58);
        } else {
          stmt.a(58, value.getMaterialid_name());
        }
        if (value.getMaterialid_number() == null) {
          stmt.bindNull(59);
        } else {
          stmt.a(59, value.getMaterialid_number());
        }
        if (value.getPicture() == null) {
          stmt.bindNull(60);
        } else {
          stmt.a(60, value.getPicture());
        }
        if (value.getPrice() == null) {
          stmt.bindNull(61);
        } else {
          stmt.a(61, value.getPrice());
        }
        if (value.getProlicense() == null) {
          stmt.bindNull(62);
        } else {
          stmt.a(62, value.getProlicense());
        }
        if (value.getProplace() == null) {
          stmt.bindNull(63);
        } else {
          stmt.a(63, value.getProplace());
        }
        if (value.getProregno() == null) {
          stmt.bindNull(64);
        } else {
          stmt.a(64, value.getProregno());
        }
        if (value.getQty() == null) {
          stmt.bindNull(65);
        } else {
          stmt.a(65, value.getQty());
        }
        if (value.getRetaildiffamount() == null) {
          stmt.bindNull(66);
        } else {
          stmt.a(66, value.getRetaildiffamount());
        }
        if (value.getSeq() == null) {
          stmt.bindNull(67);
        } else {
          stmt.a(67, value.getSeq());
        }
        if (value.getSeriallistid() == null) {
          stmt.bindNull(68);
        } else {
          stmt.a(68, value.getSeriallistid());
        }
        if (value.getSerialqty() == null) {
          stmt.bindNull(69);
        } else {
          stmt.a(69, value.getSerialqty());
        }
        if (value.getSn_diff() == null) {
          stmt.bindNull(70);
        } else {
          stmt.a(70, value.getSn_diff());
        }
        if (value.getSn_list() == null) {
          stmt.bindNull(71);
        } else {
          stmt.a(71, value.getSn_list());
        }
        if (value.getSpid_id() == null) {
          stmt.bindNull(72);
        } else {
          stmt.a(72, value.getSpid_id());
        }
        if (value.getSpid_name() == null) {
          stmt.bindNull(73);
        } else {
          stmt.a(73, value.getSpid_name());
        }
        if (value.getSpid_number() == null) {
          stmt.bindNull(74);
        } else {
          stmt.a(74, value.getSpid_number());
        }
        if (value.getSrc_billdate() == null) {
          stmt.bindNull(75);
        } else {
          stmt.a(75, value.getSrc_billdate());
        }
        if (value.getSrcbillno() == null) {
          stmt.bindNull(76);
        } else {
          stmt.a(76, value.getSrcbillno());
        }
        if (value.getSrcbillno_hyperlink() == null) {
          stmt.bindNull(77);
        } else {
          stmt.a(77, value.getSrcbillno_hyperlink());
        }
        if (value.getSrcentryid() == null) {
          stmt.bindNull(78);
        } else {
          stmt.a(78, value.getSrcentryid());
        }
        if (value.getSrcinterid() == null) {
          stmt.bindNull(79);
        } else {
          stmt.a(79, value.getSrcinterid());
        }
        if (value.getSrcseq() == null) {
          stmt.bindNull(80);
        } else {
          stmt.a(80, value.getSrcseq());
        }
        if (value.getSrcbilltypeid_id() == null) {
          stmt.bindNull(81);
        } else {
          stmt.a(81, value.getSrcbilltypeid_id());
        }
        if (value.getUnit_id() == null) {
          stmt.bindNull(82);
        } else {
          stmt.a(82, value.getUnit_id());
        }
        if (value.getUnit_name() == null) {
          stmt.bindNull(83);
        } else {
          stmt.a(83, value.getUnit_name());
        }
        if (value.getUnit_number() == null) {
          stmt.bindNull(84);
        } else {
          stmt.a(84, value.getUnit_number());
        }
        if (value.getUnittype() == null) {
          stmt.bindNull(85);
        } else {
          stmt.a(85, value.getUnittype());
        }
        if (value.getValiddate() == null) {
          stmt.bindNull(86);
        } else {
          stmt.a(86, value.getValiddate());
        }
        if (value.getLocal_check_bill_id() == null) {
          stmt.bindNull(87);
        } else {
          stmt.a(87, value.getLocal_check_bill_id());
        }
        if (value.getLocal_id() == null) {
          stmt.bindNull(88);
        } else {
          stmt.a(88, value.getLocal_id());
        }
      }
    };
    this.clearEntryStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = " DELETE FROM check_task_material_entry_table WHERE local_check_bill_id = ? AND qty is null ";
        return _query;
      }
    };
    this.deleteEntriesStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = " DELETE FROM check_task_material_entry_table WHERE local_check_bill_id = ? ";
        return _query;
      }
    };
  }

}

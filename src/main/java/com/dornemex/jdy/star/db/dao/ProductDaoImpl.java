/*
 * Implements the product DAO on Room. Eight prepared writers are built once in the constructor:
 * seven insertion adapters write product rows and six kinds of child rows (aux, image, mul-label,
 * price, unit, barcode) with INSERT OR REPLACE, and one shared statement deletes a product by id.
 * Each read path first runs a product query and walks the cursor once, using each product id as a
 * key in six ArrayMaps. It then rewinds while six private fetch methods fill those maps from the
 * child tables whose invId matches, and walks again to build Product objects with the filled child
 * lists attached. Suspend methods hand their work to CoroutinesRoom.execute, while deleteProduct
 * and getAllProductIds block the calling thread.
 */
package com.dornemex.jdy.star.db.dao;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.paging.DataSource;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.CoroutinesRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dornemex.jdy.star.db.model.product.Product;
import com.dornemex.jdy.star.db.model.product.ProductAuxEntity;
import com.dornemex.jdy.star.db.model.product.ProductBarcodeEntity;
import com.dornemex.jdy.star.db.model.product.ProductEntity;
import com.dornemex.jdy.star.db.model.product.ProductImageEntity;
import com.dornemex.jdy.star.db.model.product.ProductMullabelEntity;
import com.dornemex.jdy.star.db.model.product.ProductPriceEntity;
import com.dornemex.jdy.star.db.model.product.ProductUnitEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Any change to an entity's columns has to be made in up to three places here: the INSERT column
 * list, the 1-based bind positions in that adapter, and the SELECT column list and field reads in
 * the matching fetch method or reader. A column that is moved in one place but not the others
 * shifts values into the wrong columns without any error.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ProductDaoImpl implements ProductDao {
  // Database handle shared by every adapter, the delete statement and each query built here.
  // Transactions are opened on it per call by the insert and delete methods, and the read methods
  // use it for both the main query and the child queries.
  private final RoomDatabase __db;

  // Writes product_table rows. Its bind method decides which getter fills which of the 32
  // placeholders, so it must follow the column order of its createQuery string exactly.
  private final EntityInsertionAdapter<ProductEntity> __insertionAdapterOfProductEntity;

  // Writes product_image_table rows. The image fetch method reads them back by matching their
  // invId against product ids.
  private final EntityInsertionAdapter<ProductImageEntity> __insertionAdapterOfProductImageEntity;

  // Writes product_aux_table rows, 32 columns per row. The aux fetch method reads them back by
  // matching their invId against product ids.
  private final EntityInsertionAdapter<ProductAuxEntity> __insertionAdapterOfProductAuxEntity;

  // Writes product_mul_label_table rows. The mul-label fetch method reads them back by matching
  // invId against product ids.
  private final EntityInsertionAdapter<ProductMullabelEntity> __insertionAdapterOfProductMullabelEntity;

  // Writes product_price_table rows, whose price values are all text. The price fetch method reads
  // them back by invId.
  private final EntityInsertionAdapter<ProductPriceEntity> __insertionAdapterOfProductPriceEntity;

  // Writes product_unit_table rows, including two nullable flags stored as 1, 0 or NULL. The unit
  // fetch method reads them back by invId.
  private final EntityInsertionAdapter<ProductUnitEntity> __insertionAdapterOfProductUnitEntity;

  // Writes product_barcode_table rows, including one nullable Boolean column. The barcode fetch
  // method reads them back by invId.
  private final EntityInsertionAdapter<ProductBarcodeEntity> __insertionAdapterOfProductBarcodeEntity;

  // Reusable compiled delete statement. deleteProduct acquires it and releases it in a finally
  // block, so the next call can take it again. A path that skipped the release would keep the
  // statement checked out.
  private final SharedSQLiteStatement __preparedStmtOfDeleteProductById;

  // Creates each adapter and the delete statement against the given database, one per table plus
  // the delete. They are kept in final fields and reused by every later call, so this instance
  // should live as long as the database it was given.
  public ProductDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProductEntity = new EntityInsertionAdapter<ProductEntity>(__db) {
      // INSERT OR REPLACE means a new row that clashes with an existing one on a uniqueness
      // constraint removes the old row first. Writing the same product twice therefore overwrites
      // all 32 columns instead of failing with a constraint error.
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `product_table` (`id`,`barcode`,`baseunitid_id`,`baseunitid_name`,`baseunitid_number`,`brandid_id`,`brandid_name`,`brandid_number`,`checktype`,`enable`,`helpcode`,`isbatch`,`isasstattr`,`isautosplit`,`iskfperiod`,`kfperiodtype`,`kfperiod`,`alarmday`,`ismulti_unit`,`isserial`,`isshowauxbarcode`,`isweight`,`model`,`name`,`number`,`originalurl`,`parent_id`,`parent_name`,`parent_number`,`producingpace`,`url`,`remark`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills placeholders 1 to 32 in the column order of the query above. Positions are 1-based,
      // so getId goes to 1 and getRemark to 32. Nullable strings become SQL NULL, and the eight
      // primitive flag getters are stored as the integers 1 or 0.
      @Override
      public void bind(SupportSQLiteStatement stmt, ProductEntity value) {
        // Each text column is checked for null first because the framework's bindString does not
        // accept null; a null value is written with bindNull instead. The same pattern repeats for
        // every text column below.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getBarcode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBarcode());
        }
        if (value.getBaseunitid_id() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBaseunitid_id());
        }
        if (value.getBaseunitid_name() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getBaseunitid_name());
        }
        if (value.getBaseunitid_number() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getBaseunitid_number());
        }
        if (value.getBrandid_id() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getBrandid_id());
        }
        if (value.getBrandid_name() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getBrandid_name());
        }
        if (value.getBrandid_number() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getBrandid_number());
        }
        if (value.getChecktype() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getChecktype());
        }
        if (value.getEnable() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getEnable());
        }
        if (value.getHelpcode() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getHelpcode());
        }
        // Positions 12 to 15 hold primitive booleans, so there is no NULL case. True is bound as 1
        // and false as 0, and the readers turn any non-zero value back into true.
        final int _tmp;
        _tmp = value.getIsbatch() ? 1 : 0;
        stmt.bindLong(12, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getIsasstattr() ? 1 : 0;
        stmt.bindLong(13, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.getIsautosplit() ? 1 : 0;
        stmt.bindLong(14, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.getIskfperiod() ? 1 : 0;
        stmt.bindLong(15, _tmp_3);
        // Positions 16 to 18 go back to nullable text, each bound as its string or as NULL.
        if (value.getKfperiodtype() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getKfperiodtype());
        }
        if (value.getKfperiod() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getKfperiod());
        }
        if (value.getAlarmday() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getAlarmday());
        }
        // Positions 19 to 22 are the second group of primitive flags, again bound as 1 or 0 with
        // no NULL case. For example, a product whose getIsweight returns true stores 1 at position
        // 22.
        final int _tmp_4;
        _tmp_4 = value.getIsmulti_unit() ? 1 : 0;
        stmt.bindLong(19, _tmp_4);
        final int _tmp_5;
        _tmp_5 = value.getIsserial() ? 1 : 0;
        stmt.bindLong(20, _tmp_5);
        final int _tmp_6;
        _tmp_6 = value.getIsshowauxbarcode() ? 1 : 0;
        stmt.bindLong(21, _tmp_6);
        final int _tmp_7;
        _tmp_7 = value.getIsweight() ? 1 : 0;
        stmt.bindLong(22, _tmp_7);
        // Positions 23 to 32 are the remaining text columns in query order. Moving a column name
        // in the INSERT string without moving its bind here would store values under the wrong
        // column without any error.
        if (value.getModel() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getModel());
        }
        if (value.getName() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getName());
        }
        if (value.getNumber() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getNumber());
        }
        if (value.getOriginalurl() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getOriginalurl());
        }
        if (value.getParent_id() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getParent_id());
        }
        if (value.getParent_name() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getParent_name());
        }
        if (value.getParent_number() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getParent_number());
        }
        if (value.getProducingpace() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getProducingpace());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getUrl());
        }
        // Position 32 is the last placeholder. The number of question marks in createQuery must
        // equal this highest index, or binding fails at run time.
        if (value.getRemark() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getRemark());
        }
      }
    };
    // The column `index` is quoted with backticks because INDEX is an SQL keyword. Without the
    // quotes the statement would not parse.
    this.__insertionAdapterOfProductImageEntity = new EntityInsertionAdapter<ProductImageEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `product_image_table` (`invId`,`id`,`index`,`auxpropid`,`url`) VALUES (?,?,?,?,?)";
      }

      // Binds five values. invId at position 1 links the image to its product's id, and it is the
      // column the image fetch method matches on.
      @Override
      public void bind(SupportSQLiteStatement stmt, ProductImageEntity value) {
        if (value.getInvId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getInvId());
        }
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getId());
        }
        // getIndex is bound as a long without a null check. This matches the getLong read in the
        // image fetch method, so the value goes in and comes back as an integer.
        stmt.bindLong(3, value.getIndex());
        if (value.getAuxpropid() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAuxpropid());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUrl());
        }
      }
    };
    // Thirty-two columns. invId comes first, then five auxid slots each with id, number and name,
    // then five auxtypeid slots with id and name, then combination name, id, the sku fields and
    // two picture urls.
    this.__insertionAdapterOfProductAuxEntity = new EntityInsertionAdapter<ProductAuxEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `product_aux_table` (`invId`,`auxid1_id`,`auxid2_id`,`auxid3_id`,`auxid4_id`,`auxid5_id`,`auxid1_number`,`auxid2_number`,`auxid3_number`,`auxid4_number`,`auxid5_number`,`auxid1_name`,`auxid2_name`,`auxid3_name`,`auxid4_name`,`auxid5_name`,`auxtypeid1_id`,`auxtypeid2_id`,`auxtypeid3_id`,`auxtypeid4_id`,`auxtypeid5_id`,`auxtypeid1_name`,`auxtypeid2_name`,`auxtypeid3_name`,`auxtypeid4_name`,`auxtypeid5_name`,`auxcombinationname`,`id`,`skunumber`,`skuid`,`pictureurl`,`mulpictureurl`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Each of the 32 values is nullable text, so each position gets either the string or NULL.
      // Position 1 is the invId that ties the row to a product.
      @Override
      public void bind(SupportSQLiteStatement stmt, ProductAuxEntity value) {
        if (value.getInvId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getInvId());
        }
        // Positions 2 to 6 hold the five auxid ids, 7 to 11 their numbers and 12 to 16 their
        // names. As a worked case, auxid3 lands at 4, 9 and 14.
        if (value.getAuxid1_id() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAuxid1_id());
        }
        if (value.getAuxid2_id() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAuxid2_id());
        }
        if (value.getAuxid3_id() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAuxid3_id());
        }
        if (value.getAuxid4_id() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAuxid4_id());
        }
        if (value.getAuxid5_id() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAuxid5_id());
        }
        if (value.getAuxid1_number() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAuxid1_number());
        }
        if (value.getAuxid2_number() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAuxid2_number());
        }
        if (value.getAuxid3_number() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getAuxid3_number());
        }
        if (value.getAuxid4_number() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getAuxid4_number());
        }
        if (value.getAuxid5_number() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getAuxid5_number());
        }
        if (value.getAuxid1_name() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getAuxid1_name());
        }
        if (value.getAuxid2_name() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getAuxid2_name());
        }
        if (value.getAuxid3_name() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getAuxid3_name());
        }
        if (value.getAuxid4_name() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getAuxid4_name());
        }
        if (value.getAuxid5_name() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getAuxid5_name());
        }
        // Positions 17 to 21 hold the five auxtypeid ids and 22 to 26 their names, so auxtypeid2
        // lands at 18 and 23.
        if (value.getAuxtypeid1_id() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getAuxtypeid1_id());
        }
        if (value.getAuxtypeid2_id() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getAuxtypeid2_id());
        }
        if (value.getAuxtypeid3_id() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getAuxtypeid3_id());
        }
        if (value.getAuxtypeid4_id() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getAuxtypeid4_id());
        }
        if (value.getAuxtypeid5_id() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getAuxtypeid5_id());
        }
        if (value.getAuxtypeid1_name() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getAuxtypeid1_name());
        }
        if (value.getAuxtypeid2_name() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getAuxtypeid2_name());
        }
        if (value.getAuxtypeid3_name() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getAuxtypeid3_name());
        }
        if (value.getAuxtypeid4_name() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getAuxtypeid4_name());
        }
        if (value.getAuxtypeid5_name() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getAuxtypeid5_name());
        }
        // Positions 27 to 32 close the row. id at 28 is a separate column from invId at 1; the
        // fetch method links on invId, not on this id.
        if (value.getAuxcombinationname() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getAuxcombinationname());
        }
        if (value.getId() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getId());
        }
        if (value.getSkunumber() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getSkunumber());
        }
        if (value.getSkuid() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getSkuid());
        }
        if (value.getPictureurl() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getPictureurl());
        }
        if (value.getMulpictureurl() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getMulpictureurl());
        }
      }
    };
    // Four text columns. As with the other child tables, the link to the product is invId rather
    // than id.
    this.__insertionAdapterOfProductMullabelEntity = new EntityInsertionAdapter<ProductMullabelEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `product_mul_label_table` (`invId`,`number`,`name`,`id`) VALUES (?,?,?,?)";
      }

      // All four values are nullable strings, bound in the order of the query's column list.
      @Override
      public void bind(SupportSQLiteStatement stmt, ProductMullabelEntity value) {
        if (value.getInvId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getInvId());
        }
        if (value.getNumber() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getNumber());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getId());
        }
      }
    };
    // Nineteen columns, every one bound as text, including the prices. Whatever string the entity
    // holds is stored and read back unchanged, with no numeric conversion here.
    this.__insertionAdapterOfProductPriceEntity = new EntityInsertionAdapter<ProductPriceEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `product_price_table` (`invId`,`price_costprice`,`price_tradeprice`,`price_unitid_number`,`price_unitid_name`,`price_skuid`,`price_barcode`,`price_retailprice`,`price_unitid_id`,`price_purchaseprice`,`price_distributionprice`,`id`,`price_maxpurchaseprice`,`price_auxid_id`,`price_auxid1_id`,`price_auxid_number`,`price_auxid_name`,`price_auxid1_name`,`price_auxid1_number`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds 19 nullable strings in query order. The order is not grouped by meaning: for
      // example, id sits at 12 between the distribution and max purchase prices. Edits must follow
      // the query string position by position.
      @Override
      public void bind(SupportSQLiteStatement stmt, ProductPriceEntity value) {
        if (value.getInvId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getInvId());
        }
        if (value.getPrice_costprice() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPrice_costprice());
        }
        if (value.getPrice_tradeprice() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPrice_tradeprice());
        }
        if (value.getPrice_unitid_number() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPrice_unitid_number());
        }
        if (value.getPrice_unitid_name() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPrice_unitid_name());
        }
        if (value.getPrice_skuid() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPrice_skuid());
        }
        if (value.getPrice_barcode() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPrice_barcode());
        }
        if (value.getPrice_retailprice() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPrice_retailprice());
        }
        if (value.getPrice_unitid_id() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPrice_unitid_id());
        }
        if (value.getPrice_purchaseprice() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPrice_purchaseprice());
        }
        if (value.getPrice_distributionprice() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getPrice_distributionprice());
        }
        if (value.getId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getId());
        }
        if (value.getPrice_maxpurchaseprice() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getPrice_maxpurchaseprice());
        }
        if (value.getPrice_auxid_id() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getPrice_auxid_id());
        }
        if (value.getPrice_auxid1_id() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getPrice_auxid1_id());
        }
        if (value.getPrice_auxid_number() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getPrice_auxid_number());
        }
        if (value.getPrice_auxid_name() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getPrice_auxid_name());
        }
        if (value.getPrice_auxid1_name() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getPrice_auxid1_name());
        }
        if (value.getPrice_auxid1_number() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getPrice_auxid1_number());
        }
      }
    };
    // Thirteen columns. `index` is backtick-quoted because it is an SQL keyword, and in this table
    // it is bound as text rather than the long used by the image table.
    this.__insertionAdapterOfProductUnitEntity = new EntityInsertionAdapter<ProductUnitEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `product_unit_table` (`invId`,`unitid_number`,`unitid_id`,`unitid_name`,`conversionunitid_id`,`coefficient`,`conversionunitid_name`,`isfloat`,`index`,`conversionunitid_number`,`id`,`isdefault`,`materialid`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Most values are nullable text. isfloat and isdefault come from nullable Boolean getters,
      // so each has three stored states: 1, 0 or NULL.
      @Override
      public void bind(SupportSQLiteStatement stmt, ProductUnitEntity value) {
        if (value.getInvId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getInvId());
        }
        if (value.getUnitid_number() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUnitid_number());
        }
        if (value.getUnitid_id() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUnitid_id());
        }
        if (value.getUnitid_name() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUnitid_name());
        }
        if (value.getConversionunitid_id() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getConversionunitid_id());
        }
        if (value.getCoefficient() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCoefficient());
        }
        if (value.getConversionunitid_name() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getConversionunitid_name());
        }
        // The nullable Boolean passes through an Integer: null stays NULL, true becomes 1 and
        // false becomes 0. The unit fetch method reverses this with an isNull check, so a stored
        // NULL comes back as null rather than false.
        final Integer _tmp;
        final Boolean _tmpIsfloat = value.getIsfloat();
        if (_tmpIsfloat == null) {
          _tmp = null;
        } else {
          _tmp = _tmpIsfloat ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp);
        }
        // getIndex is a string in this entity and is bound with bindString, unlike the image
        // entity's long index.
        if (value.getIndex() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getIndex());
        }
        if (value.getConversionunitid_number() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getConversionunitid_number());
        }
        if (value.getId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getId());
        }
        // isdefault uses the same three-state mapping as isfloat, stored at position 12.
        final Integer _tmp_1;
        final Boolean _tmpIsdefault = value.getIsdefault();
        if (_tmpIsdefault == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _tmpIsdefault ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, _tmp_1);
        }
        if (value.getMaterialid() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getMaterialid());
        }
      }
    };
    // Nine columns, linked back to the product through invId at position 1.
    this.__insertionAdapterOfProductBarcodeEntity = new EntityInsertionAdapter<ProductBarcodeEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `product_barcode_table` (`invId`,`barcode_skunumber`,`barcode_name`,`barcode_unitid_id`,`barcode_skuid`,`barcode_barcode`,`barcode_unitid_number`,`barcode_unitid_name`,`id`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      // Binds nine values in query order. Eight are nullable text and one, at position 7, is a
      // nullable Boolean.
      @Override
      public void bind(SupportSQLiteStatement stmt, ProductBarcodeEntity value) {
        if (value.getInvId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getInvId());
        }
        if (value.getBarcode_skunumber() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBarcode_skunumber());
        }
        if (value.getBarcode_name() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBarcode_name());
        }
        if (value.getBarcode_unitid_id() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getBarcode_unitid_id());
        }
        if (value.getBarcode_skuid() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getBarcode_skuid());
        }
        if (value.getBarcode_barcode() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getBarcode_barcode());
        }
        // barcode_unitid_number is read from the entity as a Boolean and stored as 1, 0 or NULL.
        // The barcode fetch method reads it back with the same three-state rule, so the two places
        // must change together.
        final Integer _tmp;
        final Boolean _tmpBarcode_unitid_number = value.getBarcode_unitid_number();
        if (_tmpBarcode_unitid_number == null) {
          _tmp = null;
        } else {
          _tmp = _tmpBarcode_unitid_number ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp);
        }
        if (value.getBarcode_unitid_name() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getBarcode_unitid_name());
        }
        if (value.getId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getId());
        }
      }
    };
    // One placeholder for the product id. As a shared statement it is compiled once and handed out
    // by acquire and release, so callers must return it after each use.
    this.__preparedStmtOfDeleteProductById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from product_table where id = ? ";
        return _query;
      }
    };
  }

  // Suspends while the whole list is inserted in one transaction. The true argument makes
  // CoroutinesRoom run the callable as a transactional write. If any row fails, the exception
  // escapes before setTransactionSuccessful, and endTransaction rolls back every row of this call.
  // An empty list just opens and commits an empty transaction.
  @Override
  public Object insertProducts(final List<? extends ProductEntity> products,
      Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // endTransaction commits only when setTransactionSuccessful ran first; otherwise it rolls
        // back. The finally block makes sure the transaction is closed on both paths.
        __db.beginTransaction();
        try {
          // The adapter binds and executes its one INSERT OR REPLACE statement once per element,
          // so a list of 100 products costs 100 executions inside a single commit.
          __insertionAdapterOfProductEntity.insert(products);
          __db.setTransactionSuccessful();
          // Unit.INSTANCE is the Kotlin unit value the suspending caller receives on success.
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Same transaction shape as insertProducts, for product_image_table. Each insert method commits
  // on its own, so a product and its children written by separate calls are not one atomic unit: a
  // failure after insertProducts leaves the product stored without some of its children.
  @Override
  public Object insertProductImages(final List<ProductImageEntity> images,
      Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The transaction covers only this list of images. Each image that clashes with an
        // existing row replaces it.
        __db.beginTransaction();
        try {
          __insertionAdapterOfProductImageEntity.insert(images);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Inserts aux rows in one transaction of their own. Any row clashing on a uniqueness constraint
  // replaces the stored one, and one failing row rolls back the whole list.
  @Override
  public Object insertProductAuxes(final List<ProductAuxEntity> auxes,
      Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The aux adapter binds all 32 columns per element, so each row in the list runs one
          // INSERT OR REPLACE execution.
          __insertionAdapterOfProductAuxEntity.insert(auxes);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Inserts mul-label rows in their own transaction. The readers group these rows under products
  // by invId, so a label with a null invId is stored but no product read will attach it.
  @Override
  public Object insertProductMultiLabels(final List<ProductMullabelEntity> labels,
      Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfProductMullabelEntity.insert(labels);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Inserts price rows in their own transaction. The prices are stored as the strings the entities
  // carry.
  @Override
  public Object insertProductPrices(final List<ProductPriceEntity> prices,
      Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfProductPriceEntity.insert(prices);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Inserts unit rows in their own transaction. The isfloat and isdefault flags are stored as 1, 0
  // or NULL by the unit adapter.
  @Override
  public Object insertProductUnits(final List<ProductUnitEntity> units,
      Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfProductUnitEntity.insert(units);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Inserts barcode rows in their own transaction. As with the other child inserts, the rows are
  // linked to products only through the invId values they carry.
  @Override
  public Object insertProductBarcodes(final List<ProductBarcodeEntity> barcodes,
      Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfProductBarcodeEntity.insert(barcodes);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Runs synchronously on the calling thread, unlike the suspend methods. A null id binds NULL,
  // and `id = NULL` matches no row in SQL, so such a call deletes nothing.
  @Override
  public void deleteProduct(final String id) {
    // Room's check that rejects this blocking call when it comes from a coroutine context
    // inherited from a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement. The release in the finally block returns it
    // even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteProductById.acquire();
    int _argIndex = 1;
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    // The delete runs in its own transaction. executeUpdateDelete returns the number of rows
    // removed, but that count is dropped here, so callers cannot tell whether anything matched.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The release runs on every path, after the transaction is closed, so the shared statement
      // is never left checked out by a failed delete.
      __preparedStmtOfDeleteProductById.release(_stmt);
    }
  }

  // Suspends and reads the product for one id, with all six child lists attached. It resolves to
  // null when no product_table row matches, including when id is null.
  @Override
  public Object findProductById(final String id, Continuation<? super Product> $completion) {
    final String _sql = "select * from product_table where id = ?";
    // The query comes from Room's pool with one argument slot. It is bound here, before the
    // coroutine starts, and released in the callable's finally block, so it stays valid until the
    // background read finishes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // false means the main read and the six child reads are not wrapped in an explicit
    // transaction; each runs as its own query on the database.
    return CoroutinesRoom.execute(__db, false, new Callable<Product>() {
      @Override
      public Product call() throws Exception {
        // The true flag lets DBUtil copy the cursor into memory when it can. The cursor is then
        // walked twice, around the child queries, and closed in the finally block.
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
          // OrThrow is used because this query is select * on product_table. A missing column
          // means the table and these reads disagree, and an exception is thrown rather than
          // fields being left empty without notice.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfBarcode = CursorUtil.getColumnIndexOrThrow(_cursor, "barcode");
          final int _cursorIndexOfBaseunitidId = CursorUtil.getColumnIndexOrThrow(_cursor, "baseunitid_id");
          final int _cursorIndexOfBaseunitidName = CursorUtil.getColumnIndexOrThrow(_cursor, "baseunitid_name");
          final int _cursorIndexOfBaseunitidNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "baseunitid_number");
          final int _cursorIndexOfBrandidId = CursorUtil.getColumnIndexOrThrow(_cursor, "brandid_id");
          final int _cursorIndexOfBrandidName = CursorUtil.getColumnIndexOrThrow(_cursor, "brandid_name");
          final int _cursorIndexOfBrandidNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "brandid_number");
          final int _cursorIndexOfChecktype = CursorUtil.getColumnIndexOrThrow(_cursor, "checktype");
          final int _cursorIndexOfEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "enable");
          final int _cursorIndexOfHelpcode = CursorUtil.getColumnIndexOrThrow(_cursor, "helpcode");
          final int _cursorIndexOfIsbatch = CursorUtil.getColumnIndexOrThrow(_cursor, "isbatch");
          final int _cursorIndexOfIsasstattr = CursorUtil.getColumnIndexOrThrow(_cursor, "isasstattr");
          final int _cursorIndexOfIsautosplit = CursorUtil.getColumnIndexOrThrow(_cursor, "isautosplit");
          final int _cursorIndexOfIskfperiod = CursorUtil.getColumnIndexOrThrow(_cursor, "iskfperiod");
          final int _cursorIndexOfKfperiodtype = CursorUtil.getColumnIndexOrThrow(_cursor, "kfperiodtype");
          final int _cursorIndexOfKfperiod = CursorUtil.getColumnIndexOrThrow(_cursor, "kfperiod");
          final int _cursorIndexOfAlarmday = CursorUtil.getColumnIndexOrThrow(_cursor, "alarmday");
          final int _cursorIndexOfIsmultiUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "ismulti_unit");
          final int _cursorIndexOfIsserial = CursorUtil.getColumnIndexOrThrow(_cursor, "isserial");
          final int _cursorIndexOfIsshowauxbarcode = CursorUtil.getColumnIndexOrThrow(_cursor, "isshowauxbarcode");
          final int _cursorIndexOfIsweight = CursorUtil.getColumnIndexOrThrow(_cursor, "isweight");
          final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
          final int _cursorIndexOfOriginalurl = CursorUtil.getColumnIndexOrThrow(_cursor, "originalurl");
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
          final int _cursorIndexOfParentName = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_name");
          final int _cursorIndexOfParentNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_number");
          final int _cursorIndexOfProducingpace = CursorUtil.getColumnIndexOrThrow(_cursor, "producingpace");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
          // One map per child relation, each keyed by product id. The lists they hold are created
          // in the key pass, filled by the fetch methods and then handed to the Product as they
          // are, without copying.
          final ArrayMap<String, ArrayList<ProductAuxEntity>> _collectionAuxentity = new ArrayMap<String, ArrayList<ProductAuxEntity>>();
          final ArrayMap<String, ArrayList<ProductImageEntity>> _collectionImages = new ArrayMap<String, ArrayList<ProductImageEntity>>();
          final ArrayMap<String, ArrayList<ProductUnitEntity>> _collectionUnits = new ArrayMap<String, ArrayList<ProductUnitEntity>>();
          final ArrayMap<String, ArrayList<ProductBarcodeEntity>> _collectionBarcodeentity = new ArrayMap<String, ArrayList<ProductBarcodeEntity>>();
          final ArrayMap<String, ArrayList<ProductMullabelEntity>> _collectionMullabel = new ArrayMap<String, ArrayList<ProductMullabelEntity>>();
          final ArrayMap<String, ArrayList<ProductPriceEntity>> _collectionPriceentity = new ArrayMap<String, ArrayList<ProductPriceEntity>>();
          // The first pass only collects keys: each row's id gets an empty list in every map, and
          // a repeated id reuses the list already there. A null id becomes a null key, which
          // ArrayMap accepts.
          while (_cursor.moveToNext()) {
            final String _tmpKey = _cursor.getString(_cursorIndexOfId);
            ArrayList<ProductAuxEntity> _tmpAuxentityCollection = _collectionAuxentity.get(_tmpKey);
            if (_tmpAuxentityCollection == null) {
              _tmpAuxentityCollection = new ArrayList<ProductAuxEntity>();
              _collectionAuxentity.put(_tmpKey, _tmpAuxentityCollection);
            }
            final String _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
            ArrayList<ProductImageEntity> _tmpImagesCollection = _collectionImages.get(_tmpKey_1);
            if (_tmpImagesCollection == null) {
              _tmpImagesCollection = new ArrayList<ProductImageEntity>();
              _collectionImages.put(_tmpKey_1, _tmpImagesCollection);
            }
            final String _tmpKey_2 = _cursor.getString(_cursorIndexOfId);
            ArrayList<ProductUnitEntity> _tmpUnitsCollection = _collectionUnits.get(_tmpKey_2);
            if (_tmpUnitsCollection == null) {
              _tmpUnitsCollection = new ArrayList<ProductUnitEntity>();
              _collectionUnits.put(_tmpKey_2, _tmpUnitsCollection);
            }
            final String _tmpKey_3 = _cursor.getString(_cursorIndexOfId);
            ArrayList<ProductBarcodeEntity> _tmpBarcodeentityCollection = _collectionBarcodeentity.get(_tmpKey_3);
            if (_tmpBarcodeentityCollection == null) {
              _tmpBarcodeentityCollection = new ArrayList<ProductBarcodeEntity>();
              _collectionBarcodeentity.put(_tmpKey_3, _tmpBarcodeentityCollection);
            }
            final String _tmpKey_4 = _cursor.getString(_cursorIndexOfId);
            ArrayList<ProductMullabelEntity> _tmpMullabelCollection = _collectionMullabel.get(_tmpKey_4);
            if (_tmpMullabelCollection == null) {
              _tmpMullabelCollection = new ArrayList<ProductMullabelEntity>();
              _collectionMullabel.put(_tmpKey_4, _tmpMullabelCollection);
            }
            final String _tmpKey_5 = _cursor.getString(_cursorIndexOfId);
            ArrayList<ProductPriceEntity> _tmpPriceentityCollection = _collectionPriceentity.get(_tmpKey_5);
            if (_tmpPriceentityCollection == null) {
              _tmpPriceentityCollection = new ArrayList<ProductPriceEntity>();
              _collectionPriceentity.put(_tmpKey_5, _tmpPriceentityCollection);
            }
          }
          // Rewinds to before the first row. The later moveToFirst reads row 0 again after the key
          // pass has left the cursor at its end.
          _cursor.moveToPosition(-1);
          // Each fetch runs one child query, or several when the key count is large, and appends
          // matching rows to the lists already in its map. The six calls do not depend on each
          // other's order, but all must finish before the Product is built.
          __fetchRelationshipproductAuxTableAscomKingdeeJdyStarDbModelProductProductAuxEntity(_collectionAuxentity);
          __fetchRelationshipproductImageTableAscomKingdeeJdyStarDbModelProductProductImageEntity(_collectionImages);
          __fetchRelationshipproductUnitTableAscomKingdeeJdyStarDbModelProductProductUnitEntity(_collectionUnits);
          __fetchRelationshipproductBarcodeTableAscomKingdeeJdyStarDbModelProductProductBarcodeEntity(_collectionBarcodeentity);
          __fetchRelationshipproductMulLabelTableAscomKingdeeJdyStarDbModelProductProductMullabelEntity(_collectionMullabel);
          __fetchRelationshipproductPriceTableAscomKingdeeJdyStarDbModelProductProductPriceEntity(_collectionPriceentity);
          final Product _result;
          // Only the first row becomes the result. An empty cursor resolves to null rather than to
          // an empty Product.
          if(_cursor.moveToFirst()) {
            final ArrayList<ProductAuxEntity> _tmpAuxentityCollection_1;
            final String _tmpKey_6 = _cursor.getString(_cursorIndexOfId);
            // The list found here is the same object the aux fetch filled. If the key were
            // missing, a new empty list is used, so setAuxentity is never given null.
            final ArrayList<ProductAuxEntity> _tmp = _collectionAuxentity.get(_tmpKey_6);
            if (_tmp != null) {
              _tmpAuxentityCollection_1 = _tmp;
            } else {
              _tmpAuxentityCollection_1 = new ArrayList<ProductAuxEntity>();
            }
            final ArrayList<ProductImageEntity> _tmpImagesCollection_1;
            final String _tmpKey_7 = _cursor.getString(_cursorIndexOfId);
            // Image list for this id. For example, two product_image_table rows with invId "P1"
            // give a list of size 2 for product "P1", in the order the image query returned them.
            final ArrayList<ProductImageEntity> _tmp_1 = _collectionImages.get(_tmpKey_7);
            if (_tmp_1 != null) {
              _tmpImagesCollection_1 = _tmp_1;
            } else {
              _tmpImagesCollection_1 = new ArrayList<ProductImageEntity>();
            }
            final ArrayList<ProductUnitEntity> _tmpUnitsCollection_1;
            final String _tmpKey_8 = _cursor.getString(_cursorIndexOfId);
            final ArrayList<ProductUnitEntity> _tmp_2 = _collectionUnits.get(_tmpKey_8);
            if (_tmp_2 != null) {
              _tmpUnitsCollection_1 = _tmp_2;
            } else {
              _tmpUnitsCollection_1 = new ArrayList<ProductUnitEntity>();
            }
            final ArrayList<ProductBarcodeEntity> _tmpBarcodeentityCollection_1;
            final String _tmpKey_9 = _cursor.getString(_cursorIndexOfId);
            final ArrayList<ProductBarcodeEntity> _tmp_3 = _collectionBarcodeentity.get(_tmpKey_9);
            if (_tmp_3 != null) {
              _tmpBarcodeentityCollection_1 = _tmp_3;
            } else {
              _tmpBarcodeentityCollection_1 = new ArrayList<ProductBarcodeEntity>();
            }
            final ArrayList<ProductMullabelEntity> _tmpMullabelCollection_1;
            final String _tmpKey_10 = _cursor.getString(_cursorIndexOfId);
            final ArrayList<ProductMullabelEntity> _tmp_4 = _collectionMullabel.get(_tmpKey_10);
            if (_tmp_4 != null) {
              _tmpMullabelCollection_1 = _tmp_4;
            } else {
              _tmpMullabelCollection_1 = new ArrayList<ProductMullabelEntity>();
            }
            final ArrayList<ProductPriceEntity> _tmpPriceentityCollection_1;
            final String _tmpKey_11 = _cursor.getString(_cursorIndexOfId);
            final ArrayList<ProductPriceEntity> _tmp_5 = _collectionPriceentity.get(_tmpKey_11);
            if (_tmp_5 != null) {
              _tmpPriceentityCollection_1 = _tmp_5;
            } else {
              _tmpPriceentityCollection_1 = new ArrayList<ProductPriceEntity>();
            }
            // A fresh Product is filled field by field from the row. Text columns that are NULL
            // are passed to the setters as null.
            _result = new Product();
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _result.setId(_tmpId);
            final String _tmpBarcode;
            _tmpBarcode = _cursor.getString(_cursorIndexOfBarcode);
            _result.setBarcode(_tmpBarcode);
            final String _tmpBaseunitid_id;
            _tmpBaseunitid_id = _cursor.getString(_cursorIndexOfBaseunitidId);
            _result.setBaseunitid_id(_tmpBaseunitid_id);
            final String _tmpBaseunitid_name;
            _tmpBaseunitid_name = _cursor.getString(_cursorIndexOfBaseunitidName);
            _result.setBaseunitid_name(_tmpBaseunitid_name);
            final String _tmpBaseunitid_number;
            _tmpBaseunitid_number = _cursor.getString(_cursorIndexOfBaseunitidNumber);
            _result.setBaseunitid_number(_tmpBaseunitid_number);
            final String _tmpBrandid_id;
            _tmpBrandid_id = _cursor.getString(_cursorIndexOfBrandidId);
            _result.setBrandid_id(_tmpBrandid_id);
            final String _tmpBrandid_name;
            _tmpBrandid_name = _cursor.getString(_cursorIndexOfBrandidName);
            _result.setBrandid_name(_tmpBrandid_name);
            final String _tmpBrandid_number;
            _tmpBrandid_number = _cursor.getString(_cursorIndexOfBrandidNumber);
            _result.setBrandid_number(_tmpBrandid_number);
            final String _tmpChecktype;
            _tmpChecktype = _cursor.getString(_cursorIndexOfChecktype);
            _result.setChecktype(_tmpChecktype);
            final String _tmpEnable;
            _tmpEnable = _cursor.getString(_cursorIndexOfEnable);
            _result.setEnable(_tmpEnable);
            final String _tmpHelpcode;
            _tmpHelpcode = _cursor.getString(_cursorIndexOfHelpcode);
            _result.setHelpcode(_tmpHelpcode);
            // Flags come back as ints, and any non-zero value counts as true. A stored 2 reads as
            // true, and 1 or 0 from the insert adapter round-trips exactly.
            final boolean _tmpIsbatch;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsbatch);
            _tmpIsbatch = _tmp_6 != 0;
            _result.setIsbatch(_tmpIsbatch);
            final boolean _tmpIsasstattr;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfIsasstattr);
            _tmpIsasstattr = _tmp_7 != 0;
            _result.setIsasstattr(_tmpIsasstattr);
            final boolean _tmpIsautosplit;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfIsautosplit);
            _tmpIsautosplit = _tmp_8 != 0;
            _result.setIsautosplit(_tmpIsautosplit);
            final boolean _tmpIskfperiod;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfIskfperiod);
            _tmpIskfperiod = _tmp_9 != 0;
            _result.setIskfperiod(_tmpIskfperiod);
            final String _tmpKfperiodtype;
            _tmpKfperiodtype = _cursor.getString(_cursorIndexOfKfperiodtype);
            _result.setKfperiodtype(_tmpKfperiodtype);
            final String _tmpKfperiod;
            _tmpKfperiod = _cursor.getString(_cursorIndexOfKfperiod);
            _result.setKfperiod(_tmpKfperiod);
            final String _tmpAlarmday;
            _tmpAlarmday = _cursor.getString(_cursorIndexOfAlarmday);
            _result.setAlarmday(_tmpAlarmday);
            final boolean _tmpIsmulti_unit;
            final int _tmp_10;
            _tmp_10 = _cursor.getInt(_cursorIndexOfIsmultiUnit);
            _tmpIsmulti_unit = _tmp_10 != 0;
            _result.setIsmulti_unit(_tmpIsmulti_unit);
            final boolean _tmpIsserial;
            final int _tmp_11;
            _tmp_11 = _cursor.getInt(_cursorIndexOfIsserial);
            _tmpIsserial = _tmp_11 != 0;
            _result.setIsserial(_tmpIsserial);
            final boolean _tmpIsshowauxbarcode;
            final int _tmp_12;
            _tmp_12 = _cursor.getInt(_cursorIndexOfIsshowauxbarcode);
            _tmpIsshowauxbarcode = _tmp_12 != 0;
            _result.setIsshowauxbarcode(_tmpIsshowauxbarcode);
            final boolean _tmpIsweight;
            final int _tmp_13;
            _tmp_13 = _cursor.getInt(_cursorIndexOfIsweight);
            _tmpIsweight = _tmp_13 != 0;
            _result.setIsweight(_tmpIsweight);
            final String _tmpModel;
            _tmpModel = _cursor.getString(_cursorIndexOfModel);
            _result.setModel(_tmpModel);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _result.setName(_tmpName);
            final String _tmpNumber;
            _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
            _result.setNumber(_tmpNumber);
            final String _tmpOriginalurl;
            _tmpOriginalurl = _cursor.getString(_cursorIndexOfOriginalurl);
            _result.setOriginalurl(_tmpOriginalurl);
            final String _tmpParent_id;
            _tmpParent_id = _cursor.getString(_cursorIndexOfParentId);
            _result.setParent_id(_tmpParent_id);
            final String _tmpParent_name;
            _tmpParent_name = _cursor.getString(_cursorIndexOfParentName);
            _result.setParent_name(_tmpParent_name);
            final String _tmpParent_number;
            _tmpParent_number = _cursor.getString(_cursorIndexOfParentNumber);
            _result.setParent_number(_tmpParent_number);
            final String _tmpProducingpace;
            _tmpProducingpace = _cursor.getString(_cursorIndexOfProducingpace);
            _result.setProducingpace(_tmpProducingpace);
            final String _tmpUrl;
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            _result.setUrl(_tmpUrl);
            final String _tmpRemark;
            _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
            _result.setRemark(_tmpRemark);
            // The six child lists are attached last. Each may be empty when its child table has no
            // rows whose invId equals this product's id.
            _result.setAuxentity(_tmpAuxentityCollection_1);
            _result.setImages(_tmpImagesCollection_1);
            _result.setUnits(_tmpUnitsCollection_1);
            _result.setBarcodeentity(_tmpBarcodeentityCollection_1);
            _result.setMullabel(_tmpMullabelCollection_1);
            _result.setPriceentity(_tmpPriceentityCollection_1);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Both the cursor and the pooled query are released here, whether building the Product
          // succeeded or threw.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns a factory for page-by-page reads of a caller-built query. Each create call makes a new
  // LimitOffsetDataSource, which the paging library asks for again after invalidation. The query
  // must select an id column, because children are attached by id.
  @Override
  public DataSource.Factory<Integer, Product> getProductPagingSource(final SupportSQLiteQuery query) {
    return new DataSource.Factory<Integer, Product>() {
      @Override
      public LimitOffsetDataSource<Product> create() {
        // LimitOffsetDataSource wraps the caller's query with LIMIT and OFFSET for each page.
        // false means pages are not read inside a transaction. The six table names are registered
        // for observation, so a write to any of those child tables invalidates the source.
        return new LimitOffsetDataSource<Product>(__db, query, false, "product_aux_table","product_image_table","product_unit_table","product_barcode_table","product_mul_label_table","product_price_table") {
          // Turns one page's cursor into Products with the same two-pass scheme as the other
          // readers. Child rows are fetched only for the ids on this page, so a page of 20
          // products issues six child queries covering just those 20 ids.
          @Override
          protected List<Product> convertRows(Cursor cursor) {
            // getColumnIndex returns -1 for a column the query did not select, and each field read
            // below is skipped when its index is -1. A narrow projection therefore leaves those
            // fields as new Product() set them. totalQty can only come from such caller queries,
            // since the product insert adapter writes no column of that name.
            final int _cursorIndexOfTotalQty = CursorUtil.getColumnIndex(cursor, "totalQty");
            final int _cursorIndexOfId = CursorUtil.getColumnIndex(cursor, "id");
            final int _cursorIndexOfBarcode = CursorUtil.getColumnIndex(cursor, "barcode");
            final int _cursorIndexOfBaseunitidId = CursorUtil.getColumnIndex(cursor, "baseunitid_id");
            final int _cursorIndexOfBaseunitidName = CursorUtil.getColumnIndex(cursor, "baseunitid_name");
            final int _cursorIndexOfBaseunitidNumber = CursorUtil.getColumnIndex(cursor, "baseunitid_number");
            final int _cursorIndexOfBrandidId = CursorUtil.getColumnIndex(cursor, "brandid_id");
            final int _cursorIndexOfBrandidName = CursorUtil.getColumnIndex(cursor, "brandid_name");
            final int _cursorIndexOfBrandidNumber = CursorUtil.getColumnIndex(cursor, "brandid_number");
            final int _cursorIndexOfChecktype = CursorUtil.getColumnIndex(cursor, "checktype");
            final int _cursorIndexOfEnable = CursorUtil.getColumnIndex(cursor, "enable");
            final int _cursorIndexOfHelpcode = CursorUtil.getColumnIndex(cursor, "helpcode");
            final int _cursorIndexOfIsbatch = CursorUtil.getColumnIndex(cursor, "isbatch");
            final int _cursorIndexOfIsasstattr = CursorUtil.getColumnIndex(cursor, "isasstattr");
            final int _cursorIndexOfIsautosplit = CursorUtil.getColumnIndex(cursor, "isautosplit");
            final int _cursorIndexOfIskfperiod = CursorUtil.getColumnIndex(cursor, "iskfperiod");
            final int _cursorIndexOfKfperiodtype = CursorUtil.getColumnIndex(cursor, "kfperiodtype");
            final int _cursorIndexOfKfperiod = CursorUtil.getColumnIndex(cursor, "kfperiod");
            final int _cursorIndexOfAlarmday = CursorUtil.getColumnIndex(cursor, "alarmday");
            final int _cursorIndexOfIsmultiUnit = CursorUtil.getColumnIndex(cursor, "ismulti_unit");
            final int _cursorIndexOfIsserial = CursorUtil.getColumnIndex(cursor, "isserial");
            final int _cursorIndexOfIsshowauxbarcode = CursorUtil.getColumnIndex(cursor, "isshowauxbarcode");
            final int _cursorIndexOfIsweight = CursorUtil.getColumnIndex(cursor, "isweight");
            final int _cursorIndexOfModel = CursorUtil.getColumnIndex(cursor, "model");
            final int _cursorIndexOfName = CursorUtil.getColumnIndex(cursor, "name");
            final int _cursorIndexOfNumber = CursorUtil.getColumnIndex(cursor, "number");
            final int _cursorIndexOfOriginalurl = CursorUtil.getColumnIndex(cursor, "originalurl");
            final int _cursorIndexOfParentId = CursorUtil.getColumnIndex(cursor, "parent_id");
            final int _cursorIndexOfParentName = CursorUtil.getColumnIndex(cursor, "parent_name");
            final int _cursorIndexOfParentNumber = CursorUtil.getColumnIndex(cursor, "parent_number");
            final int _cursorIndexOfProducingpace = CursorUtil.getColumnIndex(cursor, "producingpace");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndex(cursor, "url");
            final int _cursorIndexOfRemark = CursorUtil.getColumnIndex(cursor, "remark");
            final ArrayMap<String, ArrayList<ProductAuxEntity>> _collectionAuxentity = new ArrayMap<String, ArrayList<ProductAuxEntity>>();
            final ArrayMap<String, ArrayList<ProductImageEntity>> _collectionImages = new ArrayMap<String, ArrayList<ProductImageEntity>>();
            final ArrayMap<String, ArrayList<ProductUnitEntity>> _collectionUnits = new ArrayMap<String, ArrayList<ProductUnitEntity>>();
            final ArrayMap<String, ArrayList<ProductBarcodeEntity>> _collectionBarcodeentity = new ArrayMap<String, ArrayList<ProductBarcodeEntity>>();
            final ArrayMap<String, ArrayList<ProductMullabelEntity>> _collectionMullabel = new ArrayMap<String, ArrayList<ProductMullabelEntity>>();
            final ArrayMap<String, ArrayList<ProductPriceEntity>> _collectionPriceentity = new ArrayMap<String, ArrayList<ProductPriceEntity>>();
            // Key pass for this page only. Rows on other pages were handled by earlier convertRows
            // calls and share no maps with this one.
            while (cursor.moveToNext()) {
              final String _tmpKey = cursor.getString(_cursorIndexOfId);
              ArrayList<ProductAuxEntity> _tmpAuxentityCollection = _collectionAuxentity.get(_tmpKey);
              if (_tmpAuxentityCollection == null) {
                _tmpAuxentityCollection = new ArrayList<ProductAuxEntity>();
                _collectionAuxentity.put(_tmpKey, _tmpAuxentityCollection);
              }
              final String _tmpKey_1 = cursor.getString(_cursorIndexOfId);
              ArrayList<ProductImageEntity> _tmpImagesCollection = _collectionImages.get(_tmpKey_1);
              if (_tmpImagesCollection == null) {
                _tmpImagesCollection = new ArrayList<ProductImageEntity>();
                _collectionImages.put(_tmpKey_1, _tmpImagesCollection);
              }
              final String _tmpKey_2 = cursor.getString(_cursorIndexOfId);
              ArrayList<ProductUnitEntity> _tmpUnitsCollection = _collectionUnits.get(_tmpKey_2);
              if (_tmpUnitsCollection == null) {
                _tmpUnitsCollection = new ArrayList<ProductUnitEntity>();
                _collectionUnits.put(_tmpKey_2, _tmpUnitsCollection);
              }
              final String _tmpKey_3 = cursor.getString(_cursorIndexOfId);
              ArrayList<ProductBarcodeEntity> _tmpBarcodeentityCollection = _collectionBarcodeentity.get(_tmpKey_3);
              if (_tmpBarcodeentityCollection == null) {
                _tmpBarcodeentityCollection = new ArrayList<ProductBarcodeEntity>();
                _collectionBarcodeentity.put(_tmpKey_3, _tmpBarcodeentityCollection);
              }
              final String _tmpKey_4 = cursor.getString(_cursorIndexOfId);
              ArrayList<ProductMullabelEntity> _tmpMullabelCollection = _collectionMullabel.get(_tmpKey_4);
              if (_tmpMullabelCollection == null) {
                _tmpMullabelCollection = new ArrayList<ProductMullabelEntity>();
                _collectionMullabel.put(_tmpKey_4, _tmpMullabelCollection);
              }
              final String _tmpKey_5 = cursor.getString(_cursorIndexOfId);
              ArrayList<ProductPriceEntity> _tmpPriceentityCollection = _collectionPriceentity.get(_tmpKey_5);
              if (_tmpPriceentityCollection == null) {
                _tmpPriceentityCollection = new ArrayList<ProductPriceEntity>();
                _collectionPriceentity.put(_tmpKey_5, _tmpPriceentityCollection);
              }
            }
            // Rewinds so the build loop below starts again at the first row of the page after the
            // key pass reached the end.
            cursor.moveToPosition(-1);
            // Fills the six maps for this page's ids before any Product is built, so every child
            // list is complete when it is attached.
            __fetchRelationshipproductAuxTableAscomKingdeeJdyStarDbModelProductProductAuxEntity(_collectionAuxentity);
            __fetchRelationshipproductImageTableAscomKingdeeJdyStarDbModelProductProductImageEntity(_collectionImages);
            __fetchRelationshipproductUnitTableAscomKingdeeJdyStarDbModelProductProductUnitEntity(_collectionUnits);
            __fetchRelationshipproductBarcodeTableAscomKingdeeJdyStarDbModelProductProductBarcodeEntity(_collectionBarcodeentity);
            __fetchRelationshipproductMulLabelTableAscomKingdeeJdyStarDbModelProductProductMullabelEntity(_collectionMullabel);
            __fetchRelationshipproductPriceTableAscomKingdeeJdyStarDbModelProductProductPriceEntity(_collectionPriceentity);
            // Presized to the page's row count so the list does not grow while it is filled.
            final List<Product> _result = new ArrayList<Product>(cursor.getCount());
            // Build pass: one Product per row, in cursor order, so the page keeps the order the
            // caller's query produced.
            while (cursor.moveToNext()) {
              final Product _item;
              final ArrayList<ProductAuxEntity> _tmpAuxentityCollection_1;
              // Looks up the list under the same id the key pass stored. Two rows with the same id
              // get the same list object, so their Products share child lists.
              final String _tmpKey_6 = cursor.getString(_cursorIndexOfId);
              final ArrayList<ProductAuxEntity> _tmp = _collectionAuxentity.get(_tmpKey_6);
              if (_tmp != null) {
                _tmpAuxentityCollection_1 = _tmp;
              } else {
                _tmpAuxentityCollection_1 = new ArrayList<ProductAuxEntity>();
              }
              final ArrayList<ProductImageEntity> _tmpImagesCollection_1;
              final String _tmpKey_7 = cursor.getString(_cursorIndexOfId);
              final ArrayList<ProductImageEntity> _tmp_1 = _collectionImages.get(_tmpKey_7);
              if (_tmp_1 != null) {
                _tmpImagesCollection_1 = _tmp_1;
              } else {
                _tmpImagesCollection_1 = new ArrayList<ProductImageEntity>();
              }
              final ArrayList<ProductUnitEntity> _tmpUnitsCollection_1;
              final String _tmpKey_8 = cursor.getString(_cursorIndexOfId);
              final ArrayList<ProductUnitEntity> _tmp_2 = _collectionUnits.get(_tmpKey_8);
              if (_tmp_2 != null) {
                _tmpUnitsCollection_1 = _tmp_2;
              } else {
                _tmpUnitsCollection_1 = new ArrayList<ProductUnitEntity>();
              }
              final ArrayList<ProductBarcodeEntity> _tmpBarcodeentityCollection_1;
              final String _tmpKey_9 = cursor.getString(_cursorIndexOfId);
              final ArrayList<ProductBarcodeEntity> _tmp_3 = _collectionBarcodeentity.get(_tmpKey_9);
              if (_tmp_3 != null) {
                _tmpBarcodeentityCollection_1 = _tmp_3;
              } else {
                _tmpBarcodeentityCollection_1 = new ArrayList<ProductBarcodeEntity>();
              }
              final ArrayList<ProductMullabelEntity> _tmpMullabelCollection_1;
              final String _tmpKey_10 = cursor.getString(_cursorIndexOfId);
              final ArrayList<ProductMullabelEntity> _tmp_4 = _collectionMullabel.get(_tmpKey_10);
              if (_tmp_4 != null) {
                _tmpMullabelCollection_1 = _tmp_4;
              } else {
                _tmpMullabelCollection_1 = new ArrayList<ProductMullabelEntity>();
              }
              final ArrayList<ProductPriceEntity> _tmpPriceentityCollection_1;
              final String _tmpKey_11 = cursor.getString(_cursorIndexOfId);
              final ArrayList<ProductPriceEntity> _tmp_5 = _collectionPriceentity.get(_tmpKey_11);
              if (_tmp_5 != null) {
                _tmpPriceentityCollection_1 = _tmp_5;
              } else {
                _tmpPriceentityCollection_1 = new ArrayList<ProductPriceEntity>();
              }
              _item = new Product();
              // totalQty is set only when the caller's query produced a column of that name;
              // otherwise the Product keeps the value its constructor gave it.
              if (_cursorIndexOfTotalQty != -1) {
                final String _tmpTotalQty;
                _tmpTotalQty = cursor.getString(_cursorIndexOfTotalQty);
                _item.setTotalQty(_tmpTotalQty);
              }
              if (_cursorIndexOfId != -1) {
                final String _tmpId;
                _tmpId = cursor.getString(_cursorIndexOfId);
                _item.setId(_tmpId);
              }
              if (_cursorIndexOfBarcode != -1) {
                final String _tmpBarcode;
                _tmpBarcode = cursor.getString(_cursorIndexOfBarcode);
                _item.setBarcode(_tmpBarcode);
              }
              if (_cursorIndexOfBaseunitidId != -1) {
                final String _tmpBaseunitid_id;
                _tmpBaseunitid_id = cursor.getString(_cursorIndexOfBaseunitidId);
                _item.setBaseunitid_id(_tmpBaseunitid_id);
              }
              if (_cursorIndexOfBaseunitidName != -1) {
                final String _tmpBaseunitid_name;
                _tmpBaseunitid_name = cursor.getString(_cursorIndexOfBaseunitidName);
                _item.setBaseunitid_name(_tmpBaseunitid_name);
              }
              if (_cursorIndexOfBaseunitidNumber != -1) {
                final String _tmpBaseunitid_number;
                _tmpBaseunitid_number = cursor.getString(_cursorIndexOfBaseunitidNumber);
                _item.setBaseunitid_number(_tmpBaseunitid_number);
              }
              if (_cursorIndexOfBrandidId != -1) {
                final String _tmpBrandid_id;
                _tmpBrandid_id = cursor.getString(_cursorIndexOfBrandidId);
                _item.setBrandid_id(_tmpBrandid_id);
              }
              if (_cursorIndexOfBrandidName != -1) {
                final String _tmpBrandid_name;
                _tmpBrandid_name = cursor.getString(_cursorIndexOfBrandidName);
                _item.setBrandid_name(_tmpBrandid_name);
              }
              if (_cursorIndexOfBrandidNumber != -1) {
                final String _tmpBrandid_number;
                _tmpBrandid_number = cursor.getString(_cursorIndexOfBrandidNumber);
                _item.setBrandid_number(_tmpBrandid_number);
              }
              if (_cursorIndexOfChecktype != -1) {
                final String _tmpChecktype;
                _tmpChecktype = cursor.getString(_cursorIndexOfChecktype);
                _item.setChecktype(_tmpChecktype);
              }
              if (_cursorIndexOfEnable != -1) {
                final String _tmpEnable;
                _tmpEnable = cursor.getString(_cursorIndexOfEnable);
                _item.setEnable(_tmpEnable);
              }
              if (_cursorIndexOfHelpcode != -1) {
                final String _tmpHelpcode;
                _tmpHelpcode = cursor.getString(_cursorIndexOfHelpcode);
                _item.setHelpcode(_tmpHelpcode);
              }
              // Flag columns are converted only when present. A query that omits isbatch leaves
              // the Product's own default instead of reading false from the cursor.
              if (_cursorIndexOfIsbatch != -1) {
                final boolean _tmpIsbatch;
                final int _tmp_6;
                _tmp_6 = cursor.getInt(_cursorIndexOfIsbatch);
                _tmpIsbatch = _tmp_6 != 0;
                _item.setIsbatch(_tmpIsbatch);
              }
              if (_cursorIndexOfIsasstattr != -1) {
                final boolean _tmpIsasstattr;
                final int _tmp_7;
                _tmp_7 = cursor.getInt(_cursorIndexOfIsasstattr);
                _tmpIsasstattr = _tmp_7 != 0;
                _item.setIsasstattr(_tmpIsasstattr);
              }
              if (_cursorIndexOfIsautosplit != -1) {
                final boolean _tmpIsautosplit;
                final int _tmp_8;
                _tmp_8 = cursor.getInt(_cursorIndexOfIsautosplit);
                _tmpIsautosplit = _tmp_8 != 0;
                _item.setIsautosplit(_tmpIsautosplit);
              }
              if (_cursorIndexOfIskfperiod != -1) {
                final boolean _tmpIskfperiod;
                final int _tmp_9;
                _tmp_9 = cursor.getInt(_cursorIndexOfIskfperiod);
                _tmpIskfperiod = _tmp_9 != 0;
                _item.setIskfperiod(_tmpIskfperiod);
              }
              if (_cursorIndexOfKfperiodtype != -1) {
                final String _tmpKfperiodtype;
                _tmpKfperiodtype = cursor.getString(_cursorIndexOfKfperiodtype);
                _item.setKfperiodtype(_tmpKfperiodtype);
              }
              if (_cursorIndexOfKfperiod != -1) {
                final String _tmpKfperiod;
                _tmpKfperiod = cursor.getString(_cursorIndexOfKfperiod);
                _item.setKfperiod(_tmpKfperiod);
              }
              if (_cursorIndexOfAlarmday != -1) {
                final String _tmpAlarmday;
                _tmpAlarmday = cursor.getString(_cursorIndexOfAlarmday);
                _item.setAlarmday(_tmpAlarmday);
              }
              if (_cursorIndexOfIsmultiUnit != -1) {
                final boolean _tmpIsmulti_unit;
                final int _tmp_10;
                _tmp_10 = cursor.getInt(_cursorIndexOfIsmultiUnit);
                _tmpIsmulti_unit = _tmp_10 != 0;
                _item.setIsmulti_unit(_tmpIsmulti_unit);
              }
              if (_cursorIndexOfIsserial != -1) {
                final boolean _tmpIsserial;
                final int _tmp_11;
                _tmp_11 = cursor.getInt(_cursorIndexOfIsserial);
                _tmpIsserial = _tmp_11 != 0;
                _item.setIsserial(_tmpIsserial);
              }
              if (_cursorIndexOfIsshowauxbarcode != -1) {
                final boolean _tmpIsshowauxbarcode;
                final int _tmp_12;
                _tmp_12 = cursor.getInt(_cursorIndexOfIsshowauxbarcode);
                _tmpIsshowauxbarcode = _tmp_12 != 0;
                _item.setIsshowauxbarcode(_tmpIsshowauxbarcode);
              }
              if (_cursorIndexOfIsweight != -1) {
                final boolean _tmpIsweight;
                final int _tmp_13;
                _tmp_13 = cursor.getInt(_cursorIndexOfIsweight);
                _tmpIsweight = _tmp_13 != 0;
                _item.setIsweight(_tmpIsweight);
              }
              if (_cursorIndexOfModel != -1) {
                final String _tmpModel;
                _tmpModel = cursor.getString(_cursorIndexOfModel);
                _item.setModel(_tmpModel);
              }
              if (_cursorIndexOfName != -1) {
                final String _tmpName;
                _tmpName = cursor.getString(_cursorIndexOfName);
                _item.setName(_tmpName);
              }
              if (_cursorIndexOfNumber != -1) {
                final String _tmpNumber;
                _tmpNumber = cursor.getString(_cursorIndexOfNumber);
                _item.setNumber(_tmpNumber);
              }
              if (_cursorIndexOfOriginalurl != -1) {
                final String _tmpOriginalurl;
                _tmpOriginalurl = cursor.getString(_cursorIndexOfOriginalurl);
                _item.setOriginalurl(_tmpOriginalurl);
              }
              if (_cursorIndexOfParentId != -1) {
                final String _tmpParent_id;
                _tmpParent_id = cursor.getString(_cursorIndexOfParentId);
                _item.setParent_id(_tmpParent_id);
              }
              if (_cursorIndexOfParentName != -1) {
                final String _tmpParent_name;
                _tmpParent_name = cursor.getString(_cursorIndexOfParentName);
                _item.setParent_name(_tmpParent_name);
              }
              if (_cursorIndexOfParentNumber != -1) {
                final String _tmpParent_number;
                _tmpParent_number = cursor.getString(_cursorIndexOfParentNumber);
                _item.setParent_number(_tmpParent_number);
              }
              if (_cursorIndexOfProducingpace != -1) {
                final String _tmpProducingpace;
                _tmpProducingpace = cursor.getString(_cursorIndexOfProducingpace);
                _item.setProducingpace(_tmpProducingpace);
              }
              if (_cursorIndexOfUrl != -1) {
                final String _tmpUrl;
                _tmpUrl = cursor.getString(_cursorIndexOfUrl);
                _item.setUrl(_tmpUrl);
              }
              if (_cursorIndexOfRemark != -1) {
                final String _tmpRemark;
                _tmpRemark = cursor.getString(_cursorIndexOfRemark);
                _item.setRemark(_tmpRemark);
              }
              // The child lists are attached whatever the projection. They are keyed only by id,
              // so they are filled even when the query selected few product columns.
              _item.setAuxentity(_tmpAuxentityCollection_1);
              _item.setImages(_tmpImagesCollection_1);
              _item.setUnits(_tmpUnitsCollection_1);
              _item.setBarcodeentity(_tmpBarcodeentityCollection_1);
              _item.setMullabel(_tmpMullabelCollection_1);
              _item.setPriceentity(_tmpPriceentityCollection_1);
              _result.add(_item);
            }
            // Returns the page's Products; an empty page gives an empty list.
            return _result;
          }
        };
      }
    };
  }

  // Suspends, runs a caller-built query and returns every row as a Product with its children
  // attached. An empty result gives an empty list, not null. The query object belongs to the
  // caller: this method closes the cursor it opened but does not release the query.
  @Override
  public Object queryAllProducts(final SupportSQLiteQuery sqLiteQuery,
      Continuation<? super List<Product>> $completion) {
    return CoroutinesRoom.execute(__db, false, new Callable<List<Product>>() {
      @Override
      public List<Product> call() throws Exception {
        // false asks CoroutinesRoom for a plain read without a transaction. The true passed to
        // DBUtil lets it copy the cursor into memory before the child queries run.
        final Cursor _cursor = DBUtil.query(__db, sqLiteQuery, true, null);
        try {
          // Optional columns again: any column the query leaves out gets -1 here and its setter is
          // skipped below. id is needed all the same, because both passes read it without checking
          // its index.
          final int _cursorIndexOfTotalQty = CursorUtil.getColumnIndex(_cursor, "totalQty");
          final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
          final int _cursorIndexOfBarcode = CursorUtil.getColumnIndex(_cursor, "barcode");
          final int _cursorIndexOfBaseunitidId = CursorUtil.getColumnIndex(_cursor, "baseunitid_id");
          final int _cursorIndexOfBaseunitidName = CursorUtil.getColumnIndex(_cursor, "baseunitid_name");
          final int _cursorIndexOfBaseunitidNumber = CursorUtil.getColumnIndex(_cursor, "baseunitid_number");
          final int _cursorIndexOfBrandidId = CursorUtil.getColumnIndex(_cursor, "brandid_id");
          final int _cursorIndexOfBrandidName = CursorUtil.getColumnIndex(_cursor, "brandid_name");
          final int _cursorIndexOfBrandidNumber = CursorUtil.getColumnIndex(_cursor, "brandid_number");
          final int _cursorIndexOfChecktype = CursorUtil.getColumnIndex(_cursor, "checktype");
          final int _cursorIndexOfEnable = CursorUtil.getColumnIndex(_cursor, "enable");
          final int _cursorIndexOfHelpcode = CursorUtil.getColumnIndex(_cursor, "helpcode");
          final int _cursorIndexOfIsbatch = CursorUtil.getColumnIndex(_cursor, "isbatch");
          final int _cursorIndexOfIsasstattr = CursorUtil.getColumnIndex(_cursor, "isasstattr");
          final int _cursorIndexOfIsautosplit = CursorUtil.getColumnIndex(_cursor, "isautosplit");
          final int _cursorIndexOfIskfperiod = CursorUtil.getColumnIndex(_cursor, "iskfperiod");
          final int _cursorIndexOfKfperiodtype = CursorUtil.getColumnIndex(_cursor, "kfperiodtype");
          final int _cursorIndexOfKfperiod = CursorUtil.getColumnIndex(_cursor, "kfperiod");
          final int _cursorIndexOfAlarmday = CursorUtil.getColumnIndex(_cursor, "alarmday");
          final int _cursorIndexOfIsmultiUnit = CursorUtil.getColumnIndex(_cursor, "ismulti_unit");
          final int _cursorIndexOfIsserial = CursorUtil.getColumnIndex(_cursor, "isserial");
          final int _cursorIndexOfIsshowauxbarcode = CursorUtil.getColumnIndex(_cursor, "isshowauxbarcode");
          final int _cursorIndexOfIsweight = CursorUtil.getColumnIndex(_cursor, "isweight");
          final int _cursorIndexOfModel = CursorUtil.getColumnIndex(_cursor, "model");
          final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "name");
          final int _cursorIndexOfNumber = CursorUtil.getColumnIndex(_cursor, "number");
          final int _cursorIndexOfOriginalurl = CursorUtil.getColumnIndex(_cursor, "originalurl");
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndex(_cursor, "parent_id");
          final int _cursorIndexOfParentName = CursorUtil.getColumnIndex(_cursor, "parent_name");
          final int _cursorIndexOfParentNumber = CursorUtil.getColumnIndex(_cursor, "parent_number");
          final int _cursorIndexOfProducingpace = CursorUtil.getColumnIndex(_cursor, "producingpace");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndex(_cursor, "url");
          final int _cursorIndexOfRemark = CursorUtil.getColumnIndex(_cursor, "remark");
          final ArrayMap<String, ArrayList<ProductAuxEntity>> _collectionAuxentity = new ArrayMap<String, ArrayList<ProductAuxEntity>>();
          final ArrayMap<String, ArrayList<ProductImageEntity>> _collectionImages = new ArrayMap<String, ArrayList<ProductImageEntity>>();
          final ArrayMap<String, ArrayList<ProductUnitEntity>> _collectionUnits = new ArrayMap<String, ArrayList<ProductUnitEntity>>();
          final ArrayMap<String, ArrayList<ProductBarcodeEntity>> _collectionBarcodeentity = new ArrayMap<String, ArrayList<ProductBarcodeEntity>>();
          final ArrayMap<String, ArrayList<ProductMullabelEntity>> _collectionMullabel = new ArrayMap<String, ArrayList<ProductMullabelEntity>>();
          final ArrayMap<String, ArrayList<ProductPriceEntity>> _collectionPriceentity = new ArrayMap<String, ArrayList<ProductPriceEntity>>();
          // Key pass: collects each distinct id as a key with an empty list in each of the six
          // maps. For rows with ids A, B, A, each map ends with two keys.
          while (_cursor.moveToNext()) {
            final String _tmpKey = _cursor.getString(_cursorIndexOfId);
            ArrayList<ProductAuxEntity> _tmpAuxentityCollection = _collectionAuxentity.get(_tmpKey);
            if (_tmpAuxentityCollection == null) {
              _tmpAuxentityCollection = new ArrayList<ProductAuxEntity>();
              _collectionAuxentity.put(_tmpKey, _tmpAuxentityCollection);
            }
            final String _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
            ArrayList<ProductImageEntity> _tmpImagesCollection = _collectionImages.get(_tmpKey_1);
            if (_tmpImagesCollection == null) {
              _tmpImagesCollection = new ArrayList<ProductImageEntity>();
              _collectionImages.put(_tmpKey_1, _tmpImagesCollection);
            }
            final String _tmpKey_2 = _cursor.getString(_cursorIndexOfId);
            ArrayList<ProductUnitEntity> _tmpUnitsCollection = _collectionUnits.get(_tmpKey_2);
            if (_tmpUnitsCollection == null) {
              _tmpUnitsCollection = new ArrayList<ProductUnitEntity>();
              _collectionUnits.put(_tmpKey_2, _tmpUnitsCollection);
            }
            final String _tmpKey_3 = _cursor.getString(_cursorIndexOfId);
            ArrayList<ProductBarcodeEntity> _tmpBarcodeentityCollection = _collectionBarcodeentity.get(_tmpKey_3);
            if (_tmpBarcodeentityCollection == null) {
              _tmpBarcodeentityCollection = new ArrayList<ProductBarcodeEntity>();
              _collectionBarcodeentity.put(_tmpKey_3, _tmpBarcodeentityCollection);
            }
            final String _tmpKey_4 = _cursor.getString(_cursorIndexOfId);
            ArrayList<ProductMullabelEntity> _tmpMullabelCollection = _collectionMullabel.get(_tmpKey_4);
            if (_tmpMullabelCollection == null) {
              _tmpMullabelCollection = new ArrayList<ProductMullabelEntity>();
              _collectionMullabel.put(_tmpKey_4, _tmpMullabelCollection);
            }
            final String _tmpKey_5 = _cursor.getString(_cursorIndexOfId);
            ArrayList<ProductPriceEntity> _tmpPriceentityCollection = _collectionPriceentity.get(_tmpKey_5);
            if (_tmpPriceentityCollection == null) {
              _tmpPriceentityCollection = new ArrayList<ProductPriceEntity>();
              _collectionPriceentity.put(_tmpKey_5, _tmpPriceentityCollection);
            }
          }
          // Rewinds before the child fetches so the build loop can read the rows from the start.
          _cursor.moveToPosition(-1);
          // The six fetches run here, each issuing queries only for the keys collected above. With
          // 1500 distinct ids and a limit of 999, each fetch issues two child queries.
          __fetchRelationshipproductAuxTableAscomKingdeeJdyStarDbModelProductProductAuxEntity(_collectionAuxentity);
          __fetchRelationshipproductImageTableAscomKingdeeJdyStarDbModelProductProductImageEntity(_collectionImages);
          __fetchRelationshipproductUnitTableAscomKingdeeJdyStarDbModelProductProductUnitEntity(_collectionUnits);
          __fetchRelationshipproductBarcodeTableAscomKingdeeJdyStarDbModelProductProductBarcodeEntity(_collectionBarcodeentity);
          __fetchRelationshipproductMulLabelTableAscomKingdeeJdyStarDbModelProductProductMullabelEntity(_collectionMullabel);
          __fetchRelationshipproductPriceTableAscomKingdeeJdyStarDbModelProductProductPriceEntity(_collectionPriceentity);
          // Presized to the row count, including duplicate-id rows, which each produce their own
          // Product.
          final List<Product> _result = new ArrayList<Product>(_cursor.getCount());
          // Build pass in cursor order. Each Product gets fresh scalar fields from its row but
          // shares child lists with any other row carrying the same id.
          while (_cursor.moveToNext()) {
            final Product _item;
            final ArrayList<ProductAuxEntity> _tmpAuxentityCollection_1;
            final String _tmpKey_6 = _cursor.getString(_cursorIndexOfId);
            final ArrayList<ProductAuxEntity> _tmp = _collectionAuxentity.get(_tmpKey_6);
            if (_tmp != null) {
              _tmpAuxentityCollection_1 = _tmp;
            } else {
              _tmpAuxentityCollection_1 = new ArrayList<ProductAuxEntity>();
            }
            final ArrayList<ProductImageEntity> _tmpImagesCollection_1;
            final String _tmpKey_7 = _cursor.getString(_cursorIndexOfId);
            final ArrayList<ProductImageEntity> _tmp_1 = _collectionImages.get(_tmpKey_7);
            if (_tmp_1 != null) {
              _tmpImagesCollection_1 = _tmp_1;
            } else {
              _tmpImagesCollection_1 = new ArrayList<ProductImageEntity>();
            }
            final ArrayList<ProductUnitEntity> _tmpUnitsCollection_1;
            final String _tmpKey_8 = _cursor.getString(_cursorIndexOfId);
            final ArrayList<ProductUnitEntity> _tmp_2 = _collectionUnits.get(_tmpKey_8);
            if (_tmp_2 != null) {
              _tmpUnitsCollection_1 = _tmp_2;
            } else {
              _tmpUnitsCollection_1 = new ArrayList<ProductUnitEntity>();
            }
            final ArrayList<ProductBarcodeEntity> _tmpBarcodeentityCollection_1;
            final String _tmpKey_9 = _cursor.getString(_cursorIndexOfId);
            final ArrayList<ProductBarcodeEntity> _tmp_3 = _collectionBarcodeentity.get(_tmpKey_9);
            if (_tmp_3 != null) {
              _tmpBarcodeentityCollection_1 = _tmp_3;
            } else {
              _tmpBarcodeentityCollection_1 = new ArrayList<ProductBarcodeEntity>();
            }
            final ArrayList<ProductMullabelEntity> _tmpMullabelCollection_1;
            final String _tmpKey_10 = _cursor.getString(_cursorIndexOfId);
            final ArrayList<ProductMullabelEntity> _tmp_4 = _collectionMullabel.get(_tmpKey_10);
            if (_tmp_4 != null) {
              _tmpMullabelCollection_1 = _tmp_4;
            } else {
              _tmpMullabelCollection_1 = new ArrayList<ProductMullabelEntity>();
            }
            final ArrayList<ProductPriceEntity> _tmpPriceentityCollection_1;
            final String _tmpKey_11 = _cursor.getString(_cursorIndexOfId);
            final ArrayList<ProductPriceEntity> _tmp_5 = _collectionPriceentity.get(_tmpKey_11);
            if (_tmp_5 != null) {
              _tmpPriceentityCollection_1 = _tmp_5;
            } else {
              _tmpPriceentityCollection_1 = new ArrayList<ProductPriceEntity>();
            }
            _item = new Product();
            // totalQty is copied only when the query supplied it. The column is not among those
            // this class inserts into product_table.
            if (_cursorIndexOfTotalQty != -1) {
              final String _tmpTotalQty;
              _tmpTotalQty = _cursor.getString(_cursorIndexOfTotalQty);
              _item.setTotalQty(_tmpTotalQty);
            }
            if (_cursorIndexOfId != -1) {
              final String _tmpId;
              _tmpId = _cursor.getString(_cursorIndexOfId);
              _item.setId(_tmpId);
            }
            if (_cursorIndexOfBarcode != -1) {
              final String _tmpBarcode;
              _tmpBarcode = _cursor.getString(_cursorIndexOfBarcode);
              _item.setBarcode(_tmpBarcode);
            }
            if (_cursorIndexOfBaseunitidId != -1) {
              final String _tmpBaseunitid_id;
              _tmpBaseunitid_id = _cursor.getString(_cursorIndexOfBaseunitidId);
              _item.setBaseunitid_id(_tmpBaseunitid_id);
            }
            if (_cursorIndexOfBaseunitidName != -1) {
              final String _tmpBaseunitid_name;
              _tmpBaseunitid_name = _cursor.getString(_cursorIndexOfBaseunitidName);
              _item.setBaseunitid_name(_tmpBaseunitid_name);
            }
            if (_cursorIndexOfBaseunitidNumber != -1) {
              final String _tmpBaseunitid_number;
              _tmpBaseunitid_number = _cursor.getString(_cursorIndexOfBaseunitidNumber);
              _item.setBaseunitid_number(_tmpBaseunitid_number);
            }
            if (_cursorIndexOfBrandidId != -1) {
              final String _tmpBrandid_id;
              _tmpBrandid_id = _cursor.getString(_cursorIndexOfBrandidId);
              _item.setBrandid_id(_tmpBrandid_id);
            }
            if (_cursorIndexOfBrandidName != -1) {
              final String _tmpBrandid_name;
              _tmpBrandid_name = _cursor.getString(_cursorIndexOfBrandidName);
              _item.setBrandid_name(_tmpBrandid_name);
            }
            if (_cursorIndexOfBrandidNumber != -1) {
              final String _tmpBrandid_number;
              _tmpBrandid_number = _cursor.getString(_cursorIndexOfBrandidNumber);
              _item.setBrandid_number(_tmpBrandid_number);
            }
            if (_cursorIndexOfChecktype != -1) {
              final String _tmpChecktype;
              _tmpChecktype = _cursor.getString(_cursorIndexOfChecktype);
              _item.setChecktype(_tmpChecktype);
            }
            if (_cursorIndexOfEnable != -1) {
              final String _tmpEnable;
              _tmpEnable = _cursor.getString(_cursorIndexOfEnable);
              _item.setEnable(_tmpEnable);
            }
            if (_cursorIndexOfHelpcode != -1) {
              final String _tmpHelpcode;
              _tmpHelpcode = _cursor.getString(_cursorIndexOfHelpcode);
              _item.setHelpcode(_tmpHelpcode);
            }
            if (_cursorIndexOfIsbatch != -1) {
              final boolean _tmpIsbatch;
              final int _tmp_6;
              _tmp_6 = _cursor.getInt(_cursorIndexOfIsbatch);
              _tmpIsbatch = _tmp_6 != 0;
              _item.setIsbatch(_tmpIsbatch);
            }
            if (_cursorIndexOfIsasstattr != -1) {
              final boolean _tmpIsasstattr;
              final int _tmp_7;
              _tmp_7 = _cursor.getInt(_cursorIndexOfIsasstattr);
              _tmpIsasstattr = _tmp_7 != 0;
              _item.setIsasstattr(_tmpIsasstattr);
            }
            if (_cursorIndexOfIsautosplit != -1) {
              final boolean _tmpIsautosplit;
              final int _tmp_8;
              _tmp_8 = _cursor.getInt(_cursorIndexOfIsautosplit);
              _tmpIsautosplit = _tmp_8 != 0;
              _item.setIsautosplit(_tmpIsautosplit);
            }
            if (_cursorIndexOfIskfperiod != -1) {
              final boolean _tmpIskfperiod;
              final int _tmp_9;
              _tmp_9 = _cursor.getInt(_cursorIndexOfIskfperiod);
              _tmpIskfperiod = _tmp_9 != 0;
              _item.setIskfperiod(_tmpIskfperiod);
            }
            if (_cursorIndexOfKfperiodtype != -1) {
              final String _tmpKfperiodtype;
              _tmpKfperiodtype = _cursor.getString(_cursorIndexOfKfperiodtype);
              _item.setKfperiodtype(_tmpKfperiodtype);
            }
            if (_cursorIndexOfKfperiod != -1) {
              final String _tmpKfperiod;
              _tmpKfperiod = _cursor.getString(_cursorIndexOfKfperiod);
              _item.setKfperiod(_tmpKfperiod);
            }
            if (_cursorIndexOfAlarmday != -1) {
              final String _tmpAlarmday;
              _tmpAlarmday = _cursor.getString(_cursorIndexOfAlarmday);
              _item.setAlarmday(_tmpAlarmday);
            }
            if (_cursorIndexOfIsmultiUnit != -1) {
              final boolean _tmpIsmulti_unit;
              final int _tmp_10;
              _tmp_10 = _cursor.getInt(_cursorIndexOfIsmultiUnit);
              _tmpIsmulti_unit = _tmp_10 != 0;
              _item.setIsmulti_unit(_tmpIsmulti_unit);
            }
            if (_cursorIndexOfIsserial != -1) {
              final boolean _tmpIsserial;
              final int _tmp_11;
              _tmp_11 = _cursor.getInt(_cursorIndexOfIsserial);
              _tmpIsserial = _tmp_11 != 0;
              _item.setIsserial(_tmpIsserial);
            }
            if (_cursorIndexOfIsshowauxbarcode != -1) {
              final boolean _tmpIsshowauxbarcode;
              final int _tmp_12;
              _tmp_12 = _cursor.getInt(_cursorIndexOfIsshowauxbarcode);
              _tmpIsshowauxbarcode = _tmp_12 != 0;
              _item.setIsshowauxbarcode(_tmpIsshowauxbarcode);
            }
            if (_cursorIndexOfIsweight != -1) {
              final boolean _tmpIsweight;
              final int _tmp_13;
              _tmp_13 = _cursor.getInt(_cursorIndexOfIsweight);
              _tmpIsweight = _tmp_13 != 0;
              _item.setIsweight(_tmpIsweight);
            }
            if (_cursorIndexOfModel != -1) {
              final String _tmpModel;
              _tmpModel = _cursor.getString(_cursorIndexOfModel);
              _item.setModel(_tmpModel);
            }
            if (_cursorIndexOfName != -1) {
              final String _tmpName;
              _tmpName = _cursor.getString(_cursorIndexOfName);
              _item.setName(_tmpName);
            }
            if (_cursorIndexOfNumber != -1) {
              final String _tmpNumber;
              _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
              _item.setNumber(_tmpNumber);
            }
            if (_cursorIndexOfOriginalurl != -1) {
              final String _tmpOriginalurl;
              _tmpOriginalurl = _cursor.getString(_cursorIndexOfOriginalurl);
              _item.setOriginalurl(_tmpOriginalurl);
            }
            if (_cursorIndexOfParentId != -1) {
              final String _tmpParent_id;
              _tmpParent_id = _cursor.getString(_cursorIndexOfParentId);
              _item.setParent_id(_tmpParent_id);
            }
            if (_cursorIndexOfParentName != -1) {
              final String _tmpParent_name;
              _tmpParent_name = _cursor.getString(_cursorIndexOfParentName);
              _item.setParent_name(_tmpParent_name);
            }
            if (_cursorIndexOfParentNumber != -1) {
              final String _tmpParent_number;
              _tmpParent_number = _cursor.getString(_cursorIndexOfParentNumber);
              _item.setParent_number(_tmpParent_number);
            }
            if (_cursorIndexOfProducingpace != -1) {
              final String _tmpProducingpace;
              _tmpProducingpace = _cursor.getString(_cursorIndexOfProducingpace);
              _item.setProducingpace(_tmpProducingpace);
            }
            if (_cursorIndexOfUrl != -1) {
              final String _tmpUrl;
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
              _item.setUrl(_tmpUrl);
            }
            if (_cursorIndexOfRemark != -1) {
              final String _tmpRemark;
              _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
              _item.setRemark(_tmpRemark);
            }
            // Children are attached after all scalar fields. Each list already holds every
            // matching child row, because the fetches finished before this loop began.
            _item.setAuxentity(_tmpAuxentityCollection_1);
            _item.setImages(_tmpImagesCollection_1);
            _item.setUnits(_tmpUnitsCollection_1);
            _item.setBarcodeentity(_tmpBarcodeentityCollection_1);
            _item.setMullabel(_tmpMullabelCollection_1);
            _item.setPriceentity(_tmpPriceentityCollection_1);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here, on success or failure; the caller's query object is
          // left as it was passed in.
          _cursor.close();
        }
      }
    }, $completion);
  }

  // Its body matches queryAllProducts line for line, with the same optional-column rules and child
  // loading, so a change to one mapping should be made in both places.
  @Override
  public Object queryProducts(final SupportSQLiteQuery sqLiteQuery,
      Continuation<? super List<Product>> $completion) {
    return CoroutinesRoom.execute(__db, false, new Callable<List<Product>>() {
      @Override
      public List<Product> call() throws Exception {
        // A plain read with no explicit transaction. The cursor may be copied into memory so the
        // child queries can run while it is still open.
        final Cursor _cursor = DBUtil.query(__db, sqLiteQuery, true, null);
        try {
          // Each index may be -1 when the caller's projection omits the column; the matching
          // setter is then skipped. id must be selected, because both passes read it without a
          // check.
          final int _cursorIndexOfTotalQty = CursorUtil.getColumnIndex(_cursor, "totalQty");
          final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
          final int _cursorIndexOfBarcode = CursorUtil.getColumnIndex(_cursor, "barcode");
          final int _cursorIndexOfBaseunitidId = CursorUtil.getColumnIndex(_cursor, "baseunitid_id");
          final int _cursorIndexOfBaseunitidName = CursorUtil.getColumnIndex(_cursor, "baseunitid_name");
          final int _cursorIndexOfBaseunitidNumber = CursorUtil.getColumnIndex(_cursor, "baseunitid_number");
          final int _cursorIndexOfBrandidId = CursorUtil.getColumnIndex(_cursor, "brandid_id");
          final int _cursorIndexOfBrandidName = CursorUtil.getColumnIndex(_cursor, "brandid_name");
          final int _cursorIndexOfBrandidNumber = CursorUtil.getColumnIndex(_cursor, "brandid_number");
          final int _cursorIndexOfChecktype = CursorUtil.getColumnIndex(_cursor, "checktype");
          final int _cursorIndexOfEnable = CursorUtil.getColumnIndex(_cursor, "enable");
          final int _cursorIndexOfHelpcode = CursorUtil.getColumnIndex(_cursor, "helpcode");
          final int _cursorIndexOfIsbatch = CursorUtil.getColumnIndex(_cursor, "isbatch");
          final int _cursorIndexOfIsasstattr = CursorUtil.getColumnIndex(_cursor, "isasstattr");
          final int _cursorIndexOfIsautosplit = CursorUtil.getColumnIndex(_cursor, "isautosplit");
          final int _cursorIndexOfIskfperiod = CursorUtil.getColumnIndex(_cursor, "iskfperiod");
          final int _cursorIndexOfKfperiodtype = CursorUtil.getColumnIndex(_cursor, "kfperiodtype");
          final int _cursorIndexOfKfperiod = CursorUtil.getColumnIndex(_cursor, "kfperiod");
          final int _cursorIndexOfAlarmday = CursorUtil.getColumnIndex(_cursor, "alarmday");
          final int _cursorIndexOfIsmultiUnit = CursorUtil.getColumnIndex(_cursor, "ismulti_unit");
          final int _cursorIndexOfIsserial = CursorUtil.getColumnIndex(_cursor, "isserial");
          final int _cursorIndexOfIsshowauxbarcode = CursorUtil.getColumnIndex(_cursor, "isshowauxbarcode");
          final int _cursorIndexOfIsweight = CursorUtil.getColumnIndex(_cursor, "isweight");
          final int _cursorIndexOfModel = CursorUtil.getColumnIndex(_cursor, "model");
          final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "name");
          final int _cursorIndexOfNumber = CursorUtil.getColumnIndex(_cursor, "number");
          final int _cursorIndexOfOriginalurl = CursorUtil.getColumnIndex(_cursor, "originalurl");
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndex(_cursor, "parent_id");
          final int _cursorIndexOfParentName = CursorUtil.getColumnIndex(_cursor, "parent_name");
          final int _cursorIndexOfParentNumber = CursorUtil.getColumnIndex(_cursor, "parent_number");
          final int _cursorIndexOfProducingpace = CursorUtil.getColumnIndex(_cursor, "producingpace");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndex(_cursor, "url");
          final int _cursorIndexOfRemark = CursorUtil.getColumnIndex(_cursor, "remark");
          final ArrayMap<String, ArrayList<ProductAuxEntity>> _collectionAuxentity = new ArrayMap<String, ArrayList<ProductAuxEntity>>();
          final ArrayMap<String, ArrayList<ProductImageEntity>> _collectionImages = new ArrayMap<String, ArrayList<ProductImageEntity>>();
          final ArrayMap<String, ArrayList<ProductUnitEntity>> _collectionUnits = new ArrayMap<String, ArrayList<ProductUnitEntity>>();
          final ArrayMap<String, ArrayList<ProductBarcodeEntity>> _collectionBarcodeentity = new ArrayMap<String, ArrayList<ProductBarcodeEntity>>();
          final ArrayMap<String, ArrayList<ProductMullabelEntity>> _collectionMullabel = new ArrayMap<String, ArrayList<ProductMullabelEntity>>();
          final ArrayMap<String, ArrayList<ProductPriceEntity>> _collectionPriceentity = new ArrayMap<String, ArrayList<ProductPriceEntity>>();
          // Key pass: each distinct id gets an empty list in each of the six maps; repeated ids
          // reuse the existing lists.
          while (_cursor.moveToNext()) {
            final String _tmpKey = _cursor.getString(_cursorIndexOfId);
            ArrayList<ProductAuxEntity> _tmpAuxentityCollection = _collectionAuxentity.get(_tmpKey);
            if (_tmpAuxentityCollection == null) {
              _tmpAuxentityCollection = new ArrayList<ProductAuxEntity>();
              _collectionAuxentity.put(_tmpKey, _tmpAuxentityCollection);
            }
            final String _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
            ArrayList<ProductImageEntity> _tmpImagesCollection = _collectionImages.get(_tmpKey_1);
            if (_tmpImagesCollection == null) {
              _tmpImagesCollection = new ArrayList<ProductImageEntity>();
              _collectionImages.put(_tmpKey_1, _tmpImagesCollection);
            }
            final String _tmpKey_2 = _cursor.getString(_cursorIndexOfId);
            ArrayList<ProductUnitEntity> _tmpUnitsCollection = _collectionUnits.get(_tmpKey_2);
            if (_tmpUnitsCollection == null) {
              _tmpUnitsCollection = new ArrayList<ProductUnitEntity>();
              _collectionUnits.put(_tmpKey_2, _tmpUnitsCollection);
            }
            final String _tmpKey_3 = _cursor.getString(_cursorIndexOfId);
            ArrayList<ProductBarcodeEntity> _tmpBarcodeentityCollection = _collectionBarcodeentity.get(_tmpKey_3);
            if (_tmpBarcodeentityCollection == null) {
              _tmpBarcodeentityCollection = new ArrayList<ProductBarcodeEntity>();
              _collectionBarcodeentity.put(_tmpKey_3, _tmpBarcodeentityCollection);
            }
            final String _tmpKey_4 = _cursor.getString(_cursorIndexOfId);
            ArrayList<ProductMullabelEntity> _tmpMullabelCollection = _collectionMullabel.get(_tmpKey_4);
            if (_tmpMullabelCollection == null) {
              _tmpMullabelCollection = new ArrayList<ProductMullabelEntity>();
              _collectionMullabel.put(_tmpKey_4, _tmpMullabelCollection);
            }
            final String _tmpKey_5 = _cursor.getString(_cursorIndexOfId);
            ArrayList<ProductPriceEntity> _tmpPriceentityCollection = _collectionPriceentity.get(_tmpKey_5);
            if (_tmpPriceentityCollection == null) {
              _tmpPriceentityCollection = new ArrayList<ProductPriceEntity>();
              _collectionPriceentity.put(_tmpKey_5, _tmpPriceentityCollection);
            }
          }
          // Rewinds to before the first row so the build loop sees every row again after the child
          // fetches.
          _cursor.moveToPosition(-1);
          // Fills the six maps from their child tables, splitting into several queries when there
          // are more keys than the bind limit allows in one statement.
          __fetchRelationshipproductAuxTableAscomKingdeeJdyStarDbModelProductProductAuxEntity(_collectionAuxentity);
          __fetchRelationshipproductImageTableAscomKingdeeJdyStarDbModelProductProductImageEntity(_collectionImages);
          __fetchRelationshipproductUnitTableAscomKingdeeJdyStarDbModelProductProductUnitEntity(_collectionUnits);
          __fetchRelationshipproductBarcodeTableAscomKingdeeJdyStarDbModelProductProductBarcodeEntity(_collectionBarcodeentity);
          __fetchRelationshipproductMulLabelTableAscomKingdeeJdyStarDbModelProductProductMullabelEntity(_collectionMullabel);
          __fetchRelationshipproductPriceTableAscomKingdeeJdyStarDbModelProductProductPriceEntity(_collectionPriceentity);
          // One Product per cursor row, so a result that repeats an id returns repeated Products.
          final List<Product> _result = new ArrayList<Product>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Product _item;
            final ArrayList<ProductAuxEntity> _tmpAuxentityCollection_1;
            final String _tmpKey_6 = _cursor.getString(_cursorIndexOfId);
            final ArrayList<ProductAuxEntity> _tmp = _collectionAuxentity.get(_tmpKey_6);
            if (_tmp != null) {
              _tmpAuxentityCollection_1 = _tmp;
            } else {
              _tmpAuxentityCollection_1 = new ArrayList<ProductAuxEntity>();
            }
            final ArrayList<ProductImageEntity> _tmpImagesCollection_1;
            final String _tmpKey_7 = _cursor.getString(_cursorIndexOfId);
            final ArrayList<ProductImageEntity> _tmp_1 = _collectionImages.get(_tmpKey_7);
            if (_tmp_1 != null) {
              _tmpImagesCollection_1 = _tmp_1;
            } else {
              _tmpImagesCollection_1 = new ArrayList<ProductImageEntity>();
            }
            final ArrayList<ProductUnitEntity> _tmpUnitsCollection_1;
            final String _tmpKey_8 = _cursor.getString(_cursorIndexOfId);
            final ArrayList<ProductUnitEntity> _tmp_2 = _collectionUnits.get(_tmpKey_8);
            if (_tmp_2 != null) {
              _tmpUnitsCollection_1 = _tmp_2;
            } else {
              _tmpUnitsCollection_1 = new ArrayList<ProductUnitEntity>();
            }
            final ArrayList<ProductBarcodeEntity> _tmpBarcodeentityCollection_1;
            final String _tmpKey_9 = _cursor.getString(_cursorIndexOfId);
            final ArrayList<ProductBarcodeEntity> _tmp_3 = _collectionBarcodeentity.get(_tmpKey_9);
            if (_tmp_3 != null) {
              _tmpBarcodeentityCollection_1 = _tmp_3;
            } else {
              _tmpBarcodeentityCollection_1 = new ArrayList<ProductBarcodeEntity>();
            }
            final ArrayList<ProductMullabelEntity> _tmpMullabelCollection_1;
            final String _tmpKey_10 = _cursor.getString(_cursorIndexOfId);
            final ArrayList<ProductMullabelEntity> _tmp_4 = _collectionMullabel.get(_tmpKey_10);
            if (_tmp_4 != null) {
              _tmpMullabelCollection_1 = _tmp_4;
            } else {
              _tmpMullabelCollection_1 = new ArrayList<ProductMullabelEntity>();
            }
            final ArrayList<ProductPriceEntity> _tmpPriceentityCollection_1;
            final String _tmpKey_11 = _cursor.getString(_cursorIndexOfId);
            final ArrayList<ProductPriceEntity> _tmp_5 = _collectionPriceentity.get(_tmpKey_11);
            if (_tmp_5 != null) {
              _tmpPriceentityCollection_1 = _tmp_5;
            } else {
              _tmpPriceentityCollection_1 = new ArrayList<ProductPriceEntity>();
            }
            _item = new Product();
            // totalQty is read only when present. Every other scalar field below follows the same
            // skip-when-absent rule.
            if (_cursorIndexOfTotalQty != -1) {
              final String _tmpTotalQty;
              _tmpTotalQty = _cursor.getString(_cursorIndexOfTotalQty);
              _item.setTotalQty(_tmpTotalQty);
            }
            if (_cursorIndexOfId != -1) {
              final String _tmpId;
              _tmpId = _cursor.getString(_cursorIndexOfId);
              _item.setId(_tmpId);
            }
            if (_cursorIndexOfBarcode != -1) {
              final String _tmpBarcode;
              _tmpBarcode = _cursor.getString(_cursorIndexOfBarcode);
              _item.setBarcode(_tmpBarcode);
            }
            if (_cursorIndexOfBaseunitidId != -1) {
              final String _tmpBaseunitid_id;
              _tmpBaseunitid_id = _cursor.getString(_cursorIndexOfBaseunitidId);
              _item.setBaseunitid_id(_tmpBaseunitid_id);
            }
            if (_cursorIndexOfBaseunitidName != -1) {
              final String _tmpBaseunitid_name;
              _tmpBaseunitid_name = _cursor.getString(_cursorIndexOfBaseunitidName);
              _item.setBaseunitid_name(_tmpBaseunitid_name);
            }
            if (_cursorIndexOfBaseunitidNumber != -1) {
              final String _tmpBaseunitid_number;
              _tmpBaseunitid_number = _cursor.getString(_cursorIndexOfBaseunitidNumber);
              _item.setBaseunitid_number(_tmpBaseunitid_number);
            }
            if (_cursorIndexOfBrandidId != -1) {
              final String _tmpBrandid_id;
              _tmpBrandid_id = _cursor.getString(_cursorIndexOfBrandidId);
              _item.setBrandid_id(_tmpBrandid_id);
            }
            if (_cursorIndexOfBrandidName != -1) {
              final String _tmpBrandid_name;
              _tmpBrandid_name = _cursor.getString(_cursorIndexOfBrandidName);
              _item.setBrandid_name(_tmpBrandid_name);
            }
            if (_cursorIndexOfBrandidNumber != -1) {
              final String _tmpBrandid_number;
              _tmpBrandid_number = _cursor.getString(_cursorIndexOfBrandidNumber);
              _item.setBrandid_number(_tmpBrandid_number);
            }
            if (_cursorIndexOfChecktype != -1) {
              final String _tmpChecktype;
              _tmpChecktype = _cursor.getString(_cursorIndexOfChecktype);
              _item.setChecktype(_tmpChecktype);
            }
            if (_cursorIndexOfEnable != -1) {
              final String _tmpEnable;
              _tmpEnable = _cursor.getString(_cursorIndexOfEnable);
              _item.setEnable(_tmpEnable);
            }
            if (_cursorIndexOfHelpcode != -1) {
              final String _tmpHelpcode;
              _tmpHelpcode = _cursor.getString(_cursorIndexOfHelpcode);
              _item.setHelpcode(_tmpHelpcode);
            }
            if (_cursorIndexOfIsbatch != -1) {
              final boolean _tmpIsbatch;
              final int _tmp_6;
              _tmp_6 = _cursor.getInt(_cursorIndexOfIsbatch);
              _tmpIsbatch = _tmp_6 != 0;
              _item.setIsbatch(_tmpIsbatch);
            }
            if (_cursorIndexOfIsasstattr != -1) {
              final boolean _tmpIsasstattr;
              final int _tmp_7;
              _tmp_7 = _cursor.getInt(_cursorIndexOfIsasstattr);
              _tmpIsasstattr = _tmp_7 != 0;
              _item.setIsasstattr(_tmpIsasstattr);
            }
            if (_cursorIndexOfIsautosplit != -1) {
              final boolean _tmpIsautosplit;
              final int _tmp_8;
              _tmp_8 = _cursor.getInt(_cursorIndexOfIsautosplit);
              _tmpIsautosplit = _tmp_8 != 0;
              _item.setIsautosplit(_tmpIsautosplit);
            }
            if (_cursorIndexOfIskfperiod != -1) {
              final boolean _tmpIskfperiod;
              final int _tmp_9;
              _tmp_9 = _cursor.getInt(_cursorIndexOfIskfperiod);
              _tmpIskfperiod = _tmp_9 != 0;
              _item.setIskfperiod(_tmpIskfperiod);
            }
            if (_cursorIndexOfKfperiodtype != -1) {
              final String _tmpKfperiodtype;
              _tmpKfperiodtype = _cursor.getString(_cursorIndexOfKfperiodtype);
              _item.setKfperiodtype(_tmpKfperiodtype);
            }
            if (_cursorIndexOfKfperiod != -1) {
              final String _tmpKfperiod;
              _tmpKfperiod = _cursor.getString(_cursorIndexOfKfperiod);
              _item.setKfperiod(_tmpKfperiod);
            }
            if (_cursorIndexOfAlarmday != -1) {
              final String _tmpAlarmday;
              _tmpAlarmday = _cursor.getString(_cursorIndexOfAlarmday);
              _item.setAlarmday(_tmpAlarmday);
            }
            if (_cursorIndexOfIsmultiUnit != -1) {
              final boolean _tmpIsmulti_unit;
              final int _tmp_10;
              _tmp_10 = _cursor.getInt(_cursorIndexOfIsmultiUnit);
              _tmpIsmulti_unit = _tmp_10 != 0;
              _item.setIsmulti_unit(_tmpIsmulti_unit);
            }
            if (_cursorIndexOfIsserial != -1) {
              final boolean _tmpIsserial;
              final int _tmp_11;
              _tmp_11 = _cursor.getInt(_cursorIndexOfIsserial);
              _tmpIsserial = _tmp_11 != 0;
              _item.setIsserial(_tmpIsserial);
            }
            if (_cursorIndexOfIsshowauxbarcode != -1) {
              final boolean _tmpIsshowauxbarcode;
              final int _tmp_12;
              _tmp_12 = _cursor.getInt(_cursorIndexOfIsshowauxbarcode);
              _tmpIsshowauxbarcode = _tmp_12 != 0;
              _item.setIsshowauxbarcode(_tmpIsshowauxbarcode);
            }
            if (_cursorIndexOfIsweight != -1) {
              final boolean _tmpIsweight;
              final int _tmp_13;
              _tmp_13 = _cursor.getInt(_cursorIndexOfIsweight);
              _tmpIsweight = _tmp_13 != 0;
              _item.setIsweight(_tmpIsweight);
            }
            if (_cursorIndexOfModel != -1) {
              final String _tmpModel;
              _tmpModel = _cursor.getString(_cursorIndexOfModel);
              _item.setModel(_tmpModel);
            }
            if (_cursorIndexOfName != -1) {
              final String _tmpName;
              _tmpName = _cursor.getString(_cursorIndexOfName);
              _item.setName(_tmpName);
            }
            if (_cursorIndexOfNumber != -1) {
              final String _tmpNumber;
              _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
              _item.setNumber(_tmpNumber);
            }
            if (_cursorIndexOfOriginalurl != -1) {
              final String _tmpOriginalurl;
              _tmpOriginalurl = _cursor.getString(_cursorIndexOfOriginalurl);
              _item.setOriginalurl(_tmpOriginalurl);
            }
            if (_cursorIndexOfParentId != -1) {
              final String _tmpParent_id;
              _tmpParent_id = _cursor.getString(_cursorIndexOfParentId);
              _item.setParent_id(_tmpParent_id);
            }
            if (_cursorIndexOfParentName != -1) {
              final String _tmpParent_name;
              _tmpParent_name = _cursor.getString(_cursorIndexOfParentName);
              _item.setParent_name(_tmpParent_name);
            }
            if (_cursorIndexOfParentNumber != -1) {
              final String _tmpParent_number;
              _tmpParent_number = _cursor.getString(_cursorIndexOfParentNumber);
              _item.setParent_number(_tmpParent_number);
            }
            if (_cursorIndexOfProducingpace != -1) {
              final String _tmpProducingpace;
              _tmpProducingpace = _cursor.getString(_cursorIndexOfProducingpace);
              _item.setProducingpace(_tmpProducingpace);
            }
            if (_cursorIndexOfUrl != -1) {
              final String _tmpUrl;
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
              _item.setUrl(_tmpUrl);
            }
            if (_cursorIndexOfRemark != -1) {
              final String _tmpRemark;
              _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
              _item.setRemark(_tmpRemark);
            }
            // The shared child lists are attached last, after every scalar field is set.
            _item.setAuxentity(_tmpAuxentityCollection_1);
            _item.setImages(_tmpImagesCollection_1);
            _item.setUnits(_tmpUnitsCollection_1);
            _item.setBarcodeentity(_tmpBarcodeentityCollection_1);
            _item.setMullabel(_tmpMullabelCollection_1);
            _item.setPriceentity(_tmpPriceentityCollection_1);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed on every path; the caller keeps ownership of the query object.
          _cursor.close();
        }
      }
    }, $completion);
  }

  // Suspends and loads the Products whose id appears in the given list, each with its six child
  // lists. Ids not present in product_table produce no row. An id repeated in the list still
  // yields its row once, because IN only tests membership.
  @Override
  public Object queryProductsByIds(final List<String> ids,
      Continuation<? super List<Product>> $completion) {
    // The SQL is built per call because the number of placeholders depends on the list. Three ids
    // give `select * from product_table where id in (?,?,?)`. An empty list gives `in ()`, which
    // SQLite treats as false, so the result is empty.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select ");
    _stringBuilder.append("*");
    _stringBuilder.append(" from product_table where id in (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The 0 is the count of fixed arguments before the list; every argument here comes from ids.
    final int _argCount = 0 + _inputSize;
    // The pooled query is sized to exactly the number of ids. It is released in the callable's
    // finally block once the read completes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds in list order starting at position 1. A null element binds NULL, which IN never
    // matches.
    for (String _item : ids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    return CoroutinesRoom.execute(__db, false, new Callable<List<Product>>() {
      @Override
      public List<Product> call() throws Exception {
        // Runs without an explicit transaction; the cursor may be copied into memory before the
        // child queries run.
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
          // OrThrow because the query is select * on product_table. Each column must exist, so
          // every field below is read without a -1 check.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfBarcode = CursorUtil.getColumnIndexOrThrow(_cursor, "barcode");
          final int _cursorIndexOfBaseunitidId = CursorUtil.getColumnIndexOrThrow(_cursor, "baseunitid_id");
          final int _cursorIndexOfBaseunitidName = CursorUtil.getColumnIndexOrThrow(_cursor, "baseunitid_name");
          final int _cursorIndexOfBaseunitidNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "baseunitid_number");
          final int _cursorIndexOfBrandidId = CursorUtil.getColumnIndexOrThrow(_cursor, "brandid_id");
          final int _cursorIndexOfBrandidName = CursorUtil.getColumnIndexOrThrow(_cursor, "brandid_name");
          final int _cursorIndexOfBrandidNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "brandid_number");
          final int _cursorIndexOfChecktype = CursorUtil.getColumnIndexOrThrow(_cursor, "checktype");
          final int _cursorIndexOfEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "enable");
          final int _cursorIndexOfHelpcode = CursorUtil.getColumnIndexOrThrow(_cursor, "helpcode");
          final int _cursorIndexOfIsbatch = CursorUtil.getColumnIndexOrThrow(_cursor, "isbatch");
          final int _cursorIndexOfIsasstattr = CursorUtil.getColumnIndexOrThrow(_cursor, "isasstattr");
          final int _cursorIndexOfIsautosplit = CursorUtil.getColumnIndexOrThrow(_cursor, "isautosplit");
          final int _cursorIndexOfIskfperiod = CursorUtil.getColumnIndexOrThrow(_cursor, "iskfperiod");
          final int _cursorIndexOfKfperiodtype = CursorUtil.getColumnIndexOrThrow(_cursor, "kfperiodtype");
          final int _cursorIndexOfKfperiod = CursorUtil.getColumnIndexOrThrow(_cursor, "kfperiod");
          final int _cursorIndexOfAlarmday = CursorUtil.getColumnIndexOrThrow(_cursor, "alarmday");
          final int _cursorIndexOfIsmultiUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "ismulti_unit");
          final int _cursorIndexOfIsserial = CursorUtil.getColumnIndexOrThrow(_cursor, "isserial");
          final int _cursorIndexOfIsshowauxbarcode = CursorUtil.getColumnIndexOrThrow(_cursor, "isshowauxbarcode");
          final int _cursorIndexOfIsweight = CursorUtil.getColumnIndexOrThrow(_cursor, "isweight");
          final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
          final int _cursorIndexOfOriginalurl = CursorUtil.getColumnIndexOrThrow(_cursor, "originalurl");
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
          final int _cursorIndexOfParentName = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_name");
          final int _cursorIndexOfParentNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_number");
          final int _cursorIndexOfProducingpace = CursorUtil.getColumnIndexOrThrow(_cursor, "producingpace");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
          final ArrayMap<String, ArrayList<ProductAuxEntity>> _collectionAuxentity = new ArrayMap<String, ArrayList<ProductAuxEntity>>();
          final ArrayMap<String, ArrayList<ProductImageEntity>> _collectionImages = new ArrayMap<String, ArrayList<ProductImageEntity>>();
          final ArrayMap<String, ArrayList<ProductUnitEntity>> _collectionUnits = new ArrayMap<String, ArrayList<ProductUnitEntity>>();
          final ArrayMap<String, ArrayList<ProductBarcodeEntity>> _collectionBarcodeentity = new ArrayMap<String, ArrayList<ProductBarcodeEntity>>();
          final ArrayMap<String, ArrayList<ProductMullabelEntity>> _collectionMullabel = new ArrayMap<String, ArrayList<ProductMullabelEntity>>();
          final ArrayMap<String, ArrayList<ProductPriceEntity>> _collectionPriceentity = new ArrayMap<String, ArrayList<ProductPriceEntity>>();
          // Key pass: collects the ids of the returned rows, not the requested ids, so only
          // products that exist get child queries.
          while (_cursor.moveToNext()) {
            final String _tmpKey = _cursor.getString(_cursorIndexOfId);
            ArrayList<ProductAuxEntity> _tmpAuxentityCollection = _collectionAuxentity.get(_tmpKey);
            if (_tmpAuxentityCollection == null) {
              _tmpAuxentityCollection = new ArrayList<ProductAuxEntity>();
              _collectionAuxentity.put(_tmpKey, _tmpAuxentityCollection);
            }
            final String _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
            ArrayList<ProductImageEntity> _tmpImagesCollection = _collectionImages.get(_tmpKey_1);
            if (_tmpImagesCollection == null) {
              _tmpImagesCollection = new ArrayList<ProductImageEntity>();
              _collectionImages.put(_tmpKey_1, _tmpImagesCollection);
            }
            final String _tmpKey_2 = _cursor.getString(_cursorIndexOfId);
            ArrayList<ProductUnitEntity> _tmpUnitsCollection = _collectionUnits.get(_tmpKey_2);
            if (_tmpUnitsCollection == null) {
              _tmpUnitsCollection = new ArrayList<ProductUnitEntity>();
              _collectionUnits.put(_tmpKey_2, _tmpUnitsCollection);
            }
            final String _tmpKey_3 = _cursor.getString(_cursorIndexOfId);
            ArrayList<ProductBarcodeEntity> _tmpBarcodeentityCollection = _collectionBarcodeentity.get(_tmpKey_3);
            if (_tmpBarcodeentityCollection == null) {
              _tmpBarcodeentityCollection = new ArrayList<ProductBarcodeEntity>();
              _collectionBarcodeentity.put(_tmpKey_3, _tmpBarcodeentityCollection);
            }
            final String _tmpKey_4 = _cursor.getString(_cursorIndexOfId);
            ArrayList<ProductMullabelEntity> _tmpMullabelCollection = _collectionMullabel.get(_tmpKey_4);
            if (_tmpMullabelCollection == null) {
              _tmpMullabelCollection = new ArrayList<ProductMullabelEntity>();
              _collectionMullabel.put(_tmpKey_4, _tmpMullabelCollection);
            }
            final String _tmpKey_5 = _cursor.getString(_cursorIndexOfId);
            ArrayList<ProductPriceEntity> _tmpPriceentityCollection = _collectionPriceentity.get(_tmpKey_5);
            if (_tmpPriceentityCollection == null) {
              _tmpPriceentityCollection = new ArrayList<ProductPriceEntity>();
              _collectionPriceentity.put(_tmpKey_5, _tmpPriceentityCollection);
            }
          }
          // Rewinds after the key pass so the build loop reads every row again.
          _cursor.moveToPosition(-1);
          // The six child fetches fill the lists for the found ids before any Product is built.
          __fetchRelationshipproductAuxTableAscomKingdeeJdyStarDbModelProductProductAuxEntity(_collectionAuxentity);
          __fetchRelationshipproductImageTableAscomKingdeeJdyStarDbModelProductProductImageEntity(_collectionImages);
          __fetchRelationshipproductUnitTableAscomKingdeeJdyStarDbModelProductProductUnitEntity(_collectionUnits);
          __fetchRelationshipproductBarcodeTableAscomKingdeeJdyStarDbModelProductProductBarcodeEntity(_collectionBarcodeentity);
          __fetchRelationshipproductMulLabelTableAscomKingdeeJdyStarDbModelProductProductMullabelEntity(_collectionMullabel);
          __fetchRelationshipproductPriceTableAscomKingdeeJdyStarDbModelProductProductPriceEntity(_collectionPriceentity);
          // Presized to the row count; the rows come back in SQLite's order, which need not follow
          // the order of ids.
          final List<Product> _result = new ArrayList<Product>(_cursor.getCount());
          // Build pass: one Product per row, with every column read unconditionally because
          // OrThrow already proved each one exists.
          while (_cursor.moveToNext()) {
            final Product _item_1;
            final ArrayList<ProductAuxEntity> _tmpAuxentityCollection_1;
            final String _tmpKey_6 = _cursor.getString(_cursorIndexOfId);
            final ArrayList<ProductAuxEntity> _tmp = _collectionAuxentity.get(_tmpKey_6);
            if (_tmp != null) {
              _tmpAuxentityCollection_1 = _tmp;
            } else {
              _tmpAuxentityCollection_1 = new ArrayList<ProductAuxEntity>();
            }
            final ArrayList<ProductImageEntity> _tmpImagesCollection_1;
            final String _tmpKey_7 = _cursor.getString(_cursorIndexOfId);
            final ArrayList<ProductImageEntity> _tmp_1 = _collectionImages.get(_tmpKey_7);
            if (_tmp_1 != null) {
              _tmpImagesCollection_1 = _tmp_1;
            } else {
              _tmpImagesCollection_1 = new ArrayList<ProductImageEntity>();
            }
            final ArrayList<ProductUnitEntity> _tmpUnitsCollection_1;
            final String _tmpKey_8 = _cursor.getString(_cursorIndexOfId);
            final ArrayList<ProductUnitEntity> _tmp_2 = _collectionUnits.get(_tmpKey_8);
            if (_tmp_2 != null) {
              _tmpUnitsCollection_1 = _tmp_2;
            } else {
              _tmpUnitsCollection_1 = new ArrayList<ProductUnitEntity>();
            }
            final ArrayList<ProductBarcodeEntity> _tmpBarcodeentityCollection_1;
            final String _tmpKey_9 = _cursor.getString(_cursorIndexOfId);
            final ArrayList<ProductBarcodeEntity> _tmp_3 = _collectionBarcodeentity.get(_tmpKey_9);
            if (_tmp_3 != null) {
              _tmpBarcodeentityCollection_1 = _tmp_3;
            } else {
              _tmpBarcodeentityCollection_1 = new ArrayList<ProductBarcodeEntity>();
            }
            final ArrayList<ProductMullabelEntity> _tmpMullabelCollection_1;
            final String _tmpKey_10 = _cursor.getString(_cursorIndexOfId);
            final ArrayList<ProductMullabelEntity> _tmp_4 = _collectionMullabel.get(_tmpKey_10);
            if (_tmp_4 != null) {
              _tmpMullabelCollection_1 = _tmp_4;
            } else {
              _tmpMullabelCollection_1 = new ArrayList<ProductMullabelEntity>();
            }
            final ArrayList<ProductPriceEntity> _tmpPriceentityCollection_1;
            final String _tmpKey_11 = _cursor.getString(_cursorIndexOfId);
            final ArrayList<ProductPriceEntity> _tmp_5 = _collectionPriceentity.get(_tmpKey_11);
            if (_tmp_5 != null) {
              _tmpPriceentityCollection_1 = _tmp_5;
            } else {
              _tmpPriceentityCollection_1 = new ArrayList<ProductPriceEntity>();
            }
            // A new Product per row. Its scalar fields come from the row and its child lists from
            // the maps filled above.
            _item_1 = new Product();
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _item_1.setId(_tmpId);
            final String _tmpBarcode;
            _tmpBarcode = _cursor.getString(_cursorIndexOfBarcode);
            _item_1.setBarcode(_tmpBarcode);
            final String _tmpBaseunitid_id;
            _tmpBaseunitid_id = _cursor.getString(_cursorIndexOfBaseunitidId);
            _item_1.setBaseunitid_id(_tmpBaseunitid_id);
            final String _tmpBaseunitid_name;
            _tmpBaseunitid_name = _cursor.getString(_cursorIndexOfBaseunitidName);
            _item_1.setBaseunitid_name(_tmpBaseunitid_name);
            final String _tmpBaseunitid_number;
            _tmpBaseunitid_number = _cursor.getString(_cursorIndexOfBaseunitidNumber);
            _item_1.setBaseunitid_number(_tmpBaseunitid_number);
            final String _tmpBrandid_id;
            _tmpBrandid_id = _cursor.getString(_cursorIndexOfBrandidId);
            _item_1.setBrandid_id(_tmpBrandid_id);
            final String _tmpBrandid_name;
            _tmpBrandid_name = _cursor.getString(_cursorIndexOfBrandidName);
            _item_1.setBrandid_name(_tmpBrandid_name);
            final String _tmpBrandid_number;
            _tmpBrandid_number = _cursor.getString(_cursorIndexOfBrandidNumber);
            _item_1.setBrandid_number(_tmpBrandid_number);
            final String _tmpChecktype;
            _tmpChecktype = _cursor.getString(_cursorIndexOfChecktype);
            _item_1.setChecktype(_tmpChecktype);
            final String _tmpEnable;
            _tmpEnable = _cursor.getString(_cursorIndexOfEnable);
            _item_1.setEnable(_tmpEnable);
            final String _tmpHelpcode;
            _tmpHelpcode = _cursor.getString(_cursorIndexOfHelpcode);
            _item_1.setHelpcode(_tmpHelpcode);
            // Flags convert with != 0, so the 1 or 0 written by the insert adapter comes back as
            // true or false.
            final boolean _tmpIsbatch;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsbatch);
            _tmpIsbatch = _tmp_6 != 0;
            _item_1.setIsbatch(_tmpIsbatch);
            final boolean _tmpIsasstattr;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfIsasstattr);
            _tmpIsasstattr = _tmp_7 != 0;
            _item_1.setIsasstattr(_tmpIsasstattr);
            final boolean _tmpIsautosplit;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfIsautosplit);
            _tmpIsautosplit = _tmp_8 != 0;
            _item_1.setIsautosplit(_tmpIsautosplit);
            final boolean _tmpIskfperiod;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfIskfperiod);
            _tmpIskfperiod = _tmp_9 != 0;
            _item_1.setIskfperiod(_tmpIskfperiod);
            final String _tmpKfperiodtype;
            _tmpKfperiodtype = _cursor.getString(_cursorIndexOfKfperiodtype);
            _item_1.setKfperiodtype(_tmpKfperiodtype);
            final String _tmpKfperiod;
            _tmpKfperiod = _cursor.getString(_cursorIndexOfKfperiod);
            _item_1.setKfperiod(_tmpKfperiod);
            final String _tmpAlarmday;
            _tmpAlarmday = _cursor.getString(_cursorIndexOfAlarmday);
            _item_1.setAlarmday(_tmpAlarmday);
            final boolean _tmpIsmulti_unit;
            final int _tmp_10;
            _tmp_10 = _cursor.getInt(_cursorIndexOfIsmultiUnit);
            _tmpIsmulti_unit = _tmp_10 != 0;
            _item_1.setIsmulti_unit(_tmpIsmulti_unit);
            final boolean _tmpIsserial;
            final int _tmp_11;
            _tmp_11 = _cursor.getInt(_cursorIndexOfIsserial);
            _tmpIsserial = _tmp_11 != 0;
            _item_1.setIsserial(_tmpIsserial);
            final boolean _tmpIsshowauxbarcode;
            final int _tmp_12;
            _tmp_12 = _cursor.getInt(_cursorIndexOfIsshowauxbarcode);
            _tmpIsshowauxbarcode = _tmp_12 != 0;
            _item_1.setIsshowauxbarcode(_tmpIsshowauxbarcode);
            final boolean _tmpIsweight;
            final int _tmp_13;
            _tmp_13 = _cursor.getInt(_cursorIndexOfIsweight);
            _tmpIsweight = _tmp_13 != 0;
            _item_1.setIsweight(_tmpIsweight);
            final String _tmpModel;
            _tmpModel = _cursor.getString(_cursorIndexOfModel);
            _item_1.setModel(_tmpModel);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item_1.setName(_tmpName);
            final String _tmpNumber;
            _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
            _item_1.setNumber(_tmpNumber);
            final String _tmpOriginalurl;
            _tmpOriginalurl = _cursor.getString(_cursorIndexOfOriginalurl);
            _item_1.setOriginalurl(_tmpOriginalurl);
            final String _tmpParent_id;
            _tmpParent_id = _cursor.getString(_cursorIndexOfParentId);
            _item_1.setParent_id(_tmpParent_id);
            final String _tmpParent_name;
            _tmpParent_name = _cursor.getString(_cursorIndexOfParentName);
            _item_1.setParent_name(_tmpParent_name);
            final String _tmpParent_number;
            _tmpParent_number = _cursor.getString(_cursorIndexOfParentNumber);
            _item_1.setParent_number(_tmpParent_number);
            final String _tmpProducingpace;
            _tmpProducingpace = _cursor.getString(_cursorIndexOfProducingpace);
            _item_1.setProducingpace(_tmpProducingpace);
            final String _tmpUrl;
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            _item_1.setUrl(_tmpUrl);
            final String _tmpRemark;
            _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
            _item_1.setRemark(_tmpRemark);
            // Attaches the child lists the fetches filled. Rows sharing an id share these list
            // objects.
            _item_1.setAuxentity(_tmpAuxentityCollection_1);
            _item_1.setImages(_tmpImagesCollection_1);
            _item_1.setUnits(_tmpUnitsCollection_1);
            _item_1.setBarcodeentity(_tmpBarcodeentityCollection_1);
            _item_1.setMullabel(_tmpMullabelCollection_1);
            _item_1.setPriceentity(_tmpPriceentityCollection_1);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          // Closes the cursor and returns the pooled query, on success or failure alike.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Blocking read of each id in product_table, in the order SQLite returns them. An empty table
  // gives an empty list. It runs on the calling thread and is not a suspend method.
  @Override
  public List<String> getAllProductIds() {
    final String _sql = "select id from product_table ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false turns off the in-memory copy. The cursor is read once, straight through, and closed in
    // the finally block.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Presized to the row count. The list holds only ids, with no child data loaded.
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        // Column 0 is the only selected column. A NULL id is added to the list as a null element.
        _result.add(_cursor.getString(0));
      }
      return _result;
    } finally {
      // Cursor and pooled query are both released here, even when reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Fills each list in _map with the product_aux_table rows whose invId equals that list's key.
  // Keys with no matching rows keep their empty list. Nothing is returned: the whole result is the
  // lists this method mutates.
  private void __fetchRelationshipproductAuxTableAscomKingdeeJdyStarDbModelProductProductAuxEntity(
      final ArrayMap<String, ArrayList<ProductAuxEntity>> _map) {
    // The key set is walked twice below, once for its size and once for binding. Both walks see
    // the same order because the map is not changed in between.
    final Set<String> __mapKeySet = _map.keySet();
    // No keys means no query at all, so an empty product result costs no child read.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // SQLite limits how many placeholders one statement may bind. A larger map is split into
    // chunks of at most that many keys, and each chunk goes back through this method. If the limit
    // is 999, 2500 keys give chunks of 999, 999 and 502.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      ArrayMap<String, ArrayList<ProductAuxEntity>> _tmpInnerMap = new ArrayMap<String, ArrayList<ProductAuxEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // The chunk map holds the same list objects as _map, so rows appended during the recursive
        // call land in the caller's lists.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // A full chunk is fetched at once and a fresh map started; the counter resets so the next
        // chunk counts from zero.
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipproductAuxTableAscomKingdeeJdyStarDbModelProductProductAuxEntity(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<ProductAuxEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Fetches the last partial chunk. When the key count is an exact multiple of the limit, for
      // example 1998 keys with a limit of 999, _tmpIndex is 0 here and no empty query runs.
      if (_tmpIndex > 0) {
        __fetchRelationshipproductAuxTableAscomKingdeeJdyStarDbModelProductProductAuxEntity(_tmpInnerMap);
      }
      // Returns so the oversized map is never turned into one statement.
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Selects all 32 aux columns filtered by invId. The IN list gets one placeholder per key, so
    // three keys produce `IN (?,?,?)`.
    _stringBuilder.append("SELECT `invId`,`auxid1_id`,`auxid2_id`,`auxid3_id`,`auxid4_id`,`auxid5_id`,`auxid1_number`,`auxid2_number`,`auxid3_number`,`auxid4_number`,`auxid5_number`,`auxid1_name`,`auxid2_name`,`auxid3_name`,`auxid4_name`,`auxid5_name`,`auxtypeid1_id`,`auxtypeid2_id`,`auxtypeid3_id`,`auxtypeid4_id`,`auxtypeid5_id`,`auxtypeid1_name`,`auxtypeid2_name`,`auxtypeid3_name`,`auxtypeid4_name`,`auxtypeid5_name`,`auxcombinationname`,`id`,`skunumber`,`skuid`,`pictureurl`,`mulpictureurl` FROM `product_aux_table` WHERE `invId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The pooled query is sized exactly to the key count, with no fixed arguments before the list.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds keys in key-set order from position 1. A null key binds NULL, which matches no invId,
    // so the list under a null key stays empty.
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // Plain query without copying. The cursor is read once here and closed in the finally block.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // If the result has no invId column, rows cannot be matched to products, so nothing is
      // attached and the lists keep their current contents.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "invId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // invId is also read as an ordinary field, so each child object carries its own link back to
      // the product.
      final int _cursorIndexOfInvId = CursorUtil.getColumnIndex(_cursor, "invId");
      final int _cursorIndexOfAuxid1Id = CursorUtil.getColumnIndex(_cursor, "auxid1_id");
      final int _cursorIndexOfAuxid2Id = CursorUtil.getColumnIndex(_cursor, "auxid2_id");
      final int _cursorIndexOfAuxid3Id = CursorUtil.getColumnIndex(_cursor, "auxid3_id");
      final int _cursorIndexOfAuxid4Id = CursorUtil.getColumnIndex(_cursor, "auxid4_id");
      final int _cursorIndexOfAuxid5Id = CursorUtil.getColumnIndex(_cursor, "auxid5_id");
      final int _cursorIndexOfAuxid1Number = CursorUtil.getColumnIndex(_cursor, "auxid1_number");
      final int _cursorIndexOfAuxid2Number = CursorUtil.getColumnIndex(_cursor, "auxid2_number");
      final int _cursorIndexOfAuxid3Number = CursorUtil.getColumnIndex(_cursor, "auxid3_number");
      final int _cursorIndexOfAuxid4Number = CursorUtil.getColumnIndex(_cursor, "auxid4_number");
      final int _cursorIndexOfAuxid5Number = CursorUtil.getColumnIndex(_cursor, "auxid5_number");
      final int _cursorIndexOfAuxid1Name = CursorUtil.getColumnIndex(_cursor, "auxid1_name");
      final int _cursorIndexOfAuxid2Name = CursorUtil.getColumnIndex(_cursor, "auxid2_name");
      final int _cursorIndexOfAuxid3Name = CursorUtil.getColumnIndex(_cursor, "auxid3_name");
      final int _cursorIndexOfAuxid4Name = CursorUtil.getColumnIndex(_cursor, "auxid4_name");
      final int _cursorIndexOfAuxid5Name = CursorUtil.getColumnIndex(_cursor, "auxid5_name");
      final int _cursorIndexOfAuxtypeid1Id = CursorUtil.getColumnIndex(_cursor, "auxtypeid1_id");
      final int _cursorIndexOfAuxtypeid2Id = CursorUtil.getColumnIndex(_cursor, "auxtypeid2_id");
      final int _cursorIndexOfAuxtypeid3Id = CursorUtil.getColumnIndex(_cursor, "auxtypeid3_id");
      final int _cursorIndexOfAuxtypeid4Id = CursorUtil.getColumnIndex(_cursor, "auxtypeid4_id");
      final int _cursorIndexOfAuxtypeid5Id = CursorUtil.getColumnIndex(_cursor, "auxtypeid5_id");
      final int _cursorIndexOfAuxtypeid1Name = CursorUtil.getColumnIndex(_cursor, "auxtypeid1_name");
      final int _cursorIndexOfAuxtypeid2Name = CursorUtil.getColumnIndex(_cursor, "auxtypeid2_name");
      final int _cursorIndexOfAuxtypeid3Name = CursorUtil.getColumnIndex(_cursor, "auxtypeid3_name");
      final int _cursorIndexOfAuxtypeid4Name = CursorUtil.getColumnIndex(_cursor, "auxtypeid4_name");
      final int _cursorIndexOfAuxtypeid5Name = CursorUtil.getColumnIndex(_cursor, "auxtypeid5_name");
      final int _cursorIndexOfAuxcombinationname = CursorUtil.getColumnIndex(_cursor, "auxcombinationname");
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfSkunumber = CursorUtil.getColumnIndex(_cursor, "skunumber");
      final int _cursorIndexOfSkuid = CursorUtil.getColumnIndex(_cursor, "skuid");
      final int _cursorIndexOfPictureurl = CursorUtil.getColumnIndex(_cursor, "pictureurl");
      final int _cursorIndexOfMulpictureurl = CursorUtil.getColumnIndex(_cursor, "mulpictureurl");
      // For each child row, its invId picks the list it belongs to. A row whose key is not in this
      // map is skipped, and several rows with the same invId all go to the same list in cursor
      // order.
      while(_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_itemKeyIndex);
        final ArrayList<ProductAuxEntity> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final ProductAuxEntity _item_1;
          // Each field is set only when its column exists. With the fixed SELECT above, all 32
          // columns exist, so each setter runs.
          _item_1 = new ProductAuxEntity();
          if (_cursorIndexOfInvId != -1) {
            final String _tmpInvId;
            _tmpInvId = _cursor.getString(_cursorIndexOfInvId);
            _item_1.setInvId(_tmpInvId);
          }
          if (_cursorIndexOfAuxid1Id != -1) {
            final String _tmpAuxid1_id;
            _tmpAuxid1_id = _cursor.getString(_cursorIndexOfAuxid1Id);
            _item_1.setAuxid1_id(_tmpAuxid1_id);
          }
          if (_cursorIndexOfAuxid2Id != -1) {
            final String _tmpAuxid2_id;
            _tmpAuxid2_id = _cursor.getString(_cursorIndexOfAuxid2Id);
            _item_1.setAuxid2_id(_tmpAuxid2_id);
          }
          if (_cursorIndexOfAuxid3Id != -1) {
            final String _tmpAuxid3_id;
            _tmpAuxid3_id = _cursor.getString(_cursorIndexOfAuxid3Id);
            _item_1.setAuxid3_id(_tmpAuxid3_id);
          }
          if (_cursorIndexOfAuxid4Id != -1) {
            final String _tmpAuxid4_id;
            _tmpAuxid4_id = _cursor.getString(_cursorIndexOfAuxid4Id);
            _item_1.setAuxid4_id(_tmpAuxid4_id);
          }
          if (_cursorIndexOfAuxid5Id != -1) {
            final String _tmpAuxid5_id;
            _tmpAuxid5_id = _cursor.getString(_cursorIndexOfAuxid5Id);
            _item_1.setAuxid5_id(_tmpAuxid5_id);
          }
          if (_cursorIndexOfAuxid1Number != -1) {
            final String _tmpAuxid1_number;
            _tmpAuxid1_number = _cursor.getString(_cursorIndexOfAuxid1Number);
            _item_1.setAuxid1_number(_tmpAuxid1_number);
          }
          if (_cursorIndexOfAuxid2Number != -1) {
            final String _tmpAuxid2_number;
            _tmpAuxid2_number = _cursor.getString(_cursorIndexOfAuxid2Number);
            _item_1.setAuxid2_number(_tmpAuxid2_number);
          }
          if (_cursorIndexOfAuxid3Number != -1) {
            final String _tmpAuxid3_number;
            _tmpAuxid3_number = _cursor.getString(_cursorIndexOfAuxid3Number);
            _item_1.setAuxid3_number(_tmpAuxid3_number);
          }
          if (_cursorIndexOfAuxid4Number != -1) {
            final String _tmpAuxid4_number;
            _tmpAuxid4_number = _cursor.getString(_cursorIndexOfAuxid4Number);
            _item_1.setAuxid4_number(_tmpAuxid4_number);
          }
          if (_cursorIndexOfAuxid5Number != -1) {
            final String _tmpAuxid5_number;
            _tmpAuxid5_number = _cursor.getString(_cursorIndexOfAuxid5Number);
            _item_1.setAuxid5_number(_tmpAuxid5_number);
          }
          if (_cursorIndexOfAuxid1Name != -1) {
            final String _tmpAuxid1_name;
            _tmpAuxid1_name = _cursor.getString(_cursorIndexOfAuxid1Name);
            _item_1.setAuxid1_name(_tmpAuxid1_name);
          }
          if (_cursorIndexOfAuxid2Name != -1) {
            final String _tmpAuxid2_name;
            _tmpAuxid2_name = _cursor.getString(_cursorIndexOfAuxid2Name);
            _item_1.setAuxid2_name(_tmpAuxid2_name);
          }
          if (_cursorIndexOfAuxid3Name != -1) {
            final String _tmpAuxid3_name;
            _tmpAuxid3_name = _cursor.getString(_cursorIndexOfAuxid3Name);
            _item_1.setAuxid3_name(_tmpAuxid3_name);
          }
          if (_cursorIndexOfAuxid4Name != -1) {
            final String _tmpAuxid4_name;
            _tmpAuxid4_name = _cursor.getString(_cursorIndexOfAuxid4Name);
            _item_1.setAuxid4_name(_tmpAuxid4_name);
          }
          if (_cursorIndexOfAuxid5Name != -1) {
            final String _tmpAuxid5_name;
            _tmpAuxid5_name = _cursor.getString(_cursorIndexOfAuxid5Name);
            _item_1.setAuxid5_name(_tmpAuxid5_name);
          }
          if (_cursorIndexOfAuxtypeid1Id != -1) {
            final String _tmpAuxtypeid1_id;
            _tmpAuxtypeid1_id = _cursor.getString(_cursorIndexOfAuxtypeid1Id);
            _item_1.setAuxtypeid1_id(_tmpAuxtypeid1_id);
          }
          if (_cursorIndexOfAuxtypeid2Id != -1) {
            final String _tmpAuxtypeid2_id;
            _tmpAuxtypeid2_id = _cursor.getString(_cursorIndexOfAuxtypeid2Id);
            _item_1.setAuxtypeid2_id(_tmpAuxtypeid2_id);
          }
          if (_cursorIndexOfAuxtypeid3Id != -1) {
            final String _tmpAuxtypeid3_id;
            _tmpAuxtypeid3_id = _cursor.getString(_cursorIndexOfAuxtypeid3Id);
            _item_1.setAuxtypeid3_id(_tmpAuxtypeid3_id);
          }
          if (_cursorIndexOfAuxtypeid4Id != -1) {
            final String _tmpAuxtypeid4_id;
            _tmpAuxtypeid4_id = _cursor.getString(_cursorIndexOfAuxtypeid4Id);
            _item_1.setAuxtypeid4_id(_tmpAuxtypeid4_id);
          }
          if (_cursorIndexOfAuxtypeid5Id != -1) {
            final String _tmpAuxtypeid5_id;
            _tmpAuxtypeid5_id = _cursor.getString(_cursorIndexOfAuxtypeid5Id);
            _item_1.setAuxtypeid5_id(_tmpAuxtypeid5_id);
          }
          if (_cursorIndexOfAuxtypeid1Name != -1) {
            final String _tmpAuxtypeid1_name;
            _tmpAuxtypeid1_name = _cursor.getString(_cursorIndexOfAuxtypeid1Name);
            _item_1.setAuxtypeid1_name(_tmpAuxtypeid1_name);
          }
          if (_cursorIndexOfAuxtypeid2Name != -1) {
            final String _tmpAuxtypeid2_name;
            _tmpAuxtypeid2_name = _cursor.getString(_cursorIndexOfAuxtypeid2Name);
            _item_1.setAuxtypeid2_name(_tmpAuxtypeid2_name);
          }
          if (_cursorIndexOfAuxtypeid3Name != -1) {
            final String _tmpAuxtypeid3_name;
            _tmpAuxtypeid3_name = _cursor.getString(_cursorIndexOfAuxtypeid3Name);
            _item_1.setAuxtypeid3_name(_tmpAuxtypeid3_name);
          }
          if (_cursorIndexOfAuxtypeid4Name != -1) {
            final String _tmpAuxtypeid4_name;
            _tmpAuxtypeid4_name = _cursor.getString(_cursorIndexOfAuxtypeid4Name);
            _item_1.setAuxtypeid4_name(_tmpAuxtypeid4_name);
          }
          if (_cursorIndexOfAuxtypeid5Name != -1) {
            final String _tmpAuxtypeid5_name;
            _tmpAuxtypeid5_name = _cursor.getString(_cursorIndexOfAuxtypeid5Name);
            _item_1.setAuxtypeid5_name(_tmpAuxtypeid5_name);
          }
          if (_cursorIndexOfAuxcombinationname != -1) {
            final String _tmpAuxcombinationname;
            _tmpAuxcombinationname = _cursor.getString(_cursorIndexOfAuxcombinationname);
            _item_1.setAuxcombinationname(_tmpAuxcombinationname);
          }
          if (_cursorIndexOfId != -1) {
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _item_1.setId(_tmpId);
          }
          if (_cursorIndexOfSkunumber != -1) {
            final String _tmpSkunumber;
            _tmpSkunumber = _cursor.getString(_cursorIndexOfSkunumber);
            _item_1.setSkunumber(_tmpSkunumber);
          }
          if (_cursorIndexOfSkuid != -1) {
            final String _tmpSkuid;
            _tmpSkuid = _cursor.getString(_cursorIndexOfSkuid);
            _item_1.setSkuid(_tmpSkuid);
          }
          if (_cursorIndexOfPictureurl != -1) {
            final String _tmpPictureurl;
            _tmpPictureurl = _cursor.getString(_cursorIndexOfPictureurl);
            _item_1.setPictureurl(_tmpPictureurl);
          }
          if (_cursorIndexOfMulpictureurl != -1) {
            final String _tmpMulpictureurl;
            _tmpMulpictureurl = _cursor.getString(_cursorIndexOfMulpictureurl);
            _item_1.setMulpictureurl(_tmpMulpictureurl);
          }
          // Adding to the shared list is what makes this child visible on the Product built after
          // the fetches return.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      // Closes the cursor even when a getter or setter throws; in that case the lists stay partly
      // filled.
      _cursor.close();
    }
  }

  // Same shape as the aux fetch, for product_image_table. It attaches each image row to the list
  // whose key equals the row's invId, and leaves lists empty for products without images.
  private void __fetchRelationshipproductImageTableAscomKingdeeJdyStarDbModelProductProductImageEntity(
      final ArrayMap<String, ArrayList<ProductImageEntity>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Splits the keys into chunks no larger than the bind limit and recurses per chunk. The chunk
    // maps share the caller's list objects, so the results land in the original map.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      ArrayMap<String, ArrayList<ProductImageEntity>> _tmpInnerMap = new ArrayMap<String, ArrayList<ProductImageEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipproductImageTableAscomKingdeeJdyStarDbModelProductProductImageEntity(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<ProductImageEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipproductImageTableAscomKingdeeJdyStarDbModelProductProductImageEntity(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Five columns, with `index` backtick-quoted as an SQL keyword, filtered by one placeholder
    // per product id.
    _stringBuilder.append("SELECT `invId`,`id`,`index`,`auxpropid`,`url` FROM `product_image_table` WHERE `invId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds each key in key-set order; null keys bind NULL and match no row.
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "invId");
      // Without an invId column no row can be matched to a product, so the method returns with the
      // lists untouched.
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfInvId = CursorUtil.getColumnIndex(_cursor, "invId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndex(_cursor, "index");
      final int _cursorIndexOfAuxpropid = CursorUtil.getColumnIndex(_cursor, "auxpropid");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndex(_cursor, "url");
      while(_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_itemKeyIndex);
        // Looks up the destination list by this row's invId; rows for keys not in this chunk or
        // map are skipped.
        final ArrayList<ProductImageEntity> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final ProductImageEntity _item_1;
          _item_1 = new ProductImageEntity();
          if (_cursorIndexOfInvId != -1) {
            final String _tmpInvId;
            _tmpInvId = _cursor.getString(_cursorIndexOfInvId);
            _item_1.setInvId(_tmpInvId);
          }
          if (_cursorIndexOfId != -1) {
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _item_1.setId(_tmpId);
          }
          // index is read with getLong, mirroring the bindLong in the image adapter, so the value
          // round-trips as an integer.
          if (_cursorIndexOfIndex != -1) {
            final long _tmpIndex_1;
            _tmpIndex_1 = _cursor.getLong(_cursorIndexOfIndex);
            _item_1.setIndex(_tmpIndex_1);
          }
          if (_cursorIndexOfAuxpropid != -1) {
            final String _tmpAuxpropid;
            _tmpAuxpropid = _cursor.getString(_cursorIndexOfAuxpropid);
            _item_1.setAuxpropid(_tmpAuxpropid);
          }
          if (_cursorIndexOfUrl != -1) {
            final String _tmpUrl;
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            _item_1.setUrl(_tmpUrl);
          }
          // Appends to the shared list, so the image appears on the Product once the reader
          // attaches that list.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      // Closes the cursor on every path, including when a setter throws partway through the rows.
      _cursor.close();
    }
  }

  // Fills unit lists by matching product_unit_table rows on invId. It follows the same empty-map,
  // chunking and skip-unknown-key rules as the other fetch methods, and adds three-state handling
  // for two nullable flags.
  private void __fetchRelationshipproductUnitTableAscomKingdeeJdyStarDbModelProductProductUnitEntity(
      final ArrayMap<String, ArrayList<ProductUnitEntity>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Chunks keys above the bind limit. With the limit at 999, 1000 keys give one chunk of 999 and
    // a final one of 1.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      ArrayMap<String, ArrayList<ProductUnitEntity>> _tmpInnerMap = new ArrayMap<String, ArrayList<ProductUnitEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipproductUnitTableAscomKingdeeJdyStarDbModelProductProductUnitEntity(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<ProductUnitEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipproductUnitTableAscomKingdeeJdyStarDbModelProductProductUnitEntity(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Thirteen columns with `index` quoted, filtered by an IN list that has as many placeholders
    // as there are keys.
    _stringBuilder.append("SELECT `invId`,`unitid_number`,`unitid_id`,`unitid_name`,`conversionunitid_id`,`coefficient`,`conversionunitid_name`,`isfloat`,`index`,`conversionunitid_number`,`id`,`isdefault`,`materialid` FROM `product_unit_table` WHERE `invId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds keys from position 1 in key-set order; a null key binds NULL and finds no rows.
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "invId");
      // A result without invId cannot be linked to products, so the method returns before reading
      // rows.
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfInvId = CursorUtil.getColumnIndex(_cursor, "invId");
      final int _cursorIndexOfUnitidNumber = CursorUtil.getColumnIndex(_cursor, "unitid_number");
      final int _cursorIndexOfUnitidId = CursorUtil.getColumnIndex(_cursor, "unitid_id");
      final int _cursorIndexOfUnitidName = CursorUtil.getColumnIndex(_cursor, "unitid_name");
      final int _cursorIndexOfConversionunitidId = CursorUtil.getColumnIndex(_cursor, "conversionunitid_id");
      final int _cursorIndexOfCoefficient = CursorUtil.getColumnIndex(_cursor, "coefficient");
      final int _cursorIndexOfConversionunitidName = CursorUtil.getColumnIndex(_cursor, "conversionunitid_name");
      final int _cursorIndexOfIsfloat = CursorUtil.getColumnIndex(_cursor, "isfloat");
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndex(_cursor, "index");
      final int _cursorIndexOfConversionunitidNumber = CursorUtil.getColumnIndex(_cursor, "conversionunitid_number");
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfIsdefault = CursorUtil.getColumnIndex(_cursor, "isdefault");
      final int _cursorIndexOfMaterialid = CursorUtil.getColumnIndex(_cursor, "materialid");
      while(_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_itemKeyIndex);
        // The row's invId selects the list to add to; a key absent from this map leaves the row
        // unused.
        final ArrayList<ProductUnitEntity> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final ProductUnitEntity _item_1;
          _item_1 = new ProductUnitEntity();
          if (_cursorIndexOfInvId != -1) {
            final String _tmpInvId;
            _tmpInvId = _cursor.getString(_cursorIndexOfInvId);
            _item_1.setInvId(_tmpInvId);
          }
          if (_cursorIndexOfUnitidNumber != -1) {
            final String _tmpUnitid_number;
            _tmpUnitid_number = _cursor.getString(_cursorIndexOfUnitidNumber);
            _item_1.setUnitid_number(_tmpUnitid_number);
          }
          if (_cursorIndexOfUnitidId != -1) {
            final String _tmpUnitid_id;
            _tmpUnitid_id = _cursor.getString(_cursorIndexOfUnitidId);
            _item_1.setUnitid_id(_tmpUnitid_id);
          }
          if (_cursorIndexOfUnitidName != -1) {
            final String _tmpUnitid_name;
            _tmpUnitid_name = _cursor.getString(_cursorIndexOfUnitidName);
            _item_1.setUnitid_name(_tmpUnitid_name);
          }
          if (_cursorIndexOfConversionunitidId != -1) {
            final String _tmpConversionunitid_id;
            _tmpConversionunitid_id = _cursor.getString(_cursorIndexOfConversionunitidId);
            _item_1.setConversionunitid_id(_tmpConversionunitid_id);
          }
          if (_cursorIndexOfCoefficient != -1) {
            final String _tmpCoefficient;
            _tmpCoefficient = _cursor.getString(_cursorIndexOfCoefficient);
            _item_1.setCoefficient(_tmpCoefficient);
          }
          if (_cursorIndexOfConversionunitidName != -1) {
            final String _tmpConversionunitid_name;
            _tmpConversionunitid_name = _cursor.getString(_cursorIndexOfConversionunitidName);
            _item_1.setConversionunitid_name(_tmpConversionunitid_name);
          }
          // isfloat is first checked with isNull, so a stored NULL becomes null. Only a real value
          // goes through != 0, giving true for 1 and false for 0.
          if (_cursorIndexOfIsfloat != -1) {
            final Boolean _tmpIsfloat;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsfloat)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsfloat);
            }
            if (_tmp == null) {
              _tmpIsfloat = null;
            } else {
              _tmpIsfloat = _tmp != 0;
            }
            _item_1.setIsfloat(_tmpIsfloat);
          }
          // Here index is read as a string, matching the bindString in the unit adapter; it is not
          // the long used for images.
          if (_cursorIndexOfIndex != -1) {
            final String _tmpIndex;
            _tmpIndex = _cursor.getString(_cursorIndexOfIndex);
            _item_1.setIndex(_tmpIndex);
          }
          if (_cursorIndexOfConversionunitidNumber != -1) {
            final String _tmpConversionunitid_number;
            _tmpConversionunitid_number = _cursor.getString(_cursorIndexOfConversionunitidNumber);
            _item_1.setConversionunitid_number(_tmpConversionunitid_number);
          }
          if (_cursorIndexOfId != -1) {
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _item_1.setId(_tmpId);
          }
          // isdefault uses the same null-aware conversion as isfloat, so the three stored states
          // map back to null, true or false.
          if (_cursorIndexOfIsdefault != -1) {
            final Boolean _tmpIsdefault;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIsdefault)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsdefault);
            }
            if (_tmp_1 == null) {
              _tmpIsdefault = null;
            } else {
              _tmpIsdefault = _tmp_1 != 0;
            }
            _item_1.setIsdefault(_tmpIsdefault);
          }
          if (_cursorIndexOfMaterialid != -1) {
            final String _tmpMaterialid;
            _tmpMaterialid = _cursor.getString(_cursorIndexOfMaterialid);
            _item_1.setMaterialid(_tmpMaterialid);
          }
          // The unit is appended to the list shared with the reader, where it becomes part of the
          // Product's units.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      // The cursor is closed whether or not every row was read successfully.
      _cursor.close();
    }
  }

  // Fills barcode lists by matching product_barcode_table rows on invId, following the same
  // empty-map, chunking and skip-unknown-key rules as the other fetch methods.
  private void __fetchRelationshipproductBarcodeTableAscomKingdeeJdyStarDbModelProductProductBarcodeEntity(
      final ArrayMap<String, ArrayList<ProductBarcodeEntity>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Keys above the bind limit are fetched in chunks through recursive calls; the chunk maps hold
    // the caller's own lists.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      ArrayMap<String, ArrayList<ProductBarcodeEntity>> _tmpInnerMap = new ArrayMap<String, ArrayList<ProductBarcodeEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipproductBarcodeTableAscomKingdeeJdyStarDbModelProductProductBarcodeEntity(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<ProductBarcodeEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipproductBarcodeTableAscomKingdeeJdyStarDbModelProductProductBarcodeEntity(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Nine columns from the barcode table, restricted to rows whose invId is one of the bound
    // keys.
    _stringBuilder.append("SELECT `invId`,`barcode_skunumber`,`barcode_name`,`barcode_unitid_id`,`barcode_skuid`,`barcode_barcode`,`barcode_unitid_number`,`barcode_unitid_name`,`id` FROM `product_barcode_table` WHERE `invId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds keys in key-set order; a null key binds NULL, which IN never matches.
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "invId");
      // Without an invId column rows cannot be grouped by product, so the method returns and the
      // lists stay as they were.
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfInvId = CursorUtil.getColumnIndex(_cursor, "invId");
      final int _cursorIndexOfBarcodeSkunumber = CursorUtil.getColumnIndex(_cursor, "barcode_skunumber");
      final int _cursorIndexOfBarcodeName = CursorUtil.getColumnIndex(_cursor, "barcode_name");
      final int _cursorIndexOfBarcodeUnitidId = CursorUtil.getColumnIndex(_cursor, "barcode_unitid_id");
      final int _cursorIndexOfBarcodeSkuid = CursorUtil.getColumnIndex(_cursor, "barcode_skuid");
      final int _cursorIndexOfBarcodeBarcode = CursorUtil.getColumnIndex(_cursor, "barcode_barcode");
      final int _cursorIndexOfBarcodeUnitidNumber = CursorUtil.getColumnIndex(_cursor, "barcode_unitid_number");
      final int _cursorIndexOfBarcodeUnitidName = CursorUtil.getColumnIndex(_cursor, "barcode_unitid_name");
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      while(_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_itemKeyIndex);
        // The row's invId chooses its destination list; unknown keys are skipped.
        final ArrayList<ProductBarcodeEntity> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final ProductBarcodeEntity _item_1;
          _item_1 = new ProductBarcodeEntity();
          if (_cursorIndexOfInvId != -1) {
            final String _tmpInvId;
            _tmpInvId = _cursor.getString(_cursorIndexOfInvId);
            _item_1.setInvId(_tmpInvId);
          }
          if (_cursorIndexOfBarcodeSkunumber != -1) {
            final String _tmpBarcode_skunumber;
            _tmpBarcode_skunumber = _cursor.getString(_cursorIndexOfBarcodeSkunumber);
            _item_1.setBarcode_skunumber(_tmpBarcode_skunumber);
          }
          if (_cursorIndexOfBarcodeName != -1) {
            final String _tmpBarcode_name;
            _tmpBarcode_name = _cursor.getString(_cursorIndexOfBarcodeName);
            _item_1.setBarcode_name(_tmpBarcode_name);
          }
          if (_cursorIndexOfBarcodeUnitidId != -1) {
            final String _tmpBarcode_unitid_id;
            _tmpBarcode_unitid_id = _cursor.getString(_cursorIndexOfBarcodeUnitidId);
            _item_1.setBarcode_unitid_id(_tmpBarcode_unitid_id);
          }
          if (_cursorIndexOfBarcodeSkuid != -1) {
            final String _tmpBarcode_skuid;
            _tmpBarcode_skuid = _cursor.getString(_cursorIndexOfBarcodeSkuid);
            _item_1.setBarcode_skuid(_tmpBarcode_skuid);
          }
          if (_cursorIndexOfBarcodeBarcode != -1) {
            final String _tmpBarcode_barcode;
            _tmpBarcode_barcode = _cursor.getString(_cursorIndexOfBarcodeBarcode);
            _item_1.setBarcode_barcode(_tmpBarcode_barcode);
          }
          // barcode_unitid_number is read back as a nullable Boolean: NULL stays null, and a
          // stored integer becomes true when non-zero. This mirrors the three-state binding in the
          // barcode adapter.
          if (_cursorIndexOfBarcodeUnitidNumber != -1) {
            final Boolean _tmpBarcode_unitid_number;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfBarcodeUnitidNumber)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfBarcodeUnitidNumber);
            }
            if (_tmp == null) {
              _tmpBarcode_unitid_number = null;
            } else {
              _tmpBarcode_unitid_number = _tmp != 0;
            }
            _item_1.setBarcode_unitid_number(_tmpBarcode_unitid_number);
          }
          if (_cursorIndexOfBarcodeUnitidName != -1) {
            final String _tmpBarcode_unitid_name;
            _tmpBarcode_unitid_name = _cursor.getString(_cursorIndexOfBarcodeUnitidName);
            _item_1.setBarcode_unitid_name(_tmpBarcode_unitid_name);
          }
          if (_cursorIndexOfId != -1) {
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _item_1.setId(_tmpId);
          }
          // Appends the barcode to the list the reader later hands to the Product.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      // Closes the cursor on every path.
      _cursor.close();
    }
  }

  // Fills mul-label lists by matching product_mul_label_table rows on invId. The lists under keys
  // with no rows stay empty, and the method's only output is the lists it changes.
  private void __fetchRelationshipproductMulLabelTableAscomKingdeeJdyStarDbModelProductProductMullabelEntity(
      final ArrayMap<String, ArrayList<ProductMullabelEntity>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Keys above the bind limit are split into chunks and fetched by recursive calls; each chunk
    // map holds the caller's lists.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      ArrayMap<String, ArrayList<ProductMullabelEntity>> _tmpInnerMap = new ArrayMap<String, ArrayList<ProductMullabelEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipproductMulLabelTableAscomKingdeeJdyStarDbModelProductProductMullabelEntity(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<ProductMullabelEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Fetches the remaining partial chunk; when the keys divide evenly into full chunks, nothing
      // is left and no query runs.
      if (_tmpIndex > 0) {
        __fetchRelationshipproductMulLabelTableAscomKingdeeJdyStarDbModelProductProductMullabelEntity(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Four columns filtered by invId, one placeholder per key.
    _stringBuilder.append("SELECT `invId`,`number`,`name`,`id` FROM `product_mul_label_table` WHERE `invId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds keys from position 1 in key-set order; a null key matches no row.
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "invId");
      // With no invId column there is nothing to group by, so no label is attached.
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfInvId = CursorUtil.getColumnIndex(_cursor, "invId");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndex(_cursor, "number");
      final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "name");
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      while(_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_itemKeyIndex);
        // The row's invId picks its list, and rows for unknown keys are dropped.
        final ArrayList<ProductMullabelEntity> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final ProductMullabelEntity _item_1;
          _item_1 = new ProductMullabelEntity();
          if (_cursorIndexOfInvId != -1) {
            final String _tmpInvId;
            _tmpInvId = _cursor.getString(_cursorIndexOfInvId);
            _item_1.setInvId(_tmpInvId);
          }
          if (_cursorIndexOfNumber != -1) {
            final String _tmpNumber;
            _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
            _item_1.setNumber(_tmpNumber);
          }
          if (_cursorIndexOfName != -1) {
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item_1.setName(_tmpName);
          }
          if (_cursorIndexOfId != -1) {
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _item_1.setId(_tmpId);
          }
          // Appending to the shared list is what puts the label on the Product.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      // The cursor is closed even if reading a row throws.
      _cursor.close();
    }
  }

  // Fills price lists by matching product_price_table rows on invId, with the same chunking and
  // key-matching rules as the other fetch methods. A product with no price rows keeps an empty
  // list rather than null.
  private void __fetchRelationshipproductPriceTableAscomKingdeeJdyStarDbModelProductProductPriceEntity(
      final ArrayMap<String, ArrayList<ProductPriceEntity>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Chunks keys above the bind limit into recursive calls. With a limit of 999, 3000 keys give
    // four queries: three full chunks and one of 3.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      ArrayMap<String, ArrayList<ProductPriceEntity>> _tmpInnerMap = new ArrayMap<String, ArrayList<ProductPriceEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipproductPriceTableAscomKingdeeJdyStarDbModelProductProductPriceEntity(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<ProductPriceEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipproductPriceTableAscomKingdeeJdyStarDbModelProductProductPriceEntity(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Nineteen columns, each read back as text, restricted to rows whose invId is one of the bound
    // keys.
    _stringBuilder.append("SELECT `invId`,`price_costprice`,`price_tradeprice`,`price_unitid_number`,`price_unitid_name`,`price_skuid`,`price_barcode`,`price_retailprice`,`price_unitid_id`,`price_purchaseprice`,`price_distributionprice`,`id`,`price_maxpurchaseprice`,`price_auxid_id`,`price_auxid1_id`,`price_auxid_number`,`price_auxid_name`,`price_auxid1_name`,`price_auxid1_number` FROM `product_price_table` WHERE `invId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds keys in key-set order; a null key binds NULL and gathers no prices.
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "invId");
      // A result without invId cannot be matched to products, so the method returns before reading
      // any row.
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfInvId = CursorUtil.getColumnIndex(_cursor, "invId");
      final int _cursorIndexOfPriceCostprice = CursorUtil.getColumnIndex(_cursor, "price_costprice");
      final int _cursorIndexOfPriceTradeprice = CursorUtil.getColumnIndex(_cursor, "price_tradeprice");
      final int _cursorIndexOfPriceUnitidNumber = CursorUtil.getColumnIndex(_cursor, "price_unitid_number");
      final int _cursorIndexOfPriceUnitidName = CursorUtil.getColumnIndex(_cursor, "price_unitid_name");
      final int _cursorIndexOfPriceSkuid = CursorUtil.getColumnIndex(_cursor, "price_skuid");
      final int _cursorIndexOfPriceBarcode = CursorUtil.getColumnIndex(_cursor, "price_barcode");
      final int _cursorIndexOfPriceRetailprice = CursorUtil.getColumnIndex(_cursor, "price_retailprice");
      final int _cursorIndexOfPriceUnitidId = CursorUtil.getColumnIndex(_cursor, "price_unitid_id");
      final int _cursorIndexOfPricePurchaseprice = CursorUtil.getColumnIndex(_cursor, "price_purchaseprice");
      final int _cursorIndexOfPriceDistributionprice = CursorUtil.getColumnIndex(_cursor, "price_distributionprice");
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfPriceMaxpurchaseprice = CursorUtil.getColumnIndex(_cursor, "price_maxpurchaseprice");
      final int _cursorIndexOfPriceAuxidId = CursorUtil.getColumnIndex(_cursor, "price_auxid_id");
      final int _cursorIndexOfPriceAuxid1Id = CursorUtil.getColumnIndex(_cursor, "price_auxid1_id");
      final int _cursorIndexOfPriceAuxidNumber = CursorUtil.getColumnIndex(_cursor, "price_auxid_number");
      final int _cursorIndexOfPriceAuxidName = CursorUtil.getColumnIndex(_cursor, "price_auxid_name");
      final int _cursorIndexOfPriceAuxid1Name = CursorUtil.getColumnIndex(_cursor, "price_auxid1_name");
      final int _cursorIndexOfPriceAuxid1Number = CursorUtil.getColumnIndex(_cursor, "price_auxid1_number");
      while(_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_itemKeyIndex);
        // Looks up the list for this row's invId; rows whose key is not in the map are skipped.
        final ArrayList<ProductPriceEntity> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final ProductPriceEntity _item_1;
          _item_1 = new ProductPriceEntity();
          if (_cursorIndexOfInvId != -1) {
            final String _tmpInvId;
            _tmpInvId = _cursor.getString(_cursorIndexOfInvId);
            _item_1.setInvId(_tmpInvId);
          }
          // Prices are read with getString, mirroring the text binding in the price adapter, so a
          // value stored as "12.50" comes back as "12.50".
          if (_cursorIndexOfPriceCostprice != -1) {
            final String _tmpPrice_costprice;
            _tmpPrice_costprice = _cursor.getString(_cursorIndexOfPriceCostprice);
            _item_1.setPrice_costprice(_tmpPrice_costprice);
          }
          if (_cursorIndexOfPriceTradeprice != -1) {
            final String _tmpPrice_tradeprice;
            _tmpPrice_tradeprice = _cursor.getString(_cursorIndexOfPriceTradeprice);
            _item_1.setPrice_tradeprice(_tmpPrice_tradeprice);
          }
          if (_cursorIndexOfPriceUnitidNumber != -1) {
            final String _tmpPrice_unitid_number;
            _tmpPrice_unitid_number = _cursor.getString(_cursorIndexOfPriceUnitidNumber);
            _item_1.setPrice_unitid_number(_tmpPrice_unitid_number);
          }
          if (_cursorIndexOfPriceUnitidName != -1) {
            final String _tmpPrice_unitid_name;
            _tmpPrice_unitid_name = _cursor.getString(_cursorIndexOfPriceUnitidName);
            _item_1.setPrice_unitid_name(_tmpPrice_unitid_name);
          }
          if (_cursorIndexOfPriceSkuid != -1) {
            final String _tmpPrice_skuid;
            _tmpPrice_skuid = _cursor.getString(_cursorIndexOfPriceSkuid);
            _item_1.setPrice_skuid(_tmpPrice_skuid);
          }
          if (_cursorIndexOfPriceBarcode != -1) {
            final String _tmpPrice_barcode;
            _tmpPrice_barcode = _cursor.getString(_cursorIndexOfPriceBarcode);
            _item_1.setPrice_barcode(_tmpPrice_barcode);
          }
          if (_cursorIndexOfPriceRetailprice != -1) {
            final String _tmpPrice_retailprice;
            _tmpPrice_retailprice = _cursor.getString(_cursorIndexOfPriceRetailprice);
            _item_1.setPrice_retailprice(_tmpPrice_retailprice);
          }
          if (_cursorIndexOfPriceUnitidId != -1) {
            final String _tmpPrice_unitid_id;
            _tmpPrice_unitid_id = _cursor.getString(_cursorIndexOfPriceUnitidId);
            _item_1.setPrice_unitid_id(_tmpPrice_unitid_id);
          }
          if (_cursorIndexOfPricePurchaseprice != -1) {
            final String _tmpPrice_purchaseprice;
            _tmpPrice_purchaseprice = _cursor.getString(_cursorIndexOfPricePurchaseprice);
            _item_1.setPrice_purchaseprice(_tmpPrice_purchaseprice);
          }
          if (_cursorIndexOfPriceDistributionprice != -1) {
            final String _tmpPrice_distributionprice;
            _tmpPrice_distributionprice = _cursor.getString(_cursorIndexOfPriceDistributionprice);
            _item_1.setPrice_distributionprice(_tmpPrice_distributionprice);
          }
          if (_cursorIndexOfId != -1) {
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _item_1.setId(_tmpId);
          }
          if (_cursorIndexOfPriceMaxpurchaseprice != -1) {
            final String _tmpPrice_maxpurchaseprice;
            _tmpPrice_maxpurchaseprice = _cursor.getString(_cursorIndexOfPriceMaxpurchaseprice);
            _item_1.setPrice_maxpurchaseprice(_tmpPrice_maxpurchaseprice);
          }
          if (_cursorIndexOfPriceAuxidId != -1) {
            final String _tmpPrice_auxid_id;
            _tmpPrice_auxid_id = _cursor.getString(_cursorIndexOfPriceAuxidId);
            _item_1.setPrice_auxid_id(_tmpPrice_auxid_id);
          }
          if (_cursorIndexOfPriceAuxid1Id != -1) {
            final String _tmpPrice_auxid1_id;
            _tmpPrice_auxid1_id = _cursor.getString(_cursorIndexOfPriceAuxid1Id);
            _item_1.setPrice_auxid1_id(_tmpPrice_auxid1_id);
          }
          if (_cursorIndexOfPriceAuxidNumber != -1) {
            final String _tmpPrice_auxid_number;
            _tmpPrice_auxid_number = _cursor.getString(_cursorIndexOfPriceAuxidNumber);
            _item_1.setPrice_auxid_number(_tmpPrice_auxid_number);
          }
          if (_cursorIndexOfPriceAuxidName != -1) {
            final String _tmpPrice_auxid_name;
            _tmpPrice_auxid_name = _cursor.getString(_cursorIndexOfPriceAuxidName);
            _item_1.setPrice_auxid_name(_tmpPrice_auxid_name);
          }
          if (_cursorIndexOfPriceAuxid1Name != -1) {
            final String _tmpPrice_auxid1_name;
            _tmpPrice_auxid1_name = _cursor.getString(_cursorIndexOfPriceAuxid1Name);
            _item_1.setPrice_auxid1_name(_tmpPrice_auxid1_name);
          }
          if (_cursorIndexOfPriceAuxid1Number != -1) {
            final String _tmpPrice_auxid1_number;
            _tmpPrice_auxid1_number = _cursor.getString(_cursorIndexOfPriceAuxid1Number);
            _item_1.setPrice_auxid1_number(_tmpPrice_auxid1_number);
          }
          // The price is appended to the shared list that the reader attaches to the Product.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      // Closes the cursor on every path, leaving the lists partly filled if a row failed midway.
      _cursor.close();
    }
  }
}

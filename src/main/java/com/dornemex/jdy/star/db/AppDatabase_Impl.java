/*
 * Defines a Room database over fifteen SQLite tables, with two DAOs that share this instance. Room
 * reaches the schema through createOpenHelper, whose delegate does four jobs: it creates the
 * tables on a new database, drops them on a destructive migration, turns on foreign keys at each
 * open, and checks each live table against a fixed expected layout. createInvalidationTracker
 * registers the same table names so that changes to them can be observed. clearAllTables empties
 * the data in one transaction and leaves the schema in place. Each DAO getter builds its DAO once
 * per instance and then keeps returning that object.
 */
package com.dornemex.jdy.star.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.dornemex.jdy.star.db.dao.CheckBillDao;
import com.dornemex.jdy.star.db.dao.CheckBillDaoImpl;
import com.dornemex.jdy.star.db.dao.ProductDao;
import com.dornemex.jdy.star.db.dao.ProductDaoImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Database with two lazily built DAOs and fifteen tables in two families. Six product child tables
 * are keyed by (invId, id) and hang off product_table.id. Six check child tables are keyed by
 * (local_check_bill_id, id) and hang off check_bill_table.id. check_task_material_entry_table
 * stands alone with no foreign key. The table list in createInvalidationTracker, the CREATE and DROP statements and the
 * column checks in onValidateSchema must all name the same tables.
 */
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Cached product DAO, null until getProductDao first runs. It is volatile so that a DAO assigned
   * inside the synchronized block is fully visible to threads that read the field on the unlocked
   * fast path. Without volatile, such a thread could see a reference before the object behind it
   * is ready.
   */
  private volatile ProductDao productDao;

  /**
   * Cached check-bill DAO. getCheckBillDao fills it while holding the same monitor (this) that
   * guards productDao, and it is volatile for the same reason.
   */
  private volatile CheckBillDao checkBillDao;

  /**
   * Double-checked lazy creation. After the first call, the unlocked read serves every call, so
   * only the first callers ever wait on the lock. Concurrent first calls still all get one
   * CheckBillDaoImpl, because the null test is repeated while the lock is held.
   */
  @Override
  public CheckBillDao getCheckBillDao() {
    // Fast path: a plain volatile read with no locking, taken on every call once the DAO exists.
    if (checkBillDao != null) {
      return checkBillDao;
    } else {
      // Locks on the database instance itself, which is the same monitor getProductDao uses.
      // Creating one DAO therefore briefly blocks a thread that is creating the other.
      synchronized(this) {
        // Repeated inside the lock because two threads can both pass the outer test while the
        // field is still null. Without this second check, each would build its own DAO and the
        // later assignment would replace the earlier one.
        if(checkBillDao == null) {
          // The DAO is handed this database, so its statements run through this instance and its
          // open helper.
          checkBillDao = new CheckBillDaoImpl(this);
        }
        // Returned while still holding the lock, so the caller gets the value set under the
        // monitor, whether this thread created it or another thread got there first.
        return checkBillDao;
      }
    }
  }

  /**
   * Deletes every row from the fifteen data tables but keeps the tables themselves and
   * room_master_table. The identity row and the schema survive, so the next open needs no rebuild.
   * All deletes run in one transaction: either every table ends up empty or, on any failure, no
   * table loses rows.
   */
  @Override
  public void clearAllTables() {
    // Room's guard against blocking the main thread. It throws there, before any connection is
    // touched, unless the database was built to allow main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Opened inside the try, so any exception from the statements below still reaches the
      // finally and endTransaction.
      super.beginTransaction();
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      // Parents come before their children in this list. product_table precedes its six product
      // tables, and check_bill_table precedes its six checker, brand, category, id and spid
      // tables. Deleting a parent first can already remove child rows through ON DELETE CASCADE
      // while foreign keys are on, and the later deletes remove whatever is left. A table added to
      // the schema must also be added here, or its rows survive a clear.
      for (String _table : new String[] {"product_table","product_unit_table","product_barcode_table","product_aux_table","product_image_table","product_mul_label_table","product_price_table","check_bill_table","check_bill_checker_table","check_task_checker_table","check_task_material_brand_table","check_task_material_category_table","check_task_material_id_table","check_task_spid_table","check_task_material_entry_table"}) {
        // A DELETE with no WHERE clause removes every row of the named table. The backticks quote
        // the name the same way the CREATE statements do. Names come only from the fixed array
        // above.
        _db.execSQL("DELETE FROM `" + _table + "`");
      }
      // Marks the transaction for commit. It is reached only if all fifteen deletes succeed, so
      // any exception skips it and the finally rolls everything back.
      super.setTransactionSuccessful();
    } finally {
      // Commits if setTransactionSuccessful ran and rolls back otherwise; on the exception path it
      // still closes the transaction. At commit SQLite runs the deferred foreign key checks, and
      // with every table emptied no reference is left to break them.
      super.endTransaction();
    }
  }

  /**
   * Same double-checked pattern as getCheckBillDao, using ProductDaoImpl and the productDao field.
   * Both getters share the monitor this.
   */
  @Override
  public ProductDao getProductDao() {
    // Fast path once the product DAO exists: a volatile read with no lock.
    if (productDao != null) {
      return productDao;
    } else {
      // Only the first callers get here. They lock on this, the same monitor getCheckBillDao uses.
      synchronized(this) {
        // Second null test under the lock, so two first callers racing each other end up with a
        // single ProductDaoImpl.
        if(productDao == null) {
          // Created once per database instance and bound to it; later calls return this same
          // object.
          productDao = new ProductDaoImpl(this);
        }
        return productDao;
      }
    }
  }

  /**
   * The tracker returned here watches these fifteen tables for changes made through this database.
   * It refers to tables by name, so each string must match a created table name exactly. A
   * misspelled name would not match the table created in createAllTables.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Empty map: no tracked table is mapped to another table whose changes should count for it.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    // Empty map: no database view is declared, so no view name is tied to the tables beneath it.
    // Only the table names listed below are known to the tracker.
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These fifteen names must stay in step with the tables created in createAllTables, dropped in dropAllTables and
    // checked in onValidateSchema. A new table has to be added here as well as in those three places.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "product_table","product_unit_table","product_barcode_table","product_aux_table","product_image_table","product_mul_label_table","product_price_table","check_bill_table","check_bill_checker_table","check_task_checker_table","check_task_material_brand_table","check_task_material_category_table","check_task_material_id_table","check_task_spid_table","check_task_material_entry_table");
  }

  /**
   * Builds the SQLite open helper that Room uses for every connection. RoomOpenHelper wraps the
   * delegate and, when the file opens, picks which delegate methods run by comparing the stored
   * identity with the one given here. The factory taken from config then turns that callback into
   * the actual helper.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // Callback whose methods hold the schema: createAllTables creates the tables, dropAllTables drops them, and onValidateSchema compares
    // the live tables with the expected layout. The first of the two strings passed after it is
    // the same literal written into room_master_table in createAllTables, and the two must change together.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      // Creates the fifteen data tables and the identity table. Because of IF NOT EXISTS, each
      // statement does nothing when its table is already there, so this method never changes the
      // columns of an existing table. Parents are written before their children: product_table
      // before the product family, and check_bill_table before the check family.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Parent of the product family. Its single-column key id is the target of every invId
        // foreign key below, so a changed id cascades into six tables, and a deleted row takes its
        // children with it. The eight is* columns are INTEGER NOT NULL and must be supplied on
        // every insert. Every other column except id is nullable TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `product_table` (`id` TEXT NOT NULL, `barcode` TEXT, `baseunitid_id` TEXT, `baseunitid_name` TEXT, `baseunitid_number` TEXT, `brandid_id` TEXT, `brandid_name` TEXT, `brandid_number` TEXT, `checktype` TEXT, `enable` TEXT, `helpcode` TEXT, `isbatch` INTEGER NOT NULL, `isasstattr` INTEGER NOT NULL, `isautosplit` INTEGER NOT NULL, `iskfperiod` INTEGER NOT NULL, `kfperiodtype` TEXT, `kfperiod` TEXT, `alarmday` TEXT, `ismulti_unit` INTEGER NOT NULL, `isserial` INTEGER NOT NULL, `isshowauxbarcode` INTEGER NOT NULL, `isweight` INTEGER NOT NULL, `model` TEXT, `name` TEXT, `number` TEXT, `originalurl` TEXT, `parent_id` TEXT, `parent_name` TEXT, `parent_number` TEXT, `producingpace` TEXT, `url` TEXT, `remark` TEXT, PRIMARY KEY(`id`))");
        // Composite key (invId, id): the same id may appear under different products, but a
        // repeated pair conflicts. ON UPDATE CASCADE rewrites invId when a product id changes, and
        // ON DELETE CASCADE removes these rows with their product. Both apply only once foreign
        // keys are switched on in onOpen.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `product_unit_table` (`invId` TEXT NOT NULL, `unitid_number` TEXT, `unitid_id` TEXT, `unitid_name` TEXT, `conversionunitid_id` TEXT, `coefficient` TEXT, `conversionunitid_name` TEXT, `isfloat` INTEGER, `index` TEXT, `conversionunitid_number` TEXT, `id` TEXT NOT NULL, `isdefault` INTEGER, `materialid` TEXT, PRIMARY KEY(`invId`, `id`), FOREIGN KEY(`invId`) REFERENCES `product_table`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // Same key and cascade rule as product_unit_table. barcode_unitid_number is declared
        // INTEGER here, and the check in onValidateSchema expects INTEGER for it too.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `product_barcode_table` (`invId` TEXT NOT NULL, `barcode_skunumber` TEXT, `barcode_name` TEXT, `barcode_unitid_id` TEXT, `barcode_skuid` TEXT, `barcode_barcode` TEXT, `barcode_unitid_number` INTEGER, `barcode_unitid_name` TEXT, `id` TEXT NOT NULL, PRIMARY KEY(`invId`, `id`), FOREIGN KEY(`invId`) REFERENCES `product_table`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // Five fixed aux slots, numbered 1 to 5, each with id, number, name, type id and type
        // name. A sixth slot would need new columns both here and in onValidateSchema.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `product_aux_table` (`invId` TEXT NOT NULL, `auxid1_id` TEXT, `auxid2_id` TEXT, `auxid3_id` TEXT, `auxid4_id` TEXT, `auxid5_id` TEXT, `auxid1_number` TEXT, `auxid2_number` TEXT, `auxid3_number` TEXT, `auxid4_number` TEXT, `auxid5_number` TEXT, `auxid1_name` TEXT, `auxid2_name` TEXT, `auxid3_name` TEXT, `auxid4_name` TEXT, `auxid5_name` TEXT, `auxtypeid1_id` TEXT, `auxtypeid2_id` TEXT, `auxtypeid3_id` TEXT, `auxtypeid4_id` TEXT, `auxtypeid5_id` TEXT, `auxtypeid1_name` TEXT, `auxtypeid2_name` TEXT, `auxtypeid3_name` TEXT, `auxtypeid4_name` TEXT, `auxtypeid5_name` TEXT, `auxcombinationname` TEXT, `id` TEXT NOT NULL, `skunumber` TEXT, `skuid` TEXT, `pictureurl` TEXT, `mulpictureurl` TEXT, PRIMARY KEY(`invId`, `id`), FOREIGN KEY(`invId`) REFERENCES `product_table`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // index is a SQL keyword, so the backticks around it are required, here and in any query
        // that names the column. index and auxpropid are both NOT NULL in this table, so an insert
        // missing either fails. This differs from product_unit_table, where index is nullable
        // TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `product_image_table` (`invId` TEXT NOT NULL, `id` TEXT NOT NULL, `index` INTEGER NOT NULL, `auxpropid` TEXT NOT NULL, `url` TEXT, PRIMARY KEY(`invId`, `id`), FOREIGN KEY(`invId`) REFERENCES `product_table`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // Smallest product child: a number and a name for each (invId, id) pair. It follows the
        // same cascade rule as the other product tables.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `product_mul_label_table` (`invId` TEXT NOT NULL, `number` TEXT, `name` TEXT, `id` TEXT NOT NULL, PRIMARY KEY(`invId`, `id`), FOREIGN KEY(`invId`) REFERENCES `product_table`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // Nineteen columns, all nullable TEXT except the two key columns. Two aux groups,
        // price_auxid_* and price_auxid1_*, sit side by side, each with its own id, number and
        // name column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `product_price_table` (`invId` TEXT NOT NULL, `price_costprice` TEXT, `price_tradeprice` TEXT, `price_unitid_number` TEXT, `price_unitid_name` TEXT, `price_skuid` TEXT, `price_barcode` TEXT, `price_retailprice` TEXT, `price_unitid_id` TEXT, `price_purchaseprice` TEXT, `price_distributionprice` TEXT, `id` TEXT NOT NULL, `price_maxpurchaseprice` TEXT, `price_auxid_id` TEXT, `price_auxid1_id` TEXT, `price_auxid_number` TEXT, `price_auxid_name` TEXT, `price_auxid1_name` TEXT, `price_auxid1_number` TEXT, PRIMARY KEY(`invId`, `id`), FOREIGN KEY(`invId`) REFERENCES `product_table`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // Parent of the check family. Its key id is referenced by local_check_bill_id in six child
        // tables. Five check_task_* columns are INTEGER NOT NULL and must be given on every
        // insert. The other forty-eight columns besides id are nullable TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `check_bill_table` (`id` TEXT NOT NULL, `local_state` TEXT, `audittime` TEXT, `billdate` TEXT, `billno` TEXT, `billsource` TEXT, `billstatus` TEXT, `billtypeid_id` TEXT, `billtypeid_name` TEXT, `billtypeid_number` TEXT, `check_task_check_batch_kfperiod` INTEGER NOT NULL, `check_task_check_serial` INTEGER NOT NULL, `check_task_checkdate` TEXT, `check_task_checkmodel` TEXT, `check_task_checkscope` TEXT, `check_task_checkstatus` TEXT, `check_task_checktype` TEXT, `check_task_create_type` TEXT, `check_task_id` TEXT, `check_task_include_forbidden` INTEGER NOT NULL, `check_task_include_zero` INTEGER NOT NULL, `check_task_lockstatus` INTEGER NOT NULL, `check_task_material_source` TEXT, `check_task_name` TEXT, `check_task_number` TEXT, `check_task_omit_rule` TEXT, `check_task_remark` TEXT, `check_task_stockid_id` TEXT, `check_task_stockid_name` TEXT, `check_task_stockid_number` TEXT, `checkstatus` TEXT, `checktime` TEXT, `createtime` TEXT, `creatorid_id` TEXT, `creatorid_name` TEXT, `creatorid_number` TEXT, `currencyid_id` TEXT, `currencyid_name` TEXT, `currencyid_number` TEXT, `divcheckbillnos` TEXT, `empid_id` TEXT, `empid_name` TEXT, `empid_number` TEXT, `gainbillno` TEXT, `gainid` TEXT, `gainloss_type` TEXT, `lossbillno` TEXT, `lossid` TEXT, `modifierid_id` TEXT, `modifierid_name` TEXT, `modifierid_number` TEXT, `modifytime` TEXT, `printtimes` TEXT, `remark` TEXT, PRIMARY KEY(`id`))");
        // Key (local_check_bill_id, id) with cascades on check_bill_table.id, enforced only once onOpen
        // turns foreign keys on.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `check_bill_checker_table` (`local_check_bill_id` TEXT NOT NULL, `id` TEXT NOT NULL, `name` TEXT, `number` TEXT, PRIMARY KEY(`local_check_bill_id`, `id`), FOREIGN KEY(`local_check_bill_id`) REFERENCES `check_bill_table`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // Same four-column layout and cascade as check_bill_checker_table; only the table name
        // differs. Rows of the two tables are kept apart by the table they sit in, not by any
        // column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `check_task_checker_table` (`local_check_bill_id` TEXT NOT NULL, `id` TEXT NOT NULL, `name` TEXT, `number` TEXT, PRIMARY KEY(`local_check_bill_id`, `id`), FOREIGN KEY(`local_check_bill_id`) REFERENCES `check_bill_table`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // Six tables share this four-column key/name/number layout. Each is declared separately,
        // so a change to one does not carry over to the others.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `check_task_material_brand_table` (`local_check_bill_id` TEXT NOT NULL, `id` TEXT NOT NULL, `name` TEXT, `number` TEXT, PRIMARY KEY(`local_check_bill_id`, `id`), FOREIGN KEY(`local_check_bill_id`) REFERENCES `check_bill_table`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // Same layout and cascade on check_bill_table.id as the other check child tables. Deleting
        // a check bill removes its rows here once foreign keys are on.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `check_task_material_category_table` (`local_check_bill_id` TEXT NOT NULL, `id` TEXT NOT NULL, `name` TEXT, `number` TEXT, PRIMARY KEY(`local_check_bill_id`, `id`), FOREIGN KEY(`local_check_bill_id`) REFERENCES `check_bill_table`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // Same layout again. Within one bill an id can appear only once here, because
        // (local_check_bill_id, id) is the key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `check_task_material_id_table` (`local_check_bill_id` TEXT NOT NULL, `id` TEXT NOT NULL, `name` TEXT, `number` TEXT, PRIMARY KEY(`local_check_bill_id`, `id`), FOREIGN KEY(`local_check_bill_id`) REFERENCES `check_bill_table`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // Last of the six check child tables with the shared four-column layout and cascade.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `check_task_spid_table` (`local_check_bill_id` TEXT NOT NULL, `id` TEXT NOT NULL, `name` TEXT, `number` TEXT, PRIMARY KEY(`local_check_bill_id`, `id`), FOREIGN KEY(`local_check_bill_id`) REFERENCES `check_bill_table`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // Keyed by (local_check_bill_id, local_id) rather than by id, so the same id may appear in
        // several rows of one bill as long as local_id differs. id, local_time and materialid_id
        // are still NOT NULL. With no REFERENCES clause, deleting a check bill leaves these rows
        // in place.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `check_task_material_entry_table` (`local_check_bill_id` TEXT NOT NULL, `local_id` TEXT NOT NULL, `local_time` INTEGER NOT NULL, `id` TEXT NOT NULL, `aux_diffqty` TEXT, `aux_invqty` TEXT, `auxcoefficient` TEXT, `auxid1_id` TEXT, `auxid1_name` TEXT, `auxid1_number` TEXT, `auxid2_id` TEXT, `auxid2_name` TEXT, `auxid2_number` TEXT, `auxid3_id` TEXT, `auxid3_name` TEXT, `auxid3_number` TEXT, `auxid4_id` TEXT, `auxid4_name` TEXT, `auxid4_number` TEXT, `auxid5_id` TEXT, `auxid5_name` TEXT, `auxid5_number` TEXT, `auxpropid_id` TEXT, `auxpropid_name` TEXT, `auxpropid_number` TEXT, `auxpropname` TEXT, `auxqty` TEXT, `auxunitid_id` TEXT, `auxunitid_name` TEXT, `auxunitid_number` TEXT, `auxunittype` TEXT, `barcode` TEXT, `baseqty` TEXT, `baseunit_id` TEXT, `baseunit_name` TEXT, `baseunit_number` TEXT, `batchno` TEXT, `caculatecoefficient` TEXT, `coefficient` TEXT, `comment` TEXT, `conversionrate` TEXT, `deffloatqty` TEXT, `diff_package` TEXT, `diffamount` TEXT, `diffqty` TEXT, `diffrate` TEXT, `entrystatus` TEXT, `inputcoefficient` TEXT, `inv_baseqty` TEXT, `inv_package` TEXT, `inv_qty` TEXT, `inv_sn_list` TEXT, `kfdate` TEXT, `kfperiod` TEXT, `kftype` TEXT, `material_model_export` TEXT, `materialid_id` TEXT NOT NULL, `materialid_name` TEXT, `materialid_number` TEXT, `picture` TEXT, `price` TEXT, `prolicense` TEXT, `proplace` TEXT, `proregno` TEXT, `qty` TEXT, `retaildiffamount` TEXT, `seq` TEXT, `seriallistid` TEXT, `serialqty` TEXT, `sn_diff` TEXT, `sn_list` TEXT, `spid_id` TEXT, `spid_name` TEXT, `spid_number` TEXT, `src_billdate` TEXT, `srcbillno` TEXT, `srcbillno_hyperlink` TEXT, `srcentryid` TEXT, `srcinterid` TEXT, `srcseq` TEXT, `srcbilltypeid_id` TEXT, `unit_id` TEXT, `unit_name` TEXT, `unit_number` TEXT, `unittype` TEXT, `validdate` TEXT, PRIMARY KEY(`local_check_bill_id`, `local_id`))");
        // Holds the identity row that is read back on later opens. id is INTEGER PRIMARY KEY, and
        // the only row this code writes is the one with id 42 below.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE with the fixed id 42 keeps a single row however often createAllTables runs. The
        // identity_hash written here is the same literal passed as the first string after the
        // callback, so changing one without the other makes them disagree.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'aa11d29db29573972cc57578d4be791c')");
      }

      // Drops the fifteen data tables and then tells each registered callback that a destructive
      // migration happened, passing it the same connection. Every row in those tables is lost.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops every table created in createAllTables, in the same order; IF EXISTS lets it run when some are
        // already gone. room_master_table is not dropped.
        _db.execSQL("DROP TABLE IF EXISTS `product_table`");
        // Dropped after its parent. If foreign keys are on at this point, SQLite first empties
        // product_table before dropping it, and that cascade has already removed this table's
        // rows.
        _db.execSQL("DROP TABLE IF EXISTS `product_unit_table`");
        _db.execSQL("DROP TABLE IF EXISTS `product_barcode_table`");
        _db.execSQL("DROP TABLE IF EXISTS `product_aux_table`");
        _db.execSQL("DROP TABLE IF EXISTS `product_image_table`");
        _db.execSQL("DROP TABLE IF EXISTS `product_mul_label_table`");
        _db.execSQL("DROP TABLE IF EXISTS `product_price_table`");
        // check_bill_table is dropped before its six children, in the same parent-first order used
        // by createAllTables.
        _db.execSQL("DROP TABLE IF EXISTS `check_bill_table`");
        _db.execSQL("DROP TABLE IF EXISTS `check_bill_checker_table`");
        _db.execSQL("DROP TABLE IF EXISTS `check_task_checker_table`");
        _db.execSQL("DROP TABLE IF EXISTS `check_task_material_brand_table`");
        _db.execSQL("DROP TABLE IF EXISTS `check_task_material_category_table`");
        _db.execSQL("DROP TABLE IF EXISTS `check_task_material_id_table`");
        _db.execSQL("DROP TABLE IF EXISTS `check_task_spid_table`");
        // Last data table. No other table references it, so its place in the list does not affect
        // the drops.
        _db.execSQL("DROP TABLE IF EXISTS `check_task_material_entry_table`");
        // The null check lets this run when mCallbacks is unset. The size is read once, so entries added
        // during the loop are not visited.
        if (AppDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            // Each callback receives the connection after all the drops, so it can run its own SQL
            // on the emptied database. An exception thrown here propagates out of dropAllTables.
            AppDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Room calls this after createAllTables on a new database, so the callbacks below already
      // find every table in place.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Only visits the mCallbacks entries in index order; no SQL runs here.
        if (AppDatabase_Impl.this.mCallbacks != null) {
          // Index loop over the callback list; the size is captured at the start, as in
          // dropAllTables.
          for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs each time a connection is opened. The order is fixed: store the connection, enable
      // foreign keys, set up the invalidation tracker, then notify callbacks. Callbacks therefore
      // see a connection with enforcement already on.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stored on the database before anything else, so code reached from the tracker setup and
        // the callbacks below already finds this connection.
        AppDatabase_Impl.this.mDatabase = _db;
        // SQLite leaves foreign key enforcement off by default and sets it per connection, so it
        // has to be switched on at every open. Without it, inserts could point at missing parents
        // and deletes would not cascade.
        _db.execSQL("PRAGMA foreign_keys = ON");
        // Qualified so the database's method is called, not this delegate's table creation.
        AppDatabase_Impl.this.internalInitInvalidationTracker(_db);
        // Callbacks run last, after foreign keys are on and the tracker is set up. Any writes they
        // make are then checked against the constraints and seen by the tracker.
        if (AppDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs before any migration step. Its only work is removing FTS sync triggers through the
      // library helper.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Library helper from Room's DBUtil that removes FTS sync triggers from the connection
        // before migrations run.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Checks the fifteen tables in a fixed order. For each, it builds the expected description
      // (columns, foreign keys, indices) and compares it with what TableInfo.read finds in the
      // file. It returns on the first mismatch, with a message naming the table, its entity class
      // and both descriptions, and later tables are not examined. Success is reported only when
      // all fifteen match.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The capacity 32 equals the number of columns put below. It is only a sizing hint, so a
        // different number would not change the result.
        final HashMap<String, TableInfo.Column> _columnsProductTable = new HashMap<String, TableInfo.Column>(32);
        // Column arguments in order: name, declared type, NOT NULL flag, position in the primary
        // key (1 for the first key column, 0 for none), and default value (null means none
        // expected). Each must mirror the CREATE statement; here id is TEXT NOT NULL and the whole
        // key.
        _columnsProductTable.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsProductTable.put("barcode", new TableInfo.Column("barcode", "TEXT", false, 0, null, 1));
        _columnsProductTable.put("baseunitid_id", new TableInfo.Column("baseunitid_id", "TEXT", false, 0, null, 1));
        _columnsProductTable.put("baseunitid_name", new TableInfo.Column("baseunitid_name", "TEXT", false, 0, null, 1));
        _columnsProductTable.put("baseunitid_number", new TableInfo.Column("baseunitid_number", "TEXT", false, 0, null, 1));
        _columnsProductTable.put("brandid_id", new TableInfo.Column("brandid_id", "TEXT", false, 0, null, 1));
        _columnsProductTable.put("brandid_name", new TableInfo.Column("brandid_name", "TEXT", false, 0, null, 1));
        _columnsProductTable.put("brandid_number", new TableInfo.Column("brandid_number", "TEXT", false, 0, null, 1));
        _columnsProductTable.put("checktype", new TableInfo.Column("checktype", "TEXT", false, 0, null, 1));
        _columnsProductTable.put("enable", new TableInfo.Column("enable", "TEXT", false, 0, null, 1));
        _columnsProductTable.put("helpcode", new TableInfo.Column("helpcode", "TEXT", false, 0, null, 1));
        // true marks isbatch as NOT NULL, matching its CREATE declaration. A live table where this
        // column is nullable would fail the check.
        _columnsProductTable.put("isbatch", new TableInfo.Column("isbatch", "INTEGER", true, 0, null, 1));
        _columnsProductTable.put("isasstattr", new TableInfo.Column("isasstattr", "INTEGER", true, 0, null, 1));
        _columnsProductTable.put("isautosplit", new TableInfo.Column("isautosplit", "INTEGER", true, 0, null, 1));
        _columnsProductTable.put("iskfperiod", new TableInfo.Column("iskfperiod", "INTEGER", true, 0, null, 1));
        _columnsProductTable.put("kfperiodtype", new TableInfo.Column("kfperiodtype", "TEXT", false, 0, null, 1));
        _columnsProductTable.put("kfperiod", new TableInfo.Column("kfperiod", "TEXT", false, 0, null, 1));
        _columnsProductTable.put("alarmday", new TableInfo.Column("alarmday", "TEXT", false, 0, null, 1));
        _columnsProductTable.put("ismulti_unit", new TableInfo.Column("ismulti_unit", "INTEGER", true, 0, null, 1));
        _columnsProductTable.put("isserial", new TableInfo.Column("isserial", "INTEGER", true, 0, null, 1));
        _columnsProductTable.put("isshowauxbarcode", new TableInfo.Column("isshowauxbarcode", "INTEGER", true, 0, null, 1));
        _columnsProductTable.put("isweight", new TableInfo.Column("isweight", "INTEGER", true, 0, null, 1));
        _columnsProductTable.put("model", new TableInfo.Column("model", "TEXT", false, 0, null, 1));
        _columnsProductTable.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsProductTable.put("number", new TableInfo.Column("number", "TEXT", false, 0, null, 1));
        _columnsProductTable.put("originalurl", new TableInfo.Column("originalurl", "TEXT", false, 0, null, 1));
        _columnsProductTable.put("parent_id", new TableInfo.Column("parent_id", "TEXT", false, 0, null, 1));
        _columnsProductTable.put("parent_name", new TableInfo.Column("parent_name", "TEXT", false, 0, null, 1));
        _columnsProductTable.put("parent_number", new TableInfo.Column("parent_number", "TEXT", false, 0, null, 1));
        _columnsProductTable.put("producingpace", new TableInfo.Column("producingpace", "TEXT", false, 0, null, 1));
        _columnsProductTable.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, 1));
        _columnsProductTable.put("remark", new TableInfo.Column("remark", "TEXT", false, 0, null, 1));
        // Empty set: product_table declares no foreign keys, so the live table must have none
        // either.
        final HashSet<TableInfo.ForeignKey> _foreignKeysProductTable = new HashSet<TableInfo.ForeignKey>(0);
        // Empty set: no index is declared on product_table, so the live table must have none
        // either.
        final HashSet<TableInfo.Index> _indicesProductTable = new HashSet<TableInfo.Index>(0);
        // Expected description, assembled from the name, column map, foreign keys and indices
        // built above.
        final TableInfo _infoProductTable = new TableInfo("product_table", _columnsProductTable, _foreignKeysProductTable, _indicesProductTable);
        // TableInfo.read queries the open file for the table's actual columns, foreign keys and
        // indices. A missing table yields a description with no columns, which cannot equal the
        // expected one.
        final TableInfo _existingProductTable = TableInfo.read(_db, "product_table");
        // Both descriptions must be equal for the check to pass; any difference in a column's
        // type, nullability or key position counts.
        if (!_infoProductTable.equals(_existingProductTable)) {
          // The message starts with the table name and its entity class, then prints both
          // descriptions so the differing column or key can be found. A false result makes the
          // open fail.
          return new RoomOpenHelper.ValidationResult(false, "product_table(com.dornemex.jdy.star.db.model.product.ProductEntity).\n"
                  + " Expected:\n" + _infoProductTable + "\n"
                  + " Found:\n" + _existingProductTable);
        }
        // The capacity 13 equals the number of columns put below, from invId through materialid.
        final HashMap<String, TableInfo.Column> _columnsProductUnitTable = new HashMap<String, TableInfo.Column>(13);
        // Key positions follow the order in PRIMARY KEY(`invId`, `id`): invId is 1 and id is 2. If
        // the CREATE listed (`id`, `invId`), the positions would swap and this check would fail
        // even though the columns are the same.
        _columnsProductUnitTable.put("invId", new TableInfo.Column("invId", "TEXT", true, 1, null, 1));
        _columnsProductUnitTable.put("unitid_number", new TableInfo.Column("unitid_number", "TEXT", false, 0, null, 1));
        _columnsProductUnitTable.put("unitid_id", new TableInfo.Column("unitid_id", "TEXT", false, 0, null, 1));
        _columnsProductUnitTable.put("unitid_name", new TableInfo.Column("unitid_name", "TEXT", false, 0, null, 1));
        _columnsProductUnitTable.put("conversionunitid_id", new TableInfo.Column("conversionunitid_id", "TEXT", false, 0, null, 1));
        _columnsProductUnitTable.put("coefficient", new TableInfo.Column("coefficient", "TEXT", false, 0, null, 1));
        _columnsProductUnitTable.put("conversionunitid_name", new TableInfo.Column("conversionunitid_name", "TEXT", false, 0, null, 1));
        // isfloat is INTEGER but nullable here, unlike the INTEGER NOT NULL is* columns of
        // product_table.
        _columnsProductUnitTable.put("isfloat", new TableInfo.Column("isfloat", "INTEGER", false, 0, null, 1));
        // index is nullable TEXT in this table; product_image_table declares its index as INTEGER
        // NOT NULL.
        _columnsProductUnitTable.put("index", new TableInfo.Column("index", "TEXT", false, 0, null, 1));
        _columnsProductUnitTable.put("conversionunitid_number", new TableInfo.Column("conversionunitid_number", "TEXT", false, 0, null, 1));
        // Position 2 makes id the second key column, after invId.
        _columnsProductUnitTable.put("id", new TableInfo.Column("id", "TEXT", true, 2, null, 1));
        _columnsProductUnitTable.put("isdefault", new TableInfo.Column("isdefault", "INTEGER", false, 0, null, 1));
        _columnsProductUnitTable.put("materialid", new TableInfo.Column("materialid", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProductUnitTable = new HashSet<TableInfo.ForeignKey>(1);
        // ForeignKey arguments: referenced table, ON DELETE action, ON UPDATE action, local
        // columns, referenced columns. Both actions are CASCADE, as in the CREATE clause; a change
        // on one side without the other fails validation.
        _foreignKeysProductUnitTable.add(new TableInfo.ForeignKey("product_table", "CASCADE", "CASCADE", Arrays.asList("invId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesProductUnitTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProductUnitTable = new TableInfo("product_unit_table", _columnsProductUnitTable, _foreignKeysProductUnitTable, _indicesProductUnitTable);
        final TableInfo _existingProductUnitTable = TableInfo.read(_db, "product_unit_table");
        if (!_infoProductUnitTable.equals(_existingProductUnitTable)) {
          return new RoomOpenHelper.ValidationResult(false, "product_unit_table(com.dornemex.jdy.star.db.model.product.ProductUnitEntity).\n"
                  + " Expected:\n" + _infoProductUnitTable + "\n"
                  + " Found:\n" + _existingProductUnitTable);
        }
        // The capacity 9 equals the number of barcode columns put below.
        final HashMap<String, TableInfo.Column> _columnsProductBarcodeTable = new HashMap<String, TableInfo.Column>(9);
        // invId is the first key column and the foreign key column, as in every product child
        // table.
        _columnsProductBarcodeTable.put("invId", new TableInfo.Column("invId", "TEXT", true, 1, null, 1));
        _columnsProductBarcodeTable.put("barcode_skunumber", new TableInfo.Column("barcode_skunumber", "TEXT", false, 0, null, 1));
        _columnsProductBarcodeTable.put("barcode_name", new TableInfo.Column("barcode_name", "TEXT", false, 0, null, 1));
        _columnsProductBarcodeTable.put("barcode_unitid_id", new TableInfo.Column("barcode_unitid_id", "TEXT", false, 0, null, 1));
        _columnsProductBarcodeTable.put("barcode_skuid", new TableInfo.Column("barcode_skuid", "TEXT", false, 0, null, 1));
        _columnsProductBarcodeTable.put("barcode_barcode", new TableInfo.Column("barcode_barcode", "TEXT", false, 0, null, 1));
        _columnsProductBarcodeTable.put("barcode_unitid_number", new TableInfo.Column("barcode_unitid_number", "INTEGER", false, 0, null, 1));
        _columnsProductBarcodeTable.put("barcode_unitid_name", new TableInfo.Column("barcode_unitid_name", "TEXT", false, 0, null, 1));
        _columnsProductBarcodeTable.put("id", new TableInfo.Column("id", "TEXT", true, 2, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProductBarcodeTable = new HashSet<TableInfo.ForeignKey>(1);
        // Same expected foreign key as product_unit_table: invId to product_table.id, cascading on
        // delete and update.
        _foreignKeysProductBarcodeTable.add(new TableInfo.ForeignKey("product_table", "CASCADE", "CASCADE", Arrays.asList("invId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesProductBarcodeTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProductBarcodeTable = new TableInfo("product_barcode_table", _columnsProductBarcodeTable, _foreignKeysProductBarcodeTable, _indicesProductBarcodeTable);
        final TableInfo _existingProductBarcodeTable = TableInfo.read(_db, "product_barcode_table");
        if (!_infoProductBarcodeTable.equals(_existingProductBarcodeTable)) {
          return new RoomOpenHelper.ValidationResult(false, "product_barcode_table(com.dornemex.jdy.star.db.model.product.ProductBarcodeEntity).\n"
                  + " Expected:\n" + _infoProductBarcodeTable + "\n"
                  + " Found:\n" + _existingProductBarcodeTable);
        }
        // The capacity 32 equals the columns put below: invId, twenty-five aux slot columns, then
        // auxcombinationname, id, skunumber, skuid, pictureurl and mulpictureurl.
        final HashMap<String, TableInfo.Column> _columnsProductAuxTable = new HashMap<String, TableInfo.Column>(32);
        _columnsProductAuxTable.put("invId", new TableInfo.Column("invId", "TEXT", true, 1, null, 1));
        _columnsProductAuxTable.put("auxid1_id", new TableInfo.Column("auxid1_id", "TEXT", false, 0, null, 1));
        _columnsProductAuxTable.put("auxid2_id", new TableInfo.Column("auxid2_id", "TEXT", false, 0, null, 1));
        _columnsProductAuxTable.put("auxid3_id", new TableInfo.Column("auxid3_id", "TEXT", false, 0, null, 1));
        _columnsProductAuxTable.put("auxid4_id", new TableInfo.Column("auxid4_id", "TEXT", false, 0, null, 1));
        _columnsProductAuxTable.put("auxid5_id", new TableInfo.Column("auxid5_id", "TEXT", false, 0, null, 1));
        _columnsProductAuxTable.put("auxid1_number", new TableInfo.Column("auxid1_number", "TEXT", false, 0, null, 1));
        _columnsProductAuxTable.put("auxid2_number", new TableInfo.Column("auxid2_number", "TEXT", false, 0, null, 1));
        _columnsProductAuxTable.put("auxid3_number", new TableInfo.Column("auxid3_number", "TEXT", false, 0, null, 1));
        _columnsProductAuxTable.put("auxid4_number", new TableInfo.Column("auxid4_number", "TEXT", false, 0, null, 1));
        _columnsProductAuxTable.put("auxid5_number", new TableInfo.Column("auxid5_number", "TEXT", false, 0, null, 1));
        _columnsProductAuxTable.put("auxid1_name", new TableInfo.Column("auxid1_name", "TEXT", false, 0, null, 1));
        _columnsProductAuxTable.put("auxid2_name", new TableInfo.Column("auxid2_name", "TEXT", false, 0, null, 1));
        _columnsProductAuxTable.put("auxid3_name", new TableInfo.Column("auxid3_name", "TEXT", false, 0, null, 1));
        _columnsProductAuxTable.put("auxid4_name", new TableInfo.Column("auxid4_name", "TEXT", false, 0, null, 1));
        _columnsProductAuxTable.put("auxid5_name", new TableInfo.Column("auxid5_name", "TEXT", false, 0, null, 1));
        _columnsProductAuxTable.put("auxtypeid1_id", new TableInfo.Column("auxtypeid1_id", "TEXT", false, 0, null, 1));
        _columnsProductAuxTable.put("auxtypeid2_id", new TableInfo.Column("auxtypeid2_id", "TEXT", false, 0, null, 1));
        _columnsProductAuxTable.put("auxtypeid3_id", new TableInfo.Column("auxtypeid3_id", "TEXT", false, 0, null, 1));
        _columnsProductAuxTable.put("auxtypeid4_id", new TableInfo.Column("auxtypeid4_id", "TEXT", false, 0, null, 1));
        _columnsProductAuxTable.put("auxtypeid5_id", new TableInfo.Column("auxtypeid5_id", "TEXT", false, 0, null, 1));
        _columnsProductAuxTable.put("auxtypeid1_name", new TableInfo.Column("auxtypeid1_name", "TEXT", false, 0, null, 1));
        _columnsProductAuxTable.put("auxtypeid2_name", new TableInfo.Column("auxtypeid2_name", "TEXT", false, 0, null, 1));
        _columnsProductAuxTable.put("auxtypeid3_name", new TableInfo.Column("auxtypeid3_name", "TEXT", false, 0, null, 1));
        _columnsProductAuxTable.put("auxtypeid4_name", new TableInfo.Column("auxtypeid4_name", "TEXT", false, 0, null, 1));
        _columnsProductAuxTable.put("auxtypeid5_name", new TableInfo.Column("auxtypeid5_name", "TEXT", false, 0, null, 1));
        _columnsProductAuxTable.put("auxcombinationname", new TableInfo.Column("auxcombinationname", "TEXT", false, 0, null, 1));
        // id is the second key column even though it is put after twenty-six others. The map is
        // keyed by name, so the order of put calls does not matter; only the position argument
        // does.
        _columnsProductAuxTable.put("id", new TableInfo.Column("id", "TEXT", true, 2, null, 1));
        _columnsProductAuxTable.put("skunumber", new TableInfo.Column("skunumber", "TEXT", false, 0, null, 1));
        _columnsProductAuxTable.put("skuid", new TableInfo.Column("skuid", "TEXT", false, 0, null, 1));
        _columnsProductAuxTable.put("pictureurl", new TableInfo.Column("pictureurl", "TEXT", false, 0, null, 1));
        _columnsProductAuxTable.put("mulpictureurl", new TableInfo.Column("mulpictureurl", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProductAuxTable = new HashSet<TableInfo.ForeignKey>(1);
        // Same cascading foreign key from invId to product_table.id.
        _foreignKeysProductAuxTable.add(new TableInfo.ForeignKey("product_table", "CASCADE", "CASCADE", Arrays.asList("invId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesProductAuxTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProductAuxTable = new TableInfo("product_aux_table", _columnsProductAuxTable, _foreignKeysProductAuxTable, _indicesProductAuxTable);
        final TableInfo _existingProductAuxTable = TableInfo.read(_db, "product_aux_table");
        if (!_infoProductAuxTable.equals(_existingProductAuxTable)) {
          return new RoomOpenHelper.ValidationResult(false, "product_aux_table(com.dornemex.jdy.star.db.model.product.ProductAuxEntity).\n"
                  + " Expected:\n" + _infoProductAuxTable + "\n"
                  + " Found:\n" + _existingProductAuxTable);
        }
        // The capacity 5 equals the columns below; four of them are NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsProductImageTable = new HashMap<String, TableInfo.Column>(5);
        _columnsProductImageTable.put("invId", new TableInfo.Column("invId", "TEXT", true, 1, null, 1));
        _columnsProductImageTable.put("id", new TableInfo.Column("id", "TEXT", true, 2, null, 1));
        // INTEGER NOT NULL with key position 0: required, but not part of the key.
        _columnsProductImageTable.put("index", new TableInfo.Column("index", "INTEGER", true, 0, null, 1));
        // auxpropid is required here even though it is not a key column, so inserts must always
        // supply it.
        _columnsProductImageTable.put("auxpropid", new TableInfo.Column("auxpropid", "TEXT", true, 0, null, 1));
        _columnsProductImageTable.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProductImageTable = new HashSet<TableInfo.ForeignKey>(1);
        // Cascading foreign key to product_table, as declared in the CREATE.
        _foreignKeysProductImageTable.add(new TableInfo.ForeignKey("product_table", "CASCADE", "CASCADE", Arrays.asList("invId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesProductImageTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProductImageTable = new TableInfo("product_image_table", _columnsProductImageTable, _foreignKeysProductImageTable, _indicesProductImageTable);
        final TableInfo _existingProductImageTable = TableInfo.read(_db, "product_image_table");
        if (!_infoProductImageTable.equals(_existingProductImageTable)) {
          return new RoomOpenHelper.ValidationResult(false, "product_image_table(com.dornemex.jdy.star.db.model.product.ProductImageEntity).\n"
                  + " Expected:\n" + _infoProductImageTable + "\n"
                  + " Found:\n" + _existingProductImageTable);
        }
        // The capacity 4 equals the columns below: the two key columns plus number and name.
        final HashMap<String, TableInfo.Column> _columnsProductMulLabelTable = new HashMap<String, TableInfo.Column>(4);
        _columnsProductMulLabelTable.put("invId", new TableInfo.Column("invId", "TEXT", true, 1, null, 1));
        _columnsProductMulLabelTable.put("number", new TableInfo.Column("number", "TEXT", false, 0, null, 1));
        _columnsProductMulLabelTable.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsProductMulLabelTable.put("id", new TableInfo.Column("id", "TEXT", true, 2, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProductMulLabelTable = new HashSet<TableInfo.ForeignKey>(1);
        // Same cascading foreign key to product_table.id.
        _foreignKeysProductMulLabelTable.add(new TableInfo.ForeignKey("product_table", "CASCADE", "CASCADE", Arrays.asList("invId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesProductMulLabelTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProductMulLabelTable = new TableInfo("product_mul_label_table", _columnsProductMulLabelTable, _foreignKeysProductMulLabelTable, _indicesProductMulLabelTable);
        final TableInfo _existingProductMulLabelTable = TableInfo.read(_db, "product_mul_label_table");
        if (!_infoProductMulLabelTable.equals(_existingProductMulLabelTable)) {
          return new RoomOpenHelper.ValidationResult(false, "product_mul_label_table(com.dornemex.jdy.star.db.model.product.ProductMullabelEntity).\n"
                  + " Expected:\n" + _infoProductMulLabelTable + "\n"
                  + " Found:\n" + _existingProductMulLabelTable);
        }
        // The capacity 19 equals the price columns put below.
        final HashMap<String, TableInfo.Column> _columnsProductPriceTable = new HashMap<String, TableInfo.Column>(19);
        _columnsProductPriceTable.put("invId", new TableInfo.Column("invId", "TEXT", true, 1, null, 1));
        _columnsProductPriceTable.put("price_costprice", new TableInfo.Column("price_costprice", "TEXT", false, 0, null, 1));
        _columnsProductPriceTable.put("price_tradeprice", new TableInfo.Column("price_tradeprice", "TEXT", false, 0, null, 1));
        _columnsProductPriceTable.put("price_unitid_number", new TableInfo.Column("price_unitid_number", "TEXT", false, 0, null, 1));
        _columnsProductPriceTable.put("price_unitid_name", new TableInfo.Column("price_unitid_name", "TEXT", false, 0, null, 1));
        _columnsProductPriceTable.put("price_skuid", new TableInfo.Column("price_skuid", "TEXT", false, 0, null, 1));
        _columnsProductPriceTable.put("price_barcode", new TableInfo.Column("price_barcode", "TEXT", false, 0, null, 1));
        _columnsProductPriceTable.put("price_retailprice", new TableInfo.Column("price_retailprice", "TEXT", false, 0, null, 1));
        _columnsProductPriceTable.put("price_unitid_id", new TableInfo.Column("price_unitid_id", "TEXT", false, 0, null, 1));
        _columnsProductPriceTable.put("price_purchaseprice", new TableInfo.Column("price_purchaseprice", "TEXT", false, 0, null, 1));
        _columnsProductPriceTable.put("price_distributionprice", new TableInfo.Column("price_distributionprice", "TEXT", false, 0, null, 1));
        // id keeps key position 2 even though it sits in the middle of the column list.
        _columnsProductPriceTable.put("id", new TableInfo.Column("id", "TEXT", true, 2, null, 1));
        _columnsProductPriceTable.put("price_maxpurchaseprice", new TableInfo.Column("price_maxpurchaseprice", "TEXT", false, 0, null, 1));
        _columnsProductPriceTable.put("price_auxid_id", new TableInfo.Column("price_auxid_id", "TEXT", false, 0, null, 1));
        _columnsProductPriceTable.put("price_auxid1_id", new TableInfo.Column("price_auxid1_id", "TEXT", false, 0, null, 1));
        _columnsProductPriceTable.put("price_auxid_number", new TableInfo.Column("price_auxid_number", "TEXT", false, 0, null, 1));
        _columnsProductPriceTable.put("price_auxid_name", new TableInfo.Column("price_auxid_name", "TEXT", false, 0, null, 1));
        _columnsProductPriceTable.put("price_auxid1_name", new TableInfo.Column("price_auxid1_name", "TEXT", false, 0, null, 1));
        _columnsProductPriceTable.put("price_auxid1_number", new TableInfo.Column("price_auxid1_number", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProductPriceTable = new HashSet<TableInfo.ForeignKey>(1);
        // Cascading foreign key from invId to product_table.id, as in the other five product
        // children.
        _foreignKeysProductPriceTable.add(new TableInfo.ForeignKey("product_table", "CASCADE", "CASCADE", Arrays.asList("invId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesProductPriceTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProductPriceTable = new TableInfo("product_price_table", _columnsProductPriceTable, _foreignKeysProductPriceTable, _indicesProductPriceTable);
        final TableInfo _existingProductPriceTable = TableInfo.read(_db, "product_price_table");
        if (!_infoProductPriceTable.equals(_existingProductPriceTable)) {
          return new RoomOpenHelper.ValidationResult(false, "product_price_table(com.dornemex.jdy.star.db.model.product.ProductPriceEntity).\n"
                  + " Expected:\n" + _infoProductPriceTable + "\n"
                  + " Found:\n" + _existingProductPriceTable);
        }
        // The capacity 54 equals the number of check bill columns put below.
        final HashMap<String, TableInfo.Column> _columnsCheckBillTable = new HashMap<String, TableInfo.Column>(54);
        _columnsCheckBillTable.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsCheckBillTable.put("local_state", new TableInfo.Column("local_state", "TEXT", false, 0, null, 1));
        _columnsCheckBillTable.put("audittime", new TableInfo.Column("audittime", "TEXT", false, 0, null, 1));
        _columnsCheckBillTable.put("billdate", new TableInfo.Column("billdate", "TEXT", false, 0, null, 1));
        _columnsCheckBillTable.put("billno", new TableInfo.Column("billno", "TEXT", false, 0, null, 1));
        _columnsCheckBillTable.put("billsource", new TableInfo.Column("billsource", "TEXT", false, 0, null, 1));
        _columnsCheckBillTable.put("billstatus", new TableInfo.Column("billstatus", "TEXT", false, 0, null, 1));
        _columnsCheckBillTable.put("billtypeid_id", new TableInfo.Column("billtypeid_id", "TEXT", false, 0, null, 1));
        _columnsCheckBillTable.put("billtypeid_name", new TableInfo.Column("billtypeid_name", "TEXT", false, 0, null, 1));
        _columnsCheckBillTable.put("billtypeid_number", new TableInfo.Column("billtypeid_number", "TEXT", false, 0, null, 1));
        // First of the five INTEGER NOT NULL columns; the other four are check_task_check_serial
        // and the three flags for forbidden, zero and lock status.
        _columnsCheckBillTable.put("check_task_check_batch_kfperiod", new TableInfo.Column("check_task_check_batch_kfperiod", "INTEGER", true, 0, null, 1));
        _columnsCheckBillTable.put("check_task_check_serial", new TableInfo.Column("check_task_check_serial", "INTEGER", true, 0, null, 1));
        _columnsCheckBillTable.put("check_task_checkdate", new TableInfo.Column("check_task_checkdate", "TEXT", false, 0, null, 1));
        _columnsCheckBillTable.put("check_task_checkmodel", new TableInfo.Column("check_task_checkmodel", "TEXT", false, 0, null, 1));
        _columnsCheckBillTable.put("check_task_checkscope", new TableInfo.Column("check_task_checkscope", "TEXT", false, 0, null, 1));
        _columnsCheckBillTable.put("check_task_checkstatus", new TableInfo.Column("check_task_checkstatus", "TEXT", false, 0, null, 1));
        _columnsCheckBillTable.put("check_task_checktype", new TableInfo.Column("check_task_checktype", "TEXT", false, 0, null, 1));
        _columnsCheckBillTable.put("check_task_create_type", new TableInfo.Column("check_task_create_type", "TEXT", false, 0, null, 1));
        _columnsCheckBillTable.put("check_task_id", new TableInfo.Column("check_task_id", "TEXT", false, 0, null, 1));
        _columnsCheckBillTable.put("check_task_include_forbidden", new TableInfo.Column("check_task_include_forbidden", "INTEGER", true, 0, null, 1));
        _columnsCheckBillTable.put("check_task_include_zero", new TableInfo.Column("check_task_include_zero", "INTEGER", true, 0, null, 1));
        _columnsCheckBillTable.put("check_task_lockstatus", new TableInfo.Column("check_task_lockstatus", "INTEGER", true, 0, null, 1));
        _columnsCheckBillTable.put("check_task_material_source", new TableInfo.Column("check_task_material_source", "TEXT", false, 0, null, 1));
        _columnsCheckBillTable.put("check_task_name", new TableInfo.Column("check_task_name", "TEXT", false, 0, null, 1));
        _columnsCheckBillTable.put("check_task_number", new TableInfo.Column("check_task_number", "TEXT", false, 0, null, 1));
        _columnsCheckBillTable.put("check_task_omit_rule", new TableInfo.Column("check_task_omit_rule", "TEXT", false, 0, null, 1));
        _columnsCheckBillTable.put("check_task_remark", new TableInfo.Column("check_task_remark", "TEXT", false, 0, null, 1));
        _columnsCheckBillTable.put("check_task_stockid_id", new TableInfo.Column("check_task_stockid_id", "TEXT", false, 0, null, 1));
        _columnsCheckBillTable.put("check_task_stockid_name", new TableInfo.Column("check_task_stockid_name", "TEXT", false, 0, null, 1));
        _columnsCheckBillTable.put("check_task_stockid_number", new TableInfo.Column("check_task_stockid_number", "TEXT", false, 0, null, 1));
        _columnsCheckBillTable.put("checkstatus", new TableInfo.Column("checkstatus", "TEXT", false, 0, null, 1));
        _columnsCheckBillTable.put("checktime", new TableInfo.Column("checktime", "TEXT", false, 0, null, 1));
        _columnsCheckBillTable.put("createtime", new TableInfo.Column("createtime", "TEXT", false, 0, null, 1));
        _columnsCheckBillTable.put("creatorid_id", new TableInfo.Column("creatorid_id", "TEXT", false, 0, null, 1));
        _columnsCheckBillTable.put("creatorid_name", new TableInfo.Column("creatorid_name", "TEXT", false, 0, null, 1));
        _columnsCheckBillTable.put("creatorid_number", new TableInfo.Column("creatorid_number", "TEXT", false, 0, null, 1));
        _columnsCheckBillTable.put("currencyid_id", new TableInfo.Column("currencyid_id", "TEXT", false, 0, null, 1));
        _columnsCheckBillTable.put("currencyid_name", new TableInfo.Column("currencyid_name", "TEXT", false, 0, null, 1));
        _columnsCheckBillTable.put("currencyid_number", new TableInfo.Column("currencyid_number", "TEXT", false, 0, null, 1));
        _columnsCheckBillTable.put("divcheckbillnos", new TableInfo.Column("divcheckbillnos", "TEXT", false, 0, null, 1));
        _columnsCheckBillTable.put("empid_id", new TableInfo.Column("empid_id", "TEXT", false, 0, null, 1));
        _columnsCheckBillTable.put("empid_name", new TableInfo.Column("empid_name", "TEXT", false, 0, null, 1));
        _columnsCheckBillTable.put("empid_number", new TableInfo.Column("empid_number", "TEXT", false, 0, null, 1));
        _columnsCheckBillTable.put("gainbillno", new TableInfo.Column("gainbillno", "TEXT", false, 0, null, 1));
        _columnsCheckBillTable.put("gainid", new TableInfo.Column("gainid", "TEXT", false, 0, null, 1));
        _columnsCheckBillTable.put("gainloss_type", new TableInfo.Column("gainloss_type", "TEXT", false, 0, null, 1));
        _columnsCheckBillTable.put("lossbillno", new TableInfo.Column("lossbillno", "TEXT", false, 0, null, 1));
        _columnsCheckBillTable.put("lossid", new TableInfo.Column("lossid", "TEXT", false, 0, null, 1));
        _columnsCheckBillTable.put("modifierid_id", new TableInfo.Column("modifierid_id", "TEXT", false, 0, null, 1));
        _columnsCheckBillTable.put("modifierid_name", new TableInfo.Column("modifierid_name", "TEXT", false, 0, null, 1));
        _columnsCheckBillTable.put("modifierid_number", new TableInfo.Column("modifierid_number", "TEXT", false, 0, null, 1));
        _columnsCheckBillTable.put("modifytime", new TableInfo.Column("modifytime", "TEXT", false, 0, null, 1));
        _columnsCheckBillTable.put("printtimes", new TableInfo.Column("printtimes", "TEXT", false, 0, null, 1));
        _columnsCheckBillTable.put("remark", new TableInfo.Column("remark", "TEXT", false, 0, null, 1));
        // Empty set: check_bill_table references no other table.
        final HashSet<TableInfo.ForeignKey> _foreignKeysCheckBillTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCheckBillTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCheckBillTable = new TableInfo("check_bill_table", _columnsCheckBillTable, _foreignKeysCheckBillTable, _indicesCheckBillTable);
        // Reads the live check_bill_table; with the expected sets empty, any foreign key or index
        // found there is a mismatch.
        final TableInfo _existingCheckBillTable = TableInfo.read(_db, "check_bill_table");
        if (!_infoCheckBillTable.equals(_existingCheckBillTable)) {
          return new RoomOpenHelper.ValidationResult(false, "check_bill_table(com.dornemex.jdy.star.db.model.checkbill.CheckBillEntity).\n"
                  + " Expected:\n" + _infoCheckBillTable + "\n"
                  + " Found:\n" + _existingCheckBillTable);
        }
        // The capacity 4 equals the four columns: the two key columns plus name and number.
        final HashMap<String, TableInfo.Column> _columnsCheckBillCheckerTable = new HashMap<String, TableInfo.Column>(4);
        _columnsCheckBillCheckerTable.put("local_check_bill_id", new TableInfo.Column("local_check_bill_id", "TEXT", true, 1, null, 1));
        _columnsCheckBillCheckerTable.put("id", new TableInfo.Column("id", "TEXT", true, 2, null, 1));
        _columnsCheckBillCheckerTable.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsCheckBillCheckerTable.put("number", new TableInfo.Column("number", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCheckBillCheckerTable = new HashSet<TableInfo.ForeignKey>(1);
        // local_check_bill_id must reference check_bill_table.id, with CASCADE for both delete and
        // update.
        _foreignKeysCheckBillCheckerTable.add(new TableInfo.ForeignKey("check_bill_table", "CASCADE", "CASCADE", Arrays.asList("local_check_bill_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesCheckBillCheckerTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCheckBillCheckerTable = new TableInfo("check_bill_checker_table", _columnsCheckBillCheckerTable, _foreignKeysCheckBillCheckerTable, _indicesCheckBillCheckerTable);
        final TableInfo _existingCheckBillCheckerTable = TableInfo.read(_db, "check_bill_checker_table");
        if (!_infoCheckBillCheckerTable.equals(_existingCheckBillCheckerTable)) {
          return new RoomOpenHelper.ValidationResult(false, "check_bill_checker_table(com.dornemex.jdy.star.db.model.checkbill.Checkerid).\n"
                  + " Expected:\n" + _infoCheckBillCheckerTable + "\n"
                  + " Found:\n" + _existingCheckBillCheckerTable);
        }
        // Same four expected columns and cascading key as check_bill_checker_table. Each table is
        // checked separately, so a change to one CREATE needs its own matching update here.
        final HashMap<String, TableInfo.Column> _columnsCheckTaskCheckerTable = new HashMap<String, TableInfo.Column>(4);
        _columnsCheckTaskCheckerTable.put("local_check_bill_id", new TableInfo.Column("local_check_bill_id", "TEXT", true, 1, null, 1));
        _columnsCheckTaskCheckerTable.put("id", new TableInfo.Column("id", "TEXT", true, 2, null, 1));
        _columnsCheckTaskCheckerTable.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsCheckTaskCheckerTable.put("number", new TableInfo.Column("number", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCheckTaskCheckerTable = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysCheckTaskCheckerTable.add(new TableInfo.ForeignKey("check_bill_table", "CASCADE", "CASCADE", Arrays.asList("local_check_bill_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesCheckTaskCheckerTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCheckTaskCheckerTable = new TableInfo("check_task_checker_table", _columnsCheckTaskCheckerTable, _foreignKeysCheckTaskCheckerTable, _indicesCheckTaskCheckerTable);
        final TableInfo _existingCheckTaskCheckerTable = TableInfo.read(_db, "check_task_checker_table");
        if (!_infoCheckTaskCheckerTable.equals(_existingCheckTaskCheckerTable)) {
          return new RoomOpenHelper.ValidationResult(false, "check_task_checker_table(com.dornemex.jdy.star.db.model.checkbill.CheckTaskCheckerid).\n"
                  + " Expected:\n" + _infoCheckTaskCheckerTable + "\n"
                  + " Found:\n" + _existingCheckTaskCheckerTable);
        }
        // Again the four-column layout with a key on (local_check_bill_id, id) and a cascade to
        // check_bill_table.
        final HashMap<String, TableInfo.Column> _columnsCheckTaskMaterialBrandTable = new HashMap<String, TableInfo.Column>(4);
        _columnsCheckTaskMaterialBrandTable.put("local_check_bill_id", new TableInfo.Column("local_check_bill_id", "TEXT", true, 1, null, 1));
        _columnsCheckTaskMaterialBrandTable.put("id", new TableInfo.Column("id", "TEXT", true, 2, null, 1));
        _columnsCheckTaskMaterialBrandTable.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsCheckTaskMaterialBrandTable.put("number", new TableInfo.Column("number", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCheckTaskMaterialBrandTable = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysCheckTaskMaterialBrandTable.add(new TableInfo.ForeignKey("check_bill_table", "CASCADE", "CASCADE", Arrays.asList("local_check_bill_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesCheckTaskMaterialBrandTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCheckTaskMaterialBrandTable = new TableInfo("check_task_material_brand_table", _columnsCheckTaskMaterialBrandTable, _foreignKeysCheckTaskMaterialBrandTable, _indicesCheckTaskMaterialBrandTable);
        final TableInfo _existingCheckTaskMaterialBrandTable = TableInfo.read(_db, "check_task_material_brand_table");
        if (!_infoCheckTaskMaterialBrandTable.equals(_existingCheckTaskMaterialBrandTable)) {
          return new RoomOpenHelper.ValidationResult(false, "check_task_material_brand_table(com.dornemex.jdy.star.db.model.checkbill.CheckTaskMaterialBrand).\n"
                  + " Expected:\n" + _infoCheckTaskMaterialBrandTable + "\n"
                  + " Found:\n" + _existingCheckTaskMaterialBrandTable);
        }
        // Same expected layout and foreign key as the other check child tables.
        final HashMap<String, TableInfo.Column> _columnsCheckTaskMaterialCategoryTable = new HashMap<String, TableInfo.Column>(4);
        _columnsCheckTaskMaterialCategoryTable.put("local_check_bill_id", new TableInfo.Column("local_check_bill_id", "TEXT", true, 1, null, 1));
        _columnsCheckTaskMaterialCategoryTable.put("id", new TableInfo.Column("id", "TEXT", true, 2, null, 1));
        _columnsCheckTaskMaterialCategoryTable.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsCheckTaskMaterialCategoryTable.put("number", new TableInfo.Column("number", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCheckTaskMaterialCategoryTable = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysCheckTaskMaterialCategoryTable.add(new TableInfo.ForeignKey("check_bill_table", "CASCADE", "CASCADE", Arrays.asList("local_check_bill_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesCheckTaskMaterialCategoryTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCheckTaskMaterialCategoryTable = new TableInfo("check_task_material_category_table", _columnsCheckTaskMaterialCategoryTable, _foreignKeysCheckTaskMaterialCategoryTable, _indicesCheckTaskMaterialCategoryTable);
        final TableInfo _existingCheckTaskMaterialCategoryTable = TableInfo.read(_db, "check_task_material_category_table");
        if (!_infoCheckTaskMaterialCategoryTable.equals(_existingCheckTaskMaterialCategoryTable)) {
          return new RoomOpenHelper.ValidationResult(false, "check_task_material_category_table(com.dornemex.jdy.star.db.model.checkbill.CheckTaskMaterialCategory).\n"
                  + " Expected:\n" + _infoCheckTaskMaterialCategoryTable + "\n"
                  + " Found:\n" + _existingCheckTaskMaterialCategoryTable);
        }
        // Same expected layout and foreign key as the other check child tables.
        final HashMap<String, TableInfo.Column> _columnsCheckTaskMaterialIdTable = new HashMap<String, TableInfo.Column>(4);
        _columnsCheckTaskMaterialIdTable.put("local_check_bill_id", new TableInfo.Column("local_check_bill_id", "TEXT", true, 1, null, 1));
        _columnsCheckTaskMaterialIdTable.put("id", new TableInfo.Column("id", "TEXT", true, 2, null, 1));
        _columnsCheckTaskMaterialIdTable.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsCheckTaskMaterialIdTable.put("number", new TableInfo.Column("number", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCheckTaskMaterialIdTable = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysCheckTaskMaterialIdTable.add(new TableInfo.ForeignKey("check_bill_table", "CASCADE", "CASCADE", Arrays.asList("local_check_bill_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesCheckTaskMaterialIdTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCheckTaskMaterialIdTable = new TableInfo("check_task_material_id_table", _columnsCheckTaskMaterialIdTable, _foreignKeysCheckTaskMaterialIdTable, _indicesCheckTaskMaterialIdTable);
        final TableInfo _existingCheckTaskMaterialIdTable = TableInfo.read(_db, "check_task_material_id_table");
        if (!_infoCheckTaskMaterialIdTable.equals(_existingCheckTaskMaterialIdTable)) {
          return new RoomOpenHelper.ValidationResult(false, "check_task_material_id_table(com.dornemex.jdy.star.db.model.checkbill.CheckTaskMaterialid).\n"
                  + " Expected:\n" + _infoCheckTaskMaterialIdTable + "\n"
                  + " Found:\n" + _existingCheckTaskMaterialIdTable);
        }
        // Last of the six check child tables with the shared layout and cascade.
        final HashMap<String, TableInfo.Column> _columnsCheckTaskSpidTable = new HashMap<String, TableInfo.Column>(4);
        _columnsCheckTaskSpidTable.put("local_check_bill_id", new TableInfo.Column("local_check_bill_id", "TEXT", true, 1, null, 1));
        _columnsCheckTaskSpidTable.put("id", new TableInfo.Column("id", "TEXT", true, 2, null, 1));
        _columnsCheckTaskSpidTable.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsCheckTaskSpidTable.put("number", new TableInfo.Column("number", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCheckTaskSpidTable = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysCheckTaskSpidTable.add(new TableInfo.ForeignKey("check_bill_table", "CASCADE", "CASCADE", Arrays.asList("local_check_bill_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesCheckTaskSpidTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCheckTaskSpidTable = new TableInfo("check_task_spid_table", _columnsCheckTaskSpidTable, _foreignKeysCheckTaskSpidTable, _indicesCheckTaskSpidTable);
        final TableInfo _existingCheckTaskSpidTable = TableInfo.read(_db, "check_task_spid_table");
        if (!_infoCheckTaskSpidTable.equals(_existingCheckTaskSpidTable)) {
          return new RoomOpenHelper.ValidationResult(false, "check_task_spid_table(com.dornemex.jdy.star.db.model.checkbill.CheckTaskSpid).\n"
                  + " Expected:\n" + _infoCheckTaskSpidTable + "\n"
                  + " Found:\n" + _existingCheckTaskSpidTable);
        }
        // The capacity 86 equals the number of columns put below.
        final HashMap<String, TableInfo.Column> _columnsCheckTaskMaterialEntryTable = new HashMap<String, TableInfo.Column>(86);
        _columnsCheckTaskMaterialEntryTable.put("local_check_bill_id", new TableInfo.Column("local_check_bill_id", "TEXT", true, 1, null, 1));
        // local_id is the second key column, after local_check_bill_id.
        _columnsCheckTaskMaterialEntryTable.put("local_id", new TableInfo.Column("local_id", "TEXT", true, 2, null, 1));
        // local_time is INTEGER NOT NULL and not part of the key.
        _columnsCheckTaskMaterialEntryTable.put("local_time", new TableInfo.Column("local_time", "INTEGER", true, 0, null, 1));
        // id is required (true) but has key position 0, so validation expects it to be outside the
        // primary key.
        _columnsCheckTaskMaterialEntryTable.put("id", new TableInfo.Column("id", "TEXT", true, 0, null, 1));
        _columnsCheckTaskMaterialEntryTable.put("aux_diffqty", new TableInfo.Column("aux_diffqty", "TEXT", false, 0, null, 1));
        _columnsCheckTaskMaterialEntryTable.put("aux_invqty", new TableInfo.Column("aux_invqty", "TEXT", false, 0, null, 1));
        _columnsCheckTaskMaterialEntryTable.put("auxcoefficient", new TableInfo.Column("auxcoefficient", "TEXT", false, 0, null, 1));
        _columnsCheckTaskMaterialEntryTable.put("auxid1_id", new TableInfo.Column("auxid1_id", "TEXT", false, 0, null, 1));
        _columnsCheckTaskMaterialEntryTable.put("auxid1_name", new TableInfo.Column("auxid1_name", "TEXT", false, 0, null, 1));
        _columnsCheckTaskMaterialEntryTable.put("auxid1_number", new TableInfo.Column("auxid1_number", "TEXT", false, 0, null, 1));
        _columnsCheckTaskMaterialEntryTable.put("auxid2_id", new TableInfo.Column("auxid2_id", "TEXT", false, 0, null, 1));
        _columnsCheckTaskMaterialEntryTable.put("auxid2_name", new TableInfo.Column("auxid2_name", "TEXT", false, 0, null, 1));
        _columnsCheckTaskMaterialEntryTable.put("auxid2_number", new TableInfo.Column("auxid2_number", "TEXT", false, 0, null, 1));
        _columnsCheckTaskMaterialEntryTable.put("auxid3_id", new TableInfo.Column("auxid3_id", "TEXT", false, 0, null, 1));
        _columnsCheckTaskMaterialEntryTable.put("auxid3_name", new TableInfo.Column("auxid3_name", "TEXT", false, 0, null, 1));
        _columnsCheckTaskMaterialEntryTable.put("auxid3_number", new TableInfo.Column("auxid3_number", "TEXT", false, 0, null, 1));
        _columnsCheckTaskMaterialEntryTable.put("auxid4_id", new TableInfo.Column("auxid4_id", "TEXT", false, 0, null, 1));
        _columnsCheckTaskMaterialEntryTable.put("auxid4_name", new TableInfo.Column("auxid4_name", "TEXT", false, 0, null, 1));
        _columnsCheckTaskMaterialEntryTable.put("auxid4_number", new TableInfo.Column("auxid4_number", "TEXT", false, 0, null, 1));
        _columnsCheckTaskMaterialEntryTable.put("auxid5_id", new TableInfo.Column("auxid5_id", "TEXT", false, 0, null, 1));
        _columnsCheckTaskMaterialEntryTable.put("auxid5_name", new TableInfo.Column("auxid5_name", "TEXT", false, 0, null, 1));
        _columnsCheckTaskMaterialEntryTable.put("auxid5_number", new TableInfo.Column("auxid5_number", "TEXT", false, 0, null, 1));
        _columnsCheckTaskMaterialEntryTable.put("auxpropid_id", new TableInfo.Column("auxpropid_id", "TEXT", false, 0, null, 1));
        _columnsCheckTaskMaterialEntryTable.put("auxpropid_name", new TableInfo.Column("auxpropid_name", "TEXT", false, 0, null, 1));
        _columnsCheckTaskMaterialEntryTable.put("auxpropid_number", new TableInfo.Column("auxpropid_number", "TEXT", false, 0, null, 1));
        _columnsCheckTaskMaterialEntryTable.put("auxpropname", new TableInfo.Column("auxpropname", "TEXT", false, 0, null, 1));
        _columnsCheckTaskMaterialEntryTable.put("auxqty", new TableInfo.Column("auxqty", "TEXT", false, 0, null, 1));
        _columnsCheckTaskMaterialEntryTable.put("auxunitid_id", new TableInfo.Column("auxunitid_id", "TEXT", false, 0, null, 1));
        _columnsCheckTaskMaterialEntryTable.put("auxunitid_name", new TableInfo.Column("auxunitid_name", "TEXT", false, 0, null, 1));
        _columnsCheckTaskMaterialEntryTable.put("auxunitid_number", new TableInfo.Column("auxunitid_number", "TEXT", false, 0, null, 1));
        _columnsCheckTaskMaterialEntryTable.put("auxunittype", new TableInfo.Column("auxunittype", "TEXT", false, 0, null, 1));
        _columnsCheckTaskMaterialEntryTable.put("barcode", new TableInfo.Column("barcode", "TEXT", false, 0, null, 1));
        _columnsCheckTaskMaterialEntryTable.put("baseqty", new TableInfo.Column("baseqty", "TEXT", false, 0, null, 1));
        _columnsCheckTaskMaterialEntryTable.put("baseunit_id", new TableInfo.Column("baseunit_id", "TEXT", false, 0, null, 1));
        _columnsCheckTaskMaterialEntryTable.put("baseunit_name", new TableInfo.Column("baseunit_name", "TEXT", false, 0, null, 1));
        _columnsCheckTaskMaterialEntryTable.put("baseunit_number", new TableInfo.Column("baseunit_number", "TEXT", false, 0, null, 1));
        _columnsCheckTaskMaterialEntryTable.put("batchno", new TableInfo.Column("batchno", "TEXT", false, 0, null, 1));
        _columnsCheckTaskMaterialEntryTable.put("caculatecoefficient", new TableInfo.Column("caculatecoefficient", "TEXT", false, 0, null, 1));
        _columnsCheckTaskMaterialEntryTable.put("coefficient", new TableInfo.Column("coefficient", "TEXT", false, 0, null, 1));
        _columnsCheckTaskMaterialEntryTable.put("comment", new TableInfo.Column("comment", "TEXT", false, 0, null, 1));
        _columnsCheckTaskMaterialEntryTable.put("conversionrate", new TableInfo.Column("conversionrate", "TEXT", false, 0, null, 1));
        _columnsCheckTaskMaterialEntryTable.put("deffloatqty", new TableInfo.Column("deffloatqty", "TEXT", false, 0, null, 1));
        _columnsCheckTaskMaterialEntryTable.put("diff_package", new TableInfo.Column("diff_package", "TEXT", false, 0, null, 1));
        _columnsCheckTaskMaterialEntryTable.put("diffamount", new TableInfo.Column("diffamount", "TEXT", false, 0, null, 1));
        _columnsCheckTaskMaterialEntryTable.put("diffqty", new TableInfo.Column("diffqty", "TEXT", false, 0, null, 1));
        _columnsCheckTaskMaterialEntryTable.put("diffrate", new TableInfo.Column("diffrate", "TEXT", false, 0, null, 1));
        _columnsCheckTaskMaterialEntryTable.put("entrystatus", new TableInfo.Column("entrystatus", "TEXT", false, 0, null, 1));
        _columnsCheckTaskMaterialEntryTable.put("inputcoefficient", new TableInfo.Column("inputcoefficient", "TEXT", false, 0, null, 1));
        _columnsCheckTaskMaterialEntryTable.put("inv_baseqty", new TableInfo.Column("inv_baseqty", "TEXT", false, 0, null, 1));
        _columnsCheckTaskMaterialEntryTable.put("inv_package", new TableInfo.Column("inv_package", "TEXT", false, 0, null, 1));
        _columnsCheckTaskMaterialEntryTable.put("inv_qty", new TableInfo.Column("inv_qty", "TEXT", false, 0, null, 1));
        _columnsCheckTaskMaterialEntryTable.put("inv_sn_list", new TableInfo.Column("inv_sn_list", "TEXT", false, 0, null, 1));
        _columnsCheckTaskMaterialEntryTable.put("kfdate", new TableInfo.Column("kfdate", "TEXT", false, 0, null, 1));
        _columnsCheckTaskMaterialEntryTable.put("kfperiod", new TableInfo.Column("kfperiod", "TEXT", false, 0, null, 1));
        _columnsCheckTaskMaterialEntryTable.put("kftype", new TableInfo.Column("kftype", "TEXT", false, 0, null, 1));
        _columnsCheckTaskMaterialEntryTable.put("material_model_export", new TableInfo.Column("material_model_export", "TEXT", false, 0, null, 1));
        // materialid_id is the only NOT NULL column among the descriptive columns of this table.
        _columnsCheckTaskMaterialEntryTable.put("materialid_id", new TableInfo.Column("materialid_id", "TEXT", true, 0, null, 1));
        _columnsCheckTaskMaterialEntryTable.put("materialid_name", new TableInfo.Column("materialid_name", "TEXT", false, 0, null, 1));
        _columnsCheckTaskMaterialEntryTable.put("materialid_number", new TableInfo.Column("materialid_number", "TEXT", false, 0, null, 1));
        _columnsCheckTaskMaterialEntryTable.put("picture", new TableInfo.Column("picture", "TEXT", false, 0, null, 1));
        _columnsCheckTaskMaterialEntryTable.put("price", new TableInfo.Column("price", "TEXT", false, 0, null, 1));
        _columnsCheckTaskMaterialEntryTable.put("prolicense", new TableInfo.Column("prolicense", "TEXT", false, 0, null, 1));
        _columnsCheckTaskMaterialEntryTable.put("proplace", new TableInfo.Column("proplace", "TEXT", false, 0, null, 1));
        _columnsCheckTaskMaterialEntryTable.put("proregno", new TableInfo.Column("proregno", "TEXT", false, 0, null, 1));
        _columnsCheckTaskMaterialEntryTable.put("qty", new TableInfo.Column("qty", "TEXT", false, 0, null, 1));
        _columnsCheckTaskMaterialEntryTable.put("retaildiffamount", new TableInfo.Column("retaildiffamount", "TEXT", false, 0, null, 1));
        _columnsCheckTaskMaterialEntryTable.put("seq", new TableInfo.Column("seq", "TEXT", false, 0, null, 1));
        _columnsCheckTaskMaterialEntryTable.put("seriallistid", new TableInfo.Column("seriallistid", "TEXT", false, 0, null, 1));
        _columnsCheckTaskMaterialEntryTable.put("serialqty", new TableInfo.Column("serialqty", "TEXT", false, 0, null, 1));
        _columnsCheckTaskMaterialEntryTable.put("sn_diff", new TableInfo.Column("sn_diff", "TEXT", false, 0, null, 1));
        _columnsCheckTaskMaterialEntryTable.put("sn_list", new TableInfo.Column("sn_list", "TEXT", false, 0, null, 1));
        _columnsCheckTaskMaterialEntryTable.put("spid_id", new TableInfo.Column("spid_id", "TEXT", false, 0, null, 1));
        _columnsCheckTaskMaterialEntryTable.put("spid_name", new TableInfo.Column("spid_name", "TEXT", false, 0, null, 1));
        _columnsCheckTaskMaterialEntryTable.put("spid_number", new TableInfo.Column("spid_number", "TEXT", false, 0, null, 1));
        _columnsCheckTaskMaterialEntryTable.put("src_billdate", new TableInfo.Column("src_billdate", "TEXT", false, 0, null, 1));
        _columnsCheckTaskMaterialEntryTable.put("srcbillno", new TableInfo.Column("srcbillno", "TEXT", false, 0, null, 1));
        _columnsCheckTaskMaterialEntryTable.put("srcbillno_hyperlink", new TableInfo.Column("srcbillno_hyperlink", "TEXT", false, 0, null, 1));
        _columnsCheckTaskMaterialEntryTable.put("srcentryid", new TableInfo.Column("srcentryid", "TEXT", false, 0, null, 1));
        _columnsCheckTaskMaterialEntryTable.put("srcinterid", new TableInfo.Column("srcinterid", "TEXT", false, 0, null, 1));
        _columnsCheckTaskMaterialEntryTable.put("srcseq", new TableInfo.Column("srcseq", "TEXT", false, 0, null, 1));
        _columnsCheckTaskMaterialEntryTable.put("srcbilltypeid_id", new TableInfo.Column("srcbilltypeid_id", "TEXT", false, 0, null, 1));
        _columnsCheckTaskMaterialEntryTable.put("unit_id", new TableInfo.Column("unit_id", "TEXT", false, 0, null, 1));
        _columnsCheckTaskMaterialEntryTable.put("unit_name", new TableInfo.Column("unit_name", "TEXT", false, 0, null, 1));
        _columnsCheckTaskMaterialEntryTable.put("unit_number", new TableInfo.Column("unit_number", "TEXT", false, 0, null, 1));
        _columnsCheckTaskMaterialEntryTable.put("unittype", new TableInfo.Column("unittype", "TEXT", false, 0, null, 1));
        _columnsCheckTaskMaterialEntryTable.put("validdate", new TableInfo.Column("validdate", "TEXT", false, 0, null, 1));
        // Empty set: the live table must have no foreign key. A REFERENCES clause added in
        // createAllTables without a matching entry here would fail validation.
        final HashSet<TableInfo.ForeignKey> _foreignKeysCheckTaskMaterialEntryTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCheckTaskMaterialEntryTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCheckTaskMaterialEntryTable = new TableInfo("check_task_material_entry_table", _columnsCheckTaskMaterialEntryTable, _foreignKeysCheckTaskMaterialEntryTable, _indicesCheckTaskMaterialEntryTable);
        final TableInfo _existingCheckTaskMaterialEntryTable = TableInfo.read(_db, "check_task_material_entry_table");
        if (!_infoCheckTaskMaterialEntryTable.equals(_existingCheckTaskMaterialEntryTable)) {
          return new RoomOpenHelper.ValidationResult(false, "check_task_material_entry_table(com.dornemex.jdy.star.db.model.checkbill.CheckTaskMaterialEntity).\n"
                  + " Expected:\n" + _infoCheckTaskMaterialEntryTable + "\n"
                  + " Found:\n" + _existingCheckTaskMaterialEntryTable);
        }
        // Reached only after all fifteen tables matched; the null message means nothing to report.
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      // No post-migration work runs for this schema.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }
    }, "aa11d29db29573972cc57578d4be791c", "3e8e90ced165828f51d8a3063461a90a");
    // The builder takes its context from config, so the helper opens the database for that
    // context.
    final SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfigBuilder = SupportSQLiteOpenHelper.Configuration.builder(config.context);
    // The file name also comes from config. Android's SQLite helpers treat a null name as an
    // in-memory database.
    _sqliteConfigBuilder.name(config.name);
    // Links the helper's create, upgrade and open events to RoomOpenHelper, which in turn calls
    // the delegate methods above.
    _sqliteConfigBuilder.callback(_openCallback);
    // The factory from config chooses the helper implementation; this code only supplies the
    // configuration.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfigBuilder.build());
    // Room keeps this helper and reaches it through getOpenHelper, as clearAllTables does.
    return _helper;
  }
}

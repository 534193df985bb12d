/*
 * Holds one Room database per signed-in user and data center, built over the product and
 * stock-check tables and exposing their two DAOs. Callers go through getDatabase, which returns
 * the cached instance or builds one named from the session's user id and data center id.
 * createDatabase builds a fresh database under the companion's lock, makes it the cached instance,
 * and then has the product sync helper reload.
 */
package com.dornemex.jdy.star.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.dornemex.jdy.star.AppApplication
import com.dornemex.jdy.star.db.dao.CheckBillDao
import com.dornemex.jdy.star.db.dao.ProductDao
import com.dornemex.jdy.star.db.model.checkbill.CheckBillEntity
import com.dornemex.jdy.star.db.model.checkbill.CheckTaskCheckerid
import com.dornemex.jdy.star.db.model.checkbill.CheckTaskMaterialBrand
import com.dornemex.jdy.star.db.model.checkbill.CheckTaskMaterialCategory
import com.dornemex.jdy.star.db.model.checkbill.CheckTaskMaterialEntity
import com.dornemex.jdy.star.db.model.checkbill.CheckTaskMaterialid
import com.dornemex.jdy.star.db.model.checkbill.CheckTaskSpid
import com.dornemex.jdy.star.db.model.checkbill.Checkerid
import com.dornemex.jdy.star.db.model.product.Product
import com.dornemex.jdy.star.db.model.product.ProductAuxEntity
import com.dornemex.jdy.star.db.model.product.ProductBarcodeEntity
import com.dornemex.jdy.star.db.model.product.ProductEntity
import com.dornemex.jdy.star.db.model.product.ProductImageEntity
import com.dornemex.jdy.star.db.model.product.ProductMullabelEntity
import com.dornemex.jdy.star.db.model.product.ProductPriceEntity
import com.dornemex.jdy.star.db.model.product.ProductUnitEntity
import com.dornemex.jdy.star.utils.UserSessionStore

@Database(entities = [Product::class, ProductEntity::class,
    ProductUnitEntity::class, ProductMullabelEntity::class, ProductAuxEntity::class, ProductPriceEntity::class, ProductImageEntity::class,
    ProductBarcodeEntity::class,
    CheckBillEntity::class, CheckTaskMaterialEntity::class, Checkerid::class, CheckTaskCheckerid::class,
    CheckTaskMaterialid::class, CheckTaskMaterialCategory::class, CheckTaskMaterialBrand::class,
    CheckTaskSpid::class],
        version = 1, exportSchema = false)
abstract class AppDatabase : RoomDatabase() {
    abstract fun getProductDao(): ProductDao

    abstract fun getCheckBillDao(): CheckBillDao

    companion object {

        private val MIGRATION_1_2: Migration =
                object : Migration(1, 2) {
                    override fun migrate(database: SupportSQLiteDatabase) {
                        // 暂无结构变更
                    }
                }

        /**
         * Cached database returned by every getDatabase call once set; only createDatabase assigns
         * it, so after the session changes, createDatabase must be called for getDatabase to
         * return the new user's file.
         */
        private var instance: AppDatabase? = null

        fun getDatabase(): AppDatabase {
            return getOrCreateDatabase(AppApplication.appContext)
        }

        /**
         * The null check runs outside the lock, and once instance is set, the current session name
         * is never compared again.
         */
        private fun getOrCreateDatabase(context: Context): AppDatabase {
            return instance ?: createDatabase(context, getDatabaseName())
        }

        /**
         * Each call builds a new database and replaces the cached one, even when that name is
         * already open; for user id u1 and data center dc9, getDatabaseName gives u1_dc9 and the
         * file is app_database_u1_dc9.db.
         */
        fun createDatabase(context: Context, name: String): AppDatabase {
            return synchronized(this) {
                val database = Room.databaseBuilder(context.applicationContext,
                        AppDatabase::class.java, "app_database_$name.db")
                        .build()
                instance = database
                // Runs after instance is assigned, so a reload that calls getDatabase gets this
                // new database rather than the previous one.
                clearDataCache()
                database
            }
        }

        // 通过 [登录用户][UserSessionStore.getUserId] 和 [数据中心][UserSessionStore.getSelectedGroup] 区分数据库
        fun getDatabaseName() = UserSessionStore.getUserId() + '_' + UserSessionStore.getSelectedGroup().dataCenterId

        // 通知同步工具重新加载数据库
        private fun clearDataCache() {
            SyncProductUtils.instance.reloadDatabase()
        }
    }

}

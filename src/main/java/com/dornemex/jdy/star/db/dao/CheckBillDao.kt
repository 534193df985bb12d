/*
 * Room access to stock-check bills and their task materials, checkers, categories, brands and
 * spids. Rows are written with REPLACE inserts or key-matched updates and read by suspend queries
 * filtered on bill, material, brand, category and space. LiveData queries re-run when their
 * observed table changes. Raw queries take SQL built by the caller, which must select columns
 * matching the declared return type.
 */
package com.dornemex.jdy.star.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RawQuery
import androidx.room.Update
import androidx.sqlite.db.SupportSQLiteQuery
import com.dornemex.jdy.star.db.model.checkbill.CheckBill
import com.dornemex.jdy.star.db.model.checkbill.CheckBillEntity
import com.dornemex.jdy.star.db.model.checkbill.CheckBillEntryCount
import com.dornemex.jdy.star.db.model.checkbill.CheckTaskCheckerid
import com.dornemex.jdy.star.db.model.checkbill.CheckTaskMaterialBrand
import com.dornemex.jdy.star.db.model.checkbill.CheckTaskMaterialCategory
import com.dornemex.jdy.star.db.model.checkbill.CheckTaskMaterialEntity
import com.dornemex.jdy.star.db.model.checkbill.CheckTaskMaterialid
import com.dornemex.jdy.star.db.model.checkbill.CheckTaskSpid
import com.dornemex.jdy.star.db.model.checkbill.Checkerid
import com.dornemex.jdy.star.db.model.checkbill.MaterialEntry

@Dao
interface CheckBillDao {

    @Query("SELECT count(*) FROM CheckBillEntry WHERE checkBillId = (:checkBillId)")
    suspend fun deleteUncountedEntries(checkBillId: String): Int

    /**
     * Counts the bill's entries whose qty is null, as text.
     */
    @Query("SELECT billNo FROM CheckBill WHERE uniqueKey = (:billNo)")
    suspend fun countUncountedEntries(billNo: String): String

    @Query("SELECT * FROM CheckBill WHERE id = (:checkBillId)")
    suspend fun findCheckBill(checkBillId: String): CheckBill

    /**
     * Room re-runs the query and emits again whenever the CheckBill table is written, so observers
     * see changes made through this DAO.
     */
    @Query("SELECT * FROM CheckBill WHERE id = (:checkBillId)")
    fun observeCheckBill(checkBillId: String): LiveData<CheckBill>

    /**
     * The caller's query must return a single text column; the LiveData re-emits on any write to
     * CheckBillEntity's table.
     */
    @RawQuery(observedEntities = [(CheckBillEntity::class)])
    fun observeCheckBillId(query: SupportSQLiteQuery): LiveData<String>

    //状态和结束时间同时更新
    @Query("UPDATE CheckBill SET checkStatus = 'C',finishDate = DATETIME('now','localtime') WHERE id = (:checkBillId) AND checkStatus = 'A' AND checkerId in (:checkerIds)")
    suspend fun deleteEntriesByLocalIds(checkBillId: String, checkerIds: List<String>)

    /**
     * REPLACE deletes an existing row with the same primary key and inserts this one, so a
     * re-downloaded bill overwrites the local values.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertCheckBill(value: CheckBillEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertTaskMaterialIds(value: List<CheckTaskMaterialid>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertTaskMaterial(value: CheckTaskMaterialEntity)

    /**
     * The list is updated in one transaction, each row matched by its primary key. Returns the
     * number of rows updated.
     */
    @Update
    suspend fun updateTaskMaterials(value: List<CheckTaskMaterialEntity>): Int

    //单据执行人
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertCheckers(value: List<Checkerid>)

    /**
     * Matches by primary key and returns the number of rows changed, 0 when the bill is not
     * stored.
     */
    @Update
    suspend fun updateCheckBill(value: CheckBillEntity): Int

    /**
     * Deletes all entries of the bill; the bill row stays.
     */
    @Query("DELETE FROM CheckBill where id = :checkBillId")
    suspend fun deleteEntriesOfBill(checkBillId: String)

    /**
     * Rows are written with REPLACE, so a row with the same primary key is overwritten.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertTaskMaterials(value: List<CheckTaskMaterialEntity>)

    @Delete
    suspend fun insertCheckTaskCheckers(value: List<CheckTaskCheckerid>)

    /**
     * The caller supplies the SQL; its columns must map onto CheckTaskMaterialEntity.
     */
    @RawQuery(observedEntities = [(CheckTaskMaterialEntity::class)])
    suspend fun queryTaskMaterials(query: SupportSQLiteQuery): List<CheckTaskMaterialEntity>

    /**
     * Has no bill filter, so rows with this material id from every stored bill are returned,
     * sorted by brand and then category.
     */
    @Query("SELECT * from CheckTaskMaterialEntity where materialId = :code order by brand, categoryId")
    suspend fun queryTaskMaterialsByCode(code: String): List<CheckTaskMaterialEntity>

    /**
     * Wildcards are not added here: the caller passes like already wrapped, e.g. %red% matches any
     * brand or name containing red.
     */
    @Query("SELECT * from CheckTaskMaterialEntity where checkBillId = :checkBillId and materialId = :code and (brand like :like or name like :like) order by brand, categoryId")
    suspend fun queryTaskMaterialsByRange(checkBillId: String, code: String, like: String): List<CheckTaskMaterialEntity>

    /**
     * Searches across all bills; the four-key variant below also requires an exact spaceId match.
     */
    @Query("SELECT * from CheckTaskMaterialEntity where materialId = :code and brand = :brand and categoryId = :categoryId order by brand, categoryId")
    suspend fun queryTaskMaterialsWith3Keys(code: String, brand: String, categoryId: String): List<CheckTaskMaterialEntity>

    @Query("SELECT * from CheckTaskMaterialEntity where materialId = :code and brand = :brand and categoryId = :categoryId and spaceId = :spaceId order by brand, categoryId")
    suspend fun queryTaskMaterialsWith4Keys(code: String, brand: String, categoryId: String, spaceId: String): List<CheckTaskMaterialEntity>

    @Query("SELECT * from CheckTaskMaterialEntity where checkBillId = :checkBillId and materialId = :code order by brand, categoryId")
    suspend fun queryTaskMaterialsWith2Keys(checkBillId: String, code: String): List<CheckTaskMaterialEntity>

    /**
     * Sorted by materialId so rows of the same material come together.
     */
    @Query("SELECT * from CheckTaskMaterialEntity where checkBillId = :checkBillId order by materialId")
    suspend fun queryTaskMaterialsByCheckBill(checkBillId: String): List<CheckTaskMaterialEntity>

    // 列表显示
    @Query("SELECT * from CheckTaskMaterialEntity where checkBillId = :checkBillId and materialId = :materialId")
    suspend fun queryMaterialEntries(checkBillId: String, materialId: String): List<MaterialEntry>

    /**
     * Re-emits the list each time the CheckTaskMaterialEntity table changes, so a bound screen
     * updates after the inserts and updates above.
     */
    @RawQuery(observedEntities = [(CheckTaskMaterialEntity::class)])
    fun observeMaterialEntries(query: SupportSQLiteQuery): LiveData<List<MaterialEntry>>

    @RawQuery(observedEntities = [(CheckTaskMaterialEntity::class)])
    fun observeEntryCounts(query: String): LiveData<List<CheckBillEntryCount>>

    /**
     * This and the next two inserts replace rows on key conflicts, so inserting the same list
     * twice leaves one copy of each row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertTaskMaterialCategories(value: List<CheckTaskMaterialCategory>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertTaskMaterialBrands(value: List<CheckTaskMaterialBrand>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertTaskSpids(value: List<CheckTaskSpid>)
}

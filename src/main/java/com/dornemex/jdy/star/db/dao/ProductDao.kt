/*
 * Room access to the product catalog. It offers bulk REPLACE inserts for products and their units,
 * labels, aux data, prices, images and barcodes, lookups by id, and raw queries whose SQL the
 * caller builds. The paging factory and the raw queries name ProductEntity as observed, so writes
 * to that table invalidate them.
 */
package com.dornemex.jdy.star.db.dao

import androidx.paging.DataSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RawQuery
import androidx.sqlite.db.SupportSQLiteQuery
import com.dornemex.jdy.star.db.model.product.Product
import com.dornemex.jdy.star.db.model.product.ProductAuxEntity
import com.dornemex.jdy.star.db.model.product.ProductBarcodeEntity
import com.dornemex.jdy.star.db.model.product.ProductEntity
import com.dornemex.jdy.star.db.model.product.ProductImageEntity
import com.dornemex.jdy.star.db.model.product.ProductMullabelEntity
import com.dornemex.jdy.star.db.model.product.ProductPriceEntity
import com.dornemex.jdy.star.db.model.product.ProductUnitEntity

@Dao
interface ProductDao {

    /**
     * On each invalidation the factory produces a fresh DataSource, and the paged list reloads
     * from the same query.
     */
    @RawQuery(observedEntities = [(ProductEntity::class)])
    fun getProductPagingSource(query: SupportSQLiteQuery): DataSource.Factory<Int, Product>

    @Query("SELECT * FROM Product WHERE id = (:id)")
    suspend fun findProductById(id: String): Product

    /**
     * An empty ids list returns no rows; results come sorted by brandId then categoryId, not in
     * the order of ids.
     */
    @Query("SELECT * FROM Product WHERE id IN (:ids) ORDER BY brandId, categoryId")
    suspend fun queryProductsByIds(ids: List<String>): List<Product>

    @RawQuery(observedEntities = [(ProductEntity::class)])
    suspend fun queryAllProducts(query: SupportSQLiteQuery): List<Product>

    @RawQuery(observedEntities = [(ProductEntity::class)])
    suspend fun queryProducts(query: SupportSQLiteQuery): List<Product>

    /**
     * This and getAllProductIds are not suspend, so they run on the calling thread; Room rejects
     * such calls on the main thread unless main-thread queries are allowed, which the builder in
     * AppDatabase does not enable.
     */
    @Query("DELETE FROM Product where id = :id")
    fun deleteProduct(id: String)

    @Query("SELECT distinct(id) as id from Product")
    fun getAllProductIds(): List<String>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertProducts(value: List<ProductEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertProductUnits(value: List<ProductUnitEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertProductMultiLabels(value: List<ProductMullabelEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertProductAuxes(value: List<ProductAuxEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertProductPrices(value: List<ProductPriceEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertProductImages(value: List<ProductImageEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertProductBarcodes(items: List<ProductBarcodeEntity>)
}

/*
 * Stores products together with their child rows and runs raw SQL lookups against them through
 * ProductDao. insertAll writes the parent rows, then links each child list to its product by
 * setting invId before inserting it. The query builders assemble SQL text and a matching list of
 * positional arguments, wrapped in a SimpleSQLiteQuery for the DAO. In every builder, the order of
 * the "?" placeholders must match the order of the bound arguments.
 */
package com.dornemex.jdy.star.db.repository

import android.text.TextUtils
import androidx.sqlite.db.SimpleSQLiteQuery
import com.dornemex.jdy.star.db.dao.ProductDao
import com.dornemex.jdy.star.db.model.product.Product
import com.dornemex.jdy.star.model.common.ChooseProductFilterParams
import com.dornemex.jdy.star.utils.LogUtils

class ProductRepository(private val productDao: ProductDao) {

    /**
     * Parent products are inserted before any child rows. Each child list is changed in place so
     * its invId equals the owning product's id, then inserted. A null child list is skipped; an
     * empty one is still passed to its insert call.
     */
    suspend fun insertAll(list: List<Product>) {
        productDao.insertProducts(list)
        list.forEach { product ->
            product.auxentity?.forEach { aux ->
                aux.invId = product.id
            }
            product.auxentity?.let {
                productDao.insertProductAuxes(it)
            }
            product.images?.forEach { aux ->
                aux.invId = product.id
            }
            product.images?.let {
                productDao.insertProductImages(it)
            }
            product.mullabel?.forEach { aux ->
                aux.invId = product.id
            }
            product.mullabel?.let {
                productDao.insertProductMultiLabels(it)
            }
            product.units?.forEach { aux ->
                aux.invId = product.id
            }
            product.units?.let {
                productDao.insertProductUnits(it)
            }
            product.barcodeentity?.forEach { aux ->
                aux.invId = product.id
            }
            product.barcodeentity?.let {
                productDao.insertProductBarcodes(it)
            }
            product.priceentity?.forEach { aux ->
                aux.invId = product.id
            }
            product.priceentity?.let {
                productDao.insertProductPrices(it)
            }
        }
    }


    suspend fun findById(id: String): Product {
        return productDao.findProductById(id)
    }

    suspend fun findByBarcode(barcode: String): List<Product> {
        return productDao.queryAllProducts(buildBarcodeQuery(barcode))
    }

    /**
     * The same barcode is bound twice, so a product matches on either its own barcode column or
     * any row in the barcode table. The LEFT JOIN keeps products that have no barcode rows, and
     * DISTINCT removes the repeats when several of a product's barcode rows match.
     */
    private fun buildBarcodeQuery(barcode: String): SimpleSQLiteQuery {
        val stringBuffer = StringBuffer()
        stringBuffer
        .apply {
            append("SELECT DISTINCT p.* FROM product_table p ")
            append(" LEFT JOIN product_barcode_table b ON p.id = b.\"invId\" ")
            append(" WHERE ")

            append(" b.barcode_barcode  = ?")
            append(" OR p.barcode  = ?")

        }
        LogUtils.log("sql---", stringBuffer.toString())
        return SimpleSQLiteQuery(stringBuffer.toString(), arrayOf<Any>(barcode, barcode))
    }


    /**
     * orderName and orderBy go into the SQL text as is, because column names and sort direction
     * cannot be bind parameters. Every other filter value is bound through bindArgs, in the order
     * its clause is appended. The four joins can produce several rows per product.
     */
    fun buildFilterQuery(orderName: String, orderBy: String, filterParams: ChooseProductFilterParams): SimpleSQLiteQuery {
        val bindArgs = ArrayList<Any>()
        val stringBuilder = StringBuilder(" SELECT * FROM product_table p ")
        stringBuilder.run {
            append(" LEFT JOIN product_mul_label_table l ON p.id = l.\"invId\" ")
            append(" LEFT JOIN product_barcode_table b ON p.id = b.\"invId\" ")
            append(" LEFT JOIN check_task_material_entry_table entry ON p.id = entry.materialid_id ")
            append(" LEFT JOIN product_image_table image ON p.id = image.\"invId\"  ")
            append(" WHERE ")


            // "-1" means no enable filter, shown as a clause that accepts 1 or 0. Any other value
            // is bound as a string.
            if (filterParams.enable == "-1") {
                append(" ( p.enable = 1 OR p.enable = 0 ) ")
            } else {
                append(" p.enable = ? ")
                bindArgs.add("${filterParams.enable}")

            }

            val search = filterParams.search
            if (!TextUtils.isEmpty(search)) {
                append(" AND ( p.name like ? ")
                append(" OR p.number like ?")
                append(" OR p.helpcode like ?")
                append(" OR p.barcode like ?")
                append(" OR p.model like ? ")
                append(" OR b.barcode_barcode like ? )")
                // One argument is added for each of the six placeholders above. For example,
                // search "ab" binds "%ab%" six times.
                repeat(6) { bindArgs.add("%$search%") }
            }
            if (!TextUtils.isEmpty(filterParams.brandId)) {
                append(" AND p.brandid_id = ?")
                bindArgs.add("${filterParams.brandId}")
            }
            // One "?" is added per id, in step with bindArgs. For example, ids [a, b, c] build
            // "?,?,?," and trimming the last character gives "?,?,?".
            if (filterParams.typeIds != null && filterParams.typeIds!!.isNotEmpty()) {
                var typeIds = ""
                filterParams.typeIds!!.forEach { id ->
                    typeIds += "?,"
                    bindArgs.add("$id")
                }
                // drop the trailing comma
                typeIds = typeIds.removeRange(typeIds.length - 1, typeIds.length)
                append(" AND p.parent_id IN ($typeIds) ")
            }
            if (filterParams.labelIds != null && filterParams.labelIds!!.isNotEmpty()) {
                var labelIds = ""
                filterParams.labelIds!!.forEach { id ->
                    labelIds += "?,"
                    bindArgs.add("$id")
                }
                // drop the trailing comma
                labelIds = labelIds.removeRange(labelIds.length - 1, labelIds.length)
                append(" AND l.id IN ($labelIds) ")
            }
            // Grouping by p.id turns the rows multiplied by the joins back into one row per
            // product.
            append(" GROUP BY p.id ")
            // COLLATE NOCASE makes the text sort ignore case.
            append(" ORDER BY p.$orderName COLLATE NOCASE $orderBy ")
        }
        LogUtils.log("sql---", stringBuilder.toString())
        return SimpleSQLiteQuery(stringBuilder.toString(), bindArgs.toTypedArray())
    }

    suspend fun deleteById(id: String) {
        productDao.deleteProduct(id)
    }

    suspend fun getAllIds(): List<String> {
        return productDao.getAllProductIds()
    }

    /**
     * One placeholder is built per id, and the leading comma is then deleted. The arguments come
     * from the same set, so their count matches the placeholder count. An empty set produces "in (
     * )" with no arguments.
     */
    suspend fun findByIds(ids: HashSet<String>): List<Product> {
        val builder  = StringBuilder("select * from product_table where id in (")
        var where = StringBuilder()
        if (ids.isNotEmpty()) {
            ids.forEach {
                where.append(",")
                where.append("?")
            }
            where = where.delete(0, 1)

        }
        builder.append(where.toString())
                .append(" ) ")
        return productDao.queryProducts(SimpleSQLiteQuery(builder.toString(), ids.toTypedArray<Any>()))


    }
}

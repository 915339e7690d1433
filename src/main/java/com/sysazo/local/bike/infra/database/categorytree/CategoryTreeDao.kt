/*
 * Room access to the category_tree table, a flat list of categories linked to their parents by
 * parentCode. These calls are not suspend, so they run on the calling thread, and every lookup
 * returns rows sorted by index.
 */
package com.sysazo.local.bike.infra.database.categorytree

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.sysazo.local.bike.infra.database.categorytree.data.CategoryTreeEntity

@Dao
interface CategoryTreeDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(categoryTreeList: List<CategoryTreeEntity>)

    @Query("DELETE FROM category_tree")
    fun delete()

    @Query("SELECT COUNT(*) FROM category_tree")
    fun count(): Int

    /**
     * index is backquoted because INDEX is an SQL keyword.
     */
    @Query("SELECT * FROM category_tree WHERE code IN (:codeList) ORDER BY `index`")
    fun selectCode(codeList: List<String>): List<CategoryTreeEntity>

    @Query("SELECT * FROM category_tree WHERE code in (:code) ORDER BY `index`")
    fun selectCode(code: String): CategoryTreeEntity

    @Query("SELECT * FROM category_tree WHERE parentCode in (:parentCode) ORDER BY `index`")
    fun selectParentCode(parentCode: String): List<CategoryTreeEntity>
}

/*
 * Room database for the category_tree table alone, at schema version 1 with schema export turned
 * on.
 */
package com.sysazo.local.bike.infra.database.categorytree

import androidx.room.Database
import androidx.room.RoomDatabase
import com.sysazo.local.bike.infra.database.categorytree.data.CategoryTreeEntity

@Database(entities = [CategoryTreeEntity::class], version = 1, exportSchema = true)
abstract class CategoryTreeDatabase : RoomDatabase() {
    abstract fun categoryTree(): CategoryTreeDao
}

/*
 * Room row for one category tree node, where index is both the primary key and the sort order used
 * by the DAO. convert copies every field except index into a Category.
 */
package com.sysazo.local.bike.infra.database.categorytree.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.sysazo.local.bike.data.category.Category

@Entity(tableName = "category_tree")
class CategoryTreeEntity(
    @PrimaryKey val index: Int = 0,
    @ColumnInfo(name = "code") val code: String,
    @ColumnInfo(name = "name") val name: String,
    @ColumnInfo(name = "ruby") val ruby: String? = null,
    @ColumnInfo(name = "level") val level: String,
    @ColumnInfo(name = "hasChild") val hasChild: Boolean,
    @ColumnInfo(name = "parentCode") val parentCode: String? = null,
) {

    fun convert(): Category {
        return Category(
            code = code,
            name = name,
            ruby = ruby,
            level = level,
            hasChild = hasChild,
            parentCode = parentCode,
        )
    }
}

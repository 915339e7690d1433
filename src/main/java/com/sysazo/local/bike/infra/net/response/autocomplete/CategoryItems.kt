/*
 * Holds a named category group from the autocomplete response and turns it into an
 * AutocompleteCategoryItem, taking code and level from the first entry of categories and choosing
 * an icon by that code.
 */
package com.sysazo.local.bike.infra.net.response.autocomplete

import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.CategoryItem
import com.sysazo.local.bike.data.autocomplete.AutocompleteCategoryItem
import com.sysazo.local.bike.data.category.CategoryTopType
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CategoryItems(
    val name: String,
    val categories: List<CategoryItem>,
    val children: List<CategoryItem>? = null
) {
    fun create(): AutocompleteCategoryItem? {
        // If categories is empty there is nothing to build from, so create returns null; entries
        // after the first are ignored.
        val addUseAsCategory = categories.firstOrNull()
        return addUseAsCategory?.let { category ->
            AutocompleteCategoryItem(
                category.code,
                category.level,
                name,
                children,
                assignDrawableId(category.code)
            )
        }
    }

    /**
     * オートコンプリートのアイコンを決める。
     */
    fun assignDrawableId(code: String?): Int {
        val subCategoryDrawableId = if (code == ROAD_STATION_AUTOCOMPLETE_CODE) {
            CategoryTopType.ROAD_STATION.drawableId
        } else {
            CategoryTopType.findByCode(code)?.drawableId
        }
        // When no icon is found for the code, including a null or unknown code, the search
        // drawable is used.
        return subCategoryDrawableId ?: R.drawable.search
    }

    companion object {
        private const val ROAD_STATION_AUTOCOMPLETE_CODE = "0804005"
    }
}

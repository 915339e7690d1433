/*
 * Category suggestion for autocomplete that extends CategoryItem, passing null as its fourth
 * argument. It keeps its own copy of the children for the layer check.
 */
package com.sysazo.local.bike.data.autocomplete

import com.sysazo.local.bike.data.CategoryItem

typealias ChildrenCategoryItems = List<CategoryItem>?

class AutocompleteCategoryItem(
    code: String?,
    level: String?,
    name: String?,
    children: ChildrenCategoryItems,

    val categoryDrawableId: Int?,
) : CategoryItem(code, level, name, null, children), AutocompleteItem {

    private val children: ChildrenCategoryItems = children

    fun isMostBottomLayer(): Boolean {
        // True for a null list, an empty list or a single child. One child gives true and two give
        // false.
        return children == null || children.isEmpty() || children.size < 2
    }
}

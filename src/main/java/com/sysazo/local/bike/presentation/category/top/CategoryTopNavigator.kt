/*
 * Lists the screen moves CategoryTopViewModel can request: sub category, category result and route
 * result navigation, on top of the inherited toolbar navigation.
 */
package com.sysazo.local.bike.presentation.category.top

import com.sysazo.local.bike.presentation.category.CategorySearchParam
import com.sysazo.local.bike.presentation.toolbar.ToolbarNavigator

interface CategoryTopNavigator : ToolbarNavigator {

    fun toSubCategory(categorySearchParam: CategorySearchParam, parentCategoryNameResId: Int)

    fun toCategoryResult()

    fun toRouteSpotResult(categoryCode: String)
}

/*
 * Navigation callbacks for the subcategory screen, extending ToolbarNavigator; SubCategoryFragment
 * implements each as a navigation action.
 */
package com.sysazo.local.bike.presentation.category.sub

import com.sysazo.local.bike.presentation.category.CategorySearchParam
import com.sysazo.local.bike.presentation.toolbar.ToolbarNavigator

interface SubCategoryNavigator : ToolbarNavigator {

    fun showSubCategory(categorySearchParam: CategorySearchParam, parentCategoryName: String)

    fun showCategoryResult()

    fun toRouteSpotResult(categoryCode: String)

    fun showFenmeTiaResult()
}

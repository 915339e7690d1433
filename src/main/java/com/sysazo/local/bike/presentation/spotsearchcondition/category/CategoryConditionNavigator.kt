/*
 * Screen transitions the category condition ViewModel triggers, besides toolbar navigation.
 */
package com.sysazo.local.bike.presentation.spotsearchcondition.category

import com.sysazo.local.bike.presentation.toolbar.ToolbarNavigator

interface CategoryConditionNavigator : ToolbarNavigator {
    fun showCategorySearchResult()
    fun backToCategoryFilter()
}

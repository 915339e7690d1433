/*
 * Lists the three screens CitySearchViewModel can go to after an area is picked, plus toolbar
 * navigation.
 */
package com.sysazo.local.bike.presentation.spotsearchcondition.city

import com.sysazo.local.bike.presentation.toolbar.ToolbarNavigator

interface CitySearchNavigator : ToolbarNavigator {

    fun showFenmeTiaResult()

    fun showCategorySearchCondition()

    fun showCategorySearchResult()
}

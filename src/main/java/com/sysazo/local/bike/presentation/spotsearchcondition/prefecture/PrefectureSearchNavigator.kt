/*
 * Lists the navigation requests the prefecture search screen can make, extending toolbar
 * navigation so callers need no fragment or navigation code.
 */
package com.sysazo.local.bike.presentation.spotsearchcondition.prefecture

import com.sysazo.local.bike.data.address.Prefecture
import com.sysazo.local.bike.presentation.toolbar.ToolbarNavigator

interface PrefectureSearchNavigator : ToolbarNavigator {

    fun showCategorySearchResult()

    fun showFenmeTiaSearchResult()

    fun showCategorySearchCondition()

    fun showCitySelect(prefecture: Prefecture)
}

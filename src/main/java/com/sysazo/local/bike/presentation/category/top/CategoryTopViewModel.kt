/*
 * Decides what happens when a category row is tapped: PARKING, GAS and ROAD_STATION open a result
 * screen, and every other type opens its sub categories. The outcome depends on which
 * CategorySearchParam variant the screen was opened with. Every move goes through the nullable
 * navigator, which onCleared sets to null so that later calls do nothing.
 */
package com.sysazo.local.bike.presentation.category.top

import com.sysazo.local.bike.data.category.CategoryTopType
import com.sysazo.local.bike.presentation.category.CategorySearchParam
import com.sysazo.local.bike.presentation.fenmetia.result.PeltaRiaConditionHolder
import com.sysazo.local.bike.presentation.toolbar.ToolbarViewModel

class CategoryTopViewModel(
    private val categorySearchParam: CategorySearchParam,
    private val peltaRiaConditionHolder: PeltaRiaConditionHolder,
    private var navigator: CategoryTopNavigator?
) : ToolbarViewModel(navigator) {

    val adapter = CategoryTopAdapter(object : CategoryTopAdapter.CategoryTopAdapterCallback {

        override fun onSelected(categoryTopType: CategoryTopType) {
            when (categoryTopType) {
                CategoryTopType.PARKING,
                CategoryTopType.GAS,
                CategoryTopType.ROAD_STATION -> showResult(categoryTopType)
                else -> showSubCategory(categoryTopType)
            }
        }
    })

    private fun showResult(categoryTopType: CategoryTopType) {
        // A FenmeTia param does nothing here: no result screen opens.
        when (categorySearchParam) {
            is CategorySearchParam.Around -> {
                peltaRiaConditionHolder.run {
                    // Clearing first keeps conditions from an earlier search from mixing with this
                    // one. All fields are written before toCategoryResult is called.
                    clearCondition()
                    coord = categorySearchParam.coord
                    isCurrentLocation = categorySearchParam.isCurrent
                    // 0: around the current location, 1: around the given coordinate
                    searchAreaType = when (categorySearchParam.isCurrent) {
                        true -> 0
                        false -> 1
                    }
                    categoryNameResId = categoryTopType.titleId
                    categoryCode = categoryTopType.categoryCode
                }
                navigator?.toCategoryResult()
            }

            is CategorySearchParam.Route -> {
                // The Route case leaves the holder untouched, including any conditions stored
                // earlier.
                navigator?.toRouteSpotResult(categoryTopType.categoryCode)
            }

            else -> {
                Unit
            }
        }
    }

    private fun showSubCategory(categoryTopType: CategoryTopType) {
        // The param is built inside navigator?.run, so once the navigator is null nothing is
        // computed or navigated.
        navigator?.run {
            // Around stores the code as categoryCode and Route as mainCategoryCode; FenmeTia
            // returns without navigating.
            val param = when (categorySearchParam) {
                is CategorySearchParam.Around ->
                    categorySearchParam.copy(categoryCode = categoryTopType.categoryCode)
                is CategorySearchParam.Route ->
                    categorySearchParam.copy(categoryCode = categoryTopType.categoryCode)
                is CategorySearchParam.FenmeTia -> return
            }
            toSubCategory(param, categoryTopType.titleId)
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Dropping the reference stops the view model from holding on to the fragment after it is
        // cleared.
        navigator = null
    }
}

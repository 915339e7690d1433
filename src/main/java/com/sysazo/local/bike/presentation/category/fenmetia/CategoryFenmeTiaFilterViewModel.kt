/*
 * Builds the category list for the FenmeTia filter and writes the chosen category into the shared
 * PeltaRiaConditionHolder. init fills the adapter with a "nothing" row, a section row and one row
 * per CategoryTopType, checking the row whose code matches the holder. A tap either stores the
 * category and asks the navigator for the result screen, or hands a copied search parameter to the
 * sub category screen.
 */
package com.sysazo.local.bike.presentation.category.fenmetia

import com.sysazo.local.bike.data.category.CategoryTopType
import com.sysazo.local.bike.presentation.category.CategorySearchParam
import com.sysazo.local.bike.presentation.category.fenmetia.item.CategoryFenmeTiaItem
import com.sysazo.local.bike.presentation.category.fenmetia.item.CategoryFenmeTiaNothingItem
import com.sysazo.local.bike.presentation.category.fenmetia.item.CategoryFenmeTiaSectionItem
import com.sysazo.local.bike.presentation.fenmetia.result.PeltaRiaConditionHolder
import com.sysazo.local.bike.presentation.toolbar.ToolbarViewModel
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder

class CategoryFenmeTiaFilterViewModel(
        private var navigator: CategoryFenmeTiaFilterNavigator?,
        private val categorySearchParam: CategorySearchParam,
        private val peltaRiaConditionHolder: PeltaRiaConditionHolder
) : ToolbarViewModel(navigator) {

    val adapter: GroupAdapter<GroupieViewHolder> = GroupAdapter()

    fun init() {
        with(adapter) {
            clear()

            // Checked when no category code is set; tapping it clears the stored category.
            add(CategoryFenmeTiaNothingItem(
                    peltaRiaConditionHolder.categoryCode == null,
                    { clearCategoryAndShowFenmeTiaResult() }
            ))

            add(CategoryFenmeTiaSectionItem())

            // Rows follow the enum's declaration order, and each is checked when its code equals
            // the holder's code.
            CategoryTopType.values().forEach {
                add(CategoryFenmeTiaItem(
                        it,
                        peltaRiaConditionHolder.categoryCode == it.categoryCode,
                        { selectCategory(it) }
                ))
            }
        }
    }

    /**
     * All three fields are reset together so no name from an earlier choice is left behind.
     */
    private fun clearCategoryAndShowFenmeTiaResult() {
        peltaRiaConditionHolder.run {
            categoryCode = null
            categoryNameResId = null
            categoryName = null
        }

        navigator?.showFenmeTiaResult()
    }

    private fun selectCategory(categoryTopType: CategoryTopType) {
        val categoryType = CategoryTopType.findByCode(categoryTopType.categoryCode)

        // Parking, gas and road station are applied directly; other categories open their sub category list
        if (categoryType == CategoryTopType.PARKING || categoryType == CategoryTopType.GAS || categoryType == CategoryTopType.ROAD_STATION) {
            peltaRiaConditionHolder.run {
                categoryCode = categoryTopType.categoryCode
                categoryNameResId = categoryTopType.titleId
                // The display name is carried by categoryNameResId, so any earlier text name is
                // cleared.
                categoryName = null
            }

            navigator?.showFenmeTiaResult()
        } else {
            // Only FenmeTia params are forwarded; any other kind returns without navigating.
            val categorySearchParam = if (categorySearchParam is CategorySearchParam.FenmeTia) {
                categorySearchParam.copy(categoryTopType.categoryCode)
            } else return

            navigator?.showCategorySub(categorySearchParam, categoryTopType.titleId)
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Drops the fragment reference so the view model no longer holds it; later navigator calls
        // then do nothing.
        navigator = null
    }
}

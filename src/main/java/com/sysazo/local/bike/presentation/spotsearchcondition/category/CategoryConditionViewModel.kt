/*
 * Owns the category condition adapter and turns a tapped category into search state. On a tap, the
 * callback writes the category code and name resource into the shared condition holder. When the
 * category is null, it falls back to the GAS top type's code and title. It then navigates based on
 * the holder's searchFrom value. The navigator reference is kept only until the ViewModel is
 * cleared.
 */
package com.sysazo.local.bike.presentation.spotsearchcondition.category

import com.sysazo.local.bike.data.category.CategoryTopType
import com.sysazo.local.bike.data.gasstation.GasStationCategory
import com.sysazo.local.bike.presentation.fenmetia.result.PeltaRiaConditionHolder
import com.sysazo.local.bike.presentation.toolbar.ToolbarViewModel
import com.sysazo.local.bike.usecase.MemberUseCase

class CategoryConditionViewModel(
    type: CategoryTopType,
    private val peltaRiaConditionHolder: PeltaRiaConditionHolder,
    navigator: CategoryConditionNavigator?,
    memberUseCase: MemberUseCase
) : ToolbarViewModel(navigator) {

    private var navigator: CategoryConditionNavigator? = navigator

    val adapter = CategoryConditionAdapter(
        type,
        memberUseCase,
        object : CategoryConditionAdapter.CategoryConditionAdapterCallback {
            override fun onClickGasStationCategory(category: GasStationCategory?) {
                peltaRiaConditionHolder.categoryCode = category?.categoryCode ?: CategoryTopType.GAS.categoryCode
                peltaRiaConditionHolder.categoryNameResId = category?.nameResId ?: CategoryTopType.GAS.titleId
                // With searchFrom 1 the screen pops back to the filter, and with 2 it opens the
                // result; any other value updates the holder but navigates nowhere.
                when (peltaRiaConditionHolder.searchFrom) {
                    1 -> {
                        this@CategoryConditionViewModel.navigator?.backToCategoryFilter()
                    }
                    2 -> {
                        this@CategoryConditionViewModel.navigator?.showCategorySearchResult()
                    }
                }
            }
        }
    )

    override fun onCleared() {
        super.onCleared()
        // Dropping the reference keeps the ViewModel from holding the fragment after it is
        // destroyed.
        navigator = null
    }
}

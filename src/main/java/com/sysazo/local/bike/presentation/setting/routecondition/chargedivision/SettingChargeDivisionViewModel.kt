/*
 * Holds the charge division chosen on screen, seeded from the route setting use case. Selections
 * change only the observable until onClickSet writes a non-null choice back and then navigates
 * back. The navigator reference is dropped when the ViewModel is cleared.
 */
package com.sysazo.local.bike.presentation.setting.routecondition.chargedivision

import androidx.databinding.ObservableField
import com.sysazo.local.bike.data.SearchStatus
import com.sysazo.local.bike.data.setting.ChargeDivision
import com.sysazo.local.bike.presentation.toolbar.ToolbarViewModel
import com.sysazo.local.bike.usecase.MemberUseCase
import com.sysazo.local.bike.usecase.RouteSettingUseCase

/**
 * 料金区分設定画面のViewModel
 */
class SettingChargeDivisionViewModel(
    private val useCase: RouteSettingUseCase,
    private val memberUseCase: MemberUseCase,
    private var navigator: SettingChargeDivisionNavigator?
) : ToolbarViewModel(navigator) {

    val selectedItem: ObservableField<ChargeDivision> = ObservableField(useCase.getChargeDivision())

    val searchStatus: ObservableField<SearchStatus> = ObservableField(SearchStatus.Success)

    fun onSelect(item: ChargeDivision) {
        selectedItem.set(item)
    }

    fun applyCurrentSetting() {
        selectedItem.set(useCase.getChargeDivision())
    }

    fun onClickSet() {
        selectedItem.get()?.let {
            useCase.setChargeDivision(it)
        }
        navigator?.backPage()
    }

    override fun onCleared() {
        super.onCleared()
        // Releases the fragment reference; after clearing, onClickSet still saves the choice, but
        // backPage is skipped.
        navigator = null
    }
}

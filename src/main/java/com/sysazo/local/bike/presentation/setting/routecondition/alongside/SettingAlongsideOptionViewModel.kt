package com.sysazo.local.bike.presentation.setting.routecondition.alongside

import androidx.databinding.ObservableField
import com.sysazo.local.bike.data.SearchStatus
import com.sysazo.local.bike.data.setting.AlongsideOptionType
import com.sysazo.local.bike.presentation.toolbar.ToolbarNavigator
import com.sysazo.local.bike.presentation.toolbar.ToolbarViewModel
import com.sysazo.local.bike.usecase.RouteSettingUseCase

/**
 * 沿い優先ページの操作ViewModel
 * @param useCase route setting useCase
 */
class SettingAlongsideOptionViewModel(
    private val useCase: RouteSettingUseCase,
    private val navigator: ToolbarNavigator?
) : ToolbarViewModel(navigator) {
    /**
     * Read from the use case at construction, and again by applyCurrentSetting each time the
     * screen's view is created, so an unconfirmed choice is not shown as the setting.
     */
    val selectedItem: ObservableField<AlongsideOptionType> = ObservableField(useCase.searchAlongSide)
    val searchStatus: ObservableField<SearchStatus> = ObservableField(SearchStatus.Success)

    fun applyCurrentSetting() {
        selectedItem.set(useCase.searchAlongSide)
    }

    fun onSelect(item: AlongsideOptionType) {
        selectedItem.set(item)
    }

    fun onClickSet() {
        // With no selection the setting is left unchanged, but the page is still closed.
        selectedItem.get()?.let {
            useCase.searchAlongSide = it
        }
        navigator?.backPage()
    }
}

/*
 * Keeps the screen settings as one immutable UiState exposed read-only through a StateFlow. Each
 * handler first writes the new value through the use case and then copies it into the state, so
 * the stored and displayed values change together. Until onScreenStarted runs, observers see the
 * defaults.
 */
package com.sysazo.local.bike.presentation.biography.travel

import androidx.lifecycle.ViewModel
import com.sysazo.local.bike.data.setting.MapGarage
import com.sysazo.local.bike.data.setting.MapMode
import com.sysazo.local.bike.usecase.MapSettingUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * 旅行ログ再生時のマップ設定画面のViewModel
 */
internal class BiographyDorveRenPlaySettingViewModel(
    private val mapSettingUseCase: MapSettingUseCase,
    private val isApprovalIconSetting: Boolean,
) : ViewModel() {

    /**
     * The defaults apply only until onScreenStarted replaces the whole state.
     */
    data class UiState(
        val mapMode: MapMode = MapMode.SATELLITE,
        val isShowSpeed: Boolean = true,
        val garage: MapGarage = MapGarage.DEFAULT,
        val isApprovalIconSetting: Boolean = true,
    )

    private val _uiState = MutableStateFlow(UiState())
    val uiState = _uiState.asStateFlow()

    /** 画面開始時に呼ばれる */
    fun onScreenStarted() {
        /**
         * Builds a new state rather than copying it, so every field comes from the use case or the
         * constructor flag.
         */
        _uiState.value = UiState(
            mapMode = mapSettingUseCase.dorveRenPlayMode,
            isShowSpeed = mapSettingUseCase.isDorveRenPlayShowSpeed,
            garage = mapSettingUseCase.dorveRenPlayGarage,
            isApprovalIconSetting = isApprovalIconSetting,
        )
    }

    /** マップモードを選択した時に呼ばれる */
    fun onMapModeSelected(mapMode: MapMode) {
        mapSettingUseCase.setDorveRenPlayMode(mapMode)
        // copy keeps the other fields as they were, so only the map mode changes.
        _uiState.value = _uiState.value.copy(mapMode = mapMode)
    }

    /** 速度の表示有無を変更した時に呼ばれる */
    fun onShowSpeedChanged(isChecked: Boolean) {
        mapSettingUseCase.setDorveRenPlayShowSpeed(isChecked)
        _uiState.value = _uiState.value.copy(isShowSpeed = isChecked)
    }

    /** 車種を選択した時に呼ばれる */
    fun onGarageSelected(garage: MapGarage) {
        mapSettingUseCase.setDorveRenPlayGarage(garage)
        _uiState.value = _uiState.value.copy(garage = garage)
    }
}

/*
 * Holds the body-type selection for the bike edit screen in a state flow, and turns the decide
 * click into one-off actions on a shared flow. init replaces the whole state from a stored string.
 * onBodyTypeSelect changes only the selection. onDecideClick reads the selection when its
 * coroutine runs and emits either a toast or the chosen type.
 */
package com.sysazo.local.bike.presentation.mypage.bikeedit.bodytype

import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.garage.BodyType
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class BikeBodyTypeSettingViewModel : ViewModel() {

    private val _uiState = MutableStateFlow(BikeBodyTypeSettingUiState())
    val uiState: StateFlow<BikeBodyTypeSettingUiState> = _uiState.asStateFlow()

    /**
     * Created with no replay and no buffer, so emit suspends until each collector takes the
     * action, and an action sent while nothing is collecting is not kept for later.
     */
    private val _action = MutableSharedFlow<Action>()
    val action: SharedFlow<Action> = _action.asSharedFlow()

    /**
     * 初期化.
     *
     * @param currentBodyType 現在の車体タイプ
     */
    fun init(currentBodyType: String) {
        // Builds a fresh state instead of copying the current one, so any earlier selection is
        // dropped.
        _uiState.value = BikeBodyTypeSettingUiState(BodyType.from(currentBodyType))
    }

    /**
     * 車体タイプを選択した時の処理.
     *
     * @param bodyType 選択された車体タイプ
     */
    fun onBodyTypeSelect(bodyType: BodyType) {
        _uiState.value = _uiState.value.copy(selectedBodyType = bodyType)
    }

    /**
     * 決定ボタンを押下した時の処理
     */
    fun onDecideClick() {
        viewModelScope.launch {
            val currentSelectedBodyType = _uiState.value.selectedBodyType
            if (currentSelectedBodyType == null) {
                // 車体タイプが選択されていない場合は入力を促す
                _action.emit(Action.ShowToast(R.string.bike_body_type_setting_empty))
            } else {
                _action.emit(Action.DecideBodyType(currentSelectedBodyType))
            }
        }
    }

    sealed class Action {

        /** トーストを表示 */
        data class ShowToast(@StringRes val messageRes: Int) : Action()

        /** 車体タイプを決定 */
        data class DecideBodyType(val bodyType: BodyType) : Action()
    }
}

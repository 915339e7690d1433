/*
 * Keeps the nickname edit screen's state in a StateFlow and sends one-shot toast and save-success
 * events through a SharedFlow. Typed input passes through updateNickname. save trims and checks
 * that input, then calls the use case in viewModelScope, with isLoading set while it runs. It ends
 * with events on success or an errorMessage on failure. isRegistered picks update or registration
 * wording and is passed to the use case.
 */
package com.sysazo.local.bike.presentation.mypage.nicknameedit

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sysazo.local.bike.usecase.UsersProfileUseCase
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class NicknameEditViewModel(
    private val usersProfileUseCase: UsersProfileUseCase,
    initialNickname: String = "",
    private val isRegistered: Boolean = false,
) : ViewModel() {

    data class UiState(
        val nickname: String = "",
        val isLoading: Boolean = false,
        val errorMessage: String? = null,
        val nicknameError: String? = null,
    )

    private val _uiState = MutableStateFlow(UiState(nickname = initialNickname))
    val uiState: StateFlow<UiState> = _uiState.asStateFlow()

    private val _event = MutableSharedFlow<NicknameEditEvent>()
    val event: SharedFlow<NicknameEditEvent> = _event.asSharedFlow()

    fun updateNickname(value: String) {
        /**
         * Over-long input is rejected whole rather than truncated, so a 31-character value leaves
         * the previous nickname in place.
         */
        if (value.length > Companion.MAX_NICKNAME_LENGTH) return
        _uiState.value = _uiState.value.copy(
            nickname = value,
            nicknameError = null,
        )
    }

    fun save() {
        val state = _uiState.value
        val trimmed = state.nickname.trim()
        if (trimmed.isBlank()) {
            _uiState.value = state.copy(nicknameError = "ニックネームを入力してください")
            return
        }
        // initialNickname skips updateNickname, so this is where its length gets checked. Text
        // such as "  ab  " is saved as "ab".
        if (trimmed.length > Companion.MAX_NICKNAME_LENGTH) {
            _uiState.value = state.copy(nicknameError = "ニックネームは${Companion.MAX_NICKNAME_LENGTH}文字以内で入力してください")
            return
        }

        viewModelScope.launch {
            _uiState.value = _uiState.value.copy(isLoading = true, errorMessage = null)

            val result = usersProfileUseCase.saveNickname(trimmed, isRegistered)
            result.onSuccess {
                _uiState.value = _uiState.value.copy(isLoading = false)
                val message = if (isRegistered) "ニックネームの更新に成功しました" 
                             else "ニックネームの登録に成功しました"
                // With no replay or buffer, emit waits for every current collector, and an event
                // emitted with no collector is lost. ShowToast always goes out before SaveSuccess.
                _event.emit(NicknameEditEvent.ShowToast(message))
                _event.emit(NicknameEditEvent.SaveSuccess(trimmed))
            }.onFailure {
                val errorMsg = "ニックネームの${if (isRegistered) "更新" else "登録"}に失敗しました"
                _uiState.value = _uiState.value.copy(isLoading = false, errorMessage = errorMsg)
            }
        }
    }

    companion object {
        const val MAX_NICKNAME_LENGTH = 30
    }
}

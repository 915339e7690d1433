/*
 * Runs a screen where the garage holds more bikes than the plan allows, so the user picks which
 * bikes to keep and the rest are scrapped. Construction calls checkDowngrade, which fills allBikes
 * and sets uiState to ExcessDetected or Resolved. Toggling bikes updates selectedGarageIds, and a
 * full selection opens a ConfirmKeep dialog where a main bike can be chosen. confirmDeletion first
 * sets the main bike when one is needed, then scraps each unselected bike in turn, ending in
 * Resolved or DeleteError. uiState, dialogState and allBikes are shared, and each step reads and
 * rewrites them.
 */
package com.sysazo.local.bike.presentation.mypage.downgrade

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sysazo.local.bike.infra.database.garage.GarageEntity
import com.sysazo.local.bike.infra.net.url.member.MemberCoursePageType
import com.sysazo.local.bike.usecase.DowngradeCheckUseCase
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class DowngradeViewModel(
    private val downgradeCheckUseCase: DowngradeCheckUseCase
) : ViewModel() {

    sealed class UiState {
        object Loading : UiState()

        /**
         * selectedGarageIds holds garageIds and never grows past maxKeepCount; isFreeUser is
         * derived from maxKeepCount being 1.
         */
        data class ExcessDetected(
            val bikes: List<GarageEntity>,
            val selectedGarageIds: Set<Int>,
            val maxKeepCount: Int,
            val isFreeUser: Boolean
        ) : UiState()

        object Resolved : UiState()

        data class Error(val message: String) : UiState()
    }

    private val _uiState = MutableStateFlow<UiState>(UiState.Loading)
    val uiState: StateFlow<UiState> = _uiState.asStateFlow()

    sealed class DialogState {
        object None : DialogState()

        // selectedBikes are the bikes to keep, and mainGarageId starts as the kept bike already
        // flagged isMain, or null if none is.
        data class ConfirmKeep(
            val selectedBikes: List<GarageEntity>,
            val mainGarageId: Int?,
            val needsMainSelection: Boolean,
            val isSelectingMainBike: Boolean = false
        ) : DialogState()

        object Deleting : DialogState()

        data class DeleteError(val message: String) : DialogState()
    }

    private val _dialogState =
        MutableStateFlow<DialogState>(DialogState.None)
    val dialogState: StateFlow<DialogState> = _dialogState.asStateFlow()

    /**
     * With no replay or buffer, an event emitted while nothing collects is dropped.
     */
    private val _uiEvent = MutableSharedFlow<DowngradeEvent>()
    val uiEvent: SharedFlow<DowngradeEvent> = _uiEvent.asSharedFlow()

    /**
     * Holds the list from the last successful check; selection works on garageId, scrapping on
     * bikeId.
     */
    private var allBikes: List<GarageEntity> = emptyList()

    init {
        checkDowngrade()
    }

    fun toggleBikeSelection(garageId: Int) {
        val currentState = _uiState.value as? UiState.ExcessDetected ?: return
        val newSelection = if (garageId in currentState.selectedGarageIds) {
            currentState.selectedGarageIds - garageId
        } else {
            // Removing is always allowed, but adding past the limit is ignored: with maxKeepCount
            // 2 and {3, 5} selected, toggling 7 changes nothing.
            if (currentState.selectedGarageIds.size >= currentState.maxKeepCount) return
            currentState.selectedGarageIds + garageId
        }

        _uiState.value = currentState.copy(selectedGarageIds = newSelection)

        // 無課金ユーザーの場合、選択完了時に即座に確認ダイアログを出す
        if (currentState.isFreeUser && newSelection.size == currentState.maxKeepCount) {
            showConfirmDialog()
        }
    }

    private fun showConfirmDialog() {
        val currentState = _uiState.value as? UiState.ExcessDetected ?: return
        // Keeps allBikes order, so the dialog lists kept bikes in the order they were loaded.
        val selectedBikes = allBikes.filter { it.garageId in currentState.selectedGarageIds }
        // A main bike only has to be chosen when several are kept, so free users (limit 1) never
        // see the main selection step.
        val needs = selectedBikes.size > 1
        val currentMainInSelection = selectedBikes.firstOrNull { it.isMain }

        _dialogState.value = DialogState.ConfirmKeep(
            selectedBikes = selectedBikes,
            mainGarageId = currentMainInSelection?.garageId,
            needsMainSelection = needs
        )
    }

    /**
     * 選択完了ボタンをタップ
     */
    fun onConfirmSelection() {
        val currentState = _uiState.value as? UiState.ExcessDetected ?: return

        // A partial selection does nothing here; the dialog opens only when exactly maxKeepCount
        // bikes are chosen.
        if (currentState.selectedGarageIds.size != currentState.maxKeepCount) {
            return
        }

        showConfirmDialog()
    }

    fun selectMainBike(garageId: Int) {
        val current = _dialogState.value as? DialogState.ConfirmKeep ?: return
        _dialogState.value = current.copy(
            mainGarageId = garageId,
            isSelectingMainBike = false
        )
    }

    fun openMainBikeSelector() {
        val current = _dialogState.value as? DialogState.ConfirmKeep ?: return
        _dialogState.value = current.copy(isSelectingMainBike = true)
    }

    fun closeMainBikeSelector() {
        val current = _dialogState.value as? DialogState.ConfirmKeep ?: return
        _dialogState.value = current.copy(isSelectingMainBike = false)
    }

    fun confirmDeletion() {
        val currentState = _uiState.value as? UiState.ExcessDetected ?: return
        val currentDialog = _dialogState.value as? DialogState.ConfirmKeep ?: return
        // Confirmation is blocked until a main bike is picked whenever the dialog requires one.
        if (currentDialog.needsMainSelection && currentDialog.mainGarageId == null) return

        // Every bike outside the selection is scrapped, and it is addressed by bikeId, not
        // garageId.
        val deleteBikeIds = allBikes
            .filter { it.garageId !in currentState.selectedGarageIds }
            .map { it.bikeId }

        // If every bike is kept, the screen resolves without calling the use case.
        if (deleteBikeIds.isEmpty()) {
            _dialogState.value = DialogState.None
            _uiState.value = UiState.Resolved
            return
        }

        // Set before the coroutine starts, so the dialog shows progress straight away.
        _dialogState.value = DialogState.Deleting

        viewModelScope.launch {
            // The main bike is set before any scrapping, so a failure here leaves all bikes in
            // place.
            if (currentDialog.needsMainSelection && currentDialog.mainGarageId != null) {
                val mainResult = downgradeCheckUseCase.setMainBike(currentDialog.mainGarageId)
                if (mainResult.isFailure) {
                    _dialogState.value =
                        DialogState.DeleteError("メイン設定に失敗しました。もう一度お試しください。")
                    return@launch
                }
            }

            scrapBikesSequentially(deleteBikeIds, 0)
        }
    }

    // index 以降のバイクを順番に廃車処理し、失敗した時点で中断する
    private suspend fun scrapBikesSequentially(bikeIds: List<Int>, index: Int) {
        for (i in index until bikeIds.size) {
            val result = downgradeCheckUseCase.scrapBikeForDowngrade(bikeIds[i])
            if (result.isFailure) {
                // Bikes before the failing one were scrapped. For ids [10, 11, 12] failing at i =
                // 2, 10 and 11 are removed from allBikes and the shown list, so a retry only
                // targets 12.
                val scrapped = bikeIds.subList(index, i).toSet()
                allBikes = allBikes.filter { it.bikeId !in scrapped }
                (_uiState.value as? UiState.ExcessDetected)?.let {
                    _uiState.value = it.copy(bikes = allBikes)
                }
                _dialogState.value = DialogState.DeleteError("一部のバイクの廃車処理に失敗しました。もう一度お試しください。")
                return
            }
        }
        _dialogState.value = DialogState.None
        _uiState.value = UiState.Resolved
    }

    fun checkDowngrade() {
        viewModelScope.launch {
            // Resets to Loading first, so a rerun after an error shows progress again.
            _uiState.value = UiState.Loading
            downgradeCheckUseCase.checkDowngrade()
                .onSuccess { result ->
                    if (result.isExceeded) {
                        allBikes = result.bikes
                        // A limit of exactly one bike is treated as a free plan.
                        val isFree = result.maxCount == 1
                        _uiState.value =
                            UiState.ExcessDetected(result.bikes, emptySet(), result.maxCount, isFree)
                    } else {
                        _uiState.value = UiState.Resolved
                    }
                }
                .onFailure {
                    _uiState.value = UiState.Error("バイク情報の取得に失敗しました。")
                }
        }
    }

    fun dismissErrorDialog() {
        _dialogState.value = DialogState.None
    }

    // ダイアログを閉じたときに選択状態をリセット
    fun dismissDialog() {
        val currentState = _uiState.value as? UiState.ExcessDetected ?: return
        _dialogState.value = DialogState.None
        // Closing the confirm dialog clears the selection so picking starts over, while
        // dismissErrorDialog keeps it.
        _uiState.value = currentState.copy(selectedGarageIds = emptySet())
    }

    /**
     * Free users are sent to the PRO course page and others to the PLUS page.
     */
    fun onPromoteClick(isFreeUser: Boolean) {
        viewModelScope.launch {
            _uiEvent.emit(
                DowngradeEvent.ShowPromote(
                    if (isFreeUser) MemberCoursePageType.PRO else MemberCoursePageType.PLUS
                )
            )
        }
    }
}

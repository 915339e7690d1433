/*
 * Holds the editable state of one biography timeline entry and turns user input into save or
 * delete calls on the use case. Every input handler goes through updateState, which applies a
 * reducer (most live in the companion) and then recomputes hasUnsavedChanges by comparing the
 * result with the entry's starting values. The vehicle list loads once at construction and may fix
 * the starting vehicle choice. Saving and deleting run in viewModelScope, set isLoading around the
 * use case call, and emit Finished on success or put an error message into the state on failure.
 * Which fields are compared and sent depends on the entry's data type string.
 */
package com.sysazo.local.bike.presentation.biography.edit

import app.time.Clock
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.DateFormat
import com.sysazo.local.bike.data.biography.BiographyTimelineItem
import com.sysazo.local.bike.usecase.BiographyUseCase
import com.sysazo.local.bike.usecase.GarageUseCase
import java.util.Date
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.textinput.DropDownItem

/**
 * 開始理由: Biography編集画面のViewModel。入力状態管理と保存/削除処理を担う。
 *
 * @param item 編集対象のタイムライン項目
 * @param biographyUseCase 保存/削除時に使用するユースケース
 * @param garageUseCase 車両一覧取得に使用するユースケース
 */
class BiographyEditViewModel(
    private val item: BiographyTimelineItem,
    private val biographyUseCase: BiographyUseCase,
    private val garageUseCase: GarageUseCase
) : ViewModel() {

    /**
     * Snapshot rendered by the screen; distance and fee stay raw strings, and hasUnsavedChanges is
     * overwritten by updateState after every reducer, so a value set here or in a reducer never
     * survives.
     */
    data class UiState(
        val title: String = "",
        val selectedDateMillis: Long = 0L,
        val selectedBikeId: String = "",
        val selectedBikeName: String = "",
        val bikeItems: List<DropDownItem> = emptyList(),
        val memo: String = "",
        val distance: String = "",
        val fee: String = "",
        val imagePath: String? = null,
        val imageBytes: ByteArray? = null,
        val isLoading: Boolean = false,
        val errorMessage: String? = null,
        val showSaveConfirm: Boolean = false,
        val showDeleteConfirm: Boolean = false,
        val showDiscardConfirm: Boolean = false,
        val showDatePicker: Boolean = false,
        val hasUnsavedChanges: Boolean = false,
    )

    sealed class Event {
        object Finished : Event()
    }

    /**
     * Parsed once and kept as the fixed baseline for isDirty. It must be declared before _uiState
     * because that initializer reads it. When the entry's date is blank or unparseable this is the
     * clock time at construction, so simply opening such an entry does not count as a change.
     */
    private val initialDateMillis: Long = item.biographyDate.toBiographyDateMillis()

    /**
     * A var because loadBikeList replaces it when it auto-selects the first vehicle, keeping that
     * automatic choice out of the dirty check.
     */
    private var initialBikeId: String = item.bikeId ?: ""

    /**
     * Null fields of the entry become empty strings, matching the null-to-empty comparisons in
     * isDirty. bikeItems and selectedBikeName stay empty until loadBikeList succeeds.
     */
    private val _uiState = MutableStateFlow(
        UiState(
            title = item.titleName ?: "",
            selectedDateMillis = initialDateMillis,
            selectedBikeId = item.bikeId ?: "",
            memo = item.textMemo ?: "",
            distance = item.distanceTraveled ?: "",
            fee = item.fee ?: "",
            imagePath = item.imagePath
        )
    )
    val uiState: StateFlow<UiState> = _uiState.asStateFlow()

    /**
     * Created with no replay and no extra buffer, so emit waits for current collectors, and a
     * Finished emitted while nothing collects is dropped.
     */
    private val _event = MutableSharedFlow<Event>()
    val event: SharedFlow<Event> = _event.asSharedFlow()

    init {
        // Runs after all property initializers above, so _uiState already holds the entry's values
        // when the list result is merged in.
        loadBikeList()
    }

    /**
     * 開始理由: 編集種別を判定して分岐表示に利用する。
     *
     * @return タイムライン種別
     */
    fun getDataType(): String = item.dataType ?: ""

    /**
     * 開始理由: 新規追加かどうかを判定する。
     *
     * @return 新規の場合は true
     */
    private val isNewItem: Boolean get() = item.biographyId.isNullOrEmpty()

    /**
     * 開始理由: 削除ボタンの表示可否を判定する。
     *
     * @return 既存データの場合は true
     */
    val showDeleteButton: Boolean get() = !isNewItem

    /**
     * 開始理由: 距離フィールドの表示対象を判定する。
     *
     * @return メンテナンスの場合は true
     */
    val showDistanceFields: Boolean get() = getDataType() == "1"

    /**
     * 開始理由: 費用フィールドの表示対象を判定する。
     *
     * @return メンテナンス/カスタムの場合は true
     */
    val showFeeField: Boolean
        get() = getDataType() == "1" ||
            getDataType() == "2"

    /**
     * 開始理由: 画像入力の表示対象を判定する。
     *
     * @return カスタムの場合は true
     */
    val showImageField: Boolean get() = getDataType() == "2"

    /**
     * 開始理由: タイトル見出しを判定して文字列リソースを決める。
     *
     * @return 見出しの文字列リソースID
     */
    fun getTitleResId(): Int {
        // Data types "1" and "2" choose between register and edit titles by whether the entry has
        // a biographyId. "3" always uses the edit title, and any other value falls back to the
        // generic label.
        return when (getDataType()) {
            "1" -> {
                if (isNewItem) {
                    R.string.biography_timeline_title_maintenance_register
                } else {
                    R.string.biography_timeline_title_maintenance_edit
                }
            }

            "2" -> {
                if (isNewItem) {
                    R.string.biography_timeline_title_customize_register
                } else {
                    R.string.biography_timeline_title_customize_edit
                }
            }

            "3" -> R.string.biography_timeline_title_log_edit
            else -> R.string.label_biography
        }
    }

    /**
     * 開始理由: 車両一覧を初期化して選択状態を確定する。
     */
    fun loadBikeList() {
        viewModelScope.launch {
            // runCatching absorbs a failed fetch, and with no onFailure branch the state is then
            // left as it was.
            runCatching { garageUseCase.fetchGarageWithUpdateDB(false) }
                .onSuccess { garages ->
                    val items = garages.map { DropDownItem(it.bikeId, it.nickname) }.filterNot { it.name.isBlank() }
                    val currentSelected = _uiState.value.selectedBikeId
                    // An existing selection wins, otherwise the first listed vehicle. Example:
                    // entry bikeId null and list [7, 9] gives "7", and initialBikeId also becomes
                    // "7". With no vehicles and no selection the result is "".
                    val resolvedId = when {
                        currentSelected.isNotBlank() -> currentSelected
                        items.isNotEmpty() -> items.first().id.toString().also { initialBikeId = it }
                        else -> ""
                    }
                    // Looked up after resolution, so a selected id that is absent from the
                    // filtered list yields an empty name.
                    val resolvedName = items.firstOrNull { it.id.toString() == resolvedId }?.name ?: ""
                    updateState { state ->
                        state.copy(
                            bikeItems = items,
                            selectedBikeId = resolvedId,
                            selectedBikeName = resolvedName
                        )
                    }
                }
        }
    }

    /**
     * 開始理由: 選択された日付を反映し、日付ピッカーを閉じる。
     *
     * @param dateMillis 選択された日付のミリ秒
     */
    fun onDateChanged(dateMillis: Long) {
        updateState {
            it.copy(
                selectedDateMillis = dateMillis,
                showDatePicker = false
            )
        }
    }

    /**
     * 開始理由: 日付ピッカー表示を明示的に解除する。
     */
    fun hideDatePicker() {
        updateState {
            it.copy(
                showDatePicker = false
            )
        }
    }

    /**
     * 開始理由: 車種変更時に表示名を同期させる。
     *
     * @param bikeId 選択された車種ID
     */
    fun onBikeChanged(bikeId: Int) {
        // Before the list has loaded, or for an id not in it, the name becomes empty while the id
        // is still stored.
        val selectedName = _uiState.value.bikeItems.firstOrNull { it.id == bikeId }?.name ?: ""
        updateState {
            it.copy(
                selectedBikeId = bikeId.toString(),
                selectedBikeName = selectedName
            )
        }
    }

    /**
     * 開始理由: タイトル入力を反映し、エラーメッセージをクリアする。
     *
     * @param value 入力タイトル
     */
    fun onTitleChanged(value: String) = updateState { reduceTitleChanged(value, it) }

    /**
     * 開始理由: 詳細入力を反映する。
     *
     * @param value 入力詳細
     */
    fun onMemoChanged(value: String) {
        updateState { reduceMemoChanged(value, it) }
    }

    /**
     * 開始理由: 距離入力を反映する。
     *
     * @param value 入力距離
     */
    fun onDistanceChanged(value: String) {
        updateState { reduceDistanceChanged(value, it) }
    }

    /**
     * 開始理由: 費用入力を反映する。
     *
     * @param value 入力費用
     */
    fun onFeeChanged(value: String) {
        updateState { reduceFeeChanged(value, it) }
    }

    /**
     * 開始理由: 画像選択結果を反映する。
     *
     * @param value 選択された画像バイト列
     */
    fun onImageBytesChanged(value: ByteArray?) {
        updateState { reduceImageBytesChanged(value, it) }
    }

    /**
     * 開始理由: 日付ピッカーを表示する。
     */
    fun showDatePicker() {
        updateState { reduceShowDatePicker(it) }
    }

    /**
     * 開始理由: タイトル未入力ならエラーを表示し、入力済みなら保存確認を表示する。
     */
    fun onSaveClick() {
        // isBlank also rejects whitespace-only titles, so "  " shows the error instead of the
        // confirm dialog.
        if (_uiState.value.title.isBlank()) {
            updateState { reduceSaveClick(it) }
            return
        }
        updateState { reduceShowSaveConfirm(it) }
    }

    /**
     * 開始理由: 保存確認ダイアログを閉じる。
     */
    fun hideSaveConfirm() {
        updateState { it.copy(showSaveConfirm = false) }
    }

    /**
     * 開始理由: 新規登録または更新を行い、成功時は終了イベントを送出する。
     */
    fun confirmSave() {
        viewModelScope.launch {
            val biographyId = item.biographyId
            val isNewItem = biographyId.isNullOrEmpty()
            // Loading starts and the confirm dialog closes before the suspend call, so the dialog
            // cannot be confirmed twice while the request runs.
            updateState { it.copy(isLoading = true, errorMessage = null, showSaveConfirm = false) }
            // Sent only when the field is shown and filled in, otherwise null. For example, a
            // typed "120" under data type "2" is sent as null because distance is shown only for
            // "1".
            val distance = _uiState.value.distance.takeIf {
                showDistanceFields && it.isNotBlank()
            }
            val fee = _uiState.value.fee.takeIf { showFeeField && it.isNotBlank() }
            // Entries without a biographyId are registered, and all others are updated under their
            // existing id. Both calls send the selected date formatted with DateFormat.DATE.
            val result = if (isNewItem) {
                biographyUseCase.registerTimeline(
                    bikeId = _uiState.value.selectedBikeId,
                    dataType = getDataType(),
                    titleName = _uiState.value.title,
                    biographyDate = DateFormat.DATE.toString(Date(_uiState.value.selectedDateMillis)),
                    textMemo = _uiState.value.memo,
                    distance = distance,
                    fee = fee,
                    appliId = item.logId,
                    imageBytes = _uiState.value.imageBytes
                )
            } else {
                val resolvedId = biographyId ?: run {
                    updateState {
                        it.copy(
                            isLoading = false,
                            errorMessage = "保存に失敗しました"
                        )
                    }
                    return@launch
                }
                // The entry's stored image id and name are passed unchanged, alongside whatever
                // bytes were picked in this session, which may be null.
                val currentImageName = item.imageName
                biographyUseCase.updateTimeline(
                    bikeId = _uiState.value.selectedBikeId,
                    biographyId = resolvedId,
                    dataType = getDataType(),
                    titleName = _uiState.value.title,
                    biographyDate = DateFormat.DATE.toString(Date(_uiState.value.selectedDateMillis)),
                    textMemo = _uiState.value.memo,
                    distance = distance,
                    fee = fee,
                    imageId = item.imageId,
                    imageName = currentImageName,
                    appliId = item.logId,
                    imageBytes = _uiState.value.imageBytes
                )
            }
            // Only success emits Finished. Failure keeps the screen open with the message, and
            // isLoading is cleared on both paths.
            if (result.isSuccess) {
                updateState { it.copy(isLoading = false) }
                _event.emit(Event.Finished)
            } else {
                updateState {
                    it.copy(
                        isLoading = false,
                        errorMessage = "保存に失敗しました"
                    )
                }
            }
        }
    }

    /**
     * 開始理由: 削除ボタン押下時に確認ダイアログを表示する。
     */
    fun onDeleteClick() {
        updateState { it.copy(showDeleteConfirm = true) }
    }

    /**
     * 開始理由: 削除確認ダイアログを閉じる。
     */
    fun hideDeleteConfirm() {
        updateState { it.copy(showDeleteConfirm = false) }
    }

    /**
     * 開始理由: 削除を実行し、成功時は終了イベントを送出する。
     */
    fun confirmDelete() {
        viewModelScope.launch {
            // Loading starts and the confirm dialog closes before the call. An entry without a
            // biographyId is sent with an empty id.
            updateState { it.copy(isLoading = true, errorMessage = null, showDeleteConfirm = false) }
            val result = biographyUseCase.deleteTimeline(
                bikeId = _uiState.value.selectedBikeId,
                biographyId = item.biographyId ?: "",
                dataType = getDataType(),
                imageId = item.imageId,
                imageName = item.imageName,
                appliId = item.logId
            )
            if (result.isSuccess) {
                updateState { it.copy(isLoading = false) }
                _event.emit(Event.Finished)
            } else {
                updateState {
                    it.copy(
                        isLoading = false,
                        errorMessage = "削除に失敗しました"
                    )
                }
            }
        }
    }

    /**
     * 開始理由: 未保存の変更がある場合は破棄確認を表示する。
     */
    fun onBackPressed() {
        // With no unsaved changes the state is not touched here, and no discard dialog is shown.
        if (_uiState.value.hasUnsavedChanges) {
            updateState { reduceBackPressed(it) }
        }
    }

    /**
     * 開始理由: 破棄確認のキャンセルを反映する。
     */
    fun hideDiscardConfirm() {
        updateState { reduceHideDiscardConfirm(it) }
    }

    /**
     * 開始理由: エラーメッセージをクリアする。
     */
    fun clearErrorMessage() {
        updateState { it.copy(errorMessage = null) }
    }

    /**
     * 編集対象の初期値から入力内容が変更されているかを判定する。
     */
    private fun isDirty(state: UiState): Boolean {
        // Null values of the entry count as "", so a null title and an empty title field are equal
        // and not dirty.
        if (state.title != (item.titleName ?: "")) return true
        if (state.memo != (item.textMemo ?: "")) return true
        if (state.selectedDateMillis != initialDateMillis) return true
        // Compared with initialBikeId rather than the entry's own bikeId, so a selection made
        // automatically by loadBikeList is not a change.
        if (state.selectedBikeId != initialBikeId) return true
        // Distance and fee count only where their fields are shown, so stale text in a hidden
        // field never marks the form dirty.
        if (showDistanceFields && state.distance != (item.distanceTraveled ?: "")) return true
        if (showFeeField && state.fee != (item.fee ?: "")) return true
        // An image counts as changed only when new bytes are picked under data type "2". imagePath
        // is never compared.
        return showImageField && state.imageBytes != null
    }

    /**
     * 状態を更新し、未保存変更フラグを再計算する。
     */
    private fun updateState(reducer: (UiState) -> UiState) {
        // Compare-and-set loop: if another update lands between the read and the set, the reducer
        // runs again on the newer value, so reducers must be pure and tolerate repeated calls.
        do {
            val current = _uiState.value
            val reduced = reducer(current)
            // The reducer's result is compared against the entry's initial values, so the flag
            // follows the current inputs. Typing a title and then deleting it returns the flag to
            // false.
            val updated = reduced.copy(hasUnsavedChanges = isDirty(reduced))
        } while (!_uiState.compareAndSet(current, updated))
    }

    /**
     * 日付文字列をミリ秒に変換する。数値の場合は閾値未満を秒とみなす。
     * 空または解析できない場合は Clock.now() を返す。
     */
    private fun String?.toBiographyDateMillis(): Long {
        // Tried in order: blank input gives the current clock time, then a whole number, then
        // three date patterns, and finally the clock time again.
        val normalized = this?.trim().orEmpty()
        if (normalized.isBlank()) return Clock.now()
        // Numbers below the threshold are taken as seconds. For example, 1_700_000_000 becomes
        // 1_700_000_000_000 ms, while values at or above 100_000_000_000 are used as milliseconds
        // unchanged.
        normalized.toLongOrNull()?.let { value ->
            return if (value < TimestampSecondsThreshold) value * MilliSecondsPerSecond else value
        }
        // The first pattern that parses wins, so a string matching more than one pattern takes the
        // DATE result.
        DateFormat.DATE.toDate(normalized)?.let { return it.time }
        DateFormat.DATE_SPLIT_HYPHEN.toDate(normalized)?.let { return it.time }
        DateFormat.DATE_SPLIT_SLASH.toDate(normalized)?.let { return it.time }
        return Clock.now()
    }

    companion object {
        private const val MilliSecondsPerSecond = 1_000L
        private const val TimestampSecondsThreshold = 100_000_000_000L

        // The state changes of the input handlers above, one function each; the screen's
        // callbacks reach them through the same names.
        @JvmStatic
        fun reduceTitleChanged(value: String, state: UiState) = state.copy(title = value, errorMessage = null)

        @JvmStatic
        fun reduceMemoChanged(value: String, state: UiState) = state.copy(memo = value)

        @JvmStatic
        fun reduceDistanceChanged(value: String, state: UiState) = state.copy(distance = value)

        @JvmStatic
        fun reduceFeeChanged(value: String, state: UiState) = state.copy(fee = value)

        @JvmStatic
        fun reduceImageBytesChanged(value: ByteArray?, state: UiState) = state.copy(imageBytes = value)

        @JvmStatic
        fun reduceShowDatePicker(state: UiState) = state.copy(showDatePicker = true)

        /**
         * Sets the blank-title message only. onSaveClick decides whether this or the confirm
         * dialog applies, and reduceTitleChanged clears the message again on the next keystroke.
         */
        @JvmStatic
        fun reduceSaveClick(state: UiState) = state.copy(errorMessage = "タイトルを入力してください")

        @JvmStatic
        fun reduceShowSaveConfirm(state: UiState) = state.copy(showSaveConfirm = true)

        @JvmStatic
        fun reduceBackPressed(state: UiState) = state.copy(showDiscardConfirm = true)

        @JvmStatic
        fun reduceHideDiscardConfirm(state: UiState) = state.copy(showDiscardConfirm = false)
    }
}

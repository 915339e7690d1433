/*
 * Backs the screen that registers a new bike or edits an existing garage entry, keeping every
 * field and dialog flag in one immutable UiState that is replaced wholesale through copy() on each
 * change. The constructor argument editGarage decides the mode: init fills the form from it, or
 * from defaults when it is null, and then loads the engine-size choices in the background. save()
 * runs validations in a fixed order and stops at the first failure. It then calls either
 * updateGarage or insertGarage, writes vin, body type and fuel type separately through
 * updateLocalFields, and emits a one-shot SaveSuccess event.
 */
package com.sysazo.local.bike.presentation.mypage.bikeedit

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sysazo.local.bike.data.DateFormat
import com.sysazo.local.bike.data.bikemodel.EngineSizeValue
import com.sysazo.local.bike.data.garage.BikeModelValue
import com.sysazo.local.bike.data.garage.GarageInsertResponse
import com.sysazo.local.bike.data.garage.GarageRegisterParam
import com.sysazo.local.bike.data.garage.GarageUpdateParam
import com.sysazo.local.bike.infra.database.garage.GarageEntity
import com.sysazo.local.bike.usecase.GarageUseCase
import com.sysazo.local.bike.usecase.GetBikeModelListUseCase
import com.sysazo.local.bike.usecase.MemberUseCase
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * When editGarage is null the screen is in create mode; it is read by init, isEditMode and save,
 * and never reassigned.
 */
class BikeEditViewModel(
	private val garageUseCase: GarageUseCase,
	private val memberUseCase: MemberUseCase,
	private val getBikeModelListUseCase: GetBikeModelListUseCase,
	private val editGarage: GarageEntity? = null,
) : ViewModel() {

    companion object {
        private const val DEFAULT_ETC_STATUS = 1
        private const val MAX_FUEL_EFFICIENCY = 200.0
        private const val MAX_FUEL_CAPACITY = 100.0

        /** Double? → 小数点以下がゼロなら整数文字列、そうでなければ小数文字列。null は空文字。 */
        private fun Double?.toInputText(): String = when {
            this == null -> ""
            // A whole number drops its fraction and anything else keeps Double's own text, for
            // example 12.0 gives "12" and 12.5 gives "12.5".
            this % 1.0 == 0.0 -> this.toLong().toString()
            else -> this.toString()
        }
    }

    /**
     * String fields hold raw form input, and the numeric fuel values are parsed only inside
     * save(); the show flags drive which dialog the UI displays.
     */
    data class UiState(
		val nickname: String = "",
		val modelName: String = "",
		val modelId: String = "",
		val engineSize: String = "",
		val purchaseDate: String = "",
		val etcStatus: Int = 0,
		val imageBytes: ByteArray? = null,
		val imagePath: String? = null,
		val isLoading: Boolean = false,
		val errorMessage: String? = null,
		val nicknameError: String? = null,
		val showEtcDialog: Boolean = false,
		val showBikeNameDialog: Boolean = false,
		val showPurchaseDatePicker: Boolean = false,
		val editingNickname: String = "",
		val vin: String = "",
		val vehicleBodyType: String = "",
		val fuelType: String = "",
		val isSafetyMember: Boolean = false,
		val engineSizeItems: List<EngineSizeValue> = emptyList(),
		val showEngineSizeDialog: Boolean = false,
		val fuelEfficiency: String = "",
		val fuelCapacity: String = "",
		val showFuelEfficiencyDialog: Boolean = false,
		val showFuelCapacityDialog: Boolean = false,
    ) {
        val isEngineSizeUnset: Boolean
            get() = BikeModelValue.isEngineSizeUnset(engineSize)

        /**
         * True only for the literal model id "10000"; save() then requires an engine size to be
         * chosen.
         */
        val isOtherModel: Boolean
            get() = modelId == "10000"

        // imageBytes は内容で比較する
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is UiState) return false
            // A generated data-class equals would compare the ByteArray by reference, and
            // StateFlow drops a new value that equals the current one, so comparing by content
            // keeps a re-picked identical image from emitting.
            return nickname == other.nickname && modelName == other.modelName &&
                modelId == other.modelId && engineSize == other.engineSize &&
                purchaseDate == other.purchaseDate && etcStatus == other.etcStatus &&
                imageBytes.contentEquals(other.imageBytes) && imagePath == other.imagePath &&
                isLoading == other.isLoading && errorMessage == other.errorMessage &&
                nicknameError == other.nicknameError && showEtcDialog == other.showEtcDialog &&
                showBikeNameDialog == other.showBikeNameDialog &&
                showPurchaseDatePicker == other.showPurchaseDatePicker &&
                editingNickname == other.editingNickname &&
                vin == other.vin &&
                vehicleBodyType == other.vehicleBodyType &&
                fuelType == other.fuelType && isSafetyMember == other.isSafetyMember &&
                engineSizeItems == other.engineSizeItems &&
                showEngineSizeDialog == other.showEngineSizeDialog &&
                fuelEfficiency == other.fuelEfficiency &&
                fuelCapacity == other.fuelCapacity &&
                showFuelEfficiencyDialog == other.showFuelEfficiencyDialog &&
                showFuelCapacityDialog == other.showFuelCapacityDialog
        }
    }

	private val _uiState = MutableStateFlow(UiState())

    val uiState: StateFlow<UiState> = _uiState.asStateFlow()

	/**
	 * No replay, so a SaveSuccess emitted while nothing is collecting is not delivered later.
	 */
	private val _event = MutableSharedFlow<BikeEditEvent>()

    val event: SharedFlow<BikeEditEvent> = _event.asSharedFlow()

    init {
		// Read once, so a change in membership after construction does not affect the validations
		// in save().
		val isSafety = memberUseCase.isSafetyMember
        if (editGarage != null) {
            // The stored value is either yyyyMMdd digits or epoch milliseconds; anything above
            // 99991231 cannot be eight digits and is formatted as milliseconds in Tokyo time.
            val purchaseDate = editGarage.purchaseDate
			// yyyyMMdd の範囲を超える値はエポックミリ秒として扱う
			val formatted = if (purchaseDate > 99991231L) {
				SimpleDateFormat("yyyyMMdd", Locale.JAPAN).apply {
					timeZone = TimeZone.getTimeZone("Asia/Tokyo")
				}.format(Date(purchaseDate))
			} else if (purchaseDate > 0L) {
				purchaseDate.toString()
			} else {
				""
			}
			_uiState.value =
                UiState(
					nickname = editGarage.nickname,
					modelName = editGarage.modelName,
					modelId = editGarage.modelId.toString(),
					engineSize = editGarage.engineSize ?: "",
					purchaseDate = formatted,
					etcStatus = editGarage.etcStatus,
					imagePath = editGarage.imagePath,
					vin = editGarage.vin,
					vehicleBodyType = editGarage.vehicleBodyType,
					fuelType = editGarage.fuelType,
					isSafetyMember = isSafety,
					fuelEfficiency = editGarage.fuelEfficiency.toInputText(),
					fuelCapacity = editGarage.fuelCapacity.toInputText(),
                )
        } else {
			// A new bike starts with the current date from DateFormat.DATE and ETC status 1.
			_uiState.value = UiState(
				purchaseDate = DateFormat.DATE.current(),
				etcStatus = DEFAULT_ETC_STATUS,
				isSafetyMember = isSafety,
			)
        }
        // Called after the initial state is assigned, because the loader copies the current value;
        // started earlier, the init assignment could replace the loaded list.
        loadEngineSizeItems()
    }

	private fun loadEngineSizeItems() {
		viewModelScope.launch {
			// Any failure, including an exception, yields an empty list, so the dialog has no
			// choices but init never fails.
			val items = runCatching { getBikeModelListUseCase.getEngineSizeItems() }.getOrDefault(emptyList())
			_uiState.value = _uiState.value.copy(engineSizeItems = items)
        }
    }

    /**
     * Typing clears the nickname error set by save().
     */
    fun updateNickname(value: String) {
		_uiState.value = _uiState.value.copy(nickname = value, nicknameError = null)
    }

    fun updateModelName(value: String) {
		_uiState.value = _uiState.value.copy(modelName = value)
    }

    fun updateModelId(value: String) {
		_uiState.value = _uiState.value.copy(modelId = value)
    }

    fun updateEngineSize(value: String) {
		_uiState.value = _uiState.value.copy(engineSize = value)
    }

    fun updatePurchaseDate(value: String) {
		_uiState.value = _uiState.value.copy(purchaseDate = value)
    }

    fun updateEtcStatus(value: Int) {
		_uiState.value = _uiState.value.copy(etcStatus = value)
    }

    fun updateImageBytes(value: ByteArray?) {
		_uiState.value = _uiState.value.copy(imageBytes = value)
    }

    fun showEtcDialog() {
		_uiState.value = _uiState.value.copy(showEtcDialog = true)
    }

    fun hideEtcDialog() {
		_uiState.value = _uiState.value.copy(showEtcDialog = false)
    }

    /**
     * Seeds the dialog's working copy with the current nickname, so cancelling through
     * hideBikeNameDialog leaves nickname untouched.
     */
    fun showBikeNameDialog() {
		_uiState.value = _uiState.value.copy(showBikeNameDialog = true, editingNickname = _uiState.value.nickname)
    }

    fun updateEditingNickname(value: String) {
		_uiState.value = _uiState.value.copy(editingNickname = value)
    }

    /**
     * Commits the working copy and closes the dialog in one state update.
     */
    fun confirmBikeName() {
		_uiState.value = _uiState.value.copy(nickname = _uiState.value.editingNickname, showBikeNameDialog = false)
    }

    fun hideBikeNameDialog() {
		_uiState.value = _uiState.value.copy(showBikeNameDialog = false)
    }

    fun showPurchaseDatePicker() {
		_uiState.value = _uiState.value.copy(showPurchaseDatePicker = true)
    }

    fun hidePurchaseDatePicker() {
		_uiState.value = _uiState.value.copy(showPurchaseDatePicker = false)
    }

    fun showEngineSizeDialog() {
		_uiState.value = _uiState.value.copy(showEngineSizeDialog = true)
    }

    fun hideEngineSizeDialog() {
		_uiState.value = _uiState.value.copy(showEngineSizeDialog = false)
    }

    fun updateVin(value: String) {
		_uiState.value = _uiState.value.copy(vin = value)
    }

    fun updateVehicleBodyType(value: String) {
		_uiState.value = _uiState.value.copy(vehicleBodyType = value)
    }

    fun updateFuelType(value: String) {
		_uiState.value = _uiState.value.copy(fuelType = value)
    }

    fun showFuelEfficiencyDialog() {
		_uiState.value = _uiState.value.copy(showFuelEfficiencyDialog = true)
    }

    /**
     * Stores the text as given and closes the dialog; the range check happens only in save().
     */
    fun confirmFuelEfficiency(value: String) {
		_uiState.value = _uiState.value.copy(fuelEfficiency = value, showFuelEfficiencyDialog = false)
    }

    fun hideFuelEfficiencyDialog() {
		_uiState.value = _uiState.value.copy(showFuelEfficiencyDialog = false)
    }

    fun showFuelCapacityDialog() {
		_uiState.value = _uiState.value.copy(showFuelCapacityDialog = true)
    }

    fun confirmFuelCapacity(value: String) {
		_uiState.value = _uiState.value.copy(fuelCapacity = value, showFuelCapacityDialog = false)
    }

    fun hideFuelCapacityDialog() {
		_uiState.value = _uiState.value.copy(showFuelCapacityDialog = false)
    }

    /**
     * True exactly when an existing garage entry was passed in.
     */
    fun isEditMode(): Boolean = editGarage != null

    fun save() {
		val state = _uiState.value

        // 独自バリデーション
        if (state.nickname.isBlank()) {
			// A blank nickname is reported in nicknameError rather than errorMessage, and the
			// later checks are skipped.
			_uiState.value = state.copy(nicknameError = "ニックネームを入力してください")
            return
        }
        if (state.modelName.isBlank()) {
			_uiState.value = state.copy(errorMessage = "車種を選択してください")
            return
        }
        // An engine size is required only for the "10000" model; for other models a blank size is
        // sent as null.
        if (state.isOtherModel && state.isEngineSizeUnset) {
			_uiState.value = state.copy(errorMessage = "排気量を選択してください")
            return
        }

        // 安全機能会員の追加必須フィールドバリデーション
        if (state.isSafetyMember) {
            // Only safety members must fill these three fields, checked in this order so only the
            // first empty one is reported.
            val safetyError = when {
				state.vin.isEmpty() -> "車台番号を入力してください"
				state.vehicleBodyType.isEmpty() -> "ボディタイプを選択してください"
				state.fuelType.isEmpty() -> "燃料タイプを選択してください"
                else -> null
            }
            if (safetyError != null) {
				_uiState.value = state.copy(errorMessage = safetyError)
                return
            }
        }

		// 燃費・タンク容量バリデーション（入力がある場合のみ）
		state.fuelEfficiency.toDoubleOrNull().let { value ->
			if (state.fuelEfficiency.isNotBlank() && (value == null || value <= 0.0 || value > MAX_FUEL_EFFICIENCY)) {
				// Blank input skips the check; otherwise text that does not parse, zero or below,
				// or above 200 is rejected, for example "abc", "0" and "200.1" fail while "200"
				// passes.
				_uiState.value = state.copy(errorMessage = "燃費は0より大きく${MAX_FUEL_EFFICIENCY.toInt()}以下で入力してください")
				return
			}
		}
		// Same rule with a ceiling of 100.
		state.fuelCapacity.toDoubleOrNull().let { value ->
			if (state.fuelCapacity.isNotBlank() && (value == null || value <= 0.0 || value > MAX_FUEL_CAPACITY)) {
				_uiState.value = state.copy(errorMessage = "タンク容量は0より大きく${MAX_FUEL_CAPACITY.toInt()}以下で入力してください")
				return
			}
		}
		// Parsed again after validation, so blank input becomes null in the request.
		val parsedFuelEfficiency = state.fuelEfficiency.toDoubleOrNull()
		val parsedFuelCapacity = state.fuelCapacity.toDoubleOrNull()

        // The coroutine reads the state captured at the start of save(), so edits made while
        // saving are not sent.
        viewModelScope.launch {
			// Clears any earlier validation message before the request begins.
			_uiState.value = _uiState.value.copy(isLoading = true, errorMessage = null)

            // vin, vehicleBodyType and fuelType are not in either request; they are written
            // afterwards through updateLocalFields.
            val result = if (editGarage != null) {
                garageUseCase.updateGarage(
					GarageUpdateParam(
						bikeId = editGarage.bikeId.toString(),
						garageId = editGarage.garageId.toString(),
						imageId = editGarage.imageId.takeIf { it > 0 }?.toString(),
						imageName = editGarage.imageName,
						modelName = state.modelName,
						engineSize = state.engineSize.takeIf { it.isNotBlank() },
						modelId = state.modelId,
						nickname = state.nickname,
						purchaseDate = state.purchaseDate,
						etcStatus = state.etcStatus,
						imageBytes = state.imageBytes,
						fuelEfficiency = parsedFuelEfficiency,
						fuelCapacity = parsedFuelCapacity,
                    )
                )
            } else {
                // A new entry has no ids yet; the garage id is taken from the insert response on
                // success.
                garageUseCase.insertGarage(
					GarageRegisterParam(
						modelName = state.modelName,
						modelId = state.modelId,
						engineSize = state.engineSize.takeIf { it.isNotBlank() },
						nickname = state.nickname,
						purchaseDate = state.purchaseDate,
						etcStatus = state.etcStatus,
						imageBytes = state.imageBytes,
						fuelEfficiency = parsedFuelEfficiency,
						fuelCapacity = parsedFuelCapacity,
                    )
                )
            }

            result.onSuccess { response ->
                // 新規追加の場合、garageId を取得して追加項目を保存
                val targetGarageId = if (editGarage != null) {
                    // In create mode the garage list is refreshed first, then the id is read from
                    // the response; if the response is not a GarageInsertResponse or has no
                    // results, the id is null and the local fields are not written.
                    editGarage.garageId
                } else {
                    // 最新ガレージを取得して追加項目を更新
                    garageUseCase.fetchGarageWithUpdateDB()
                    (response as? GarageInsertResponse)?.resultBean?.firstOrNull()?.garageId
                }

                if (targetGarageId != null) {
                    garageUseCase.updateLocalFields(
                        garageId = targetGarageId,
						vin = state.vin,
						vehicleBodyType = state.vehicleBodyType,
						fuelType = state.fuelType,
                    )
                }

                // In edit mode the refresh comes after the local fields are written, whereas
                // create mode refreshed before.
                if (editGarage != null) {
                    garageUseCase.fetchGarageWithUpdateDB()
                }
				_uiState.value = _uiState.value.copy(isLoading = false)
				// Loading is cleared before the event, so the UI is no longer busy when
				// SaveSuccess is handled.
				_event.emit(BikeEditEvent.SaveSuccess)
			}.onFailure {
				// Only the request result leads here, so one network-oriented message covers every
				// failure it reports.
				_uiState.value = _uiState.value.copy(isLoading = false, errorMessage = "保存に失敗しました。通信状態を確認してください。")
            }
        }
    }
}

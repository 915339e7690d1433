/*
 * Hosts the bike edit screen as a Compose view and connects it to a fragment-scoped
 * BikeEditViewModel. That ViewModel is built from injected use cases and, when a garage id is
 * passed in, the matching GarageEntity read from the garage database. Screen callbacks call the
 * ViewModel directly, launch the system photo picker, or navigate to sub-screens with the current
 * field value. Values left in this entry's SavedStateHandle are observed once the view exists and
 * pushed into the ViewModel. On a successful save the screen pops itself, first flagging the
 * previous entry when opened in emergency initialize mode.
 */
package com.sysazo.local.bike.presentation.mypage.bikeedit

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.drive.theme.DriveTheme
import app.util8.navigateTo
import app.util8.popBackStackInternal
import com.sysazo.local.bike.infra.database.garage.GarageDatabase
import com.sysazo.local.bike.infra.database.garage.GarageEntity
import com.sysazo.local.bike.presentation.DiFragment
import com.sysazo.local.bike.presentation.mypage.bikeedit.compose.BikeEditScreen
import com.sysazo.local.bike.usecase.GarageUseCase
import com.sysazo.local.bike.usecase.GetBikeModelListUseCase
import com.sysazo.local.bike.usecase.MemberUseCase
import kotlinx.coroutines.runBlocking
import org.kodein.di.direct
import org.kodein.di.generic.instance
import kotlin.coroutines.EmptyCoroutineContext

/**
 * 車両編集画面Fragment
 */
class BikeEditFragment : DiFragment() {

    /**
     * These bindings are resolved through Kodein; the use cases go to the ViewModel factory and
     * the database is read only by editGarage.
     */
    private val garageUseCase: GarageUseCase by instance()
    private val memberUseCase: MemberUseCase by instance()
    private val garageDatabase: GarageDatabase by instance()
    private val getBikeModelListUseCase: GetBikeModelListUseCase by instance()

    internal val garageId: Int? by lazy {
        // A missing bundle or missing key both fall back to -1, which takeIf turns into null, so
        // only ids of zero or more count as an edit target; for example 0 stays 0 and -1 becomes
        // null.
        arguments?.getInt(ARG_GARAGE_ID, -1)?.takeIf { it >= 0 }
    }

    // 緊急初期化モード判定用
    private val isEmergencyInitialize: Boolean by lazy {
        // With no arguments bundle the flag is false, and getBoolean also returns false for an
        // absent key, so the mode is off unless explicitly set.
        arguments?.getBoolean(ARG_IS_EMERGENCY_INITIALIZE) ?: false
    }

    internal val editGarage: GarageEntity? by lazy {
        // Computed once, on first access, which happens when the ViewModel factory runs; a null
        // garageId skips the query entirely and yields null.
        garageId?.let { id ->
            runBlocking(EmptyCoroutineContext) {
                // runBlocking with EmptyCoroutineContext runs the DAO call on whichever thread
                // first reads editGarage and blocks that thread until it returns.
                garageDatabase.garageDao().getByGarageId(id)
            }
        }
    }

    // BikeEditViewModelはFragmentスコープにし、内部のファクトリでGarageEntityを渡す
    private val viewModel: BikeEditViewModel by lazy {
        // ViewModelProvider only calls the factory when no BikeEditViewModel is already stored for
        // this fragment, so editGarage is passed in once and the same instance survives
        // configuration changes.
        ViewModelProvider(
            this,
            object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    // Any exception from construction or the cast is rethrown as the
                    // IllegalArgumentException below, with the original cause.
                    return runCatching {
                        with(kodein.direct) {
                            modelClass.cast(
                                BikeEditViewModel(
                                    garageUseCase,
                                    memberUseCase,
                                    getBikeModelListUseCase,
                                    editGarage
                                )
                            )
                        }
                    }.getOrElse { throw IllegalArgumentException("failed to create the ViewModel, check the Target type.", it) }
                }
            }
        )[BikeEditViewModel::class.java]
    }

    /**
     * Registered in a property initializer so registration happens while the fragment is being
     * constructed, before it is started, as the Activity Result API requires. A null uri means
     * nothing was picked and is ignored.
     */
    private val pickMedia =
        registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
            uri?.let { handleSelectedImage(it) }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): ComposeView {
        // The content holds no state of its own; the lazy viewModel is created the first time the
        // composition reads it.
        return ComposeView(requireContext()).apply {
            setContent {
                DriveTheme {
                    // Body type, VIN and fuel sub-screens are opened with the current uiState
                    // value as their starting argument, while nickname, purchase date and ETC
                    // edits stay on this screen as ViewModel dialogs.
                    BikeEditScreen(
                        viewModel = viewModel,
                        onBack = { popBackStackInternal() },
                        onSaveSuccess = {
                            // 緊急初期化から遷移した場合のみ結果をセット
                            if (isEmergencyInitialize) {
                                // The flag is written to the previous entry before popping so the
                                // screen underneath can read RESULT_KEY_BIKE_UPDATED from its own
                                // SavedStateHandle; with no previous entry the write is skipped.
                                findNavController().previousBackStackEntry?.savedStateHandle?.set(
                                    RESULT_KEY_BIKE_UPDATED,
                                    true
                                )
                            }
                            popBackStackInternal()
                        },
                        onPickImage = {
                            pickMedia.launch(PickVisualMediaRequest())
                        },
                        onNicknameClick = {
                            viewModel.showBikeNameDialog()
                        },
                        onModelNameClick = {
                            val action = BikeEditFragmentDirections.toBikeModelSearch()
                            navigateTo(action)
                        },
                        onPurchaseDateClick = {
                            viewModel.showPurchaseDatePicker()
                        },
                        onEtcStatusClick = {
                            viewModel.showEtcDialog()
                        },
                        onVehicleBodyTypeClick = {
                            val action = BikeEditFragmentDirections.toBikeBodyTypeSetting()
                                .setCurrentBodyType(viewModel.uiState.value.vehicleBodyType)
                            navigateTo(action)
                        },
                        onVinClick = {
                            val action = BikeEditFragmentDirections.toBikeVinSetting()
                                .setCurrentVin(viewModel.uiState.value.vin)
                            navigateTo(action)
                        },
                        onFuelTypeClick = {
                            val action = BikeEditFragmentDirections.toBikeFuelSetting()
                                .setCurrentFuelType(viewModel.uiState.value.fuelType)
                            navigateTo(action)
                        }
                    )
                }
            }
        }
    }

    /**
     * 選択された画像Uriからバイト配列を取得してViewModelに設定
     */
    private fun handleSelectedImage(uri: Uri) {
        try {
            // openInputStream may return null, in which case use is skipped and the image stays
            // unchanged; otherwise the whole image is read into one byte array before reaching the
            // ViewModel.
            val inputStream = requireContext().contentResolver.openInputStream(uri)
            inputStream?.use { stream ->
                val bytes = stream.readBytes()
                viewModel.updateImageBytes(bytes)
            }
        } catch (e: Exception) {
            // 読み込みに失敗した場合は何もしない
        }
    }

    /**
     * SavedStateHandleの変更を監視してViewModelに反映
     */
    private fun observeSavedStateHandle() {
        // The current entry is this fragment's own entry while it is on screen, so results written
        // to it by the screens it opened are seen here.
        val navBackStackEntry =
            findNavController().currentBackStackEntry

        // Every observer is bound to viewLifecycleOwner, so it is removed when the view is
        // destroyed and added again on the next onViewCreated; LiveData then redelivers the latest
        // stored value, re-applying earlier results to the ViewModel.
        navBackStackEntry?.savedStateHandle?.let { savedStateHandle ->
            // 選定されたバイクの監視
            savedStateHandle.getLiveData<Int>("selected_bike_id")
                .observe(viewLifecycleOwner) { modelId ->
                    viewModel.updateModelId(modelId.toString())
                }

            // Model name and engine size arrive under separate keys and are applied independently,
            // so each field updates as soon as its own key is set.
            savedStateHandle.getLiveData<String>("selected_bike_name")
                .observe(viewLifecycleOwner) { name ->
                    viewModel.updateModelName(name)
                }

            savedStateHandle.getLiveData<String>("selected_bike_engine_size")
                .observe(viewLifecycleOwner) { cc ->
                    viewModel.updateEngineSize(cc)
                }

            // 手動入力バイクの監視
            savedStateHandle.getLiveData<String>("manual_bike_name")
                .observe(viewLifecycleOwner) { name ->
                    viewModel.updateModelName(name)
                    // 手動入力の場合はモデルIDに固定値を設定
                    viewModel.updateModelId("10000")
                }

            // Selected and manual engine sizes go through the same update, so whichever value is
            // delivered later decides what the ViewModel holds.
            savedStateHandle.getLiveData<String>("manual_bike_engine_size")
                .observe(viewLifecycleOwner) { cc ->
                    viewModel.updateEngineSize(cc)
                }

            // 車種の監視
            savedStateHandle.getLiveData<String>("selected_body_type")
                .observe(viewLifecycleOwner) { vehicleBodyType ->
                    viewModel.updateVehicleBodyType(vehicleBodyType)
                }

            // 車台番号の監視
            savedStateHandle.getLiveData<String>("selected_vin")
                .observe(viewLifecycleOwner) { vin ->
                    viewModel.updateVin(vin)
                }

            // 燃料の監視
            savedStateHandle.getLiveData<String>("selected_fuel_type")
                .observe(viewLifecycleOwner) { fuelType ->
                    viewModel.updateFuelType(fuelType)
                }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Called here because viewLifecycleOwner, used by every observer, is only available once
        // the view has been created.
        observeSavedStateHandle()
    }

    /**
     * Static helpers repeat the observer bodies so a caller holding a fragment can push the same
     * updates; they can reach the private viewModel because a companion may access its class's
     * private members, and they create it on first use.
     */
    companion object {
        const val ARG_GARAGE_ID = "garageId"
        const val ARG_BIKE_ID = "bikeId"
        const val ARG_IS_EMERGENCY_INITIALIZE = "isEmergencyInitialize"

        // 緊急初期化完了の結果キー
        const val RESULT_KEY_BIKE_UPDATED = "bike_updated"

        // 選定されたバイク名をViewModelに反映 (the selected_bike_name observer's body)
        @JvmStatic
        fun updateModelName(fragment: BikeEditFragment, name: String) {
            fragment.viewModel.updateModelName(name)
        }

        // 手動入力バイク名をViewModelに反映; a manual entry takes the fixed model id (the manual_bike_name observer's body)
        @JvmStatic
        fun updateInputText(fragment: BikeEditFragment, name: String) {
            fragment.viewModel.updateModelName(name)
            // Same fixed model id as the manual_bike_name observer, so both manual paths leave the
            // ViewModel in the same state.
            fragment.viewModel.updateModelId("10000")
        }

        // 車種をViewModelに反映 (the selected_body_type observer's body)
        @JvmStatic
        fun updateVehicleBodyType(fragment: BikeEditFragment, vehicleBodyType: String) {
            fragment.viewModel.updateVehicleBodyType(vehicleBodyType)
        }

        // 車台番号をViewModelに反映 (the selected_vin observer's body)
        @JvmStatic
        fun updateVin(fragment: BikeEditFragment, vin: String) {
            fragment.viewModel.updateVin(vin)
        }

        // 選定されたバイクの排気量をViewModelに反映 (the selected_bike_engine_size observer's body)
        @JvmStatic
        fun updateSelectedEngineSize(fragment: BikeEditFragment, cc: String) {
            fragment.viewModel.updateEngineSize(cc)
        }

        // 手動入力された排気量をViewModelに反映 (the manual_bike_engine_size observer's body)
        @JvmStatic
        fun updateManualEngineSize(fragment: BikeEditFragment, cc: String) {
            // Identical in effect to updateSelectedEngineSize; the two names only mirror the two
            // result keys.
            fragment.viewModel.updateEngineSize(cc)
        }
    }
}

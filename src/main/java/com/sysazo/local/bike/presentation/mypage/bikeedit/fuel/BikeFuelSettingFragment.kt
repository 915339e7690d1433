/*
 * Hosts a Compose screen for choosing a bike's fuel type and returns the choice to the previous
 * destination. onCreate passes the current fuel type to the view model. The Compose content routes
 * selection and decide clicks into the view model. observeActions turns its one-off actions into
 * toasts or a result-and-pop.
 */
package com.sysazo.local.bike.presentation.mypage.bikeedit.fuel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.fragment.compose.content
import androidx.navigation.fragment.findNavController
import app.drive.theme.ApplyDriveTheme
import app.util8.launchInRepeatOnLifecycle
import app.util8.popBackStackInternal
import com.sysazo.local.bike.presentation.mypage.bikeedit.fuel.compose.BikeFuelSettingScreen
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint
class BikeFuelSettingFragment : Hilt_BikeFuelSettingFragment() {
    private val viewModel by viewModels<BikeFuelSettingViewModel>()
    companion object {
        // Argument key for the fuel type currently set, read once in onCreate before any view
        // exists.
        const val ARG_CURRENT_FUEL_TYPE = "currentFuelType"
        const val RESULT_KEY_FUEL_TYPE = "selected_fuel_type"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) = content {
        ApplyDriveTheme {
            // Recomposes the screen each time the view model's uiState emits a new value.
            val uiState by viewModel.uiState.collectAsState()
            BikeFuelSettingScreen(
                uiState = uiState,
                onBack = { popBackStackInternal() },
                onFuelTypeSelect = viewModel::onFuelTypeSelect,
                onDecide = viewModel::onDecideClick,
            )
        }
    }

    private fun observeActions() {
        viewModel.action.onEach { action ->
            when (action) {
                // Toast表示
                is BikeFuelSettingViewModel.Action.ShowToast -> {
                    Toast.makeText(requireContext(), action.messageRes, Toast.LENGTH_SHORT).show()
                }

                // 決定アクション時：結果を保存して戻る
                is BikeFuelSettingViewModel.Action.DecideFuelType -> {
                    // 1. 結果（FuelTypeのId）をセット
                    findNavController().previousBackStackEntry?.savedStateHandle?.set(
                        RESULT_KEY_FUEL_TYPE,
                        action.fuelType.id
                    )
                    // 2. 画面を閉じる
                    popBackStackInternal()
                }
            }
        }.launchInRepeatOnLifecycle(viewLifecycleOwner)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument becomes an empty string, so init always receives a non-null value.
        val currentFuelType = arguments?.getString(ARG_CURRENT_FUEL_TYPE).orEmpty()
        viewModel.init(currentFuelType)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collection starts here, not in onCreate, because it is bound to viewLifecycleOwner,
        // which is only available once the view has been created.
        observeActions()
    }
}

/*
 * Hosts the Compose filter screen for published riders' routes and forwards every screen callback
 * to the view model. Once the view exists, it seeds the view model from the "filter_condition"
 * argument and then listens for apply and cancel events. On apply, the chosen condition is stored
 * under the same key in the previous back-stack entry's saved state before popping. On cancel, it
 * only pops.
 */
package com.sysazo.local.bike.presentation.ridersroute.filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.fragment.compose.content
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import com.sysazo.local.bike.presentation.ridersroute.filter.compose.PublishedRidersRouteFilterScreen
import dagger.hilt.android.AndroidEntryPoint
import app.util8.launchInRepeatOnLifecycle
import app.util8.popBackStackInternal
import kotlinx.coroutines.flow.onEach
import app.drive.theme.ApplyDriveTheme

@AndroidEntryPoint
class PublishedRidersRouteFilterFragment : Hilt_PublishedRidersRouteFilterFragment() {

    /**
     * viewModels() scopes the view model to this fragment, so its state survives configuration
     * changes.
     */
    private val viewModel: PublishedRidersRouteFilterViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ComposeView {
        return content {
            ApplyDriveTheme {
                // Collection pauses while the view lifecycle is below STARTED, so a hidden screen
                // does not recompose.
                val uiState by viewModel.uiState.collectAsStateWithLifecycle()
                PublishedRidersRouteFilterScreen(
                    uiState = uiState,
                    onNavigationClick = { viewModel.onCancel() },
                    onDisplacementRowClick = { viewModel.onDisplacementRowClick() },
                    onDisplacementSelected = { viewModel.onDisplacementSelected(it) },
                    onDisplacementDialogDismiss = { viewModel.onDisplacementDialogDismiss() },
                    onDistanceRangeChanged = { min, max -> viewModel.onDistanceRangeChanged(min, max) },
                    onTimeRangeChanged = { min, max -> viewModel.onTimeRangeChanged(min, max) },
                    onReset = { viewModel.onReset() },
                    onApply = { viewModel.onApply() },
                )
            }
        }
    }

    private fun initFilter() {
        // A missing bundle or key falls back to a default-constructed condition instead of
        // failing.
        val condition = arguments?.getParcelable<FilterCondition>("filter_condition") ?: FilterCondition()
        viewModel.initWithCondition(condition)
    }

    private fun observeEvents() {
        viewModel.applyEvent.onEach {
            // Hand the chosen condition back to the previous screen before leaving
            findNavController().previousBackStackEntry?.savedStateHandle?.set("filter_condition", it)
            popBackStackInternal()
        }.launchInRepeatOnLifecycle(viewLifecycleOwner)
        viewModel.cancelEvent.onEach {
            // Nothing is written back here, so the previous screen keeps its earlier condition.
            popBackStackInternal()
        }.launchInRepeatOnLifecycle(viewLifecycleOwner)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both steps run here because viewLifecycleOwner only exists once the view has been
        // created.
        initFilter()
        observeEvents()
    }

}

package com.sysazo.local.bike.presentation.routesearch.result.compose

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.sysazo.local.bike.presentation.routesearch.result.RouteResultViewModel
import theme.AppTheme
import theme.mapDarkModeFlow
import car.map.observableBooleanAsState
import car.map.observableFieldAsState
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy

/**
 * Compose host for the transparent route result toolbar, driven by [RouteResultViewModel].
 */
class RouteResultTransparentToolbarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AbstractComposeView(context, attrs, defStyle) {

    // Snapshot-backed so [Content] recomposes once the ViewModel is set; nothing is
    // rendered while it is null.
    var viewModel: RouteResultViewModel? by mutableStateOf(null)

    /**
     * Snapshot-backed, so changing it recomposes the toolbar independently of the ViewModel.
     */
    var routeArrangeEnabled: Boolean by mutableStateOf(false)

    init {
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
    }

    @Composable
    override fun Content() {
        // Returning before any observable is read means no ViewModel state is subscribed until a
        // ViewModel is assigned.
        val vm = viewModel ?: return
        val isBackToRouteSearchVisible by observableBooleanAsState(vm.isBackToRouteSearchVisible)

        val carType by observableFieldAsState(vm.carType)

        val isEtc by observableBooleanAsState(vm.isEtc)

        // Dark mode comes from a shared flow rather than the ViewModel, starting from the flow's
        // current value.
        val isMapDark by mapDarkModeFlow.collectAsState()

        AppTheme {
            // Callbacks are bound to this vm instance. Assigning another ViewModel recomposes and
            // rebinds them.
            RouteResultTransparentToolbarContent(
                uiState = RouteResultTransparentToolbarUiState(
                    routeArrangeEnabled = routeArrangeEnabled,
                    isBackToRouteSearchVisible = isBackToRouteSearchVisible,
                    carType = carType,
                    isEtc = isEtc,
                ),
                isMapDark = isMapDark,
                onClickBackButton = vm::onClickBackPage,
                onClickRouteArrangeButton = vm::onClickRouteArrangeButton,
                onClickDemoToggle = vm::onClickDemoButton,
                onClickBackToRouteSearch = vm::onClickBackToRouteSearch,
                onClickCustomizeButton = vm::onClickRouteSettingButton,
            )
        }
    }
}

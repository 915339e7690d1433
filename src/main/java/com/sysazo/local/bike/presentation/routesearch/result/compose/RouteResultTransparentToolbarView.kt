package com.sysazo.local.bike.presentation.routesearch.result.compose

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.sysazo.local.bike.presentation.routesearch.result.RouteResultViewModel
import app.drive.theme.ApplyDriveTheme as AppTheme
import theme.mapDarkModeFlow
import app.ui.observableBooleanAsState
import app.ui.observableFieldAsState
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
        val isBackToRouteSearchVisible by vm.isBackToRouteSearchVisible.observableBooleanAsState()

        val carType by vm.carType.observableFieldAsState()

        val isEtc by vm.isEtc.observableBooleanAsState()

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
                onClickBack = vm::onClickBackPage,
                onClickRouteArrange = vm::onClickRouteArrangeButton,
                onClickDemoStart = vm::onClickDemoButton,
                onClickBackToRouteSearch = vm::onClickBackToRouteSearch,
                onClickRouteSetting = vm::onClickRouteSettingButton,
            )
        }
    }
}

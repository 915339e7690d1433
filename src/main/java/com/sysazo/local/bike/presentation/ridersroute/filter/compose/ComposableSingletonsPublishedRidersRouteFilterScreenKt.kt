/*
 * Holds the fixed composable lambdas for the published riders route filter screen: white bold
 * labels for the reset and apply buttons, a white 24dp thumb and a custom colored track for range
 * sliders, a displacement label, an empty slot, and two full screens built from fixed UI states.
 * Each lambda is an internal mutable property of one object, so callers share a single instance of
 * each. The label lambdas take a RowScope receiver so they can sit in a button's content row.
 */
package com.sysazo.local.bike.presentation.ridersroute.filter.compose

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.RangeSliderState
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import com.sysazo.local.bike.R
import com.sysazo.local.bike.presentation.ridersroute.filter.PublishedRidersRouteFilterViewModel
import app.navrail.DriveColorsProvider
import app.navrail.DriveTypographyProvider

/**
 * フィルター画面 各関数のコンポーネントを実現するための Lambda
 */
@OptIn(ExperimentalMaterial3Api::class)
internal object ComposableSingletonsPublishedRidersRouteFilterScreenKt {

    /**
     * Reset button label; stringResource and LocalDensity are read inside the lambda, so it must
     * be invoked from composition.
     */
    internal var lambda_1: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.published_riders_route_filter_reset),
            color = Color.White,
            fontSize = with(LocalDensity.current) {
                // Inside the density scope, toSp turns the medium text size dimension into sp
                // using the current screen density, so the label follows the dimension resource.
                dimensionResource(R.dimen.text_size_medium).toSp()
            },
            fontWeight = FontWeight.Bold,
        )
    }

    /**
     * Apply button label, styled the same as the reset label so both buttons match.
     */
    internal var lambda_2: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.published_riders_route_filter_apply),
            color = Color.White,
            fontSize = with(LocalDensity.current) {
                dimensionResource(R.dimen.text_size_medium).toSp()
            },
            fontWeight = FontWeight.Bold,
        )
    }

    /**
     * Range slider thumb drawn white at 24 by 24 dp; the slider state argument is ignored here.
     */
    internal var lambda_3: @Composable (RangeSliderState) -> Unit = {
        SliderDefaults.Thumb(
            interactionSource = remember {
                // remember keeps one interaction source for this thumb across recompositions
                // instead of creating a new one on each pass.
                MutableInteractionSource()
            },
            colors = SliderDefaults.colors(
                thumbColor = Color.White,
            ),
            enabled = false,
            thumbSize = DpSize(24.dp, 24.dp),
        )
    }

    /**
     * Same as the previous thumb lambda, kept as a second instance, for example one per end of a
     * range slider.
     */
    internal var lambda_4: @Composable (RangeSliderState) -> Unit = {
        SliderDefaults.Thumb(
            interactionSource = remember {
                MutableInteractionSource()
            },
            colors = SliderDefaults.colors(
                thumbColor = Color.White,
            ),
            enabled = false,
            thumbSize = DpSize(24.dp, 24.dp),
        )
    }

    /**
     * Track for a range slider; the state is passed through so the active segment spans the
     * selected range, and both tick colors are transparent so no step marks show.
     */
    internal var lambda_5: @Composable (RangeSliderState) -> Unit = { sliderState ->
        SliderDefaults.Track(
            sliderState,
            modifier = Modifier.padding(6.dp),
            colors = SliderDefaults.colors(
                activeTrackColor = Color(0xFFA2C9FF.toInt()),
                activeTickColor = Color.Transparent,
                inactiveTrackColor = Color(red = 1.0f, green = 1.0f, blue = 1.0f, alpha = 0.95f),
                inactiveTickColor = Color.Transparent,
            ),
        )
    }

    /**
     * Empty composable for a slot that must be filled but shows nothing.
     */
    internal var lambda_6: @Composable () -> Unit = {}

    /**
     * Displacement label whose text color comes from the shared color provider, laid over the
     * large list typography.
     */
    internal var lambda_7: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.published_riders_route_filter_displacement_label),
            style = DriveTypographyProvider.provideDriveTypography().listMainLargeTypography.copy(
                color = DriveColorsProvider.provideDriveColors().labelText,
            ),
        )
    }

    /**
     * Renders the whole filter screen with a positional fixed state and no-op callbacks; each
     * callback is wrapped in remember so the same lambda instance survives recomposition.
     */
    internal var lambda_8: @Composable () -> Unit = {
        PublishedRidersRouteFilterScreen(
            state = PublishedRidersRouteFilterViewModel.UiState(null, 1, 5, 0, 6),
            onShowBikeSelectionModal = remember {
                {}
            },
            onShowDisplacementSelectionModal = remember {
                {}
            },
            onResetButtonTapped = remember {
                {}
            },
            onApplyButtonTapped = remember {
                {}
            },
            onDistanceSliderDragUpdated = remember {
                { _, _ -> }
            },
            onCreationPeriodSliderDragUpdated = remember {
                { _, _ -> }
            },
            onMapViewTapped = remember {
                {}
            },
            onAreaSelectionChanged = remember {
                {}
            },
        )
    }

    /**
     * Second fixed screen, with distanceStart above distanceEnd and area selection mode on,
     * leaving the other state fields at their UiState defaults.
     */
    internal var lambda_9: @Composable () -> Unit = {
        PublishedRidersRouteFilterScreen(
            state = PublishedRidersRouteFilterViewModel.UiState(
                distanceStart = 5,
                distanceEnd = 3,
                isAreaSelectionMode = true,
            ),
            onShowBikeSelectionModal = remember {
                {}
            },
            onShowDisplacementSelectionModal = remember {
                {}
            },
            onResetButtonTapped = remember {
                {}
            },
            onApplyButtonTapped = remember {
                {}
            },
            onDistanceSliderDragUpdated = remember {
                { _, _ -> }
            },
            onCreationPeriodSliderDragUpdated = remember {
                { _, _ -> }
            },
            onMapViewTapped = remember {
                {}
            },
            onAreaSelectionChanged = remember {
                {}
            },
        )
    }
}

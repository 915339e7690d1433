/*
 * Draws a playback screen from a single UiState in Compose. The screen has a titled top bar, a
 * header with date, time and metrics, a settings button, an explanatory image, a current-location
 * button, and a bottom panel with play/pause and a slider. Data flows one way:
 * BiographyDorveRenPlayScreen hands the UiState down to PlayOverlay, HeaderSection, HeaderMetric
 * and BottomPanel, and user actions travel back up only through the callback lambdas. The only
 * local state is BottomPanel's slider position, which mirrors uiState.sliderValue.
 * BiographyDorveRenPlayContent connects the back and settings actions to the back dispatcher and
 * the navigation controller.
 */
package com.sysazo.local.bike.presentation.biography.travel

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.navigation.findNavController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.sysazo.local.bike.R

import app.compose3.TopBarTitled

import app.drive.theme.DriveTheme
import app.drive.theme.colors as driveColors

/**
 * Stacks three layers in one Box: the overlay, the loading spinner and the error card. Later
 * children draw above earlier ones, so the spinner and the error cover the overlay, which stays
 * composed in every state.
 */
@Composable
fun BiographyDorveRenPlayScreen(
    uiState: BiographyDorveRenPlayViewModel.UiState,
    onBackClick: () -> Unit,
    onSettingClick: () -> Unit,
    onPlayPauseClick: () -> Unit,
    onSliderChange: (Float) -> Unit,
    onCurrentLocationClick: () -> Unit,
    onRetryClick: () -> Unit,
) {
    // The small and medium margins are read once here and used for the error card's inner padding
    // and the gap above the retry text.
    val contentMarginSmall = dimensionResource(R.dimen.contents_margin_12dp)
    val contentMarginMedium = dimensionResource(R.dimen.contents_margin_16dp)

    Box(modifier = Modifier.fillMaxSize()) {
        PlayOverlay(
            state = uiState,
            onBackClick = onBackClick,
            onSettingClick = onSettingClick,
            onPlayPauseClick = onPlayPauseClick,
            onSliderChange = onSliderChange,
            onCurrentLocationClick = onCurrentLocationClick,
        )

        // The spinner layer has no click handler, so it does not claim taps the way the error
        // layer below does.
        if (uiState.isLoading) {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center,
            ) {
                CircularProgressIndicator()
            }
        }

        // This layer is shown whenever errorMessageResId is non-null, independent of isLoading. If
        // both are set, the error card is declared later and so sits above the spinner.
        uiState.errorMessageResId?.let { errorMessageResId ->
            // Consumes clicks so they don't reach the content behind the error
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .clickable { },
                contentAlignment = Alignment.Center,
            ) {
                // The card takes only the space its two texts need, centred by the full-screen Box
                // around it.
                Column(
                    modifier = Modifier
                        .background(driveColors.overlayBackground, RoundedCornerShape(12.dp))
                        .padding(contentMarginMedium),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // Dp.toSp divides by the density's fontScale, so the rendered text matches the
                    // dimen's dp size and does not grow with the system font-size setting. The
                    // same conversion is used for every text in this file.
                    Text(
                        text = stringResource(errorMessageResId),
                        color = colorResource(id = R.color.text_color_primary),
                        fontSize = with(LocalDensity.current) {
                            dimensionResource(R.dimen.text_size_medium).toSp()
                        },
                    )
                    // The retry text itself is the tap target, and it is the only place
                    // onRetryClick is invoked.
                    Text(
                        text = stringResource(R.string.biography_retry),
                        modifier = Modifier
                            .padding(top = contentMarginSmall)
                            .clickable(onClick = onRetryClick),
                        color = colorResource(id = R.color.text_color_primary),
                        fontSize = with(LocalDensity.current) {
                            dimensionResource(R.dimen.text_size_large).toSp()
                        },
                    )
                }
            }
        }
    }
}

/**
 * Places the overlay controls within one full-screen Box. The top column flows downward, while the
 * explanatory image, the location button and the bottom panel are pinned to the bottom corners and
 * centre through align.
 */
@Composable
private fun PlayOverlay(
    state: BiographyDorveRenPlayViewModel.UiState,
    onBackClick: () -> Unit,
    onSettingClick: () -> Unit,
    onPlayPauseClick: () -> Unit,
    onSliderChange: (Float) -> Unit,
    onCurrentLocationClick: () -> Unit,
) {
    // spMedium holds the 12dp margin dimension and is used for the start, end and top insets of
    // the overlay controls.
    val spMedium = dimensionResource(R.dimen.contents_margin_12dp)
    val homeButtonMargin = dimensionResource(R.dimen.contents_margin_16dp)
    // topPanelHeight is used as the side length of the square settings and current-location
    // buttons.
    val topPanelHeight = dimensionResource(R.dimen.spacing_40dp)

    Box(modifier = Modifier.fillMaxSize()) {
        Column(modifier = Modifier.fillMaxWidth()) {
            // ifBlank falls back to the resource title when the state's title is empty or
            // whitespace, so a title of "  " still shows the resource text.
            val title = state.title.ifBlank {
                stringResource(id = R.string.biography_timeline_title_log)
            }

            TopBarTitled(title, onBackClick)

            HeaderSection(state = state)

            // The settings button sits under the header inside the same column. Clipping before
            // clickable keeps the ripple inside the circle, because a 100dp corner on a 40dp
            // square is clamped to half the side and yields a circle.
            Image(
                painter = painterResource(id = R.drawable.setting_icon),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = spMedium, top = spMedium)
                    .size(topPanelHeight)
                    .clip(RoundedCornerShape(100.dp))
                    .clickable(onClick = onSettingClick),
            )
        }

        // Click handler without indication keeps taps from passing through the image
        Image(
            painter = painterResource(id = R.drawable.travel_log_play_speed_explain),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.BottomStart)
                .padding(start = spMedium, bottom = 132.dp)
                .wrapContentSize()
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    enabled = true,
                    onClick = { },
                ),
        )

        // Uses the same 132dp bottom padding as the explanatory image, so both controls line up at
        // one height on opposite sides. The background and the clickable share the circular shape.
        Box(
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .padding(end = spMedium, bottom = 132.dp)
                .size(topPanelHeight)
                .background(driveColors.overlayBackground, RoundedCornerShape(100.dp))
                .clickable(onClick = onCurrentLocationClick),
            contentAlignment = Alignment.Center,
        ) {
            // The icon has no click handler of its own; the enclosing Box receives the tap.
            Image(
                painter = painterResource(id = R.drawable.vector_current),
                contentDescription = null,
            )
        }

        // Declared last, so where it overlaps other bottom-aligned children it draws above them
        // and receives their taps.
        BottomPanel(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth(),
            uiState = state,
            onPlayPauseClick = onPlayPauseClick,
            onSliderChange = onSliderChange,
        )
    }
}

/**
 * The header band under the top bar shows a bold date and time line above a row of metric tiles.
 */
@Composable
private fun HeaderSection(
    state: BiographyDorveRenPlayViewModel.UiState,
) {
    val contentMarginSmall = dimensionResource(R.dimen.contents_margin_12dp)
    val contentMarginMedium = dimensionResource(R.dimen.contents_margin_16dp)
    val metricsPaddingHorizontal = dimensionResource(R.dimen.spacing_40dp)

    // The 0.96 alpha leaves whatever is behind the header faintly visible, and only the bottom
    // corners are rounded so the band joins the top bar.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(
                color = colorResource(id = R.color.background_list_item_primary).copy(alpha = 0.96f),
                shape = RoundedCornerShape(bottomEnd = 16.dp, bottomStart = 16.dp),
            )
            .padding(contentMarginSmall),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Date and time sit side by side with a 4dp gap, top-aligned because they use different
        // text sizes.
        Row(
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.Top,
        ) {
            Text(
                text = state.headerDate,
                color = colorResource(id = R.color.text_color_primary),
                fontSize = with(LocalDensity.current) {
                    dimensionResource(R.dimen.text_size_medium).toSp()
                },
                fontWeight = FontWeight.Bold,
            )
            Text(
                text = state.headerTime,
                color = colorResource(id = R.color.text_color_primary),
                fontSize = with(LocalDensity.current) {
                    dimensionResource(R.dimen.text_size_large).toSp()
                },
                fontWeight = FontWeight.Bold,
            )
        }

        // SpaceAround spreads the metrics evenly across the row whether it holds two tiles or
        // three.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = contentMarginSmall)
                .wrapContentHeight()
                .background(driveColors.overlayBackground, RoundedCornerShape(4.dp))
                .padding(horizontal = metricsPaddingHorizontal, vertical = contentMarginMedium),
            horizontalArrangement = Arrangement.SpaceAround,
            verticalAlignment = Alignment.Top,
        ) {
            HeaderMetric(
                title = stringResource(R.string.distance),
                value = state.distance,
            )

            // With isShowSpeed false only distance and altitude remain, and SpaceAround re-spaces
            // those two tiles.
            if (state.isShowSpeed) {
                HeaderMetric(
                    title = stringResource(R.string.biography_play_setting_speed),
                    value = state.speed,
                )
            }

            // The title is passed as a literal text here rather than through stringResource,
            // unlike the other two metrics.
            HeaderMetric(
                title = "標高",
                value = state.altitude,
            )
        }
    }
}

/**
 * Shows a small secondary-colour title above a large bold value. Both arrive as ready-made
 * strings, so any formatting happens before the UiState reaches this screen.
 */
@Composable
private fun HeaderMetric(
    title: String,
    value: String,
) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = title,
            color = colorResource(id = R.color.text_color_primary_2),
            fontSize = with(LocalDensity.current) {
                dimensionResource(R.dimen.text_size_small).toSp()
            },
        )
        Text(
            text = value,
            color = colorResource(id = R.color.text_color_primary),
            fontSize = with(LocalDensity.current) {
                dimensionResource(R.dimen.text_size_large).toSp()
            },
            fontWeight = FontWeight.Bold,
        )
    }
}

/**
 * The opt-in covers the Slider overload that takes thumb and track slots with a SliderState.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun BottomPanel(
    modifier: Modifier = Modifier,
    uiState: BiographyDorveRenPlayViewModel.UiState,
    onPlayPauseClick: () -> Unit,
    onSliderChange: (Float) -> Unit,
) {
    // The value is remembered without a key, so uiState.sliderValue is read here only on first
    // composition. The effect below keeps the value current after that.
    val sliderPosition = remember { androidx.compose.runtime.mutableFloatStateOf(uiState.sliderValue) }

    // Restarts whenever uiState.sliderValue changes and overwrites the local position, so progress
    // pushed from the state moves the thumb. If a new state value arrives during a drag, it
    // replaces the dragged position, because the latest write wins.
    LaunchedEffect(uiState.sliderValue) {
        sliderPosition.floatValue = uiState.sliderValue
    }

    val contentMarginXSmall = dimensionResource(R.dimen.contents_margin_8dp)
    val contentMarginSmall = dimensionResource(R.dimen.contents_margin_12dp)
    val contentMarginMedium = dimensionResource(R.dimen.contents_margin_16dp)

    // Click handler without indication keeps taps from passing through the panel
    Column(
        modifier
            .background(
                color = colorResource(id = R.color.background_color_dark_gray),
                shape = RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp),
            )
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                enabled = true,
                onClick = { },
            )
            .padding(
                start = contentMarginSmall,
                top = contentMarginSmall,
                end = contentMarginSmall,
                bottom = contentMarginMedium,
            ),
    ) {
        // The label and the driving time are centred on one line, with the value offset by the
        // extra-small margin.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = "走行時間",
                color = colorResource(id = R.color.text_color_primary_2),
                fontSize = with(LocalDensity.current) {
                    dimensionResource(R.dimen.text_size_small).toSp()
                },
            )
            Text(
                text = uiState.drivingTime,
                modifier = Modifier.padding(start = contentMarginXSmall),
                color = colorResource(id = R.color.text_color_primary),
                fontSize = with(LocalDensity.current) {
                    dimensionResource(R.dimen.text_size_large).toSp()
                },
                fontWeight = FontWeight.Bold,
            )
        }

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = contentMarginXSmall),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The 32dp white circle is the play/pause button. It is clipped before clickable so
            // the ripple stays round.
            Box(
                modifier = Modifier
                    .size(32.dp)
                    .background(
                        color = colorResource(id = R.color.white_a100),
                        shape = RoundedCornerShape(100.dp)
                    )
                    .clip(RoundedCornerShape(100.dp))
                    .clickable(onClick = onPlayPauseClick),
                contentAlignment = Alignment.Center,
            ) {
                // The icon only reflects isPlaying. The actual toggling belongs to the caller's
                // onPlayPauseClick, and the icon switches once the state changes.
                val iconId = if (uiState.isPlaying) {
                    R.drawable.ic_travel_log_pause
                } else {
                    R.drawable.ic_travel_log_start
                }

                Image(
                    painter = painterResource(id = iconId),
                    contentDescription = null,
                )
            }

            // onValueChange updates the local position first, so the thumb follows the finger
            // without waiting for a new state, and then reports the value. valueRange comes from
            // the state; in the preview it is 0f..120f with the thumb at 18.166f.
            Slider(
                value = sliderPosition.floatValue,
                onValueChange = {
                    sliderPosition.floatValue = it
                    onSliderChange(it)
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = contentMarginSmall),
                thumb = {
                    Image(
                        modifier = Modifier.size(32.dp),
                        painter = painterResource(id = R.drawable.ic_track_cursor),
                        contentDescription = null
                    )
                },
                track = { sliderState ->
                    SliderDefaults.Track(sliderState = sliderState)
                },
                valueRange = uiState.sliderRange,
            )
        }
    }
}

/**
 * The play screen as its fragment shows it: the back button goes back as the device's back does
 * (the fragment restores the map there), the settings button opens the play settings.
 */
@Composable
fun BiographyDorveRenPlayContent(
    uiState: BiographyDorveRenPlayViewModel.UiState,
    onPlayPauseClick: () -> Unit,
    onSliderChange: (Float) -> Unit,
    onCurrentLocationClick: () -> Unit,
    onRetryClick: () -> Unit,
) {
    // When no dispatcher owner is provided in the composition, backDispatcher is null and the back
    // click does nothing, because of the safe call.
    val backDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
    // The view is captured so that findNavController runs at click time and searches from this
    // view up to its nav host. Navigation throws IllegalStateException if no controller is found.
    val view = LocalView.current
    // Back and settings are resolved here, while every other action is passed straight through
    // from the caller.
    BiographyDorveRenPlayScreen(
        uiState = uiState,
        onBackClick = { backDispatcher?.onBackPressed() },
        onSettingClick = {
            view.findNavController().navigate(BiographyDorveRenPlayFragmentDirections.toBiographyDorveRenPlaySetting())
        },
        onPlayPauseClick = onPlayPauseClick,
        onSliderChange = onSliderChange,
        onCurrentLocationClick = onCurrentLocationClick,
        onRetryClick = onRetryClick,
    )
}

/**
 * Renders the screen with fixed sample values and no-op callbacks, so no view model or navigation
 * host is needed.
 */
@Preview
@Composable
private fun BiographyDorveRenPlayScreenPreview() {
    DriveTheme {
        // The loading and error fields are left at their defaults, so the preview shows the
        // overlay without the spinner or the error card.
        val previewState = BiographyDorveRenPlayViewModel.UiState(
            title = "旅ログ",
            isShowSpeed = true,
            isPlaying = false,
            headerDate = "1月20日",
            headerTime = "10:56 ー 11:42",
            distance = "2.8 km",
            speed = "28.8 km/h",
            altitude = "77 m ↗ 187 m",
            sliderRange = 0f..120f,
            sliderValue = 18.166f,
        )

        // The preview calls the stateless screen directly rather than
        // BiographyDorveRenPlayContent, which would need a back dispatcher and a navigation
        // controller.
        BiographyDorveRenPlayScreen(
            uiState = previewState,
            onBackClick = {},
            onSettingClick = {},
            onPlayPauseClick = {},
            onSliderChange = {},
            onCurrentLocationClick = {},
            onRetryClick = {},
        )
    }
}

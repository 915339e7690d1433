/*
 * Renders the play-settings screen from a UiState and hands every user action to a callback
 * instead of changing any state itself. BiographyDorveRenPlaySettingContent binds those callbacks
 * to a Fragment's NavController. BiographyDorveRenPlaySettingScreen lays out a top bar and a
 * LazyColumn with a map-mode section, a speed toggle, an icon-setting row and, when icon setting
 * is not approved, a locked notice. Each section reads only the UiState values passed in, so a
 * selection or switch changes on screen only after the caller composes again with a new UiState.
 * Two previews draw the screen inside DriveTheme.
 */
package com.sysazo.local.bike.presentation.biography.travel

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.setting.MapMode
import com.sysazo.local.bike.presentation.map.mapmenu.compose.MapMenuSelectableItem

import app.bike.ui.DriveColorsProvider

import app.drive.theme.DriveTheme

import app.compose3.TopBar

/**
 * Horizontal gap that Arrangement.spacedBy puts between the two map-mode items in MapModeSection.
 */
private val MapModeItemSpacing = 22.dp
/**
 * Icon size passed to both map-mode items here, while the old preview passes 56.dp directly.
 */
private val MapModeItemImageSize = 64.dp

/**
 * Builds the whole screen from uiState and the callbacks. No callback runs during composition;
 * each one fires only from a click or from the top bar.
 */
@Composable
internal fun BiographyDorveRenPlaySettingScreen(
    uiState: BiographyDorveRenPlaySettingViewModel.UiState,
    onBackClick: () -> Unit,
    onMapModeSelected: (MapMode) -> Unit,
    onShowSpeedChanged: (Boolean) -> Unit,
    onIconSettingClick: () -> Unit,
) {
    // Resolved once here and reused as the LazyColumn's horizontal padding.
    val contentsMargin = dimensionResource(R.dimen.contents_margin_16dp)
    Column(
        modifier = Modifier
            .fillMaxSize()
            // Disabled clickable whose handler does nothing
            .clickable(enabled = false) {}
            .background(DriveColorsProvider.getDriveColors().background)
    ) {
        // The top bar's navigation action calls onBackClick.
        TopBar(
            titleRes = R.string.biography_play_setting_title,
            onNavigationClick = onBackClick,
        )
        // spacedBy(24.dp) puts 24dp between items, and the vertical padding adds another 24dp
        // above the first item and below the last.
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = contentsMargin, vertical = 24.dp),
            verticalArrangement = Arrangement.spacedBy(24.dp)
        ) {
            item {
                MapModeSection(
                    uiState.mapMode,
                    onModeSelected = onMapModeSelected
                )
            }
            item {
                SpeedSection(
                    uiState.isShowSpeed,
                    onShowSpeedChanged
                )
            }
            // The icon section is always listed. isApprovalIconSetting only turns off its click
            // and greys its title.
            item {
                IconSection(
                    uiState.isApprovalIconSetting,
                    onClick = onIconSettingClick
                )
            }
            // The notice is added as a fourth item only when approval is false, so an approved
            // state shows three items.
            if (!uiState.isApprovalIconSetting) {
                item {
                    IconLockedAnnounce()
                }
            }
        }
    }
}

/**
 * A two-part heading, set side by side in a Row with the first part in medium weight, sits above a
 * body text. All three texts use text_size_xsmall.
 */
@Composable
internal fun IconLockedAnnounce() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(colorResource(R.color.background_color_dark_gray))
            .padding(dimensionResource(R.dimen.contents_margin_16dp)),
    ) {
        Row {
            Text(
                text = stringResource(R.string.biography_play_setting_icon_announce_title_top),
                color = colorResource(R.color.text_color_primary),
                fontWeight = FontWeight.Medium,
                fontSize = with(LocalDensity.current) { dimensionResource(R.dimen.text_size_xsmall).toSp() },
            )
            Text(
                text = stringResource(R.string.biography_play_setting_icon_announce_title_modifier),
                color = colorResource(R.color.text_color_primary),
                fontSize = with(LocalDensity.current) { dimensionResource(R.dimen.text_size_xsmall).toSp() },
            )
        }
        Text(
            text = stringResource(R.string.biography_play_setting_icon_announce),
            color = colorResource(R.color.text_color_primary),
            fontSize = with(LocalDensity.current) { dimensionResource(R.dimen.text_size_xsmall).toSp() },
        )
    }
}

/**
 * The whole Column, divider included, is the tap target. With enabled set to false, taps do
 * nothing and onClick never runs.
 */
@Composable
private fun IconSection(
    isApprovalIconSetting: Boolean,
    onClick: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(
                enabled = isApprovalIconSetting,
                onClick = onClick
            )
    ) {
        Text(
            text = stringResource(R.string.biography_play_setting_icon),
            color = if (isApprovalIconSetting) {
                colorResource(R.color.text_color_primary)
            } else {
                colorResource(R.color.text_color_secondary_new)
            },
            fontWeight = FontWeight.Medium,
            fontSize = with(LocalDensity.current) { dimensionResource(R.dimen.text_size_medium).toSp() },
        )
        // The description keeps the same color in both states. Only the title reflects approval.
        Text(
            text = stringResource(R.string.biography_play_setting_icon_description),
            color = colorResource(R.color.text_color_primary_2),
            fontSize = with(LocalDensity.current) { dimensionResource(R.dimen.text_size_xsmall).toSp() },
        )
        DorveRenPlaySettingDivider()
    }
}

/**
 * Each item's selected flag comes from comparing mode with its own constant. With mode ==
 * SATELLITE the second item is selected and the first is not, and a mode equal to neither constant
 * leaves both unselected.
 */
@Composable
private fun MapModeSection(
    mode: MapMode,
    onModeSelected: (MapMode) -> Unit,
) {
    val itemsTopMargin = dimensionResource(R.dimen.contents_margin_8dp)
    Column {
        SectionTitle(title = stringResource(R.string.biography_play_setting_map_mode))
        DorveRenPlaySettingDivider()
        Row(
            modifier = Modifier.padding(top = itemsTopMargin),
            horizontalArrangement = Arrangement.spacedBy(MapModeItemSpacing, Alignment.Start),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // onModeSelected is called even when this mode is already selected, so repeated taps
            // report the same value again.
            MapMenuSelectableItem(
                iconResId = R.drawable.map_mode_normal,
                textResId = R.string.map_menu_title_mapmode_normal,
                selected = mode == MapMode.NORMAL,
                iconSize = MapModeItemImageSize,
                onClick = {
                    onModeSelected(MapMode.NORMAL)
                },
            )
            MapMenuSelectableItem(
                iconResId = R.drawable.map_mode_satellite,
                textResId = R.string.map_menu_title_mapmode_satellite,
                selected = mode == MapMode.SATELLITE,
                iconSize = MapModeItemImageSize,
                onClick = {
                    onModeSelected(MapMode.SATELLITE)
                },
            )
        }
    }
}

/**
 * The whole row is the toggle target, not just the switch.
 */
@Composable
private fun SpeedSection(
    isShowSpeed: Boolean,
    onShowSpeedChanged: (Boolean) -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth()
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable {
                    // Reports the inverse of the value captured at this composition. With
                    // isShowSpeed false a tap sends true, but the switch only moves once a new
                    // uiState arrives.
                    onShowSpeedChanged(!isShowSpeed)
                },
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            SectionTitle(title = stringResource(R.string.biography_play_setting_speed))
            // A null onCheckedChange leaves the Switch display-only, so taps on it fall to the
            // row's clickable and each tap toggles exactly once.
            Switch(
                checked = isShowSpeed,
                onCheckedChange = null,
            )
        }
        DorveRenPlaySettingDivider()
    }
}

/**
 * A 1dp line in divider_color. The padding comes before height and background, so the 8dp gap
 * above stays outside the colored area.
 */
@Composable
private fun DorveRenPlaySettingDivider() {
    Row(
        modifier = Modifier
            .padding(top = dimensionResource(R.dimen.contents_margin_8dp))
            .fillMaxWidth()
            .height(1.dp)
            .background(
                colorResource(R.color.divider_color)
            )
    ) {}
}

/**
 * Shared title style: primary color, medium weight, text_size_medium.
 */
@Composable
private fun SectionTitle(title: String) {
    Text(
        text = title,
        color = colorResource(R.color.text_color_primary),
        fontWeight = FontWeight.Medium,
        fontSize = with(LocalDensity.current) { dimensionResource(R.dimen.text_size_medium).toSp() },
    )
}

/**
 * The play settings as their fragment shows them: back returns to the replay, the icon setting
 * opens the garage list, which hands the chosen bike back to the fragment.
 */
@Composable
internal fun BiographyDorveRenPlaySettingContent(
    fragment: Fragment,
    uiState: BiographyDorveRenPlaySettingViewModel.UiState,
    onMapModeSelected: (MapMode) -> Unit,
    onShowSpeedChanged: (Boolean) -> Unit,
) {
    // Back pops the Fragment's back stack.
    BiographyDorveRenPlaySettingScreen(
        uiState = uiState,
        onBackClick = { fragment.findNavController().popBackStack() },
        onMapModeSelected = onMapModeSelected,
        onShowSpeedChanged = onShowSpeedChanged,
        onIconSettingClick = {
            fragment.findNavController().navigate(
                BiographyDorveRenPlaySettingFragmentDirections.toSettingGarage()
                    .setSelectedGarage(uiState.garage)
                    .setReturnResultOnSelect(true)
            )
        },
    )
}

/**
 * Shows the unapproved state, so both the greyed icon row and the locked notice appear. Any
 * UiState field not listed, such as garage, takes its declared default.
 */
@Composable
@Preview
private fun BiographyDorveRenPlaySettingScreenPreview() {
    DriveTheme {
        BiographyDorveRenPlaySettingScreen(
            uiState = BiographyDorveRenPlaySettingViewModel.UiState(
                mapMode = MapMode.NORMAL,
                isShowSpeed = false,
                isApprovalIconSetting = false,
            ),
            onBackClick = {},
            onShowSpeedChanged = {},
            onMapModeSelected = {},
            onIconSettingClick = {},
        )
    }
}

/**
 * This preview draws a fixed layout with hard-coded states and no-op handlers. It does not call
 * BiographyDorveRenPlaySettingScreen and does not read a UiState.
 */
@Composable
@Preview
private fun OldBiographyDorveRenPlaySettingScreenPreview() {
    // Every state here is fixed: normal map mode selected, switch on, and all handlers do nothing.
    DriveTheme {
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .fillMaxWidth()
                .background(color = colorResource(R.color.background_color))
        ) {
            TopBar(
                titleRes = R.string.biography_play_setting_title,
                onNavigationClick = { }
            )
            Column(
                modifier = Modifier
                    .padding(start = 15.dp, end = 15.dp)
                    .weight(1.0f)
            ) {
                SectionTitle(title = stringResource(R.string.biography_play_setting_map_mode))
                DorveRenPlaySettingDivider()
                // The gap between items comes from a 30dp Spacer rather than an arrangement.
                Row {
                    MapMenuSelectableItem(
                        iconResId = R.drawable.map_mode_normal,
                        textResId = R.string.map_menu_title_mapmode_normal,
                        selected = true,
                        iconSize = 56.dp,
                        onClick = { }
                    )
                    Spacer(modifier = Modifier.width(30.dp))
                    MapMenuSelectableItem(
                        iconResId = R.drawable.map_mode_satellite,
                        textResId = R.string.map_menu_title_mapmode_satellite,
                        selected = false,
                        iconSize = 56.dp,
                        onClick = { }
                    )
                }
                Spacer(modifier = Modifier.height(40.dp))
                // This preview alone shows an extra display-setting heading above the speed row.
                SectionTitle(title = stringResource(R.string.biography_play_setting_display_setting))
                DorveRenPlaySettingDivider()
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        text = stringResource(R.string.biography_play_setting_speed),
                        color = DriveColorsProvider.getDriveColors().textPrimary,
                        fontSize = with(LocalDensity.current) { dimensionResource(R.dimen.text_size_middle).toSp() },
                    )
                    // The weighted Spacer fills the row's free width, pushing the switch to the
                    // end edge.
                    Spacer(modifier = Modifier.weight(1.0f))
                    Switch(
                        checked = true,
                        onCheckedChange = {}
                    )
                }
                DorveRenPlaySettingDivider()
                Spacer(modifier = Modifier.height(16.dp))
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        text = stringResource(R.string.biography_play_setting_icon),
                        color = DriveColorsProvider.getDriveColors().textPrimary,
                        fontSize = with(LocalDensity.current) { dimensionResource(R.dimen.text_size_middle).toSp() },
                    )
                    // The same weighted Spacer pushes the arrow image to the end of the icon row.
                    Spacer(modifier = Modifier.weight(1.0f))

                    Image(
                        painter = painterResource(id = R.drawable.arrow),
                        contentDescription = "",
                    )
                }
                DorveRenPlaySettingDivider()
                Text(
                    text = stringResource(R.string.biography_play_setting_icon_description),
                    color = DriveColorsProvider.getDriveColors().textPrimary,
                    fontSize = with(LocalDensity.current) { dimensionResource(R.dimen.text_size_xsmall).toSp() },
                )
            }
            // The logo sits below the weighted column, centered horizontally, with 94dp of padding
            // beneath it.
            Image(
                painter = painterResource(id = R.drawable.sysazo_logo),
                contentDescription = "",
                modifier = Modifier
                    .padding(bottom = 94.dp)
                    .align(alignment = Alignment.CenterHorizontally)
            )
        }
    }
}

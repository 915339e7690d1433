/*
 * Renders a debug screen that shows a fixed set of DriveTheme.colors tokens as labelled full-width
 * swatch rows. The rows are grouped under headings for buttons, chips, divider, icons, low and
 * high labels, surfaces and text, and the screen ends with one typography sample. ColorCheckList
 * reads the theme's color set once into a local and passes each hand-written name with its
 * property value to ColorPreviewItem. ColorPreviewItem paints a row in that color and picks black
 * or light-gray label text from the color's luminance. The top button only forwards clicks to the
 * caller's callback. The mode heading follows the isDarkMode flag passed in, not the theme itself.
 */
@file:JvmName("DebugColorCheckViewKt")

package com.sysazo.local.bike.presentation.debugmenu.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import com.sysazo.local.bike.presentation.debugmenu.DebugMenuViewModel
import app.drive.theme.DriveTheme

@Composable
fun ColorCheckList(
    isDarkMode: Boolean,
    debugColorCheckSupplier: () -> Unit
) {
    // Every swatch below reads its value from this one local. Adding a token means adding a
    // name/property pair by hand. The name string is a plain literal, not derived from the
    // property, so a typo or a mismatched pair shows the wrong label without any error.
    val colorProvider = DriveTheme.colors
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(8.dp)
    ) {
        // The click only invokes the caller's callback. The label talks about opening a PDF, but
        // nothing in this file opens anything, so the behaviour lives entirely in whatever the
        // caller supplies.
        Button(onClick = { debugColorCheckSupplier() }) {
            Text("＋色調整のPDFを開く")
        }
        // The heading picks between the dark-mode and light-mode strings from the isDarkMode
        // argument alone. If the caller passes a value that disagrees with the active theme, the
        // heading and the swatches will contradict each other.
        Text(
            text = "\uD83D\uDE0E " + if (isDarkMode) {
                "ダークモード中"
            } else {
                "ライトモード中"
            },
            style = MaterialTheme.typography.titleMedium
        )
        // The button group directly under this title has no sub-heading or spacer of its own. Each
        // later group starts with an 8dp spacer and a titleSmall heading.
        Text(text = "\uD83D\uDC40 DriveTheme.colors Preview", style = MaterialTheme.typography.titleMedium)
        Spacer(modifier = Modifier.height(8.dp))
        // Button tokens come as Background/TextIcon pairs for Main, Sub and Emphasis, each in High
        // and Low variants. Then comes the low Map pair, followed by four app-navigation tokens,
        // including a separate background and icon for the selected high state.
        ColorPreviewItem(
            name = "buttonMainHighFilledBackground",
            color = colorProvider.buttonMainHighFilledBackground
        )
        ColorPreviewItem(
            name = "buttonMainHighFilledTextIcon",
            color = colorProvider.buttonMainHighFilledTextIcon
        )
        ColorPreviewItem(
            name = "buttonMainLowFilledBackground",
            color = colorProvider.buttonMainLowFilledBackground
        )
        ColorPreviewItem(
            name = "buttonMainLowFilledTextIcon",
            color = colorProvider.buttonMainLowFilledTextIcon
        )
        ColorPreviewItem(
            name = "buttonSubHighFilledBackground",
            color = colorProvider.buttonSubHighFilledBackground
        )
        ColorPreviewItem(
            name = "buttonSubHighFilledTextIcon",
            color = colorProvider.buttonSubHighFilledTextIcon
        )
        ColorPreviewItem(
            name = "buttonSubLowFilledBackground",
            color = colorProvider.buttonSubLowFilledBackground
        )
        ColorPreviewItem(
            name = "buttonSubLowFilledTextIcon",
            color = colorProvider.buttonSubLowFilledTextIcon
        )
        ColorPreviewItem(
            name = "buttonEmphasisHighFilledBackground",
            color = colorProvider.buttonEmphasisHighFilledBackground
        )
        ColorPreviewItem(
            name = "buttonEmphasisHighFilledTextIcon",
            color = colorProvider.buttonEmphasisHighFilledTextIcon
        )
        ColorPreviewItem(
            name = "buttonEmphasisLowFilledBackground",
            color = colorProvider.buttonEmphasisLowFilledBackground
        )
        ColorPreviewItem(
            name = "buttonEmphasisLowFilledTextIcon",
            color = colorProvider.buttonEmphasisLowFilledTextIcon
        )
        ColorPreviewItem(
            name = "buttonMapLowFilledBackground",
            color = colorProvider.buttonMapLowFilledBackground
        )
        ColorPreviewItem(
            name = "buttonMapLowFilledTextIcon",
            color = colorProvider.buttonMapLowFilledTextIcon
        )
        ColorPreviewItem(
            name = "buttonAppNavigationHigh",
            color = colorProvider.buttonAppNavigationHigh
        )
        ColorPreviewItem(
            name = "buttonAppNavigationHighSelectedBackground",
            color = colorProvider.buttonAppNavigationHighSelectedBackground
        )
        ColorPreviewItem(
            name = "buttonAppNavigationHighSelectedIcon",
            color = colorProvider.buttonAppNavigationHighSelectedIcon
        )
        ColorPreviewItem(
            name = "buttonAppNavigationLow",
            color = colorProvider.buttonAppNavigationLow
        )
        // Each group boundary repeats the same pattern: an 8dp spacer, then a titleSmall heading.
        // Keep that pattern when adding a new token group so the list stays visually consistent.
        Spacer(modifier = Modifier.height(8.dp))
        Text(text = "\uD83D\uDC40  chip", style = MaterialTheme.typography.titleSmall)
        ColorPreviewItem(
            name = "chipDefaultBackground",
            color = colorProvider.chipDefaultBackground
        )
        ColorPreviewItem(
            name = "chipDefaultTextIcon",
            color = colorProvider.chipDefaultTextIcon
        )
        ColorPreviewItem(
            name = "chipSelectedBackground",
            color = colorProvider.chipSelectedBackground
        )
        ColorPreviewItem(
            name = "chipSelectedTextIcon",
            color = colorProvider.chipSelectedTextIcon
        )
        Spacer(modifier = Modifier.height(8.dp))
        Text(text = "\uD83D\uDC40  divider", style = MaterialTheme.typography.titleSmall)
        // The divider group holds a single token.
        ColorPreviewItem(
            name = "dividerNormal",
            color = colorProvider.dividerNormal
        )
        Spacer(modifier = Modifier.height(8.dp))
        Text(text = "\uD83D\uDC40  icon", style = MaterialTheme.typography.titleSmall)
        ColorPreviewItem(
            name = "iconMain",
            color = colorProvider.iconMain
        )
        ColorPreviewItem(
            name = "iconSub",
            color = colorProvider.iconSub
        )
        ColorPreviewItem(
            name = "iconLow",
            color = colorProvider.iconLow
        )
        ColorPreviewItem(
            name = "iconEmphasis",
            color = colorProvider.iconEmphasis
        )
        ColorPreviewItem(
            name = "iconError",
            color = colorProvider.iconError
        )
        Spacer(modifier = Modifier.height(8.dp))
        // The low-label group has Background/TextIcon pairs for six states: Normal, Emphasis,
        // Error, Unavailable, Limited and Available. The high-label group below mirrors the same
        // six states in the same order, which makes the two easy to compare row by row.
        Text(text = "\uD83D\uDC40  label (low)", style = MaterialTheme.typography.titleSmall)
        ColorPreviewItem(
            name = "labelNormalLowBackground",
            color = colorProvider.labelNormalLowBackground
        )
        ColorPreviewItem(
            name = "labelNormalLowTextIcon",
            color = colorProvider.labelNormalLowTextIcon
        )
        ColorPreviewItem(
            name = "labelEmphasisLowBackground",
            color = colorProvider.labelEmphasisLowBackground
        )
        ColorPreviewItem(
            name = "labelEmphasisLowTextIcon",
            color = colorProvider.labelEmphasisLowTextIcon
        )
        ColorPreviewItem(
            name = "labelErrorLowBackground",
            color = colorProvider.labelErrorLowBackground
        )
        ColorPreviewItem(
            name = "labelErrorLowTextIcon",
            color = colorProvider.labelErrorLowTextIcon
        )
        ColorPreviewItem(
            name = "labelUnavailableLowBackground",
            color = colorProvider.labelUnavailableLowBackground
        )
        ColorPreviewItem(
            name = "labelUnavailableLowTextIcon",
            color = colorProvider.labelUnavailableLowTextIcon
        )
        ColorPreviewItem(
            name = "labelLimitedLowBackground",
            color = colorProvider.labelLimitedLowBackground
        )
        ColorPreviewItem(
            name = "labelLimitedLowTextIcon",
            color = colorProvider.labelLimitedLowTextIcon
        )
        ColorPreviewItem(
            name = "labelAvailableLowBackground",
            color = colorProvider.labelAvailableLowBackground
        )
        ColorPreviewItem(
            name = "labelAvailableLowTextIcon",
            color = colorProvider.labelAvailableLowTextIcon
        )
        Spacer(modifier = Modifier.height(8.dp))
        Text(text = "\uD83D\uDC40  label (high)", style = MaterialTheme.typography.titleSmall)
        ColorPreviewItem(
            name = "labelNormalHighBackground",
            color = colorProvider.labelNormalHighBackground
        )
        ColorPreviewItem(
            name = "labelNormalHighTextIcon",
            color = colorProvider.labelNormalHighTextIcon
        )
        ColorPreviewItem(
            name = "labelEmphasisHighBackground",
            color = colorProvider.labelEmphasisHighBackground
        )
        ColorPreviewItem(
            name = "labelEmphasisHighTextIcon",
            color = colorProvider.labelEmphasisHighTextIcon
        )
        ColorPreviewItem(
            name = "labelErrorHighBackground",
            color = colorProvider.labelErrorHighBackground
        )
        ColorPreviewItem(
            name = "labelErrorHighTextIcon",
            color = colorProvider.labelErrorHighTextIcon
        )
        ColorPreviewItem(
            name = "labelUnavailableHighBackground",
            color = colorProvider.labelUnavailableHighBackground
        )
        ColorPreviewItem(
            name = "labelUnavailableHighTextIcon",
            color = colorProvider.labelUnavailableHighTextIcon
        )
        ColorPreviewItem(
            name = "labelLimitedHighBackground",
            color = colorProvider.labelLimitedHighBackground
        )
        ColorPreviewItem(
            name = "labelLimitedHighTextIcon",
            color = colorProvider.labelLimitedHighTextIcon
        )
        ColorPreviewItem(
            name = "labelAvailableHighBackground",
            color = colorProvider.labelAvailableHighBackground
        )
        ColorPreviewItem(
            name = "labelAvailableHighTextIcon",
            color = colorProvider.labelAvailableHighTextIcon
        )
        Spacer(modifier = Modifier.height(8.dp))
        Text(text = "\uD83D\uDC40  surface", style = MaterialTheme.typography.titleSmall)
        // Surface tokens run from the plain background and the card background through the
        // container steps Low, default, High and Highest. Listing them in that order shows any
        // break in their progression at a glance.
        ColorPreviewItem(
            name = "surfaceBackground",
            color = colorProvider.surfaceBackground
        )
        ColorPreviewItem(
            name = "surfaceContainerCardBackground",
            color = colorProvider.surfaceContainerCardBackground
        )
        ColorPreviewItem(
            name = "surfaceContainerLow",
            color = colorProvider.surfaceContainerLow
        )
        ColorPreviewItem(
            name = "surfaceContainer",
            color = colorProvider.surfaceContainer
        )
        ColorPreviewItem(
            name = "surfaceContainerHigh",
            color = colorProvider.surfaceContainerHigh
        )
        ColorPreviewItem(
            name = "surfaceContainerHighest",
            color = colorProvider.surfaceContainerHighest
        )
        Spacer(modifier = Modifier.height(8.dp))
        Text(text = "\uD83D\uDC40  text", style = MaterialTheme.typography.titleSmall)
        ColorPreviewItem(
            name = "textMain",
            color = colorProvider.textMain
        )
        ColorPreviewItem(
            name = "textSub",
            color = colorProvider.textSub
        )
        ColorPreviewItem(
            name = "textLow",
            color = colorProvider.textLow
        )
        ColorPreviewItem(
            name = "textEmphasisLink",
            color = colorProvider.textEmphasisLink
        )
        ColorPreviewItem(
            name = "textError",
            color = colorProvider.textError
        )
        Spacer(modifier = Modifier.height(8.dp))
        // This heading uses titleMedium, like the two top headings, because it opens a new section
        // rather than another color group.
        Text(text = "✒\uFE0FTextStyles", style = MaterialTheme.typography.titleMedium)
        // The sample sits on a fixed DarkGray background whatever the mode, so only the typography
        // changes between themes, not its backdrop. Its padding comes from the theme's spacing
        // scale rather than a literal dp value.
        Text(
            text = "appbarLargeTextStyleです",
            modifier = Modifier
                .background(Color.DarkGray)
                .padding(DriveTheme.spacings.padding.s4),
            style = DriveTheme.typography.appbarLargeTypography
        )
    }
}

/**
 * Draws one 40dp-tall swatch row labelled with the given name. The label color is the only value
 * computed here; everything else is fixed.
 */
@Composable
private fun ColorPreviewItem(name: String, color: Color) {
    // Pick a text color that stays readable on the previewed background
    val isLightColor = color.luminance() > 0.5f
    // background is applied before padding, so the color fills the whole row, including the
    // horizontal padding. Swapping the two calls would leave an 8dp unpainted strip at each end.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(40.dp)
            .background(color)
            .padding(horizontal = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The label uses Black over light swatches and LightGray over dark ones. White has
        // luminance 1.0, which is above 0.5, so it gets Black. A mid gray of 0x808080 has a
        // relative luminance of about 0.22, so it gets LightGray. Pure black at 0.0 also gets
        // LightGray.
        Text(
            name,
            color = if (isLightColor) Color.Black else Color.LightGray
        )
    }
}

@Composable
@PreviewLightDark
private fun ColorCheckListPreview() {
    ColorCheckList(
        isDarkMode = false,
        debugColorCheckSupplier = {}
    )
}

/** Binding adapter of the debug menu: the colour check view shows for this view model. */
fun DebugColorCheckView.setViewModel(viewModel: DebugMenuViewModel) {
    // Stores the view model on the view's own property and does nothing more. Anything the view
    // derives from it happens in DebugColorCheckView itself.
    this.viewModel = viewModel
}

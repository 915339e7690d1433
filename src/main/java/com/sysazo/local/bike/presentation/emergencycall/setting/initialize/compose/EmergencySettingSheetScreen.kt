/*
 * Shows a modal bottom sheet for emergency-call registration whose title, description and buttons
 * depend on an EmergencySettingStatus. EmergencySettingSheetScreen sets up the sheet with side
 * padding that depends on orientation, then passes every callback unchanged to
 * BottomSheetContents, which picks between the inconsistency layout and the normal one. Dismissing
 * the sheet and tapping the close icon both end in onClickClose, so the caller handles closing in
 * one place. The registration callback gets false in the inconsistency case and true otherwise,
 * and only the normal case offers the transfer-from-code button.
 */
package com.sysazo.local.bike.presentation.emergencycall.setting.initialize.compose

import android.content.res.Configuration
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.textinput.ActionButton
import app.textinput.outlinedTextButton as OutlinedTextButton
import app.bike.ui.DriveColorsProvider
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.emergencycall.EmergencySettingStatus
import app.drive.theme.DriveTheme

private val PrimaryTextColor = Color(0xFFFFFFFF)
private val DescriptionTextColor = Color(0xFFE4E7ED)
private val TitleTextSize = 16.sp
private val DescriptionTextSize = 14.sp
private val DescriptionLineHeight = 20.sp
/**
 * Size and height are kept as plain floats and turned into Dp where they are used, so 32f becomes
 * 32.dp for the close icon and 40f becomes 40.dp for each button.
 */
private const val CloseButtonSize = 32f
private const val ActionButtonHeight = 40f

// Display the bottom sheet during emergency call registration settings.
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun EmergencySettingSheetScreen(
    status: EmergencySettingStatus? = EmergencySettingStatus.INITIAL,
    onClickClose: () -> Unit,
    onClickRegistration: (Boolean) -> Unit,
    onClickTransferFromCode: () -> Unit
) {
    // Read from the current configuration, so rotating the device recomposes the sheet with the
    // other padding.
    val isPortrait =
        LocalConfiguration.current.orientation == Configuration.ORIENTATION_PORTRAIT
    // Only sheetBackground is taken from these colors; the text colors are the fixed constants
    // above.
    val colors = DriveColorsProvider.getDriveColors()
    // In landscape the sheet is inset 32 dp on each side, while in portrait it spans the full
    // width.
    val horizontalPadding = if (isPortrait) {
        0.dp
    } else {
        32.dp
    }
    val modifier = Modifier
        .padding(horizontal = horizontalPadding)
        .fillMaxWidth()
    // A dismiss request, such as a swipe down or a tap outside the sheet, goes to the same
    // onClickClose as the close icon.
    ModalBottomSheet(
        onDismissRequest = { onClickClose() },
        modifier = modifier,
        containerColor = colors.sheetBackground,
        dragHandle = { }
    ) {
        BottomSheetContents(
            modifier = Modifier,
            status = status,
            onClickClose = onClickClose,
            onClickRegistration = onClickRegistration,
            onClickTransferFromCode = onClickTransferFromCode
        )
    }
}

@Composable
private fun BottomSheetContents(
    modifier: Modifier,
    status: EmergencySettingStatus?,
    onClickClose: () -> Unit,
    onClickRegistration: (Boolean) -> Unit,
    onClickTransferFromCode: () -> Unit
) {
    Box(
        modifier = modifier
            .wrapContentHeight()
            .fillMaxWidth()
    ) {
        // Box stacks its children, so the icon sits in the top-end corner over the column's top
        // padding instead of taking a row of its own.
        CloseButton(
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(16.dp),
            onClick = onClickClose
        )
        Column(
            modifier = Modifier
                .padding(start = 32.dp, top = 20.dp, end = 32.dp, bottom = 36.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Any status other than INCONSISTENCY, including null and the default INITIAL, gets
            // the normal title. For example, passing null shows emergency_sheet_title_normal.
            val title = if (status == EmergencySettingStatus.INCONSISTENCY) {
                stringResource(R.string.emergency_sheet_title_inconsistency)
            } else {
                stringResource(R.string.emergency_sheet_title_normal)
            }
            Text(
                text = title,
                modifier = Modifier
                    .padding(top = 12.dp),
                color = PrimaryTextColor,
                fontSize = TitleTextSize,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.height(12.dp))
            // Uses the same test as the title, so the title and description always belong to the
            // same variant.
            val description = if (status == EmergencySettingStatus.INCONSISTENCY) {
                stringResource(R.string.emergency_sheet_desc_inconsistency)
            } else {
                stringResource(R.string.emergency_sheet_desc_normal)
            }
            Text(
                text = description,
                modifier = Modifier.fillMaxWidth(),
                color = DescriptionTextColor,
                fontSize = DescriptionTextSize,
                textAlign = TextAlign.Start,
                lineHeight = DescriptionLineHeight
            )
            Spacer(modifier = Modifier.height(16.dp))
            // With INCONSISTENCY there is one button, and it reports false to onClickRegistration.
            // Every other status shows a new-registration button that reports true, followed by
            // the transfer-from-code button.
            if (status == EmergencySettingStatus.INCONSISTENCY) {
                ActionButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(ActionButtonHeight.dp),
                    text = stringResource(R.string.emergency_sheet_btn_open_registration),
                    onClick = {
                        onClickRegistration(false)
                    }
                )
            } else {
                ActionButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(ActionButtonHeight.dp),
                    text = stringResource(R.string.emergency_sheet_btn_new_registration),
                    onClick = {
                        onClickRegistration(true)
                    }
                )
                Spacer(modifier = Modifier.height(16.dp))
                OutlinedTextButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(ActionButtonHeight.dp),
                    text = stringResource(R.string.emergency_sheet_btn_transfer_from_code),
                    onClick = onClickTransferFromCode
                )
            }
        }
    }
}

@Composable
private fun CloseButton(
    modifier: Modifier,
    onClick: () -> Unit
) {
    // Remembered so the same interaction source is kept across recompositions of the icon.
    val interactionSource = remember { MutableInteractionSource() }
    // The ripple is unbounded, so it can spread beyond the 32 dp image instead of being clipped to
    // it.
    Image(
        painter = painterResource(R.drawable.vector_circle_delete),
        contentDescription = null,
        modifier = modifier
            .size(CloseButtonSize.dp)
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(bounded = false),
                onClick = onClick
            )
    )
}

/**
 * Renders only the sheet contents, without ModalBottomSheet, at phone width in the Japanese
 * locale, to show the normal variant with two buttons.
 */
@Preview(
    widthDp = 360,
    locale = "ja"
)
@Composable
private fun PreviewEmergencySettingSheet() {
    DriveTheme {
        BottomSheetContents(
            modifier = Modifier,
            status = EmergencySettingStatus.INITIAL,
            onClickClose = { },
            onClickRegistration = { },
            onClickTransferFromCode = { }
        )
    }
}

/**
 * Same setup as the previous preview but with INCONSISTENCY, showing the alternate texts and the
 * single registration button.
 */
@Preview(
    widthDp = 360,
    locale = "ja"
)
@Composable
private fun PreviewEmergencySettingSheetInconsistency() {
    DriveTheme {
        BottomSheetContents(
            modifier = Modifier,
            status = EmergencySettingStatus.INCONSISTENCY,
            onClickClose = { },
            onClickRegistration = { },
            onClickTransferFromCode = { }
        )
    }
}

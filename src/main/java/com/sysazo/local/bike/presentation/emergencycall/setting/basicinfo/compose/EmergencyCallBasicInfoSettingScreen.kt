/*
 * Renders the emergency-call basic info form, where the user enters a full name and a phone
 * number, from an EmergencyCallBasicInfoSettingUiState and a set of callbacks. The screen keeps no
 * state of its own: the text shown is read from uiState, and edits go out through onFullNameChange
 * and onPhoneNumberChange. The layout is a top bar, then a scrolling middle column with the two
 * fields and a description box, then a fixed footer. The footer's buttons follow
 * uiState.isRegistrationFlow: Close and Next during registration, Cancel and Save otherwise. Three
 * previews render the screen in both button modes.
 */
package com.sysazo.local.bike.presentation.emergencycall.setting.basicinfo.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.sysazo.local.bike.R
import com.sysazo.local.bike.presentation.emergencycall.setting.basicinfo.EmergencyCallBasicInfoSettingUiState

import app.bike.ui.DriveColorsProvider
import app.drive.theme.DriveTheme
import app.compose3.TopBar
import app.textinput.ActionButton
import app.textinput.LabeledTextField
import app.textinput.outlinedTextButton as OutlinedTextButton

/**
 * These description colours are fixed values and do not come from the theme, so the description
 * box looks the same whatever DriveColorsProvider returns.
 */
private val DescriptionBackgroundColor = Color(0xFF353D4F)
private val DescriptionTextColor = Color(0xFFFFFFFF)
private val DescriptionTextSize = 12.sp
private val InputFieldHeight = 56.dp
private val ButtonHeight = 48.dp

@Composable
fun EmergencyCallBasicInfoSettingScreen(
    uiState: EmergencyCallBasicInfoSettingUiState,
    onBack: () -> Unit,
    onFullNameChange: (String) -> Unit,
    onPhoneNumberChange: (String) -> Unit,
    onNext: () -> Unit,
    onSave: () -> Unit,
    onClose: () -> Unit,
    onCancel: () -> Unit,
) {
    // The provider's colours are used here only for the full-screen background.
    val colors = DriveColorsProvider.getDriveColors()
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colors.background, RectangleShape)
            .pointerInput(Unit) { /* no-op */ },
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top,
    ) {
        TopBar(
            titleRes = R.string.emergency_call_basic_info_register_title,
            onNavigationClick = onBack,
        )
        // weight(1f) gives this column all the height left between the top bar and the footer, so
        // only the middle content scrolls and the footer stays at the bottom. The padding comes
        // after verticalScroll, so it is applied to the scrolled content rather than around the
        // scroll area.
        Column(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 24.dp),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top,
        ) {
            // Both fields are marked required; what that flag changes is left to LabeledTextField.
            LabeledTextField(
                modifier = Modifier.padding(top = 12.dp),
                label = stringResource(R.string.emergency_basicinfo_label_fullname),
                placeholder = stringResource(R.string.emergency_basicinfo_placeholder_fullname),
                value = uiState.fullName,
                singleLine = true,
                height = InputFieldHeight,
                required = true,
                onValueChange = onFullNameChange,
            )
            // The phone number field gets the same height and spacing as the name field, plus a
            // digit-only pattern.
            LabeledTextField(
                modifier = Modifier.padding(top = 12.dp),
                label = stringResource(R.string.emergency_basicinfo_label_phonenumber),
                placeholder = stringResource(R.string.emergency_basicinfo_placeholder_phonenumber),
                value = uiState.phoneNumber,
                singleLine = false,
                height = InputFieldHeight,
                // Only digits are accepted
                regex = "[0-9]*".toRegex(),
                required = true,
                onValueChange = onPhoneNumberChange,
            )
            Spacer(modifier = Modifier.height(32.dp))
            EmergencyBasicInfoDescription()
        }
        // This footer sits outside the weighted scrolling column, so its buttons stay visible
        // however long the form is.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp)
                .padding(top = 16.dp, bottom = 24.dp),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top,
        ) {
            // The flag only decides which callbacks are wired up. With true, onClose and onNext
            // are reachable and onCancel and onSave are not; with false, it is the other way
            // round.
            if (uiState.isRegistrationFlow) {
                RegistrationFlowButtons(
                    registrationFlowClosePressed = onClose,
                    registrationFlowNextPressed = onNext,
                )
            } else {
                NormalFlowButtons(
                    normalFlowCancelPressed = onCancel,
                    normalFlowSavePressed = onSave,
                )
            }
        }
    }
}

@Composable
private fun EmergencyBasicInfoDescription() {
    // The description box is a rounded box with a 4dp radius and 8dp inner padding. It fills the
    // width and holds a single text resource.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(DescriptionBackgroundColor, RoundedCornerShape(4.dp))
            .padding(8.dp),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top,
    ) {
        Text(
            text = stringResource(R.string.emergency_call_basic_info_description),
            color = DescriptionTextColor,
            fontSize = DescriptionTextSize,
        )
    }
}

@Composable
private fun RegistrationFlowButtons(
    registrationFlowClosePressed: () -> Unit,
    registrationFlowNextPressed: () -> Unit,
) {
    // Each button takes weight(1f), so the two split the row's width equally after the 12dp gap,
    // and both are ButtonHeight tall.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        OutlinedTextButton(
            text = stringResource(R.string.common_close),
            modifier = Modifier
                .weight(1f)
                .height(ButtonHeight),
            onClick = registrationFlowClosePressed,
        )
        ActionButton(
            modifier = Modifier
                .weight(1f)
                .height(ButtonHeight),
            text = stringResource(R.string.common_next),
            onClick = registrationFlowNextPressed,
        )
    }
}

/**
 * This has the same layout as RegistrationFlowButtons; only the labels (Cancel and Save) and the
 * callbacks differ.
 */
@Composable
private fun NormalFlowButtons(
    normalFlowCancelPressed: () -> Unit,
    normalFlowSavePressed: () -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        OutlinedTextButton(
            text = stringResource(R.string.common_cancel),
            modifier = Modifier
                .weight(1f)
                .height(ButtonHeight),
            onClick = normalFlowCancelPressed,
        )
        ActionButton(
            modifier = Modifier
                .weight(1f)
                .height(ButtonHeight),
            text = stringResource(R.string.common_save),
            onClick = normalFlowSavePressed,
        )
    }
}

/**
 * The preview callbacks are all empty lambdas, so typing or pressing buttons in the preview
 * changes nothing. The fields keep showing the fixed sample values.
 */
@Composable
@Preview
private fun PreviewEmergencyCallBasicInfoSettingScreen() {
    DriveTheme {
        EmergencyCallBasicInfoSettingScreen(
            uiState = EmergencyCallBasicInfoSettingUiState(
                fullName = "Sample User",
                phoneNumber = "09000000000",
                isRegistrationFlow = false,
            ),
            onBack = {},
            onFullNameChange = {},
            onPhoneNumberChange = {},
            onNext = {},
            onSave = {},
            onClose = {},
            onCancel = {},
        )
    }
}

/**
 * This preview also sets isRegistrationFlow to false, so it shows the Cancel and Save footer.
 */
@Composable
@Preview
private fun PreviewEmergencyCallBasicInfoSettingScreenLandscape() {
    DriveTheme {
        EmergencyCallBasicInfoSettingScreen(
            uiState = EmergencyCallBasicInfoSettingUiState(
                fullName = "Sample User",
                phoneNumber = "09000000000",
                isRegistrationFlow = false,
            ),
            onBack = {},
            onFullNameChange = {},
            onPhoneNumberChange = {},
            onNext = {},
            onSave = {},
            onClose = {},
            onCancel = {},
        )
    }
}

/**
 * isRegistrationFlow is true here, which takes the RegistrationFlowButtons branch and shows Close
 * and Next.
 */
@Composable
@Preview
private fun PreviewEmergencyCallBasicInfoSettingScreenInRegistrationFlow() {
    DriveTheme {
        EmergencyCallBasicInfoSettingScreen(
            uiState = EmergencyCallBasicInfoSettingUiState(
                fullName = "Sample User",
                phoneNumber = "09000000000",
                isRegistrationFlow = true,
            ),
            onBack = {},
            onFullNameChange = {},
            onPhoneNumberChange = {},
            onNext = {},
            onSave = {},
            onClose = {},
            onCancel = {},
        )
    }
}

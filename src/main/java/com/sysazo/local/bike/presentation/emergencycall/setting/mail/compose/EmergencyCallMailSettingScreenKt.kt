/*
 * Renders the emergency-call mail setting screen from an EmergencyCallMailSettingUiState and sends
 * every user action back through callbacks, keeping no state of its own beyond the scroll
 * position. The top-level screen shows either the three-address input form or the about dialog,
 * chosen by showAboutDialog. The form stacks a top bar, a scrolling area with a description and
 * three single-line fields, and a bottom button pair that depends on isRegistrationFlow. Each edit
 * is reported as an index plus the new text, and the fields display only what the state holds, so
 * the caller must write the text back into the state for it to appear.
 */
package com.sysazo.local.bike.presentation.emergencycall.setting.mail.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose3.TopBar
import com.sysazo.local.bike.R
import com.sysazo.local.bike.presentation.emergencycall.setting.mail.EmergencyCallMailSettingUiState
import app.textinput.ActionButton
import app.textinput.LabeledTextField
import app.textinput.outlinedTextButton
import dialog.DriveDialog
import app.drive.theme.DriveTheme as AppTheme

/**
 * Opaque white in ARGB form, used for the description text.
 */
val PrimaryTextColor = Color(0xFFFFFFFF)
val DescriptionTextSize = 14.sp
val DialogTitleTextSize = 18.sp
/**
 * These two heights are private to this file: one for every mail field and one for every bottom
 * button.
 */
private val InputFieldHeight = 56.dp
private val ButtonHeight = 48.dp
/**
 * Sizes for the square image and the arrow icon inside the about dialog.
 */
val AboutImageSize = 240.dp
val ExternalLinkIconSize = 20.dp

/**
 * Callers supply the state and all nine callbacks, but only those for the current mode can fire:
 * the dialog pair when showAboutDialog is true, and the form callbacks otherwise.
 */
@Composable
fun EmergencyCallMailSettingScreen(
    uiState: EmergencyCallMailSettingUiState,
    onBack: () -> Unit,
    onMailChanged: (index: Int, value: String) -> Unit,
    onNext: () -> Unit,
    onSave: () -> Unit,
    onDismissDialog: () -> Unit,
    onDetailClick: () -> Unit,
    onBackButton: () -> Unit,
    onCancel: () -> Unit,
) {
    // The two checks are complementary, so exactly one branch composes. The form is removed rather
    // than covered while the dialog is up, so its remembered scroll position is lost when the
    // dialog shows. The typed addresses live in uiState and are kept.
    if (!uiState.showAboutDialog) {
        EmergencyCallMailAddressInputContent(
            state = uiState,
            onBack = onBack,
            onMailChanged = onMailChanged,
            onNext = onNext,
            onSave = onSave,
            onBackButton = onBackButton,
            onCancel = onCancel,
        )
    }
    if (uiState.showAboutDialog) {
        EmergencyCallAboutDialog(
            onDismissDialog = onDismissDialog,
            onDetailClick = onDetailClick,
        )
    }
}

@Composable
private fun EmergencyCallMailAddressInputContent(
    state: EmergencyCallMailSettingUiState,
    onBack: () -> Unit,
    onMailChanged: (index: Int, value: String) -> Unit,
    onNext: () -> Unit,
    onSave: () -> Unit,
    onBackButton: () -> Unit,
    onCancel: () -> Unit,
) {
    // The outer column fills the screen with the theme background and holds, in order, the top
    // bar, the weighted scroll area and the button section.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(AppTheme.colors.background)
            // Intercepts pointer input on the background without handling it
            .pointerInput(Unit) {},
    ) {
        // The top bar's navigation action goes to onBack, a separate callback from the
        // onBackButton used by the registration-flow button.
        TopBar(titleRes = R.string.emergency_call_mail_setting, onNavigationClick = onBack)
        // weight(1f) gives this column all the height left after the top bar and buttons, so the
        // buttons stay at the bottom and only the fields scroll. Padding comes after
        // verticalScroll, so it sits inside the scrolling content.
        Column(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 24.dp),
        ) {
            Spacer(modifier = Modifier.height(24.dp))
            // 説明
            Text(
                text = stringResource(R.string.emergency_call_mail_setting_description),
                color = PrimaryTextColor,
                fontSize = DescriptionTextSize,
                style = MaterialTheme.typography.bodyMedium,
            )

            // 入力
            MailInputField(
                modifier = Modifier.padding(top = 24.dp),
                label = stringResource(R.string.emergency_call_mail_setting_label, 1),
                value = state.mail1,
                onValueChange = { value -> onMailChanged(0, value) },
            )
            // Indices passed to onMailChanged are zero-based while label numbers are one-based.
            // This second field formats its label with 2, reports index 1 and shows state.mail2.
            MailInputField(
                modifier = Modifier.padding(top = 16.dp),
                label = stringResource(R.string.emergency_call_mail_setting_label, 2),
                value = state.mail2,
                onValueChange = { value -> onMailChanged(1, value) },
            )
            MailInputField(
                modifier = Modifier.padding(top = 16.dp),
                label = stringResource(R.string.emergency_call_mail_setting_label, 3),
                value = state.mail3,
                onValueChange = { value -> onMailChanged(2, value) },
            )
        }

        // ボタン表示部分
        ButtonsSection(
            state = state,
            onBackButton = onBackButton,
            onNext = onNext,
            onCancel = onCancel,
            onSave = onSave,
        )
    }
}

/**
 * Wraps LabeledTextField with the settings shared by all three fields: the common placeholder, a
 * single line, maxLength 254, the character pattern and InputFieldHeight. The modifier is passed
 * through so each caller sets its own top spacing.
 */
@Composable
private fun MailInputField(
    modifier: Modifier = Modifier,
    label: String,
    value: String,
    onValueChange: (String) -> Unit,
) {
    LabeledTextField(
        label = label,
        placeholder = stringResource(R.string.emergency_call_mail_setting_place_holder),
        singleLine = true,
        value = value,
        maxLength = 254,
        // Only printable ASCII is accepted; input with any other character is rejected
        regex = Regex("[\\u0020-\\u007E]*"),
        onValueChange = onValueChange,
        modifier = modifier,
        height = InputFieldHeight,
    )
}

/**
 * Sits below the scroll area with 24dp side padding, 16dp above and 32dp below.
 */
@Composable
private fun ButtonsSection(
    state: EmergencyCallMailSettingUiState,
    onBackButton: () -> Unit,
    onNext: () -> Unit,
    onCancel: () -> Unit,
    onSave: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp)
            .padding(top = 16.dp, bottom = 32.dp),
    ) {
        // The registration flow shows Back and Complete, wired to onBackButton and onNext.
        // Otherwise the screen shows Cancel and Save, wired to onCancel and onSave, so onNext and
        // onSave are never reachable at the same time.
        if (state.isRegistrationFlow) {
            MailRegistrationFlowButtons(onBack = onBackButton, onNext = onNext)
        } else {
            MailNormalFlowButtons(onCancel = onCancel, onSave = onSave)
        }
    }
}

@Composable
private fun MailNormalFlowButtons(
    onCancel: () -> Unit,
    onSave: () -> Unit,
) {
    // Both buttons take weight(1f), so they split the row evenly after the 16dp gap. For example,
    // on a 360dp-wide screen the 24dp side padding leaves 312dp, and removing the 16dp gap gives
    // 148dp per button.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        outlinedTextButton(
            text = stringResource(R.string.common_cancel),
            onClick = onCancel,
            modifier = Modifier.weight(1f).height(ButtonHeight),
        )
        ActionButton(
            text = stringResource(R.string.common_save),
            onClick = onSave,
            modifier = Modifier.weight(1f).height(ButtonHeight),
        )
    }
}

@Composable
private fun MailRegistrationFlowButtons(
    onBack: () -> Unit,
    onNext: () -> Unit,
) {
    // Uses the same layout as the normal pair with different labels and callbacks. The confirming
    // button is labelled as complete but calls onNext.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        outlinedTextButton(
            text = stringResource(R.string.common_back),
            onClick = onBack,
            modifier = Modifier.weight(1f).height(ButtonHeight),
        )
        ActionButton(
            text = stringResource(R.string.emergency_common_complete),
            onClick = onNext,
            modifier = Modifier.weight(1f).height(ButtonHeight),
        )
    }
}

/**
 * Shows a title, a fixed-size image and one full-width detail button with an arrow icon. The
 * dialog reads no state, so whether it appears depends only on showAboutDialog in the caller.
 * Tapping the detail button calls onDetailClick and nothing else here.
 */
@Composable
private fun EmergencyCallAboutDialog(
    onDismissDialog: () -> Unit,
    onDetailClick: () -> Unit,
) {
    // Back press and an outside tap both go to the same onDismissDialog callback, so every way out
    // of the dialog is handled in one place.
    DriveDialog(
        onDismissRequest = onDismissDialog,
        content = {
            Text(
                text = stringResource(R.string.emergency_call_about_dialog_title),
                fontSize = DialogTitleTextSize,
            )
            Image(
                painter = painterResource(R.drawable.ic_emergency_call_about_dialog),
                contentDescription = "",
                modifier = Modifier.size(AboutImageSize),
            )
        },
        buttons = {
            outlinedTextButton(
                icon = {
                    Icon(
                        painter = painterResource(R.drawable.naviapp_icon_arrow_right),
                        contentDescription = "",
                        modifier = Modifier.size(ExternalLinkIconSize),
                    )
                },
                text = stringResource(R.string.emergency_call_about_dialog_detail),
                onClick = onDetailClick,
                modifier = Modifier.fillMaxWidth(),
            )
        },
        horizontalAlignment = Alignment.CenterHorizontally,
        dismissOnClickOutside = true,
    )
}

@Composable
private fun PreviewEmergencyCallMailSettingScreen() {
    AppTheme {
        // Sample state for the normal flow, with the third address left empty. Fields not passed
        // take the class defaults.
        val state = EmergencyCallMailSettingUiState(
            mail1 = "hanako",
            mail2 = "taro",
            mail3 = "",
            showAboutDialog = false,
        )
        // Every callback is a no-op, so interaction changes nothing and the fields keep showing
        // the fixed sample text.
        EmergencyCallMailSettingScreen(
            uiState = state,
            onBack = {},
            onMailChanged = { _, _ -> },
            onNext = {},
            onDismissDialog = {},
            onDetailClick = {},
            onBackButton = {},
            onSave = {},
            onCancel = {},
        )
    }
}

@Composable
private fun PreviewEmergencyCallMailSettingScreenInRegistrationFlow() {
    AppTheme {
        // All three addresses are filled and isRegistrationFlow is set, so the Back/Complete pair
        // is composed instead of Cancel/Save.
        val state = EmergencyCallMailSettingUiState(
            mail1 = "hanako",
            mail2 = "taro",
            mail3 = "yuri",
            showAboutDialog = false,
            isRegistrationFlow = true,
        )
        EmergencyCallMailSettingScreen(
            uiState = state,
            onBack = {},
            onMailChanged = { _, _ -> },
            onNext = {},
            onDismissDialog = {},
            onDetailClick = {},
            onBackButton = {},
            onSave = {},
            onCancel = {},
        )
    }
}

@Composable
private fun PreviewEmergencyCallAboutDialog() {
    AppTheme {
        // Only showAboutDialog is set, so the screen composes the dialog alone and the form is
        // absent.
        val state = EmergencyCallMailSettingUiState(
            showAboutDialog = true,
        )
        EmergencyCallMailSettingScreen(
            uiState = state,
            onBack = {},
            onMailChanged = { _, _ -> },
            onNext = {},
            onDismissDialog = {},
            onDetailClick = {},
            onBackButton = {},
            onSave = {},
            onCancel = {},
        )
    }
}

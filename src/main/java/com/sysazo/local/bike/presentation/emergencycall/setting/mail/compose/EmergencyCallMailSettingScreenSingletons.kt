/*
 * Preview composables for the emergency call mail setting screen and its about dialog live here,
 * along with an icon for external links and stored composable lambdas. Each preview builds a fixed
 * EmergencyCallMailSettingUiState, or none for the dialog, and passes empty callbacks, so what is
 * drawn depends only on that state and user actions change nothing. The lambdas render the about
 * dialog's title, its image and message body, the link icon, or one of the three previews.
 */
package com.sysazo.local.bike.presentation.emergencycall.setting.mail.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.sysazo.local.bike.R
import com.sysazo.local.bike.presentation.emergencycall.setting.mail.EmergencyCallMailSettingUiState

object EmergencyCallMailSettingScreenSingletons {

    @Composable
    internal fun EmergencyCallMailSettingScreenPreview() {
        // The switch is off, an address is filled in, and the draft mail and error text are empty,
        // so no error message is shown.
        val uiState = EmergencyCallMailSettingUiState(
            isEmergencyCallEnabled = false,
            emergencyCallEditableMailAddress = "sample@mail.com",
            emergencyCallDraftMail = "",
            mailAddressErrorText = ""
        )

        // Every callback is a no-op, and the send-to-police callback takes two arguments, so its
        // lambda ignores both.
        EmergencyCallMailSettingScreen(
            uiState = uiState,
            onSwitchEmergencyCallChange = {},
            onSwitchSendToPoliceChange = { _, _ -> },
            onMailAddressClick = {},
            onChangeEditMailAddress = {},
            onDismissRequest = {},
            onSubmitConfirmDialog = {},
            onTapLinkInDialog = {},
            onShowAboutDialog = {}
        )
    }

    @Composable
    internal fun EmergencyCallMailSettingScreenSwitchEnabledPreview() {
        // This state differs from the first preview only by enabling the switch, so the two
        // previews show the switch-off and switch-on layouts side by side.
        val uiState = EmergencyCallMailSettingUiState(
            isEmergencyCallEnabled = true,
            emergencyCallEditableMailAddress = "sample@mail.com",
            emergencyCallDraftMail = "",
            mailAddressErrorText = ""
        )

        EmergencyCallMailSettingScreen(
            uiState = uiState,
            onSwitchEmergencyCallChange = {},
            onSwitchSendToPoliceChange = { _, _ -> },
            onMailAddressClick = {},
            onChangeEditMailAddress = {},
            onDismissRequest = {},
            onSubmitConfirmDialog = {},
            onTapLinkInDialog = {},
            onShowAboutDialog = {}
        )
    }

    @Composable
    internal fun EmergencyCallMailSettingScreenAboutDialogPreview() {
        // Both dialog callbacks are empty, so dismissing the dialog or tapping its link does
        // nothing here.
        EmergencyCallAboutDialog(
            onDismissDialog = {},
            onTapLinkInDialog = {},
        )
    }

    /**
     * Icon marking a link that opens outside the app.
     */
    @Composable
    fun ExternalLinkIcon() {
        // A null content description lets screen readers skip the icon as decorative.
        Icon(
            painter = painterResource(id = R.drawable.ic_open_in_new),
            contentDescription = null,
            modifier = Modifier.size(ExternalLinkIconSize),
            tint = PrimaryTextColor,
        )
    }

    /**
     * Singleton composable lambdas.
     */
    internal val lambda1: @Composable () -> Unit = @Composable {
        // The box spans the full width, so centering the text inside it centers the title across
        // the dialog, and TextAlign.Center also centers any wrapped lines.
        Box(modifier = Modifier.fillMaxWidth()) {
            Text(
                text = stringResource(R.string.emergency_call_about_dialog_title),
                modifier = Modifier.align(Alignment.Center),
                color = PrimaryTextColor,
                fontSize = DialogTitleTextSize,
                textAlign = TextAlign.Center,
            )
        }
    }

    internal val lambda2: @Composable () -> Unit = @Composable {
        // The column centers the image, while the message keeps Start alignment so its wrapped
        // lines stay left-aligned.
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Image(
                painter = painterResource(id = R.drawable.about_emergency_call),
                contentDescription = null,
                modifier = Modifier.size(AboutImageSize),
            )
            // This is a fixed 24 dp gap between the image and the message text.
            Spacer(modifier = Modifier.height(24.dp))
            Text(
                text = stringResource(R.string.emergency_call_about_dialog_message),
                color = PrimaryTextColor,
                fontSize = DescriptionTextSize,
                textAlign = TextAlign.Start,
            )
        }
    }

    internal val lambda3: @Composable () -> Unit = @Composable {
        // Wrapping the icon gives a parameterless composable that can be passed wherever a content
        // slot is expected.
        ExternalLinkIcon()
    }

    internal val lambda4: @Composable () -> Unit = @Composable {
        // Each of this and the next two lambdas just runs one preview.
        EmergencyCallMailSettingScreenPreview()
    }

    internal val lambda5: @Composable () -> Unit = @Composable {
        EmergencyCallMailSettingScreenSwitchEnabledPreview()
    }

    internal val lambda6: @Composable () -> Unit = @Composable {
        EmergencyCallMailSettingScreenAboutDialogPreview()
    }
}

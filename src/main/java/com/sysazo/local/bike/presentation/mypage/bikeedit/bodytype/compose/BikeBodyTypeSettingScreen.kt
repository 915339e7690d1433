/*
 * Draws the body-type picker as a full-screen column with a top bar, a list of selectable rows
 * filling the space between, and a decide button at the bottom. It keeps no state of its own: it
 * reads only the passed uiState and reports taps through the callbacks. A changed selection shows
 * only after the caller passes in a new state. Two previews render the screen with and without a
 * selection.
 */
package com.sysazo.local.bike.presentation.mypage.bikeedit.bodytype.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.material3.HorizontalDivider
import app.bike.ui.DriveColorsProvider.getDriveColors
import app.compose3.TopBar
import app.drive.theme.ApplyDriveTheme
import app.textinput.ActionButton
import app.textinput.selectableItem
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.garage.BodyType
import com.sysazo.local.bike.presentation.mypage.bikeedit.bodytype.BikeBodyTypeSettingUiState

/**
 * Height in dp of the decide button. The 8 dp vertical padding is applied after the height, so it
 * is taken from inside these 56 dp rather than added to them.
 */
private const val ActionButtonHeight = 56f

@Composable
fun BikeBodyTypeSettingScreen(
    uiState: BikeBodyTypeSettingUiState,
    onBack: () -> Unit,
    onBodyTypeSelect: (BodyType) -> Unit,
    onDecide: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(getDriveColors().background),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TopBar(
            titleRes = R.string.my_page_bike_edit_bike_body_type,
            onNavigationClick = onBack
        )

        // weight(1f) gives this list all the height the top bar and button leave, which keeps the
        // button at the bottom. This column has no scroll modifier.
        Column(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            uiState.bodyTypes.forEach { type ->
                selectableItem(
                    title = type.displayName,
                    selected = uiState.selectedBodyType == type
                ) {
                    onBodyTypeSelect(type)
                }
                HorizontalDivider(color = getDriveColors().divider)
            }
        }

        ActionButton(
            text = stringResource(id = R.string.common_decide),
            modifier = Modifier
                .fillMaxWidth()
                .height(ActionButtonHeight.dp)
                .padding(horizontal = 24.dp, vertical = 8.dp),
            enabled = uiState.selectedBodyType != null,
            onClick = onDecide
        )
    }
}

@Composable
private fun PreviewBikeBodyTypeSettingScreen() {
    ApplyDriveTheme {
        BikeBodyTypeSettingScreen(
            uiState = BikeBodyTypeSettingUiState(selectedBodyType = BodyType.SIDECAR),
            onBack = {},
            onBodyTypeSelect = {},
            onDecide = {}
        )
    }
}

@Composable
private fun PreviewBikeBodyTypeSettingScreenNoSelection() {
    ApplyDriveTheme {
        BikeBodyTypeSettingScreen(
            uiState = BikeBodyTypeSettingUiState(selectedBodyType = null),
            onBack = {},
            onBodyTypeSelect = {},
            onDecide = {}
        )
    }
}

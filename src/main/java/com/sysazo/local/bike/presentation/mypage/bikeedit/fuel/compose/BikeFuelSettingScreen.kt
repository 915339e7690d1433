/*
 * Draws the fuel type picker as a top bar, one selectable row per entry in uiState.fuelTypes, and
 * a decide button at the bottom. It holds no state of its own: each tap goes out through a
 * callback, and the caller passes a new uiState back in. Two previews render the screen with a
 * selection and with none.
 */
package com.sysazo.local.bike.presentation.mypage.bikeedit.fuel.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.compose3.TopBar
import app.bike.ui.DriveColorsProvider
import androidx.compose.material3.HorizontalDivider
import app.textinput.ActionButton
import app.textinput.selectableItem
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.garage.FuelType
import com.sysazo.local.bike.presentation.mypage.bikeedit.fuel.BikeFuelSettingUiState
import app.drive.theme.DriveTheme

private val ActionButtonHeight = 56.dp

@Composable
fun BikeFuelSettingScreen(
    uiState: BikeFuelSettingUiState,
    onBack: () -> Unit,
    onFuelTypeSelect: (FuelType) -> Unit,
    onDecide: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(
                color = DriveColorsProvider.getDriveColors().background,
                shape = RectangleShape
            )
    ) {
        TopBar(
            titleRes = R.string.my_page_bike_edit_fuel,
            onNavigationClick = onBack
        )

        // weight(1f) gives the list all the height left after the top bar and button, which keeps
        // the button at the bottom of the screen.
        Column(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
        ) {
            uiState.fuelTypes.forEach { fuelType ->
                selectableItem(
                    title = fuelType.displayName,
                    selected = uiState.selectedFuelType == fuelType,
                    onClick = { onFuelTypeSelect(fuelType) }
                )
                HorizontalDivider(color = DriveColorsProvider.getDriveColors().divider)
            }
        }

        // Padding comes after height, so it falls inside the fixed 56dp: 8dp top and bottom leave
        // 40dp for the button itself.
        ActionButton(
            modifier = Modifier
                .fillMaxWidth()
                .height(ActionButtonHeight)
                .padding(horizontal = 24.dp, vertical = 8.dp),
            text = stringResource(R.string.common_decide),
            enabled = uiState.selectedFuelType != null,
            onClick = onDecide
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun PreviewBikeFuelSettingScreen() {
    DriveTheme {
        BikeFuelSettingScreen(
            uiState = BikeFuelSettingUiState(
                selectedFuelType = FuelType.GASOLINE
            ),
            onBack = {},
            onFuelTypeSelect = {},
            onDecide = {}
        )
    }
}

/**
 * With a null selection this preview shows no highlighted row and a disabled decide button.
 */
@Preview(showBackground = true)
@Composable
private fun PreviewBikeFuelSettingScreenNoSelection() {
    DriveTheme {
        BikeFuelSettingScreen(
            uiState = BikeFuelSettingUiState(selectedFuelType = null),
            onBack = {},
            onFuelTypeSelect = {},
            onDecide = {}
        )
    }
}

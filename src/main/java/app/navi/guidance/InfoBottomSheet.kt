/*
 * Draws the guidance bottom sheet as a Compose column. It always shows a header row, and shows a
 * row of action buttons only while sheetState is EXPANDED. The sheet keeps no state of its own: a
 * header tap hands the other SheetState to tabViewFunction, and the sheet changes only when the
 * caller passes that state back in. Listeners written for Android views get the hosting View.
 * Observable fields of the data-binding view models are read as Compose state, so a change in them
 * redraws the sheet.
 */
package app.navi.guidance

import android.view.View
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.databinding.ObservableBoolean
import app.drive.theme.DriveTheme
import app.map.ui2.MapMenuButtonViewModel
import app.ui.ChangeRoadTypeButton
import app.ui.ChangeRoadTypeUiState
import app.ui.observableBooleanAsState
import app.ui.observableFieldAsState
import com.sysazo.local.bike.R
import guide.via.ViaViewModel

/**
 * The guidance bottom sheet: a header with the street name (a tap on it flips the sheet between
 * collapsed and expanded through [tabViewFunction]); the road type change, map switch, map menu
 * and travel log buttons go to the listeners and view models given. Every argument may be null;
 * a null one leaves its part out. [navigationInfoViewListener] hears start and stop with the
 * sheet's composition.
 */
@Composable
fun InfoBottomSheet(
    sheetState: SheetState,
    tabViewFunction: (Any?) -> Any?,
    navigationInfoViewListener: LifecycleListener?,
    typeChangeButtonClickListener: View.OnClickListener?,
    mapSwitchButtonClickListener: View.OnClickListener?,
    naviMapMenuButtonViewModel: MapMenuButtonViewModel?,
    streetNameViewModel: StreetNameViewModel?,
    goalInfoViewModel: ViaViewModel?,
    dorveRenButtonViewModel: DorveRenViewModel?,
    dorveRenButtonListener: ActionListener?,
    compass: ObservableBoolean?,
    modifier: Modifier = Modifier,
) {
    // The hosting View, kept because each View.OnClickListener callback below needs a View
    // argument.
    val view = LocalView.current
    // The effect is keyed on the listener. onStart runs when the sheet enters composition and
    // onStop when it leaves. If a different listener instance is passed, the old one gets onStop
    // and the new one gets onStart.
    DisposableEffect(navigationInfoViewListener) {
        navigationInfoViewListener?.onStart()
        onDispose { navigationInfoViewListener?.onStop() }
    }
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(DriveTheme.colors.background)
            .padding(8.dp),
    ) {
        // A missing view model or a null name gives an empty header text, and the row stays
        // tappable.
        val streetName = streetNameViewModel?.streetName?.observableFieldAsState()?.value ?: ""
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable {
                    // Example: from COLLAPSED the tap passes EXPANDED, and from EXPANDED it passes
                    // COLLAPSED. The value tabViewFunction returns is ignored.
                    tabViewFunction(
                        if (sheetState == SheetState.COLLAPSED) SheetState.EXPANDED else SheetState.COLLAPSED
                    )
                },
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(text = streetName, color = DriveTheme.colors.textPrimary, maxLines = 1)
        }
        // Only the expanded sheet composes the button row. Each button appears only when its
        // listener or view model was given.
        if (sheetState == SheetState.EXPANDED) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                if (typeChangeButtonClickListener != null) {
                    ChangeRoadTypeButton(ChangeRoadTypeUiState(true), { typeChangeButtonClickListener.onClick(view) })
                }
                if (mapSwitchButtonClickListener != null) {
                    TextButton(onClick = { mapSwitchButtonClickListener.onClick(view) }) {
                        Text(stringResource(R.string.navi_parts_map_switch))
                    }
                }
                if (naviMapMenuButtonViewModel != null) {
                    Image(
                        painter = painterResource(R.drawable.map_during_navi_map_menu_button),
                        contentDescription = null,
                        modifier = Modifier.clickable { naviMapMenuButtonViewModel.showMapMenu() },
                    )
                }
                if (dorveRenButtonViewModel != null) {
                    // The label and the enabled flag follow the view model, and a null label shows
                    // as empty text. The tap goes to dorveRenButtonListener, so when that is null
                    // even an enabled button does nothing.
                    val label = dorveRenButtonViewModel.label.observableFieldAsState().value ?: ""
                    val enabled = dorveRenButtonViewModel.buttonEnabled.observableBooleanAsState().value
                    TextButton(enabled = enabled, onClick = { dorveRenButtonListener?.onTriggered() }) {
                        Text(label)
                    }
                }
            }
        }
    }
}

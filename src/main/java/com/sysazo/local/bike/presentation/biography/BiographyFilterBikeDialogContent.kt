/*
 * Draws a bike filter dialog as a fixed-width rounded surface with a title, one radio row per
 * entry in bikeList, and a cancel button at the bottom. The caller supplies the list, the current
 * selection and both callbacks. The class keeps no state of its own, so the shown selection
 * changes only when the caller passes a new selectedBike after onSelectBike fires. Tapping a row
 * or its radio button reports that entry, while cancel only calls onDismiss.
 */
package com.sysazo.local.bike.presentation.biography

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.sysazo.local.bike.R

import app.drive.theme.DriveTheme

/**
 * Holds the dialog's inputs; invoke() must be called from a composable scope to draw them.
 */
internal class BiographyFilterBikeDialogContent(
    private val bikeList: List<BiographyViewModel.FilterBikeState>,
    private val onDismiss: () -> Unit,
    private val selectedBike: BiographyViewModel.FilterBikeState,
    private val onSelectBike: (BiographyViewModel.FilterBikeState) -> Unit,
) {

    @Composable
    operator fun invoke() {
        Surface(
            modifier = Modifier.width(FilterDialogWidth),
            shape = RoundedCornerShape(FilterDialogCorner),
            color = DriveTheme.colors.dialogBackground,
        ) {
            Column(
                modifier = Modifier.padding(FilterDialogContentPadding),
            ) {
                // タイトル
                Text(
                    text = stringResource(R.string.biography_filter_bike_dialog_title),
                    color = ColorTextPrimaryNew,
                    fontWeight = FontWeight.Bold
                )
                Spacer(modifier = Modifier.height(12.dp))
                // アイテム
                bikeList.forEach { bike ->
                    val text = when (bike) {
                        is BiographyViewModel.FilterBikeState.All -> stringResource(R.string.common_all)
                        is BiographyViewModel.FilterBikeState.Bike -> bike.name
                    }
                    // Selection is decided by equality with selectedBike, so every entry that
                    // compares equal to it shows as selected.
                    val isSelected = bike == selectedBike
                    // clickable comes before padding, so the touch area also covers the 6dp
                    // vertical padding.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable { onSelectBike(bike) }
                            .padding(vertical = 6.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The radio button has its own onClick with the same callback, so a tap on
                        // it reports the entry just as a tap on the row does.
                        RadioButton(
                            selected = isSelected,
                            onClick = { onSelectBike(bike) },
                        )
                        // Long names are cut to a single line ending in an ellipsis.
                        Text(
                            text = text,
                            color = ColorTextPrimaryNew,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                        )
                    }
                }
                // Placed at the end edge of the column; it only calls onDismiss and leaves the
                // selection unchanged.
                TextButton(
                    onClick = onDismiss,
                    modifier = Modifier
                        .align(Alignment.End)
                        .padding(top = FilterDialogButtonTopPadding)
                ) {
                    Text(text = stringResource(R.string.common_cancel))
                }
            }
        }
    }
}

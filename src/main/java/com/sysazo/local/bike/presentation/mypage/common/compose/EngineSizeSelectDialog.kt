/*
 * A Compose alert dialog that lists engine size choices and reports which one the user taps. The
 * caller owns the list, the current selection and both callbacks. The dialog holds no state of its
 * own, so it only passes a tap out through onItemSelected and a close through onDismiss. A private
 * preview renders it inside the app theme with sample values.
 */
package com.sysazo.local.bike.presentation.mypage.common.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.bikemodel.EngineSizeValue
import androidx.compose.ui.graphics.Color
import app.drive.theme.DriveTheme

/**
 * Tapping a row calls onItemSelected but does not close the dialog. The caller must close it if
 * needed and pass the new choice back as selectedItem for the highlight to move.
 */
@Composable
fun EngineSizeSelectDialog(
    items: List<EngineSizeValue>,
    selectedItem: EngineSizeValue?,
    onItemSelected: (EngineSizeValue) -> Unit,
    onDismiss: () -> Unit,
) {
    // Both a dismiss request, such as a back press or a tap outside, and the single button call
    // onDismiss, so there is no separate confirm path.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(
                onClick = onDismiss,
            ) {
                Text(text = stringResource(R.string.action_dismiss))
            }
        },
        title = {
            Text(text = stringResource(R.string.engine_size_select_title))
        },
        text = {
            LazyColumn {
                // Rows are laid out by position with no key, so duplicate items each get their own
                // row. A null engineSizeName shows as an empty label.
                items(items) { item ->
                    Text(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable { onItemSelected(item) }
                            .padding(vertical = 12.dp),
                        text = item.engineSizeName.orEmpty(),
                        style = DriveTheme.typographies.listMainMediumTypography,
                        // The item matching the current selection is highlighted
                        color = if (item.engineSize == selectedItem?.engineSize) {
                            // Rows are matched by engineSize alone. Items of the same size, such
                            // as the two 125cc items in the preview, are highlighted together.
                            DriveTheme.colors.highlight
                        } else {
                            // When selectedItem is null, the compared value is null, so a row is
                            // highlighted only if its own engineSize is also null.
                            Color.White
                        }
                    )
                }
            }
        }
    )
}

@Composable
@Preview
private fun EngineSizeSelectDialogPreview() {
    // DriveTheme supplies the typography and highlight colour that the dialog reads.
    DriveTheme {
        // Two items share engineSize 125, so the list shows the "125cc" label twice and both
        // rows are highlighted together when one of them is selected.
        EngineSizeSelectDialog(
            items = listOf(
                EngineSizeValue(
                    engineSizeName = "50cc",
                    engineSize = "50",
                ),
                EngineSizeValue(
                    engineSizeName = "125cc",
                    engineSize = "125",
                ),
                EngineSizeValue(
                    engineSizeName = "125cc",
                    engineSize = "125",
                )
            ),
            selectedItem = null,
            onItemSelected = {},
            onDismiss = {}
        )
    }
}

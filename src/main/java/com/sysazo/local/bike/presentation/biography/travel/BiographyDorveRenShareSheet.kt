/*
 * Shows a modal bottom sheet of share actions for a biography entry and hands each choice to a
 * callback from the caller. The sheet holds a title and five full-width text buttons in one
 * column, and it does no sharing work itself. Hiding the sheet is left to the caller, through
 * onDismiss, which both a swipe or outside tap and the cancel button reach. The four action
 * buttons call only their own callback, so closing the sheet after an action is also up to the
 * caller.
 */
package com.sysazo.local.bike.presentation.biography.travel

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.sysazo.local.bike.R
import app.drive.theme.DriveTheme

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun BiographyDorveRenShareSheet(
    onDismiss: () -> Unit,
    onShareText: () -> Unit,
    onTakePhoto: () -> Unit,
    onPickImage: () -> Unit,
    onShareMapImage: () -> Unit,
) {
    // skipPartiallyExpanded makes the sheet open straight to full height instead of stopping at a
    // half-expanded state.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = rememberModalBottomSheetState(
            skipPartiallyExpanded = true,
        ),
    ) {
        // Uses 24dp padding on every side and an 8dp gap between the title and each button, with
        // items aligned to the start edge.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = stringResource(R.string.biography_share_sheet_title),
                style = DriveTheme.typographies.title,
            )

            ShareSheetButton(
                text = stringResource(R.string.biography_share_sheet_text),
                onClick = onShareText,
            )
            ShareSheetButton(
                text = stringResource(R.string.biography_share_sheet_take_photo),
                onClick = onTakePhoto,
            )
            ShareSheetButton(
                text = stringResource(R.string.biography_share_sheet_choose_image),
                onClick = onPickImage,
            )
            ShareSheetButton(
                text = stringResource(R.string.biography_share_sheet_map_image),
                onClick = onShareMapImage,
            )
            // Cancel uses the same onDismiss as the dismiss request, so tapping it and swiping the
            // sheet away behave the same.
            ShareSheetButton(
                text = stringResource(R.string.biography_share_sheet_cancel),
                onClick = onDismiss,
            )
        }
    }
}

/**
 * Wraps a label in a TextButton stretched to full width, so every row gives the same tap area
 * across the sheet.
 */
@Composable
private fun ShareSheetButton(
    text: String,
    onClick: () -> Unit,
) {
    TextButton(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth(),
    ) {
        Text(text = text)
    }
}

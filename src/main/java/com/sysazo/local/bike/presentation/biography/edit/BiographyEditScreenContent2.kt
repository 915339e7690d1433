/*
 * Renders the biography edit form from a UiState snapshot and a set of callbacks held by the
 * class, with invoke doing all the drawing. The form is a scrollable column holding the title,
 * date, bike, optional distance, fee and image sections, and the memo. An optional delete bar sits
 * below it, followed by any dialogs. Apart from scroll position, the form keeps no state of its
 * own: each shown value comes from uiState, and each edit leaves only through a callback. So the
 * screen changes only when the caller passes a new state. The constructor booleans pick which
 * optional sections appear, and uiState flags pick which dialogs are composed.
 */
package com.sysazo.local.bike.presentation.biography.edit

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.sysazo.local.bike.R

/**
 * The label shown in the date row comes from dateLabelResId, while the date itself comes from
 * uiState.selectedDateMillis. The two can therefore be set independently.
 */
internal class BiographyEditScreenContent2(
    private val showDeleteButton: Boolean,
    private val onDeleteClick: () -> Unit,
    private val uiState: BiographyEditViewModel.UiState,
    private val onDatePickerDismiss: () -> Unit,
    private val onDateChanged: (Long) -> Unit,
    private val onSaveDismiss: () -> Unit,
    private val onSaveConfirm: () -> Unit,
    private val onDeleteDismiss: () -> Unit,
    private val onDeleteConfirm: () -> Unit,
    private val onTitleChanged: (String) -> Unit,
    private val dateLabelResId: Int,
    private val onDateClick: () -> Unit,
    private val onBikeSelected: (Int) -> Unit,
    private val showDistanceFields: Boolean,
    private val onDistanceChanged: (String) -> Unit,
    private val showFeeField: Boolean,
    private val onFeeChanged: (String) -> Unit,
    private val showImageField: Boolean,
    private val onPickImage: () -> Unit,
    private val onMemoChanged: (String) -> Unit,
    private val onErrorDismiss: () -> Unit,
) {

    /**
     * The caller's paddingValues are applied first, and the top screen padding is added after
     * them. This keeps the form clear of whatever space the caller reserves.
     */
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        // The outer column is not scrollable. It splits the height between the scrolling form and
        // the fixed delete bar below it.
        Column(modifier = Modifier.fillMaxSize(1.0f).padding(paddingValues).padding(top = EditScreenPadding), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // weight(1f) gives this column all height left after the delete bar. Because of that,
            // only the form scrolls while the bar stays at the bottom. The horizontal padding is
            // applied inside the scroll, so it scrolls with the content.
            Column(modifier = Modifier.weight(1.0f).verticalScroll(rememberScrollState()).padding(horizontal = EditScreenPadding), verticalArrangement = Arrangement.spacedBy(EditSectionSpacing), horizontalAlignment = Alignment.Start) {
                // Input lengths are capped: title 30, distance and fee 10, memo 100 characters
                PlainEditText(value = uiState.title, hint = stringResource(R.string.biography_timeline_unknown_title), onValueChange = { newValue ->
                    onTitleChanged(newValue.take(30))
                }, keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text), singleLine = true, maxLines = 1, textStyle = TextStyle(color = colorResource(R.color.text_color_primary), fontSize = EditTitleTextSize), hintStyle = TextStyle(color = colorResource(R.color.text_color_primary_2), fontSize = EditTitleTextSize))
                FieldDivider()
                // Clicking only calls onDateClick. The picker dialog appears further down, and
                // only while uiState.showDatePicker is true.
                DateField(dateText = stringResource(dateLabelResId), dateMillis = uiState.selectedDateMillis, onClick = onDateClick)
                FieldDivider()
                BikeField(bikes = uiState.bikeItems, selectedName = uiState.selectedBikeName, onSelect = onBikeSelected)
                FieldDivider()
                // Each optional section carries its own trailing divider. Hiding a section
                // therefore leaves no doubled divider.
                if (showDistanceFields) {
                    // The value is truncated, not rejected. Pasting 12 characters forwards only
                    // the first 10. No numeric check happens here; the string goes on as received.
                    NumericField(value = uiState.distance, label = stringResource(R.string.distance), unit = stringResource(R.string.unit_km), onValueChange = { newValue ->
                        onDistanceChanged(newValue.take(10))
                    })
                    FieldDivider()
                }
                if (showFeeField) {
                    NumericField(value = uiState.fee, label = stringResource(R.string.fee), unit = stringResource(R.string.unit_price), onValueChange = { newValue ->
                        onFeeChanged(newValue.take(10))
                    })
                    FieldDivider()
                }
                if (showImageField) {
                    // The whole row is the tap target, not just the chevron.
                    Row(modifier = Modifier.fillMaxWidth(1.0f).clickable { onPickImage() }, horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
                        Text(
                            text = stringResource(R.string.biography_timeline_set_image),
                            style = TextStyle(color = colorResource(R.color.text_color_primary), fontSize = EditTitleTextSize)
                        )
                        // The back arrow turned around serves as a forward chevron
                        Image(
                            painter = painterResource(R.drawable.vector_arrow_back),
                            contentDescription = null,
                            modifier = Modifier.rotate(180.0f)
                        )
                    }
                    Spacer(
                        modifier = Modifier.height(EditSectionSpacing)
                    )
                    // Freshly picked bytes win over a stored image path
                    val imageModel: Any? = if (uiState.imageBytes != null) {
                        uiState.imageBytes
                    } else {
                        val imagePath = uiState.imagePath
                        if (imagePath != null) {
                            imagePath.takeIf { !it.isBlank() }
                        } else {
                            null
                        }
                    }
                    // With no model, the section shrinks to the row, the spacer and the divider.
                    if (imageModel != null) {
                        // Crop fills the full width at the fixed EditImageHeight and cuts off
                        // whatever overflows.
                        AsyncImage(model = imageModel, contentDescription = null,
                            modifier = Modifier
                                .fillMaxWidth(1.0f)
                                .height(EditImageHeight),
                            contentScale = ContentScale.Crop
                        )
                    }
                    FieldDivider()
                }
                // The memo allows several lines but shows at most 4. It keeps a minimum height of
                // 160dp, so the empty field still presents a large tap area.
                PlainEditText(value = uiState.memo, hint = stringResource(R.string.biography_timeline_memo_hint), onValueChange = { newValue -> onMemoChanged(newValue.take(100)) }, keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text), singleLine = false, maxLines = 4, modifier = Modifier.fillMaxWidth(1.0f).heightIn(min = 160.dp), textStyle = TextStyle(color = colorResource(R.color.text_color_primary), fontSize = EditTitleTextSize), hintStyle = TextStyle(color = colorResource(R.color.text_color_primary_2), fontSize = EditTitleTextSize))
            }
            // The delete bar sits outside the scrolling column, so it stays visible whatever the
            // scroll position.
            if (showDeleteButton) {
                Box(modifier = Modifier
                    .fillMaxWidth(1.0f)
                    .height(EditDeleteButtonHeight)
                    .background(colorResource(R.color.background_color_primary), RectangleShape)
                    .clickable(onClick = onDeleteClick), contentAlignment = Alignment.Center) {
                    Text(
                        text = stringResource(R.string.biography_timeline_delete),
                        textAlign = TextAlign.Center,
                        style = TextStyle(color = colorResource(R.color.text_color_primary), fontSize = EditTitleTextSize)
                    )
                }
            }
            // The dialogs are placed last, after the form and the delete bar. The picker hands its
            // chosen time in milliseconds straight to onDateChanged.
            if (uiState.showDatePicker) {
                BiographyDatePickerDialog(dateMillis = uiState.selectedDateMillis, onDismiss = onDatePickerDismiss, onConfirm = onDateChanged)
            }
            // The save and delete confirmations use separate flags. If both are true, both dialogs
            // are composed.
            if (uiState.showSaveConfirm) {
                BiographyConfirmDialog(message = stringResource(R.string.biography_edit_confirm_save), onDismiss = onSaveDismiss, onConfirm = onSaveConfirm)
            }
            if (uiState.showDeleteConfirm) {
                BiographyConfirmDialog(message = stringResource(R.string.biography_edit_confirm_delete), onDismiss = onDeleteDismiss, onConfirm = onDeleteConfirm)
            }
            // Copying the value to a local lets the null check narrow it to a non-null String for
            // the dialog.
            val errorMessage = uiState.errorMessage
            if (errorMessage != null) {
                // A null cancelLabel leaves a single OK button. Dismissing the dialog and
                // confirming it both call onErrorDismiss, so either way clears the error the same
                // way.
                BiographyConfirmDialog(message = errorMessage, confirmLabel = stringResource(R.string.biography_edit_confirm_ok), cancelLabel = null, onDismiss = onErrorDismiss, onConfirm = onErrorDismiss)
            }
        }
    }

}

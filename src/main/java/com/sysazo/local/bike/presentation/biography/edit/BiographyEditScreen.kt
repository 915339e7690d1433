/*
 * Draws the form for editing one biography timeline entry and wires it to BiographyEditViewModel.
 * BiographyEditScreen collects the view-model's uiState and passes it, the view-model's visibility
 * flags and a method reference for each callback to BiographyEditScreenContent, which holds no
 * state of its own. Each edit is length-checked in the UI, then handed to the view-model, and the
 * resulting state redraws the form. The date picker, the save and delete confirmations and the
 * error message are dialogs that appear only while the matching UiState flag is set or
 * errorMessage is non-null. Any value emitted on the view-model's event stream ends the screen
 * through onDone.
 */
package com.sysazo.local.bike.presentation.biography.edit

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose3.TopBar
import coil.compose.AsyncImage
import com.sysazo.local.bike.R
import app.textinput.DropDownItem
import app.textinput.DropdownSelector.DropdownSelectorContent
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import app.drive.theme.DriveTheme

private val EditScreenPadding = 12.dp
private val EditSectionSpacing = 12.dp

/**
 * These limits are checked in the onValueChanged lambdas below, not by the text fields. An edit
 * that would go past a limit is dropped whole and never reaches the view-model, so the field keeps
 * its previous text. Pasting 5 characters into a 28-character title gives 33 > 30, so nothing is
 * forwarded and the title stays at 28.
 */
private const val MaxTitleLength = 30
private const val MaxMemoLength = 100
/**
 * Only the string's length is checked, not its numeric value: "1234567890" (10 characters) passes,
 * and an 11th character is rejected. No character filtering is done here.
 */
private const val MaxNumericLength = 10

private val EditTitleTextSize = 20.sp
private val EditValueTextSize = 16.sp
private val EditDeleteButtonHeight = 56.dp
/**
 * The image area has a fixed height. It fits only because the column below scrolls vertically.
 */
private val EditImageHeight = 700.dp

@Composable
fun BiographyEditScreen(
    viewModel: BiographyEditViewModel,
    onBackClick: () -> Unit,
    onDone: () -> Unit,
    onPickImage: () -> Unit,
) {
    val state by viewModel.uiState.collectAsState()

    // Keyed on Unit, the collector starts once when the screen enters composition and is not
    // restarted on recomposition. It stops when the screen leaves. Every emission calls onDone,
    // whatever its value.
    LaunchedEffect(Unit) {
        viewModel.event.collect {
            onDone()
        }
    }

    // The title resource and the show* flags are read straight from view-model properties on each
    // recomposition of this function, not from uiState.
    BiographyEditScreenContent(
        state = state,
        titleResId = viewModel.getTitleResId(),
        showDistanceFields = viewModel.showDistanceFields,
        showFeeField = viewModel.showFeeField,
        showImageField = viewModel.showImageField,
        showDeleteButton = viewModel.showDeleteButton,
        onBackClick = onBackClick,
        onImagePickClick = onPickImage,
        onBikeChanged = viewModel::onBikeChanged,
        onTitleChanged = viewModel::onTitleChanged,
        onClickDate = viewModel::showDatePicker,
        onDateChanged = viewModel::onDateChanged,
        onDismissDatePickerDialog = viewModel::hideDatePicker,
        onMemoChanged = viewModel::onMemoChanged,
        onDistanceDelta = viewModel::onDistanceChanged,
        onFeeChanged = viewModel::onFeeChanged,
        onSaveClick = viewModel::onSaveClick,
        onDeleteClick = viewModel::onDeleteClick,
        onConfirmSave = viewModel::confirmSave,
        onConfirmDelete = viewModel::confirmDelete,
        onDismissSaveConfirm = viewModel::hideSaveConfirm,
        onDismissDeleteConfirm = viewModel::hideDeleteConfirm,
        onDismissError = viewModel::clearErrorMessage,
    )
}

/**
 * Stateless: every value and callback comes in as a parameter, which lets the preview below render
 * it with empty lambdas.
 */
@Composable
private fun BiographyEditScreenContent(
    state: BiographyEditViewModel.UiState,
    titleResId: Int,
    showDistanceFields: Boolean,
    showFeeField: Boolean,
    showImageField: Boolean,
    showDeleteButton: Boolean,
    onBackClick: () -> Unit,
    onImagePickClick: () -> Unit,
    onBikeChanged: (Int) -> Unit,
    onTitleChanged: (String) -> Unit,
    onClickDate: () -> Unit,
    onDateChanged: (Long) -> Unit,
    onDismissDatePickerDialog: () -> Unit,
    onMemoChanged: (String) -> Unit,
    onDistanceDelta: (String) -> Unit,
    onFeeChanged: (String) -> Unit,
    onSaveClick: () -> Unit,
    onDeleteClick: () -> Unit,
    onConfirmSave: () -> Unit,
    onConfirmDelete: () -> Unit,
    onDismissSaveConfirm: () -> Unit,
    onDismissDeleteConfirm: () -> Unit,
    onDismissError: () -> Unit,
) {
    // An entry that shows distance or an image gets one date label; every other entry gets the
    // log-date label.
    val dateLabel = if (showDistanceFields || showImageField) {
        R.string.biography_timeline_date
    } else {
        R.string.biography_timeline_log_date
    }

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            TopBar(
                titleRes = titleResId,
                onNavigationClick = onBackClick,
                actions = {
                    TextButton(onClick = onSaveClick) {
                        Text(text = stringResource(R.string.biography_timeline_save))
                    }
                },
            )
        },
        containerColor = colorResource(R.color.background_color_secondary),
    ) { padding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
                .verticalScroll(rememberScrollState())
                .padding(EditScreenPadding),
            verticalArrangement = Arrangement.spacedBy(EditSectionSpacing),
        ) {
            // Tapping anywhere in the image box calls onImagePickClick. The caller does the
            // picking, and the result reaches the screen only through the view-model's state.
            if (showImageField) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(EditImageHeight)
                        .clickable(onClick = onImagePickClick),
                    contentAlignment = Alignment.Center,
                ) {
                    AsyncImage(
                        // A newly picked image is shown in place of the stored one.
                        model = state.imageBytes ?: state.imagePath,
                        contentDescription = null,
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.Crop,
                    )
                }
                FieldDivider()
            }
            // The title is single-line by default and capped at MaxTitleLength before it is
            // forwarded.
            PlainEditText(
                value = state.title,
                placeholder = stringResource(R.string.biography_timeline_edit_title_placeholder),
                onValueChanged = { if (it.length <= MaxTitleLength) onTitleChanged(it) },
                keyboardOptions = KeyboardOptions.Default,
                textStyle = TextStyle(
                    color = colorResource(R.color.text_color_primary),
                    fontSize = EditTitleTextSize,
                ),
                placeholderTextStyle = TextStyle(
                    color = colorResource(R.color.text_color_disabled),
                    fontSize = EditTitleTextSize,
                ),
            )
            FieldDivider()
            // A selectedDateMillis of 0 or less shows an empty date, because toDisplayDate returns
            // "" for it. Tapping the row asks the view-model to show the picker.
            DateField(
                label = stringResource(dateLabel),
                value = state.selectedDateMillis,
                onClick = onClickDate,
            )
            FieldDivider()
            BikeField(
                items = state.bikeItems,
                selectedBikeName = state.selectedBikeName,
                onBikeChanged = onBikeChanged,
            )
            FieldDivider()
            // Distance and fee have the same layout and the same length cap; only the state field,
            // the labels and the callback differ.
            if (showDistanceFields) {
                NumericField(
                    value = state.distance,
                    label = stringResource(R.string.biography_timeline_edit_distance),
                    unitLabel = stringResource(R.string.biography_timeline_edit_distance_unit),
                    onValueChanged = { if (it.length <= MaxNumericLength) onDistanceDelta(it) },
                )
                FieldDivider()
            }
            if (showFeeField) {
                NumericField(
                    value = state.fee,
                    label = stringResource(R.string.biography_timeline_edit_fee),
                    unitLabel = stringResource(R.string.biography_timeline_edit_fee_unit),
                    onValueChanged = { if (it.length <= MaxNumericLength) onFeeChanged(it) },
                )
                FieldDivider()
            }
            // Multi-line, starting three lines tall. It is still capped at MaxMemoLength
            // characters in total, line breaks included.
            PlainEditText(
                value = state.memo,
                placeholder = stringResource(R.string.biography_timeline_edit_memo_placeholder),
                onValueChanged = { if (it.length <= MaxMemoLength) onMemoChanged(it) },
                keyboardOptions = KeyboardOptions.Default,
                singleLine = false,
                minLines = 3,
                textStyle = TextStyle(
                    color = colorResource(R.color.text_color_primary),
                    fontSize = EditValueTextSize,
                ),
                placeholderTextStyle = TextStyle(
                    color = colorResource(R.color.text_color_disabled),
                    fontSize = EditValueTextSize,
                ),
            )
            if (showDeleteButton) {
                Button(
                    onClick = onDeleteClick,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(EditDeleteButtonHeight),
                ) {
                    Text(text = stringResource(R.string.biography_timeline_edit_delete))
                }
            }
        }

        // The dialogs are placed after the scrolling column. Each appears only while its own flag
        // in state is true, so dismissing must go through the view-model to clear that flag.
        if (state.showDatePicker) {
            BiographyDatePickerDialog(
                selectedEpochMillis = state.selectedDateMillis,
                onDismiss = onDismissDatePickerDialog,
                onConfirm = onDateChanged,
            )
        }
        if (state.showSaveConfirm) {
            BiographyConfirmDialog(
                message = stringResource(R.string.biography_timeline_edit_save_confirm),
                onDismiss = onDismissSaveConfirm,
                onConfirm = onConfirmSave,
            )
        }
        if (state.showDeleteConfirm) {
            BiographyConfirmDialog(
                message = stringResource(R.string.biography_timeline_edit_delete_confirm),
                onDismiss = onDismissDeleteConfirm,
                onConfirm = onConfirmDelete,
            )
        }
        // Passing dismissText = null removes the second button. Both the remaining button and a
        // tap outside the dialog call onDismissError, so every way out clears the message.
        state.errorMessage?.let { message ->
            BiographyConfirmDialog(
                message = message,
                dismissText = null,
                onDismiss = onDismissError,
                onConfirm = onDismissError,
            )
        }
    }
}

@Composable
private fun BikeField(
    items: List<DropDownItem>,
    selectedBikeName: String,
    onBikeChanged: (Int) -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = stringResource(R.string.biography_timeline_edit_link_bike),
            style = TextStyle(color = colorResource(R.color.text_color_primary), fontSize = EditTitleTextSize),
        )
        // The weighted spacer takes all the free width, pushing the dropdown against the right
        // edge.
        Spacer(modifier = Modifier.weight(weight = 1f))
        // Arguments are positional: items, the name shown as selected, and a callback whose Int is
        // forwarded to onBikeChanged unchanged.
        DropdownSelectorContent(
            items,
            selectedBikeName,
            { onBikeChanged(it) },
        )
    }
}

@Composable
private fun DateField(
    label: String,
    value: Long,
    onClick: () -> Unit
) {
    // The whole row is the click target, including the space between label and date.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = label,
            style = TextStyle(
                color = colorResource(R.color.text_color_primary),
                fontSize = EditTitleTextSize
            )
        )
        Text(
            text = toDisplayDate(epochMillis = value),
            style = TextStyle(
                color = colorResource(R.color.text_color_primary),
                fontSize = EditTitleTextSize
            )
        )
    }
}

@Composable
private fun NumericField(
    value: String,
    label: String,
    unitLabel: String,
    onValueChanged: (String) -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = label,
            style = TextStyle(color = colorResource(R.color.text_color_primary), fontSize = EditTitleTextSize),
        )
        Spacer(modifier = Modifier.width(8.dp))
        // With weight 1 the input fills the width between the label and the unit text. End
        // alignment keeps the digits next to the unit.
        BasicTextField(
            value = value,
            onValueChange = onValueChanged,
            modifier = Modifier.weight(weight = 1f),
            textStyle = TextStyle(
                color = colorResource(R.color.text_color_primary),
                fontSize = EditValueTextSize,
                textAlign = TextAlign.End,
            ),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            singleLine = true,
            cursorBrush = SolidColor(colorResource(R.color.text_color_primary)),
        )
        Spacer(modifier = Modifier.width(4.dp))
        Text(
            text = unitLabel,
            style = TextStyle(color = colorResource(R.color.text_color_primary), fontSize = EditValueTextSize),
        )
    }
}

@Composable
private fun BiographyConfirmDialog(
    message: String,
    confirmText: String = "はい",
    dismissText: String? = "いいえ",
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
) {
    // The message goes in the title slot, and there is no body text. dismissButton becomes a null
    // slot when dismissText is null, so only the confirm button is drawn. confirmText and
    // dismissText default to fixed labels rather than string resources.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = onConfirm) {
                Text(text = confirmText)
            }
        },
        dismissButton = dismissText?.let {
            {
                TextButton(onClick = onDismiss) {
                    Text(text = it)
                }
            }
        },
        title = {
            Text(text = message, textAlign = TextAlign.Start)
        },
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun BiographyDatePickerDialog(
    selectedEpochMillis: Long,
    onDismiss: () -> Unit,
    onConfirm: (Long) -> Unit,
) {
    // Only a positive stored value becomes the initial selection, after passing through
    // toDatePickerMillis. A value of 0 or less opens the picker with nothing selected. The dialog
    // leaves composition whenever showDatePicker is false, so this remembered state is rebuilt and
    // reads the current date each time it opens.
    val datePickerState = rememberDatePickerState(
        initialSelectedDateMillis = selectedEpochMillis.takeIf { it > 0L }
            ?.let { toDatePickerMillis(it) },
    )
    DatePickerDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(
                onClick = {
                    // Without a selection, confirming simply closes the dialog.
                    val millis = datePickerState.selectedDateMillis
                    if (millis != null) {
                        // The picker's value passes through fromDatePickerMillis before onConfirm,
                        // the reverse of the conversion applied to the initial selection.
                        onConfirm(fromDatePickerMillis(millis))
                    } else {
                        onDismiss()
                    }
                },
            ) {
                Text(text = stringResource(R.string.biography_timeline_date_confirm))
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) {
                Text(text = stringResource(R.string.biography_timeline_date_cancel))
            }
        },
    ) {
        DatePicker(
            state = datePickerState,
        )
    }
}

@Preview
@Composable
private fun BiographyEditScreenPreview() {
    // All four flags are true so that every optional section (image, distance, fee and delete)
    // appears in the preview with a default UiState.
    DriveTheme(false) {
        BiographyEditScreenContent(
            state = BiographyEditViewModel.UiState(),
            titleResId = R.string.biography_timeline_edit_title,
            showDistanceFields = true,
            showFeeField = true,
            showImageField = true,
            showDeleteButton = true,
            onBackClick = {},
            onImagePickClick = {},
            onBikeChanged = {},
            onTitleChanged = {},
            onClickDate = {},
            onDateChanged = {},
            onDismissDatePickerDialog = {},
            onMemoChanged = {},
            onDistanceDelta = {},
            onFeeChanged = {},
            onSaveClick = {},
            onDeleteClick = {},
            onConfirmSave = {},
            onConfirmDelete = {},
            onDismissSaveConfirm = {},
            onDismissDeleteConfirm = {},
            onDismissError = {},
        )
    }
}

@Composable
private fun FieldDivider() {
    HorizontalDivider(
        color = colorResource(R.color.divider_color)
    )
}

/**
 * Non-positive millis mean no date has been set, and they show as an empty string rather than a
 * date near the epoch.
 */
private fun toDisplayDate(epochMillis: Long): String {
    if (epochMillis <= 0L) {
        return ""
    }
    // The pattern is year/month/day with slashes and a fixed Japanese locale, whatever the device
    // locale. SimpleDateFormat formats in the device's default time zone, so the same millis can
    // show a different day in another zone.
    val formatter = SimpleDateFormat("yyyy/MM/dd", Locale.JAPAN)
    return formatter.format(Date(epochMillis))
}

@Composable
private fun PlainEditText(
    value: String,
    placeholder: String,
    onValueChanged: (String) -> Unit,
    keyboardOptions: KeyboardOptions,
    singleLine: Boolean = true,
    minLines: Int = 1,
    modifier: Modifier = Modifier,
    textStyle: TextStyle,
    placeholderTextStyle: TextStyle
) {
    // Shared by the title and memo fields. The placeholder is drawn only while value is empty, so
    // it disappears as soon as the first character is accepted. Because of the length caps
    // upstream, that happens only if the view-model stores the text.
    BasicTextField(
        value = value,
        onValueChange = onValueChanged,
        modifier = modifier,
        textStyle = textStyle,
        keyboardOptions = keyboardOptions,
        singleLine = singleLine,
        minLines = minLines,
        cursorBrush = SolidColor(colorResource(R.color.text_color_primary)),
        decorationBox = { innerTextField ->
            if (value.isEmpty()) {
                Text(text = placeholder, style = placeholderTextStyle)
            }
            innerTextField()
        },
    )
}

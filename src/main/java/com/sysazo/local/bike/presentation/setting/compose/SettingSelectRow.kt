/*
 * Draws one settings row as a full-width clickable column with a title, then an optional
 * description, then an optional value, each colored and styled from the theme. The row stays at
 * least one list-item height tall. The extension setters at the end give SettingSelectRowView
 * setter-style entry points that write straight into its properties. One of them, setOnSelect,
 * turns a null handler into a no-op.
 */
package com.sysazo.local.bike.presentation.setting.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview
import app.drive.theme.DrivePreviewTheme
import app.drive.theme.getColors
import app.drive.theme.getTypographies
import com.sysazo.local.bike.R

@Composable
fun SettingSelectRow(
    title: String,
    value: String?,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    description: String? = null
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .heightIn(min = dimensionResource(R.dimen.list_item_height_1))
            .clickable(onClick = onClick)
            .padding(
                horizontal = dimensionResource(R.dimen.list_item_side_margin),
                vertical = dimensionResource(R.dimen.list_item_vertical_margin)
            )
    ) {
        Text(
            text = title,
            color = getColors().rowTitleText,
            style = getTypographies().rowTitle
        )
        // The description sits between the title and the value. When it is null, both its Text and
        // its top gap are left out, not drawn empty.
        description?.let {
            Text(
                modifier = Modifier.padding(top = dimensionResource(R.dimen.gap_md)),
                text = it,
                color = getColors().rowDescriptionText,
                style = getTypographies().rowDescription
            )
        }
        // When value is null, the row shows just the title and any description, with no value line
        // and no extra gap.
        value?.let {
            Text(
                modifier = Modifier.padding(top = dimensionResource(R.dimen.contents_margin_8dp)),
                text = it,
                color = getColors().rowValueText,
                style = getTypographies().rowValue
            )
        }
    }
}

@Preview
@Composable
private fun SettingSelectRowPreview() {
    DrivePreviewTheme {
        SettingSelectRow(
            title = "ライド履歴",
            value = "Amazon Music",
            onClick = {}
        )
    }
}

fun SettingSelectRowView.setDescription(description: String?) {
    this.description = description
}

fun SettingSelectRowView.setOnSelect(onSelect: (() -> Unit)?) {
    // Null is replaced with an empty lambda so the view's non-null onSelect always has something
    // to call when the row is clicked.
    this.onSelect = onSelect ?: {}
}

fun SettingSelectRowView.setTitle(title: String?) {
    this.title = title
}

fun SettingSelectRowView.setValue(value: String?) {
    this.value = value
}

/*
 * Shows a confirmation dialog before wind-disaster route guidance starts. It has a title, a body
 * with the road name, the wind speed, a guide text with an inline icon and a condition note, and
 * start and cancel buttons. The body is a separate composable so the previews can render it
 * without the dialog frame. Both the dismiss request and the cancel button call onCancel.
 */
package com.sysazo.local.bike.presentation.routesearch.result.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.em
import com.sysazo.local.bike.R
import app.textinput.CustomDialog
import app.textinput.HeaderText
import app.drive.theme.DriveTheme as DTheme
import app.drive.theme.getColors
import app.drive.theme.getSpacings
import app.drive.theme.getTypographies
import app.bike.ui.DialogButtonBar

// 案内文言に埋め込む風アイコンのインライン要素。
private const val WIND_ICON_ID = "windIcon"
/**
 * The object replacement character is passed as the guide string's format argument; its position
 * in the formatted text marks where the icon goes.
 */
private const val WIND_ICON_PLACEHOLDER = "\uFFFC"

/**
 * The size is in em units, so the icon scales with the caption font size, at 1.25 times that size.
 */
private val WindIconSize = 1.25.em

/**
 * 強風災害ルート案内の開始確認ダイアログ。
 *
 * @param roadName 道路名。null の場合は値なしの表示。
 * @param windSpeedMps 風速（m/s）。
 * @param onStart 開始ボタン押下時の処理。
 * @param onCancel キャンセル時、またはダイアログを閉じたときの処理。
 */
@Composable
fun WindDisasterStartDialog(
    roadName: String?,
    windSpeedMps: Int,
    onStart: () -> Unit,
    onCancel: () -> Unit,
) {
    CustomDialog(
        onDismissRequest = onCancel,
        headerContent = {
            Text(text = stringResource(R.string.wind_disaster_start_dialog_title))
        },
        bodyContent = {
            WindDisasterStartDialogBody(roadName, windSpeedMps)
        },
        footerContent = {
            DialogButtonBar(
                positiveText = stringResource(R.string.wind_disaster_start_dialog_start),
                onClickPositive = onStart,
                modifier = Modifier,
                cancelString = stringResource(R.string.cancel),
                cancelCallback = onCancel,
            )
        },
    )
}

@Composable
private fun WindDisasterStartDialogBody(roadName: String?, windSpeedMps: Int) {
    Column {
        HeaderText(text = stringResource(R.string.wind_disaster_start_dialog_message))
        Spacer(modifier = Modifier.height(getSpacings().vertical.sectionGap))
        // A null road name falls back to the no-value string; maxLines and overflow are passed for
        // long names like the one in the third preview.
        InfoRow(
            label = stringResource(R.string.wind_disaster_detail_road_name_label),
            value = roadName ?: stringResource(R.string.wind_disaster_detail_no_value),
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
        )
        Spacer(modifier = Modifier.height(getSpacings().vertical.rowGap))
        // windSpeedMps goes in as a format argument unchanged, for example 15 into the wind-speed
        // string, with no unit conversion here.
        InfoRow(
            label = stringResource(R.string.wind_disaster_detail_wind_speed_label),
            value = stringResource(R.string.wind_disaster_detail_wind_speed, windSpeedMps),
        )
        Spacer(modifier = Modifier.height(getSpacings().vertical.sectionGap))
        WindDisasterGuideText()
        Spacer(modifier = Modifier.height(getSpacings().vertical.sectionGap))
        Text(
            text = stringResource(R.string.wind_disaster_alert_condition_note),
            color = getColors().textSecondary,
            style = getTypographies().caption,
        )
    }
}

/** 風アイコンを文中に埋め込んだ案内文言。 */
@Composable
private fun WindDisasterGuideText() {
    val message = stringResource(R.string.wind_disaster_start_dialog_guide, WIND_ICON_PLACEHOLDER)
    val iconStart = message.indexOf(WIND_ICON_PLACEHOLDER)
    val annotated = buildAnnotatedString {
        // If the formatted text has no marker, for example a translation without the format slot,
        // the plain text is shown and no icon is placed.
        if (iconStart < 0) {
            append(message)
        } else {
            // Splits the text around the marker. With iconStart 5, characters 0 to 4 come first,
            // then the icon slot, then the text from index 6 on, because the marker is one
            // character long.
            append(message.substring(0, iconStart))
            appendInlineContent(WIND_ICON_ID)
            append(message.substring(iconStart + WIND_ICON_PLACEHOLDER.length))
        }
    }
    // The key must equal the id passed to appendInlineContent so that Text can find this content
    // for the slot.
    val iconInline = mapOf(
        WIND_ICON_ID to InlineTextContent(
            placeholder = Placeholder(
                width = WindIconSize,
                height = WindIconSize,
                placeholderVerticalAlign = PlaceholderVerticalAlign.Center,
            ),
        ) {
            // Fills the placeholder and uses the same secondary tint as the text; with a null
            // contentDescription, accessibility services skip the image.
            Image(
                painter = painterResource(R.drawable.ic_wind_disaster_list_bullet),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                colorFilter = ColorFilter.tint(getColors().textSecondary),
            )
        },
    )
    Text(
        text = annotated,
        style = getTypographies().caption,
        color = getColors().textSecondary,
        inlineContent = iconInline,
    )
}

/**
 * The previews render only the body and cover a normal road name, a null name, and a very long
 * name at a higher wind speed.
 */
@Preview
@Composable
private fun WindDisasterStartDialogPreview() {
    DTheme {
        WindDisasterStartDialogBody(roadName = "永福池袋線", windSpeedMps = 15)
    }
}

@Preview
@Composable
private fun WindDisasterStartDialogNoRoadNamePreview() {
    DTheme {
        WindDisasterStartDialogBody(roadName = null, windSpeedMps = 15)
    }
}

@Preview
@Composable
private fun WindDisasterStartDialogLongRoadNamePreview() {
    DTheme {
        WindDisasterStartDialogBody(
            roadName = "永福池袋線永福池袋線永福池袋線永福池袋線永福池袋線永福池袋線永福池袋線永福池袋線永福池袋線永福池袋線",
            windSpeedMps = 20,
        )
    }
}

/*
 * Lays out a section header row with the title on the left and a text-only detail button pushed to
 * the right edge, which calls onDetailSettingClick when tapped. It holds no state, and the caller
 * decides what the click does. The preview wraps it in ApplyDriveTheme so that MaterialTheme
 * typography resolves inside a theme.
 */
package com.sysazo.local.bike.presentation.map.mapmenu.compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.sysazo.local.bike.R
import resource.textSizeResource
import app.drive.theme.ApplyDriveTheme

@Composable
fun MapMenuDetailButtonSection(
    title: String,
    onDetailSettingClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(start = 18.dp, top = 16.dp, end = 18.dp, bottom = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The explicit fontSize and fontWeight take precedence over the same values in
        // titleMedium, so the style contributes only its other attributes, such as line height and
        // letter spacing.
        Text(
            text = title,
            color = colorResource(R.color.text_white_60),
            fontSize = textSizeResource(R.dimen.text_size_14),
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleMedium,
        )
        // The weighted spacer takes all the width left over in the Row. This keeps the Button
        // flush against the 18 dp end padding however long or short the title is.
        Spacer(modifier = Modifier.weight(1f))
        // All four ButtonColors are transparent, so no filled background is drawn. The label still
        // shows because the inner Text sets its own 60% white color, which overrides the
        // transparent contentColor. Zero contentPadding removes the default button inset so the
        // label lines up with the row edge.
        Button(
            onClick = onDetailSettingClick,
            colors = ButtonColors(
                containerColor = Color.Transparent,
                contentColor = Color.Transparent,
                disabledContainerColor = Color.Transparent,
                disabledContentColor = Color.Transparent,
            ),
            content = {
                Text(
                    text = stringResource(R.string.map_menu_button_detail),
                    color = Color.White.copy(alpha = 0.6f),
                    fontSize = dimensionResource(R.dimen.text_size_14).value.sp,
                    fontWeight = FontWeight.Bold,
                )
            },
            contentPadding = PaddingValues(0.dp),
        )
    }
}

@PreviewLightDark
@Composable
fun MapMenuDetailButtonSectionPreview() {
    ApplyDriveTheme {
        MapMenuDetailButtonSection(
            title = stringResource(R.string.map_menu_title_display_settings),
            onDetailSettingClick = { },
        )
    }
}

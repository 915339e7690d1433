/*
 * Draws one tappable map-menu choice as an icon stacked above a caption, with the whole column
 * taking the click. A selected item frames its icon in a fixed rounded box with a border and a
 * light fill, while an unselected item shows the bare icon at iconSize. The optional text resource
 * supplies both the caption and the icon's content description.
 */
package com.sysazo.local.bike.presentation.map.mapmenu.compose

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.setting.MapPaletteMode

import resource.textSizeResource as fontSizeResource

@Composable
fun MapMenuSelectableItem(
    @DrawableRes iconResId: Int,
    @StringRes textResId: Int?,
    selected: Boolean,
    iconSize: Dp = 60.dp,
    singleLine: Boolean = false,
    onClick: () -> Unit,
) {
    // The clickable sits on the column, so the icon and the caption share one touch target and
    // call onClick.
    Column(
        modifier = Modifier
            .clickable { onClick() },
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The selected state ignores iconSize. The frame is a fixed 64 dp, and 5 dp of padding on
        // each side leaves 54 dp, in which the 48 dp icon is centered. Clip comes first so the
        // border and the rectangular background are both cut to the 12 dp rounded corners.
        if (selected) {
            val emphasisLightColor = colorResource(R.color.map_menu_emphasis_light_color)
            val emphasisColor = colorResource(R.color.map_menu_emphasis_color)
            Box(
                modifier = Modifier
                    .size(64.dp)
                    .clip(RoundedCornerShape(12.dp))
                    .border(3.dp, emphasisColor, RoundedCornerShape(12.dp))
                    .background(emphasisLightColor, RectangleShape)
                    .padding(5.dp),
                contentAlignment = Alignment.Center,
            ) {
                // Crop fills the 48 dp square and trims any overflow. The smaller 6 dp radius
                // keeps the inner corners inside the frame's curve.
                Image(
                    painter = painterResource(id = iconResId),
                    contentDescription = textResId?.let { stringResource(id = it) },
                    modifier = Modifier
                        .size(48.dp)
                        .clip(RoundedCornerShape(6.dp)),
                    contentScale = ContentScale.Crop,
                )
            }
        } else {
            // The unselected icon takes iconSize (60 dp by default) with an 8 dp corner radius, so
            // it can be smaller or larger than the 64 dp selected frame.
            Image(
                painter = painterResource(id = iconResId),
                contentDescription = textResId?.let { stringResource(id = it) },
                modifier = Modifier
                    .size(iconSize)
                    .clip(RoundedCornerShape(8.dp)),
                contentScale = ContentScale.Crop,
            )
        }
        // A null textResId gives an empty caption, which still takes its 10 dp top padding.
        // singleLine turns off wrapping and limits the text to one line. Otherwise the text wraps
        // with no line limit.
        Text(
            text = textResId?.let { stringResource(id = it) } ?: "",
            modifier = Modifier.padding(top = 10.dp),
            color = colorResource(R.color.text_white),
            fontSize = fontSizeResource(R.dimen.text_size_14),
            softWrap = !singleLine,
            maxLines = if (singleLine) 1 else Int.MAX_VALUE,
        )
    }
}

@Preview
@Composable
private fun MapMenuDarkModeSelectorPreview_AutoSelected() {
    // Previews MapMenuDarkModeSelector with MapPaletteMode.AUTO and an empty click handler.
    MapMenuDarkModeSelector(MapPaletteMode.AUTO) {}
}

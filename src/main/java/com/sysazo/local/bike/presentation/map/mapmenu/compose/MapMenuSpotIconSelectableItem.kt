/*
 * Draws a spot icon as a circular toggle of fixed size iconSize. Selection adds a light circular
 * fill and a 3 dp ring, and shrinks the image from 90% to 80% of the box so it clears the ring. An
 * optional badge is layered on top, but only when singleLine is true.
 */
package com.sysazo.local.bike.presentation.map.mapmenu.compose

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.sysazo.local.bike.R

@Composable
fun MapMenuSpotIconSelectableItem(
    @DrawableRes iconResId: Int,
    iconSize: Dp,
    selected: Boolean,
    onClick: () -> Unit,
    @DrawableRes badgeResId: Int? = null,
    singleLine: Boolean = false,
) {
    Box(
        modifier = Modifier
            .size(iconSize)
            .then(
                if (selected) {
                    // The colors are read inside the branch, so the unselected path never resolves
                    // them.
                    val emphasisLightColor = colorResource(R.color.map_menu_emphasis_light_color)
                    Modifier
                        .background(emphasisLightColor, CircleShape)
                        .border(
                            3.dp,
                            colorResource(R.color.map_menu_emphasis_color),
                            CircleShape,
                        )
                } else {
                    // The bare Modifier adds no decoration, so an unselected item keeps only its
                    // size and click handling.
                    Modifier
                },
            )
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        // fillMaxSize with a fraction scales from iconSize. At 50 dp the image is 40 dp when
        // selected and 45 dp otherwise. Fit keeps the whole icon visible.
        Image(
            painter = painterResource(id = iconResId),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(if (selected) 0.8f else 0.9f),
            contentScale = ContentScale.Fit,
        )
        // Badge drawn centered over the icon, larger than the item itself
        if (singleLine) {
            // Both conditions must hold: singleLine is true and badgeResId is not null. At
            // iconSize 40 dp the badge is 56 dp, so it spreads past the box edges.
            badgeResId?.let {
                Image(
                    painter = painterResource(id = it),
                    contentDescription = null,
                    modifier = Modifier
                        .size(iconSize * 1.4f)
                        .align(Alignment.Center),
                )
            }
        }
    }
}

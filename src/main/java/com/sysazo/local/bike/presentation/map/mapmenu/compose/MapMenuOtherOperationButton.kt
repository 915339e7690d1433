/*
 * Holds the icon, label and click action for one extra map-menu operation button.
 */
package com.sysazo.local.bike.presentation.map.mapmenu.compose

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class MapMenuOtherOperationButton(
    @param:DrawableRes val iconRes: Int,
    @param:StringRes val labelRes: Int,
    val onClick: () -> Unit,
)

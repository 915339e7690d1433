/*
 * Describes one top-bar icon button: its drawable, accessibility label, enabled state and click
 * handler.
 */
package app.bike.ui

import androidx.annotation.DrawableRes

data class TopBarAction(
    @DrawableRes val iconRes: Int,
    val contentDescription: String = "",
    val isEnabled: Boolean = true,
    val onClick: () -> Unit
)

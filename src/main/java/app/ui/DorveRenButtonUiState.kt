/*
 * Display state for a button: drawable icon, label, highlight flag and width.
 */
package app.ui

import androidx.annotation.DrawableRes
import androidx.compose.ui.unit.Dp

data class DorveRenButtonUiState(
    @DrawableRes
    val iconRes: Int,
    val text: String,
    val isElapsedTimeHighlighted: Boolean,
    val width: Dp,
)

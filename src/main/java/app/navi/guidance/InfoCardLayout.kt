/*
 * Holds main and sub text styles with a scale factor.
 */
package app.navi.guidance

import androidx.compose.ui.text.TextStyle

data class InfoCardLayout(
    val mainStyle: TextStyle,
    val subStyle: TextStyle,
    val scale: Float,
)

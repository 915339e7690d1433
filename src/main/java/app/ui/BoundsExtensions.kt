/*
 * Converts a layout's bounds in the root into an Android Rect, truncating each float edge toward
 * zero.
 */
package app.ui

import android.graphics.Rect
import androidx.compose.ui.layout.boundsInRoot

fun androidx.compose.ui.layout.LayoutCoordinates.toAndroidRect(): Rect {
    val rect = boundsInRoot()
    return Rect(rect.left.toInt(), rect.top.toInt(), rect.right.toInt(), rect.bottom.toInt())
}

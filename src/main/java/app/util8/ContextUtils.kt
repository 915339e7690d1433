/*
 * Context helpers for toasts and for resolving theme attributes and float resources into plain
 * values.
 */
package app.util8

import android.content.Context
import android.util.TypedValue
import android.widget.Toast
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.DimenRes
import androidx.annotation.StringRes
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

@Suppress("unused", "NOTHING_TO_INLINE")
inline fun Context?.toast(message: String, duration: Int = Toast.LENGTH_SHORT) {
    // A null context shows nothing.
    val context = this ?: return
    Toast.makeText(context, message, duration).show()
}

@Suppress("unused", "NOTHING_TO_INLINE")
inline fun Context?.toast(@StringRes message: Int, duration: Int = Toast.LENGTH_SHORT) {
    val context = this ?: return
    Toast.makeText(context, message, duration).show()
}

@ColorInt
@Suppress("unused")
fun Context.getThemeColor(@AttrRes id: Int): Int {
    // Goes through the Compose Color and back to an ARGB int, so the result is the attribute's
    // resolved color data.
    return getThemeLong(id).toArgb()
}

@Suppress("unused")
fun Context.getThemeLong(@AttrRes id: Int): Color {
    return Color(TypedValue().apply {
        // Passing true resolves references, so an attribute pointing at a color resource yields
        // the final value in data.
        theme.resolveAttribute(id, this, true)
    }.data)
}

@Suppress("unused", "NOTHING_TO_INLINE")
inline fun Context.getResourceFloat(@DimenRes id: Int): Float {
    // TypedValue.float reads data as a float, so the resource must hold a plain float value.
    return TypedValue().apply {
        getResources().getValue(id, this, true)
    }.float
}

package app.ui

import android.graphics.Rect

fun androidx.compose.ui.layout.LayoutCoordinates.toAndroidRect(): Rect {
    val rect = u2.w_2.b(this)
    // toInt truncates toward zero, so 10.9 becomes 10 and -0.5 becomes 0.
    return Rect(rect.a.toInt(), rect.b.toInt(), rect.c.toInt(), rect.d.toInt())
}

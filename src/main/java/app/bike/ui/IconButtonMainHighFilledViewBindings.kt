package app.bike.ui

import android.graphics.drawable.Drawable
import com.sysazo.local.bike.compose.driveuicomponent.IconButtonMainHighFilledView

/**
 * A member with this signature is resolved ahead of the extension, so calls reach the view.
 */
fun IconButtonMainHighFilledView.setIconDrawable(iconDrawable: Drawable) =
    setIconDrawable(iconDrawable)

fun IconButtonMainHighFilledView.setOnClickButton(clickFunction: () -> Unit) =
    setOnClickButton(clickFunction)

package app.bike.ui

import android.graphics.drawable.Drawable
import com.sysazo.local.bike.compose.driveuicomponent.IconButtonMainHighFilledView

/**
 * Data binding hands the icon and the click action to the view's own states.
 */
internal fun IconButtonMainHighFilledView.setIconDrawable(iconDrawable: Drawable) {
    this.iconDrawable = iconDrawable
}

internal fun IconButtonMainHighFilledView.setOnClickButton(clickFunction: () -> Unit) {
    onClickButton = clickFunction
}

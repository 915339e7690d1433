package util

import android.app.Activity
import android.content.res.Resources

/** The width of the display in pixels. */
fun Activity.getScreenWidth(): Int = resources.displayMetrics.widthPixels

/** The height of the display in pixels, less the status bar's height. */
fun Activity.getDisplaySizeWithoutStatus(): Int {
    val statusBarId = Resources.getSystem().getIdentifier("status_bar_height", "dimen", "android")
    val statusBarHeight = if (statusBarId > 0) Resources.getSystem().getDimensionPixelSize(statusBarId) else 0
    return resources.displayMetrics.heightPixels - statusBarHeight
}

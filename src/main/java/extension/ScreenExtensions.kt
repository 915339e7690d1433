package extension

import android.app.Activity
import android.content.res.Configuration
import android.view.WindowManager
import com.afollestad.materialdialogs.MaterialDialog

/** Width of the activity's display in pixels. */
val Activity.screenWidth: Float
    get() = resources.displayMetrics.widthPixels.toFloat()

/** Height of the activity's display in pixels. */
val Activity.screenHeight: Int
    get() = resources.displayMetrics.heightPixels

/**
 * Shows the dialog. In landscape its width is kept to the display's shorter side, so it is not
 * stretched across the screen.
 */
fun MaterialDialog.maxWidthIfNeed() {
    show()
    val metrics = context.resources.displayMetrics
    if (context.resources.configuration.orientation != Configuration.ORIENTATION_LANDSCAPE) return
    val window = window ?: return
    window.setLayout(minOf(metrics.widthPixels, metrics.heightPixels), WindowManager.LayoutParams.WRAP_CONTENT)
}

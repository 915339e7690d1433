package bitmap

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View

/**
 * Draws a view that is not attached to any window into a bitmap, as map marker icons are made.
 */
object ViewBitmapUtils {

    /**
     * The view is measured at its wanted size and laid out before it is drawn. The bitmap keeps
     * transparency and carries [densityDpi], so it is scaled like the screen it was made for.
     */
    @JvmStatic
    fun toBitmap(view: View, densityDpi: Int): Bitmap {
        val unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        view.measure(unspecified, unspecified)
        // A view that measures to nothing still gives a 1x1 bitmap, since createBitmap refuses 0.
        val width = view.measuredWidth.coerceAtLeast(1)
        val height = view.measuredHeight.coerceAtLeast(1)
        view.layout(0, 0, width, height)
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        bitmap.density = densityDpi
        view.draw(Canvas(bitmap))
        return bitmap
    }
}

package app.bike.badge

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.drawable.Drawable

object BitmapHelper {

    /**
     * Draws the drawable into a new mutable ARGB_8888 bitmap at its intrinsic size, so callers
     * can draw on it further. Null for no drawable or one without an intrinsic size.
     */
    fun drawableToBitmap(drawable: Drawable?): Bitmap? {
        drawable ?: return null
        val width = drawable.intrinsicWidth
        val height = drawable.intrinsicHeight
        if (width <= 0 || height <= 0) return null
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }

    fun toBitmap(drawable: Drawable?): Bitmap? = drawableToBitmap(drawable)

    /**
     * Decodes an image file from storage by its path; null when it is missing or not an image.
     */
    fun loadBitmapFromFile(context: Context, path: String): Bitmap? = BitmapFactory.decodeFile(path)
}

/*
 * Draws a numbered overflow badge onto a bitmap made from a size-specific base icon. Each
 * BadgeSize maps to a SizeProfile whose ratios place and size the text relative to the bitmap, so
 * one set of numbers works at any pixel size. The text is shrunk until it fits its band, centred
 * horizontally in it and drawn on a fixed baseline.
 */
package app.bike.badge

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import androidx.annotation.DrawableRes
import app.res.DrawableResources

object BadgeRenderer {

    /**
     * Ratios are fractions of the bitmap: left, right and baseline place the text band, and text
     * size is relative to the height.
     */
    data class SizeProfile(
            @DrawableRes val baseIconRes: Int,
            val textLeftRatio: Float,
            val textRightRatio: Float,
            val textBaselineRatio: Float,
            val textSizeRatio: Float
    )

    /**
     * Only LARGE, MEDIUM and SMALL have entries; render throws IllegalArgumentException for any
     * other size.
     */
    private val sizeProfiles: Map<BadgeSize, SizeProfile> = mapOf(
            BadgeSize.LARGE to SizeProfile(
                    baseIconRes = DrawableResources.vector_route_via_overflow_large,
                    textLeftRatio = 0.54f,
                    textRightRatio = 0.92f,
                    textBaselineRatio = 0.73f,
                    textSizeRatio = 0.42f
            ),
            BadgeSize.MEDIUM to SizeProfile(
                    baseIconRes = DrawableResources.vector_route_via_overflow_medium,
                    textLeftRatio = 0.54f,
                    textRightRatio = 0.86f,
                    textBaselineRatio = 0.69f,
                    textSizeRatio = 0.35f
            ),
            BadgeSize.SMALL to SizeProfile(
                    baseIconRes = DrawableResources.vector_route_via_overflow_small,
                    textLeftRatio = 0.48f,
                    textRightRatio = 0.78f,
                    textBaselineRatio = 0.65f,
                    textSizeRatio = 0.28f
            )
    )

    fun render(context: Context, index: Int, size: BadgeSize): Bitmap {
        val profile = requireNotNull(sizeProfiles[size])
        val drawable = androidx.core.content.ContextCompat.getDrawable(context, profile.baseIconRes)
        /**
         * The bitmap is drawn on directly by the Canvas below, which Android only allows for a
         * mutable bitmap; a null result throws.
         */
        val bitmap = requireNotNull(BitmapHelper.toBitmap(drawable))
        val canvas = Canvas(bitmap)

        /**
         * The index is zero-based, so index 0 shows "1".
         */
        val text = (index + 1).toString()
        val textLeft = bitmap.width * profile.textLeftRatio
        val textRight = bitmap.width * profile.textRightRatio
        /**
         * Example: with a LARGE bitmap 100 px wide the band runs from 54 to 92, giving 38 px.
         */
        val availableWidth = textRight - textLeft

        val textSizeBase = bitmap.height * profile.textSizeRatio
        val paint = Paint().apply {
            isAntiAlias = true
            color = Color.WHITE
            typeface = Typeface.DEFAULT_BOLD
            textSize = textSizeBase
        }

        var currentTextSize = paint.textSize
        /**
         * Shrinks 1 px at a time, stopping once the text fits or the size reaches 10. If it is
         * still too wide at 10 it is drawn anyway, and a starting size of 10 or less is never
         * changed.
         */
        while (paint.measureText(text) > availableWidth && currentTextSize > 10f) {
            currentTextSize -= 1f
            paint.textSize = currentTextSize
        }

        val textWidth = paint.measureText(text)
        /**
         * Centres the text in the band: 20 px of text in a 38 px band starting at 54 gives x = 54
         * + 9 = 63.
         */
        val x = textLeft + (availableWidth - textWidth) / 2f
        val y = bitmap.height * profile.textBaselineRatio

        canvas.drawText(text, x, y, paint)
        return bitmap
    }
}

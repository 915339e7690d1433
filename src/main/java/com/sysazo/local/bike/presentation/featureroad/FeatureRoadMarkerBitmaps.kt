package com.sysazo.local.bike.presentation.featureroad

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.TextUtils
import androidx.core.graphics.createBitmap
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.featureroad.FeatureRoadDataType
import kotlin.math.ceil
import androidx.core.content.ContextCompat

/**
 * Renders the marker bitmaps for feature roads: edge dots, prefecture pins and road name labels.
 */
internal object FeatureRoadMarkerBitmaps {

    /**
     * Divisor used to halve sizes into centers, radii and offsets. It is not a tunable; any other
     * value shifts every drawn element.
     */
    private const val HALF = 2f

    // --- Edge endpoint dot ---
    /** An edge's start/end dot diameter (dp). */
    private const val EDGE_DOT_DIAMETER_DP = 8f
    /** The edge dot's white border width (dp). */
    private const val EDGE_DOT_BORDER_DP = 0.8f

    // --- Prefecture pin (drawable asset image + name + count) ---
    /** The prefecture count's maximum width (dp). */
    private const val PREFECTURE_COUNT_MAX_WIDTH_DP = 30f
    /** The prefecture name's maximum width (dp). */
    private const val PREFECTURE_NAME_MAX_WIDTH_DP = 34f
    /** Text sizes (dp) tried in order for the prefecture name until it fits. */
    private val PREFECTURE_NAME_SIZES_DP = listOf(8f, 7f, 6f, 5f)
    /** Text sizes (dp) tried in order for the prefecture count until it fits. */
    private val PREFECTURE_COUNT_SIZES_DP = listOf(16f, 14f, 12f, 10f, 8f)
    /** The prefecture pin's height before scaling (dp). */
    private const val PREFECTURE_PIN_HEIGHT_DP = 36f
    /** The prefecture pin's width before scaling (dp). */
    private const val PREFECTURE_PIN_WIDTH_DP = 32f
    /** Scale applied to the prefecture pin's size. */
    private const val PREFECTURE_PIN_SCALE = 1.5f
    /** Vertical center (dp, before scaling) of the pin area that holds the texts. */
    private const val PREFECTURE_PIN_CIRCLE_CENTER_Y_DP = 15.75f

    // --- Road name label ---
    /** Road name label's max text width (dp), ellipsized if exceeded. */
    private const val LABEL_MAX_WIDTH_DP = 140f
    /** Horizontal offset (dp) of the label text from the bitmap's leading edge. */
    private const val LABEL_LEADING_OFFSET_DP = 8f
    /** Text outline width (dp). */
    private const val LABEL_OUTLINE_DP = 2f

    // --- Shared colors ---
    private const val PIN_BORDER_COLOR = 0xFFFFFFFF.toInt()
    /**
     * Shared by the fitted prefecture paints and the road name fill, so pin and label text stay
     * the same color.
     */
    private const val BALLOON_TEXT_COLOR = 0xFF000000.toInt()

    // --- Road name ---
    /** The road name's text size (dp). */
    private const val TEXT_SIZE_LABEL_DP = 12f

    /** Returns [name] ellipsized so its advance with [paint] never exceeds [maxWidth] px. */
    private fun ellipsizedLabel(
        name: String,
        paint: TextPaint,
        maxWidth: Float,
    ): String = TextUtils.ellipsize(name, paint, maxWidth, TextUtils.TruncateAt.END).toString()

    /**
     * Returns a bold [Paint] for [text] with its size stepped down from [sizesDp] until the
     * measured [text] width fits in [maxWidthDp] dp — so every [text] (e.g. every prefecture)
     * stays inside the bitmap's fixed width, falling back to the smallest step if even that
     * is too wide.
     */
    private fun fittedPaint(
        text: String,
        sizesDp: List<Float>,
        maxWidthDp: Float,
        density: Float,
    ): Paint {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = BALLOON_TEXT_COLOR
            typeface = Typeface.DEFAULT_BOLD
        }
        // Sizes are tried largest first. If none fits, paint keeps the last size tried. If the list is
        // empty, textSize stays at the Paint default. At density 2 the name limit is 68 px; a name
        // measuring 80 px at 8dp and 70 px at 7dp ends at 6dp (about 60 px).
        for (sizeDp in sizesDp) {
            paint.textSize = sizeDp * density
            if (paint.measureText(text) <= maxWidthDp * density) break
        }
        return paint
    }

    /** Returns the bold black paint used for road name labels. */
    private fun labelPaint(density: Float) = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
        color = BALLOON_TEXT_COLOR
        textSize = TEXT_SIZE_LABEL_DP * density
        typeface = Typeface.DEFAULT_BOLD
    }

    /** Returns an edge endpoint dot bitmap tinted to [dataType], bordered in white. */
    fun edgeDot(context: Context, dataType: FeatureRoadDataType): Bitmap {
        val density = context.resources.displayMetrics.density
        // Rounded up so the dot is never smaller than its dp size, e.g. density 1.3 gives 10.4,
        // which becomes 11 px.
        val size = ceil(EDGE_DOT_DIAMETER_DP * density).toInt()
        val border = EDGE_DOT_BORDER_DP * density
        val bitmap = createBitmap(size, size)
        val canvas = Canvas(bitmap)
        val radius = size / HALF
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = dataType.lineColor }
        canvas.drawCircle(radius, radius, radius, paint)
        paint.apply {
            style = Paint.Style.STROKE
            strokeWidth = border
            color = PIN_BORDER_COLOR
        }
        // A stroke straddles its path, so the radius is pulled in by half the border to keep it
        // inside the bitmap. At density 2, radius is 8 and the border is 1.6, so the stroke spans 6.4
        // to 8 px.
        canvas.drawCircle(radius, radius, radius - border / HALF, paint)
        return bitmap
    }

    /**
     * Returns a prefecture pin bitmap — [name] over [count] — drawn on the pin drawable. Each
     * text steps through its own size list so both fit the pin whatever their length. Returns
     * null if the drawable can't be resolved.
     */
    fun prefecturePin(context: Context, name: String, count: Int): Bitmap? {
        val density = context.resources.displayMetrics.density
        // A missing drawable yields no pin rather than a pin without its background.
        val drawable = ContextCompat.getDrawable(context, R.drawable.feature_road_prefecture_pin) ?: return null
        // 32dp × 1.5 = 48dp, which is 96 px wide at density 2. The height is 36dp × 1.5 = 54dp,
        // which is 108 px.
        val width = ceil(PREFECTURE_PIN_WIDTH_DP * PREFECTURE_PIN_SCALE * density).toInt()
        val height = ceil(PREFECTURE_PIN_HEIGHT_DP * PREFECTURE_PIN_SCALE * density).toInt()
        val bitmap = createBitmap(width, height)
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, width, height)
        drawable.draw(canvas)
        val countText = count.toString()
        val namePaint = fittedPaint(
            text = name,
            sizesDp = PREFECTURE_NAME_SIZES_DP,
            maxWidthDp = PREFECTURE_NAME_MAX_WIDTH_DP,
            density = density,
        )
        val countPaint = fittedPaint(
            text = countText,
            sizesDp = PREFECTURE_COUNT_SIZES_DP,
            maxWidthDp = PREFECTURE_COUNT_MAX_WIDTH_DP,
            density = density,
        )
        val nameHeight = namePaint.fontMetrics.run { descent - ascent }
        val countHeight = countPaint.fontMetrics.run { descent - ascent }
        val centerX = width / HALF
        // Scaled the same way as the bitmap, so the text center stays on the pin's round area at
        // any density.
        val centerY = PREFECTURE_PIN_CIRCLE_CENTER_Y_DP * PREFECTURE_PIN_SCALE * density
        // Name and count are stacked as one block centered on centerY. nameTop is the top of that
        // block.
        val nameTop = centerY - (nameHeight + countHeight) / HALF
        // Ascent is negative, so subtracting it puts the baseline far enough down that the name's
        // top lands at nameTop.
        canvas.drawText(
            name,
            centerX - namePaint.measureText(name) / HALF,
            nameTop - namePaint.fontMetrics.ascent,
            namePaint,
        )
        // The count's top starts right where the name's descent ends, leaving no gap between the
        // lines.
        canvas.drawText(
            countText,
            centerX - countPaint.measureText(countText) / HALF,
            nameTop + nameHeight - countPaint.fontMetrics.ascent,
            countPaint,
        )
        return bitmap
    }

    /**
     * Returns a road name label bitmap: [name], ellipsized to the label's max width, in black
     * with a white outline, offset from the bitmap's leading edge.
     */
    fun roadName(context: Context, name: String): Bitmap {
        val density = context.resources.displayMetrics.density
        val paint = labelPaint(density)
        val outline = LABEL_OUTLINE_DP * density
        val text = ellipsizedLabel(
            name = name,
            paint = paint,
            maxWidth = LABEL_MAX_WIDTH_DP * density,
        )
        // Rounded up so the bitmap width never clips the last glyph.
        val textWidth = ceil(paint.measureText(text)).toFloat()
        val offsetX = LABEL_LEADING_OFFSET_DP * density
        val fontMetrics = paint.fontMetrics
        val textHeight = fontMetrics.descent - fontMetrics.ascent
        // The outline is added only on the trailing side; the leading offset already leaves room
        // for the stroke on the left.
        val width = ceil(textWidth + offsetX + outline).toInt()
        // The outline is added above and below, e.g. at density 2 that is 4 px each side.
        val height = ceil(textHeight + outline * HALF).toInt()
        val bitmap = createBitmap(width, height)
        val canvas = Canvas(bitmap)
        // Baseline that centers the text between ascent and descent. For example, height 40,
        // ascent -22 and descent 6 give a baseline of 28.
        val y = height / HALF - (fontMetrics.ascent + fontMetrics.descent) / HALF
        // The stroke is twice the outline width because half of it falls inside the glyphs. The
        // fill drawn afterwards covers that inner half.
        paint.apply {
            style = Paint.Style.STROKE
            strokeWidth = outline * HALF
            strokeJoin = Paint.Join.ROUND
            color = PIN_BORDER_COLOR
        }
        canvas.drawText(text, offsetX, y, paint)
        paint.apply {
            style = Paint.Style.FILL
            color = BALLOON_TEXT_COLOR
        }
        canvas.drawText(text, offsetX, y, paint)
        return bitmap
    }
}

/*
 * Measures the width of a piece of text and caches both the result and the boring-layout metrics
 * on the instance. measureWidth first asks getBoringMetrics for a single-line width and falls back
 * to Layout.getDesiredWidth over displayText, a copy of the text that keeps only metric-affecting
 * spans. Each value is computed once, and the text and paint are not watched, so later changes to
 * the paint are not reflected.
 */
package app.text.measure

import android.os.Build
import android.text.BoringLayout
import android.text.Layout
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.MetricAffectingSpan
import app.text.style.BoldSpan
import app.text.style.SkewSpan
import kotlin.math.ceil

/**
 * Cached measurement info for a piece of text.
 */
class TextLayoutInfo(
    val text: CharSequence,
    val paint: TextPaint,
    val direction: Int,
) {
    /**
     * NaN means not measured yet; measureWidth tests it with isNaN because NaN never equals
     * itself.
     */
    var cachedWidth = Float.NaN
    var widthHint = Float.NaN
    var metrics: android.text.BoringLayout.Metrics? = null
    /**
     * A separate flag is needed because null is a valid computed result for metrics.
     */
    var metricsComputed = false
    var cachedText: CharSequence? = null

    val displayText: CharSequence get() = cachedText ?: computeDisplayText().also { cachedText = it }

    // Copy of the text that keeps only the spans affecting metrics
    private fun computeDisplayText(): CharSequence {
        val source = text
        // Plain text, or text with no character styles, is returned as is without copying.
        if (source !is Spanned || !SpanUtils.hasSpan(source, CharacterStyle::class.java)) return source
        val spans = source.getSpans(0, source.length, CharacterStyle::class.java)
        if (spans.isNullOrEmpty()) return source
        var filtered: SpannableString? = null
        for (span in spans) {
            if (span !is MetricAffectingSpan) {
                // The copy is made only at the first span to remove, so text whose spans are all
                // metric-affecting is never copied.
                if (filtered == null) {
                    filtered = SpannableString(source)
                }
                filtered.removeSpan(span)
            }
        }
        return filtered ?: source
    }

    fun measureWidth(): Float {
        if (!cachedWidth.isNaN()) return cachedWidth
        // Null metrics become -1, which selects the desired-width path below.
        var width = getBoringMetrics()?.width?.toFloat() ?: -1f
        val paint = this.paint
        if (width < 0) {
            // Rounded up, so a desired width of 41.2 becomes 42.
            width = ceil(
                Layout.getDesiredWidth(
                    displayText, 0, displayText.length, paint
                )
            )
        }
        // A zero width, as for empty text, gets nothing extra; otherwise 42 becomes 42.5 when bold
        // or skew spans or letter spacing are present.
        if (width != 0f) {
            // Half a pixel extra for spacing spans or letter spacing, added once
            if (
                text is Spanned
                && (SpanUtils.hasSpan(text as Spanned, BoldSpan::class.java)
                        || SpanUtils.hasSpan(text as Spanned, SkewSpan::class.java))
            ) {
                width += 0.5f
            } else if (paint.letterSpacing != 0f) {
                width += 0.5f
            }
        }
        cachedWidth = width
        return width
    }

    fun getBoringMetrics(): android.text.BoringLayout.Metrics? {
        if (metricsComputed) return metrics
        val heuristic = TextUtils.getDirectionHeuristic(direction)
        val metrics = if (Build.VERSION.SDK_INT >= 33) {
            BoringLayoutCompat.metrics(text, paint, heuristic)
        } else if (!heuristic.isRtl(text, 0, text.length)) {
            BoringLayout.isBoring(text, paint, null)
        } else {
            null
        }
        this.metrics = metrics
        metricsComputed = true
        return this.metrics
    }
}

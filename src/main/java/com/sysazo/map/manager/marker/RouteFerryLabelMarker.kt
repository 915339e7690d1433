/*
 * Shows a ferry route name as a label image drawn along the route's direction. createLabelBitmap
 * sizes the text with padding and computes the initial bearing from departure to arrival.
 * normalizeRadian turns that bearing into a canvas rotation within ±π/2, so the text never reads
 * upside down. The outlined label is then drawn into a bitmap just big enough for the rotated
 * rectangle.
 */
package com.sysazo.map.manager.marker

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.util.TypedValue
import androidx.core.graphics.ColorUtils
import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.local.bike.data.route.RouteFerry
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.ceil
import kotlin.math.cos
import kotlin.math.sin
import app.util8.toGeoLocation

class RouteFerryLabelMarker(
    context: Context,
    markerType: MarkerType,
    icon: Bitmap,
    location: NTGeoLocation
) : BaseMarker(
    context,
    markerType,
    icon,
    location
) {
    companion object LabelBitmapFactory {
        private fun createLabelBitmap(
            context: Context,
            ferry: RouteFerry,
            isPrevPosition: Boolean
        ): Bitmap {
            val metrics = context.resources.displayMetrics
            val textSizePx =
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12f, metrics)
            val paddingPx =
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, metrics).toFloat()
            // The previous-position label swaps the text color and the outline color of the normal
            // label.
            val colorLabelText = if (isPrevPosition) Color.WHITE else 0xff0f4587.toInt()
            val colorOutline = if (isPrevPosition) 0xff0f4587.toInt() else Color.WHITE
            // The outline keeps 70% of its alpha: 255 × 0.7 = 178.5, truncated to 178.
            val colorOutlineAlpha =
                ColorUtils.setAlphaComponent(colorOutline, (Color.alpha(colorOutline) * 0.7f).toInt())

            // テキスト描画設定
            val paint = Paint(Paint.ANTI_ALIAS_FLAG)
            paint.textSize = textSizePx
            paint.typeface = Typeface.DEFAULT_BOLD
            paint.color = colorLabelText
            paint.style = Paint.Style.FILL
            val paintOutline = Paint(paint)
            paintOutline.color = colorOutlineAlpha
            paintOutline.style = Paint.Style.STROKE
            paintOutline.strokeWidth = textSizePx * 0.12f
            paintOutline.strokeJoin = Paint.Join.ROUND

            // ラベルテキスト描画範囲を計算
            val textWidth = paint.measureText(ferry.routeName)
            val fontMetrics = paint.fontMetrics
            // ascent is negative, so this is the font's full height from top to bottom.
            val textHeight = fontMetrics.descent - fontMetrics.ascent

            val rtLabelWidth = textWidth + paddingPx * 2
            val rtLabelHeight = textHeight + paddingPx * 2

            // ラベルテキスト描画領域(矩形）を出発地-目的地のベクトル角度で回転する
            val departure = ferry.departure.toGeoLocation()
            val arrival = ferry.arrival.toGeoLocation()
            // These steps compute the great-circle initial bearing; atan2(y, x) gives it clockwise
            // from north, in (-π, π].
            val θ1 = Math.toRadians(departure.latitude)
            val θ2 = Math.toRadians(arrival.latitude)
            val Δλ = Math.toRadians(arrival.longitude - departure.longitude)
            val y = sin(Δλ) * cos(θ2)
            val x = cos(θ1) * sin(θ2) - sin(θ1) * cos(θ2) * cos(Δλ)
            // Unrotated text runs east (bearing π/2), so subtracting π/2 gives the clockwise
            // canvas rotation. For example, a southwest bearing of -3π/4 gives -5π/4, which is
            // normalized to -π/4.
            val θ =
                normalizeRadian(atan2(y, x) - PI / 2)

            // Bounding box of the label rotated by θ. At θ = ±π/2 the width and height swap; at 0
            // they are unchanged.
            val rotateWidth =
                rtLabelWidth * abs(cos(θ)) + rtLabelHeight * abs(sin(θ))
            val rotateHeight =
                rtLabelWidth * abs(sin(θ)) + rtLabelHeight * abs(cos(θ))
            val width = ceil(rotateWidth).toInt()
            val height = ceil(rotateHeight).toInt()

            // ラベルテキストを描画する
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            // Moves the origin to the bitmap center and rotates there, then shifts back by half
            // the unrotated label so the label is centered in the bitmap.
            canvas.translate(width / 2.0f, height / 2.0f)
            canvas.rotate(Math.toDegrees(θ).toFloat())
            canvas.translate(-rtLabelWidth / 2.0f, -rtLabelHeight / 2.0f)
            // Puts the top of the font's ascent exactly paddingPx below the label's top edge.
            val textY = paddingPx - fontMetrics.ascent
            // The outline is drawn first so the fill paints over its inner half.
            canvas.drawText(ferry.routeName, paddingPx, textY, paintOutline)
            canvas.drawText(ferry.routeName, paddingPx, textY, paint)
            return bitmap
        }

        /**
         * ラジアン値を -π/2 ～ π/2 に正規化する
         *
         * @param θ ラジアン値
         * @return -π/2 ～ π/2内のラジアン値
         */
        private fun normalizeRadian(θ: Double): Double {
            // One shift by π brings any value in (-3π/2, 3π/2] into range; exactly ±π/2 is
            // returned unchanged.
            if (θ > PI / 2) return θ - PI
            return if (θ < -PI / 2) θ + PI else θ
        }
    }
}

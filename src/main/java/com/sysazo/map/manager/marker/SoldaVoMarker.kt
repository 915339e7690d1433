/*
 * Marks a size restriction with a general icon and also builds a detail icon with the limit value
 * printed on it. The init formats the value with two decimals and loads a font once for all
 * instances. It then decodes the detail background scaled to the screen density and draws the
 * integer part and the decimals at different sizes. When the font is missing or the text does not
 * match the expected pattern, detailIconBitmap is null, so callers must handle that case.
 */
package com.sysazo.map.manager.marker

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.util.DisplayMetrics
import com.sysazo.components.map3.type.NTZoomRange
import com.sysazo.local.bike.data.Coord
import com.sysazo.local.bike.data.map.MapConfig
import com.sysazo.local.bike.data.soldavo.SoldaVoType
import app.util8.toGeoLocation
import kotlin.math.ceil
import java.util.Locale

/**
 * 規制のマーカーを表します。
 */
class SoldaVoMarker(
    context: Context,
    coord: Coord,
    /**
     * 規制の種別
     */
    val regulationType: SoldaVoType,
    /**
     * 規制のサイズ
     */
    val regulationValue: Int,
) : BaseMarker(
    context,
    MarkerType.CAR_SIZE_REGULATION,
    regulationType.generalIcon,
    coord.toGeoLocation(),
) {

    /**
     * 規制の値を描画した詳細アイコンのBitmap
     */
    val detailIconBitmap: Bitmap?

    var isHighlight = false

    init {
        this.setZoomRange(NTZoomRange(MapConfig.ZOOM_Scale4_LEVEL, MapConfig.ZOOM_MAX_LEVEL))

        // regulationValue is in hundredths: 250 becomes "2.50" and 1234 becomes "12.34". The
        // format always uses a dot as the decimal separator.
        val text: String = String.format(Locale.US, "%.2f", regulationValue / 100f)

        // Locks on the companion so that concurrent constructions load the font asset only once.
        // Later markers reuse the cached Typeface.
        val typeface = synchronized(Companion) {
            if (cachedTypeface == null) {
                cachedTypeface = Typeface.createFromAsset(mContext.assets, "font/Oswald-SemiBold.ttf")
            }
            cachedTypeface
        }

        // detailIconBitmap stays null unless the text is digits, a dot, then digits. A negative
        // value such as "-2.50" fails this check.
        if (typeface == null || !text.matches(Regex("\\d+\\.\\d+"))) {
            detailIconBitmap = null
        } else {
            val textParts = text.split(".")
            val displayMetrics = context.applicationContext.resources.displayMetrics

            val optionsForLargeBitmap = BitmapFactory.Options()
            optionsForLargeBitmap.inScreenDensity = displayMetrics.densityDpi
            optionsForLargeBitmap.inTargetDensity = displayMetrics.densityDpi
            // The resource is treated as drawn for 480 dpi and scaled to the screen, so on a 320
            // dpi screen a 300-pixel-wide image decodes to 200 pixels.
            optionsForLargeBitmap.inDensity = DisplayMetrics.DENSITY_XXHIGH

            val alphaBitmap = BitmapFactory.decodeResource(mContext.resources,
                regulationType.detailIcon, optionsForLargeBitmap)

            val canvas = Canvas()
            // The decoded image is copied into a fresh mutable ARGB bitmap because text is drawn
            // onto it next.
            val result = Bitmap.createBitmap(alphaBitmap.width, alphaBitmap.height, Bitmap.Config.ARGB_8888)
            canvas.setBitmap(result)
            // 数字の下地を作成
            canvas.drawBitmap(alphaBitmap, 0f, 0f, null)

            // Recycled only after its pixels have been drawn into result, so this line must stay
            // after drawBitmap.
            alphaBitmap.recycle()

            // The sizes scale with the icon: at 100 pixels high they are 40, 30 and 22 pixels.
            val largeTextSize = result.height * 0.4f
            val midiumTextSize = result.height * 0.3f
            val smallTextSize = result.height * 0.22f

            val paint = Paint()
            paint.isAntiAlias = true
            paint.style = Paint.Style.FILL
            paint.color = textColor
            paint.typeface = typeface
            // The width of the integer part is measured at this large size, before textSize
            // changes for the decimals.
            paint.textSize = largeTextSize

            // 整数部と小数点の描画幅
            val placeValue1DotWidth = ceil(paint.measureText(textParts[0] + ".").toDouble())
                .toFloat()
            // 小数点以下の数値
            val placeValue1: String = if (textParts[1].length == 2 && textParts[1][1] != '0') {
                // Two decimals are kept only when the second is not 0: "2.55" keeps "55" and
                // "2.05" keeps "05".
                textParts[1]
            } else {
                // Otherwise only the first decimal is shown: "2.50" gives "5" and "2.00" gives
                // "0".
                textParts[1][0].toString()
            }

            // This is the x start of the integer part. For a 100-pixel-wide icon it is 25 with one
            // decimal and 20 with two, which leaves more room for the longer tail.
            val placeValue1Width = result.width / (if (placeValue1.length == 1) 4f else 5f)
            // Both parts share the baseline textHeightOffset + largeTextSize, which is 20.83 + 40
            // = 60.83 for a 100-pixel-high icon.
            val textHeightOffset = result.height / 4.8f
            canvas.drawText((textParts[0] + "."), placeValue1Width, textHeightOffset + largeTextSize, paint)

            paint.textSize = if (placeValue1.length == 1) {
                midiumTextSize
            } else {
                smallTextSize
            }

            // The decimals start right after the integer-and-dot width, which is rounded up so the
            // two parts do not overlap.
            canvas.drawText(placeValue1, placeValue1Width + placeValue1DotWidth, textHeightOffset + largeTextSize, paint)
            detailIconBitmap = result
        }
    }

    /**
     * cachedTypeface and textColor are shared by every instance.
     */
    companion object {

        /**
         * マーカー項目のフォント
         */
        private var cachedTypeface: Typeface? = null

        /**
         * ズーム範囲
         */
        val zoomRange: NTZoomRange =
            NTZoomRange(MapConfig.ZOOM_TABLE[11], MapConfig.ZOOM_MAX_LEVEL)

        /**
         * テキストの色
         */
        private val textColor: Int = Color.parseColor("#0856A0")
    }
}

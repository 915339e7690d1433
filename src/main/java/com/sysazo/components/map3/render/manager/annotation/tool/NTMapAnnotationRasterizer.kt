/*
 * Turns annotation text into Bitmaps sized to fit the text. createTextBitmap takes one of three
 * paths: a padded backing mat when the mat paint is valid, otherwise horizontal or vertical text
 * drawn at the origin. createMarkTextBitmap instead builds its own Paint from the mark paint's
 * font size and color, and sizes the bitmap from font metrics. The class keeps no state, so its
 * methods can be called in any order.
 */
package com.sysazo.components.map3.render.manager.annotation.tool

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint

import app.mapicon.BitmapUtils

import com.sysazo.components.map3.render.ndk.palette.NTNvPaletteAnnotationPaint
import com.sysazo.components.map3.render.ndk.palette.NTNvPaletteMarkPaint
import com.sysazo.components.map3.render.ndk.palette.NTNvPaletteMatPaint

import kotlin.math.ceil
import kotlin.math.round

class NTMapAnnotationRasterizer {

    /**
     * Gives the text a backing mat with equal padding on every side.
     */
    private fun createTextMatBitmap(annotationPaint: NTNvPaletteAnnotationPaint, matPaint: NTNvPaletteMatPaint, appearance: String): Bitmap {
        val padding = matPaint.padding
        // Padding is added on both sides, so a text width of 40 with padding 3 gives a width of
        // 46.
        val textWidth = annotationPaint.getDrawWidth(appearance) + padding * 2
        val textHeight = annotationPaint.getDrawHeight(appearance) + padding * 2
        // toInt truncates, so a width of 46.7 gives a bitmap 46 pixels wide.
        val bitmap = Bitmap.createBitmap(textWidth.toInt(), textHeight.toInt(), BitmapUtils.DEFAULT_CONFIG)
        val canvas = Canvas().apply {
            setBitmap(bitmap)
        }
        // The mat fills the whole bitmap before the text is drawn, so the text lands on top of it.
        matPaint.draw(canvas, 0f, 0f, textWidth, textHeight)
        annotationPaint.drawText(canvas, appearance, padding.toFloat(), padding.toFloat())
        return bitmap
    }

    // テキストビットマップを作成.
    fun createMarkTextBitmap(markPaint: NTNvPaletteMarkPaint, appearance: String): Bitmap {
        val textPaint = Paint().apply {
            isAntiAlias = true
            style = Paint.Style.FILL
            textSize = markPaint.fontSize
            color = markPaint.color
        }
        val canvas = Canvas()
        val metrics = textPaint.fontMetrics
        // The height spans from the font's top to its bottom and is rounded up, so a partial pixel
        // row still gets a row.
        val height = ceil(metrics.bottom - metrics.top).toInt()
        val width = ceil(textPaint.measureText(appearance)).toInt()
        val bitmap = Bitmap.createBitmap(width, height, BitmapUtils.DEFAULT_CONFIG)
        // The text baseline is placed at y equal to the font size.
        canvas.apply { setBitmap(bitmap) }.drawText(appearance, 0f, markPaint.fontSize, textPaint)
        return bitmap
    }

    fun createTextBitmap(
        annotationPaint: NTNvPaletteAnnotationPaint,
        matPaint: NTNvPaletteMatPaint,
        appearance: String,
        isHorizon: Boolean
    ): Bitmap {
        // A valid mat takes precedence over orientation, so isHorizon is ignored on this path.
        if (matPaint.isValid) {
            return createTextMatBitmap(annotationPaint, matPaint, appearance)
        }

        val canvas = Canvas()
        if (isHorizon) {
            val textWidth = annotationPaint.getDrawWidth(appearance)
            val textHeight = annotationPaint.getDrawHeight(appearance)
            // round rounds half to even, so 12.5 gives 12.
            val bitmap = Bitmap.createBitmap(round(textWidth).toInt(), round(textHeight).toInt(), BitmapUtils.DEFAULT_CONFIG)
            canvas.setBitmap(bitmap)
            annotationPaint.drawText(canvas, appearance, 0f, 0f)
            return bitmap
        } else {
            // Vertical text is sized with the paint's vertical width and height and drawn with
            // drawVirticalText.
            val textVirticalWidth = annotationPaint.getDrawVirticalWidth(appearance)
            val textVirticalHeight = annotationPaint.getDrawVirticalHeight(appearance)
            val bitmap = Bitmap.createBitmap(round(textVirticalWidth).toInt(), round(textVirticalHeight).toInt(), BitmapUtils.DEFAULT_CONFIG)
            canvas.setBitmap(bitmap)
            annotationPaint.drawVirticalText(canvas, appearance, 0f, 0f)
            return bitmap
        }
    }

}

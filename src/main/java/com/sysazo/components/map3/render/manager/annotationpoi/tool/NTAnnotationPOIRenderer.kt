/*
 * Turns one pending renderer task into note annotation objects, with a text bitmap and icon entry
 * for each map POI point feature. A caller queues a task with addRendererTask, which refuses while
 * another is pending. createAnnotationTask then consumes it: it asks the listener for the current
 * and draw palettes, updates the draw palette's layer from the task's mesh scale and zoom, and
 * builds one object per feature. The pending task is cleared whether the build finishes or a
 * palette is missing. The text ratio, icon ratio and outline width shape the paints fetched for
 * each feature, and the ratio setters share the instance lock with the build.
 */
package com.sysazo.components.map3.render.manager.annotationpoi.tool

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Point
import android.graphics.PointF

import app.mapicon.BitmapUtils

import com.sysazo.components.map3.options.access.loader.common.value.annotationpoi.parse.NTAnnotationPOIPointFeature
import com.sysazo.components.map3.options.access.loader.common.value.annotationpoi.parse.NTAnnotationPOIProperty
import com.sysazo.components.map3.options.access.loader.common.value.common.type.NTMapRegion
import com.sysazo.components.map3.render.manager.annotationpoi.type.NTAnnotationPOIObjects
import com.sysazo.components.map3.render.manager.annotationpoi.type.NTAnnotationPOIObjectsData
import com.sysazo.components.map3.render.ndk.palette.INTNvPalette
import com.sysazo.components.map3.render.ndk.palette.NTNvPaletteAnnotationPaint
import com.sysazo.components.map3.render.ndk.palette.NTNvPaletteMatPaint

import annotation.IconAnnotationPoi
import annotation.NTNoteAnnotationPOIObject
import annotation.TextAnnotationPoi

import app.util4.MeshPaletteLevel

import java.util.LinkedList

internal class NTAnnotationPOIRenderer {

    /**
     * createAnnotationTask always asks for the default region and gives up when either palette is
     * null.
     */
    interface NTAnnotationPOIRendererListener {
        fun getCurrentPalette(region: NTMapRegion): INTNvPalette?
        fun getDrawPalette(region: NTMapRegion): INTNvPalette?
    }

    private var listener: NTAnnotationPOIRendererListener? = null
    /**
     * At most one pending task; set by addRendererTask and cleared by createAnnotationTask or
     * destroy.
     */
    private var rendererTask: NTAnnotationPOIRendererTask? = null
    /**
     * Passed to getAnnotationPaint for text, while iconRatio is passed to getIconPaint.
     */
    private var ratio = 1f
    private var iconRatio = 1f
    /**
     * Unscaled width, multiplied by pixelDensity both for the paint and for the horizontal text
     * offset.
     */
    private var outlineWidth = DEFAULT_OUTLINE_WIDTH

    /**
     * Returns false and keeps the existing task when one is already pending, so a second task is
     * dropped rather than queued.
     */
    @Synchronized
    fun addRendererTask(task: NTAnnotationPOIRendererTask?): Boolean {
        if (rendererTask != null) {
            return false
        }
        rendererTask = task
        return true
    }

    @Synchronized
    fun isWaitingRendererTask(meshLevel: MeshPaletteLevel): Boolean {
        // True only when a task is pending and its mesh palette level equals the given one.
        val rendererTask = this.rendererTask ?: return false
        return rendererTask.meshPaletteLevel == meshLevel
    }

    fun hasRendererTask(): Boolean {
        return rendererTask != null
    }

    @Synchronized
    fun createAnnotationTask(requestId: Long, pixelDensity: Float): NTAnnotationPOIObjectsData? {
        val task = rendererTask ?: return null
        val pointFeatureList = task.mainInfo.pointFeatureList
        val objects = NTAnnotationPOIObjects()
        val currentPalette = listener?.getCurrentPalette(DEFAULT_REGION)
        val drawPalette = listener?.getDrawPalette(DEFAULT_REGION)
        // Missing palettes discard the task, so this request is lost and null is returned, as when
        // no task is pending.
        if (currentPalette == null || drawPalette == null) {
            rendererTask = null
            return null
        }
        // The layer is updated before any paint is fetched, so the paints follow this task's scale
        // and zoom.
        drawPalette.updateLayer(task.meshScale, task.meshZoom)
        objects.noteList = createNoteAnnotationObject(
                pointFeatureList, currentPalette, drawPalette, pixelDensity)
        val objectsData = NTAnnotationPOIObjectsData(requestId, objects, task.meshPaletteLevel)
        // Clearing the task lets the next addRendererTask succeed.
        rendererTask = null
        return objectsData
    }

    @Synchronized
    fun changeStringRatio(ratio: Float) {
        this.ratio = ratio
    }

    @Synchronized
    fun changeIconRatio(ratio: Float) {
        iconRatio = ratio
    }

    fun setListener(listener: NTAnnotationPOIRendererListener?) {
        this.listener = listener
    }

    @Synchronized
    fun destroy() {
        rendererTask = null
    }

    private fun createNoteAnnotationObject(
            pointFeatureList: List<NTAnnotationPOIPointFeature>,
            currentPalette: INTNvPalette,
            drawPalette: INTNvPalette,
            pixelDensity: Float
    ): MutableList<NTNoteAnnotationPOIObject> {
        if (pointFeatureList.isEmpty()) {
            return arrayListOf()
        }
        val annotationPOIList = LinkedList<NTNoteAnnotationPOIObject>()
        for (pointFeature in pointFeatureList) {
            val annotationPOI = NTNoteAnnotationPOIObject()
            val noteProperty = pointFeature.property
            val pos = pointFeature.location
            val textList = LinkedList<TextAnnotationPoi>()
            val iconList = LinkedList<IconAnnotationPoi>()
            val nodeId: Long
            // A feature whose code does not parse as a Long, such as one containing letters, is
            // skipped and yields no object at all.
            try {
                nodeId = noteProperty.ntjCode.toLong()
            } catch (e: NumberFormatException) {
                continue
            }
            // Ratio and outline width are read under the lock; the lock is reentrant, and
            // createAnnotationTask already holds it.
            synchronized(this) {
                val annotationPaint = drawPalette.getAnnotationPaint(
                        nodeId, ratio, null, outlineWidth * pixelDensity)
                if (annotationPaint.isValid) {
                    val matPaint = drawPalette.getMatPaint(nodeId)
                    val bitmap = createTextBitmap(annotationPaint, matPaint, pointFeature.property)
                    val origin = annotationPaint.origin
                    val isBullet = annotationPaint.isBullet
                    val isForce = annotationPaint.isForce
                    // The x offset is shifted by the scaled outline width: width 2 at density 3
                    // adds 6 px to x, and y is unchanged.
                    val point = PointF(annotationPaint.offset.x + outlineWidth * pixelDensity, annotationPaint.offset.y)
                    textList.add(TextAnnotationPoi(
                            bitmap,
                            origin,
                            isBullet,
                            isForce,
                            offset = point,
                            location = pos,
                            annotationPOIProperty = noteProperty
                    ))
                }
            }
            synchronized(this) {
                val iconPaint = drawPalette.getIconPaint(nodeId, iconRatio)
                // An icon is added only if the paint is valid, checkIconPos does not reject its
                // position, and its scale is above zero; its size comes from the current palette's
                // symbol image, not the draw palette.
                if (iconPaint.isValid && !checkIconPos(iconPaint.iconPos) && !(iconPaint.scale <= 0.0f)) {
                    iconList.add(IconAnnotationPoi(
                            iconPaint.iconPos,
                            currentPalette.symbolImage.oneWidth.toFloat(),
                            currentPalette.symbolImage.oneHeight.toFloat(),
                            iconPaint.scale,
                            offset = iconPaint.offset,
                            location = pos,
                            annotationPOIProperty = noteProperty
                    ))
                }
            }
            // Every feature with a numeric code yields one object, even when both lists are empty.
            annotationPOI.textList = textList
            annotationPOI.iconList = iconList
            annotationPOIList.add(annotationPOI)
        }
        return annotationPOIList
    }

    private fun createTextBitmap(
            annotationPaint: NTNvPaletteAnnotationPaint,
            matPaint: NTNvPaletteMatPaint,
            noteProperty: NTAnnotationPOIProperty
    ): Bitmap {
        // The spot name is shortened to at most DRAWING_MAX_LINE lines, with ROUND_TEXT marking
        // the cut.
        val appearance = annotationPaint.omitText(
                noteProperty.spotName, ROUND_TEXT, DRAWING_MAX_LINE)
        // A valid mat paint switches to a padded background behind the text.
        if (matPaint.isValid) {
            return createTextMatBitmap(annotationPaint, matPaint, appearance!!)
        }
        val canvas = Canvas()
        val width = annotationPaint.getDrawWidth(appearance)
        val height = annotationPaint.getDrawHeight(appearance)
        // Sizes round to the nearest pixel, so 40.6 by 12.4 gives a 41 by 12 bitmap.
        val bitmap = Bitmap.createBitmap(Math.round(width), Math.round(height), BitmapUtils.DEFAULT_CONFIG)
        canvas.setBitmap(bitmap)
        annotationPaint.drawText(canvas, appearance, 0f, 0f)
        return bitmap
    }

    private fun createTextMatBitmap(
            annotationPaint: NTNvPaletteAnnotationPaint,
            matPaint: NTNvPaletteMatPaint,
            appearance: String
    ): Bitmap {
        val textWidth = annotationPaint.getDrawWidth(appearance)
        val textHeight = annotationPaint.getDrawHeight(appearance)
        val padding = matPaint.padding
        // Padding is added on both sides: text 40 by 12 with padding 4 gives a 48 by 20 bitmap,
        // and toInt truncates any fraction. The text is then drawn at (4, 4), inside the mat.
        val width = textWidth + padding * 2
        val height = textHeight + padding * 2
        val bitmap = Bitmap.createBitmap(width.toInt(), height.toInt(), BitmapUtils.DEFAULT_CONFIG)
        val canvas = Canvas()
        canvas.setBitmap(bitmap)
        matPaint.draw(canvas, 0f, 0f, width, height)
        val originFloat = padding.toFloat()
        annotationPaint.drawText(canvas, appearance, originFloat, originFloat)
        return bitmap
    }

    /**
     * True means the position is rejected, because a coordinate equals INVALID_ICON_POS or is at
     * most MINUS_ICON_POS; for example (3, -1) is rejected and (0, 0) is accepted.
     */
    private fun checkIconPos(iconPos: Point): Boolean {
        return iconPos.x == INVALID_ICON_POS || iconPos.y == INVALID_ICON_POS ||
                iconPos.x <= MINUS_ICON_POS || iconPos.y <= MINUS_ICON_POS
    }

    companion object {
        private const val DEFAULT_OUTLINE_WIDTH = 2f
        private const val MINUS_ICON_POS = -1
        private const val INVALID_ICON_POS = 65535
        private val DEFAULT_REGION = NTMapRegion.DEFAULT

        private const val ROUND_TEXT = "..."

        // 最大描画行数
        private const val DRAWING_MAX_LINE = 2
    }
}

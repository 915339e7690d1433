/*
 * Chooses the label icon for one vehicle restriction type and can overlay the regulation value as
 * text. applyToLabelImage picks a resource through getTargetImageResource. If a property icon is
 * set and drawing is on, it renders the value into a bitmap, places it on the label's icon layer
 * and switches to the property icon's resource. Icons built with the ResourceTag constructor get
 * resId RESOURCE_UNDEFINE, so applyToLabelImage never changes their labels. setPropertyIcon must
 * run before setIsDrawRegulationProperty has any effect.
 */
package com.sysazo.components.map3.render.manager.soldavo

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import app.label.BaseLabel
import app.mapicon.BitmapUtils
import app.map.MapCameraController.ResourceTag
import map.traffic.VehicleRestrictionType
import java.util.regex.Pattern
import kotlin.concurrent.withLock
import kotlin.math.ceil

class NTSoldaVoIcon {

    val soldaVoType: VehicleRestrictionType
    val resId: Int
    private var propertyIcon: NTSoldaVoPropertyIcon? = null
    private var detailIconList: MutableList<NTSoldaVoDetailIcon> = mutableListOf()

    val callback: ResourceTag?
        get() = null

    constructor(type: VehicleRestrictionType, resId: Int) {
        soldaVoType = type
        this.resId = resId
    }

    constructor(type: VehicleRestrictionType, callback: ResourceTag) {
        soldaVoType = type
        resId = RESOURCE_UNDEFINE
    }

    companion object {
        const val RESOURCE_UNDEFINE = -1
    }

    /**
     * Returns null unless data is digits, a dot and digits: "12.5" passes, while "12" and "12."
     * fail. Both widths are measured at the integer size, so a smaller fraction always fits. For
     * "12.5", "12." is drawn at x 0 and "5" starts at the measured width of "12.".
     */
    private fun createAnnotatedTextBitmap(data: String,
                                          propertyIcon: NTSoldaVoPropertyIcon,
                                          densityDpi: Int): Bitmap? {
        if (!Pattern.matches("\\d+\\.\\d+",data)) {
            return null
        }
        val string = String.format("%.2f", data.toDouble())

        // The last character is the second decimal: "3.45" gives '5' (true),
        // while "3.4" formats to "3.40" and gives '0' (false).
        val isSecondDigitsZero = string[string.length - 1] != '0'

        val numberText = data.split(".")

        val paint = Paint()
        paint.isAntiAlias = true
        paint.style = Paint.Style.FILL

        paint.color = propertyIcon.color

        paint.typeface = propertyIcon.customFont
        paint.textSize = propertyIcon.fontSize.integerFontSize
        val fontMetrics = paint.fontMetrics
        val height = ceil((fontMetrics.bottom - fontMetrics.top).toDouble()).toInt()

        val integerNumber = ceil(paint.measureText(numberText[0] + ".").toDouble()).toInt()
        val width = integerNumber + ceil(paint.measureText(numberText[1]).toDouble()).toInt()
        val bitmap = Bitmap.createBitmap(width, height, BitmapUtils.DEFAULT_CONFIG)
        val canvas = Canvas(bitmap)

        // Both parts share the baseline y = integerFontSize, so the smaller fraction sits on the
        // integer's baseline.
        canvas.drawText(numberText[0] + ".", 0f, propertyIcon.fontSize.integerFontSize, paint)

        paint.textSize = propertyIcon.fontSize.firstDecimalFontSize
        // The whole fraction string uses one size: secondDecimalFontSize when the formatted last
        // digit is nonzero, otherwise firstDecimalFontSize.
        if (isSecondDigitsZero) {
            paint.textSize = propertyIcon.fontSize.secondDecimalFontSize
        }
        canvas.drawText(numberText[1], integerNumber.toFloat(), propertyIcon.fontSize.integerFontSize, paint)

        bitmap.density = densityDpi

        return bitmap
    }

    fun addDetailIcon(detailIcon: NTSoldaVoDetailIcon) {
        detailIconList.add(detailIcon)
    }

    /**
     * Returns false and leaves the label untouched only when resId is RESOURCE_UNDEFINE. Otherwise
     * it always sets a resource and returns true. If the value doesn't parse, the label still gets
     * the property icon's resource but no overlay.
     */
    internal fun applyToLabelImage(data: NTSoldaVoData, label: BaseLabel, densityDpi: Int): Boolean {
        if (resId != RESOURCE_UNDEFINE) {
            var resourceId = getTargetImageResource(data)
            if (isDrawRegulationProperty() && propertyIcon != null) {
                val iconDrawResourceId = propertyIcon!!.resId
                val offset = propertyIcon!!.offset
                val regulationValue = data.getRegulationValue()
                val bitmap = createAnnotatedTextBitmap(regulationValue, propertyIcon!!, densityDpi)
                if (bitmap != null) {
                    val iconLayer = label.iconLayer
                    val lock = label.lock
                    // The label lock is held so that the offset, the bitmap and the enabled flag
                    // change together.
                    lock.withLock {
                        synchronized(iconLayer) {
                            synchronized(iconLayer) { iconLayer.offset.set(offset) }
                        }
                        iconLayer.setIconBitmap(bitmap)
                        iconLayer.setEnabled(true)
                    }
                }
                resourceId = iconDrawResourceId
            }
            label.setIconResId(resourceId)
            return true
        }
        return false
    }

    /**
     * Detail icons are checked in the order they were added, and the first match wins. With no
     * match, or no detail icons, the base resId is used.
     */
    fun getTargetImageResource(data: NTSoldaVoData): Int {
        if (detailIconList.isEmpty()) {
            return resId
        }
        for (icon in detailIconList) {
            if (icon.isTarget(data)) {
                return icon.resId
            }
        }
        return resId
    }

    fun isDrawRegulationProperty(): Boolean {
        propertyIcon?.let {
            return it.isDrawRegulationProperty
        }
        return false
    }

    /**
     * Does nothing when no property icon has been set.
     */
    fun setIsDrawRegulationProperty(isDrawRegulationProperty: Boolean) {
        val icon = propertyIcon
        if (icon == null) {
            return
        }
        icon.isDrawRegulationProperty = isDrawRegulationProperty
    }

    fun setPropertyIcon(propertyIcon: NTSoldaVoPropertyIcon) {
        this.propertyIcon = propertyIcon
    }
}

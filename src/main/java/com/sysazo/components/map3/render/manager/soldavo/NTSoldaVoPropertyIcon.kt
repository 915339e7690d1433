package com.sysazo.components.map3.render.manager.soldavo

import android.graphics.Color
import android.graphics.PointF
import android.graphics.Typeface

/**
 * Hold the label icon parameters for road regulation information.
 *
 * @property resId the resource id for the label icon
 *
 * @property isDrawRegulationProperty if it is true, draw the regulation property text on the label icon.
 * Otherwise, doesn't draw it.
 *
 * @property offset Label icon position setting. This is anchor point.
 *
 * @property customFont Regulation property information text font setting
 *
 * @property fontSize The three numbers is the regulation properties text font size for integer，decimal，second decimal.
 *
 * @property color Regulation property information text font color.
 *
 * @see Builder
 */
class NTSoldaVoPropertyIcon(val resId: Int,
                                   var isDrawRegulationProperty: Boolean = DEFAULT_IS_DRAW_PROPERTY,
                                   val offset: PointF = DEFAULT_OFFSET,
                                   val customFont: Typeface = DEFAULT_CUSTOM_FONT,
                                   val fontSize: PropertyIconFontSizeSettings = DEFAULT_FONT_SIZE,
                                   val  color: Int = DEFAULT_COLOR) {

    companion object {

        /**
         * These defaults are mutable instances shared by every icon that relies on the constructor
         * defaults. The builder copies them instead.
         */
        private val DEFAULT_OFFSET = PointF(0f,0f)
        private val DEFAULT_FONT_SIZE = PropertyIconFontSizeSettings(32f, 24f, 16f)
        private val DEFAULT_CUSTOM_FONT = Typeface.DEFAULT
        private const val DEFAULT_IS_DRAW_PROPERTY = true
        private const val DEFAULT_COLOR = Color.BLUE

        fun builder(resId: Int) = Builder(resId)
    }

    class Builder(val mResId: Int) {

        /**
         * There is no setter, so built icons start with drawing enabled. Change it later through
         * isDrawRegulationProperty.
         */
        private var mIsDrawRegulationProperty = true
        private var mOffset = PointF(DEFAULT_OFFSET.x, DEFAULT_OFFSET.y)
        private var mCustomFont = DEFAULT_CUSTOM_FONT
        private var mFontSize = PropertyIconFontSizeSettings(DEFAULT_FONT_SIZE.integerFontSize,
            DEFAULT_FONT_SIZE.firstDecimalFontSize,
            DEFAULT_FONT_SIZE.secondDecimalFontSize)
        private var mColor = DEFAULT_COLOR

        /**
         * Offset and font size are shared with previous, not copied. setOffset and setFontSize
         * give a builder new ones, so neither builder changes the other.
         */
        constructor(previous: Builder) : this(previous.mResId) {
            mIsDrawRegulationProperty = previous.mIsDrawRegulationProperty
            mOffset = previous.mOffset
            mCustomFont = previous.mCustomFont
            mFontSize = previous.mFontSize
            mColor = previous.mColor
        }

        /**
         * Set the regulation property text font color
         */
        fun setColor(color: Int): Builder {
            this.mColor = color
            return this
        }

        /**
         * Set the regulation property text font
         */
        fun setCustomFont(customFont: Typeface): Builder {
            this.mCustomFont = customFont
            return this
        }

        /**
         * Set the regulation property text font size
         */
        fun setFontSize(integerFontSize: Float, firstDecimalFontSize: Float, secondDecimalFontSize: Float): Builder {
            // A new settings object, so icons already built from this builder keep their sizes.
            this.mFontSize = PropertyIconFontSizeSettings(integerFontSize, firstDecimalFontSize, secondDecimalFontSize)
            return this
        }

        /**
         * Set the icon anchor point position.
         */
        fun setOffset(offsetX: Float, offsetY: Float): Builder {
            // A new point, so icons already built from this builder keep their offset.
            this.mOffset = PointF(offsetX, offsetY)
            return this
        }

        fun build(): NTSoldaVoPropertyIcon = NTSoldaVoPropertyIcon(mResId,
            mIsDrawRegulationProperty,
            mOffset,
            mCustomFont,
            mFontSize,
            mColor)
    }
}

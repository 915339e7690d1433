/*
 * Builds the lettering that is attached to a map item: each subclass holds its own settings and
 * turns them into a TextLabel, ImageLettering or DirectionArrow when create is called with a
 * Context and an NTElnoRixData. Callers get a style from the companion factories, adjust it with
 * its setters, and then call create. The base class keeps the shared mOrderZ field, and each
 * subclass copies it into the lettering's priority. Text resolves its unset size and outline
 * against screen density on its first create and keeps those values. SpeedCameraVision returns
 * null when the data has no speed camera.
 */
package com.sysazo.components.map3.render.manager.elnorix

import android.content.Context
import android.graphics.Color
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import com.sysazo.components.map3.render.manager.elnorix.data.NTElnoRixData
import app.util4.LetteringMargin
import map.traffic.AnchorPosition
import app.elnorix.DirectionArrow
import app.elnorix.ImageLettering
import app.elnorix.LetteringBase
import app.elnorix.TextLabel

/**
 * 地図上に依存しないレタリングを追加する.
 */
abstract class NTElnoRixLetteringAdditionStyle {

    /**
     * Display priority shared by all subclasses and copied into priority by create; Badge sets it
     * to 0 and SpeedCameraVision sets it to -1 in their init blocks.
     */
    protected var mOrderZ = 0

    /**
     * Returns the lettering for one data item, or null when the style has nothing to draw for it.
     */
    abstract fun create(context: Context, data: NTElnoRixData): LetteringBase?

    /**
     * ベットの文字追加に使用する.
     */
    class Text(
        private val mText: String,
        private val mLayoutGravity: AnchorPosition
    ) : NTElnoRixLetteringAdditionStyle() {
        // Zero padding on every side until one of the setMargin overloads is called.
        private var mMargin = LetteringMargin(0f, 0f, 0f, 0f)

        // -1 marks the size as unset; create replaces any value of 0 or less with the
        // density-scaled default.
        private var mTextSize = -1f
        private var mTextInColor = Color.DKGRAY
        private var mTextOutColor = Color.WHITE
        // -1 marks the width as unset; create replaces only negative values, so an explicit 0 is
        // kept.
        private var mTextOutlineWidth = -1f
        private var mIsTextBold = DEFAULT_BOLD

        /**
         * マージンを一括設定する.
         *
         * @param margin
         */
        fun setMargin(margin: Float) {
            mMargin = LetteringMargin(margin, margin, margin, margin)
        }

        /**
         * マージンを各個設定する.
         *
         * @param top
         * @param bottom
         * @param left
         * @param right
         */
        fun setMargin(top: Float, bottom: Float, left: Float, right: Float) {
            // LetteringMargin takes left, top, right, bottom, so the arguments are reordered from
            // this method's top, bottom, left, right order.
            mMargin = LetteringMargin(left, top, right, bottom)
        }

        /**
         * テキストの大きさを設定する.
         *
         * @param textSize デフォルトの状態では文字の大きさは14dpになります
         */
        fun setTextSize(textSize: Float) {
            mTextSize = textSize
        }

        /**
         * テキストのインカラーアウトカラーを設定する.
         */
        fun setTextColor(@ColorInt inColor: Int, @ColorInt outColor: Int) {
            mTextInColor = inColor
            mTextOutColor = outColor
        }

        /**
         * 縁取りの大きさを設定する.
         */
        fun setTextOutlineWidth(width: Float) {
            mTextOutlineWidth = width
        }

        fun setIsTextBold(isBold: Boolean) {
            mIsTextBold = isBold
        }

        /**
         * 表示優先度を設定します.
         * @param orderZ
         */
        fun setOrderZ(orderZ: Int) {
            mOrderZ = orderZ
        }

        override fun create(context: Context, data: NTElnoRixData): LetteringBase {
            val displayMetrics = context.resources.displayMetrics
            val density = displayMetrics.density

            // The resolved size is written back into the field, so later calls reuse it: with
            // density 3.0 an unset size becomes 14 * 3 = 42 pixels, and it stays 42 even if a
            // later context has a different density.
            if (mTextSize <= 0) {
                mTextSize = DEFAULT_TEXT_SIZE * density
            }

            // The outline follows the same rule, so density 2.0 turns an unset width into 3 * 2 =
            // 6.
            if (mTextOutlineWidth < 0) {
                mTextOutlineWidth = DEFAULT_OUTLINE_WIDTH * density
            }

            val lettering = TextLabel(context, mText, mTextSize, mTextInColor, mTextOutColor, mTextOutlineWidth, mIsTextBold)
            lettering.anchor = mLayoutGravity
            lettering.priority = mOrderZ
            lettering.padding = mMargin
            return lettering
        }

        companion object {
            private const val DEFAULT_TEXT_SIZE = 14f
            private const val DEFAULT_OUTLINE_WIDTH = 3f
            private const val DEFAULT_BOLD = false
        }
    }

    /**
     * バッジ追加に使用する.
     */
    class Badge(private var mResourceId: Int, private var mLayoutGravity: AnchorPosition) : NTElnoRixLetteringAdditionStyle() {

        init {
            mOrderZ = 0
        }

        /**
         * 表示優先度を設定します.
         * @param orderZ
         */
        fun setOrderZ(orderZ: Int) {
            mOrderZ = orderZ
        }

        override fun create(context: Context, data: NTElnoRixData): LetteringBase {
            // The badge is configured only through properties, and unlike Text it gets no padding.
            val badge = ImageLettering()
            badge.context = context
            badge.imageResId = mResourceId
            badge.anchor = mLayoutGravity
            badge.priority = mOrderZ
            return badge
        }
    }

    /**
     * 速度カメラの方向ベクター追加に使用する.
     */
    class SpeedCameraVision : NTElnoRixLetteringAdditionStyle() {

        init {
            mOrderZ = -1
        }

        override fun create(context: Context, data: NTElnoRixData): LetteringBase? {
            // With no speed camera in the data there is no direction to show, so no lettering is
            // added.
            val spot = data.speedCamera ?: return null
            // The arrow sits at the data's display coordinate and points along the camera spot's
            // angle.
            val directionLettering = DirectionArrow(
                    data.dispCoordinate,
                    spot.angle)

            directionLettering.anchor = AnchorPosition.CENTER
            directionLettering.priority = mOrderZ
            return directionLettering
        }
    }

    /**
     * Each factory returns the concrete subclass, so callers can reach its setters before calling
     * create.
     */
    companion object {

        /**
         * ベットのテキスト追加スタイルを返す.
         *
         * @param text ベット中央に表示させる文字列.
         * @param layoutGravity 基準座標に対して文字をどの場所に配置するか.
         * @return ベットのテキスト追加スタイル.
         */
        @JvmStatic
        fun text(text: String, layoutGravity: AnchorPosition): Text = Text(text, layoutGravity)

        /**
         * ベットのバッジ追加スタイルを返す.
         *
         * @param resourceId 追加する画像リソースのID.
         * @param layoutGravity 基準座標に対して画像をどの場所に配置するか.
         * @return ベットのバッジ追加スタイル.
         */
        @JvmStatic
        @JvmOverloads
        fun badge(@DrawableRes resourceId: Int, layoutGravity: AnchorPosition): Badge = Badge(resourceId, layoutGravity)

        /**
         * 速度カメラの方向ベクター追加スタイルを返す.
         *
         * @return 速度カメラの方向ベクター追加スタイル
         */
        @JvmStatic
        @JvmOverloads
        fun speedCameraVision(): SpeedCameraVision = SpeedCameraVision()
    }
}

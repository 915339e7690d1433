/*
 * Holds the display settings of an addition tile layer, such as visibility, zoom range, color
 * transform and draw order. Each setter stores its value and then notifies the single registered
 * listener through update, passing true when the change needs a redraw and false otherwise. A
 * shared null condition overrides the checks so readers see it as disabled, unmasked and invalid
 * at every zoom.
 */
package com.sysazo.components.map3.render.manager.additiontile

import android.graphics.ColorMatrix
import com.sysazo.components.map3.type.NTZoomRange
import app.geometry.Matrix4

/**
 * 追加タイルの表示条件クラス
 *
 */
open class NTAdditionTileCondition {

    /** 追加タイルの状態変化リスナー */
    interface NTOnAdditionTileStatusChangeListener {
        /**
         * Receives true after changes to the enabled flag, annotation mask, zoom correction or
         * comp-upper skip. Receives false after changes to the zoom range, color matrix, layer
         * priority or alpha.
         */
        fun onChangeStatus(_redraw: Boolean)
    }

    /**
     * Only one listener is kept; setting another replaces it, and null stops notifications.
     */
    private var mOnAdditionTileStatusChangeListener: NTOnAdditionTileStatusChangeListener? = null

    /** 透明度 */
    var alpha = 1f
        private set

    /** 色調マトリクス */
    var colorMatrix: ColorMatrix? = null
        private set

    /** 色調マトリクス4x4 */
    var colorMatrix4x4: Matrix4? = null
        private set

    /** 色オフセット */
    var colorOffset = floatArrayOf(0f, 0f, 0f, 0f)
        /**
         * Starts as zero offsets; setColorMatrix replaces it with the matrix's offset column
         * scaled to the 0–1 range.
         */
        private set

    /** 有効状態. */
    private var mIsEnabled = true

    open fun isEnabled(): Boolean = mIsEnabled


    /** ズーム範囲 */
    private var mZoomRange: NTZoomRange? = null

    fun getZoomRange(): NTZoomRange? = mZoomRange

    /**
     * アノテーションマスク.
     */
    private var mIsAnnotationMaskEnabled = false

    open fun isAnnotationMaskEnabled(): Boolean = mIsAnnotationMaskEnabled

    /** レイヤープライオリティ */
    var layerPriority = 0
        private set

    /** 補正ズーム量. */
    var tileZoomCorrection = 0f
        private set

    /** comp-upper をスキップするかどうか. */
    var isSkipCompUpper = false
        private set

    /** ヌルコンディション */
    open class NTAdditionTileNullCondition : NTAdditionTileCondition() {
        override fun isEnabled(): Boolean {
            return false
        }

        override fun isAnnotationMaskEnabled(): Boolean {
            return false
        }

        override fun isValidZoom(_zoom: Float): Boolean {
            return false
        }
    }

    /**
     * 指定されたズームが有効かを判定する.
     *
     * @param _zoom 対象のズーム.
     * @return    有効の場合はtrue、無効の場合はfalse.
     */
    open fun isValidZoom(_zoom: Float): Boolean {
        // A null range accepts every zoom; otherwise the range's own check decides.
        return mZoomRange == null || mZoomRange!!.isInRange(_zoom)
    }

    /**
     * 有効状態を設定する.
     *
     * @param _enable true:有効　false:無効
     */
    fun setEnabled(_enable: Boolean) {
        if (mIsEnabled == _enable) return
        mIsEnabled = _enable
        update(true)
    }

    /**
     * ズーム範囲を設定する.
     *
     * @param _zoomRange 設定するズーム範囲.
     */
    fun setZoomRange(_zoomRange: NTZoomRange?) {
        // A non-null range is stored as a new NTZoomRange built from the argument. The listener is
        // notified even when the range is unchanged.
        if (_zoomRange == null) {
            mZoomRange = null
        } else {
            mZoomRange = NTZoomRange(_zoomRange)
        }
        update(false)
    }

    /**
     * 注記マスクの有効状態を設定する.
     *
     * @param _enable 注記マスクの有効状態　true:有効　false:無効
     */
    fun setAnnotationMaskEnabled(_enable: Boolean) {
        if (mIsAnnotationMaskEnabled == _enable) return
        mIsAnnotationMaskEnabled = _enable
        update(true)
    }

    /**
     * 色調マトリクスを設定する.
     *
     * @param _colorMatrix 色調マトリクス.
     */
    fun setColorMatrix(_colorMatrix: ColorMatrix?) {
        // A null argument leaves the matrix, the 4x4 and the offsets as they are and sends no
        // notification.
        if (_colorMatrix != null && _colorMatrix != colorMatrix) {
            colorMatrix = _colorMatrix
            // Android's ColorMatrix is a row-major 4x5 array, and its 4x4 part is written here in
            // column-major order. Element (row r, column c) at array[r*5+c] lands at index c*4+r;
            // for example, array[1] goes to index 4 and array[7] to index 9.
            val matrix4x4 = FloatArray(16)
            val matrix = Matrix4(matrix4x4)
            matrix4x4[0] = _colorMatrix.getArray()[0]
            matrix4x4[4] = _colorMatrix.getArray()[1]
            matrix4x4[8] = _colorMatrix.getArray()[2]
            matrix4x4[12] = _colorMatrix.getArray()[3]
            matrix4x4[1] = _colorMatrix.getArray()[5]
            matrix4x4[5] = _colorMatrix.getArray()[6]
            matrix4x4[9] = _colorMatrix.getArray()[7]
            matrix4x4[13] = _colorMatrix.getArray()[8]
            matrix4x4[2] = _colorMatrix.getArray()[10]
            matrix4x4[6] = _colorMatrix.getArray()[11]
            matrix4x4[10] = _colorMatrix.getArray()[12]
            matrix4x4[14] = _colorMatrix.getArray()[13]
            matrix4x4[3] = _colorMatrix.getArray()[15]
            matrix4x4[7] = _colorMatrix.getArray()[16]
            matrix4x4[11] = _colorMatrix.getArray()[17]
            matrix4x4[15] = _colorMatrix.getArray()[18]
            colorMatrix4x4 = matrix
            // The fifth column (indices 4, 9, 14, 19) holds per-channel offsets in 0–255 units;
            // dividing by 255 turns, for example, 51 into 0.2.
            colorOffset = floatArrayOf(_colorMatrix.getArray()[4] / 255f, _colorMatrix.getArray()[9] / 255f, _colorMatrix.getArray()[14] / 255f, _colorMatrix.getArray()[19] / 255f)
            update(false)
        }
    }

    /**
     * 補正ズーム値を設定する.
     *
     * @param _correction 補正ズーム値.
     */
    fun setTileZoomCorrection(_correction: Float) {
        var zoomCorrection = _correction
        // Negative corrections are clamped to zero, so -0.5 stores 0. If 0 was already set, the
        // method then returns without notifying.
        if (zoomCorrection < 0) zoomCorrection = 0f
        if (tileZoomCorrection == zoomCorrection) return
        tileZoomCorrection = zoomCorrection
        update(true)
    }

    /**
     * 追加タイルのレイヤープライオリティを設定する.
     *
     * @param _layerPriority プライオリティ
     */
    fun setLayerPriority(_layerPriority: Int) {
        if (layerPriority == _layerPriority) return
        layerPriority = _layerPriority
        update(false)
    }

    /**
     * comp-upperをスキップするかどうかを設定する.
     *
     * @param _isSkip スキップするかどうか
     */
    fun setSkipCompUpper(_isSkip: Boolean) {
        if (isSkipCompUpper == _isSkip) return
        isSkipCompUpper = _isSkip
        update(true)
    }

    /**
     * アルファ値を設定する.
     *
     * @param alpha アルファ値設定
     */
    fun setAlpha(alpha: Float) {
        // Compared by exact float equality; any value, including one outside 0–1, is stored as
        // given.
        if (this.alpha == alpha) {
            return
        }
        this.alpha = alpha
        update(false)
    }

    /**
     * 状態が変化した際にリスナーへ通知する.
     *
     * @param _redraw 再描画フラグ
     */
    private fun update(_redraw: Boolean) {
        if (mOnAdditionTileStatusChangeListener != null) {
            mOnAdditionTileStatusChangeListener!!.onChangeStatus(_redraw)
        }
    }

    /**
     * 状態変化リスナーを設定する.
     *
     * @param _listener リスナー.
     */
    fun setOnAdditionTileStatusChangeListener(_listener: NTOnAdditionTileStatusChangeListener?) {
        mOnAdditionTileStatusChangeListener = _listener
    }

    companion object {

        /** NULL表示条件クラス. */
        private var mNullCondition: NTAdditionTileNullCondition? = null

        /**
         * NULL表示条件を作成する.
         *
         * @return 表示条件
         */
        @JvmStatic
        fun createNullCondition(): NTAdditionTileCondition {
            // Created on first use and then returned to every caller, so all users share one
            // instance and any setter called on it affects all of them.
            if (mNullCondition == null) {
                mNullCondition = NTAdditionTileNullCondition()
            }
            return mNullCondition!!
        }
    }
}

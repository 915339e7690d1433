/*
 * Picks an image for the next target point and caches it scaled up for the car display. A guide
 * image is preferred within a distance that depends on highway state. Otherwise a signboard image
 * is used within 400 m. Nothing is shown when route availability fails for the engine
 * displacement. The bitmap is reloaded only when the chosen image ID changes, and destroy resets
 * both the ID and the bitmap.
 */
package com.sysazo.auto.screen.navigation.image

import config.RouteAvailability
import helper.GuidePointViewDataChecker

import android.graphics.Bitmap

import app.guidepoint.GuidanceInfo
import app.guidepoint.PassingPoint

import com.sysazo.local.bike.data.garage.EngineDisplacement

/**
 * 重要施設画像。
 */
class ImageGuideTarget {

    /** 案内重要施設画像ID */
    private var imageId = INVALID_ID
    /** 重要施設画像 */
    private var bitmap: Bitmap? = null

    /** 次のターゲット看板画像IDを取得する。 */
    private fun nextTargetBlueSignBoardImageId(libraGuidePointViewData: PassingPoint?): Int? {
        libraGuidePointViewData ?: return null
        val guidePointViewData = libraGuidePointViewData
        // Signboards beyond 400 m give no image; IDs of zero or below also count as no image.
        if (guidePointViewData.distanceMeters > 400) {
            return null
        }
        val blueSignBoardImageId = guidePointViewData.guidePoint.signboardImageId
        return if (blueSignBoardImageId > 0) {
            blueSignBoardImageId
        } else {
            null
        }
    }

    /** 次のターゲットGP画像IDを取得する。 */
    private fun nextTargetGpImageId(libraGuidePointViewData: PassingPoint?): Int? {
        // The limit is 1,000 m only for highway points that are not special, and 200 m in every
        // other case. For example, a highway point at 800 m qualifies, while an ordinary road
        // point at 300 m does not and falls back to the signboard check.
        val targetDistance = if (GuidePointViewDataChecker.isOnHighway(libraGuidePointViewData) &&
            GuidePointViewDataChecker.isSpecial(libraGuidePointViewData)) {
            THREE_DIMENSION_DISTANCE_HIGHWAY_AFTER_TOLLGATE
        } else if (GuidePointViewDataChecker.isOnHighway(libraGuidePointViewData)) {
            1_000
        } else {
            THREE_DIMENSION_DISTANCE_HIGHWAY_AFTER_TOLLGATE
        }
        if (libraGuidePointViewData == null || libraGuidePointViewData.distanceMeters > targetDistance) {
            return null
        }
        return libraGuidePointViewData.guidePoint?.guideImageId?.run {
            if (this > 0) {
                this
            } else {
                null
            }
        }
    }

    /** 破棄。 */
    fun destroy() {
        imageId = INVALID_ID
        bitmap?.recycle()
        bitmap = null
    }

    /** 案内更新。 */
    fun updateGuide(guidanceInfo: GuidanceInfo, libraGuidePointViewData: PassingPoint?, engineDisplacement: EngineDisplacement): Bitmap? {
        val nextImageId = if (RouteAvailability.isAvailable(engineDisplacement)) {
            val gpImageId = nextTargetGpImageId(libraGuidePointViewData)
            if (gpImageId != null) {
                gpImageId
            } else {
                nextTargetBlueSignBoardImageId(libraGuidePointViewData)
            }
        } else {
            null
        }
        // A null ID always clears the cache and returns null; an unchanged ID skips loading and
        // returns the cached bitmap.
        if (nextImageId == null || imageId != nextImageId) {
            // 同じ画像の場合は作り直さない
            // 画像を一度破棄する
            destroy()
            if (nextImageId != null) {
                // If loading fails, the cache is already cleared and the ID stays INVALID_ID, so
                // the next call tries to load again.
                val bitmap = guidanceInfo.loadImage(nextImageId) ?: return null
                imageId = nextImageId
                // The scale is three times each side, so a 100×50 source becomes 300×150.
                this.bitmap = Bitmap.createScaledBitmap(bitmap, bitmap.width * NAVI_IMAGE_RESIZE_RATE, bitmap.height * NAVI_IMAGE_RESIZE_RATE, true)
            }
        }
        return bitmap
    }

    companion object {
        /** いずれのターゲット画像でもない状態 */
        private const val INVALID_ID = -1
        /** 3D距離閾値(高速道路の料金所通過後) */
        private const val THREE_DIMENSION_DISTANCE_HIGHWAY_AFTER_TOLLGATE = 200
        /** 車載向けの画像のリサイズ強度（大きいほど設定した元画像サイズから拡大） */
        private const val NAVI_IMAGE_RESIZE_RATE = 3
    }

}

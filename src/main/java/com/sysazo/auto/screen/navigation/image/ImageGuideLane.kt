/*
 * Renders lane guidance for one passing point into a bitmap and caches it. updateGuide rebuilds
 * the bitmap only when the guide point changes, and destroy frees it. The same lane view is
 * refilled and drawn again for every guide.
 */
package com.sysazo.auto.screen.navigation.image

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View

import androidx.car.app.CarContext

import com.sysazo.auto.screen.navigation.convertViewToBitmap
import com.sysazo.map.mapparts.widget.navi.LaneDirectionLayout

import app.guidepoint.GuidePoint
import app.guidepoint.PassingPoint
import guidance.GuidePointViewData

/**
 * レーン案内画像。
 */
class ImageGuideLane(carContext: CarContext) {

    /** レーン表示View (no layout holds it; the view is made directly, as its own root) */
    private val laneView = LaneDirectionLayout(carContext, null)
    /** レーン案内画像 */
    private var laneInfoBitmap: Bitmap? = null
    /** 現在の案内素材 */
    private var currentGuide: GuidePoint? = null

    /** 破棄。 */
    fun destroy() {
        currentGuide = null
        laneInfoBitmap?.recycle()
        laneInfoBitmap = null
    }

    /** 案内更新。 */
    fun updateGuide(carContext: CarContext, targetViewData: PassingPoint): Bitmap? {
        val nextGuide = targetViewData.guidePoint
        // The check is by identity, not equality, so a new GuidePoint object holding the same data
        // still causes a redraw.
        if (currentGuide !== nextGuide) {
            // 案内が変化した場合のみ更新
            destroy()
            laneView.updateFromGuidance(GuidePointViewData(targetViewData))
            // When the view hides itself for this guide, no bitmap is kept, and null is returned
            // on every call until the guide changes.
            laneInfoBitmap = if (laneView.visibility == View.VISIBLE) convertViewToBitmap(laneView, true) else null
            currentGuide = nextGuide
        }
        return laneInfoBitmap
    }

}

/*
 * Shows the full guidance signboard for the current target guide point, and hides the layout when
 * that point cannot be shown. After initialize() looks up the child views and hides the layout,
 * each onGuidanceInfoUpdated() call passes the TARGET guide point to applyGuidance. applyGuidance
 * checks the distance window, pushes the data to every GuidanceListener child and colours them by
 * road type. It then lets updateGuidanceImages pick the main or sub cut-out image. The shown flag
 * and lastImageId persist between updates, and reset() clears both whenever a point falls out of
 * range or no image ends up visible.
 */
package com.sysazo.map.mapparts.layout.navi.parts

import Ta.MapPartsViewer
import Xa.GuidanceListener
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import app.carlocation.RoadType
import com.sysazo.map.mapparts.widget.navi.NaviDistanceBar
import na.GuidanceInfo
import guidance.GuidePointViewData

class NaviPartsGuideGuidanceSignboardLayout @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet?,
) : LinearLayout(context, attrs) {

    private var mapPartsViewer: MapPartsViewer? = null
    private var signboardView: GuidanceListener? = null
    private var subSignboardView: GuidanceListener? = null
    private var junctionView: GuidanceListener? = null
    private var tollView: GuidanceListener? = null
    private var extraView: GuidanceListener? = null
    private var nextSignboardView: GuidanceListener? = null
    /**
     * The two cut-out image views; after a successful bind in showPrimaryGuidance or
     * showSecondaryGuidance, the other one of the pair is set to GONE.
     */
    private var primarySignboardImage: GuidanceListener? = null
    private var secondarySignboardImage: GuidanceListener? = null
    private var distanceBar: NaviDistanceBar? = null

    private var shown: Boolean = false
    /**
     * Id of the cut-out image now on screen, or -1 when none. Main and sub image ids share this
     * single slot, so an unchanged id skips the rebind.
     */
    private var lastImageId: Int = -1

    /**
     * Must run before the first update. It resolves every child by id, with junction, toll and
     * extra using a nullable cast so they may be absent. It then calls reset() so the layout
     * starts GONE with no cached image.
     */
    fun initialize(mapPartsViewer: MapPartsViewer?) {
        this.mapPartsViewer = mapPartsViewer
        signboardView = findViewById<View>(R.id.navi_parts_common_signboard) as GuidanceListener
        subSignboardView = findViewById<View>(R.id.navi_parts_common_sub_signboard) as GuidanceListener
        junctionView = findViewById<View>(R.id.navi_parts_common_signboard_junction) as GuidanceListener?
        tollView = findViewById<View>(R.id.navi_parts_common_signboard_toll) as GuidanceListener?
        extraView = findViewById<View>(R.id.navi_parts_common_signboard_extra) as GuidanceListener?
        nextSignboardView = findViewById<View>(R.id.navi_parts_common_next_signboard) as GuidanceListener
        primarySignboardImage = findViewById<View>(R.id.navi_parts_common_signboard_image) as GuidanceListener
        secondarySignboardImage = findViewById<View>(R.id.navi_parts_common_sub_signboard_image) as GuidanceListener

        distanceBar = findViewById(R.id.navi_common_parts_distance_bar)

        reset()
    }

    fun release() {
    }


    fun isGuidanceShown(): Boolean {
        return shown
    }


    /**
     * Only the TARGET point is used. When there is none, the current state is left as is; a point
     * that is out of range or yields no visible image resets the layout.
     */
    fun onGuidanceInfoUpdated(guidanceInfo: GuidanceInfo) {
        guidanceInfo.getGuidePoint(GuidanceInfo.GuidanceInfoType.TARGET)?.let {
            if (applyGuidance(it).not()) {
                reset()
            }
        }
    }

    /**
     * 案内看板_主画像の切り出し表示可否を取得.
     */
    private fun showPrimaryGuidance(viewData: GuidePointViewData, startMeter: Int): Boolean {
        // Returns true when the main image is showing. Example: if id 7 was bound last time, id 7
        // returns true at once without touching views. A new id 8 is bound, and only if the
        // ImageView then holds a drawable does it hide the sub image and become lastImageId.
        var showed = false
        val drawable = viewData.getPointData().getGuideImageId()
        if (drawable != -1) {
            if (lastImageId == drawable) {
                return true
            }

            bindView(primarySignboardImage, viewData)

            // The bar starts at the main threshold passed in, 200 m or 1000 m.
            distanceBar?.let {
                it.setStartMeter(startMeter)
            }
            if ((primarySignboardImage as ImageView).drawable != null) {
                secondarySignboardImage?.visibility = View.GONE
                primarySignboardImage?.visibility = View.VISIBLE
                lastImageId = drawable
                showed = true
            }
        }

        // A missing or failed main image must not leave an earlier main image on screen.
        if (showed.not() && primarySignboardImage?.visibility == View.VISIBLE) {
            primarySignboardImage?.visibility = View.GONE
        }
        return showed
    }


    /**
     * 案内看板_副画像の切り出し表示可否を取得.
     */
    private fun showSecondaryGuidance(viewData: GuidePointViewData, startMeter: Int): Boolean {
        // Same flow as the main image, but for the sub image id. The distance bar starts at the
        // sub threshold, 400 m or 2000 m.
        var showed = false
        val currentViewId = viewData.getPointData().getSubGuideImageId()
        if (currentViewId != -1) {
            if (lastImageId == currentViewId) {
                // すでに同じ画像を表示済み
                return true
            }

            bindView(secondarySignboardImage, viewData)

            distanceBar?.let {
                // 画像の距離バー
                it.setStartMeter(startMeter)
            }
            if ((secondarySignboardImage as? ImageView)?.drawable != null) {
                // 画像を設定完了した場合の処理
                primarySignboardImage?.visibility = View.GONE
                (secondarySignboardImage as? ImageView)?.visibility = View.VISIBLE // サブ画像を表示
                lastImageId = currentViewId
                showed = true
            }
        }

        if (showed.not() && secondarySignboardImage?.visibility == View.VISIBLE) {
            secondarySignboardImage?.visibility = View.GONE
        }
        return showed
    }


    /**
     * 案内を表示する距離の範囲内か判定.
     */
    private fun isWithinDisplayRange(viewData: GuidePointViewData): Boolean {
        // The window is 1 to 2000 m on highways and 1 to 400 m otherwise. A distance of 0 or less
        // is also out of range; for example, 450 m on an ordinary road returns false and the
        // caller resets.
        val highway = viewData.getPointData().getInRoadType() == RoadType.HIGHWAY
        val guidanceLength = if (highway) {
            2000
        } else {
            400
        }
        val distance = viewData.getDistance()
        return distance in 1..guidanceLength
    }

    /**
     * いずれかの案内画像を表示出来ているか確認.
     */
    private fun isAnyGuidanceVisible(): Boolean {
        val shown = secondarySignboardImage?.visibility == View.VISIBLE || primarySignboardImage?.visibility == View.VISIBLE
        return shown
    }

    /**
     * 非表示設定.
     */
    private fun reset() {
        // Clears the image cache too, so the next in-range point rebinds its image even if its id
        // is unchanged.
        shown = false
        lastImageId = -1
        visibility = View.GONE
    }

    /**
     * The main image is tried inside the nearer threshold; if it shows, the sub image is skipped.
     * For example, on an ordinary road 150 m tries the main image and falls through to the sub
     * image if there is none, while 300 m hides any main image and tries only the sub one.
     */
    private fun updateGuidanceImages(viewData: GuidePointViewData, distance: Int) {
        val isHighway = viewData.getPointData().getInRoadType() == RoadType.HIGHWAY
        val primaryDistance = if (isHighway) 1000 else 200
        val secondaryDistance = if (isHighway) 2000 else 400

        if (distance in 0..primaryDistance) {
            // メイン画像表示
            if (showPrimaryGuidance(viewData, primaryDistance)) {
                return
            }
        } else if (primarySignboardImage?.visibility == View.VISIBLE) {
            primarySignboardImage?.visibility = View.GONE

        }
        if (distance in 0..secondaryDistance) {
            // サブ画像表示
            showSecondaryGuidance(viewData, secondaryDistance)
        }
    }

    /**
     * All data views are bound and coloured before the images are chosen. The method returns true
     * only when a cut-out image is visible afterwards, and the caller resets on false.
     */
    private fun applyGuidance(viewData: GuidePointViewData?): Boolean {
        if (viewData == null) return false
        if (isWithinDisplayRange(viewData).not()) return false

        bindView(signboardView, viewData)
        bindView(subSignboardView, viewData)
        bindView(junctionView, viewData)
        bindView(tollView, viewData)
        bindView(extraView, viewData)
        bindView(nextSignboardView, viewData)

        if (viewData.getPointData().getInRoadType() == RoadType.HIGHWAY) {
            // ハイウェイのレイアウトに変更
            setBackgroundColor(resources.getColor(R.color.navi_common_parts_driving_highway_detail))
            signboardView?.setBackgroundColor(resources.getColor(R.color.navi_common_parts_highway))
            subSignboardView?.setBackgroundColor(resources.getColor(R.color.navi_common_parts_highway))

        } else {
            // 一般道のレイアウトに変更
            setBackgroundColor(resources.getColor(R.color.navi_common_parts_driving_road_detail))
            signboardView?.setBackgroundColor(resources.getColor(R.color.navi_common_parts_road))
            subSignboardView?.setBackgroundColor(resources.getColor(R.color.navi_common_parts_road))
        }

        // The next signboard is shown only when there is no next guidance and the next point has a
        // non-empty name.
        val nextGuidance = viewData.getPointData().getNextGuidance()
        if (nextGuidance != null) {
            nextSignboardView?.visibility = View.GONE
        } else {
            val nextGuidanceName = viewData.getPointData().getNextPoint().getName()

            if (TextUtils.isEmpty(nextGuidanceName).not()) {
                nextSignboardView?.visibility = View.VISIBLE
            } else {
                nextSignboardView?.visibility = View.GONE
            }
        }
        updateGuidanceImages(viewData, viewData.getDistance())

        // The distance bar is bound last, after updateGuidanceImages has set its start meter.
        bindView(distanceBar, viewData)
        if (isAnyGuidanceVisible()) {
            shown = true
            return true
        }
        return false
    }

    private fun bindView(view: GuidanceListener?, viewData: GuidePointViewData) {
        if (view == null) return
        view.update(viewData)
    }

    companion object
}

/*
 * A smaller signboard that shows only the main or sub cut-out image of a chosen guide point, using
 * distance thresholds read from XML instead of fixed numbers. The constructor loads an integer
 * array referenced by the NaviInteger attributes, and initialize() then looks up the two image
 * views and hides the layout. Each onGuidanceInfoUpdated() call picks a point through the
 * overridable getTargetGuidance, checks it against the sub threshold and chooses an image by
 * distance. It resets the layout when nothing ends up visible, and shown and lastImageId carry
 * state between updates.
 */
package com.sysazo.map.mapparts.layout.navi.parts

import Pf.DataCheckSum
import Ta.MapPartsViewer
import Xa.GuidanceListener
import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import app.carlocation.RoadType
import na.GuidanceInfo
import guidance.GuidePointViewData

open class NaviPartsGuideSmallGuidanceSignboardLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
) : LinearLayout(context, attrs) {

    private var mapPartsViewer: MapPartsViewer? = null
    private var signboardView: GuidanceListener? = null
    private var subSignboardView: GuidanceListener? = null

    private var shown: Boolean = false
    /**
     * Indices 0 and 1 hold the ordinary road main and sub thresholds, and 2 and 3 the highway
     * ones. Entries that cannot be read become -1.
     */
    private lateinit var guidanceImageDistances: IntArray
    private var lastImageId: Int = -1

    /**
     * The styled attributes are read once at construction, and the TypedArray is recycled right
     * after use.
     */
    init {
        context.obtainStyledAttributes(
            attrs,
            R.styleable.NaviInteger,
            0,
            0
        ).apply {
            setGuidanceImageDistanceArray(this)

            recycle()
        }
    }

    open fun initialize(mapPartsViewer: MapPartsViewer?) {
        this.mapPartsViewer = mapPartsViewer
        signboardView = findViewById<View>(R.id.navi_parts_common_signboard_image) as GuidanceListener?
        subSignboardView = findViewById<View>(R.id.navi_parts_common_sub_signboard_image) as GuidanceListener?
        reset()
    }

    open fun release() {
    }



    open fun onGuidanceInfoUpdated(guidanceInfo: GuidanceInfo) {
        getTargetGuidance(guidanceInfo)?.let {
            if (applyGuidance(it).not()) {
                reset()
            }
        }
    }

    /**
     * Open so that a subclass can show a point other than the TARGET one.
     */
    open fun getTargetGuidance(guidanceInfo: GuidanceInfo): GuidePointViewData? {
        return guidanceInfo.getGuidePoint(GuidanceInfo.GuidanceInfoType.TARGET)
    }

    /**
     * 案内看板_主画像の切り出し表示可否を取得.
     */
    private fun showPrimaryGuidance(viewData: GuidePointViewData, startMeter: Int): Boolean {
        // An id equal to lastImageId returns true at once. Otherwise the main view is bound and
        // counts as shown only if it then holds a drawable, which also hides the sub view.
        var showed = false
        val drawable = viewData.getPointData().getGuideImageId()
        if (drawable != -1) {
            if (lastImageId == drawable) {
                return true
            }

            bindView(signboardView, viewData)

            if ((signboardView as? ImageView)?.drawable != null) {
                subSignboardView?.visibility = hiddenVisibility
                (signboardView as? ImageView)?.visibility = View.VISIBLE
                lastImageId = drawable
                showed = true
            }
        }
        if (showed.not() && signboardView?.visibility == View.VISIBLE) {
            signboardView?.visibility = hiddenVisibility
        }
        return showed
    }

    /**
     * 案内看板_副画像の切り出し表示可否を取得.
     */
    private fun showSecondaryGuidance(viewData: GuidePointViewData, startMeter: Int): Boolean {
        var showed = false
        val currentViewId = viewData.getPointData().getSubGuideImageId()
        if (currentViewId != -1) {
            if (lastImageId == currentViewId) {
                // すでに同じ画像を表示済み
                return true
            }

            bindView(subSignboardView, viewData)

            if ((subSignboardView as? ImageView)?.drawable != null) {
                // 画像を設定完了した場合の処理
                signboardView?.visibility = hiddenVisibility
                (subSignboardView as? ImageView)?.visibility = View.VISIBLE // サブ画像を表示
                lastImageId = currentViewId
                showed = true
            }
        }
        if (showed.not() && subSignboardView?.visibility == View.VISIBLE) {
            subSignboardView?.visibility = hiddenVisibility
        }
        return showed
    }

    /**
     * For example, with an array of 200, 400, 1000, 2000, a highway gives main 1000 and sub 2000.
     */
    private fun getDistanceThresholds(roadType: RoadType): DataCheckSum {
        return if (roadType == RoadType.HIGHWAY) {
            DataCheckSum(guidanceImageDistances[2], guidanceImageDistances[3]) // ハイウェイのメイン & サブ
        } else {
            DataCheckSum(guidanceImageDistances[0], guidanceImageDistances[1]) // 一般道のメイン & サブ
        }
    }

    /**
     * 案内を表示する距離の範囲内か判定.
     */
    private fun isWithinDisplayRange(viewData: GuidePointViewData): Boolean {
        // There is no lower bound here, so any distance up to the sub threshold passes, including
        // 0.
        val maxDistance = if (viewData.getPointData().getInRoadType() == RoadType.HIGHWAY) {
            guidanceImageDistances[3]
        } else {
            guidanceImageDistances[1]
        }
        return viewData.getDistance() <= maxDistance
    }

    /**
     * いずれかの案内画像を表示出来ているか確認.
     */
    private fun isAnyGuidanceVisible(): Boolean {
        return subSignboardView?.visibility == View.VISIBLE || signboardView?.visibility == View.VISIBLE
    }

    /**
     * 非表示設定.
     */
    private fun reset() {
        shown = false
        lastImageId = -1
        visibility = hiddenVisibility
    }

    /**
     * With thresholds 200 and 400, 150 m tries the main image and returns if it shows, and 300 m
     * hides any main image and tries the sub one.
     */
    private fun updateGuidanceImages(viewData: GuidePointViewData, distance: Int) {
        val thresholds = getDistanceThresholds(viewData.getPointData().getInRoadType())
        val primaryDistance = thresholds.component1()
        val secondaryDistance = thresholds.component2()

        if (distance <= primaryDistance) {
            // メイン画像表示
            if (showPrimaryGuidance(viewData, primaryDistance)) return
        } else if (signboardView?.visibility == View.VISIBLE) {
            signboardView?.visibility = hiddenVisibility
        }

        if (distance <= secondaryDistance) {
            // サブ画像表示
            showSecondaryGuidance(viewData, secondaryDistance)
        }
    }

    /**
     * Returns true only if an image is visible afterwards; the caller resets on false.
     */
    private fun applyGuidance(viewData: GuidePointViewData?): Boolean {
        if (viewData == null || !isWithinDisplayRange(viewData)) return false
        updateGuidanceImages(viewData, viewData.getDistance())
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

    /**
     * The array is built only when attribute index 2 holds a resource id, reading each entry as an
     * integer with -1 as the fallback.
     */
    private fun setGuidanceImageDistanceArray(array: TypedArray) {
        val guidId = array.getResourceId(2, -1)
        if (guidId != -1) {
            val ta = this.resources.obtainTypedArray(guidId)
            guidanceImageDistances = IntArray(ta.length())
            for (index in guidanceImageDistances.indices) {
                guidanceImageDistances[index] = ta.getInteger(index, -1)
            }
            ta.recycle()
        }
    }

    companion object {
        /**
         * All hiding in this class uses GONE, so hidden images take no space in the layout.
         */
        private const val hiddenVisibility: Int = View.GONE
    }
}

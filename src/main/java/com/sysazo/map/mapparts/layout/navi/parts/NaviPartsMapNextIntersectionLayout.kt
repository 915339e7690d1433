/*
 * Chooses one guide point to show as the next intersection, binding its name, intersection and
 * text views plus an embedded next-signboard layout. When the auto setting is on and
 * GuidanceHelper finds a point, that point is shown with a fixed text and the signboard is hidden.
 * Otherwise the NORMAL list is walked from the current index. The first point within 2000 m that
 * has a name, an intersection bitmap or a displayable signboard becomes currentGuidePoint and the
 * layout is shown. If none qualifies, currentGuidePoint is cleared and the layout is hidden. setup
 * must run first, since it also sets up the signboard layout.
 */
package com.sysazo.map.mapparts.layout.navi.parts

import settings.AutoSettingsProvider
import helper.GuidanceHelper
import viewer.MapPartsViewer
import guidanceview.GuidanceListener
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import guidanceinfo.GuidanceInfo
import guidance.GuidePointViewData

class NaviPartsMapNextIntersectionLayout(context: Context?, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    private var signboardLayout: NaviPartsMapNextGuidanceSignboardLayout? = null
    private var intersectionView: GuidanceListener? = null
    private var nameView: GuidanceListener? = null
    private var arrowView: GuidanceListener? = null

    var isVisible = false
        private set

    /**
     * Holds the point shown by the last updateGuidance call, or null when that call hid the
     * layout.
     */
    var currentGuidePoint: GuidePointViewData? = null
        private set

    private fun bindView(view: GuidanceListener?, viewData: GuidePointViewData?) {
        if (view == null) return
        view.update(viewData)
    }

    fun release() {
    }

    fun setup(mapPartsViewer: MapPartsViewer) {
        // The nested signboard must be set up here, or its child views stay null.
        signboardLayout = findViewById<NaviPartsMapNextGuidanceSignboardLayout>(R.id.guidance_next_signboard_layout).apply {
            setup(mapPartsViewer)
        }
        intersectionView = findViewById<View>(R.id.guidance_intersectionView) as GuidanceListener?
        nameView = findViewById<View>(R.id.guidance_name) as GuidanceListener?
        arrowView = findViewById<View>(R.id.guidance_distanceView) as GuidanceListener?
    }

    fun updateGuidance(guidanceInfo: GuidanceInfo) {
        val size = guidanceInfo.getGuidePointList(GuidanceInfo.GuidanceInfoType.NORMAL).size
        // 現在の案内地点以降を対象とする.
        val startIndex = guidanceInfo.getCurrentIndex(GuidanceInfo.GuidanceInfoType.NORMAL)

        // Cleared at the start so that each call decides visibility afresh.
        this.isVisible = false
        val isAutoState = AutoSettingsProvider.isEnabled(context)
        if (isAutoState) {
            GuidanceHelper.findGuidePoint(guidanceInfo)?.let {
                signboardLayout?.visibility = GONE
                (arrowView as? TextView)?.text = context.getString(R.string.navi_start_car_display_text)
                bindView(nameView, it)
                bindView(intersectionView, it)
                this.isVisible = true
                currentGuidePoint = it
                this.visibility = VISIBLE
                return
            }
        }
        for (index in startIndex until size) {
            val gpViewData = guidanceInfo.getGuidePointViewDataAt(index)
            // 表示対象の距離外の場合には対象外とする.
            if (gpViewData == null || gpViewData.distance > 2000) break
            if (!TextUtils.isEmpty(gpViewData.guidePoint.nameInfo.name)) {
                this.isVisible = true
            }
            // 交差点ビットマップが登録されている場合のみ.
            if (gpViewData.guidePoint.intersectionBitmap != null) {
                this.isVisible = true
            }
            if (signboardLayout != null) {
                signboardLayout?.run {
                    // The signboard's getGuidePoint returns this point, so its updateGuidance
                    // works on it rather than on the TARGET point.
                    setNextGuidePointViewData(gpViewData)
                    updateGuidance(guidanceInfo)
                    val isVisibled = isDisplayable(gpViewData)
                    if (isVisibled) {
                        this@NaviPartsMapNextIntersectionLayout.isVisible = true
                        // Inside run, the bare isVisible is the signboard's own flag, so the
                        // signboard shows only if its update left a signboard image visible.
                        if (isVisible) setVisibility(View.VISIBLE)
                    } else {
                        setVisibility(View.GONE)
                    }
                }
            }
            // Views are bound before the check, so a point that does not qualify still leaves its
            // data in them until a later point overwrites it.
            bindView(arrowView, gpViewData)
            bindView(nameView, gpViewData)
            bindView(intersectionView, gpViewData)
            // 表示対象が見つかった時点で現在の案内地点とし、表示更新を終了する.
            if (this.isVisible) {
                currentGuidePoint = gpViewData
                this.visibility = VISIBLE
                return
            }
        }
        currentGuidePoint = null
        this.visibility = GONE
    }

    companion object
}

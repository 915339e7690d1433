/*
 * Reuses the small signboard layout, but shows only the guide point passed in through
 * setNextGuidePointViewData instead of the TARGET point. The setter must be called before
 * updateGuidance; until then getGuidePoint returns null and updateGuidance does nothing.
 */
package com.sysazo.map.mapparts.layout.navi.parts

import android.content.Context
import android.util.AttributeSet
import guidanceinfo.GuidanceInfo
import guidance.GuidePointViewData

/**
 * 次の案内のみ対象の交差点名標名称のレイアウト.
 */
class NaviPartsMapNextGuidanceSignboardLayout(context: Context, attrs: AttributeSet?) : NaviPartsMapSmallGuidanceSignboardLayout(context, attrs) {
    private var nextGuidePoint: GuidePointViewData? = null
    init {
        // The base init has already read the same attributes, so this reads them again and
        // replaces the distance list.
        context.obtainStyledAttributes(attrs, R.styleable.NaviInteger).run {
            setGuidanceImageDistanceArray(this)
            recycle()
        }
    }

    /**
     * 表示対象のデータを返す.
     * 常にこのレイアウトにセットした次の案内地点のみ対象とする.
     *
     * @param guidanceInfo 案内情報
     * @return 表示対象の案内地点
     */
    override fun getGuidePoint(guidanceInfo: GuidanceInfo): GuidePointViewData? {
        return nextGuidePoint
    }

    /**
     * 描画用案内地点をセットする.
     */
    fun setNextGuidePointViewData(gpViewData: GuidePointViewData) {
        nextGuidePoint = gpViewData
    }
}

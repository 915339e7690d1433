/*
 * Shows a small intersection signboard image and a small distance gauge for one guide point,
 * chosen through the overridable getGuidePoint, which returns the TARGET point unless a subclass
 * replaces it. Distance thresholds come from an integer array resource read in init: entries 0 and
 * 1 are the minimum and maximum for non-highway roads, and entries 2 and 3 are those for highways.
 * setup must run before updateGuidance to find the child views and reset state. Each update checks
 * the distance against the maximum, tries the primary signboard within the minimum and the
 * secondary within the maximum, and resets and hides the layout when nothing can be shown.
 */
package com.sysazo.map.mapparts.layout.navi.parts

import util.DataCheckSum
import viewer.MapPartsViewer
import guidanceview.GuidanceListener
import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import app.carlocation.RoadType
import com.sysazo.map.mapparts.widget.navi.SmallDistanceGageView
import guidanceinfo.GuidanceInfo
import guidance.GuidePointViewData

/**
 * 小さな交差点名標名標名称のレイアウト.
 */
open class NaviPartsMapSmallGuidanceSignboardLayout(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    companion object {}

    private var mapPartsViewer: MapPartsViewer? = null
    private var primarySignboard: GuidanceListener? = null
    private var secondarySignboard: GuidanceListener? = null
    private var distanceGage: SmallDistanceGageView? = null
    /**
     * Id of the signboard image now shown, or -1. One value serves both signboards, so a matching
     * id returns early for either one.
     */
    private var currentGuidanceId = -1

    /** 表示するかどうか.  */
    var isVisible = false
        private set
    /**
     * The lookups below need at least four entries; the list stays uninitialized when attribute
     * index 2 is missing.
     */
    private lateinit var showGuidanceImageDistanceList: IntArray

    init {
        context.obtainStyledAttributes(attrs, R.styleable.NaviInteger, 0, 0).run {
            setGuidanceImageDistanceArray(this)
            recycle()
        }

    }

    /**
     * 案内入りの交差点名標レイアウトの更新.
     *
     * @param viewData 表示データ
     * @param startMeter 開始距離(m)
     * @return 表示できたか否か
     */
    private fun updatePrimarySignboard(viewData: GuidePointViewData, startMeter: Int): Boolean {
        // -1 means there is no primary signboard, so the view is hidden and false is returned,
        // letting updateSignboards fall through to the secondary one.
        val id = viewData.guidePoint.primarySignboardId
        if (id == -1) {
            if (primarySignboard?.visibility == View.VISIBLE) {
                primarySignboard?.visibility = View.GONE
            }
            return false
        }
        // 変わらなければ表示してそのまま表示し続ける.
        if (currentGuidanceId == id) {
            return true
        }

        bindView(primarySignboard, viewData)
        // The gauge starts at the threshold that enabled this signboard.
        distanceGage?.setStartMeter(startMeter)
        // 画像の読み込みに成功した場合のみ表示する.
        if ((primarySignboard as? ImageView)?.getDrawable() != null) {
            // Hiding the other signboard first keeps at most one visible. Storing the id makes
            // later calls with the same id return early.
            secondarySignboard?.visibility = View.GONE
            (primarySignboard as? ImageView)?.visibility = View.VISIBLE
            currentGuidanceId = id
            return true
        }
        // There is no drawable after binding, so the view is hidden and currentGuidanceId is kept,
        // which makes the next call bind again.
        if (primarySignboard?.visibility == View.VISIBLE) {
            primarySignboard?.visibility = View.GONE
        }
        return false
    }

    /**
     * 登録済案内入り交差点名標、案内入り交差点名標の更新処理.
     *
     * @param viewData 表示データ
     * @param startMeter 開始距離(m)
     * @return 表示できたか否か
     */
    private fun updateSecondarySignboard(viewData: GuidePointViewData, startMeter: Int): Boolean {
        // Mirrors updatePrimarySignboard, using the secondary id and view.
        val id = viewData.guidePoint.secondarySignboardId
        if (id == -1) {
            if (secondarySignboard?.visibility == View.VISIBLE) {
                secondarySignboard?.visibility = View.GONE
            }
            return false
        }
        // 変わらなければ表示してそのまま表示し続ける.
        if (currentGuidanceId == id) {
            return true
        }

        bindView(secondarySignboard, viewData)
        distanceGage?.setStartMeter(startMeter)
        // 画像の読み込みに成功した場合のみ表示する.
        if ((secondarySignboard as? ImageView)?.getDrawable() != null) {
            primarySignboard?.visibility = View.GONE
            (secondarySignboard as? ImageView)?.visibility = View.VISIBLE
            currentGuidanceId = id
            return true
        }
        if (secondarySignboard?.visibility == View.VISIBLE) {
            secondarySignboard?.visibility = View.GONE
        }
        return false
    }

    /**
     * 表示条件に応じた交差点名標の距離を返す.
     *
     * @param roadType 道路種別
     * @return 開始距離
     */
    private fun getDistanceThresholds(roadType: RoadType): DataCheckSum<Int, Int> {
        // Returns the minimum and maximum as a pair that updateSignboards destructures. Highways
        // use entries 2 and 3, and other roads use entries 0 and 1.
        return when (roadType) {
            RoadType.HIGHWAY -> {
                val minDistance = showGuidanceImageDistanceList[2]
                val maxDistance = showGuidanceImageDistanceList[3]
                DataCheckSum(minDistance, maxDistance)
            }

            else -> {
                val minDistance = showGuidanceImageDistanceList[0]
                val maxDistance = showGuidanceImageDistanceList[1]
                DataCheckSum(minDistance, maxDistance)
            }
        }
    }

    /**
     * 表示条件をチェックする.
     *
     * @param viewData 表示対象のデータ
     * @return 表示条件に一致する場合 true
     */
    private fun isWithinDisplayDistance(viewData: GuidePointViewData): Boolean {
        val roadType = viewData.guidePoint.inRoadType
        val primarySignboardDisplayDistance =
            when (roadType) {
                // Only the maximum is checked here; a point beyond it fails the update, and the
                // caller then resets the layout.
                RoadType.HIGHWAY -> showGuidanceImageDistanceList[3]
                else -> showGuidanceImageDistanceList[1]
            }
        return viewData.distance <= primarySignboardDisplayDistance
    }

    /**
     * 表示状態を初期化して非表示にする.
     *
     */
    private fun reset() {
        // Clearing currentGuidanceId makes the next signboard rebind even when its id is the one
        // last shown.
        isVisible = false
        currentGuidanceId = -1
        visibility = View.GONE
    }

    /**
     * 案内情報に基づいて、表示内容を更新する.
     *
     */
    private fun updateSignboards(viewData: GuidePointViewData, distance: Int) {
        // Example: with entries 300 and 700 for a non-highway, distance 250 tries the primary
        // signboard with gauge start 300 and stops if it shows; distance 500 hides the primary and
        // tries the secondary with gauge start 700.
        val (signboardMinDistance, signboardMaxDistance) = getDistanceThresholds(viewData.guidePoint.inRoadType)
        if (distance <= signboardMinDistance) {
            if (updatePrimarySignboard(viewData, signboardMinDistance)) return
        } else if (primarySignboard?.visibility == View.VISIBLE) {
            primarySignboard?.visibility = View.GONE
        }
        if (distance <= signboardMaxDistance) {
            // The result is unused, because updateViews checks the views' visibility afterwards.
            updateSecondarySignboard(viewData, signboardMaxDistance)
        }
    }

    /**
     * 案内情報に基づいて、表示内容を更新する.
     *
     * @param viewData 表示するデータ
     * @return 表示した場合に true
     */
    private fun updateViews(viewData: GuidePointViewData?): Boolean {
        if (viewData == null) {
            return false
        }
        if (!isWithinDisplayDistance(viewData)) {
            return false
        }
        updateSignboards(viewData, viewData.distance)
        // The gauge is bound with the point even when no signboard turns out visible.
        bindView(distanceGage, viewData)
        // A signboard left visible by an earlier call with the same id also counts as visible.
        val primaryVisible = secondarySignboard?.visibility == View.VISIBLE || primarySignboard?.visibility == View.VISIBLE
        if (primaryVisible) {
            isVisible = true
            return true
        }
        return false
    }

    /**
     * 表示内容を設定する.
     *
     * @param view 描画依存
     * @param viewData 交差点情報
     */
    private fun bindView(view: GuidanceListener?, viewData: GuidePointViewData?) {
        // Views not found in setup are null and are skipped here.
        if (view == null) {
            return
        }
        view.update(viewData)
    }

    /**
     * 交差点名標画像を更新する距離リストを設定する.
     *
     * @param typedArray 設定リスト
     */
    protected fun setGuidanceImageDistanceArray(typedArray: TypedArray) {
        // Entry 2 of the NaviInteger attributes must reference an integer array, and any
        // unreadable entry becomes -1. The method is protected so subclasses can reload the list
        // in their own init.
        val resId = typedArray.getResourceId(2, -1)
        if (resId != -1) {
            resources.obtainTypedArray(resId).run {
                showGuidanceImageDistanceList = IntArray(length())
                for (i in 0 until length()) {
                    showGuidanceImageDistanceList[i] = getInteger(i, -1)
                }
                recycle()
            }
        }
    }

    /**
     * リソースの解放.
     *
     */
    open fun release() {
    }

    /**
     * 表示する地点を返す.
     * 子クラスが独自に案内を出したい場合はこのメソッドをオーバーライドする.
     *
     * @param guidanceInfo 案内情報
     * @return 表示対象の案内地点
     */
    open fun getGuidePoint(guidanceInfo: GuidanceInfo): GuidePointViewData? {
        // The default hook returns the TARGET guide point, and subclasses may return another point
        // or null.
        return guidanceInfo.getGuidePointViewData(GuidanceInfo.GuidanceInfoType.TARGET)
    }

    /**
     * 案内を出力することができるかを返す.
     * 表示対象の案内地点が交差点名標画像を持たない場合はfalseになる.
     *
     * @param gp 判定対象の案内地点
     * @return 対象の案内地点が表示可能な場合にtrue
     */
    fun isDisplayable(gp: GuidePointViewData?): Boolean {
        // Only checks that a signboard id exists, not that its image loads or that the point is
        // within range.
        if (gp == null) return false
        return (gp.guidePoint.primarySignboardId
                != -1 || gp.guidePoint.secondarySignboardId != -1)
    }

    /**
     * 部品を初期化する.
     *
     * @param mapPartsViewer 地図部品
     */
    open fun setup(mapPartsViewer: MapPartsViewer?) {
        this.mapPartsViewer = mapPartsViewer
        // A found view that is not a GuidanceListener makes this cast throw, while a missing id
        // gives null.
        primarySignboard = findViewById<View>(R.id.guidance_primary_signboard) as GuidanceListener?
        secondarySignboard = findViewById<View>(R.id.guidance_secondary_signboard) as GuidanceListener?
        distanceGage = findViewById(R.id.guidance_signboard_small_distance_gage)
        // The layout starts hidden with no signboard remembered.
        reset()
    }

    /**
     * 案内情報の表示を更新する.
     *
     */
    open fun updateGuidance(guidanceInfo: GuidanceInfo) {
        // A null point leaves the display as it is, while a point that cannot be shown resets and
        // hides the layout.
        getGuidePoint(guidanceInfo)?.let { gp ->
            if (updateViews(gp) == false) {
                reset()
            }
        }
    }
}

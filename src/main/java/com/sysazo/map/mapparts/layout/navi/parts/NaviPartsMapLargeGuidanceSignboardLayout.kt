/*
 * Shows a large intersection signboard image for the TARGET guide point, along with intersection,
 * name, arrow, distance and distance-gauge views that all receive the same GuidePointViewData.
 * Distance thresholds come from an integer array resource read in init: entries 0 and 1 are the
 * minimum and maximum for non-highway roads, and entries 2 and 3 are those for highways. setup
 * must run before updateGuidance, because it finds the child views and resets state. Each update
 * checks the distance against the maximum, then tries the primary signboard within the minimum and
 * the secondary one within the maximum. If the point is out of range or no signboard ends up
 * visible, the layout is reset and hidden.
 */
package com.sysazo.map.mapparts.layout.navi.parts

import viewer.MapPartsViewer
import guidanceview.GuidanceListener
import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import app.carlocation.RoadType
import com.sysazo.map.mapparts.widget.navi.DistanceGageView
import guidanceinfo.GuidanceInfo
import guidance.GuidePointViewData

/**
 * 大きな交差点名標名標名称のレイアウト.
 */
class NaviPartsMapLargeGuidanceSignboardLayout(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    companion object {}

    private var mapPartsViewer: MapPartsViewer? = null
    /**
     * Child views are found in setup and stay null when the layout lacks the id, in which case
     * bindView skips them.
     */
    private var intersectionView: GuidanceListener? = null
    private var nameView: GuidanceListener? = null
    private var arrowView: GuidanceListener? = null
    private var distanceView: GuidanceListener? = null
    private var primarySignboard: GuidanceListener? = null
    private var secondarySignboard: GuidanceListener? = null
    private var distanceGage: DistanceGageView? = null
    /**
     * This is true only after updateViews saw a signboard visible, and it becomes false again on
     * reset.
     */
    val isVisible: Boolean
        get() = visible

    private var visible = false
    /**
     * Filled in init from the resource referenced by attribute index 2; the distance lookups below
     * need it set with at least four entries.
     */
    private lateinit var showGuidanceImageDistanceList: IntArray
    /**
     * Id of the signboard image currently shown, or -1 for none. One value serves both the primary
     * and secondary paths, so a matching id makes either one return early without rebinding.
     */
    private var currentGuidanceId = -1

    init {
        context.obtainStyledAttributes(attrs, R.styleable.NaviInteger, 0, 0).apply {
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
        // -1 means the point has no primary signboard, so the view is hidden and false is
        // returned, letting updateSignboards fall through to the secondary one.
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
        // The gauge starts at the threshold that enabled this signboard, here the minimum
        // distance.
        distanceGage?.startMeter = startMeter
        // 画像の読み込みに成功した場合のみ表示する.
        if ((primarySignboard as? ImageView)?.drawable != null) {
            // Hiding the other signboard first keeps at most one visible. Storing the id makes
            // later calls with the same id return early.
            secondarySignboard?.visibility = View.GONE
            (primarySignboard as? ImageView)?.visibility = View.VISIBLE
            currentGuidanceId = id
            return true
        }
        // Binding left no drawable, so the view is hidden and currentGuidanceId is kept, which
        // makes the next call try to bind again.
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
        // Follows the same flow as updatePrimarySignboard, but uses the secondary id and hides the
        // primary view on success.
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
        distanceGage?.startMeter = startMeter
        // 画像の読み込みに成功した場合のみ表示する.
        if ((secondarySignboard as? ImageView)?.drawable != null) {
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
     * 表示条件をチェックする.
     *
     * @param viewData 表示対象のデータ
     * @return 表示条件に一致する場合 true
     */
    private fun isWithinDisplayDistance(viewData: GuidePointViewData): Boolean {
        val roadType = viewData.guidePoint.inRoadType
        val primarySignboardDisplayDistance =
            if (roadType == RoadType.HIGHWAY) {
                // Highways use entry 3 and other roads entry 1, the maximum of the signboard
                // window.
                showGuidanceImageDistanceList[3]
            } else {
                showGuidanceImageDistanceList[1]
            }
        // Example: with a maximum of 700, a point 701 m away fails here and updateGuidance resets
        // the layout.
        return viewData.distance <= primarySignboardDisplayDistance
    }

    /**
     * 表示状態を初期化して非表示にする.
     *
     */
    private fun reset() {
        // Clearing currentGuidanceId forces the next signboard to be rebound even when its id
        // equals the one last shown.
        visible = false
        currentGuidanceId = -1
        visibility = View.GONE
    }

    /**
     * 案内情報に基づいて、表示内容を更新する.
     *
     */
    private fun updateSignboards(viewData: GuidePointViewData, distance: Int) {
        val roadType = viewData.guidePoint.inRoadType
        // Example: for a non-highway with entries 300 and 700, distance 250 tries the primary
        // signboard with gauge start 300, while distance 500 hides the primary and tries the
        // secondary with gauge start 700.
        val signboardMinDistance =
            if (roadType == RoadType.HIGHWAY) {
                showGuidanceImageDistanceList[2]
            } else {
                showGuidanceImageDistanceList[0]
            }
        val signboardMaxDistance =
            if (roadType == RoadType.HIGHWAY) {
                showGuidanceImageDistanceList[3]
            } else {
                showGuidanceImageDistanceList[1]
            }

        if (distance <= signboardMinDistance) {
            if (updatePrimarySignboard(viewData, signboardMinDistance)) {
                // Once the primary signboard is shown, the update ends and the secondary is left
                // untouched.
                return
            }
        } else if (primarySignboard?.visibility == View.VISIBLE) {
            primarySignboard?.visibility = View.GONE
        }
        if (distance <= signboardMaxDistance) {
            // The result is not used; updateViews reads the views' visibility afterwards instead.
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

        if(isWithinDisplayDistance(viewData) == false) {
            return false
        }

        // Signboards are updated first, and the other child views are then bound with the same
        // data whether or not a signboard shows.
        updateSignboards(viewData, viewData.distance)
        bindView(intersectionView, viewData)
        bindView(nameView, viewData)
        bindView(arrowView, viewData)
        bindView(distanceView, viewData)
        bindView(distanceGage, viewData)
        // Success depends on the signboard views' visibility after the update, which includes one
        // left visible by an earlier call with the same id.
        val isVisible = (secondarySignboard?.visibility == View.VISIBLE
                || primarySignboard?.visibility == View.VISIBLE)
        if (isVisible) {
            visible = true
            return true
        }
        return false
    }

    /**
     * 案内情報の表示更新.
     *
     * @param view 描画依存
     * @param viewData 交差点情報
     */
    private fun bindView(view: GuidanceListener?, viewData: GuidePointViewData) {
        if (view == null) return
        view.update(viewData)
    }

    /**
     * 交差点名標画像を更新する距離リストを設定する.
     *
     * @param typedArray 設定リスト
     */
    private fun setGuidanceImageDistanceArray(typedArray: TypedArray) {
        // Attribute index 2 of NaviInteger must reference an integer array; any entry that cannot
        // be read becomes -1.
        val resId = typedArray.getResourceId(2, -1)
        if (resId != -1) {
            resources.obtainTypedArray(resId).apply {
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
    fun release() {
    }

    /**
     * 部品を初期化する.
     *
     * @param mapPartsViewer 地図部品
     */
    fun setup(mapPartsViewer: MapPartsViewer?) {
        this.mapPartsViewer = mapPartsViewer
        // findViewById gives null for a missing id, but a found view that does not implement
        // GuidanceListener makes the cast throw.
        intersectionView = findViewById<View>(R.id.guidance_signboard_intersectionView) as GuidanceListener?
        nameView = findViewById<View>(R.id.guidance_nameView) as GuidanceListener?
        arrowView = findViewById<View>(R.id.guidance_intersectionView) as GuidanceListener?
        distanceView = findViewById<View>(R.id.guidance_distanceView) as GuidanceListener?
        primarySignboard = findViewById<View>(R.id.guidance_primary_signboard) as GuidanceListener?
        secondarySignboard = findViewById<View>(R.id.guidance_secondary_signboard) as GuidanceListener?
        distanceGage = findViewById(R.id.guidance_signboard_distance_gage)
        // reset hides the layout and clears currentGuidanceId, so the first update starts from a
        // clean state.
        reset()
    }

    /**
     * 案内情報の表示を更新する.
     *
     */
    fun updateGuidance(guidanceInfo: GuidanceInfo) {
        val viewData = guidanceInfo.getGuidePointViewData(GuidanceInfo.GuidanceInfoType.TARGET)
        // A null point leaves the current display unchanged, while a point that cannot be shown
        // resets and hides the layout.
        if (viewData != null && !updateViews(viewData)) {
            reset()
        }
    }
}

package app.map.overlay2

import android.content.Context
import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.components.map3.render.manager.trafficinfo.NTTrafficCongestionData
import com.sysazo.components.map3.render.manager.trafficinfo.helper.NTTrafficCongestionHelper
import map.render.gl.Collidable
import map.render.gl.GlobalCleanup
import map.render.gl.CollisionResult
import map.render.gl.LineCollidable
import map.render.gl.NearestLocationResult

/**
 * 渋滞情報を提供するクラスです。
 */
internal class TrafficCongestionItem2(
    context: Context,
    /** 渋滞データ */
    val propertyData: NTTrafficCongestionData,
    /** 渋滞補助クラス */
    private var helper: NTTrafficCongestionHelper?,
    mPoints: List<List<NTGeoLocation>>,
    val timeMillis: Long
) : Collidable.CollisionListener {


    /** ライン渋滞のリスト */
    val congestionLines = ArrayList<LineCollidable>()


    /**
     * Each inner list in mPoints becomes its own line, so one congestion can produce several
     * lines. An empty mPoints produces none.
     */
    init {
        // ラインの生成
        mPoints.forEach {
            val line = LineCollidable.createFromLocationList(GlobalCleanup, it, timeMillis)
            // The listener is set before the line is added, so every line in the list reports back to
            // this item.
            line.collisionListener = this
            congestionLines.add(line)
        }
    }

    /**
     * 衝突イベントのイベントです。
     *
     * @param result 衝突結果
     */
    @Synchronized
    override fun onCollision(result: CollisionResult) {
        // タッチされた位置
        val location = (result as NearestLocationResult).nearestLocation
        // The result must be a NearestLocationResult, or the cast above throws ClassCastException.
        // A null helper drops the click without notice.
        helper?.onTrafficCongestionClickListener(
            propertyData,
            location
        )
    }

    /**
     * 渋滞リスナーのインターフェースです。
     */
    interface OnTrafficCongestionClickListener {
        /**
         * 渋滞情報がクリックされたイベントです。
         *
         * @param congestion 渋滞情報
         * @param location   タッチされた場所
         */
        fun onTrafficCongestionClickListener(
            congestion: NTTrafficCongestionData,
            location: NTGeoLocation
        )
    }
}

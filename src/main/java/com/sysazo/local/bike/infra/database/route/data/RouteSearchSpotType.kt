/*
 * Base of the start, goal, via and placeholder route entries, holding the spot, how it was chosen
 * and optional touring-road info. Subclasses give the badge and hint; the convert methods hand the
 * same three values to another kind's constructor, which reruns this init.
 */
package com.sysazo.local.bike.infra.database.route.data

import android.os.Parcelable
import app.bike.badge.BadgeContent
import com.sysazo.local.bike.data.Spot

abstract class RouteSearchSpotType(
    initialSpot: Spot? = null,
    initialPeltaRiaType: PeltaRiaType = PeltaRiaType.NORMAL,
    initialTouringRoadSpotInfo: TouringRoadSpotInfo? = null
) : Parcelable {

    var spot = initialSpot
        set(value) {
            field = value
            // スポット更新時はツーリングロード情報をクリアする
            touringRoadInfo = null
        }

    var touringRoadInfo: TouringRoadSpotInfo? = initialTouringRoadSpotInfo
    var searchType = initialPeltaRiaType

    init {
        // 現在地・自宅・職場の場合はサブテキストに種別名を設定する (Spot carries it as its name, as the
        // spot list and the group drive goal show it)
        when (initialPeltaRiaType) {
            // Assigning goes through the setter, so any touring-road info passed in is cleared;
            // init runs after the field initializers, so that clearing is not undone.
            PeltaRiaType.CURRENT,
            PeltaRiaType.HOME,
            PeltaRiaType.OFFICE -> spot = spot?.copy(name = searchType.typeName)
            else -> Unit
        }
    }

    abstract val imageResourceId: BadgeContent

    abstract val hint: Int

    fun convertToSpotStart() = RouteSpotStart(spot, searchType, touringRoadInfo)

    fun convertToSpotGoal() = RouteSpotGoal(spot, searchType, touringRoadInfo)

    fun convertToSpotVia(viaNumber: Int) =
        RouteSpotVia(viaNumber, spot, searchType, touringRoadInfo)
}

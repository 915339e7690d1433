/*
 * Holds the route spot being set and its index. A spot counts as being set only when both values
 * are non-null. getButtonType maps that state to a PeltaRiaButtonType. clearSetting resets both
 * values and also runs from onCleared.
 */
package com.sysazo.local.bike.presentation.routesearch.top

import androidx.lifecycle.ViewModel
import com.sysazo.local.bike.data.peltaria.PeltaRiaButtonType
import com.sysazo.local.bike.infra.database.route.data.RouteSearchSpotType
import com.sysazo.local.bike.infra.database.route.data.RouteSpotGoal
import com.sysazo.local.bike.infra.database.route.data.RouteSpotStart
import com.sysazo.local.bike.infra.database.route.data.RouteSpotVia

class RouteSpotHolder : ViewModel() {

    var spot: RouteSearchSpotType? = null

    var index: Int? = null

    /**
     * スポット設定中か判定します。
     */
    fun isSettingSpot(): Boolean {
        return (index != null && spot != null)
    }

    /**
     * 交差点名からのスポット設定か判定します。
     */
    fun isSettingIntersectionSpot(): Boolean {
        // Gives true only for a spot with a non-empty intersectionId, and a null spot gives false;
        // the index is not checked here.
        return !spot?.spot?.intersectionId.isNullOrEmpty()
    }

    /**
     * スポット設定をクリアします。
     */
    fun clearSetting() {
        index = null
        spot = null
    }

    override fun onCleared() {
        super.onCleared()
        clearSetting()
    }

    fun getButtonType(): PeltaRiaButtonType {
        return if (isSettingSpot()) {
            // Start, via and goal spots each pick their own type. Any other spot type falls back
            // to GO, and so does a spot whose index is null.
            when (spot) {
                is RouteSpotStart -> PeltaRiaButtonType.START
                is RouteSpotVia -> PeltaRiaButtonType.VIA
                is RouteSpotGoal -> PeltaRiaButtonType.GOAL
                else -> PeltaRiaButtonType.GO
            }
        } else {
            PeltaRiaButtonType.GO
        }
    }
}

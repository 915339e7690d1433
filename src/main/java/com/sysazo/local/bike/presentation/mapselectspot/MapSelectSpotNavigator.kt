/*
 * Declares the screen moves and pickers the select-spot screen asks its host for, on top of the
 * toolbar navigation it inherits. Each picker and confirmation method hands the caller's callback
 * to the implementer instead of returning a value.
 */
package com.sysazo.local.bike.presentation.mapselectspot

import androidx.annotation.StringRes
import com.sysazo.local.bike.data.Spot
import com.sysazo.local.bike.data.route.RoadCategory
import com.sysazo.local.bike.data.touringroad.TouringRoadItem
import com.sysazo.local.bike.infra.net.url.member.MemberPageInductionType
import com.sysazo.local.bike.presentation.toolbar.ToolbarNavigator

interface MapSelectSpotNavigator : ToolbarNavigator {

    fun snack(@StringRes messageResId: Int)

    fun showSelectRoadCategory(
        selected: (RoadCategory) -> Unit
    )

    fun showSelectExcludeTunnel(
        isExcludeTunnel: (Boolean) -> Unit
    )

    fun backToMyArea()

    fun showSpotDetail(spot: Spot)

    fun showTouringRoadDetail(item: TouringRoadItem)

    fun showRouteSearchTop()

    fun showMemberPage(inductionType: MemberPageInductionType)

    /**
     * targetNameRes is a string resource, while addressName is already resolved text.
     */
    fun showRegisterConfirmDialog(
        @StringRes targetNameRes: Int,
        addressName: String,
        accept: () -> Unit
    )
}

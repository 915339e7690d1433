/*
 * Declares the actions the location menu's view model can trigger. The dialog implements them, and
 * its inherited dialog dismissal satisfies dismiss.
 */
package com.sysazo.local.bike.presentation.mylocationmenu

import com.sysazo.local.bike.data.Spot
import com.sysazo.local.bike.data.my.LanraZo
import com.sysazo.local.bike.infra.net.url.member.MemberPageInductionType

interface MyLocationMenuDialogNavigator {
    fun showMyLocationIcon()

    fun registerLanraZo(spot: Spot)

    fun showLanraZoEdit(lanraZo: LanraZo)

    fun showSpotDetail(spot: Spot)

    fun dismiss()

    fun showMemberPage(inductionType: MemberPageInductionType)
}

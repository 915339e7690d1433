/*
 * Prepares navigation to the biography screen for a web device action, using the MemberUseCase
 * from the host's Kodein container to choose the target. Non-members are redirected: action swaps
 * both destinationId and args to the member screen. Members get biography args that show the
 * navigation icon.
 */
package com.sysazo.local.bike.presentation.webview.deviceaction.actionitem.nativecontentsactionitem

import androidx.fragment.app.Fragment

import com.sysazo.local.bike.R
import com.sysazo.local.bike.infra.net.url.member.MemberPageInductionType
import com.sysazo.local.bike.presentation.biography.BiographyFragmentArgs
import com.sysazo.local.bike.presentation.member.MemberFragmentArgs
import com.sysazo.local.bike.presentation.webview.deviceaction.actionitem.NativeContentsDeviceActionItem
import com.sysazo.local.bike.presentation.webview.deviceaction.actionitem.hostKodein
import com.sysazo.local.bike.usecase.MemberUseCase

import app.map.control.MapController

import org.kodein.di.direct
import org.kodein.di.generic.instance

class BiographyTopDeviceActionItem : NativeContentsDeviceActionItem() {

    /**
     * Declared var because action may replace it with the member destination, and that replacement
     * stays on this instance.
     */
    override var destinationId: Int = R.id.fragment_biography

    override fun action(
        currentFragment: Fragment,
        mapStateController: MapController
    ) {
        // When no Kodein container is reachable from the fragment, action returns without setting
        // args or changing the destination.
        val memberUseCase = currentFragment.hostKodein()?.direct?.instance<MemberUseCase>() ?: return
        // Users without membership are sent to the member page instead
        if (memberUseCase.isNoMember) {
            destinationId = R.id.fragment_member
            args = MemberFragmentArgs.Builder()
                .setMemberPageInductionType(MemberPageInductionType.NONE)
                .build()
                .toBundle()
            return
        }

        args = BiographyFragmentArgs.Builder()
            .setIsShowNavigationIcon(true)
            .build()
            .toBundle()
    }
}

/*
 * Routes to a member page chosen by the induction type query parameter of the action URI.
 * Destination and args are computed once, at construction, by memberPageDestinationId and
 * memberPageArgs from the matched MemberPageInductionType. action runs the inherited behaviour
 * first and then logs an analytics select-content event for the first-weekend local push type.
 */
package com.sysazo.local.bike.presentation.webview.deviceaction.actionitem.nativecontentsactionitem

import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.analytics.AnalyticsLogger
import app.map.control.MapController
import com.sysazo.local.bike.data.deviceaction.DeviceTagParameter
import com.sysazo.local.bike.infra.net.url.member.MemberPageInductionType
import com.sysazo.local.bike.presentation.member.memberPageArgs
import com.sysazo.local.bike.presentation.member.memberPageDestinationId
import com.sysazo.local.bike.presentation.webview.deviceaction.actionitem.NativeContentsDeviceActionItem

internal class MemberPageDeviceActionItem(actionUri: Uri) : NativeContentsDeviceActionItem() {

    private val inductionType = actionUri.getQueryParameter(DeviceTagParameter.INDUCTION_TYPE.parameter)
    /**
     * A missing or unrecognized parameter falls back to NONE. firstOrNull takes the first entry in
     * declaration order whose type matches.
     */
    private val memberPageInductionType: MemberPageInductionType = MemberPageInductionType.values()
        .firstOrNull { it.type == inductionType }
        ?: MemberPageInductionType.NONE
    override val destinationId: Int = memberPageDestinationId(memberPageInductionType)
    override var args: Bundle? = memberPageArgs(memberPageInductionType)

    override fun action(currentFragment: Fragment, mapStateController: MapController) {
        super.action(currentFragment, mapStateController)
        // This compares the raw parameter string rather than the resolved enum, so the event is
        // logged only on an exact match.
        if (inductionType == MemberPageInductionType.LOCAL_PUSH_FIRST_WEEKEND.type) {
            AnalyticsLogger.logSelectContent("ローカルPush", "初回起動時の最初の週末Pushタップ")
        }
    }
}

/*
 * A closed set of one-off events: singleton objects for actions that need no data, and data
 * classes for those carrying a URL, string resource id, group code, visibility flag or member-page
 * options. Being sealed, a when over it can be exhaustive without an else branch.
 */
package com.sysazo.local.bike.presentation.other

import androidx.annotation.StringRes
import com.sysazo.local.bike.infra.net.url.member.MemberPageFlow
import com.sysazo.local.bike.infra.net.url.member.MemberPageInductionType
import com.sysazo.local.bike.infra.net.url.member.MemberPageTab

sealed class OtherTopEvent {
    object ShowSavedRoute : OtherTopEvent()
    object ShowBiography : OtherTopEvent()
    object ShowMyFolder : OtherTopEvent()
    object ShowTrafficMap : OtherTopEvent()
    object ShowTrafficText : OtherTopEvent()
    object ShowHelpTopPage : OtherTopEvent()
    object ShowAboutAppPage : OtherTopEvent()
    /**
     * resId is an optional string resource id that defaults to null, so a caller may pass only the
     * URL.
     */
    data class ShowWebView(val url: String, @StringRes val resId: Int? = null) :
        OtherTopEvent()

    data class ShowToast(@StringRes val resId: Int) : OtherTopEvent()
    data class SetMainMenuUnreadOpinionBadgeVisible(val visible: Boolean) : OtherTopEvent()
    data class SetMainMenuUnreadNoticeBadgeVisible(val visible: Boolean) : OtherTopEvent()
    object ShowPublicTouringNote : OtherTopEvent()
    object ShowFeatureRoadMap : OtherTopEvent()
    object ShowOpinionPage : OtherTopEvent()

    object ShowMyPage : OtherTopEvent()
    object ShowTouringNote : OtherTopEvent()
    object ShowPublishedRidersRoute : OtherTopEvent()
    object ShowGroupDriveTop : OtherTopEvent()
    object ShowMyPageTop : OtherTopEvent()

    data class ShowGroupDriveDetail(val groupCode: String) : OtherTopEvent()

    /**
     * Every parameter defaults to null, so ShowMemberPage() with no arguments is valid; as a data
     * class, two instances with the same three values compare equal.
     */
    data class ShowMemberPage(
        val inductionType: MemberPageInductionType? = null,
        val flowType: MemberPageFlow? = null,
        val tabType: MemberPageTab? = null,
    ) : OtherTopEvent()
}

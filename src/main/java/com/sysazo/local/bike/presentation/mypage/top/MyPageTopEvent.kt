/*
 * Defines a closed set of events for the my-page top screen, each naming a navigation target, a
 * dialog or sheet to show, or a toast, and carrying as fields the data that target needs.
 */
package com.sysazo.local.bike.presentation.mypage.top

import com.sysazo.local.bike.infra.database.garage.GarageEntity
import com.sysazo.local.bike.infra.net.url.member.MemberCoursePageType
import com.sysazo.local.bike.infra.net.url.member.MemberPageFlow

sealed class MyPageTopEvent {
    object ShowImagePicker : MyPageTopEvent()
    data class NavigateToNicknameEdit(val currentNickname: String, val isRegistered: Boolean) : MyPageTopEvent()
    data class NavigateToMemberInfo(val memberPageFlow: MemberPageFlow) : MyPageTopEvent()
    /**
     * The garage is nullable, so this event can be sent with no existing bike entry, unlike
     * ShowMainBikeTipsDialog, which requires one.
     */
    data class NavigateToBikeEdit(val garage: GarageEntity?) : MyPageTopEvent()
    data class ShowMainBikeTipsDialog(val garage: GarageEntity) : MyPageTopEvent()
    object NavigateToDowngrade : MyPageTopEvent()
    object NavigateToEmergencyCallSetting : MyPageTopEvent()
    data class NavigateToMemberCourseIntroduction(val courseType: MemberCoursePageType) : MyPageTopEvent()
    data class NavigateToSysazoIdIntro(val url: String) : MyPageTopEvent()
    object ShowEmergencyInitializeSheet : MyPageTopEvent()
    data class ShowToast(val message: String) : MyPageTopEvent()
}

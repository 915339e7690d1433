/*
 * UI events for the downgrade screen; ShowPromote carries the member course page type to open.
 */
package com.sysazo.local.bike.presentation.mypage.downgrade

import com.sysazo.local.bike.infra.net.url.member.MemberCoursePageType

sealed class DowngradeEvent {
    data class ShowPromote(val courseType: MemberCoursePageType) : DowngradeEvent()
}

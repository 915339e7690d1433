/*
 * Closed set of outcomes the route editor emits; because the class is sealed, a when over it can
 * cover every case without an else branch.
 */
package com.sysazo.local.bike.presentation.lanrazo.myrouteedit

import com.sysazo.local.bike.data.my.MyRoute
import com.sysazo.local.bike.infra.net.url.member.MemberCoursePageType
import app.bike.badge.UiText

sealed class MyRouteEditEvent {
    data class UpdateComplete(val myRoute: MyRoute) : MyRouteEditEvent()

    data class RegisterNewComplete(val myRoute: MyRoute) : MyRouteEditEvent()

    /**
     * Unlike the two completions above, this one carries no route data.
     */
    data object RegisterAsNewComplete : MyRouteEditEvent()

    data class ShowMemberInduction(val courseType: MemberCoursePageType) : MyRouteEditEvent()

    data class ShowSnack(val message: UiText) : MyRouteEditEvent()
}

/*
 * Turns each MyRouteEditEvent from a collected flow into one UI action. Save and register results
 * go to the callbacks the screen supplies, and member induction requests pass their course page
 * type on. Snack messages are resolved against the stored Context and shown through the
 * SnackbarHostState.
 */
package com.sysazo.local.bike.presentation.lanrazo.myrouteedit.compose

import android.content.Context
import com.sysazo.local.bike.data.my.MyRoute
import com.sysazo.local.bike.infra.net.url.member.MemberCoursePageType
import com.sysazo.local.bike.presentation.lanrazo.myrouteedit.MyRouteEditEvent
import kotlinx.coroutines.flow.FlowCollector
import androidx.compose.material3.SnackbarHostState

/**
 * マイルート編集イベント収集クラス
 */
class MyRouteEditEventCollector(
    private val onSaveSuccess: (MyRoute) -> Unit,
    private val onSaveAsNewSuccess: () -> Unit,
    private val onRegisterNewSuccess: (MyRoute) -> Unit,
    private val onShowMemberInduction: (MemberCoursePageType) -> Unit,
    private val snackbarHostState: SnackbarHostState,
    private val context: Context
) : FlowCollector<MyRouteEditEvent> {

    override suspend fun emit(event: MyRouteEditEvent) {
        when (event) {
            is MyRouteEditEvent.UpdateComplete -> {
                // UpdateComplete and RegisterNewComplete hand the resulting route to their
                // callbacks, while RegisterAsNewComplete carries nothing to its callback.
                onSaveSuccess(event.myRoute)
            }
            is MyRouteEditEvent.RegisterAsNewComplete -> {
                onSaveAsNewSuccess()
            }
            is MyRouteEditEvent.RegisterNewComplete -> {
                onRegisterNewSuccess(event.myRoute)
            }
            is MyRouteEditEvent.ShowSnack -> {
                // showSnackbar suspends until the snackbar is dismissed, so handling of the next
                // event waits here; the message is turned into a string with the Context first.
                snackbarHostState.showSnackbar(event.message.resolve(context))
            }
            is MyRouteEditEvent.ShowMemberInduction -> {
                onShowMemberInduction(event.courseType)
            }
        }
    }
}

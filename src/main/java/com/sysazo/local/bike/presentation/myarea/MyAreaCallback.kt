/*
 * Routes callbacks by an integer kind: kind 0 sends a map result to
 * MyAreaViewModel.onMapStateChanged, kind 1 returns a MapController for a RootActivity, and any
 * other kind reacts to the current DorveRenState of a RootViewModel. The target is cast according
 * to kind, so the pair given to the constructor must match or the cast throws. Only kind 0 reads
 * the argument.
 */
package com.sysazo.local.bike.presentation.myarea

import com.sysazo.local.bike.activity.root.RootActivity
import com.sysazo.local.bike.activity.root.RootViewModel
import com.sysazo.local.bike.data.dorveren.DorveRenState
import com.sysazo.local.bike.infra.net.url.MemberPageUrls
import com.sysazo.local.bike.presentation.mypage.bikeedit.BikeEditLoader
import com.sysazo.local.bike.presentation.mypage.bikeedit.BikeEditTask
import app.map.control.MapController
import app.map.control.MapResult
import app.map.control.RootActivityHolder
import app.root.callbacks.ActivityLoadAction
import app.root.callbacks.ActivityReloadAction
import app.root.callbacks.ActivitySyncAction
import app.root.callbacks.RootStopAction

/** 種別ごとにコールバック処理を振り分ける. */
class MyAreaCallback(val target: Any, val kind: Int) : (Any?) -> Any? {
    /**
     * The value returned is the handler's own result for kinds 0 and 1 and always Unit for every
     * other kind.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> MyAreaViewModel.onMapStateChanged(target as MyAreaViewModel, p1 as MapResult<*, *>)
        // Uses the activity's existing controller if there is one; otherwise a new controller is
        // built around a RootActivityHolder for this activity.
        1 -> { val activity = target as RootActivity; activity.mapController
            ?: MapController(RootActivityHolder(activity)) }
        else -> {
            val vm = target as RootViewModel
            // Each state handled here opens a different message, sheet or dialog through rootView;
            // a null rootView makes the step do nothing.
            when (vm.dorveRenUseCase.currentState) {
            // 未ログイン時はログイン案内を表示
            DorveRenState.INIT -> {
                if (vm.memberUseCase.isNoMember) {
                    vm.rootView?.showMessage(MemberPageUrls.SYSAZO_ID_INTRO.createUrl(vm.appUrls.baseUrl))
                } else {
                    val controller = vm.mapController
                    // The traffic flag passed to requestStart is false when the view model has no
                    // map controller.
                    vm.dorveRenUseCase.requestStart(controller != null && controller.isTrafficEnabled())
                }
            }

            DorveRenState.LOGGING -> vm.rootView?.openBikeEditSheet(
                ActivityReloadAction(vm), BikeEditTask(vm, 1), ActivityLoadAction(vm)
            )

            // The three lambdas reach the dialog in this order: stop and send, reset, then
            // navigate to logging.
            DorveRenState.SEND_ERROR -> vm.rootView?.showThreeChoiceDialog(
                { vm.stopAndSendDorveRen() }, { vm.dorveRenUseCase.reset() }, { vm.navigateLogging() }
            )

            DorveRenState.SENDING -> vm.rootView?.showConfirmDialog(
                vm.dorveRenUseCase::cancelSending, vm::updateState
            )

            DorveRenState.PAUSE -> vm.rootView?.showBikeEdit(
                RootStopAction(vm), BikeEditLoader(vm, 1), ActivitySyncAction(vm)
            )

            // Either resets the use case or retries the reservation, depending on which of the two
            // callbacks the dialog invokes.
            DorveRenState.SEND_WAIT -> vm.rootView?.showConfirmDialog(
                { vm.dorveRenUseCase.reset() }, { vm.tryResendReservation() }
            )
        }
            Unit
        }
    }
}

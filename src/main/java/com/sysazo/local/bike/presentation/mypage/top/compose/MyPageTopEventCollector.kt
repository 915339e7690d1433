/*
 * Collects MyPageTopEvent values and turns each one into a single UI action. Navigation and sheet
 * events call the matching callback with the event's data. ShowToast shows a snackbar on the
 * supplied host state. ShowMainBikeTipsDialog writes the event's garage into shared mutable state
 * instead of calling a callback. That write is how the dialog is driven: any composable reading
 * the state recomposes with the new garage.
 */
package com.sysazo.local.bike.presentation.mypage.top.compose

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import com.sysazo.local.bike.infra.database.garage.GarageEntity
import com.sysazo.local.bike.infra.net.url.member.MemberCoursePageType
import com.sysazo.local.bike.infra.net.url.member.MemberPageFlow
import com.sysazo.local.bike.presentation.mypage.top.MyPageTopEvent
import kotlinx.coroutines.flow.FlowCollector

/**
 * Each constructor parameter serves exactly one event branch below, so adding an event type means
 * adding both a parameter and a branch.
 */
internal class MyPageTopEventCollector(
    private val onNavigateToNicknameEdit: (String, Boolean) -> Unit,
    private val onNavigateToBikeEdit: (GarageEntity?) -> Unit,
    private val onNavigateToMemberInfo: (MemberPageFlow) -> Unit,
    private val onNavigateToSysazoIdIntro: (String) -> Unit,
    private val onNavigateToMemberCourseIntroduction: (MemberCoursePageType) -> Unit,
    private val onNavigateToDowngrade: () -> Unit,
    private val onShowImagePicker: () -> Unit,
    private val snackbarHostState: SnackbarHostState,
    private val onShowEmergencyInitializeSheet: () -> Unit,
    private val onNavigateToEmergencyCallSetting: () -> Unit,
    private val mainBikeTipsDialog: MutableState<GarageEntity>,
) : FlowCollector<MyPageTopEvent> {

    /**
     * Only the ShowToast branch suspends, because showSnackbar returns only when the snackbar is
     * dismissed or times out. While it waits, this collector takes no further events. All other
     * branches finish at once.
     */
    override suspend fun emit(event: MyPageTopEvent) {
        when (event) {
            is MyPageTopEvent.NavigateToNicknameEdit ->
                onNavigateToNicknameEdit(event.currentNickname, event.isRegistered)

            is MyPageTopEvent.NavigateToBikeEdit ->
                onNavigateToBikeEdit(event.garage)

            is MyPageTopEvent.NavigateToMemberInfo ->
                onNavigateToMemberInfo(event.memberPageFlow)

            is MyPageTopEvent.NavigateToSysazoIdIntro ->
                onNavigateToSysazoIdIntro(event.url)

            is MyPageTopEvent.NavigateToMemberCourseIntroduction ->
                onNavigateToMemberCourseIntroduction(event.courseType)

            is MyPageTopEvent.NavigateToDowngrade ->
                onNavigateToDowngrade()

            is MyPageTopEvent.ShowImagePicker ->
                onShowImagePicker()

            is MyPageTopEvent.ShowToast ->
                snackbarHostState.showSnackbar(event.message)

            is MyPageTopEvent.ShowMainBikeTipsDialog ->
                mainBikeTipsDialog.value = event.garage

            is MyPageTopEvent.ShowEmergencyInitializeSheet ->
                onShowEmergencyInitializeSheet()

            is MyPageTopEvent.NavigateToEmergencyCallSetting ->
                onNavigateToEmergencyCallSetting()
        }
    }
}

/*
 * Declares the operations that a view model or presenter calls to drive the root screen: messages,
 * dialogs, navigation, web pages, permissions, map control, tutorials and scheduled pushes. It
 * holds no state or logic of its own, and whatever implements it decides how each call is shown.
 * Most methods return nothing and take lambdas, so the result of a dialog choice, a permission
 * flow or a delayed action reaches the caller only through those callbacks.
 */
package com.sysazo.local.bike.activity.root

import billing.BillingErrorDialogData
import app.root.callbacks.ActivityLoadAction
import app.root.callbacks.ActivityReloadAction
import app.root.callbacks.ActivitySyncAction
import app.root.callbacks.ContentsPagesState
import app.root.callbacks.LocationInfoAction
import app.root.callbacks.LocationInfoRequestAction
import app.root.callbacks.NotificationPermissionResultHandler
import app.root.callbacks.PosLogRequestAction
import app.root.callbacks.RootLaunchTask
import app.root.callbacks.RootStopAction
import com.sysazo.local.bike.data.account.OpeningPanel
import com.sysazo.local.bike.data.emergencycall.EmergencySettingStatus
import com.sysazo.local.bike.data.experimental.GeofenceResponse
import com.sysazo.local.bike.data.localpush.FirstBootUserLocalPushData
import com.sysazo.local.bike.data.setting.ScreenOrientation
import com.sysazo.local.bike.infra.net.url.member.MemberPageInductionType
import com.sysazo.local.bike.presentation.mypage.bikeedit.BikeEditLoader
import com.sysazo.local.bike.presentation.mypage.bikeedit.BikeEditTask
import com.sysazo.local.bike.presentation.routesearch.result.AfterBillingFromRouteSimulation
import com.sysazo.local.bike.presentation.routesearch.result.SelroRixAction
import app.di2.RequestHeaderFactory
import app.util8.PermissionResult
import java.util.Calendar

interface RootView {

    fun showErrorMessage(message: String)

    fun showMessage(message: String)

    fun showSimpleDialog(onOKTapped: () -> Unit, onCancelTapped: () -> Unit)

    /**
     * There is one callback per button, from the first button to the third.
     */
    fun showThreeChoiceDialog(
        onFirstButtonTapped: () -> Unit,
        onSecondButtonTapped: () -> Unit,
        onThirdButtonTapped: () -> Unit
    )

    fun showConfirmDialog(onOKTapped: () -> Unit, onCancelTapped: () -> Unit)

    fun dismissDialog()

    fun showBikeDetail(activityLoadAction: RootLaunchTask)

    fun openBikeEditSheet(
        currentBikeInfo: ActivityReloadAction,
        bikeEditTask: BikeEditTask,
        emptyBikeInfo: ActivityLoadAction,
    )

    fun setTitle(title: String?)

    fun showRouteResult(
        route: SelroRixAction,
        logRequest: PosLogRequestAction,
    )

    fun restartActivity()
    fun showWebView(url: String)
    fun showLink(url: String)

    fun showUrlScheme(url: String)
    fun openExternalUrl(url: String)

    /**
     * delayMs is in milliseconds. messageId is handed over with the action, and the implementation
     * decides how it is used.
     */
    fun runAfterDelay(delayMs: Int, messageId: Int, action: () -> Unit)

    /** キーボードを閉じる */
    fun hideKeyboard()

    fun showToast(message: String)

    fun showNotice(requestHeaderFactory: RequestHeaderFactory)

    fun showAfterBilling(afterBilling: AfterBillingFromRouteSimulation)

    fun showBikeEdit(
        initData: RootStopAction,
        sharedViewModel: BikeEditLoader,
        action: ActivitySyncAction,
    )

    /**
     * action receives a PermissionResult instead of a return value, so the caller continues inside
     * the lambda.
     */
    fun runWithUseCase(action: (PermissionResult) -> Unit)
    fun showLoadingIndicator()
    fun hideBottomBar()
    fun setBottomBarVisible(visible: Boolean)
    fun showStartupSplash()

    //region OpeningPanel
    fun showOpeningPanel(
        openingPanel: OpeningPanel,
        action: () -> Unit
    )
    //endregion

    //region ユーザーアカウント
    fun showWelcome()
    fun showMemberPage(
        memberPageInductionType: MemberPageInductionType
    )
    //endregion

    //region 評価にリダイレクト
    fun showRatingDialog()
    //endregion

    fun applyNotification(data: BillingErrorDialogData)

    fun hideProgress()

    fun refreshBadge()

    fun applyEmergencySetting(status: EmergencySettingStatus)

    fun closeWebView()

    fun runOnReady(action: () -> Unit)
    fun setMapZoom(meter: Float)

    fun showLocationPermission()

    /**
     * startTime is a Calendar, so the date, time and time zone arrive together in one value.
     */
    fun scheduleFirstBootPush(
        firstBootData: FirstBootUserLocalPushData,
        startTime: Calendar
    )

    fun setScreenOrientation(orientation: ScreenOrientation)

    fun showTutorial()
    fun dismissTutorial()

    /**
     * tabIndex is a raw Int position. No range check happens here, so the implementation must
     * handle an index that is out of range.
     */
    fun selectTab(tabIndex: Int)

    fun refreshMenu()
    fun showLocalPush(handler: NotificationPermissionResultHandler)
    fun showPermissionDialog()

    /**
     * Takes an Int message id rather than text, unlike showMessage and showToast, which take
     * strings.
     */
    fun showSnack(msgId: Int)

    fun popBackStackToFirst()
    fun onResumeSync()

    /**
     * The response is nullable, so implementations must handle a null geofence response.
     */
    fun handleGeofence(response: GeofenceResponse?)
    fun showLocationInfo(
        locationInfoAction: LocationInfoAction,
        action: LocationInfoRequestAction
    )

    /**
     * Returns the ContentsPagesState after closing. resetTab defaults to true, so a caller that
     * omits it also resets the tab.
     */
    fun closeContentsPages(resetTab: Boolean = true): ContentsPagesState

    fun resetNavigation()
    fun showWholeRouteMap()

    //region RootViewModel
    /** Opens the tab destination destinationId above the map. */
    fun navigateTo(destinationId: Int)
    /** Runs action once the screen is shown. */
    fun postOnShown(action: () -> Unit)
    fun resetMapView()
    fun setKeepScreenOn(isKeepScreenOn: Boolean)
    fun onMemberDataCleared()
    fun openWebPage(url: String)
    fun showProgress()
    fun showAppOpenAd()
    fun showVersionUpIntroduction(onDismiss: () -> Unit)
    /**
     * Callers continue in onFinished, and the grant result is not passed to it.
     */
    fun requestLocationPermission(onFinished: () -> Unit)
    fun requestPostNotificationsPermission(onFinished: () -> Unit)
    /**
     * Accepting and dismissing come back through separate callbacks, so the caller gets exactly
     * the branch it supplied.
     */
    fun showSelroRixRequest(onAccepted: () -> Unit, onDismiss: () -> Unit)
    fun showLocationInformationRequest(onAccepted: () -> Unit, onDismiss: () -> Unit)
    fun showOffPeakCampaignDialog()
    fun showEmergencySettingSheet(status: EmergencySettingStatus)
    fun showDorveRenResumeConfirm(onResume: () -> Unit)
    /**
     * onStopAndSend and onPause carry the two choices of the limit dialog back to the caller.
     */
    fun showDorveRenLimitDialog(onStopAndSend: () -> Unit, onPause: () -> Unit)
    fun showDorveRenSendSuccess()
    fun showDorveRenSendError()
    //endregion
}

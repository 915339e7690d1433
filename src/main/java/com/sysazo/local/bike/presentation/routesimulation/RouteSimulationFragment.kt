/*
 * Runs the route simulation (demo navigation) screen. When the view is created it asks the
 * ViewModel to open the navi menu. From onResume to onPause it listens to mapStateController's
 * routeSubject and markerLayerL. A back press, an attempt to open the contents page or a
 * markerLayerL emission shows a stop dialog, whose OK calls stopNavigation. Any later state other
 * than the two demo states ends the simulation: navi parts are restored and the back stack is
 * popped.
 */
package com.sysazo.local.bike.presentation.routesimulation

import android.os.Bundle
import android.view.View
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.sysazo.local.bike.R
import app.map.control.MapController as MapStateController
import com.sysazo.local.bike.presentation.DiFragment
import com.sysazo.local.bike.presentation.OnBackPressedHandler
import com.sysazo.local.bike.presentation.OnContentsPageHandler
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import org.kodein.di.generic.instance
import app.kodein2.MapStateType as MapState
import app.util8.disposeIfNotDisposed
import app.util8.popBackStackInternal
import app.util8.configureDialogTheme
import app.util8.showSafely as showDialog

/**
 * ルート案内デモ画面
 */
class RouteSimulationFragment : DiFragment(R.layout.fragment_route_simulation),
    OnBackPressedHandler, OnContentsPageHandler {

    private val mapStateController: MapStateController by instance()
    /**
     * Resolved on first use through the provider, which returns the instance held in this
     * fragment's ViewModelStore.
     */
    private val viewModel: RouteSimulationViewModel by lazy(RouteSimulationViewModelProvider(this))

    private var mapStateSubscription: Disposable? = null
    /**
     * Null until the first routeSubject emission is seen. It isn't reset on pause, so after a
     * resume the first emission counts as a change. A null first emission also causes the next one
     * to be ignored.
     */
    private var currentState: MapState? = null
    private var demoStopSubscription: Disposable? = null
    private var confirmDialog: MaterialDialog? = null

    override fun getScreenNameResId(): Int =
        R.string.label_route_simulation

    override fun onResume() {
        super.onResume()
        mapStateSubscription = mapStateController.routeSubject
            .subscribe(::onCurrentStateChanged)
        // Each emission shows the stop dialog and replaces any dialog already open.
        demoStopSubscription = mapStateController.markerLayerL.subscribeBy(
            onNext = { showDeleteRouteConfirmDialog() }
        )
    }

    override fun onPause() {
        super.onPause()
        mapStateSubscription?.disposeIfNotDisposed()
        demoStopSubscription?.disposeIfNotDisposed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.setUpDemoNaviMenu()
    }

    override fun onBackPressed(): Boolean {
        showDeleteRouteConfirmDialog()
        return true // 削除ダイアログを表示した場合、アプリ終了しない
    }

    override fun canOpenContentsPage(): Boolean {
        showDeleteRouteConfirmDialog()
        return false // メニューを表示しない
    }

    override fun canCloseContentsPage(): Boolean {
        return false // メニューを表示しない
    }

    override fun canShowInDriving(): Boolean {
        return super.canShowInDriving()
    }

    private fun onCurrentStateChanged(mapState: MapState?) {
        // 初期化後の初回のコールは無視する
        if (currentState == null) {
            currentState = mapState
            return
        }
        currentState = mapState
        // デモ案内中・一時停止中の状態では何もせず、それ以外の状態とnullではシミュレーションを終了する
        when (mapState) {
            MapState.DEMO_DURING_NAVIGATION_MAP, MapState.DEMO_PAUSE_NAVIGATION_MAP -> Unit
            else -> endRouteSimulation()
        }
    }

    private fun endRouteSimulation() {
        mapStateController.restoreNaviParts()
        popBackStackInternal()
        // Disposing here stops further emissions from calling endRouteSimulation again after the
        // pop.
        mapStateSubscription?.disposeIfNotDisposed()
        demoStopSubscription?.disposeIfNotDisposed()
        confirmDialog?.dismiss()
        confirmDialog = null
    }

    /** OK on the stop dialog: stops the simulated navigation (RoadNameLoader's dialog callback). */
    internal fun onDialogButtonClick(dialog: MaterialDialog, action: DialogAction) {
        // Does the same as the stop dialog's OK button.
        mapStateController.stopNavigation()
    }

    private fun showDeleteRouteConfirmDialog() {
        // Dismissing first keeps repeated triggers from stacking dialogs, and only the newest one
        // is tracked for endRouteSimulation to close.
        confirmDialog?.dismiss()
        confirmDialog = MaterialDialog.Builder(requireContext()).apply {
            configureDialogTheme()
            title(R.string.stop_route_simulation_title)
            content(R.string.stop_route_simulation_message)
            positiveText(R.string.ok)
            onPositive { _, _ ->
                mapStateController.stopNavigation()
            }
            negativeText(R.string.cancel)
        }.build().apply { showDialog() }
    }
}

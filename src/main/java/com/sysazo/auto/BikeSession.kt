/*
 * Runs the car app session: it picks the first screen and keeps the car UI in step with navigation
 * events. onCreateScreen checks EULA acceptance, location permissions and whether the phone app is
 * already working. Only when all three pass does it build an AutoManager, register this session as
 * its own lifecycle observer and start collecting navigation flows. Navigate intents, whether at
 * startup or later through onNewIntent, go through createIntentScreen, which turns them into a
 * search-result or route-preview screen. The lifecycle callbacks forward to the manager and its
 * dorveRen member, so they do nothing until the manager exists.
 */
package com.sysazo.auto

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import androidx.annotation.StringRes
import androidx.car.app.CarContext
import androidx.car.app.CarToast
import androidx.car.app.Screen
import androidx.car.app.ScreenManager
import androidx.car.app.Session
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.coroutineScope
import app.analytics.AnalyticsLogger
import appstate.AppState
import com.sysazo.auto.ext.navigationManagerOrNull
import com.sysazo.auto.ext.updateTripSafety
import com.sysazo.auto.manager.AutoManager
import com.sysazo.auto.manager.libra.AutoLibraManager
import com.sysazo.auto.notification.AutoNavigationNotification
import com.sysazo.auto.screen.fenmetia.FenmeTiaResultScreen
import com.sysazo.auto.screen.menu.MenuScreen
import com.sysazo.auto.screen.message.TakeOverScreen
import com.sysazo.auto.screen.navigation.NavigationScreen
import com.sysazo.auto.screen.routepreview.RoutePreviewScreen
import com.sysazo.auto.utils.createTrip
import com.sysazo.auto.utils.getSafeLibraService
import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.components.common.location.NTLocationUtil
import com.sysazo.components.routesearch.route.NTRouteSpot
import com.sysazo.uuid.UuidManager
import flag.FlagChecker
import app.guidepoint.GuidanceInfo
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import license.LicenseManager
import permission.PermissionHelper
import report.ReportType
import report.Reporter
import sdk.SdkInitializer
import startup.Initializer

class BikeSession : Session(), DefaultLifecycleObserver {
    /**
     * Set only in the final branch of onCreateScreen; it stays null on the EULA, permission and
     * takeover branches, so every callback that needs the manager does nothing there.
     */
    private var manager: AutoManager? = null

    /**
     * ACTION_NAVIGATEのIntentから表示する画面を生成
     */
    private fun createIntentScreen(intent: Intent): Screen? {
        // Any other action yields no screen, so callers keep the menu or the current stack.
        if (intent.action != CarContext.ACTION_NAVIGATE) return null

        // geo: 以降をクエリパラメータとして解析できるように置換
        val query = intent.dataString
            ?.replace("geo:", "geo=")
            ?.replace("?", "&")
        // For example "geo:35.6,139.7?q=cafe" becomes "geo=35.6,139.7&q=cafe"; the http prefix
        // makes it a hierarchical URI, so getQueryParameter can read "geo" and "q" separately.
        val uri = Uri.parse("http://?$query")
        // A non-empty q search word wins over coordinates; if the manager is null here, the code
        // falls through to the geo check.
        uri.getQueryParameter("q")?.takeIf { it.isNotEmpty() }?.let { word ->
            AnalyticsLogger.logEvent("AA_GoogleAssistant_Fenmetia")
            manager?.let { return FenmeTiaResultScreen(carContext, it, word) }
        }
        // There must be exactly two comma-separated parts. A part that fails to parse or equals
        // 0.0 returns no screen, as does a missing manager or current section.
        uri.getQueryParameter("geo")?.split(",")?.takeIf { it.size == 2 }?.let { geo ->
            val destLat = geo[0].toDoubleOrNull()?.takeIf { it != 0.0 } ?: return null
            val destLon = geo[1].toDoubleOrNull()?.takeIf { it != 0.0 } ?: return null
            val manager = manager ?: return null
            val section = manager.libra.getCurrentSection() ?: return null
            // The coordinates pass through changedLocationTokyo before becoming the destination;
            // the current section is changed in place and handed to the preview.
            val destConv = NTLocationUtil.changedLocationTokyo(NTGeoLocation(destLat, destLon))
            section.destinationSpot = NTRouteSpot(destConv)

            AnalyticsLogger.logEvent("AA_GoogleAssistant_Route")
            return RoutePreviewScreen(carContext, manager, section)
        }
        return null
    }

    private fun initProperties() {
        UuidManager.setup(carContext, carContext.getString(R.string.identification))
        AppState.getInstance().init(carContext)
        LicenseManager.getInstance().init(carContext)
        SdkInitializer.start()
        Initializer.start(carContext)
    }

    /**
     * Each flow is collected in the session lifecycle's coroutine scope, so collection is
     * cancelled when that lifecycle is destroyed.
     */
    private fun observeEvents() {
        val manager = manager ?: return
        val libra = manager.libra
        libra.onStartedNavigation.onEach {
            navigationManagerOrNull()?.navigationStarted()
        }.launchIn(lifecycle.coroutineScope)

        libra.onEndedNavigation.onEach { (route, state) ->
            navigationManagerOrNull()?.navigationEnded()
            AutoNavigationNotification.cancel(carContext)
            // For state 1006, only the car navigation manager is told and the notification is
            // cancelled; the screen reset and the toast are skipped.
            if (state == 1006) {
                return@onEach
            }

            // ナビが終了した場合は最初の画面に戻してナビ画面をpush
            carContext.getCarService(ScreenManager::class.java).also { screenManager ->
                screenManager.popToRoot()
                screenManager.push(NavigationScreen(carContext, manager))
            }
            CarToast.makeText(
                carContext,
                R.string.auto_navi_finish,
                CarToast.LENGTH_LONG,
            ).show()
        }.launchIn(lifecycle.coroutineScope)

        // The first component of each event is cast to GuidanceInfo; any other type throws a
        // ClassCastException inside the collector.
        libra.onUpdateGuideView.onEach { (guide) ->
            guide as GuidanceInfo
            updateTrip(guide)
        }.launchIn(lifecycle.coroutineScope)
    }

    override fun onCarConfigurationChanged(newConfiguration: Configuration) {
        super.onCarConfigurationChanged(newConfiguration)

        manager?.map?.onCarConfigurationChanged()
    }

    /**
     * The startup broadcast and connection analytics are sent before any check, so they also run
     * when the session ends on a terminate screen.
     */
    override fun onCreateScreen(intent: Intent): Screen {
        BikeAppReceiver.send(carContext, "ACTION_ANDROID_AUTO_STARTUP")
        sendAnalytics()

        return when {
            FlagChecker.isEulaAccepted(carContext).not() -> {
                AnalyticsLogger.logEvent("AA_Connection_Eula_Disagree")
                terminateScreen(R.string.auto_confirm_accept_terms_of_use_message)
            }

            PermissionHelper.hasPermissions(carContext, ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION).not() -> {
                terminateScreen(R.string.auto_foreground_service_permission_denied_message)
            }

            // If the phone app is already working, a takeover screen is shown and no manager is
            // created.
            AutoLibraManager.isWorkingPhoneApp() -> {
                TakeOverScreen(carContext)
            }

            else -> {
                // Properties are initialized before AutoManager is constructed. The manager field
                // is assigned before observeEvents runs, because observeEvents returns early on a
                // null manager.
                initProperties()
                val manager = AutoManager(carContext, this)
                val menuScreen = MenuScreen(carContext, manager)
                this.manager = manager
                lifecycle.addObserver(this)
                observeEvents()

                // For a navigate intent, the menu is pushed first and the intent screen is
                // returned, so it sits on top with the menu below. The androidauto property is set
                // only when the menu itself is returned.
                createIntentScreen(intent)?.also { intentScreen ->
                    carContext.getCarService(ScreenManager::class.java).push(menuScreen)
                    return intentScreen
                }
                AnalyticsLogger.setProperty("androidauto", "yes")
                menuScreen
            }
        }
    }

    /**
     * Cancels the navigation notification, then destroys the manager and its dorveRen.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        AutoNavigationNotification.cancel(carContext)
        manager?.apply {
            destroy()
            dorveRen.onDestroy()
        }
    }

    /**
     * Later intents are ignored while navigating or when the libra service can't be obtained.
     * Otherwise the resulting screen replaces everything above the root.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        val libra = getSafeLibraService() ?: return
        // ナビ中の場合動作させない
        if (libra.isDuringNavigation()) return

        val screenManager = carContext.getCarService(ScreenManager::class.java)
        // ScreenManagerが nullの場合なにもしない
        if (screenManager == null) return

        createIntentScreen(intent)?.let { screen ->
            screenManager.popToRoot()
            screenManager.push(screen)
        }
    }

    /**
     * Pause, start and stop go to dorveRen, while resume goes to the manager itself.
     */
    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        manager?.dorveRen?.onPause()
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        manager?.onResume()
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        manager?.dorveRen?.onStart()
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        manager?.dorveRen?.onStop()
    }

    private fun terminateScreen(@StringRes message: Int, intentUri: Uri? = null) = TerminateScreen(message, carContext)

    /**
     * Trips are sent only while navigating. The title is the next guide point's intersection name,
     * falling back to the destination string when that name is null or empty.
     */
    private fun updateTrip(guide: GuidanceInfo) {
        val libra = getSafeLibraService() ?: return
        if (libra.isDuringNavigation().not()) return

        val title = guide.getGuidePoint(guide.nextGuidePointIndex)?.guidePoint?.intersectionName?.name?.takeIf { it.isNotEmpty() }
            ?: carContext.getString(R.string.destination)
        navigationManagerOrNull()?.updateTripSafety(createTrip(carContext, guide, title))
    }

    /**
     * Plus is checked before Premium, so each connection logs exactly one status event, followed
     * by a connect report.
     */
    private fun sendAnalytics() {
        if (LicenseManager.getInstance().isPlus) {
            AnalyticsLogger.logEvent("AA_Connection_Member_Status_Plus")
        } else if (LicenseManager.getInstance().isPremium) {
            AnalyticsLogger.logEvent("AA_Connection_Member_Status_Premium")
        } else {
            AnalyticsLogger.logEvent("AA_Connection_Member_Status_Free")
        }
        Reporter.report(ReportType.ANDROID_AUTO_CONNECT)
    }
}

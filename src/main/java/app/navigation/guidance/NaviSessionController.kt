/*
 * Registers the navigation library service for a session, pushes the user's guidance preferences
 * into it, and holds the SessionState that GuidanceEventRelay reads its callbacks from. execute
 * picks the keyed service config when the base initializer supplies a URL and the plain config
 * otherwise. It then fetches DynamicSetting, AudioSetting and FeatureToggleSetting in turn, copies
 * values from the guidance setting into each one and writes it back with setDynamicSetting. If
 * registration throws an Error, the crash is logged, the outer screen is finished and no settings
 * are applied. onStop releases the service.
 */
package app.navigation.guidance

import app.analytics.AnalyticsLogger
import service.NavigationController
import com.sysazo.libra.exception.LibraServiceInvalidException
import com.sysazo.navi.NaviContext
import app.drawable.AppInitializer
import routesearch.RouteSearchListener
import app.util8.setFlags
import settings.AudioSetting
import settings.DynamicSetting
import settings.FeatureToggleSetting
import java.util.concurrent.CopyOnWriteArrayList

class NaviSessionController(context: NaviContext) : NaviTask(context) {

    @JvmField
    var state: SessionState? = null

    /**
     * Like vibrationEnabled, this is copied from the initializer only at the end of a successful
     * execute, so both stay false if registration fails.
     */
    var soundEnabled: Boolean = false
    var vibrationEnabled: Boolean = false

    override fun execute(naviInitializer: AppInitializer) {
        try {
            val url = naviInitializer.baseInitializer.url
            if (url != null) {
                NavigationController.addListener(
                    RouteServiceConfigWithKey(this, context, naviInitializer, url)
                )
            } else {
                NavigationController.addListener(
                    RouteServiceConfig(this, context, naviInitializer)
                )
            }
        } catch (e: Error) {
            // Only Error is caught here, not Exception, so an exception from addListener or from a
            // config constructor propagates out of execute.
            val rootCallback = context.rootCallback
            AnalyticsLogger.logSelectContent("クラッシュログv7", "Libra_initializeService : $e")
            // Returning here skips every setting below and leaves soundEnabled and
            // vibrationEnabled false.
            rootCallback.outer.finish()
            return
        }

        // Each setting object is fetched, changed field by field, and then written back with
        // setDynamicSetting before the next one is fetched.
        val dynamicSetting = NavigationController.getInitializedInstance()
            .getDynamicSetting(DynamicSetting::class.java)

        val guidanceSetting = naviInitializer.settingInitializer.guidanceSetting
        dynamicSetting.guidanceMute = guidanceSetting.isGuidanceMute
        dynamicSetting.mergingPointGuidanceEnabled = guidanceSetting.isMergingPointGuidanceEnabled
        dynamicSetting.mergingPointNotificationEnabled = guidanceSetting.isMergingPointGuidanceEnabled
        dynamicSetting.speedCameraAlertEnabled = guidanceSetting.isSpeedCameraAlertEnabled
        dynamicSetting.policeTrapGuidanceEnabled = guidanceSetting.isPoliceTrapGuidanceEnabled
        dynamicSetting.setFlags(guidanceSetting.isTrafficGuidanceEnabled)
        dynamicSetting.accidentGuidanceEnabled = guidanceSetting.isAccidentGuidanceEnabled
        dynamicSetting.landmarkGuidanceEnabled = guidanceSetting.isLandmarkGuidanceEnabled
        dynamicSetting.constructionGuidanceEnabled = guidanceSetting.isConstructionGuidanceEnabled
        dynamicSetting.stopGuidanceEnabled = guidanceSetting.isStopGuidanceEnabled
        dynamicSetting.curveGuidanceEnabled = guidanceSetting.isCurveGuidanceEnabled
        dynamicSetting.railwayCrossingEnabled = guidanceSetting.isRailwayCrossingEnabled
        dynamicSetting.scenicGuidanceEnabled = guidanceSetting.isScenicGuidanceEnabled
        dynamicSetting.oncomingAttentionEnabled = guidanceSetting.isOncomingAttentionEnabled
        dynamicSetting.laneGuidanceEnabled = guidanceSetting.isLaneGuidanceEnabled
        // These switches are forced on whatever the user's guidance setting says, as is
        // navigationOn below.
        dynamicSetting.enabled = true
        dynamicSetting.guidanceOn = true
        dynamicSetting.rerouteOn = true
        dynamicSetting.alertOn = true
        dynamicSetting.speedOn = true
        dynamicSetting.pauseOn = true
        dynamicSetting.resumeOn = true
        dynamicSetting.trafficLightEnabled = guidanceSetting.isTrafficLightEnabled
        dynamicSetting.crosswalkEnabled = guidanceSetting.isCrosswalkEnabled
        dynamicSetting.vibrationEnabled = guidanceSetting.isVibrationEnabled
        dynamicSetting.navigationOn = true

        var controller: NavigationController? = null
        try {
            controller = NavigationController.getInitializedInstance()
        } catch (e: LibraServiceInvalidException) {}
        // The catch above only swallows the exception, so the `!!` turns a
        // LibraServiceInvalidException into a NullPointerException that still ends execute, with
        // DynamicSetting not yet written back.
        controller!!.setDynamicSetting(dynamicSetting)

        val audioSetting = NavigationController.getInitializedInstance()
            .getDynamicSetting(AudioSetting::class.java)
        audioSetting.enabled = guidanceSetting.isMusicVolumeMute
        audioSetting.setVolume(guidanceSetting.guidanceVolume)
        audioSetting.setSpeed(guidanceSetting.guidanceVolumeAmplification)
        NavigationController.getInitializedInstance().setDynamicSetting(audioSetting)

        val toggleSetting = NavigationController.getInitializedInstance()
            .getDynamicSetting(FeatureToggleSetting::class.java)
        // The feature toggle follows only the weather guidance preference.
        toggleSetting.enabled = guidanceSetting.isWeatherGuidanceEnabled
        NavigationController.getInitializedInstance().setDynamicSetting(toggleSetting)

        soundEnabled = naviInitializer.enabledFlag
        vibrationEnabled = naviInitializer.secondFlag
    }

    override fun onStop() {
        // The service is released through the static NavigationController call rather than through
        // an instance held by this task.
        NavigationController.releaseService()
    }

    /**
     * Groups the receivers that the relay needs for each kind of event. All fields start null, and
     * the relay treats a null field as having no receiver for that event.
     */
    class SessionState {
        var guidance: SourceHolder? = null
        @JvmField
        var reroute: ListenerHolder? = null
        @JvmField
        var listeners: CopyOnWriteArrayList<RouteSearchListener>? = null
        var media: SourceHolderAlt? = null
    }
}

/*
 * Reads the rider's stored navigation settings and builds one AppInitializer from them: a guidance
 * setting, a background-guidance notification record, a base initializer, a URL initializer and a
 * dependency bundle. Every value is read while create runs, so the result does not follow later
 * changes in NavigationSettingRepository.
 */
package com.sysazo.navi

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import app.alarm.AlarmRecord
import app.alarm.AppSpecificGuidanceSetting
import app.bike.ui2.AutoNavigationController
import app.drawable.AppInitializer
import app.offline2.LocalStorage
import app.res3.StringIds
import com.sysazo.local.bike.data.notification.NotifyIds
import com.sysazo.local.bike.data.setting.BackgroundNavigation
import com.sysazo.local.bike.data.setting.GuidanceVolumeValue
import com.sysazo.local.bike.infra.NavigationSettingRepository
import com.sysazo.local.bike.infra.net.RequestHeader
import com.sysazo.local.bike.infra.net.url.AppUrls

/**
 * What the phone's navigation tasks ([NaviContext.modules]) start the navigation library with: the offline data's archive
 * when the rider has it (the library then searches both online and offline), the app's server and
 * the library's request headers, the rider's guidance settings, the background guidance's notification and timeout, and
 * the library's settings as the car's session hands them over (AutoNavigationController's property factories).
 */
object NaviInitializerFactory {

    fun create(
        context: Context,
        appUrls: AppUrls,
        requestHeader: RequestHeader,
        repository: NavigationSettingRepository,
        localStorage: LocalStorage,
    ): AppInitializer {
        // The stored volume int becomes a GuidanceVolumeValue, whose volume and amplification fill
        // two separate fields below.
        val volume = GuidanceVolumeValue.fromGuidanceVolumeInt(repository.getGuidanceVolume())
        // The source names often differ from the target fields. For example, isGuidanceOrbis feeds
        // isSpeedCameraAlertEnabled and isGuidanceMargePoint feeds isMergingPointGuidanceEnabled.
        // Some values come from methods and some from properties.
        val guidanceSetting = AppSpecificGuidanceSetting(
            isGuidanceMute = repository.isGuidanceMute(),
            isMergingPointGuidanceEnabled = repository.isGuidanceMargePoint(),
            isSpeedCameraAlertEnabled = repository.isGuidanceOrbis(),
            isPoliceTrapGuidanceEnabled = repository.isGuidancePoliceTrap(),
            isTrafficGuidanceEnabled = repository.isGuidanceTraffic(),
            isAccidentGuidanceEnabled = repository.isGuidanceAccident,
            isStopGuidanceEnabled = repository.isGuidanceStop(),
            isCurveGuidanceEnabled = repository.isGuidanceCurve,
            isLandmarkGuidanceEnabled = repository.isGuidanceLandmark,
            isConstructionGuidanceEnabled = repository.isGuidanceConstruction,
            isRailwayCrossingEnabled = repository.isGuidanceRailwayCrossing(),
            isScenicGuidanceEnabled = repository.isGuidanceScenic(),
            isWeatherGuidanceEnabled = repository.isGuidanceWeather(),
            guidanceVolume = volume.volume,
            guidanceVolumeAmplification = volume.amplification,
            isLaneGuidanceEnabled = repository.isReccomendLane,
            isTrafficLightEnabled = repository.isTrafficLightEnabled,
            isCrosswalkEnabled = repository.isCrosswalkEnabled,
            isVibrationEnabled = repository.isVibration,
        )
        // A single read of the background setting drives both repeating and triggerTime.
        val background = repository.getBackgroundNavigation()
        val notification = AlarmRecord().apply {
            // Every BackgroundNavigation value except OFF makes the record repeating.
            repeating = background != BackgroundNavigation.OFF
            triggerTime = background.offTimeForNaviModule
            minute = NotifyIds.BACKGROUND_NAVI
            hour = context.applicationInfo.icon
            channelId = context.getString(StringIds.notification_channel_id_navi)
            // A tap opens the app's launch intent, or an empty Intent if the package manager has
            // none. FLAG_IMMUTABLE sets the mutability that newer Android versions require of a
            // PendingIntent.
            intent = PendingIntent.getActivity(
                context, 0, context.packageManager.getLaunchIntentForPackage(context.packageName) ?: Intent(),
                PendingIntent.FLAG_IMMUTABLE
            )
        }
        // Read once, so the URL initializer and the route search properties point at the same
        // server.
        val baseUrl = appUrls.baseUrl
        // An empty offlineArchivePath becomes null, so no archive is passed.
        // createRouteSimulationProperties is called twice, once for alpha and once for beta.
        // isVibration is read again here, separately from guidanceSetting.
        return AppInitializer(
            AppInitializer.BaseInitializer(localStorage.offlineArchivePath.takeIf { it.isNotEmpty() }, true),
            AppInitializer.UrlInitializer(baseUrl) { requestHeader.libraRequestHeader(context) },
            AppInitializer.Dependencies(
                guidanceSetting,
                notification,
                AutoNavigationController.createRouteSearchProperties(baseUrl, false).primary,
                AutoNavigationController.createNavigationProperties().parser,
                AutoNavigationController.createPositioningProperties().first,
                AutoNavigationController.createRouteSimulationProperties().alpha,
                AutoNavigationController.createRouteSimulationProperties().beta,
            ),
            true,
            repository.isVibration,
        )
    }
}

/*
 * Builds the car-screen feature managers and wires them together. At construction it decides
 * whether ride mode is available, and it gives libra and map the same offline map files when
 * offline use is enabled. Events from libra (position, guide view, navigation start and end,
 * reroute, follow-road state) are collected in the lifecycle owner's lifecycleScope and forwarded
 * to map, dorveRen and massTouring. Map's guidance-voice requests flow back to libra.
 */
package com.sysazo.auto.manager

import media.PlaybackItem.Priority
import app.settings.AppPrefs
import app.settings.MapSettingsStore
import androidx.car.app.CarContext
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.sysazo.local.bike.data.setting.MapMode
import com.sysazo.local.bike.infra.MapSettingRepository
import com.sysazo.auto.R
import com.sysazo.auto.manager.libra.AutoLibraManager
import com.sysazo.auto.manager.map.AutoMapManager
import com.sysazo.infra.offline.OfflineMapFiles
import app.offline2.LocalStorage
import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.generic.instance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import license.LicenseManager

class AutoManager(val carContext: CarContext, lifecycleOwner: LifecycleOwner) {

    /** ライドモードが利用可能か */
    val isRideModeEnable: Boolean = when {
        // Evaluated once when AutoManager is constructed, unlike the two getters below, which
        // build a new repository and re-read the mode and license on every access, so the results
        // can differ if either changes later.
        MapSettingRepository(MapSettingsStore(carContext), AppPrefs(carContext)).getMode() == MapMode.SAVE_DATA -> false
        !LicenseManager.instance.isRideModeAllowed() -> false
        else -> true
    }

    /** 利用できないライドモードの理由 */
    val notAvailableRideModeReason: String?
        get() = when {
            // Data-save mode is checked first, so when it is on and the license also disallows
            // ride mode, the data-mode text is returned.
            MapSettingRepository(MapSettingsStore(carContext), AppPrefs(carContext)).getMode() == MapMode.SAVE_DATA -> carContext.getString(R.string.auto_ride_mode_unavailable_reason_data_mode)
            !LicenseManager.instance.isRideModeAllowed() -> carContext.getString(R.string.auto_ride_mode_unavailable_reason_issue)
            else -> null
        }

    /** 利用できないライドモードの理由を示すキー */
    val notAvailableRideModeReasonForFA: String
        get() = when {
            MapSettingRepository(MapSettingsStore(carContext), AppPrefs(carContext)).getMode() == MapMode.SAVE_DATA -> "DataSave"
            // Reached only outside data-save mode, and the key then depends on isPremium; for
            // example, a disallowed premium license gives "Premium". The result is an empty string
            // when ride mode is allowed.
            !LicenseManager.instance.isRideModeAllowed() -> when {
                LicenseManager.instance.isPremium() -> "Premium"
                else -> "Free"
            }
            else -> ""
        }

    /**
     * Assigned in the init block below, with the same offline files as map.
     */
    val libra: AutoLibraManager

    val map: AutoMapManager

    init {
        // オフラインが有効な場合のみオフラインデータを共有する
        // The archive is the one the phone app downloaded (its LocalStorage, from the application's
        // Kodein); an empty path gives files without a path, and both managers then stay online.
        val offlineData = if (LicenseManager.instance.isOfflineEnabled()) {
            OfflineMapFiles((carContext.applicationContext as KodeinAware).kodein.direct.instance<LocalStorage>().offlineArchivePath)
        } else null
        libra = AutoLibraManager(
            carContext = carContext,
            lifecycle = lifecycleOwner.lifecycle,
            files = offlineData
        )
        map = AutoMapManager(
            carContext = carContext,
            lifecycleOwner = lifecycleOwner,
            files = offlineData
        )
    }

    val dorveRen = AutoDorveRenManager(
        carContext = carContext,
        lifecycleOwner = lifecycleOwner,
    )

    private val massTouring = AutoMassTouringManager(carContext, lifecycleOwner)

    /**
     * Runs after the dorveRen and massTouring initializers because property initializers and init
     * blocks execute in declaration order; moved earlier, the collectors would see them unset.
     */
    init {
        observeEvent(lifecycleOwner)
    }

    /**
     * Tears down massTouring, then map, then libra; the collectors launched by observeEvent are
     * not cancelled here and end with the lifecycleScope.
     */
    fun destroy() {
        massTouring.onCleared()
        map.destroy()
        libra.destroy()
    }

    /**
     * Each call launches another full set of collectors, so a second call would forward every
     * event twice.
     */
    fun observeEvent(lifecycleOwner: LifecycleOwner) {
        libra.onChangedPosition
            .onEach { locationState ->
                map.onChangedPosition(locationState)

                // massTouring also gets positions from onUpdateGuideView below, so it sees both
                // streams.
                massTouring.onChangePosition(locationState)
            }
            .launchIn(lifecycleOwner.lifecycleScope)

        libra.onUpdateGuideView.onEach { (guideViewData, locationState) ->
            map.onUpdateGuideView(guideViewData, locationState)
            massTouring.onChangePosition(locationState)
        }.launchIn(lifecycleOwner.lifecycleScope)

        libra.onStartedNavigation
            .onEach { route ->
                // ルート再探索を無効化
                route.setRerouteEnabled(false)

                // マップナビの開始を伝える
                map.onStartedNavigation(route)
                dorveRen.onStartedNavigation()
            }
            .launchIn(lifecycleOwner.lifecycleScope)

        libra.onEndedNavigation
            .onEach { (route, _) ->
                map.onEndedNavigation()
                // Destroyed only after map has been told that navigation ended, so map is not left
                // holding a destroyed route.
                route.destroy()
                dorveRen.onEndedNavigation()
            }
            .launchIn(lifecycleOwner.lifecycleScope)

        // The new route reaches map before the old route is destroyed, and rerouting is then
        // disabled on the new route, as at navigation start.
        libra.onCompletedReroute
            .onEach { (new, old) ->
                map.onCompletedReroute(new)

                // 旧ルートを破棄
                old.destroy()

                // ルート再探索を無効化
                new.setRerouteEnabled(false)
            }
            .launchIn(lifecycleOwner.lifecycleScope)

        libra.onStartedFollowRoadNavigation.onEach { map.onStartedFollowRoadNavigation() }.launchIn(lifecycleOwner.lifecycleScope)
        libra.onStoppedFollowRoadNavigation.onEach { map.onStoppedFollowRoadNavigation() }.launchIn(lifecycleOwner.lifecycleScope)

        // Priority is passed by ordinal, so the number depends on the enum's declaration order;
        // for example, its first constant sends 0, and reordering Priority changes what libra
        // receives.
        map.playAnyGuidanceVoice
            .onEach { libra.playAnyGuidanceVoice(it.text, it.priority.ordinal) }
            .launchIn(lifecycleOwner.lifecycleScope)
    }

    /**
     * Only massTouring reacts to resume.
     */
    fun onResume() {
        massTouring.onResume()
    }

    /**
     * Holds a guidance text together with its playback Priority.
     */
    data class PlayGuidanceInfo(
        val text: String,
        val priority: Priority,
    )
}

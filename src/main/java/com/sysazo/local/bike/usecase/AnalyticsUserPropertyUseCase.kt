/*
 * Collects user state from auth headers, preferences, the garage database, the SIM operator,
 * offline data files and vehicle device state, and writes it to Firebase Analytics as user
 * properties. updateAll launches sendAll on a shared scope and serializes runs with a mutex, so
 * two overlapping calls never interleave their writes. The first sendAll in an instance first sets
 * every name in AnalyticsUserProperty.allPropertyNames to null, then writes each value in turn
 * through setUserProperty, which catches exceptions from the analytics call. updatePrefArea runs
 * once per instance on the IO dispatcher and reverse-geocodes the last saved location into a
 * prefecture. updateVehicleDevice stores the new connection state before triggering a full update.
 */
package com.sysazo.local.bike.usecase

import android.content.Context
import android.location.Geocoder
import android.telephony.TelephonyManager
import analytics.AnalyticsUserProperty
import app.analytics.AnalyticsLogger
import app.offlinedata.OfflineDataDownloadManager
import app.settings.AppPrefs
import app.settings.AuthPrefs
import app.settings.LastLocationPrefs
import app.settings.MapSettingsStore
import app.settings.NaviPrefs
import app.settings.RoutePrefs
import app.settings.DorveRenPrefs
import app.util8.getPrefBoolean
import app.util8.getPrefInt
import app.util8.getPrefString
import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.local.bike.data.device.Carrier
import com.sysazo.local.bike.data.device.VehicleDevice
import com.sysazo.local.bike.data.garage.EngineDisplacement
import com.sysazo.local.bike.data.member.CourseType
import com.sysazo.local.bike.data.member.PaymentType
import com.sysazo.local.bike.data.setting.CarType
import com.sysazo.local.bike.data.setting.MapGarage
import com.sysazo.local.bike.data.setting.MapMode
import com.sysazo.local.bike.infra.LanraZoHistoryRepository
import com.sysazo.local.bike.infra.database.garage.GarageDao
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import timber.log.Timber
import offlinedata.OfflineDataFiles
import java.io.IOException
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean

class AnalyticsUserPropertyUseCase(
    private val context: Context,
    private val authenticationPref: AuthPrefs,
    private val routeSettingPref: RoutePrefs,
    private val mapSettingPref: MapSettingsStore,
    private val navigationSettingPref: NaviPrefs,
    private val applicationSettingPref: AppPrefs,
    private val dorveRenPref: DorveRenPrefs,
    private val lastLocationDataPref: LastLocationPrefs,
    private val garageDao: GarageDao,
    private val offlineDataUseCase: OfflineDataDownloadManager,
    private val lanraZoHistoryRepository: LanraZoHistoryRepository,
    private val vehicleDeviceStateHolder: VehicleDeviceStateHolder,
) {
    /**
     * SupervisorJob keeps one failed launch from cancelling the scope, so later updateAll and
     * updatePrefArea calls can still start.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    // Serializes concurrent updateAll() runs
    private val updateMutex = Mutex()
    /**
     * Flips to true on the first updatePrefArea call, even if geocoding then fails or finds
     * nothing, so the prefecture is never retried in this instance.
     */
    private val isPrefAreaUpdated = AtomicBoolean(false)
    private val isObsoleteCleared = AtomicBoolean(false)

    private fun clearObsoletePropertiesIfNeeded() {
        // compareAndSet lets only the first caller through, even under concurrency, so later
        // sendAll runs do not wipe the values that earlier runs set.
        if (!isObsoleteCleared.compareAndSet(false, true)) return
        AnalyticsUserProperty.allPropertyNames.forEach { name ->
            Timber.d("clearUserProperty: $name")
            try {
                // Passing null removes the property from the user.
                AnalyticsLogger.firebaseAnalytics.setUserProperty(name, null)
            } catch (e: Exception) {
                e.stackTraceToString()
            }
        }
    }

    fun updatePrefArea() {
        if (!isPrefAreaUpdated.compareAndSet(false, true)) return
        scope.launch(Dispatchers.IO) {
            // Any exception, including the IOException from the geocoder, is logged and becomes
            // null, and a null result ends the coroutine without writing pref_area.
            val prefArea = runCatching { resolvePrefArea() }.getOrElse { e ->
                Timber.e(e, "failed to resolve pref_area")
                null
            } ?: return@launch
            setUserProperty(AnalyticsUserProperty.PREF_AREA, prefArea)
        }
    }

    fun updateAll() {
        scope.launch {
            updateMutex.withLock {
                // A thrown exception stops sendAll partway, leaving the properties already written
                // in place; withLock still releases the mutex afterwards.
                runCatching { sendAll() }.onFailure { throwable ->
                    Timber.e(throwable, "failed to update user properties")
                }
            }
        }
    }

    fun updateVehicleDevice(device: VehicleDevice, isConnected: Boolean) {
        // The holder is updated synchronously before the launch, so the following sendAll reads
        // the new state through analyticsValue.
        vehicleDeviceStateHolder.setConnected(device, isConnected)
        updateAll()
    }

    @Throws(IOException::class)
    private fun resolvePrefArea(): String? {
        // Without a geocoder backend on the device there is nothing to resolve.
        if (!Geocoder.isPresent()) return null
        // Only the first element of the stored location is used, and only when it is valid.
        val location = lastLocationDataPref.lastLocation
            ?.first
            ?.takeIf { it.isValid }
            ?.let { NTGeoLocation(it.lat, it.lon) }
            ?: return null
        // Locale.JAPAN makes adminArea come back in Japanese. This blocking lookup is why
        // updatePrefArea moves to Dispatchers.IO. An empty adminArea is treated the same as no
        // result.
        val prefecture = Geocoder(context, Locale.JAPAN)
            .getFromLocation(
                location.latitude,
                location.longitude,
                GEOCODER_MAX_RESULTS,
            )
            ?.firstOrNull()
            ?.adminArea
            ?.takeIf { it.isNotEmpty() }
        return prefecture
    }

    private suspend fun sendAll() {
        clearObsoletePropertiesIfNeeded()
        setUserProperty(
            name = AnalyticsUserProperty.USER_COURSE_TYPE,
            value = CourseType.find(authenticationPref.getAuthHeader("x-ntj-user-course-type")).jsonKey,
        )
        setUserProperty(
            name = AnalyticsUserProperty.USER_PAYMENT_TYPE,
            value = PaymentType.find(authenticationPref.getAuthHeader("x-ntj-user-payment-type")).jsonValue,
        )
        // toBooleanStrictOrNull accepts only the exact strings "true" and "false", so a missing or
        // other header value, such as "1", reports false.
        val hasMailAddress = authenticationPref.getAuthHeader("x-ntj-has-mail-address")
            .toBooleanStrictOrNull()
            ?: false
        setUserProperty(
            name = AnalyticsUserProperty.HAS_MAIL_ADDRESS,
            value = AnalyticsUserProperty.bool(hasMailAddress),
        )

        // simOperator is the SIM's MCC+MNC code; if the service call throws, an empty code is
        // used.
        val carrierCode = try {
            val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            telephonyManager.simOperator
        } catch (e: Exception) {
            ""
        }
        // A code with no matching Carrier is reported as the UNKNOWN carrier's name.
        val carrierName = Carrier.findByCode(carrierCode)?.carrierName ?: Carrier.UNKNOWN.carrierName
        setUserProperty(
            name = AnalyticsUserProperty.CARRIER_NAME,
            value = carrierName,
        )
        setUserProperty(
            name = AnalyticsUserProperty.ENGINE_DISPLACEMENT,
            value = engineDisplacementValue(),
        )
        setUserProperty(
            name = AnalyticsUserProperty.HAS_REGISTERED_HOME,
            value = AnalyticsUserProperty.bool(hasRegisteredHome()),
        )
        setUserProperty(
            name = AnalyticsUserProperty.HAS_REGISTERED_BIOGRAPHY,
            value = AnalyticsUserProperty.bool(garageDao.getMainBike() != null),
        )
        setUserProperty(
            name = AnalyticsUserProperty.MAP_MODE,
            value = mapModeValue(),
        )
        setUserProperty(
            name = AnalyticsUserProperty.OFFLINE_DOWNLOADED_USER,
            value = AnalyticsUserProperty.bool(OfflineDataFiles.getLatestVersionName(offlineDataUseCase.appContext).isNotEmpty()),
        )
        setUserProperty(
            name = AnalyticsUserProperty.ON_VEHICLE_DEVICE,
            value = vehicleDeviceStateHolder.analyticsValue(),
        )
        setUserProperty(
            name = AnalyticsUserProperty.NAVIGATION_VOLUME,
            value = navigationVolumeValue(),
        )
        setUserProperty(
            name = AnalyticsUserProperty.CUSTOM_ICON_USER,
            value = AnalyticsUserProperty.bool(mapSettingPref.getMyLocationIconType() != MapGarage.DEFAULT),
        )
        setUserProperty(
            name = AnalyticsUserProperty.ECO_MODE,
            value = AnalyticsUserProperty.bool(applicationSettingPref.context.getPrefBoolean("CONFIG_APP", "ECO", false)),
        )
        // The empty default is turned into null, so a single presence check drives both
        // HAS_REGISTERED_DORVEREN and whether LAST_ACTIVITY_DATE is sent.
        val lastActivityDate = dorveRenPref.app.getPrefString(
            "travel_log_config_v2",
            "pref_key_last_activity_date",
            "",
        ).ifEmpty { null }
        setUserProperty(
            name = AnalyticsUserProperty.HAS_REGISTERED_DORVEREN,
            value = AnalyticsUserProperty.bool(lastActivityDate != null),
        )
        // With no date, LAST_ACTIVITY_DATE is not written, so any value set by an earlier run
        // stays in place.
        lastActivityDate?.let { date ->
            setUserProperty(
                name = AnalyticsUserProperty.LAST_ACTIVITY_DATE,
                value = date,
            )
        }
    }

    private suspend fun hasRegisteredHome(): Boolean {
        return lanraZoHistoryRepository.getHome().getOrNull() != null
    }

    private suspend fun engineDisplacementValue(): String {
        // A registered car is looked up in the garage, while each fixed class maps directly to its
        // displacement tier.
        val displacement = when (routeSettingPref.carType) {
            CarType.REGISTER -> {
                // The -1 default means no car is selected and becomes null.
                val selectedId = routeSettingPref.context.getPrefInt(
                    "config",
                    "pref_key_selected_my_car_id",
                    -1,
                ).takeIf { it != -1 }
                // Falls back to the main bike when no car is selected or it no longer exists
                val mainBike = selectedId
                    ?.let { garageDao.getByGarageId(it) }
                    ?: garageDao.getMainBike()
                // If neither the selected car nor a main bike exists, a null engine size is passed
                // on to fromEngineSize.
                EngineDisplacement.fromEngineSize(mainBike?.engineSize)
            }
            CarType.MOPED_50 -> EngineDisplacement.MOPED_1
            CarType.MOPED_125 -> EngineDisplacement.MOPED_2
            CarType.BIKE_250 -> EngineDisplacement.STANDARD_LOWER
            CarType.BIKE_400 -> EngineDisplacement.STANDARD_UPPER
            CarType.LARGE_BIKE_549 -> EngineDisplacement.LARGE_LOWER
            CarType.LARGE_BIKE_OVER -> EngineDisplacement.LARGE_UPPER
        }
        return displacement.analyticsLabel
    }

    private fun mapModeValue(): String {
        // The migration runs before the raw map_mode preference is read, so the id read next
        // reflects its result.
        mapSettingPref.migrateMapMode()
        // An unset preference reads as id 0 before findById maps it.
        return when (MapMode.findById(mapSettingPref.context.getPrefInt("config", "map_mode", 0))) {
            MapMode.NORMAL -> MAP_MODE_NORMAL
            MapMode.SATELLITE -> MAP_MODE_SATELLITE
            MapMode.SAVE_DATA -> MAP_MODE_SAVE_DATA
        }
    }

    private fun navigationVolumeValue(): String {
        val volume = if (
            navigationSettingPref.context.getPrefBoolean(
                "config",
                "navi_mute_guidance",
                false,
            )
        ) {
            // When guidance is muted, 0 is reported whatever volume is stored.
            0f
        } else {
            // The stored volume is scaled to 0–1; for example 60 becomes 0.6f and 100 becomes
            // 1.0f.
            navigationSettingPref.getGuidanceVolume().toFloat() / VOLUME_SCALE
        }
        // Locale.US forces a dot as the decimal separator, so 0.6f is always sent as "0.6" with
        // one decimal place.
        return VOLUME_FORMAT.format(Locale.US, volume)
    }

    private fun setUserProperty(
        name: AnalyticsUserProperty,
        value: String,
    ) {
        Timber.d("setUserProperty: ${name.key} = $value")
        try {
            // The enum's key, not its name, is the Firebase property name.
            AnalyticsLogger.firebaseAnalytics.setUserProperty(name.key, value)
        } catch (e: Exception) {
            e.stackTraceToString()
        }
    }

    companion object {
        private const val GEOCODER_MAX_RESULTS = 1
        private const val MAP_MODE_NORMAL = "normal"
        private const val MAP_MODE_SATELLITE = "satellite"
        private const val MAP_MODE_SAVE_DATA = "save_data"
        private const val VOLUME_SCALE = 100f
        private const val VOLUME_FORMAT = "%.1f"
    }
}

/*
 * Keeps route-search settings in the "config" preferences file, using the typed preference helpers
 * with the Context taken from RoutePrefs. Car type, jam avoidance and the alongside option are
 * read through RoutePrefs rather than directly. Every getter goes back to the preferences on each
 * access, and every setter writes at the moment it is called. Setters that return
 * Observable.just(Unit) have already written their value, so subscribing only receives the Unit
 * signal and performs no write. The searchAlongSide getter is not read-only, since it can rewrite
 * stored values while converting older formats.
 */
package com.sysazo.local.bike.infra

import android.content.Context
import com.sysazo.local.bike.data.route.RoutePriority
import com.sysazo.local.bike.data.route.RouteTimeBasis
import com.sysazo.local.bike.data.setting.AlongsideOptionType
import com.sysazo.local.bike.data.setting.CarType
import com.sysazo.local.bike.data.setting.ChargeDivision
import com.sysazo.local.bike.data.setting.JamAvoidanceSetting
import com.sysazo.local.bike.data.setting.RegulationDivision
import app.util8.clearPrefs
import app.util8.containsPref
import app.util8.getPrefBoolean
import app.util8.getPrefInt
import app.util8.getPrefLong
import app.util8.getPrefString
import app.util8.putPrefBoolean
import app.util8.putPrefInt
import app.util8.putPrefLong
import app.util8.putPrefString
import app.util8.removePref
import app.settings.RoadType
import app.settings.RoutePrefs
import java.util.Date
import io.reactivex.Observable

/**
 * Every read and write in this class takes its Context from routeSettingPref.
 */
class RouteSettingRepository(
    private val routeSettingPref: RoutePrefs
) {

    fun saveCarType(value: CarType) {
        // The car type is written under "DISPLACEMENT" as the enum key but read back through
        // routeSettingPref.carType, so both sides must use the same key and encoding.
        putPrefString(routeSettingPref.context, "config", "DISPLACEMENT", value.key)
    }

    val carType: CarType
        get() = routeSettingPref.carType

    fun hasCarType(): Boolean {
        // Reports only whether a value was saved; carType may still return a value when this is
        // false.
        return containsPref(routeSettingPref.context, "config", "DISPLACEMENT")
    }

    fun saveChargeDivision(value: ChargeDivision) {
        putPrefString(routeSettingPref.context, "config", "pref_key_charge_division", value.key)
    }

    val chargeDivision: ChargeDivision
        get() {
            val context = routeSettingPref.context
            if (containsPref(context, "config", "pref_key_charge_division")) {
                // An explicit choice always wins over the value derived from the car type below.
                return ChargeDivision.get(getPrefString(context, "config", "pref_key_charge_division", "BIKE"))
            }
            // With nothing saved, the value comes from the car type, for example LARGE_BIKE_549
            // gives REGISTERED, MOPED_50 gives MOPED and any unlisted type gives BIKE. This
            // derived value is not stored, so hasChargeDivision stays false.
            return when (routeSettingPref.carType) {
                CarType.LARGE_BIKE_549, CarType.LARGE_BIKE_OVER -> ChargeDivision.REGISTERED
                CarType.MOPED_125 -> ChargeDivision.MOPED
                CarType.MOPED_50 -> ChargeDivision.MOPED
                else -> ChargeDivision.BIKE
            }
        }

    fun hasChargeDivision(): Boolean {
        return containsPref(routeSettingPref.context, "config", "pref_key_charge_division")
    }

    fun getMaxSpeed(roadType: RoadType): Int {
        val key = when (roadType) {
            RoadType.ORDINARY -> "pref_key_ordinary_max_speed"
            RoadType.HIGHWAY -> "pref_key_highway_max_speed"
        }
        // Unset speeds fall back per road type: ORDINARY gives 60 and HIGHWAY gives 100.
        val defaultSpeed = when (roadType) {
            RoadType.ORDINARY -> 60
            RoadType.HIGHWAY -> 100
        }
        return getPrefInt(routeSettingPref.context, "config", key, defaultSpeed)
    }

    fun saveRouteTimeBasis(basis: RouteTimeBasis): Observable<Unit> {
        // Stores the enum's basis string, which the getter below maps back with findByBasis.
        putPrefString(routeSettingPref.context, "config", "pref_key_route_time_basis", basis.basis)
        return Observable.just(Unit)
    }

    val routeTimeBasis: RouteTimeBasis
        get() = RouteTimeBasis.findByBasis(
            getPrefString(routeSettingPref.context, "config", "pref_key_route_time_basis", "start")
        )

    fun saveUseFerry(enabled: Boolean): Observable<Unit> {
        putPrefBoolean(routeSettingPref.context, "config", "navi_ferry", enabled)
        return Observable.just(Unit)
    }

    val isUseFerry: Boolean
        get() = getPrefBoolean(routeSettingPref.context, "config", "navi_ferry", false)

    fun saveUseEtc(enabled: Boolean): Observable<Unit> {
        putPrefBoolean(routeSettingPref.context, "config", "navi_etc", enabled)
        return Observable.just(Unit)
    }

    val isUseEtc: Boolean
        get() = getPrefBoolean(routeSettingPref.context, "config", "navi_etc", true)

    val isUseEtcForRegisteredVehicle: Boolean
        get() = getPrefBoolean(routeSettingPref.context, "config", "pref_key_use_etc_for_registered_vehicle", true)

    fun saveUseEtcForRegisteredVehicle(enabled: Boolean) {
        putPrefBoolean(routeSettingPref.context, "config", "pref_key_use_etc_for_registered_vehicle", enabled)
    }

    fun saveUseTandem(enabled: Boolean): Observable<Unit> {
        putPrefBoolean(routeSettingPref.context, "config", "navi_tandem", enabled)
        return Observable.just(Unit)
    }

    val isUseTandem: Boolean
        get() = getPrefBoolean(routeSettingPref.context, "config", "navi_tandem", false)

    val isStartLeftSideEnabled: Boolean
        get() = getPrefBoolean(routeSettingPref.context, "config", "navi_start_left_side", false)

    val isUseSmartIc: Boolean
        get() = getPrefBoolean(routeSettingPref.context, "config", "navi_smart_ic", true)

    val isUseSmartIcForRegisteredVehicle: Boolean
        get() = getPrefBoolean(routeSettingPref.context, "config", "pref_key_use_smart_ic_for_registered_vehicle", true)

    fun saveUseSmartIcForRegisteredVehicle(enabled: Boolean) {
        putPrefBoolean(routeSettingPref.context, "config", "pref_key_use_smart_ic_for_registered_vehicle", enabled)
    }

    val useJamAvoidance: JamAvoidanceSetting
        get() = routeSettingPref.jamAvoidance

    fun isUseJamAvoidance(): Boolean {
        // Only NORMAL counts as enabled, so any other JamAvoidanceSetting value reads as off.
        return routeSettingPref.jamAvoidance == JamAvoidanceSetting.NORMAL
    }

    val isUseDangerousGoods: Boolean
        get() = getPrefBoolean(routeSettingPref.context, "config", "pref_key_use_dangerous_goods", true)

    val isDisplacementMoped: Boolean
        get() = RegulationDivision.get(routeSettingPref.carType) == RegulationDivision.MOTORIZED_BICYCLE

    fun updateMaxSpeed(newSpeedValue: Int, roadType: RoadType) {
        // These keys must match getMaxSpeed. No range check is applied, so any Int is stored as
        // given.
        val key = when (roadType) {
            RoadType.ORDINARY -> "pref_key_ordinary_max_speed"
            RoadType.HIGHWAY -> "pref_key_highway_max_speed"
        }
        putPrefInt(routeSettingPref.context, "config", key, newSpeedValue)
    }

    fun saveUseBackRoadAvoidance(enabled: Boolean) {
        putPrefBoolean(routeSettingPref.context, "config", "navi_avoid_narrow", enabled)
    }

    fun saveUseDangerousGoods(enabled: Boolean) {
        putPrefBoolean(routeSettingPref.context, "config", "pref_key_use_dangerous_goods", enabled)
    }

    fun saveStartLeftSideEnabled(enabled: Boolean) {
        putPrefBoolean(routeSettingPref.context, "config", "navi_start_left_side", enabled)
    }

    val routeDate: Date
        get() = Date(getPrefLong(routeSettingPref.context, "config", "pref_key_route_date", RoutePrefs.DEFAULT_ROUTE_DATE))

    fun saveRouteDate(date: Date): Observable<Unit> {
        putPrefLong(routeSettingPref.context, "config", "pref_key_route_date", date.time)
        return Observable.just(Unit)
    }

    fun saveRouteVariationSettings(list: List<RoutePriority>): Observable<Unit> {
        // Stored as comma-joined ids, so priorities with ids 1 and 3 become "1,3", and an empty
        // list becomes an empty string.
        putPrefString(
            routeSettingPref.context, "config", "pref_key_search_priority",
            list.map { it.id }.joinToString(",")
        )
        return Observable.just(Unit)
    }

    val routeVariationSetting: List<RoutePriority>
        get() = getPrefString(
            routeSettingPref.context, "config", "pref_key_search_priority",
            RoutePrefs.DEFAULT_ROUTE_PRIORITIES.map { it.id }.joinToString(",")
        )
            .split(",")
            .mapNotNull { it.toIntOrNull() }
            .map { intValue -> RoutePriority.findById(intValue) }

    val isUseBackRoadAvoidance: Boolean
        get() = getPrefBoolean(routeSettingPref.context, "config", "navi_avoid_narrow", true)

    fun isUseSectionRouteTypeSpecify(): Boolean {
        return getPrefBoolean(routeSettingPref.context, "config", "pref_key_section_route_type_specify", false)
    }

    fun saveUseSectionRouteTypeSpecify(enabled: Boolean) {
        putPrefBoolean(routeSettingPref.context, "config", "pref_key_section_route_type_specify", enabled)
    }

    fun saveSelectedMyCarId(myCarId: Int?) {
        // A null id is stored as -1.
        putPrefInt(routeSettingPref.context, "config", "pref_key_selected_my_car_id", myCarId ?: -1)
    }

    // -1 marks "no car selected"
    val selectedMyCarId: Int?
        get() {
            val id = getPrefInt(routeSettingPref.context, "config", "pref_key_selected_my_car_id", -1)
            // Because of that marker, an id actually saved as -1 reads back as null.
            return if (id != -1) id else null
        }

    fun saveUseJamAvoidance(enabled: Boolean): Observable<Unit> {
        // Only NORMAL or OFF can be written here. The value goes under "navi_traffic" and is read
        // back through routeSettingPref.jamAvoidance.
        val setting = if (enabled) JamAvoidanceSetting.NORMAL else JamAvoidanceSetting.OFF
        putPrefString(routeSettingPref.context, "config", "navi_traffic", setting.key)
        return Observable.just(Unit)
    }

    val searchAlongSide: AlongsideOptionType
        get() {
            val context = routeSettingPref.context
            // Migrate the older boolean settings to the alongside option
            if (containsPref(context, "config", "pref_key_along_side")) {
                // A true legacy flag becomes WEAK, while a false one is dropped without writing
                // anything. Removing the key afterwards makes this step run only once.
                if (getPrefBoolean(context, "config", "pref_key_along_side", false)) {
                    routeSettingPref.setAlongsideOption(AlongsideOptionType.WEAK)
                }
                removePref(context, "config", "pref_key_along_side")
            }
            // The raw map is read because "navi_along_side" may still hold a Boolean from an older
            // format rather than a string.
            val storedValue = context.getSharedPreferences("config", Context.MODE_PRIVATE).all["navi_along_side"]
            if (storedValue is Boolean) {
                // A Boolean true maps to WEAK and false to NONE. The result is rewritten through
                // setAlongsideOption, so later reads take the string path.
                val type = if (storedValue) AlongsideOptionType.WEAK else AlongsideOptionType.NONE
                routeSettingPref.setAlongsideOption(type)
                return type
            }
            // Falls back to "NONE" when the key is absent.
            return AlongsideOptionType.get(getPrefString(context, "config", "navi_along_side", "NONE"))
        }

    fun saveSearchAlongSide(type: AlongsideOptionType) {
        // Writing is fully delegated to RoutePrefs, and the conversion of older values happens
        // only on the read side above.
        routeSettingPref.setAlongsideOption(type)
    }

    fun saveUseSmartIc(enabled: Boolean): Observable<Unit> {
        putPrefBoolean(routeSettingPref.context, "config", "navi_smart_ic", enabled)
        return Observable.just(Unit)
    }

    fun clear(): Observable<Unit> {
        // Every getter in this class reads the "config" file, so once it is cleared they return
        // their fallback values. The has-checks then report false.
        clearPrefs(routeSettingPref.context, "config")
        return Observable.just(Unit)
    }
}

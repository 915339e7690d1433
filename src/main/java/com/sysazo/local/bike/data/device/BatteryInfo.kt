/*
 * Holds the battery extras read from an Android battery-status Intent and converts
 * BatteryManager's raw integer codes into this package's enums and a percentage. newInstance reads
 * the extras once into the constructor. The accessors then derive their results from those stored
 * values on each call, so an instance reflects only the Intent it was built from.
 */
package com.sysazo.local.bike.data.device

import android.content.Intent
import android.os.BatteryManager

data class BatteryInfo(
    private val batteryHealth: Int,
    private val chargeStatus: Int,
    private val chargePlug: Int,
    val chargeLevel: Int,
    private val chargeScale: Int,
    val temperature: Int,
    private val voltage: Int,
    private val isBatteryExist: Boolean,
    private val batteryStatusIconResId: Int,
) {
    companion object {
        const val DEFAULT_BATTERY_LEVEL = 100

        /**
         * Each missing extra falls back to a default: -1 for the numeric codes, 0 for the plug, 0
         * for the icon, and true for battery presence.
         */
        fun newInstance(intent: Intent) = BatteryInfo(
            batteryHealth = intent.getIntExtra(BatteryManager.EXTRA_HEALTH, -1),
            chargeStatus = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1),
            chargePlug = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0),
            chargeLevel = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1),
            chargeScale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1),
            temperature = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, -1),
            voltage = intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, -1),
            isBatteryExist = intent.getBooleanExtra(BatteryManager.EXTRA_PRESENT, true),
            batteryStatusIconResId = intent.getIntExtra(BatteryManager.EXTRA_ICON_SMALL, 0),
        )
    }

    /**
     * Any code not listed falls to UNKNOWN, including the -1 stored when the health extra is
     * absent.
     */
    fun getBatteryHealth(): BatteryHealth =
        when (batteryHealth) {
            BatteryManager.BATTERY_HEALTH_COLD -> BatteryHealth.COLD
            BatteryManager.BATTERY_HEALTH_DEAD -> BatteryHealth.DEAD
            BatteryManager.BATTERY_HEALTH_GOOD -> BatteryHealth.GOOD
            BatteryManager.BATTERY_HEALTH_OVERHEAT -> BatteryHealth.OVERHEAT
            BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE -> BatteryHealth.OVER_VOLTAGE
            BatteryManager.BATTERY_HEALTH_UNKNOWN -> BatteryHealth.UNKNOWN
            BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE -> BatteryHealth.UNSPECIFIED_FAILURE
            else -> BatteryHealth.UNKNOWN
        }

    /**
     * FULL counts as charging as well as CHARGING, so a full battery on a charger reports true.
     */
    val isCharging: Boolean
        get() = chargeStatus == BatteryManager.BATTERY_STATUS_CHARGING
                || chargeStatus == BatteryManager.BATTERY_STATUS_FULL

    /**
     * Multiplying before dividing keeps integer precision. For example, level 45 and scale 50 give
     * 4500 / 50 = 90, whereas 45 / 50 alone would be 0. The result is truncated, and chargeScale
     * must be nonzero.
     */
    val batteryLevel: Int
        get() = chargeLevel * DEFAULT_BATTERY_LEVEL / chargeScale

    /**
     * Any other code yields BATTERY, including 0 for no plug and the wireless code, so this
     * mapping never returns WIRELESS.
     */
    fun getChargePlug(): ChargePlug =
        when (chargePlug) {
            BatteryManager.BATTERY_PLUGGED_AC -> ChargePlug.AC
            BatteryManager.BATTERY_PLUGGED_USB -> ChargePlug.USB
            else -> ChargePlug.BATTERY
        }

    /**
     * The -1 default for a missing status extra and any unlisted code both map to UNKNOWN.
     */
    fun getChargeStatus(): ChargeStatus =
        when (chargeStatus) {
            BatteryManager.BATTERY_STATUS_CHARGING -> ChargeStatus.CHARGING
            BatteryManager.BATTERY_STATUS_DISCHARGING -> ChargeStatus.DISCHARGING
            BatteryManager.BATTERY_STATUS_FULL -> ChargeStatus.FULL
            BatteryManager.BATTERY_STATUS_NOT_CHARGING -> ChargeStatus.NOT_CHARGING
            BatteryManager.BATTERY_STATUS_UNKNOWN -> ChargeStatus.UNKNOWN
            else -> ChargeStatus.UNKNOWN
        }
}

/*
 * Reads and writes the gas-price map filter settings in the "gas_price_map" store, and fetches
 * price data from GasPriceApi. Filter types are stored as their key string and restored with
 * findByKey, falling back to the GasPriceFilterPrefs defaults when nothing is saved. The 24-hour
 * flag is a boolean that defaults to false. Each getter and its matching saver must use the same
 * pref key, or saved values will not be read back. API calls run on the IO dispatcher, and errors
 * thrown by them become null.
 */
package com.sysazo.local.bike.infra

import com.sysazo.local.bike.data.gasprice.GasPriceItem
import com.sysazo.local.bike.data.gasprice.GasPriceMapFuelPriceFilterType
import com.sysazo.local.bike.data.gasprice.GasPriceMapMemberPriceFilterType
import com.sysazo.local.bike.data.gasprice.GasPriceMapSearchPriceUpdatedDateFilterType
import com.sysazo.local.bike.infra.net.api.GasPriceApi
import okhttp3.ResponseBody
import app.settings.GasPriceFilterPrefs
import app.util8.getPrefBoolean
import app.util8.getPrefString
import app.util8.putPrefBoolean
import app.util8.putPrefString
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

class GasPriceRepository(
    private val api: GasPriceApi,
    private val pref: GasPriceFilterPrefs,
) {

    fun getFuelPriceFilterType(): GasPriceMapFuelPriceFilterType {
        val value = pref.context.getPrefString(
            name = "gas_price_map",
            pref = "pref_fuel_price_filter_type",
            default = GasPriceFilterPrefs.defaultFuelPriceFilter,
        )

        // Resolves the stored or default key written by saveFuelPriceFilterType.
        return GasPriceMapFuelPriceFilterType.findByKey(value)
    }

    fun getGasPriceUpdateDateFilterType(): GasPriceMapSearchPriceUpdatedDateFilterType {
        val prefValue = pref.context.getPrefString(
            name = "gas_price_map",
            pref = "pref_gas_price_update_date_filter_type",
            default = GasPriceFilterPrefs.defaultUpdatedDateFilter,
        )

        // Reads the key written by saveGasPriceUpdateDateFilterType.
        return GasPriceMapSearchPriceUpdatedDateFilterType.findByKey(prefValue)
    }

    fun getMemberPriceFilterType(): GasPriceMapMemberPriceFilterType {
        val prefValue = pref.context.getPrefString(
            name = "gas_price_map",
            pref = "pref_member_price_filter_type",
            default = GasPriceFilterPrefs.defaultMemberPriceFilter,
        )

        // Reads the key written by saveMemberPriceFilterType.
        return GasPriceMapMemberPriceFilterType.findByKey(prefValue)
    }

    fun isGasStationOpen24Hour(): Boolean {
        return pref.context.getPrefBoolean(
            name = "gas_price_map",
            pref = "pref_is_gas_station_open_24_hour",
            default = false,
        )
    }

    /**
     * Stores type.key, the same string that findByKey reads back in the getter.
     */
    fun saveFuelPriceFilterType(type: GasPriceMapFuelPriceFilterType) {
        pref.context.putPrefString(
            name = "gas_price_map",
            pref = "pref_fuel_price_filter_type",
            value = type.key,
        )
    }

    fun saveGasPriceUpdateDateFilterType(type: GasPriceMapSearchPriceUpdatedDateFilterType) {
        pref.context.putPrefString(
            name = "gas_price_map",
            pref = "pref_gas_price_update_date_filter_type",
            value = type.key,
        )
    }

    fun saveMemberPriceFilterType(type: GasPriceMapMemberPriceFilterType) {
        pref.context.putPrefString(
            name = "gas_price_map",
            pref = "pref_member_price_filter_type",
            value = type.key,
        )
    }

    fun saveIsGasStationOpen24Hour(enable: Boolean) {
        pref.context.putPrefBoolean(
            name = "gas_price_map",
            pref = "pref_is_gas_station_open_24_hour",
            value = enable,
        )
    }

    /**
     * dateTo may be null and is passed to the API unchanged.
     */
    suspend fun getAverageGasPrice(
        address: String,
        dateFrom: String,
        dateTo: String?,
    ): GasPriceItem? = withContext(Dispatchers.IO) {
        // Any error thrown by the call is turned into null, so callers only see a missing result.
        runCatching {
            api.getAverageGasPrice(address, dateFrom, dateTo)
        }.getOrNull()
    }

    /**
     * NOTE: コンポーネント対応までの仮の処理
     */
    @Deprecated("コンポーネント対応までの仮の処理")
    suspend fun getGasPriceMapData(): ResponseBody? {
        // Returns the raw body for the caller to parse, with the same error-to-null handling as
        // getAverageGasPrice.
        return withContext(Dispatchers.IO) {
            runCatching {
                api.getGasPriceMapData()
            }.getOrNull()
        }
    }
}

/*
 * Holds two address names and a weather value as ObservableFields, so a layout bound to them
 * redraws when the update methods set new values.
 */
package com.sysazo.local.bike.presentation.map.mapmenu.item

import com.sysazo.local.bike.data.weather.WeatherType
import androidx.databinding.ObservableField

class MapMenuAroundAreaItemViewModel(
    addressName: String? = "",
    addressNameOrg: String? = "",
    weather: WeatherType? = null
) {
    val addressName = ObservableField(addressName)
    val addressNameOrg = ObservableField(addressNameOrg)
    val weather = ObservableField(weather)

    /**
     * Replaces both names in one call, and a null argument is stored as null.
     */
    fun updateAddress(addressName: String?, addressNameOrg: String?) {
        this.addressName.set(addressName)
        this.addressNameOrg.set(addressNameOrg)
    }

    fun updateWeather(weatherType: WeatherType?) {
        weather.set(weatherType)
    }
}

/*
 * Binds a spot's weather summary to SpotDetailViewModel. The model's weather ObservableField
 * supplies the first forecast's temperature and weather icon plus an observatory label, and
 * isIcDetail can hide the row. Changes set bits in dirtyFlags under a lock. executeBindings adds a
 * derived bit recording whether weather is present, reads isIcDetail only in that case, and shows
 * the row only when weather exists and isIcDetail is false.
 */
package app.databinding

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import app.resource4.StringResources
import app.ui.binding.setImageResourceOrNull
import app.ui.binding.setTextIfChanged
import app.ui.binding.setVisibleIfNotNull
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.weather.WeatherForecast
import com.sysazo.local.bike.data.weather.WeatherItem
import com.sysazo.local.bike.data.weather.WeatherObservatory
import com.sysazo.local.bike.data.weather.WeatherType
import com.sysazo.local.bike.presentation.spotdetail.SpotDetailViewModel

class SpotWeatherBinding private constructor(
    component: DataBindingComponent?,
    view: View,
    os: Array<Any?>,
) : SpotDetailModelBinding(view, 2, component) {
    // Dirty bits: 1 = weather, 2 = isIcDetail, 4 = model, 8 = full rebind,
    // 0x10 / 0x20 = weather absent / present.
    var dirtyFlags = -1L
    val rootContainer: LinearLayout
    val temperatureText: TextView
    val weatherIcon: ImageView
    val observatoryText: TextView

    constructor(component: DataBindingComponent?, view: View) : this(component, view, ViewDataBinding.mapBindings(component, view, 4, null, null))

    init {
        rootContainer = os[0] as LinearLayout
        rootContainer.tag = null
        observatoryText = os[1] as TextView
        observatoryText.tag = null
        weatherIcon = os[2] as ImageView
        weatherIcon.tag = null
        temperatureText = os[3] as TextView
        temperatureText.tag = null
        setRootTag(view)
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) { this.dirtyFlags = 8L }
        requestRebind()
    }

    /**
     * Local field 0 is the weather ObservableField (bit 1) and local field 1 is isIcDetail (bit
     * 2); only fieldId 0 marks a change, and anything else returns false.
     */
    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        if (localFieldId != 0) {
            if (localFieldId == 1) {
                val observableBoolean = obj as ObservableBoolean?
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 2L
                    }
                    return true
                }
            }
            return false
        }
        val observableField = obj as ObservableField<*>?
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 1L
            }
            return true
        }
        return false
    }

    override fun setModel(model: SpotDetailViewModel?) {
        mModel = model
        synchronized(this) {
            dirtyFlags = dirtyFlags or 4L
        }
        notifyPropertyChanged(317)
        requestRebind()
    }

    override fun executeBindings() {
        var flags: Long
        val hasWeather: Boolean
        var visible = false
        var temperature: Int
        var observatoryLabel: String? = null
        var simplifiedWeather: WeatherType? = null
        synchronized(this) {
            flags = dirtyFlags
            dirtyFlags = 0L
        }
        val model: SpotDetailViewModel? = this.mModel
        // Mask 15 covers weather, isIcDetail, model and full rebind, so an isIcDetail change also
        // re-reads weather in order to recompute visibility.
        if (flags and 15L != 0L) {
            val observableField: ObservableField<*>? = model?.weather
            updateRegistration(0, observableField)
            val weatherItem: WeatherItem? = observableField?.get() as WeatherItem?
            hasWeather = weatherItem != null
            // Bits 0x20 and 0x10 exist only within this pass and decide below whether isIcDetail
            // is read; for example, a new model with weather turns flags 4 into 0x24.
            flags = flags or (if (hasWeather) 32L else 16L)
            // Mask 13 leaves out the isIcDetail bit, because the text, icon and temperature do not
            // depend on it.
            if (flags and 13L != 0L) {
                var forecasts: List<WeatherForecast>? = null
                var observatory: WeatherObservatory? = null
                if (weatherItem != null) {
                    forecasts = weatherItem.forecasts
                    observatory = weatherItem.observatory
                }
                val weatherForecast: WeatherForecast? =
                    if (forecasts != null) ViewDataBinding.getFromList(forecasts, 0) else null
                val observatoryName: String? = observatory?.name
                val temperatureValue: Int? = weatherForecast?.simplifiedTemperature()
                val simplifiedWeather2: WeatherType? = weatherForecast?.simplifiedWeather()
                val formattedLabel = String.format(
                    this.observatoryText.resources.getString(R.string.spot_detail_weather_suffix),
                    observatoryName
                )
                // safeUnbox turns a missing temperature into 0.
                temperature = ViewDataBinding.safeUnbox(temperatureValue)

                simplifiedWeather = simplifiedWeather2
                observatoryLabel = formattedLabel
            } else {
                observatoryLabel = null
                simplifiedWeather = null
                temperature = 0
            }
        } else {
            temperature = 0
            hasWeather = false
        }
        val notIcDetail: Boolean
        // isIcDetail is read and registered only when weather is present; without weather, visible
        // stays false whatever isIcDetail holds.
        if (flags and 32L != 0L) {
            val observableBoolean = model?.isIcDetail
            updateRegistration(1, observableBoolean)
            notIcDetail = !(observableBoolean?.get() ?: false)
        } else {
            notIcDetail = false
        }
        // With weather, visibility is the negation of isIcDetail. For example, weather present and
        // isIcDetail false shows the row.
        if (flags and 15L != 0L && hasWeather) {
            visible = notIcDetail
        }
        if (flags and 15L != 0L) {
            setVisibleIfNotNull(this.rootContainer, visible)
        }
        if (flags and 13L != 0L) {
            TextViewBindingAdapter.setText(this.observatoryText, observatoryLabel)
            setImageResourceOrNull(
                this.weatherIcon,
                (simplifiedWeather?.imageResId ?: 0)
            )
            // The temperature (0 when absent) is formatted with the shared temperature string and
            // written through setTextIfChanged.
            this.temperatureText.setTextIfChanged(
                this.temperatureText.context.getString(StringResources.temperature, temperature)
            )
        }
    }
}

package app.rainfall

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.ViewModel
import com.sysazo.components.map3.options.access.loader.common.value.rainfall.NTRainfallMainInfo
import com.sysazo.naviparts.NaviPartsType
import map.traffic.RainfallTime
import map.traffic.TimeOffset
import java.util.Date

/**
 * State of the rainfall parts: the time bar (scaleAdapter, basePosition), the selected time and
 * time type, and the loading flag. The map draws the rainfall itself (its rainfall layers and
 * NTRainfall*Manager load the data); this view model holds only what the parts show and select.
 * Created without arguments (ViewModelProvider, ReflectiveViewModelFactory).
 */
class RainfallViewModel : ViewModel() {

    /** The last time the bar reaches; set by setEndTime, then reload() rebuilds the bar. */
    var endTime: Date? = null

    /** The time selected on the bar; null is the current time. */
    private var selectedTime: Date? = null

    /** The time type the map draws; dismissDialog resets it to the current time. */
    var timeType: RainfallTime = RainfallTime.CURRENT_TIME

    /** The parts type shown before the rainfall parts; showProgress removes it and clears it. */
    var previousType: NaviPartsType? = null

    /** The rainfall data shown; null until the map has loaded some. */
    var currentData: NTRainfallMainInfo? = null

    /** Raised by handleMapRequest while no rainfall data exists, cleared by onMapRequest. */
    val isLoading = ObservableBoolean(false)

    /** Position of the selected slot on the time bar. */
    val basePosition = ObservableInt(0)

    /** The time bar's slots. */
    val scaleAdapter = RainfallScaleAdapter()

    val title = ObservableField<String>()
    val subTitle = ObservableField<String>()
    val showRainfallInformation = ObservableField<Boolean>(false)
    val nextRainfall = ObservableField<String>()

    fun setSelectedTime(time: Date?) {
        selectedTime = time
    }

    /**
     * Fills the time bar with the slots up to endTime (all of them without one) and points
     * basePosition at the selected slot; the current time when none is selected.
     */
    fun load() {
        val now = System.currentTimeMillis()
        val end = endTime?.time
        val slots = TimeOffset.values().filter { end == null || now + it.offsetMillis <= end }
        scaleAdapter.items.clear()
        scaleAdapter.items.addAll(slots)
        scaleAdapter.notifyDataSetChanged()
        val selected = selectedTime?.time
        val slot = if (selected == null) {
            TimeOffset.CURRENT_TIME
        } else {
            slots.minByOrNull { Math.abs(now + it.offsetMillis - selected) } ?: TimeOffset.CURRENT_TIME
        }
        basePosition.set(slots.indexOf(slot).coerceAtLeast(0))
    }

    /** Rebuilds the time bar after endTime changed. */
    fun reload() {
        load()
    }
}

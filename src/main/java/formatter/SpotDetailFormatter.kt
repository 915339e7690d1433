package formatter

import android.content.Context
import com.sysazo.local.bike.R
import com.sysazo.value.SpotDetailValue
import com.sysazo.value.SpotTextItem

/**
 * The parking row of the car's spot detail: the spot's parking status text as the server gives it
 * (with its update time when present), under the "Parking" title. Null when the spot has no parking
 * status.
 */
object SpotDetailFormatter {

    @JvmStatic
    fun format(detail: SpotDetailValue, context: Context): SpotTextItem? {
        val status = detail.parkingStatusText?.takeIf { it.isNotEmpty() } ?: return null
        val updated = detail.parkingStatusUpdateTime?.takeIf { it.isNotEmpty() }
        return SpotTextItem().apply {
            label = context.getString(R.string.parking)
            value = if (updated != null) "$status＼$updated" else status
        }
    }
}

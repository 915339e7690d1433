/*
 * Builds a row's text line: a distance span over the first character, followed by the parking
 * capacity text only when the spot's first detail reports a positive capacity.
 */
package app.car.parkingspot

import android.text.Spannable
import android.text.SpannableString
import androidx.car.app.CarContext
import androidx.car.app.model.Distance
import androidx.car.app.model.DistanceSpan
import androidx.car.app.model.Row
import app.auto.spots.AbstractItemCreator
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.Coord
import com.sysazo.local.bike.data.Spot

internal class CapacityRowDecorator : AbstractItemCreator() {
    override fun createItem(
        builder: Row.Builder,
        carContext: CarContext,
        spot: Spot,
        centerCoord: Coord,
    ): Row.Builder {
        // Missing details, parking data or capacity all fall back to 0, which leaves only the
        // prefix and no capacity text.
        val capacity = spot.details?.firstOrNull()?.parking?.capacity ?: 0
        val spannable =
            SpannableString("$TABULATION".plus(if (capacity > 0) carContext.getString(R.string.parking_building_capacity, capacity) else ""))
        // The pair computed against the center coordinate is taken as the distance value and unit
        // for the span.
        val (distance, unit) = spot.distanceAndBearing(centerCoord)
        // The distance span replaces the leading dot.
        spannable.setSpan(
            DistanceSpan.create(Distance.create(distance, unit)),
            0,
            1,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        builder.a(spannable)
        return builder
    }

    companion object {
        private val TABULATION = "\u00b7  "
    }
}

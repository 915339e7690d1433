/*
 * Builds list rows whose distance is carried by the car app library's DistanceSpan instead of
 * preformatted text, so the host formats the distance itself.
 */
package app.category

import android.text.Spannable
import android.text.SpannableString
import androidx.car.app.CarContext
import androidx.car.app.model.Distance
import androidx.car.app.model.DistanceSpan
import androidx.car.app.model.Row
import app.auto.spots.ItemCreatorBase
import com.sysazo.local.bike.data.Coord
import com.sysazo.local.bike.data.Spot

class DistanceRowBuilder : ItemCreatorBase() {

    override fun Row.Builder.addDistanceSpan(carContext: CarContext, spot: Spot, centerCoord: Coord): Row.Builder {
        // The span needs text to cover; this one character is spanned in full, so the host shows
        // the distance in its place.
        val text = "·"
        val builderText = SpannableString(text)
        val (magnitude, unit) = distanceParts(spot, centerCoord)
        // The unit is passed as an Int, so distanceParts must yield a value that matches a
        // Distance unit constant.
        val distanceObj = Distance.create(magnitude.toDouble(), unit.toInt())
        builderText.setSpan(DistanceSpan.create(distanceObj), 0, text.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        a(builderText)
        // Returning the receiver lets the call sit inside a Row.Builder chain.
        return this
    }
}

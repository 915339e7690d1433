/*
 * Wraps one passing point as a list row. Its name, distance, forecast pass time and passed flag
 * are copied into observables that ViaListViewModel later refreshes in place. The fixed index is
 * used to match the row back to its guide point.
 */
package app.navi.guidance

import androidx.databinding.ObservableBoolean
import app.guidepoint.PassingPoint
import app.util8.getSpotDisplayName
import com.sysazo.local.bike.data.route.RouteSpotType
import androidx.databinding.ObservableField
import java.util.Date

class ViaGuideItem(
    guideData: PassingPoint,
    val spotType: RouteSpotType? = null,
    val viewModel: ViaListViewModel? = null,
) {
    val index = guideData.guidePoint.index
    val nameText = ObservableField<String?>(guideData.getSpotDisplayName())
    val number = ObservableField<Int?>(guideData.distanceMeters)
    val time = ObservableField<Date?>(guideData.forecastPassDateTime)
    val visited = ObservableBoolean(guideData.passed)

    // Via points are labeled from their 1-based index, the goal with "G"
    val label = ObservableField<String>(
        spotType?.let {
            // For example, a Via with index 0 gives "1K", any other type such as Goal gives "G",
            // and a null spotType gives an empty label.
            when (spotType) {
                is RouteSpotType.Via -> {
                    "${spotType.index + 1}".plus("K")
                }
                else -> {
                    "G"
                }
            }
        } ?: ""
    )
}

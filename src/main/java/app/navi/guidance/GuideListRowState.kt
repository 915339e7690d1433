/*
 * Holds observable state for one guide list row, which its layout reads through data binding.
 * isSelected also picks the row's layout in GuideListAdapter. The row owns child states for
 * details, traffic icons and the route, and the optional map is handed on to the route state.
 */
package app.navi.guidance

import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import app.navi.map.TelriRoPresenter
import androidx.databinding.ObservableField
import com.sysazo.local.bike.R.dimen as DimenResources

class GuideListRowState(
    map: TelriRoPresenter? = null,
    val clickListener: View.OnClickListener,
) {
    val isSelected = ObservableBoolean(false)
    val position = ObservableInt(0)
    val title = ObservableField("")
    val subtitle = ObservableField("")
    val distanceText = ObservableField(0)
    val arrivalTime = ObservableField<Int>()

    init {
        // The instance is not stored.
        ObservableInt(DimenResources.navi_parts_row_guide_list_ic_text_size)
    }

    /**
     * Holds a color resource id, not a resolved color value.
     */
    val backgroundColor = ObservableInt(android.R.color.transparent)
    /**
     * This field and the other fields built without a value start out null.
     */
    val remainingDistance = ObservableField<Int>()
    val roadName = ObservableField("")
    val isHighway = ObservableBoolean(false)
    val isEnabled = ObservableBoolean(false)
    val laneCount = ObservableField<Int>()
    /** The row's icon; nothing sets it yet, so the icon stays hidden. */
    @JvmField val iconResId = ObservableField<Int>()
    val isExpanded = ObservableBoolean(false)
    val detailState = SapaInfoViewModel()
    val iconState = TrafficSlots()
    val routeState = SessionViewModel(map)
}

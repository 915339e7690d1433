package app.navi.guidance

import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import app.navi.map.TelriRoPresenter
import com.sysazo.local.bike.R.dimen as DimenResources
import j5.n_2

/**
 * map defaults to null and is only passed on to routeState.
 */
class GuideListRowState(
    map: TelriRoPresenter? = null,
    val clickListener: View.OnClickListener,
) {
    val isSelected = ObservableBoolean(false)
    val position = ObservableInt(0)
    val title = n_2("")
    val subtitle = n_2("")
    val distanceText = n_2(0)
    /**
     * arrivalTime, remainingDistance and laneCount start with no value, unlike the other fields.
     */
    val arrivalTime = n_2<Int>()

    init {
        // The instance is not stored.
        ObservableInt(DimenResources.navi_parts_row_guide_list_ic_text_size)
    }

    /**
     * Holds a color resource id, not a resolved color.
     */
    val backgroundColor = ObservableInt(android.R.color.transparent)
    val remainingDistance = n_2<Int>()
    val roadName = n_2("")
    val isHighway = ObservableBoolean(false)
    val isEnabled = ObservableBoolean(false)
    val laneCount = n_2<Int>()
    val isExpanded = ObservableBoolean(false)
    val detailState = SapaInfoViewModel()
    val iconState = TrafficSlots()
    val routeState = SessionViewModel(map)
}

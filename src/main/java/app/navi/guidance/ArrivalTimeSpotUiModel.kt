/*
 * Immutable UI state for one spot row: name, distance text, arrival time and date, selection and
 * via flags, click callbacks.
 */
package app.navi.guidance

import app.bike.badge.BadgeContent
import java.util.Date

data class ArrivalTimeSpotUiModel(
    val iconRes: BadgeContent? = null,
    val spotName: String,
    val distanceText: String,
    val arrivalTimeSec: Long?,
    val arrivalDateTime: Date?,
    val isSelected: Boolean,
    val isVia: Boolean = false,
    val onClick: () -> Unit,
    val onClickDelete: (() -> Unit)? = null,
)

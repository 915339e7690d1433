/*
 * A list row that hosts a Compose view showing the arrival-time selector. bind wraps the content
 * in the drive theme and passes uiState to a private composable that lays out ArrivalTimeSelector.
 * When the selector's toggle fires, the composable computes the type opposite to
 * uiState.arrivalTimeType and hands it to the listener. The item keeps no state of its own, and
 * uiState is only read.
 */
package com.sysazo.local.bike.presentation.map.mapmenu.item

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.databinding.ComposeViewBindingBase
import app.drive.theme.ApplyDriveTheme
import app.navi.guidance.ArrivalTimeSelector
import com.sysazo.local.bike.R
import com.sysazo.local.bike.presentation.map.mapmenu.compose.MapMenuArrivalTimeSwitchUiState
import navi.GoalViaArrivalTimeType
import recyclerview.DividerType
import ui.list.BindingItem

/** 到着時刻か経過時間の切り替え */
class MapMenuArrivalTimeSwitchItem(
    private val uiState: MapMenuArrivalTimeSwitchUiState,
    private val listener: ArrivalTimeSwitchListener,
    private val showBottomDivider: Boolean = true
) : BindingItem<ComposeViewBindingBase>() {
    override fun bind(binding: ComposeViewBindingBase, position: Int) {
        // setContent runs on every bind, so a recycled row shows the content built from this
        // item's uiState and listener.
        binding.composeView.setContent {
            ApplyDriveTheme {
                MapMenuArrivalTimeSwitchContent(uiState) { type ->
                    listener.onSelectArrivalTimeType(type)
                }
            }
        }
        // PADDING_LINE when showBottomDivider is true, which is the default, and NONE otherwise.
        binding.root.setTag(
            R.id.divider_type,
            if (showBottomDivider) DividerType.PADDING_LINE else DividerType.NONE
        )
    }

    override fun getLayout() = R.layout.item_map_menu_compose_view

    fun interface ArrivalTimeSwitchListener {
        fun onSelectArrivalTimeType(type: GoalViaArrivalTimeType)
    }
}

@Composable
private fun MapMenuArrivalTimeSwitchContent(
    uiState: MapMenuArrivalTimeSwitchUiState,
    onSelectArrivalTimeType: (GoalViaArrivalTimeType) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // arrivalTimeSec is widened to Long and stays null when unset. The two labels come from
        // string resources.
        ArrivalTimeSelector(
            arrivalTimeType = uiState.arrivalTimeType,
            arrivalSecond = uiState.arrivalTimeSec?.toLong(),
            arrivalDateTime = uiState.arrivalDateTime,
            datetimeLabel = stringResource(R.string.map_menu_arrival_time_datetime),
            timeLabel = stringResource(R.string.map_menu_arrival_time_required),
            {
                onSelectArrivalTimeType(
                    if (uiState.arrivalTimeType == GoalViaArrivalTimeType.DATETIME) {
                        GoalViaArrivalTimeType.TIME
                    } else {
                        GoalViaArrivalTimeType.DATETIME
                    }
                )
            },
            Modifier
        )
    }
}

/*
 * Shows the map menu's horizontally scrolling row of four selectable tiles, one for each traffic
 * road type filter: all, express, ordinary and none. The composable keeps no selection state of
 * its own. The caller passes in the current filter, receives the tapped filter through the
 * callback, and recomposes it with the new value. One LazyListState is shared by the row and its
 * edge-shadow modifier so the shadows track the scroll position.
 */
package com.sysazo.local.bike.presentation.map.mapmenu.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.setting.TrafficRoadTypeFilter
import app.ui.listshadow.lazyRowHorizontalShadows

/**
 * Passed to the shadow modifier. Keep it equal to the number of item blocks in
 * addTrafficInfoItems, or the shadows are computed for a different item count than the row shows.
 */
private const val TRAFFIC_INFO_ITEM_COUNT = 4

private val TrafficInfoRowHorizontalPadding = 20.dp
private val TrafficInfoRowVerticalPadding = 16.dp
private val TrafficInfoItemSpacing = 22.dp
internal val TrafficInfoItemImageSize = 64.dp

@Composable
fun MapMenuTrafficInfoSelector(
    selectedType: TrafficRoadTypeFilter?,
    onTypeSelected: (TrafficRoadTypeFilter) -> Unit,
) {
    // Remembered so the scroll position survives recompositions caused by selection changes. The
    // same instance must go to both the shadow modifier and the LazyRow.
    val listState = rememberLazyListState()
    // Background colour handed to the shadow modifier.
    val backgroundColor = colorResource(id = R.color.map_menu_background_color)
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = TrafficInfoRowHorizontalPadding, vertical = TrafficInfoRowVerticalPadding),
        contentAlignment = Alignment.TopStart
    ) {
        LazyRow(
            modifier = Modifier
                .fillMaxWidth()
                .lazyRowHorizontalShadows(listState, TRAFFIC_INFO_ITEM_COUNT, backgroundColor),
            state = listState,
            horizontalArrangement = Arrangement.spacedBy(TrafficInfoItemSpacing, Alignment.Start),
            verticalAlignment = Alignment.CenterVertically
        ) {
            addTrafficInfoItems(selectedType, onTypeSelected)
        }
    }
}

/**
 * Adds the tiles in the fixed order ALL, EXPRESS, ORDINARY, NONE. A tile is highlighted only when
 * selectedType equals its filter, so a null selectedType highlights none of them; for example,
 * EXPRESS highlights only the second tile.
 */
private fun LazyListScope.addTrafficInfoItems(
    selectedType: TrafficRoadTypeFilter?,
    onTypeSelected: (TrafficRoadTypeFilter) -> Unit
) {
    // Each tile's click reports its own filter even when that filter is already selected, so
    // onTypeSelected must ignore repeats if it needs to.
    item {
        val selected = selectedType == TrafficRoadTypeFilter.ALL
        MapMenuSelectableItem(
            R.drawable.map_menu_traffic_all_navi,
            R.string.setting_map_traffic_line_filter_all,
            selected,
            TrafficInfoItemImageSize,
            true,
            { onTypeSelected(TrafficRoadTypeFilter.ALL) }
        )
    }
    item {
        val selected = selectedType == TrafficRoadTypeFilter.EXPRESS
        MapMenuSelectableItem(
            R.drawable.map_menu_traffic_express_navi,
            R.string.setting_map_traffic_line_filter_express,
            selected,
            TrafficInfoItemImageSize,
            true,
            { onTypeSelected(TrafficRoadTypeFilter.EXPRESS) }
        )
    }
    item {
        val selected = selectedType == TrafficRoadTypeFilter.ORDINARY
        MapMenuSelectableItem(
            R.drawable.map_menu_traffic_ordinary_navi,
            R.string.setting_map_traffic_line_filter_ordinary,
            selected,
            TrafficInfoItemImageSize,
            true,
            { onTypeSelected(TrafficRoadTypeFilter.ORDINARY) }
        )
    }
    item {
        val selected = selectedType == TrafficRoadTypeFilter.NONE
        MapMenuSelectableItem(
            R.drawable.map_menu_traffic_none_navi,
            R.string.setting_map_traffic_line_filter_none,
            selected,
            TrafficInfoItemImageSize,
            true,
            { onTypeSelected(TrafficRoadTypeFilter.NONE) }
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun MapMenuTrafficInfoSelectorNarrowWidthPreview() {
    // Preview with the last tile (NONE) selected and a callback that does nothing.
    MapMenuTrafficInfoSelector(
        selectedType = TrafficRoadTypeFilter.NONE,
        onTypeSelected = { }
    )
}

/**
 * 全路線選択
 */
@Preview(showBackground = true)
@Composable
private fun MapMenuTrafficInfoSelectorPreview() {
    MapMenuTrafficInfoSelector(
        selectedType = TrafficRoadTypeFilter.ALL,
        onTypeSelected = { }
    )
}

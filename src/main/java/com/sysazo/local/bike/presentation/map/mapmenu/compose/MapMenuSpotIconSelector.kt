/*
 * Shows a horizontally scrolling row of spot icons inside a white, padded box, and reports the
 * tapped item back through onClick. The first icon is drawn larger, and a thin divider separates
 * it from the rest. Items that are not enabled get a lock badge. The row and its edge shadows
 * share one list state.
 */
package com.sysazo.local.bike.presentation.map.mapmenu.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import app.ui.listshadow.lazyRowHorizontalShadows
import com.sysazo.local.bike.R

/**
 * 地図メニューのスポットアイコン選択用View
 */
@Composable
fun MapMenuSpotIconSelector(
    elnoRixItems: List<CheckElnoRixTop>,
    onClick: (CheckElnoRixTop) -> Unit
) {
    // The LazyRow and the shadow modifier get this same state, so the shadows follow the current
    // scroll position.
    val lazyState = rememberLazyListState()
    val shadowColor = Color(0xFF333333)

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(54.dp)
            .padding(start = 18.dp, end = 18.dp, bottom = 8.dp)
            .background(Color.White),
        contentAlignment = Alignment.Center
    ) {
        LazyRow(
            modifier = Modifier
                .fillMaxWidth()
                .lazyRowHorizontalShadows(
                    listState = lazyState,
                    lastIndex = elnoRixItems.size,
                    shadowColor = shadowColor
                ),
            state = lazyState,
            horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.Start),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Destructuring takes the first two components of each item, used here as the icon
            // type and the selected flag.
            itemsIndexed(elnoRixItems) { index, uiState ->
                val (type, isSelected) = uiState
                // 先頭のアイコンの後ろに区切り線を入れる
                if (index == 1) {
                    // The divider is drawn inside item 1's slot, before its icon, so it scrolls
                    // with that item. A list with one item shows no divider.
                    Box(
                        modifier = Modifier
                            .height(54.dp)
                            .width(1.dp)
                            .background(colorResource(id = R.color.map_menu_divider_color))
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                }
                // For example, index 0 gets 56dp and indexes 1, 2 and so on get 46dp.
                val iconSize = if (index == 0) 56.dp else 46.dp
                // The click passes elnoRixItems[index], the same object as uiState, so the caller
                // receives the full item.
                MapMenuSpotIconSelectableItem(
                    iconResId = type.getIconResId(),
                    iconSize = iconSize,
                    selected = isSelected,
                    onClick = { onClick(elnoRixItems[index]) },
                    // A locked icon carries the lock badge; the item draws a badge only when one is given.
                    badgeResId = R.drawable.map_icon_locked.takeIf { !elnoRixItems[index].isEnabled },
                    singleLine = true,
                )
            }
        }
    }
}

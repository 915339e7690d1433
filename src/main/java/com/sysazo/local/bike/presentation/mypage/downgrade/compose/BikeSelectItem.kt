/*
 * Draws one row of a lazy bike list: it takes the bike at the index, works out whether it is
 * selected or blocked by the keep limit, and shows a card and a divider.
 */
package com.sysazo.local.bike.presentation.mypage.downgrade.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import com.sysazo.local.bike.infra.database.garage.GarageEntity
import app.navrail.DriveColorsProvider

@Composable
private fun LazyItemScope.BikeSelectItem(
    items: List<GarageEntity>,
    selectedGarageIds: Set<Int>,
    maxKeepCount: Int,
    isFreeUser: Boolean,
    onBikeClick: (Int) -> Unit,
    index: Int,
) {
    val bike = items[index]
    val id = bike.garageId
    val isSelected = id in selectedGarageIds
    // 保持できる台数に達している場合、未選択のバイクは選択不可になる
    val isLimitReached = selectedGarageIds.size >= maxKeepCount && !isSelected
    BikeSelectCard(
        bike = bike,
        isSelected = isSelected,
        isLimitReached = isLimitReached,
        isFreeUser = isFreeUser,
        onClick = { onBikeClick(id) },
    )
    HorizontalDivider(thickness = 1.dp, color = DriveColorsProvider.provideDriveColors().divider)
}

/*
 * Forwards the bike list, the current main-bike ID and the selection callback unchanged to the
 * dialog content, and passes a null selectedGarageId through as is.
 */
package com.sysazo.local.bike.presentation.mypage.downgrade.compose

import androidx.compose.runtime.Composable
import com.sysazo.local.bike.infra.database.garage.GarageEntity

@Composable
private fun MainBikeSelectorDialogBody(
    bikes: List<GarageEntity>,
    selectedGarageId: Int?,
    onSelect: (Int) -> Unit,
) {
    MainBikeSelectorDialogContent(
        bikes = bikes,
        selectedGarageId = selectedGarageId,
        onSelect = onSelect,
    )
}

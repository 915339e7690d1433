/*
 * Renders one lazy-list row by index, passing the entity at items[index] to BikeModelItemView
 * together with a click action that selects that bike.
 */
package com.sysazo.local.bike.presentation.mypage.bikeedit.model.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.sysazo.local.bike.infra.database.bikemodel.BikeModelEntity
import com.sysazo.local.bike.presentation.mypage.bikeedit.model.BikeModelSearchViewModel

@Composable
fun LazyItemScope.ItemsItemContent(
    index: Int,
    items: List<BikeModelEntity>,
    viewModel: BikeModelSearchViewModel,
) {
    val bike = items[index]
    // The click lambda is remembered per viewModel and bike pair, so a row keeps the same lambda
    // until its bike changes.
    BikeModelItemView(bike, remember(viewModel, bike) { { viewModel.selectBike(bike) } })
}

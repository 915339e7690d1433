/*
 * Renders one page of a bike carousel. Page indexes inside the bike list show that bike's info
 * card with edit, set-main, unset-main and scrap actions. Any later index shows an empty card
 * whose action adds a bike.
 */
package com.sysazo.local.bike.presentation.mypage.top.compose

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import com.sysazo.local.bike.infra.database.garage.GarageEntity
import com.sysazo.local.bike.presentation.mypage.common.compose.BikeInfoCard
import com.sysazo.local.bike.presentation.mypage.common.compose.EmptyBikeCard

internal class BikeCarouselPageContent(
    private val bikes: List<GarageEntity>,
    private val onEditClick: (GarageEntity) -> Unit,
    private val onSetMainClick: (GarageEntity) -> Unit,
    private val onUnsetMainClick: (GarageEntity) -> Unit,
    private val onScrapClick: (GarageEntity) -> Unit,
    private val onAddBikeClick: () -> Unit,
) {
    @Composable
    operator fun invoke(pagerScope: PagerScope, page: Int) {
        // With two bikes, pages 0 and 1 show bikes, and page 2 or any higher page shows the add
        // card.
        if (page < bikes.size) {
            val bike = bikes[page]
            // Each click lambda indexes bikes[page] again rather than capturing bike. Both refer
            // to the same element because the list is fixed for this instance.
            BikeInfoCard(
                bike,
                { onEditClick(bikes[page]) },
                { onSetMainClick(bikes[page]) },
                { onUnsetMainClick(bikes[page]) },
                { onScrapClick(bikes[page]) },
            )
        } else {
            // The page after the last bike offers adding a new one.
            EmptyBikeCard(
                onAddBikeClick,
            )
        }
    }
}

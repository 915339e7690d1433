/*
 * A reusable no-argument action that selects one particular bike. It holds the view model and
 * entity, and each invoke calls viewModel.selectBike(bike).
 */
package com.sysazo.local.bike.presentation.mypage.bikeedit.model.compose

import com.sysazo.local.bike.infra.database.bikemodel.BikeModelEntity
import com.sysazo.local.bike.presentation.mypage.bikeedit.model.BikeModelSearchViewModel

private class SelectBikeAction(
    private val viewModel: BikeModelSearchViewModel,
    private val bike: BikeModelEntity,
) :
    Function0<Unit> {
    override fun invoke() {
        viewModel.selectBike(bike)
    }
}

/*
 * Parking category screen whose rows show only the distance, because its createSubText override
 * just calls the CategoryScreen version.
 */
package com.sysazo.auto.screen.category

import android.text.SpannableString

import androidx.car.app.CarContext

import com.sysazo.auto.manager.AutoManager
import com.sysazo.value.SpotInfo
import com.sysazo.value.enums.SpotCategory

class CategoryParkingScreen(
    carContext: CarContext,
    manager: AutoManager,
) : CategoryScreen(carContext, manager, SpotCategory.PARKING) {

    override fun createSubText(spotInfo: SpotInfo): SpannableString {
        return super.createSubText(spotInfo)
    }
}

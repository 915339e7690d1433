/*
 * One-off events of the bike model search: a toast message, a chosen catalog model, a manually
 * entered name and engine size, or a request to open the manual-entry dialog.
 */
package com.sysazo.local.bike.presentation.mypage.bikeedit.model

import com.sysazo.local.bike.infra.database.bikemodel.BikeModelEntity

sealed class BikeModelSearchEvent {
    data class ShowToast(val message: String) : BikeModelSearchEvent()
    data class OnBikeSelected(val bike: BikeModelEntity) : BikeModelSearchEvent()
    data class OnManualRegistered(val modelName: String, val engineSize: String) : BikeModelSearchEvent()
    object ShowManualDialog : BikeModelSearchEvent()
}

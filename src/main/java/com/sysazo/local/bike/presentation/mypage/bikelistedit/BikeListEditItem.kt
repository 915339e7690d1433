/*
 * Pairs a stored garage record with whether an emergency call is configured for it.
 */
package com.sysazo.local.bike.presentation.mypage.bikelistedit

import com.sysazo.local.bike.infra.database.garage.GarageEntity

data class BikeListEditItem(
    val garage: GarageEntity,
    val isEmergencyCallConfigured: Boolean,
)

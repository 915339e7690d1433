/*
 * Holds one SAPA's data for a detail page, made Parcelable through the Parcelize plugin so it can
 * travel in a Bundle or Intent.
 */
package com.sysazo.local.bike.presentation.trafficmap.sapa.model

import android.os.Parcelable
import com.sysazo.local.bike.data.Spot
import com.sysazo.local.bike.data.sapa.ParkingStatus
import com.sysazo.local.bike.data.trafficmap.icsapa.TrafficMapSapaFacility
import com.sysazo.local.bike.presentation.trafficmap.sapa.page.SapaDetailPageType
import kotlinx.parcelize.Parcelize

/**
 * The parking statuses, facilities and spot data may be null, while code, name and page type are
 * always required.
 */
@Parcelize
data class DisplaySapaInfo(
    val mapCode: String,
    val name: String,
    val type: SapaDetailPageType,
    val parkingStatus: ParkingStatus?,
    val largeCarParkingStatus: ParkingStatus?,
    val facilities: List<TrafficMapSapaFacility>?,
    val spotData: Spot?
) : Parcelable

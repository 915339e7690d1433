/*
 * Header row for parking status. The normal-vehicle status fills the binding's secondary slot and
 * the large-vehicle status the primary one, each only when non-null, and the smart-IC flag sets
 * visibility.
 */
package com.sysazo.local.bike.presentation.trafficmap.sapa.page

import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.sapa.ParkingStatus
import app.databinding.ParkingStatusBinding
import recyclerview.BindingItem

class SapaDetailInfoHeaderItem(
    normalParkingStatus: ParkingStatus?,
    largeParkingStatus: ParkingStatus?,
    hasSmartIc: Boolean
) : BindingItem<ParkingStatusBinding>(
    layoutId = R.layout.traffic_sapa_detail_parking_info_item,
    initializer = { binding, _ ->
        normalParkingStatus?.let { binding.secondaryStatus = it }
        largeParkingStatus?.let { binding.primaryStatus = it }
        binding.setVisible(hasSmartIc)
    }
)

/*
 * Lets a layout set a TrafficInfoAdapter's rows through the traffic_info_list attribute; a null
 * list or any other adapter leaves the view unchanged.
 */
@file:JvmName("TrafficInfoAdapterKt")

package com.sysazo.local.bike.presentation.map.mapmenu

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.sysazo.local.bike.data.traffic.TrafficInfo

@BindingAdapter("traffic_info_list")
fun setTrafficInfoList(recyclerView: RecyclerView, trafficInfoList: List<TrafficInfo>?) {
    if (trafficInfoList != null) {
        (recyclerView.adapter as? TrafficInfoAdapter)?.setTrafficInfoList(trafficInfoList)
    }
}

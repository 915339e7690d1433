/*
 * RecyclerView adapter for traffic information rows. It keeps its own copy of the list and binds
 * each TrafficInfo into a data-binding row, together with a congestion type derived from it. Row
 * taps go to the callback. The whole list is replaced through setTrafficInfoList, which the
 * binding adapter in TrafficInfoAdapterKt calls.
 */
package com.sysazo.local.bike.presentation.map.mapmenu

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.TrafficCongestionBinding
import com.sysazo.local.bike.data.traffic.TrafficInfo
import com.sysazo.local.bike.presentation.map.mapmenu.data.NaviPartsTrackingTrafficCongestionType

class TrafficInfoAdapter(private val callback: TrafficInfoAdapterCallback) :
    RecyclerView.Adapter<TrafficInfoAdapter.NaviFooterTrafficViewHolder>() {

    interface TrafficInfoAdapterCallback {
        fun onClick(trafficInfo: TrafficInfo)
    }

    class NaviFooterTrafficViewHolder(val itemBinding: TrafficCongestionBinding) : RecyclerView.ViewHolder(itemBinding.root)

    /**
     * Owned by the adapter: callers' lists are copied in, so later changes to them reach the rows
     * only when setTrafficInfoList runs again.
     */
    private val trafficInfoList: MutableList<TrafficInfo> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NaviFooterTrafficViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return NaviFooterTrafficViewHolder(
            TrafficCongestionBinding.inflate(
                inflater,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: NaviFooterTrafficViewHolder, position: Int) {
        val itemBinding = holder.itemBinding

        trafficInfoList[position].let { trafficInfo ->
            itemBinding.apply {
                this.trafficInfo = trafficInfo
                congestionType = NaviPartsTrackingTrafficCongestionType.convert(trafficInfo)
                root.setOnClickListener {
                    callback.onClick(trafficInfo)
                }
            }
        }
    }

    override fun getItemCount() = trafficInfoList.size

    fun setTrafficInfoList(list: List<TrafficInfo>) {
        trafficInfoList.clear()
        trafficInfoList.addAll(list)
        // Rebinds every row, since no difference between the old and new lists is computed.
        notifyDataSetChanged()
    }
}

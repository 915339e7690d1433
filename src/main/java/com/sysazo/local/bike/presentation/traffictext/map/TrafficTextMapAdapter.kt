/*
 * Shows a list of traffic road infos in a RecyclerView, one TrafficTextRoadBinding row per entry,
 * bound to the info at that position. setList swaps the whole list, and getPosition maps an info
 * back to its row.
 */
package com.sysazo.local.bike.presentation.traffictext.map

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sysazo.local.bike.data.traffictext.TrafficTextRoadInfo
import app.databinding.TrafficTextRoadBinding

class TrafficTextMapAdapter(val roadName: String) :
    RecyclerView.Adapter<TrafficTextMapAdapter.TrafficTextMapViewHolder>() {

    /**
     * Edits made directly to this list do not notify the view; setList does.
     */
    val spotList: MutableList<TrafficTextRoadInfo> = mutableListOf()

    inner class TrafficTextMapViewHolder(val itemBinding: TrafficTextRoadBinding) :
        RecyclerView.ViewHolder(itemBinding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TrafficTextMapViewHolder =
        TrafficTextMapViewHolder(
                TrafficTextRoadBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

    override fun onBindViewHolder(holder: TrafficTextMapViewHolder, position: Int) {
        holder.itemBinding.setRoadInfo(spotList[position])
    }

    override fun getItemCount(): Int = spotList.size

    /**
     * Matches by equals and returns -1 when the info is absent; with duplicates it gives the first
     * row.
     */
    fun getPosition(info: TrafficTextRoadInfo) = spotList.indexOf(info)

    fun setList(list: List<TrafficTextRoadInfo>) {
        spotList.clear()
        spotList.addAll(list)
        notifyDataSetChanged()
    }
}

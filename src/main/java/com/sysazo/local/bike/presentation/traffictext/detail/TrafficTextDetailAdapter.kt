/*
 * Shows traffic road info items as data-bound rows, and a click on a row sends its position and
 * the whole list to the navigator. The list is public and mutable, so code that changes it must
 * notify the adapter.
 */
package com.sysazo.local.bike.presentation.traffictext.detail

import androidx.databinding.DataBindingUtil
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.traffictext.TrafficTextRoadInfo
import app.databinding.StatusBinding
import recyclerview.DividerType

class TrafficTextDetailAdapter(
    private val navigator: TrafficTextDetailNavigator
) : RecyclerView.Adapter<TrafficTextDetailViewHolder>() {

    /**
     * Filled and cleared by the detail view model, which calls notifyDataSetChanged after each
     * change.
     */
    val list: MutableList<TrafficTextRoadInfo> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TrafficTextDetailViewHolder {
        val binding: StatusBinding = DataBindingUtil.inflate<StatusBinding>(LayoutInflater.from(parent.context), R.layout.item_traffic_text_road_info, parent, false)
        return TrafficTextDetailViewHolder(binding)
    }

    override fun onBindViewHolder(holder: TrafficTextDetailViewHolder, position: Int) {
        holder.bind(list[position])
        holder.binding.root.apply {
            setTag(R.id.divider_type, DividerType.PADDING_LINE)
            isClickable = true
            setOnClickListener {
                // Passes the live list, not a copy, with the position this row was bound at.
                navigator.showTrafficTextMap(position, list)
            }
        }
    }

    override fun getItemCount(): Int = list.size
}

/*
 * Fills one row's bindings from a road info item: an icon, the distance as the count value, a
 * from-to title and a description subtitle. The binding stays public so the adapter can reach its
 * root view.
 */
package com.sysazo.local.bike.presentation.traffictext.detail

import androidx.recyclerview.widget.RecyclerView
import app.databinding.StatusBinding
import app.util8.fromToText
import app.util8.iconRes
import app.util8.toDescription
import com.sysazo.local.bike.data.traffictext.TrafficTextRoadInfo

class TrafficTextDetailViewHolder(val binding: StatusBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: TrafficTextRoadInfo) {
        binding.iconRes = item.iconRes()
        binding.countValue = item.distance
        binding.title = item.fromToText()
        binding.subtitle = item.toDescription()
    }

}

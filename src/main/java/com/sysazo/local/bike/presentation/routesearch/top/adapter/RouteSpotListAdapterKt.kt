/*
 * Data binding adapter that pushes a LiveData list of spot view models into a
 * RouteSpotListAdapter, diffing it against the current list.
 */
@file:JvmName("RouteSpotListAdapterKt")

package com.sysazo.local.bike.presentation.routesearch.top.adapter

import androidx.databinding.BindingAdapter
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

@BindingAdapter("items")
fun setItems(recyclerView: RecyclerView, items: LiveData<List<RouteSpotViewModel>>) {
    // Nothing happens when the LiveData has no value or the adapter is of another type.
    items.value?.toList()?.let {
        (recyclerView.adapter as? RouteSpotListAdapter)?.apply {
            // detectMoves is true, so reordered view models are dispatched as moves.
            DiffUtil.calculateDiff(RouteSpotViewModel.DiffCallback(spotList, it),true)
                .dispatchUpdatesTo(AdapterListUpdateCallback(this))
            spotList = it
        }
    }
}

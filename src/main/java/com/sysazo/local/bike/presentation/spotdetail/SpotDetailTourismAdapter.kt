/*
 * Lists tourism spots in a RecyclerView. Each row's binding gets its spot, and a tap passes that
 * spot object to the callback. setTourismList replaces the contents, redraws all rows and updates
 * itemSize, the observable count used in place of getItemCount.
 */
package com.sysazo.local.bike.presentation.spotdetail

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ObservableInt
import androidx.recyclerview.widget.RecyclerView
import com.sysazo.local.bike.data.tourism.TourismSpot
import app.databinding.TourismSpotBindingBase

class SpotDetailTourismAdapter(
    private val callback: SpotDetailTourismAdapterCallback
) : RecyclerView.Adapter<SpotDetailTourismAdapter.SpotDetailTourismViewHolder>() {
    val itemSize = ObservableInt(0)
    private val tourismList = mutableListOf<TourismSpot>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SpotDetailTourismViewHolder {
        val itemBinding = TourismSpotBindingBase.inflate(LayoutInflater.from(parent.context), parent, false)
        return SpotDetailTourismViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: SpotDetailTourismViewHolder, position: Int) {
        holder.itemBinding.apply {
            val tourism = tourismList[position]
            spot = tourism
            // The click hands over the bound spot itself, not its index, so the callback needs no
            // list lookup.
            root.setOnClickListener { callback.onClick(tourism) }
        }
    }

    /**
     * RecyclerView itself still calls this; only other callers are pointed to itemSize.
     */
    @Deprecated("itemSizeを使用してください")
    override fun getItemCount(): Int {
        return tourismList.size
    }

    fun setTourismList(list: List<TourismSpot>) {
        this.tourismList.clear()
        this.tourismList.addAll(list)
        notifyDataSetChanged()
        // itemSize is set from the list just copied in, so it stays equal to tourismList.size.
        itemSize.set(list.size)
    }

    interface SpotDetailTourismAdapterCallback {
        fun onClick(data: TourismSpot)
    }

    class SpotDetailTourismViewHolder(val itemBinding: TourismSpotBindingBase) :
        RecyclerView.ViewHolder(itemBinding.root)
}

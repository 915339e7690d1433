/*
 * Shows a list of SoldaVoData entries in a RecyclerView, using one of two row layouts.
 * addAllItemList wraps each entry in a SoldaVoItemViewModel and in a SoldaVoItem subclass chosen
 * by its type. getItemViewType reports that subclass's SoldaVoViewType id, onCreateViewHolder
 * turns the id back into a layout and holder, and onBindViewHolder hands the item's view model to
 * the holder's binding. Both holders use the same binding class, so only the inflated layout
 * differs.
 */
package com.sysazo.local.bike.presentation.soldavo

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SoldaVoItemBinding2
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.soldavo.SoldaVoData
import com.sysazo.local.bike.data.soldavo.SoldaVoType

class SoldaVoAdapter : RecyclerView.Adapter<SoldaVoAdapter.SoldaVoItemViewHolder>() {
    /**
     * Backing rows, replaced as a whole by addAllItemList and read by position in the other
     * overrides.
     */
    private val regulationList = arrayListOf<SoldaVoItem>()

    inner class HeightWidthViewHolder(val binding: SoldaVoItemBinding2) : SoldaVoItemViewHolder(binding.root) {
        fun bind(item: SoldaVoItem.HeightWidthItem) {
            binding.viewModel = item.itemViewModel
        }
    }

    inner class ClosedViewHolder(val binding: SoldaVoItemBinding2) : SoldaVoItemViewHolder(binding.root) {
        fun bind(item: SoldaVoItem.ClosedItem) {
            binding.viewModel = item.itemViewModel
        }
    }

    override fun onBindViewHolder(holder: SoldaVoItemViewHolder, position: Int) {
        // An out-of-range position leaves the holder unbound instead of throwing.
        val item = regulationList.getOrNull(position) ?: return
        // The casts hold only because getItemViewType and onCreateViewHolder map each item
        // subclass to its own holder class; a mismatch would throw ClassCastException here.
        when (item) {
            is SoldaVoItem.HeightWidthItem -> {
                (holder as HeightWidthViewHolder).bind(item)
            }
            is SoldaVoItem.ClosedItem -> {
                (holder as ClosedViewHolder).bind(item)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SoldaVoItemViewHolder {
        // Any id other than the two known ones falls back to HEIGHT_WIDTH through
        // SoldaVoViewType.get.
        return when (SoldaVoViewType.get(viewType)) {
            SoldaVoViewType.HEIGHT_WIDTH -> {
                val binding = DataBindingUtil.inflate<SoldaVoItemBinding2>(
                    LayoutInflater.from(parent.context), R.layout.item_layout_road_regulation_detail_width_height, parent, false
                )
                HeightWidthViewHolder(binding)
            }
            SoldaVoViewType.CLOSED -> {
                val binding = DataBindingUtil.inflate<SoldaVoItemBinding2>(
                    LayoutInflater.from(parent.context), R.layout.item_layout_road_regulation_detail_closed, parent, false
                )
                ClosedViewHolder(binding)
            }
        }
    }

    /**
     * Clears earlier rows first, so each call replaces rather than appends, then redraws the whole
     * list.
     */
    fun addAllItemList(list: List<SoldaVoData>) {
        regulationList.clear()
        regulationList.addAll(
            list.mapNotNull {
                val itemViewModel = SoldaVoItemViewModel(it)
                when (it.type) {
                    SoldaVoType.CAR_HEIGHT,
                    SoldaVoType.CAR_WIDTH,
                    SoldaVoType.CAR_WEIGHT,
                    -> SoldaVoItem.HeightWidthItem(itemViewModel)
                    SoldaVoType.CAR_CLOSED,
                    SoldaVoType.CAR_CLOSED_TRUCK,
                    SoldaVoType.DANGEROUS_OBJECTS,
                    -> SoldaVoItem.ClosedItem(itemViewModel)
                    // Entries without a type produce no row, so getItemCount can be smaller than
                    // the input size.
                    null -> null
                }
            }
        )
        notifyDataSetChanged()
    }

    override fun getItemCount() = regulationList.size

    /**
     * Unlike onBindViewHolder, this indexes directly and throws for a position outside the list.
     */
    override fun getItemViewType(position: Int) = regulationList[position].viewType.id

    sealed class SoldaVoItem(val viewType: SoldaVoViewType) {
        class HeightWidthItem(val itemViewModel: SoldaVoItemViewModel) : SoldaVoItem(viewType = SoldaVoViewType.HEIGHT_WIDTH)

        class ClosedItem(val itemViewModel: SoldaVoItemViewModel) : SoldaVoItem(viewType = SoldaVoViewType.CLOSED)
    }

    abstract class SoldaVoItemViewHolder(view: View) : RecyclerView.ViewHolder(view)

    enum class SoldaVoViewType(val id: Int) {
        HEIGHT_WIDTH(1000),
        CLOSED(2000),
        ;

        companion object {
            /**
             * Linear search over the constants; for example 2000 gives CLOSED, while 1000 or any
             * unknown id gives HEIGHT_WIDTH.
             */
            fun get(id: Int) = values().firstOrNull { it.id == id } ?: HEIGHT_WIDTH
        }
    }
}

/*
 * Shows route spots in a RecyclerView with two row layouts, chosen by each entry's type: one for
 * inserter entries and one for every other spot. Each spot row is bound to its view model and to
 * the shared loading flag. It also gets a priority handler that writes back into its current
 * entry, and a touch handler that reports a press on its button to the callback. Reordering swaps
 * in a moved copy of the list and notifies the move, while setItems in RouteSpotListAdapterKt
 * replaces the list after diffing.
 */
package com.sysazo.local.bike.presentation.routesearch.top.adapter

import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.databinding.ObservableBoolean
import androidx.recyclerview.widget.RecyclerView
import app.databinding.RouteSearchTopBindingBase
import app.databinding.RouteSpotBinding
import com.sysazo.local.bike.data.route.RoutePriority
import com.sysazo.local.bike.infra.database.route.data.RouteSpotInserter

class RouteSpotListAdapter(
    private val callback: ClickSortBtnCallback
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Always replaced with a new list rather than mutated; moveItem and setItems each assign a
     * fresh list, and adapter positions index into it.
     */
    var spotList = emptyList<RouteSpotViewModel>()

    /**
     * The same instance is handed to every spot row as its loading flag.
     */
    var isSectionRouteTypeSpecified: ObservableBoolean = ObservableBoolean(false)

    override fun getItemViewType(position: Int): Int {
        // An entry whose type is a RouteSpotInserter uses the inserter row; any other type uses
        // the spot row.
        return if (spotList[position].type is RouteSpotInserter)
            InserterViewHolder.VIEW_TYPE
        else
            RouteSpotViewHolder.VIEW_TYPE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            RouteSpotViewHolder.VIEW_TYPE -> {
                val binding = RouteSearchTopBindingBase.inflate(
                    inflater,
                    parent,
                    false,
                )
                RouteSpotViewHolder(binding)
            }
            else -> {
                val binding = RouteSpotBinding.inflate(
                    inflater,
                    parent,
                    false,
                )
                InserterViewHolder(binding)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is RouteSpotViewHolder -> {
                holder.binding.setViewModel(spotList[position])
                holder.binding.setLoading(isSectionRouteTypeSpecified)

                // Reads bindingAdapterPosition when a priority is picked, not the position from
                // bind time, so a row moved by dragging still updates its current entry;
                // NO_POSITION or an out-of-range index is ignored.
                holder.binding.prioritySelector.onPrioritySelected = { priority: RoutePriority ->
                    val adapterPosition = holder.bindingAdapterPosition
                    if (adapterPosition != RecyclerView.NO_POSITION) {
                        spotList.getOrNull(adapterPosition)?.routePriority?.set(priority)
                    }
                }

                // Reports the press on finger down rather than on click, and returning true
                // consumes every touch event on the button.
                holder.binding.button.setOnTouchListener { _, event ->
                    if (event.actionMasked == MotionEvent.ACTION_DOWN) {
                        callback.onClickSortBtn(holder)
                    }
                    true
                }
            }
            is InserterViewHolder -> holder.binding.setViewModel(spotList[position])
            else -> {}
        }
    }

    override fun getItemCount() = spotList.size

    /**
     * Example: with A,B,C, moveItem(0, 2) removes A to get B,C and then inserts it at index 2 to
     * get B,C,A. Both indices must be in range or removeAt or add throws.
     */
    fun moveItem(fromPosition: Int, toPosition: Int) {
        spotList = spotList
            .toMutableList()
            .apply { add(toPosition, removeAt(fromPosition)) }
        notifyItemMoved(fromPosition, toPosition)
    }

    class RouteSpotViewHolder(val binding: RouteSearchTopBindingBase) :
        RecyclerView.ViewHolder(binding.root) {
        companion object {
            const val VIEW_TYPE = 0
        }
    }

    class InserterViewHolder(val binding: RouteSpotBinding) :
        RecyclerView.ViewHolder(binding.root) {
        companion object {
            const val VIEW_TYPE = 1
        }
    }
}

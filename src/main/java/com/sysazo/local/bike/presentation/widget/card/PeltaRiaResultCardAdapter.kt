/*
 * Shows a list of spots as data-bound cards in a RecyclerView. addAllSpotCard replaces the backing
 * list and notifies. onCreateViewHolder maps a view type id to a holder and onBindViewHolder binds
 * the item at that position. Card taps and the setting action go back through the callback given
 * at construction, and every card gets the same button type.
 */
package com.sysazo.local.bike.presentation.widget.card

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.PeltaRiaCardBinding
import com.sysazo.local.bike.data.Coord
import com.sysazo.local.bike.data.Spot
import com.sysazo.local.bike.data.peltaria.PeltaRiaButtonType

class PeltaRiaResultCardAdapter(val callback: PeltaRiaResultCardAdapterCallback,
                                  private val buttonType: PeltaRiaButtonType? = null,
                                  private val currentLocation: Coord?) : RecyclerView.Adapter<PeltaRiaResultCardAdapter.PeltaRiaResultCardViewHolder>() {

    /**
     * DEFAULT_SPOT is the only type, with id 1000.
     */
    enum class ViewType(val id: Int) {
        DEFAULT_SPOT(1000);

        companion object {

            // Unknown ids fall back to DEFAULT_SPOT
            fun get(id: Int): ViewType {
                return values().firstOrNull { it.id == id } ?: DEFAULT_SPOT
            }
        }
    }

    /**
     * Being sealed lets the when in onBindViewHolder cover every subtype without an else branch.
     */
    sealed class SpotItem(val viewType: ViewType) {
        class DefaultSpot(val spot: Spot) : SpotItem(ViewType.DEFAULT_SPOT)
    }

    /**
     * Both methods take Any; the card tap passes the Spot.
     */
    interface PeltaRiaResultCardAdapterCallback {
        fun onClick(selected: Any)
        fun onClickSpotSetting(selected: Any)
    }

    abstract class PeltaRiaResultCardViewHolder(view: View) : RecyclerView.ViewHolder(view)

    inner class SpotItemCardViewHolder(val binding: PeltaRiaCardBinding) : PeltaRiaResultCardAdapter.PeltaRiaResultCardViewHolder(binding.root) {
        /**
         * Inside binding.run, root and setActionListener resolve on the binding.
         */
        fun bind(spotItem: SpotItem.DefaultSpot) = binding.run {

            binding.setCaption(spotItem.spot.name)
            binding.setLabel(spotItem.spot.addressName)
            // A missing distance is shown as 0.
            binding.setCount(spotItem.spot.distance ?: 0)
            // May be null; it is the same for every card.
            binding.setButtonType(this@PeltaRiaResultCardAdapter.buttonType)

            root.setOnClickListener {
                callback.onClick(spotItem.spot)
            }

            // The setting action reports the same spot as the card tap, through its own callback.
            // The card's binding takes this listener class.
            setActionListener(DefaultSpotCardClickListener(this@PeltaRiaResultCardAdapter, spotItem))
        }
    }

    /**
     * getSpotCard returns this list itself, not a copy, so callers see later changes.
     */
    private val spotItemCardList: MutableList<SpotItem> = mutableListOf()


    override fun onBindViewHolder(holder: PeltaRiaResultCardViewHolder, position: Int) {
        // A position outside the list leaves the holder unbound.
        val spotItemCard = spotItemCardList.getOrNull(position) ?: return
        when (spotItemCard) {
            is SpotItem.DefaultSpot -> {
                (holder as SpotItemCardViewHolder).bind(spotItemCard)
            }
        }
    }

    /**
     * getItemViewType is not overridden, so the id arriving here is RecyclerView's default 0,
     * which resolves to DEFAULT_SPOT through the fallback.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PeltaRiaResultCardViewHolder =
            when (PeltaRiaResultCardAdapter.ViewType.get(viewType)) {
                PeltaRiaResultCardAdapter.ViewType.DEFAULT_SPOT -> SpotItemCardViewHolder(PeltaRiaCardBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }

    /**
     * Clears first, so an empty input empties the adapter; for example, spot A, spot B, a string,
     * spot C shows only A and B.
     */
    fun addAllSpotCard(list: List<Any>) {
        spotItemCardList.clear()
        list.forEach {
            when (val rect = it) {
                is Spot -> {
                    spotItemCardList.add(SpotItem.DefaultSpot(rect))
                }
                // Stops at the first item that is not a Spot, after notifying
                else -> {
                    notifyDataSetChanged()
                    return
                }
            }
        }
        // A full-list notify follows every replacement because no per-item change is tracked.
        notifyDataSetChanged()
    }

    fun clear() {
        spotItemCardList.clear()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = spotItemCardList.size

    fun getSpotCard(): List<PeltaRiaResultCardAdapter.SpotItem> = spotItemCardList
}

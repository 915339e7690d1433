/*
 * Shows a fare list of header rows and fare rows in a RecyclerView. Each item carries its view
 * type, whose numeric id is reported from getItemViewType and mapped back to a holder class in
 * onCreateViewHolder. Each holder then casts the item to its own subtype in bind. setList replaces
 * the whole list by notifying a full removal and then a full insertion.
 */
package com.sysazo.local.bike.presentation.routesearch.result.etcdiscountfarelist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.StringValueBinding as LayoutEtcDiscountFareListHeaderBinding
import app.databinding.ThreeLineBinding as LayoutEtcDiscountFareListItemBinding

class EtcDiscountFareListAdapter : RecyclerView.Adapter<EtcDiscountFareListAdapter.EtcDiscountFareListViewHolder>() {
    enum class EtcDiscountFareListViewType(val id: Int) {
        HEADER(1000),
        ITEM(2000);

        companion object {
            /**
             * Any unknown id maps to HEADER, so a header holder is created instead of an exception
             * being thrown; for example, get(3000) gives HEADER.
             */
            fun get(id: Int) =
                values().find { it.id == id } ?: HEADER
        }
    }

    sealed class EtcDiscountFareListTypeItem(val viewType: EtcDiscountFareListViewType) {
        class HeaderItem(
            val title: String
        ) : EtcDiscountFareListTypeItem(EtcDiscountFareListViewType.HEADER)

        class FareItem(
            val fareType: String,
            val discountPeriod: String,
            val fare: String
        ) : EtcDiscountFareListTypeItem(EtcDiscountFareListViewType.ITEM)
    }

    abstract class EtcDiscountFareListViewHolder(view: View) :
        RecyclerView.ViewHolder(view) {
        abstract fun bind(item: EtcDiscountFareListTypeItem)
    }

    class EtcDiscountFareListHeaderViewHolder(
        val binding: LayoutEtcDiscountFareListHeaderBinding
    ) : EtcDiscountFareListViewHolder(binding.root) {
        override fun bind(item: EtcDiscountFareListTypeItem) {
            // The cast throws ClassCastException if a fare item reaches this holder, which only
            // the matching view type id prevents.
            val headerItem = item as EtcDiscountFareListTypeItem.HeaderItem
            binding.value = headerItem.title
        }
    }

    class EtcDiscountFareListItemViewHolder(
        val binding: LayoutEtcDiscountFareListItemBinding
    ) : EtcDiscountFareListViewHolder(binding.root) {
        override fun bind(item: EtcDiscountFareListTypeItem) {
            val fareItem = item as EtcDiscountFareListTypeItem.FareItem
            // The field names do not follow display order: the third text shows the fare type, the
            // first shows the discount period and the second shows the fare.
            binding.thirdText = fareItem.fareType
            binding.firstText = fareItem.discountPeriod
            binding.secondText = fareItem.fare
        }
    }

    /**
     * Public and mutable; changes made directly to it skip the notifications that setList sends.
     */
    val itemList = mutableListOf<EtcDiscountFareListTypeItem>()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): EtcDiscountFareListViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        return when (EtcDiscountFareListViewType.get(viewType)) {
            EtcDiscountFareListViewType.HEADER ->
                EtcDiscountFareListHeaderViewHolder(
                    LayoutEtcDiscountFareListHeaderBinding.inflate(
                        inflater,
                        parent,
                        false
                    )
                )

            EtcDiscountFareListViewType.ITEM ->
                EtcDiscountFareListItemViewHolder(
                    LayoutEtcDiscountFareListItemBinding.inflate(
                        inflater,
                        parent,
                        false
                    )
                )
        }
    }

    override fun onBindViewHolder(holder: EtcDiscountFareListViewHolder, position: Int) {
        holder.bind(itemList[position])
    }

    override fun getItemCount() = itemList.size

    /**
     * The id, 1000 or 2000, is what onCreateViewHolder receives back as viewType.
     */
    override fun getItemViewType(position: Int) = itemList[position].viewType.id

    fun setList(list: List<EtcDiscountFareListTypeItem>) {
        // The removal is reported with the old size before clearing. For example, replacing 3
        // items with 5 reports 3 removed at position 0 and then 5 inserted at position 0.
        notifyItemRangeRemoved(0, itemList.size)
        itemList.clear()
        itemList.addAll(list)
        notifyItemRangeInserted(0, list.size)
    }
}

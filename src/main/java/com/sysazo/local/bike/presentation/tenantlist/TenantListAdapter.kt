/*
 * Shows a flat list of header rows and tenant rows in a RecyclerView. Each sealed item carries an
 * enum whose id is returned as the view type, and onCreateViewHolder maps that id back to a header
 * or tenant holder with its binding. onBindViewHolder casts the holder to match the item. Every
 * row root is tagged with a divider style, tenant taps go to the callback, and getIndexPosition
 * gives a header's position by its title.
 */
package com.sysazo.local.bike.presentation.tenantlist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.partnership.TenantPartnership
import com.sysazo.local.bike.presentation.tenantlist.TenantListAdapter.TenantListTypeItem.HeaderItem
import com.sysazo.local.bike.presentation.tenantlist.TenantListAdapter.TenantListTypeItem.TenantItem

import app.databinding.PartnershipBinding
import app.databinding.SingleTextBinding2

import recyclerview.DividerType

class TenantListAdapter(
    private val callback: TenantListAdapterCallback,
    private val isMember: Boolean
) : RecyclerView.Adapter<TenantListAdapter.TenantListViewHolder>() {

    enum class TenantListViewType(val id: Int) {
        HEADER(1000),
        SPOT(2000);

        companion object {
            /**
             * An id with no matching entry falls back to HEADER rather than failing.
             */
            fun get(id: Int): TenantListViewType = values().find { it.id == id } ?: HEADER
        }
    }

    abstract inner class TenantListViewHolder(view: View) : RecyclerView.ViewHolder(view)

    inner class TenantListSpotViewHolder(
        val binding: PartnershipBinding
    ) : TenantListViewHolder(binding.root) {

        fun bind(item: TenantItem) {
            binding.setPartnership(item.tenant)
            binding.root.setOnClickListener {
                callback.onClick(item.tenant)
            }
            // The tag under divider_type stores the divider style for this row on its view; header
            // rows store NONE instead.
            binding.root.setTag(R.id.divider_type, DividerType.PADDING_LINE)
        }
    }

    inner class TenantListHeaderViewHolder(val binding: SingleTextBinding2) :
        TenantListViewHolder(binding.root) {
        fun bind(item: HeaderItem) {
            binding.setText(item.title)
            binding.root.setTag(R.id.divider_type, DividerType.NONE)
        }
    }

    sealed class TenantListTypeItem(val viewType: TenantListViewType) {
        class HeaderItem(val title: String) : TenantListTypeItem(TenantListViewType.HEADER)
        class TenantItem(val tenant: TenantPartnership) : TenantListTypeItem(TenantListViewType.SPOT)
    }

    private val itemList = mutableListOf<TenantListTypeItem>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TenantListViewHolder {
        val inflater: LayoutInflater = LayoutInflater.from(parent.context)
        return when (TenantListViewType.get(viewType)) {
            TenantListViewType.HEADER ->
                TenantListHeaderViewHolder(
                    SingleTextBinding2.inflate(
                        inflater,
                        parent,
                        false
                    )
                )
            TenantListViewType.SPOT ->
                TenantListSpotViewHolder(
                    PartnershipBinding.inflate(
                        inflater,
                        parent,
                        false
                    )
                )
        }
    }

    override fun onBindViewHolder(holder: TenantListViewHolder, position: Int) {
        // A position beyond the list binds nothing instead of throwing.
        itemList.getOrNull(position)?.let {
            when (it) {
                is HeaderItem -> (holder as TenantListHeaderViewHolder).bind(it)
                is TenantItem -> (holder as TenantListSpotViewHolder).bind(it)
            }
        }
    }

    /**
     * Returns the position of the first header whose title equals targetIndex, or null when none
     * does; for [Header "A", Tenant, Header "B"], "B" gives 2.
     */
    fun getIndexPosition(targetIndex: String) : Int? {
        val item = itemList.find {
            if(it is HeaderItem) {
                it.title == targetIndex
            } else {
                false
            }
        } ?: return null
        // The items are plain classes with identity equality, so indexOf finds this same header.
        val index = itemList.indexOf(item)
        return if(index >= 0) index else null
    }

    override fun getItemCount(): Int = itemList.size

    override fun getItemViewType(position: Int): Int {
        // Unlike onBindViewHolder, this indexes directly and throws for an out-of-range position.
        return itemList[position].viewType.id
    }

    fun setList(list: List<TenantListTypeItem>) {
        itemList.clear()
        itemList.addAll(list)
        // The whole list is replaced, so every row is rebound.
        notifyDataSetChanged()
    }

    interface TenantListAdapterCallback {
        fun onClick(tenant: TenantPartnership)
    }
}

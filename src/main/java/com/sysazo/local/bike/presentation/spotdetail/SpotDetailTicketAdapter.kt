/*
 * Shows a spot's tickets, either all of them or a two-row preview. setTicketList rebuilds
 * baseTicketList from the sales info and then calls fullOpen, which fills displayTicketList from
 * it. itemSize counts the displayed rows and baseItemSize counts all tickets, so callers can
 * compare the two to decide whether more are hidden.
 */
package com.sysazo.local.bike.presentation.spotdetail

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ObservableInt
import androidx.recyclerview.widget.RecyclerView
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.spotdetail.TicketProviderType
import com.sysazo.local.bike.data.ticket.TicketItem
import com.sysazo.local.bike.data.ticket.TicketSalesInfo
import app.databinding.TicketItemBinding3
import recyclerview.DividerType

class SpotDetailTicketAdapter(
    private val callback: SpotDetailTicketAdapterCallback
) : RecyclerView.Adapter<SpotDetailTicketAdapter.SpotDetailTicketViewHolder>() {
    val itemSize = ObservableInt(0)
    val baseItemSize = ObservableInt(0)
    private val baseTicketList = mutableListOf<TicketItem>()
    private val displayTicketList = mutableListOf<TicketItem>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SpotDetailTicketViewHolder {
        val itemBinding = TicketItemBinding3.inflate(LayoutInflater.from(parent.context), parent, false)
        return SpotDetailTicketViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: SpotDetailTicketViewHolder, position: Int) {
        val ticketItem = displayTicketList[position]
        holder.itemBinding.apply {
            setItem(ticketItem)
            root.run {
                setOnClickListener {
                    callback.onClick(ticketItem)
                }
                // The row at itemSize - 1 gets no divider; fullOpen sets itemSize before
                // notifying, so binds see the new count. With 3 rows shown, positions 0 and 1 get
                // PADDING_LINE and position 2 gets NONE.
                setTag(
                    R.id.divider_type,
                    if (position == itemSize.get() - 1) DividerType.NONE
                    else DividerType.PADDING_LINE
                )
            }
        }
    }

    //default trueは展開状態
    fun fullOpen(isFullOpen: Boolean = true) {
        //前回の状態をクリア
        displayTicketList.clear()

        //展開状態
        if (isFullOpen) {
            displayTicketList.addAll(baseTicketList)
        } else {
            // Collapsed view: when both providers are present, it shows the first ticket of each.
            // Otherwise it shows the first two base tickets; for example, with 5 tickets and no
            // PASS_ME it shows tickets 0 and 1, and with 1 ticket it shows just that one.
            val asoviewList = baseTicketList.filter { it.provider == TicketProviderType.ASOVIEW }
            val passMeList = baseTicketList.filter { it.provider == TicketProviderType.PASS_ME }
            //asoviewとpassmeがあればそれを優先
            if (asoviewList.isNotEmpty() && passMeList.isNotEmpty()) {
                displayTicketList.add(asoviewList.first())
                displayTicketList.add(passMeList.first())
            }
            //なければ2個抜き取る
            else {
                displayTicketList.addAll(baseTicketList.take(2))
            }
        }

        itemSize.set(displayTicketList.size)
        notifyDataSetChanged()
    }

    @Deprecated("itemSizeを使用してください")
    override fun getItemCount(): Int {
        return displayTicketList.size
    }

    fun setTicketList(ticketSalesInfo: List<TicketSalesInfo>, isShowAll: Boolean = false) {
        baseTicketList.clear()
        ticketSalesInfo.forEach {
            // Entries with null ticketItems are skipped and add nothing to the base list.
            val ticketItems = it.ticketItems ?: return@forEach
            // This runs before the items are sorted by provider.
            it.applyProviderToTicketItems()
            // Sorting is per sales-info entry, so tickets are grouped by provider only within each
            // entry; entries stay in input order.
            baseTicketList.addAll(ticketItems.sortedBy { item -> item.provider })
            baseItemSize.set(baseTicketList.size)
        }
        // By default the list opens collapsed.
        fullOpen(isShowAll)
    }

    interface SpotDetailTicketAdapterCallback {
        fun onClick(ticket: TicketItem)
    }

    class SpotDetailTicketViewHolder(val itemBinding: TicketItemBinding3) :
        RecyclerView.ViewHolder(itemBinding.root)
}

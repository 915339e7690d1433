/*
 * Shows a list of traffic text areas in a RecyclerView. addItems turns each area into a title row
 * if its code is empty, or into a clickable area row otherwise. The view type comes from the row
 * kind, and that type picks the layout and the view holder, so the casts in onBindViewHolder
 * match. Tapping an area row passes the area and isOrdinary to the navigator.
 */
package com.sysazo.local.bike.presentation.traffictext.top

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.traffictext.TrafficTextArea
import app.databinding.DisclosureTextBinding
import app.databinding.SingleTextBindingBase
import androidx.databinding.DataBindingUtil
import recyclerview.DividerType

class TrafficTextTopAreaListAdapter(
    private val navigator: TrafficTextTopNavigator,
    private val isOrdinary: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val list: MutableList<TrafficTextItem> = mutableListOf()

    /**
     * Adds to the end of the current rows without clearing them. For example, areas ("Kanto", code
     * "") and ("Tokyo", code "13") give a title "Kanto" and then a clickable "Tokyo" row.
     */
    fun addItems(items: List<TrafficTextArea>) {
        for (area in items) {
            if (area.code.isEmpty()) {
                list.add(TrafficTextItem.TrafficTextAreaTitle(area.name))
            } else {
                list.add(TrafficTextItem.TrafficTextAreaItem(area))
            }
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = list.size

    override fun getItemViewType(position: Int): Int {
        val item = list[position]
        return when (item) {
            is TrafficTextItem.TrafficTextAreaTitle -> VIEW_TYPE_TITLE
            is TrafficTextItem.TrafficTextAreaItem  -> VIEW_TYPE_ITEM
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = list[position]
        when (holder) {
            is TrafficTextAreaTitleViewHolder -> {
                holder.bind(item as TrafficTextItem.TrafficTextAreaTitle)
                // Title rows are tagged so that no divider is drawn under them.
                holder.binding.root.setTag(R.id.divider_type, DividerType.NONE)
                // Clickability is set on every bind because holders are reused, and an item row's
                // clickable state could carry over otherwise.
                holder.itemView.isClickable = false
            }
            is TrafficTextAreaViewHolder -> {
                val area = (item as TrafficTextItem.TrafficTextAreaItem).item
                holder.bind(area)
                holder.binding.root.setTag(R.id.divider_type, DividerType.PADDING_LINE)
                holder.itemView.isClickable = true
                // The listener keeps this area, so a reused holder gets a new listener on each
                // bind.
                holder.itemView.setOnClickListener {
                    navigator.showTrafficTextList(area, isOrdinary)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)

        return when (viewType) {
            VIEW_TYPE_TITLE -> TrafficTextAreaTitleViewHolder(DataBindingUtil.inflate(layoutInflater, R.layout.item_traffic_text_area_title, parent, false))
            else            -> TrafficTextAreaViewHolder(DataBindingUtil.inflate(layoutInflater, R.layout.item_traffic_text_area, parent, false))
        }
    }

    class TrafficTextAreaViewHolder(val binding: DisclosureTextBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: TrafficTextArea) {
            binding.setTitle(item.name)
        }
    }

    class TrafficTextAreaTitleViewHolder(val binding: SingleTextBindingBase) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: TrafficTextItem.TrafficTextAreaTitle) {
            binding.setText(item.title)
        }
    }

    /**
     * The two kinds of rows in the list; the sealed type lets getItemViewType's when cover both
     * without an else branch.
     */
    sealed class TrafficTextItem {
        data class TrafficTextAreaItem(val item: TrafficTextArea) : TrafficTextItem()
        data class TrafficTextAreaTitle(val title: String) : TrafficTextItem()
    }

    companion object {
        private const val VIEW_TYPE_TITLE = 0
        private const val VIEW_TYPE_ITEM = 1
    }
}

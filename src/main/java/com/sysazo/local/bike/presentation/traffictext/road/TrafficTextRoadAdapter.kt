/*
 * Shows roads with a per-road count in a RecyclerView, using a two-line data-binding row. addItems
 * replaces the whole list and redraws it. A row whose count is zero or below greys both texts and
 * drops its tap action. Otherwise the count is shown in the link color, and a tap asks the
 * navigator to open that road using the constructor's ordinary flag, area code and area name.
 */
package com.sysazo.local.bike.presentation.traffictext.road

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.traffictext.TrafficTextRoad
import app.databinding.TwoLineTextBinding
import recyclerview.DividerType
import app.util8.getThemeColor

class TrafficTextRoadAdapter(
    private val navigator: TrafficTextRoadNavigator,
    private val isOrdinary: Boolean,
    private val areaCode: String,
    private val areaName: String
) :
    RecyclerView.Adapter<TrafficTextRoadAdapter.TrafficTextRoadViewHolder>() {
    /**
     * This backing list is owned by the adapter, and only addItems changes it.
     */
    private val list: MutableList<TrafficTextRoad> = mutableListOf()

    class TrafficTextRoadViewHolder(val binding: TwoLineTextBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: TrafficTextRoad) {
          binding.setSecondText(item.name)
          // A count of 0 or less uses the sub color for the name; for example, a count of 3 uses
          // the main color.
          if (item.count <= 0) {
            binding.secondView.setTextColor(binding.root.context.getThemeColor(R.attr.text_sub))
          } else {
            binding.secondView.setTextColor(binding.root.context.getThemeColor(R.attr.text_main))
          }
          // The first line shows the count formatted through the count string resource.
          binding.setFirstText(binding.root.resources.getString(R.string.count, item.count))
          binding.firstView.setTextColor(
              if (item.count <= 0) {
                binding.root.context.getThemeColor(R.attr.text_sub)
              } else {
                binding.root.context.getThemeColor(R.attr.text_emphasis_link)
              }
          )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TrafficTextRoadViewHolder {
        return TrafficTextRoadViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_simple_one_line_with_sub_title,
                parent,
                false,
                null,
            )
        )
    }

  override fun onBindViewHolder(holder: TrafficTextRoadViewHolder, position: Int) {
    list[position].let {
      holder.bind(it)
      // Every row gets the same divider type tag under R.id.divider_type.
      holder.binding.root.setTag(R.id.divider_type, DividerType.PADDING_LINE)
      when {
        it.count > 0 -> {
          holder.itemView.isClickable = true
          // The listener captures this item, so each rebind installs a listener for the holder's
          // current road name.
          holder.itemView.setOnClickListener { _ ->
            navigator.showTrafficTextRoadList(isOrdinary, areaCode, areaName, it.name)
          }
        }
        else -> {
          holder.itemView.isClickable = false
          // Holders are recycled, so removing the listener keeps a zero-count row from keeping the
          // tap action of an earlier positive row.
          holder.itemView.setOnClickListener(null)
        }
      }
    }
  }

    fun addItems(items: List<TrafficTextRoad>) {
        list.clear()
        list.addAll(items)
        // The list is replaced wholesale, so every row is redrawn.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return list.size
    }
}

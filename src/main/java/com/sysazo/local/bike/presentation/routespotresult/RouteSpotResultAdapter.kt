/*
 * Shows a list of Spot items in a RecyclerView, binding each row to its layout through data
 * binding. setList replaces the whole list and redraws every row. A click on a row's rating view
 * sends that row's spot to the callback. getItem and getPosition convert between adapter positions
 * and spots.
 */
package com.sysazo.local.bike.presentation.routespotresult

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.Spot
import app.databinding.SpotItemBinding

class RouteSpotResultAdapter(private val callback: RouteSpotResultAdapterCallback) :
    RecyclerView.Adapter<RouteSpotResultAdapter.RouteSpotResultViewHolder>() {

    interface RouteSpotResultAdapterCallback {
        fun onClickGo(spot: Spot)
    }

    inner class RouteSpotResultViewHolder(val itemBinding: SpotItemBinding) :
        RecyclerView.ViewHolder(itemBinding.root)

    /**
     * データを保持するリスト
     */
    private val spotListStore: MutableList<Spot> = mutableListOf()

    /**
     * スポットのリスト
     */
    val spotList: List<Spot>
        get() = spotListStore

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RouteSpotResultViewHolder {
        val itemView = DataBindingUtil.inflate<SpotItemBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_bottom_spot_result_layout,
            parent,
            false
        )
        return RouteSpotResultViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: RouteSpotResultViewHolder, position: Int) {
        holder.itemBinding.run {
            // The spot is read once per bind and captured by the listener, so a click reports the
            // spot that was bound to this row.
            val spot = spotListStore[position]
            setSpot(spot)
            ratingView.setClickListener {
                callback.onClickGo(spot)
            }
        }
    }

    /**
     * 取得
     *
     * @param position 位置
     * @return アイテム
     */
    fun getItem(position: Int): Spot? {
        // An out-of-range position returns null instead of throwing: position 5 in a 3-item list
        // gives null.
        return spotListStore.getOrNull(position)
    }

    override fun getItemCount(): Int {
        return spotListStore.size
    }

    /**
     * 取得
     *
     * @param spot 場所情報
     * @return 位置
     */
    fun getPosition(spot: Spot): Int {
        // Matches by equals and returns the first match, or -1 when the spot is not in the list.
        return spotListStore.indexOf(spot)
    }

    /**
     * 場所情報リストをセットする
     *
     * @param list 場所情報リスト
     */
    fun setList(list: List<Spot>) {
        // Clearing and then adding copies the given elements, so later changes to the caller's
        // list do not reach the adapter.
        spotListStore.clear()
        spotListStore.addAll(list)
        notifyDataSetChanged()
    }

}

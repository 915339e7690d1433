/*
 * Feeds a mixed-row RecyclerView on the top screen: a FenmeTiaTopGridView row, a touring road
 * entry, spot history rows, an empty-history row, text section headers and an induction row. Each
 * row is a FenmeTiaTopItem whose FenmeTiaTopViewType id is the RecyclerView view type.
 * onCreateViewHolder maps that id back to a holder class, and onBindViewHolder casts the holder to
 * match the item's class. Clicks go to the callback passed in. setFenmeTiaTopItemList replaces the
 * whole list, and updateSpotHistory removes one history row.
 */
package com.sysazo.local.bike.presentation.fenmetia.top.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.analytics.AnalyticsLogger

import androidx.databinding.DataBindingUtil

import com.sysazo.local.bike.R
import com.sysazo.local.bike.compose.driveuicomponent.list.IconWithTextListItemView
import com.sysazo.local.bike.data.my.SpotHistory
import com.sysazo.local.bike.presentation.fenmetia.top.FenmeTiaTopViewModel
import com.sysazo.local.bike.presentation.fenmetia.top.compose.FenmeTiaTopGridView

import app.databinding.FenmeTiaTopItemBinding2 as ItemSpotHistoryInductionBinding
import app.databinding.FenmeTiaTopItemBinding as ItemSpotNoHistoryBinding
import databinding.ItemSpotTextSectionBinding

/**
 * The same peltaRiaTypeList is given to the grid view every time a spot search row binds.
 */
class FenmeTiaTopAdapter(
    private val callback: FenmeTiaTopItemClickCallback,
    val peltaRiaTypeList: List<FenmeTiaTopViewModel.FenmeTiaPeltaRiaType>,
) : RecyclerView.Adapter<FenmeTiaTopAdapter.FenmeTiaTopViewHolder>() {

    /**
     * Indexes here are adapter positions, so every change must be paired with the matching notify
     * call.
     */
    private val itemList = mutableListOf<FenmeTiaTopItem>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FenmeTiaTopViewHolder {
        // get turns an unknown id into TEXT_SECTION, so every id returned by getItemViewType must
        // exist in the enum for the right holder to be built.
        return when (FenmeTiaTopViewType.get(viewType)) {
            FenmeTiaTopViewType.SPOT_SEARCH -> PeltaRiaViewHolder(FenmeTiaTopGridView(parent.context))
            FenmeTiaTopViewType.TOURING_ROAD -> TouringRoadViewHolder(IconWithTextListItemView(parent.context))
            FenmeTiaTopViewType.SPOT_HISTORY -> HistoryViewHolder(IconWithTextListItemView(parent.context))
            // attachToRoot is false because RecyclerView adds the row view itself, and the
            // trailing null is the DataBindingComponent argument.
            FenmeTiaTopViewType.NO_SPOT_HISTORY -> NoHistoryViewHolder(
                DataBindingUtil.inflate<ItemSpotNoHistoryBinding>(
                    LayoutInflater.from(parent.context), R.layout.item_spot_no_history, parent, false, null
                ) as ItemSpotNoHistoryBinding
            )
            FenmeTiaTopViewType.TEXT_SECTION -> TextSectionViewHolder(
                DataBindingUtil.inflate<ItemSpotTextSectionBinding>(
                    LayoutInflater.from(parent.context), R.layout.item_spot_text_section, parent, false, null
                ) as ItemSpotTextSectionBinding
            )
            FenmeTiaTopViewType.HISTORY_INDUCTION -> HistoryInductionViewHolder(
                DataBindingUtil.inflate<ItemSpotHistoryInductionBinding>(
                    LayoutInflater.from(parent.context), R.layout.item_spot_history_induction, parent, false, null
                ) as ItemSpotHistoryInductionBinding
            )
        }
    }

    override fun onBindViewHolder(holder: FenmeTiaTopViewHolder, position: Int) {
        // The casts below hold only because the holder was created from this same item's viewType.
        // An item whose class and viewType disagreed would throw ClassCastException.
        val item = itemList[position]
        when (item) {
            is FenmeTiaTopItem.PeltaRia -> (holder as PeltaRiaViewHolder).bind()
            is FenmeTiaTopItem.TouringRoad -> (holder as TouringRoadViewHolder).bind()
            is FenmeTiaTopItem.History -> (holder as HistoryViewHolder).bind(item, position)
            is FenmeTiaTopItem.NoHistory -> (holder as NoHistoryViewHolder).bind(item)
            is FenmeTiaTopItem.TextSection -> (holder as TextSectionViewHolder).bind(item)
            is FenmeTiaTopItem.HistoryInductionSection -> (holder as HistoryInductionViewHolder).bind()
        }
        // The row-wide listener is replaced on every bind because holders are reused. Touring road
        // and history rows also set a click lambda on their inner view, and both call the same
        // callback.
        holder.itemView.setOnClickListener {
            when (item) {
                is FenmeTiaTopItem.TouringRoad -> callback.onClickTouringRoad()
                is FenmeTiaTopItem.History -> callback.onClickSpotHistory(item.spotHistory)
                else -> Unit /* NOP */
            }
        }
    }

    override fun getItemCount(): Int = itemList.size

    /**
     * For example, a History item yields 2000, which onCreateViewHolder turns back into
     * SPOT_HISTORY.
     */
    override fun getItemViewType(position: Int): Int = itemList[position].viewType.id

    /**
     * notifyDataSetChanged redraws every row with no per-item animation.
     */
    fun setFenmeTiaTopItemList(list: List<FenmeTiaTopItem>) {
        itemList.clear()
        itemList.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Example: with rows [PeltaRia, TextSection, History] and position 2, the history row is
     * removed. No SPOT_HISTORY rows remain, so NoHistory(isMyDataError) is appended at index 2.
     * The rows from position 2 onward are then rebound so history rows refresh the position
     * captured in their delete lambda.
     */
    fun updateSpotHistory(position: Int, isMyDataError: Boolean) {
        removeItem(position)
        // The NoHistory row is always appended at the end of the list, not at the removed row's
        // index, so it follows any rows that come after the history section.
        val needNoHistoryItem = itemList.none { it.viewType == FenmeTiaTopViewType.SPOT_HISTORY }
        if (needNoHistoryItem) {
            itemList.add(FenmeTiaTopItem.NoHistory(isMyDataError))
            notifyItemInserted(itemList.lastIndex)
        }
        notifyItemRangeChanged(position, itemList.size)
    }

    private fun removeItem(position: Int) {
        itemList.removeAt(position)
        notifyItemRemoved(position)
    }

    private fun sendFirebaseAnalytics(itemId: String) {
        AnalyticsLogger.logSelectContent("GoogleAd", itemId)
    }

    inner class PeltaRiaViewHolder(
        private val searchTypeGridView: FenmeTiaTopGridView,
    ) : FenmeTiaTopViewHolder(searchTypeGridView) {

        /**
         * The grid receives the adapter-wide list and callback, not anything from the item, so
         * every PeltaRia row shows the same list.
         */
        fun bind() {
            searchTypeGridView.peltaRiaTypeList = peltaRiaTypeList
            searchTypeGridView.callback = callback
        }
    }

    inner class TouringRoadViewHolder(
        private val iconWithTextView: IconWithTextListItemView,
    ) : FenmeTiaTopViewHolder(iconWithTextView) {

        fun bind() {
            iconWithTextView.apply {
                iconDrawable = context.getDrawable(R.drawable.vector_touring_road)
                textResId = R.string.touring_road_title
                onClickList = {
                    callback.onClickTouringRoad()
                }
                withDivider = true
            }
        }
    }

    inner class HistoryViewHolder(
        private val iconWithTextView: IconWithTextListItemView,
    ) : FenmeTiaTopViewHolder(iconWithTextView) {

        /**
         * position is captured in the delete lambda and goes stale when earlier rows are removed
         * until the row is rebound. This is why updateSpotHistory rebinds from the removed index
         * onward.
         */
        fun bind(item: FenmeTiaTopItem.History, position: Int) {
            iconWithTextView.apply {
                iconDrawable = context.getDrawable(R.drawable.vector_history)
                text = item.spotHistory.name
                rightIconDrawable = context.getDrawable(R.drawable.vector_close)
                onClickList = {
                    callback.onClickSpotHistory(item.spotHistory)
                }
                onRightIconClick = {
                    callback.onClickSpotHistoryDelete(item.spotHistory, position)
                }
                withDivider = true
            }
        }
    }

    inner class NoHistoryViewHolder(
        val binding: ItemSpotNoHistoryBinding,
    ) : FenmeTiaTopViewHolder(binding.root) {

        fun bind(item: FenmeTiaTopItem.NoHistory) {
            binding.apply {
                // isMyDataError goes to the binding's selected variable, and the layout decides
                // what a true value shows.
                setSelected(item.isMyDataError)
                setItemClickCallback(callback)
                executePendingBindings()
            }
        }
    }

    inner class TextSectionViewHolder(
        val binding: ItemSpotTextSectionBinding,
    ) : FenmeTiaTopViewHolder(binding.root) {

        fun bind(item: FenmeTiaTopItem.TextSection) {
            binding.apply {
                // The Int title is passed to the layout through its count variable.
                setCount(item.title)
                executePendingBindings()
            }
        }
    }

    inner class HistoryInductionViewHolder(
        val binding: ItemSpotHistoryInductionBinding,
    ) : FenmeTiaTopViewHolder(binding.root) {

        fun bind() {
            // Without executePendingBindings the callback is applied at the next frame instead of
            // immediately.
            binding.setItemClickCallback(callback)
        }
    }

    /**
     * Each subclass fixes its own view type. TouringRoad and HistoryInductionSection are
     * singletons, so one instance can fill several rows.
     */
    sealed class FenmeTiaTopItem(val viewType: FenmeTiaTopViewType) {
        class PeltaRia : FenmeTiaTopItem(FenmeTiaTopViewType.SPOT_SEARCH)
        object TouringRoad : FenmeTiaTopItem(FenmeTiaTopViewType.TOURING_ROAD)
        class History(val spotHistory: SpotHistory) : FenmeTiaTopItem(FenmeTiaTopViewType.SPOT_HISTORY)
        class NoHistory(val isMyDataError: Boolean) : FenmeTiaTopItem(FenmeTiaTopViewType.NO_SPOT_HISTORY)
        class TextSection(val title: Int) : FenmeTiaTopItem(FenmeTiaTopViewType.TEXT_SECTION)
        object HistoryInductionSection : FenmeTiaTopItem(FenmeTiaTopViewType.HISTORY_INDUCTION)
    }

    abstract class FenmeTiaTopViewHolder(root: View) : RecyclerView.ViewHolder(root)

    /**
     * The ids serve as RecyclerView view types, so they must be unique; get finds them by a linear
     * search.
     */
    enum class FenmeTiaTopViewType(val id: Int) {
        SPOT_SEARCH(1000),
        TOURING_ROAD(1500),
        SPOT_HISTORY(2000),
        NO_SPOT_HISTORY(3000),
        TEXT_SECTION(4000),
        HISTORY_INDUCTION(5000);

        companion object {
            fun get(id: Int): FenmeTiaTopViewType {
                return values().find { it.id == id } ?: TEXT_SECTION
            }
        }
    }

    /**
     * The adapter itself calls onClickTouringRoad, onClickSpotHistory and
     * onClickSpotHistoryDelete. Any other method can only be called by the grid view or the
     * layouts that receive the callback.
     */
    interface FenmeTiaTopItemClickCallback {

        fun onClickPeltaRia(searchType: FenmeTiaTopViewModel.FenmeTiaPeltaRiaType)

        fun onClickSpotHistory(spotHistory: SpotHistory)

        fun onClickTouringRoad()

        fun onClickLoadingButton()

        fun onClickSpotHistoryInduction()

        fun onClickSpotHistoryDelete(spotHistory: SpotHistory, position: Int)
    }
}

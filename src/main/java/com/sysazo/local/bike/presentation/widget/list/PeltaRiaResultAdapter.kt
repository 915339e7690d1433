/*
 * Shows a mixed list of search results in a RecyclerView: spots, stations, addresses and
 * intersections, plus an optional filter header and a trailing load-more row. Raw objects passed
 * to addSpotList or addAllSpotList are wrapped in SpotItem subclasses, each of which fixes a
 * ViewType. getItemViewType reports that ViewType's id, onCreateViewHolder inflates the matching
 * binding, and onBindViewHolder casts the holder by item class. Call setFilterViewModel before the
 * header row is bound, or the header binds nulls. Row clicks go to the shared callback.
 */
package com.sysazo.local.bike.presentation.widget.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.Spot
import com.sysazo.local.bike.data.address.AddressItem
import com.sysazo.local.bike.data.fenmetia.Intersection
import com.sysazo.local.bike.data.fenmetia.Station
import com.sysazo.local.bike.data.setting.RegulationDivision
import com.sysazo.local.bike.data.peltaria.PeltaRiaButtonType
import com.sysazo.local.bike.presentation.fenmetia.result.page.spot.FenmeTiaAreaFilterViewModel
import com.sysazo.local.bike.presentation.fenmetia.result.page.spot.FenmeTiaCategoryFilterViewModel
import com.sysazo.local.bike.presentation.fenmetia.result.page.spot.FenmeTiaSortFilterViewModel
import com.sysazo.local.bike.presentation.widget.spot.SpotDetailTag

import app.databinding.FenmeTiaFilterBinding as FenmeTiaSpotFilterLayoutBinding
import app.databinding.SimpleTextBinding3 as ItemSimpleOneLineBinding
import app.databinding.IntersectionBinding as ListItemIntersectionSearchBinding
import app.databinding.PeltaRiaItemBinding as ListItemPeltaRiaBinding
import app.databinding.PeltaRiaResultBinding as ListItemPeltaRiaMoreLoadingBinding
import app.databinding.PeltaRiaButtonBinding3 as ListItemStationSearchBinding

import recyclerview.DividerType

/**
 * isMember and userCarRegulationDivision are used only to build the spot tag list. buttonType goes
 * to the spot, station and intersection bindings, and stays null unless given.
 */
class PeltaRiaResultAdapter(
        private val isMember: Boolean,
        private val userCarRegulationDivision: RegulationDivision?,
        val callback: PeltaRiaResultAdapterCallback,
        private val buttonType: PeltaRiaButtonType? = null
) : RecyclerView.Adapter<PeltaRiaResultAdapter.PeltaRiaResultViewHolder>() {

    /**
     * Backing list whose order is the adapter position order; every mutation below pairs a change
     * here with a notify call.
     */
    private val spotItemList: MutableList<SpotItem> = mutableListOf()
    /**
     * Kept only for the filter header row and null until setFilterViewModel runs.
     */
    private var areaFilterViewModel: FenmeTiaAreaFilterViewModel? = null
    private var categoryFilterModel: FenmeTiaCategoryFilterViewModel? = null
    private var sortViewModel: FenmeTiaSortFilterViewModel? = null

    /**
     * toList returns a new list, so callers get a snapshot and cannot change the adapter's
     * contents through it.
     */
    fun getItems() = spotItemList.toList()

    /**
     * No notify call is made here, so a header row that is already bound keeps its old view models
     * until it is bound again.
     */
    fun setFilterViewModel(
            sortViewModel: FenmeTiaSortFilterViewModel,
            categoryFilterModel: FenmeTiaCategoryFilterViewModel,
            areaFilterViewModel: FenmeTiaAreaFilterViewModel
    ) {
        this.sortViewModel = sortViewModel
        this.categoryFilterModel = categoryFilterModel
        this.areaFilterViewModel = areaFilterViewModel
    }

    /**
     * Appends to the current items. The return inside mapNotNull leaves the whole function, so one
     * unsupported element means nothing is added or notified. A FilterHeader counts as unsupported
     * here, unlike in addAllSpotList.
     */
    fun addSpotList(list: List<Any>) {
        val spotItemList = list.mapNotNull {
            when (it) {
                is Spot -> SpotItem.DefaultSpot(it)
                is Station -> SpotItem.StationSpot(it)
                is AddressItem -> SpotItem.AddressSpot(it)
                is Intersection -> SpotItem.IntersectionSpot(it)
                // Unsupported item type: stop without applying the update
                else -> return
            }
        }
        // Taken before addAll so it names the first new position. For example, with 3 items and 2
        // new ones, positions 3 and 4 are inserted.
        val lastPosition = this.spotItemList.size
        this.spotItemList.addAll(spotItemList)
        notifyItemRangeInserted(lastPosition, spotItemList.size)
    }

    fun clear() {
        spotItemList.clear()
        notifyDataSetChanged()
    }

    fun removeLoadingLayout() {
        spotItemList.firstOrNull { it.viewType == ViewType.MORE_LOADING } ?: return
        // The loading item is expected to be the last entry
        spotItemList.removeAt(spotItemList.lastIndex)
        // After the removal, size equals the removed row's old index.
        notifyItemRemoved(spotItemList.size)
        notifyItemRangeChanged(spotItemList.size, 1)
    }

    /**
     * Each call adds one more row, and removeLoadingLayout removes only one, so calling this twice
     * leaves an extra loading row.
     */
    fun addLoadingLayout(isError: Boolean) {
        spotItemList.add(SpotItem.MoreLoading(isError))
        notifyItemInserted(spotItemList.lastIndex)
    }

    /**
     * Assumes the last entry is the loading row and swaps it for a new one, because isError is a
     * val. On an empty list, lastIndex is -1 and removeAt throws. It notifies a change rather than
     * a remove and insert, so the same position is rebound in place.
     */
    fun updateLoadingLayout(isError: Boolean) {
        spotItemList.removeAt(spotItemList.lastIndex)
        spotItemList.add(SpotItem.MoreLoading(isError))
        notifyItemRangeChanged(spotItemList.lastIndex, 1)
    }

    /**
     * Replaces the whole content, and notifyDataSetChanged rebinds everything. Unlike addSpotList,
     * it takes an already wrapped FilterHeader, so a caller can put the header among the results.
     */
    fun addAllSpotList(list: List<Any>) {
        // The list is cleared before the elements are checked. If an unsupported element stops the
        // loop below, the list keeps only the items that came before it.
        spotItemList.clear()
        list.forEach {
            when (it) {
                is Spot -> spotItemList.add(SpotItem.DefaultSpot(it))
                is Station -> spotItemList.add(SpotItem.StationSpot(it))
                is AddressItem -> spotItemList.add(SpotItem.AddressSpot(it))
                is Intersection -> spotItemList.add(SpotItem.IntersectionSpot(it))
                is SpotItem.FilterHeader -> spotItemList.add(it)
                // Unsupported item type: stop, after notifying
                else -> {
                    notifyDataSetChanged()
                    return
                }
            }
        }
        notifyDataSetChanged()
    }

    /**
     * Every SpotItem carries its ViewType, so the type comes from the item itself and not from its
     * position.
     */
    override fun getItemViewType(position: Int): Int {
        return spotItemList[position].viewType.id
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PeltaRiaResultViewHolder {
        // ViewType.get maps any unknown id to DEFAULT_SPOT. Ids only arrive from getItemViewType,
        // so each one matches a real entry.
        return when (ViewType.get(viewType)) {
            ViewType.DEFAULT_SPOT -> {
                SpotItemViewHolder(ListItemPeltaRiaBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }
            ViewType.STATION_SPOT -> {
                StationItemViewHolder(ListItemStationSearchBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }
            ViewType.ADDRESS_SPOT -> {
                AddressItemViewHolder(ItemSimpleOneLineBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }
            ViewType.INTERSECTION_SPOT -> {
                IntersectionItemViewHolder(ListItemIntersectionSearchBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }
            ViewType.MORE_LOADING -> {
                MoreLoadingItemViewHolder(ListItemPeltaRiaMoreLoadingBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }
            ViewType.FILTER_HEADER -> {
                FilterHeaderViewHolder(FenmeTiaSpotFilterLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }
        }
    }

    override fun onBindViewHolder(holder: PeltaRiaResultViewHolder, position: Int) {
        // getOrNull skips a position that is no longer in the list rather than throwing.
        val spotItem = spotItemList.getOrNull(position) ?: return
        // Each cast holds because the holder was created from the same item's ViewType, and each
        // SpotItem subclass fixes exactly one ViewType.
        when (spotItem) {
            is SpotItem.DefaultSpot -> {
                (holder as SpotItemViewHolder).bind(spotItem)
            }
            is SpotItem.StationSpot -> {
                (holder as StationItemViewHolder).bind(spotItem)
            }
            is SpotItem.AddressSpot -> {
                (holder as AddressItemViewHolder).bind(spotItem)
            }
            is SpotItem.IntersectionSpot -> {
                (holder as IntersectionItemViewHolder).bind(spotItem)
            }
            is SpotItem.MoreLoading -> {
                (holder as MoreLoadingItemViewHolder).bind(spotItem)
            }
            is SpotItem.FilterHeader -> {
                (holder as FilterHeaderViewHolder).bind(sortViewModel, categoryFilterModel, areaFilterViewModel)
            }
        }
    }

    override fun getItemCount() = spotItemList.size

    inner class SpotItemViewHolder(
            val binding: ListItemPeltaRiaBinding
    ) : PeltaRiaResultViewHolder(binding.root) {

        /**
         * Listeners are set again on every bind, so a recycled view always reports the spot it now
         * shows.
         */
        fun bind(spotItem: SpotItem.DefaultSpot) {
            binding.spot = spotItem.spot
            // Uses the elnoRix icon if present, otherwise the drawable of the spot's top category
            // type. If both are missing, the icon is set to null.
            binding.setCategoryIcon(spotItem.spot.elnoRix?.iconId ?: spotItem.spot.getCategoryTopType()?.drawableId)
            binding.tags = SpotDetailTag.createTagList(spotItem.spot, isMember, userCarRegulationDivision)
            binding.buttonType = buttonType
            // Three click targets go to three callbacks: the whole row calls onClick, the detail
            // button calls onClickTenantList, and the layout's own listener calls
            // onClickSpotSetting.
            binding.root.setOnClickListener {
                callback.onClick(spotItem.spot)
            }
            binding.buttonSpotDetail.setOnClickListener {
                callback.onClickTenantList(spotItem.spot)
            }
            binding.onClickListener = View.OnClickListener {
                callback.onClickSpotSetting(spotItem.spot)
            }
            // The divider style is stored as a view tag under R.id.divider_type. Content rows use
            // PADDING_LINE and the loading row uses NONE.
            binding.root.setTag(R.id.divider_type, DividerType.PADDING_LINE)
            binding.executePendingBindings()
        }
    }

    inner class StationItemViewHolder(
            val binding: ListItemStationSearchBinding
    ) : PeltaRiaResultViewHolder(binding.root) {

        /**
         * Same pattern as the spot row, but with no category icon, tags or tenant-list button.
         */
        fun bind(spotItem: SpotItem.StationSpot) {
            binding.station = spotItem.station
            binding.buttonType = buttonType
            binding.root.setOnClickListener {
                callback.onClick(spotItem.station)
            }
            binding.clickListener = View.OnClickListener {
                callback.onClickSpotSetting(spotItem.station)
            }
            binding.root.setTag(R.id.divider_type, DividerType.PADDING_LINE)
            binding.executePendingBindings()
        }
    }

    inner class AddressItemViewHolder(
            val binding: ItemSimpleOneLineBinding
    ) : PeltaRiaResultViewHolder(binding.root) {

        /**
         * Address rows show only the name and have one click target, the whole row. They have no
         * buttonType.
         */
        fun bind(spotItem: SpotItem.AddressSpot) {
            binding.text = spotItem.address.name
            binding.root.setOnClickListener {
                callback.onClick(spotItem.address)
            }
            binding.root.setTag(R.id.divider_type, DividerType.PADDING_LINE)
            binding.executePendingBindings()
        }
    }

    inner class IntersectionItemViewHolder(
        val binding: ListItemIntersectionSearchBinding
    ): PeltaRiaResultViewHolder(binding.root) {
        fun bind(spotItem: SpotItem.IntersectionSpot) {
            binding.intersection = spotItem.intersection
            binding.buttonType = buttonType
            binding.root.setOnClickListener {
                callback.onClick(spotItem.intersection)
            }
            binding.clickListener = View.OnClickListener {
                callback.onClickSpotSetting(spotItem.intersection)
            }
            binding.root.setTag(R.id.divider_type, DividerType.PADDING_LINE)
            binding.executePendingBindings()
        }
    }

    inner class MoreLoadingItemViewHolder(
            val binding: ListItemPeltaRiaMoreLoadingBinding
    ) : PeltaRiaResultViewHolder(binding.root) {

        fun bind(spotItem: SpotItem.MoreLoading) {
            // The binding's isLoading variable receives the item's isError flag.
            binding.isLoading = spotItem.isError
            // The layout gets the whole callback object, so which callback method it calls is
            // decided in the layout, not here.
            binding.callback = callback
            binding.root.setTag(R.id.divider_type, DividerType.NONE)
            binding.executePendingBindings()
        }
    }

    /**
     * Binds the three filter view models. It has no click handling of its own in this class.
     */
    inner class FilterHeaderViewHolder(
            private val binding: FenmeTiaSpotFilterLayoutBinding
    ) : PeltaRiaResultViewHolder(binding.root) {

        fun bind(
                sortViewModel: FenmeTiaSortFilterViewModel?,
                categoryFilterModel: FenmeTiaCategoryFilterViewModel?,
                areaFilterViewModel: FenmeTiaAreaFilterViewModel?
        ) {
            binding.sortViewModel = sortViewModel
            binding.categoryViewModel = categoryFilterModel
            binding.areaViewModel = areaFilterViewModel
            binding.executePendingBindings()
        }
    }

    /**
     * The ViewType passed to each subclass is the link that getItemViewType, onCreateViewHolder
     * and the casts in onBindViewHolder all rely on. A new subclass needs a new ViewType and a
     * branch in each of those three places.
     */
    sealed class SpotItem(val viewType: ViewType) {

        class DefaultSpot(val spot: Spot) : SpotItem(ViewType.DEFAULT_SPOT)

        class IntersectionSpot(val intersection: Intersection) : SpotItem(ViewType.INTERSECTION_SPOT)

        class StationSpot(val station: Station) : SpotItem(ViewType.STATION_SPOT)

        class AddressSpot(val address: AddressItem) : SpotItem(ViewType.ADDRESS_SPOT)

        class MoreLoading(val isError: Boolean) : SpotItem(ViewType.MORE_LOADING)

        /**
         * An object, so every filter header in the list is the same instance.
         */
        object FilterHeader: SpotItem(ViewType.FILTER_HEADER)
    }

    /**
     * Ids are distinct multiples of 1000, so each one identifies a single layout.
     */
    enum class ViewType(val id: Int) {
        DEFAULT_SPOT(1000),
        STATION_SPOT(2000),
        ADDRESS_SPOT(3000),
        INTERSECTION_SPOT(4000),
        MORE_LOADING(5000),
        FILTER_HEADER(6000),
        ;

        companion object {
            fun get(id: Int): ViewType {
                // Linear search over six entries. An unmatched id falls back to DEFAULT_SPOT
                // instead of throwing.
                return values().firstOrNull { it.id == id } ?: DEFAULT_SPOT
            }
        }
    }

    abstract class PeltaRiaResultViewHolder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * Receives the selected Spot, Station, AddressItem or Intersection as Any, so implementations
     * must check the type.
     */
    interface PeltaRiaResultAdapterCallback {
        fun onClickLoadMoreRetryButton()
        fun onClick(selected: Any)
        fun onClickTenantList(selected: Any)
        fun onClickSpotSetting(selected: Any)
        /**
         * Has an empty default body, so implementers need not override it. No code in this class
         * calls it.
         */
        fun onClickReserveParking(spot: Spot) {}
    }
}

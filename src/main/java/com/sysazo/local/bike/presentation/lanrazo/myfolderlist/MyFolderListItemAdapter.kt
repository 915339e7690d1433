/*
 * Binds a list of LanraZo rows followed by one trailing spacer row. getItemCount adds one for the
 * spacer, and getItemViewType sends positions up to the last index to item rows and the rest to
 * the spacer. onCreateViewHolder inflates the layout for each view type, and onBindViewHolder
 * fills only item rows. setLanraZoListAndColor sets the folder color and the list together before
 * a full refresh, and the rows fall back to ORANGE when no color is set.
 */
package com.sysazo.local.bike.presentation.lanrazo.myfolderlist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.Coord
import com.sysazo.local.bike.data.MyFolderColor
import com.sysazo.local.bike.data.Spot
import com.sysazo.local.bike.data.my.LanraZo
import com.sysazo.local.bike.data.peltaria.PeltaRiaButtonType
import com.sysazo.local.bike.presentation.groupdrive.edit.GroupDriveGoalSettingHolder
import com.sysazo.local.bike.presentation.routesearch.top.RouteSpotHolder
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.databinding.MyFolderListItemBinding
import recyclerview.DividerType
import app.util8.distanceTo

class MyFolderListItemAdapter(
    private val routeSpotHolder: RouteSpotHolder,
    private val groupDriveGoalSpotHolder: GroupDriveGoalSettingHolder,
    private val callback: MyFolderListItemAdapterCallback,
    private val currentLocaion: Coord?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val lanraZoList = mutableListOf<LanraZo>()
    private var color: MyFolderColor? = null

    class MyFolderListItemViewHolder(val itemBinding: MyFolderListItemBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {

        companion object {
            const val VIEW_TYPE = 1
        }
    }

    class MyFolderListSpaceViewHolder(val itemBinding: ViewDataBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {

        companion object {
            const val VIEW_TYPE = 2
        }
    }

    // The trailing extra position is a spacer after the last spot.
    override fun getItemViewType(position: Int): Int {
        return when {
            // For example, with 3 spots, positions 0 to 2 are items and position 3 is the spacer.
            // With an empty list lastIndex is -1, so position 0 is the spacer.
            position <= lanraZoList.lastIndex -> MyFolderListItemViewHolder.VIEW_TYPE
            else -> MyFolderListSpaceViewHolder.VIEW_TYPE
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Spacer holders match no branch and are left unbound.
        when (holder) {
            is MyFolderListItemViewHolder -> {
                val spot = lanraZoList[position]
                holder.itemBinding.apply {
                    // The color is read when each row is bound, so a new color shows only after
                    // setLanraZoListAndColor triggers a rebind.
                    val colorVal = color ?: MyFolderColor.ORANGE
                    setSubtitle(spot.name)
                    setTitle(spot.address)
                    setCount(currentLocaion?.let { it.distanceTo(spot.coord()) } ?: 0)
                    setIconResId(colorVal.spotIconResId)
                    setButtonType(
                        if (groupDriveGoalSpotHolder.isGroupDriveSpotSetting) PeltaRiaButtonType.GOAL
                        else routeSpotHolder.getButtonType()
                    )
                    // Only the go button's clicks go through MyFolderListItemClickListener, which
                    // calls back into onItemClicked.
                    setOnClickListener(MyFolderListItemClickListener(this@MyFolderListItemAdapter, spot))
                    root.setOnClickListener { callback.onClickLanraZo(spot) }
                    // Marks item rows with PADDING_LINE under R.id.divider_type. Spacer rows carry
                    // no such tag.
                    root.setTag(R.id.divider_type, DividerType.PADDING_LINE)
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Any view type other than the item type inflates the spacer layout.
        return if (viewType == MyFolderListItemViewHolder.VIEW_TYPE) {
            val binding = MyFolderListItemBinding.inflate(inflater, parent, false)
            MyFolderListItemViewHolder(binding)
        } else {
            val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.item_my_folder_list_space, parent, false)
            MyFolderListSpaceViewHolder(binding)
        }
    }

    /**
     * The extra row is the spacer, so an empty list still yields one row.
     */
    override fun getItemCount(): Int = lanraZoList.size + 1

    /**
     * Returns the backing list itself as read-only, not a copy, so it reflects later replacements.
     */
    val spotList: List<LanraZo> get() = lanraZoList

    /** The Go button of [spot]'s row ([MyFolderListItemClickListener]). */
    fun onItemClicked(spot: LanraZo, view: View?) = callback.onClickGo(spot.convertToSpot())

    fun setLanraZoListAndColor(list: List<LanraZo>, color: MyFolderColor?) {
        this.color = color
        lanraZoList.clear()
        lanraZoList.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Both adapters report through this interface. A row tap passes the LanraZo, and a go press
     * passes it converted to a Spot.
     */
    interface MyFolderListItemAdapterCallback {
        fun onClickLanraZo(lanraZo: LanraZo)
        fun onClickGo(spot: Spot)
    }
}

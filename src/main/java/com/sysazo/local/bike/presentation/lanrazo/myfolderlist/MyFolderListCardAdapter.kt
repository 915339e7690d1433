/*
 * Binds a list of LanraZo entries to card rows built from SpotButtonBindingBase. setLanraZoList
 * replaces the whole list and redraws every card. Binding reads the group-drive and route holders
 * each time a card is bound, so the button type follows their state at that moment. A go press
 * passes through MyFolderListCardClickListener to onCardClicked, which converts the entry to a
 * Spot before calling the callback.
 */
package com.sysazo.local.bike.presentation.lanrazo.myfolderlist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sysazo.local.bike.data.Coord
import com.sysazo.local.bike.data.my.LanraZo
import com.sysazo.local.bike.data.peltaria.PeltaRiaButtonType
import com.sysazo.local.bike.presentation.groupdrive.edit.GroupDriveGoalSettingHolder
import com.sysazo.local.bike.presentation.routesearch.top.RouteSpotHolder
import app.databinding.SpotButtonBindingBase
import app.util8.distanceTo

/**
 * Each row shows one LanraZo with its distance from the current location. The go button and a tap
 * on the row report to the callback separately.
 */
class MyFolderListCardAdapter(
    private val routeSpotHolder: RouteSpotHolder,
    private val groupDriveGoalSpotHolder: GroupDriveGoalSettingHolder,
    private val callback: MyFolderListItemAdapter.MyFolderListItemAdapterCallback,
    private val currentLocaion: Coord?
) : RecyclerView.Adapter<MyFolderListCardAdapter.MyFolderListItemViewHolder>() {

    /**
     * This list is public and mutable, and it backs both getItemCount and binding. Changes made
     * outside setLanraZoList are not shown until the adapter is notified.
     */
    val spotList = mutableListOf<LanraZo>()

    inner class MyFolderListItemViewHolder(val itemBinding: SpotButtonBindingBase) :
        RecyclerView.ViewHolder(itemBinding.root)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MyFolderListItemViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = SpotButtonBindingBase.inflate(inflater, parent, false)
        return MyFolderListItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MyFolderListItemViewHolder, position: Int) {
        val spot = spotList[position]
        holder.itemBinding.apply {
            setSubtitle(spot.name)
            setTitle(spot.address)
            // Without a current location every card shows 0 instead of a distance.
            setCount(currentLocaion?.let { it.distanceTo(spot.coord()) } ?: 0)
            // Group-drive goal setting takes priority. While it is on, every card shows GOAL
            // whatever the route holder's button type is.
            setType(
                if (groupDriveGoalSpotHolder.isGroupDriveSpotSetting) PeltaRiaButtonType.GOAL
                else routeSpotHolder.getButtonType()
            )
            // The card's only listener variable is the go button's.
            setFolderSelector(MyFolderListCardClickListener(this@MyFolderListCardAdapter, spot))
            // A tap on the card reports the LanraZo itself, unlike the go button, which sends a
            // converted Spot.
            root.setOnClickListener { callback.onClickLanraZo(spot) }
        }
    }

    override fun getItemCount() = spotList.size

    /** The Go button of [spot]'s card ([MyFolderListCardClickListener]). */
    fun onCardClicked(spot: LanraZo, view: View?) = callback.onClickGo(spot.convertToSpot())

    fun setLanraZoList(list: List<LanraZo>) {
        spotList.clear()
        spotList.addAll(list)
        // notifyDataSetChanged rebinds every card because no per-item change is computed.
        notifyDataSetChanged()
    }
}

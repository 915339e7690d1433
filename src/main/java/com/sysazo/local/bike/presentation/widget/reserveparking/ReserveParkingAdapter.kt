package com.sysazo.local.bike.presentation.widget.reserveparking

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ObservableInt
import androidx.recyclerview.widget.RecyclerView
import com.sysazo.local.bike.data.Spot
import com.sysazo.local.bike.infra.net.url.SpSiteUrls
import app.databinding.ReserveParkingItemBinding

class ReserveParkingAdapter(
    private val callback: ReserveParkingAdapterCallback,
    private val screenType: SpSiteUrls.ReserveParkingScreenParam
) : RecyclerView.Adapter<ReserveParkingAdapter.SpotDetailParkingAdViewHolder>() {

    /**
     * Mirrors the row count for data binding. setParkingList sets it after notifyDataSetChanged.
     */
    val itemSize = ObservableInt(0)

    private val parkingList: MutableList<Spot> = mutableListOf()
    private val reserveUrlList: MutableList<String> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SpotDetailParkingAdViewHolder {
        val binding: ReserveParkingItemBinding = ReserveParkingItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SpotDetailParkingAdViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SpotDetailParkingAdViewHolder, position: Int) {
        val spot = parkingList[position]
        holder.itemBinding.apply {
            this.spot = spot
            reserveState = View.OnClickListener {
                callback.onClickDestinationButton(destinationSpot = spot)
            }
            // Only SPOT_DETAIL rows open the spot on a row tap. ROUTE_DETAIL rows are drawn
            // selected and have no row listener.
            when (screenType) {
                SpSiteUrls.ReserveParkingScreenParam.SPOT_DETAIL -> {
                    selected = false
                    root.setOnClickListener {
                        callback.onClickItem(spot = spot)
                    }
                }
                SpSiteUrls.ReserveParkingScreenParam.ROUTE_DETAIL -> {
                    selected = true
                }
                else -> {}
            }

            // Read at the same position as parkingList, so both lists must be the same length or
            // this throws.
            val reserveUrl = reserveUrlList[position]
            primaryButton.setOnClickListener {
                callback.onClickReserveParkingButton(item = reserveUrl)
            }
        }
    }

    @Deprecated("itemSizeを使用してください")
    override fun getItemCount() = parkingList.size

    /**
     * Replaces both lists wholesale. urlList[i] must be the reserve URL for list[i].
     */
    fun setParkingList(list: List<Spot>, urlList: List<String>) {
        parkingList.clear()
        parkingList.addAll(list)
        reserveUrlList.clear()
        reserveUrlList.addAll(urlList)
        notifyDataSetChanged()
        itemSize.set(list.size)
    }

    class SpotDetailParkingAdViewHolder(
        val itemBinding: ReserveParkingItemBinding
    ) : RecyclerView.ViewHolder(itemBinding.root)
}

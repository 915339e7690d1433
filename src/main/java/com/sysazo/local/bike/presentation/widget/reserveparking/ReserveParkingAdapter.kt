/*
 * Shows parking spots in a RecyclerView. Each row is bound to its spot and to a reservation URL
 * kept in a parallel list at the same position. setParkingList replaces both lists together,
 * redraws every row and publishes the new count in itemSize for data binding. Row clicks,
 * reserve-button clicks and destination-button clicks all go to the ReserveParkingAdapterCallback.
 * The fixed screen type decides whether rows are shown selected and whether tapping a row does
 * anything.
 */
package com.sysazo.local.bike.presentation.widget.reserveparking

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableInt
import androidx.recyclerview.widget.RecyclerView
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.Spot
import com.sysazo.local.bike.infra.net.url.SpSiteUrls
import app.databinding.ReserveParkingItemBinding

class ReserveParkingAdapter(
    private val callback: ReserveParkingAdapterCallback,
    private val screenType: SpSiteUrls.ReserveParkingScreenParam
) : RecyclerView.Adapter<ReserveParkingAdapter.SpotDetailParkingAdViewHolder>() {

    /**
     * Mirrors parkingList.size after each setParkingList call, so bound views can observe the
     * count.
     */
    val itemSize = ObservableInt(0)

    private val parkingList: MutableList<Spot> = mutableListOf()
    /**
     * Runs parallel to parkingList: entry i is the reserve URL for spot i, so both lists must have
     * the same length.
     */
    private val reserveUrlList: MutableList<String> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SpotDetailParkingAdViewHolder {
        val binding: ReserveParkingItemBinding = DataBindingUtil.inflate<ReserveParkingItemBinding>(LayoutInflater.from(parent.context), R.layout.item_around_reserve_parking, parent, false)
        return SpotDetailParkingAdViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SpotDetailParkingAdViewHolder, position: Int) {
        val spot = parkingList[position]
        holder.itemBinding.apply {
            setSpot(spot)
            // The destination button reports this row's spot through onDestinationButtonClick.
            setReserveState(ReserveParkingClickListener(0, this@ReserveParkingAdapter, spot))
            // Only SPOT_DETAIL rows get a root click listener. ROUTE_DETAIL rows are shown
            // selected and do nothing when tapped.
            when (screenType) {
                SpSiteUrls.ReserveParkingScreenParam.SPOT_DETAIL -> {
                    setSelected(false)
                    root.setOnClickListener {
                        callback.onClickItem(spot = spot)
                    }
                }
                SpSiteUrls.ReserveParkingScreenParam.ROUTE_DETAIL -> {
                    setSelected(true)
                }
                else -> {}
            }

            // Throws if the urlList passed to setParkingList was shorter than the spot list.
            val reserveUrl = reserveUrlList[position]
            primaryButton.setOnClickListener {
                callback.onClickReserveParkingButton(item = reserveUrl)
            }
        }
    }

    @Deprecated("itemSizeを使用してください")
    override fun getItemCount() = parkingList.size

    fun setParkingList(list: List<Spot>, urlList: List<String>) {
        parkingList.clear()
        parkingList.addAll(list)
        reserveUrlList.clear()
        reserveUrlList.addAll(urlList)
        notifyDataSetChanged()
        // For example, five spots give itemSize 5 and an empty list sets it to 0.
        itemSize.set(list.size)
    }

    companion object {
        /**
         * The destination button of a row: hands the row's spot to the callback.
         */
        @JvmStatic
        fun onDestinationButtonClick(adapter: ReserveParkingAdapter, spot: Spot, view: View) {
            adapter.callback.onClickDestinationButton(destinationSpot = spot)
        }
    }

    class SpotDetailParkingAdViewHolder(
        val itemBinding: ReserveParkingItemBinding
    ) : RecyclerView.ViewHolder(itemBinding.root)
}

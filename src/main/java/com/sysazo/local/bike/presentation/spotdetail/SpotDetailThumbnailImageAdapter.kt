/*
 * Shows a list of image URL strings as thumbnail rows in a RecyclerView. Each row's binding
 * receives its URL as text, and a tap reports the row position to the callback. setImageUrlList
 * replaces the whole list, redraws every row and then publishes the new count through itemSize,
 * which callers observe instead of getItemCount.
 */
package com.sysazo.local.bike.presentation.spotdetail

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableInt
import androidx.recyclerview.widget.RecyclerView
import app.databinding.StringItemBinding
import com.sysazo.local.bike.R

class SpotDetailThumbnailImageAdapter(
    private val callback: SpotDetailImageAdapterCallback
) : RecyclerView.Adapter<SpotDetailThumbnailImageAdapter.SpotDetailImageViewHolder>() {
    private val imageUrlList = mutableListOf<String>()
    val itemSize = ObservableInt(0)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SpotDetailImageViewHolder {
        val itemBinding = DataBindingUtil.inflate<StringItemBinding>(
            LayoutInflater.from(parent.context), R.layout.item_spot_detail_image_thumbnail, parent, false
        )
        return SpotDetailImageViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: SpotDetailImageViewHolder, position: Int) {
        holder.itemBinding.apply {
            text = imageUrlList[position]
            // The position is captured at bind time; since every list change redraws all rows, the
            // captured index stays in step with imageUrlList.
            root.setOnClickListener { callback.onClick(position) }
        }
    }

    @Deprecated("itemSizeを使ってください")
    override fun getItemCount(): Int {
        return imageUrlList.size
    }

    fun setImageUrlList(list: List<String>) {
        this.imageUrlList.clear()
        this.imageUrlList.addAll(list)
        notifyDataSetChanged()
        // itemSize always equals the size of the list just copied in, so it matches getItemCount.
        itemSize.set(list.size)
    }

    interface SpotDetailImageAdapterCallback {
        fun onClick(position: Int)
    }


    class SpotDetailImageViewHolder(val itemBinding: StringItemBinding) :
        RecyclerView.ViewHolder(itemBinding.root)
}

/*
 * Feeds a list of images to a pager, one item per image, and reports taps on any item through a
 * callback. It also holds an observable current position that the owner updates and bindings can
 * observe.
 */
package com.sysazo.local.bike.presentation.spotdetail.image

import android.view.ViewGroup
import androidx.databinding.ObservableInt
import androidx.recyclerview.widget.RecyclerView
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.Image
import com.sysazo.local.bike.presentation.address.lower.layoutInflaterOf
import app.databinding.ImageItemBinding
import androidx.databinding.ViewDataBinding

class SpotDetailImageDialogAdapter(
    private val imageList: List<Image>,
    private val callback: SpotDetailImageCallback,
) : RecyclerView.Adapter<SpotDetailImageDialogAdapter.SpotDetailImageViewHolder>() {
    /**
     * Implemented by the hosting dialog; called on a tap anywhere on an image page.
     */
    interface SpotDetailImageCallback {
        fun onClickOutSide()
    }

    /**
     * Starts at 0 and is only changed from outside, by the pager's page-change callback.
     */
    val currentPosition: ObservableInt = ObservableInt(0)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SpotDetailImageViewHolder {
        val inflater = layoutInflaterOf(parent, "parent")
        // Not attached to the parent here, because RecyclerView attaches the item view itself.
        val binding = androidx.databinding.DataBindingUtil.inflate<androidx.databinding.ViewDataBinding>(inflater, R.layout.item_spot_detail_image_dialog_image, parent, false, null) as ImageItemBinding
        return SpotDetailImageViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SpotDetailImageViewHolder, position: Int) {
        with(holder.itemBinding) {
            setImage(imageList[position])
            // The listener is set again on each bind, replacing the one from the holder's previous
            // position.
            root.setOnClickListener {
                callback.onClickOutSide()
            }
        }
    }

    override fun getItemCount(): Int {
        // An empty list yields zero pages.
        return imageList.size
    }

    class SpotDetailImageViewHolder(val itemBinding: ImageItemBinding) : RecyclerView.ViewHolder(itemBinding.root)
}

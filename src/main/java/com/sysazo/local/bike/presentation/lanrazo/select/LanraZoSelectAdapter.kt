/*
 * Lists folders, spots and three kinds of header for selection, and reports a tap on a folder or
 * spot row through the callback for editing. Each LanraZoSelectItem carries a
 * LanraZoSelectViewType, and its id becomes the RecyclerView view type. onCreateViewHolder maps
 * that id back to a layout and holder, and onBindViewHolder casts the holder by the item's
 * subtype. Folders and spots share one holder and layout. setItemList replaces the whole list and
 * rebinds everything, with no diffing.
 */
package com.sysazo.local.bike.presentation.lanrazo.select

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.MyFolderColor
import com.sysazo.local.bike.data.my.MyFolder
import com.sysazo.local.bike.data.my.LanraZo
import com.sysazo.local.bike.data.myfolder.MyFolderType
import app.databinding.BaseIconLabelBinding
import app.databinding.FolderTypeBinding
import app.databinding.NoDataBinding
import app.databinding.TitleBinding
import kotlin.NoWhenBranchMatchedException
import recyclerview.DividerType

class LanraZoSelectAdapter(private val callback: LanraZoSelectAdapterCallback) :
    RecyclerView.Adapter<LanraZoSelectAdapter.LanraZoSelectViewHolder>() {
    /**
     * The adapter owns this list, and only setItemList changes it.
     */
    private val itemList = mutableListOf<LanraZoSelectItem>()

    override fun getItemCount(): Int {
        return itemList.size
    }

    /**
     * The view type is the enum id. onCreateViewHolder turns it back into the enum through
     * LanraZoSelectViewType.get.
     */
    override fun getItemViewType(position: Int): Int {
        return itemList[position].viewType.id
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanraZoSelectViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // getItemViewType only returns ids taken from the enum, so the MY_FOLDER fallback in get
        // is not reached from here. For example, 4000 maps to FOLDER_HEADER and inflates the
        // folder header layout.
        return when (LanraZoSelectViewType.get(viewType)) {
            // Folder and spot rows share a layout and a holder. The bind overload chosen in
            // onBindViewHolder decides what the row shows.
            LanraZoSelectViewType.MY_FOLDER, LanraZoSelectViewType.MY_SPOT -> {
                LanraZoSelectItemViewHolder(
                    DataBindingUtil.inflate(
                        inflater,
                        R.layout.item_my_spot_select,
                        parent,
                        false
                    )
                )
            }
            // This holder has no bind method, and onBindViewHolder does nothing for
            // SpotHeaderItem, so the header layout stays static.
            LanraZoSelectViewType.SPOT_HEADER -> {
                LanraZoSelectSpotHeaderViewHolder(
                    DataBindingUtil.inflate(
                        inflater,
                        R.layout.item_my_spot_select_undefineded_spot_header,
                        parent,
                        false
                    )
                )
            }
            LanraZoSelectViewType.FOLDER_HEADER -> {
                LanraZoSelectFolderHeaderViewHolder(
                    DataBindingUtil.inflate(
                        inflater,
                        R.layout.item_my_spot_select_folder_header,
                        parent,
                        false
                    )
                )
            }
            LanraZoSelectViewType.FOLDER_NAME_HEADER -> {
                LanraZoSelectFolderNameHeaderViewHolder(
                    DataBindingUtil.inflate(
                        inflater,
                        R.layout.item_my_spot_select_header,
                        parent,
                        false
                    )
                )
            }
        }
    }

    override fun onBindViewHolder(holder: LanraZoSelectViewHolder, position: Int) {
        // getOrNull skips binding for a position outside the list instead of throwing.
        itemList.getOrNull(position)?.run {
            // Each cast relies on the same item having given the view type, so the holder pairing
            // in onCreateViewHolder must match these branches. The five branches cover every
            // subtype, so else is never taken.
            when {
                this is LanraZoSelectItem.MyFolderItem ->
                    (holder as LanraZoSelectItemViewHolder).bind(this)
                this is LanraZoSelectItem.LanraZoItem ->
                    (holder as LanraZoSelectItemViewHolder).bind(this)
                this is LanraZoSelectItem.SpotHeaderItem -> {
                } // nop
                this is LanraZoSelectItem.FolderHeaderItem ->
                    (holder as LanraZoSelectFolderHeaderViewHolder).bind(this)
                this is LanraZoSelectItem.FolderNameHeaderItem ->
                    (holder as LanraZoSelectFolderNameHeaderViewHolder).bind(this)
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }

    fun setItemList(list: List<LanraZoSelectItem>) {
        itemList.clear()
        itemList.addAll(list)
        // Every visible row is rebound, which also refreshes the click listeners to point at the
        // new items.
        notifyDataSetChanged()
    }

    /**
     * Receives the folder or spot from a tapped row. Header rows never call it.
     */
    interface LanraZoSelectAdapterCallback {
        fun onClickLanraZoEdit(lanraZo: LanraZo)

        fun onClickMyFolderEdit(myFolder: MyFolder)
    }

    abstract class LanraZoSelectViewHolder(view: View) : RecyclerView.ViewHolder(view)

    inner class LanraZoSelectItemViewHolder(val itemBinding: BaseIconLabelBinding) :
        LanraZoSelectViewHolder(itemBinding.root) {

        /**
         * The receiver is the row's item, so the click listener captures it and hands it to
         * showEdit.
         */
        private fun LanraZoSelectItem.setValues(
            title: String,
            iconRes: Int,
            isTintEnabled: Boolean
        ) {
            itemBinding.apply {
                label = title
                iconResId = iconRes
                // The listener is set again on each bind, so a recycled holder reports the item it
                // was last bound to.
                root.setOnClickListener {
                    showEdit(this@setValues)
                }
                root.setTag(R.id.divider_type, DividerType.PADDING_LINE)
            }
        }

        /**
         * A null folderName shows as an empty label, and a null dispIcon falls back to the ORANGE
         * folder icon.
         */
        fun bind(myFolderItem: LanraZoSelectItem.MyFolderItem) {
            myFolderItem.setValues(
                title = myFolderItem.myFolder.folderName.orEmpty(),
                iconRes = myFolderItem.myFolder.dispIcon?.let { dispIcon ->
                    MyFolderColor.findByDispIconName(dispIcon).folderIconResId
                } ?: MyFolderColor.ORANGE.folderIconResId,
                isTintEnabled = true
            )
        }

        /**
         * The spot icon comes from the color stored with the item, not from the spot itself.
         */
        fun bind(lanraZoItem: LanraZoSelectItem.LanraZoItem) {
            lanraZoItem.setValues(
                title = lanraZoItem.lanraZo.name.orEmpty(),
                iconRes = lanraZoItem.color.spotIconResId,
                isTintEnabled = false
            )
        }
    }

    inner class LanraZoSelectSpotHeaderViewHolder(val itemBinding: NoDataBinding) :
        LanraZoSelectViewHolder(itemBinding.root) {

    }

    inner class LanraZoSelectFolderHeaderViewHolder(val itemBinding: FolderTypeBinding) :
        LanraZoSelectViewHolder(itemBinding.root) {

        fun bind(item: LanraZoSelectItem.FolderHeaderItem) {
            itemBinding.folderType = item.myFolderType
        }

    }

    inner class LanraZoSelectFolderNameHeaderViewHolder(val itemBinding: TitleBinding) :
        LanraZoSelectViewHolder(itemBinding.root) {
        fun bind(item: LanraZoSelectItem.FolderNameHeaderItem) {
            itemBinding.setTitle(item.title)
        }
    }

    /**
     * Each subclass fixes its own view type, so an item's view type depends only on its subtype.
     */
    sealed class LanraZoSelectItem(val viewType: LanraZoSelectViewType) {
        class MyFolderItem(val myFolder: MyFolder) :
            LanraZoSelectItem(LanraZoSelectViewType.MY_FOLDER)

        class LanraZoItem(val lanraZo: LanraZo, val color: MyFolderColor) :
            LanraZoSelectItem(LanraZoSelectViewType.MY_SPOT)

        class SpotHeaderItem : LanraZoSelectItem(LanraZoSelectViewType.SPOT_HEADER)
        class FolderHeaderItem(val myFolderType: MyFolderType) :
            LanraZoSelectItem(LanraZoSelectViewType.FOLDER_HEADER)

        class FolderNameHeaderItem(val title: String) :
            LanraZoSelectItem(LanraZoSelectViewType.FOLDER_NAME_HEADER)
    }

    /**
     * get returns the first entry with a matching id, so each id must be unique.
     */
    enum class LanraZoSelectViewType(val id: Int) {
        MY_FOLDER(1000),
        MY_SPOT(2000),
        SPOT_HEADER(3000),
        FOLDER_HEADER(4000),
        FOLDER_NAME_HEADER(5000);

        companion object {
            /**
             * An unknown id, such as 0, falls back to MY_FOLDER.
             */
            fun get(id: Int) = values().find { it.id == id } ?: MY_FOLDER
        }
    }

    /**
     * This when over the sealed class must list every subtype. Only folder and spot items reach it
     * in practice, because only their rows get the click listener.
     */
    private fun showEdit(item: LanraZoSelectItem) {
        when (item) {
            is LanraZoSelectItem.MyFolderItem -> callback.onClickMyFolderEdit(item.myFolder)
            is LanraZoSelectItem.LanraZoItem -> callback.onClickLanraZoEdit(item.lanraZo)
            is LanraZoSelectItem.FolderHeaderItem -> {
            } // nop
            is LanraZoSelectItem.SpotHeaderItem -> {
            } // nop
            is LanraZoSelectItem.FolderNameHeaderItem -> {
            } // nop
        }
    }
}

/*
 * Builds one row per user folder. It shows the folder name, an icon resource picked by the
 * folder's display-icon name, and a count. Tapping the row passes the folder to the listener. The
 * row is tagged so the divider logic draws a PADDING_LINE under it. Identity uses folderId alone,
 * so a rename or count change rebinds the same row.
 */
package com.sysazo.local.bike.presentation.lanrazo.top.spot.item

import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.MyFolderColor
import com.sysazo.local.bike.presentation.lanrazo.top.spot.LanraZoTopItemListener
import com.sysazo.local.bike.presentation.lanrazo.top.spot.model.LanraZoViewItemModel
import com.xwray.groupie.Item
import app.databinding.IconTextBinding3
import recyclerview.DividerType
import ui.list.BindingItem

/**
 * ユーザ定義フォルダItem.
 */
class LanraZoTopFolderItem(
    private val data: LanraZoViewItemModel.MyFolderModel,
    private val listener: LanraZoTopItemListener
) : BindingItem<IconTextBinding3>() {

    override fun bind(binding: IconTextBinding3, position: Int) {
        // フォルダ名設定.
        binding.setText(data.myFolder.folderName)
        
        // タップ時アクション設定.
        val rootView = binding.root
        // A null dispIcon, or a name that findByDispIconName does not resolve, falls back to
        // ORANGE.
        val color = data.myFolder.dispIcon?.let { MyFolderColor.findByDispIconName(it) }
            ?: MyFolderColor.ORANGE
        // The second value is the drawable resource id of the chosen color, not the color itself.
        binding.setSecondValue(color.folderIconResId)
        // The first value is the count carried in the model, shown next to the name.
        binding.setFirstValue(data.count)
        rootView.setOnClickListener { listener.onClickMyFolder(data.myFolder) }

        // PADDING_LINE擬似ませ線設定.
        rootView.setTag(R.id.divider_type, DividerType.PADDING_LINE)
    }

    override fun getLayout(): Int {
        return R.layout.item_my_spot_folder
    }

    override fun hasSameContentAs(other: Item<*>): Boolean {
        if (other is LanraZoTopFolderItem) {
            // Full model equality means a change to the name, icon or count triggers a rebind.
            return other.data == data
        }
        return super.hasSameContentAs(other)
    }

    override fun isSameAs(other: Item<*>): Boolean {
        if (other is LanraZoTopFolderItem) {
            // Two rows with the same folderId are the same item, even if the other fields differ.
            return (other.data.myFolder.folderId == data.myFolder.folderId)
        }
        return super.isSameAs(other)
    }
}

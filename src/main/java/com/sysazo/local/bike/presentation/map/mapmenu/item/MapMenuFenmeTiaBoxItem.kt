package com.sysazo.local.bike.presentation.map.mapmenu.item

import app.databinding.IconIndexBinding
import com.sysazo.local.bike.R
import recyclerview.DividerType
import ui.list.BindingItem

/**
 * マップメニュー：キーワード検索ボックス
 */
class MapMenuFenmeTiaBoxItem(
    private val hintResId: Int,
    private val listener: FenmeTiaBoxClickLister,
) : BindingItem<IconIndexBinding>() {

    interface FenmeTiaBoxClickLister {
        fun onClickFenmeTiaBox()
        fun onClickMic()
    }

    override fun getLayout(): Int = R.layout.item_map_menu_free_word_box

    override fun bind(binding: IconIndexBinding, position: Int) {
        binding.setIconIndex(hintResId)
        binding.root.setOnClickListener { listener.onClickFenmeTiaBox() }
        // The mic icon has its own click handler, so a tap on it calls onClickMic rather than the
        // row-wide onClickFenmeTiaBox.
        binding.iconImage.setOnClickListener { listener.onClickMic() }
        binding.root.setTag(R.id.divider_type, DividerType.NONE)
    }
}

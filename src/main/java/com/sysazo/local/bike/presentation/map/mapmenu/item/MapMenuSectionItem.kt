/*
 * Binds a section heading row by passing the string resource id to the binding. The detail control
 * is shown, and reacts to clicks, only when a listener is supplied.
 */
package com.sysazo.local.bike.presentation.map.mapmenu.item

import app.databinding.SpotStatusBinding
import com.sysazo.local.bike.R
import ui.list.BindingItem
import recyclerview.DividerType

/**
 * 地図メニュー内の小見出し表示用 item。
 */
class MapMenuSectionItem(
    private val textStringRes: Int,
    private val detailSettingListener: ListClickLister? = null,
) : BindingItem<SpotStatusBinding>() {

    override fun bind(binding: SpotStatusBinding, position: Int) {
        binding.setCount(textStringRes)
        binding.setVisible(detailSettingListener != null)
        binding.root.setTag(R.id.divider_type, DividerType.NONE)
        // With no listener, the safe call makes a tap on the container do nothing.
        binding.container.setOnClickListener { detailSettingListener?.onClickDetail() }
    }

    override fun getLayout(): Int = R.layout.item_map_menu_section_title

    fun interface ListClickLister {
        fun onClickDetail()
    }
}

/*
 * Builds a single button row that calls onClickExMyDataStartButton. The row holds no data, so any
 * two instances count as the same item with the same content. Once the row is shown, diffing never
 * rebinds it, and the click handler set in the first bind stays in place.
 */
package com.sysazo.local.bike.presentation.lanrazo.top.spot.item

import com.sysazo.local.bike.R
import com.sysazo.local.bike.presentation.lanrazo.top.spot.LanraZoTopItemListener
import com.xwray.groupie.Item
import app.databinding.MaterialButtonBinding
import ui.list.BindingItem

/**
 * ユーザ定義スポットを使ってみるボタン.
 */
class ExLanraZoStartUsingItem(
    private val listener: LanraZoTopItemListener
) : BindingItem<MaterialButtonBinding>() {

    override fun bind(binding: MaterialButtonBinding, position: Int) {
        binding.button.setOnClickListener { listener.onClickExMyDataStartButton() }
    }

    override fun getLayout(): Int {
        return R.layout.item_ex_my_spot_start_button
    }

    override fun hasSameContentAs(other: Item<*>): Boolean {
        if (other is ExLanraZoStartUsingItem) {
            // There is nothing to compare, so another instance never triggers a rebind.
            return true
        }
        return super.hasSameContentAs(other)
    }

    override fun isSameAs(other: Item<*>): Boolean {
        if (other is ExLanraZoStartUsingItem) {
            // Only one such row is expected, so any instance matches.
            return true
        }
        return super.isSameAs(other)
    }
}

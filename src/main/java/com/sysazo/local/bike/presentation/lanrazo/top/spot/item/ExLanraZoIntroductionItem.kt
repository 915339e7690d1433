/*
 * Builds the introduction row for user-defined spots. The toggle's checked state shows plus
 * membership, and the plus button and close icon only forward taps to the listener. Identity and
 * content both compare only isPlusMember, so when membership changes, diffing treats the row as a
 * different item rather than refreshing it.
 */
package com.sysazo.local.bike.presentation.lanrazo.top.spot.item

import com.sysazo.local.bike.R
import com.sysazo.local.bike.presentation.lanrazo.top.spot.LanraZoTopItemListener
import com.sysazo.local.bike.presentation.lanrazo.top.spot.model.LanraZoViewItemModel
import com.xwray.groupie.Item
import app.databinding.FavoriteToggleBinding
import ui.list.BindingItem

/**
 * ユーザ定義スポット案内View.
 */
class ExLanraZoIntroductionItem(
    private val data: LanraZoViewItemModel.ExLanraZoIntroductionModel,
    private val listener: LanraZoTopItemListener
) : BindingItem<FavoriteToggleBinding>() {

    override fun bind(binding: FavoriteToggleBinding, position: Int) {
        // checked is true only for a plus member.
        binding.checked = data.isPlusMember
        // プラスボタンアクション.
        binding.actionButton.setOnClickListener { listener.onClickPlusMemberButton() }
        // クローズボタンアクション.
        binding.iconView.setOnClickListener { listener.onClickExMyDataIntroductionCloseButton() }
    }

    override fun getLayout(): Int {
        return R.layout.item_ex_my_spot_introduction
    }

    override fun hasSameContentAs(other: Item<*>): Boolean {
        if (other is ExLanraZoIntroductionItem) {
            // With no other data, equal membership means nothing to rebind.
            return (other.data.isPlusMember == data.isPlusMember)
        }

        return super.hasSameContentAs(other)
    }

    override fun isSameAs(other: Item<*>): Boolean {
        if (other is ExLanraZoIntroductionItem) {
            // Differing membership gives a different identity, so the row is replaced rather than
            // rebound in place.
            return (other.data.isPlusMember == data.isPlusMember)
        }

        return super.isSameAs(other)
    }
}

package com.sysazo.local.bike.presentation.lanrazo.search.item

import com.sysazo.local.bike.R
import com.sysazo.local.bike.presentation.lanrazo.search.LanraZoSearchItemListener
import com.sysazo.local.bike.presentation.lanrazo.search.model.LanraZoSearchItemModel
import com.xwray.groupie.Item
import app.databinding.TextPairBinding
import ui.list.BindingItem
import recyclerview.DividerType

class LanraZoSearchSpotItem(
    private val data: LanraZoSearchItemModel.LanraZoModel,
    private val listener: LanraZoSearchItemListener
) : BindingItem<TextPairBinding>() {
    /**
     * The icon comes from the color in the model, not from the spot itself.
     */
    override fun bind(binding: TextPairBinding, position: Int) {
        binding.setSubtitle(data.lanraZo.name)
        binding.setLabel(data.lanraZo.address)
        binding.iconView.setImageResource(data.color.spotIconResId)

        binding.root.setOnClickListener {
            listener.onClickLanraZo(data.lanraZo)
        }

        // Tags the row view with the divider style, so the divider can be chosen from the view
        // itself.
        binding.root.setTag(R.id.divider_type, DividerType.PADDING_LINE)
    }

    override fun getLayout(): Int {
        return R.layout.item_my_spot_spot
    }

    /**
     * Identity uses the whole LanraZo under its own equals. A spot that differs in any compared
     * field counts as a different item, so it is removed and re-added rather than updated.
     */
    override fun isSameAs(other: Item<*>): Boolean {
        if (other is LanraZoSearchSpotItem) {
            return other.data.lanraZo == data.lanraZo
        }
        return super.isSameAs(other)
    }

    override fun hasSameContentAs(other: Item<*>): Boolean {
        if (other is LanraZoSearchSpotItem) {
            return other.data.lanraZo == data.lanraZo
        }
        return super.hasSameContentAs(other)
    }
}

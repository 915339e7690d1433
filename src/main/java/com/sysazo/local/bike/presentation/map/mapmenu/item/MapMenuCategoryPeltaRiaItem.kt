/*
 * A list row with five buttons for category spot searches. Four buttons each pass a fixed
 * CategoryTopType to onClickSearchSpot, and the third calls onClickSearchOtherSpot with no type.
 * Binding also tags the root with a divider type, which is PADDING_LINE by default and NONE when
 * showBottomDivider is false.
 */
package com.sysazo.local.bike.presentation.map.mapmenu.item

import app.databinding.FiveActionBinding
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.category.CategoryTopType
import recyclerview.DividerType
import ui.list.BindingItem

/** カテゴリスポット検索View */
class MapMenuCategoryPeltaRiaItem(
    private val listener: ButtonClickLister,
    private val showBottomDivider: Boolean = true
) : BindingItem<FiveActionBinding>() {
    override fun bind(binding: FiveActionBinding, position: Int) {
        // Button positions do not follow any type order: first is CONVENIENCE, second GAS, fourth
        // PARKING and fifth TOILET. These bindings have to match the button placement in the
        // layout.
        binding.fourthButton.setClickListener { listener.onClickSearchSpot(CategoryTopType.PARKING) }
        binding.secondButton.setClickListener { listener.onClickSearchSpot(CategoryTopType.GAS) }
        binding.firstButton.setClickListener { listener.onClickSearchSpot(CategoryTopType.CONVENIENCE) }
        binding.fifthButton.setClickListener { listener.onClickSearchSpot(CategoryTopType.TOILET) }
        binding.thirdButton.setClickListener { listener.onClickSearchOtherSpot() }
        binding.root.setTag(R.id.divider_type, if (showBottomDivider) DividerType.PADDING_LINE else DividerType.NONE)
    }

    override fun getLayout() = R.layout.item_map_menu_catergoy_spot_search

    /**
     * The interface has two methods, so unlike the other items' listeners it is not a fun
     * interface and callers implement both.
     */
    interface ButtonClickLister {
        fun onClickSearchSpot(type: CategoryTopType)
        fun onClickSearchOtherSpot()
    }
}

/*
 * Adapts the expanded route summary layout. It tags the divider like the closed item does, but
 * binds the values to the variables named index and item.
 */
package com.sysazo.local.bike.presentation.routesearch.result.item

import app.databinding.RouteSummaryItemBinding
import com.sysazo.local.bike.R
import recyclerview.DividerType
import ui.list.BindingItem

class RouteSummaryExpandedItem(
    val viewModel: RouteSummaryItemViewModel
) : BindingItem<RouteSummaryItemBinding>() {

    override fun bind(viewBinding: RouteSummaryItemBinding, position: Int) {
        viewBinding.divider.setTag(
            R.id.divider_type,
            DividerType.ALL_LINE
        )
        // The variable names differ from the closed layout's position and viewModel.
        viewBinding.setIndex(position)
        viewBinding.setItem(viewModel)
    }

    override fun getLayout(): Int {
        return R.layout.item_route_summary
    }
}

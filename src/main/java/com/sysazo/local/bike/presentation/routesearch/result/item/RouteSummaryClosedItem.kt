/*
 * Adapts the closed route summary layout for a data-bound list by tagging its divider and passing
 * in the position and view model.
 */
package com.sysazo.local.bike.presentation.routesearch.result.item

import app.databinding.RouteSummaryItemBinding4 as RouteSummaryClosedItemBinding
import com.sysazo.local.bike.R
import recyclerview.DividerType
import ui.list.BindingItem

class RouteSummaryClosedItem(
    val viewModel: RouteSummaryItemViewModel
) : BindingItem<RouteSummaryClosedItemBinding>() {

    /**
     * The divider gets the ALL_LINE divider type as a view tag. Position and view model are then
     * set as binding variables.
     */
    override fun bind(viewBinding: RouteSummaryClosedItemBinding, position: Int) {
        viewBinding.divider.setTag(
            R.id.divider_type,
            DividerType.ALL_LINE
        )
        viewBinding.setPosition(position)
        viewBinding.setViewModel(viewModel)
    }

    override fun getLayout(): Int {
        return R.layout.item_route_summary_closed
    }
}

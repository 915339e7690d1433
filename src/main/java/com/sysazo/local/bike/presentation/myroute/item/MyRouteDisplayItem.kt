/*
 * Shows one MyRoute as a row in my_route_list_item, copies its fields into the binding and passes
 * row clicks to the listener. When Groupie diffs the list, two rows are the same item with the
 * same content when their routes are equal.
 */
package com.sysazo.local.bike.presentation.myroute.item

import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.my.MyRoute
import com.xwray.groupie.Item
import databinding.TextFormWithoutIconBinding
import listitem.DataBindingItem
import recyclerview.DividerType

class MyRouteDisplayItem(
    private val data: MyRoute,
    private val listener: MyRouteItemListener,
) : DataBindingItem<TextFormWithoutIconBinding>() {

    override fun bind(binding: TextFormWithoutIconBinding, position: Int) {
        binding.description = data.title
        with(binding.root) {
            binding.hint = data.roadNames
            // visible and enabled are false when roadNames or memo is null or empty.
            binding.visible = !data.roadNames.isNullOrEmpty()
            binding.value = data.orgName
            binding.title = data.destName
            binding.label = data.memo
            binding.enabled = !data.memo.isNullOrEmpty()
            setOnClickListener {
                listener.onClickMyRouteItem(data)
            }
            setTag(R.id.divider_type, DividerType.PADDING_LINE)
        }
    }

    /**
     * Identity and content both compare the whole MyRoute with ==, so a change to any field counts
     * as a different item.
     */
    override fun isSameAs(other: Item<*>): Boolean {
        if (other is MyRouteDisplayItem)
            return other.data == data
        return super.isSameAs(other)
    }

    override fun hasSameContentAs(other: Item<*>): Boolean {
        if (other is MyRouteDisplayItem)
            return other.data == data
        return super.hasSameContentAs(other)
    }

    override fun getLayout() = R.layout.my_route_list_item

}

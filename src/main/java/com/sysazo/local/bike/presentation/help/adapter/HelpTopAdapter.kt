/*
 * Shows help topics as one-line list rows labelled from each item's string resource, passes taps
 * to the owner through the callback, and asks for padded divider lines between rows.
 */
package com.sysazo.local.bike.presentation.help.adapter

import android.content.Context
import com.sysazo.local.bike.presentation.help.HelpTopItemType
import com.sysazo.local.bike.presentation.widget.list.SimpleOneLineRecyclerViewAdapter
import recyclerview.DividerType

class HelpTopAdapter(private val callback: HelpTopCallback) : SimpleOneLineRecyclerViewAdapter<HelpTopItemType>() {

    interface HelpTopCallback {
        fun onSelected(item: HelpTopItemType)
    }

    /**
     * The label is looked up through the row's context; position is not used.
     */
    override fun listName(item: HelpTopItemType, context: Context, position: Int): String {
        return context.getString(item.titleResId)
    }

    override fun onClick(item: HelpTopItemType) {
        callback.onSelected(item)
    }

    override fun getLineType(): DividerType {
        return DividerType.PADDING_LINE
    }
}

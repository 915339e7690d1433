/*
 * Shows saved routes in a RecyclerView through a Groupie adapter. The first call, while the view
 * has no adapter, installs the adapter, a divider decoration and a scroll listener. Every call
 * then replaces the rows with one MyRouteDisplayItem per route, all sharing the given listener.
 */
package com.sysazo.local.bike.presentation.myroute

import androidx.recyclerview.widget.RecyclerView
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.my.MyRoute
import com.sysazo.local.bike.presentation.myroute.item.MyRouteDisplayItem
import com.sysazo.local.bike.presentation.myroute.item.MyRouteItemListener
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import recyclerview.DividerDecoration

fun RecyclerView.setMyPageItemList(
    myRouteItemList: List<MyRoute>?,
    listener: MyRouteItemListener
) {
    // Setup runs once per view because the adapter is set inside this block; running it on every
    // bind would stack extra decorations and scroll listeners.
    if (adapter == null) {
        adapter = GroupAdapter<GroupieViewHolder>()
        addItemDecoration(
            DividerDecoration(
                context,
                R.dimen.contents_margin_16dp
            ))
        addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Only a downward scroll of more than 10 pixels in one event notifies the
                // listener; upward and smaller moves are ignored.
                if (dy > 10) {
                    listener.onScrollChanged()
                }
            }
        })
    }

    (adapter as GroupAdapter<*>).update(
        ArrayList<MyRouteDisplayItem>().apply {
            // A null or empty list still triggers an update with an empty list, which clears the
            // rows.
            if (!myRouteItemList.isNullOrEmpty()) {
                addAll(myRouteItemList.map { MyRouteDisplayItem(it, listener) })
            }
        }
    )
}

/*
 * Receives my route row clicks; onScrollChanged defaults to doing nothing.
 */
package com.sysazo.local.bike.presentation.myroute.item

import com.sysazo.local.bike.data.my.MyRoute

interface MyRouteItemListener {
    fun onClickMyRouteItem(data: MyRoute)
    fun onScrollChanged() {}
}

/*
 * Receives favorite route row clicks; onScrollChanged defaults to doing nothing.
 */
package com.sysazo.local.bike.presentation.myroute.item

import com.sysazo.local.bike.data.my.FavoriteRoute

interface FavoriteRouteItemListener {
    fun onClickFavoriteRouteItem(data: FavoriteRoute)
    fun onScrollChanged() {}
}

/*
 * Callbacks to register a saved route, edit one that may be passed as null, or show login.
 */
package com.sysazo.local.bike.presentation.routesearch.result.detail

import com.sysazo.local.bike.data.my.MyRoute

interface MyRouteViewModelCallBack {
    fun onClickRegisterMyRoute()
    fun onClickEditMyRoute(myRoute: MyRoute?)
    fun showLoginPage()
}

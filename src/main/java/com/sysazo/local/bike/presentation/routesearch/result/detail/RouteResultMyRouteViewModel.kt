/*
 * Backs a my-route button on a route result screen: it holds an optional saved route and an
 * observable registered flag for data binding, and on click hands off to the callback for login,
 * registration or editing. The delete and update calls keep the route and the flag in step.
 */
package com.sysazo.local.bike.presentation.routesearch.result.detail

import androidx.databinding.ObservableBoolean
import com.sysazo.local.bike.data.my.MyRoute

class RouteResultMyRouteViewModel(
    private var myRoute: MyRoute?,
    private val isLoggedIn: Boolean,
    private var callBack: MyRouteViewModelCallBack?
) {

    /**
     * マイルート登録済みか否か
     */
    private val isMyRouteRegistered: ObservableBoolean =
        ObservableBoolean(myRoute != null)

    /**
     * マイルート登録済み判定用Bindingを返す
     */
    fun isMyRouteRegistered(): ObservableBoolean = isMyRouteRegistered

    /**
     * クリック時の処理
     */
    fun onClick() {
        // The login check comes first, so a logged-out user is sent to login even when a route is
        // registered.
        when {
            !isLoggedIn -> {
                // 未ログイン
                callBack?.showLoginPage() ?: return
            }
            !isMyRouteRegistered.get() -> {
                // マイルート未登録
                callBack?.onClickRegisterMyRoute() ?: return
            }
            else -> {
                // マイルート登録済み
                callBack?.onClickEditMyRoute(myRoute) ?: return
            }
        }
    }

    /**
     * マイルートの削除処理
     */
    fun onDeleteMyRoute() {
        myRoute = null
        isMyRouteRegistered.set(false)
    }

    fun onUpdateMyRoute(myRoute: MyRoute) {
        this.myRoute = myRoute
        isMyRouteRegistered.set(true)
    }
}

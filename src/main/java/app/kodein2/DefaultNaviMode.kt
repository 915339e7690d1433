/*
 * Navigation mode that leaves all behaviour to RouteChangeHandler and reports no guidance parts
 * type.
 */
package app.kodein2

import android.content.Context
import app.drawable.NaviApis
import navigation.view.NavigationView
import com.sysazo.map.MapFragment
import com.sysazo.naviparts.NaviPartsType
import org.kodein.di.KodeinAware

/**
 * デフォルトナビモード
 *
 * 処理は基底クラス [RouteChangeHandler] に委ねる。
 */
open class DefaultNaviMode(
    context: Context,
    kodeinAware: KodeinAware,
    mapStateType: MapStateType,
    naviApis: NaviApis,
    mapApis: MapFragment,
    naviPartsApis: NavigationView
) : RouteChangeHandler(context, kodeinAware, mapStateType, naviApis, mapApis, naviPartsApis) {

    /**
     * 現在の案内表示タイプを取得
     * @return null（案内表示タイプなし）
     */
    override fun getNaviPartsType(): NaviPartsType? {
        // IntersectionAutoZoomMode returns NAVIGATION_ORDINARY_ROAD here; this open class returns
        // none, and a subclass may override it.
        return null
    }
}

/*
 * Runs the go-home device action. A member gets a my-data refresh, and the action waits for its
 * outcome on the map controller's event store. It then opens the route result screen from the last
 * known location to the registered home. Non-members are sent to the member page instead, and a
 * member without a home goes to the home registration screen. Problems along the way show up as
 * snackbars on the current fragment's view.
 */
package com.sysazo.local.bike.presentation.webview.deviceaction.actionitem

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.sysazo.local.bike.R
import com.sysazo.local.bike.activity.root.RootViewModel
import com.sysazo.local.bike.data.my.MyArea
import com.sysazo.local.bike.data.route.RouteSpotName
import com.sysazo.local.bike.infra.database.route.data.PeltaRiaType
import com.sysazo.local.bike.infra.net.url.member.MemberPageInductionType
import com.sysazo.local.bike.presentation.member.memberPageArgs
import com.sysazo.local.bike.presentation.member.memberPageDestinationId
import com.sysazo.local.bike.presentation.myarea.MyAreaFragmentArgs
import com.sysazo.local.bike.presentation.myarea.data.MyAreaType
import com.sysazo.local.bike.presentation.routesearch.result.GoHere
import com.sysazo.local.bike.presentation.routesearch.result.RouteResultFragmentArgs
import com.sysazo.local.bike.presentation.routesearch.result.RouteResultLocation
import com.sysazo.local.bike.usecase.MemberUseCase
import com.sysazo.local.bike.usecase.MyDataUseCase
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.launch
import app.map.control.MapController
import app.map.control.MapResult
import org.kodein.di.direct
import org.kodein.di.generic.instance
import app.settings.LastLocationPrefs
import app.util8.disposeIfNotDisposed
import app.util8.snack

/**
 * 帰るを実行するアクションアイテム
 */
class RouteMyHomeDeviceActionItem : DeviceActionItem() {

    /**
     * Holds the pending eventStore subscription. Both invoke and the result handler dispose it, so
     * repeated taps do not stack up handlers.
     */
    private var disposable: Disposable? = null

    override operator fun invoke(currentFragment: Fragment, mapStateController: MapController) {
        // Both use cases come from the host's Kodein container. If either cannot be resolved, the
        // action ends without any feedback.
        val muc = currentFragment.hostKodein()?.direct?.instance<MemberUseCase>() ?: return
        val mduc = currentFragment.hostKodein()?.direct?.instance<MyDataUseCase>() ?: return

        // 未ログイン中の場合、誘導して終了
        if (!muc.isMember) {
            val memberPageInductionType = MemberPageInductionType.MYHOME
            currentFragment.findNavController().apply {
                navigate(
                    memberPageDestinationId(memberPageInductionType),
                    memberPageArgs(memberPageInductionType)
                )
            }
            return
        }

        // 結果を受け取り、取れない場合はエラーメッセージ表示
        disposable.disposeIfNotDisposed()
        // The handler is registered before refreshMyFolders is called below, so an event produced
        // by that refresh finds it already in place.
        disposable = mapStateController.eventStore.subscribe { result ->
            onMyHomeResult(this, currentFragment, mduc, result)
        }
        // The my-data sync whose end it waits for, as the screens that wait on eventStore start it.
        currentFragment.activityViewModels<RootViewModel>().value.refreshMyFolders()
    }

    /**
     * 帰るの処理
     */
    private fun showRouteResultMyHome(myHome: MyArea, currentFragment: Fragment) {
        // CurrentLocationを取得できた場合は、ルート結果画面へ飛ばす
        val location = currentFragment.hostKodein()?.direct?.instance<LastLocationPrefs>()?.lastLocation?.first
            ?: run {
                // With no stored location, the action stops here with the no-current-location
                // message, before the home's coordinates are even looked at.
                currentFragment.view.snack(R.string.common_no_current_location)
                return
            }
        // Latitude and longitude are checked separately. A home missing either one gets the
        // failed-to-get-home message and no navigation.
        val areaLat = myHome.areaLat ?: run {
            currentFragment.view.snack(R.string.device_tag_failed_get_my_home)
            return
        }
        val areaLon = myHome.areaLon ?: run {
            currentFragment.view.snack(R.string.device_tag_failed_get_my_home)
            return
        }
        // The start is tagged CURRENT and the goal HOME. Both are wrapped in GoHere and passed to
        // the route result screen as a bundle.
        currentFragment.findNavController()
            .navigate(
                R.id.fragment_route_search_result, RouteResultFragmentArgs.Builder(
                    GoHere(
                        RouteResultLocation(
                            RouteSpotName.Current.name,
                            location.lat,
                            location.lon,
                            null,
                            null,
                            null,
                            PeltaRiaType.CURRENT,
                        ),
                        RouteResultLocation(
                            RouteSpotName.MyHome.name,
                            areaLat,
                            areaLon,
                            null,
                            null,
                            null,
                            PeltaRiaType.HOME,
                        ),
                    )
                ).build().toBundle()
            )
    }

    companion object {

        /**
         * Lives in the companion but takes the item explicitly. Being inside the same class, it
         * can still reach the private disposable and showRouteResultMyHome.
         */
        @JvmStatic
        fun onMyHomeResult(
            item: RouteMyHomeDeviceActionItem,
            fragment: Fragment,
            mduc: MyDataUseCase,
            m: MapResult<*, *>,
        ) {
            // Disposing first makes the handler one-shot: whatever this event is, later eventStore
            // events no longer reach this action.
            item.disposable.disposeIfNotDisposed()
            when (m) {
                is MapResult.MapResultSuccess -> {
                    // Only a true flag goes on to read the home. False shows the same message as
                    // MapResultError.
                    when (m.data as Boolean) {
                        true -> fragment.lifecycleScope.launch {
                            // Runs in the fragment's lifecycleScope, so the home lookup and the
                            // navigation after it are cancelled if the fragment is destroyed
                            // first.
                            val myHome = mduc.getMyHome().getOrNull()
                            if (myHome != null) {
                                item.showRouteResultMyHome(myHome, fragment)
                            } else {
                                // 自宅が未登録の場合は登録画面へ
                                fragment.findNavController()
                                    .navigate(
                                        R.id.fragment_my_area,
                                        MyAreaFragmentArgs.Builder(
                                            MyAreaType.HOME
                                        ).build().toBundle()
                                    )
                            }
                        }
                        else -> fragment.view.snack(R.string.device_tag_failed_get_my_home)
                    }
                }

                is MapResult.MapResultError -> fragment.view.snack(R.string.device_tag_failed_get_my_home)
            }
        }

    }

}

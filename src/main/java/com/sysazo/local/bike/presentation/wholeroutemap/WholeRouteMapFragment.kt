/*
 * Shows the whole current route on the map, with a list of its route details under a summary bar.
 * A hand-built factory creates the view model and passes it this fragment as navigator plus the
 * shared map controller. The fragment then binds the view model to the layout and answers its
 * callbacks, such as framing a route region on the map or showing a snackbar. The top and back
 * actions both leave through the base class's pop-and-restore-map path. When the view is created,
 * the detail list is filled from the controller's route result, or from its current route if there
 * is no result. If neither route has a search identifier, the list is left without an adapter.
 */
package com.sysazo.local.bike.presentation.wholeroutemap

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import appstore.NavUrl
import com.sysazo.local.bike.infra.net.url.AppUrls
import com.sysazo.local.bike.R
import app.databinding.WholeRouteMapBindingBase as FragmentWholeRouteMapBinding
import com.sysazo.local.bike.presentation.compoundmap.CompoundMapFragment
import com.sysazo.local.bike.presentation.routesearch.result.detail.RouteDetailContentsAdapter
import com.sysazo.local.bike.presentation.routesearch.result.detail.RouteDetailContentsAdapterCallback
import com.sysazo.local.bike.presentation.routesearch.result.detail.RouteDetailData
import com.sysazo.local.bike.usecase.MemberUseCase
import com.sysazo.local.bike.usecase.RouteSettingUseCase
import app.util8.navigateTo
import app.util8.snack
import region.MapRegion
import app.util4.CameraOptions
import app.util4.LetteringMargin
import app.util4.MapMargin
import org.kodein.di.generic.instance
import recyclerview.DividerDecoration
import app.resource.viewBinding

class WholeRouteMapFragment : CompoundMapFragment(R.layout.fragment_whole_route_map),
    WholeRouteMapNavigator, RouteDetailContentsAdapterCallback {

    private val binding by viewBinding<FragmentWholeRouteMapBinding>()

    /**
     * The view model is created lazily on first access. The factory runs only when the provider
     * holds no stored instance for this fragment. It hands over this fragment, which the view
     * model drops again in onCleared.
     */
    private val viewModel: WholeRouteMapViewModel by lazy {
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // Any failure while creating or casting the view model ends up as the same error.
                return runCatching {
                    modelClass.cast(
                        WholeRouteMapViewModel(
                            this@WholeRouteMapFragment,
                            mapStateController
                        )
                    )
                }.getOrElse { throw IllegalArgumentException("failed to create the ViewModel, check the Target type.", it) }
            }
        }).get(WholeRouteMapViewModel::class.java)
    }

    private val routeSettingUseCase: RouteSettingUseCase by instance()
    private val appUrls: AppUrls by instance()

    override fun getScreenNameResId() = R.string.label_whole_route_map

    /**
     * The view model calls this when the map state goes back to DEFAULT or ROUTE.
     */
    override fun returnTop() {
        popBackStackWithRestoreMapCondition()
    }

    override fun backPage() {
        popBackStackWithRestoreMapCondition()
    }

    /**
     * Opens the app URL intent built from the injected base URL.
     */
    override fun onClickTotalAppBanner() {
        startActivity(NavUrl.SYSAZO.toViewIntent(appUrls.baseUrl))
    }

    override fun initMapCondition() {
        viewModel.initMapCondition()
    }

    /**
     * The first argument is null, and the second is this screen's own destination id.
     */
    override fun onClickRouteOpinion() {
        navigateTo(
            WholeRouteMapFragmentDirections.toRouteOpinion(
                null,
                R.id.fragment_whole_route_map
            )
        )
    }

    /**
     * Frames the region while leaving room for the overlays. The top margin covers the summary bar
     * plus the toolbar; for example, 100 px plus 56 px gives 156 px. The sides use the route side
     * margin and the bottom uses 16dp, with an equal padding on all four sides.
     */
    override fun setMapRegion(region: MapRegion) {
        val summaryHeight =
            resources.getDimension(R.dimen.whole_route_summary_height) + resources.getDimension(
                R.dimen.toolbar_height
            )
        val sp = resources.getDimension(R.dimen.contents_margin_16dp)
        val margin = resources.getDimension(R.dimen.whole_route_side_margin)
        val margin2 =
            resources.getDimensionPixelSize(R.dimen.margin).toFloat()

        val lm = LetteringMargin(
            left = margin,
            top = summaryHeight,
            right = margin,
            bottom = sp
        )
        val mapMargin = MapMargin(
            top = margin2,
            bottom = margin2,
            left = margin2,
            right = margin2
        )
        val options = CameraOptions(margin = lm, padding = mapMargin)

        mapStateController.setRegion(region, options, false)
    }

    /**
     * Taps on ticket info do nothing on this screen.
     */
    override fun onClickTicketInfo() {
    }

    override fun snack(messageResId: Int) {
        view.snack(messageResId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binding the view model here triggers its lazy creation once the view exists.
        binding.setViewModel(viewModel)
        with(binding.myItemList) {
            addItemDecoration(DividerDecoration(requireContext()))
            // These use cases are resolved from the DI container as local delegated properties.
            val routeUseCase: RouteSettingUseCase by instance()
            val memberUseCase: MemberUseCase by instance()
            // If no route has a search identifier, onViewCreated returns here and the list gets no
            // adapter.
            val route = (mapStateController.getRouteResult() ?: mapStateController.currentRoute)?.let { routeResult ->
                routeResult.searchIdentifier?.let { identifier ->

                    RouteDetailData.createDetail(
                        identifier = identifier,
                        libraResult = routeResult,
                        carType = routeUseCase.carType,
                        displacement = routeUseCase.searchDisplacement(),
                        userCarInfo = memberUseCase.userCarInfo,
                        isUseEtc = routeUseCase.isUseEtc(),
                        fuelEfficiency = routeUseCase.selectedVehicleFuelEfficiency()
                    )
                }
            } ?: return
            // The IC detail and navigation-start buttons are hidden. The charge division and the
            // ETC flag come from the class-level route setting use case.
            adapter = RouteDetailContentsAdapter(
                callback = this@WholeRouteMapFragment,
                memberUseCase = memberUseCase,
                isShowIcDetailButton = false,
                isShowNaviStartButton = false
            ).apply {
                // No my route is passed, and registering one stays off.
                setUp(
                    detail = route,
                    myRoute = null,
                    chargeDivision = routeSettingUseCase.getChargeDivision(),
                    isUseEtc = routeSettingUseCase.isUseEtc()
                )
            }
        }
    }
}

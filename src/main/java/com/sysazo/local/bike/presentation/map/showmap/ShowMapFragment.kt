/*
 * Runs the map screen and acts as the navigator of ShowMapViewModel: the view model decides what
 * should happen, and calls back into this fragment to move to other destinations or to show
 * snackbars, toasts and dialogs. Map events and position changes are handed back to the same view
 * model through handler() and changePositionHandler(). A MapController resolved from Kodein is
 * kept in a nullable field. It is read to pick the spot detail route, to refresh the navi parts
 * state, and to discard navigation or cancel a search. Dialog choices reach the caller through the
 * lambdas passed in, or through fragment results registered in onCreate and forwarded to the view
 * model.
 */
package com.sysazo.local.bike.presentation.map.showmap

import androidx.databinding.DataBindingUtil
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.material.snackbar.Snackbar
import com.sysazo.components.routesearch.route.NTRouteSpot
import com.sysazo.local.bike.R
import com.sysazo.local.bike.activity.root.RootViewModel
import com.sysazo.local.bike.data.Coord
import com.sysazo.local.bike.data.Spot
import com.sysazo.local.bike.data.address.AddressItem
import com.sysazo.local.bike.data.definedregulation.DefinedRegulationItem
import com.sysazo.local.bike.data.my.MyDataType
import com.sysazo.local.bike.data.my.LanraZo
import com.sysazo.local.bike.data.myfolder.MyFolderFolderItem
import com.sysazo.local.bike.data.orbis.OrbisIconItem
import com.sysazo.local.bike.data.policetrap.PoliceTrapIconItem
import com.sysazo.local.bike.data.soldavo.SoldaVoData
import com.sysazo.local.bike.data.route.RoadCategory
import com.sysazo.local.bike.data.route.result.RouteResultFromType
import com.sysazo.local.bike.data.spotdetail.SpotDetailFromType
import com.sysazo.local.bike.data.touringroad.TouringRoadItem
import com.sysazo.local.bike.data.traffic.TrafficCongestionItem
import com.sysazo.local.bike.data.traffic.TrafficRegulationItem
import com.sysazo.local.bike.infra.net.url.member.MemberCoursePageType
import com.sysazo.local.bike.infra.net.url.member.MemberPageInductionType
import com.sysazo.local.bike.presentation.DiFragment
import com.sysazo.local.bike.presentation.OnChangePositionHandler
import com.sysazo.local.bike.presentation.OnChangePositionHandlerDelegator
import com.sysazo.local.bike.presentation.OnMapEventHandler
import com.sysazo.local.bike.presentation.OnMapEventHandlerDelegator
import com.sysazo.local.bike.presentation.category.CategorySearchParam
import com.sysazo.local.bike.presentation.fenmetia.result.PeltaRiaConditionHolder
import com.sysazo.local.bike.presentation.map.definedregulation.MapDefinedRegulationDialog
import com.sysazo.local.bike.presentation.map.orbis.MapOrbisDialog
import com.sysazo.local.bike.presentation.map.policetrap.MapPoliceTrapDialog
import com.sysazo.local.bike.presentation.map.trafficcongestion.MapTrafficCongestionDialog
import com.sysazo.local.bike.presentation.map.trafficregulation.MapTrafficRegulationDialog
import com.sysazo.local.bike.presentation.member.navigateToMemberPage
import com.sysazo.local.bike.presentation.myarea.data.MyAreaType
import com.sysazo.local.bike.presentation.mylocationmenu.MyLocationMenuDialog
import com.sysazo.local.bike.presentation.lanrazo.selectfolderdialog.MyFolderSelectDialog
import com.sysazo.local.bike.presentation.lanrazo.selectfolderdialog.MyFolderSelectType
import com.sysazo.local.bike.presentation.soldavo.SoldaVoDialog
import com.sysazo.local.bike.presentation.routesearch.result.RouteSearchParam
import com.sysazo.local.bike.presentation.widget.dialog.routespot.SelectRouteSpotDialog
import com.sysazo.naviparts.UserState
import com.sysazo.local.bike.presentation.map.showmap.compose.FloodMapMarkerDialog
import app.databinding.MyDataTypeBinding2
import app.databinding.MyDataTypeBinding
import app.databinding.ShowMapBinding2
import app.map.control.MapController
import org.kodein.di.generic.instance
import app.util8.ViewModelFactories.provideViewModelWithKodein
import app.util8.configureDialogTheme
import app.util8.getDisplayName
import app.util8.hideKeyboard
import app.util8.navigateTo
import app.util8.openPanorama
import app.util8.show
import app.util8.showComposeDialog as showComposeDialogInFragment
import app.util8.showMaterialDialog as showDefaultDialog
import app.util8.showSafely as showDialog
import app.util8.snack
import app.util8.toast

class ShowMapFragment :
    DiFragment(),
    ShowMapNavigator,
    OnMapEventHandlerDelegator,
    OnChangePositionHandlerDelegator {

    /**
     * Shared with the hosting activity; this fragment writes isMapVisible and pendingFlag on it
     * and calls its rootView to show the whole route.
     */
    private val rootActivityViewModel by activityViewModels<RootViewModel>()
    /**
     * The view model gets this fragment as its navigator, plus a PeltaRiaConditionHolder
     * resolved from Kodein when the view model is first created.
     */
    private val viewModel: ShowMapViewModel by provideViewModelWithKodein {
        // The explicit type lets the generic instance() resolve a PeltaRiaConditionHolder; every
        // other argument is resolved by the parameter type the constructor expects, so the
        // argument order must match that constructor.
        val peltaRiaConditionHolder: PeltaRiaConditionHolder = instance()
        ShowMapViewModel(instance(), instance(), instance(), instance(), instance(), this@ShowMapFragment, instance(), instance(), instance(), peltaRiaConditionHolder, instance(), instance(), instance(), instance())
    }

    /**
     * Null until the first onViewCreated; every use goes through a safe call, so controller-based
     * actions do nothing before then.
     */
    private var mapStateController: MapController? = null
    /**
     * Held only so dismissMyLocationDialog can close the menu that showMyLocationMenuDialog opened
     * last.
     */
    private var myLocationMenuDialog: MyLocationMenuDialog? = null

    override fun getScreenNameResId(): Int =
        R.string.label_show_map

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered once per fragment instance rather than per view, with this fragment as the
        // lifecycle owner, so the listeners are not added again each time the view is recreated.
        observeFragmentResult()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is not kept; only its root is returned, and later access to the view goes
        // through the fragment's view property.
        return DataBindingUtil
            .inflate<ShowMapBinding2>(inflater, R.layout.fragment_show_map, container, false)
            .apply { setViewModel(this@ShowMapFragment.viewModel) }
            .root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only assigned when still null, so the controller survives view recreation, such as
        // coming back from the back stack.
        if (mapStateController == null) {
            val stateController: MapController by instance()
            mapStateController = stateController
        }
        mapStateController?.let {
            // Runs on every view creation, so the navi parts state is refreshed each time the map
            // view comes back.
            it.mCurrentState.naviPartsApis.refresh()
        }
    }

    /**
     * Android calls this only when the activity handles the configuration change itself. The
     * fragment's root view is kept, emptied, and the layout is inflated again into it with attach
     * set to true, so the new layout picks up the new configuration.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        (view as ViewGroup).removeAllViews()
        DataBindingUtil
            .inflate<ShowMapBinding2>(layoutInflater, R.layout.fragment_show_map, view as ViewGroup, true)
            .apply { setViewModel(this@ShowMapFragment.viewModel) }
    }

    override fun handler(): OnMapEventHandler? = viewModel

    override fun changePositionHandler(): OnChangePositionHandler? = viewModel

    /**
     * Lets the activity show or hide its main menu depending on whether the map is showing.
     */
    override fun changeMainMenuVisible(visible: Boolean) = rootActivityViewModel.isMapVisible.set(visible)

    override fun showCouponDetailWebView(url: String) = navigateTo(ShowMapFragmentDirections.toWebView().setUrl(url))

    override fun showGroupDriveTop() = navigateTo(ShowMapFragmentDirections.toGroupDriveTop())

    override fun showGroupDriveDetail(groupCode: String) =
        navigateTo(ShowMapFragmentDirections.toGroupDetail().apply { setGroupCode(groupCode) })

    /**
     * Does nothing when no menu is held; clearing the field afterwards stops a second call from
     * dismissing the same dialog again.
     */
    override fun dismissMyLocationDialog() {
        myLocationMenuDialog?.let {
            it.dismiss()
            myLocationMenuDialog = null
        }
    }

    /**
     * Nothing happens when the controller is not set yet. While a route is shown or a route or
     * walk navigation is running, a tapped spot opens nothing.
     */
    override fun showSpotDetail(spot: Spot) {
        mapStateController?.let { controller ->
            when (controller.mCurrentState.naviPartsApis.getState()) {
                UserState.SHOW_ROUTE,
                UserState.ROUTE_NAVIGATION,
                UserState.WALK_NAVIGATION -> {
                }
                UserState.GAS_PRICE_MAP -> {
                    // The gas price display is stopped and the map state reset before leaving, and
                    // the spot detail is told it came from GAS_PRICE_MAP.
                    controller.stopGasPriceDisplay()
                    controller.resetMapState()
                    navigateTo(
                        ShowMapFragmentDirections.toSpotDetail(spot)
                            .setFrom(SpotDetailFromType.GAS_PRICE_MAP)
                            .setDirection(controller.getDirection())
                    )
                }
                else -> {
                    // Any other user state opens the spot detail as coming from the plain map,
                    // passing the controller's current direction.
                    navigateTo(
                        ShowMapFragmentDirections.toSpotDetail(spot)
                            .setFrom(SpotDetailFromType.MAP)
                            .setDirection(controller.getDirection())
                    )
                }
            }
        }
    }

    override fun showMapMenu() = navigateTo(ShowMapFragmentDirections.toMapMenu())

    override fun showMyFolder() = navigateTo(ShowMapFragmentDirections.toMyFolder())

    override fun showMyPage() = navigateTo(ShowMapFragmentDirections.toMyPage())

    override fun showLanraZoEdit(lanraZo: LanraZo) = navigateTo(ShowMapFragmentDirections.toLanraZoEdit(lanraZo))

    override fun showMapDebug() = navigateTo(ShowMapFragmentDirections.toMapDebugPage())

    override fun showMemberPage(inductionType: MemberPageInductionType) = navigateToMemberPage(inductionType)

    override fun showFenmeTiaTop(isVoiceInput: Boolean) =
        navigateTo(ShowMapFragmentDirections.toFenmeTiaTop().setIsVoiceInput(isVoiceInput))

    override fun showCategory() = navigateTo(ShowMapFragmentDirections.toCategory())

    override fun showCategoryTop(coord: Coord) =
        navigateTo(ShowMapFragmentDirections.toCategoryTop(CategorySearchParam.Around(coord, false)))

    override fun showMyArea(type: MyAreaType) = navigateTo(ShowMapFragmentDirections.toMyArea(type))

    override fun showRouteResult(param: RouteSearchParam, fromType: RouteResultFromType) =
        navigateTo(ShowMapFragmentDirections.toRouteSearchResult(param).setFrom(fromType))

    override fun showTouringRoadDetail(item: TouringRoadItem) =
        navigateTo(ShowMapFragmentDirections.toTouringRoadDetail(item))

    override fun showToast(messageResId: Int) {
        // Skipped when there is no view, such as before onCreateView or after onDestroyView.
        if (view == null) {
            return
        }
        context.toast(messageResId)
    }

    override fun snack(message: String, buttonNameRes: Int, onClickButton: () -> Unit) {
        val view = view
        // The long duration comes from an integer resource rather than a Snackbar constant; the
        // snackbar is only made while a view exists.
        val duration = resources.getInteger(R.integer.snackbar_long_duration)
        if (view != null) {
            Snackbar.make(view, message, duration)
                .setAction(buttonNameRes) { onClickButton() }
                .show()
        }
    }

    override fun snack(messageResId: Int) = view.snack(messageResId)

    /**
     * The value fills the message string's format argument before the text is shown.
     */
    override fun snack(messageResId: Int, value: Int) = view.snack(getString(messageResId, value))

    override fun snack(messageResId: Int, buttonNameRes: Int, onClickButton: () -> Unit) {
        view.snack(
            messageResId,
            resources.getInteger(R.integer.snackbar_long_duration),
            buttonNameRes
        ) { onClickButton() }
    }

    override fun showWebView(url: String) = navigateTo(ShowMapFragmentDirections.toWebView().setUrl(url))

    override fun showDefinedRegulation(data: DefinedRegulationItem) =
        MapDefinedRegulationDialog.newInstance(data).show(this)

    override fun showTrafficRegulation(data: TrafficRegulationItem) =
        MapTrafficRegulationDialog.newInstance(data).show(this)

    override fun showTrafficCongestion(data: TrafficCongestionItem) =
        MapTrafficCongestionDialog.newInstance(data).show(this)

    override fun showPoliceTrap(data: PoliceTrapIconItem) = MapPoliceTrapDialog.newInstance(data).show(this)

    override fun showOrbis(data: OrbisIconItem) = MapOrbisDialog.newInstance(data).show(this)

    override fun showSoldaVo(roadRegulations: List<SoldaVoData>) {
        // isVisible is false when the fragment is hidden, not added, or has no attached view, so
        // the dialog is dropped in those cases.
        if (isVisible) {
            SoldaVoDialog.newInstance(roadRegulations).show(this)
        }
    }

    override fun showMyLocationIcon() {
        navigateTo(ShowMapFragmentDirections.toUserLocationSetting())
    }

    /**
     * The menu's callbacks reuse this fragment's own navigator methods, so a choice made in the
     * menu behaves like the same action started from the map; registering a spot goes straight to
     * the view model.
     */
    override fun showMyLocationMenuDialog(address: AddressItem) {
        val dialog = MyLocationMenuDialog.newInstance(
            address,
            object : MyLocationMenuDialog.MyLocationMenuDialogCallback {
                override fun onClickMyLocationIcon() = showMyLocationIcon()
                override fun onClickSpotDetail(spot: Spot) = showSpotDetail(spot)
                override fun onClickLanraZoEdit(lanraZo: LanraZo) = showLanraZoEdit(lanraZo)
                override fun onClickRegisterLanraZo(spot: Spot) = viewModel.registerLanraZo(spot)
                override fun onClickMemberPageInduction(inductionType: MemberPageInductionType) =
                    showMemberPage(inductionType)
            }
        )
        myLocationMenuDialog = dialog
        // Shown on the child fragment manager, so the dialog belongs to this fragment.
        dialog?.show(childFragmentManager, "ShowMapFragment")
    }

    override fun showWholeRouteMap() {
        rootActivityViewModel.rootView?.showWholeRouteMap()
    }

    override fun endWalkMode(isForceEnd: Boolean) {}

    override fun onShowedCoveredMap(isVisible: Boolean) {
        // Stores on the activity view model whether a covering map is showing.
        rootActivityViewModel.pendingFlag = isVisible
    }

    /**
     * Returns silently when the fragment has no context. The name falls back from the display name
     * to the guidance spot name and then to a generic label.
     */
    override fun selectSkipViaSpot(spot: NTRouteSpot, index: Int, onPositive: () -> Unit) {
        val context = context ?: return
        val builder = MaterialDialog.Builder(context).apply {
            configureDialogTheme()
            title(R.string.via_spot_delete)
            content(context.getString(R.string.via_spot_delete_confirm, spot.getDisplayName() ?: spot.guidanceSpotName ?: context.getString(R.string.via_spot)))
            negativeText(R.string.cancel)
            positiveText(R.string.ok)
            // With autoDismiss off, each button closes the dialog itself, and the positive one
            // runs onPositive first.
            autoDismiss(false)
            onPositive { dialog, _ -> onPositive(); dialog.dismiss() }
            onNegative { dialog, _ -> dialog.dismiss() }
        }
        builder.build().showDialog()
    }

    override fun showSelectRouteSpotType(spot: Spot, flow: String) =
        SelectRouteSpotDialog.newInstance(spot, flow).show(this)

    override fun showFloodDialog(name: String) {
        // The dismiss function handed to the block is passed as onClose, so closing the compose
        // dialog dismisses it.
        showComposeDialogInFragment { dismiss ->
            FloodMapMarkerDialog(name = name, onClose = dismiss)
        }
    }

    override fun showSelectViaDialog(
        viaList: List<String?>,
        selectVia: (Int) -> Unit,
        onCancel: () -> Unit
    ) {
        val context = context ?: return
        val builder = MaterialDialog.Builder(context).apply {
            configureDialogTheme()
            title(R.string.via_list_dialog_title)
            content(R.string.via_list_dialog_contents)
            // Entries are numbered from one: index 0 shows as number 1. A null entry is shown with
            // the "selected" label instead of a name.
            items(
                viaList.mapIndexed { index, via ->
                    context.getString(
                        R.string.via_index_name,
                        index.inc(),
                        via ?: context.getString(R.string.via_list_dialog_selected)
                    )
                }
            )
            negativeText(R.string.cancel)
            autoDismiss(false)
            // Starts with no item preselected (-1). which is the zero-based position and matches
            // viaList, so it can be passed straight to selectVia.
            itemsCallbackSingleChoice(-1) { _, _, which, _ ->
                selectVia(which)
                true
            }
            // Cancel reports back through onCancel before closing, because autoDismiss is off.
            onNegative { dialog, _ -> onCancel(); dialog.dismiss() }
        }
        builder.build().showDialog()
    }

    override fun showNoGasStandInPolygonDialog() {
        val context = context ?: return
        val builder = MaterialDialog.Builder(context).apply {
            configureDialogTheme()
            title(R.string.no_gas_stand_dialog_title)
            content(R.string.no_gas_stand_dialog_messega)
            negativeText(R.string.close)
        }
        builder.build().showDialog()
    }

    override fun showGasStandInPolygonErrorDialog() {
        val context = context ?: return
        val builder = MaterialDialog.Builder(context).apply {
            configureDialogTheme()
            title(R.string.gas_stand_error_dialog_title)
            content(R.string.gas_stand_error_dialog_message)
            negativeText(R.string.close)
        }
        builder.build().showDialog()
    }

    override fun showStreetView(lat: String, lon: String, dir: Float) {
        // The direction is truncated toward zero, so 123.9f becomes "123".
        openPanorama(lat, lon, dir.toInt().toString())
    }

    override fun showSelectRoadCategory(selected: (RoadCategory) -> Unit) {
        showDefaultDialog(true) {
            content(R.string.select_road_category)
            // Categories without a display string are left out. The callback index points into
            // this filtered list rather than into RoadCategory.values(), so if the second enum
            // entry has no string, index 1 means the third entry.
            val categories = RoadCategory.values().filter { it.displayResId != null }
            items(categories.map { it.displayResId?.let { resId -> getString(resId) } })
            negativeText(R.string.cancel)
            itemsCallback { dialog, itemView, index, text -> selected(categories[index]) }
        }
    }

    override fun showSelectExcludeTunnel(isExcludeTunnel: (Boolean) -> Unit) {
        showDefaultDialog(true) {
            content(R.string.select_road_category)
            items(getString(R.string.select_ground), getString(R.string.select_tunnel))
            negativeText(R.string.cancel)
            // The first item (ground) reports true, meaning tunnels are excluded; the tunnel item
            // reports false.
            itemsCallback { dialog, itemView, index, text -> isExcludeTunnel(index == 0) }
        }
    }

    override fun showSelectMyFolderDialog(onRegister: (MyFolderFolderItem) -> Unit, canceled: () -> Unit) {
        // Adapts the dialog's callback interface to the two lambdas, so registration and cancel
        // both go back to the caller.
        MyFolderSelectDialog.newInstance(
            titleResId = MyFolderSelectType.REGISTER_SPOT.titleResId,
            callback = object : MyFolderSelectDialog.MyFolderSelectDialogCallback {
                override fun registerSpot(myFolder: MyFolderFolderItem) = onRegister(myFolder)
                override fun canceled() = canceled.invoke()
            }
        ).show(this)
    }

    override fun showConfirmRestoreNavigationDialog() {
        // Uses requireContext, unlike the other builders, so it throws if the fragment is not
        // attached.
        val builder = MaterialDialog.Builder(requireContext()).apply {
            configureDialogTheme()
            title(R.string.restore_navigation_dialog_title)
            content(R.string.restore_navigation_dialog_message)
            positiveText(R.string.restore_navigation_dialog_restart)
            // With autoDismiss off, each button closes the dialog itself; delete discards the saved guidance.
            onPositive { dialog, _ -> viewModel.restoreNavigation(); dialog.dismiss() }
            negativeText(R.string.restore_navigation_dialog_delete)
            onNegative { dialog, _ -> mapStateController?.discardNavigation(); dialog.dismiss() }
            // Buttons also dismiss the dialog, so the search is cancelled after either choice as
            // well as on back or outside taps.
            dismissListener { mapStateController?.cancelSearch() }
            autoDismiss(false)
        }
        builder.build().showDialog()
    }

    override fun showConfirmDeleteRouteDialog(accept: () -> Unit) {
        showDefaultDialog(true) {
            title(R.string.navigation_stop)
            content(R.string.navigation_stop_description)
            positiveText(R.string.ok)
            // accept runs only on the positive button; cancel just closes the dialog.
            onPositive { _, _ -> accept() }
            negativeText(R.string.cancel)
        }
    }

    override fun showConfirmTotalAppCloseDialog(accept: () -> Unit) {
        showDefaultDialog(true) {
            content(R.string.total_app_promote_confirm_close)
            positiveText(R.string.ok)
            onPositive { _, _ -> accept() }
            negativeText(R.string.back)
        }
    }

    override fun showExLanraZoStartUsingDialog(registerSpot: Spot) {
        // Checked first because requireContext below throws when the fragment is not added.
        if (!isAdded) return
        // Inflated with no parent, since the dialog's custom view container becomes its parent.
        val binding = DataBindingUtil.inflate<MyDataTypeBinding2>(
            LayoutInflater.from(requireContext()), R.layout.dialog_ex_my_spot_start_using, null, false
        )
        binding.setDataType(MyDataType.SPOT)
        val builder = MaterialDialog.Builder(requireContext()).apply {
            configureDialogTheme()
            customView(binding.root, true)
            negativeText(R.string.cancel)
            positiveText(R.string.yes)
            onPositive { _, _ ->
                viewModel.onClickStartUsingExData(registerSpot)
            }
            dismissListener {
                // Resets the loading flag whichever way the dialog closes, including after the
                // positive action.
                viewModel.isLoading.set(false)
            }
        }
        builder.show()
    }

    override fun showExLanraZoPromoteDialog(lanraZoLimit: Int, exLanraZoLimit: Int, exMyFolderLimit: Int) {
        if (!isAdded) return
        val binding = MyDataTypeBinding.inflate(LayoutInflater.from(requireContext()))
        binding.setDataType(MyDataType.SPOT)
        // The layout's total, count and position bindings carry the normal spot limit, the
        // extended spot limit and the extended folder limit.
        binding.setTotal(lanraZoLimit)
        binding.setCount(exLanraZoLimit)
        binding.setPosition(exMyFolderLimit)
        val builder = MaterialDialog.Builder(requireContext()).apply {
            configureDialogTheme()
            customView(binding.root, true)
            negativeText(R.string.close)
            positiveText(R.string.my_data_limit_dialog_positive_button)
            // The positive button opens the PLUS course introduction, marked as coming from the
            // extended spot prompt.
            onPositive { _, _ ->
                navigateTo(
                    ShowMapFragmentDirections.toMemberCourseIntroductionPage()
                        .setCourseType(MemberCoursePageType.PLUS)
                        .setInductionType(MemberPageInductionType.EX_MY_SPOT)
                )
            }
        }
        builder.show()
    }

    override fun snackNoCurrentLocation() {
        // The keyboard is hidden first; the snackbar is then shown only if the view exists.
        hideKeyboard()
        view?.snack(R.string.free_word_spot_search_no_current_location)
    }

    /**
     * Two request keys lead to the same handler, so a route spot chosen from either source is
     * handled the same way. Results must be set on the parent fragment manager with one of these
     * keys.
     */
    private fun observeFragmentResult() {
        // ルートスポット選択ダイアログの結果
        parentFragmentManager.setFragmentResultListener(
            "SELECT_ROUTE_SPOT_KEY_SCROLL_MENU", this@ShowMapFragment
        ) { requestKey, bundle ->
            selectedRouteSpotType(bundle)
        }
        parentFragmentManager.setFragmentResultListener(
            "SELECT_ROUTE_SPOT_KEY_GAS_MAP", this
        ) { requestKey, bundle ->
            selectedRouteSpotType(bundle)
        }
    }

    private fun selectedRouteSpotType(bundle: Bundle) {
        // Both the type and the spot must be in the bundle; if either is missing, the result is
        // ignored without notice.
        val selectRouteSpotType = SelectRouteSpotDialog.getRouteSpotTypeFromBundle(bundle) ?: return
        val spot = SelectRouteSpotDialog.getRouteSpotFromBundle(bundle) ?: return
        viewModel.selectedRouteSpotType(selectRouteSpotType, spot)
    }

    private fun showEndWalkModeDialog(accept: () -> Unit) {
        showDefaultDialog(true) {
            title(R.string.clear_route_title)
            content(R.string.clear_walk_route_message)
            positiveText(R.string.ok)
            onPositive { _, _ -> accept() }
            negativeText(R.string.cancel)
        }
    }
}

/*
 * Shows one spot's details in a bottom sheet over the map, and serves as navigator, handler and
 * map-event delegate for SpotDetailViewModel, which it builds in onCreate from the navigation
 * arguments and injected use cases. The ViewModel drives the screen by calling back into this
 * fragment to navigate, open dialogs, share, dial, copy text and frame the map. The fragment
 * passes back presses, bottom sheet state changes and map-condition hooks to the ViewModel. Calls
 * run in this order: onCreate creates the ViewModel and registers the route-spot result listener,
 * createFragmentBinding binds it and sets the pager adapters, onViewCreated applies data and
 * attaches tab indicators, and onDestroyView releases them. The sheet state is kept in
 * viewModel.currentBottomSheetState, which firstBottomSheetState, getOffsetRatioX and replace
 * navigation all read.
 */
package com.sysazo.local.bike.presentation.spotdetail

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayoutMediator
import com.sysazo.local.bike.R
import com.sysazo.local.bike.activity.root.RootViewModel
import app.offline2.LocalStorage
import com.sysazo.local.bike.data.Coord
import com.sysazo.local.bike.data.Image
import com.sysazo.local.bike.data.Spot
import com.sysazo.local.bike.data.definedregulation.DefinedRegulationItem
import com.sysazo.local.bike.data.my.LanraZo
import com.sysazo.local.bike.data.myfolder.MyFolderFolderItem
import com.sysazo.local.bike.data.orbis.OrbisIconItem
import com.sysazo.local.bike.data.policetrap.PoliceTrapIconItem
import com.sysazo.local.bike.data.soldavo.SoldaVoData
import com.sysazo.local.bike.data.route.RoadCategory
import com.sysazo.local.bike.data.spotdetail.SpotDetailFromType
import com.sysazo.local.bike.data.traffic.TrafficCongestionItem
import com.sysazo.local.bike.data.traffic.TrafficRegulationItem
import com.sysazo.local.bike.infra.net.url.AppUrls
import com.sysazo.local.bike.infra.net.url.member.MemberPageInductionType
import com.sysazo.local.bike.presentation.OnContentsPageHandler
import com.sysazo.local.bike.presentation.OnMapEventHandler
import com.sysazo.local.bike.presentation.OnMapEventHandlerDelegator
import com.sysazo.local.bike.presentation.address.AddressRegisterType
import com.sysazo.local.bike.presentation.bottomsheet.BottomSheetFragment
import com.sysazo.local.bike.presentation.bottomsheet.BottomSheetStateParam
import com.sysazo.local.bike.presentation.category.CategorySearchParam
import com.sysazo.local.bike.presentation.groupdrive.edit.GroupDriveGoalSettingHolder
import com.sysazo.local.bike.presentation.map.definedregulation.MapDefinedRegulationDialog
import com.sysazo.local.bike.presentation.map.orbis.MapOrbisDialog
import com.sysazo.local.bike.presentation.map.policetrap.MapPoliceTrapDialog
import com.sysazo.local.bike.presentation.map.trafficcongestion.MapTrafficCongestionDialog
import com.sysazo.local.bike.presentation.map.trafficregulation.MapTrafficRegulationDialog
import com.sysazo.local.bike.presentation.lanrazo.selectfolderdialog.MyFolderSelectDialog
import com.sysazo.local.bike.presentation.lanrazo.selectfolderdialog.MyFolderSelectType
import com.sysazo.local.bike.presentation.soldavo.SoldaVoDialog
import com.sysazo.local.bike.presentation.routesearch.result.RouteSearchParam
import com.sysazo.local.bike.presentation.routesearch.top.RouteSpotHolder
import com.sysazo.local.bike.presentation.spotdetail.image.SpotDetailImageDialog
import com.sysazo.local.bike.presentation.widget.dialog.routespot.SelectRouteSpotDialog
import com.sysazo.local.bike.presentation.widget.dialog.routespot.SelectRouteSpotType
import com.sysazo.local.bike.presentation.widget.reserveparking.ReserveParkingNavigator
import com.sysazo.local.bike.usecase.AddressUseCase
import com.sysazo.local.bike.usecase.MapSettingUseCase
import com.sysazo.local.bike.usecase.MemberUseCase
import com.sysazo.local.bike.usecase.MyDataUseCase
import com.sysazo.local.bike.usecase.RoadTypeUseCase
import com.sysazo.local.bike.usecase.RouteSpotUseCase
import com.sysazo.local.bike.usecase.SpotUseCase
import com.sysazo.local.bike.usecase.WeatherUseCase
import com.sysazo.map.manager.marker.MarkerType
import androidx.databinding.DataBindingUtil
import app.databinding.BaseSpotDetailBinding as SpotDetailBinding
import recyclerview.DividerDecoration
import org.kodein.di.instance
import app.util4.CameraOptions
import app.util4.LetteringMargin
import app.util4.MapMargin
import app.util8.dialPhone
import app.util8.toGeoLocation
import app.util8.getArgumentsOrEmpty
import app.util8.getNavController
import extension.screenWidth
import app.util8.isLandscape
import app.util8.openPanorama
import app.util8.openUrl
import app.util8.setNavResult
import app.util8.shareText
import app.util8.show
import app.util8.showMaterialDialog as showDefaultDialog
import app.util8.snack
import app.util8.toast

/**
 * Each navigator or handler method below is called by SpotDetailViewModel through the navigator
 * and handler references passed to it in onCreate.
 */
class SpotDetailFragment : BottomSheetFragment<SpotDetailBinding>(), SpotDetailNavigator, OnMapEventHandlerDelegator, OnContentsPageHandler, ReserveParkingNavigator {

    /**
     * Assigned in onCreate. Any member that reads it before then, including firstBottomSheetState
     * and the binding setup, throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: SpotDetailViewModel

    /**
     * Activity-scoped, so it is the same instance other fragments of the activity get. It is bound
     * into the layout as the root view model.
     */
    private val rootActivityViewModel: RootViewModel by activityViewModels()

    /**
     * These dependencies are resolved through Kodein on first access and are passed into
     * SpotDetailViewModel when the factory in onCreate runs.
     */
    private val routeSpotUseCase by instance<RouteSpotUseCase>()
    private val spotUseCase by instance<SpotUseCase>()
    private val addressUseCase by instance<AddressUseCase>()
    private val myDataUseCase by instance<MyDataUseCase>()
    private val weatherUseCase by instance<WeatherUseCase>()
    private val memberUseCase by instance<MemberUseCase>()
    private val mapSettingUseCase by instance<MapSettingUseCase>()
    private val roadTypeUseCase by instance<RoadTypeUseCase>()
    private val appUrls by instance<AppUrls>()
    private val localStorage by instance<LocalStorage>()

    override fun getScreenNameResId(): Int = R.string.label_spot_detail

    /**
     * In landscape a stored HALF_EXPANDED state becomes EXPANDED, and any other stored state is
     * used as is. For example, HALF_EXPANDED in portrait stays HALF_EXPANDED, but in landscape the
     * sheet opens fully expanded.
     */
    override val firstBottomSheetState: Int
        get() {
            // Compares the raw Int behavior state with the value of the HALF_EXPANDED parameter,
            // so the two must share the same numbering.
            return if (isLandscape() && viewModel.currentBottomSheetState.value == BottomSheetStateParam.HALF_EXPANDED.value) {
                BottomSheetBehavior.STATE_EXPANDED
            } else {
                viewModel.currentBottomSheetState.value
            }
        }
    override val isHideable: Boolean
        get() = false

    override fun getBottomSheet(binding: SpotDetailBinding): View = binding.spotDetailBottomSheet

    /**
     * 経由地に追加した際に使用されるコールバック
     */
    override fun backWithAddViaSpot(spot: Spot) {
        // The spot is set as the navigation result under NAV_RESULT_ADD_VIA_SPOT before leaving,
        // so it is already in place when the previous destination comes back.
        setNavResult(NAV_RESULT_ADD_VIA_SPOT, spot)
        backPage()
    }

    override fun callPhone(tel: String) {
        dialPhone(tel)
    }

    /**
     * SpotDetailへ遷移します。
     * isReplaceの場合は現在の詳細画面をバックスタックから取り除いて置き換えます。
     */
    override fun showSpotDetail(spot: Spot, isReplace: Boolean) {
        // The map selection is cleared and both spot marker types are turned on before navigating,
        // so the next detail screen starts from that marker setup.
        mapStateController.resetMapSelection()
        mapStateController.showMarkerType(MarkerType.SPOT_EXACT_COORD)
        mapStateController.showMarkerType(MarkerType.PARENT_SPOT)
        if (isReplace) {
            // Pops the back stack up to and including this detail destination, so the new detail
            // screen replaces the current one instead of stacking on top of it.
            findNavController().popBackStack(R.id.fragment_spot_detail, true)
            // The replacement carries over the current sheet state, converted to a navigation
            // parameter, so the new screen opens at the same height. This branch does not pass the
            // map direction.
            navigate(
                    SpotDetailFragmentDirections
                            .toSpotDetail(spot)
                            .setFrom(SpotDetailFromType.SPOT_DETAIL)
                            .setBottomSheetState(BottomSheetStateParam.getParamFromBottomSheetBehavior(viewModel.currentBottomSheetState.value))
            )
        } else {
            // Without replacement, the current map direction is passed on and the sheet state is
            // left to the destination's default.
            navigate(
                    SpotDetailFragmentDirections
                            .toSpotDetail(spot)
                            .setDirection(mapStateController.getDirection())
                            .setFrom(SpotDetailFromType.SPOT_DETAIL)
            )
        }
    }

    /**
     * Unlike the two-argument overload, this one goes through navigateWithRestoreMapCondition and
     * does not reset markers.
     */
    override fun showSpotDetail(spot: Spot) {
        navigateWithRestoreMapCondition(
                SpotDetailFragmentDirections
                        .toSpotDetail(spot)
                        .setDirection(mapStateController.getDirection())
                        .setFrom(SpotDetailFromType.SPOT_DETAIL)
        )
    }

    override fun showCategoryTop(coord: Coord) {
        navigateWithRestoreMapCondition(
                SpotDetailFragmentDirections.toCategoryTop(CategorySearchParam.Around(coord, false))
        )
    }

    override fun showRouteResult(param: RouteSearchParam) {
        navigateWithRestoreMapCondition(
                SpotDetailFragmentDirections.toRouteSearchResult(param)
        )
    }

    /**
     * RouteSearchTopへ遷移します。
     */
    override fun showRouteSearchTop() {
        // Map mode is turned on only when this detail screen was itself opened from
        // ROUTE_SEARCH_TOP. Any other origin opens the route search top in its normal mode.
        navigateWithRestoreMapCondition(
                SpotDetailFragmentDirections
                        .toRouteSearchTop()
                        .setIsMapMode(SpotDetailFragmentArgs.fromBundle(getArgumentsOrEmpty()).from == SpotDetailFromType.ROUTE_SEARCH_TOP)
        )
    }

    override fun backToFirst() {
        // Pops back to the show-map destination, leaving that destination on the stack.
        popBackStackWithRestoreMapCondition(R.id.fragment_show_map)
    }

    /**
     * 1つ前のページへ戻る。
     */
    override fun backPage() {
        popBackStackWithRestoreMapCondition()
    }

    override fun showMemberPage(inductionType: MemberPageInductionType) {
        navigateToMemberPageWithRestoreMapCondition(inductionType)
    }

    override fun showLanraZoEdit(lanraZo: LanraZo) {
        navigateWithRestoreMapCondition(SpotDetailFragmentDirections.toLanraZoEdit(lanraZo))
    }

    /**
     * Adapts the two lambdas to the dialog's callback interface. registerSpot forwards the chosen
     * folder, and canceled forwards the cancel.
     */
    override fun showSelectMyFolderDialog(onRegister: (selectedFolder: MyFolderFolderItem) -> Unit, canceled: () -> Unit) {
        val dialog = MyFolderSelectDialog.newInstance(titleResId = MyFolderSelectType.REGISTER_SPOT.titleResId, callback = object : MyFolderSelectDialog.MyFolderSelectDialogCallback {
            override fun registerSpot(myFolder: MyFolderFolderItem) {
                onRegister(myFolder)
            }

            override fun canceled() {
                canceled.invoke()
            }
        })
        dialog.show(this)
    }

    override fun openBrowser(url: String) {
        openUrl(url)
    }

    /**
     * A null spot name is replaced by the no-name string, so the share message always has a name
     * part.
     */
    override fun shareSpot(spotName: String?, url: String) {
        shareText(getString(R.string.spot_detail_share_message, spotName
                ?: getString(R.string.spot_detail_no_name_spot), url))
    }

    /**
     * Opens address search prefilled with the given address, with register type SPOT and the
     * show-map destination id as arguments.
     */
    override fun showAddressSearch(address: String) {
        navigateWithRestoreMapCondition(
                SpotDetailFragmentDirections.toAddressSearch(
                        AddressRegisterType.SPOT,
                        R.id.fragment_show_map
                ).setWord(address)
        )
    }

    override fun showTenantList(spotCode: String) {
        navigateWithRestoreMapCondition(SpotDetailFragmentDirections.toTenantList(spotCode))
    }

    /**
     * SpotDetailImageDialogを表示します。
     * @param imageList 画像リスト
     * @param position 表示する画像の初期位置
     */
    override fun showImageDialog(imageList: List<Image>, position: Int) {
        // Shown on parentFragmentManager, whereas the other dialogs here go through show(this).
        SpotDetailImageDialog(imageList, position).show(parentFragmentManager)
    }

    /**
     * Frames coordList around centerCoord so that nothing lands under the toolbar, the sheet or
     * the exact-coordinate list. The bottom padding is the visible sheet height plus the list
     * height. Worked example with margin 16, pin padding 40, list height 100 and a half-expanded
     * height of 300: bottom padding is 400, lettering margins are right 56 and bottom 116, and
     * left is 16 in portrait.
     */
    override fun setMapRegionWithOtherCoords(centerCoord: Coord, coordList: List<Coord>) {
        val margin = resources.getDimension(R.dimen.margin)
        val markerPinPaddingPort = resources.getDimension(R.dimen.marker_pin_padding_port)
        // In landscape the sheet covers the left half of the screen. With a screen width of 1920
        // and margin 16, the left lettering margin becomes 960 + 16 = 976. A null activity gives
        // 0.
        val leftMargin = if (isLandscape()) (activity?.screenWidth ?: 0f) / 2 else 0f
        val checkInOutListHeight = resources.getDimension(R.dimen.spot_detail_exact_coords_list_height)
        // Uses the half-expanded height only when the sheet is half-expanded. Every other state,
        // including expanded, uses the peek height.
        val height = if (bottomSheetState == BottomSheetBehavior.STATE_HALF_EXPANDED) {
            halfExpandHeight()
        } else {
            peekHeight()
        }
        mapStateController.setRegionLocations(
                coordList,
                CameraOptions(
                        location = centerCoord.toGeoLocation(),
                        direction = mapStateController.getDirection(),
                        padding = MapMargin(
                                left = 0f,
                                top = resources.getDimension(R.dimen.toolbar_height),
                                right = 0f,
                                bottom = height + checkInOutListHeight
                        ),
                        margin = LetteringMargin(
                                left = leftMargin + margin,
                                top = margin,
                                right = markerPinPaddingPort + margin,
                                bottom = checkInOutListHeight + margin
                        )
                ),
                true
        )
    }

    override fun showSelectRoadCategory(selected: (RoadCategory) -> Unit) {
        showDefaultDialog(true) {
            content(R.string.select_road_category)
            // Categories without a display resource are dropped. Items are then mapped from this
            // same filtered list in the same order, so a tapped position indexes categories
            // directly.
            val categories = RoadCategory.values().filter { roadCategory ->
                roadCategory.displayResId != null
            }
            val items = categories.map { roadCategory ->
                roadCategory.displayResId?.let { resId ->
                    getString(resId)
                }
            }
            items(items)
            negativeText(R.string.cancel)
            // The position is the index in the filtered list, not in RoadCategory.values().
            itemsCallback { _, _, position, _ ->
                selected.invoke(categories[position])
            }
        }
    }

    /**
     * accept runs only on the positive button. Cancel closes the dialog without a callback.
     */
    override fun showDeleteRouteConfirmDialog(accept: () -> Unit) {
        showDefaultDialog(true) {
            title(R.string.navigation_stop)
            content(R.string.navigation_stop_description)
            positiveText(R.string.ok)
            onPositive { _, _ ->
                accept.invoke()
            }
            negativeText(R.string.cancel)
        }
    }

    /**
     * SoldaVoDialogを表示
     */
    override fun showSoldaVo(roadRegulations: List<SoldaVoData>) {
        val dialog = SoldaVoDialog.newInstance(roadRegulations)
        dialog.show(this)
    }

    /**
     * MapDefinedRegulationDialogを表示
     */
    override fun showDefinedRegulation(data: DefinedRegulationItem) {
        val dialog = MapDefinedRegulationDialog.newInstance(data)
        dialog.show(this)
    }

    override fun showTrafficCongestion(data: TrafficCongestionItem) {
        val dialog = MapTrafficCongestionDialog.newInstance(data)
        dialog.show(this)
    }

    override fun showTrafficRegulation(data: TrafficRegulationItem) {
        val dialog = MapTrafficRegulationDialog.newInstance(data)
        dialog.show(this)
    }

    override fun showOrbis(data: OrbisIconItem) {
        val dialog = MapOrbisDialog.newInstance(data)
        dialog.show(this)
    }

    override fun showPoliceTrap(data: PoliceTrapIconItem) {
        val dialog = MapPoliceTrapDialog.newInstance(data)
        dialog.show(this)
    }

    /**
     * Item 0 (ground) reports true, meaning tunnels are excluded. Item 1 (tunnel) reports false.
     */
    override fun showSelectExcludeTunnel(isExcludeTunnel: (Boolean) -> Unit) {
        showDefaultDialog(true) {
            content(R.string.select_road_category)
            items(getString(R.string.select_ground), getString(R.string.select_tunnel))
            negativeText(R.string.cancel)
            itemsCallback { _, _, position, _ ->
                isExcludeTunnel.invoke(position == 0)
            }
        }
    }

    /**
     * Latitude and longitude are passed as their decimal string form, so 35681236 becomes
     * "35681236". A null value stays null, which leaves that argument unset.
     */
    override fun showSpotOpinion(name: String?, address: String?, nodeId: String?, spotCode: String?, lat: Int?, lon: Int?) {
        val action = SpotDetailFragmentDirections
                .toWrongSpotOpinionWebView()
                .setName(name)
                .setAddress(address)
                .setNodeId(nodeId)
                .setSpotCode(spotCode)
                .setLat(lat?.toString())
                .setLon(lon?.toString())
        navigate(action)
    }

    override fun showSelectSpotOpinionType(onClickShop: () -> Unit, onClickTrafficRegulation: () -> Unit) {
        showDefaultDialog(true) {
            content(R.string.spot_opinion_type_dialog_content)
            items(
                    getString(R.string.spot_opinion_type_shop),
                    getString(R.string.spot_opinion_type_traffic_regulation)
            )
            // Only indices 0 and 1 exist, matching the two items above in order. Any other index
            // is ignored.
            itemsCallback { _, _, index, _ ->
                when (index) {
                    0 -> onClickShop.invoke()
                    1 -> onClickTrafficRegulation.invoke()
                }
            }
        }
    }

    override fun showTrafficRegulationOpinion(lat: Int?, lon: Int?) {
        val action = SpotDetailFragmentDirections
                .toRegulationOpinionWebView()
                .setLat(lat?.toString())
                .setLon(lon?.toString())
        navigate(action)
    }

    override fun showSelectSpotType(spot: Spot?) {
        // No dialog opens without a spot. The chosen route role comes back through the listener
        // registered in observeFragmentResult.
        if (spot == null) return
        SelectRouteSpotDialog.newInstance(spot).show(this)
    }

    override fun showStreetView(lat: String, lon: String, dir: Float) {
        // The direction is truncated toward zero before conversion. For example, 123.9f is sent as
        // "123" and -0.5f as "0".
        openPanorama(lat, lon, dir.toInt().toString())
    }

    override fun showToast(messageResId: Int, vararg args: Any) {
        // Does nothing once the fragment has no context, such as after detaching.
        context?.toast(getString(messageResId, *args))
    }

    override fun copyToClipboard(label: String, text: String) {
        // With no context, or when the clipboard service cannot be cast to ClipboardManager,
        // nothing is copied and no toast is shown.
        val context = context ?: return
        (context.getSystemService(android.content.Context.CLIPBOARD_SERVICE) as? android.content.ClipboardManager)?.also {
            it.setPrimaryClip(android.content.ClipData.newPlainText(label, text))
            context.toast(getString(R.string.copy_toast_msg))
        }
    }

    override fun showGroupDriveEdit() {
        popBackStackWithRestoreMapCondition(R.id.fragment_group_drive_edit)
    }

    override fun showGasPriceMap() {
        // Pops back first and then asks the map to show gas prices, so the change applies to the
        // map screen that is uncovered.
        popBackStackWithRestoreMapCondition()
        mapStateController.showGasPrice(false)
    }

    // NOTE: 端末の回転時に呼ばれる.
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Keeps the ViewModel's orientation flag in step with the device, which the initial value
        // set in onCreate does not track.
        viewModel.isLandScape.value = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE

        // Indicators are rebuilt after rotation. Each attach function detaches its previous
        // mediator before creating a new one.
        attachReserveParkingIndicator()
        attachTourismIndicator()
    }

    override fun snack(@StringRes messageResId: Int) {
        view.snack(messageResId)
    }

    /**
     * Shows a long snackbar, with its duration read from an integer resource, and an action button
     * that runs onClickButton.
     */
    override fun snack(@StringRes messageResId: Int, @StringRes buttonNameRes: Int, onClickButton: View.OnClickListener) {
        view.snack(
                messageResId,
                resources.getInteger(R.integer.snackbar_long_duration),
                buttonNameRes,
                onClickButton
        )
    }

    /**
     * The ViewModel must already exist, which holds because onCreate runs before the view is
     * created.
     */
    override fun createFragmentBinding(inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean): SpotDetailBinding {
        return DataBindingUtil
                .inflate<SpotDetailBinding>(
                        inflater,
                        R.layout.fragment_spot_detail,
                        container,
                        attachToParent
                )
                .apply {
                    setViewModel(this@SpotDetailFragment.viewModel)
                    setRootViewModel(rootActivityViewModel)
                    setUpRecyclerView()
                    // Both pager adapters are set here, before onViewCreated attaches the
                    // TabLayoutMediators. TabLayoutMediator.attach throws if the ViewPager2 has no
                    // adapter yet.
                    aroundReserveParking.viewPager.adapter = this@SpotDetailFragment.viewModel.reserveParkingViewModel.parkingAdapter
                    mainInfo.includedBinding.viewPager.adapter = this@SpotDetailFragment.viewModel.tourismAdapter
                    // Kept so the indicator and scroll code can reach the layout. It is cleared in
                    // onDestroyView.
                    this@SpotDetailFragment.binding = this
                }
    }

    private fun SpotDetailBinding.setUpRecyclerView() {
        // Adds a divider decoration to the ticket list, indented for rows with extra-large icons.
        ticket.recyclerView.addItemDecoration(DividerDecoration(
                requireContext(), R.dimen.divider_padding_left_with_xlarge_icon
        ))
    }

    /**
     * Back is always handed to viewModel.onClickBack, and this method always returns true whatever
     * the ViewModel does.
     */
    override fun onBackPressed(): Boolean {
        viewModel.onClickBack()
        return true
    }

    /**
     * Non-null only between createFragmentBinding and onDestroyView. Code using it goes through
     * safe calls and does nothing outside that window.
     */
    private var binding: SpotDetailBinding? = null

    /**
     * 引数の地点情報からSpotDetailViewModelを生成します。
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Spot, origin and initial sheet state come from the navigation arguments. Arrival time
        // and minute are read from fresh parses of the same bundle.
        val (spot, from, bottomSheetState) = SpotDetailFragmentArgs
                .fromBundle(getArgumentsOrEmpty())
                .let { args -> Triple(args.spot, args.from, args.bottomSheetState) }
        val arrivalTime = SpotDetailFragmentArgs
                .fromBundle(getArgumentsOrEmpty())
                .arrivalTime
        val arrivalMinute = SpotDetailFragmentArgs
                .fromBundle(getArgumentsOrEmpty())
                .arrivalMinute
        // The factory runs only when no SpotDetailViewModel is stored for this fragment yet. A
        // stored instance survives configuration changes and is returned as it is, so these
        // arguments are used only on the first creation.
        val factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // Any failure during construction is rethrown as IllegalArgumentException with the
                // original cause. This includes requireActivity on a detached fragment, or a
                // modelClass other than SpotDetailViewModel failing the cast.
                val result = runCatching {
                    val activity = requireActivity()
                    modelClass.cast(
                            SpotDetailViewModel(
                                    spot = spot,
                                    from = from,
                                    bottomSheetState = bottomSheetState,
                                    arrivalTime = arrivalTime,
                                    arrivalMinute = arrivalMinute,
                                    spotUseCase = spotUseCase,
                                    addressUseCase = addressUseCase,
                                    myDataUseCase = myDataUseCase,
                                    routeSpotUseCase = routeSpotUseCase,
                                    weatherUseCase = weatherUseCase,
                                    memberUseCase = memberUseCase,
                                    mapSettingUseCase = mapSettingUseCase,
                                    routeSpotHolder = ViewModelProvider(activity).get(RouteSpotHolder::class.java),
                                    groupDriveGoalSettingHolder = ViewModelProvider(activity).get(GroupDriveGoalSettingHolder::class.java),
                                    mapStateController = mapStateController,
                                    roadTypeUseCase = roadTypeUseCase,
                                    appUrls = appUrls,
                                    navigator = this@SpotDetailFragment,
                                    handler = this@SpotDetailFragment,
                                    offlineArchivePath = localStorage.offlineArchivePath
                            )
                    )
                }.getOrElse { throw IllegalArgumentException("failed to create the ViewModel, check the Target type.", it) }
                return result
            }
        }
        viewModel = ViewModelProvider(this, factory).get(SpotDetailViewModel::class.java)
        // Sets the initial orientation flag. Later changes arrive through onConfigurationChanged.
        viewModel.isLandScape.value = this.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        // Registered in onCreate rather than with the view, so the listener is tied to the
        // fragment's lifecycle.
        observeFragmentResult()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs after the binding exists, so the data applied here reaches the bound views.
        viewModel.applyLanraZoInfo()
        viewModel.updateVicsTimeDisplay()
        attachReserveParkingIndicator()
        attachTourismIndicator()
    }

    /**
     * Held so that each attach can detach the previous mediator, and so that onDestroyView can
     * release both.
     */
    private var reserveParkingIndicatorMediator: TabLayoutMediator? = null
    private var tourismIndicatorMediator: TabLayoutMediator? = null

    /**
     * Detaches any old mediator, then builds a new one from the current binding. The tab
     * configuration lambda is empty, so tabs act only as page dots. With no binding the field
     * becomes null.
     */
    private fun attachReserveParkingIndicator() {
        reserveParkingIndicatorMediator?.detach()
        val indicatorLayout = binding?.aroundReserveParking
        reserveParkingIndicatorMediator = indicatorLayout?.let {
            TabLayoutMediator(it.tabLayout, it.viewPager) { _, _ -> }.also { mediator -> mediator.attach() }
        }
    }

    /**
     * Works the same way as attachReserveParkingIndicator, but for the tourism pager inside the
     * main info block.
     */
    private fun attachTourismIndicator() {
        tourismIndicatorMediator?.detach()
        val indicatorLayout = binding?.mainInfo?.includedBinding
        tourismIndicatorMediator = indicatorLayout?.let {
            TabLayoutMediator(it.tabLayout, it.viewPager) { _, _ -> }.also { mediator -> mediator.attach() }
        }
    }

    /**
     * Mediators are detached and cleared together with the binding, so no references to the
     * destroyed view hierarchy remain.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        reserveParkingIndicatorMediator?.detach()
        reserveParkingIndicatorMediator = null
        tourismIndicatorMediator?.detach()
        tourismIndicatorMediator = null
        binding = null
    }

    /**
     * Every new state is recorded in the ViewModel. Expanding or half-expanding also sets the peek
     * height to its minimum and turns off scroll-view mode. The FAB is shown in every state except
     * hidden, and the toolbar only when fully expanded. For example, COLLAPSED keeps the FAB and
     * hides the toolbar.
     */
    public override fun onStateChanged(newState: Int) {
        if (newState == BottomSheetBehavior.STATE_EXPANDED || newState == BottomSheetBehavior.STATE_HALF_EXPANDED) {
            setPeekHeight(R.dimen.spot_detail_bottom_sheet_minimum_height)
            viewModel.isScrollViewMode.set(false)
        }
        viewModel.currentBottomSheetState.value = newState
        viewModel.spotDetailFabVisible.set(newState != BottomSheetBehavior.STATE_HIDDEN)
        viewModel.toolbarVisible.set(newState == BottomSheetBehavior.STATE_EXPANDED)
    }

    override fun initMapCondition() {
        viewModel.initMapCondition()
    }

    override fun restoreMapCondition() {
        viewModel.restoreMapCondition()
    }

    override fun isCenterOffsetAnimation(): Boolean = _isCenterOffsetAnimation

    /**
     * Nothing in this class reassigns it, so the getter above returns true.
     */
    private var _isCenterOffsetAnimation = true

    /**
     * Returns 0 while the sheet is hidden, so the map is not offset. Otherwise the ratio comes
     * from an integer resource.
     */
    override fun getOffsetRatioX(): Int = if (viewModel.currentBottomSheetState.value == BottomSheetBehavior.STATE_HIDDEN) {
            0
        } else {
            resources.getInteger(R.integer.spot_detail_offset_ratio_x)
        }

    override fun isRestoreLocation(): Boolean = false

    /**
     * ボトムシートの内容を先頭までスクロールして戻す
     */
    override fun clearBottomSheetContentsScrolling() {
        // Scrolls the sheet's own view back to the top and does nothing when there is no binding.
        binding?.spotDetailBottomSheet?.apply {
            smoothScrollTo(0, 0)
        }
    }

    override fun onCompleteBottomSheetSetUp() {
        // マップ位置の設定はボトムシートのセットアップ完了後に一度だけ行う
        if (!viewModel.completedSetMapRegionAfterBottomSheetSetUp) {
            viewModel.setMapRegion()
            viewModel.completedSetMapRegionAfterBottomSheetSetUp = true
        }
    }

    private fun navigate(directions: NavDirections) {
        // Any exception from navigation is caught and dropped, so a navigation that cannot be
        // performed leaves this screen as it is.
        runCatching { getNavController().navigate(directions) }
    }

    /**
     * The ViewModel receives the map events.
     */
    override fun handler(): OnMapEventHandler = viewModel

    override fun canShowInDriving(): Boolean = false

    /**
     * 経路地点選択ダイアログの結果を受け取る。
     */
    private fun observeFragmentResult() {
        val requestKey = "REQUEST_KEY_SELECT_ROUTE_SPOT_DIALOG"
        // A result is acted on only when the bundle gives both a route-spot type and a spot. If
        // either is missing, the result is ignored.
        setFragmentResultListener(requestKey = requestKey, listener = { _, bundle ->
            val selectedRouteSpotType = SelectRouteSpotDialog.getRouteSpotTypeFromBundle(bundle)
                    ?: return@setFragmentResultListener
            val selectedSpot = SelectRouteSpotDialog.getRouteSpotFromBundle(bundle)
                    ?: return@setFragmentResultListener
            selectedRouteSpot(
                    type = selectedRouteSpotType,
                    spot = selectedSpot
            )
        })
    }

    /**
     * 選択された経路指定の種類（出発地、経由地、目的地）にSpotを設定する
     */
    private fun selectedRouteSpot(type: SelectRouteSpotType, spot: Spot) {
        // START replaces the start point, VIA adds a waypoint, and GOAL goes to the spot as the
        // destination.
        when (type) {
            SelectRouteSpotType.START -> viewModel.changeStart(spot)
            SelectRouteSpotType.VIA -> viewModel.addVia(spot)
            SelectRouteSpotType.GOAL -> viewModel.goSpot(spot)
        }
    }

    companion object {
        private const val DEFAULT_MY_FOLDER_SELECTED_INDEX = 0

        /**
         * Result key used by backWithAddViaSpot when sending the chosen via spot back.
         */
        const val NAV_RESULT_ADD_VIA_SPOT = "NAV_RESULT_ADD_VIA_SPOT"
    }
}

/*
 * Hosts a route-arrangement screen: a Compose UI inside a map fragment, where the view model holds
 * the logic and this fragment carries out its requests as dialogs, toasts, snackbars and
 * navigation. Use cases and storage are injected with Kodein's instance() and handed to the view
 * model through a custom factory in onCreate. Map events from the parent map fragment reach the
 * view model through handler(), and lifecycle callbacks and back presses are passed on in the same
 * way. viewModel is set in onCreate, then read by the composed content in onCreateView and by
 * initialize in onViewCreated.
 */
package com.sysazo.local.bike.presentation.routearrange

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.compose.content
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.afollestad.materialdialogs.MaterialDialog
import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.components.common.location.NTLocationUtil
import com.sysazo.local.bike.R
import com.sysazo.local.bike.activity.root.RootView
import com.sysazo.local.bike.data.Spot
import com.sysazo.local.bike.data.mapicon.BaseMapIconItem
import com.sysazo.local.bike.data.spotdetail.SpotDetailFromType
import com.sysazo.local.bike.infra.net.url.AppUrls
import com.sysazo.local.bike.infra.net.url.ArticleUrls
import com.sysazo.local.bike.infra.net.url.member.MemberCoursePageType
import com.sysazo.local.bike.infra.net.url.member.MemberPageInductionType
import com.sysazo.local.bike.infra.offline.OfflineDataRepositoryImpl
import com.sysazo.local.bike.presentation.OnBackPressedHandler
import com.sysazo.local.bike.presentation.OnMapEventHandler
import com.sysazo.local.bike.presentation.OnMapEventHandlerDelegator
import com.sysazo.local.bike.presentation.compoundmap.CompoundMapFragment
import com.sysazo.local.bike.usecase.AddressUseCase
import com.sysazo.local.bike.usecase.ApplicationInformationUseCase
import com.sysazo.local.bike.usecase.MapSettingUseCase
import com.sysazo.local.bike.usecase.MemberUseCase
import com.sysazo.local.bike.usecase.RouteSettingUseCase
import app.map.ui2.MapDirectionViewModel
import java.util.Date
import app.util4.MapPosition
import org.kodein.di.instance
import app.settings.MapSettingsStore
import app.offline2.LocalStorage
import app.drive.theme.ApplyDriveTheme
import app.util8.bindToLifecycle
import app.util8.configureDialogTheme
import app.util8.isLandscape
import app.util8.openPanorama
import app.util8.showSafely
import app.util8.snack
import app.util8.toast

/**
 * Implements RouteArrangeNavigator so the view model can call back into this fragment for every
 * dialog, toast and navigation step, and OnMapEventHandlerDelegator so the parent map fragment can
 * find the map event handler.
 */
class RouteArrangeFragment : CompoundMapFragment(), RouteArrangeNavigator, OnMapEventHandlerDelegator, OnBackPressedHandler {

    private val applicationInformationUseCase: ApplicationInformationUseCase by instance()
    private val memberUseCase: MemberUseCase by instance()
    private val addressUseCase: AddressUseCase by instance()
    private val routeSettingUseCase: RouteSettingUseCase by instance()
    private val mapSettingUseCase: MapSettingUseCase by instance()
    private val appUrls: AppUrls by instance()
    /**
     * lateinit, so any read before onCreate throws; the map event handler and the composed screen
     * both depend on this being set first.
     */
    private lateinit var viewModel: RouteArrangeViewModel
    private val localStorage: LocalStorage by instance()

    /**
     * Forwards three kinds of map event to the view model; on a position change the zoom level is
     * reported before the full position, so the view model already knows the new zoom when it
     * handles the position.
     */
    private val mapEventHandler = object : OnMapEventHandler {
        override fun onChangeMapPosition(mapPosition: MapPosition) {
            viewModel.onZoomLevelChanged(mapPosition.zoom)
            viewModel.onChangeMapPosition(mapPosition)
        }

        override fun onSingleTapMapIcon(tappedIconList: List<BaseMapIconItem>) {
            viewModel.onSingleTapMapIcon(tappedIconList)
        }

        override fun onUpdateTrafficTime(date: Date) {
            viewModel.onUpdateTrafficTime(date)
        }
    }

    /**
     * Returns the same handler object on every call; the return type is nullable, but this
     * fragment never returns null.
     */
    override fun handler(): OnMapEventHandler? = mapEventHandler

    override fun getScreenNameResId(): Int =
        R.string.route_arrange_title

    /**
     * The returned view is a Compose host, and the three screen callbacks each go straight to the
     * view model, which decides what happens next.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) = content {
        ApplyDriveTheme {
            RouteArrangeScreen(
                viewModel = viewModel,
                onBack = { viewModel.onBack() },
                onDone = { viewModel.onDone() },
                onHelp = { viewModel.onHelp() },
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A new repository wrapping the injected local storage is built on every onCreate, but
        // only a view model created by the factory below receives it.
        val offlineDataRepository = OfflineDataRepositoryImpl(localStorage)
        // Builds the view model from this fragment's dependencies; any construction failure ends in the exception below.
        val factory = object : ViewModelProvider.Factory {
            // modelClass is used only for the final cast, so a request for any class other than
            // RouteArrangeViewModel makes the cast throw. mapStateController comes from the parent
            // map fragment, and requireContext also throws if the fragment is not attached.
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                runCatching {
                    modelClass.cast(
                        RouteArrangeViewModel(
                            navigator = this@RouteArrangeFragment,
                            mapStateController = mapStateController,
                            applicationInformationUseCase = applicationInformationUseCase,
                            memberUseCase = memberUseCase,
                            addressUseCase = addressUseCase,
                            offlineDataRepository = offlineDataRepository,
                            routeSettingUseCase = routeSettingUseCase,
                            mapSettingUseCase = mapSettingUseCase,
                            mapCompassViewModel = MapDirectionViewModel(
                                MapSettingsStore(
                                    context = requireContext(),
                                ),
                            ),
                        ),
                    )
                }.getOrElse { throw IllegalArgumentException("failed to create the ViewModel, check the Target type.", it) }
        }
        // This must be assigned before onCreateView, because the composed screen and the map event
        // handler both read viewModel. A stored one is pointed at this fragment.
        viewModel = ViewModelProvider(this, factory)[RouteArrangeViewModel::class.java].also { it.navigator = this }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, for example when the user returns from the back stack,
        // while the view model itself may have survived from an earlier view; the current
        // orientation is passed in each time.
        viewModel.initialize(
            context = requireContext(),
            isLandscape = isLandscape(),
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }

    /**
     * Always returns true, so the host never handles the back press itself; the screen only closes
     * if the view model later calls navigateBack.
     */
    override fun onBackPressed(): Boolean {
        viewModel.onBack()
        return true
    }

    /**
     * Called by the parent map fragment; the map condition setup depends on orientation, so the
     * landscape flag is passed through.
     */
    override fun initMapCondition() {
        viewModel.initMapCondition(isLandscape())
    }

    override fun navigateBack() {
        // The isAdded guard covers callbacks that arrive after the fragment has been detached,
        // such as a dialog button pressed late, where popping the back stack would have no host.
        if (!isAdded) return
        popBackStackWithRestoreMapCondition()
    }

    override fun showDeleteSpotConfirmDialog(onConfirm: () -> Unit) {
        // With no context the method returns at once, so no dialog is shown and onConfirm never
        // runs.
        val context = context ?: return
        val builder = MaterialDialog.Builder(context)
        builder.configureDialogTheme()
        val dialog = builder
            .title(R.string.route_arrange_delete_spot_title)
            .content(R.string.route_arrange_delete_spot_message)
            .positiveText(R.string.ok)
            .negativeText(R.string.cancel)
            .canceledOnTouchOutside(false)
            .onPositive { _, _ -> onConfirm() }
            .build()
        dialog.showSafely()
        dialog.bindToLifecycle(this)
    }

    override fun showCannotDeleteToast() {
        Toast.makeText(context, R.string.route_arrange_spot_min_count_toast, Toast.LENGTH_SHORT).show()
    }

    override fun showRouteSearchFailDialog(
        error: RouteArrangeSearchError,
        onConfirm: () -> Unit,
    ) {
        val context = context ?: return
        // Both when expressions are exhaustive over the two search errors, so adding an error
        // value forces a title and a message to be chosen for it here.
        val titleRes = when (error) {
            RouteArrangeSearchError.DISTANCE_LIMIT -> R.string.route_arrange_route_fail_distance_title
            RouteArrangeSearchError.UNREACHABLE_SPOT -> R.string.route_arrange_route_fail_unreachable_title
        }
        val messageRes = when (error) {
            RouteArrangeSearchError.DISTANCE_LIMIT -> R.string.route_arrange_route_fail_distance_message
            RouteArrangeSearchError.UNREACHABLE_SPOT -> R.string.route_arrange_route_fail_unreachable_message
        }
        val builder = MaterialDialog.Builder(context)
        builder.configureDialogTheme()
        val dialog = builder
            .title(titleRes)
            .content(messageRes)
            .positiveText(R.string.ok)
            .canceledOnTouchOutside(false)
            .onPositive { _, _ -> onConfirm() }
            .build()
        dialog.showSafely()
        dialog.bindToLifecycle(this)
    }

    override fun showSpotDetail(spot: Spot) {
        if (!isAdded) return
        // Tags the spot detail navigation with ROUTE_ARRANGE as its origin, so the detail screen
        // knows it was opened from here.
        val action = RouteArrangeFragmentDirections.toSpotDetail(spot)
            .setFrom(SpotDetailFromType.ROUTE_ARRANGE)
        findNavController().navigate(action)
    }

    override fun showStreetView(location: NTGeoLocation) {
        // The location is converted to WGS before its coordinates are passed as strings, and the
        // viewing direction is fixed at "0".
        val changedLocation = NTLocationUtil.changedLocationWGS(location)
        openPanorama(
            lat = changedLocation.latitude.toString(),
            lon = changedLocation.longitude.toString(),
            dir = "0",
        )
    }

    override fun showNetworkErrorScreen(onRetry: () -> Unit) {
        // Retry runs the caller's action; cancel leaves the screen through navigateBack, which
        // keeps its own isAdded guard.
        val context = context ?: return
        val builder = MaterialDialog.Builder(context)
        builder.configureDialogTheme()
        val dialog = builder
            .title(R.string.route_arrange_network_error_title)
            .content(R.string.route_arrange_network_error_message)
            .positiveText(R.string.route_arrange_network_error_retry)
            .negativeText(R.string.cancel)
            .canceledOnTouchOutside(false)
            .onPositive { _, _ -> onRetry() }
            .onNegative { _, _ -> navigateBack() }
            .build()
        dialog.showSafely()
        dialog.bindToLifecycle(this)
    }

    /**
     * A single OK button: onConfirm runs only on that button, because the dialog cannot be
     * cancelled by touching outside it.
     */
    override fun showAddressSearchFailDialog(onConfirm: () -> Unit) {
        val context = context ?: return
        val builder = MaterialDialog.Builder(context)
        builder.configureDialogTheme()
        val dialog = builder
            .title(R.string.route_arrange_address_fail_title)
            .content(R.string.route_arrange_address_fail_message)
            .positiveText(R.string.ok)
            .canceledOnTouchOutside(false)
            .onPositive { _, _ -> onConfirm() }
            .build()
        dialog.showSafely()
        dialog.bindToLifecycle(this)
    }

    override fun showTutorialDialog() {
        val dialog = RouteArrangeTutorialDialogFragment.newInstance()
        // Only the OK button marks the tutorial as shown; opening the detail article navigates to
        // a web view whose URL is built from the app base URL and does not mark it shown.
        dialog.onClickOk = {
            viewModel.markTutorialShown()
        }
        dialog.onClickDetail = {
            val action = RouteArrangeFragmentDirections.toWebView()
                .setUrl(ArticleUrls.ROUTE_EDIT.createUrl(appUrls.baseUrl))
            findNavController().navigate(action)
        }
        // Shown through childFragmentManager, so the dialog belongs to this fragment rather than
        // to the activity.
        dialog.show(childFragmentManager, "RouteArrangeTutorialDialog")
    }

    override fun showErrorMessage(message: String) {
        // If the view is already gone, the message is dropped without any notice.
        view?.snack(message)
    }

    override fun showStreetViewConfirmDialog(onConfirm: (neverShowAgain: Boolean) -> Unit) {
        val context = context ?: return
        // The two lambdas below share this local. The checkbox starts unchecked and updates it,
        // and the positive button reports its value at that moment; cancel reports nothing.
        var neverShowAgain = false
        val builder = MaterialDialog.Builder(context)
        builder.configureDialogTheme()
        val dialog = builder
            .title(R.string.route_arrange_title)
            .content(R.string.route_arrange_streetview_confirm_message)
            .positiveText(R.string.ok)
            .negativeText(R.string.cancel)
            .canceledOnTouchOutside(false)
            .onPositive { _, _ ->
                onConfirm(neverShowAgain)
            }
            .checkBoxPromptRes(R.string.route_arrange_streetview_never_show, neverShowAgain) { _, isChecked ->
                neverShowAgain = isChecked
            }
            .build()
        dialog.showSafely()
        dialog.bindToLifecycle(this)
    }

    override fun navigateToPlusMemberCourseIntroduction() {
        // Opens the member course introduction page for the PLUS course, with ROUTE_EDIT as the
        // induction type.
        val action = RouteArrangeFragmentDirections.toMemberCourseIntroductionPage()
            .setCourseType(MemberCoursePageType.PLUS)
            .setInductionType(MemberPageInductionType.ROUTE_EDIT)
        findNavController().navigate(action)
    }

    /**
     * Member page display is left to the activity; if the host activity is not a RootView, nothing
     * happens.
     */
    override fun navigateToVicsMemberInduction() {
        (activity as? RootView)?.showMemberPage(MemberPageInductionType.VICS)
    }

    override fun showSameSpotToast() {
        context.toast(R.string.route_search_add_same_spot)
    }

    override fun showZoomRequiredToast() {
        Toast.makeText(context, R.string.route_arrange_zoom_required_toast, Toast.LENGTH_SHORT).show()
    }

    /**
     * Only the positive button runs onConfirm; cancel just closes the dialog and leaves the user
     * on this screen with their changes.
     */
    override fun showDiscardConfirmDialog(onConfirm: () -> Unit) {
        val context = context ?: return
        val builder = MaterialDialog.Builder(context)
        builder.configureDialogTheme()
        val dialog = builder
            .title(R.string.route_arrange_discard_title)
            .content(R.string.route_arrange_discard_message)
            .positiveText(R.string.ok)
            .negativeText(R.string.cancel)
            .canceledOnTouchOutside(false)
            .onPositive { _, _ -> onConfirm() }
            .build()
        dialog.showSafely()
        dialog.bindToLifecycle(this)
    }

    override fun showPpMemberLimitToast() {
        Toast.makeText(context, R.string.via_spot_limit_over, Toast.LENGTH_SHORT).show()
    }
}

/*
 * Hosts the feature course detail screen as a Compose view on top of the shared map fragment. The
 * view model is created lazily through KodeinViewModelProvider and
 * FeatureCourseDetailViewModelFactory, which read this fragment's navigation args and dimensions.
 * Its ui state drives FeatureCourseDetailScreen, and user actions go back to the view model as
 * method references. One-shot events come back through uiEvent and turn into dialog state,
 * snackbars, navigation or an opened URL. Dialog visibility and the selected spot are held in this
 * fragment, not in the view model.
 */
package com.sysazo.local.bike.presentation.featurecourse

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.fragment.compose.content
import androidx.navigation.fragment.findNavController
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.featurecourse.FeatureCourseDetail
import com.sysazo.local.bike.data.featurecourse.FeatureCourseSpot
import com.sysazo.local.bike.presentation.OnMapEventHandler
import com.sysazo.local.bike.presentation.OnMapEventHandlerDelegator
import com.sysazo.local.bike.presentation.compoundmap.CompoundMapFragment
import com.sysazo.local.bike.presentation.featurecourse.FeatureCourseDetailViewModel.FeatureCourseDetailEvent.NavigateToRouteSearchResult
import com.sysazo.local.bike.presentation.featurecourse.FeatureCourseDetailViewModel.FeatureCourseDetailEvent.OpenExternalSite
import com.sysazo.local.bike.presentation.featurecourse.FeatureCourseDetailViewModel.FeatureCourseDetailEvent.ShowRouteConfirmDialog
import com.sysazo.local.bike.presentation.featurecourse.FeatureCourseDetailViewModel.FeatureCourseDetailEvent.ShowRouteSearchFailure
import com.sysazo.local.bike.presentation.featurecourse.FeatureCourseDetailViewModel.FeatureCourseDetailEvent.ShowRouteSearchViaEmpty
import com.sysazo.local.bike.presentation.featurecourse.FeatureCourseDetailViewModel.FeatureCourseDetailEvent.ShowSpotDetail
import com.sysazo.local.bike.presentation.featurecourse.compose.FeatureCourseDetailScreen
import kotlinx.coroutines.flow.onEach
import app.drive.theme.DriveTheme
import app.util8.getBottomSheetHalfExpandRatio
import util.getDisplaySizeWithoutStatus
import app.util8.launchInRepeatOnLifecycle
import app.util8.dialPhone
import app.util8.openUrl
import app.util8.snack
import kotlin.LazyThreadSafetyMode

class FeatureCourseDetailFragment : CompoundMapFragment(), OnMapEventHandlerDelegator {

    /**
     * The delegate is not synchronized, so args must be read on the main thread; requireArguments
     * throws if the fragment has no arguments, and this includes the factory's read while it
     * builds the view model.
     */
    internal val args by lazy(LazyThreadSafetyMode.NONE) {
        FeatureCourseDetailFragmentArgs.fromBundle(requireArguments())
    }

    private val viewModel by lazy {
        // The fragment is passed as both store owner and args source, and the provider casts it to
        // KodeinAware, so this fragment must be KodeinAware or the first access throws.
        KodeinViewModelProvider(this, this)() as FeatureCourseDetailViewModel
    }

    /**
     * Compose state so that assigning it recomposes the screen; it lives on the fragment instance,
     * so a new instance starts with the dialog closed and no spot selected.
     */
    private var isRouteConfirmDialogVisible by mutableStateOf(false)
    private var selectedSpot by mutableStateOf<FeatureCourseSpot?>(null)

    /**
     * Map events are routed straight to the view model, so its type must also be an
     * OnMapEventHandler.
     */
    override fun handler(): OnMapEventHandler? = viewModel

    override fun initMapCondition() {
        // The sheet has not reported a height yet, so an estimate is pushed first;
        // onBottomSheetHiddenHeightChanged later replaces it through the same
        // updateMapBottomMargin.
        viewModel.updateMapBottomMargin(estimateInitialBottomMarginPx())
        viewModel.onScreenResumed()
    }

    private fun estimateInitialBottomMarginPx(): Float {
        val bottomSheetHalfExpandPercentage = resources.getBottomSheetHalfExpandRatio()
        // With no attached activity the margin falls back to 0.
        val heightPixel = activity?.getDisplaySizeWithoutStatus() ?: return 0f
        // Screen height below the status bar times the half-expand ratio, e.g. 2000 px × 0.5 gives
        // a 1000 px bottom margin.
        val sheetHeightDp = heightPixel * bottomSheetHalfExpandPercentage
        return sheetHeightDp
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ) = content {
        val uiState by viewModel.uiState.collectAsState()
        // Only the Content state carries a detail; while loading or on error the dialog inputs
        // below are null.
        val detail = (uiState as? FeatureCourseDetailViewModel.FeatureCourseDetailUiState.Content)?.detail
        DriveTheme {
            FeatureCourseDetailContent(
                detail = detail,
                fragment = this@FeatureCourseDetailFragment,
                uiState = uiState,
                onRetry = viewModel::retry,
                onRouteSearchClick = viewModel::onRouteSearchClick,
                onSpotClick = viewModel::onSpotClick,
                onExternalSiteClick = viewModel::onExternalSiteClick,
                onSpotCheckedChange = viewModel::onSpotCheckedChange,
                onShowSpotOnMap = viewModel::onShowSpotOnMap,
                onSheetHeightChange = viewModel::updateMapBottomMargin,
            )
        }
    }

    /**
     * The screen with the fragment's dialogs: the route confirm dialog while
     * isRouteConfirmDialogVisible, whose confirm starts the route search, and the spot detail of
     * selectedSpot.
     */
    @Composable
    private fun FeatureCourseDetailContent(
        detail: FeatureCourseDetail?,
        fragment: FeatureCourseDetailFragment,
        uiState: FeatureCourseDetailViewModel.FeatureCourseDetailUiState,
        onRetry: () -> Unit,
        onRouteSearchClick: () -> Unit,
        onSpotClick: (FeatureCourseSpot) -> Unit,
        onExternalSiteClick: (String?) -> Unit,
        onSpotCheckedChange: (Int, Boolean) -> Unit,
        onShowSpotOnMap: (FeatureCourseSpot) -> Unit,
        onSheetHeightChange: (Float) -> Unit,
    ) {
        // The four trailing callbacks are passed as null, so the screen gets no handlers for
        // previous/next spot or route preview here.
        FeatureCourseDetailScreen(
            uiState = uiState,
            confirmDeparture = detail?.normalRoute,
            confirmDestination = detail?.reverseRoute,
            checkWarningMessage = detail?.caution,
            showDepartureDestinationDialog = fragment.isRouteConfirmDialogVisible,
            detailSpot = fragment.selectedSpot,
            onBackClick = { fragment.findNavController().popBackStack() },
            onRetryClick = onRetry,
            onRouteSearchClick = onRouteSearchClick,
            onDismissRouteConfirmDialog = { fragment.isRouteConfirmDialogVisible = false },
            onConfirmRouteSearch = { isReverse, checkedSpotIds ->
                fragment.isRouteConfirmDialogVisible = false
                fragment.viewModel.onRouteConfirm(isReverse, checkedSpotIds)
            },
            onDismissSpotDetail = { fragment.selectedSpot = null },
            onSpotClick = onSpotClick,
            onPhoneClick = { fragment.dialPhone(it) },
            onSiteClick = onExternalSiteClick,
            onSpotCheckedChange = onSpotCheckedChange,
            onShowSpotOnMapClick = onShowSpotOnMap,
            onBottomSheetHiddenHeightChanged = onSheetHeightChange,
            onPreviousSpotClick = null,
            onNextSpotClick = null,
            onRouteSearchPreviewClick = null,
            onRouteSearchPreviewClearClick = null,
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Started here rather than in onCreateView because the collection is tied to
        // viewLifecycleOwner, which exists only once the view is created.
        observeUiEvents()
    }

    private fun observeUiEvents() {
        viewModel.uiEvent.onEach { event ->
            when (event) {
                ShowRouteConfirmDialog -> {
                    // Closed again by the dialog's dismiss or confirm, and confirm then calls
                    // onRouteConfirm.
                    isRouteConfirmDialogVisible = true
                }
                is NavigateToRouteSearchResult -> {
                    restoreMap()
                    // event.param is handed unchanged to the route search result destination.
                    findNavController().navigate(FeatureCourseDetailFragmentDirections.toRouteSearchResult(event.param))
                }
                ShowRouteSearchFailure -> {
                    // The safe call skips the snackbar if the view is already gone when the event
                    // arrives.
                    view?.snack(R.string.route_search_failure_cause_my_location)
                }
                ShowRouteSearchViaEmpty -> {
                    view?.snack(R.string.feature_course_caution_via_empty)
                }
                is OpenExternalSite -> {
                    openUrl(event.url)
                }
                is ShowSpotDetail -> {
                    // A non-null spot opens the spot detail; onDismissSpotDetail resets it to
                    // null.
                    selectedSpot = event.spot
                }
            }
        }.launchInRepeatOnLifecycle(viewLifecycleOwner)
    }

    override fun restoreMapCondition() {
        viewModel.restoreMapCondition()
    }

    override fun getScreenNameResId(): Int = R.string.label_feature_course_detail

    /**
     * Sum of compass button size and medium spacing, e.g. 48 + 16 = 64 px; the factory passes it
     * to the view model as the right margin for map parts.
     */
    internal fun estimateMapPartsRightMarginPx() =
        resources.getDimension(R.dimen.map_compass_button_size) + resources.getDimension(R.dimen.spacing_medium)
}

/*
 * Shows category search results over the map in a bottom sheet, as a list and as a card pager, and
 * acts as the navigator that the view model calls back into for navigation, dialogs, messages,
 * card position and map framing. onCreate builds the view model through a custom factory, and
 * createFragmentBinding then reads it to bind the layout, so the view model must exist before
 * inflation or the lateinit access throws. Pager page changes, sheet state changes and orientation
 * changes flow from the fragment into the view model's observable flags and map calls. Most
 * navigation goes through the restore-map-condition helpers, while a few routes use the local
 * navigate wrapper.
 */
package com.sysazo.local.bike.presentation.category.result

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavDirections
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.sysazo.local.bike.R
import com.sysazo.local.bike.activity.root.RootViewModel
import com.sysazo.local.bike.data.Coord
import com.sysazo.local.bike.data.Spot
import com.sysazo.local.bike.data.category.CategoryTopType
import com.sysazo.local.bike.data.gasstation.GasStationSearchPriceType
import com.sysazo.local.bike.data.gasstation.GasStationSearchSortType
import com.sysazo.local.bike.data.spotdetail.SpotDetailFromType
import com.sysazo.local.bike.infra.net.url.AppUrls
import com.sysazo.local.bike.infra.net.url.member.MemberPageInductionType
import com.sysazo.local.bike.presentation.OnContentsPageHandler
import com.sysazo.local.bike.presentation.OnMapEventHandler
import com.sysazo.local.bike.presentation.OnMapEventHandlerDelegator
import com.sysazo.local.bike.presentation.bottomsheet.BottomSheetFragment
import com.sysazo.local.bike.presentation.fenmetia.result.PeltaRiaConditionHolder
import com.sysazo.local.bike.presentation.groupdrive.edit.GroupDriveGoalSettingHolder
import com.sysazo.local.bike.presentation.routesearch.result.RouteSearchParam
import com.sysazo.local.bike.presentation.routesearch.top.RouteSpotHolder
import com.sysazo.local.bike.usecase.MapSettingUseCase
import com.sysazo.local.bike.usecase.MemberUseCase
import com.sysazo.local.bike.usecase.MyDataUseCase
import com.sysazo.local.bike.usecase.RouteSpotUseCase
import com.sysazo.local.bike.usecase.SpotUseCase
import app.databinding.CategoryResultBinding
import recyclerview.DividerDecoration
import app.util8.getArgumentsOrEmpty
import app.util8.getNavController
import extension.screenWidth
import app.util8.isLandscape
import app.util8.openUrl
import app.util8.showMaterialDialog as showDefaultDialog
import app.util8.snack
import app.util8.toast
import app.util4.LetteringMargin
import app.util4.MapMargin
import app.util4.CameraOptions
import app.util8.toGeoLocation
import org.kodein.di.instance

/**
 * Serves three roles at once: BottomSheetFragment host, CategoryResultNavigator target for the
 * view model, and map-event delegator whose handler is the view model.
 */
class CategoryResultFragment : BottomSheetFragment<CategoryResultBinding>(),
    CategoryResultNavigator,
    OnMapEventHandlerDelegator,
    OnContentsPageHandler {

    /**
     * Routes map events to the view model, and this only works once onCreate has assigned
     * viewModel.
     */
    override fun handler(): OnMapEventHandler? = viewModel

    /**
     * In landscape the sheet may not be collapsed and swiping is disabled, so the sheet stays open
     * while the map takes the other half of the screen.
     */
    override val isAllowedCollapseLandscape get() = false

    override val isSwipeEnable get() = !isLandscape()

    /**
     * Assigned in onCreate and read by the binding, the pager callback and every navigator method,
     * so none of them may run before onCreate.
     */
    lateinit var viewModel: CategoryResultViewModel

    private val rootActivityViewModel: RootViewModel by activityViewModels()

    /**
     * Activity-scoped, so every fragment of the same activity sees the same instance; it supplies
     * the title and the distance-score flag written by the gas sort dialog.
     */
    private val peltaRiaConditionHolder: PeltaRiaConditionHolder by activityViewModels()
    /**
     * Resolved lazily by Kodein on first access, which happens inside the view model factory in
     * onCreate.
     */
    private val spotUseCase: SpotUseCase by instance()
    private val routeSpotUseCase: RouteSpotUseCase by instance()
    private val myDataUseCase: MyDataUseCase by instance()
    private val memberUseCase: MemberUseCase by instance()
    private val mapSettingUseCase: MapSettingUseCase by instance()
    private val appUrls: AppUrls by instance()

    /**
     * Each time a card is selected, the map first moves to that result's position and then the
     * marker scale is refreshed.
     */
    private val resultPagerChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            viewModel.moveMapPosition(position)
            viewModel.updateMarkerScale()
        }
    }

    override fun getOffsetRatioX() = resources.getInteger(R.integer.spot_detail_offset_ratio_x)

    override fun getScreenNameResId(): Int = R.string.label_category_search_result

    /**
     * Kept so setCardPosition can drive the pager after inflation.
     */
    private lateinit var binding: CategoryResultBinding

    override fun isRestoreLocation(): Boolean = true

    override fun canShowInDriving() = false

    override fun createFragmentBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): CategoryResultBinding {
        // Wires both view models into the layout, then the list divider and the pager callback,
        // before the binding is stored.
        return CategoryResultBinding.inflate(inflater, container, attachToParent).also { binding ->
            binding.resultViewModel = viewModel
            binding.rootModel = rootActivityViewModel
            with(binding.categoryResultList) {
                // Indents the list divider from the left by the dimension resource, so lines start
                // after the leading item content.
                addItemDecoration(
                    DividerDecoration(
                        context = requireContext(),
                        leftInsetRes = R.dimen.temp_three_line_list_divider_56
                    )
                )
            }
            binding.categoryResultListViewPager.registerOnPageChangeCallback(
                resultPagerChangeCallback
            )
            // Stored only here; setCardPosition throws if it is called before inflation.
            this.binding = binding
        }
    }

    override fun getBottomSheet(binding: CategoryResultBinding): View {
        // Gives BottomSheetFragment the view whose behavior it controls.
        return binding.root.findViewById(R.id.category_result_bottom_sheet)
    }

    /**
     * Collapsing forces card mode; the expanded flag is true only for STATE_EXPANDED, so a
     * half-expanded sheet sets it to false.
     */
    override fun onStateChanged(newState: Int) {
        if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
            viewModel.changeCardMode(true)
        }
        viewModel.isSheetExpanded.set(newState == BottomSheetBehavior.STATE_EXPANDED)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs once the view exists; the orientation check also runs again on every configuration
        // change.
        viewModel.updateVicsTimeDisplay()
        checkScreenOrientation(resources.configuration.orientation)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        checkScreenOrientation(newConfig.orientation)
    }

    /**
     * Only landscape and portrait update isLandscape; any other value keeps the previous flag but
     * still recomputes the toolbar.
     */
    private fun checkScreenOrientation(orientation: Int) {
        when (orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> viewModel.isLandscape.set(true)
            Configuration.ORIENTATION_PORTRAIT -> viewModel.isLandscape.set(false)
        }
        // The toolbar hides only when card mode and landscape are both on: card mode in landscape
        // gives false, and card mode in portrait gives true.
        viewModel.toolbarVisible.set(!viewModel.isCardMode.get() || !viewModel.isLandscape.get())
    }

    // region OnContentsPageHandler

    override fun restoreMapCondition() {
        viewModel.restoreMapCondition()
    }

    override fun initMapCondition() {
        viewModel.initMapCondition()
    }

    /**
     * Needs the explicit super qualifier because more than one supertype supplies a default; both
     * calls keep OnContentsPageHandler's behavior.
     */
    override fun canCloseContentsPage() = super<OnContentsPageHandler>.canCloseContentsPage()

    override fun canOpenContentsPage() = super<OnContentsPageHandler>.canOpenContentsPage()

    // endregion

    // region CategoryResultNavigator

    override fun backPage() {
        popBackStackWithRestoreMapCondition()
    }

    override fun backToFirst() {
        // Pops back to the map screen and removes everything stacked above it.
        popBackStackWithRestoreMapCondition(R.id.fragment_show_map)
    }

    override fun openBrowser(url: String) {
        openUrl(url)
    }

    override fun showSnackbar(@StringRes messageResId: Int) {
        view.snack(messageResId)
    }

    override fun showToast(@StringRes messageResId: Int) {
        // Skips the toast when the fragment has no view, for example after it is destroyed.
        if (view == null) return
        context.toast(messageResId)
    }

    override fun showSpotDetail(spot: Spot) {
        // Opens spot detail with an undefined origin type, restoring the map condition around the
        // navigation.
        navigateWithRestoreMapCondition(
            CategoryResultFragmentDirections.toSpotDetail(spot).setFrom(SpotDetailFromType.UNDEFINED)
        )
    }

    override fun showRouteResult(param: RouteSearchParam) {
        navigateWithRestoreMapCondition(
            CategoryResultFragmentDirections.toRouteSearchResult(param)
        )
    }

    override fun showAreaFilterList() {
        val directions = CategoryResultFragmentDirections.toPrefectureSearch()
        // Uses the plain wrapper, so the map condition is not restored here, unlike the spot
        // detail route.
        navigate(directions)
    }

    override fun showGasSortList(sortType: GasStationSearchSortType) {
        // Lists every sort type by title and preselects the current one by its ordinal, so the
        // enum order must match the list order.
        showDefaultDialog(true) {
            title(R.string.category_result_gas_sort_filter_dialog_title)
            items(GasStationSearchSortType.values().map {
                getString(it.titleResId)
            })
            // The chosen index is turned into the distance-score flag on the shared holder, and
            // that flag alone picks the condition sent to the view model; returning true accepts
            // the choice.
            itemsCallbackSingleChoice(sortType.ordinal) { _, _, which, _ ->
                peltaRiaConditionHolder.considerDistanceScore =
                    GasStationSearchSortType.isConsiderDistanceScoreFromSortType(which)
                val condition =
                    if (peltaRiaConditionHolder.considerDistanceScore) GasStationSearchSortType.SORT_PRICE
                    else GasStationSearchSortType.SORT_DISTANCE
                viewModel.updateGasSortCondition(condition)
                true
            }
        }
    }

    override fun showGasPriceTypeSortList(gasPriceType: GasStationSearchPriceType) {
        showDefaultDialog(true) {
            title(R.string.category_result_filter_condition_gas_price_type)
            items(GasStationSearchPriceType.values().map {
                getString(it.valueResId)
            })
            // An index outside the enum falls back to NONE instead of throwing.
            itemsCallbackSingleChoice(gasPriceType.ordinal) { _, _, which, _ ->
                viewModel.updateGasPriceCondition(
                    GasStationSearchPriceType.values().getOrNull(which) ?: GasStationSearchPriceType.NONE
                )
                true
            }
        }
    }

    override fun showTenantList(spotCode: String) {
        navigateWithRestoreMapCondition(
            CategoryResultFragmentDirections.toTenantList(spotCode)
        )
    }

    /**
     * Asks whether the spot becomes the goal (positive button) or a via point (negative button)
     * and runs the matching callback.
     */
    override fun showSelectSpotType(spot: Spot, goSpot: () -> Unit, addVia: () -> Unit) {
        showDefaultDialog(true) {
            content(R.string.navigation_select_spot_type)
            positiveText(R.string.navigation_select_goal)
            onPositive { _, _ ->
                goSpot()
            }
            negativeText(R.string.navigation_select_via)
            onNegative { _, _ ->
                addVia()
            }
        }
    }

    override fun setCardPosition(position: Int) {
        // Returns early when the pager already shows that card, so no smooth scroll starts.
        if (binding.categoryResultListViewPager.currentItem == position) return
        binding.categoryResultListViewPager.setCurrentItem(position, true)
    }

    override fun setRegion(coordList: List<Coord>) {
        // The margin dimension is used on all four map padding sides, with the landscape offset
        // added to the left.
        val space = resources.getDimension(R.dimen.margin)
        // In landscape, half of the screen width is added to the left padding. With a
        // 16 margin and a width of 400, the left padding is 216. It is 0 in portrait or when there
        // is no activity.
        val offSet = if (isLandscape()) activity?.screenWidth?.let { it / 2f } ?: 0f else 0f
        // Read once, so both the padding and the bottom inset use the same sheet state.
        val state = bottomSheetState
        val padding = MapMargin(
            offSet + space,
            space,
            space,
            space
        )
        // Reserves the toolbar height at the top of the lettering margin.
        val height = resources.getDimension(R.dimen.toolbar_height)
        // Frames all coordinates, centred on the first one (null for an empty list) with the
        // current map direction; the bottom inset follows the sheet, half-expanded height when
        // half-expanded and peek height otherwise.
        mapStateController.showRegion(
            coordList,
            CameraOptions(
                coordList.firstOrNull()?.toGeoLocation(),
                mapStateController.getDirection(),
                0f,
                LetteringMargin(
                    0f,
                    height,
                    0f,
                    if (state == BottomSheetBehavior.STATE_HALF_EXPANDED) {
                        halfExpandHeight()
                    } else {
                        peekHeight()
                    }
                ),
                padding
            ),
            false
        )
    }

    override fun showCategoryResultFilter() {
        // Passes this fragment's destination id, so the filter screen knows which screen opened
        // it.
        val directions = CategoryResultFragmentDirections.toCategoryResultFilter(
            R.id.fragment_category_result
        )
        navigateWithRestoreMapCondition(directions)
    }

    override fun showGroupDriveEdit() {
        // Returns to the existing group drive edit screen by popping back to it, not by pushing a
        // new one.
        popBackStackWithRestoreMapCondition(R.id.fragment_group_drive_edit)
    }

    override fun showMemberPage(inductionType: MemberPageInductionType) {
        navigateToMemberPageWithRestoreMapCondition(inductionType)
    }

    override fun showSelectCategory(categoryTopType: CategoryTopType) {
        val directions = CategoryResultFragmentDirections.toCategoryCondition(categoryTopType)
        navigate(directions)
    }

    override fun showRouteSearchTop() {
        val directions = CategoryResultFragmentDirections.toRouteSearchTop()
        navigateWithRestoreMapCondition(directions)
    }

    override fun snack(@StringRes messageResId: Int) {
        view.snack(messageResId)
    }

    // endregion

    // Navigation failures are ignored
    private fun navigate(directions: NavDirections) {
        // Swallows any failure from the navigation call, such as an unreachable destination, so a
        // bad route leaves the screen unchanged.
        runCatching {
            getNavController().navigate(directions)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The factory builds the view model with this fragment as navigator, use cases from
        // Kodein, and holders from the activity's ViewModelProvider, so those holders are shared
        // with other screens.
        viewModel = ViewModelProvider(
            owner = this,
            factory = object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    // Any failure, including one from building the arguments or a cast to an
                    // unexpected type, is rethrown as IllegalArgumentException with the cause
                    // attached.
                    return runCatching {
                        modelClass.cast(
                            CategoryResultViewModel(
                                useCase = spotUseCase,
                                navigator = this@CategoryResultFragment,
                                mapStateController = mapStateController,
                                routeSpotHolder = ViewModelProvider(
                                    requireActivity()
                                )[RouteSpotHolder::class.java],
                                routeSpotUseCase = routeSpotUseCase,
                                myDataUseCase = myDataUseCase,
                                memberUseCase = memberUseCase,
                                mapSettingUseCase = mapSettingUseCase,
                                appUrls = appUrls,
                                peltaRiaConditionHolder = peltaRiaConditionHolder,
                                groupDriveGoalSpotHolder = ViewModelProvider(
                                    requireActivity()
                                )[GroupDriveGoalSettingHolder::class.java],
                                isFixedCenterPosition = CategoryResultFragmentArgs.fromBundle(getArgumentsOrEmpty()).isFixedCenterPosition,
                                applicationContext = requireContext().applicationContext
                            )
                        )
                    }.getOrElse { throw IllegalArgumentException("failed to create the ViewModel, check the Target type.", it) }
                }
            }
        )[CategoryResultViewModel::class.java].also {
            // The title uses the holder's category name first, then its string resource, and is
            // null when neither is set.
            it.title.set(
                peltaRiaConditionHolder.categoryName
                    ?: peltaRiaConditionHolder.categoryNameResId?.let { nameResId ->
                        getString(nameResId)
                    }
            )
        }
    }

}

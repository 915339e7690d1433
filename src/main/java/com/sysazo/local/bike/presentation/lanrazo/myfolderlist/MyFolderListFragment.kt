/*
 * Shows the spots of one saved folder in a bottom sheet that holds a list and a card pager, and
 * keeps the map in step with the selected card. onCreate builds the view model,
 * createFragmentBinding binds the layout to it, and onViewCreated sets the orientation flags
 * before asking it to load items and the map. The view model holds the shared screen state
 * (orientation, card mode, sheet expansion, selected position) and calls back through the
 * navigator methods here. Most navigation goes through the navigate and pop helpers that restore
 * the map condition.
 */
package com.sysazo.local.bike.presentation.lanrazo.myfolderlist

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.Coord
import com.sysazo.local.bike.data.LanraZoSortType
import com.sysazo.local.bike.data.Spot
import com.sysazo.local.bike.data.myfolder.MyFolderEditFromType
import com.sysazo.local.bike.presentation.OnContentsPageHandler
import com.sysazo.local.bike.presentation.OnMapEventHandler
import com.sysazo.local.bike.presentation.OnMapEventHandlerDelegator
import com.sysazo.local.bike.presentation.bottomsheet.BottomSheetFragment
import com.sysazo.local.bike.presentation.groupdrive.edit.GroupDriveGoalSettingHolder
import com.sysazo.local.bike.presentation.lanrazo.menudialog.LanraZoMenuDialog
import com.sysazo.local.bike.presentation.lanrazo.menudialog.LanraZoMenuDialogListener
import com.sysazo.local.bike.presentation.lanrazo.select.data.LanraZoSelectType
import com.sysazo.local.bike.presentation.routesearch.result.RouteSearchParam
import com.sysazo.local.bike.presentation.routesearch.top.RouteSpotHolder
import com.sysazo.local.bike.usecase.MemberUseCase
import com.sysazo.local.bike.usecase.MyDataUseCase
import com.sysazo.local.bike.usecase.RouteSpotUseCase
import androidx.databinding.DataBindingUtil
import app.databinding.MyFolderListBinding3 as MyFolderListBinding
import recyclerview.DividerDecoration
import kotlinx.coroutines.launch
import org.kodein.di.instance
import app.util4.CameraOptions
import app.util4.LetteringMargin
import app.util4.MapMargin
import app.util8.configureDialogTheme
import app.util8.distanceTo
import app.util8.toGeoLocation
import app.util8.getArgumentsOrEmpty
import app.util8.isLandscape
import app.util8.showMaterialDialog as showDefaultDialog
import app.util8.showSafely
import app.util8.snack
import app.util8.toast

/**
 * Acts as the navigator, menu listener and map handler delegate for its own view model. viewModel
 * is set in onCreate and binding in createFragmentBinding, so neither may be read earlier.
 */
class MyFolderListFragment : BottomSheetFragment<MyFolderListBinding>(), MyFolderListNavigator, LanraZoMenuDialogListener, OnMapEventHandlerDelegator, OnContentsPageHandler {
    private lateinit var binding: MyFolderListBinding
    private lateinit var viewModel: MyFolderListViewModel

    /**
     * The id stays null when the argument has none: the view model then receives "", while
     * showLanraZoSearch passes null on.
     */
    private var folderId: String? = null

    /**
     * These use cases are resolved through Kodein's instance() delegate.
     */
    private val routeSpotUseCase: RouteSpotUseCase by instance()
    private val myDataUseCase: MyDataUseCase by instance()
    private val memberUseCase: MemberUseCase by instance()

    /**
     * Map events are routed straight to the view model, which must already be created in onCreate.
     */
    override fun handler(): OnMapEventHandler? {
        return viewModel
    }

    /**
     * Collapsing is never allowed in landscape on this screen.
     */
    override val isAllowedCollapseLandscape: Boolean get() {
        return false
    }

    override fun getOffsetRatioX(): Int {
        return resources.getInteger(R.integer.spot_detail_offset_ratio_x)
    }

    override fun getScreenNameResId(): Int = R.string.label_my_spot_my_folder_spot_list

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The folder id is read each time, also when the store already holds the view model; the
        // activity-scoped holders are resolved when the view model is first created
        folderId = MyFolderListFragmentArgs.fromBundle(getArgumentsOrEmpty()).folderId
        // This factory builds only MyFolderListViewModel, passing the fragment itself as navigator
        // along with the map state controller.
        val factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                val result = runCatching {
                    // Both holders come from the activity's provider, so the view model shares
                    // them with other fragments of the same activity.
                    val routeSpotHolder = ViewModelProvider(requireActivity()).get(RouteSpotHolder::class.java)
                    val groupDriveGoalSettingHolder = ViewModelProvider(requireActivity()).get(GroupDriveGoalSettingHolder::class.java)
                    modelClass.cast(MyFolderListViewModel(
                            folderId ?: "", this@MyFolderListFragment, mapStateController,
                            routeSpotHolder, groupDriveGoalSettingHolder,
                            routeSpotUseCase, myDataUseCase, memberUseCase
                    ))
                }
                // Any failure inside runCatching (no attached activity, a failed cast) is replaced by
                // this exception, with the original cause.
                return result.getOrElse { throw IllegalArgumentException("failed to create the ViewModel, check the Target type.", it) }
            }
        }
        // When the store already holds the view model it is returned as is, and the factory is not
        // called.
        viewModel = ViewModelProvider(this, factory).get(MyFolderListViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Orientation flags are set before initSetUpItemAndMap so the first setup sees the right
        // layout mode.
        checkScreenOrientation(resources.configuration.orientation)
        viewModel.initSetUpItemAndMap()
    }

    override fun onDestroy() {
        // The view models in this store hold this instance as navigator, so they end with it.
        viewModelStore.clear()
        super.onDestroy()
    }

    override fun onClickSync() {
        // The first callback reports success, the second failure; each shows a snackbar.
        viewModel.fetchLanraZo(
                { snack(R.string.sync_complete) },
                { snack(R.string.sync_failed) }
        )
    }

    override fun snack(messageResId: Int) {
        view.snack(messageResId)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        checkScreenOrientation(newConfig.orientation)
    }

    private fun checkScreenOrientation(orientation: Int) {
        // Other orientation values, such as undefined, leave isLandscape as it was.
        when (orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> viewModel.isLandscape.set(true)
            Configuration.ORIENTATION_PORTRAIT -> viewModel.isLandscape.set(false)
        }
        // The toolbar is hidden only in card mode while in landscape. For example card mode plus
        // landscape gives false || false, so it is hidden, and card mode in portrait gives false
        // || true, so it is shown.
        viewModel.toolbarVisible.set(viewModel.isCardMode.get().not() || viewModel.isLandscape.get().not())
    }

    override fun createFragmentBinding(inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean): MyFolderListBinding {
        // Runs after onCreate, so viewModel is already set for the binding.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_my_folder_list, container, attachToParent)
        binding.setViewModel(viewModel)
        binding.recyclerView.addItemDecoration(DividerDecoration(requireContext(), R.dimen.divider_padding_left_64))
        val resultViewPager = binding.viewPager
        // The callback property is initialized when the fragment is constructed, so it exists by
        // the time it is registered here.
        resultViewPager.registerOnPageChangeCallback(resultPagerChangeCallback)
        // One-shot listener: after the first layout it jumps to the saved position without
        // animation, then removes itself so later layouts do not reset the page.
        resultViewPager.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                resultViewPager.setCurrentItem(viewModel.selectedPosition, false)
                resultViewPager.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
        return binding
    }

    /**
     * Only page selection matters; each selected page moves the map to that item.
     */
    private val resultPagerChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrollStateChanged(state: Int) = Unit
        override fun onPageSelected(position: Int) {
            viewModel.moveMapPosition(position)
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) = Unit
    }

    override fun initMapCondition() {
        viewModel.initMapCondition()
    }

    override fun restoreMapCondition() {
        viewModel.restoreMapCondition()
    }

    /**
     * Swiping the sheet is turned off in landscape.
     */
    override val isSwipeEnable get() = isLandscape().not()

    override fun getBottomSheet(binding: MyFolderListBinding): View {
        return binding.layout
    }

    /**
     * Collapsing switches on card mode, and no other state switches it off here. isSheetExpanded
     * is true only for STATE_EXPANDED.
     */
    override fun onStateChanged(newState: Int) {
        when (newState) {
            BottomSheetBehavior.STATE_COLLAPSED -> viewModel.isCardMode.set(true)
        }
        viewModel.isSheetExpanded.set(newState == BottomSheetBehavior.STATE_EXPANDED)
    }

    /**
     * The position is saved first so the layout listener can restore it later; the animated move
     * then fires onPageSelected, which moves the map.
     */
    override fun setCurrentItem(pos: Int) {
        viewModel.selectedPosition = pos
        binding.viewPager.setCurrentItem(pos, true)
    }

    override fun canShowInDriving() = false

    override fun selectedMenuItem(menuId: Int) {
        when (menuId) {
            // Folder lists are loaded in a coroutine; a failed result counts as an empty list.
            R.id.menu_action_edit -> lifecycleScope.launch {
                val myPlusFolderList = myDataUseCase.getMyFolderList(true).getOrNull() ?: listOf()
                // Extra folders are looked up only for plus members. Deletion is offered when
                // either list has at least one folder.
                val extraFolderList = if (memberUseCase.isPlusMember.not()) listOf() else myDataUseCase.getExMyFolderList(true).getOrNull() ?: listOf()
                val isEnableFolderDeletion = myPlusFolderList.isNotEmpty() || extraFolderList.isNotEmpty()
                // The dialog tag is the simple name of the coroutine scope's class
                LanraZoMenuDialog.newInstance(true, isEnableFolderDeletion, viewModel.isUndefinedFolder()).show(childFragmentManager, javaClass.simpleName)
            }
        }
    }

    override fun onClickOrder() {
        viewModel.onClickOrder()
    }

    override fun showLanraZoSearch() {
        val action = MyFolderListFragmentDirections.toLanraZoSearch().setFolderId(folderId)
        navigateWithRestoreMapCondition(action)
    }

    override fun showSpotDetail(spot: Spot) {
        navigateWithRestoreMapCondition(MyFolderListFragmentDirections.toSpotDetail(spot))
    }

    override fun showSelectSpotType(spot: Spot) {
        // Lets the user choose whether the spot becomes the goal or a via point.
        showDefaultDialog(true) {
            content(R.string.navigation_select_spot_type)
            positiveText(R.string.navigation_select_goal)
            onPositive { _, _ -> viewModel.goSpot(spot) }
            negativeText(R.string.navigation_select_via)
            onNegative { _, _ -> viewModel.addVia(spot) }
        }
    }

    override fun showToast(messageResId: Int) {
        // No toast is shown once the view is gone.
        if (view == null) return
        context.toast(messageResId)
    }

    override fun showRouteResult(param: RouteSearchParam) {
        val action = MyFolderListFragmentDirections.toRouteSearchResult(param)
        navigateWithRestoreMapCondition(action)
    }

    /**
     * Nothing is shown when the fragment has no context.
     */
    override fun showLanraZoSortTypeDialog(list: List<LanraZoSortType>, current: LanraZoSortType, selected: (LanraZoSortType) -> Unit) {
        context?.let { context ->
            val builder = MaterialDialog.Builder(context)
            builder.configureDialogTheme()
            builder.title(R.string.my_spot_select_order)
            builder.items(list.map { getString(it.resId) })
            // The current sort type is preselected by its index in the list; the chosen index is
            // read from the dialog when OK is pressed.
            builder.itemsCallbackSingleChoice(list.indexOf(current)) { _, _, _, _ -> false }
            builder.onPositive { dialog, _ ->
                selected(list[dialog.selectedIndex])
                // After the caller stores the new sort type, the adapter is rebuilt and the change
                // is confirmed with a snackbar.
                lifecycleScope.launch {
                    viewModel.setUpAdapter()
                    view.snack(R.string.change_complete)
                }
            }
            builder.positiveText(R.string.ok)
            builder.negativeText(R.string.cancel)
            builder.build().showSafely()
        }
    }

    override fun showRouteSearchTop() {
        val action = MyFolderListFragmentDirections.toRouteSearchTop()
        navigateWithRestoreMapCondition(action)
    }

    override fun showFenmeTiaTop() {
        val action = MyFolderListFragmentDirections.toFenmeTiaTop()
        navigateWithRestoreMapCondition(action)
    }

    override fun showDeleteRouteConfirmDialog(accept: () -> Unit) {
        showDefaultDialog(true) {
            title(R.string.navigation_stop)
            content(R.string.navigation_stop_description)
            positiveText(R.string.ok)
            onPositive { _, _ -> accept() }
            negativeText(R.string.cancel)
        }
    }

    override fun backPage() { popBackStackWithRestoreMapCondition() }

    /**
     * Pops back to the map screen entry, restoring the map condition.
     */
    override fun backToFirst() { popBackStackWithRestoreMapCondition(R.id.fragment_show_map) }

    /**
     * Pops back to the group drive edit screen instead of opening a new one.
     */
    override fun showGroupDriveEdit() { popBackStackWithRestoreMapCondition(R.id.fragment_group_drive_edit) }

    override fun setRegion(coordList: List<Coord>, center: Coord?) {
        // Returns early when detached, since resources and the map controller are used below.
        if (isAdded.not()) return
        val padding = resources.getDimension(if (isLandscape()) R.dimen.marker_pin_padding_land else R.dimen.marker_pin_padding_port)
        // In portrait the bottom margin is a quarter of the map client height and the top margin
        // adds the toolbar height. For example a 1600 client height with a 56 toolbar gives bottom
        // 400 and top 456; landscape uses 0 for both.
        val bottom = if (isLandscape()) 0f else mapStateController.mCurrentState.clientHeight / 4f
        val top = if (isLandscape()) 0f else resources.getDimension(R.dimen.toolbar_height) + bottom
        val cameraPosition = CameraOptions(
                location = center?.toGeoLocation(),
                direction = mapStateController.getDirection(),
                tilt = 0f,
                margin = LetteringMargin(0f, top, 0f, bottom),
                padding = MapMargin(padding, padding, padding, padding)
        )

        // With a center, only coordinates under 100000 distanceTo units from it are fitted; with
        // no center, all coordinates are used.
        mapStateController.setRegionLocations(
                if (center == null) coordList else coordList.filter { p -> p.distanceTo(center) < 100000 },
                cameraPosition,
                false
        )
    }

    override fun canOpenContentsPage(): Boolean = super.canOpenContentsPage()

    override fun canCloseContentsPage(): Boolean = super.canCloseContentsPage()

    override fun onClickMoveAndDeleteSpot() {
        // Uses the view model's folder id, not the fragment's nullable argument.
        val action = MyFolderListFragmentDirections.toLanraZoMultiSelect(LanraZoSelectType.EDIT).setFolderId(viewModel.folderId)
        navigateWithRestoreMapCondition(action)
    }

    override fun onClickEdit() {
        val action = MyFolderListFragmentDirections.toLanraZoSelect().setFolderId(viewModel.folderId)
        navigateWithRestoreMapCondition(action)
    }

    override fun onClickEditFolder() {
        // Tells the folder edit screen it was opened from this list.
        val action = MyFolderListFragmentDirections.toMyFolderEdit(MyFolderEditFromType.MyFolderList).setFolderId(viewModel.folderId)
        navigateWithRestoreMapCondition(action)
    }
}

/*
 * Implements the map menu screen as a bottom sheet that opens fully expanded and pops itself off
 * the back stack when collapsed or hidden. It binds MapMenuViewModel, which gets this fragment as
 * its navigator and asks it to open confirmation or choice dialogs and to navigate to other
 * screens. Layout setup runs in onViewCreated and again on every configuration change, where the
 * views are re-inflated into the fragment's root. Each setup records the current orientation in
 * the view model and calls its init. Dialog results go back to the view model only through the
 * lambdas it passes in.
 */
package com.sysazo.local.bike.presentation.map.mapmenu

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.sysazo.components.routesearch.route.NTRouteSpot
import com.sysazo.local.bike.R
import com.sysazo.local.bike.activity.root.RootActivity
import com.sysazo.local.bike.data.category.CategoryTopType
import com.sysazo.local.bike.data.setting.MapPaletteMode
import app.databinding.MapMenuFragmentBinding
import app.map.control.MapController as MapStateController
import com.sysazo.local.bike.infra.net.url.member.MemberCoursePageType
import com.sysazo.local.bike.infra.net.url.member.MemberPageInductionType
import com.sysazo.local.bike.presentation.DiFragment
import com.sysazo.local.bike.presentation.address.AddressRegisterType
import com.sysazo.local.bike.presentation.category.CategorySearchParam
import com.sysazo.local.bike.presentation.fenmetia.result.PeltaRiaConditionHolder
import com.sysazo.local.bike.presentation.member.navigateToMemberPage
import app.util8.ViewModelFactories.provideViewModelWithKodein

import app.resource.viewBinding
import app.util8.clearRecyclerAdapters
import app.util8.configureDialogTheme
import app.util8.getDisplayName
import app.util8.navigateTo
import app.util8.popBackStackInternal
import app.util8.snack
import app.util8.toast

import org.kodein.di.generic.instance

class MapMenuFragment : DiFragment(R.layout.map_menu_fragment), MapMenuNavigator {

    /**
     * Activity-scoped holder shared with other screens of the same activity; it is handed to the
     * view model, and showCategoryResult writes categoryName into it before navigating.
     */
    private val peltaRiaConditionHolder: PeltaRiaConditionHolder by activityViewModels()

    /**
     * Injected map controller, passed to the view model as its second constructor argument.
     */
    private val mapStateController: MapStateController by instance()

    private val binding: MapMenuFragmentBinding by viewBinding()

    /**
     * The fragment goes in first as the navigator, and each instance() is resolved by type from
     * the Kodein container, so the argument order must match MapMenuViewModel's constructor.
     */
    private val viewModel by provideViewModelWithKodein {
        MapMenuViewModel(
            this@MapMenuFragment,
            mapStateController,
            instance(),
            instance(),
            instance(),
            instance(),
            instance(),
            instance(),
            instance(),
            instance(),
            instance(),
            instance(),
            peltaRiaConditionHolder,
            instance(),
            instance(),
            instance(),
            instance()
        )
    }

    /**
     * Wires the given binding to the view model and this navigator, decorates the list, sets up
     * the bottom sheet and the orientation flag, then calls viewModel.init(). It serves both the
     * first binding and each re-inflated one, so init runs again after every configuration change.
     */
    private fun initLayout(binding: MapMenuFragmentBinding) {
        binding.viewModel = viewModel
        binding.list.addItemDecoration(MapMenuItemDecoration(requireContext()))
        binding.navigator = this
        setUpBottomSheet(binding)
        setScreenOrientation()
        viewModel.init()
    }

    /**
     * Only an actual portrait orientation gives true; landscape and undefined both give false.
     */
    private fun setScreenOrientation() {
        viewModel.isPortrait.set(
            resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
        )
    }

    /**
     * ボトムシートの設定
     */
    private fun setUpBottomSheet(binding: MapMenuFragmentBinding) {
        // Starting expanded means a user drag down to collapsed or hidden is treated as closing
        // the menu.
        BottomSheetBehavior.from(binding.layout).apply {
            state = BottomSheetBehavior.STATE_EXPANDED
            addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onSlide(bottomSheet: View, slideOffset: Float) {}

                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    // Close the menu once the sheet is collapsed or hidden
                    if (newState == BottomSheetBehavior.STATE_COLLAPSED ||
                        newState == BottomSheetBehavior.STATE_HIDDEN
                    ) {
                        // Removes this menu from the back stack, the same action as closePage.
                        popBackStackInternal()
                    }
                }

            })
        }
    }

    /**
     * Takes effect only when the hosting context is a RootActivity; otherwise the request is
     * silently dropped.
     */
    override fun changeScreenOrientation(orientation: Int) {
        (context as? RootActivity)?.requestedOrientation = orientation
    }

    override fun closePage() {
        popBackStackInternal()
    }

    override fun confirmRouteDelete(onPositive: () -> Unit) {
        // A detached fragment has no context, so no dialog is shown and onPositive never runs.
        val context = this.context ?: return
        MaterialDialog.Builder(context).apply {
            configureDialogTheme()
            title(R.string.navigation_stop)
            content(R.string.navigation_stop_description)
            positiveText(R.string.ok)
            // Only the positive button runs the callback; cancel just closes the dialog.
            onPositive(MaterialDialog.SingleButtonCallback { _, _ -> onPositive() })
            negativeText(R.string.cancel)
        }.build().show()
    }

    override fun confirmRouteResearch(onPositive: () -> Unit) {
        val context = this.context ?: return
        MaterialDialog.Builder(context).apply {
            configureDialogTheme()
            title(R.string.route_research)
            content(R.string.route_research_description)
            positiveText(R.string.ok)
            onPositive(MaterialDialog.SingleButtonCallback { _, _ -> onPositive() })
            negativeText(R.string.cancel)
        }.build().show()
    }

    /**
     * Unlike the other confirmations, this dialog has no title, only the warning text.
     */
    override fun confirmSatelliteMap(onPositive: () -> Unit) {
        val context = this.context ?: return
        MaterialDialog.Builder(context).apply {
            configureDialogTheme()
            content(R.string.setting_map_map_mode_satellite_attention_message)
            positiveText(R.string.ok)
            onPositive(MaterialDialog.SingleButtonCallback { _, _ -> onPositive() })
            negativeText(R.string.cancel)
        }.build().show()
    }

    /**
     * Rebuilds the whole view tree in place: adapters are cleared first, old children removed,
     * then a fresh binding is inflated into the existing root and initialized.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Re-inflate the layout for the new configuration
        view.clearRecyclerAdapters()
        (view as ViewGroup).removeAllViews()
        // Passing true attaches the inflated layout to the fragment's root ViewGroup, which
        // replaces the children removed above.
        val binding = DataBindingUtil.inflate<MapMenuFragmentBinding>(
            layoutInflater,
            R.layout.map_menu_fragment,
            view as ViewGroup,
            true
        )!!
        initLayout(binding)
    }

    override fun onDestroyView() {
        // Adapters are cleared before super while the view still exists.
        view.clearRecyclerAdapters()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The first setup uses the delegated binding; later setups use the binding inflated in
        // onConfigurationChanged.
        initLayout(binding)
    }

    override fun selectSkipViaSpot(spot: NTRouteSpot, index: Int, onPositive: () -> Unit) {
        val context = this.context ?: return
        MaterialDialog.Builder(context).apply {
            configureDialogTheme()
            title(R.string.via_spot_delete)

            // Name fallback order: the display name, then the guidance spot name, then the generic
            // via-spot label.
            val spotName = spot.getDisplayName() ?: spot.guidanceSpotName
            ?: context.getString(R.string.via_spot)
            content(context.getString(R.string.via_spot_delete_confirm, spotName))
            negativeText(R.string.cancel)
            positiveText(R.string.ok)
            // With auto-dismiss off, each button closes the dialog itself; the positive button
            // dismisses before running the callback.
            autoDismiss(false)
            onPositive(MaterialDialog.SingleButtonCallback { dialog, _ ->
                dialog.dismiss()
                onPositive()
            })
            onNegative(MaterialDialog.SingleButtonCallback { dialog, _ -> dialog.dismiss() })
        }.build().show()
    }

    override fun showAddressSearchTop(type: AddressRegisterType, pageId: Int, address: String) {
        // The address is passed on as the prefilled search word.
        navigateTo(MapMenuFragmentDirections.toAddressSearch(type, pageId).setWord(address))
    }

    override fun showCategoryResult(categoryTopType: CategoryTopType) {
        // Set before navigating so the result screen can read it; it becomes null when the
        // fragment is detached.
        peltaRiaConditionHolder.categoryName = this.context?.getString(categoryTopType.titleId)
        navigateTo(MapMenuFragmentDirections.toCategoryResult())
    }

    override fun showCategoryTop(param: CategorySearchParam) {
        navigateTo(MapMenuFragmentDirections.toCategoryTop(param))
    }

    override fun showDataSaveConfirmDialog(onPositive: () -> Unit) {
        val context = this.context ?: return
        MaterialDialog.Builder(context).apply {
            configureDialogTheme()
            title(R.string.data_save_gate_confirm_title)
            content(R.string.data_save_gate_confirm_message)
            positiveText(R.string.ok)
            onPositive(MaterialDialog.SingleButtonCallback { _, _ -> onPositive() })
            negativeText(R.string.cancel)
        }.build().show()
    }

    override fun showFenmeTiaTop(isVoiceInput: Boolean) {
        navigateTo(MapMenuFragmentDirections.toFenmeTiaTop().setIsVoiceInput(isVoiceInput))
    }

    override fun showGroupDriveDetail(groupCode: String) {
        navigateTo(MapMenuFragmentDirections.toGroupDetail().setGroupCode(groupCode))
    }

    override fun showMapColorSettingDialog(
        currentMode: MapPaletteMode,
        onPositive: (MapPaletteMode) -> Unit
    ) {
        val context = this.context ?: return
        MaterialDialog.Builder(context).apply {
            configureDialogTheme()
            title(R.string.setting_map_map_color_title)
            // Labels follow enum declaration order, so a row index equals a MapPaletteMode
            // ordinal. If the current mode has ordinal 2, the third row is preselected, and a
            // chosen index maps back through values(). An index outside the enum falls back to
            // AUTO.
            val items = MapPaletteMode.values().map { context.getString(it.displayResId) }
            items(items)
            itemsCallbackSingleChoice(currentMode.ordinal) { _, _, which, _ ->
                onPositive(MapPaletteMode.values().getOrNull(which) ?: MapPaletteMode.AUTO)
                // Returning true accepts the chosen item.
                true
            }
            positiveText(R.string.ok)
            negativeText(R.string.cancel)
        }.build().show()
    }

    override fun showMapIconSetting() {
        navigateTo(MapMenuFragmentDirections.toSettingMapIcon())
    }

    override fun showMapOpinion(url: String) {
        navigateTo(MapMenuFragmentDirections.toNewSpotOpinionWebView(url))
    }

    override fun showMapSetting() {
        navigateTo(MapMenuFragmentDirections.toSettingMap())
    }

    override fun showMemberCourseIntroductionPage(
        courseType: MemberCoursePageType,
        inductionType: MemberPageInductionType,
    ) {
        navigateTo(
            MapMenuFragmentDirections.toMemberCourseIntroductionPage()
                .setCourseType(courseType)
                .setInductionType(inductionType)
        )
    }

    override fun showMemberPage(inductionType: MemberPageInductionType) {
        navigateToMemberPage(inductionType)
    }

    override fun showNaviSetting() {
        // Forwards this menu's own isShowMainMenu argument; requireArguments throws if the
        // fragment has no arguments.
        val isShowMainMenu = MapMenuFragmentArgs.fromBundle(requireArguments()).isShowMainMenu
        navigateTo(MapMenuFragmentDirections.toSettingNavigation().setIsShowMainMenu(isShowMainMenu))
    }

    override fun showOrientationSettingDialog(
        currentOrientation: Int,
        orientationResList: List<Int>,
        onPositive: (Int) -> Unit
    ) {
        val context = this.context ?: return
        MaterialDialog.Builder(context).apply {
            configureDialogTheme()
            title(R.string.map_menu_title_other_display_rotate)
            val items = orientationResList.map { context.getString(it) }
            items(items)
            // currentOrientation is used as a row index into orientationResList, and the callback
            // gets the chosen index back, not a resource id or an orientation constant.
            itemsCallbackSingleChoice(currentOrientation) { _, _, which, _ ->
                onPositive(which)
                true
            }
            positiveText(R.string.ok)
            negativeText(R.string.cancel)
        }.build().show()
    }

    override fun showRouteOpinion() {
        // Passes null as the first argument and this menu's destination id as the second.
        navigateTo(
            MapMenuFragmentDirections.toRouteOpinion(
                null,
                R.id.fragment_map_menu
            )
        )
    }

    override fun showRouteSpotResult(categoryCode: String) {
        navigateTo(MapMenuFragmentDirections.toRouteSpotResult(categoryCode))
    }

    override fun showSelectViaDialog(
        viaList: List<String>,
        selectVia: (Int) -> Unit,
        onCancel: () -> Unit
    ) {
        val context = this.context ?: return
        MaterialDialog.Builder(context).apply {
            configureDialogTheme()
            title(R.string.via_list_dialog_title)
            content(R.string.via_list_dialog_contents)
            // Rows are numbered from 1, so the via at index 0 named "A" is formatted with 1 and
            // "A".
            val items = viaList.mapIndexed { index, s ->
                context.getString(
                    R.string.via_index_name,
                    index + 1,
                    s ?: context.getString(R.string.via_list_dialog_selected)
                )
            }
            items(items)
            negativeText(R.string.cancel)
            // With auto-dismiss off, cancel must dismiss explicitly. The initial selection of -1
            // leaves no row preselected, and each pick is reported by index through selectVia.
            autoDismiss(false)
            itemsCallbackSingleChoice(-1) { _, _, which, _ ->
                selectVia(which)
                true
            }
            onNegative(MaterialDialog.SingleButtonCallback { dialog, _ ->
                dialog.dismiss()
                onCancel()
            })
        }.build().show()
    }

    override fun showSettingData() {
        navigateTo(MapMenuFragmentDirections.toSettingData())
    }

    override fun showSettingVelocity() {
        navigateTo(MapMenuFragmentDirections.toSettingVelocity())
    }

    override fun showShoeiHudSetting() {
        navigateTo(MapMenuFragmentDirections.toHlHudSettings())
    }

    override fun showSnack(textRes: Int) {
        // Same behavior as snack below: shows a snackbar with the given string resource on this
        // view.
        view.snack(textRes)
    }

    override fun showToast(messageResId: Int) {
        // Shows the message as a toast through the fragment's context.
        context.toast(messageResId)
    }

    override fun showWholeRoute() {
        navigateTo(MapMenuFragmentDirections.toWholeRouteMap())
    }

    override fun snack(messageResId: Int) {
        // Same snackbar behavior as showSnack, under the second navigator method name.
        view.snack(messageResId)
    }

    /**
     * Static helpers that ignore the dialog and the button and only invoke onPositive; JvmStatic
     * lets them be called as plain static methods from Java.
     */
    companion object {
        /** The data-save confirmation's positive button runs [onPositive]. */
        @JvmStatic
        fun onDataSaveConfirmed(onPositive: () -> Unit, dialog: MaterialDialog, which: DialogAction) = onPositive()

        /** The satellite map confirmation's positive button runs [onPositive]. */
        @JvmStatic
        fun onSatelliteMapConfirmed(onPositive: () -> Unit, dialog: MaterialDialog, which: DialogAction) = onPositive()
    }
}

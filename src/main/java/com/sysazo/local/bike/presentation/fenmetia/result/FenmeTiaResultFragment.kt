/*
 * Builds the free-word search result screen and routes its user actions. onCreateView creates
 * three fragment-scoped view models through inline factories, binds them to one layout and
 * attaches a tab pager. The view models call back into this fragment through the navigator and
 * callback interfaces it implements. A new search writes the word and coordinate into the
 * activity-scoped PeltaRiaConditionHolder and then fires FenmeTiaUseCase's search action. The
 * selected tab is saved in the result view model when the view is destroyed and restored when the
 * view is built again.
 */
package com.sysazo.local.bike.presentation.fenmetia.result

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.speech.RecognizerIntent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.ActionOnlyNavDirections
import com.google.android.material.tabs.TabLayoutMediator
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.Coord
import com.sysazo.local.bike.data.Spot
import com.sysazo.local.bike.data.autocomplete.AutocompleteCategoryItem
import com.sysazo.local.bike.data.autocomplete.AutocompleteItem
import com.sysazo.local.bike.data.fenmetia.FenmeTiaSortType
import com.sysazo.local.bike.presentation.DiFragment
import com.sysazo.local.bike.presentation.OnContentsPageHandler
import com.sysazo.local.bike.presentation.address.AddressRegisterType
import com.sysazo.local.bike.presentation.address.lower.AddressLowerParam
import com.sysazo.local.bike.presentation.autocomplete.AutocompleteNavigator
import com.sysazo.local.bike.presentation.autocomplete.AutocompleteViewModel
import com.sysazo.local.bike.presentation.category.CategorySearchParam
import com.sysazo.local.bike.presentation.fenmetia.result.pager.FenmeTiaResultPagerAdapter
import com.sysazo.local.bike.presentation.groupdrive.edit.GroupDriveGoalSettingHolder
import com.sysazo.local.bike.presentation.routesearch.result.RouteSearchParam
import com.sysazo.local.bike.presentation.routesearch.top.RouteSpotHolder
import com.sysazo.local.bike.presentation.toolbar.ToolbarFenmeTiaNavigator
import com.sysazo.local.bike.presentation.toolbar.ToolbarFenmeTiaViewModel
import com.sysazo.local.bike.usecase.AutocompleteUseCase
import com.sysazo.local.bike.usecase.FenmeTiaUseCase
import com.sysazo.local.bike.usecase.MemberUseCase
import com.sysazo.local.bike.usecase.MyDataUseCase
import com.sysazo.local.bike.usecase.RouteSpotUseCase
import com.sysazo.local.bike.usecase.SpotUseCase
import app.databinding.FenmeTiaResultBinding
import app.map.control.MapController
import app.util8.navigateTo
import app.util8.popBackStackInternal
import app.util8.snack
import app.util8.toast
import app.util8.toCoord
import org.kodein.di.instance
import recyclerview.DividerDecoration
import app.util8.showMaterialDialog as showDefaultDialog
import app.util8.startVoiceRecognition

/**
 * Free-word search result screen: the search box, and one tab each for spots, stations,
 * addresses and intersections. The word and the coordinate come from the activity-scoped
 * condition holder that the top screen filled; each page reads them from there.
 */
class FenmeTiaResultFragment :
    DiFragment(),
    FenmeTiaResultNavigator,
    ToolbarFenmeTiaNavigator,
    AutocompleteNavigator,
    ToolbarFenmeTiaViewModel.ToolbarFenmeTiaCallback,
    OnContentsPageHandler {

    /**
     * Each dependency is resolved lazily from the Kodein container on first access, not when the
     * fragment is constructed.
     */
    private val spotUseCase by instance<SpotUseCase>()
    private val autocompleteUseCase by instance<AutocompleteUseCase>()
    private val routeSpotUseCase by instance<RouteSpotUseCase>()
    private val myDataUseCase by instance<MyDataUseCase>()
    private val memberUseCase by instance<MemberUseCase>()
    private val fenmeTiaUseCase by instance<FenmeTiaUseCase>()
    private val mapStateController by instance<MapController>()

    /**
     * Activity-scoped through activityViewModels, so the conditions written here stay in place
     * while the user navigates within the same activity.
     */
    private val peltaRiaConditionHolder by activityViewModels<PeltaRiaConditionHolder>()
    private val routeSpotHolder by activityViewModels<RouteSpotHolder>()
    private val groupDriveGoalSettingHolder by activityViewModels<GroupDriveGoalSettingHolder>()

    /**
     * Assigned at the start of onCreateView; onDestroyView and the navigator methods read it, so
     * it must not be touched before the first view exists.
     */
    lateinit var viewModel: FenmeTiaResultViewModel
    private lateinit var toolbarViewModel: ToolbarFenmeTiaViewModel
    private lateinit var autocompleteViewModel: AutocompleteViewModel
    /**
     * Set to null in onDestroyView so the fragment keeps no reference to a destroyed view; calls
     * such as setPageIndex that arrive later then do nothing.
     */
    private var binding: FenmeTiaResultBinding? = null

    override fun getScreenNameResId(): Int = R.string.label_free_word_result

    /**
     * The word is read once and passed into the result and toolbar view models. ViewModelProvider
     * returns the stored instance when the view is rebuilt, so the factories run only on first
     * creation and the word captured then is the one those view models keep.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val word = peltaRiaConditionHolder.word
        // Each factory builds only its own class; modelClass.cast throws ClassCastException if the
        // provider asks it for any other type.
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T = modelClass.cast(
                FenmeTiaResultViewModel(
                    this@FenmeTiaResultFragment, mapStateController, peltaRiaConditionHolder, routeSpotHolder,
                    groupDriveGoalSettingHolder, routeSpotUseCase, myDataUseCase, spotUseCase, memberUseCase, word
                )
            )!!
        })[FenmeTiaResultViewModel::class.java]
        // This fragment is passed twice because it serves as both the toolbar's navigator and its
        // callback.
        toolbarViewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T = modelClass.cast(
                ToolbarFenmeTiaViewModel(
                    this@FenmeTiaResultFragment, this@FenmeTiaResultFragment, mapStateController,
                    getString(R.string.free_word_result_title), word
                )
            )!!
        })[ToolbarFenmeTiaViewModel::class.java]
        // The autocomplete view model gets the same condition holder, so suggestions and results
        // share one set of conditions.
        autocompleteViewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T = modelClass.cast(
                AutocompleteViewModel(autocompleteUseCase, this@FenmeTiaResultFragment, mapStateController, peltaRiaConditionHolder)
            )!!
        })[AutocompleteViewModel::class.java]

        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        val binding = DataBindingUtil.inflate<FenmeTiaResultBinding>(
            inflater, R.layout.free_word_result_fragment, container, false
        )
        binding.setFenmeTiaResultViewModel(viewModel)
        binding.setToolbarViewModel(toolbarViewModel)
        binding.setAutocompleteViewModel(autocompleteViewModel)
        binding.setSearchState(DividerDecoration(requireContext()))
        // One array feeds both the adapter and the mediator, so tab label n and page n come from
        // the same entry.
        val titles = resources.getStringArray(R.array.free_word_result_tab_titles)
        binding.viewPager.adapter = FenmeTiaResultPagerAdapter(this, titles)
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = titles[position]
        }.attach()
        // smoothScroll is false so the restored tab appears at once instead of animating through
        // the pages before it. On first creation currentPageIndex holds whatever the view model
        // starts with.
        binding.viewPager.setCurrentItem(viewModel.currentPageIndex, false)
        this.binding = binding
        return binding.root
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The mic's recognition (request code 100): the first match goes into the box and is searched.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            // If there is no data, no result list or an empty list, the chain yields null and
            // nothing is searched.
            data?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)?.firstOrNull()?.let {
                // The box is filled before the search so the text shown matches the word being
                // searched.
                toolbarViewModel.fenmetia.value = it
                toolbarViewModel.search(it)
            }
        }
    }

    override fun onDestroyView() {
        // Read before the binding is cleared; because the view model outlives the view,
        // onCreateView can restore this tab later.
        binding?.let { viewModel.currentPageIndex = it.viewPager.currentItem }
        binding = null
        super.onDestroyView()
    }

    //region FenmeTiaResultNavigator
    override fun setPageIndex(index: Int) {
        binding?.viewPager?.currentItem = index
    }

    override fun showToast(messageResId: Int) {
        // Toasts requested after the view has gone are dropped.
        if (view == null) return
        context.toast(messageResId)
    }

    override fun snack(messageResId: Int) {
        view.snack(messageResId)
    }

    override fun showRouteSearchTop() {
        navigateTo(FenmeTiaResultFragmentDirections.toRouteSearchTop())
    }

    override fun showCategoryFilterList() {
        // A null category code is passed on as an empty string.
        navigateTo(
            FenmeTiaResultFragmentDirections.toCategoryFenmeTiaFilter(
                CategorySearchParam.FenmeTia(peltaRiaConditionHolder.categoryCode.orEmpty())
            )
        )
    }

    override fun showAreaFilterList() {
        navigateTo(FenmeTiaResultFragmentDirections.toPrefectureSearch())
    }

    override fun showSpotDetail(spot: Spot) {
        navigateTo(FenmeTiaResultFragmentDirections.toSpotDetail(spot))
    }

    override fun showSpotOpinion(url: String) {
        navigateTo(FenmeTiaResultFragmentDirections.toNewSpotOpinionWebView(url))
    }

    override fun showGroupDriveEdit() {
        popBackStackInternal(R.id.fragment_group_drive_edit)
    }

    override fun showRouteResult(param: RouteSearchParam) {
        navigateTo(FenmeTiaResultFragmentDirections.toRouteSearchResult(param))
    }

    override fun showSortList(sortType: FenmeTiaSortType, sortList: List<FenmeTiaSortType>) {
        // The current sort is preselected by its index in sortList, which is -1 when it is not in
        // the list. A pick saves the choice, copies its distance flag into the holder and fires a
        // search so the pages use the new order. The callback returns true to accept the choice.
        showDefaultDialog(true) {
            items(sortList.map { getString(it.textResId) })
            itemsCallbackSingleChoice(sortList.indexOf(sortType)) { _, _, which, _ ->
                val selected = sortList[which]
                fenmeTiaUseCase.saveFenmeTiaSortType(selected)
                peltaRiaConditionHolder.considerDistanceScore = selected.considerDistanceScore
                fenmeTiaUseCase.notifyFenmeTiaSearchAction()
                true
            }
        }
    }

    override fun showTenantList(spotCode: String) {
        navigateTo(FenmeTiaResultFragmentDirections.toTenantList(spotCode))
    }

    override fun showSelectSpotType(spot: Spot, goSpot: () -> Unit, addVia: () -> Unit) {
        // The positive button uses the spot as the goal and the negative adds it as a via point;
        // closing the dialog without a button calls neither.
        showDefaultDialog(true) {
            content(R.string.navigation_select_spot_type)
            positiveText(R.string.navigation_select_goal)
            onPositive { _, _ -> goSpot() }
            negativeText(R.string.navigation_select_via)
            onNegative { _, _ -> addVia() }
        }
    }

    override fun showAddressLower(param: AddressLowerParam) {
        navigateTo(
            FenmeTiaResultFragmentDirections.toAddressLower(param, AddressRegisterType.SPOT, R.id.fragment_free_word_result)
        )
    }

    override fun backToFirst() {
        popBackStackInternal(R.id.fragment_show_map)
    }
    //endregion

    //region ToolbarFenmeTiaNavigator
    override fun backPage() {
        // Pops exactly one back stack entry.
        androidx.navigation.fragment.NavHostFragment.findNavController(this).popBackStack()
    }

    override fun onClickMic() {
        startVoiceRecognition()
    }

    /** A new word from the result's own box: the pages search again with it. */
    override fun searchFenmeTia(word: String, coord: Coord?) {
        // Both fields are overwritten, so a null coord clears the coordinate of the previous
        // search. The holder is updated before the notification so that anything reacting to it
        // reads the new word.
        peltaRiaConditionHolder.word = word
        peltaRiaConditionHolder.coord = coord
        viewModel.estimatePoiType(word)
        fenmeTiaUseCase.notifyFenmeTiaSearchAction()
    }
    //endregion

    override fun inputWord(word: String?) {
        autocompleteViewModel.searchInputWord(word)
    }

    override fun searchAutocompleteItem(item: AutocompleteItem) {
        // Only spot items with a name and bottom-layer category items with a code do anything;
        // every other suggestion is ignored.
        if (item is com.sysazo.local.bike.data.autocomplete.AutocompleteSpotItem && item.name != null) {
            navigateTo(FenmeTiaResultFragmentDirections.toSpotDetail(item.toSpot()))
        } else if (item is AutocompleteCategoryItem && item.code != null && item.isMostBottomLayer()) {
            // As the top's suggestions: a bottom-layer category opens its results around the map or the selected spot.
            val scrolled = mapStateController.getScrollState().get()
            // Cleared before the category fields are set, so the clearing cannot undo them.
            peltaRiaConditionHolder.clearCondition()
            peltaRiaConditionHolder.categoryCode = item.code
            peltaRiaConditionHolder.categoryName = item.name
            peltaRiaConditionHolder.coord = if (scrolled) mapStateController.getMapCenterLocation().toCoord()
            else mapStateController.selectedSpotInfo?.source?.location?.toCoord()
            peltaRiaConditionHolder.isCurrentLocation = !scrolled
            peltaRiaConditionHolder.searchAreaType = if (scrolled) 1 else 0
            navigateTo(ActionOnlyNavDirections(R.id.toCategoryResult))
        }
    }

    override fun searchInputWord(word: String) {
        // The coordinate of the previous search is reused, so the new word is searched around the
        // same place.
        toolbarViewModel.fenmetia.value = word
        searchFenmeTia(word, peltaRiaConditionHolder.coord)
    }

    /**
     * Reports false to OnContentsPageHandler for the driving check.
     */
    override fun canShowInDriving() = false
}

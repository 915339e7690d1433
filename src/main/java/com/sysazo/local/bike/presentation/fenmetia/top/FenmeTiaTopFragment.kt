/*
 * Runs the free-word search top screen: a search box, an autocomplete list and a history view,
 * with voice input as an optional way to start. onCreateView builds three fragment-scoped view
 * models through inline factories, passing the fragment as their navigator and callback, and binds
 * them to the inflated layout. The view models call back into the navigator methods here. Those
 * methods either open a dialog or navigate with FenmeTiaTopFragmentDirections, and before the
 * result screens open they first fill the activity-scoped PeltaRiaConditionHolder with the search
 * condition. Recognizer results come back through onActivityResult and are fed into the search
 * box, and searches and selections are logged through PoiSearchLogger and the view model's
 * analytics call.
 */
package com.sysazo.local.bike.presentation.fenmetia.top

import app.bike.badge.PoiSearchLogger
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.speech.RecognizerIntent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.sysazo.local.bike.R
import com.sysazo.local.bike.activity.root.RootViewModel
import com.sysazo.local.bike.data.Coord
import com.sysazo.local.bike.data.Spot
import com.sysazo.local.bike.data.autocomplete.AutocompleteCategoryItem
import com.sysazo.local.bike.data.autocomplete.AutocompleteItem
import com.sysazo.local.bike.data.autocomplete.AutocompleteSpotItem
import app.map.control.MapController as MapStateController
import com.sysazo.local.bike.infra.net.url.member.MemberPageInductionType
import com.sysazo.local.bike.presentation.DiFragment
import com.sysazo.local.bike.presentation.OnBackPressedHandler
import com.sysazo.local.bike.presentation.OnContentsPageHandler
import com.sysazo.local.bike.presentation.address.AddressRegisterType
import com.sysazo.local.bike.presentation.autocomplete.AutocompleteNavigator
import com.sysazo.local.bike.presentation.autocomplete.AutocompleteViewModel
import com.sysazo.local.bike.presentation.category.CategorySearchParam
import com.sysazo.local.bike.presentation.fenmetia.result.PeltaRiaConditionHolder
import com.sysazo.local.bike.presentation.groupdrive.edit.GroupDriveGoalSettingHolder
import com.sysazo.local.bike.presentation.member.navigateToMemberPage
import com.sysazo.local.bike.presentation.myarea.data.MyAreaType
import com.sysazo.local.bike.presentation.lanrazo.top.MyFolderTabType
import com.sysazo.local.bike.presentation.routesearch.result.RouteSearchParam
import com.sysazo.local.bike.presentation.routesearch.top.RouteSpotHolder
import com.sysazo.local.bike.presentation.widget.freewordbox.FenmeTiaBoxNavigator
import com.sysazo.local.bike.presentation.widget.freewordbox.FenmeTiaBoxViewModel
import com.sysazo.local.bike.usecase.ApplicationSettingUseCase
import com.sysazo.local.bike.usecase.AutocompleteUseCase
import com.sysazo.local.bike.usecase.FenmeTiaUseCase
import com.sysazo.local.bike.usecase.MemberUseCase
import com.sysazo.local.bike.usecase.MyDataUseCase
import com.sysazo.local.bike.usecase.RouteSpotUseCase
import app.databinding.FenmeTiaTopBinding
import kotlinx.coroutines.flow.onEach
import org.kodein.di.instance
import recyclerview.DividerDecoration
import app.util8.clearRecyclerAdapters
import app.util8.configureDialogTheme
import app.util8.disposeComposeViews
import app.util8.getArgumentsOrEmpty
import app.util8.hideKeyboard
import app.util8.launchInRepeatOnLifecycle
import app.util8.navigateTo
import app.util8.popBackStackInternal
import app.util8.showMaterialDialog as showDefaultDialog
import app.util8.showKeyboard
import app.util8.snack
import app.util8.startVoiceRecognition
import app.util8.toCoord
import app.util8.toast

class FenmeTiaTopFragment :
    DiFragment(),
    FenmeTiaTopNavigator,
    FenmeTiaBoxNavigator,
    AutocompleteNavigator,
    FenmeTiaBoxViewModel.FenmeTiaBoxInputCallback,
    OnContentsPageHandler,
    OnBackPressedHandler {

    companion object {
        /**
         * onActivityResult drops any result whose request code differs from this value.
         */
        private const val REQUEST_CODE = 100
    }

    private val autocompleteUseCase by instance<AutocompleteUseCase>()
    private val routeSpotUseCase by instance<RouteSpotUseCase>()
    private val myDataUseCase by instance<MyDataUseCase>()
    private val memberUseCase by instance<MemberUseCase>()
    private val fenmeTiaUseCase by instance<FenmeTiaUseCase>()
    private val applicationSettingUseCase by instance<ApplicationSettingUseCase>()
    private val mapStateController by instance<MapStateController>()

    /**
     * These three holders are scoped to the activity, so their state is shared with other
     * fragments of the same activity and outlives navigation away from this screen.
     */
    private val peltaRiaConditionHolder by activityViewModels<PeltaRiaConditionHolder>()
    private val routeSpotHolder by activityViewModels<RouteSpotHolder>()
    private val rootActivityViewModel by activityViewModels<RootViewModel>()

    /**
     * All three view models are assigned in onCreateView; reading any of them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: FenmeTiaTopViewModel
    private lateinit var autoCompleteViewModel: AutocompleteViewModel
    private lateinit var fenmeTiaBoxViewModel: FenmeTiaBoxViewModel

    /**
     * One-shot flag: it is set from the navigation arguments in onCreate and cleared after the
     * first recognizer launch, so a later view recreation on the same fragment instance does not
     * start voice input again.
     */
    private var isVoiceInputFirst = false

    override fun getScreenNameResId(): Int =
        R.string.label_free_word_top

    //region リスナー
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getArgumentsOrEmpty lets fromBundle run even when the fragment was opened without
        // arguments.
        isVoiceInputFirst = FenmeTiaTopFragmentArgs.fromBundle(getArgumentsOrEmpty()).isVoiceInput
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val groupDriveGoalSettingHolder: GroupDriveGoalSettingHolder by activityViewModels()
        // ViewModelProvider keyed on this fragment returns the stored instance if one exists, so
        // each factory runs only when its view model is first created for this fragment's store.
        // The fragment reference passed in at that point is the one the view model keeps.
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // modelClass.cast throws if the requested class is not the constructed type.
                // runCatching also catches constructor failures, and both are rethrown as
                // IllegalArgumentException with the original as cause.
                val created = runCatching {
                    modelClass.cast(
                        FenmeTiaTopViewModel(
                            this@FenmeTiaTopFragment,
                            routeSpotHolder, groupDriveGoalSettingHolder, routeSpotUseCase, myDataUseCase, memberUseCase,
                            fenmeTiaUseCase, applicationSettingUseCase, mapStateController
                        )
                    )
                }.getOrElse { throw IllegalArgumentException("failed to create the ViewModel, check the Target type.", it) }
                return created
            }
        })[FenmeTiaTopViewModel::class.java]
        // The autocomplete view model gets the shared condition holder and map controller, and
        // uses this fragment as its AutocompleteNavigator.
        autoCompleteViewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                val created = runCatching {
                    modelClass.cast(
                        AutocompleteViewModel(
                            autocompleteUseCase, this@FenmeTiaTopFragment, mapStateController, peltaRiaConditionHolder
                        )
                    )
                }.getOrElse { throw IllegalArgumentException("failed to create the ViewModel, check the Target type.", it) }
                return created
            }
        })[AutocompleteViewModel::class.java]
        fenmeTiaBoxViewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                val created = runCatching {
                    // The fragment is passed twice, once as FenmeTiaBoxNavigator and once as the
                    // input callback receiving inputWord, onClickMic and similar events.
                    modelClass.cast(FenmeTiaBoxViewModel(this@FenmeTiaTopFragment, this@FenmeTiaTopFragment))
                }.getOrElse { throw IllegalArgumentException("failed to create the ViewModel, check the Target type.", it) }
                return created
            }
        })[FenmeTiaBoxViewModel::class.java]

        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return FenmeTiaTopBinding.inflate(inflater, container, false).applyFenmeTiaTopFragmentBinding().root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Voice input starts only after the view exists, then the flag is cleared. For example,
        // isVoiceInput=true launches the recognizer on the first onViewCreated only.
        if (isVoiceInputFirst) {
            onClickMic()
            isVoiceInputFirst = false
        }

        // Collection is tied to viewLifecycleOwner, so this must run after the view is created.
        observeEvent()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Cancelled recognition, foreign request codes and missing data all end here without
        // changing the search box.
        if (REQUEST_CODE != requestCode || resultCode != Activity.RESULT_OK || data == null) {
            return
        }

        // Only the first recognizer candidate is used. A missing or empty result list returns
        // without searching.
        val match = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)?.firstOrNull() ?: return
        // The box text is set before searching so that the recognized word shows in the input
        // field.
        fenmeTiaBoxViewModel.fenmetia.value = match
        fenmeTiaBoxViewModel.search(match)
    }

    override fun onBackPressed(): Boolean {
        // Logs the shown autocomplete candidates when the list is visible, then returns false
        // without doing any back handling of its own.
        sendAnalyticsAutoCompleteNoSelect()
        return false
    }

    /**
     * Rebuilds the layout in place instead of recreating the fragment. Compose views are disposed
     * and recycler adapters cleared before the old views are removed. The new binding is inflated
     * attached to the same root and rebound to the existing view models, so their state carries
     * over.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val root = view as ViewGroup
        root.disposeComposeViews()
        root.clearRecyclerAdapters()
        root.removeAllViews()
        val inflater = layoutInflater
        val binding = FenmeTiaTopBinding.inflate(inflater, root, true)
        binding.applyFenmeTiaTopFragmentBinding()
    }
    //endregion

    //region FenmeTiaTopNavigator
    override fun showSelectSpotType(spot: Spot, goSpot: () -> Unit, addVia: () -> Unit) {
        // The positive button sets the spot as the goal and the negative button adds it as a via
        // point. Only the matching callback runs.
        showDefaultDialog(true) {
            content(R.string.navigation_select_spot_type)
            positiveText(R.string.navigation_select_goal)
            onPositive { _, _ -> goSpot() }
            negativeText(R.string.navigation_select_via)
            onNegative { _, _ -> addVia() }
        }
    }

    override fun showDeleteHistoryConfirmDialog(accept: () -> Unit) {
        // Does nothing when the fragment is not attached to a context.
        val context = context ?: return
        val builder = MaterialDialog.Builder(context)
        builder.configureDialogTheme()
        builder.title(R.string.setting_delete_history_dialog_title)
        builder.content(R.string.setting_delete_history_dialog_message)
        builder.positiveText(R.string.ok)
        builder.onPositive { _, _ -> accept() }
        // show is called on the builder that negativeText returns, after all options are set.
        builder.negativeText(R.string.cancel).show()
    }

    override fun showSpotDetail(spot: Spot) {
        navigateTo(FenmeTiaTopFragmentDirections.toSpotDetail(spot))
    }

    override fun showMemberPage(inductionType: MemberPageInductionType) {
        navigateToMemberPage(inductionType)
    }

    override fun showRouteResult(param: RouteSearchParam) {
        navigateTo(FenmeTiaTopFragmentDirections.toRouteSearchResult(param))
    }

    override fun showMyArea(type: MyAreaType) {
        navigateTo(FenmeTiaTopFragmentDirections.toMyArea(type))
    }

    override fun showMyFolder() {
        navigateTo(FenmeTiaTopFragmentDirections.toMyFolder().setTabType(MyFolderTabType.ONLY_MY_SPOT))
    }

    override fun showCategoryResult(categoryCode: String, categoryNameResId: Int, coord: Coord, isCurrent: Boolean) {
        // Clearing first keeps fields from an earlier search, such as a free word, out of this
        // category search.
        peltaRiaConditionHolder.clearCondition()
        peltaRiaConditionHolder.coord = coord
        peltaRiaConditionHolder.isCurrentLocation = isCurrent
        // 0: around the current location, 1: around the map position
        peltaRiaConditionHolder.searchAreaType = if (isCurrent) 0 else 1
        peltaRiaConditionHolder.categoryNameResId = categoryNameResId
        peltaRiaConditionHolder.categoryCode = categoryCode

        navigateTo(FenmeTiaTopFragmentDirections.toCategoryResult())
    }

    override fun showCategorySearchTop(coord: Coord, isCurrent: Boolean) {
        navigateTo(FenmeTiaTopFragmentDirections.toCategoryTop(CategorySearchParam.Around(coord, isCurrent)))
    }

    override fun showToast(messageResId: Int) {
        // Skips the toast when the view is already destroyed.
        if (view == null) return
        context.toast(messageResId)
    }

    override fun showRouteSearchTop() {
        navigateTo(FenmeTiaTopFragmentDirections.toRouteSearchTop())
    }

    override fun showTouringRoadTop() {
        navigateTo(FenmeTiaTopFragmentDirections.toTouringRoadTop())
    }

    override fun showTelSearchTop() {
        navigateTo(FenmeTiaTopFragmentDirections.toPhoneNumberTop())
    }

    override fun showAddressSearchTop() {
        // Opens address search in SPOT mode and passes this screen's destination id along.
        navigateTo(FenmeTiaTopFragmentDirections.toAddressSearch(AddressRegisterType.SPOT, R.id.fragment_free_word_top))
    }

    override fun syncMyData() {
        rootActivityViewModel.refreshMyFolders()
    }
    //endregion

    //region FenmeTiaBoxNavigator
    override fun showFenmeTiaSearchResult(word: String, coord: Coord?) {
        // Fields are reset, then the word, the optional coordinate and the distance-score flag are
        // set. The flag is read from the current sort type in the use case.
        peltaRiaConditionHolder.clearCondition()
        peltaRiaConditionHolder.word = word
        peltaRiaConditionHolder.coord = coord
        peltaRiaConditionHolder.considerDistanceScore = fenmeTiaUseCase.isFenmeTiaSortType().considerDistanceScore
        navigateTo(FenmeTiaTopFragmentDirections.toFenmeTiaResult())
    }

    override fun showGroupDriveEdit() {
        // Pops back to the group drive edit destination instead of opening a new screen.
        popBackStackInternal(R.id.fragment_group_drive_edit)
    }

    override fun showSearchFromMap() {
        navigateTo(FenmeTiaTopFragmentDirections.toMapSelectSpot())
    }

    override fun snackNoCurrentLocation() {
        // The snackbar needs the view. The soft keyboard is hidden before it is shown.
        val view = view ?: return
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
        view.snack(R.string.free_word_spot_search_no_current_location)
    }
    //endregion

    //region AutocompleteNavigator
    override fun backToFirst() {
        // Returns to the map destination by popping the back stack.
        popBackStackInternal(R.id.fragment_show_map)
    }
    //endregion

    override fun onClickMic() {
        startVoiceRecognition()
    }

    override fun onFenmeTiaClear() {
        showKeyboard()
    }

    override fun onClickBack() {
        sendAnalyticsAutoCompleteNoSelect()
        // Logs the unselected autocomplete list first, then pops this screen.
        androidx.navigation.fragment.NavHostFragment.findNavController(this).popBackStack()
    }

    override fun snack(messageResId: Int) {
        view.snack(messageResId)
    }

    private fun FenmeTiaTopBinding.applyFenmeTiaTopFragmentBinding(): FenmeTiaTopBinding {
        setFenmeTiaTopViewModel(viewModel)
        setFenmeTiaBoxViewModel(this@FenmeTiaTopFragment.fenmeTiaBoxViewModel)
        setAutocompleteViewModel(autoCompleteViewModel)
        // Two divider decorations with different left paddings are handed to the binding for its
        // lists.
        setSecondaryState(DividerDecoration(requireContext(), R.dimen.divider_padding_left_with_small_icon))
        setPrimaryState(DividerDecoration(requireContext(), R.dimen.divider_padding_left_68))

        // Any drag on the list closes the keyboard. Settling or idle states leave it alone.
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) hideKeyboard()
            }
        })

        // Runs on every binding, that is on first creation and after each configuration change, so
        // history is reloaded each time.
        viewModel.updateHistory()

        return this@applyFenmeTiaTopFragmentBinding
    }

    private fun observeEvent() {
        // Each emission of showedResult sends one analytics event while the view lifecycle is
        // active.
        autoCompleteViewModel.showedResult.onEach {
            viewModel.sendFirebaseAnalytics("\u30aa\u30fc\u30c8\u30b3\u30f3\u30d7\u30ea\u30fc\u30c8_\u8868\u793a")
        }.launchInRepeatOnLifecycle(viewLifecycleOwner)
    }

    override fun inputWord(word: String?) {
        // Every change in the box, including null, is forwarded so the autocomplete list follows
        // the typed word.
        autoCompleteViewModel.searchInputWord(word)
    }

    override fun searchInputWord(word: String) {
        // Tapping the search-with-input-word row uses the same search path as a keyboard search.
        // Only the analytics event differs.
        viewModel.searchFenmeTiaSpotIfNeedConvertPlusCode(word)
        viewModel.sendFirebaseAnalytics("\u30aa\u30fc\u30c8\u30b3\u30f3\u30d7\u30ea\u30fc\u30c8_\u300c\u5165\u529b\u30ef\u30fc\u30c9\u3067\u691c\u7d22\u300d\u30bf\u30c3\u30d7")
    }

    override fun searchFenmeTia(word: String) {
        viewModel.searchFenmeTiaSpotIfNeedConvertPlusCode(word)
        viewModel.sendFirebaseAnalytics("\u30ad\u30fc\u30dc\u30fc\u30c9\u304b\u3089\u30d5\u30ea\u30fc\u30ef\u30fc\u30c9\u691c\u7d22")
    }

    override fun sendAutoCompleteAnalytics(selectedSpot: Spot?, resultList: List<Spot>, word: String) {
        // The coordinate passed is the location of the map's selected spot, or null when no spot
        // is selected.
        PoiSearchLogger.logSelectedSpot(requireContext(), selectedSpot, resultList, word, mapStateController.selectedSpotInfo?.location?.toCoord())
    }

    private fun sendAnalyticsAutoCompleteNoSelect() {
        // Logs only when the autocomplete list is visible. The word logged is the one stored in
        // the condition holder, not the current box text.
        if (autoCompleteViewModel.listVisible.get()) {
            PoiSearchLogger.logAutocompleteSpots(
                requireContext(), autoCompleteViewModel.analyticsSpotList, peltaRiaConditionHolder.word,
                mapStateController.selectedSpotInfo?.location?.toCoord()
            )
        }
    }

    override fun searchAutocompleteItem(item: AutocompleteItem) {
        when (item) {
            is AutocompleteSpotItem -> {
                with(item) {
                    // Spot items without a name do not navigate, but the tap is still logged.
                    if (name != null) {
                        navigateTo(
                            FenmeTiaTopFragmentDirections.toSpotDetail(
                                Spot(
                                    addressCode, code = code, addressName = addressName, coord = coord,
                                    highwayFlag = highwayFlag, categories = categories, distance = distance, name = name
                                )
                            )
                        )
                    }
                }
                viewModel.sendFirebaseAnalytics("\u30aa\u30fc\u30c8\u30b3\u30f3\u30d7\u30ea\u30fc\u30c8_\u30b9\u30dd\u30c3\u30c8\u30bf\u30c3\u30d7")
            }
            is AutocompleteCategoryItem -> {
                // Category items with a null code are ignored entirely, with no navigation and no
                // analytics.
                val code = item.code
                if (code != null) {
                    // Only leaf categories open the category result. Higher layers just send the
                    // tap event.
                    if (item.isMostBottomLayer()) {
                        peltaRiaConditionHolder.clearCondition()
                        peltaRiaConditionHolder.categoryCode = code
                        peltaRiaConditionHolder.categoryName = item.name
                        // The scroll state picks the search origin. When it is true, the map
                        // center is used with isCurrentLocation=false and searchAreaType=1. When
                        // it is false, the selected spot's source location is used with
                        // isCurrentLocation=true and searchAreaType=0.
                        peltaRiaConditionHolder.coord = if (mapStateController.getScrollState().get()) {
                            mapStateController.getMapCenterLocation().toCoord()
                        } else {
                            mapStateController.selectedSpotInfo?.source?.location?.toCoord()
                        }
                        peltaRiaConditionHolder.isCurrentLocation = !mapStateController.getScrollState().get()
                        peltaRiaConditionHolder.searchAreaType =
                            if (mapStateController.getScrollState().get()) 1 else 0
                        navigateTo(FenmeTiaTopFragmentDirections.toCategoryResult())
                    }
                    viewModel.sendFirebaseAnalytics("\u30aa\u30fc\u30c8\u30b3\u30f3\u30d7\u30ea\u30fc\u30c8_\u30ab\u30c6\u30b4\u30ea\u30bf\u30c3\u30d7")
                }
            }
        }
    }

    /**
     * Reports false for this screen's availability while driving.
     */
    override fun canShowInDriving() = false
}

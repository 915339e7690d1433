/*
 * Runs a folder screen that holds a one-page pager of LanraZoFragment and acts as navigator for
 * two fragment-scoped view models built through Kodein factories. Those view models call the
 * navigator overrides here. Each override either navigates with the generated directions, pops the
 * back stack, or shows a MaterialDialog or compose sheet whose buttons call back into the view
 * models or use cases. Both view models are lazy, and binding them in onViewCreated creates them.
 * onDestroy clears their store. Voice results that come back through onActivityResult under the
 * companion's request code open the search screen with the first recognized phrase.
 */
package com.sysazo.local.bike.presentation.lanrazo.top

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.speech.RecognizerIntent
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.widget.ViewPager2
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.material.tabs.TabLayoutMediator
import com.sysazo.local.bike.R
import com.sysazo.local.bike.activity.root.RootViewModel
import com.sysazo.local.bike.data.MyFolderSortType
import com.sysazo.local.bike.data.LanraZoSortType
import com.sysazo.local.bike.data.SearchStatus
import com.sysazo.local.bike.data.Spot
import com.sysazo.local.bike.data.my.MyDataType
import com.sysazo.local.bike.data.myfolder.MyFolderEditFromType
import app.databinding.ExLanraZoIntroductionBinding as DialogExLanraZoIntroductionBinding
import app.databinding.MyDataTypeBinding as DialogExLanraZoPromoteBinding
import app.databinding.MyDataTypeBinding2 as DialogExLanraZoStartUsingBinding
import app.databinding.MyFolderBinding as FragmentMyFolderBinding
import com.sysazo.local.bike.infra.net.url.member.MemberCoursePageType
import com.sysazo.local.bike.infra.net.url.member.MemberPageInductionType
import com.sysazo.local.bike.presentation.DiFragment
import com.sysazo.local.bike.presentation.groupdrive.edit.GroupDriveGoalSettingHolder
import com.sysazo.local.bike.presentation.lanrazo.menudialog.LanraZoMenuDialog
import com.sysazo.local.bike.presentation.lanrazo.menudialog.LanraZoMenuDialogListener
import com.sysazo.local.bike.presentation.lanrazo.select.data.LanraZoSelectType
import com.sysazo.local.bike.presentation.lanrazo.top.spot.LanraZoFragment
import com.sysazo.local.bike.presentation.lanrazo.top.spot.LanraZoViewModel
import com.sysazo.local.bike.presentation.routesearch.result.RouteSearchParam
import com.sysazo.local.bike.presentation.routesearch.top.RouteSpotHolder
import com.sysazo.local.bike.usecase.MemberUseCase
import com.sysazo.local.bike.usecase.MyDataUseCase
import app.bike.ui.BikeActionSheetItem
import app.bike.ui.actionSheet
import app.resource.viewBinding
import kotlinx.coroutines.launch
import org.kodein.di.direct
import org.kodein.di.generic.instance
import app.util8.configureDialogTheme
import app.util8.navigateTo
import app.util8.popBackStackInternal
import app.util8.showComposeDialog as showComposeDialogInFragment
import app.util8.showMaterialDialog as showDefaultDialog
import app.util8.showSafely as showDialog
import app.util8.snack
import app.util8.startVoiceRecognition
import app.util8.toast

/**
 * The fragment passes itself as the last constructor argument of both view models, so every
 * navigator override below runs whenever those view models call it. It also receives the menu
 * actions of LanraZoMenuDialog through the listener interface.
 */
class MyFolderFragment : DiFragment(R.layout.fragment_my_folder), MyFolderNavigator,
    LanraZoMenuDialogListener {

    /**
     * Supplies tabType, which onViewCreated reads once to choose the pager pages.
     */
    private val navArgs: MyFolderFragmentArgs by navArgs()

    /**
     * Used to load the folder and ex folder lists for the edit menu, and to save the ex data flag
     * when the user accepts the start-using dialog.
     */
    private val myDataUseCase: MyDataUseCase by instance()

    /**
     * Only isPlusMember is read, and it decides whether the ex folder list is fetched at all.
     */
    private val memberUseCase: MemberUseCase by instance()

    private val binding: FragmentMyFolderBinding by viewBinding()

    // The view model's dependencies are resolved from Kodein inside the factory.
    private val viewModel: MyFolderViewModel by lazy {
        // The factory always constructs MyFolderViewModel whatever class is asked for. modelClass
        // serves only for the cast, so a request for any other class fails there.
        val factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // Any exception from Kodein resolution or from the cast is rethrown, so
                // every failure surfaces as an IllegalArgumentException with its cause and
                // with the message below.
                val created = runCatching {
                    kodein.direct.run {
                        modelClass.cast(
                            MyFolderViewModel(instance(), instance(), this@MyFolderFragment)
                        )
                    }
                }.getOrElse { throw IllegalArgumentException("failed to create the ViewModel, check the Target type.", it) }
                return created
            }
        }
        // The instance is keyed in this fragment's store, not the activity's. It therefore lives
        // until onDestroy clears that store, even if the view is rebuilt in between.
        ViewModelProvider(this, factory)[MyFolderViewModel::class.java]
    }

    /**
     * Bound to the layout as myFolderViewModel. The dialogs in this class also call it directly,
     * through goSpot, addVia, setUpAdapter and searchStatus.
     */
    private val lanraZoViewModel: LanraZoViewModel by lazy {
        val factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                val created = runCatching {
                    kodein.direct.run {
                        // Both holders are scoped to the activity rather than this fragment, so
                        // LanraZoViewModel shares them with other screens of the same activity.
                        // requireActivity() throws if the fragment is detached, which cannot
                        // happen on the first access from onViewCreated.
                        val holder = ViewModelProvider(requireActivity())[RouteSpotHolder::class.java]
                        val groupDriveHolder =
                            ViewModelProvider(requireActivity())[GroupDriveGoalSettingHolder::class.java]
                        modelClass.cast(
                            LanraZoViewModel(
                                holder,
                                groupDriveHolder,
                                instance(),
                                instance(),
                                instance(),
                                instance(),
                                this@MyFolderFragment
                            )
                        )
                    }
                }.getOrElse { throw IllegalArgumentException("failed to create the ViewModel, check the Target type.", it) }
                return created
            }
        }
        ViewModelProvider(this, factory)[LanraZoViewModel::class.java]
    }

    /**
     * Shared across the activity. sync uses it to reload the folders.
     */
    private val rootActivityViewModel: RootViewModel by activityViewModels()

    /**
     * Kept so selectedMenuItem can check which fragment sits at the current tab. It stays empty
     * until onViewCreated runs.
     */
    private var screens: List<Fragment> = emptyList()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This is the first read of both lazy properties, so both view models are created here,
        // before the pager and its child page exist.
        binding.setViewModel(viewModel)
        binding.myFolderViewModel = lanraZoViewModel
        val tabType = navArgs.tabType
        // Every tab type yields a single LanraZoFragment, so the pager always holds exactly one
        // page.
        screens = createChildPage(tabType)
        binding.pager.adapter = MyFolderPagerAdapter(this, screens)
        // Each tab title is taken from the string array by page position. The array needs at least
        // as many entries as there are pages, or the lookup throws.
        TabLayoutMediator(binding.tabLayout, binding.pager) { tab, position ->
            tab.text = resources.getStringArray(R.array.my_folder_tab_name_list)[position]
        }.attach()
        // Reports each page change to the view model. selectedMenuItem later reads
        // viewModel.currentTabPosition to find the matching screen.
        binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                viewModel.onSelectTab(position)
            }
        })
        // With a single page, swiping is switched off and the tab strip is hidden. createChildPage
        // returns one page for every type, so this branch always runs.
        if (screens.size == 1) {
            binding.pager.isUserInputEnabled = false
            binding.tabLayout.isVisible = false
        }
    }

    override fun onDestroy() {
        // The view models in this store hold this instance as navigator, so they end with it.
        viewModelStore.clear()
        super.onDestroy()
    }

    /**
     * The when is exhaustive over the enum, so a new tab type will not compile without a branch.
     * Every current branch creates an argument-less LanraZoFragment.
     */
    private fun createChildPage(type: MyFolderTabType): List<Fragment> {
        return when (type) {
            MyFolderTabType.ALL -> listOf(LanraZoFragment())
            MyFolderTabType.ONLY_MY_SPOT -> listOf(LanraZoFragment())
            MyFolderTabType.ONLY_MY_ROUTE -> listOf(LanraZoFragment())
            MyFolderTabType.ONLY_FAVORITE -> listOf(LanraZoFragment())
        }
    }

    override fun getScreenNameResId(): Int = R.string.label_my_spot_my_folder

    override fun backPage() {
        popBackStackInternal()
    }

    override fun backToFirst() {
        popBackStackInternal(R.id.fragment_show_map)
    }

    override fun showToast(messageResId: Int) {
        // Drops the toast when no view exists, either before creation or after destruction.
        if (view == null) return
        context.toast(messageResId)
    }

    override fun showRouteResult(param: RouteSearchParam) {
        navigateTo(MyFolderFragmentDirections.toRouteSearchResult(param))
    }

    override fun showRouteSearchTop() {
        navigateTo(MyFolderFragmentDirections.toRouteSearchTop())
    }

    override fun showMaxFolderAlertDialog() {
        showDefaultDialog(true) {
            title(R.string.my_folder_max_count_title)
            content(R.string.my_folder_max_count_message)
            positiveText(R.string.ok)
        }
    }

    override fun showLanraZoInFolder(folderId: String) {
        navigateTo(MyFolderFragmentDirections.toMyFolderList(folderId))
    }

    override fun showSpotDetail(spot: Spot) {
        navigateTo(MyFolderFragmentDirections.toSpotDetail(spot))
    }

    /**
     * The positive button sets the spot as the goal and the negative button adds it as a via
     * point. Both go to lanraZoViewModel, and dismissing the dialog does neither.
     */
    override fun showSelectSpotType(spot: Spot) {
        showDefaultDialog(true) {
            content(R.string.navigation_select_spot_type)
            positiveText(R.string.navigation_select_goal)
            onPositive { _, _ ->
                lanraZoViewModel.goSpot(spot)
            }
            negativeText(R.string.navigation_select_via)
            onNegative { _, _ ->
                lanraZoViewModel.addVia(spot)
            }
        }
    }

    /**
     * Preselects the current type by its index in list. For example, with list [A, B, C] and
     * current B, row 1 is checked. If the user then picks C and confirms, selected(C) runs,
     * lanraZoViewModel.setUpAdapter rebuilds the list and a snackbar confirms the change. If the
     * context is null, nothing is shown.
     */
    override fun showLanraZoSortTypeDialog(
        list: List<LanraZoSortType>,
        current: LanraZoSortType,
        selected: (LanraZoSortType) -> Unit,
    ) {
        this.context?.let {
            MaterialDialog.Builder(it).apply {
                configureDialogTheme()
                title(R.string.my_spot_select_order)
                val itemNames = mutableListOf<String>()
                list.forEach {
                    // it here is the sort type, which shadows the context's it. getString resolves
                    // through the fragment.
                    itemNames.add(getString(it.resId))
                }
                items(itemNames)
                itemsCallbackSingleChoice(list.indexOf(current)) { _, _, _, _ -> false }
                onPositive { dialog, _ ->
                    selected(list[dialog.selectedIndex])
                    lanraZoViewModel.setUpAdapter()
                    snack(R.string.change_complete)
                }
                positiveText(R.string.ok)
                negativeText(R.string.cancel)
            }.build().showDialog()
        }
    }

    /**
     * Same flow as the spot sort dialog, but for folder sort types. It also ends with
     * lanraZoViewModel.setUpAdapter and the confirmation snackbar.
     */
    override fun showMyFolderSortTypeDialog(
        list: List<MyFolderSortType>,
        current: MyFolderSortType,
        selected: (MyFolderSortType) -> Unit,
    ) {
        this.context?.let {
            MaterialDialog.Builder(it).apply {
                configureDialogTheme()
                title(R.string.my_spot_select_order)
                val itemNames = mutableListOf<String>()
                list.forEach {
                    itemNames.add(getString(it.resId))
                }
                items(itemNames)
                itemsCallbackSingleChoice(list.indexOf(current)) { _, _, _, _ -> false }
                onPositive { dialog, _ ->
                    selected(list[dialog.selectedIndex])
                    lanraZoViewModel.setUpAdapter()
                    snack(R.string.change_complete)
                }
                positiveText(R.string.ok)
                negativeText(R.string.cancel)
            }.build().showDialog()
        }
    }

    override fun showLanraZoSearch() {
        navigateTo(MyFolderFragmentDirections.toLanraZoSearch())
    }

    override fun showDeleteRouteConfirmDialog(accept: () -> Unit) {
        showDefaultDialog(true) {
            title(R.string.navigation_stop)
            content(R.string.navigation_stop_description)
            positiveText(R.string.ok)
            onPositive { _, _ ->
                accept()
            }
            negativeText(R.string.cancel)
        }
    }

    /**
     * Sets the search status to Loading before asking the activity-level RootViewModel to reload
     * the folders. The status is set first so it is already in place when the refresh starts.
     */
    override fun sync() {
        lanraZoViewModel.searchStatus.set(SearchStatus.Loading)
        rootActivityViewModel.refreshMyFolders()
    }

    override fun showMicInput() {
        startVoiceRecognition()
    }

    /**
     * Only an OK result with the voice request code is handled. The first recognized phrase opens
     * the search screen with that word, while null data or an empty result list does nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == VOICE_INPUT_REQ_CODE && resultCode == Activity.RESULT_OK) {
            data?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)?.firstOrNull()
                ?.let { word ->
                    navigateTo(
                        MyFolderFragmentDirections.toLanraZoSearch().setWord(word)
                    )
                }
        }
    }

    override fun showMyFolderEdit() {
        navigateTo(MyFolderFragmentDirections.toMyFolderEdit(MyFolderEditFromType.MyFolderTop))
    }

    /**
     * Goes back to the group drive edit destination by popping the stack, so the screens above it
     * are removed instead of a new copy being pushed.
     */
    override fun showGroupDriveEdit() {
        popBackStackInternal(R.id.fragment_group_drive_edit)
    }

    /**
     * myFolderLimit is passed to setTotal, exLanraZoLimit to setCount and exMyFolderLimit to
     * setPosition, with the data type fixed to FOLDER. The positive button opens the Plus course
     * page with the EX_MY_SPOT induction type.
     */
    override fun showExMyFolderPromoteDialog(
        myFolderLimit: Int,
        exLanraZoLimit: Int,
        exMyFolderLimit: Int,
    ) {
        // requireContext throws when the fragment is not attached, so the dialog is skipped in
        // that case.
        if (!isAdded) return
        val layoutInflater = LayoutInflater.from(requireContext())
        val dialogBinding = DialogExLanraZoPromoteBinding.inflate(layoutInflater).apply {
            setDataType(MyDataType.FOLDER)
            setTotal(myFolderLimit)
            setCount(exLanraZoLimit)
            setPosition(exMyFolderLimit)
        }
        MaterialDialog.Builder(requireContext()).apply {
            configureDialogTheme()
            customView(dialogBinding.root, true)
            negativeText(R.string.close)
            positiveText(R.string.my_data_limit_dialog_positive_button)
            onPositive { _, _ ->
                showPlusMemberCourseIntroductionPage(MemberPageInductionType.EX_MY_SPOT)
            }
        }.build().show()
    }

    /**
     * On yes, the ex data flag is saved before the folder edit screen opens, so the flag is
     * already stored when that screen starts.
     */
    override fun showExMyFolderStartUsingDialog() {
        if (!isAdded) return
        val layoutInflater = LayoutInflater.from(requireContext())
        val dialogBinding = DialogExLanraZoStartUsingBinding.inflate(layoutInflater)
        dialogBinding.dataType = MyDataType.FOLDER
        MaterialDialog.Builder(requireContext()).apply {
            configureDialogTheme()
            customView(dialogBinding.root, true)
            negativeText(R.string.cancel)
            positiveText(R.string.yes)
            onPositive { _, _ ->
                myDataUseCase.saveEnableExMyData(true)
                showMyFolderEdit()
            }
        }.build().show()
    }

    /**
     * Shows only the two limits with a close button. No action follows from this dialog.
     */
    override fun showExMyDataIntroductionDialog(exLanraZoLimit: Int, exMyFolderLimit: Int) {
        if (!isAdded) return
        val layoutInflater = LayoutInflater.from(requireContext())
        val dialogBinding = DialogExLanraZoIntroductionBinding.inflate(layoutInflater).apply {
            this.exLanraZoLimit = exLanraZoLimit
            this.exMyFolderLimit = exMyFolderLimit
        }
        MaterialDialog.Builder(requireContext()).apply {
            configureDialogTheme()
            customView(dialogBinding.root, true)
            negativeText(R.string.close)
        }.build().show()
    }

    /**
     * Always opens the PLUS course page, with the induction type supplied by the caller.
     */
    override fun showPlusMemberCourseIntroductionPage(inductionType: MemberPageInductionType) {
        navigateTo(
            MyFolderFragmentDirections.toMemberCourseIntroductionPage()
                .setCourseType(MemberCoursePageType.PLUS).setInductionType(inductionType)
        )
    }

    /**
     * The rows are built from MyDataType.values(), not from list, while the tapped index is used
     * to look up list. list must therefore match values() in order and length for the chosen row
     * to map to the right type.
     */
    override fun showSelectSortDataTypeDialog(
        list: List<MyDataType>,
        selected: (MyDataType) -> Unit,
    ) {
        val context = this.context ?: return
        MaterialDialog.Builder(context).apply {
            configureDialogTheme()
            val values = MyDataType.values()
            val itemNames = mutableListOf<String>()
            values.forEach {
                itemNames += context.getString(it.titleResId)
            }
            items(itemNames)
            itemsCallback { _, _, which, _ ->
                selected(list[which])
            }
        }.build().showDialog()
    }

    /**
     * Only the edit menu id is handled. requireNotNull throws if the view model has no current tab
     * position yet, and the menu dialog opens only when the page at that position is a
     * LanraZoFragment.
     */
    override fun selectedMenuItem(menuId: Int) {
        when (menuId) {
            R.id.menu_action_edit -> {
                if (screens.getOrNull(requireNotNull(viewModel.currentTabPosition.value)) is LanraZoFragment) {
                    showLanraZoMenuDialog()
                }
            }

            else -> return
        }
    }

    /**
     * Runs in the fragment's lifecycle scope, so the two loads stop with the fragment. A failed
     * load counts as an empty list, and non-Plus members skip the ex list. For example, with no
     * folders and no Plus membership, the second argument is false.
     */
    private fun showLanraZoMenuDialog() {
        lifecycleScope.launch {
            val myFolderList =
                myDataUseCase.getMyFolderList(true).getOrNull() ?: emptyList()
            val exMyFolderList =
                if (!memberUseCase.isPlusMember) {
                    emptyList()
                } else {
                    myDataUseCase.getExMyFolderList(true)
                        .getOrNull() ?: emptyList()
                }
            LanraZoMenuDialog.newInstance(
                false,
                !(myFolderList.isEmpty() && exMyFolderList.isEmpty()),
                null
            ).show(childFragmentManager, javaClass.simpleName)
        }
    }

    private fun showLanraZoAddMenuDialog() {
        val items = listOf(
            BikeActionSheetItem(
                getString(R.string.my_spot_menu_dialog_create_new_folder),
                iconResId = R.drawable.vector_create_new_folder
            ),
            BikeActionSheetItem(
                getString(R.string.my_spot_menu_dialog_add),
                iconResId = R.drawable.vector_add_my_spot
            )
        )
        // The actions are matched to the sheet items by index: 0 creates a folder and 1 adds a
        // spot. Any other index does nothing, because getOrNull returns null.
        val actions = listOf(::onClickCreateNewFolder, ::onClickAdd)
        showComposeDialogInFragment { dismiss ->
            actionSheet(items, { index -> actions.getOrNull(index)?.invoke() }, dismiss, null)
        }
    }

    override fun showAddMenu() {
        showLanraZoAddMenuDialog()
    }

    /**
     * Folder creation is left to the view model, which may reply through navigator calls such as
     * showMaxFolderAlertDialog.
     */
    override fun onClickCreateNewFolder() {
        viewModel.onClickCreateNewFolder()
    }

    override fun onClickAdd() {
        navigateTo(MyFolderFragmentDirections.toFenmeTiaTop())
    }

    override fun onClickOrder() {
        viewModel.onClickOrder()
    }

    override fun onClickEdit() {
        navigateTo(MyFolderFragmentDirections.toLanraZoSelect())
    }

    /**
     * Delete and move open the same multi-select screen, and only the LanraZoSelectType argument
     * differs.
     */
    override fun onClickDelete() {
        navigateTo(MyFolderFragmentDirections.toLanraZoMultiSelect(LanraZoSelectType.DELETE))
    }

    override fun onClickMoveFolder() {
        navigateTo(MyFolderFragmentDirections.toLanraZoMultiSelect(LanraZoSelectType.MOVE))
    }

    /**
     * Goes through the view model rather than calling sync directly, so any checks there come
     * before the loading state and refresh.
     */
    override fun onClickSync() {
        viewModel.onClickSync()
    }

    override fun snack(messageResId: Int) {
        view.snack(messageResId)
    }

    companion object {
        /**
         * onActivityResult compares results against this code, so voice recognition must be
         * started with the same value for its result to be handled.
         */
        private const val VOICE_INPUT_REQ_CODE = 100
    }
}

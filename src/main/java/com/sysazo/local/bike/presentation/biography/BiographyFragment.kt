/*
 * Hosts the biography timeline screen in Compose, passing `BiographyScreen` the state it collects
 * from a ViewModel built from Kodein and sending its callbacks back to that ViewModel. One-shot
 * events from the ViewModel's `uiEvent` flow become navigation, or set a fragment-local flag that
 * shows the bike filter dialog. A Boolean result stored under "NAV_RESULT_BIOGRAPHY_UPDATED" in
 * the current back-stack entry's saved state calls `onBiographyUpdated`. `onViewCreated` registers
 * both observers and only then calls `onScreenStarted`.
 */
package com.sysazo.local.bike.presentation.biography

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.biography.BiographyTimelineItem
import com.sysazo.local.bike.infra.net.url.member.MemberPageInductionType
import com.sysazo.local.bike.presentation.DiFragment
import com.sysazo.local.bike.presentation.member.navigateToMemberPage
import androidx.fragment.compose.content
import app.util8.getArgumentsOrEmpty
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.onEach
import org.kodein.di.direct
import org.kodein.di.generic.instance
import app.drive.theme.ApplyDriveTheme
import app.util8.getNavController
import app.util8.launchInRepeatOnLifecycle
import app.util8.navigateTo
import app.util8.popBackStackInternal

class BiographyFragment : DiFragment() {

    // The ViewModel is built by a factory that resolves its use cases from Kodein.
    private val viewModel: BiographyViewModel by lazy {
        val factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // Any failure here is rethrown as `IllegalArgumentException` with the cause
                // attached. That covers resolving one of the three constructor arguments, or
                // `cast` failing because the requested class is not assignable from
                // `BiographyViewModel`.
                val created = runCatching {
                    val direct = kodein.direct
                    modelClass.cast(BiographyViewModel(direct.instance(), direct.instance(), direct.instance()))
                }.getOrElse { throw IllegalArgumentException("failed to create the ViewModel, check the Target type.", it) }
                return created
            }
        }
        // The provider is scoped to this fragment and returns an instance it already holds, so the
        // factory runs only when none exists. Being lazy, it is first built on whichever access
        // comes first, `content` or `onViewCreated`.
        ViewModelProvider(this, factory).get(BiographyViewModel::class.java)
    }
    /**
     * The dialog flag lives in the fragment, not the ViewModel. `ShowBikeFilterDialog` events set
     * it to true and the screen's dismiss callback sets it to false.
     */
    private val showBikeFilterDialog = MutableStateFlow(false)

    override fun getScreenNameResId(): Int =
        R.string.label_biography

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): ComposeView = content {
        // When the argument is false, `onBackClick` is passed as null instead of a lambda.
        val isShowNavigationIcon = BiographyFragmentArgs.fromBundle(getArgumentsOrEmpty()).isShowNavigationIcon
        // Each `collectAsState` subscribes to one flow, and every new value recomposes this
        // content with the latest state.
        val tabUiStates by viewModel.tabUiStates.collectAsState()
        val selectedDataType by viewModel.selectedDataType.collectAsState()
        val filterBikeList by viewModel.filterBikeList.collectAsState()
        val selectedFilterBike by viewModel.selectedFilterBike.collectAsState()
        val isInductionBannerVisible by viewModel.isInductionBannerVisible.collectAsState()
        val isNoBikeDialogVisible by viewModel.isNoBikeDialogVisible.collectAsState()
        val showBikeFilterDialogState by showBikeFilterDialog.collectAsState()
        ApplyDriveTheme {
            BiographyScreen(
                onBackClick = if (isShowNavigationIcon) ({ popBackStackInternal(); Unit }) else null,
                tabUiStates = tabUiStates,
                selectedDataType = selectedDataType,
                selectedFilterBike = selectedFilterBike,
                filterBikeList = filterBikeList,
                isShowInduction = isInductionBannerVisible,
                isNoBikeDialogVisible = isNoBikeDialogVisible,
                onInductionClick = viewModel::onInductionClick,
                onRegisterBikeClick = viewModel::onRegisterBikeClick,
                onNoBikeDialogCancel = viewModel::onNoBikeDialogCancel,
                onTabChanged = viewModel::onTabChanged,
                onPrefetchTab = viewModel::onPrefetchTab,
                onLoadMore = viewModel::onLoadMore,
                onRetryClick = viewModel::onRetryClick,
                onFilterBikeClick = viewModel::onFilterBikeClick,
                onBikeFilterChanged = viewModel::onBikeFilterChanged,
                isFilterBikeDialogVisible = showBikeFilterDialogState,
                onDismissFilterBikeDialog = { showBikeFilterDialog.value = false },
                // Each tab shows its own spinner while loading, so no overlay spinner is drawn.
                isLoading = false,
                // A travel log entry opens its own detail screen; the other entries open the
                // common detail.
                onTimelineClick = {
                    if (it.dataType == BiographyViewModel.DATA_TYPE_TRAVEL_LOG) {
                        navigateTo(BiographyFragmentDirections.toBiographyDorveRenDetail(it))
                    } else {
                        navigateTo(BiographyFragmentDirections.toBiographyDetail(it))
                    }
                },
                onRegisterMaintenanceClick = viewModel::onRegisterMaintenanceClick,
                onRegisterCustomizeClick = viewModel::onRegisterCustomizeClick,
            )
        }
    }

    /**
     * Builds an otherwise default item that carries only the given data type, as the starting
     * point for the edit screen.
     */
    private fun createNewTimelineItem(tag: String) = BiographyTimelineItem(dataType = tag)

    private fun observeEvents() {
        // Collection is bound to the view lifecycle through `viewLifecycleOwner`, so it is tied to
        // the current view and not to the fragment instance.
        viewModel.uiEvent.onEach { uiEvent ->
            when (uiEvent) {
                is BiographyEvent.ShowMemberPage -> {
                    // A plain member page opens with induction type `NONE`, while
                    // `ShowMemberInduction` below uses `DRIVE_LOG`.
                    navigateToMemberPage(MemberPageInductionType.NONE)
                }
                is BiographyEvent.ShowBikeFilterDialog -> {
                    showBikeFilterDialog.value = true
                }
                is BiographyEvent.RegisterMaintenance -> {
                    // Maintenance opens the edit screen with a new item tagged "1", and customize
                    // opens it with one tagged "2".
                    val toBiographyEdit = BiographyFragmentDirections.toBiographyEdit(createNewTimelineItem("1"))
                    navigateTo(toBiographyEdit)
                }
                is BiographyEvent.RegisterCustomize -> {
                    val toBiographyEdit = BiographyFragmentDirections.toBiographyEdit(createNewTimelineItem("2"))
                    navigateTo(toBiographyEdit)
                }
                is BiographyEvent.ShowMemberInduction -> {
                    navigateToMemberPage(MemberPageInductionType.DRIVE_LOG)
                }
                is BiographyEvent.ShowMyPageTop -> navigateTo(BiographyFragmentDirections.toMyPageTop())
                is BiographyEvent.Close -> {
                    popBackStackInternal()
                }
            }
        }.launchInRepeatOnLifecycle(viewLifecycleOwner)
    }

    /** Another screen reported an updated biography; the value itself is not used. */
    fun onBiographyUpdatedResult(updated: Boolean) = viewModel.onBiographyUpdated()

    private fun observeNavResult() {
        val lifecycleOwner = viewLifecycleOwner
        // The entry is read once, when the view is created. If there is no current entry, no
        // result observer is registered.
        val backStackEntry = getNavController().currentBackStackEntry
        val currentBackStack = backStackEntry?.savedStateHandle
        if (currentBackStack != null) {
            val liveData = currentBackStack.getLiveData<Boolean>("NAV_RESULT_BIOGRAPHY_UPDATED")
            // The observed Boolean is ignored, so a stored true or false both call
            // `onBiographyUpdated`. Because this is LiveData, a value already present when the
            // observer becomes active is delivered too.
            liveData.observe(lifecycleOwner) {
                viewModel.onBiographyUpdated()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeEvents()
        observeNavResult()
        // This runs each time the view is created, after the event and result observers are set
        // up.
        viewModel.onScreenStarted()
    }

}

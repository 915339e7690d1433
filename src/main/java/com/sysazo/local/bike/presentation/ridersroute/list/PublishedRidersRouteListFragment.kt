/*
 * Hosts the route list Compose screen and connects it to the ViewModel. The screen redraws from
 * the ViewModel's uiState, and every user action is passed straight to a ViewModel method.
 * One-shot event flows from the ViewModel trigger navigation, toasts and the share sheet. The
 * current filter condition is sent to the filter screen as an argument, and the chosen condition
 * comes back through this fragment's back stack entry. After the view is created, the initial
 * fetch runs first and the observers start after it.
 */
package com.sysazo.local.bike.presentation.ridersroute.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.fragment.compose.content
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import com.sysazo.local.bike.R
import com.sysazo.local.bike.presentation.ridersroute.filter.FilterCondition
import com.sysazo.local.bike.presentation.ridersroute.list.compose.PublishedRidersRouteListScreen
import dagger.hilt.android.AndroidEntryPoint
import app.util8.launchInRepeatOnLifecycle
import app.util8.navigate
import app.util8.navigateTo
import app.util8.popBackStackInternal
import app.util8.shareText
import kotlinx.coroutines.flow.onEach
import app.drive.theme.DriveTheme as AppTheme

/**
 * みんなのライダーズルート一覧画面。
 *
 * 責務:
 * - Compose UI の組み立てと描画。
 * - ViewModelのイベントを受け取って遷移・Toast などを実行。
 * - 絞り込み画面の結果を受け取りViewModelへ渡す。
 */
@AndroidEntryPoint
class PublishedRidersRouteListFragment : Hilt_PublishedRidersRouteListFragment() {
    /**
     * Scoped to this fragment, so list state and paging survive configuration changes.
     */
    private val viewModel: PublishedRidersRouteListViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) = content {
        AppTheme {
            // Collection pauses while the view lifecycle is below STARTED, so no state is
            // collected off-screen.
            val uiState by viewModel.uiState.collectAsStateWithLifecycle()
            PublishedRidersRouteListScreen(
                uiState = uiState,
                onBackClick = { popBackStackInternal() },
                onKeywordChanged = { viewModel.onKeywordChanged(it) },
                onKeywordSearch = { viewModel.onKeywordSearch(it) },
                onKeywordClear = { viewModel.onKeywordClear() },
                onFilterClick = { navigateToFilter() },
                onRouteClick = { index: Int -> viewModel.onRouteClick(index) },
                onThumbnailClick = { index: Int -> viewModel.onThumbnailClick(index) },
                onThumbnailDismiss = { viewModel.onThumbnailDismiss() },
                onShareClick = { publicRouteId, title -> viewModel.onShareClick(publicRouteId, title) },
                onShareDismiss = { viewModel.onShareDismiss() },
                onShareLinkClick = { viewModel.onShareLinkClick() },
                onLoadMore = { viewModel.loadMore() },
                onRetry = { viewModel.onRetry() },
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, for example when returning from the filter screen, not only
        // the first time.
        viewModel.initialFetch()
        observeEvents()
        observeFilterResult()
    }

    private fun navigateToFilter() {
        // Takes a snapshot of the current condition so the filter screen opens already filled in.
        val currentCondition = viewModel.uiState.value.filterCondition
        val pickCurrentCondition = Bundle().apply { putParcelable(KEY_FILTER_CONDITION, currentCondition) }
        navigate(
            R.id.toPublishedRidersRouteFilter,
            pickCurrentCondition,
        )
    }

    /**
     * Each collector is bound to the view lifecycle, so events are handled only while the view
     * exists and is at least started.
     */
    private fun observeEvents() {
        viewModel.showRouteResultEvent.onEach { param ->
            navigateTo(PublishedRidersRouteListFragmentDirections.toRouteSearchResult(param))
        }.launchInRepeatOnLifecycle(viewLifecycleOwner)
        viewModel.showErrorToastEvent.onEach { message ->
            Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
        }.launchInRepeatOnLifecycle(viewLifecycleOwner)
        // The event carries a title and link pair, which the string resource formats into one
        // shareable text.
        viewModel.showShareLinkEvent.onEach { (title, link) ->
            val shareLink = getString(R.string.riders_route_share_dialog_share_link_value, title, link)
            shareText(shareLink)
        }.launchInRepeatOnLifecycle(viewLifecycleOwner)
    }

    private fun observeFilterResult() {
        val navController = findNavController()
        // At this point the current entry is this fragment's own entry, so results stored in its
        // saved state under the same key arrive here.
        val backStackEntry = navController.currentBackStackEntry
        backStackEntry?.savedStateHandle
            ?.getLiveData<FilterCondition>(KEY_FILTER_CONDITION)
            ?.observe(viewLifecycleOwner) { condition ->
                viewModel.applyFilter(condition!!)
            }
    }
}

/**
 * The same key is used for the outgoing argument and the returned result.
 */
private const val KEY_FILTER_CONDITION = "filter_condition"

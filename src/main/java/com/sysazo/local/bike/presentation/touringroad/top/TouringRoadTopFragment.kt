/*
 * Hosts a Compose screen in a fragment and binds it to the view model. The screen renders the view
 * model's UI state and forwards back, more, prefecture-search, item and retry actions. Navigation
 * runs the other way: the view model emits events that the fragment collects on the view lifecycle
 * and turns into navigation to the prefecture or detail screens. Loading starts when the view is
 * created.
 */
package com.sysazo.local.bike.presentation.touringroad.top

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.fragment.compose.content
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.sysazo.local.bike.presentation.touringroad.top.compose.TouringRoadTopScreen
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.onEach
import app.drive.theme.DriveTheme
import app.util8.launchInRepeatOnLifecycle
import app.util8.navigateTo
import app.util8.popBackStackInternal

@AndroidEntryPoint
class TouringRoadTopFragment : Hilt_TouringRoadTopFragment() {

    private val viewModel: TouringRoadTopViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): ComposeView = content {
        DriveTheme {
            val state by viewModel.uiState.collectAsStateWithLifecycle()

            TouringRoadTopScreen(
                uiState = state,
                onBackClick = { popBackStackInternal() },
                onClickMore = { viewModel.onClickMore() },
                onClickSearchByPrefecture = { viewModel.onClickSearchByPrefecture() },
                onClickItem = { viewModel.onClickItem(it) },
                onRetry = { viewModel.fetch() },
            )
        }
    }

    /**
     * Reads viewLifecycleOwner, which only exists once the view is created, so this must run from
     * onViewCreated and not earlier.
     */
    private fun observeEvents() {
        viewModel.navigateToPrefectureEvent.onEach {
            navigateTo(TouringRoadTopFragmentDirections.toTouringRoadPrefecture())
        }.launchInRepeatOnLifecycle(viewLifecycleOwner)
        viewModel.navigateToDetailEvent.onEach { item ->
            navigateTo(TouringRoadTopFragmentDirections.toTouringRoadDetail(item))
        }.launchInRepeatOnLifecycle(viewLifecycleOwner)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on each view creation, so returning here from the back stack fetches again.
        viewModel.fetch()
        observeEvents()
    }
}

/*
 * Hosts the touring road list as a Compose screen: state flows from the view model into
 * TouringRoadListScreen, and back, item and retry clicks flow back out. Item clicks reach
 * navigation only indirectly, through the view model's navigateToDetailEvent, which observeEvents
 * turns into a move to the detail screen.
 */
package com.sysazo.local.bike.presentation.touringroad.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import com.sysazo.local.bike.presentation.touringroad.list.compose.TouringRoadListScreen
import kotlinx.coroutines.flow.onEach
import app.drive.theme.DriveTheme
import androidx.fragment.compose.content
import app.util8.launchInRepeatOnLifecycle
import app.util8.navigateTo
import app.util8.popBackStackInternal

class TouringRoadListFragment : Hilt_TouringRoadListFragment() {

    private val viewModel by viewModels<TouringRoadListViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ComposeView {
        return content {
            DriveTheme {
                // Recomposes the screen each time uiState emits a new value.
                val uiState by viewModel.uiState.collectAsState()
                TouringRoadListScreen(
                    uiState = uiState,
                    onClickBack = { popBackStackInternal() },
                    onClickItem = { item -> viewModel.onClickItem(item) },
                    onClickRetry = { viewModel.fetch() }
                )
            }
        }
    }

    private fun observeEvents() {
        viewModel.navigateToDetailEvent.onEach {
            // The emitted value is passed as the argument of the detail destination.
            navigateTo(TouringRoadListFragmentDirections.toTouringRoadDetail(it))
        }.launchInRepeatOnLifecycle(viewLifecycleOwner)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs here rather than in onCreateView because viewLifecycleOwner is only available once
        // the view has been created.
        observeEvents()
    }
}

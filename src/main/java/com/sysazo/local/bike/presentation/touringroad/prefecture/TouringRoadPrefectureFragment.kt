/*
 * Shows a Compose screen of touring-road areas and turns a prefecture tap into navigation to the
 * touring-road list. Taps go to the view model, which emits an event. The fragment collects those
 * events once its view exists and navigates with the prefecture code and its resolved name.
 */
package com.sysazo.local.bike.presentation.touringroad.prefecture

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.fragment.compose.content
import com.sysazo.local.bike.presentation.touringroad.TouringRoadPrefecture
import com.sysazo.local.bike.presentation.touringroad.prefecture.compose.TouringRoadPrefectureScreen
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.onEach
import app.drive.theme.DriveTheme
import app.util8.launchInRepeatOnLifecycle
import app.util8.navigateTo
import app.util8.popBackStackInternal

@AndroidEntryPoint
class TouringRoadPrefectureFragment : Hilt_TouringRoadPrefectureFragment() {

    private val viewModel: TouringRoadPrefectureViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): ComposeView = content {
        // The screen reads the area list straight from the view model and sends taps back to it,
        // so the fragment itself keeps no state.
        DriveTheme {
            TouringRoadPrefectureScreen(
                areas = viewModel.areas,
                onBackClick = { popBackStackInternal() },
                onClickPrefecture = { viewModel.onClickPrefecture(it) },
            )
        }
    }

    /**
     * Collection starts here, not in onCreateView, because viewLifecycleOwner is only valid once
     * the view exists.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeEvents()
    }

    private fun observeEvents() {
        viewModel.navigateToListEvent
            .onEach { prefecture: TouringRoadPrefecture ->
                navigateTo(
                    directions = TouringRoadPrefectureFragmentDirections.toTouringRoadList(
                        prefecture.code,
                        getString(prefecture.nameId)
                    )
                )
            }
            .launchInRepeatOnLifecycle(viewLifecycleOwner)
    }
}

/*
 * Renders the list screen in the IDE preview with a fixed Success state holding one road and no-op
 * callbacks for back, item tap and retry, so no ViewModel or use case is involved.
 */
package com.sysazo.local.bike.presentation.touringroad.list.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.sysazo.local.bike.data.touringroad.TouringRoadItem
import com.sysazo.local.bike.presentation.touringroad.list.TouringRoadListViewModel

@Composable
@Preview
private fun TouringRoadListScreenPreview() {
    val state = TouringRoadListViewModel.UiState(
        screenState = TouringRoadListViewModel.ScreenState.Success,
        prefectureName = "東京都",
        items = listOf(
            TouringRoadItem(
                id = "1",
                name = "奥多摩周遊道路",
            ),
        ),
    )
    TouringRoadListScreen(
        uiState = state,
        onClickBack = {},
        onClickItem = {},
        onClickRetry = {},
    )
}

/*
 * Shows a scrollable list of touring-road areas under a top bar, with each area's title followed
 * by its prefectures in the order given. Tapping a prefecture passes it to onClickPrefecture, and
 * the bar's navigation action calls onBackClick. A preview renders every TouringRoadArea entry.
 */
package com.sysazo.local.bike.presentation.touringroad.prefecture.compose

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import app.compose3.TopBar
import app.drive.theme.DriveTheme
import app.trafficmap.compose.IconTextListItem
import app.trafficmap.compose.SectionTitle
import com.sysazo.local.bike.R
import com.sysazo.local.bike.presentation.touringroad.TouringRoadArea
import com.sysazo.local.bike.presentation.touringroad.TouringRoadPrefecture

@Composable
fun TouringRoadPrefectureScreen(
    areas: List<TouringRoadArea>,
    onBackClick: () -> Unit,
    onClickPrefecture: (TouringRoadPrefecture) -> Unit,
) {
    // Applying the Scaffold padding to the list keeps its first rows from sitting under the top
    // bar.
    Scaffold(
        topBar = { TopBar(titleRes = R.string.touring_road_all, onNavigationClick = onBackClick) },
        content = { padding ->
            LazyColumn(modifier = Modifier.fillMaxSize().padding(padding)) {
                // Each area adds one header item and then one row per prefecture to the same flat
                // list, so an empty prefecture list leaves only the header.
                areas.forEach { area ->
                    item(key = "header_${area.name}") {
                        SectionTitle(Modifier, title = stringResource(area.nameId))
                    }
                    // Prefecture names serve as keys, so the same prefecture listed under two
                    // areas would repeat a key.
                    items(
                        area.prefectures,
                        key = { it.name }
                    ) { prefecture ->
                        IconTextListItem(
                            labelResId = prefecture.nameId,
                            divider = false,
                            clickable = true,
                            onClickImg = { onClickPrefecture(prefecture) }
                        )
                    }
                }
            }
        }
    )
}

@Preview
@Composable
private fun TouringRoadPrefectureScreenPreview() = DriveTheme {
    // Passing all entries shows the full list, and the empty callbacks make taps do nothing here.
    TouringRoadPrefectureScreen(
        areas = TouringRoadArea.entries,
        onBackClick = {},
        onClickPrefecture = {}
    )
}

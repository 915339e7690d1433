/*
 * Builds the saved-route screen: a scaffold with a top bar, a rounded two-segment tab bar and a
 * horizontal pager that shows either the user's own routes or the favorite routes.
 * SavedRouteScreen plugs the two view models into tab slots and owns the pending-delete state.
 * SavedRouteContent owns the pager state and keeps bar and pager in step: the bar reads the
 * pager's current page, and a tab tap animates the pager to that page. Deleting takes two steps,
 * first recording the route and then calling the view model only on confirmation. Previews render
 * the container and bar with placeholder tabs.
 */
package com.sysazo.local.bike.presentation.savedroute.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.my.MyRoute
import com.sysazo.local.bike.presentation.myroute.FavoriteRouteViewModel
import com.sysazo.local.bike.presentation.myroute.MyRouteViewModel
import com.sysazo.local.bike.presentation.myroute.compose.ChildMyRouteScreen
import com.sysazo.local.bike.presentation.myroute.compose.DeleteConfirmDialog
import com.sysazo.local.bike.presentation.myroute.compose.FavoriteRouteScreen
import app.compose3.TopBar
import kotlinx.coroutines.launch
import app.drive.theme.DriveTheme

@Composable
fun SavedRouteScreen(
    myRouteViewModel: MyRouteViewModel,
    favoriteRouteViewModel: FavoriteRouteViewModel,
    onBackClick: () -> Unit,
    onRouteEditClick: (MyRoute) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Route waiting for delete confirmation; null means no dialog is shown, and the child list's
    // delete tap only fills this in.
    var routeToDelete by remember { mutableStateOf<MyRoute?>(null) }
    SavedRouteContent(
        onBackClick = onBackClick,
        myRouteTab = {
            ChildMyRouteScreen(
                viewModel = myRouteViewModel,
                onEditClick = onRouteEditClick,
                onDeleteClick = { routeToDelete = it },
                modifier = Modifier.fillMaxSize(),
            )
        },
        favoriteRouteTab = {
            FavoriteRouteScreen(
                viewModel = favoriteRouteViewModel,
                modifier = Modifier.fillMaxSize(),
            )
        },
        modifier = modifier,
    )
    // Both dismiss and confirm reset the state to null, which removes the dialog on the next
    // recomposition; confirm deletes first, so the route captured here is the one passed to the
    // view model.
    routeToDelete?.let { route ->
        DeleteConfirmDialog(
            route = route,
            onDismiss = { routeToDelete = null },
            onConfirm = {
                myRouteViewModel.deleteMyRoute(route)
                routeToDelete = null
            },
        )
    }
}

/**
 * Page indices for the pager; they must match the order of titles in the tab-name string array,
 * because the bar uses the array index as the page index.
 */
private const val TAB_INDEX_MY_ROUTE = 0
private const val TAB_INDEX_FAVORITE = 1
/**
 * Number of pager pages; the string array should hold this many titles, or the bar and pager
 * disagree.
 */
private const val TAB_COUNT = 2

/**
 * Sizes kept as plain Floats and turned into dp where they are used.
 */
private val TabBarHeight: Float = 40f
private val TabBarHorizontalMargin: Float = 16f
private val TabBarVerticalMargin: Float = 12f
private val TabCornerRadius: Float = 24f

// ================================================================================================
//  保存ルート (タブコンテナ)
// ================================================================================================

@Composable
private fun SavedRouteContent(
    onBackClick: () -> Unit,
    myRouteTab: @Composable () -> Unit,
    favoriteRouteTab: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    initialPage: Int = TAB_INDEX_MY_ROUTE,
) {
    // The page count is fixed at TAB_COUNT; initialPage exists so previews can open on the
    // favorites tab.
    val pagerState = rememberPagerState(initialPage = initialPage) { TAB_COUNT }
    val coroutineScope = rememberCoroutineScope()

    Scaffold(
        modifier = modifier.fillMaxSize(),
        topBar = {
            TopBar(
                titleRes = R.string.saved_route_title,
                onNavigationClick = onBackClick,
            )
        },
        content = { padding ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(padding)
                    .background(DriveTheme.colors.screenBackground),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Highlight follows pagerState.currentPage, so a swipe in the pager also moves the
                // selected tab.
                SavedRouteTabBar(
                    selectedIndex = pagerState.currentPage,
                    onTabSelected = { index ->
                        coroutineScope.launch {
                            // animateScrollToPage suspends, so it runs in the scope tied to this
                            // composition rather than in the click handler itself.
                            pagerState.animateScrollToPage(index)
                        }
                    },
                )
                HorizontalPager(
                    modifier = Modifier.fillMaxSize(),
                    state = pagerState,
                ) { page ->
                    when (page) {
                        TAB_INDEX_MY_ROUTE -> myRouteTab()
                        TAB_INDEX_FAVORITE -> favoriteRouteTab()
                    }
                }
            }
        },
    )
}

@Composable
private fun SavedRouteTabBar(
    selectedIndex: Int,
    onTabSelected: (Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The array length, not TAB_COUNT, decides how many tabs are drawn.
    val tabTitles = stringArrayResource(R.array.saved_route_tab_name_list)

    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                vertical = TabBarVerticalMargin.dp,
                horizontal = TabBarHorizontalMargin.dp,
            )
            .height(TabBarHeight.dp)
            .clip(RoundedCornerShape(TabCornerRadius.dp))
            .background(DriveTheme.colors.tabBarBackground),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // Every tab gets weight 1f, so with two titles each takes half of the bar's width.
        tabTitles.forEachIndexed { index, title ->
            val isSelected = index == selectedIndex

            // Unselected tabs reuse the bar's own background, so only the selected segment stands
            // out as a pill.
            val backgroundColor = if (isSelected) {
                DriveTheme.colors.tabSelectedBackground
            } else {
                DriveTheme.colors.tabBarBackground
            }

            val textColor = if (isSelected) {
                DriveTheme.colors.tabSelectedText
            } else {
                DriveTheme.colors.tabUnselectedText
            }

            // Clip comes before background and clickable, so both the fill and the touch ripple
            // stay inside the rounded shape.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxSize()
                    .clip(RoundedCornerShape(TabCornerRadius.dp))
                    .background(backgroundColor)
                    .clickable {
                        onTabSelected(index)
                    },
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    text = title,
                    color = textColor,
                    style = DriveTheme.typographies.tabMediumTypography,
                    textAlign = TextAlign.Center,
                )
            }
        }
    }
}

// ================================================================================================
//  プレビュー
// ================================================================================================

@Preview
@Composable
private fun SavedRouteContentMyRoutePreview() {
    // Opens the container on the my-route page with text placeholders in place of the real tab
    // screens.
    SavedRouteContentPreview(initialPage = TAB_INDEX_MY_ROUTE)
}

@Preview
@Composable
private fun SavedRouteContentFavoritePreview() {
    // Same container opened on the favorites page, to check the second tab's highlight.
    SavedRouteContentPreview(initialPage = TAB_INDEX_FAVORITE)
}

@Composable
private fun SavedRouteContentPreview(initialPage: Int) {
    DriveTheme {
        SavedRouteContent(
            onBackClick = {},
            myRouteTab = { Text("マイルートタブ") },
            favoriteRouteTab = { Text("お気に入りタブ") },
            initialPage = initialPage,
        )
    }
}

@Preview
@Composable
private fun SavedRouteTabBarPreview() {
    // Index 0 is fixed and the callback does nothing, so the first tab always shows as selected.
    DriveTheme {
        SavedRouteTabBar(
            selectedIndex = 0,
            onTabSelected = {},
        )
    }
}

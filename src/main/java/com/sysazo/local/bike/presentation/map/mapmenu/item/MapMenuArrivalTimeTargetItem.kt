/*
 * A list row showing the route's remaining spots, both via points and the goal, with a header that
 * opens or closes the list. bind passes the ViaViewModel and its viaDisplayed flag to a composable
 * as the expanded state. A header tap flips that flag and calls notifyChanged so the row rebinds.
 * The composable turns each unpassed spot into an ArrivalTimeSpotUiModel, reading the spot's
 * data-binding observables through two helpers that subscribe to changes and unsubscribe on
 * disposal. Spot taps and deletes act on the spot or the view model's callback first, then notify
 * the listener.
 */
package com.sysazo.local.bike.presentation.map.mapmenu.item

import app.databinding.ComposeViewBindingBase
import app.drive.theme.ApplyDriveTheme
import com.sysazo.local.bike.R
import navi.GoalViaArrivalTimeType
import guide.via.ViaViewModel
import recyclerview.DividerType
import ui.list.BindingItem
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.databinding.Observable
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import app.bike.badge.BadgeContent
import app.bike.badge.DistanceFormatter.formatDistanceCompact
import com.sysazo.local.bike.data.route.RouteSpotType
import resource.textSizeResource as spResource
import app.navi.guidance.ArrivalTimeSpotUiModel
import app.navi.guidance.SpotList

/** 時刻・経由地指定アイテム */
class MapMenuArrivalTimeTargetItem(
    private val goalViaVm: ViaViewModel,
    private val arrivalTimeType: GoalViaArrivalTimeType,
    private val listener: TargetSpotSelectListener,
    private val showBottomDivider: Boolean = true
) : BindingItem<ComposeViewBindingBase>() {
    override fun bind(binding: ComposeViewBindingBase, position: Int) {
        binding.composeView.setContent {
            ApplyDriveTheme {
                MapMenuArrivalTimeTargetContent(
                    viewModel = goalViaVm,
                    listener = listener,
                    goalViaType = arrivalTimeType,
                    expanded = goalViaVm.viaDisplayed
                ) {
                    // The flag lives on goalViaVm rather than in composition, so a new item built
                    // with the same view model starts in the same open or closed state.
                    goalViaVm.viaDisplayed = !goalViaVm.viaDisplayed
                    // 開閉状態を切り替えてリストを更新する
                    notifyChanged()
                }
            }
        }
        binding.root.setTag(
            R.id.divider_type,
            if (showBottomDivider) DividerType.PADDING_LINE else DividerType.NONE
        )
    }

    override fun getLayout() = R.layout.item_map_menu_compose_view

    /**
     * Called after a spot is selected or deleted from the list, each time after the action on the
     * spot or view model.
     */
    interface TargetSpotSelectListener {
        fun onUpdateSpot()
    }
}

/**
 * Builds the spot models, then draws a tappable header with an arrow. Below it goes either the
 * full list or a list capped at 140dp that fades at the bottom when its content is taller.
 */
@Composable
@Suppress("NestedBlockDepth")
fun MapMenuArrivalTimeTargetContent(
    viewModel: ViaViewModel,
    listener: MapMenuArrivalTimeTargetItem.TargetSpotSelectListener,
    goalViaType: GoalViaArrivalTimeType,
    expanded: Boolean,
    onClick: () -> Unit,
) {
    // 距離テキスト生成のためContext取得
    val context = LocalContext.current
    // ObservableField をリアクティブに購読する
    val selectedItem = observeObservableField(viewModel.selectedItem)
    // Null when nothing is selected, in which case isSelected is false for every spot.
    val selectedIndex = selectedItem?.index
    // 通過済みを除外し、spot index 昇順にソート
    val visibleSpotItems = viewModel.adapter.items
        .filterNot { it.passed.get() }
        .sortedBy { it.index }
    // adapter.items and passed are read directly rather than subscribed, so the filtered list is
    // rebuilt only when this composable recomposes. For example, indices 2, 0, 1 with spot 0
    // passed give [1, 2]. key(spot.index) ties each spot's remembered state and subscriptions to
    // its index, so they stay with the right spot when earlier spots drop out.
    val spots = visibleSpotItems.map { spot ->
        key(spot.index) {
            // Missing values fall back as follows: a null icon shows the goal icon, a null label
            // gives an empty name, and a null number gives "---". A null sequence gives 0 seconds,
            // since observeObservableInt returns 0.
            ArrivalTimeSpotUiModel(
                iconRes = observeObservableField(spot.icon) ?: BadgeContent.Resource(R.drawable.vector_route_goal_medium),
                spotName = observeObservableField(spot.label) ?: "",
                distanceText = observeObservableField(spot.number)
                    ?.let { formatDistanceCompact(context, it, false, false) } ?: "---",
                arrivalTimeSec = observeObservableInt(spot.sequence).toLong(),
                arrivalDateTime = observeObservableField(spot.time),
                isSelected = selectedIndex != null && spot.index == selectedIndex,
                isVia = spot.spotType is RouteSpotType.Via,
                onClick = {
                    spot.select()
                    listener.onUpdateSpot()
                },
                onClickDelete = {
                    // 経由地ならその index、目的地なら -1 を渡す
                    viewModel.callback?.deleteSpot((spot.spotType as? RouteSpotType.Via)?.index ?: -1)
                    listener.onUpdateSpot()
                },
            )
        }
    }
    // The header row comes first, then the spot list in one of the two forms below.
    Column(
        modifier = Modifier.fillMaxWidth(),
    ) {
        // カードタップで開閉
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { onClick() }
                .padding(
                    start = 20.dp,
                    top = 24.dp,
                    end = 20.dp,
                ),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) lets the title take the remaining width, pushing the arrow to the end of
            // the row.
            Text(
                modifier = Modifier.weight(1f),
                text = stringResource(id = R.string.map_menu_title_arrival_time_target_spot),
                fontSize = spResource(R.dimen.text_size_small),
                color = colorResource(R.color.text_white_60),
                fontWeight = FontWeight.Bold,
            )
            // Up arrow while expanded, down while collapsed. The whole padded row is the tap
            // target, not only this icon.
            Image(
                painter = painterResource(
                    id = if (expanded) R.drawable.vector_arrow_up else R.drawable.vector_arrow_down,
                ),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                colorFilter = ColorFilter.tint(Color(0xFFC0C4CC)),
            )
        }
        // Expanded shows every visible spot with no height limit.
        if (expanded) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, end = 16.dp, bottom = 12.dp),
            ) {
                SpotList(spots, goalViaType)
            }
        } else {
            // 縮小時：最大高さ 140dp に収め、中身がそれを超える場合のみ下部にグラデーションを重ねる。
            var isOverflowing by remember { mutableStateOf(false) }
            val collapsedSpotListMaxHeight = 140.dp
            // Converted to pixels because onGloballyPositioned reports its size in pixels. For
            // example, at density 2.0 the cap is 280px.
            val maxHeightPx = with(LocalDensity.current) { collapsedSpotListMaxHeight.toPx() }
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(max = collapsedSpotListMaxHeight)
                    .padding(horizontal = 16.dp),
            ) {
                // unbounded = true lets this Column measure at its full height despite the 140dp
                // limit, so the reported height is the real content height. Without it, the height
                // would be capped and isOverflowing could not become true. Because the flag is set
                // after layout, the fade appears on the following frame. For example, 350px of
                // content against a 280px cap sets it true.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight(align = Alignment.Top, unbounded = true)
                        .onGloballyPositioned { coordinates ->
                            isOverflowing = coordinates.size.height > maxHeightPx
                        },
                ) {
                    SpotList(spots, goalViaType)
                }
                // A 48dp strip aligned to the bottom of the capped Box, drawn over the list and
                // going from transparent to a fixed opaque color.
                if (isOverflowing) {
                    // 下部をグラデーションでフェード
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(48.dp)
                            .align(Alignment.BottomCenter)
                            .background(
                                Brush.verticalGradient(
                                    colors = listOf(Color.Transparent, Color(0xFF222631)),
                                ),
                            ),
                    )
                }
            }
        }
    }
}

/** ObservableField を値の取得と購読する */
@Composable
private fun <T> observeObservableField(field: ObservableField<T>?): T? {
    // A null field gives null and sets up no subscription.
    if (field == null) return null
    // Keyed on field, so passing a different field instance starts over from that field's current
    // value.
    val state = remember(field) { mutableStateOf(field.get()) }
    // The callback copies each new value into Compose state, so readers recompose. onDispose
    // removes it when the field changes or the caller leaves composition.
    DisposableEffect(field) {
        val callback = object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                // Reads get() instead of checking propertyId, so any change notification refreshes
                // the value.
                state.value = field.get()
            }
        }
        field.addOnPropertyChangedCallback(callback)
        onDispose { field.removeOnPropertyChangedCallback(callback) }
    }
    return state.value
}

/** ObservableInt を値の取得と購読する */
@Composable
private fun observeObservableInt(field: ObservableInt?): Int {
    // Same pattern as observeObservableField, but a null field reads as 0.
    if (field == null) return 0
    val state = remember(field) { mutableStateOf(field.get()) }
    DisposableEffect(field) {
        val callback = object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                state.value = field.get()
            }
        }
        field.addOnPropertyChangedCallback(callback)
        onDispose { field.removeOnPropertyChangedCallback(callback) }
    }
    return state.value
}

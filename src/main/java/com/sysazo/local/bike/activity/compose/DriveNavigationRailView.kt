/*
 * Hosts the Compose navigation rail inside a classic Android view, using the same property model
 * as the navigation bar view. Each setter writes a private mutableStateOf holder read by Content,
 * so any update recomposes the rail, and nothing is drawn while selectedTab is null. Unlike the
 * bar, the rail detects only vertical drags. The start Y is kept in dragStartY, and each movement
 * is passed, along with this view, to RailDragListener. Item taps go to a RailTabSelectListener
 * built around this view, not to a lambda that reads listener.
 */
package com.sysazo.local.bike.activity.compose

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.sysazo.local.bike.R
import androidx.compose.foundation.gestures.detectVerticalDragGestures
import app.navrail.NavListener
import app.navrail.NavigationRailHost
import app.navrail.NavigationTab
import app.navrail.RailDragListener
import app.navrail.RailTabSelectListener

class DriveNavigationRailView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AbstractComposeView(context, attrs, defStyleAttr) {

    var listener: NavListener? = null

    /**
     * Resolved once at construction from a dimension resource as whole pixels, then converted to
     * Float.
     */
    val moveBorderWidth: Float =
        resources.getDimensionPixelSize(R.dimen.main_menu_move_border).toFloat()

    /**
     * An ordinary field rather than Compose state, so the drag callback can update it without
     * recomposing the rail.
     */
    var dragStartY: Float = 0f

    // 各プロパティの State を更新すれば ComposeUI が再描画される

    // ダークモード
    private val useDarkModeState = mutableStateOf(false)
    var useDarkMode: Boolean
        get() = useDarkModeState.value
        set(value) {
            useDarkModeState.value = value
        }

    // 選択タブ
    private val selectedTabState = mutableStateOf<NavigationTab?>(null)
    var selectedTab: NavigationTab?
        get() = selectedTabState.value
        set(value) {
            selectedTabState.value = value
        }

    // お知らせバッジ
    private val hasNoticeBadgeState = mutableStateOf(false)
    var hasNoticeBadge: Boolean
        get() = hasNoticeBadgeState.value
        set(value) {
            hasNoticeBadgeState.value = value
        }

    // 会員
    private val memberState = mutableStateOf(false)
    var member: Boolean
        get() = memberState.value
        set(value) {
            memberState.value = value
        }

    // ドライブ中フラグ
    private val navigatingState = mutableStateOf(false)
    var navigating: Boolean
        get() = navigatingState.value
        set(value) {
            navigatingState.value = value
        }

    init {
        // Disposes the composition only when the view tree's lifecycle owner is destroyed, so
        // detaching and reattaching the view keeps it.
        setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )
    }

    /**
     * Reads every state property, so a change to any of them recomposes the rail. remember(this)
     * keeps one RailTabSelectListener per view instance across those recompositions instead of
     * building a new one each time.
     */
    @Composable
    override fun Content() {
        // selectedTab が null の場合は描画しない
        val selectedTab = selectedTab ?: return
        // The Unit key starts the vertical drag detector once, and later recompositions do not
        // restart it.
        val modifier = Modifier.pointerInput(Unit) {
            detectVerticalDragGestures(
                // Each drag start overwrites dragStartY, so only the latest offset is kept.
                onDragStart = { offset -> dragStartY = offset.y },
                onVerticalDrag = RailDragListener(this@DriveNavigationRailView)
            )
        }

        // As on the navigation bar: members see Setting in place of Premium, and while driving
        // the traffic map takes the biography's place; the indicator is the notice badge.
        NavigationRailHost(
            modifier = modifier,
            useDarkMode = useDarkMode,
            selectedTab = selectedTab,
            showIndicator = hasNoticeBadge,
            expanded = member,
            showLabels = navigating,
            onNavItemClick = remember(this) { RailTabSelectListener(this) }
        )
    }
}

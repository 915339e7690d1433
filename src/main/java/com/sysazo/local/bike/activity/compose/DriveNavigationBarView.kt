/*
 * Hosts a Compose navigation bar inside a classic Android view, so activities and layouts can
 * control it through plain properties. Each property setter writes a private mutableStateOf holder
 * that Content reads, so changing any of them recomposes the bar. Nothing is drawn until
 * selectedTab is non-null. Drags on the bar store their start Y in dragStartY and are passed,
 * along with this view, to NavBarDragListener. Item taps are forwarded to listener.
 */
package com.sysazo.local.bike.activity.compose

import android.content.Context
import android.util.AttributeSet
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.sysazo.local.bike.R
import app.navrail.NavBarDragListener
import app.navrail.DriveNavigationBar
import app.navrail.NavListener
import app.navrail.NavigationTab

class DriveNavigationBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AbstractComposeView(context, attrs, defStyleAttr) {

    /**
     * Read only when a tap happens inside Content, so it can be set or replaced after composition.
     * While it is null, item taps are ignored.
     */
    var listener: NavListener? = null

    /**
     * Resolved once at construction from a dimension resource as whole pixels, then widened to
     * Float.
     */
    val moveBorderWidth: Float =
        resources.getDimensionPixelSize(R.dimen.main_menu_move_border).toFloat()

    /**
     * A plain field rather than Compose state, so writing it from the gesture callback never
     * triggers recomposition.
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
        // Keeps the composition alive when the view is detached and reattached; it is disposed
        // only when the view tree's lifecycle owner is destroyed.
        setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )
    }

    @Composable
    override fun Content() {
        // selectedTab が null の場合は描画しない
        val selectedTab = selectedTab ?: return
        // The Unit key starts the drag detector once, so recompositions caused by the state
        // properties do not restart it.
        val modifier = Modifier.pointerInput(Unit) {
            detectDragGestures(
                // Each drag start overwrites dragStartY, so only the latest offset is kept.
                onDragStart = { offset -> dragStartY = offset.y },
                onDrag = NavBarDragListener(this@DriveNavigationBarView)
            )
        }

        // Members see Setting in place of Premium; while driving, the traffic map takes the
        // biography's place.
        DriveNavigationBar(
            modifier = modifier,
            useDarkMode = useDarkMode,
            selectedTab = selectedTab,
            hasNoticeBadge = hasNoticeBadge,
            driveEnabled = member,
            otherEnabled = navigating,
            onNavItemClick = { tab -> listener?.onTabSelected(tab) }
        )
    }
}

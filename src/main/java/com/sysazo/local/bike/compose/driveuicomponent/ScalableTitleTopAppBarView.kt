/*
 * Exposes the scrollable top app bar to classic Android views, so a host can drive its collapse by
 * pushing a pixel offset instead of owning a scroll container. Content keeps its own ScrollState
 * and, each time scrollOffsetPx changes, scrolls it by the difference to that offset. Transparent
 * mode clears the title, makes the content color transparent and paints a gradient instead. In
 * that mode the gradient and the theme take their dark or light choice from
 * ThemeDefaults.visibleFlow rather than from the system setting.
 */
package com.sysazo.local.bike.compose.driveuicomponent

import android.content.Context
import android.util.AttributeSet
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.bike.ui.ScrollableTopAppBar
import app.bike.ui.TopBarAction
import app.drive.theme.DriveTheme
import app.drive.theme.ThemeDefaults
import app.drive.theme.driveGradientBrush
import app.navrail.DriveColorsProvider
import kotlin.math.roundToInt

class ScalableTitleTopAppBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {

    var title by mutableStateOf<String>("")
    /**
     * Holds an absolute offset in pixels, not a delta; writing the same value again does not
     * restart the scroll effect.
     */
    var scrollOffsetPx by mutableFloatStateOf(0f)
    var actionItems by mutableStateOf<List<TopBarAction>>(emptyList())
    var navigationAction by mutableStateOf<TopBarAction?>(null)
    var transparentBackground by mutableStateOf(false)

    init {
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
    }

    @Composable
    override fun Content() {

        val animatable = rememberScrollState()
        // Moves the bar's scroll state to the offset set from outside.
        LaunchedEffect(scrollOffsetPx) {
            // Rounded because ScrollState positions are whole pixels. With scrollOffsetPx at 120.6
            // and the state at 40, the target is 121 and the bar scrolls by 81, and ScrollState
            // itself stops at its bounds. A newer offset cancels this effect and starts again from
            // the current position.
            val target = scrollOffsetPx.roundToInt()
            animatable.scrollBy((target - animatable.value).toFloat())
        }

        // The flow is collected on every composition so that the theme and gradient follow its
        // latest value, but that value is used only when transparentBackground is true.
        val isDarkFlow = ThemeDefaults.visibleFlow.collectAsState()
        DriveTheme.ApplyDriveTheme(darkTheme = if (transparentBackground) isDarkFlow.value else isSystemInDarkTheme()) {
            ScrollableTopAppBar(
                title = if (transparentBackground) "" else title,
                scrollState = animatable,
                modifier = Modifier,
                contentColor = if (transparentBackground) Color.Transparent else DriveColorsProvider.provideDriveColors().titleText,
                brush = if (transparentBackground) driveGradientBrush(
                    isDarkFlow.value
                ) else null,
                navigationIcon = {
                    navigationAction?.let { nav ->
                        IconButton(onClick = nav.onClick) {
                            // Each icon is fixed at 36dp, and its content description is just the
                            // resource id rendered as text.
                            nav.iconRes.let { resourceIdIcon ->
                                Icon(
                                    modifier = Modifier.size(36.dp),
                                    painter = painterResource(id = resourceIdIcon),
                                    contentDescription = resourceIdIcon.toString()
                                )
                            }
                        }
                    }
                },
                actions = {
                    actionItems.map { action ->
                        IconButton(onClick = action.onClick) {
                            // Emits one IconButton per action, in list order, and each button
                            // calls its own action's onClick.
                            action.iconRes.let { resourceId ->
                                Icon(
                                    modifier = Modifier.size(36.dp),
                                    painter = painterResource(id = resourceId),
                                    contentDescription = resourceId.toString()
                                )
                            }
                        }
                    }
                })
        }
    }
}

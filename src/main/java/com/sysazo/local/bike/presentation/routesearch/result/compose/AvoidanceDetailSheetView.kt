/*
 * Hosts AvoidanceDetailSheet inside a classic Android View under ApplyDriveTheme, so view-based
 * layouts can show it. Host code assigns state and the click callbacks as properties. Content
 * reads them when it composes and passes them straight to the sheet.
 */
package com.sysazo.local.bike.presentation.routesearch.result.compose

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.sysazo.local.bike.presentation.routesearch.result.AvoidanceDetailState
import app.drive.theme.ApplyDriveTheme

/**
 * ApplyDriveTheme로 감싼 [AvoidanceDetailSheet]를 표시하는 AbstractComposeView.
 */
internal class AvoidanceDetailSheetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : AbstractComposeView(context, attrs, defStyle) {

    /**
     * This property is backed by Compose state, so assigning a new value recomposes the sheet. It
     * starts as Hidden.
     */
    var state: AvoidanceDetailState by mutableStateOf(AvoidanceDetailState.Hidden)
    /**
     * The callbacks are plain properties, not state. A lambda assigned after composition reaches
     * the sheet only when Content recomposes for another reason, such as a state change.
     */
    var onClickPrevious: () -> Unit = {}
    var onClickNext: () -> Unit = {}
    var onClickClose: () -> Unit = {}
    var onClickAvoid: () -> Unit = {}
    var onClickDetail: () -> Unit = {}

    init {
        // The composition is disposed when the view detaches from its window or is released from a
        // pooling container. A later attach composes the content again.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool)
    }

    @Composable
    override fun Content() {
        ApplyDriveTheme {
            AvoidanceDetailSheet(
                state = state,
                onClickPrevious = onClickPrevious,
                onClickNext = onClickNext,
                onClickClose = onClickClose,
                onClickAvoid = onClickAvoid,
                onClickDetail = onClickDetail,
            )
        }
    }
}

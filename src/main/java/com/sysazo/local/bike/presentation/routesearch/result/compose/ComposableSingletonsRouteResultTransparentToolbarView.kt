/*
 * Renders the transparent toolbar content three ways from the shared preview state, with every
 * callback a do-nothing lambda. The cases differ only in the boolean second argument and, in the
 * last one, a copied state.
 */
package com.sysazo.local.bike.presentation.routesearch.result.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.sysazo.local.bike.presentation.routesearch.result.compose.RouteResultTransparentToolbarContent
import com.sysazo.local.bike.presentation.routesearch.result.compose.previewUiState

object ComposableSingletonsRouteResultTransparentToolbarView {

    /**
     * Baseline case: the unmodified preview state with the second argument false.
     */
    internal val lambda1: @Composable () -> Unit = {
        val state = previewUiState
        // Each no-op callback is stored on first composition, so each callback stays the same
        // instance across recompositions.
        val noOpFirst = remember { {} }
        val noOpSecond = remember { {} }
        val noOpThird = remember { {} }
        val noOpFourth = remember { {} }
        val noOpFifth = remember { {} }
        RouteResultTransparentToolbarContent(state, false, noOpFirst, noOpSecond, noOpThird, noOpFourth, noOpFifth)
    }

    /**
     * Identical to lambda1 except the second argument is true, so comparing the two isolates that
     * flag's effect on the same state.
     */
    internal val lambda2: @Composable () -> Unit = {
        val state = previewUiState
        val noOpFirst = remember { {} }
        val noOpSecond = remember { {} }
        val noOpThird = remember { {} }
        val noOpFourth = remember { {} }
        val noOpFifth = remember { {} }
        RouteResultTransparentToolbarContent(state, true, noOpFirst, noOpSecond, noOpThird, noOpFourth, noOpFifth)
    }

    /**
     * copy(false, false) sets the state's first two constructor parameters to false by position
     * and keeps every other field. Reordering those parameters would silently change which fields
     * this case turns off.
     */
    internal val lambda3: @Composable () -> Unit = {
        val state = previewUiState.copy(false, false)
        val noOpFirst = remember { {} }
        val noOpSecond = remember { {} }
        val noOpThird = remember { {} }
        val noOpFourth = remember { {} }
        val noOpFifth = remember { {} }
        RouteResultTransparentToolbarContent(state, false, noOpFirst, noOpSecond, noOpThird, noOpFourth, noOpFifth)
    }
}

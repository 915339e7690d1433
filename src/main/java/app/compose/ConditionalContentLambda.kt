package app.compose

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable

class ConditionalContentLambda(private val visible: Boolean) {
    @Composable
    @Suppress("UNUSED_PARAMETER") // scope of the animated content lambda, not needed here.
    operator fun invoke(scope: AnimatedVisibilityScope) {
        // Only the constructor's visible flag drives the icon; the scope contributes nothing.
        RainUnlockIcon(visible)
    }
}

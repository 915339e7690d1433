package app.compose3

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarScrollBehavior

/**
 * Wraps a [TopAppBarScrollBehavior] so it can be passed to [TopBar].
 */
@OptIn(ExperimentalMaterial3Api::class)
class ScrollBehaviorHolder(
    @property:ExperimentalMaterial3Api
    internal val behavior: TopAppBarScrollBehavior,
)

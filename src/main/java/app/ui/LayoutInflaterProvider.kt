/*
 * Supplies a LayoutInflater to Compose code that inflates Android views, and wraps
 * AnimatedVisibility in a panel Box. A composition local can inject an inflater.
 * rememberLayoutInflater falls back to one built from the current context when that local yields
 * null.
 */
package app.ui

import android.view.LayoutInflater
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.sysazo.local.bike.presentation.mypage.bikeedit.compose.BikeEditNoOpThunk
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment

/**
 * Being a static local, replacing a provided value recomposes everything under the provider, not
 * only the composables that read it.
 */
val LocalLayoutInflater = staticCompositionLocalOf<LayoutInflater?>(BikeEditNoOpThunk(1) as () -> LayoutInflater?)

@Composable
fun AnimatedPanel(
    visible: Boolean,
    modifier: Modifier = Modifier,
    enter: EnterTransition = EnterTransition.None,
    exit: ExitTransition = ExitTransition.None,
    content: @Composable() (AnimatedVisibilityScope.() -> Unit)
) {
    // propagateMinConstraints passes the Box's minimum size on to the animated content, so the
    // content fills at least the panel's minimum bounds.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
        propagateMinConstraints = true
    ) {
        AnimatedVisibility(
            enter = enter,
            exit = exit,
            visible = visible,
            content = content
        )

    }
}

/**
 * ViewのInflaterを生成するメソッド
 */
@Composable
fun rememberLayoutInflater(): LayoutInflater {
    val context = LocalContext.current
    val layoutInflater = LocalLayoutInflater.current
    // Re-creates the inflater only when the provided one or the context changes. A non-null local
    // always takes precedence over the context.
    return remember(layoutInflater, context) {
        layoutInflater ?: LayoutInflater.from(context)
    }
}

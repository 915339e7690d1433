/*
 * Shows Compose content over an activity by adding a themed ComposeView to the window's decor view
 * and removing it on dismissal. The fragment version also dismisses when its view or fragment
 * lifecycle is destroyed, and drops that observer once the content is gone.
 */
package app.util8

import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import app.drive.theme.DriveTheme

fun ComponentActivity.showComposeDialog(
    onDismissed: () -> Unit = {},
    content: @Composable (onDismissRequest: (() -> Unit)) -> Unit
): () -> Unit {
    val decorView = window.decorView
    // If the decor view is not a ViewGroup, nothing is shown and the returned dismiss does
    // nothing.
    val parent = decorView as? ViewGroup ?: return {}
    var isUnmounted = false
    val composeHolder = ComposeView(this)
    fun dismissContent() {
        // Dismissal runs once, so onDismissed fires at most once even if both the content and the
        // lifecycle ask for it.
        if (isUnmounted) return
        isUnmounted = true
        parent.removeView(composeHolder)
        onDismissed()
    }

    composeHolder.setContent {
        DriveTheme.ApplyDriveTheme {
            content(::dismissContent)
        }
    }
    parent.addView(composeHolder, ViewGroup.LayoutParams(0, 0))
    return ::dismissContent
}

fun Fragment.showComposeDialog(content: @Composable (onDismissRequest: (() -> Unit)) -> Unit) {
    val activity = (if (isAdded) activity else return) ?: return
    // The view lifecycle is used when a view exists, so the content goes away with the view rather
    // than the fragment.
    val lifecycle = if (view != null) viewLifecycleOwner.lifecycle else lifecycle
    val destroyObserver = DestroyObserver()
    destroyObserver.onDestroyCallback = {}
    val removeContent =
        activity.showComposeDialog(onDismissed = {
            lifecycle.removeObserver(
                destroyObserver
            )
        }, content = content)
    destroyObserver.onDestroyCallback = removeContent
    lifecycle.addObserver(destroyObserver)
}

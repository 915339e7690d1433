/*
 * Walks a view tree, either to dispose Compose compositions or to clear recycler adapters, and
 * installs window-inset listeners that adjust margins or padding. The recursive helpers accept
 * null and descend through ViewGroup children. The inset helpers read the view's margins or
 * padding once, when called, and hand those values to a listener together with the per-side flags.
 */
package app.util8

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.AbstractComposeView
import androidx.core.view.ViewCompat
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.view.WindowInsetsCompat

/**
 * AbstractComposeView is itself a ViewGroup, so it must be matched first; its children are then
 * not visited.
 */
fun View?.disposeComposeViews(): Unit = when (this) {
    is AbstractComposeView -> {
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindow)
        disposeComposition()
    }
    is ViewGroup -> {
        children.forEach { view ->
            view.disposeComposeViews()
        }
    }
    else -> Unit
}

fun View.applyMarginInsets(
    insetType: Int,
    action: WindowInsetsCompat? = null,
    applyBottom: Boolean = true,
    applyTop: Boolean = true,
    applyLeft: Boolean = true,
    applyRight: Boolean = true
) {
    val params = layoutParams as? ViewGroup.MarginLayoutParams
    // Without MarginLayoutParams, each initial margin is taken as 0.
    val initialBottom = params?.bottomMargin ?: 0
    val initialTop = params?.topMargin ?: 0
    val initialLeft = params?.leftMargin ?: 0
    val initialRight = params?.rightMargin ?: 0
    ViewCompat.setOnApplyWindowInsetsListener(
        this,
        MarginInsetsListener(
            insetType, action,
            initialBottom, applyBottom,
            initialTop, applyTop,
            initialLeft, applyLeft,
            initialRight, applyRight
        )
    )
}

fun View.applyPaddingInsets(
    insetType: Int,
    action: WindowInsetsCompat? = null,
    applyBottom: Boolean = true,
    applyTop: Boolean = true,
    applyLeft: Boolean = true,
    applyRight: Boolean = true
) {
    // The argument order here is left, top, right, bottom with action last. The margin listener
    // instead takes action second, then bottom, top, left, right.
    ViewCompat.setOnApplyWindowInsetsListener(
        this,
        PaddingInsetsListener(
            insetType,
            this,
            paddingLeft, applyLeft,
            paddingTop, applyTop,
            paddingRight, applyRight,
            paddingBottom, applyBottom,
            action
        )
    )
}

/**
 * RecyclerView and ViewPager2 are matched before ViewGroup, so their own children are not visited.
 * Null and plain views are left untouched.
 */
fun View?.clearRecyclerAdapters() {
    when (this) {
        is RecyclerView -> {
            adapter = null
        }
        is ViewPager2 -> {
            adapter = null
        }
        is ViewGroup -> {
            children.forEach { view ->
                view.clearRecyclerAdapters()
            }
        }
    }
}

/*
 * Fragment extensions for Jetpack Navigation that pass results between back stack entries and
 * navigate or pop. setNavResult writes into the previous entry's SavedStateHandle, and that
 * screen's observeNavResultChanged reads it from its own current entry, then removes it.
 */
package app.util8

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import com.sysazo.local.bike.R
import com.sysazo.local.bike.presentation.DiFragment
import com.sysazo.local.bike.presentation.routesearch.result.RouteResultFragment
import androidx.navigation.NavDirections
import androidx.navigation.fragment.NavHostFragment

internal fun Fragment.getNavController(): NavController {
    return kotlin.runCatching { NavHostFragment.findNavController(this) }
        .getOrThrow()
}

internal fun <T> DiFragment.setNavResult(key: String, value: T) {
    // Does nothing when there is no previous entry to return to.
    getNavController().previousBackStackEntry
        ?.savedStateHandle
        ?.set(key, value)
}

internal fun <T> Fragment.observeNavResultChanged(key: String? = null, onChanged: (T) -> Unit) {
    // A null key maps to the empty string key, the same key NavResultObserver later clears.
    val key = key ?: ""
    NavHostFragment.findNavController(this)
        .currentBackStackEntry
        ?.savedStateHandle
        ?.run {
            getLiveData<T>(key)
                .observe(viewLifecycleOwner) {
                    onChanged(it)
                    // Removing the key after handling keeps the same value from being delivered
                    // again.
                    remove<T>(key)
                }
        }
    viewLifecycleOwner.lifecycle.addObserver(NavResultObserver<T>(this, key))
}

internal fun <T> RouteResultFragment.getSavedStateValue(key: String): MutableLiveData<T>? {
    return getNavController().currentBackStackEntry
        ?.savedStateHandle
        ?.getLiveData<T>(key)
}

@Suppress("NOTHING_TO_INLINE")
internal inline fun Fragment.navigate(@IdRes destintionId: Int, args: Bundle? = null, navOptions: NavOptions? = null) {
    requireActivity().let { it.getNavController().navigate(destintionId, args, navOptions) }
}

internal fun Fragment.navigateTo(directions: NavDirections) {
    // Exceptions are caught and dropped, so a navigation the controller rejects is silently
    // ignored.
    kotlin.runCatching {
        getNavController().navigate(directions)
    }
}

internal fun Fragment.popBackStackInternal(destinationId: Int? = null, inclusive: Boolean = false): Boolean {
    // On the map screen nothing is popped and false is returned.
    if (getNavController().currentDestination?.id == R.id.fragment_show_map) return false
    // With a destination id, pops up to it, including it when inclusive; otherwise pops one entry.
    return destinationId
        ?. let { getNavController().popBackStack(destinationId, inclusive) }
        ?: getNavController().popBackStack()
}

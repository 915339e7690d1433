/*
 * Lifecycle observer that removes one saved-state result key once the observed lifecycle is
 * destroyed.
 */
package app.util8

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.NavHostFragment

internal class NavResultObserver<T>(val f: Fragment, val key: String) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            // Removes the key from whichever back stack entry is current at destroy time; nothing
            // happens if there is none.
            NavHostFragment.findNavController(f).currentBackStackEntry?.savedStateHandle?.remove<T?>(key)
        }
    }
}

package app.util8

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Runs onDestroyCallback when the observed lifecycle is destroyed; the callback must be assigned
 * before then.
 */
class DestroyObserver : DefaultLifecycleObserver {
    lateinit var onDestroyCallback: () -> Unit

    override fun onDestroy(owner: LifecycleOwner) {
        onDestroyCallback.invoke()
    }
}

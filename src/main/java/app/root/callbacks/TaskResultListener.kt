/*
 * Which callback is invoked decides how target is cast, so each instance works only in the role
 * matching its target's real type. Any other role throws ClassCastException at the first cast.
 */
package app.root.callbacks

import android.content.IntentSender
import android.util.Log
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.sysazo.local.bike.activity.root.RootActivity
import io.reactivex.internal.disposables.DisposableHelper

/**
 * Handles three callbacks that share one captured target:
 * - deferred handler: registers the target with the provided component
 * - OnFailureListener: starts resolution for a ResolvableApiException
 * - OnSuccessListener: forwards the value to a single-value emitter
 */
class TaskResultListener(private val target: Any) :
    OnFailureListener, Deferred.DeferredHandler<dh.a_2>, OnSuccessListener<Any?> {

    override fun handle(provider: Provider<dh.a_2>) {
        val casted = target as re.d_2
        val listener = provider.get()
        listener.a(casted)
        Log.isLoggable("FirebaseCrashlytics", 3)
    }

    override fun onFailure(e: Exception) {
        val activity = target as RootActivity
        if (e is ResolvableApiException) {
            try {
                // Request code 100 identifies this resolution in the activity's result callback. A
                // SendIntentException is swallowed, and exceptions that are not resolvable are
                // ignored.
                e.startResolutionForResult(activity, 100)
            } catch (sie: IntentSender.SendIntentException) { }
        }
    }

    override fun onSuccess(value: Any?) {
        @Suppress("UNCHECKED_CAST")
        val emitter = target as kx.c_2.a_2<Any>
        val observer = emitter.c
        val current = emitter.get()
        // Swapping the reference to DISPOSED makes delivery happen at most once. A second
        // onSuccess, or one after disposal, finds DISPOSED and sends nothing.
        if (current !== DisposableHelper.DISPOSED) {
            val old = emitter.getAndSet(DisposableHelper.DISPOSED)
            if (old !== DisposableHelper.DISPOSED) {
                try {
                    // A null value goes to onError as a NullPointerException instead of onSuccess,
                    // following RxJava 2's rule against nulls.
                    if (value == null) {
                        observer.onError(
                            NullPointerException(
                                "onSuccess called with null. Null values are generally not allowed in 2.x operators and sources."
                            )
                        )
                    } else {
                        observer.onSuccess(value)
                    }
                } finally {
                    // The previous disposable is disposed even if the observer throws.
                    old?.dispose()
                }
            }
        }
        emitter.a()
    }
}

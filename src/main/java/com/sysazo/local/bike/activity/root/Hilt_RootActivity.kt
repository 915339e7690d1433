/*
 * Base activity that connects the activity to Hilt's generated component. The constructors
 * register ActivityStartupInjector as a context-available listener. getOrCreateComponent lazily
 * creates one ActivityComponentManager per instance, and the component accessors and the view
 * model factory all go through it. onCreate fetches the saved-state holder from that component and
 * gives it creation extras when it reports itself invalid. onDestroy then clears that holder.
 */
package com.sysazo.local.bike.activity.root

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManager
import app.root.callbacks.ActivityStartupInjector
import java.util.Objects

public abstract class Hilt_RootActivity : AppCompatActivity, GeneratedComponentManager<Any> {

    public constructor()
        : super() {
        // Registered in the constructor so it is in place before onCreate dispatches
        // context-available callbacks.
        addOnContextAvailableListener(ActivityStartupInjector(this))
    }

    public constructor(extra: Int) : super(extra) {
        addOnContextAvailableListener(ActivityStartupInjector(this))
    }

    public open fun componentManager(): GeneratedComponentManager<*> = getOrCreateComponent()

    final override fun generatedComponent(): Any = getOrCreateComponent().generatedComponent()

    final override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() {
            val defaultFactory: ViewModelProvider.Factory = super.defaultViewModelProviderFactory
            // Wraps the superclass factory in Hilt's activity factory. requireNonNull throws if
            // the superclass returns null.
            return DefaultViewModelFactories.getActivityFactory(this, Objects.requireNonNull(defaultFactory))
        }

    @JvmField
    public val componentLock: Any = Any()

    @Volatile
    @JvmField
    public var generatedComponentCache: ActivityComponentManager? = null

    public fun getOrCreateComponent(): ActivityComponentManager {
        // Double-checked locking: once the field is set, the volatile read skips the lock, and the
        // second check inside the lock stops two threads from each building a manager.
        if (generatedComponentCache == null) {
            synchronized(lock = componentLock) {
                if (generatedComponentCache == null) {
                    generatedComponentCache = ActivityComponentManager(this)
                }
            }
        }

        return generatedComponentCache!!
    }

    @JvmField
    public var viewModelComponent: SavedStateHandleHolder? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Skipped when the application is not a GeneratedComponentManager. In that case
        // viewModelComponent stays null, and the safe call in onDestroy does nothing.
        if (application is GeneratedComponentManager<*>) {
            // The retained component's view model keeps the holder, so it may come back from an
            // earlier onCreate.
            val holder = getOrCreateComponent().savedStateHandleHolder
            viewModelComponent = holder
            // Hands the creation extras to the holder only once
            if (holder.isInvalid) {
                holder.setExtras(defaultViewModelCreationExtras)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the holder's creation extras
        viewModelComponent?.clear()
    }

    @JvmField
    public var injected: Boolean = false
}

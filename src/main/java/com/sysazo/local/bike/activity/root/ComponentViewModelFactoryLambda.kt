/*
 * Hands out the activity's default ViewModelProvider.Factory as a no-argument function, reading
 * the property again on every invoke call.
 */
package com.sysazo.local.bike.activity.root

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ComponentViewModelFactoryLambda(val activity: ComponentActivity) :
    Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}

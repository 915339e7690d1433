/*
 * Hands out the activity's ViewModelStore as a no-argument function, reading the property again on
 * every invoke.
 */
package com.sysazo.local.bike.activity.root

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ComponentViewModelStoreLambda(val activity: ComponentActivity) :
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}

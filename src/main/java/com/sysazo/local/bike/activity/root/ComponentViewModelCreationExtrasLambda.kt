/*
 * Hands out the activity's default ViewModel CreationExtras as a no-argument function, reading the
 * property again on every invoke.
 */
package com.sysazo.local.bike.activity.root

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ComponentViewModelCreationExtrasLambda(val activity: ComponentActivity) :
    Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        return activity.defaultViewModelCreationExtras
    }
}

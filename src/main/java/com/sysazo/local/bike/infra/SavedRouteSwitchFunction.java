/*
 * A Kotlin Function1 with two behaviours chosen by caseIndex. Index 0 casts source to String and
 * the argument to Throwable and calls AutocompleteRepository.f. Any other index, for example 1 or
 * -1, casts source to SavedRouteFragment and the argument to MyRoute and calls
 * SavedRouteFragment.M0.
 */
package com.sysazo.local.bike.infra;

import com.sysazo.local.bike.data.my.MyRoute;
import com.sysazo.local.bike.presentation.savedroute.SavedRouteFragment;

import kotlin.jvm.functions.Function1;

// The index given at construction selects which call invoke forwards to.
public final class SavedRouteSwitchFunction
implements Function1 {
    public final int caseIndex;
    public final Object source;

    public SavedRouteSwitchFunction(Object object, int index) {
        this.caseIndex = index;
        this.source = object;
    }

    @Override
    public final Object invoke(Object object) {
        int n = this.caseIndex;
        switch (n) {
            case 0: {
                return AutocompleteRepository.f((String)this.source, (Throwable)object);
            }
        }
        return SavedRouteFragment.M0((SavedRouteFragment)this.source, (MyRoute)object);
    }
}

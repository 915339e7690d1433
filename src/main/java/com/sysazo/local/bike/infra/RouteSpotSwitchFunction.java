/*
 * A Kotlin Function1 whose source and argument types depend on caseIndex. Index 0 treats source as
 * a String and the argument as a Throwable for AutocompleteRepository.h. Every other index, for
 * example 1 or -1, treats source as a RouteSpotUseCase and the argument as a List for
 * RouteSpotUseCase.e.
 */
package com.sysazo.local.bike.infra;

import com.sysazo.local.bike.usecase.RouteSpotUseCase;

import java.util.List;

import kotlin.jvm.functions.Function1;

// The index given at construction selects which call invoke forwards to.
public final class RouteSpotSwitchFunction
implements Function1 {
    public final int caseIndex;
    public final Object source;

    public RouteSpotSwitchFunction(Object object, int index) {
        this.caseIndex = index;
        this.source = object;
    }

    @Override
    public final Object invoke(Object object) {
        int n = this.caseIndex;
        switch (n) {
            case 0: {
                return AutocompleteRepository.h((String)this.source, (Throwable)object);
            }
        }
        return RouteSpotUseCase.e((RouteSpotUseCase)this.source, (List)object);
    }
}

/*
 * Zero-argument function holding a flag and a callback, both fixed at construction; invoke hands
 * them to MapMenuNaviControllSectionKt.invokeIfTrue and returns its result.
 */
package com.sysazo.local.bike.presentation.map.mapmenu.compose;

import kotlin.jvm.functions.Function0;

public final class Amenity implements Function0 {
    public final boolean enabled;
    public final Function0 callback;

    public Amenity(boolean enabled, Function0 callback) { 
        this.enabled = enabled;
        this.callback = callback;
    }

    @Override
    public final Object invoke() { 
        boolean enabled = this.enabled;
        // The callback goes first and the flag second, the reverse of the constructor's order.
        return MapMenuNaviControllSectionKt.invokeIfTrue(callback, enabled);
    }
}

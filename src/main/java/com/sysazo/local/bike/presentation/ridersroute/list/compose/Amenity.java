/*
 * Stateless Function2 that casts both arguments to String and passes them, in order, to
 * invokeAmenity on ComposableSingletons$PublishedRidersRouteListScreenKt$6; a non-String argument
 * throws ClassCastException.
 */
package com.sysazo.local.bike.presentation.ridersroute.list.compose;

import kotlin.jvm.functions.Function2;

public final class Amenity implements Function2 {
    public Amenity() {
    }

    @Override
    public final Object invoke(Object first, Object second) {
        return ComposableSingletons$PublishedRidersRouteListScreenKt$6.invokeAmenity((String) first, (String) second);
    }
}

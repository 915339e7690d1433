/*
 * Holds the same view model class name as a string key for the key module, along with a field of
 * that type that is never assigned.
 */
package com.sysazo.local.bike.presentation.ridersroute.filter;

public final class PublishedRidersRouteFilterViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    public static String lazyClassKeyName = "com.sysazo.local.bike.presentation.ridersroute.filter.PublishedRidersRouteFilterViewModel";

    static PublishedRidersRouteFilterViewModel keepFieldType;
}

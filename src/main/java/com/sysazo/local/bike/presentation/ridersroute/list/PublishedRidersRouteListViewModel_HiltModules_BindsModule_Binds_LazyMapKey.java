/*
 * Holds the view model's fully qualified class name as a string key, plus a null field typed with
 * that class.
 */
package com.sysazo.local.bike.presentation.ridersroute.list;

public final class PublishedRidersRouteListViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    static PublishedRidersRouteListViewModel keepFieldType = null;
    public static String lazyClassKeyName = "com.sysazo.local.bike.presentation.ridersroute.list.PublishedRidersRouteListViewModel";
}

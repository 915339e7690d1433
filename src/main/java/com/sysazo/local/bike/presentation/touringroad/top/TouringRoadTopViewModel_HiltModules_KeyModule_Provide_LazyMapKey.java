/*
 * Stores the view model's fully qualified class name as a string key, next to a typed field left
 * null.
 */
package com.sysazo.local.bike.presentation.touringroad.top;

public final class TouringRoadTopViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    static TouringRoadTopViewModel keepFieldType = null;
    public static String lazyClassKeyName = "com.sysazo.local.bike.presentation.touringroad.top.TouringRoadTopViewModel";
}

/*
 * Holds AboutThisAppViewModel's fully qualified class name as a string, beside a static field
 * typed to that class.
 */
package com.sysazo.local.bike.presentation.aboutapp;

public final class AboutThisAppViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    static AboutThisAppViewModel keepFieldType;
    public static String lazyClassKeyName = "com.sysazo.local.bike.presentation.aboutapp.AboutThisAppViewModel";
}

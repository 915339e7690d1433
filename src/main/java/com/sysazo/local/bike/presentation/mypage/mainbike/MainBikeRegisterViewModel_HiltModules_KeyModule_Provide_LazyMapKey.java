/*
 * Holds MainBikeRegisterViewModel's fully qualified class name as a string key, alongside a typed
 * field that names that class.
 */
package com.sysazo.local.bike.presentation.mypage.mainbike;

public final class MainBikeRegisterViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    public static String lazyClassKeyName = "com.sysazo.local.bike.presentation.mypage.mainbike.MainBikeRegisterViewModel";
    static MainBikeRegisterViewModel keepFieldType;
}

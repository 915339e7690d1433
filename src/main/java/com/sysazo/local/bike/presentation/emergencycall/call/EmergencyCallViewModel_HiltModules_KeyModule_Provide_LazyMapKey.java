/*
 * Holds EmergencyCallViewModel's class name as a key string for KeyModule's binding, plus a typed
 * null field.
 */
package com.sysazo.local.bike.presentation.emergencycall.call;

public final class EmergencyCallViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    static EmergencyCallViewModel keepFieldType = null;
    public static String lazyClassKeyName = "com.sysazo.local.bike.presentation.emergencycall.call.EmergencyCallViewModel";
}

/*
 * Extension functions on NTGeoBufFeature that return a property as Boolean, Double or Long, or
 * null when the matching has-check is false; the JSON and String getters are returned as is.
 */
package com.sysazo.components.map3.options.access.loader.common.value.common.type

/** プロパティをBooleanで取得 */
fun NTGeoBufFeature.getPropertyAsBoolOrNull(key: String): Boolean? {
    // The has-check runs first, so this function calls the typed getter only for a key that holds
    // that type.
    return if (hasPropertyAsBool(key)) getPropertyAsBool(key) else null
}

/** プロパティをDoubleで取得 */
fun NTGeoBufFeature.getPropertyAsDoubleOrNull(key: String): Double? {
    return if (hasPropertyAsDouble(key)) getPropertyAsDouble(key) else null
}

/** プロパティをJSONで取得 */
fun NTGeoBufFeature.getPropertyAsJsonOrNull(key: String): String? {
    return getPropertyAsJson(key)
}

/** プロパティをLongで取得 */
fun NTGeoBufFeature.getPropertyAsLongOrNull(key: String): Long? {
    return if (hasPropertyAsLong(key)) getPropertyAsLong(key) else null
}

/** プロパティをStringで取得 */
fun NTGeoBufFeature.getPropertyAsStringOrNull(key: String): String? {
    return getPropertyAsString(key)
}

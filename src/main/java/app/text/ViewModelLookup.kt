package app.text

import json.JsonAdapter
import json.JsonMapper
import kotlin.collections.emptySet
import kotlin.jvm.internal.Intrinsics

fun JsonMapper.getViewModel(
    javaType: Class<*>,
    typeKey: String?,
    expressionText: String,
): JsonAdapter<Any?> {
    val jsonAdapter = adapter(javaType, emptySet(), typeKey)
    // A null adapter fails here with expressionText in the message, so it never reaches callers.
    Intrinsics.checkNotNullExpressionValue(jsonAdapter, expressionText)
    return jsonAdapter
}

package app.text

import json.JsonAdapter
import json.JsonMapper
import jsontypes.JsonTypeTokens
import kotlin.collections.emptySet
import kotlin.jvm.internal.Intrinsics

fun JsonMapper.getViewModelForType(
    type: JsonTypeTokens.TypeImpl,
    typeKey: String?,
    expressionText: String,
): JsonAdapter<Any?> {
    val jsonAdapter = typeAdapter(type, emptySet(), typeKey)
    // A null adapter stops here with expressionText in the message, so callers never get null.
    Intrinsics.checkNotNullExpressionValue(jsonAdapter, expressionText)
    return jsonAdapter
}

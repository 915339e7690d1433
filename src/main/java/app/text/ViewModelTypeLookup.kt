/*
 * Looks up Moshi JSON adapters for any reflect Type, such as a parameterized List<String>, and
 * fails at once on a null result. Unlike the Class-based lookup, the type is non-null, so no check
 * is needed before the call. Every static alias forwards to getViewModel, which calls the
 * extension and casts the adapter to the caller's T.
 */
package app.text

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type
import kotlin.collections.emptySet
import kotlin.jvm.internal.Intrinsics

fun Moshi.getViewModelForType(
    type: Type,
    typeKey: String?,
    expressionText: String,
): JsonAdapter<Any?> {
    // Passing no qualifier annotations selects the plain adapter for the type. typeKey goes to
    // Moshi as the field name.
    val jsonAdapter = adapter<Any?>(type, emptySet(), typeKey)
    // A null adapter becomes a NullPointerException whose message carries expressionText.
    Intrinsics.checkNotNullExpressionValue(jsonAdapter, expressionText)
    return jsonAdapter
}

/**
 * The generated JSON adapters' form of [getViewModelForType] for parameterized types, with the
 * Moshi instance first. The names are the one lookup under the names its callers use.
 */
object ViewModelTypeLookup {
    /**
     * The cast is unchecked: asking for JsonAdapter<Int> on a String type compiles and fails only
     * on use.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun <T> getViewModel(moshi: Moshi, type: Type, typeKey: String?, expressionText: String): JsonAdapter<T> =
        moshi.getViewModelForType(type, typeKey, expressionText) as JsonAdapter<T>

    @JvmStatic
    fun <T> getViewModelType(moshi: Moshi, type: Type, typeKey: String?, expressionText: String): JsonAdapter<T> =
        getViewModel(moshi, type, typeKey, expressionText)

    @JvmStatic
    fun <T> adapter(moshi: Moshi, type: Type, typeKey: String?, expressionText: String): JsonAdapter<T> =
        getViewModel(moshi, type, typeKey, expressionText)

    @JvmStatic
    fun <T> adapterFor(moshi: Moshi, type: Type, typeKey: String?, expressionText: String): JsonAdapter<T> =
        getViewModel(moshi, type, typeKey, expressionText)

    @JvmStatic
    fun <T> lookup(moshi: Moshi, type: Type, typeKey: String?, expressionText: String): JsonAdapter<T> =
        getViewModel(moshi, type, typeKey, expressionText)

    @JvmStatic
    fun <T> lookupAdapter(moshi: Moshi, type: Type, typeKey: String?, expressionText: String): JsonAdapter<T> =
        getViewModel(moshi, type, typeKey, expressionText)
}

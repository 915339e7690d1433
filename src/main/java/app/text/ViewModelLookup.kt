/*
 * Looks up Moshi JSON adapters for a Class and fails at once when the lookup yields null. The
 * extension does the lookup. The object's static methods all route through its getViewModel, which
 * adds a non-null check on the class and casts the adapter to the caller's type.
 */
package app.text

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import kotlin.collections.emptySet
import kotlin.jvm.internal.Intrinsics

fun Moshi.getViewModel(
    javaType: Class<*>,
    typeKey: String?,
    expressionText: String,
): JsonAdapter<Any?> {
    // The empty annotation set asks for the unqualified adapter. typeKey is passed to Moshi as the
    // field name.
    val jsonAdapter = adapter<Any?>(javaType, emptySet(), typeKey)
    // Throws NullPointerException, naming expressionText, if Moshi returned null.
    Intrinsics.checkNotNullExpressionValue(jsonAdapter, expressionText)
    return jsonAdapter
}

/**
 * The generated JSON adapters' form of [getViewModel], with the Moshi instance first. The five
 * names are the one lookup under the names its callers use.
 */
object ViewModelLookup {
    /**
     * A null javaType throws NullPointerException at the !!. The cast is unchecked, so a wrong T
     * shows up only when values are read or written.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun <T> getViewModel(moshi: Moshi, javaType: Class<*>?, typeKey: String?, expressionText: String): JsonAdapter<T> =
        moshi.getViewModel(javaType!!, typeKey, expressionText) as JsonAdapter<T>

    @JvmStatic
    fun <T> adapter(moshi: Moshi, javaType: Class<*>?, typeKey: String?, expressionText: String): JsonAdapter<T> =
        getViewModel(moshi, javaType, typeKey, expressionText)

    @JvmStatic
    fun <T> adapterFor(moshi: Moshi, javaType: Class<*>?, typeKey: String?, expressionText: String): JsonAdapter<T> =
        getViewModel(moshi, javaType, typeKey, expressionText)

    @JvmStatic
    fun <T> lookup(moshi: Moshi, javaType: Class<*>?, typeKey: String?, expressionText: String): JsonAdapter<T> =
        getViewModel(moshi, javaType, typeKey, expressionText)

    @JvmStatic
    fun <T> lookupAdapter(moshi: Moshi, javaType: Class<*>?, typeKey: String?, expressionText: String): JsonAdapter<T> =
        getViewModel(moshi, javaType, typeKey, expressionText)
}

/*
 * Gives Moshi adapters for Date and RawJson and returns null for every other type, so Moshi falls
 * through to its other factories.
 */
package com.sysazo.local.bike.infra.net.adapter

import android.content.Context
import com.sysazo.local.bike.data.json.RawJson
import com.sysazo.local.bike.data.json.RawJsonAdapter
import java.lang.ref.WeakReference
import java.lang.reflect.Type
import java.util.Date
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

class DriveCustomAdapterFactory(
    context: Context
) : JsonAdapter.Factory {

    companion object {
        fun instance(
            context: Context
        ): DriveCustomAdapterFactory {
            return DriveCustomAdapterFactory(context)
        }
    }

    /**
     * Held weakly so the factory does not keep the Context alive; create never reads it.
     */
    private val context: WeakReference<Context> = WeakReference(context)

    override fun create(
        type: Type,
        annotations: Set<Annotation>,
        moshi: Moshi,
    ): JsonAdapter<*>? {
        // Any qualifier annotation on the requested type makes this factory decline, so annotated
        // Date or RawJson fields use another adapter.
        if (annotations.isNotEmpty()) {
            return null
        }
        return when (type) {
            // DateAdapter handles JSON null itself, while RawJsonAdapter is wrapped in nullSafe.
            Date::class.java -> DateAdapter()
            RawJson::class.java -> RawJsonAdapter().nullSafe()
            else -> null
        }
    }
}

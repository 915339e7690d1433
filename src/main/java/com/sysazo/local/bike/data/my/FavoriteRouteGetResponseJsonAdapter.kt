/*
 * Converts between JSON objects and FavoriteRouteGetResponse through a single "favorite_routes"
 * key, whose list value is handled by an adapter taken from the Moshi instance. fromJson records
 * in a bit mask whether that key was seen. When it was, the primary constructor is called
 * directly. Otherwise a reflective constructor that also takes the mask is looked up once, cached
 * and used, so the property's declared default fills the gap.
 */
package com.sysazo.local.bike.data.my

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FavoriteRouteGetResponseJsonAdapter(moshi: Moshi) : JsonAdapter<FavoriteRouteGetResponse>() {
   
    private val options: JsonReader.Options = JsonReader.Options.of("favorite_routes")

   
    private val nullableListOfFavoriteRouteBeanAdapter: JsonAdapter<List<FavoriteRouteBean>?> = moshi.adapter(
        Types.newParameterizedType(
            MutableList::class.java,
            FavoriteRouteBean::class.java
        ), emptySet(), "favoriteRoutes"
    )

   override fun toString(): String = buildString(46) { append("GeneratedJsonAdapter(FavoriteRouteGetResponse)") }

   @Volatile
    private var constructorRef: Constructor<FavoriteRouteGetResponse>? = null

    override fun fromJson(reader: JsonReader): FavoriteRouteGetResponse {
        var favoriteRoutes: List<FavoriteRouteBean>? = null
        // Starts with every bit set; clearing bit 0 records that favorite_routes was read, even
        // when its value was JSON null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    favoriteRoutes = nullableListOfFavoriteRouteBeanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                -1 -> {
                    // Keys not listed in options are skipped along with their values, so extra
                    // fields in a response are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffe is -1 with only bit 0 cleared, so this path is taken exactly when the key was
        // present.
        if (mask0 == 0xfffffffe.toInt()) {
            return FavoriteRouteGetResponse(
                favoriteRoutes = favoriteRoutes
            )
        } else {
            val localConstructorRef = this.constructorRef
            // The lookup is cached in a volatile field; two threads racing on first use only
            // repeat the same lookup.
            val constructor: Constructor<FavoriteRouteGetResponse> = localConstructorRef ?:
                FavoriteRouteGetResponse::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The trailing null fills the constructor-marker parameter.
            return constructor.newInstance(favoriteRoutes, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: FavoriteRouteGetResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("favorite_routes")
        // Whether a null list appears in the output depends on the writer's null setting.
        nullableListOfFavoriteRouteBeanAdapter.toJson(writer, value_.favoriteRoutes)
        writer.endObject()
    }
}

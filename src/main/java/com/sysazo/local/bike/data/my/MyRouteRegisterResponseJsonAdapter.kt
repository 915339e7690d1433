/*
 * Reads and writes MyRouteRegisterResponse and hands the nested route and error objects to
 * whatever adapters Moshi supplies for MyRoute and MyRouteError. Every property is nullable with
 * no default, so fromJson needs no mask or reflection. An absent key and an explicit null both
 * leave the local null, and the primary constructor is always called.
 */
package com.sysazo.local.bike.data.my

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MyRouteRegisterResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MyRouteRegisterResponse>() {
    
    /**
     * Indices 0, 1 and 2 select the matching when branches in fromJson, so this order must stay
     * aligned with them.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("is_success", "route", "error")
    
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isSuccess")
    
    private val nullableMyRouteAdapter: JsonAdapter<MyRoute?> = moshi.adapter(MyRoute::class.java, emptySet(), "route")
    
    private val nullableMyRouteErrorAdapter: JsonAdapter<MyRouteError?> = moshi.adapter(MyRouteError::class.java, emptySet(), "error")
    
    override fun toString(): String = ("GeneratedJsonAdapter(" + "MyRouteRegisterResponse" + ')')
    
    override fun fromJson(reader: JsonReader): MyRouteRegisterResponse {
        var isSuccess: Boolean? = null
        var route: MyRoute? = null
        var error: MyRouteError? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // An unknown key is skipped along with its value. A repeated key keeps its last value.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // Nothing is validated here: a body of {} yields a response with all three
                // properties null.
                0 -> isSuccess = this.nullableBooleanAdapter.fromJson(reader)
                1 -> route = this.nullableMyRouteAdapter.fromJson(reader)
                2 -> error = this.nullableMyRouteErrorAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return MyRouteRegisterResponse(
            isSuccess = isSuccess,
            route = route,
            error = error
        )
    }
    
    /**
     * A null value throws. All three keys are written, and the writer's serializeNulls setting
     * decides whether null ones appear.
     */
    override fun toJson(writer: JsonWriter, value_: MyRouteRegisterResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("is_success")
        this.nullableBooleanAdapter.toJson(writer, value_.isSuccess)
        writer.name("route")
        this.nullableMyRouteAdapter.toJson(writer, value_.route)
        writer.name("error")
        this.nullableMyRouteErrorAdapter.toJson(writer, value_.error)
        writer.endObject()
    }
}

/*
 * Converts HowtoUrls to and from a JSON object with nine string keys, all handled by one shared
 * nullable string adapter. fromJson walks the keys once, storing each value and clearing that
 * property's bit in a mask that starts at -1. If all nine bits end up cleared, the data class is
 * built directly. Otherwise the cached Kotlin default-argument constructor receives the mask, so
 * missing properties take their defaults. toJson writes the same nine keys in the same order.
 */
package com.sysazo.local.bike.data.startupinfo

import java.lang.reflect.Constructor

import app.text.ViewModelLookup
import app.text.TextBuilder

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class HowtoUrlsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<HowtoUrls>() {
    /**
     * Order matters: each key's position is its case number in fromJson and the bit it clears in
     * the mask.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "beginner",
        "emergency_call",
        "mass_touring",
        "motorcycles",
        "mypage",
        "ride_mode",
        "riders_route",
        "route_edit",
        "savedata"
    )

    /**
     * One adapter serves all nine properties, since each is a nullable String.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        ViewModelLookup.adapter(moshi, String::class.java, "beginner", "adapter(...)")

    /**
     * Looked up on the first fromJson call with a missing key and then reused; volatile makes the
     * stored reference visible to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<HowtoUrls>? = null

    override fun fromJson(reader: JsonReader): HowtoUrls {
        // A bit stays set for each property missing from the JSON, which then takes its default.
        var mask = -1
        var beginner: String? = null
        var emergencyCall: String? = null
        var massTouring: String? = null
        var motorcycles: String? = null
        var mypage: String? = null
        var rideMode: String? = null
        var ridersRoute: String? = null
        var routeEdit: String? = null
        var savedata: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the key's index in options, or -1 for a key not listed.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields do not
                    // stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A repeated key overwrites the earlier value and leaves its bit cleared.
                    beginner = nullableStringAdapter.fromJson(reader)
                    // Case n clears bit n; here 0xfffffffe clears bit 0.
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    emergencyCall = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    massTouring = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    motorcycles = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    mypage = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    rideMode = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffdf.toInt()
                }
                6 -> {
                    ridersRoute = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffbf.toInt()
                }
                7 -> {
                    routeEdit = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffff7f.toInt()
                }
                8 -> {
                    savedata = nullableStringAdapter.fromJson(reader)
                    // Bit 8 is the last, so all nine bits cleared gives 0xfffffe00.
                    mask = mask and 0xfffffeff.toInt()
                }
            }
        }
        reader.endObject()
        // Example: JSON with only beginner and mypage clears bits 0 and 4, leaving 0xffffffee,
        // which fails this test and takes the reflective path.
        if (mask == 0xfffffe00.toInt()) {
            return HowtoUrls(
                beginner = beginner,
                emergencyCall = emergencyCall,
                massTouring = massTouring,
                motorcycles = motorcycles,
                mypage = mypage,
                rideMode = rideMode,
                ridersRoute = ridersRoute,
                routeEdit = routeEdit,
                savedata = savedata
            )
        }

        // Parameter types must match the primary constructor in order, followed by the int mask
        // and the marker. Adding a property means a new String here, a key in options, a case with
        // the next bit, and a new value in the all-present test.
        return (constructorRef ?: HowtoUrls::class.java.getDeclaredConstructor(
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }).newInstance(
            beginner,
            emergencyCall,
            massTouring,
            motorcycles,
            mypage,
            rideMode,
            ridersRoute,
            routeEdit,
            savedata,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: HowtoUrls?) {
        // Null input is rejected; callers that need nulls wrap this adapter with nullSafe().
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        // Names match the options keys, so fromJson restores the same values from this output.
        writer.name("beginner")
        nullableStringAdapter.toJson(writer, value_.beginner)
        writer.name("emergency_call")
        nullableStringAdapter.toJson(writer, value_.emergencyCall)
        writer.name("mass_touring")
        nullableStringAdapter.toJson(writer, value_.massTouring)
        writer.name("motorcycles")
        nullableStringAdapter.toJson(writer, value_.motorcycles)
        writer.name("mypage")
        nullableStringAdapter.toJson(writer, value_.mypage)
        writer.name("ride_mode")
        nullableStringAdapter.toJson(writer, value_.rideMode)
        writer.name("riders_route")
        nullableStringAdapter.toJson(writer, value_.ridersRoute)
        writer.name("route_edit")
        nullableStringAdapter.toJson(writer, value_.routeEdit)
        writer.name("savedata")
        nullableStringAdapter.toJson(writer, value_.savedata)
        writer.endObject()
    }

    override fun toString(): String = TextBuilder.newStringWithCapacity(31, "GeneratedJsonAdapter(HowtoUrls)")
}

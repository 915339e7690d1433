/*
 * Converts between JSON objects with snake_case keys and Parking instances. fromJson walks the
 * object once, routing each known key through a per-type adapter and recording in a bit mask which
 * of the twelve properties appeared. toJson writes all twelve properties back under the same keys
 * in a fixed order. When every property was present the constructor is called directly; otherwise
 * a cached reflective constructor receives the mask, so any property never seen takes the Parking
 * class default.
 */
package com.sysazo.local.bike.data.parking

import app.text.ViewModelLookup
import app.text.ViewModelTypeLookup
import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ParkingJsonAdapter(moshi: Moshi) : JsonAdapter<Parking>() {
    /**
     * Key order here fixes the index selectName returns, so each when branch below and the mask
     * bit it clears must stay in step with this list; inserting a key shifts every later index.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("max_width", "max_weight", "chargeable", "lot_count", "car_regulation", "max_height", "receipt", "prices", "payment_method", "max_length", "capacity", "building_type")
    /**
     * One nullable-string adapter serves all five string-valued keys, so adapters are held per
     * value type rather than per property.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = ViewModelLookup.adapterFor(moshi, String::class.java, "maxWidth", "adapter(...)")
    private val booleanAdapter: JsonAdapter<Boolean> = ViewModelLookup.adapterFor(moshi, Boolean::class.javaPrimitiveType, "chargeable", "adapter(...)")
    private val nullableParkingCarRegulationAdapter: JsonAdapter<ParkingCarRegulation?> = ViewModelLookup.adapterFor(moshi, ParkingCarRegulation::class.java, "carRegulation", "adapter(...)")
    private val nullableListOfNullableParkingPriceAdapter: JsonAdapter<List<ParkingPrice?>?> = ViewModelTypeLookup.adapterFor(moshi, Types.newParameterizedType(List::class.java, ParkingPrice::class.java), "prices", "adapter(...)")
    /**
     * Built from the same List<String> type as nullableListOfStringAdapter below; the two fields
     * differ only in the declared Kotlin element nullability.
     */
    private val nullableListOfNullableStringAdapter: JsonAdapter<List<String?>?> = ViewModelTypeLookup.adapterFor(moshi, Types.newParameterizedType(List::class.java, String::class.java), "paymentMethod", "adapter(...)")
    private val intAdapter: JsonAdapter<Int> = ViewModelLookup.adapterFor(moshi, Int::class.javaPrimitiveType, "capacity", "adapter(...)")
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = ViewModelTypeLookup.adapterFor(moshi, Types.newParameterizedType(List::class.java, String::class.java), "buildingType", "adapter(...)")
    @Volatile
    private var constructorRef: Constructor<Parking>? = null


    public override fun fromJson(reader: JsonReader): Parking {
        var maxWidth: String? = null
        var maxWeight: String? = null
        // Primitive slots start as false or 0 only so the locals have a value; when the key is
        // absent, its mask bit stays set and the defaults constructor ignores this placeholder.
        var chargeable: Boolean? = false
        var lotCount: String? = null
        var carRegulation: ParkingCarRegulation? = null
        var maxHeight: String? = null
        var receipt: Boolean? = false
        var prices: List<ParkingPrice?>? = null
        var paymentMethod: List<String?>? = null
        var maxLength: String? = null
        var capacity: Int? = 0
        var buildingType: List<String>? = null
        var mask = 0xffffffff.toInt() // Bit n is cleared once property n has been read
        
        reader.beginObject()
        // A repeated key is read again and overwrites the earlier value; its bit is simply cleared
        // twice, with no other effect.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    maxWidth = nullableStringAdapter.fromJson(reader)
                    // Each branch clears bit n for index n; e.g. index 2 clears bit 2 (value 4),
                    // turning the mask into ...fffb.
                    mask = mask and 0xfffffffe.toInt()
                }

                1 -> {
                    maxWeight = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }

                2 -> {
                    // An explicit JSON null is rejected for the non-nullable chargeable, receipt
                    // and capacity keys. Null for the nullable-typed keys is stored and still
                    // clears the bit, so the class default is not applied.
                    chargeable = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("chargeable", "chargeable", reader)
                    mask = mask and 0xfffffffb.toInt()
                }

                3 -> {
                    lotCount = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }

                4 -> {
                    carRegulation = nullableParkingCarRegulationAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }

                5 -> {
                    maxHeight = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffdf.toInt()
                }

                6 -> {
                    receipt = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("receipt", "receipt", reader)
                    mask = mask and 0xffffffbf.toInt()
                }

                7 -> {
                    prices = nullableListOfNullableParkingPriceAdapter.fromJson(reader)
                    mask = mask and 0xffffff7f.toInt()
                }

                8 -> {
                    paymentMethod = nullableListOfNullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffeff.toInt()
                }

                9 -> {
                    maxLength = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffdff.toInt()
                }

                10 -> {
                    capacity = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("capacity", "capacity", reader)
                    mask = mask and 0xfffffbff.toInt()
                }

                11 -> {
                    buildingType = nullableListOfStringAdapter.fromJson(reader)
                    mask = mask and 0xfffff7ff.toInt()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only the low twelve bits track properties, so reading all twelve keys leaves exactly the
        // upper bits set. For example, an object missing only receipt keeps bit 6 set and takes
        // the reflective path.
        if (mask == 0xfffff000.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return Parking(
                maxWidth = maxWidth,
                maxWeight = maxWeight,
                chargeable = chargeable!!,
                lotCount = lotCount,
                carRegulation = carRegulation,
                maxHeight = maxHeight,
                receipt = receipt!!,
                prices = prices as List<ParkingPrice>?,
                paymentMethod = paymentMethod as List<String>?,
                maxLength = maxLength,
                capacity = capacity!!,
                buildingType = buildingType,
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?:
                Parking::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, Boolean::class.javaPrimitiveType,
                    String::class.java, ParkingCarRegulation::class.java, String::class.java,
                    Boolean::class.javaPrimitiveType, List::class.java, List::class.java,
                    String::class.java, Int::class.javaPrimitiveType, List::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            // Arguments follow the declared parameter order: the twelve property values, then the
            // mask so the constructor substitutes defaults for every bit still set, then a null
            // that only fills the marker parameter of the synthetic signature.
            return localConstructor.newInstance(
                maxWidth,
                maxWeight,
                chargeable,
                lotCount,
                carRegulation,
                maxHeight,
                receipt,
                prices,
                paymentMethod,
                maxLength,
                capacity,
                buildingType,
                mask,
                /*DefaultConstructorMarker*/null,
            )
        }
    }

    public override fun toJson(writer: JsonWriter, value_: Parking?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // All twelve keys are written in the same order as options, and nullable values are handed
        // to their adapters as they are; whether null entries appear in the output follows the
        // writer's serializeNulls setting.
        writer.beginObject()
        writer.name("max_width")
        nullableStringAdapter.toJson(writer, value_.maxWidth)
        writer.name("max_weight")
        nullableStringAdapter.toJson(writer, value_.maxWeight)
        writer.name("chargeable")
        booleanAdapter.toJson(writer, value_.chargeable)
        writer.name("lot_count")
        nullableStringAdapter.toJson(writer, value_.lotCount)
        writer.name("car_regulation")
        nullableParkingCarRegulationAdapter.toJson(writer, value_.carRegulation)
        writer.name("max_height")
        nullableStringAdapter.toJson(writer, value_.maxHeight)
        writer.name("receipt")
        booleanAdapter.toJson(writer, value_.receipt)
        writer.name("prices")
        nullableListOfNullableParkingPriceAdapter.toJson(writer, value_.prices)
        writer.name("payment_method")
        nullableListOfNullableStringAdapter.toJson(writer, value_.paymentMethod)
        writer.name("max_length")
        nullableStringAdapter.toJson(writer, value_.maxLength)
        writer.name("capacity")
        intAdapter.toJson(writer, value_.capacity)
        writer.name("building_type")
        nullableListOfStringAdapter.toJson(writer, value_.buildingType)
        writer.endObject()
    }

    public override fun toString(): String {
        // The capacity of 29 is the exact length of the built text GeneratedJsonAdapter(Parking).
        return buildString(29) {
            append("GeneratedJsonAdapter(")
            append("Parking")
            append(')')
        }
    }
}

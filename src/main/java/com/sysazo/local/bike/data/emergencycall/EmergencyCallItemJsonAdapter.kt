/*
 * Reads and writes EmergencyCallItem as a JSON object, with one named field per constructor
 * parameter. Moshi supplies the per-type delegate adapters once, at construction. fromJson walks
 * the object's names through a fixed option table, stores each value in a local, and tracks in a
 * bit mask which of the two defaulted properties appeared. When both appear it calls the
 * constructor directly; otherwise it uses a cached reflective constructor that fills the absent
 * ones with their declared defaults. toJson writes all ten fields in a fixed order.
 */
package com.sysazo.local.bike.data.emergencycall

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class EmergencyCallItemJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<EmergencyCallItem>() {

    /**
     * selectName returns the index in this list, so the when branches 0 to 9 in fromJson must stay
     * in this exact order.
     */
    private val options = JsonReader.Options.of(
        "testCall", "automaticActivation", "serviceType", "msisdn",
        "eventOccurrenceTime", "vehicleInfo", "position",
        "runningTrajectories", "contractorInfo", "emailAddressList",
    )

    /**
     * One Boolean delegate serves both testCall and automaticActivation; the last argument only
     * names the property for error messages.
     */
    private val booleanAdapter = moshi.adapter<Boolean>(
        Boolean::class.java,
        emptySet(), "testCall",
    )

    /**
     * Shared by serviceType, msisdn and eventOccurrenceTime.
     */
    private val stringAdapter = moshi.adapter<String>(
        String::class.java,
        emptySet(), "serviceType",
    )

    /**
     * Built with an explicit parameterized type because List<VehicleInfo> erases to List at run
     * time.
     */
    private val listOfVehicleInfoAdapter = moshi.adapter<List<VehicleInfo>>(
        Types.newParameterizedType(
            List::class.java,
            VehicleInfo::class.java,
        ),
        emptySet(), "vehicleInfo",
    )

    private val nullablePositionAdapter = moshi.adapter<Position?>(
        Position::class.java,
        emptySet(), "position",
    )

    private val listOfRunningTrajectoriesAdapter = moshi.adapter<List<RunningTrajectories>>(
        Types.newParameterizedType(
            List::class.java,
            RunningTrajectories::class.java,
        ),
        emptySet(), "runningTrajectories",
    )

    private val nullableContractorInfoAdapter = moshi.adapter<ContractorInfo?>(
        ContractorInfo::class.java,
        emptySet(), "contractorInfo",
    )

    private val nullableListOfStringAdapter = moshi.adapter<List<String>?>(
        Types.newParameterizedType(
            List::class.java,
            String::class.java,
        ),
        emptySet(), "emailAddressList",
    )

    /**
     * The synthetic defaults constructor is looked up lazily and reused across calls; the volatile
     * write lets other threads see it, and a race only causes a duplicate lookup.
     */
    @Volatile
    private var constructorRef: Constructor<EmergencyCallItem>? = null

    /**
     * Precondition: the reader is positioned at a JSON object. Fields may arrive in any order,
     * unknown names are skipped, and a field repeated later overwrites the earlier value.
     */
    override fun fromJson(reader: JsonReader): EmergencyCallItem = reader.run {
        var testCall: Boolean? = null
        var automaticActivation: Boolean? = null
        var serviceType: String? = null
        var msisdn: String? = null
        var eventOccurrenceTime: String? = null
        var vehicleInfo: List<VehicleInfo>? = null
        var position: Position? = null
        var runningTrajectories: List<RunningTrajectories>? = null
        var contractorInfo: ContractorInfo? = null
        var emailAddressList: List<String>? = null
        // Starts with every bit set. Bit 8 (contractorInfo) and bit 9 (emailAddressList) are
        // cleared when those names are seen, and a bit left set tells the defaults constructor to
        // use the declared default.
        var mask = -1
        beginObject()
        while (hasNext()) {
            when (selectName(options)) {
                0 -> {
                    testCall = booleanAdapter.fromJson(this)
                    // An explicit JSON null for a non-nullable property fails here at once, while
                    // a name that never appears is caught only after endObject, by
                    // missingProperty.
                    if (testCall == null) {
                        throw unexpectedNull(
                            "testCall", "testCall",
                            this,
                        )
                    }
                }

                1 -> {
                    automaticActivation = booleanAdapter.fromJson(this)
                    if (automaticActivation == null) {
                        throw unexpectedNull(
                            "automaticActivation", "automaticActivation",
                            this,
                        )
                    }
                }

                2 -> {
                    serviceType = stringAdapter.fromJson(this)
                    if (serviceType == null) {
                        throw unexpectedNull(
                            "serviceType", "serviceType",
                            this,
                        )
                    }
                }

                3 -> {
                    msisdn = stringAdapter.fromJson(this)
                    if (msisdn == null) {
                        throw unexpectedNull(
                            "msisdn", "msisdn",
                            this,
                        )
                    }
                }

                4 -> {
                    eventOccurrenceTime = stringAdapter.fromJson(this)
                    if (eventOccurrenceTime == null) {
                        throw unexpectedNull(
                            "eventOccurrenceTime",
                            "eventOccurrenceTime", this,
                        )
                    }
                }

                5 -> {
                    vehicleInfo = listOfVehicleInfoAdapter.fromJson(this)
                    if (vehicleInfo == null) {
                        throw unexpectedNull(
                            "vehicleInfo", "vehicleInfo",
                            this,
                        )
                    }
                }

                // Position is nullable with no default, so null and absence both leave it null,
                // and no mask bit is tracked for it.
                6 -> position = nullablePositionAdapter.fromJson(this)
                7 -> {
                    runningTrajectories = listOfRunningTrajectoriesAdapter.fromJson(this)
                    if (runningTrajectories == null) {
                        throw unexpectedNull(
                            "runningTrajectories",
                            "runningTrajectories", this,
                        )
                    }
                }

                8 -> {
                    contractorInfo = nullableContractorInfoAdapter.fromJson(this)
                    // The bit is cleared even when the JSON value is null, so an explicit null is
                    // passed as given rather than taking the default.
                    mask = mask and 0xFFFFFEFF.toInt()
                }

                9 -> {
                    emailAddressList = nullableListOfStringAdapter.fromJson(this)
                    // Clears bit 9 (0x200); with bit 8 also cleared, the mask becomes 0xFFFFFCFF.
                    mask = mask and 0xFFFFFDFF.toInt()
                }

                -1 -> {
                    // selectName leaves an unmatched name unconsumed, so it must be skipped before
                    // its value.
                    skipName()
                    skipValue()
                }
            }
        }
        endObject()
        // Both defaulted properties were read, so the primary constructor can be used
        if (mask == 0xfffffcff.toInt()) {
            // Required properties are checked in parameter order, so the first absent one is the
            // one reported.
            EmergencyCallItem(
                testCall = testCall ?: throw missingProperty(
                    "testCall", "testCall",
                    this,
                ),
                automaticActivation = automaticActivation ?: throw missingProperty(
                    "automaticActivation",
                    "automaticActivation", this,
                ),
                serviceType = serviceType ?: throw missingProperty(
                    "serviceType", "serviceType",
                    this,
                ),
                msisdn = msisdn ?: throw missingProperty(
                    "msisdn", "msisdn",
                    this,
                ),
                eventOccurrenceTime = eventOccurrenceTime ?: throw missingProperty(
                    "eventOccurrenceTime",
                    "eventOccurrenceTime", this,
                ),
                vehicleInfo = vehicleInfo ?: throw missingProperty(
                    "vehicleInfo", "vehicleInfo",
                    this,
                ),
                position = position,
                runningTrajectories = runningTrajectories ?: throw missingProperty(
                    "runningTrajectories",
                    "runningTrajectories", this,
                ),
                contractorInfo = contractorInfo,
                emailAddressList = emailAddressList,
            )
        } else {
            // Reached when either defaulted property is absent. For example, if only
            // contractorInfo was read, the mask is 0xFFFFFEFF, and bit 9 makes emailAddressList
            // take its default.
            var localConstructor = constructorRef
            if (localConstructor == null) {
                // The signature is the ten parameter types plus the Int mask and the marker type
                // that Kotlin appends to its synthetic defaults constructor; primitive Boolean
                // types must match the non-null Boolean parameters.
                localConstructor = EmergencyCallItem::class.java.getDeclaredConstructor(
                    Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                    String::class.java, String::class.java, String::class.java, List::class.java,
                    Position::class.java, List::class.java, ContractorInfo::class.java, List::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER,
                )

                constructorRef = localConstructor
            }
            // Only bits 8 and 9 matter here, as they match the two parameters that declare
            // defaults; the trailing null fills the marker slot.
            localConstructor.newInstance(
                testCall ?: throw missingProperty("testCall", "testCall", this),
                automaticActivation ?: throw missingProperty("automaticActivation", "automaticActivation", this),
                serviceType ?: throw missingProperty("serviceType", "serviceType", this),
                msisdn ?: throw missingProperty("msisdn", "msisdn", this),
                eventOccurrenceTime ?: throw missingProperty("eventOccurrenceTime", "eventOccurrenceTime", this),
                vehicleInfo ?: throw missingProperty("vehicleInfo", "vehicleInfo", this),
                position, runningTrajectories ?: throw missingProperty("runningTrajectories", "runningTrajectories", this),
                contractorInfo, emailAddressList, mask, null,
            )
        }
    }

    /**
     * Writes the ten properties in declaration order, under the same names fromJson reads.
     */
    override fun toJson(writer: JsonWriter, value_: EmergencyCallItem?) {
        // A null item is rejected rather than written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.run {
            beginObject()
            name("testCall")
            booleanAdapter.toJson(
                this,
                value_.testCall,
            )
            name("automaticActivation")
            booleanAdapter.toJson(
                this,
                value_.automaticActivation,
            )
            name("serviceType")
            stringAdapter.toJson(
                this,
                value_.serviceType,
            )
            name("msisdn")
            stringAdapter.toJson(
                this,
                value_.msisdn,
            )
            name("eventOccurrenceTime")
            stringAdapter.toJson(
                this,
                value_.eventOccurrenceTime,
            )
            name("vehicleInfo")
            listOfVehicleInfoAdapter.toJson(
                this,
                value_.vehicleInfo,
            )
            name("position")
            nullablePositionAdapter.toJson(
                this,
                value_.position,
            )
            name("runningTrajectories")
            listOfRunningTrajectoriesAdapter.toJson(
                this,
                value_.runningTrajectories,
            )
            name("contractorInfo")
            nullableContractorInfoAdapter.toJson(
                this,
                value_.contractorInfo,
            )
            name("emailAddressList")
            nullableListOfStringAdapter.toJson(
                this,
                value_.emailAddressList,
            )
            endObject()
        }
    }

    /**
     * Capacity 39 is exactly the length of GeneratedJsonAdapter(EmergencyCallItem): 21 + 17 + 1.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("EmergencyCallItem").append(')')
    }

}

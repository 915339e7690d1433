/*
 * Converts Spot objects to and from JSON objects with Moshi, one key at a time. When the adapter
 * is built it asks Moshi once for a delegate adapter per property type, and both directions reuse
 * those delegates. fromJson matches each key to its index in options and reads the value through
 * the matching delegate. It records which keys appeared in two bitmasks, then calls Spot's
 * constructor directly if every key was present, or otherwise calls a default-arguments
 * constructor found by reflection and cached in constructorRef. toJson writes all 52 properties
 * back under the same key names in the same order, and the cached constructor is the only state
 * that changes after construction.
 */
package com.sysazo.local.bike.data

import com.sysazo.local.bike.data.ad.Ad
import com.sysazo.local.bike.data.exactcoord.ExactCoord
import com.sysazo.local.bike.data.exactcoord.ExactCoordSet
import com.sysazo.local.bike.data.mileage.SpotMileage
import com.sysazo.local.bike.data.partnership.PartnerShips
import com.sysazo.local.bike.data.partnership.PartnershipCount
import com.sysazo.local.bike.data.realtimestatus.RealtimeStatus
import com.sysazo.local.bike.data.roadinfo.RoadInfo
import com.sysazo.local.bike.data.route.IcType
import com.sysazo.local.bike.data.ticket.TicketSalesInfo
import com.sysazo.local.bike.data.tourism.TourismSpot

import java.lang.reflect.Constructor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

/**
 * All delegates are requested from the given Moshi while this object is being built. A property
 * type that Moshi cannot adapt therefore makes construction fail, rather than the first parse.
 */
class SpotJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Spot>() {

    /**
     * A name's position in this list is the index that selectName returns, and that index chooses
     * both the when branch and the mask bit in fromJson. Inserting or reordering a name shifts
     * every later branch, so the branches and bit numbers must move with it. Keys are matched
     * exactly, so the mix of snake_case and camelCase must match the payload as it stands.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "address_code",
        "types",
        "code",
        "distance",
        "ad_individual_store",
        "search_score",
        "address_name",
        "on_tv",
        "spot_tags",
        "ruby",
        "partner_count",
        "display_phone",
        "coord",
        "partnerships",
        "provider",
        "phone",
        "extra",
        "name",
        "categories",
        "postal_code",
        "open",
        "highwayFlag",
        "note",
        "business_hours_for_today",
        "can_park",
        "opening_hours",
        "details",
        "current_fee",
        "affiliates",
        "spot_mileage",
        "spot_mileage_today",
        "spot_mileage_specific_summary",
        "spot_mileage_max_point_summary",
        "detailKeys",
        "nodeId",
        "intersectionId",
        "exact_coord",
        "address_exact_coord",
        "road_info",
        "side",
        "ad",
        "realtime_status",
        "ticketSalesInfo",
        "with_parking",
        "mapIconTags",
        "isHighway",
        "isGuideLocation",
        "icType",
        "tourism_list",
        "parentSpotList",
        "isExcludeTunnel",
        "useRouteAddressCode",
    )

    /**
     * One String? delegate serves every nullable String property in both directions. The last
     * argument only names the first property it was requested for.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "addressCode")

    /**
     * Shared by types and mapIconTags, which have the same List<String>? type.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "types")

    /**
     * javaObjectType asks for the boxed Integer adapter, so distance can hold null, unlike the
     * primitive Boolean and Double delegates below.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "distance")

    /**
     * Primitive Boolean delegate used by the six non-null Boolean properties. Its result is still
     * checked against null in fromJson before it is stored.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "adIndividualStore")

    /**
     * Only searchScore uses this primitive Double delegate.
     */
    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter(Double::class.javaPrimitiveType, emptySet(), "searchScore")

    private val nullableListOfSpotTagItemAdapter: JsonAdapter<List<SpotTagItem>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, SpotTagItem::class.java), emptySet(), "spotTags")

    private val nullablePartnershipCountAdapter: JsonAdapter<PartnershipCount?> =
        moshi.adapter(PartnershipCount::class.java, emptySet(), "partnerCount")

    /**
     * Non-nullable delegate, because coord must be non-null. A JSON null for coord is rejected in
     * fromJson.
     */
    private val coordAdapter: JsonAdapter<Coord> =
        moshi.adapter(Coord::class.java, emptySet(), "coord")

    private val nullablePartnerShipsAdapter: JsonAdapter<PartnerShips?> =
        moshi.adapter(PartnerShips::class.java, emptySet(), "partnerships")

    private val nullableProviderAdapter: JsonAdapter<Provider?> =
        moshi.adapter(Provider::class.java, emptySet(), "provider")

    private val nullableExtraAdapter: JsonAdapter<Extra?> =
        moshi.adapter(Extra::class.java, emptySet(), "extra")

    private val nullableListOfCategoryItemAdapter: JsonAdapter<List<CategoryItem>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, CategoryItem::class.java), emptySet(), "categories")

    private val nullableSpotOpeningHoursAdapter: JsonAdapter<SpotOpeningHours?> =
        moshi.adapter(SpotOpeningHours::class.java, emptySet(), "openingHours")

    private val nullableListOfSpotDetailAdapter: JsonAdapter<List<SpotDetail>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, SpotDetail::class.java), emptySet(), "details")

    private val nullableListOfAffiliateAdapter: JsonAdapter<List<Affiliate>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Affiliate::class.java), emptySet(), "affiliates")

    private val nullableListOfSpotMileageAdapter: JsonAdapter<List<SpotMileage>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, SpotMileage::class.java), emptySet(), "spotMileage")

    private val nullableMapOfStringStringAdapter: JsonAdapter<Map<String, String>?> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java), emptySet(), "detailKeys")

    private val nullableExactCoordSetAdapter: JsonAdapter<ExactCoordSet?> =
        moshi.adapter(ExactCoordSet::class.java, emptySet(), "exactCoord")

    private val nullableListOfExactCoordAdapter: JsonAdapter<List<ExactCoord>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ExactCoord::class.java), emptySet(), "addressExactCoord")

    private val nullableRoadInfoAdapter: JsonAdapter<RoadInfo?> =
        moshi.adapter(RoadInfo::class.java, emptySet(), "roadInfo")

    private val nullableAdAdapter: JsonAdapter<Ad?> =
        moshi.adapter(Ad::class.java, emptySet(), "ad")

    private val nullableRealtimeStatusAdapter: JsonAdapter<RealtimeStatus?> =
        moshi.adapter(RealtimeStatus::class.java, emptySet(), "realtimeStatus")

    private val nullableListOfTicketSalesInfoAdapter: JsonAdapter<List<TicketSalesInfo>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, TicketSalesInfo::class.java), emptySet(), "ticketSalesInfo")

    /**
     * Boxed Boolean delegate for withParking and isHighway, the two Boolean properties that may
     * hold null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "withParking")

    private val nullableIcTypeAdapter: JsonAdapter<IcType?> =
        moshi.adapter(IcType::class.java, emptySet(), "icType")

    private val nullableListOfTourismSpotAdapter: JsonAdapter<List<TourismSpot>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, TourismSpot::class.java), emptySet(), "tourismList")

    /**
     * Requests an adapter for lists of Spot itself, so parentSpotList holds nested spots parsed by
     * a Spot adapter, recursing as deep as the JSON nests.
     */
    private val mutableListOfSpotAdapter: JsonAdapter<List<Spot>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Spot::class.java), emptySet(), "parentSpotList")

    @Volatile
    private var constructorRef: Constructor<Spot>? = null

    /**
     * Consumes exactly one JSON object and returns a new Spot. A key that is absent leaves the
     * property to Spot's default. A JSON null sent to a non-null property fails with the exception
     * built by Util.unexpectedNull.
     */
    override fun fromJson(reader: JsonReader): Spot {
        // A set bit marks a parameter that was absent and takes the constructor's default value.
        var localMask0 = -1
        // Property index i uses bit i of localMask0 when i is below 32, and bit i−32 of localMask1
        // otherwise. For example, parentSpotList at index 49 uses bit 17 of localMask1. Both masks
        // start at -1, so every property begins marked absent.
        var localMask1 = -1

        var addressCode: String? = null
        var types: List<String>? = null
        var code: String? = null
        var distance: Int? = null
        // Primitive parameters get non-null starting values (false, 0.0) because the reflective
        // call unboxes every argument, even one the mask marks absent. A null in a primitive slot
        // would make newInstance throw. The constructor ignores these values when the bit is still
        // set.
        var adIndividualStore: Boolean? = false
        var searchScore: Double? = 0.0
        var addressName: String? = null
        var onTv: Boolean? = false
        var spotTags: List<SpotTagItem>? = null
        var ruby: String? = null
        var partnerCount: PartnershipCount? = null
        var displayPhone: String? = null
        var coord: Coord? = null
        var partnerships: PartnerShips? = null
        var provider: Provider? = null
        var phone: String? = null
        var extra: Extra? = null
        var name: String? = null
        var categories: List<CategoryItem>? = null
        var postalCode: String? = null
        var open: String? = null
        var highwayFlag: String? = null
        var note: String? = null
        var businessHoursForToday: String? = null
        var canPark: Boolean? = false
        var openingHours: SpotOpeningHours? = null
        var details: List<SpotDetail>? = null
        var currentFee: String? = null
        var affiliates: List<Affiliate>? = null
        var spotMileage: List<SpotMileage>? = null
        var spotMileageToday: String? = null
        var spotMileageSpecificSummary: String? = null
        var spotMileageMaxPointSummary: String? = null
        var detailKeys: Map<String, String>? = null
        var nodeId: String? = null
        var intersectionId: String? = null
        var exactCoord: ExactCoordSet? = null
        var addressExactCoord: List<ExactCoord>? = null
        var roadInfo: RoadInfo? = null
        var side: String? = null
        var ad: Ad? = null
        var realtimeStatus: RealtimeStatus? = null
        var ticketSalesInfo: List<TicketSalesInfo>? = null
        var withParking: Boolean? = null
        var mapIconTags: List<String>? = null
        var isHighway: Boolean? = null
        var isGuideLocation: Boolean? = false
        var icType: IcType? = null
        var tourismList: List<TourismSpot>? = null
        var parentSpotList: List<Spot>? = null
        var isExcludeTunnel: Boolean? = false
        var useRouteAddressCode: Boolean? = false

        // The top-level value must be a JSON object. An array or scalar makes beginObject throw
        // before any field is read.
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key repeats, its later value overwrites the earlier one, and its mask bit is
            // already clear.
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys not in options are dropped together with their whole value, nested
                    // content included, so extra fields in the payload do not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An explicit JSON null also clears the bit. For example, "address_code": null
                    // gives addressCode null, while leaving the key out gives Spot's default
                    // value.
                    addressCode = nullableStringAdapter.fromJson(reader)
                    localMask0 = localMask0 and (1 shl 0).inv()
                }

                1 -> {
                    types = nullableListOfStringAdapter.fromJson(reader)
                    localMask0 = localMask0 and (1 shl 1).inv()
                }

                2 -> {
                    code = nullableStringAdapter.fromJson(reader)
                    localMask0 = localMask0 and (1 shl 2).inv()
                }

                3 -> {
                    distance = nullableIntAdapter.fromJson(reader)
                    localMask0 = localMask0 and (1 shl 3).inv()
                }

                4 -> {
                    // For a non-null property, a null result stops parsing. The error names both
                    // the Kotlin property and the JSON key.
                    adIndividualStore = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("adIndividualStore", "ad_individual_store", reader)
                    localMask0 = localMask0 and (1 shl 4).inv()
                }

                5 -> {
                    searchScore = doubleAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("searchScore", "search_score", reader)
                    localMask0 = localMask0 and (1 shl 5).inv()
                }

                6 -> {
                    addressName = nullableStringAdapter.fromJson(reader)
                    localMask0 = localMask0 and (1 shl 6).inv()
                }

                7 -> {
                    onTv = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("onTv", "on_tv", reader)
                    localMask0 = localMask0 and (1 shl 7).inv()
                }

                8 -> {
                    spotTags = nullableListOfSpotTagItemAdapter.fromJson(reader)
                    localMask0 = localMask0 and (1 shl 8).inv()
                }

                9 -> {
                    ruby = nullableStringAdapter.fromJson(reader)
                    localMask0 = localMask0 and (1 shl 9).inv()
                }

                10 -> {
                    partnerCount = nullablePartnershipCountAdapter.fromJson(reader)
                    localMask0 = localMask0 and (1 shl 10).inv()
                }

                11 -> {
                    displayPhone = nullableStringAdapter.fromJson(reader)
                    localMask0 = localMask0 and (1 shl 11).inv()
                }

                12 -> {
                    // "coord": null is rejected here, while a missing coord key only sends
                    // construction down the default-arguments path.
                    coord = coordAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("coord", "coord", reader)
                    localMask0 = localMask0 and (1 shl 12).inv()
                }

                13 -> {
                    partnerships = nullablePartnerShipsAdapter.fromJson(reader)
                    localMask0 = localMask0 and (1 shl 13).inv()
                }

                14 -> {
                    provider = nullableProviderAdapter.fromJson(reader)
                    localMask0 = localMask0 and (1 shl 14).inv()
                }

                15 -> {
                    phone = nullableStringAdapter.fromJson(reader)
                    localMask0 = localMask0 and (1 shl 15).inv()
                }

                16 -> {
                    extra = nullableExtraAdapter.fromJson(reader)
                    localMask0 = localMask0 and (1 shl 16).inv()
                }

                17 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    localMask0 = localMask0 and (1 shl 17).inv()
                }

                18 -> {
                    categories = nullableListOfCategoryItemAdapter.fromJson(reader)
                    localMask0 = localMask0 and (1 shl 18).inv()
                }

                19 -> {
                    postalCode = nullableStringAdapter.fromJson(reader)
                    localMask0 = localMask0 and (1 shl 19).inv()
                }

                20 -> {
                    open = nullableStringAdapter.fromJson(reader)
                    localMask0 = localMask0 and (1 shl 20).inv()
                }

                21 -> {
                    highwayFlag = nullableStringAdapter.fromJson(reader)
                    localMask0 = localMask0 and (1 shl 21).inv()
                }

                22 -> {
                    note = nullableStringAdapter.fromJson(reader)
                    localMask0 = localMask0 and (1 shl 22).inv()
                }

                23 -> {
                    businessHoursForToday = nullableStringAdapter.fromJson(reader)
                    localMask0 = localMask0 and (1 shl 23).inv()
                }

                24 -> {
                    canPark = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("canPark", "can_park", reader)
                    localMask0 = localMask0 and (1 shl 24).inv()
                }

                25 -> {
                    openingHours = nullableSpotOpeningHoursAdapter.fromJson(reader)
                    localMask0 = localMask0 and (1 shl 25).inv()
                }

                26 -> {
                    details = nullableListOfSpotDetailAdapter.fromJson(reader)
                    localMask0 = localMask0 and (1 shl 26).inv()
                }

                27 -> {
                    currentFee = nullableStringAdapter.fromJson(reader)
                    localMask0 = localMask0 and (1 shl 27).inv()
                }

                28 -> {
                    affiliates = nullableListOfAffiliateAdapter.fromJson(reader)
                    localMask0 = localMask0 and (1 shl 28).inv()
                }

                29 -> {
                    spotMileage = nullableListOfSpotMileageAdapter.fromJson(reader)
                    localMask0 = localMask0 and (1 shl 29).inv()
                }

                30 -> {
                    spotMileageToday = nullableStringAdapter.fromJson(reader)
                    localMask0 = localMask0 and (1 shl 30).inv()
                }

                31 -> {
                    spotMileageSpecificSummary = nullableStringAdapter.fromJson(reader)
                    // 1 shl 31 is the sign bit, Int.MIN_VALUE. After indices 0 to 31 have all
                    // appeared, localMask0 is therefore exactly 0.
                    localMask0 = localMask0 and (1 shl 31).inv()
                }

                32 -> {
                    spotMileageMaxPointSummary = nullableStringAdapter.fromJson(reader)
                    // From index 32 on, bits go into localMask1 starting again at bit 0, so
                    // spotMileageMaxPointSummary uses bit 0 and useRouteAddressCode at index 51
                    // uses bit 19.
                    localMask1 = localMask1 and (1 shl 0).inv()
                }

                33 -> {
                    detailKeys = nullableMapOfStringStringAdapter.fromJson(reader)
                    localMask1 = localMask1 and (1 shl 1).inv()
                }

                34 -> {
                    nodeId = nullableStringAdapter.fromJson(reader)
                    localMask1 = localMask1 and (1 shl 2).inv()
                }

                35 -> {
                    intersectionId = nullableStringAdapter.fromJson(reader)
                    localMask1 = localMask1 and (1 shl 3).inv()
                }

                36 -> {
                    exactCoord = nullableExactCoordSetAdapter.fromJson(reader)
                    localMask1 = localMask1 and (1 shl 4).inv()
                }

                37 -> {
                    addressExactCoord = nullableListOfExactCoordAdapter.fromJson(reader)
                    localMask1 = localMask1 and (1 shl 5).inv()
                }

                38 -> {
                    roadInfo = nullableRoadInfoAdapter.fromJson(reader)
                    localMask1 = localMask1 and (1 shl 6).inv()
                }

                39 -> {
                    side = nullableStringAdapter.fromJson(reader)
                    localMask1 = localMask1 and (1 shl 7).inv()
                }

                40 -> {
                    ad = nullableAdAdapter.fromJson(reader)
                    localMask1 = localMask1 and (1 shl 8).inv()
                }

                41 -> {
                    realtimeStatus = nullableRealtimeStatusAdapter.fromJson(reader)
                    localMask1 = localMask1 and (1 shl 9).inv()
                }

                42 -> {
                    ticketSalesInfo = nullableListOfTicketSalesInfoAdapter.fromJson(reader)
                    localMask1 = localMask1 and (1 shl 10).inv()
                }

                43 -> {
                    // withParking is nullable, so a JSON null is stored as is with no check.
                    withParking = nullableBooleanAdapter.fromJson(reader)
                    localMask1 = localMask1 and (1 shl 11).inv()
                }

                44 -> {
                    mapIconTags = nullableListOfStringAdapter.fromJson(reader)
                    localMask1 = localMask1 and (1 shl 12).inv()
                }

                45 -> {
                    isHighway = nullableBooleanAdapter.fromJson(reader)
                    localMask1 = localMask1 and (1 shl 13).inv()
                }

                46 -> {
                    isGuideLocation = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isGuideLocation", "isGuideLocation", reader)
                    localMask1 = localMask1 and (1 shl 14).inv()
                }

                47 -> {
                    icType = nullableIcTypeAdapter.fromJson(reader)
                    localMask1 = localMask1 and (1 shl 15).inv()
                }

                48 -> {
                    tourismList = nullableListOfTourismSpotAdapter.fromJson(reader)
                    localMask1 = localMask1 and (1 shl 16).inv()
                }

                49 -> {
                    // parentSpotList is non-null: a JSON null fails here, while a missing key lets
                    // Spot's default fill it.
                    parentSpotList = mutableListOfSpotAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("parentSpotList", "parentSpotList", reader)
                    localMask1 = localMask1 and (1 shl 17).inv()
                }

                50 -> {
                    isExcludeTunnel = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isExcludeTunnel", "isExcludeTunnel", reader)
                    localMask1 = localMask1 and (1 shl 18).inv()
                }

                51 -> {
                    useRouteAddressCode = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("useRouteAddressCode", "useRouteAddressCode", reader)
                    localMask1 = localMask1 and (1 shl 19).inv()
                }
            }
        }

        // Consumes the closing brace. Ending the object also confirms it had no leftover content
        // after the last key.
        reader.endObject()

        // -1048576 is -1 with its low 20 bits cleared. So this test holds only when all 32 keys
        // tracked by localMask0 and all 20 tracked by localMask1 (indices 32 to 51) were seen. The
        // bits above bit 19 belong to no parameter and stay set.
        if (localMask0 == 0 && localMask1 == -1048576) {
            // On this path every key was present, so each !! and cast applies to a value set by a
            // branch that rejects null. A non-null property can only still be null if its key
            // never appeared, and that would have failed the mask test.
            @Suppress("UNCHECKED_CAST")
            return Spot(
                addressCode,
                types,
                code,
                distance,
                adIndividualStore!!,
                searchScore!!,
                addressName,
                onTv!!,
                spotTags,
                ruby,
                partnerCount,
                displayPhone,
                coord as Coord,
                partnerships,
                provider,
                phone,
                extra,
                name,
                categories,
                postalCode,
                open,
                highwayFlag,
                note,
                businessHoursForToday,
                canPark!!,
                openingHours,
                details,
                currentFee,
                affiliates,
                spotMileage,
                spotMileageToday,
                spotMileageSpecificSummary,
                spotMileageMaxPointSummary,
                detailKeys,
                nodeId,
                intersectionId,
                exactCoord,
                addressExactCoord,
                roadInfo,
                side,
                ad,
                realtimeStatus,
                ticketSalesInfo,
                withParking,
                mapIconTags,
                isHighway,
                isGuideLocation!!,
                icType,
                tourismList,
                parentSpotList as MutableList<Spot>,
                isExcludeTunnel!!,
                useRouteAddressCode!!,
            )
        } else {
            // The parameter list must follow the order of Spot's constructor. Non-null Boolean and
            // Double use primitive classes, and nullable Int and Boolean use boxed ones. After
            // those come one Int per 32 parameters (two for 52) and
            // Util.DEFAULT_CONSTRUCTOR_MARKER. If Spot's parameters change and this list does not,
            // getDeclaredConstructor throws the first time a JSON object lacks a key.
            val constructor = constructorRef ?: Spot::class.java.getDeclaredConstructor(
                String::class.java,
                List::class.java,
                String::class.java,
                Int::class.javaObjectType,
                Boolean::class.javaPrimitiveType,
                Double::class.javaPrimitiveType,
                String::class.java,
                Boolean::class.javaPrimitiveType,
                List::class.java,
                String::class.java,
                PartnershipCount::class.java,
                String::class.java,
                Coord::class.java,
                PartnerShips::class.java,
                Provider::class.java,
                String::class.java,
                Extra::class.java,
                String::class.java,
                List::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Boolean::class.javaPrimitiveType,
                SpotOpeningHours::class.java,
                List::class.java,
                String::class.java,
                List::class.java,
                List::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Map::class.java,
                String::class.java,
                String::class.java,
                ExactCoordSet::class.java,
                List::class.java,
                RoadInfo::class.java,
                String::class.java,
                Ad::class.java,
                RealtimeStatus::class.java,
                List::class.java,
                Boolean::class.javaObjectType,
                List::class.java,
                Boolean::class.javaObjectType,
                Boolean::class.javaPrimitiveType,
                IcType::class.java,
                List::class.java,
                List::class.java,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).apply { constructorRef = this }

            // The constructor takes the parsed value for each clear bit and its own default for
            // each set bit. For example, if only "useRouteAddressCode" is missing, bit 19 of
            // localMask1 stays set, so localMask1 is -1048576 + 524288 = -524288 and only that
            // property gets its default. The trailing null fills the marker slot.
            val instance = constructor.newInstance(
                addressCode,
                types,
                code,
                distance,
                adIndividualStore,
                searchScore,
                addressName,
                onTv,
                spotTags,
                ruby,
                partnerCount,
                displayPhone,
                coord,
                partnerships,
                provider,
                phone,
                extra,
                name,
                categories,
                postalCode,
                open,
                highwayFlag,
                note,
                businessHoursForToday,
                canPark,
                openingHours,
                details,
                currentFee,
                affiliates,
                spotMileage,
                spotMileageToday,
                spotMileageSpecificSummary,
                spotMileageMaxPointSummary,
                detailKeys,
                nodeId,
                intersectionId,
                exactCoord,
                addressExactCoord,
                roadInfo,
                side,
                ad,
                realtimeStatus,
                ticketSalesInfo,
                withParking,
                mapIconTags,
                isHighway,
                isGuideLocation,
                icType,
                tourismList,
                parentSpotList,
                isExcludeTunnel,
                useRouteAddressCode,
                localMask0,
                localMask1,
                null,
            )
            return instance
        }
    }

    /**
     * Writes one JSON object holding every Spot property, with the same key names and order as
     * options.
     */
    override fun toJson(writer: JsonWriter, value_: Spot?) {
        // A null Spot is rejected instead of being written as JSON null. A caller that needs null
        // output has to wrap this adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every key is written even when its value is null, but whether nulls reach the output
        // depends on the writer's serializeNulls setting. With nulls dropped, reading the output
        // back takes the default-arguments path, and those properties receive Spot's defaults
        // instead of null.
        writer.beginObject()
        writer.name("address_code")
        nullableStringAdapter.toJson(writer, value_.addressCode)

        writer.name("types")
        nullableListOfStringAdapter.toJson(writer, value_.types)

        writer.name("code")
        nullableStringAdapter.toJson(writer, value_.code)

        writer.name("distance")
        nullableIntAdapter.toJson(writer, value_.distance)

        writer.name("ad_individual_store")
        booleanAdapter.toJson(writer, value_.adIndividualStore)

        writer.name("search_score")
        doubleAdapter.toJson(writer, value_.searchScore)

        writer.name("address_name")
        nullableStringAdapter.toJson(writer, value_.addressName)

        writer.name("on_tv")
        booleanAdapter.toJson(writer, value_.onTv)

        writer.name("spot_tags")
        nullableListOfSpotTagItemAdapter.toJson(writer, value_.spotTags)

        writer.name("ruby")
        nullableStringAdapter.toJson(writer, value_.ruby)

        writer.name("partner_count")
        nullablePartnershipCountAdapter.toJson(writer, value_.partnerCount)

        writer.name("display_phone")
        nullableStringAdapter.toJson(writer, value_.displayPhone)

        writer.name("coord")
        // Uses the non-nullable delegate because Spot's coord is non-null.
        coordAdapter.toJson(writer, value_.coord)

        writer.name("partnerships")
        nullablePartnerShipsAdapter.toJson(writer, value_.partnerships)

        writer.name("provider")
        nullableProviderAdapter.toJson(writer, value_.provider)

        writer.name("phone")
        nullableStringAdapter.toJson(writer, value_.phone)

        writer.name("extra")
        nullableExtraAdapter.toJson(writer, value_.extra)

        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)

        writer.name("categories")
        nullableListOfCategoryItemAdapter.toJson(writer, value_.categories)

        writer.name("postal_code")
        nullableStringAdapter.toJson(writer, value_.postalCode)

        writer.name("open")
        nullableStringAdapter.toJson(writer, value_.open)

        writer.name("highwayFlag")
        nullableStringAdapter.toJson(writer, value_.highwayFlag)

        writer.name("note")
        nullableStringAdapter.toJson(writer, value_.note)

        writer.name("business_hours_for_today")
        nullableStringAdapter.toJson(writer, value_.businessHoursForToday)

        writer.name("can_park")
        booleanAdapter.toJson(writer, value_.canPark)

        writer.name("opening_hours")
        nullableSpotOpeningHoursAdapter.toJson(writer, value_.openingHours)

        writer.name("details")
        nullableListOfSpotDetailAdapter.toJson(writer, value_.details)

        writer.name("current_fee")
        nullableStringAdapter.toJson(writer, value_.currentFee)

        writer.name("affiliates")
        nullableListOfAffiliateAdapter.toJson(writer, value_.affiliates)

        writer.name("spot_mileage")
        nullableListOfSpotMileageAdapter.toJson(writer, value_.spotMileage)

        writer.name("spot_mileage_today")
        nullableStringAdapter.toJson(writer, value_.spotMileageToday)

        writer.name("spot_mileage_specific_summary")
        nullableStringAdapter.toJson(writer, value_.spotMileageSpecificSummary)

        writer.name("spot_mileage_max_point_summary")
        nullableStringAdapter.toJson(writer, value_.spotMileageMaxPointSummary)

        writer.name("detailKeys")
        nullableMapOfStringStringAdapter.toJson(writer, value_.detailKeys)

        writer.name("nodeId")
        nullableStringAdapter.toJson(writer, value_.nodeId)

        writer.name("intersectionId")
        nullableStringAdapter.toJson(writer, value_.intersectionId)

        writer.name("exact_coord")
        nullableExactCoordSetAdapter.toJson(writer, value_.exactCoord)

        writer.name("address_exact_coord")
        nullableListOfExactCoordAdapter.toJson(writer, value_.addressExactCoord)

        writer.name("road_info")
        nullableRoadInfoAdapter.toJson(writer, value_.roadInfo)

        writer.name("side")
        nullableStringAdapter.toJson(writer, value_.side)

        writer.name("ad")
        nullableAdAdapter.toJson(writer, value_.ad)

        writer.name("realtime_status")
        nullableRealtimeStatusAdapter.toJson(writer, value_.realtimeStatus)

        writer.name("ticketSalesInfo")
        nullableListOfTicketSalesInfoAdapter.toJson(writer, value_.ticketSalesInfo)

        writer.name("with_parking")
        nullableBooleanAdapter.toJson(writer, value_.withParking)

        writer.name("mapIconTags")
        nullableListOfStringAdapter.toJson(writer, value_.mapIconTags)

        writer.name("isHighway")
        nullableBooleanAdapter.toJson(writer, value_.isHighway)

        writer.name("isGuideLocation")
        booleanAdapter.toJson(writer, value_.isGuideLocation)

        writer.name("icType")
        nullableIcTypeAdapter.toJson(writer, value_.icType)

        writer.name("tourism_list")
        nullableListOfTourismSpotAdapter.toJson(writer, value_.tourismList)

        writer.name("parentSpotList")
        // Each nested spot in parentSpotList is written through the list delegate, so the output
        // nests as deeply as the parent chain does.
        mutableListOfSpotAdapter.toJson(writer, value_.parentSpotList)

        writer.name("isExcludeTunnel")
        booleanAdapter.toJson(writer, value_.isExcludeTunnel)

        writer.name("useRouteAddressCode")
        booleanAdapter.toJson(writer, value_.useRouteAddressCode)

        // Closes the object opened by beginObject. Each name written above is followed by exactly
        // one value, which the writer requires.
        writer.endObject()
    }

    /**
     * The buffer size 26 is the exact length of "GeneratedJsonAdapter(Spot)": 20 characters, 1 for
     * the opening parenthesis, 4 for Spot and 1 for the closing one.
     */
    override fun toString(): String = buildString(26) {
        append("GeneratedJsonAdapter(").append("Spot").append(')')
    }
}

/*
 * Holds one spot record parsed from JSON with Moshi and passed between Android components as a
 * Parcelable. Its helper methods derive IDs, categories, parking, reservation, coupon and road
 * data from the raw fields. Most display helpers read only the first entry of details. The
 * reservation and coupon helpers read priorDetail(), the detail with the lowest provider priority.
 * None of the helpers change the stored fields.
 */
package com.sysazo.local.bike.data

import android.content.Context
import android.os.Parcelable
import androidx.annotation.Keep
import com.sysazo.local.bike.data.ad.Ad
import com.sysazo.local.bike.data.category.CategoryTopType
import com.sysazo.local.bike.data.exactcoord.ExactCoord
import com.sysazo.local.bike.data.exactcoord.ExactCoordSet
import com.sysazo.local.bike.data.mileage.SpotMileage
import com.sysazo.local.bike.data.my.LanraZo
import com.sysazo.local.bike.data.my.SpotHistory
import com.sysazo.local.bike.data.parking.ParkingBuildingType
import com.sysazo.local.bike.data.partnership.PartnerShips
import com.sysazo.local.bike.data.partnership.PartnershipCount
import com.sysazo.local.bike.data.realtimestatus.RealtimeStatus
import com.sysazo.local.bike.data.reserveparking.ReserveParking
import com.sysazo.local.bike.data.reserveparking.ReserveParkingProvider
import com.sysazo.local.bike.data.roadinfo.RoadInfo
import com.sysazo.local.bike.data.route.IcType
import com.sysazo.local.bike.data.route.RoadCategory
import com.sysazo.local.bike.data.setting.ALL_MAP_SPOT
import com.sysazo.local.bike.data.setting.ElnoRix
import com.sysazo.local.bike.data.spotdetail.SpotDetailInfoType
import com.sysazo.local.bike.data.ticket.TicketSalesInfo
import com.sysazo.local.bike.data.tourism.TourismSpot
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import app.res3.StringIds

private const val EVENT_TAG = "0101017001"

private const val PROVIDER_NAME_EPARK = "EPARK"

private const val RESERVABLE_HOTEL_CODE = "00008"

const val MAX_MY_SPOT_NAME_LENGTH = 40
private const val HIGHWAY_CATEGORY_PREFIX = "0803"
private const val SAPA_CATEGORY_PREFIX = "0804001"

@JsonClass(generateAdapter = true)
@Keep
@Parcelize
data class Spot(
    @Json(name = "address_code") val addressCode: String? = null,
    val types: List<String>? = null,
    val code: String? = null,
    var distance: Int? = null,
    @Json(name = "ad_individual_store") val adIndividualStore: Boolean = false,
    @Json(name = "search_score") val searchScore: Double = 0.0,
    @Json(name = "address_name") var addressName: String? = null,
    @Json(name = "on_tv") val onTv: Boolean = false,
    @Json(name = "spot_tags") val spotTags: List<SpotTagItem>? = null,
    val ruby: String? = null,
    @Json(name = "partner_count") val partnerCount: PartnershipCount? = null,
    @Json(name = "display_phone") val displayPhone: String? = null,
    var coord: Coord = Coord(),
    val partnerships: PartnerShips? = null,
    val provider: Provider? = null,
    var phone: String? = null,
    val extra: Extra? = null,
    var name: String? = null,
    val categories: List<CategoryItem>? = null,
    @Json(name = "postal_code") var postalCode: String? = null,
    val open: String? = null,
    val highwayFlag: String? = null,
    val note: String? = null,
    @Json(name = "business_hours_for_today") val businessHoursForToday: String? = null,
    @Json(name = "can_park") val canPark: Boolean = false,
    @Json(name = "opening_hours") val openingHours: SpotOpeningHours? = null,
    val details: List<SpotDetail>? = null,
    @Json(name = "current_fee") val currentFee: String? = null,
    @Json(name = "affiliates") val affiliates: List<Affiliate>? = null,
    @Json(name = "spot_mileage") val spotMileage: List<SpotMileage>? = null,
    @Json(name = "spot_mileage_today") val spotMileageToday: String? = null,
    @Json(name = "spot_mileage_specific_summary") val spotMileageSpecificSummary: String? = null,
    @Json(name = "spot_mileage_max_point_summary") val spotMileageMaxPointSummary: String? = null,
    val detailKeys: Map<String, String>? = null,
    val nodeId: String? = null,
    val intersectionId: String? = null,
    @Json(name = "exact_coord") val exactCoord: ExactCoordSet? = null,
    @Json(name = "address_exact_coord") val addressExactCoord: List<ExactCoord>? = null,
    @Json(name = "road_info") val roadInfo: RoadInfo? = null,
    val side: String? = null,
    val ad: Ad? = null,
    @Json(name = "realtime_status") val realtimeStatus: RealtimeStatus? = null,
    @Json(name = "ticketSalesInfo") val ticketSalesInfo: List<TicketSalesInfo>? = null,
    @Json(name = "with_parking") val withParking: Boolean? = null,
    val mapIconTags: List<String>? = null,
    var isHighway: Boolean? = null,
    val isGuideLocation: Boolean = false,
    val icType: IcType? = null,
    @Json(name = "tourism_list") val tourismList: List<TourismSpot>? = null,
    val parentSpotList: List<Spot> = arrayListOf(),
    var isExcludeTunnel: Boolean = false,
    var useRouteAddressCode: Boolean = false,
) : Parcelable {
    // Splits code at the first hyphen only, so "abc-12-3" gives provId "abc" and spotId "12-3".
    // With no hyphen the whole code is the provId and spotId() is null; a null code makes both
    // null.
    fun provId(): String? = code?.run {
        split("-", limit = 2).getOrNull(0)
    }

    fun spotId(): String? = code?.run {
        split("-", limit = 2).getOrNull(1)
    }

    // Collects images from every detail, not just the first, and keeps only those whose
    // securePath() is non-null. Returns an empty list when details is null.
    fun imageList(): List<Image> {
        return details?.mapNotNull { it.images }
            ?.flatten()
            ?.filter { it.securePath() != null }
            ?: emptyList()
    }

    // Uses only the first detail and drops entries whose value is null.
    fun urlList(): List<TextItem> {
        return details?.firstOrNull()?.urls?.filter { it.value != null } ?: emptyList()
    }

    // Null values are dropped before mapping, so each "＼" in the remaining values becomes a line
    // break in the label/value pairs.
    fun detailInfoList(): List<TextItem> {
        return details?.firstOrNull()?.texts?.filter { it.value != null }
            ?.map { item -> TextItem(item.label, item.value?.replace("＼", "\n")) }
            ?: emptyList()
    }

    fun copyList(): List<TextItem> {
        return details?.firstOrNull()?.copies?.filter { it.value != null }
            ?.map { item -> TextItem(item.label, item.value?.replace("＼", "\n")) }
            ?: emptyList()
    }

    fun priorDetail(): SpotDetail? {
        // The lowest provider priority wins (PriorDetailComparator). Ties keep their listed order
        // because sortedWith is stable.
        return details?.sortedWith(PriorDetailComparator())?.firstOrNull() ?: details?.firstOrNull()
    }

    // True only when the prior detail has at least one coupon flag and at least one URL entry.
    // Missing flags or missing urls both give false.
    private fun hasCouponLink(): Boolean {
        val flags = priorDetail()?.flags ?: return false
        if (flags.any { it.hasCoupon() }.not()) return false
        return priorDetail()?.urls?.any { it.isUrl() } ?: return false
    }

    fun getCategoryTopType() = CategoryTopType.findByCode(categoryCode())

    // Returns "" when there is no category, so the lookups that use it receive an empty code
    // instead of null.
    fun categoryCode(): String {
        return categories?.firstOrNull()?.code ?: ""
    }

    fun categoryName(): String {
        return categories?.firstOrNull()?.name ?: ""
    }

    // Names longer than 40 characters are cut to their first 40, so a 45-character name keeps 40.
    // A missing folderId or dispList is stored as "0".
    fun convertToLanraZo(folderId: String? = null, dispList: String? = null): LanraZo {
        val spotName = name?.let {
            if (it.length > 40) {
                it.substring(0, 40)
            } else {
                it
            }
        }
        return LanraZo(
            name = spotName,
            nameKana = ruby,
            provId = provId(),
            spotId = spotId(),
            nodeId = nodeId,
            address = addressName,
            lat = coord.lat,
            lon = coord.lon,
            tel = phone,
            folderId = folderId ?: "0",
            dispList = dispList ?: "0",
            note = note,
        )
    }


    // Unlike categoryCode(), this passes null rather than "" when there are no categories.
    fun infoType(): SpotDetailInfoType {
        val code = categories?.firstOrNull()?.code
        return SpotDetailInfoType.findByCategory(code)
    }

    // An exact tag match anywhere in ALL_MAP_SPOT wins first. Only if none exists does a prefix
    // match count, for example tag "0803" matching category "0803005". The order of ALL_MAP_SPOT
    // then decides which prefix match is used.
    val elnoRix: ElnoRix?
        get() = ALL_MAP_SPOT.find { elnoRix -> elnoRix.tags.contains(categoryCode()) }
            ?: ALL_MAP_SPOT.find { elnoRix ->
                elnoRix.tags.any { categoryCode().startsWith(it) }
            }

    val parkingBuildingType: ParkingBuildingType?
        get() = details?.firstOrNull()?.parking?.buildingType?.let {
            // FLAT wins whenever its type appears anywhere in the list. Otherwise only the first
            // listed type is looked up, which may give null.
            if (it.contains(ParkingBuildingType.FLAT.buildingType)) {
                ParkingBuildingType.FLAT
            } else {
                ParkingBuildingType.findByType(it.firstOrNull())
            }
        }

    fun openingHours() = details?.firstOrNull()?.openingHours ?: ""

    // Any structured parking object counts as parking info, whatever it contains.
    fun hasParkingInfo(): Boolean {
        details?.firstOrNull()?.parking?.let { return true }
        // Without structured parking data, look for a parking label whose value says it is available
        details?.firstOrNull()?.texts?.forEach {
            if (Regex("駐車").containsMatchIn(it.label ?: "")) {
                if (Regex("あり|有").containsMatchIn(it.value ?: "")) {
                    return true
                }
            }
        }
        return false
    }

    // Returns null without a first detail or without its parking object. Otherwise joins up to
    // three parts with ", ": the capacity (only when above 0), the known building types joined by
    // "/", and either the 24-hour text or today's hours. Returns null when every part is missing.
    fun parkingInfo(context: Context): String? {
        val detail = details?.firstOrNull() ?: return null
        val parking = detail.parking ?: return null
        val capacity = if (parking.capacity > 0) {
            context.getString(StringIds.parking_building_capacity, parking.capacity)
        } else {
            null
        }
        val buildingType = parking.buildingType
            ?.mapNotNull { ParkingBuildingType.findByType(it) }
            ?.joinToString(separator = "/") { context.getString(it.resId) }
            ?.takeIf { it.isNotEmpty() }
        return mutableListOf(
            capacity,
            buildingType,
            if (openingHours?.open24h == true) {
                context.getString(StringIds.open_24)
            } else {
                businessHoursForToday
            }
        ).filterNotNull().takeIf { it.isNotEmpty() }?.joinToString(separator = ", ")
    }

    fun parkingStatus() = details?.firstOrNull()?.parkingStatus

    // Null means the hours are unknown. open24h alone makes the spot open, and a null open counts
    // as closed.
    fun isOpen(): Boolean? {
        val openingHours = openingHours ?: return null
        return openingHours.open24h || openingHours.open == true
    }

    fun isParking() = SpecialSearchType.getType(categoryCode()) == SpecialSearchType.Parking

    fun isIntersection(): Boolean = !intersectionId.isNullOrEmpty()

    val exactCoordList: List<ExactCoord>?
        get() = exactCoord?.car?.takeIf { it.isNotEmpty() } ?: addressExactCoord

    // Each guard returns null early, so a ReserveParking is built only when every field below is
    // present and the prior detail is a reservable parking spot.
    fun reserveParkingData(): ReserveParking? {
        name ?: return null
        code ?: return null
        provider?.id ?: return null
        addressCode ?: return null
        addressName ?: return null
        if (affiliates.isNullOrEmpty()) return null
        val detail = priorDetail() ?: return null
        if (!detail.isReserveParking()) return null
        // From here, the local provider shadows the constructor property, so provider means the
        // ReserveParkingProvider. A missing id is looked up as "".
        val provider = ReserveParkingProvider.findById(priorDetail()?.provider?.id ?: "")
        if (provider == ReserveParkingProvider.NOKISAKI) return null
        if (provider == ReserveParkingProvider.BTIMES) return null
        if (provider == ReserveParkingProvider.TOPPI) return null
        if (provider == ReserveParkingProvider.TOMERETA) return null
        val detailProviderId = priorDetail()?.provider?.id ?: return null
        // Takes the first affiliate that has a smartphone linkback, which need not be the first
        // affiliate in the list.
        val smartphoneLinkback = affiliates.mapNotNull { it.linkback?.smartphone }.firstOrNull() ?: return null
        return ReserveParking(url = smartphoneLinkback, providerId = detailProviderId)
    }

    // True for any provider known to ReserveParkingProvider, including the four rejected above. So
    // this can be true while reserveParkingData() returns null.
    fun isReserveParking() =
        ReserveParkingProvider.findById(priorDetail()?.provider?.id ?: "") != null

    fun hotPepperGourmetCouponLink(): String? {
        if (hasCouponLink().not()) return null
        return priorDetail()?.hotPepperGourmetLink()
    }

    fun hotPepperBeautyLink(): String? {
        // Searches every detail and returns the first non-null link, whereas the coupon link comes
        // only from the prior detail.
        return details?.mapNotNull { it.hotPepperBeautyLink() }?.firstOrNull()
    }

    fun eparkReserveData(): EparkReserveData? {
        val realtimeStatus = realtimeStatus ?: return null
        // A URL is used only when reserve is true and the first affiliate's provider is named
        // "EPARK". Later affiliates are not checked.
        val linkback = if (realtimeStatus.reserve == true) {
            affiliates?.firstOrNull()
                .takeIf { it?.provider?.name == "EPARK" }
                ?.linkback
                ?.smartphone
        } else {
            null
        }
        // The URL may be null here; whether the data is returned at all depends only on isValid.
        return EparkReserveData(
            realtimeStatus = realtimeStatus,
            url = linkback,
        ).takeIf { it.isValid }
    }

    // Returns null only when all three highway fields are null and there are no categories. The
    // explicit flags are checked in order before category codes. For example, isHighway false with
    // category "0804001002" skips the first four branches and becomes EXPRESS through the prefix
    // loop.
    fun roadCategory(): RoadCategory? = when {
        (isHighway == null && highwayFlag == null && roadInfo == null) && (categories.isNullOrEmpty()) -> null
        isHighway == true -> RoadCategory.EXPRESS
        highwayFlag == "highway" -> RoadCategory.EXPRESS
        roadInfo?.isHighway == true -> RoadCategory.EXPRESS
        else -> {
            // This is the default when no flag or category marks a highway, including isHighway ==
            // false with empty categories.
            var roadCategory: RoadCategory = RoadCategory.ORDINARY_UNWARRANTED
            categories?.mapNotNull { it.code }?.forEach { code ->
                if (code.startsWith("0803")) {
                    roadCategory = RoadCategory.EXPRESS
                    // This only moves on to the next code; nothing resets the value, so one
                    // matching code is enough for EXPRESS.
                    return@forEach
                }
                if (code.startsWith("0804001")) {
                    roadCategory = RoadCategory.EXPRESS
                    return@forEach
                }
            }
            roadCategory
        }
    }

    // Null when side is missing; otherwise the result depends on SideType.findByKey.
    fun side(): SideType? = side?.let { sideName -> SideType.findByKey(sideName) }

    // False when mapIconTags is null, because null == true is false.
    fun isEvent(): Boolean = mapIconTags?.contains("0101017001") == true

    // The address name stands in for a missing spot name. The category code is "" when there are
    // no categories.
    fun toSpotHistory() = SpotHistory(
        name = name ?: addressName,
        lon = coord.lon,
        lat = coord.lat,
        tel = phone,
        provId = provId(),
        spotId = spotId(),
        cateCode = categoryCode(),
    )
}

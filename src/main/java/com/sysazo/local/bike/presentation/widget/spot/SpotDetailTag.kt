/*
 * Builds the ordered list of tags shown for a spot's details from a Spot, a membership flag and
 * the user's car regulation division. createTagList calls one private builder per kind of tag in a
 * fixed order. Each builder returns null or an empty list when its data is missing, and nulls are
 * dropped at the end. A tag holds either a string resource with an optional integer argument, a
 * raw string, or a parking status type, and every variant has an icon resource that defaults to
 * null.
 */
package com.sysazo.local.bike.presentation.widget.spot

import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.ParkingStatusType
import com.sysazo.local.bike.data.Spot
import com.sysazo.local.bike.data.SpotDetail
import com.sysazo.local.bike.data.ad.Ad
import com.sysazo.local.bike.data.route.RoadCategory
import com.sysazo.local.bike.data.setting.RegulationDivision

/**
 * Every variant carries iconRes, and each constructor defaults it to null, so only tags built with
 * an explicit icon have one.
 */
sealed class SpotDetailTag {
    abstract val iconRes: Int?

    /**
     * Resource ID
     */
    data class SpotDetailTagResId(
        val tagNameRes: Int,
        val arg: Int? = null,
        override val iconRes: Int? = null,
    ) : SpotDetailTag()

    /**
     * Raw String
     */
    data class SpotDetailTagString(
        val tagNameString: String,
        override val iconRes: Int? = null,
    ) : SpotDetailTag()

    /**
     * Sapa Parking Status
     */
    data class SpotDetailTagSapaParkingStatus(
        val parkingStatusType: ParkingStatusType,
        override val iconRes: Int? = null,
    ) : SpotDetailTag()

    /**
     * Sapa Large Parking Status
     */
    data class SpotDetailTagSapaLargeParkingStatus(
        val parkingStatusType: ParkingStatusType,
        override val iconRes: Int? = null,
    ) : SpotDetailTag()

    /**
     * Parking Status
     */
    data class SpotDetailTagParkingStatus(
        val parkingStatusType: ParkingStatusType,
        override val iconRes: Int? = null,
    ) : SpotDetailTag()

    companion object {
        fun createTagList(
            spot: Spot,
            isMember: Boolean,
            getUserCarRegulationDivision: RegulationDivision?,
        ): List<SpotDetailTag> {
            // The output order is the order of these calls, so reordering them reorders the tags.
            // The single-tag builders may return null, and filterNotNull removes those entries, so
            // the result holds only present tags and can be empty.
            return buildList {
                addAll(getParkingStatusTag(spot, isMember, getUserCarRegulationDivision))
                add(getOpeningHoursTag(spot))
                addAll(getParkingDetailTags(spot))
                addAll(getGasStandTags(spot))
                add(getEparkTag(spot))
                add(SpotDetailTag.getTicketTag(spot))
                addAll(getAdTags(spot, isMember))
                add(getWithParkingTag(spot))
                add(SpotDetailTag.getSpotMileageTag(spot))
            }.filterNotNull()
        }

        // Returns true for both Sapa parking status variants and false for every other variant,
        // including SpotDetailTagParkingStatus. It is declared in the companion, so callers need
        // that scope to use it.
        fun SpotDetailTag.isSapa(): Boolean {
            return when (this) {
                is SpotDetailTagSapaParkingStatus, is SpotDetailTagSapaLargeParkingStatus -> true
                else -> false
            }
        }

        private fun getAdTags(
            spot: Spot,
            isMember: Boolean,
        ): List<SpotDetailTag> {
            // A spot without an ad yields no ad tags at all, even for non-members.
            val ad: Ad = spot.ad ?: return emptyList()

            return buildList {
                // The two checks are independent; for example, a non-member viewing an ad with a
                // coupon gets the free-route tag followed by the coupon tag.
                if (!isMember) {
                    add(SpotDetailTagResId(R.string.spot_detail_tag_ad_free_route))
                }
                if (ad.unique?.coupon != null) {
                    add(SpotDetailTagResId(R.string.spot_detail_tag_ad_has_coupon))
                }
            }
        }

        private fun getEparkTag(spot: Spot): SpotDetailTag? {
            val realtimeStatus = spot.realtimeStatus
            // Empty is tested before full, so empty wins if both report true. A null status or any
            // other state gives no tag.
            return when {
                realtimeStatus == null -> null
                realtimeStatus.isStatusEmpty() -> SpotDetailTagResId(R.string.spot_detail_tag_epark_empty)
                realtimeStatus.isStatusFull() -> SpotDetailTagResId(R.string.spot_detail_tag_epark_full)
                else -> null
            }
        }

        private fun getGasStandTags(spot: Spot): List<SpotDetailTag> {
            // With no prior detail there are no gas tags. Otherwise the three checks are
            // independent, so a detail yields zero to three tags, and only the fuel price tag has
            // an icon.
            val detail: SpotDetail = spot.priorDetail() ?: return emptyList()

            return buildList {
                if (detail.fuelPrice?.isValid() == true) {
                    add(
                        SpotDetailTagResId(
                            tagNameRes = R.string.spot_detail_tag_has_gasprice,
                            iconRes = R.drawable.vector_gas_stand
                        )
                    )
                }
                if (detail.texts?.any { it.isOpen24() } == true) {
                    add(SpotDetailTagResId(R.string.spot_detail_tag_open_24h))
                }
                if (detail.texts?.any { it.isGasStandSelf() } == true) {
                    add(SpotDetailTagResId(R.string.spot_detail_tag_gas_self))
                }
            }
        }

        private fun getOpeningHoursTag(spot: Spot): SpotDetailTag? {
            // isOpen returns a nullable Boolean; an unknown state (null) produces no tag rather
            // than a closed tag.
            return when (spot.isOpen()) {
                true -> SpotDetailTagResId(R.string.spot_detail_tag_open)
                false -> SpotDetailTagResId(R.string.spot_detail_tag_preparation)
                null -> null
            }
        }

        private fun getParkingDetailTags(spot: Spot): List<SpotDetailTag> {
            val detail = spot.priorDetail() ?: return emptyList()
            return buildList {
                // The add inside let returns a non-null Boolean, so the run fallback executes only
                // when lotCount is null. For example, a lotCount of 25 gives the capacity tag with
                // arg 25. Without a lot count, the first line of the first parking-lot text entry
                // is used instead.
                detail.parking?.lotCount?.let {
                    add(SpotDetailTagResId(R.string.parking_building_capacity, arg = it.toInt()))
                } ?: run {
                    detail.texts?.firstOrNull { it.isParkingLotInfo() }?.valueFirstLine()?.let {
                        add(SpotDetailTagString(it))
                    }
                }
                // Place info is added regardless of the lot tag above, so up to two parking tags
                // can result.
                detail.texts?.firstOrNull { it.isParkingPlaceInfo() }?.valueFirstLine()?.let {
                    add(SpotDetailTagString(it))
                }
            }
        }

        private fun getTicketTag(spot: Spot): SpotDetailTag? {
            // Both null and empty ticket info produce no tag.
            return if (spot.ticketSalesInfo?.isNotEmpty() == true) {
                SpotDetailTagResId(R.string.spot_detail_tag_has_ticket)
            } else {
                null
            }
        }

        private fun getWithParkingTag(spot: Spot): SpotDetailTag? {
            // A null withParking is treated the same as false.
            return if (spot.withParking == true) {
                SpotDetailTagResId(R.string.spot_detail_tag_has_parking)
            } else {
                null
            }
        }

        private fun getParkingStatusTag(
            spot: Spot,
            isMember: Boolean,
            userCarRegulationDivision: RegulationDivision?,
        ): List<SpotDetailTag> {
            // Status tags appear only for members on EXPRESS roads. Non-members, other road
            // categories, or a null parking status or type all return an empty list.
            val parkingStatusType = spot
                .run { if (isMember && roadCategory() == RoadCategory.EXPRESS) parkingStatus() else null }
                ?.type() ?: return emptyList()

            return buildList {
                // Large cars get the large variant and other cars get the standard one. An unknown
                // division (null) gets both, standard first.
                when (userCarRegulationDivision?.isLargeCar()) {
                    true -> {
                        add(SpotDetailTagSapaLargeParkingStatus(parkingStatusType = parkingStatusType))
                    }

                    false -> {
                        add(SpotDetailTagSapaParkingStatus(parkingStatusType = parkingStatusType))
                    }

                    null -> {
                        add(SpotDetailTagSapaParkingStatus(parkingStatusType = parkingStatusType))
                        add(SpotDetailTagSapaLargeParkingStatus(parkingStatusType = parkingStatusType))
                    }
                }
            }
        }

        private fun getSpotMileageTag(spot: Spot): SpotDetailTag? {
            // Same rule as the ticket tag: a null or empty mileage value produces no tag.
            return if (spot.spotMileage?.isNotEmpty() == true) {
                SpotDetailTagResId(R.string.spot_detail_tag_spot_mileage)
            } else {
                null
            }
        }
    }
}

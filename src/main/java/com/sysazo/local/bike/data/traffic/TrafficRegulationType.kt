/*
 * Pairs each regulation kind with a RoadRestrictionType and an icon drawable, and classifies
 * numeric traffic codes into these kinds. Lookup by RoadRestrictionType is a linear search over
 * the entries. The two classifiers turn a TrafficCode's code into an Int and test ranges of one
 * hundred in order, and the first matching branch wins. One classifier yields a cause and the
 * other a regulation. Because the range sets overlap, one code can give results from both: 150 is
 * ACCIDENT as a cause and ROAD_CLOSED as a regulation.
 */
package com.sysazo.local.bike.data.traffic

import map.traffic.RoadRestrictionType
import com.sysazo.local.bike.data.traffictext.TrafficTextRoadInfo.TrafficCode
import app.res3.DrawableIds

/**
 * 規制の種類
 * @param type 交通規制種別
 */
enum class TrafficRegulationType(val type: RoadRestrictionType, val iconResId: Int) {
    // 通行止め
    ROAD_CLOSED(RoadRestrictionType.ROAD_CLOSED, DrawableIds.map_traffic_regulation_closed),
    // 進入禁止
    NO_ENTRY(RoadRestrictionType.NO_ENTRY, DrawableIds.map_traffic_regulation_no_entry),
    // 入口閉鎖
    ENTRY_RAMP_CLOSED(RoadRestrictionType.ENTRY_RAMP_CLOSED, DrawableIds.map_traffic_regulation_entry_closed),
    // 入口規制
    ENTRY_RAMP_RESTRICTED(RoadRestrictionType.ENTRY_RAMP_RESTRICTED, DrawableIds.map_traffic_regulation_entry_restricted),
    // 大型車閉鎖
    ROAD_CLOSE_LARGE_SIZE_CAR(RoadRestrictionType.ROAD_CLOSE_LARGE_SIZE_CAR, DrawableIds.map_traffic_regulation_large_car_closed),
    // チェーン規制
    CHAIN(RoadRestrictionType.CHAIN, DrawableIds.map_traffic_regulation_chain),
    // 片側交互通行
    ONE_WAY_ALTERNATE(RoadRestrictionType.ONE_WAY_ALTERNATE, DrawableIds.map_traffic_regulation_one_way_altemate),
    // 対面通行
    TWO_WAY_TRAFFIC(RoadRestrictionType.TWO_WAY_TRAFFIC, DrawableIds.map_traffic_regulation_two_way_traffic),
    // 車線規制
    LANE_REGULATION(RoadRestrictionType.LANE_REGULATION, DrawableIds.map_traffic_regulation_lane),
    //交通事故
    ACCIDENT(RoadRestrictionType.ACCIDENT, DrawableIds.map_traffic_regulation_accident),
    //故障車
    DISABLED_VEHICLE(RoadRestrictionType.DISABLED_VEHICLE, DrawableIds.map_traffic_regulation_disabled_vheicle),
    //工事現場
    CONSTRUCTION_SITE(RoadRestrictionType.CONSTRUCTION_SITE, DrawableIds.map_traffic_regulation_construction),
    //作業
    WORK_OPERATION(RoadRestrictionType.WORK_OPERATION, DrawableIds.map_traffic_regulation_work),
    //路面凍結
    ICE_ROAD(RoadRestrictionType.ICE_ROAD, DrawableIds.map_traffic_regulation_ice_road),
    //障害物
    TRAFFIC_OBSTACLE(RoadRestrictionType.TRAFFIC_OBSTACLE, DrawableIds.map_traffic_regulation_obstruction),
    //火災
    FIRE(RoadRestrictionType.FIRE, DrawableIds.map_traffic_regulation_fire),
    //出口閉鎖
    EXIT_CLOSED(RoadRestrictionType.EXIT_CLOSED, DrawableIds.map_traffic_regulation_exit_closed),
    ;

    companion object {

        /**
         * 503 falls inside the one-way alternate range 500..599, so it is checked inside that
         * branch.
         */
        private const val TWO_WAY_TRAFFIC_CODE = 503
        /**
         * 702 falls inside 700..799 and is singled out within that branch.
         */
        private const val ENTRY_RAMP_RESTRICTED_CODE = 702
        /**
         * 807 also lies in the large-vehicle range 800..899. As a regulation it gives
         * ROAD_CLOSE_LARGE_SIZE_CAR, and as a cause it gives ICE_ROAD.
         */
        private const val ICE_ROAD_CODE = 807
        /**
         * until excludes the upper bound, so this covers 100 through 199.
         */
        private val ROAD_CLOSED_CODE_RANGE = 100 until 200
        private val NO_ENTRY_CODES = listOf(101, 102)
        private val ENTRY_RAMP_CLOSED_CODE_RANGE = 700 until 800
        private val ROAD_CLOSE_LARGE_SIZE_CAR_CODE_RANGE = 800 until 900
        private val CHAIN_CODE_RANGE = 600 until 700
        private val CHAIN_NEED_CODES = listOf(602, 603)
        private val ONE_WAY_ALTERNATE_CODE_RANGE = 500 until 600
        private val LANE_REGULATION_CODE_RANGE = 400 until 500
        /**
         * Same span as ROAD_CLOSED_CODE_RANGE, which is what lets one code be both a closure and
         * an accident.
         */
        private val ACCIDENT_CODE_RANGE = 100 until 200
        private val FIRE_CODE_RANGE = 200 until 300
        private val DISABLED_VEHICLE_CODE_RANGE = 300 until 400
        private val TRAFFIC_OBSTACLE_CODE_RANGE = 400 until 500
        private val CONSTRUCTION_SITE_CODE_RANGE = 500 until 600
        private val WORK_OPERATION_CODE_RANGE = 600 until 700

        /**
         * 種別値から交通規制情報種別を検索
         */
        fun findByNTType(type: RoadRestrictionType): TrafficRegulationType? {
            // Every entry has a distinct type, so at most one entry matches.
            return values().find { it.type == type }
        }

        fun findCauseByTrafficCode(trafficCode: TrafficCode?): TrafficRegulationType? {
            // A null trafficCode or code leaves code null. Every branch is then false, including
            // the 807 comparison, so the result is null.
            val code = trafficCode?.code?.toInt()
            return when {
                code != null && ACCIDENT_CODE_RANGE.contains(code) -> ACCIDENT
                code != null && FIRE_CODE_RANGE.contains(code) -> FIRE
                code != null && DISABLED_VEHICLE_CODE_RANGE.contains(code) -> DISABLED_VEHICLE
                code != null && TRAFFIC_OBSTACLE_CODE_RANGE.contains(code) -> TRAFFIC_OBSTACLE
                code != null && CONSTRUCTION_SITE_CODE_RANGE.contains(code) -> CONSTRUCTION_SITE
                code != null && WORK_OPERATION_CODE_RANGE.contains(code) -> WORK_OPERATION
                // 807 lies outside every cause range (100..699), so it reaches this check. Other
                // codes from 700 upward, and codes below 100, return null.
                code == ICE_ROAD_CODE -> ICE_ROAD
                else -> null
            }
        }

        /**
         * 規制の部分だけ[TrafficCode]をもとに種別検索
         */
        fun findRegulationByTrafficCode(trafficCode: TrafficCode?): TrafficRegulationType? {
            val code = trafficCode?.code?.toInt()
            return when {
                code != null && ROAD_CLOSED_CODE_RANGE.contains(code) -> {
                    // 101 and 102 give NO_ENTRY, and every other code from 100 to 199 gives
                    // ROAD_CLOSED.
                    if (NO_ENTRY_CODES.contains(code)) NO_ENTRY else ROAD_CLOSED
                }
                code != null && ENTRY_RAMP_CLOSED_CODE_RANGE.contains(code) -> {
                    if (code == ENTRY_RAMP_RESTRICTED_CODE) ENTRY_RAMP_RESTRICTED
                    else ENTRY_RAMP_CLOSED
                }
                code != null && ROAD_CLOSE_LARGE_SIZE_CAR_CODE_RANGE.contains(code) -> ROAD_CLOSE_LARGE_SIZE_CAR
                // チェーン規制はここでは判定しない
                code != null && ONE_WAY_ALTERNATE_CODE_RANGE.contains(code) -> {
                    // 503 gives TWO_WAY_TRAFFIC, and the rest of 500..599 gives ONE_WAY_ALTERNATE.
                    if (code == TWO_WAY_TRAFFIC_CODE) TWO_WAY_TRAFFIC
                    else ONE_WAY_ALTERNATE
                }
                // Codes below 100, 200..399, 600..699 and 900 or above fall through to null.
                code != null && LANE_REGULATION_CODE_RANGE.contains(code) -> LANE_REGULATION
                else -> null
            }
        }
    }
}

/*
 * Road restriction kinds such as closures, lane rules and hazards, each holding the string label
 * that fromCode matches to map a code back to its constant.
 */
package map.traffic;

import android.text.TextUtils;

/**
 * 道路閉鎖種別
 */
public enum RoadRestrictionType {
    /** 通行止め */
    ROAD_CLOSED ("closed"),
    /** 進入禁止 */
    NO_ENTRY("no_entry"),
    /** 流入禁止(ランプ閉鎖) */
    ENTRY_RAMP_CLOSED("entry_closed"),
    /** 流入制限(ランプ閉鎖以外の規制) */
    ENTRY_RAMP_RESTRICTED("entry_restricted"),
    /** 大型制限 */
    ROAD_CLOSE_LARGE_SIZE_CAR("large_car_closed"),
    /** チェーン規制 */
    CHAIN("chain"),
    /** 片側交互通行 */
    ONE_WAY_ALTERNATE("one_way_alternate"),
    /** 対面通行 */
    TWO_WAY_TRAFFIC("two_way_traffic"),
    /** 車線規制 */
    LANE_REGULATION("lane"),
    /** 事故 */
    ACCIDENT("accident"),
    /** 故障車 */
    DISABLED_VEHICLE("disabled_vehicle"),
    /** 工事 */
    CONSTRUCTION_SITE("construction"),
    /** 作業 */
    WORK_OPERATION("work"),
    /** 凍結 */
    ICE_ROAD("ice_road"),
    /** 落下物 */
    TRAFFIC_OBSTACLE("obstacle"),
    /** 火災 */
    FIRE("fire"),
    /**
     * 出口閉鎖
     */
    EXIT_CLOSED("exit_closed");

    /**
     * Linear scan over the seventeen constants, so one lookup compares at most seventeen labels.
     */
    public static RoadRestrictionType fromCode(String code) {
        if (TextUtils.isEmpty(code)) {
            // TextUtils.isEmpty treats null and the empty string alike, so both return null
            // without scanning.
            return null;
        }
        for (RoadRestrictionType type : values()) {
            // TextUtils.equals compares exactly, so large_car_closed matches but Large_Car_Closed
            // does not.
            if (TextUtils.equals(code, type.label)) {
                return type;
            }
        }
        // Codes with no matching label, for example closed_all, end here as null.
        return null;
    }

    /**
     * Labels do not always echo the constant name: CONSTRUCTION_SITE uses construction and
     * TRAFFIC_OBSTACLE uses obstacle.
     */
    public final String label;

    RoadRestrictionType(String label) {
        this.label = label;
    }
}

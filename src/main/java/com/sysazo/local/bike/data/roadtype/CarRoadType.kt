package com.sysazo.local.bike.data.roadtype

enum class CarRoadType(val id: Int) {
    UNKNOWN(0),

    /** 都市内高速道路以外の高速道路 */
    EXPRESS(1),

    /** 都市内高速道路 */
    URBAN_EXPRESS(2),

    /** 一般国道 */
    NATIONAL_ROAD(3),

    /** 都道府県道 */
    PREFECTURAL_ROAD(4),

    OVER_NWLv4_ROAD(5),

    /** 一般府県道 */
    ORDINARY_PREFECTURAL_ROAD(6),

    /** アップグレード予定の区間・ランプ */
    UPGRADE_ROAD(7),

    FERRY(8),

    /** 都市内主要街路のうち、VICS ID が採番されている区間 */
    LOW_LEVEL_ROAD_WITH_VICS_ID(9),

    /** 都市内主要街路のうち、VICS ID が採番されていない区間 */
    MAJOR_ORDINARY(10),

    /** 都市内一般街路 */
    ORDINARY(11),

    NARROW_ROAD(12),

    /**
     * No entry has id 13, so ids and ordinals differ from here on; always compare by id.
     */
    UNWARRANTED_ROAD(14)
}

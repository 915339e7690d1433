package com.sysazo.local.bike.data.tutorial

/**
 * The tutorial balloons shown over the map; a tap on one is reported with its type.
 */
enum class TutorialBalloonType {
    FREE_WORD_BOX,
    TRAFFIC_MAP,
}

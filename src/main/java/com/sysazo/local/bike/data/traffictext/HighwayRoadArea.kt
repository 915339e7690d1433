package com.sysazo.local.bike.data.traffictext

/**
 * The highway areas of the traffic text tree: the city highways and the nationwide area (ZENKOKU),
 * each under the traffic-area tag the traffic map uses for it.
 */
enum class HighwayRoadArea(val code: String) {
    SHUTOKO("shutoko"),
    HANSHIN("hanshin"),
    NAGOYA("nagoya"),
    HIROSHIMA("hiroshima"),
    KITAKYUSHU("kitakyushu"),
    FUKUOKA("fukuoka"),
    ZENKOKU("zenkoku"),
}

/*
 * Maps the move-type strings of route search responses to enum constants, groups the rail kinds,
 * and looks constants up by string.
 */
package com.sysazo.local.bike.infra.net.response.routesearch

enum class RouteMoveType(val value: String) {
    CAR("car"),
    RAILWAY("railway"),
    LOCAL_TRAIN("local_train"),
    ULTRAEXPRESS_TRAIN("ultraexpress_train"),
    EXPRESS_TRAIN("express_train"),
    RAPID_TRAIN("rapid_train"),
    SEMIEXPRESS_TRAIN("semiexpress_train"),
    SLEEPER_ULTRAEXPRESS("sleeper_ultraexpress"),
    SLEEPER_EXPRESS("sleeper_express"),
    /**
     * The constant name differs from its string, so a lookup must use superexpress_train.
     */
    SHINKANSEN("superexpress_train"),
    TRAM_TRAIN("tram_train"),
    WALK("walk"),
    DOMESTIC_FLIGHT("domestic_flight"),
    LOCAL_BUS("local_bus"),
    HIGHWAY_BUS("highway_bus"),
    SHUTTLE_BUS("shuttle_bus"),
    SPECIAL_BUS("special_bus"),
    CONTACT_BUS("contact_bus"),
    SLOW_MOBILITY("slow_mobility"),
    WATER_BUS("water_bus"),
    FERRY("ferry");

    /**
     * True for nine rail constants; TRAM_TRAIN and every other constant give false.
     */
    fun isTrain() =
        this == RAILWAY || this == SHINKANSEN ||
            this == ULTRAEXPRESS_TRAIN ||
            this == EXPRESS_TRAIN ||
            this == RAPID_TRAIN ||
            this == LOCAL_TRAIN ||
            this == SEMIEXPRESS_TRAIN ||
            this == SLEEPER_ULTRAEXPRESS ||
            this == SLEEPER_EXPRESS

    companion object {
        /**
         * Scans all constants and compares each value string; null or an unknown string returns
         * null, so RouteMoveType["walk"] is WALK and RouteMoveType["bike"] is null.
         */
        operator fun get(value: String?): RouteMoveType? {
            for (it in values())
                if (value == it.value)
                    return it
            return null
        }
    }
}

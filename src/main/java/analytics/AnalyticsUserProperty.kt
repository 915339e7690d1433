package analytics

/**
 * Firebase Analytics user properties the app sets; key is the property name sent, the constant's
 * name in lower case (PREF_AREA is "pref_area").
 */
enum class AnalyticsUserProperty(val key: String) {
    PREF_AREA("pref_area"),
    USER_COURSE_TYPE("user_course_type"),
    USER_PAYMENT_TYPE("user_payment_type"),
    HAS_MAIL_ADDRESS("has_mail_address"),
    CARRIER_NAME("carrier_name"),
    ENGINE_DISPLACEMENT("engine_displacement"),
    HAS_REGISTERED_HOME("has_registered_home"),
    HAS_REGISTERED_BIOGRAPHY("has_registered_biography"),
    MAP_MODE("map_mode"),
    OFFLINE_DOWNLOADED_USER("offline_downloaded_user"),
    ON_VEHICLE_DEVICE("on_vehicle_device"),
    NAVIGATION_VOLUME("navigation_volume"),
    CUSTOM_ICON_USER("custom_icon_user"),
    ECO_MODE("eco_mode"),
    HAS_REGISTERED_DORVEREN("has_registered_dorveren"),
    LAST_ACTIVITY_DATE("last_activity_date");

    companion object {
        /** Every property name, cleared once before the properties are sent again. */
        val allPropertyNames: List<String> = values().map { it.key }

        /** A flag's value as sent: "true" or "false". */
        fun bool(value: Boolean): String = value.toString()
    }
}

/*
 * Bike fuel types, each pairing a Japanese display label with a string id.
 */
package com.sysazo.local.bike.data.garage

enum class FuelType(val displayName: String, val id: String) {
    GASOLINE("ガソリン", "gasoline"),
    HYBRID("ハイブリッド", "hybrid"),
    ELECTRIC("電動", "electric");

    companion object {
        /**
         * Matches on id only; a null or unknown id gives null.
         */
        fun from(id: String?): FuelType? = FuelType.entries.find { it.id == id }
    }
}

/*
 * Maps integer route link codes to enum constants.
 */
package com.sysazo.value.navigation

/**
 * 経路リンク種別。
 */
enum class LinkType(private val type: Int) {

    /** 分岐・合流 */
    CONNECTING(3),

    /** トンネル */
    TUNNEL(4),

    /** ランプ */
    RAMP(5),

    /** 側道 */
    SIDE(7);

    companion object {

        /**
         * Scans all constants in order and returns null for any code not listed, such as 6.
         */
        @JvmStatic
        fun findByType(targetType: Int): LinkType? = values().firstOrNull {
            it.type == targetType
        }
    }

}

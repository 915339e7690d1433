package com.sysazo.components.map3.render.manager.roadimpassable

/**
 * Data class with month and day info.
 */
data class NTRoadImpassableDate(
        /**
         * Month.
         */
        val month: Int,
        /**
         * Day.
         */
        val day: Int
)

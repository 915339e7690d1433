/*
 * Groups a bike ID with integer counts for several content categories.
 */
package com.sysazo.value.mypage

data class CountValue(
        val bikeId: Int,
        val custom: Int,
        val maintenance: Int,
        val jaltator: Int,
        val timeline: Int,
        val touring: Int
)

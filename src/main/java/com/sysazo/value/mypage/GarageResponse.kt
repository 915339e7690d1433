/*
 * Holds a garage response whose items may be null.
 */
package com.sysazo.value.mypage

data class GarageResponse(
        val items: GarageItems?
)

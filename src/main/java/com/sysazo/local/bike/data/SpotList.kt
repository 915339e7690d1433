/*
 * Serializable holder for a list of Spot; empty() returns one with no entries.
 */
package com.sysazo.local.bike.data

import java.io.Serializable

data class SpotList(
    val spotList: List<Spot>,
) : Serializable {

    companion object {
        fun empty(): SpotList = SpotList(listOf())
    }

}

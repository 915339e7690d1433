/*
 * Bundles the counts with an optional garage list and an optional timeline item, and is marked
 * Serializable.
 */
package com.sysazo.value.mypage

import com.sysazo.value.BiographyGarageValue
import com.sysazo.value.biography.Timeline

import java.io.Serializable

data class GarageItems(
        val count: CountValue,
        val garage: List<BiographyGarageValue>?,
        val timelineItem: Timeline.TimelineItem?
) : Serializable

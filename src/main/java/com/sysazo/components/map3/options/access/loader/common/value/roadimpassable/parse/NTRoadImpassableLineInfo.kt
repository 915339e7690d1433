/*
 * Pairs the geographic points of one impassable line with its id and date rules.
 */
package com.sysazo.components.map3.options.access.loader.common.value.roadimpassable.parse

import com.sysazo.components.common.location.NTGeoLocation

internal data class NTRoadImpassableLineInfo(val locations: List<NTGeoLocation>, val property: NTRoadImpassableProperty)

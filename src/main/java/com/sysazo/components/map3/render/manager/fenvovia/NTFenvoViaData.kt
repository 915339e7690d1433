/*
 * Holds one parking-restriction record: region name, restriction type, datum, id, and up to two
 * regulation periods, each a time range paired with a special-day type. The secondary constructor
 * builds the record from a parsed property and turns each start and end string pair into a
 * RegulationTime.
 */
package com.sysazo.components.map3.render.manager.fenvovia

import com.sysazo.components.common.location.NTDatum
import com.sysazo.components.map3.options.access.loader.common.value.fenvovia.parse.NTFenvoViaProperty

import map.traffic.ParkingRestrictionType
import map.traffic.SpecialDayType

import app.util4.RegulationTime

data class NTFenvoViaData(val prefectureName: String,
                             val restrictionType: ParkingRestrictionType,
                             val datum: NTDatum,
                             var regulationTime: RegulationTime?,
                             val restrictionDay: SpecialDayType?,
                             var regulationTime2: RegulationTime?,
                             val restrictionDay2: SpecialDayType?,
                             val fenvoViaId: String){
    /**
     * The property's link ID becomes fenvoViaId. Each regulation time is null unless both its
     * start and end are given.
     */
    constructor(property: NTFenvoViaProperty) : this(
            property.prefectureName,
            property.restrictionType,
            property.datum,
            convertRegulationTimes(property.startTime, property.endTime),
            property.restrictionDay,
            convertRegulationTimes(property.startTime2, property.endTime2),
            property.restrictionDay2,
            property.linkId
    )
    companion object {
        // Returns a RegulationTime only when both strings are non-null and non-empty. For example,
        // a given start with an empty end gives null, so a half-filled period is stored as no
        // period at all.
        fun convertRegulationTimes(startTime: String?, endTime: String?): RegulationTime? {
            return if (startTime != null && endTime != null && startTime != "" && endTime != "") {
                RegulationTime(startTime, endTime)
            } else {
                null
            }
        }
    }
}

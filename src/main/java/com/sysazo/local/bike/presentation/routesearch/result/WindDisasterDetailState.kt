/*
 * Defines Hidden or Shown states for wind disaster details. Shown carries a section, a wind speed
 * and optional texts.
 */
package com.sysazo.local.bike.presentation.routesearch.result

sealed class WindDisasterDetailState {

    data object Hidden : WindDisasterDetailState()

    /**
     * PassingTime does not extend the sealed class, so it is not itself a state. It appears only
     * as Shown's optional field.
     */
    data class PassingTime(
        val startText: String,
        val endText: String,
    )

    data class Shown(
        val sectionIndex: Int,
        val windSpeedMps: Int,
        val roadName: String?,
        val lastUpdatedText: String?,
        val passingTime: PassingTime?,
    ) : WindDisasterDetailState()
}

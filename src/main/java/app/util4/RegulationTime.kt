package app.util4

/**
 * The daily time window a traffic regulation applies in, as the start and end strings the data
 * carries (null when not given).
 */
class RegulationTime(
    var start: String? = null,
    var end: String? = null
)

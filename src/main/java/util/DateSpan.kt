package util

/**
 * The period a defined regulation applies: start and end date and time as the data gives them,
 * each null when the data has none.
 */
class DateSpan(
    val startDate: String?,
    val startTime: String?,
    val endDate: String?,
    val endTime: String?
)

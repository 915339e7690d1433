package map.traffic

/**
 * Cherry blossom status, from buds to the end of the season. [value] is the status string of the
 * blossom status data.
 */
enum class BloomStatus(val value: String) {
    BUDS("buds"),
    BEGINNING_BLOOM("beginning_bloom"),
    HALF("half"),
    THREE_QUARTER("three_quarter"),
    FULL("full"),
    BEGINNING_FALL("beginning_fall"),
    END("end");

    companion object {
        /** Statuses in the order of the season. */
        val orderedList: List<BloomStatus> = values().toList()

        /** The same seasonal order. */
        val statuses: List<BloomStatus> = orderedList
    }
}

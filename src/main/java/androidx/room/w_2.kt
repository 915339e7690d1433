package androidx.room

/**
 * Holds an observer together with the table IDs and table names it watches.
 */
class w_2(
    /**
     * The actual observer.
     */
    val observer: o_2.a_2,
    /**
     * The table IDs for this observer.
     */
    val tableIds: IntArray,
    /**
     * The table names for the IDs from [tableIds] array.
     */
    val tableNames: Array<out String>
) {

    init {
        // Throws IllegalStateException when the two arrays differ in length, so each ID has
        // exactly one name.
        check(tableIds.size == tableNames.size)
    }

    /**
     * Holds the first table name, or nothing when there are no tables.
     */
    val d: Set<String> = when (tableIds.isNotEmpty()) {
        // Only the first table name is kept, even when several tables are watched.
        true -> setOf(tableNames[0])
        else -> emptySet()
    }
}

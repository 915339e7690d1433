/*
 * Holds shared empty arrays and binary searches over the first count entries of a sorted int or
 * long array. A search returns the index of a match, or the bitwise complement of the insertion
 * point when the value is absent.
 */
package app.collection

internal object ContainerHelpers {

    @JvmField internal val EMPTY_OBJECTS: Array<Any?> = arrayOfNulls(0)

    @JvmField internal val EMPTY_LONGS: LongArray = LongArray(0)

    @JvmField internal val EMPTY_INTS: IntArray = IntArray(0)

    internal fun binarySearchInts(count: Int, value: Int, array: IntArray): Int {
        var lo = 0
        var hi = count - 1

        while (lo <= hi) {
            // The sum is computed before the unsigned shift, so the midpoint stays correct even if
            // lo + hi overflows Int.
            val mid = lo + hi ushr 1
            val midVal = array[mid]

            if (midVal < value) {
                lo = mid + 1
            } else if (midVal > value) {
                hi = mid - 1
            } else {
                return mid // value found
            }
        }
        // A miss is always negative: searching 5 in [2, 4, 7] ends with lo = 2 and returns -3.
        return lo.inv() // value not present
    }

    internal fun binarySearchLongs(array: LongArray, count: Int, value: Long): Int {
        var lo = 0
        var hi = count - 1

        while (lo <= hi) {
            val mid = lo + hi ushr 1
            val midVal = array[mid]

            if (midVal < value) {
                lo = mid + 1
            } else if (midVal > value) {
                hi = mid - 1
            } else {
                return mid // value found
            }
        }
        return lo.inv() // value not present
    }
}

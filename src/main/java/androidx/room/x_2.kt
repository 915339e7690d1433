/*
 * Declares one suspend call, b, taking a name and a block and returning the block's result type.
 */
package androidx.room

interface x_2 {

    suspend fun <R> b(name: String, block: (Any?) -> R): R
}

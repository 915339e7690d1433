/*
 * Runs b for the given name with a w0_2(0) block, ignoring its result.
 */
@file:JvmName("x0_2")

package androidx.room

suspend fun x_2.a(name: String) {
    b(name, w0_2(0))
}

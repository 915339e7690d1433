/*
 * Returns the same constructor-supplied Int on every invocation.
 */
package app.navi3

import kotlin.jvm.functions.Function0

internal class ConstantIntProvider4(
    private val value: Int
) : Function0<Int> {
    override fun invoke(): Int = value
}

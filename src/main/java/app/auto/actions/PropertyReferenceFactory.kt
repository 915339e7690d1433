/*
 * Builds a reflective KProperty1 for a named single-receiver property from its owner class, JVM
 * signature and flags.
 */
@file:JvmName("PropertyReferenceFactory")

package app.auto.actions

import kotlin.jvm.internal.PropertyReference1Impl
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KProperty1

fun propertyReference(owner: Class<*>, name: String, signature: String, flags: Int): KProperty1<*, *> {
    return Reflection.property1(PropertyReference1Impl(owner, name, signature, flags))
}

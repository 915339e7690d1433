/*
 * Converts a Java class object to its Kotlin KClass counterpart.
 */
package app.root.callbacks

import kotlin.reflect.KClass

internal object KotlinClassResolver {
    fun named(clazz: Class<*>): KClass<*> {
        return clazz.kotlin
    }
}

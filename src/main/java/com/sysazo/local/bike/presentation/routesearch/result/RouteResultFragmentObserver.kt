/*
 * Adapts a plain function into a lifecycle Observer whose equality and hash follow the wrapped
 * function.
 */
package com.sysazo.local.bike.presentation.routesearch.result

import androidx.lifecycle.Observer

internal class RouteResultFragmentObserver<T>(private val function: (T) -> Unit) : Observer<T> {
    override fun onChanged(value: T) = function(value)

    // Observers wrapping the same function are equal.
    override fun equals(other: Any?): Boolean =
        other is RouteResultFragmentObserver<*> && function == other.function

    /**
     * Hashing the function keeps hashCode consistent with equals, so two wrappers of one function
     * match in hashed collections.
     */
    override fun hashCode(): Int = function.hashCode()
}

/*
 * Wraps a lambda as a LiveData Observer that passes each changed value straight to it. Through
 * FunctionAdapter, equality and hash code follow the wrapped lambda, not the wrapper, so two
 * FunctionObserver instances around the same lambda count as the same observer.
 */
package com.sysazo.local.bike.activity.root

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver<T>(
    private val observedFunction: (T?) -> Unit
) : Observer<T>, FunctionAdapter {
    override fun onChanged(value: T) {
        observedFunction.invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> {
        return observedFunction
    }

    override fun equals(other: Any?): Boolean {
        // Only an object that is both an Observer and a FunctionAdapter can be equal.
        val functionAdapter = other as? Observer<*> ?: return false
        val otherFunction = functionAdapter as? FunctionAdapter ?: return false
        return observedFunction == otherFunction.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return observedFunction.hashCode()
    }
}

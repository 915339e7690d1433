package com.sysazo.local.bike.presentation.routesearch.result

import io.reactivex.functions.Consumer

/**
 * Adapts a Kotlin function to RxJava's [Consumer].
 */
class FunctionConsumer<T>(private val updateProperty: (T) -> Unit) : Consumer<T> {
    /**
     * Every value is handed straight to the function, with no filtering.
     */
    override fun accept(value: T) {
        updateProperty(value)
    }
}

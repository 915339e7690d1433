/*
 * Error callback that disposes the held subscription and ignores the throwable, which may be null.
 */
package com.sysazo.local.bike.presentation.routesearch.result

import io.reactivex.disposables.Disposable

class DisposeOnError(private val disposable: Disposable) : (Throwable?) -> Unit {
    override fun invoke(p1: Throwable?) {
        disposable.dispose()
    }
}

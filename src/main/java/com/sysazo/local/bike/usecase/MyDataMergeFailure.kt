/*
 * Gives a failed Result of any type T holding a new MyDataMergeException.
 */
package com.sysazo.local.bike.usecase

import com.sysazo.local.bike.infra.net.exception.MyDataMergeException

object MyDataMergeFailure {
    fun <T> createMergeFailure(): Result<T> =
        Result.failure(MyDataMergeException())
}

/*
 * Wraps the log repository's tracking and empty-log sends. The Rx methods run the repository call
 * on the io scheduler and report completion or error on the Android main thread. The coroutine
 * variant instead swallows any failure. Vararg query pairs become a map before reaching the
 * repository.
 */
package com.sysazo.local.bike.usecase

import com.sysazo.local.bike.infra.LogRepository
import io.reactivex.internal.operators.completable.CompletableObserveOn
import io.reactivex.Completable

class LogUseCase(private val repository: LogRepository) {

    /**
     * post_tracking処理
     */
    fun postTracking(isMember: Boolean): Completable {
        return CompletableObserveOn(
            repository
                .postTracking(isMember = isMember)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()),
            io.reactivex.android.schedulers.AndroidSchedulers.mainThread()
        )
    }

    /**
     * sendEmptyLog処理
     */
    fun sendEmptyLog(vararg queries: Pair<String, String?>) : Completable {
        // queries.toMap keeps the last value when a key repeats, and null values are passed
        // through unchanged.
        return CompletableObserveOn(
            repository
                .sendEmptyLog(queryMap = queries.toMap())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()),
            io.reactivex.android.schedulers.AndroidSchedulers.mainThread()
        )
    }

    /**
     * sendEmptyLog処理
     */
    @Suppress("unused")
    suspend fun sendEmptyLogCoroutine(vararg queries: Pair<String, String?>) {
        // Any Exception from the repository is caught and dropped, so this call returns normally
        // whether or not the send succeeded.
        try {
            repository.sendEmptyLogCoroutine(
                queryMap = queries.toMap()
            )
        } catch (e: Exception) {
            // 例外は無視する
        }
    }
}

/*
 * Holds the appeal list in memory only; it starts empty, and each assignment replaces it whole.
 */
package com.sysazo.local.bike.infra

import com.sysazo.local.bike.data.account.Appeal

/**
 * アピール情報を保持するRepository
 */
class AppealRepository {
    // アピール情報キャッシュ
    private var appealCache = listOf<Appeal>()

    var appealList: List<Appeal>
        get() = appealCache
        set(value) {
            appealCache = value
        }
}

/*
 * Sends construction-info impression logs through the repository, each tagged with a search ID.
 * updateRouteId builds that ID from an MD5 hash of a route UUID plus the current time; until it is
 * called, the ID is empty. A set of already-sent keys, reset on each new ID, stops the same log
 * being sent twice for one search ID.
 */
package com.sysazo.local.bike.usecase

import com.sysazo.local.bike.data.DateFormat
import com.sysazo.local.bike.data.construction.ConstructionInfo
import com.sysazo.local.bike.data.construction.ConstructionInfoItems
import com.sysazo.local.bike.infra.MediaLogRepository
import io.reactivex.internal.operators.completable.CompletableObserveOn
import java.math.BigInteger
import java.security.MessageDigest
import java.util.Date

class MediaLogUseCase(private val repository: MediaLogRepository) {

    /** ログ送信に付与する検索ID */
    private var searchid: String = ""
    /** 送信済みのログキー */
    private var requestDones = mutableSetOf<String>()

    fun updateRouteId(uuid: String?) : Boolean {
        // A null UUID leaves the previous search ID and sent-key set untouched and reports false.
        if(uuid == null) { return false }

        searchid = convertUuidToHash(uuid) + "_" + DateFormat.DATETIME_UNIT_SECOND.toString(Date() )
        requestDones.clear()
        return true

    }

    private fun convertUuidToHash(id: String) : String {
        // Signum 1 makes BigInteger read the 16 digest bytes as a positive number. toString(16)
        // drops leading zero digits, so padStart restores the fixed 32-character width; a digest
        // starting with byte 0x0A would otherwise print "a…" instead of "0a…".
        return BigInteger(1, MessageDigest.getInstance("MD5").digest(id.toByteArray())).toString(16).padStart(32, '0')
    }

    companion object {
        const val REQUEST_TAG_RECOMMEND = "recommend"

        /** The error handler of sendLog's send: a failed log send is ignored. */
        @JvmStatic
        fun ignoreThrowable(throwable: Throwable) {
        }
    }

    fun sendImpLog(items: ConstructionInfoItems) {
        // A null requestTab becomes empty, so it falls through to the highway tags.
        val tags = if(REQUEST_TAG_RECOMMEND == items.requestTab.orEmpty()) {
            ConstructionInfoAccessLog.IMP_RECOMMEND_TAG to ConstructionInfoAccessLog.IMP_RECOMMEND_HIDDEN_TAG
        }else {
            ConstructionInfoAccessLog.IMP_HIGHWAY_TAG to ConstructionInfoAccessLog.IMP_HIGHWAY_HIDDEN_TAG
        }
        items.items?.forEachIndexed { index, constructionInfo: ConstructionInfo ->
            val tag = if(index < 2) { tags.first } else { tags.second }
            sendLog(tag, constructionInfo)
        }
    }


    fun sendLog(tag: ConstructionInfoAccessLog, info: ConstructionInfo) {
        val roadNames = info.roadNames?.joinToString(",") ?: ""
        val roadids = info.roadIds?.joinToString(",") ?: ""
        val key = "${tag.tagName}_${roadNames}_${roadids}"
        val url = key + "_" + searchid
        // 同じ検索IDで送信済みのログは再送しない
        if(requestDones.contains(url)) {
            return
        }

        // The key is recorded before the send starts, so a failed send is not retried for this
        // search ID. Both subscribe callbacks are empty, so errors are dropped.
        requestDones.add(url)
        CompletableObserveOn(
            repository
                .sendLog(log = key, searchid = searchid)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()),
            io.reactivex.android.schedulers.AndroidSchedulers.mainThread()
        ).subscribe({}, {})
    }
}

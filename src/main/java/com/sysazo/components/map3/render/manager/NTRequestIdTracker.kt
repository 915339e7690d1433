package com.sysazo.components.map3.render.manager

/**
 * 非同期処理の Request ID を追跡するクラス.
 *
 * 発行した ID を覚えておき、到着した ID と照合して一致したものだけを一度だけ消費する.
 */
class NTRequestIdTracker {

    private var id: Long = NO_REQUEST_ID

    val isActive: Boolean
        get() = id != NO_REQUEST_ID

    // リクエストがアクティブな場合の現在の ID.
    val currentId: Long
        get() = id

    /**
     * 新しい Request ID を発行して現在値として保持する.
     */
    fun issue(): Long {
        // Overwrites any earlier ID, so a late reply carrying an older ID no longer matches.
        id = System.nanoTime()
        return id
    }

    /**
     * [requestId] が現在の発行中 ID と一致するかを判定する.
     *
     * 一致した場合は待ち受けを解除する.
     * 一致しない場合は何もしない.
     */
    fun consumeIfMatch(requestId: Long): Boolean = if (id == requestId) {
        // Cleared on match, so a second delivery of the same ID returns false.
        id = NO_REQUEST_ID
        true
    } else {
        false
    }

    /**
     * 無条件に待ち受けを解除する.
     */
    fun reset() {
        id = NO_REQUEST_ID
    }

    /**
     * [requestId] が現在の発行中 ID と一致するかを判定する.
     *
     * **非破壊的**: 照合のみで内部状態は一切変更しない.
     */
    fun matches(requestId: Long): Boolean = id == requestId

    companion object {
        private const val NO_REQUEST_ID: Long = -1L
    }
}

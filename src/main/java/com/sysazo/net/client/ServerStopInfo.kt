/*
 * Holds server stop details as a Serializable object so it can travel in an Intent extra to
 * ServerErrorReceiver.onServerStopped.
 */
package com.sysazo.net.client

import java.io.Serializable

/**
 * サーバー停止情報を保持します。
 */
class ServerStopInfo : Serializable {

    private var error: ErrorBase? = null

    fun hasErrorCode(): Boolean {
        return false
    }

    fun getTitle(): String {
        return ""
    }

    fun getMessage(): String {
        return ""
    }

    private abstract class ErrorBase : Serializable

    companion object {
        private const val ERROR_CODE = "E999"
    }
}

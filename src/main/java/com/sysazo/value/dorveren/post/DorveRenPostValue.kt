/*
 * Pairs an upload header with its records; getAllDorveRenDataByte concatenates each record's
 * getBytes output in list order, so an empty list yields an empty array.
 */
package com.sysazo.value.dorveren.post

import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.Serializable

/**
 * ナビのポジションから生成した走行ログを走行ログサーバに送信する。
 */
class DorveRenPostValue(val header: DorveRenPostHeaderValue, val data: List<DorveRenPostDataValue>) : Serializable {

    fun getAllDorveRenDataByte(): ByteArray {
        var out: ByteArrayOutputStream? = null
        try {
            out = ByteArrayOutputStream()
            for (dorveRenPostDataValue in data) {
                // A record whose getBytes returns null makes this throw a NullPointerException.
                out.write(dorveRenPostDataValue.getBytes()!!)
            }
            return out.toByteArray()
        } catch (e: IOException) {
            throw RuntimeException(e)
        } finally {
            if (out != null) {
                try {
                    out.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }

            }
        }
    }
}

/*
 * Holds one drive-log record built from the navigation position and converts it to and from a
 * fixed binary layout for upload. getBytes writes the fields in a set order, and setBytes reads
 * them back at matching offsets, so the two must change together. The nine reserve bytes are
 * filled through the setReserved overloads, which all end in the byte-array version and its length
 * check.
 */
package com.sysazo.value.dorveren.post

import timestamp.TimestampCodec

import binary.ByteCodec

import java.io.ByteArrayOutputStream
import java.io.Serializable

/**
 * ナビのポジションから生成した走行ログを走行ログサーバに送信する時の送信データ
 */
class DorveRenPostDataValue : Serializable {

    companion object {
        /**
         * Record length read by setBytes: 4+4+4 for time, lon and lat, 14 for the timestamp, 2+1+2
         * for distance, accuracy and road type, 4+4 for altitude and direction, and 9 reserve
         * bytes make 48.
         */
        const val LOG_SIZE = 48
        const val RESERVE_SIZE = 9
    }

    var time: Int = 0
    var lon: Int = 0
    var lat: Int = 0
    var passTimeStamp: Long = 0
    /**
     * startTimeStamp is carried by copy but is not written by getBytes or read by setBytes.
     */
    var startTimeStamp: Long = 0
    var distance: Short = -1
    var accuracy: Byte = 0
    var roadType: Short = -1
    var altitude = -1F
    var direction: Int = -1
    private val mReserved = ByteArray(RESERVE_SIZE)

    /**
     * Returns the internal array itself, so changes made through it alter this record.
     */
    val reserved: ByteArray
        get() = mReserved

    private fun setReserved(reserved: DorveRenReserve.Data?) {
        if (reserved == null) {
            return
        }
        setReserved(reserved.reserved)
    }

    fun setReserved(reserved: DorveRenReserve?) {
        if (reserved == null) {
            return
        }
        setReserved(reserved.data)
    }

    fun setReserved(reserved: ByteArray?) {
        // An array of the wrong length is ignored, and the previous reserve bytes stay as they
        // were.
        if (reserved == null || reserved.size != RESERVE_SIZE) {
            return
        }
        System.arraycopy(reserved, 0, mReserved, 0, reserved.size)
    }

    fun copy(): DorveRenPostDataValue {
        val out = DorveRenPostDataValue()
        out.startTimeStamp = startTimeStamp
        out.time = time
        out.lon = lon
        out.lat = lat
        out.passTimeStamp = passTimeStamp
        out.accuracy = accuracy
        out.roadType = roadType
        out.distance = distance
        out.altitude = altitude
        out.direction = direction
        // Copies the reserve bytes into the new object's own array, so the copy and the original
        // do not share it.
        out.setReserved(mReserved)
        return out
    }

    fun getBytes(): ByteArray? {
        var out: ByteArrayOutputStream? = null
        try {
            out = ByteArrayOutputStream()
            out.write(ByteCodec.encodeInt(time))
            out.write(ByteCodec.encodeInt(lon))
            out.write(ByteCodec.encodeInt(lat))
            out.write(TimestampCodec.encode(passTimeStamp, false))
            out.write(ByteCodec.encodeShort(distance))
            out.write(ByteCodec.encodeByte(accuracy))
            out.write(ByteCodec.encodeShort(roadType))
            out.write(ByteCodec.encodeFloat(altitude))
            out.write(ByteCodec.encodeInt(direction))
            out.write(ByteCodec.encodeBytes(mReserved))
            val bytes = out.toByteArray()
            out.close()
            return bytes
        } catch (e: Exception) {
            out?.close()
        }
        return null

    }

    fun setBytes(src: ByteArray?) {
        // Input shorter than 48 bytes leaves every field unchanged; bytes past the first 48 are
        // ignored.
        if (src == null || src.size < LOG_SIZE) {
            return
        }
        try {
            var idx = 0
            time = ByteCodec.decodeInt(src, idx)
            idx += 4
            lon = ByteCodec.decodeInt(src, idx)
            idx += 4
            lat = ByteCodec.decodeInt(src, idx)
            idx += 4
            passTimeStamp = TimestampCodec.decode(ByteCodec.copyRange(src, idx, 14), false)
            idx += 14
            distance = ByteCodec.decodeShort(src, idx)
            idx += 2
            accuracy = src[idx]
            idx += 1
            roadType = ByteCodec.decodeShort(src, idx)
            idx += 2
            altitude = ByteCodec.decodeFloat(src, idx)
            idx += 4
            direction = ByteCodec.decodeInt(src, idx)
            idx += 4
            setReserved(ByteCodec.copyRange(src, idx, RESERVE_SIZE))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

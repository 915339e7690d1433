/*
 * Converts OfflineDataRequestInfo to and from JSON with Moshi. Each JSON key maps to a fixed index
 * in options, and one adapter per value type does the reading and writing. While reading, a
 * bitmask records which keys were present. The result is built with the plain constructor when all
 * eight keys appear, and otherwise with the Kotlin defaults constructor, which is found by
 * reflection once and then cached.
 */
package com.sysazo.local.bike.data.offlinedata2

import java.lang.reflect.Constructor

import app.text.TextBuilder
import app.text.ViewModelLookup
import app.text.ViewModelTypeLookup

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

class OfflineDataRequestInfoJsonAdapter(moshi: Moshi) :
    JsonAdapter<OfflineDataRequestInfo>() {
    /**
     * The order here sets the index that selectName returns, and that index picks the branch in
     * fromJson, so reordering this list changes which field a key fills.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "isValid",
        "data_version",
        "data_size",
        "server_base_url",
        "server_auth_key",
        "app_version_start",
        "app_version_end",
        "files"
    )

    /**
     * Each adapter is fetched once through lookupAdapter, using the property name and an
     * "adapter(...)" label; the string and int adapters are each shared by several fields.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = ViewModelLookup.lookupAdapter(
        moshi,
        Boolean::class.javaPrimitiveType, "isValid", "adapter(...)"
    )

    private val stringAdapter: JsonAdapter<String> = ViewModelLookup.lookupAdapter(
        moshi,
        String::class.java, "dataVersion", "adapter(...)"
    )

    private val longAdapter: JsonAdapter<Long> = ViewModelLookup.lookupAdapter(
        moshi,
        Long::class.javaPrimitiveType, "dataSize", "adapter(...)"
    )

    private val intAdapter: JsonAdapter<Int> = ViewModelLookup.lookupAdapter(
        moshi,
        Int::class.javaPrimitiveType, "appVersionStart", "adapter(...)"
    )

    private val listOfOfflineDataInfoAdapter: JsonAdapter<List<OfflineDataInfo>> = ViewModelTypeLookup.lookupAdapter(
        moshi,
        Types.newParameterizedType(
            List::class.java,
            OfflineDataInfo::class.java
        ),
        "fileList", "adapter(...)"
    )

    /**
     * The reflected defaults constructor is cached here so that later parses skip the
     * getDeclaredConstructor lookup.
     */
    @Volatile
    private var constructorRef: Constructor<OfflineDataRequestInfo>? = null

    override fun fromJson(reader: JsonReader): OfflineDataRequestInfo {
        // These starting values are placeholders; when a key is missing, its bit stays set in mask
        // and the defaults constructor uses the declared default instead, for example
        // Int.MAX_VALUE for appVersionEnd rather than this 0.
        var isValid = false
        var dataVersion: String? = null
        var dataSize = 0L
        var baseUrl: String? = null
        var authKey: String? = null
        var appVersionStart = 0
        var appVersionEnd = 0
        var fileList: List<OfflineDataInfo>? = null
        // -1 sets every bit; bit i stands for the property at options index i and is cleared once
        // that key is read.
        var mask = -1
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for any key throws through Util.unexpectedNull rather than
                    // falling back to a default.
                    isValid = this.booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isValid", "isValid", reader
                    )
                    // -2 has every bit set except bit 0, so this clears only the isValid bit.
                    mask = mask and -2
                }

                1 -> {
                    dataVersion = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "dataVersion", "data_version", reader
                    )
                    mask = mask and -3
                }

                2 -> {
                    dataSize = this.longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "dataSize", "data_size", reader
                    )
                    // -5 clears bit 2, the dataSize bit; each later branch clears the next power
                    // of two, up to 128 for files.
                    mask = mask and -5
                }

                3 -> {
                    baseUrl = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "baseUrl", "server_base_url", reader
                    )
                    mask = mask and -9
                }

                4 -> {
                    authKey = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "authKey", "server_auth_key", reader
                    )
                    mask = mask and -17
                }

                5 -> {
                    appVersionStart = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "appVersionStart", "app_version_start", reader
                    )
                    mask = mask and -33
                }

                6 -> {
                    appVersionEnd = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "appVersionEnd", "app_version_end", reader
                    )
                    mask = mask and -65
                }

                7 -> {
                    fileList = this.listOfOfflineDataInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "fileList",
                        "files",
                        reader
                    )
                    mask = mask and -129
                }

                -1 -> {
                    // An unknown key has index -1; both its name and its value are skipped so that
                    // reading can continue with the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // Every property was read, so no defaults need to be applied
        if (mask == -256) {
            // Here all eight keys were read and none can be null, so the casts hold.
            return OfflineDataRequestInfo(
                isValid,
                dataVersion as String,
                dataSize,
                baseUrl as String,
                authKey as String,
                appVersionStart,
                appVersionEnd,
                fileList as List<OfflineDataInfo>
            )
        } else {
            // The field is read once into a local, so the null check and the later call use the
            // same reference.
            val localConstructor: Constructor<OfflineDataRequestInfo>? = this.constructorRef
            return if (localConstructor == null) {
                // The synthetic constructor takes the eight properties, then the int mask, then a
                // marker argument, which is passed as null in the call below.
                val newConstructor: Constructor<OfflineDataRequestInfo> = OfflineDataRequestInfo::class.java
                    .getDeclaredConstructor(
                        Boolean::class.javaPrimitiveType,
                        String::class.java,
                        Long::class.javaPrimitiveType,
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        List::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    )
                // Parsers running at the same time may each look the constructor up, and the last
                // one stored remains in the cache.
                this.constructorRef = newConstructor
                newConstructor
            } else {
                localConstructor
            }.newInstance(
                isValid,
                dataVersion,
                dataSize,
                baseUrl,
                authKey,
                appVersionStart,
                appVersionEnd,
                fileList,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: OfflineDataRequestInfo?) {

        // Null instances are rejected here; nullable output needs the nullSafe wrapper that the
        // message names.
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        // All eight keys are always written, in options order, including server_auth_key.
        writer.beginObject()
        writer.name("isValid")
        this.booleanAdapter.toJson(writer, value.isValid)
        writer.name("data_version")
        this.stringAdapter.toJson(writer, value.dataVersion)
        writer.name("data_size")
        this.longAdapter.toJson(writer, value.dataSize)
        writer.name("server_base_url")
        this.stringAdapter.toJson(writer, value.baseUrl)
        writer.name("server_auth_key")
        this.stringAdapter.toJson(writer, value.authKey)
        writer.name("app_version_start")
        this.intAdapter.toJson(writer, value.appVersionStart)
        writer.name("app_version_end")
        this.intAdapter.toJson(writer, value.appVersionEnd)
        writer.name("files")
        this.listOfOfflineDataInfoAdapter.toJson(writer, value.fileList)
        writer.endObject()

    }

    override fun toString(): String {
        // 44 is the length of the label text passed in.
        return TextBuilder.newStringWithCapacity(44, "GeneratedJsonAdapter(OfflineDataRequestInfo)")
    }
}

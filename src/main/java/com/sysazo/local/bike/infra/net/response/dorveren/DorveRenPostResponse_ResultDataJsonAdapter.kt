/*
 * Converts JSON to and from DorveRenPostResponse.ResultData, mapping the "code" and "message" keys
 * through one shared nullable-String adapter. fromJson clears one mask bit per key seen. If both
 * keys appeared it uses the plain constructor; otherwise it uses a reflected default-argument
 * constructor cached in constructorRef. toJson writes both keys in a fixed order, code first.
 */
package com.sysazo.local.bike.infra.net.response.dorveren

import app.text.ViewModelLookup
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DorveRenPostResponse_ResultDataJsonAdapter(moshi: Moshi) : JsonAdapter<DorveRenPostResponse.ResultData>() {
    /** JSON ↔ Kotlin オブジェクトのマッピング */
    private val options = JsonReader.Options.of("code", "message")
    /** 各プロパティに対応する Adapter をあらかじめ取得しておく */
    private val nullableStringAdapter = ViewModelLookup.getViewModel<String?>(moshi, String::class.java, "code", "adapter(...)")
    /** data class の “デフォルトコンストラクタ” を再利用する */
    @Volatile private var constructorRef: Constructor<DorveRenPostResponse.ResultData>? = null

    /* ----------------------------- JSON → Kotlin ----------------------------- */
    override fun fromJson(reader: JsonReader): DorveRenPostResponse.ResultData {
        reader.beginObject() // JSON オブジェクトの開始 '{'
        var code: String? = null
        var message: String? = null
        var mask = -1      // “初期値使用” を示すビットマスク

        while (reader.hasNext()) { // '}' までループ
            when (reader.selectName(options)) {
                0 -> { code = nullableStringAdapter.fromJson(reader); mask = mask and 0xFFFFFFFE.toInt() }
                // Bit 0 belongs to code and bit 1 to message; the same String adapter serves both
                // fields even though it was obtained with the "code" label.
                1 -> { message = nullableStringAdapter.fromJson(reader); mask = mask and 0xFFFFFFFD.toInt() }
                -1 -> { // 未知のフィールド
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()          // '}'

        // 全フィールドが見つかった場合 → 通常コンストラクタで OK
        if (mask == -4) {
            // -4 is -1 with bits 0 and 1 cleared, reached in either key order; repeated keys
            // overwrite the value without changing the mask.
            return DorveRenPostResponse.ResultData(code, message)
        }

        // いずれかが欠けている場合は synthetic DefaultConstructor を使う
        val ctor = constructorRef ?: (
                DorveRenPostResponse.ResultData::class.java.getDeclaredConstructor(
                    String::class.java,      // String
                    String::class.java,      // String
                    Int::class.javaPrimitiveType, // mask
                    Util.DEFAULT_CONSTRUCTOR_MARKER       // DefaultConstructorMarker
                ).also { constructorRef = it }
                )
        // Example: only "code" present leaves mask at -2 with bit 1 still set, so message takes
        // its default of null; only "message" leaves -3 and code defaults; no keys leaves -1 and
        // both default.
        return ctor.newInstance(code, message, mask, /* marker = */ null)
    }

    /* ----------------------------- Kotlin → JSON ----------------------------- */
    override fun toJson(writer: JsonWriter, value_: DorveRenPostResponse.ResultData?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("code")
        nullableStringAdapter.toJson(writer, value_.code)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.endObject()
    }

    /**
     * A capacity of 54 is 21 characters of prefix, plus 32 for "DorveRenPostResponse.ResultData",
     * plus ')'.
     */
    override fun toString(): String = buildString(54) {
        append("GeneratedJsonAdapter(").append("DorveRenPostResponse.ResultData").append(')')
    }
}

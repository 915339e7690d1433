/*
 * Converts JSON to and from DorveRenPostResponse, handling only the "result" key and delegating
 * its body to a ResultData adapter. fromJson walks the object once and records in a bitmask
 * whether "result" was seen. It then builds the instance with the plain constructor, or, when the
 * key was absent, with a reflected default-argument constructor that is looked up once and cached
 * in constructorRef. toJson writes the same single key back.
 */
package com.sysazo.local.bike.infra.net.response.dorveren

import app.text.ViewModelLookup
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DorveRenPostResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<DorveRenPostResponse>() {
    /* ---------------- Moshi option JSON 名とのマッピング ---------------- */
    private val options = JsonReader.Options.of("result")

    /* ---------------- 各プロパティの型に応じた Adapter を事前に保持 ---------------- */
    private val nullableResultDataAdapter: JsonAdapter<DorveRenPostResponse.ResultData?> =
        ViewModelLookup.getViewModel(moshi, DorveRenPostResponse.ResultData::class.java, "result", "adapter(...)")

    /* ---------------- デフォルトコンストラクタの再利用（メモ化） ---------------- */
    @Volatile
    private var constructorRef: Constructor<DorveRenPostResponse>? = null

    /* ---------------- JSON → Kotlin オブジェクトへの変換 ---------------- */
    override fun fromJson(reader: JsonReader): DorveRenPostResponse {
        reader.beginObject() // JSON オブジェクトの開始 '{'
        var mask = -1           // Kotlin が初期値省略時に使うビットマスク
        var result: DorveRenPostResponse.ResultData? = null

        while (reader.hasNext()) {        // オブジェクト末尾 '}' までループ
            when (reader.selectName(options)) { // フィールド名判定
                0 -> {
                    result = nullableResultDataAdapter.fromJson(reader)
                    // Clearing bit 0 marks parameter 0 as supplied, so -1 (all bits set) becomes
                    // -2, the value tested below; a repeated key just overwrites result and leaves
                    // mask at -2.
                    mask = mask and 0xFFFFFFFE.toInt() // result が見つかったら mask の bit0 を 0 に
                }

                -1 -> { // 未知フィールド
                    // selectName leaves an unmatched name unread, so skipName consumes it and
                    // skipValue then discards its value, nested objects included, keeping the
                    // reader aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject() // JSON オブジェクトの終端 '}'

        // すべて見つかった場合は data class のコンストラクタ 1 回で戻る
        if (mask == -2) {
            // An explicit JSON null also lands here because the key was seen, giving a null
            // result.
            return DorveRenPostResponse(result)
        }

        // 初期値を持つフィールドが欠けていたときは合成コンストラクタを利用
        val ctor = constructorRef ?: (DorveRenPostResponse::class.java.getDeclaredConstructor(
            DorveRenPostResponse.ResultData::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        )
            .also {
                // Concurrent calls may each perform the lookup; the volatile store just keeps
                // whichever finished last.
                constructorRef = it
            })

        // With mask still -1, bit 0 tells the constructor to use the declared default for result,
        // which is null, so a missing key and an explicit null yield the same object.
        return ctor.newInstance(result, mask, /* DefaultConstructorMarker = */ null)
    }

    /* ---------------- Kotlin オブジェクト → JSON への変換 ---------------- */
    override fun toJson(writer: JsonWriter, value_: DorveRenPostResponse?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("result")
        // The name is always written; Moshi's writer drops a null value unless serializeNulls is
        // enabled.
        nullableResultDataAdapter.toJson(writer, value_.result)
        writer.endObject()
    }

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(")
        append("DorveRenPostResponse")
        append(')')
    }
}

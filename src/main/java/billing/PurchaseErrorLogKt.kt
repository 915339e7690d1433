/*
 * Builds a PurchaseErrorLog from a billing response: the code and debug message are joined, cut to
 * 200 characters, and a blank result becomes a placeholder.
 */
package billing

import com.sysazo.local.bike.infra.BillingResponse

/** BillingResponseから PurchaseErrorLog を生成する。 */
internal fun createErrorLog(
    failedType: String,
    response: BillingResponse,
): PurchaseErrorLog =
    PurchaseErrorLog(
        failedType = failedType,
        errorCode = combineErrorCode(
            response.responseCode.toString(),
            response.debugMessage,
        ),
    )

/** responseCode と debugMessage を「:」で結合し、最大文字数で切り詰める。 */
internal fun combineErrorCode(
    responseCode: String?,
    debugMessage: String?,
): String {
    val code = responseCode ?: ""
    val msg = debugMessage ?: ""
    // The colon appears only when both parts are non-empty, e.g. "3" and "" give "3", while "3"
    // and "busy" give "3:busy".
    val combined = when {
        code.isEmpty() -> msg
        msg.isEmpty() -> code
        else -> "$code:$msg"
    }
    return sanitizeErrorCode(combined)
}

/** エラーコードの文字数を制限し、空の場合は代替文字列を返す。 */
internal fun sanitizeErrorCode(raw: String): String =
    raw.take(200).ifBlank { "errorCodeIsEmpty" }

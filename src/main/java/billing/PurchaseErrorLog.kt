package billing

/** 課金エラーログデータを保持するクラス。 */
internal data class PurchaseErrorLog(
    val failedType: String,
    val errorCode: String,
)

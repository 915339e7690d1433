package billing

/** 課金エラーログデータを保持するクラス。 */
data class PurchaseErrorLog(
    val failedType: String,
    val errorCode: String,
)

package billing

/**
 * 課金処理でエラーが起きた際のスナックバー表示に必要な情報
 *
 * @param type スナックバーのタイプ
 * @param text エラーメッセージ
 */
data class BillingErrorSnackData(
    val type: BillingSnackType = BillingSnackType.COMMON,
    val text: String? = null,
)

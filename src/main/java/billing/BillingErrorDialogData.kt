package billing

/**
 * 課金処理でエラーが起きた際のダイアログ表示に必要な情報
 *
 * @param title ダイアログ表示前のタイトル
 * @param message ダイアログ表示前のメッセージ
 * @param positiveText ダイアログ表示前のポジティブボタンテキスト
 * @param negativeText ダイアログ表示前のネガティブボタンテキスト
 */
data class BillingErrorDialogData(
    val title: Int,
    val message: Int,
    val positiveText: Int,
    val negativeText: Int? = null,
    val positive: suspend () -> Unit
)

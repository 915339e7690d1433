/*
 * Fetches in-app purchase history; any failure is logged and yields an empty list.
 */
package billing

import kotlinx.coroutines.CoroutineScope

/** アプリ内購入履歴を取得する。失敗時はエラーログを送信し、空リストを返す。 */
internal suspend fun CoroutineScope.queryInAppHistory(
    manager: PurchaseManager,
    product: BillingLog,
    productId: String,
) = runCatching {
    // runCatching also catches CancellationException, so a cancellation is logged and swallowed
    // here.
    manager.billingLibraryRepository.queryInAppHistoryAsync()
}.onFailure { error ->
    manager.logQueryError(error, product, productId)
}.getOrNull() ?: emptyList()

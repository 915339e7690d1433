/*
 * Fetches subscription purchase history; any failure is logged and yields an empty list.
 */
package billing

import kotlinx.coroutines.CoroutineScope

/** 定期購入履歴を取得する。失敗時はエラーログを送信し、空リストを返す。 */
internal suspend fun CoroutineScope.querySubscriptionHistory(
    manager: PurchaseManager,
    product: BillingLog,
    productId: String,
) = runCatching {
    // runCatching also catches cancellation, which is logged and swallowed here.
    manager.billingLibraryRepository.querySubscriptionHistoryAsync()
}.onFailure { error ->
    manager.logQueryError(error, product, productId)
}.getOrNull() ?: emptyList()

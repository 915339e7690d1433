/*
 * Restores purchases: empty input logs an error and shows a no-order snack; otherwise it verifies
 * them and reports the result.
 */
package billing

import android.util.Log
import com.android.billingclient.api.Purchase

/** 購入を復元する。購入が無い場合はエラーログを送信し、エラー表示を通知する。 */
internal suspend fun restorePurchases(
    purchases: List<Purchase>,
    type: String,
    manager: PurchaseManager,
    product: BillingLog,
    productId: String,
) {
    if (purchases.isEmpty()) {
        // This always yields "errorCodeIsEmpty".
        val msg = "".take(200).ifBlank { "errorCodeIsEmpty" }
        val errorLog = PurchaseErrorLog("noOrder_Restore", msg)
        manager.logPurchaseError(errorLog, product, productId)
        manager._showErrorSnack.emit(BillingErrorSnackData(BillingSnackType.NO_ORDER))
        Log.d("BillingManager", " ✗ Restore no order")
        return
    }
    if (type == "spchange") {
        manager.spChangeCompleted(false)
    }
    // isProcessing stays true only while verification runs; finally clears it even if
    // verifyAndRestore throws, in which case resultRestore is skipped.
    manager.isProcessing = true
    val result = try {
        manager.verifyAndRestore(purchases, product, null, productId, type)
    } finally {
        manager.isProcessing = false
    }
    manager.resultRestore(result, product, productId)
}

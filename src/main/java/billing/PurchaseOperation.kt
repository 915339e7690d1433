package billing

/**
 * What a billing flow was started for: a purchase, a restore, or the restore that precedes a
 * purchase. value is the string sent to the verify API and the error log as operationType.
 */
enum class PurchaseOperation(val value: String) {
    PURCHASE("purchase"),
    RESTORE("restore"),
    RESTORE_FOR_PURCHASE("restoreForPurchase"),
}

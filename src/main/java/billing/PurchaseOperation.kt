package billing

/**
 * What a billing flow was started for: a purchase, a restore, or the restore that precedes a
 * purchase.
 */
enum class PurchaseOperation {
    PURCHASE,
    RESTORE,
    RESTORE_FOR_PURCHASE,
}

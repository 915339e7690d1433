package billing

/**
 * The kind of billing error a snack bar tells the user about.
 */
enum class BillingSnackType {
    COMMON,
    NOT_SUPPORTED,
    NO_ITEM,
    NO_ORDER,
    DUPLICATE_PURCHASED,
    PURCHASE_ERROR,
    RESTORE_ERROR,
}

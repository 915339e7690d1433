/*
 * Log parameter names and failure-type values for purchase and restore errors. Failure types come
 * in a purchase-time set and a restore-time set. The no-order, receipt, server-status and unknown
 * errors exist in both sets, differing only by a _Purchase or _Restore suffix, so the logged value
 * shows which flow failed. The remaining values name a specific billing step, such as setup,
 * product query, purchase flow, acknowledge, consume or purchase-history query. Events also have
 * keys for operation type, origin and error code.
 */
package com.sysazo.local.bike.data.log

object LogParameterPurchaseError {

    /** failedType */
    const val KEY_FAILED_TYPE = "failedType"

    // 購入時
    /** Billingクライアントの初期化に失敗 */
    const val FAILED_TYPE_BILLING_SETUP_FAILED = "billingSetupFailed"
    /** 製品情報の取得に失敗 */
    const val FAILED_TYPE_PRODUCT_REQUEST_FAILED = "productRequestFailed"
    /** ストアで製品が利用できない */
    const val FAILED_TYPE_STORE_PRODUCT_NOT_AVAILABLE = "storeProductNotAvailable"
    /** オファーが利用できない */
    const val FAILED_TYPE_OFFER_NOT_AVAILABLE = "offerNotAvailable"
    /** 購入フローが失敗 */
    const val FAILED_TYPE_PURCHASE_FLOW_FAILED = "purchaseFlowFailed"
    /** 購入の承認に失敗 */
    const val FAILED_TYPE_ACKNOWLEDGE_FAILED = "acknowledgeFailed"
    /** 購入の消費に失敗 */
    const val FAILED_TYPE_CONSUME_FAILED = "consumeFailed"
    /** 購入者情報が未登録 */
    const val FAILED_TYPE_NO_ORDER_PURCHASE = "noOrder_Purchase"
    /** サーバーからのレシートエラー */
    const val FAILED_TYPE_SEND_RECEIPT_PURCHASE = "sendReceipt_Purchase"
    /** サーバーステータスエラー */
    const val FAILED_TYPE_SERVER_STATUS_PURCHASE = "serverStatus_Purchase"
    /** 重複購入 */
    const val FAILED_TYPE_DUPLICATE_PURCHASED = "duplicatePurchased"
    /** 未知のエラー */
    const val FAILED_TYPE_UNKNOWN_PURCHASE = "unknown_Purchase"

    // 復元時
    /** 定期購読がサポートされていない */
    const val FAILED_TYPE_SUBSCRIPTIONS_NOT_SUPPORTED = "subscriptionsNotSupported"
    /** 購入履歴の取得に失敗 */
    const val FAILED_TYPE_QUERY_PURCHASES_FAILED = "queryPurchasesFailed"
    /** 購入者情報が未登録 */
    const val FAILED_TYPE_NO_ORDER_RESTORE = "noOrder_Restore"
    /** サーバーからのレシートエラー */
    const val FAILED_TYPE_SEND_RECEIPT_RESTORE = "sendReceipt_Restore"
    /** サーバーステータスエラー */
    const val FAILED_TYPE_SERVER_STATUS_RESTORE = "serverStatus_Restore"
    /** 未知のエラー */
    const val FAILED_TYPE_UNKNOWN_RESTORE = "unknown_Restore"

    /** operationType */
    const val KEY_OPERATION_TYPE = "operationType"

    /** from */
    const val KEY_FROM = "from"

    /**
     * Tag pair that marks an event as a purchase error.
     */
    const val KEY_TAG = "tag"
    const val VALUE_TAG = "purchase_error"

    /** errorCode */
    const val KEY_ERROR_CODE = "errorCode"
    /**
     * Value for KEY_ERROR_CODE when there is no error code to report.
     */
    const val VALUE_ERROR_CODE_EMPTY = "errorCodeIsEmpty"
}

/*
 * Wraps the Play Billing client for one Activity: the client's purchase-update listener pushes
 * each result into a conflated broadcast channel, and the callback APIs for connecting, querying
 * product details and purchases, consuming and acknowledging become suspend functions that resume
 * with a value on OK and throw BillingResponseException otherwise. Callers connect with
 * startBillingConnection before the other calls and subscribe through createReceiveChannel to see
 * the outcome of startPurchaseFlow. endConnection closes the channel, so the next
 * createReceiveChannel allocates a new one. The billingClient field is replaced on each fresh
 * connection, and every method reads whichever client was built last.
 */
package com.sysazo.local.bike.infra

import android.app.Activity
import android.content.Context

import app.analytics.AnalyticsLogger

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryProductDetailsResult
import com.android.billingclient.api.QueryPurchasesParams

import java.lang.ref.WeakReference

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.channels.BroadcastChannel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel

/**
 * 課金ライブラリRepository
 * [Activity] アクティビティ。
 */
class BillingLibraryRepository(activity: Activity) {

    /** 課金ライブラリクライアント */
    private var billingClient: BillingClient

    /** 購入完了broadcast通知 */
    private var broadcastChannel: BroadcastChannel<PurchasesUpdatedResultData>

    /** アクティビティコンテキスト */
    private val activity: WeakReference<Activity> = WeakReference(activity)

    /**
     * 購入更新を通知するリスナー
     */
    private val purchasesUpdateListener: PurchasesUpdatedListener = PurchasesUpdatedListener { billingResult, purchases ->
        broadcastChannel.trySend(
            PurchasesUpdatedResultData(
                billingResult.responseCode,
                billingResult.debugMessage ?: "",
                purchases
            )
        )
    }

    /**
     * purchasesUpdateListener is declared above this block, so its initializer has already run
     * when buildBillingClient attaches it; the lambda reads broadcastChannel only when invoked,
     * after this block has assigned it.
     */
    init {
        billingClient = buildBillingClient(activity)
        // CONFLATED keeps only the latest update for a subscriber that has not received it yet,
        // and trySend in the listener never suspends the billing callback.
        broadcastChannel = BroadcastChannel(Channel.CONFLATED)
    }

    /**
     * BillingClient生成
     */
    private fun buildBillingClient(context: Context): BillingClient {
        val newBuilder = BillingClient.newBuilder(context).apply {
            enableAutoServiceReconnection()
            enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
            // The same listener instance goes to every client built here, so updates from a
            // rebuilt client still reach whatever channel the broadcastChannel field holds at that
            // moment.
            setListener(purchasesUpdateListener)
        }
        return newBuilder.build()
    }

    /**
     * 消費型アイテムの購入を行う
     */
    fun startPurchaseFlow(params: BillingFlowParams) {
        // The activity is held weakly; once it has been collected, no flow starts and no update is
        // broadcast.
        val activity = activity.get() ?: return
        billingClient.launchBillingFlow(activity, params)
    }

    /**
     * 課金サービスへ接続する
     */
    suspend fun startBillingConnection(): BillingResponse {
        // A ready client is reused as is and reported as OK without building a new one.
        if (billingClient.isReady) {
            return BillingResponse.ok()
        }
        val activity = activity.get()
        return suspendCoroutine { continuation ->
            if (activity != null) {
                // A new client replaces the field before connecting, so later queries, consumes
                // and acknowledges all go through this instance.
                billingClient = buildBillingClient(activity)
                billingClient.startConnection(object : BillingClientStateListener {
                    // Disconnects are not handled here; the client was built with automatic
                    // service reconnection enabled.
                    override fun onBillingServiceDisconnected() {
                        // 処理なし
                    }

                    override fun onBillingSetupFinished(billingResult: BillingResult) {
                        // Resuming the same continuation a second time throws
                        // IllegalStateException; the catch logs that to analytics instead of
                        // letting it escape from the billing callback.
                        try {
                            continuation.resume(BillingResponse.from(billingResult))
                        } catch (ex: IllegalStateException) {
                            AnalyticsLogger.logSelectContent("クラッシュログv7", "Billing_already_resumed : $ex")
                        }
                    }
                })
            }
        }
    }

    /**
     * 商品詳細を取得する
     */
    suspend fun queryProductDetailsAsync(
        id: String,
        from: String,
        isTicket: Boolean
    ): List<ProductDetails>? {
        // Resumes with the product list on OK and throws BillingResponseException carrying
        // QUERY_PRODUCT_DETAILS for any other response code.
        return suspendCoroutine { continuation ->
            val productDetailsParams = QueryProductDetailsParams.newBuilder()
            // The query always asks for exactly one product, typed by isTicket.
            val productList = createProductList(id, isTicket)
            productDetailsParams.setProductList(productList)
            billingClient.queryProductDetailsAsync(
                productDetailsParams.build()
            ) { billingResult: BillingResult, queryProductDetailsResult: QueryProductDetailsResult ->
                if (BillingClient.BillingResponseCode.OK == billingResult.responseCode) {
                    val productDetailsList = queryProductDetailsResult.productDetailsList
                    // An empty result becomes null, so callers see null rather than an empty list:
                    // querying an id with no match gives an empty list here and null to the
                    // caller.
                    val result: List<ProductDetails>? = productDetailsList.takeIf { productDetailsList.isNotEmpty() }
                    continuation.resume(result)
                } else {
                    continuation.resumeWithException(
                        BillingResponseException(
                            BillingApi.QUERY_PRODUCT_DETAILS,
                            BillingResponse.from(billingResult)
                        )
                    )
                }
            }
        }
    }

    /**
     * [BroadcastChannel]の解放をして割り当て直す.
     */
    fun createReceiveChannel(): ReceiveChannel<PurchasesUpdatedResultData> {
        // After endConnection has closed the channel, a fresh one is allocated; a subscription
        // opened on the closed channel would receive nothing.
        if (broadcastChannel.isClosedForSend) {
            broadcastChannel = BroadcastChannel(Channel.CONFLATED)
        }
        // Each call opens an independent subscription that receives updates sent after it opens,
        // holding only the newest one not yet received.
        return broadcastChannel.openSubscription()
    }

    /**
     * 接続解除
     */
    fun endConnection() {
        // The channel is closed only when the client was ready; if it was not, both the client and
        // the channel are left as they are.
        if (billingClient.isReady) {
            billingClient.endConnection()
            broadcastChannel.close()
        }
    }

    /**
     * 商品リスト生成
     */
    private fun createProductList(
        productId: String,
        isTicket: Boolean
    ): List<QueryProductDetailsParams.Product> {
        // Always returns a one-element list.
        val products = ArrayList<QueryProductDetailsParams.Product>()
        val product = QueryProductDetailsParams.Product.newBuilder().apply {
            setProductId(productId)
            setProductType(
                if (isTicket) {
                    // isTicket true selects one-time INAPP products, false selects SUBS
                    // subscriptions.
                    BillingClient.ProductType.INAPP
                } else {
                    BillingClient.ProductType.SUBS
                }
            )
        }.build()
        products.add(product)
        return products
    }

    /**
     * 購入履歴
     */
    suspend fun queryInAppHistoryAsync(): List<Purchase> {
        // Resumes with the INAPP purchase list on OK, which may be empty, and throws
        // BillingResponseException tagged QUERY_PURCHASES_INAPP otherwise.
        return suspendCoroutine { continuation ->
            billingClient.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder().apply {
                    setProductType(BillingClient.ProductType.INAPP)
                }.build()
            ) { billingResult: BillingResult, purchaseList: MutableList<Purchase> ->
                if (BillingClient.BillingResponseCode.OK == billingResult.responseCode) {
                    continuation.resume(purchaseList)
                } else {
                    continuation.resumeWithException(
                        BillingResponseException(
                            BillingApi.QUERY_PURCHASES_INAPP,
                            BillingResponse.from(billingResult)
                        )
                    )
                }
            }
        }
    }

    /**
     * 購入履歴
     */
    suspend fun querySubscriptionHistoryAsync(): List<Purchase> {
        // Same as queryInAppHistoryAsync but for SUBS, tagging failures with QUERY_PURCHASES_SUBS.
        return suspendCoroutine { continuation ->
            billingClient.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder().apply {
                    setProductType(BillingClient.ProductType.SUBS)
                }.build()
            ) { billingResult: BillingResult, purchaseList: MutableList<Purchase> ->
                if (BillingClient.BillingResponseCode.OK == billingResult.responseCode) {
                    continuation.resume(purchaseList)
                } else {
                    continuation.resumeWithException(
                        BillingResponseException(
                            BillingApi.QUERY_PURCHASES_SUBS,
                            BillingResponse.from(billingResult)
                        )
                    )
                }
            }
        }
    }

    /**
     * サブスクリプションがサポートされているか確認.
     */
    fun isSupportedSubscription(): BillingResponse {
        // Answers synchronously from the current client and maps its result through
        // BillingResponse.from, without suspending.
        return BillingResponse.from(billingClient.isFeatureSupported(BillingClient.FeatureType.SUBSCRIPTIONS))
    }

    /**
     * 消費
     */
    suspend fun consumePurchase(purchase: Purchase): Purchase {
        // On OK this resumes with the same Purchase object that was passed in; the token in the
        // consume callback is ignored.
        return suspendCoroutine { continuation ->
            val purchaseToken = purchase.purchaseToken

            val consumeParams = ConsumeParams.newBuilder()
                .setPurchaseToken(purchaseToken)
                .build()
            // Consuming identifies the purchase only by its purchase token; any non-OK result
            // throws BillingResponseException tagged CONSUME.
            billingClient.consumeAsync(
                consumeParams
            ) { billingResult: BillingResult, _ ->
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    continuation.resume(purchase)
                } else {
                    continuation.resumeWithException(
                        BillingResponseException(
                            BillingApi.CONSUME,
                            BillingResponse.from(billingResult)
                        )
                    )
                }
            }
        }
    }

    /**
     * 確認
     */
    suspend fun acknowledgePurchase(purchase: Purchase): Purchase {
        return suspendCoroutine { continuation ->
            val purchaseToken = purchase.purchaseToken

            val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(purchaseToken)
                .build()
            // Acknowledgement works like consumePurchase: on OK it returns the input purchase
            // unchanged, and failures throw BillingResponseException tagged ACKNOWLEDGE.
            billingClient.acknowledgePurchase(
                acknowledgePurchaseParams
            ) { billingResult ->
                if (BillingClient.BillingResponseCode.OK == billingResult.responseCode) {
                    continuation.resume(purchase)
                } else {
                    continuation.resumeWithException(
                        BillingResponseException(
                            BillingApi.ACKNOWLEDGE,
                            BillingResponse.from(billingResult)
                        )
                    )
                }
            }
        }
    }
}

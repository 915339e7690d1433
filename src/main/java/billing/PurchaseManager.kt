/*
 * Runs subscription purchases, purchase restores and updates of restored purchases, each as a
 * coroutine launched in the injected application scope, so every public method returns at once.
 * startPurchaseOffer reads member state, queries product details, picks an offer and builds the
 * billing flow parameters before calling startSubscription; lookup failures are logged and shown
 * as a snackbar. Results reach the UI only through the exposed flows: a progress message, a
 * finished flag, error dialogs, snackbars, restored-purchase results and a member page signal.
 * isMember, courseType, productId, changeType and sourceScreen are mutable fields shared by all
 * operations, so overlapping calls overwrite one another's values.
 */
package billing

import com.sysazo.local.bike.data.member.CourseType
import android.app.Activity
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.Purchase
import com.sysazo.local.bike.R
import com.sysazo.local.bike.infra.BillingLibraryRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * 課金を処理するクラス
 *
 * @param activity アクティビティ
 * @param intentUtil IntentUtilクラスのインターフェース
 * @param applicationScope コルーチンスコープ
 * @param memberRepository メンバー情報を取得するためのリポジトリインターフェース
 * @param billingLibraryRepository BillingLibraryに関するリポジトリのインターフェース
 * @param analyticsWrapper 分析ツールへ送信用のコンポーネント
 */
class PurchaseManager(
    private val activity: Activity,
    private val intentUtil: IntentUtil,
    private val applicationScope: CoroutineScope,
    private val memberRepository: MemberRepository,
    private val billingLibraryRepository: BillingLibraryRepository,
    private val analyticsWrapper: AnalyticsWrapper
) {
    /** 紐づいたCourseTypeがSTANDARD以外の場合、true */
    private var isMember: Boolean = false

    /** Memberに関連したCourseType */
    private var courseType: CourseType = CourseType.STANDARD

    /**
     * With extraBufferCapacity of 1, one progress emission can be buffered without suspending the
     * purchase coroutine when no collector is ready yet; the value is a string resource id.
     */
    private var _purchaseStart = MutableSharedFlow<Int>(extraBufferCapacity = 1)
    val purchaseStart = _purchaseStart.asSharedFlow()

    /**
     * A StateFlow keeps its latest value, so a collector that subscribes late still sees
     * completion; in this class it is set to true only by showMemberPage.
     */
    private var _isBillingFinished = MutableStateFlow(false)
    val isBillingFinished = _isBillingFinished.asStateFlow()

    /**
     * A rendezvous Channel exposed with receiveAsFlow hands each dialog to exactly one collector,
     * and send suspends until a collector takes it.
     */
    private var _errorDialog = Channel<BillingErrorDialogData>()
    val errorDialog = _errorDialog.receiveAsFlow()

    /**
     * Without replay or buffer, a snackbar emitted while nobody is collecting is dropped, and emit
     * waits for active subscribers to receive it.
     */
    private var _showErrorSnack = MutableSharedFlow<BillingErrorSnackData>()
    val showErrorSnack = _showErrorSnack.asSharedFlow()

    /**
     * A null element means the restored purchase was not applied, either because the subscription
     * ids differed or because an exception was caught.
     */
    private var _restoredPurchase = Channel<PurchaseUpdateInfo?>()
    val restoredPurchase = _restoredPurchase.receiveAsFlow()

    private var _memberPage = MutableSharedFlow<Unit>()
    val memberPage = _memberPage.asSharedFlow()

    /**
     * These stay empty until startPurchaseOffer copies its arguments into them.
     */
    private var productId = ""
    private var changeType = ""
    private var sourceScreen = ""

    /**
     * メンバーページ表示
     */
    private suspend fun showMemberPage() {
        // Members get an in-app signal, and others are sent to the member page through intentUtil;
        // in both branches the finished flag is then set.
        if (isMember) {
            _memberPage.emit(Unit)
        } else {
            intentUtil.startMemberPage()
        }
        _isBillingFinished.value = true
    }

    /**
     * 購入開始
     *
     * @param productId 商品ID
     * @param changeType プラン変更タイプ
     * @param sourceScreen ログ送信に加える名前
     * @param isUpgrade アップグレードか否か
     * @param offerId 使用するオファーID
     * @param purchases 以前の購入情報
     */
    fun startPurchaseOffer(
        productId: String,
        changeType: String,
        sourceScreen: String,
        isUpgrade: Boolean,
        offerId: String? = null,
        purchases: List<Purchase>
    ) {
        applicationScope.launch {
            // Refreshes member state, which a later error dialog's positive action reads through
            // showMemberPage.
            isMember = memberRepository.isMember()
            courseType = memberRepository.getCourseType()
            // The progress message goes out before the product query, so the UI can show progress
            // while the query runs.
            _purchaseStart.emit(R.string.member_billing_progress_message)

            this@PurchaseManager.productId = productId
            this@PurchaseManager.changeType = changeType
            this@PurchaseManager.sourceScreen = sourceScreen

            val productDetailsList = billingLibraryRepository.queryProductDetailsAsync(
                productId,
                sourceScreen,
                isUpgrade
            )
            val productDetails =
                productDetailsList?.firstOrNull()

            // An empty list also lands here, because firstOrNull returns null for it.
            if (productDetailsList == null || productDetails == null) {
                // take(200) caps the log detail, for example at 200 characters when productId is
                // very long.
                val details = "productId=$productId".take(200).ifBlank { "errorCodeIsEmpty" }
                log(
                    PurchaseErrorLog("storeProductNotAvailable", details),
                    BillingOperation.PURCHASE,
                    sourceScreen
                )
                _showErrorSnack.emit(BillingErrorSnackData(BillingSnackType.NO_ITEM))
            } else {
                val selectedOffer = productDetails.selectSubscriptionOffer(offerId)
                // When no offer is selected, the token becomes an empty string, which the checks
                // below treat as "no offer".
                val offerToken = selectedOffer?.offerToken.orEmpty()

                if (!isUpgrade && offerToken.isEmpty()) {
                    Timber.w("no available subscription offer. productId=$productId, offerId=$offerId")
                    val details = "productId=$productId;offerId=${offerId.orEmpty()}".take(200)
                        .ifBlank { "errorCodeIsEmpty" }
                    log(PurchaseErrorLog("offerNotAvailable", details), BillingOperation.PURCHASE, sourceScreen)
                    _showErrorSnack.emit(BillingErrorSnackData(BillingSnackType.NO_ITEM))
                    // Ends only this launched coroutine; the finished flag is not set on this
                    // path.
                    return@launch
                }

                // Null when no offer was selected; an offer without an offerId is stored with an
                // empty id.
                val purchasedOffer = selectedOffer?.let {
                    PurchasedOffer(it.basePlanId, it.offerId.orEmpty())
                }
                val purchaseToken = purchases.firstOrNull()?.purchaseToken
                val upgradeInfo = createSubscriptionUpdateParams(purchaseToken)
                val paramsBuilder = BillingFlowParams.ProductDetailsParams.newBuilder().apply {
                    setProductDetails(productDetails)
                    if (offerToken.isNotEmpty()) setOfferToken(offerToken)
                }
                val product = paramsBuilder.build()
                val flowParams = BillingFlowParams.newBuilder().apply {
                    setProductDetailsParamsList(listOf(product))
                    if (upgradeInfo != null) setSubscriptionUpdateParams(upgradeInfo)
                }.build()
                startSubscription(
                    flowParams,
                    purchasedOffer = purchasedOffer,
                    sourceScreen = sourceScreen,
                    isUpgrade = isUpgrade,
                    changeType = changeType
                )
            }
        }
    }

    /**
     * 購入情報復元
     *
     * @param sourceScreen ログ送信に加える名前
     */
    fun restorePurchase(
        sourceScreen: String
    ) {
        applicationScope.launch {
            val (inAppPurchases, subscriptionPurchases) = billingLibraryRepository.queryPurchasesAsync()
            // When both lists are null or empty, the failure is logged, but the restore below
            // still runs with those lists.
            if (inAppPurchases.isNullOrEmpty() && subscriptionPurchases.isNullOrEmpty()) {
                val details = sourceScreen
                log(
                    ResultInfoLog(IekModulePurchase.UNABLE_GET_PURCHASED_LIST.value, details),
                    BillingOperation.RESTORE_OR_QUERY,
                    isFromPlan = false
                )
            }

            // Logged at error level on every restore, whatever the result.
            Timber.e("inAppPurchases?.size==" + inAppPurchases?.size)
            Timber.e("subscriptionPurchases?.size==" + subscriptionPurchases?.size)

            restorePurchases(
                inAppPurchases,
                subscriptionPurchases,
                null,
                sourceScreen,
                BillingOperation.RESTORE_FOR_SHOW_MEMBER_PAGE
            )
        }
    }

    /**
     * 復元した購入情報をもとにプランを更新
     *
     * @param restoredPurchaseInfo 復元した購入情報
     * @param productId 商品ID
     * @param dismissedSubscriptionId 紐づいたサブスクリプションID
     * @param sourceScreen ログ送信に加える名前
     */
    fun updateRestoredPurchase(
        restoredPurchaseInfo: PurchaseInfo,
        productId: String,
        dismissedSubscriptionId: String,
        sourceScreen: String
    ) {
        applicationScope.launch {
            try {
                // An empty purchase id is only logged, and processing continues with it.
                if (restoredPurchaseInfo.purchaseId.isEmpty()) {
                    val details = "$dismissedSubscriptionId;$sourceScreen"
                    log(
                        ErrorInfoLog("restoredPurchaseIdIsEmpty", details),
                        BillingOperation.RESTORE_OR_QUERY,
                        isFromPlan = true
                    )
                }

                // Applies the update only when the restored info belongs to the subscription id
                // the caller passed; any other id yields a null result.
                if (restoredPurchaseInfo.dismissedSubscriptionId == dismissedSubscriptionId) {
                    restoredPurchaseInfo.updatePurchase(
                        productId,
                        dismissedSubscriptionId,
                        sourceScreen
                    )
                } else {
                    // send suspends until a collector of restoredPurchase receives the null.
                    _restoredPurchase.send(null)
                }
            } catch (e: Exception) {
                Timber.e(e)
                // Any exception from the update is turned into a null result, so collectors still
                // receive an outcome instead of waiting.
                _restoredPurchase.send(null)
            }
        }
    }

    /**
     * BillingClientの例外エラー時に用いるlog送信と、未処理時のUI表示
     */
    private fun noticeCancellationOrError(
        billingOperation: BillingOperation,
        detail: String?,
        sourceScreen: String
    ) {
        // Besides the cancel constant, any code starting with "1", such as "12", returns without a
        // log or a dialog.
        val code = detail.orEmpty()
        // ユーザーキャンセルについては, UI表示・toast表示も不要なので何もしない
        if (code.startsWith("1") || code == BILLING_CLIENT_USER_CANCELED) return

        applicationScope.launch {
            isMember = memberRepository.isMember()
            // Member state is reloaded here as well, so the dialog's positive action uses the
            // current status.
            courseType = memberRepository.getCourseType()
            log(
                ErrorInfoLog(code, detail.orEmpty()),
                billingOperation,
                isFromPlan = false
            )

            // No negativeText is given, so it keeps its null default; pressing positive runs
            // showMemberPage, which also marks billing as finished.
            _errorDialog.send(
                BillingErrorDialogData(
                    title = R.string.member_billing_error_common_dialog_title,
                    message = R.string.member_billing_error_common_dialog_description,
                    positiveText = R.string.member_billing_error_dialog_positive_button,
                    positive = {
                        showMemberPage()
                    }
                )
            )
        }
    }
}

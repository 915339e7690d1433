/*
 * Runs Google Play Billing purchase and restore flows for a subscription membership. It connects
 * the billing client, queries owned in-app and subscription purchases, and then restores them,
 * launches a purchase or replacement flow, or stops with a dialog. Purchases are acknowledged or
 * consumed and sent to the server through PurchaseVerifyRepository, and the returned PurchaseData
 * status decides which success or error event is emitted. Results reach the UI only through shared
 * flows (snackbars, dialogs, progress and status-check events), not through return values.
 * productId, changeType and sourceScreen are stored by subscription and restore and read later by
 * resultPurchase, resultRestore and onUserStatusCheck, so those later steps depend on the earlier
 * call having set them.
 */
package billing

import android.util.Log
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.billing.PurchaseData
import com.sysazo.local.bike.data.billing.PurchaseStatus
import com.sysazo.local.bike.data.member.CourseType
import com.sysazo.local.bike.data.member.PaymentType
import com.sysazo.local.bike.data.member.StatusCheckIdentifier
import com.sysazo.local.bike.data.remoteconfig.RemoteConfigKey
import com.sysazo.local.bike.infra.BillingApi
import com.sysazo.local.bike.infra.BillingLibraryRepository
import com.sysazo.local.bike.infra.BillingResponse
import com.sysazo.local.bike.infra.BillingResponseException
import com.sysazo.local.bike.infra.MemberRepository
import com.sysazo.local.bike.infra.PurchaseVerifyRepository
import com.sysazo.local.bike.usecase.LogUseCase
import billing.PurchaseErrorLog as BillingError
import billing.createErrorLog as toErrorLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import app.util8.launchInRepeatOnLifecycle
import java.io.IOException
import java.util.concurrent.CancellationException

/**
 * Registers itself with the lifecycle in init so that onDestroy ends the billing connection.
 * lifecycleOwner is used only during construction and is not kept as a field.
 */
class PurchaseManager(
    lifecycleOwner: LifecycleOwner,
    private val repository: PurchaseVerifyRepository,
    private val libraryRepository: BillingLibraryRepository,
    private val memberRepository: MemberRepository,
    private val logUseCase: LogUseCase
) : DefaultLifecycleObserver {

    companion object {
        /**
         * Caps the duplicate-purchase detail string before it is logged as an error code. For
         * example, a detail of "count=2;products=a,b" is 20 characters and passes unchanged, while
         * anything longer than 200 is cut at 200.
         */
        private const val MAX_ERROR_FIELD_LENGTH = 200
        /**
         * Placeholder error code used where no real code exists, for example when the purchase
         * flow returns 0 but no verified data follows.
         */
        private const val EMPTY_ERROR_CODE = "errorCodeIsEmpty"
    }

    /**
     * dispatcher is the context for withContext in the history queries, subscription and
     * startRestore. scope runs only sendLog; its SupervisorJob keeps one failed log coroutine from
     * cancelling the other log coroutines.
     */
    private val dispatcher = kotlinx.coroutines.Dispatchers.Default
    private val scope = CoroutineScope(kotlinx.coroutines.SupervisorJob() + kotlinx.coroutines.Dispatchers.IO)

    /**
     * Has no replay, so an emission made while nothing collects is dropped. The one-slot buffer
     * lets emit return without waiting for a slow collector, and emit suspends only when a second
     * value is still pending.
     */
    private val _showErrorSnack =
        MutableSharedFlow<BillingErrorSnackData>(extraBufferCapacity = 1)
    val showErrorSnack = _showErrorSnack.asSharedFlow()

    private val _dialogState =
        MutableSharedFlow<BillingErrorDialogData>(extraBufferCapacity = 1)
    val dialogState = _dialogState.asSharedFlow()

    /**
     * Carries a string resource id for the progress message shown while purchase history is
     * queried.
     */
    private val _progressEvent = MutableSharedFlow<Int>(extraBufferCapacity = 1)
    val progressEvent = _progressEvent.asSharedFlow()

    /**
     * Emitted with 0 after a successful server result for both purchases and restores.
     */
    private val _restoreSuccessEvent = MutableSharedFlow<Int>(extraBufferCapacity = 1)
    val restoreSuccessEvent = _restoreSuccessEvent.asSharedFlow()

    /**
     * Emitted with 0 only when the user cancels the flow (response code 1) or startBilling catches
     * a CancellationException. A completed purchase is reported on restoreSuccessEvent instead.
     */
    private val _purchaseSuccessEvent = MutableSharedFlow<Int>(extraBufferCapacity = 1)
    val purchaseSuccessEvent = _purchaseSuccessEvent.asSharedFlow()

    /**
     * Emitted just before startSubscription launches the Play purchase screen.
     */
    private val _purchaseStart = MutableSharedFlow<Int>(extraBufferCapacity = 1)
    val purchaseStart = _purchaseStart.asSharedFlow()

    /**
     * Emitted at the start of every restore, including the restores triggered by
     * handleOwnedSubscription.
     */
    private val _restoreProgressEvent = MutableSharedFlow<Int>(extraBufferCapacity = 1)
    val restoreProgressEvent = _restoreProgressEvent.asSharedFlow()

    /**
     * Has no buffer, so while subscribers exist, emit suspends until each of them has taken the
     * value. onUserStatusCheck therefore waits for the collector.
     */
    private val _afterNewPurchaseEvent = MutableSharedFlow<PaymentType>()
    @Deprecated("RootActivity以外は購読しない")
    val afterNewPurchaseEvent = _afterNewPurchaseEvent.asSharedFlow()

    /**
     * Emitted with BILLING_PURCHASE or BILLING_RESTORE after the server accepts a purchase or
     * restore. These are the same two identifiers that the init filter passes to
     * onUserStatusCheck.
     */
    private val _userStatusCheckEvent = MutableSharedFlow<StatusCheckIdentifier>()
    @Deprecated("RootActivity以外は購読しない")
    val userStatusCheckEvent = _userStatusCheckEvent.asSharedFlow()

    /**
     * The pair holds a string resource id for the message and sourceScreen, or "" when
     * sourceScreen is null.
     */
    private val _endUserStatusCheck = MutableSharedFlow<Pair<Int, String>>()
    @Deprecated("\"RootActivity以外は購読しない")
    val endUserStatusCheck = _endUserStatusCheck.asSharedFlow()

    /**
     * Emitted only by spChangeError.
     */
    private val _showAhamoRestorePage = MutableSharedFlow<Int>()
    @Deprecated("Ahamo用処理RootActivity以外は購読しない")
    val showAhamoRestorePage = _showAhamoRestorePage.asSharedFlow()

    /**
     * Emitted from the positive button of the account-hold and pause dialogs.
     */
    private val _showMemberPage = MutableSharedFlow<Unit>()
    @Deprecated("RootActivity以外は購読しない")
    val showMemberPage = _showMemberPage.asSharedFlow()

    /**
     * Snapshot of membership taken at construction and refreshed at the start of each restore, but
     * not on the purchase path. onUserStatusCheck compares new status checks against this snapshot
     * to decide whether anything changed.
     */
    private var isMember: Boolean = memberRepository.isMember()
    private var courseType: CourseType = memberRepository.getCourseType()

    /**
     * Set by subscription and read by resultPurchase to choose the Adjust event. Restores never
     * set it.
     */
    private var productId: String? = null
    /**
     * Compared against "upgrade", "crossgrade", "downgrade" and "spchange" in onUserStatusCheck,
     * resultPurchase and resultRestore. Any other value, or null, takes the default branches.
     */
    private var changeType: String? = null
    private var sourceScreen: String? = null

    // Set while the receipt is sent to the server, so status checks are ignored meanwhile
    private var isProcessing: Boolean = false

    /**
     * Observer registration and status-check collection both start at construction. Collection is
     * tied to lifecycleOwner through launchInRepeatOnLifecycle.
     */
    init {
        lifecycleOwner.lifecycle.addObserver(this)

        memberRepository.userStatusCheckObserve
            .onEach { (statusCheck, identifier) ->
                if (isProcessing) return@onEach
                // Only status checks tagged with a billing identifier are handled. Checks from
                // other sources are ignored here.
                if (
                    identifier == StatusCheckIdentifier.BILLING_RESTORE
                    || identifier == StatusCheckIdentifier.BILLING_PURCHASE
                ) onUserStatusCheck(statusCheck, identifier)
            }
            .launchInRepeatOnLifecycle(lifecycleOwner)
    }

    /**
     * Picks the message for the end of a status check by comparing the new result with the stored
     * isMember snapshot. If the user is still a member, changeType or a change in course type
     * picks the message, and the method returns early. If membership flipped either way, "status
     * changed" is emitted, and for purchases the current payment type follows on
     * afterNewPurchaseEvent. If the user was not a member and still is not, nothing is emitted.
     */
    private suspend fun onUserStatusCheck(
        statusCheck: Boolean,
        identifier: StatusCheckIdentifier
    ) {
        if (statusCheck && isMember) {
            when (changeType) {
                "upgrade" -> {
                    _endUserStatusCheck.emit(
                        R.string.account_status_changed to (sourceScreen ?: "")
                    )
                    return
                }
                "crossgrade" -> {
                    _endUserStatusCheck.emit(
                        R.string.account_payment_changed to (sourceScreen ?: "")
                    )
                    return
                }
                "downgrade" -> {
                    _endUserStatusCheck.emit(
                        R.string.account_status_changed to (sourceScreen ?: "")
                    )
                    return
                }
                "spchange" -> {
                    // For spchange, nothing is emitted unless the repository records the spchange
                    // billing as completed.
                    if (memberRepository.isCompletedSpChangeBilling()) {
                        _endUserStatusCheck.emit(
                            R.string.account_payment_changed to (sourceScreen ?: "")
                        )
                    }
                    return
                }
            }
            // This branch is reached when changeType is null or unlisted. If the course type from
            // the repository still equals the stored snapshot, only the payment changed; otherwise
            // the membership status changed.
            _endUserStatusCheck.emit(
                (if (courseType == memberRepository.getCourseType()) {
                    R.string.account_payment_changed
                } else {
                    R.string.account_status_changed
                }) to (sourceScreen ?: "")
            )
            return
        } else if (statusCheck != isMember) {
            _endUserStatusCheck.emit(
                R.string.account_status_changed to (sourceScreen ?: "")
            )
        } else {
            return
        }
        // Restores stop here, so afterNewPurchaseEvent fires only for purchases whose membership
        // flipped.
        if (identifier != StatusCheckIdentifier.BILLING_PURCHASE) return
        val paymentType = memberRepository.getPaymentType()
        _afterNewPurchaseEvent.emit(paymentType)
    }

    /**
     * Keeps the input order and keeps purchases that are already acknowledged as they are. Every
     * other purchase is replaced by the result of consumePurchase. A null input gives an empty
     * list, which startSubscription reports as having no order.
     */
    suspend fun consumePurchases(purchases: List<Purchase>?): List<Purchase> {
        val result = mutableListOf<Purchase>()
        purchases?.forEach {
            if (it.isAcknowledged) result.add(it) else result.add(libraryRepository.consumePurchase(it))
        }
        return result
    }

    /**
     * Works like consumePurchases but acknowledges instead of consuming. It is used for
     * subscriptions and for every restore.
     */
    suspend fun acknowledgePurchases(
        purchases: List<Purchase>?
    ): List<Purchase> {
        val result = mutableListOf<Purchase>()
        purchases?.forEach {
            if (it.isAcknowledged) {
                result.add(it)
            } else {
                result.add(libraryRepository.acknowledgePurchase(it))
            }
        }
        return result
    }

    /**
     * The steps run in this order: hold/pause check, billing connection, subscription support,
     * progress event, both history queries, then restore or purchase. Each failed step emits its
     * own log and snackbar and stops. In purchase mode, a null productId makes requireNotNull
     * throw, which ends in the generic catch as an unknown_Purchase log with a PURCHASE_ERROR
     * snack.
     */
    suspend fun startBilling(
        isRestore: Boolean,
        productId: String?,
        offerId: String?,
        from: String,
        isConsumable: Boolean,
        changeType: String
    ) {
        // A false result means a dialog was shown, so billing does not start.
        if (!showPaymentHoldDialogIfNeeded()) return
        val operationType = if (isRestore) PurchaseOperation.RESTORE else PurchaseOperation.PURCHASE
        val response = startBillingConnection()
        if (!response.isOk()) {
            emitError(toErrorLog("billingSetupFailed", response), operationType, from)
            _showErrorSnack.emit(BillingErrorSnackData(BillingSnackType.PURCHASE_ERROR))
            return
        }
        val supportedSubscription = libraryRepository.isSupportedSubscription()
        if (!supportedSubscription.isOk()) {
            emitError(toErrorLog("subscriptionsNotSupported", supportedSubscription), operationType, from)
            _showErrorSnack.emit(BillingErrorSnackData(BillingSnackType.NOT_SUPPORTED))
            return
        }
        _progressEvent.emit(R.string.member_billing_history_async_progress_message)
        // The two queries run one after the other. A failed query is logged and yields an empty
        // list, so a failed subscription query sends the user down the new-subscription path.
        val inAppPurchases = queryInAppHistoryAsync(operationType, from)
        val subscriptionPurchases = querySubscriptionHistoryAsync(operationType, from)
        if (isRestore) {
            restore(inAppPurchases, subscriptionPurchases, from, changeType, PurchaseOperation.RESTORE)
            return
        }
        try {
            // An owned subscription goes to handleOwnedSubscription. Otherwise subscription gets
            // the empty list, which creates no update params, so a fresh purchase is made.
            if (subscriptionPurchases.isNotEmpty()) {
                handleOwnedSubscription(
                    inAppPurchases,
                    subscriptionPurchases,
                    requireNotNull(productId),
                    offerId,
                    from,
                    isConsumable,
                    changeType
                )
            } else {
                subscription(
                    requireNotNull(productId),
                    offerId,
                    subscriptionPurchases,
                    from,
                    isConsumable,
                    changeType
                )
            }
        } catch (e: CancellationException) {
            _purchaseSuccessEvent.emit(0)
        } catch (e: Exception) {
            handleError(e, PurchaseOperation.PURCHASE, from)
            _showErrorSnack.emit(BillingErrorSnackData(BillingSnackType.PURCHASE_ERROR))
        }
    }

    /**
     * Returns true when billing may continue. For GOOGLE_ACCOUNT_HOLD or GOOGLE_PAUSE it emits a
     * matching dialog, whose positive action opens the member page, and returns false.
     */
    suspend fun showPaymentHoldDialogIfNeeded(): Boolean {
        val hold = memberRepository.getPaymentType()
        if (
            hold == PaymentType.GOOGLE_ACCOUNT_HOLD
            || hold == PaymentType.GOOGLE_PAUSE
        ) {
            _dialogState.emit(
                when (hold) {
                    PaymentType.GOOGLE_PAUSE -> {
                        BillingErrorDialogData(
                            R.string.pause_billing_error_dialog_title,
                            R.string.pause_billing_error_dialog_message,
                            R.string.pause_billing_error_dialog_positive,
                            R.string.cancel
                        ) {
                            showMemberPage()
                        }
                    }

                    else -> {
                        BillingErrorDialogData(
                            R.string.hold_billing_error_dialog_title,
                            R.string.hold_billing_error_dialog_message,
                            R.string.hold_billing_error_dialog_positive,
                            R.string.cancel
                        ) {
                            showMemberPage()
                        }
                    }
                }
            )
            return false
        }
        return true
    }

    /**
     * Builds the form sent for server verification. purchaseDataList is the Kotlin toString of the
     * list of originalJson strings, such as "[{...}, {...}]". signatures is a Gson JSON array of
     * the signature strings. With null purchases, both are "[]" and productId is "". basePlanId
     * and offerId are blank when offer is null, which is the case for every restore.
     */
    suspend fun postAcknowledgeData(
        purchases: List<Purchase>?,
        operationType: PurchaseOperation = PurchaseOperation.PURCHASE,
        offer: PurchasedOffer? = null,
        from: String,
        changeType: String,
    ): PurchaseData {
        val queryParams = mapOf(
            "purchaseDataList" to purchases.orEmpty().map { it.originalJson }.toString(),
            "signatures" to JsonArray()
                .apply { purchases?.forEach { purchase -> add(purchase.signature) } }
                .toString(),
            "paymentDetail" to Gson()
                .toJson(mapOf("from" to from)),
            "operationType" to operationType.value,
            "productId" to (purchases?.firstOrNull()?.products?.firstOrNull() ?: ""),
            "basePlanId" to (offer?.basePlanId ?: ""),
            "offerId" to (offer?.offerId ?: "")
        )
        return repository.verify(
            queryParams,
            operationType.value,
            from,
            changeType,
        )
    }

    /**
     * Refreshes the isMember and courseType snapshots before restoring, so the next status check
     * compares against the state before the restore. It also stores changeType and sourceScreen
     * for resultRestore and onUserStatusCheck. Any exception becomes a RESTORE_ERROR snack, and
     * handleError skips logging only when the exception is a cancellation.
     */
    suspend fun restore(
        inAppPurchases: List<Purchase>,
        subscriptionPurchases: List<Purchase>,
        from: String,
        changeType: String,
        operationType: PurchaseOperation
    ) {
        isMember = memberRepository.isMember()
        courseType = memberRepository.getCourseType()
        try {
            _restoreProgressEvent.emit(R.string.member_billing_restore_progress_message)

            this.changeType = changeType
            this.sourceScreen = from

            startRestore(inAppPurchases, subscriptionPurchases, from, changeType, operationType)
        } catch (e: Exception) {
            handleError(e, operationType, from)
            _showErrorSnack.emit(BillingErrorSnackData(BillingSnackType.RESTORE_ERROR))
        }
    }

    /**
     * Decides what to do when the user already owns a subscription. A non-member gets a dialog
     * that offers a restore. A member who already owns the requested product is restored at once.
     * A member with one subscription for a different product goes to subscription, which replaces
     * it. Two or more owned subscriptions are logged as a duplicate and shown as a dialog and a
     * snack.
     */
    suspend fun handleOwnedSubscription(
        inAppPurchases: List<Purchase>,
        subscriptionPurchases: List<Purchase>,
        productId: String,
        offerId: String?,
        from: String,
        isConsumable: Boolean,
        changeType: String
    ) {
        if (!memberRepository.isMember()) {
            _dialogState.emit(
                BillingErrorDialogData(
                    R.string.owned_billing_error_dialog_title,
                    R.string.owned_billing_error_dialog_message,
                    R.string.owned_billing_error_dialog_positive,
                    R.string.cancel
                ) {
                    restore(
                        inAppPurchases,
                        subscriptionPurchases,
                        from,
                        changeType,
                        PurchaseOperation.RESTORE_FOR_PURCHASE
                    )
                }
            )
            return
        }
        // Only the products of the first owned purchase are checked against the requested
        // productId.
        val ownedProduct = subscriptionPurchases.firstOrNull()?.products?.firstOrNull { it == productId }
        if (ownedProduct != null) {
            restore(
                inAppPurchases,
                subscriptionPurchases,
                from,
                changeType,
                PurchaseOperation.RESTORE_FOR_PURCHASE
            )
            return
        }
        // When called from startBilling the list is non-empty, so this means exactly one
        // subscription of another product. That purchase's token becomes the old token for the
        // replacement.
        if (subscriptionPurchases.size <= 1) {
            subscription(productId, offerId, subscriptionPurchases, from, isConsumable, changeType)
            return
        }
        val size = subscriptionPurchases.size
        val products = subscriptionPurchases.flatMap { it.products }
        // For example, two purchases owning products a and b give "count=2;products=a,b".
        val detail = "count=" + size + ";products=" + products.joinToString(",")
        emitError(
            BillingError(
                failedType = "duplicatePurchased",
                errorCode = detail.take(MAX_ERROR_FIELD_LENGTH).ifBlank { EMPTY_ERROR_CODE }
            ),
            PurchaseOperation.RESTORE_FOR_PURCHASE,
            from
        )
        _dialogState.emit(
            BillingErrorDialogData(
                R.string.duplicate_billing_error_dialog_title,
                R.string.duplicate_billing_error_dialog_message,
                R.string.cancel
            ) {}
        )
        _showErrorSnack.emit(BillingErrorSnackData(BillingSnackType.DUPLICATE_PURCHASED))
    }

    /**
     * Turns one purchase-flow result and the server's answer into events. Response 1 means the
     * user cancelled. Missing data with response 0 means the flow succeeded but nothing was
     * acknowledged or verified; any other code is a flow failure. For server data, a PURCHASE
     * status counts as success, and every other status is logged and then shown as a message, an
     * spchange error page or a common snack.
     */
    suspend fun resultPurchase(
        responseCode: Int,
        debugMessage: String?,
        data: PurchaseData?,
        from: String
    ) {
        // 1: the user canceled the purchase flow
        if (responseCode == 1) {
            _purchaseSuccessEvent.emit(0)
            return
        }
        if (data == null) {
            val error = if (responseCode == 0) {
                BillingError(failedType = "noOrder_Purchase", errorCode = EMPTY_ERROR_CODE)
            } else {
                toErrorLog("purchaseFlowFailed", BillingResponse(responseCode, debugMessage ?: ""))
            }
            emitError(error, PurchaseOperation.PURCHASE, from)
            _showErrorSnack.emit(BillingErrorSnackData(BillingSnackType.NO_ORDER))
            return
        }
        // For spchange, a non-PURCHASE status is logged here with its status and message, in
        // addition to the serverStatus_Purchase log below.
        if (data.purchaseStatus() != PurchaseStatus.PURCHASE && changeType == "spchange") {
            sendLog(
                "tag" to "sp_change_error",
                "status" to (data.status ?: ""),
                "message" to (data.message ?: "")
            )
        }
        if (data.purchaseStatus() != PurchaseStatus.PURCHASE) {
            emitError(
                BillingError(
                    failedType = "serverStatus_Purchase",
                    errorCode = combineErrorCode(data.status, data.message)
                ),
                PurchaseOperation.PURCHASE,
                from
            )
        }
        // PURCHASE is the only success status here; RESTORE is treated as success only in
        // resultRestore.
        if (data.purchaseStatus() == PurchaseStatus.PURCHASE) {
            if (changeType == "spchange") {
                memberRepository.saveCompletedSpChangedBilling(true)
            }
            // Each known product id sends one Adjust event. An unlisted id, or a null productId,
            // sends none.
            productId?.let {
                when (it) {
                    "monthly_370" ->
                        Adjust.trackEvent(AdjustEvent("ADJUST_EVENT_TOKEN_BILLING_MONTHLY"))
                    "yearly_3800", "yearly_30off" ->
                        Adjust.trackEvent(AdjustEvent("ADJUST_EVENT_TOKEN_BILLING_YEARLY"))
                    "monthly_800_with_trial", "monthly_800" ->
                        Adjust.trackEvent(AdjustEvent("ADJUST_EVENT_TOKEN_BILLING_MONTHLY_PLUS"))
                    "yearly_8000", "yearly_8000_campaign" ->
                        Adjust.trackEvent(AdjustEvent("ADJUST_EVENT_TOKEN_BILLING_YEARLY_PLUS"))
                }
            }
            _restoreSuccessEvent.emit(0)
            _userStatusCheckEvent.emit(StatusCheckIdentifier.BILLING_PURCHASE)
            Log.d("BillingManager", " \u25a0 Subscription complete!")
            return
        }
        if (data.purchaseStatus() == PurchaseStatus.OTHER_PURCHASED) {
            val message = data.message
            // An OTHER_PURCHASED message is shown as text unless this is spchange, which opens the
            // spchange error page instead.
            if (message != null) {
                if (changeType == "spchange") {
                    spChangeError()
                    return
                }
                _showErrorSnack.emit(BillingErrorSnackData(text = message))
                return
            }
            _showErrorSnack.emit(BillingErrorSnackData(BillingSnackType.COMMON))
            return
        }
        _showErrorSnack.emit(BillingErrorSnackData(BillingSnackType.COMMON))
    }

    /**
     * Maps an exception to a failedType and errorCode and logs it. Billing library errors are
     * named by the API that failed, and the two purchase queries also get an INAPP or SUBS prefix
     * on the code. HTTP errors become "HTTP_<status>", I/O errors use the exception class name,
     * and any other error combines the class name with its message. Only PURCHASE counts as a
     * purchase, so RESTORE_FOR_PURCHASE is logged with the _Restore names.
     */
    fun handleError(
        e: Throwable,
        operationType: PurchaseOperation,
        from: String
    ) {
        // Cancellations are never logged.
        if (e is CancellationException) return
        val isPurchase = operationType == PurchaseOperation.PURCHASE

        val errorLog = when (e) {
            is BillingResponseException -> {
                // This when is used as an expression with no else branch, so adding a BillingApi
                // value requires a new branch here.
                val failedType = when (e.api) {
                    BillingApi.QUERY_PURCHASES_INAPP,
                    BillingApi.QUERY_PURCHASES_SUBS -> "queryPurchasesFailed"
                    BillingApi.QUERY_PRODUCT_DETAILS -> "productRequestFailed"
                    BillingApi.CONSUME -> "consumeFailed"
                    BillingApi.ACKNOWLEDGE -> "acknowledgeFailed"
                }
                toErrorLog(failedType, e.response)
                    .let { errorLog ->
                        val queryingPurchaseType = when (e.api) {
                            BillingApi.QUERY_PURCHASES_INAPP -> "INAPP"
                            BillingApi.QUERY_PURCHASES_SUBS -> "SUBS"
                            else -> null
                        }
                        queryingPurchaseType?.let { purchaseType ->
                            errorLog.copy(
                                errorCode = combineErrorCode(purchaseType, errorLog.errorCode)
                            )
                        } ?: errorLog
                    }
            }

            is HttpException -> {
                // For example, a 404 response becomes "HTTP_404" before sanitizeErrorCode runs.
                BillingError(
                    failedType = if (isPurchase) {
                        "sendReceipt_Purchase"
                    } else {
                        "sendReceipt_Restore"
                    },
                    errorCode = sanitizeErrorCode("HTTP_${e.code()}")
                )
            }

            is IOException -> {
                BillingError(
                    failedType = if (isPurchase) {
                        "sendReceipt_Purchase"
                    } else {
                        "sendReceipt_Restore"
                    },
                    errorCode = sanitizeErrorCode(e::class.java.simpleName)
                )
            }

            else -> {
                BillingError(
                    failedType = if (isPurchase) "unknown_Purchase" else "unknown_Restore",
                    errorCode = combineErrorCode(e::class.java.simpleName, e.message)
                )
            }
        }
        emitError(
            error = errorLog,
            operationType = operationType,
            from = from,
        )
    }

    /**
     * Sends one purchase_error log built from the error and the operation. The from parameter is
     * added only when it is non-empty. The log is sent without waiting for it to finish.
     */
    fun emitError(
        error: BillingError,
        operationType: PurchaseOperation,
        from: String,
    ) {
        val params = mutableListOf(
            "tag" to "purchase_error",
            "failedType" to error.failedType,
            "errorCode" to error.errorCode,
            "operationType" to operationType.value,
        )
        if (from.isNotEmpty()) {
            params += "from" to from
        }
        sendLog(*params.toTypedArray())
    }

    /**
     * Logs the sp_change_error tag and opens the restore page for spchange failures.
     */
    suspend fun spChangeError() {
        sendLog("tag" to "sp_change_error")
        _showAhamoRestorePage.emit(0)
    }

    /**
     * Stores productId, changeType and sourceScreen before anything else, because resultPurchase
     * and onUserStatusCheck read them later. It looks up the product and chooses an offer; if
     * either is missing, it shows a common snack and launches no flow. The flow is then built and
     * run by startSubscription, which suspends until a result has been handled.
     */
    suspend fun subscription(
        productId: String,
        offerId: String?,
        purchases: List<Purchase>,
        from: String,
        isConsumable: Boolean,
        changeType: String
    ) {
        withContext(dispatcher) {
            this@PurchaseManager.productId = productId
            this@PurchaseManager.changeType = changeType
            this@PurchaseManager.sourceScreen = from
            val productDetails = libraryRepository.queryProductDetailsAsync(productId, from, false)?.firstOrNull()
            val offer = productDetails?.let { selectSubscriptionOffer(it, offerId) }
            if (offer == null || productDetails == null) {
                _showErrorSnack.emit(BillingErrorSnackData(BillingSnackType.COMMON))
                return@withContext
            }
            val productDetailsParams = BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(productDetails)
                .setOfferToken(offer.offerToken)
                .build()
            val paramsBuilder = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(listOf(productDetailsParams))
            // The first owned purchase, if any, supplies the token of the subscription to replace,
            // using time proration.
            createSubscriptionUpdateParams(purchases.firstOrNull()?.purchaseToken)?.let {
                paramsBuilder.setSubscriptionUpdateParams(it)
            }
            _purchaseStart.emit(0)
            startSubscription(
                paramsBuilder.build(),
                PurchasedOffer(offer.basePlanId, offer.offerId),
                from,
                isConsumable,
                changeType
            )
        }
    }

    /**
     * Launched on scope, so the caller neither waits for the send nor sees its failure.
     */
    private fun sendLog(vararg params: Pair<String, String>) {
        scope.launch {
            logUseCase.sendEmptyLogCoroutine(*params)
        }
    }

    private fun createSubscriptionUpdateParams(
        oldPurchaseToken: String?
    ): BillingFlowParams.SubscriptionUpdateParams? {
        // A null or empty token gives no update params, and the flow then makes a new purchase
        // instead of a replacement.
        if (oldPurchaseToken.isNullOrEmpty()) return null
        return BillingFlowParams.SubscriptionUpdateParams.newBuilder()
            .setOldPurchaseToken(oldPurchaseToken)
            .setSubscriptionReplacementMode(
                BillingFlowParams.SubscriptionUpdateParams.ReplacementMode.WITH_TIME_PRORATION
            )
            .build()
    }

    /**
     * Only BillingResponseException is turned into an empty list; any other exception propagates
     * to the caller.
     */
    private suspend fun queryInAppHistoryAsync(
        operationType: PurchaseOperation,
        from: String
    ): List<Purchase> = withContext(dispatcher) {
        try {
            libraryRepository.queryInAppHistoryAsync()
        } catch (e: BillingResponseException) {
            handleError(e, operationType, from)
            emptyList()
        }
    }

    private suspend fun querySubscriptionHistoryAsync(
        operationType: PurchaseOperation,
        from: String
    ): List<Purchase> = withContext(dispatcher) {
        try {
            libraryRepository.querySubscriptionHistoryAsync()
        } catch (e: BillingResponseException) {
            handleError(e, operationType, from)
            emptyList()
        }
    }

    /**
     * Treats both PURCHASE and RESTORE as success and logs every other status as
     * serverStatus_Restore before showing a message or snack. Success also records spchange
     * completion when changeType is "spchange" and starts a BILLING_RESTORE status check.
     */
    private suspend fun resultRestore(
        data: PurchaseData,
        operationType: PurchaseOperation,
        from: String
    ) {
        val status = data.purchaseStatus()
        if (status != PurchaseStatus.PURCHASE && status != PurchaseStatus.RESTORE) {
            emitError(
                BillingError(
                    failedType = "serverStatus_Restore",
                    errorCode = combineErrorCode(data.status, data.message)
                ),
                operationType,
                from
            )
        }
        when (status) {
            PurchaseStatus.PURCHASE, PurchaseStatus.RESTORE -> {
                if (changeType == "spchange") {
                    memberRepository.saveCompletedSpChangedBilling(true)
                }
                _restoreSuccessEvent.emit(0)
                _userStatusCheckEvent.emit(StatusCheckIdentifier.BILLING_RESTORE)
                Log.d("BillingManager", " \u25a0 Restore complete!!")
            }

            PurchaseStatus.OTHER_PURCHASED -> {
                val message = data.message
                if (message != null) {
                    if (changeType == "spchange") {
                        spChangeError()
                    } else {
                        _showErrorSnack.emit(BillingErrorSnackData(text = message))
                    }
                } else {
                    _showErrorSnack.emit(BillingErrorSnackData(BillingSnackType.COMMON))
                }
            }

            else -> _showErrorSnack.emit(BillingErrorSnackData(BillingSnackType.COMMON))
        }
    }

    /**
     * Picks the offer in this order: the requested offerId, then the remote-config default offer
     * id, then the base plan, then the first offer. An empty requested id or an empty default id
     * skips that step. If the product has no subscription offers, or the list is empty, the result
     * is null.
     */
    private fun selectSubscriptionOffer(
        productDetails: ProductDetails,
        offerId: String?
    ): ProductDetails.SubscriptionOfferDetails? {
        val offers = productDetails.subscriptionOfferDetails ?: return null
        val defaultOfferId = FirebaseRemoteConfig.getInstance().getString(RemoteConfigKey.DEFAULT_OFFER_ID.key)
        return offers.firstOrNull { !offerId.isNullOrEmpty() && it.offerId == offerId }
            ?: offers.firstOrNull { defaultOfferId.isNotEmpty() && it.offerId == defaultOfferId }
            // An offer without an offer id is the base plan itself
            ?: offers.firstOrNull { it.offerId == null }
            ?: offers.firstOrNull()
    }

    private suspend fun showMemberPage() {
        _showMemberPage.emit(Unit)
    }

    private fun spChangeCompleted(completed: Boolean) {
        memberRepository.saveCompletedSpChangedBilling(completed)
    }

    private suspend fun startBillingConnection(): BillingResponse {
        return libraryRepository.startBillingConnection()
    }

    /**
     * For spchange, the completion flag is cleared first, so only a successful server result in
     * resultRestore sets it again. Only subscriptionPurchases are acknowledged and sent for
     * verification.
     */
    private suspend fun startRestore(
        inAppPurchases: List<Purchase>,
        subscriptionPurchases: List<Purchase>,
        from: String,
        changeType: String,
        operationType: PurchaseOperation
    ) {
        withContext(dispatcher) {
            if (changeType == "spchange") {
                spChangeCompleted(false)
            }
            val data = postAcknowledgeData(
                acknowledgePurchases(subscriptionPurchases),
                operationType,
                null,
                from,
                changeType
            )
            resultRestore(data, operationType, from)
        }
    }

    /**
     * Gets the result channel before launching the Play flow, so a result delivered by the flow
     * already has a receiver. The first result is handled and the channel is then cancelled, so
     * each flow yields at most one result. A successful result is consumed or acknowledged
     * depending on isConsumable, and then verified.
     */
    private suspend fun startSubscription(
        params: BillingFlowParams,
        offer: PurchasedOffer,
        from: String,
        isConsumable: Boolean,
        changeType: String
    ) {
        val channel = libraryRepository.createReceiveChannel()
        libraryRepository.startPurchaseFlow(params)
        channel.consumeEach { result ->
            val responseCode = result.responseCode
            val debugMessage = result.debugMessage
            val purchases = result.purchases
            if (responseCode == 0) {
                val acknowledged = if (isConsumable) {
                    consumePurchases(purchases)
                } else {
                    acknowledgePurchases(purchases)
                }
                if (acknowledged.isNotEmpty()) {
                    if (changeType == "spchange") {
                        memberRepository.saveCompletedSpChangedBilling(false)
                    }
                    // isProcessing makes init ignore status-check events while the receipt is
                    // verified. The finally block clears it even if verification throws.
                    isProcessing = true
                    val data = try {
                        postAcknowledgeData(
                            acknowledged,
                            offer = offer,
                            from = from,
                            changeType = changeType
                        )
                    } finally {
                        isProcessing = false
                    }
                    resultPurchase(responseCode, debugMessage, data, from)
                } else {
                    // Response 0 with nothing acknowledged is reported through resultPurchase as
                    // noOrder_Purchase.
                    resultPurchase(responseCode, debugMessage, null, from)
                }
            } else {
                resultPurchase(responseCode, debugMessage, null, from)
            }
            channel.cancel()
        }
    }

    /**
     * Ends the billing connection when the owner is destroyed. The log scope is not cancelled
     * here.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        libraryRepository.endConnection()
    }
}

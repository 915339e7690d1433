/*
 * Fronts the member repository for status, stored account, mileage, car, campaign and date values,
 * and also cancels a scheduled notification alarm. The status check returns a Single that runs on
 * the io scheduler and delivers on the main thread. saveMemberInformation copies a status response
 * into storage by calling this class's save or clear method for each field. Most members pass
 * straight through, and the property getters query the repository on every access instead of
 * caching.
 */
package com.sysazo.local.bike.usecase

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.sysazo.local.bike.data.account.AccountInformation
import com.sysazo.local.bike.data.account.Campaign
import com.sysazo.local.bike.data.account.MileageInformation
import com.sysazo.local.bike.data.account.UserCarInformation
import com.sysazo.local.bike.data.account.UserStatusCheckResponse
import com.sysazo.local.bike.data.member.CourseType
import com.sysazo.local.bike.data.member.PaymentType
import com.sysazo.local.bike.data.member.StatusCheckIdentifier
import com.sysazo.local.bike.infra.MemberRepository
import com.sysazo.local.bike.reciever.NotificationTimerReceiver
import io.reactivex.Single

class MemberUseCase(private val repository: MemberRepository) {
    val userStatusCheckObserve = repository.userStatusCheckObserve
    suspend fun notifyUserStatusCheck(isMember: Boolean, checkId: StatusCheckIdentifier) {
        repository.notifyUserStatusCheck(isMember, checkId)
    }

    /**
     * 利用者ステータスチェック
     * @param isForceRegist 強制登録フラグ
     */
    fun checkAccountStatus(isForceRegist: Boolean? = false): Single<UserStatusCheckResponse> {
        // isForceRegist defaults to false, may also be null, and is forwarded unchanged.
        // Subscription happens on io and results arrive on the main thread, so subscribers can
        // update the UI directly.
        return repository
                .checkAccountStatus(isForceRegist)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
    }

    /**
     * isNoMember and isMember are separate repository queries; nothing here derives one from the
     * other.
     */
    val isNoMember: Boolean get() = repository.isNoMember()
    val isMember: Boolean get() = repository.isMember()
    @JvmName("isMemberNow") fun isMember() = isMember
    val isPlusMember: Boolean get() = repository.isPlusMember()
    val isSafetyMember: Boolean get() = repository.isSafetyMember()
    val isDataManageMember: Boolean get() = repository.isDataManageMember()
    val courseType: CourseType get() = repository.getCourseType()

    /**
     * 会員登録日を保存
     * @param date 会員登録日
     */
    fun saveRegisterDate(date: String) {
        repository.saveRegisterDate(date)
    }

    val registerDate: String get() = repository.getRegisterDate()

    /** 会員登録日を削除 */
    fun clearRegisterDate() {
        repository.clearRegisterDate()
    }

    /**
     * 更新日を保存
     * @param date 更新日
     */
    fun saveUpdateDate(date: String) {
        repository.saveUpdateDate(date)
    }

    val updateDate: String get() = repository.getUpdateDate()

    /** 更新日を削除 */
    fun clearUpdateDate() {
        repository.clearUpdateDate()
    }

    val accountInformation: AccountInformation get() = repository.getAccountInformation()

    /**
     * アカウント情報を保存
     * @param info アカウント情報
     */
    fun saveAccountInformation(info: AccountInformation) {
        repository.saveAccountInformation(info)
    }

    /** アカウント情報を削除 */
    fun clearAccountInformation() {
        repository.clearAccountInformation()
    }

    val mileageInformation: MileageInformation get() = repository.getMileageInformation()

    /**
     * マイレージ情報を保存
     * @param mileageInformation マイレージ情報
     */
    fun saveMileageInformation(mileageInformation: MileageInformation) {
        repository.saveMileageInformation(mileageInformation)
    }

    /** マイレージ情報を削除 */
    fun clearMileageInformation() {
        repository.clearMileageInformation()
    }

    /**
     * 解約日を保存
     * @param date 解約日
     */
    fun saveCancelDate(date: String) {
        repository.saveCancelDate(date)
    }

    val cancelDate: String get() = repository.getCancelDate()

    /** 解約日を削除 */
    fun clearCancelDate() {
        repository.clearCancelDate()
    }

    /**
     * 精算種別を取得
     * @return PaymentType 精算種別
     */
    fun getPaymentType(): PaymentType {
        // Loads the whole member info from the repository on each call, just to return its payment
        // type.
        return repository.getMemberInfo().paymentType
    }

    val userCarInfo: UserCarInformation get() = repository.getUserCarInformation()

    /**
     * 利用車種設定を保存、更新
     * @param userCarInformation 利用車種設定
     */
    fun saveUserCarInfo(userCarInformation: UserCarInformation) {
        repository.saveUserCarInformation(userCarInformation)
    }

    /** 利用車種設定を削除 */
    fun clearUserCarInfo() {
        repository.clearUserCarInformation()
    }

    /**
     * ログインメールアドレスの有無を取得
     * @return Boolean ログインメールアドレスの有無
     */
    fun hasLoginMailAddress(): Boolean {
        return repository.hasLoginMailAddress()
    }

    /**
     * キャンペーン情報を保存
     * @param campaign キャンペーン情報
     */
    fun saveCampaign(campaign: Campaign) {
        repository.saveCampaign(campaign)
    }

    val campaign: Campaign get() = repository.getCampaign()

    /** キャンペーン情報を削除 */
    fun clearCampaign() {
        repository.clearCampaign()
    }

    /**
     * マイレージ更新完了通知バッジ表示を保存
     * @param isVisible マイレージ更新完了通知バッジ表示設定
     */
    fun saveMileageUpdateBadgeVisibility(isVisible: Boolean) {
        repository.saveMileageUpdateBadgeVisibility(isVisible)
    }

    val isMileageUpdateBadgeVisible: Boolean get() = repository.isMileageUpdateBadgeVisible

    /**
     * gpsSeqを保存
     * @param gpsSeq gpsSeq
     */
    fun saveGpsSeq(gpsSeq: String) {
        repository.saveGpsSeq(gpsSeq)
    }

    val gpsSeq: String get() = repository.getGpsSeq()

    /** gpsSeqを削除 */
    fun clearGpsSeq() {
        repository.clearGpsSeq()
    }

    val systemSysaZoId: String get() = repository.getSystemSysazoId()

    val maxViaCount: Int get() = repository.getMaxViaCount()

    /** 利用者ステータス情報からアカウント・マイレージ・会員登録日・解約日・更新日を保存 */
    @Suppress("unused")
    fun saveMemberInformation(response: UserStatusCheckResponse) {
        // アカウント・マイレージ情報を保存
        response.memberInformation?.let { memberInfo ->
            saveMileageInformation(
                MileageInformation(memberInfo.mileagePoint, memberInfo.mileageMember)
            )
            // The login-mail flag comes from the repository at save time, not from the response,
            // so it reflects the stored state.
            saveAccountInformation(
                AccountInformation(courseName = memberInfo.courseName, paymentName = memberInfo.paymentName, hasLoginMailAddress = hasLoginMailAddress())
            )
        } ?: run {
            // With no member information in the response, the stored mileage and account info are
            // both cleared, so values from an earlier state do not linger.
            clearMileageInformation()
            clearAccountInformation()
        }
        // 会員登録日情報を保存
        response.registDate?.let {
            // Each date follows the same rule: a non-null value overwrites and null clears. For
            // example, a response whose cancelDate is null removes any saved cancel date. The
            // elvis only fires on a null date, because the save call returns Unit.
            saveRegisterDate(it)
        } ?: clearRegisterDate()
        // 解約日を更新
        response.cancelDate?.let {
            saveCancelDate(it)
        } ?: clearCancelDate()
        // 更新日情報を保存
        response.updateDate?.let {
            saveUpdateDate(it)
        } ?: clearUpdateDate()
    }


    /**
     * SPお引越し課金完了フラグを取得
     * @return Boolean SPお引越し課金完了フラグ（true：完了済 / false：未完了）
     */
    val isCompletedSpChangeBilling: Boolean get() = repository.isCompletedSpChangeBilling()

    /**
     * プッシュ通知用の登録ID（端末ID）の変更有無を取得
     * @return Boolean プッシュ通知用の登録ID（端末ID）の変更有無
     */
     fun isTokenNotificationChanged(): Boolean {
        // Reads the stored flag only; it is set through saveNotificationTokenChanged.
        return repository.isTokenNotificationChanged()
    }

    /**
     * プッシュ通知用の登録ID（端末ID）の変更有無を保存
     * @param enable プッシュ通知用の登録ID（端末ID）の変更有無
     */
    fun saveNotificationTokenChanged(enable: Boolean) {
        repository.saveNotificationTokenChanged(enable)
    }

    /**
     * 初回起動時の会員促進通知をキャンセルする
     */
    fun cancelFirstBootMemberPromoteNotification(context: Context) {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // Without FLAG_NO_CREATE, getBroadcast creates the PendingIntent if none exists, so there
        // is always one to cancel. It matches an existing alarm only when the request code and
        // intent equal those used to schedule it.
        val pendingIntent = PendingIntent.getBroadcast(
            context,
            STATUS_REQUEST_PENDING_ID,
            Intent(context, NotificationTimerReceiver::class.java),
            PendingIntent.FLAG_IMMUTABLE
        )
        // Cancelling the PendingIntent voids it for every holder. AlarmManager.cancel removes any
        // alarm registered with a matching intent, so the broadcast neither fires nor can be sent
        // later.
        pendingIntent.cancel()
        alarmManager.cancel(pendingIntent)
    }

    private companion object {
        /**
         * This value has to equal the request code used when the first-boot alarm was scheduled;
         * otherwise the cancel above matches nothing.
         */
        const val STATUS_REQUEST_PENDING_ID = 20000
    }

}

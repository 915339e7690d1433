/*
 * Keeps a user's membership, car options, campaign, mileage, account and date values in
 * string-keyed preference stores, and forwards login, logout, status and restore checks to
 * AccountApi. Course and payment checks read the current authentication header values through
 * AuthPrefs, while getMemberInfo and the other getters read cached copies that the matching save
 * methods wrote earlier. Each save/get pair uses the same store and key and its own placeholder
 * values, so nulls survive a round trip where a placeholder is used. A shared flow lets callers
 * publish the result of a status check to any collectors.
 */
package com.sysazo.local.bike.infra

import app.settings.AccountPrefs
import app.settings.AppPrefs
import app.settings.AuthPrefs
import app.settings.ContextBox
import app.settings.DebugPreference
import app.util8.getPrefBoolean
import app.util8.getPrefFloat
import app.util8.getPrefInt
import app.util8.getPrefString
import app.util8.putPrefBoolean
import app.util8.putPrefFloat
import app.util8.putPrefInt
import app.util8.putPrefString
import app.util8.removePref
import com.sysazo.local.bike.data.DateFormat
import com.sysazo.local.bike.data.StatusResponse
import com.sysazo.local.bike.data.account.AccountInformation
import com.sysazo.local.bike.data.account.Campaign
import com.sysazo.local.bike.data.account.MileageInformation
import com.sysazo.local.bike.data.account.UserCarInformation
import com.sysazo.local.bike.data.account.UserStatusCheckResponse
import com.sysazo.local.bike.data.billing.RestoreItemCheck
import com.sysazo.local.bike.data.member.CourseType
import com.sysazo.local.bike.data.member.MemberInfo
import com.sysazo.local.bike.data.member.PaymentType
import com.sysazo.local.bike.data.member.StatusCheckIdentifier
import com.sysazo.local.bike.data.member.TrialStatus
import com.sysazo.local.bike.infra.net.api.AccountApi
import io.reactivex.Single
import java.util.Date
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * 会員状態や課金状態を、サーバからセットされる認証ヘッダの情報と
 * 共有プリファレンスのキャッシュから取得・保存する。
 */
class MemberRepository(
    private val appInfoPref: AccountPrefs,
    private val userSettingPref: ContextBox,
    private val applicationSettingPref: AppPrefs,
    private val authenticationPref: AuthPrefs,
    private val debugPref: DebugPreference,
    private val api: AccountApi,
) {
    /**
     * Membership level comes from the AuthPrefs course flags, not from the MemberInfo cached in
     * the user settings store, so the two can disagree until saveMemberInfo is called with fresh
     * data.
     */
    fun isMember(): Boolean = authenticationPref.isProCourse
    fun isPlusMember(): Boolean = authenticationPref.isPlusCourse
    /**
     * A held Google account counts as no member even when the course header names a paid course.
     */
    fun isNoMember(): Boolean = authenticationPref.isGoogleAccountHold || getCourseType() == CourseType.NO_MEMBER

    /**
     * Like isSafetyMember below, this compares the course type parsed from the authentication
     * header; isSafetyMember also returns false whenever a Google account is held.
     */
    fun isDataManageMember(): Boolean = getCourseType() == CourseType.DATA_MANAGE

    /**
     * セーフティー会員か
     */
    fun isSafetyMember(): Boolean = when {
        // Googleアカウントのときは扱わない
        authenticationPref.isGoogleAccountHold -> false
        // コース種別がセーフティー
        getCourseType() == CourseType.SAFETY -> true
        else -> false
    }

    /**
     * Rebuilds MemberInfo from the strings that saveMemberInfo writes, using a default for each
     * key that is missing, so a fresh install yields a non-member with no period and the
     * CAR_STANDARD course.
     */
    fun getMemberInfo(): MemberInfo = with (userSettingPref.context) {
        val paymentType = PaymentType.find(this.getPrefString("CONFIG_USER_SETTINGS_V7", "PREF_KEY_PAYMENT_TYPE", ""))
        // String.toBoolean is true only for "true" in any letter case; anything else, including a
        // missing key, reads as false.
        val isMember = this.getPrefString("CONFIG_USER_SETTINGS_V7", "PREF_KEY_IS_MEMBER", "false").toBoolean()
        // "0" marks no period: saveMemberInfo writes "0" for a null period, which is read back
        // here as null, while a stored "1000" becomes Date(1000). A stored value that is not a
        // number makes toLong throw.
        val period = this.getPrefString("CONFIG_USER_SETTINGS_V7", "PREF_KEY_PERIOD", "0").toLong().takeIf { it != 0L }?.let(::Date)
        val trial = TrialStatus.find(this.getPrefString("CONFIG_USER_SETTINGS_V7", "PREF_KEY_FREE_TRIAL_STATE", "2"))

        val hasLogInAccount = this.getPrefString("CONFIG_USER_SETTINGS_V7", "PREF_KEY_HAS_LOGIN_ACCOUNT", "false").toBoolean()
        val loginMailAddress = this.getPrefString("CONFIG_USER_SETTINGS_V7", "PREF_KEY_LOGIN_ACCOUNT", "")
        val accountInfoUrl = this.getPrefString("CONFIG_USER_SETTINGS_V7", "PREF_KEY_ACCOUNT_INFO_URL", "")
        val sysId = this.getPrefString("CONFIG_USER_SETTINGS_V7", "PREF_KEY_SYS_ID", "")
        val courseType = CourseType.find(this.getPrefString("CONFIG_USER_SETTINGS_V7", "PREF_KEY_COURSE_TYPE", "CAR_STANDARD"))
        val displayStatus = this.getPrefString("CONFIG_USER_SETTINGS_V7", "PREF_KEY_DISPLAY_STATUS", "")

        MemberInfo(
            paymentType,
            isMember,
            period,
            trial,

            hasLogInAccount,
            loginMailAddress,
            accountInfoUrl,
            sysId,

            courseType,
            displayStatus,
        )
    }

    /**
     * Writes every MemberInfo field as a string into the user settings store, overwriting the
     * previous values key by key.
     */
    fun saveMemberInfo(info: MemberInfo)  {
        val preference = userSettingPref.context

        // 会員初日を保存する
        val firstMemberDate = preference.getPrefString(
            "CONFIG_USER_SETTINGS_V7",
            "PREF_KEY_FIRST_MEMBER_DATE",
            ""
        )
        // The first member date is written only once: when it is still empty and the incoming info
        // says member. Later saves, including a non-member save, leave it unchanged.
        if (firstMemberDate.isEmpty() && info.isMember) {
            with(preference) {
                putPrefString(
                    "CONFIG_USER_SETTINGS_V7",
                    "PREF_KEY_FIRST_MEMBER_DATE",
                    DateFormat.DATE_SPLIT_HYPHEN.toString(Date())
                )
            }
        }

        with (preference) {
            putPrefString("CONFIG_USER_SETTINGS_V7", "PREF_KEY_PAYMENT_TYPE", info.paymentType.jsonValue)
            putPrefString("CONFIG_USER_SETTINGS_V7", "PREF_KEY_IS_MEMBER", info.isMember.toString())
            // A null period is stored as "0", the same value getMemberInfo treats as no period.
            putPrefString("CONFIG_USER_SETTINGS_V7", "PREF_KEY_PERIOD", info.period?.time?.toString() ?: "0")
            putPrefString("CONFIG_USER_SETTINGS_V7", "PREF_KEY_FREE_TRIAL_STATE", info.trial.jsonValue)

            putPrefString("CONFIG_USER_SETTINGS_V7", "PREF_KEY_HAS_LOGIN_ACCOUNT", info.hasLogInAccount.toString())
            putPrefString("CONFIG_USER_SETTINGS_V7", "PREF_KEY_LOGIN_ACCOUNT", info.loginMailAddress)

            putPrefString("CONFIG_USER_SETTINGS_V7", "PREF_KEY_ACCOUNT_INFO_URL", info.accountInfoUrl)
            putPrefString("CONFIG_USER_SETTINGS_V7", "PREF_KEY_SYS_ID", info.sysId)

            // The course type is stored by its jsonKey and read back through CourseType.find in
            // getMemberInfo.
            putPrefString("CONFIG_USER_SETTINGS_V7", "PREF_KEY_COURSE_TYPE", info.courseType.jsonKey)
            putPrefString("CONFIG_USER_SETTINGS_V7", "PREF_KEY_DISPLAY_STATUS", info.displayStatus)
        }
    }

    /*********************************************
     * Member Api
     ********************************************/
    fun login(loginId: String, password: String): Single<AccountInformation> {
        // The credentials are sent as a two-entry map body; the Single from the API is returned as
        // is, so the caller's subscription decides when the request runs.
        val body = mapOf("loginId" to loginId, "password" to password)
        return api.login(body)
    }

    fun logout(): Single<StatusResponse> = api.logout()

    /**
     * Header values come from AuthPrefs.getAuthHeader; the parse of an absent or unknown value is
     * left to CourseType.find and PaymentType.find.
     */
    fun getCourseType(): CourseType = CourseType.find(authenticationPref.getAuthHeader("x-ntj-user-course-type"))

    fun getPaymentType(): PaymentType = PaymentType.find(authenticationPref.getAuthHeader("x-ntj-user-payment-type"))

    fun getSystemSysazoId(): String = authenticationPref.getAuthHeader("x-ntj-user-sid")

    /**
     * toBooleanStrictOrNull accepts only exactly "true" or "false"; an empty, missing or
     * differently cased value falls back to false.
     */
    fun hasLoginMailAddress(): Boolean = authenticationPref.getAuthHeader("x-ntj-has-mail-address").toBooleanStrictOrNull() ?: false

    fun checkAccountStatus(isForceRegist:Boolean? = false): Single<UserStatusCheckResponse> {

        // The registration id is read from the CONFIG_APP store and is empty when none was saved;
        // isForceRegist is passed through unchanged, null included.
        return api.checkAccountStatus(applicationSettingPref.context.getPrefString("CONFIG_APP", "registration_id", ""), isForceRegist)
    }

    /**
     * Created with no replay and no extra buffer, so emit suspends until every current collector
     * has taken the value, and a value emitted while nothing collects is dropped; collectors see
     * only checks reported after they subscribe.
     */
    private val _userStatusCheckObserve = MutableSharedFlow<Pair<Boolean, StatusCheckIdentifier>>()
    val userStatusCheckObserve: SharedFlow<Pair<Boolean, StatusCheckIdentifier?>> = _userStatusCheckObserve.asSharedFlow()

    suspend fun notifyUserStatusCheck(isMember:Boolean,checkId: StatusCheckIdentifier) {
        _userStatusCheckObserve.emit(isMember to checkId)
    }

    /**
     * The Plus flag is checked before the Pro flag, so a user with both set gets 98; only Pro
     * gives 28, neither gives 8.
     */
    fun getMaxViaCount(): Int {
        return when {
            // プレミアム会員
            authenticationPref.isPlusCourse -> 98

            // 会員
            authenticationPref.isProCourse -> 28

            // 非会員
            else -> 8
        }
    }

    /*********************************************
     * カーオプション情報
     ********************************************/
    fun getUserCarInformation(): UserCarInformation {
        val fuel = userSettingPref.context.getPrefFloat("CONFIG_USER_SETTINGS_V7", "PREF_KEY_CAR_FUEL", 0F)
        // -1 marks an unset dimension and is mapped to null here; the car size keeps -1 as is.
        val width = userSettingPref.context.getPrefInt("CONFIG_USER_SETTINGS_V7", "PREF_KEY_CAR_WIDTH", -1).takeIf { it != -1 }
        val height = userSettingPref.context.getPrefInt("CONFIG_USER_SETTINGS_V7", "PREF_KEY_CAR_HEIGHT", -1).takeIf { it != -1 }
        val length = userSettingPref.context.getPrefInt("CONFIG_USER_SETTINGS_V7", "PREF_KEY_CAR_LENGTH", -1).takeIf { it != -1 }
        val size = userSettingPref.context.getPrefInt("CONFIG_USER_SETTINGS_V7", "PREF_KEY_CAR_SIZE", -1)
        // The regulation division is stored as a string; "0" marks unset and becomes null, while
        // the charge division below keeps 0 as a real value. A non-numeric string makes toInt
        // throw.
        val regulationDivision = userSettingPref.context.getPrefString("CONFIG_USER_SETTINGS_V7", "PREF_KEY_REGULATION_DIVISION", "0").toInt().takeIf { it != "0".toInt() }
        val chargeDivision = userSettingPref.context.getPrefString("CONFIG_USER_SETTINGS_V7", "PREF_KEY_CHARGE_DIV", "0").toInt()

        return UserCarInformation(
                carFuel = fuel,
                carWidth = width,
                carHeight = height,
                carLength = length,
                carSize = size,
                regulationDivision = regulationDivision,
                chargeDivision = chargeDivision,
        )
    }

    /**
     * After removal, getUserCarInformation falls back to its defaults: fuel 0, null dimensions and
     * regulation division, size -1, charge division 0.
     */
    fun clearUserCarInformation() {
        val preference = userSettingPref.context
        with(preference) {
            removePref("CONFIG_USER_SETTINGS_V7", "PREF_KEY_CHARGE_DIV")
            removePref("CONFIG_USER_SETTINGS_V7", "PREF_KEY_REGULATION_DIVISION")
            removePref("CONFIG_USER_SETTINGS_V7", "PREF_KEY_CAR_FUEL")
            removePref("CONFIG_USER_SETTINGS_V7", "PREF_KEY_CAR_HEIGHT")
            removePref("CONFIG_USER_SETTINGS_V7", "PREF_KEY_CAR_WIDTH")
            removePref("CONFIG_USER_SETTINGS_V7", "PREF_KEY_CAR_LENGTH")
            removePref("CONFIG_USER_SETTINGS_V7", "PREF_KEY_CAR_SIZE")
        }
    }

    /**
     * Null fields are written as the placeholders that getUserCarInformation maps back to null,
     * for example a null carWidth is stored as -1 and read back as null.
     */
    fun saveUserCarInformation(info: UserCarInformation) {
        val preference = userSettingPref.context
        with(preference) {
            putPrefString("CONFIG_USER_SETTINGS_V7", "PREF_KEY_CHARGE_DIV", info.chargeDivision?.toString() ?: "0")
            putPrefString("CONFIG_USER_SETTINGS_V7", "PREF_KEY_REGULATION_DIVISION", info.regulationDivision?.toString() ?: "0")
            putPrefFloat(this, "CONFIG_USER_SETTINGS_V7", "PREF_KEY_CAR_FUEL", info.carFuel ?: 0F)
            putPrefInt("CONFIG_USER_SETTINGS_V7", "PREF_KEY_CAR_HEIGHT", info.carHeight ?: -1)
            putPrefInt("CONFIG_USER_SETTINGS_V7", "PREF_KEY_CAR_WIDTH", info.carWidth ?: -1)
            putPrefInt("CONFIG_USER_SETTINGS_V7", "PREF_KEY_CAR_LENGTH", info.carLength ?: -1)
            putPrefInt("CONFIG_USER_SETTINGS_V7", "PREF_KEY_CAR_SIZE", info.carSize ?: -1)
        }
    }


    /*********************************************
     * GPSシーケンス
     ********************************************/
    fun getGpsSeq(): String = userSettingPref.context.getPrefString("CONFIG_USER_SETTINGS_V7", "PREF_KEY_GPS_SEQ", "")

    /**
     * The GPS sequence is stored as an opaque string; getGpsSeq returns an empty string once it
     * has been cleared.
     */
    fun saveGpsSeq(gpsSeq: String) = userSettingPref.context.putPrefString("CONFIG_USER_SETTINGS_V7", "PREF_KEY_GPS_SEQ", gpsSeq)

    fun clearGpsSeq() = userSettingPref.context.removePref("CONFIG_USER_SETTINGS_V7", "PREF_KEY_GPS_SEQ")


    /*********************************************
     * キャンペーン情報
     ********************************************/
    fun getCampaign() = userSettingPref.context.let {
        // Missing keys give a campaign with status false and an empty URL.
        Campaign(
                campaignStatus = it.getPrefBoolean("CONFIG_USER_SETTINGS_V7", "PREF_KEY_CAMPAIGN_STATUS", false),
                campaignUrl = it.getPrefString("CONFIG_USER_SETTINGS_V7", "PREF_KEY_CAMPAIGN_URL", "")
        )
    }

    fun saveCampaign(campaign: Campaign) = userSettingPref.context.let {
        it.putPrefBoolean("CONFIG_USER_SETTINGS_V7", "PREF_KEY_CAMPAIGN_STATUS", campaign.campaignStatus)
        // A null campaign URL is stored as an empty string, so it is read back as "" rather than
        // null.
        it.putPrefString("CONFIG_USER_SETTINGS_V7", "PREF_KEY_CAMPAIGN_URL", campaign.campaignUrl.orEmpty())
    }

    fun clearCampaign() = userSettingPref.context.let {
        it.removePref("CONFIG_USER_SETTINGS_V7", "PREF_KEY_CAMPAIGN_STATUS")
        it.removePref("CONFIG_USER_SETTINGS_V7", "PREF_KEY_CAMPAIGN_URL")
    }

    /*********************************************
     *
     * [キャンペーン] マイルプロモーション情報
     *
     ********************************************/
    fun getMileageInformation(): MileageInformation = appInfoPref.context.let {
        // Mileage data lives in the app_info_v7 store, not the user settings store used for member
        // and car data.
        MileageInformation(
                mileagePoint = it.getPrefInt("app_info_v7", "PREF_KEY_MILEAGE_POINT", 0),
                mileageMember = it.getPrefBoolean("app_info_v7", "PREF_KEY_MILEAGE_IS_MEMBER", false),
        )
    }

    fun saveMileageInformation(info: MileageInformation) = appInfoPref.context.let {
        // Nulls are stored as false and 0, so after a round trip a null field cannot be told apart
        // from an explicit false or 0.
        it.putPrefBoolean("app_info_v7", "PREF_KEY_MILEAGE_IS_MEMBER", info.mileageMember ?: false)
        it.putPrefInt("app_info_v7", "PREF_KEY_MILEAGE_POINT", info.mileagePoint ?: 0)
    }

    fun clearMileageInformation() = appInfoPref.context.let {
        it.removePref("app_info_v7", "PREF_KEY_MILEAGE_IS_MEMBER")
        it.removePref("app_info_v7", "PREF_KEY_MILEAGE_POINT")
    }

    val isMileageUpdateBadgeVisible: Boolean
        get() = false

    fun saveMileageUpdateBadgeVisibility(isVisible: Boolean) = Unit

    /*********************************************
     * アカウント情報
     ********************************************/
    fun getAccountInformation() = appInfoPref.accountInformation

    /**
     * Every null field is saved as an empty string or false; getAccountInformation reads through
     * AccountPrefs rather than through these keys directly.
     */
    fun saveAccountInformation(info: AccountInformation) = appInfoPref.context.let {
        it.putPrefString("app_info_v7", "PREF_KEY_ACCOUNT_COURSE_NAME", info.courseName.orEmpty())
        it.putPrefString("app_info_v7", "PREF_KEY_ACCOUNT_TITLE", info.title.orEmpty())
        it.putPrefString("app_info_v7", "PREF_KEY_ACCOUNT_SUB_TITLE", info.subtitle.orEmpty())
        it.putPrefBoolean("app_info_v7", "PREF_KEY_HAS_DRWER_NEW_ICON", info.hasNewIcon ?: false)
        it.putPrefString("app_info_v7", "PREF_KEY_ACCOUNT_PAYMENT_TYPE", info.paymentName.orEmpty())
        it.putPrefString("app_info_v7", "PREF_KEY_ACCOUNT_FREE_PERIOD", info.freePeriod.orEmpty())
        it.putPrefBoolean("app_info_v7", "PREF_KEY_ACCOUNT_LOGIN_MAIL_ADDRESS", info.hasLoginMailAddress ?: false)
    }

    fun clearAccountInformation() = appInfoPref.context.let {
        it.removePref("app_info_v7", "PREF_KEY_ACCOUNT_COURSE_NAME")
        it.removePref("app_info_v7", "PREF_KEY_ACCOUNT_TITLE")
        it.removePref("app_info_v7", "PREF_KEY_ACCOUNT_SUB_TITLE")
        it.removePref("app_info_v7", "PREF_KEY_HAS_DRWER_NEW_ICON")
        it.removePref("app_info_v7", "PREF_KEY_ACCOUNT_PAYMENT_TYPE")
        it.removePref("app_info_v7", "PREF_KEY_ACCOUNT_FREE_PERIOD")
        it.removePref("app_info_v7", "PREF_KEY_ACCOUNT_LOGIN_MAIL_ADDRESS")
    }

    /*********************************************
     * 登録日/更新日/解約日
     ********************************************/
    fun getRegisterDate(): String = appInfoPref.context.getPrefString("app_info_v7", "PREF_KEY_REGISTER_DATE", "")
    /**
     * Dates are stored exactly as the caller formats them; each getter returns an empty string
     * when nothing has been saved or after its clear call.
     */
    fun saveRegisterDate(date: String) = appInfoPref.context.putPrefString("app_info_v7", "PREF_KEY_REGISTER_DATE", date)
    fun clearRegisterDate() = appInfoPref.context.removePref("app_info_v7", "PREF_KEY_REGISTER_DATE")

    fun getUpdateDate(): String = appInfoPref.context.getPrefString("app_info_v7", "PREF_KEY_UPDATE_DATE", "")
    fun saveUpdateDate(date: String) = appInfoPref.context.putPrefString("app_info_v7", "PREF_KEY_UPDATE_DATE", date)
    fun clearUpdateDate() = appInfoPref.context.removePref("app_info_v7", "PREF_KEY_UPDATE_DATE")

    fun getCancelDate(): String = appInfoPref.context.getPrefString("app_info_v7", "PREF_KEY_CANCEL_DATE", "")
    fun saveCancelDate(date: String) = appInfoPref.context.putPrefString("app_info_v7", "PREF_KEY_CANCEL_DATE", date)
    fun clearCancelDate() = appInfoPref.context.removePref("app_info_v7", "PREF_KEY_CANCEL_DATE")

    /**
     * 課金処理後の復元アイテムを署名データとともにサーバで照合する。
     */
    suspend fun restoreItemCheck(url : String, signedData : String?, signature : String?): RestoreItemCheck {

        // The body always carries the fixed version "v3"; a null signedData or signature is placed
        // into the map as a null value.
        val body = mapOf("signedData" to signedData, "signature" to signature, "version" to "v3")

        return api.restoreItemCheck(url, body)
    }

    /**
     * The flag sits in the CONFIG_APP store and reads false until saveNotificationTokenChanged
     * sets it.
     */
    fun isTokenNotificationChanged() = applicationSettingPref.context.getPrefBoolean("CONFIG_APP", "pref_key_notification_token_changed", false)
    fun saveNotificationTokenChanged(enable: Boolean) = applicationSettingPref.context.putPrefBoolean("CONFIG_APP", "pref_key_notification_token_changed", enable)

    /** SP変更に伴う課金処理が完了したか */
    fun saveCompletedSpChangedBilling(completed: Boolean) =
        appInfoPref.context.putPrefBoolean("app_info_v7", "PREF_KEY_SP_CHANGE_COMPLETED_BILLING", completed)
    /**
     * The default is true, so a device that has never saved this flag counts as having completed
     * the billing step.
     */
    fun isCompletedSpChangeBilling() =
        appInfoPref.context.getPrefBoolean(
            "app_info_v7",
            "PREF_KEY_SP_CHANGE_COMPLETED_BILLING",
            true
        )
}

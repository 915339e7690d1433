/*
 * Prepares the data for the startup screen. gettingStarted fetches the startup information on the
 * worker scheduler. While mapping it, the method stores its parts in several repositories and in
 * the authentication preferences, then passes the same object on to the main thread. The other
 * methods choose the first opening panel and the first appeal that has not yet been shown, unless
 * one is forced, and decide which startup content types apply. getEnableAppealRoute reads the
 * appeal list that gettingStarted writes, so it sees the new list only after that stream has
 * emitted.
 */
package com.sysazo.local.bike.usecase

import app.settings.AuthPrefs as AuthenticationPref
import background.BackgroundSchedulers
import com.sysazo.local.bike.data.account.Appeal
import com.sysazo.local.bike.data.account.OpeningPanel
import com.sysazo.local.bike.data.startupdialog.StartUpContentType
import com.sysazo.local.bike.data.startupinfo.StartupInformation
import com.sysazo.local.bike.infra.AppealRepository
import com.sysazo.local.bike.infra.ApplicationInformationRepository
import com.sysazo.local.bike.infra.ApplicationSettingRepository
import com.sysazo.local.bike.infra.AvoidTunnelRepository
import com.sysazo.local.bike.infra.StartupRepository
import com.sysazo.local.bike.infra.StrongWindBridgeRepository
import com.sysazo.local.bike.infra.net.DetourRouteAdRepository
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Single
import app.util8.putPrefString

/**
 * 起動画面単位のUseCase
 */
class InitializeUseCase(
    private val startupRepository: StartupRepository,
    private val appInfoRepository: ApplicationInformationRepository,
    private val applicationSettingRepository: ApplicationSettingRepository,
    private val appealRepository: AppealRepository,
    private val detourRouteAdRepository: DetourRouteAdRepository,
    private val authenticationPref: AuthenticationPref,
    private val avoidTunnelRepository: AvoidTunnelRepository,
    private val strongWindBridgeRepository: StrongWindBridgeRepository,
) {
    fun gettingStarted(): Single<StartupInformation> =
        startupRepository
            .gettingStarted()
            .map { startupInfo ->
                appInfoRepository.apply {
                    startupInfo.copyright?.text?.takeIf { it.isNotEmpty() }?.let {
                        saveCopyrightInfo(it)
                    }
                    startupInfo.inAppPromotionInfo?.let { saveInAppPromotionInfo(it) }
                    // Unlike the fields around it, area feature info is saved on every response,
                    // even when both the title and the URL are null.
                    saveAreaFeatureInfo(startupInfo.areaFeature?.title, startupInfo.areaFeature?.webUrl)
                    // The group drive API key is only checked here; nothing is stored
                    startupInfo.groupDriveInfo?.apiKey?.takeIf { it.isNotEmpty() }?.let {
                    }
                    // A new encrypted nid overwrites the stored one in the auth preferences only
                    // when one is present; a null keeps the old value.
                    startupInfo.newEncryptNid?.let {
                        authenticationPref.context.putPrefString("pref_key_auth", "x-ntj-encrypt-nid", it)
                    }
                    // A missing list becomes an empty list, so these four setters are always
                    // called.
                    avoidTunnelRepository.avoidTunnelList = startupInfo.avoidTunnelList?.items.orEmpty()
                    strongWindBridgeRepository.setStrongWindBridgeList(startupInfo.strongWindBridgeList?.items.orEmpty())
                    appealRepository.appealList = startupInfo.appealList.orEmpty()
                    detourRouteAdRepository.setDetourRouteAd(startupInfo.detourData.orEmpty())
                }
                // The object is returned unchanged, and all the saves above happen before a
                // subscriber receives it.
                startupInfo
            }
            .subscribeOn(BackgroundSchedulers.worker)
            .observeOn(AndroidSchedulers.mainThread())

    fun getEnableOpeningPanelInfo(openingPanelList: List<OpeningPanel>?): OpeningPanel? =
        openingPanelList
            ?.takeIf { it.isNotEmpty() }
            ?.firstOrNull {
                // Picks the first panel that is forced or whose campaignId is not among the opened
                // IDs. For example, A (not forced, already opened) followed by B (not forced, not
                // opened) gives B, and a null or empty list gives null. The opened IDs are fetched
                // again for each panel checked.
                it.isForce || !applicationSettingRepository.getOpenedPanelId().contains(it.campaignId)
            }

    fun getEnableAppealRoute(): Appeal? =
        appealRepository.appealList?.takeIf { it.isNotEmpty() }?.firstNotNullOfOrNull { appeal ->
            appeal.takeIf {
                // A null route counts as not forced, so that appeal qualifies only if its
                // campaignId has not been appealed yet; the first appeal that qualifies is
                // returned.
                appeal.route?.forceDisplay == true || !applicationSettingRepository.getAppealedRouteId().contains(appeal.campaignId)
            }
        }

    /**
     * 起動画面に表示したい要素をリストで返す
     */
    fun getStartUpContentTypeList(): List<StartUpContentType> {
        // 初回起動(更新インストール以外)の場合はメンバー登録時会員案内のみ表示
        return if (applicationSettingRepository.isFirstBoot() && !applicationSettingRepository.isUpdatedInstall()) {
            listOf(StartUpContentType.FIRST_MEMBER_PROMOTE)
        } else {
            // An updated install on its first boot, and every later boot, gets all ten content
            // types in this fixed order.
            listOf(
                StartUpContentType.MEMBER_PROMOTE,
                StartUpContentType.LOCATION_PERMISSION,
                StartUpContentType.POST_NOTIFICATIONS_PERMISSION,
                StartUpContentType.ERROR_SP_CHANGE_BILLING,
                StartUpContentType.OPENING_PANEL,
                StartUpContentType.VER_UP_INTRODUCTION,
                StartUpContentType.POSITIONING_LOG_PERMISSION,
                StartUpContentType.OFF_PEEK_CAMPAIGN,
                StartUpContentType.APP_OPEN_AD,
                StartUpContentType.LOCATION_INFO_TURN_0N,
            )
        }
    }
}

package com.sysazo.local.bike.usecase

import com.sysazo.local.bike.infra.ApplicationInformationRepository
import io.reactivex.Completable
import java.util.Date

/**
 * Reads and saves the app information kept by ApplicationInformationRepository: unread badges,
 * the last route search, the area feature, and the "don't show again" flags of dialogs.
 */
class ApplicationInformationUseCase(private val repository: ApplicationInformationRepository) {

    fun isUnreadNotice(): Boolean = repository.isUnreadNotice()

    fun saveUnreadNotice(isUnread: Boolean) = repository.saveIsUnreadNotice(isUnread)

    fun isUnreadOpinion(): Boolean = repository.isUnreadOpinion()

    fun saveUnreadOpinion(isUnread: Boolean) = repository.saveIsUnreadOpinion(isUnread)

    fun getAreaFeatureTitle(): String = repository.getAreaFeatureTitle()

    fun getAreaFeatureWebUrl(): String = repository.getAreaFeatureWebUrl()

    fun saveLastRouteSearchDate(date: Date) = repository.saveLastRouteSearchDate(date)

    fun getLastRouteSearchUrl(): String = repository.getLastRouteSearchUrl()

    fun saveLastRouteSearchUrl(url: String) = repository.saveLastRouteSearchUrl(url)

    fun isSatelliteAttentionVisible(): Boolean = repository.isSatelliteAttentionVisible()

    fun saveSatelliteAttentionVisible(isVisible: Boolean) = repository.saveSatelliteAttentionVisible(isVisible)

    val isFeatureCourseDisplacementAlertVisible: Boolean
        get() = repository.isFeatureCourseDisplacementAlertVisible()

    /**
     * The flag is written when the returned Completable is subscribed.
     */
    fun saveFeatureCourseDisplacementAlertVisibility(isVisible: Boolean): Completable =
        Completable.fromAction { repository.saveFeatureCourseDisplacementAlertVisible(isVisible) }

    fun isNavigationTermsVisible(): Boolean = repository.isNavigationTermsVisible()

    fun saveNavigationTermsVisible(isVisible: Boolean) = repository.saveNavigationTermsVisible(isVisible)

    fun isNavigationVolumeAlertVisible(): Boolean = repository.isNavigationVolumeAlertVisible()

    fun saveNavigationVolumeAlertVisible(isVisible: Boolean) = repository.saveNavigationVolumeAlertVisible(isVisible)

    fun isUnavailableEtcDialogVisible(): Boolean = repository.isUnavailableEtcDialogVisible()

    fun saveUnavailableEtcDialogVisible(isVisible: Boolean) = repository.saveUnavailableEtcDialogVisible(isVisible)

    fun isRouteArrangeTutorialVisible(): Boolean = repository.isRouteArrangeTutorialVisible()

    fun saveRouteArrangeTutorialVisible(isVisible: Boolean) = repository.saveRouteArrangeTutorialVisible(isVisible)

    fun isRouteArrangeStreetViewConfirmVisible(): Boolean = repository.isRouteArrangeStreetViewConfirmVisible()

    fun saveRouteArrangeStreetViewConfirmVisible(isVisible: Boolean) =
        repository.saveRouteArrangeStreetViewConfirmVisible(isVisible)
}

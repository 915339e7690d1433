/*
 * Passes each call straight to ApplicationInformationRepository with no logic, caching or defaults
 * of its own. It offers string getters for the area feature and the last route search, savers for
 * that search's URL and date, and paired is/save flag methods.
 */
package com.sysazo.local.bike.usecase

import com.sysazo.local.bike.infra.ApplicationInformationRepository
import java.util.Date

/**
 * The app's stored information and the "show again" flags of its notices, kept by
 * [ApplicationInformationRepository].
 */
class ApplicationInformationUseCase(
    private val repository: ApplicationInformationRepository
) {
    /**
     * Whatever string the repository returns is passed on unchanged.
     */
    fun getAreaFeatureTitle(): String = repository.getAreaFeatureTitle()

    fun getAreaFeatureWebUrl(): String = repository.getAreaFeatureWebUrl()

    fun getLastRouteSearchUrl(): String = repository.getLastRouteSearchUrl()

    /**
     * The URL and the date are saved by separate calls. Nothing here ties them together, so saving
     * one leaves the other as it was.
     */
    fun saveLastRouteSearchUrl(url: String) = repository.saveLastRouteSearchUrl(url)

    fun saveLastRouteSearchDate(date: Date) = repository.saveLastRouteSearchDate(date)

    /**
     * The unread flag changes only through saveUnreadNotice; reading it never clears it.
     */
    fun isUnreadNotice(): Boolean = repository.isUnreadNotice()

    /**
     * The use case drops the "Is" that the repository's saver name carries; both take the same
     * flag.
     */
    fun saveUnreadNotice(isUnread: Boolean) = repository.saveIsUnreadNotice(isUnread)

    fun isUnreadOpinion(): Boolean = repository.isUnreadOpinion()

    fun saveUnreadOpinion(isUnread: Boolean) = repository.saveIsUnreadOpinion(isUnread)

    fun isSatelliteAttentionVisible(): Boolean = repository.isSatelliteAttentionVisible()

    fun saveSatelliteAttentionVisible(isVisible: Boolean) = repository.saveSatelliteAttentionVisible(isVisible)

    fun isFeatureCourseDisplacementAlertVisible(): Boolean = repository.isFeatureCourseDisplacementAlertVisible()

    /**
     * This name ends in Visibility, while the repository method it calls ends in Visible.
     */
    fun saveFeatureCourseDisplacementAlertVisibility(isVisible: Boolean) =
        repository.saveFeatureCourseDisplacementAlertVisible(isVisible)

    fun isNavigationTermsVisible(): Boolean = repository.isNavigationTermsVisible()

    fun saveNavigationTermsVisible(isVisible: Boolean) = repository.saveNavigationTermsVisible(isVisible)

    fun isNavigationVolumeAlertVisible(): Boolean = repository.isNavigationVolumeAlertVisible()

    fun saveNavigationVolumeAlertVisible(isVisible: Boolean) = repository.saveNavigationVolumeAlertVisible(isVisible)

    fun isRouteArrangeStreetViewConfirmVisible(): Boolean = repository.isRouteArrangeStreetViewConfirmVisible()

    fun saveRouteArrangeStreetViewConfirmVisible(isVisible: Boolean) =
        repository.saveRouteArrangeStreetViewConfirmVisible(isVisible)

    fun isRouteArrangeTutorialVisible(): Boolean = repository.isRouteArrangeTutorialVisible()

    fun saveRouteArrangeTutorialVisible(isVisible: Boolean) = repository.saveRouteArrangeTutorialVisible(isVisible)

    fun isRouteCreateFromTouringNoteAlertVisible(): Boolean = repository.isRouteCreateFromTouringNoteAlertVisible()

    fun saveRouteCreateFromTouringNoteAlertVisible(isVisible: Boolean) =
        repository.saveRouteCreateFromTouringNoteAlertVisible(isVisible)

    fun isUnavailableEtcDialogVisible(): Boolean = repository.isUnavailableEtcDialogVisible()

    fun saveUnavailableEtcDialogVisible(isVisible: Boolean) = repository.saveUnavailableEtcDialogVisible(isVisible)
}

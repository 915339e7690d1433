/*
 * Invoking it asks the wrapped fragment to handle the location permission state.
 */
package app.introduction

import com.sysazo.local.bike.introduction.page.IntroductionPermissionPageFragment

class LocationPermissionLambda(private val fragment: IntroductionPermissionPageFragment) {
    suspend operator fun invoke(unit: Unit) {
        fragment.handlePermissionState(PermissionRequestType.LOCATION)
    }
}

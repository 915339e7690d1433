/*
 * Activity result callback that, whatever the result, asks the permission page fragment to handle
 * the location permission state again.
 */
package app.introduction

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.sysazo.local.bike.introduction.page.IntroductionPermissionPageFragment

class LocationPermissionResultCallback(
    private val fragment: IntroductionPermissionPageFragment,
) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        with(fragment) {
            handlePermissionState(
                PermissionRequestType.LOCATION,
            )
        }
    }
}

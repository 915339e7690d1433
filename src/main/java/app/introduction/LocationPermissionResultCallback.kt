package app.introduction

import androidx.activity.result.ActivityResult
import com.sysazo.local.bike.introduction.page.IntroductionPermissionPageFragment

class LocationPermissionResultCallback(
    private val fragment: IntroductionPermissionPageFragment,
) : f.a_2<ActivityResult> {

    /**
     * The activity result's contents are ignored. Only the LOCATION permission state is handled
     * afterwards.
     */
    override fun b(result: ActivityResult) {
        with(fragment) {
            handlePermissionState(
                PermissionRequestType.LOCATION,
            )
        }
    }
}

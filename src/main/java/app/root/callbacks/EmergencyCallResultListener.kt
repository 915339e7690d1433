/*
 * Reacts to a fragment result by reading its action string and navigating the activity's main nav
 * host to the matching emergency call screen.
 */
package app.root.callbacks

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import androidx.navigation.findNavController
import com.sysazo.local.bike.R
import com.sysazo.local.bike.activity.root.RootActivity
import com.sysazo.local.bike.presentation.emergencycall.setting.basicinfo.EmergencyCallBasicInfoSettingFragmentArgs

internal class EmergencyCallResultListener(
    private val activity: RootActivity,
) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        // Only registration and transfer are handled; a missing or other action does nothing.
        // Registration passes isRegistrationFlow true and the result's isNew flag, defaulting to
        // false, as screen arguments.
        when (result.getString("action")) {
            "registration" -> {
                val args = EmergencyCallBasicInfoSettingFragmentArgs.Builder()
                    .setIsRegistrationFlow(true)
                    .setIsNew(result.getBoolean("isNew", false))
                    .build()
                activity.findNavController(R.id.my_nav_host_fragment)
                    .navigate(R.id.fragment_emergency_call_basic_info_setting, args.toBundle())
            }

            "transfer" -> {
                activity.findNavController(R.id.my_nav_host_fragment)
                    .navigate(R.id.fragment_emergency_call_transfer_input)
            }
        }
    }
}

/*
 * Drives a first-run sequence of full-screen fragments on the activity's content view: an EULA
 * screen, then a location rationale screen, then the home screen. Each step registers a fragment
 * result listener bound to this activity before adding its fragment. When that listener fires, it
 * removes the finished fragment by its tag and starts the next step. The tag constants link each
 * add call to the later lookup, so a tag must be changed in both places together.
 */
package com.sysazo.ui.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.google.firebase.analytics.FirebaseAnalytics
import home.HomeFragment
import onboarding.EulaFragment
import onboarding.LocationRationaleFragment
import preference.FlagChecker

class AppEntryActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FirebaseAnalytics.getInstance(this)
    }

    private fun removeEulaFragment() {
        // This is null when nothing was added under this tag, and then no transaction is
        // committed.
        val fragment = supportFragmentManager.findFragmentByTag(TAG_EULA_FRAGMENT)
        if (fragment != null) {
            val ft = supportFragmentManager.beginTransaction()
            ft.remove(fragment)
            ft.commit()
        }
    }

    private fun removeLocationRationaleFragment() {
        supportFragmentManager.findFragmentByTag(TAG_LOCATION_RATIONALE_FRAGMENT)?.let {
            val ft = supportFragmentManager.beginTransaction()
            ft.remove(it)
            ft.commit()
        }
    }

    private fun showLocationRationaleFragment() {
        // The listener is registered before the fragment is added, so the result posted under this
        // key is delivered here; the key and bundle it receives are ignored.
        supportFragmentManager.setFragmentResultListener(FRAGMENT_RESULT_KEY_GO_SETTING, this) { _, _ ->
            removeLocationRationaleFragment()
            showHomeFragment()
        }

        val ft = supportFragmentManager.beginTransaction()
        ft.add(android.R.id.content, LocationRationaleFragment.newInstance(), TAG_LOCATION_RATIONALE_FRAGMENT)
        ft.commit()
    }

    fun showHomeFragment() {
        val ft = supportFragmentManager.beginTransaction()
        // replace, unlike add, removes every fragment in the content container first, so home ends
        // up alone on screen.
        ft.replace(android.R.id.content, HomeFragment.newInstance())
        ft.commit()
    }

    companion object {
        private const val TAG_EULA_FRAGMENT = "tag_eula_fragment"
        private const val TAG_LOCATION_RATIONALE_FRAGMENT = "TAG_LOCATION_RATIONALE_FRAGMENT"
        private const val FRAGMENT_RESULT_KEY_GO_SETTING = "FRAGMENT_RESULT_KEY_GO_SETTING"
        private const val FRAGMENT_RESULT_KEY_LAUNCH_APP = "fragment.result.key.launch.app"
    }

    fun showEulaFragment() {
        // The flag is set first, then the EULA fragment is swapped for the location rationale
        // step; the request key and result bundle go unused.
        supportFragmentManager.setFragmentResultListener(FRAGMENT_RESULT_KEY_LAUNCH_APP, this) { requestKey, result ->
            FlagChecker.setFlag(this, true)
            removeEulaFragment()
            showLocationRationaleFragment()
        }
        val ft = supportFragmentManager.beginTransaction()
        ft.replace(android.R.id.content, EulaFragment.newInstance(), TAG_EULA_FRAGMENT)
        ft.commit()
    }
}

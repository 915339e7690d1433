/*
 * Activity helpers for navigating through the nav host fragment and for restarting the app through
 * a separate activity.
 */
package app.util8

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Process
import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import com.sysazo.local.bike.R
import com.sysazo.local.bike.activity.RestartActivity

/**
 * Fails with an exception if the activity is not an AppCompatActivity or the fragment under that
 * id is not a NavHostFragment, because runCatching rethrows it.
 */
fun Activity.getNavController(): NavController {
    return runCatching {
        ((this as AppCompatActivity)
            .supportFragmentManager
            .findFragmentById(R.id.my_nav_host_fragment) as NavHostFragment)
            .navController
    }.getOrThrow()
}

/**
 * Does nothing when applicationContext is null. Otherwise it starts the restart activity in a new
 * task without animation and passes the current process id as an extra.
 */
fun FragmentActivity.restartApp() {
    val packManager = applicationContext ?: return
    val intent = Intent().apply {
        setClassName(packManager.packageName, RestartActivity::class.java.name)
        flags = Intent.FLAG_ACTIVITY_NEW_TASK
        addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        putExtra("RestartActivity.main_pid", Process.myPid())
    }
    packManager.startActivity(intent)
}

fun Activity.navigate(@IdRes resId: Int, args: Bundle? = null, navOptions: NavOptions? = null) {
    val actionId = resId
    getNavController().navigate(actionId, args, navOptions)
}

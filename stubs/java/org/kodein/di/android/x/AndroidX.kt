// Stand-in for Kodein-DI's android-x module (org.kodein.di.android.x: closestKodein, closestDI, retainedKodein,
// androidXModule) over kodein-di 6.5.5: a fragment's Kodein is that of its closest KodeinAware parent fragment,
// else its activity, else the application; an activity's retained Kodein lives in a retained androidx fragment;
// androidXModule binds the application and its Android services.
package org.kodein.di.android.x

import android.app.Application
import android.content.ContentResolver
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.content.res.AssetManager
import android.content.res.Resources
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import org.kodein.di.DI
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.LazyDelegate
import org.kodein.di.android.closestKodeinOf
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider
import kotlin.reflect.KProperty

/** The Kodein of the closest KodeinAware around this fragment: a parent fragment, the activity, the application. */
fun Fragment.closestKodein(): LazyDelegate<Kodein> = object : LazyDelegate<Kodein> {
    override fun provideDelegate(receiver: Any?, prop: KProperty<Any?>): Lazy<Kodein> =
        lazy { closestKodeinOf(this@closestKodein) }
}

/** The 7.x name of closestKodein. */
fun Fragment.closestDI(): LazyDelegate<DI> = closestKodein()

private fun closestKodeinOf(fragment: Fragment): Kodein {
    var parent = fragment.parentFragment
    while (parent != null) {
        if (parent is KodeinAware) {
            return parent.kodein
        }
        parent = parent.parentFragment
    }
    val activity = fragment.requireActivity()
    if (activity is KodeinAware) {
        return activity.kodein
    }
    return closestKodeinOf(activity)
}

/**
 * A Kodein built from init the first time the property is read, and kept for the activity's later instances (after
 * a configuration change) in a retained androidx fragment.
 */
fun FragmentActivity.retainedKodein(allowSilentOverride: Boolean = false, init: Kodein.MainBuilder.() -> Unit): Lazy<Kodein> =
    lazy {
        val manager = supportFragmentManager
        val retained = manager.findFragmentByTag(RetainedKodeinFragment.TAG) as? RetainedKodeinFragment
        retained?.kodein ?: Kodein(allowSilentOverride, init).also { kodein ->
            val fragment = RetainedKodeinFragment()
            fragment.kodein = kodein
            manager.beginTransaction().add(fragment, RetainedKodeinFragment.TAG).commit()
        }
    }

/** A headless androidx fragment kept across configuration changes that holds an activity's Kodein. */
class RetainedKodeinFragment : Fragment() {
    var kodein: Kodein? = null

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        retainInstance = true
    }

    companion object {
        const val TAG = "org.kodein.di.android.x.RetainedKodeinFragment"
    }
}

/** Binds the application, as Application and Context, and the Android services got from it. */
fun androidXModule(app: Application): Kodein.Module = Kodein.Module("androidXModule") {
    bind<Application>() with instance(app)
    bind<Context>() with instance(app)
    bind<Resources>() with provider { app.resources }
    bind<AssetManager>() with provider { app.assets }
    bind<ContentResolver>() with provider { app.contentResolver }
    bind<PackageManager>() with provider { app.packageManager }
    bind<LayoutInflater>() with provider { LayoutInflater.from(app) }
    bind<Looper>() with instance(Looper.getMainLooper())
    bind<SharedPreferences>() with provider {
        app.getSharedPreferences(app.packageName + "_preferences", Context.MODE_PRIVATE)
    }
}

// Stand-in for Kodein-DI's Android module (org.kodein.di.android: closestKodein, retainedKodein,
// RetainedKodeinFragment) over kodein-di 6.5.5: finds the Kodein of the nearest enclosing KodeinAware context, and
// keeps an activity's Kodein in a retained fragment across configuration changes.
package org.kodein.di.android

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.LazyDelegate
import kotlin.reflect.KProperty

/**
 * The Kodein of the closest KodeinAware around this context, this context itself excluded: a wrapped base context,
 * else the application.
 */
fun Context.closestKodein(): LazyDelegate<Kodein> = object : LazyDelegate<Kodein> {
    override fun provideDelegate(receiver: Any?, prop: KProperty<Any?>): Lazy<Kodein> =
        lazy { closestKodeinOf(this@closestKodein) }
}

/** The Kodein of the closest KodeinAware around context (context excluded). */
fun closestKodeinOf(context: Context): Kodein {
    var current: Context? = (context as? ContextWrapper)?.baseContext
    while (current != null) {
        if (current !== context && current is KodeinAware) {
            return current.kodein
        }
        current = (current as? ContextWrapper)?.baseContext
    }
    val application = context.applicationContext
    if (application != null && application !== context && application is KodeinAware) {
        return application.kodein
    }
    throw IllegalStateException("No Kodein around ${context.javaClass.name}: the application is not KodeinAware")
}

/**
 * A Kodein built from init the first time the property is read, and kept for the activity's later instances (after
 * a configuration change) in a retained fragment.
 */
fun Activity.retainedKodein(allowSilentOverride: Boolean = false, init: Kodein.MainBuilder.() -> Unit): Lazy<Kodein> =
    lazy {
        val manager = fragmentManager
        val retained = manager.findFragmentByTag(RetainedKodeinFragment.TAG) as? RetainedKodeinFragment
        retained?.kodein ?: Kodein(allowSilentOverride, init).also { kodein ->
            val fragment = RetainedKodeinFragment()
            fragment.kodein = kodein
            manager.beginTransaction().add(fragment, RetainedKodeinFragment.TAG).commit()
        }
    }

/** A headless fragment kept across configuration changes that holds an activity's Kodein. */
@Suppress("DEPRECATION")
class RetainedKodeinFragment : android.app.Fragment() {
    var kodein: Kodein? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        retainInstance = true
    }

    companion object {
        const val TAG = "org.kodein.di.android.RetainedKodeinFragment"
    }
}

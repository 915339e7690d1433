package app.kodein

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import app.di.KodeinInstance
import app.navi.HighwayNaviDataHolder
import org.kodein.di.android.RetainedKodeinFragment

/**
 * Kind 0 returns the Kodein kept in a retained fragment of the activity in [with], creating and
 * retaining it from the builder in [argument1] when missing. Any other kind passes the holder in
 * [argument1] to the composer in [with].
 */
internal class RetainedKodeinProvider(val kind: Int, val with: Any?, val argument1: Any?) : () -> Any {

    override fun invoke(): Any = when (kind) {
        0 -> {
            val activity: Activity = with as AppCompatActivity
            val fragment = activity.fragmentManager
                .findFragmentByTag("org.kodein.di.android.RetainedKodeinFragment")
            val retained = fragment as? RetainedKodeinFragment
            // An existing retained fragment's Kodein is reused. Otherwise a new one is built from
            // argument1, retained under the same tag and returned.
            retained?.c ?: run {
                @Suppress("UNCHECKED_CAST")
                val kodein = KodeinInstance(argument1 as Function1<Any?, Unit>)
                val created = RetainedKodeinFragment()
                created.c = kodein
                activity.fragmentManager.beginTransaction()
                    .add(created, "org.kodein.di.android.RetainedKodeinFragment").commit()
                kodein
            }
        }
        else -> {
            val composer = with as androidx.compose.runtime.Composer
            val holder = argument1 as HighwayNaviDataHolder
            androidx.compose.runtime.Composer.N(composer, holder.content, holder.locals, holder.parameter)
            Unit
        }
    }
}

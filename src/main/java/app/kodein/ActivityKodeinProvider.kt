/*
 * Resolves Kodein from the activity's base contexts, skipping the activity itself, and otherwise
 * from the application.
 */
package app.kodein

import androidx.appcompat.app.AppCompatActivity
import org.kodein.di.Kodein

internal class ActivityKodeinProvider(val activity: AppCompatActivity) : () -> Kodein {

    override fun invoke() = KodeinLookup.findKodein(activity, activity)
}

/*
 * Resolves Kodein from the context that the holder's delegate returns, skipping the fragment, and
 * otherwise from the application.
 */
package app.kodein

import android.content.Context
import androidx.fragment.app.Fragment
import org.kodein.di.Kodein

internal class FragmentKodeinProvider(val contextProvider: StateHolder, val fragment: Fragment) : () -> Kodein {

    override fun invoke() = KodeinLookup.findKodein(contextProvider.delegate.invoke() as Context, fragment)
}

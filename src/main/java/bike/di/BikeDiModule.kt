/*
 * Registers LanraZoListLoader as a Kodein factory binding, so every retrieval with a MapControl
 * builds a new loader.
 */
package bike.di

import app.bike.sort.LanraZoListLoader
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.factory

internal class BikeDiModule : (Kodein.Builder) -> Unit {

    override operator fun invoke(kodein: Kodein.Builder) {
        kodein.bind<LanraZoListLoader>() with kodein.factory(LanraZoFactory())
    }
}

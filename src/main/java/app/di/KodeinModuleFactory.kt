/*
 * Serves as one callable with two jobs picked by mode: it fills a Kodein builder in place with the
 * application's modules, or it builds a RecommendedPrefs from the held context. The caller must
 * pass a builder in mode 0 and a binding context otherwise.
 */
package app.di

import android.content.Context
import app.di2.ApiModule
import app.di2.BikeDiModule
import app.di2.BikeViewModelModule
import app.di2.BikeUseCaseModule as ApplicationUseCaseModule
import app.di2.UrlModules
import app.settings.RecommendedPrefs
import com.sysazo.local.bike.BikeApplication
import com.sysazo.local.bike.presentation.biography.edit.KodeinModuleInitializer
import com.sysazo.local.bike.presentation.mypage.bikeedit.BikeEditModuleInit
import com.sysazo.local.bike.usecase.BikeUseCaseModule
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import org.kodein.di.Kodein

// Mode 0 imports the application's Kodein modules into the builder; any other mode creates the singleton RecommendedPrefs.
class KodeinModuleFactory(
    val context: Context,
    val mode: Int
) : (Any) -> Any {
    override fun invoke(input: Any): Any {
        when (mode) {
            0 -> {
                // Both casts throw ClassCastException unless the held context is a BikeApplication
                // and the input a Kodein.MainBuilder.
                val app = context as BikeApplication
                val bikeApp: Kodein.Builder = input as Kodein.MainBuilder
                bikeApp.import(UrlModules.urlModule)
                // The lambda inits create their initializer object only when Kodein runs the
                // module's init, with this builder as receiver; the other modules pass an
                // initializer object directly.
                bikeApp.import(
                    Kodein.Module(
                        name = "NetModule",
                        init = { BikeEditModuleInit(app.applicationContext, 1).invoke(this) }
                    )
                )
                bikeApp.import(ApiModule.apiModule)
                bikeApp.import(
                    Kodein.Module(
                        name = "ApplicationModule",
                        init = ApplicationUseCaseModule(
                            context = app.applicationContext
                        )
                    )
                )
                bikeApp.import(
                    Kodein.Module(
                        name = "RoomModule",
                        init = { BikeUseCaseModule(app.applicationContext, 1).invoke(this) }
                    )
                )
                // The label is the parent directory path of the app's files directory, and
                // File.getParent returns null when there is none.
                bikeApp.import(
                    Kodein.Module(
                        name = "RepositoryModule",
                        init = BikeDiModule(
                            appContext = app.applicationContext,
                            label = app.applicationContext.filesDir.parent
                        )
                    )
                )

                bikeApp.import(
                    Kodein.Module(
                        name = "PreferenceModule",
                        init = BikeViewModelModule(context = app.applicationContext)
                    )
                )

                bikeApp.import(
                    Kodein.Module(
                        name = "DeviceModule",
                        init = { KodeinModuleInitializer(app.applicationContext, 2).invoke(this) }
                    )
                )
                // Unit is returned because the builder was filled in place.
                return Unit
            }
            else -> {
                // This cast is only a type check, throwing for any other input; a new
                // RecommendedPrefs is built on each call.
                input as NoArgSimpleBindingKodein<*>
                return RecommendedPrefs(context)
            }
        }
    }
}

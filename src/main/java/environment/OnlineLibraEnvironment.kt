/*
 * Answers BaseLibraContext2's questions for a session that has no local map path. The base URL and
 * the header builder are resolved once from the application's Kodein graph at construction. Each
 * option getter calls its AutoNavigationController factory again on every call, and nothing is
 * cached here.
 */
package environment

import androidx.car.app.CarContext
import app.bike.ui2.AutoNavigationController
import app.carlocation.BaseLibraContext2
import app.carlocation.HeaderProvider2
import app.carlocation.RouteEventListener
import app.carlocation.RouteSearchSettings
import app.options.ConfigBundle
import app.options.NamedOptions
import app.options.OptionsHolder
import app.options.PairOptions
import app.options.ParserOptions
import app.options.SourceOptions
import app.options.TextOptions
import com.sysazo.libra.core.LibraNotificationDriver
import com.sysazo.local.bike.infra.net.RequestHeader
import com.sysazo.local.bike.infra.net.url.AppUrls
import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.generic.instance

/**
 * The libra session context of the car manager: the online environment (no offline map archive), as BikeSessionSecondary.
 * Its settings come from the same factories (AutoNavigationController's companion) and the app's
 * base URL; the service's events go to the given driver.
 */
class OnlineLibraEnvironment(carContext: CarContext, private val driver: LibraNotificationDriver) : BaseLibraContext2(carContext) {

    /**
     * The cast throws ClassCastException if the application is not KodeinAware. This field must
     * stay above baseUrl and requestHeader, which are initialized through it in declaration order.
     */
    private val kodein = (carContext.applicationContext as KodeinAware).kodein
    private val baseUrl: String = kodein.direct.instance<AppUrls>().baseUrl
    private val requestHeader: RequestHeader = kodein.direct.instance()

    /**
     * No slash is inserted, so a base of "…/api/" yields "…/api/mocha/mapdealer".
     */
    override fun getBaseUrl(): String = "${baseUrl}mocha/mapdealer"

    override fun getRouteSummaryInfo(): RouteSearchSettings = RouteSearchSettings.BIKE

    /**
     * Each buildHeaders call asks requestHeader again, using the context it is given.
     */
    override fun getLibraService(): HeaderProvider2 = object : HeaderProvider2 {
        override fun buildHeaders(context: android.content.Context): Map<String, String> =
            requestHeader.libraRequestHeader(context)
    }

    override fun getGuidanceConfig(): ConfigBundle = AutoNavigationController.createGpsLogProperties(baseUrl)

    override fun getWeatherConfig(): SourceOptions = AutoNavigationController.createWeatherGuidanceProperties(baseUrl)

    override fun getGuidanceProperties(): ParserOptions = AutoNavigationController.createNavigationProperties()

    /**
     * Route events go straight to the driver.
     */
    override fun getRouteSearchFactory(): RouteEventListener = driver

    /**
     * This passes false where OfflineLibraEnvironment passes true; the other factory calls take
     * the same arguments in both classes.
     */
    override fun getRouteSearchProperties(): TextOptions = AutoNavigationController.createRouteSearchProperties(baseUrl, false)

    override fun getVoicePlaybackProperties(): NamedOptions = AutoNavigationController.createVoicePlaybackProperties(baseUrl)

    override fun getNavigationProperties(): PairOptions = AutoNavigationController.createRouteSimulationProperties()

    override fun getSearchProperties(): OptionsHolder = AutoNavigationController.createPositioningProperties()
}

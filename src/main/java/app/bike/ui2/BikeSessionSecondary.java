/*
 * Second configuration of the car navigation library for bike use, built on BaseLibraContext2. Its
 * getters match BikeSessionPrimary's, except that it has no appId or local map path, builds
 * route-search properties with the flag false and wraps the header provider in a
 * MapMenuCallbackAdapter. Settings come from the AutoNavigationController, with the base URL
 * passed where needed.
 */
package app.bike.ui2;

import androidx.car.app.CarContext;

import app.carlocation.BaseLibraContext2;
import app.carlocation.HeaderProvider2;
import app.carlocation.RouteEventListener;
import app.carlocation.RouteSearchSettings;
import app.map.overlay.MapMenuCallbackAdapter;
import app.options.ConfigBundle;
import app.options.NamedOptions;
import app.options.OptionsHolder;
import app.options.PairOptions;
import app.options.ParserOptions;
import app.options.SourceOptions;
import app.options.TextOptions;

public final class BikeSessionSecondary extends BaseLibraContext2 {
    public final String baseUrl;
    public final RequestHeaderProvider headerProvider;
    public final AutoNavigationController owner;

    public BikeSessionSecondary(String baseUrl, AutoNavigationController autoNavigationController, RequestHeaderProvider requestHeaderProvider, CarContext carContext) {
        super(carContext);
        this.baseUrl = baseUrl;
        this.owner = autoNavigationController;
        this.headerProvider = requestHeaderProvider;
    }

    @Override
    public final String getBaseUrl() {
        // Joined the same way as in the primary session: baseUrl needs a trailing "/" for
        // "mocha/mapdealer" to read as its own path segment.
        return this.baseUrl + "mocha/mapdealer";
    }

    @Override
    public final PairOptions getNavigationProperties() {
        return this.owner.createRouteSimulationProperties();
    }

    @Override
    public final RouteSearchSettings getRouteSummaryInfo() {
        return RouteSearchSettings.BIKE;
    }

    @Override
    public final OptionsHolder getSearchProperties() {
        return this.owner.createPositioningProperties();
    }

    @Override
    public final NamedOptions getVoicePlaybackProperties() {
        return this.owner.createVoicePlaybackProperties(this.baseUrl);
    }

    @Override
    public final TextOptions getRouteSearchProperties() {
        // Passing false here, against true in the primary session, is the only difference in this
        // call.
        return this.owner.createRouteSearchProperties(this.baseUrl, false);
    }

    @Override
    public final SourceOptions getWeatherConfig() {
        return this.owner.createWeatherGuidanceProperties(this.baseUrl);
    }

    @Override
    public final RouteEventListener getRouteSearchFactory() {
        // The controller's driver serves as the route-search factory; this class adds no wrapper.
        return this.owner.getDriver();
    }

    @Override
    public final ConfigBundle getGuidanceConfig() {
        return this.owner.createGpsLogProperties(this.baseUrl);
    }

    @Override
    public final ParserOptions getGuidanceProperties() {
        return this.owner.createNavigationProperties();
    }

    @Override
    public final HeaderProvider2 getLibraService() {
        // A new adapter is created on each call around the same header provider.
        return new MapMenuCallbackAdapter(this.headerProvider);
    }
}

/*
 * Configures the car navigation library for bike use. Each getter either returns a fixed value or
 * asks the AutoNavigationController to build the properties, passing it the base URL where the
 * property needs one. This class stores no built result. The route summary is always BIKE.
 */
package app.bike.ui2;

import androidx.car.app.CarContext;

import app.carlocation.BaseLibraContext;
import app.carlocation.HeaderProvider2;
import app.carlocation.RouteEventListener;
import app.carlocation.RouteSearchSettings;
import app.map.overlay.MapMenuDialogAdapter;
import app.options.ConfigBundle;
import app.options.NamedOptions;
import app.options.OptionsHolder;
import app.options.PairOptions;
import app.options.ParserOptions;
import app.options.SourceOptions;
import app.options.TextOptions;

public final class BikeSessionPrimary extends BaseLibraContext {
    public final String appId;
    public final String baseUrl;
    public final RequestHeaderProvider headerProvider;
    public final AutoNavigationController owner;

    public BikeSessionPrimary(String baseUrl, String appId, AutoNavigationController autoNavigationController, RequestHeaderProvider requestHeaderProvider, CarContext carContext) {
        super(carContext);
        this.baseUrl = baseUrl;
        this.appId = appId;
        this.owner = autoNavigationController;
        this.headerProvider = requestHeaderProvider;
    }

    @Override
    public final String getBaseUrl() {
        // Appends "mocha/mapdealer" with no separator, so baseUrl must end in "/": a base ending
        // "/api/" gives "/api/mocha/mapdealer".
        return this.baseUrl + "mocha/mapdealer";
    }

    @Override
    public final PairOptions getNavigationProperties() {
        return this.owner.createRouteSimulationProperties();
    }

    @Override
    public final String getLocalMapPath() {
        // Returns the appId given to the constructor as the local map path.
        return this.appId;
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
        // Passes true as the second argument; the secondary session passes false in the same call.
        return this.owner.createRouteSearchProperties(this.baseUrl, true);
    }

    @Override
    public final HeaderProvider2 getLibraService() {
        // Wraps the header provider in a new MapMenuDialogAdapter on each call, so callers never
        // share an instance.
        return new MapMenuDialogAdapter(this.headerProvider);
    }

    @Override
    public final SourceOptions getWeatherConfig() {
        return this.owner.createWeatherGuidanceProperties(this.baseUrl);
    }

    @Override
    public final RouteEventListener getRouteSearchFactory() {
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
}

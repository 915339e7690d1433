/*
 * Provides the same endpoints and options as RouteServiceConfig, built on BaseLibraContext
 * instead, and also reports a local map path fixed at construction. URLs are baseUrl plus fixed
 * suffixes, and option objects come from settingInitializer and baseInitializer. Summaries use
 * BIKE and guidance images WEBP, and route events reach a GuidanceEventRelay for the parent
 * NaviSessionController.
 */
package app.navigation.guidance;

import android.content.Context;

import java.util.Map;

import app.carlocation.BaseLibraContext;
import app.carlocation.HeaderProvider2;
import app.carlocation.MapImageFormat;
import app.carlocation.RouteEventListener;
import app.carlocation.RouteSearchSettings;
import app.drawable.AppInitializer;
import app.options.ConfigBundle;
import app.options.NamedOptions;
import app.options.OptionsHolder;
import app.options.PairOptions;
import app.options.ParserOptions;
import app.options.SourceOptions;
import app.options.TextOptions;

public final class RouteServiceConfigWithKey extends BaseLibraContext {

    public final NaviSessionController parent;
    public final AppInitializer config;
    /**
     * Returned unchanged by getLocalMapPath; no check or normalization is applied.
     */
    public final String path;

    public RouteServiceConfigWithKey(NaviSessionController parent, Context context, AppInitializer config, String path) {
        super(context);
        this.parent = parent;
        this.config = config;
        this.path = path;
    }

    @Override
    public final RouteEventListener getRouteSearchFactory() {
        // Each call creates a fresh relay for the same parent controller.
        return new GuidanceEventRelay(parent);
    }

    @Override
    public final SourceOptions getWeatherConfig() {
        // Suffixes are concatenated directly, so baseUrl needs its own trailing slash for these
        // URLs to be well formed.
        return new SourceOptions(
                config.urlInitializer.baseUrl + "weather/info");
    }

    @Override
    public final PairOptions getNavigationProperties() {
        PairOptions opts = new PairOptions();
        AppInitializer.Dependencies settings = config.settingInitializer;
        opts.alpha = settings.routeSettings;
        opts.beta = settings.jaltatorSettings;
        return opts;
    }

    @Override
    public final ParserOptions getGuidanceProperties() {
        // Positioning settings feed the parser and image encoding is always WEBP.
        ParserOptions opts = new ParserOptions();
        opts.parser = config.settingInitializer.positioningSettings;
        opts.encoding = MapImageFormat.WEBP;
        return opts;
    }

    @Override
    public final ConfigBundle getGuidanceConfig() {
        return new ConfigBundle(
                config.urlInitializer.baseUrl + "jaltator/regist");
    }

    @Override
    public final String getBaseUrl() {
        // getRouteSearchProperties repeats this URL as its label; edits to the suffix must be made
        // in both places.
        return config.urlInitializer.baseUrl + "mocha/mapdealer";
    }

    @Override
    public final HeaderProvider2 getLibraService() {
        // The provider is invoked on every buildHeaders call, so current headers are used; the
        // Context argument is ignored.
        return new HeaderProvider2() {
            @Override
            public Map<String, String> buildHeaders(Context ignored) {
                return config.urlInitializer.headersProvider.invoke();
            }
        };
    }

    @Override
    public final RouteSearchSettings getRouteSummaryInfo() {
        return RouteSearchSettings.BIKE;
    }

    @Override
    public final OptionsHolder getSearchProperties() {
        // Only first is filled, with the TTS settings.
        OptionsHolder opts = new OptionsHolder();
        opts.first = config.settingInitializer.ttsSettings;
        return opts;
    }

    @Override
    public final String getLocalMapPath() {
        return path;
    }

    /**
     * enabled comes from baseInitializer while primary comes from settingInitializer.
     */
    @Override
    public final TextOptions getRouteSearchProperties() {
        TextOptions opts = new TextOptions();
        opts.primary = config.settingInitializer.navigationSettings;
        opts.enabled = config.baseInitializer.enabled;
        opts.label = config.urlInitializer.baseUrl + "mocha/mapdealer";
        return opts;
    }

    @Override
    public final NamedOptions getVoicePlaybackProperties() {
        return new NamedOptions(
                config.urlInitializer.baseUrl + "tts/synthesize");
    }
}

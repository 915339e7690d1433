/*
 * Supplies the navigation library's context settings from an AppInitializer. Endpoint URLs are
 * built by appending fixed suffixes to urlInitializer.baseUrl, and option objects take their
 * values from settingInitializer and baseInitializer. Route summaries use the BIKE settings and
 * guidance images WEBP, and route events go to a GuidanceEventRelay bound to the parent
 * NaviSessionController.
 */
package app.navigation.guidance;

import android.content.Context;

import java.util.Map;

import app.carlocation.BaseLibraContext2;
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

public final class RouteServiceConfig extends BaseLibraContext2 {

    public final NaviSessionController parent;
    public final AppInitializer config;

    public RouteServiceConfig(NaviSessionController parent, Context context, AppInitializer config) {
        super(context);
        this.parent = parent;
        this.config = config;
    }

    @Override
    public final RouteEventListener getRouteSearchFactory() {
        // A new relay is created on each call, all sharing the same parent.
        return new GuidanceEventRelay(parent);
    }

    @Override
    public final SourceOptions getWeatherConfig() {
        // Plain string concatenation adds no separator, so baseUrl must supply its own trailing
        // slash; every endpoint here depends on that.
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
        // The parser takes the positioning settings; encoding is fixed rather than read from
        // config.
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
        // getRouteSearchProperties builds the same URL separately for its label, so a change to
        // this suffix must be mirrored there.
        return config.urlInitializer.baseUrl + "mocha/mapdealer";
    }

    @Override
    public final HeaderProvider2 getLibraService() {
        // Headers are fetched from headersProvider on each buildHeaders call rather than captured
        // at construction, and the passed Context is not used.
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
        // Only first is set, and it receives the TTS settings.
        OptionsHolder opts = new OptionsHolder();
        opts.first = config.settingInitializer.ttsSettings;
        return opts;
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

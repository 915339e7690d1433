package app.carlocation;

import android.content.Context;

import app.options.NamedOptions;
import app.options.SourceOptions;
import app.options.TextOptions;

import com.sysazo.components.common.location.NTDatum;

/**
 * Fixed settings: ONLINE mode, Tokyo datum and CAR routing. ONLINE uses only the API client, so
 * subclasses supply a base URL and no map path (BaseLibraContext is the HYBRID one).
 */
public abstract class BaseLibraContext2 implements RouteHost, RouteContext {

    public final Object source;

    public BaseLibraContext2(Context context) {
        this.source = context;
    }

    @Override
    public abstract TextOptions getRouteSearchProperties();

    @Override
    public abstract NamedOptions getVoicePlaybackProperties();

    @Override
    public final NavigationMode getRouteSearchConfig() {
        return NavigationMode.ONLINE;
    }

    @Override
    public final Context getContext() {
        return (Context) source;
    }

    @Override
    public final NTDatum getDatum() {
        return NTDatum.TOKYO;
    }

    @Override
    public final String getRequestTag() {
        // The files directory path, used as the base for the route cache directory.
        return ((Context) source).getFilesDir().toString();
    }

    @Override
    public SourceOptions getWeatherConfig() {
        return null;
    }

    @Override
    public RouteSearchSettings getRouteSummaryInfo() {
        return RouteSearchSettings.CAR;
    }
}

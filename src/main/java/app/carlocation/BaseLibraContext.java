/*
 * Supplies fixed defaults for a route host context: hybrid navigation mode, the Tokyo datum, car
 * route settings and no weather config. Subclasses provide the local map path and the route-search
 * and voice options. The stored Android context is returned by getContext and also yields the
 * files-directory path used as the request tag.
 */
package app.carlocation;

import android.content.Context;

import app.options.NamedOptions;
import app.options.SourceOptions;
import app.options.TextOptions;

import com.sysazo.components.common.location.NTDatum;

public abstract class BaseLibraContext implements RouteHost, RouteContext {

    public final Object source;

    public BaseLibraContext(Context context) {
        this.source = context;
    }

    public abstract String getLocalMapPath();

    @Override
    public abstract TextOptions getRouteSearchProperties();

    @Override
    public abstract NamedOptions getVoicePlaybackProperties();

    @Override
    public final NavigationMode getRouteSearchConfig() {
        return NavigationMode.HYBRID;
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
        // The files directory path of the stored context doubles as the tag passed into
        // text-to-speech setup.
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

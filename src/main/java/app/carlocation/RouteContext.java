/*
 * Gives route-search code one place to read its context: the Android Context, datum, request tag,
 * search settings, navigation mode and event listener, plus the option groups for guidance, route
 * search, voice playback, navigation and search.
 */
package app.carlocation;

import android.content.Context;

import app.options.BaseOptions;
import app.options.OptionsHolder;
import app.options.PairOptions;
import app.options.ParserOptions;
import app.options.PlayerOptions;
import com.sysazo.components.common.location.NTDatum;

public interface RouteContext {

	ParserOptions getGuidanceProperties();

	RouteSearchSettings getRouteSummaryInfo();

	String getRequestTag();

	Context getContext();

	NavigationMode getRouteSearchConfig();

	NTDatum getDatum();

	RouteEventListener getRouteSearchFactory();

	BaseOptions getRouteSearchProperties();

	PlayerOptions getVoicePlaybackProperties();

	PairOptions getNavigationProperties();

	OptionsHolder getSearchProperties();

}

/*
 * Builds the navigation components (GPS log controller, navigator, positioning, route search,
 * voice player) from one RouteContext. The constructor validates that context: a RouteHost must
 * give a non-empty base URL, which yields the shared HeaderProvider, and a BaseLibraContext must
 * give an existing local map path, opened as a directory or zip accessor. The factory methods read
 * those two shared objects. The weather guidance controller and trip recorder are each created
 * lazily once under their own lock, and createNavigator wires both to the new navigation session.
 * finalize releases the map accessor.
 */
package app.carlocation;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import logging.ErrorLog;
import app.options.BaseOptions;
import app.options.ConfigBundle;
import app.options.NamedOptions;
import app.options.OptionsHolder;
import app.options.PairOptions;
import app.options.ParserOptions;
import app.options.PlayerOptions;
import app.options.TextOptions;

import app.util.FileUtils;
import app.util2.NtLog;
import app.util2.SessionHolder;

import com.sysazo.components.common.fileaccessor.NTFileAccessor;
import com.sysazo.components.common.fileaccessor.NTPlainZipAccessor;
import com.sysazo.components.common.fileaccessor.NTStdioAccessor;
import com.sysazo.components.common.location.NTDatum;
import com.sysazo.components.navi.navigation.NavigationController;
import com.sysazo.components.jaltator.JaltaTor;
import com.sysazo.components.routesearch.guidance.GuideImageConfig;
import com.sysazo.components.routesearch.guidance.NTMediaLoader;
import com.sysazo.components.routesearch.guidance.NTNvGuidanceIllustLoader;
import com.sysazo.components.routesearch.guidance.NTNvNameVoiceLoader;
import com.sysazo.components.routesearch.guidance.NTOnlineWeatherLoader;
import com.sysazo.components.routesearch.guidance.OnlineMediaLoader;
import com.sysazo.components.routesearch.guidance.GuidanceMediaLoader;
import com.sysazo.components.routesearch.search.BaseRouteSearch;
import com.sysazo.components.routesearch.search.HybridRouteSearcher;
import com.sysazo.components.routesearch.search.OfflineCarRouteSearch;
import com.sysazo.components.routesearch.search.OnlineRouteSearch;
import com.sysazo.components.routesearch.search.TransportType;
import com.sysazo.components.texttospeech.TtsLanguage;
import com.sysazo.components.texttospeech.TtsManager;
import com.sysazo.libra.exception.LibraServiceInitializeException;

import media.ExoPlaybackEngine;
import media.MediaPlayerEngine;
import media.PlaybackEngine;

import java.io.File;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public abstract class LibraComponentFactory {
    /**
     * Lazily created by getGuidanceComponent under guidanceLock; stays null when the initializer
     * is not a RouteHost.
     */
    public WeatherGuidanceController guidanceComponent;
    /**
     * Lazily created by getTripRecorder under tripLock; stays null for initializers that are not a
     * RouteHost.
     */
    public LibraSettingsHolder tripRecorder;
    /**
     * Two separate monitors, so the two lazy fields can be created without blocking each other.
     */
    public final Object guidanceLock = new Object();
    public final Object tripLock = new Object();
    public final RouteContext initializer;
    /**
     * Null unless the initializer is a RouteHost; passed to the GPS log controller, online media
     * loading, online and hybrid search, TTS and the weather controller.
     */
    public final HeaderProvider apiClient;
    /**
     * Null unless the initializer is a BaseLibraContext; released in finalize.
     */
    public final NTFileAccessor mapDataAccessor;

    static {
        ErrorLog.tagOf(LibraComponentFactory.class);
    }

    public LibraComponentFactory(RouteContext routeContext) {
        this.initializer = routeContext;
        // Every validation failure below reaches the caller as LibraServiceInitializeException, so
        // callers handle one exception type.
        if (routeContext instanceof RouteHost) {
            RouteHost routeHost = (RouteHost) routeContext;
            String baseUrl = routeHost.getBaseUrl();
            // TextUtils.isEmpty treats null and "" alike, so either value aborts construction.
            if (TextUtils.isEmpty(baseUrl)) {
                throw new LibraServiceInitializeException(new IllegalArgumentException("This initializer has not base url setting."));
            }
            this.apiClient = new HeaderProvider(routeContext.getContext(), baseUrl, routeHost.getLibraService());
        } else {
            this.apiClient = null;
        }
        if (routeContext instanceof BaseLibraContext) {
            String localMapPath = ((BaseLibraContext) routeContext).getLocalMapPath();
            if (TextUtils.isEmpty(localMapPath)) {
                throw new LibraServiceInitializeException(new IllegalArgumentException("The local map data path for this initializer is empty."));
            }
            File file = new File(localMapPath);
            // A path that exists but is neither a directory nor a regular file falls through to
            // the IllegalArgumentException below, which the catch wraps as well.
            if (!file.exists()) {
                throw new LibraServiceInitializeException(new IllegalArgumentException("local map data does not exist."));
            }
            try {
                // A directory is read through plain file access and a single file as a zip
                // archive; both accessors get the "navigation" argument.
                if (file.isDirectory()) {
                    this.mapDataAccessor = new NTStdioAccessor(localMapPath, "navigation");
                } else if (file.isFile()) {
                    this.mapDataAccessor = new NTPlainZipAccessor(localMapPath, "navigation");
                } else {
                    throw new IllegalArgumentException("The local map data path for this initializer is invalid.");
                }
            } catch (IOException | IllegalArgumentException e) {
                throw new LibraServiceInitializeException(e);
            }
        } else {
            this.mapDataAccessor = null;
        }
        if (!TextUtils.isEmpty(null)) {
            String debugFlagPath = FileUtils.joinPath(null, "_debug_log_out");
            if (debugFlagPath != null ? new File(debugFlagPath).exists() : false) {
                String logDirPath = "";
                File logDir = new File(FileUtils.joinPath(null, "log"));
                if (logDir.mkdirs() || logDir.isDirectory()) {
                    logDirPath = logDir.getAbsolutePath();
                }
                if (logDirPath != null) {
                    DateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
                    SessionHolder.cachedValue = new StringBuilder(logDirPath).append(File.separator)
                            .append(dateFormat.format(new Date())).toString();
                    File sessionDir = new File(SessionHolder.cachedValue);
                    if (!sessionDir.exists()) {
                        sessionDir.mkdir();
                    }
                } else {
                    SessionHolder.cachedValue = null;
                }
                synchronized (NtLog.class) {
                    throw null;
                }
            }
        }
    }

    public final GpsLogController createJaltaTor() {
        RouteContext routeContext = this.initializer;
        if (routeContext instanceof RouteHost) {
            ConfigBundle guidanceConfig = ((RouteHost) routeContext).getGuidanceConfig();
            if (guidanceConfig != null) {
                // Ordinal 1 maps to WALK, 2 to BYCYCLE, 3 to BIKE and every other ordinal to CAR;
                // for example ordinal 2 fails the first test, hits the second and yields BYCYCLE.
                int ordinal = routeContext.getRouteSummaryInfo().ordinal();
                GpsLogController gpsLogController = new GpsLogController(guidanceConfig.name,
                        ordinal != 1
                        ? ordinal != 2
                        ? ordinal != 3 ? JaltaTor.Vehicle.CAR
                        : JaltaTor.Vehicle.BIKE : JaltaTor.Vehicle.BYCYCLE
                        : JaltaTor.Vehicle.WALK);
                gpsLogController.setStarterSetting(guidanceConfig.headers);
                gpsLogController.setDynamicSetting(guidanceConfig.entries);
                // Non-null here, because a RouteHost initializer made the constructor build the
                // HeaderProvider.
                gpsLogController.headerProvider = this.apiClient;
                return gpsLogController;
            }
        }
        return null;
    }

    /**
     * Builds a NavigationController with offline or online guidance media loading, wraps it in a
     * NavigationSession, and makes that session the callback of the weather controller and the
     * controller held by the trip recorder. Calling it creates the lazy weather controller and
     * trip recorder if they do not yet exist.
     */
    public final NavigationSession createNavigator() {
        RouteContext routeContext = this.initializer;
        Context context = routeContext.getContext();
        ParserOptions guidanceProperties = routeContext.getGuidanceProperties();
        NTMediaLoader mediaLoader;
        // Offline mode reads guide illustrations and name voices through mapDataAccessor, which
        // exists only when the initializer is a BaseLibraContext.
        if (routeContext.getRouteSearchConfig() == NavigationMode.OFFLINE) {
            GuidanceMediaLoader offlineMediaLoader = new GuidanceMediaLoader(context);
            mediaLoader = offlineMediaLoader;
            offlineMediaLoader.illustLoader = null;
            offlineMediaLoader.nameVoiceLoader = null;
            NTNvGuidanceIllustLoader nTNvGuidanceIllustLoader = new NTNvGuidanceIllustLoader();
            NTFileAccessor nTFileAccessor = this.mapDataAccessor;
            nTNvGuidanceIllustLoader.nativeHandle = nTNvGuidanceIllustLoader.create(nTFileAccessor.accessorHandle, "image");
            offlineMediaLoader.illustLoader = nTNvGuidanceIllustLoader;
            NTNvNameVoiceLoader nTNvNameVoiceLoader = new NTNvNameVoiceLoader();
            nTNvNameVoiceLoader.nativeHandle = 0L;
            nTNvNameVoiceLoader.nativeHandle = nTNvNameVoiceLoader.create(nTFileAccessor.accessorHandle, "voice", 307200);
            offlineMediaLoader.nameVoiceLoader = nTNvNameVoiceLoader;
        } else {
            GuideImageConfig imageConfig = new GuideImageConfig();
            // Ordinal 0 of the encoding selects BMP and ordinal 1 WEBP; any other ordinal throws
            // IllegalArgumentException before any loader is built.
            int ordinal = guidanceProperties.encoding.ordinal();
            GuideImageConfig.ImageFormat imageFormat;
            if (ordinal != 0) {
                if (ordinal != 1) {
                    throw new IllegalArgumentException("Undefined guide image format.");
                }
                imageFormat = GuideImageConfig.ImageFormat.WEBP;
            } else {
                imageFormat = GuideImageConfig.ImageFormat.BMP;
            }
            imageConfig.format = imageFormat;
            mediaLoader = new OnlineMediaLoader(context, this.apiClient, imageConfig);
        }
        WeatherGuidanceController guidanceComponent = getGuidanceComponent();
        // Weather data reaches the controller only when a weather controller exists; otherwise
        // null is passed.
        NTOnlineWeatherLoader nTOnlineWeatherLoader = guidanceComponent != null ? guidanceComponent.weatherLoader : null;
        LibraSettingsHolder settingsHolder = getTripRecorder();
        NavigationController navigationController = new NavigationController(context, mediaLoader, nTOnlineWeatherLoader, null);
        navigationController.guidanceManager.setEnableTTS(true);
        routeContext.getSearchProperties();
        NavigationSession navigationSession = new NavigationSession(context, navigationController);
        navigationSession.setStarterSetting(guidanceProperties.parser);
        navigationSession.setDynamicSetting(guidanceProperties.tokens);
        // The weather controller reports to this session and, when it has a loader, receives its
        // own stored starter and dynamic settings.
        if (guidanceComponent != null) {
            guidanceComponent.callback = navigationSession;
            if (guidanceComponent.weatherLoader != null) {
                guidanceComponent.setStarterSetting(guidanceComponent.weatherSetting);
                guidanceComponent.setDynamicSetting(guidanceComponent.weatherConfig);
            }
        }
        if (settingsHolder != null) {
            settingsHolder.controller = navigationSession;
        }
        return navigationSession;
    }

    /**
     * Builds the Android LocationManager-based provider from the context, route summary and datum,
     * then applies the first and second search options as starter and dynamic settings.
     */
    public final LocationServiceBase createPositioning() {
        RouteContext routeContext = this.initializer;
        routeContext.getSearchProperties();
        Context context = routeContext.getContext();
        NavigationMode routeSearchConfig = routeContext.getRouteSearchConfig();
        RouteSearchSettings routeSummaryInfo = routeContext.getRouteSummaryInfo();
        OptionsHolder searchProperties = routeContext.getSearchProperties();
        NTDatum datum = routeContext.getDatum();
        // The positioning engine's session (LocationResult2 under CarPositioningProvider, with its
        // learning data, cache and map data resources and positioning log link) stays out with the
        // positioning log: the plain path follows Android's GPS provider.
        LocationServiceBase carPositioningProvider = new LocationManagerPositioning(context, routeSummaryInfo, datum);
        carPositioningProvider.setStarterSetting(searchProperties.first);
        carPositioningProvider.setDynamicSetting(searchProperties.second);
        return carPositioningProvider;
    }

    /**
     * Returns the same instance on every call once created; initializers that are not a RouteHost
     * always get null.
     */
    public final LibraSettingsHolder getTripRecorder() {
        synchronized (this.tripLock) {
            if (this.initializer instanceof RouteHost) {
                if (this.tripRecorder == null) {
                    RouteContext routeContext = this.initializer;
                    LibraSettingsHolder settingsHolder = new LibraSettingsHolder();
                    routeContext.getRouteSummaryInfo();
                    this.tripRecorder = settingsHolder;
                }
                return this.tripRecorder;
            }
        }
        return null;
    }

    /**
     * Selects the searcher by navigation mode: HYBRID uses map data plus the online searcher,
     * OFFLINE uses only map data, and any other mode uses online search over all transport types.
     * The hybrid and online branches cast the properties to TextOptions, so another options type
     * there throws ClassCastException.
     */
    public final RouteSearchController createRouteSearch() {
        BaseRouteSearch baseRouteSearch;
        RouteContext routeContext = this.initializer;
        NavigationMode routeSearchConfig = routeContext.getRouteSearchConfig();
        BaseOptions routeSearchProperties = routeContext.getRouteSearchProperties();
        NavigationMode navigationMode = NavigationMode.HYBRID;
        NTFileAccessor nTFileAccessor = this.mapDataAccessor;
        if (routeSearchConfig == navigationMode) {
            HybridRouteSearcher hybridRouteSearcher = new HybridRouteSearcher(routeContext.getContext(), nTFileAccessor, this.apiClient);
            baseRouteSearch = hybridRouteSearcher;
            boolean optionEnabled = ((TextOptions) routeSearchProperties).enabled;
            hybridRouteSearcher.onlineSearcher.optionEnabled = optionEnabled;
            hybridRouteSearcher.onlineSearcher.searchUrl = ((TextOptions) routeSearchProperties).label;
        } else if (routeSearchConfig == NavigationMode.OFFLINE) {
            baseRouteSearch = new OfflineCarRouteSearch(nTFileAccessor, null);
        } else {
            TextOptions textOptions = (TextOptions) routeSearchProperties;
            String label = textOptions.label;
            OnlineRouteSearch onlineRouteSearch = new OnlineRouteSearch(routeContext.getContext(), this.apiClient, null, TransportType.ALL, label, routeContext.getDatum());
            onlineRouteSearch.optionEnabled = textOptions.enabled;
            baseRouteSearch = onlineRouteSearch;
        }
        RouteSearchController routeSearchController = new RouteSearchController(baseRouteSearch);
        // Only the primary options are applied; no dynamic setting is given to the route search
        // controller.
        routeSearchController.setStarterSetting(routeSearchProperties.primary);
        return routeSearchController;
    }

    /**
     * Reads the navigation and search properties but always returns null.
     */
    public final SimulationControllerBase createTrafficInfo() {
        RouteContext routeContext = this.initializer;
        PairOptions navigationProperties = routeContext.getNavigationProperties();
        routeContext.getSearchProperties();
        // The route simulation (SimulationController) waits on the positioning engine's route
        // matching, out with the positioning log: no simulation handler.
        return null;
    }

    @Override
    public final void finalize() throws Throwable {
        try {
            NTFileAccessor nTFileAccessor = this.mapDataAccessor;
            if (nTFileAccessor != null) {
                nTFileAccessor.release();
            }
        } finally {
            super.finalize();
        }
    }

    /**
     * Initializes text-to-speech with the request tag, travel mode, optional base URL and headers,
     * always in Japanese, and throws LibraServiceInitializeException if that fails; only then is
     * the playback engine created and wrapped with audio focus handling.
     */
    public final AudioFocusController createVoicePlayer() {
        RouteContext routeContext = this.initializer;
        Context context = routeContext.getContext();
        PlayerOptions voicePlaybackProperties = routeContext.getVoicePlaybackProperties();
        String requestTag = routeContext.getRequestTag();
        // Same ordinal mapping as createJaltaTor: 1 gives WALK, 2 BICYCLE, 3 BIKE, anything else
        // CAR.
        int ordinal = routeContext.getRouteSummaryInfo().ordinal();
        TtsManager.TravelMode travelMode = ordinal != 1
                ? ordinal != 2
                ? ordinal != 3 ? TtsManager.TravelMode.CAR
                : TtsManager.TravelMode.BIKE
                : TtsManager.TravelMode.BICYCLE
                : TtsManager.TravelMode.WALK;
        TtsManager.RequestConfig ttsConfig = new TtsManager.RequestConfig(requestTag, travelMode);
        // Only NamedOptions carry a key, used as the TTS base URL; other option types leave it
        // null.
        ttsConfig.baseUrl = voicePlaybackProperties instanceof NamedOptions ? ((NamedOptions) voicePlaybackProperties).key : null;
        ttsConfig.headers = this.apiClient;
        ttsConfig.language = TtsLanguage.JA_JP;
        if (!TtsManager.initialize(context, ttsConfig)) {
            throw new LibraServiceInitializeException(new IllegalStateException("Text to speech initialize failed!!"));
        }
        PlaybackEngine playbackEngine;
        if (VoicePlayerType.EXO_PLAYER == voicePlaybackProperties.mediaType) {
            // Without the media3 ExoPlayer dependency, constructing the engine fails with
            // NoClassDefFoundError, which is rethrown as IllegalStateException with the cause
            // attached.
            try {
                playbackEngine = new ExoPlaybackEngine(context);
            } catch (NoClassDefFoundError e) {
                throw new IllegalStateException("NTExoPlayer\u3092\u5229\u7528\u3059\u308b\u306b\u306fandroidx.media3:media3-exoplayer\u306e\u5ba3\u8a00\u304c\u5fc5\u8981\u3067\u3059", e);
            }
        } else {
            playbackEngine = new MediaPlayerEngine(context);
        }
        AudioFocusController audioFocusController = new AudioFocusController(context, playbackEngine);
        audioFocusController.setDynamicSetting(voicePlaybackProperties.buffer);
        return audioFocusController;
    }

    /**
     * Returns the single WeatherGuidanceController for a RouteHost initializer, creating it on the
     * first call; the whole check runs under guidanceLock so two threads cannot both create one.
     */
    public final WeatherGuidanceController getGuidanceComponent() {
        synchronized (this.guidanceLock) {
            if (!(this.initializer instanceof RouteHost)) {
                return null;
            }
            if (this.guidanceComponent == null) {
                this.guidanceComponent = new WeatherGuidanceController((RouteHost) this.initializer, this.apiClient);
            }
            return this.guidanceComponent;
        }
    }
}

package com.sysazo.auto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;

import androidx.car.app.CarContext;
import androidx.car.app.OnDoneCallback;
import androidx.car.app.Screen;
import androidx.car.app.model.GridItem;
import androidx.car.app.model.GridTemplate;
import androidx.car.app.model.Item;
import androidx.car.app.model.DurationSpan;
import androidx.car.app.model.ListTemplate;
import androidx.car.app.model.MessageTemplate;
import androidx.car.app.model.Row;
import androidx.car.app.model.SearchTemplate;
import androidx.car.app.model.Template;
import androidx.car.app.navigation.model.PlaceListNavigationTemplate;
import androidx.car.app.model.SectionedItemList;
import androidx.car.app.navigation.model.NavigationTemplate;
import androidx.car.app.navigation.model.RoutePreviewNavigationTemplate;
import androidx.car.app.navigation.model.RoutingInfo;
import androidx.car.app.navigation.model.Maneuver;
import app.bike.ui2.DorveRenController;
import com.sysazo.components.common.location.NTGeoLocation;
import com.sysazo.components.common.location.NTLocationUtil;
import com.sysazo.local.bike.data.dorveren.DorveRenState;
import com.sysazo.local.bike.infra.NavigationSettingRepository;
import com.sysazo.local.bike.usecase.DorveRenUseCase;
import dagger.hilt.android.EntryPointAccessors;
import com.sysazo.local.bike.service.DorveRenService;
import androidx.car.app.navigation.model.MapTemplate;
import com.sysazo.auto.screen.spot.AddViaSpotDetailScreen;
import app.routesearch.RouteSearchSession;
import com.sysazo.components.routesearch.route.NTCarRoadCategory;
import androidx.car.app.testing.navigation.TestNavigationManager;
import com.sysazo.auto.screen.routepreview.RoutePreviewScreen;
import com.sysazo.auto.manager.libra.AutoLibraManager;
import com.sysazo.auto.screen.lanrazo.LanraZoListScreen;
import com.sysazo.auto.screen.myroute.MyRouteScreen;
import com.sysazo.auto.screen.settings.AutoSettingsScreen;
import com.sysazo.auto.screen.trial.TrialCheckScreen;
import com.sysazo.components.routesearch.search.NTCarSection;
import com.sysazo.local.bike.infra.database.mydata.MyDataDatabase;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import com.sysazo.local.bike.infra.MemberRepository;
import com.sysazo.local.bike.infra.database.mydata.data.LanraZoEntity;
import com.sysazo.local.bike.infra.database.mydata.data.MyAreaEntity;
import flag.FlagChecker;
import java.io.File;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.kodein.di.KodeinAware;
import org.kodein.di.KodeinAwareKt;
import org.kodein.di.TypesKt;
import androidx.car.app.testing.SessionController;
import androidx.car.app.testing.TestAppManager;
import androidx.car.app.testing.TestCarContext;
import androidx.car.app.testing.TestScreenManager;
import androidx.lifecycle.Lifecycle;

import app.bike.ui2.AutoNavigationController;
import app.map.MapCameraController;
import map.traffic.TrackingMode;
import app.carlocation.NavigationMode;
import app.carlocation.RouteContext;
import app.carlocation.RouteSearchSettings;
import app.options.BaseOptions;
import app.options.OptionsHolder;
import app.options.PairOptions;
import app.options.ParserOptions;
import app.options.PlayerOptions;
import app.carlocation.RouteEventListener;
import com.sysazo.auto.screen.category.CategoryConvenienceScreen;
import com.sysazo.auto.screen.fenmetia.FenmeTiaResultScreen;
import com.sysazo.auto.screen.fenmetia.FenmetiaTopScreen;
import com.sysazo.auto.screen.menu.MenuScreen;
import com.sysazo.auto.screen.message.TakeOverScreen;
import com.sysazo.auto.screen.navigation.NavigationScreen;
import com.sysazo.components.common.location.NTDatum;

import apiserver.ApiServer;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import service.NavigationController;
import com.sysazo.libra.core.LibraContext;
import start.Start;

/**
 * The car app as the car's host runs it (app-testing's TestCarContext and SessionController): the host binds
 * BikeCarAppService, creates its session and shows the session's first screen.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class CarSessionTest {

    private static final String[] LOCATION = {
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    private final Application app = RuntimeEnvironment.getApplication();
    private BikeCarAppService service;
    private SessionController session;
    private TestCarContext car;

    private static String url;

    @BeforeClass public static void up() { url = ApiServer.start(); }
    @AfterClass public static void down() { ApiServer.stop(); }

    /** A phone started in an earlier test class leaves its navigation library in the sandbox's statics; a car meets a fresh process. */
    @Before
    public void freshProcess() {
        NavigationController.releaseService();
    }

    @After
    public void disconnect() {
        if (session != null) {
            car.getLifecycleOwner().getRegistry().setCurrentState(Lifecycle.State.DESTROYED);
            session.moveToState(Lifecycle.State.DESTROYED);
            session = null;
            idle();
        }
    }

    /** The host binds the car app service, creates its session and brings it to the state; returns the first screen. */
    private Screen connect(Lifecycle.State state) {
        return connect(state, new Intent());
    }

    /** The same, with the intent the host starts the session with. */
    private Screen connect(Lifecycle.State state, Intent intent) {
        service = Robolectric.setupService(BikeCarAppService.class);
        car = TestCarContext.createCarContext(app);
        session = new SessionController(service.onCreateSession(), car, intent);
        // The host runs the car's screens with the session (app-testing's SessionController moves only the session).
        car.getLifecycleOwner().getRegistry().setCurrentState(state);
        session.moveToState(state);
        idle();
        return car.getCarService(TestScreenManager.class).getScreensPushed().get(0);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1200; i++) {
            idle();
            if (done.getAsBoolean()) {
                return;
            }
            Thread.sleep(25);
        }
        throw new AssertionError("timed out");
    }

    private static List<String> requests(String prefix) {
        List<String> found = new ArrayList<>();
        for (String request : ApiServer.requests()) {
            if (request.startsWith(prefix)) {
                found.add(request);
            }
        }
        return found;
    }

    private TestScreenManager screens() {
        return car.getCarService(TestScreenManager.class);
    }

    private Screen top() {
        return screens().getTop();
    }

    /** Terms agreed, location permitted, the phone not guiding: the car's session past its checks; its first screen. */
    private MenuScreen menu() {
        Start.agreeToTerms(app);
        shadowOf(app).grantPermissions(LOCATION);
        return (MenuScreen) connect(Lifecycle.State.RESUMED);
    }

    /** Taps the grid item with this title on the menu, as the rider does. */
    private void tap(MenuScreen menu, int title) {
        for (Item item : ((GridTemplate) menu.onGetTemplate()).getSingleList().getItems()) {
            if (((GridItem) item).getTitle().toString().equals(app.getString(title))) {
                ((GridItem) item).getOnClickDelegate().sendClick(new OnDoneCallback() {});
                idle();
                return;
            }
        }
        throw new AssertionError("no menu item " + app.getString(title));
    }

    /** The titles of the rows a list screen shows, once it has loaded. */
    private List<String> rows(Screen screen) throws InterruptedException {
        idleUntil(() -> !(screen.onGetTemplate() instanceof ListTemplate ? ((ListTemplate) screen.onGetTemplate()).isLoading()
                : screen.onGetTemplate() instanceof SearchTemplate ? ((SearchTemplate) screen.onGetTemplate()).isLoading()
                : ((PlaceListNavigationTemplate) screen.onGetTemplate()).isLoading()));
        Template template = screen.onGetTemplate();
        List<String> titles = new ArrayList<>();
        for (Item item : (template instanceof ListTemplate ? ((ListTemplate) template).getSingleList()
                : template instanceof SearchTemplate ? ((SearchTemplate) template).getItemList()
                : ((PlaceListNavigationTemplate) template).getItemList()).getItems()) {
            titles.add(((Row) item).getTitle().toString());
        }
        return titles;
    }

    private String message(Screen screen) {
        return ((MessageTemplate) screen.onGetTemplate()).getMessage().toString();
    }

    /** The phone app's navigation library running: its service holds a context, as the phone's navigation start leaves it. */
    private RouteContext phoneNavigation() {
        return new RouteContext() {
            @Override public ParserOptions getGuidanceProperties() { return AutoNavigationController.createNavigationProperties(); }
            @Override public RouteSearchSettings getRouteSummaryInfo() { return RouteSearchSettings.BIKE; }
            @Override public String getRequestTag() { return "phone"; }
            @Override public Context getContext() { return app; }
            @Override public NavigationMode getRouteSearchConfig() { return NavigationMode.ONLINE; }
            @Override public NTDatum getDatum() { return NTDatum.TOKYO; }
            @Override public RouteEventListener getRouteSearchFactory() { return null; }
            @Override public BaseOptions getRouteSearchProperties() { return AutoNavigationController.createRouteSearchProperties(url, false); }
            @Override public PlayerOptions getVoicePlaybackProperties() { return AutoNavigationController.createVoicePlaybackProperties(url); }
            @Override public PairOptions getNavigationProperties() { return AutoNavigationController.createRouteSimulationProperties(); }
            @Override public OptionsHolder getSearchProperties() { return AutoNavigationController.createPositioningProperties(); }
        };
    }

    @Test
    public void sessionStartChecksTermsPermissionAndThePhoneInOrder() {
        // Terms not agreed, without the location permission: the terms message (the terms come first).
        shadowOf(app).denyPermissions(LOCATION);
        Screen screen = connect(Lifecycle.State.CREATED);
        assertEquals(app.getString(R.string.auto_confirm_accept_terms_of_use_message), message(screen));
        disconnect();

        // Agreed, without the location permission: the permission message, and the service stops itself.
        Start.agreeToTerms(app);
        screen = connect(Lifecycle.State.STARTED);
        assertEquals(app.getString(R.string.auto_foreground_service_permission_denied_message), message(screen));
        assertTrue("service stopped", shadowOf(service).isStoppedBySelf());
        disconnect();

        // Agreed and permitted while the phone app's navigation runs: the take-over screen; the service runs in the
        // foreground with its notification.
        shadowOf(app).grantPermissions(LOCATION);
        NavigationController.addListener(phoneNavigation());
        try {
            screen = connect(Lifecycle.State.STARTED);
            assertTrue("first screen " + screen, screen instanceof TakeOverScreen);
            assertEquals(app.getString(R.string.take_over_screen_content), message(screen));
            assertEquals(20221108, shadowOf(service).getLastForegroundNotificationId());
            // The phone's navigation library holds the handlers its component factory built over the phone's settings.
            LibraContext libra = NavigationController.getInitializedInstance().getContext();
            assertNotNull("voice playback", libra.getVoicePlaybackHandler());
            assertNotNull("positioning", libra.getPositioningHandler());
            assertNotNull("route search", libra.getRouteSearchHandler());
            assertNotNull("navigation", libra.getNavigationHandler());
        } finally {
            NavigationController.releaseService();
        }
    }

    @Test
    public void pastTheChecksTheCarShowsTheGridMenuUnderItsNavigationMap() {
        MenuScreen menu = menu();
        List<String> titles = new ArrayList<>();
        for (Item item : ((GridTemplate) menu.onGetTemplate()).getSingleList().getItems()) {
            titles.add(((GridItem) item).getTitle().toString());
        }
        assertEquals(Arrays.asList(app.getString(R.string.menu_fenmetia), app.getString(R.string.menu_my_spot),
                app.getString(R.string.my_route_title), app.getString(R.string.menu_convenience_store),
                app.getString(R.string.menu_parking), app.getString(R.string.menu_gas_stand)), titles);
        // The menu pushes the navigation map over itself once started; the session runs in the foreground.
        assertTrue("top " + top(), top() instanceof NavigationScreen);
        assertEquals(20221108, shadowOf(service).getLastForegroundNotificationId());
        assertTrue("library started", AutoLibraManager.Companion.isWorkingPhoneApp());

        // The car leaves: the session's end tears the map down and releases the navigation library it started.
        disconnect();
        assertFalse("library released", AutoLibraManager.Companion.isWorkingPhoneApp());
    }

    /** Logs the member in, as the phone app's log-in does (the server keeps the device's account). */
    private void logIn(String loginId, String password) {
        ((MemberRepository) KodeinAwareKt.getDirect((KodeinAware) app).Instance(TypesKt.TT(MemberRepository.class), null))
                .login(loginId, password).blockingGet();
    }

    private List<String> toasts() {
        List<String> shown = new ArrayList<>();
        for (CharSequence toast : car.getCarService(TestAppManager.class).getToastsShown()) {
            shown.add(toast.toString());
        }
        return shown;
    }

    @Test
    public void myRoutesListTheMembersSavedRoutes() throws Exception {
        logIn("rider1@example.org", "ride-safe-1");
        MenuScreen menu = menu();
        tap(menu, R.string.my_route_title);
        Screen routes = top();
        assertTrue("top " + routes, routes instanceof MyRouteScreen);
        assertEquals(Arrays.asList("朝の湘南海岸", "奥多摩周遊"), rows(routes));
        Row first = (Row) ((SearchTemplate) routes.onGetTemplate()).getItemList().getItems().get(0);
        assertEquals("江の島 → 大磯港", first.getTexts().get(0).toString());
        List<String> gets = requests("GET api/riders/myroutes/get?");
        assertTrue(gets.toString(), gets.get(gets.size() - 1).contains("datum=tokyo"));

        // The search field filters the list by title.
        ((SearchTemplate) routes.onGetTemplate()).getSearchCallbackDelegate().sendSearchTextChanged("奥多摩", new OnDoneCallback() {});
        idle();
        assertEquals(Arrays.asList("奥多摩周遊"), rows(routes));
    }

    @Test
    public void myRoutesWithoutLoginOrWithoutRoutesTellSoAndGoBack() throws Exception {
        // Not logged in: the server refuses the list; the error toast, back to the map.
        MenuScreen menu = menu();
        tap(menu, R.string.my_route_title);
        idleUntil(() -> toasts().size() == 1 && top() instanceof NavigationScreen);
        assertEquals(app.getString(R.string.error_message), toasts().get(0));

        // A member without saved routes: the empty message, back to the map.
        logIn("rider2@example.org", "ride-safe-2");
        tap(menu, R.string.my_route_title);
        idleUntil(() -> toasts().size() == 2 && top() instanceof NavigationScreen);
        assertEquals(app.getString(R.string.my_route_empty), toasts().get(1));
    }

    private static LanraZoEntity spot(String name, String updated) {
        return new LanraZoEntity(0, "K-" + name, name, null, null, null, null, null, 128400000, 503700000, null, "0",
                null, null, updated, updated, true);
    }

    /** Runs one of the phone's my-data store writes (suspending DAO calls) to its end. */
    private static void store(java.util.function.Function<Continuation<? super Unit>, Object> write) throws InterruptedException {
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new Function2<CoroutineScope, Continuation<? super Unit>, Object>() {
            @Override public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
                return write.apply(continuation);
            }
        });
    }

    @Test
    public void mySpotsListTheNewestSavedSpotsUnderTheHome() throws Exception {
        // Seven spots the phone saved; no home registered: the six newest.
        MyDataDatabase myData = (MyDataDatabase) KodeinAwareKt.getDirect((KodeinAware) app)
                .Instance(TypesKt.TT(MyDataDatabase.class), null);
        List<LanraZoEntity> spots = new ArrayList<>();
        for (int i = 1; i <= 7; i++) {
            spots.add(spot("スポット" + i, "2026-12-0" + i + " 10:00:00"));
        }
        store(c -> myData.lanraZo().insertAll(spots, c));
        MenuScreen menu = menu();
        tap(menu, R.string.menu_my_spot);
        Screen list = top();
        assertTrue("top " + list, list instanceof LanraZoListScreen);
        assertEquals(Arrays.asList("スポット7", "スポット6", "スポット5", "スポット4", "スポット3", "スポット2"), rows(list));

        // With a home registered, the home takes the first of the six rows.
        store(c -> myData.myArea().insert(new MyAreaEntity(0, null, 128300000, 503600000, "自宅", "2026-11-01 09:00:00", null,
                "2026-11-01 09:00:00", true, "home"), c));
        screens().pop();
        tap(menu, R.string.menu_my_spot);
        assertEquals(Arrays.asList(app.getString(R.string.my_home), "スポット7", "スポット6", "スポット5", "スポット4", "スポット3"),
                rows(top()));
    }

    @Test
    public void carSettingsFromTheMapStoreTheGuideListAndKeepPaidFeaturesOff() throws Exception {
        menu();
        NavigationTemplate map = (NavigationTemplate) top().onGetTemplate();
        map.getActionStrip().getActions().get(0).getOnClickDelegate().sendClick(new OnDoneCallback() {});
        idle();
        Screen settings = top();
        assertTrue("top " + settings, settings instanceof AutoSettingsScreen);
        ListTemplate template = (ListTemplate) settings.onGetTemplate();
        List<String> sections = new ArrayList<>();
        for (SectionedItemList section : template.getSectionedLists()) {
            sections.add(section.getHeader().toString());
        }
        // No emergency call (SOS) section: the licence does not allow it.
        assertEquals(Arrays.asList(app.getString(R.string.settings_map_menu), app.getString(R.string.auto_navi_preference_category_navi)),
                sections);
        // Ride mode needs a plan: its toggle is off and disabled, with the reason.
        Row rideMode = (Row) template.getSectionedLists().get(0).getItemList().getItems().get(0);
        assertFalse(rideMode.getToggle().isEnabled());
        assertEquals(app.getString(R.string.auto_ride_mode_unavailable_reason_issue), rideMode.getTexts().get(0).toString());

        // The guide list toggle stores the setting, as the car reads it.
        Row guideList = (Row) template.getSectionedLists().get(1).getItemList().getItems().get(0);
        assertEquals(app.getString(R.string.settings_notify_guide_list), guideList.getTitle().toString());
        assertTrue(guideList.getToggle().isChecked());
        guideList.getToggle().getOnCheckedChangeDelegate().sendCheckedChange(false, new OnDoneCallback() {});
        idle();
        assertFalse(FlagChecker.INSTANCE.isGuideListEnabled(app));
        Row again = (Row) ((ListTemplate) settings.onGetTemplate()).getSectionedLists().get(1).getItemList().getItems().get(0);
        assertFalse(again.getToggle().isChecked());
    }

    @Test
    public void aRouteLeftHalfwayMeetsTheTrialCheckWhichRefusesWithoutAPlan() throws Exception {
        // The phone's guidance stopped halfway and left its route section; the phone app ended.
        NavigationController.addListener(phoneNavigation());
        NavigationController.getInitializedInstance().getContext().getNavigationHandler().setHalfwayRouteSection(new NTCarSection());
        NavigationController.releaseService();
        File section = new File(app.getFilesDir(), "component_navigation_halfway_route_section");
        assertTrue(section.exists());

        // The car's map would restore it, but without a licence it shows the trial check, which refuses.
        menu();
        Screen trial = top();
        assertTrue("top " + trial, trial instanceof TrialCheckScreen);
        MessageTemplate message = (MessageTemplate) trial.onGetTemplate();
        assertEquals(app.getString(R.string.trial_state_restriction), message.getMessage().toString());
        assertEquals(1, message.getActions().size());

        // OK drops the stored section and returns to the map.
        message.getActions().get(0).getOnClickDelegate().sendClick(new OnDoneCallback() {});
        idle();
        assertTrue("top " + top(), top() instanceof NavigationScreen);
        assertFalse(section.exists());
    }

    @Test
    public void keywordSearchInTheCarListsTheServersSpotsAtMostSix() throws Exception {
        MenuScreen menu = menu();
        tap(menu, R.string.menu_fenmetia);
        assertTrue("top " + top(), top() instanceof FenmetiaTopScreen);
        ((SearchTemplate) top().onGetTemplate()).getSearchCallbackDelegate().sendSearchSubmitted("道の駅", new OnDoneCallback() {});
        idle();
        Screen result = top();
        assertTrue("top " + result, result instanceof FenmeTiaResultScreen);
        assertEquals(Arrays.asList("道の駅 富士吉田", "道の駅 なるさわ", "道の駅 箱根峠", "道の駅 伊豆月ヶ瀬",
                "道の駅 川場田園プラザ", "道の駅 八王子滝山"), rows(result));
        List<String> lists = requests("GET api/mocha/spot/list?");
        String query = lists.get(lists.size() - 1);
        assertTrue(query, query.contains("word=" + URLEncoder.encode("道の駅", StandardCharsets.UTF_8)) && query.contains("limit=6"));
    }

    @Test
    public void categorySearchListsTheCategorysSpotsAroundTheMap() throws Exception {
        MenuScreen menu = menu();
        tap(menu, R.string.menu_convenience_store);
        Screen convenience = top();
        assertTrue("top " + convenience, convenience instanceof CategoryConvenienceScreen);
        List<String> names = rows(convenience);
        names.sort(null);
        assertEquals(Arrays.asList("コンビニ 奥多摩店", "コンビニ 河口湖大橋店", "コンビニ 箱根仙石原店"), names);
        List<String> lists = requests("GET api/mocha/spot/list?");
        String query = lists.get(lists.size() - 1);
        assertTrue(query, query.contains("category=convenience") && query.contains("limit=6") && query.contains("coord="));
    }

    @Test
    public void aKeywordWithoutHitsTellsSoAndGoesBackToTheSearch() throws Exception {
        MenuScreen menu = menu();
        tap(menu, R.string.menu_fenmetia);
        Screen search = top();
        ((SearchTemplate) search.onGetTemplate()).getSearchCallbackDelegate().sendSearchSubmitted("該当なしの語", new OnDoneCallback() {});
        idleUntil(() -> top() == search);
        List<CharSequence> toasts = car.getCarService(TestAppManager.class).getToastsShown();
        assertEquals(app.getString(R.string.fenmetia_no_hit), toasts.get(toasts.size() - 1).toString());
    }

    @Test
    public void aSearchSubmittedEmptyStaysAndTheWordTypedThenIsSearched() throws Exception {
        MenuScreen menu = menu();
        tap(menu, R.string.menu_fenmetia);
        Screen search = top();
        ((SearchTemplate) search.onGetTemplate()).getSearchCallbackDelegate().sendSearchSubmitted("", new OnDoneCallback() {});
        idle();
        assertSame(search, top());
        ((SearchTemplate) search.onGetTemplate()).getSearchCallbackDelegate().sendSearchSubmitted("道の駅", new OnDoneCallback() {});
        idle();
        assertTrue("top " + top(), top() instanceof FenmeTiaResultScreen);
        assertEquals("道の駅 富士吉田", rows(top()).get(0));
    }

    /**
     * A GPS fix at the point (in the app's datum, Tokyo), a second after the fix before (Robolectric's location manager,
     * in WGS as the phone's GPS gives it).
     */
    private void fix(double lat, double lon) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Location location = new Location(LocationManager.GPS_PROVIDER);
        NTGeoLocation wgs = NTLocationUtil.changedLocationWGS(new NTGeoLocation(lat, lon));
        location.setLatitude(wgs.getLatitude());
        location.setLongitude(wgs.getLongitude());
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
        idle();
    }

    private static final double START_LAT = 35.2;
    private static final double START_LON = 139.0;

    /** Taps the grid item with this title on a grid screen (the menu, the add-stop menu), as the rider does. */
    private void tapGrid(Screen grid, int title) {
        for (Item item : ((GridTemplate) grid.onGetTemplate()).getSingleList().getItems()) {
            if (((GridItem) item).getTitle().toString().equals(app.getString(title))) {
                ((GridItem) item).getOnClickDelegate().sendClick(new OnDoneCallback() {});
                idle();
                return;
            }
        }
        throw new AssertionError("no grid item " + app.getString(title));
    }

    /** Searches the word from the free-word search on the grid screen; returns the result screen, its spots loaded. */
    private Screen searchWord(Screen grid, String word) throws InterruptedException {
        tapGrid(grid, R.string.menu_fenmetia);
        ((SearchTemplate) top().onGetTemplate()).getSearchCallbackDelegate().sendSearchSubmitted(word, new OnDoneCallback() {});
        idle();
        Screen result = top();
        assertTrue("top " + result, result instanceof FenmeTiaResultScreen);
        rows(result);
        return result;
    }

    /** Taps the result's row of the spot, as the rider does. */
    private void tapRow(Screen result, String name) {
        for (Item item : ((ListTemplate) result.onGetTemplate()).getSingleList().getItems()) {
            if (((Row) item).getTitle().toString().equals(name)) {
                ((Row) item).getOnClickDelegate().sendClick(new OnDoneCallback() {});
                idle();
                return;
            }
        }
        throw new AssertionError("no row " + name);
    }

    /** The route preview on top, once its routes have come. */
    private RoutePreviewNavigationTemplate previewRoutes() throws InterruptedException {
        idleUntil(() -> top() instanceof RoutePreviewScreen && !((RoutePreviewNavigationTemplate) top().onGetTemplate()).isLoading());
        return (RoutePreviewNavigationTemplate) top().onGetTemplate();
    }

    private TestNavigationManager navigation() {
        return car.getCarService(TestNavigationManager.class);
    }

    /** A member at the start point (logged in, location permitted, the car connected): the car's menu. */
    private MenuScreen riderAtTheStart() throws InterruptedException {
        logIn("rider1@example.org", "ride-safe-1");
        MenuScreen menu = menu();
        fix(START_LAT, START_LON);
        idleUntil(() -> NavigationController.getInitializedInstance().getLatestPosData() != null);
        return menu;
    }

    @Test
    public void aSpotFoundInTheCarIsPreviewedAndItsStartMeetsTheTrialCheck() throws Exception {
        MenuScreen menu = riderAtTheStart();
        Screen result = searchWord(menu, "道の駅");
        tapRow(result, "道の駅 富士吉田");

        // Without a licence (the licence stand-in refuses every check) the preview offers the recommended route, with
        // its time and its distance and toll from the route server: 36 km, so its time is that at 40 km/h (90 s a km,
        // within the half kilometre the shown distance rounds).
        RoutePreviewNavigationTemplate preview = previewRoutes();
        assertEquals(1, preview.getItemList().getItems().size());
        Row row = (Row) preview.getItemList().getItems().get(0);
        assertEquals(app.getString(R.string.auto_route_preview_change_distance_conjunction,
                app.getString(R.string.kilo_meter_long, 36), app.getString(R.string.yen, 0)), row.getTexts().get(0).toString());
        long seconds = ((DurationSpan) row.getTitle().getSpans().get(0).getCarSpan()).getDurationSeconds();
        assertTrue(seconds + " s", Math.abs(seconds - 36 * 90) <= 45);

        // Its start meets the trial check, which refuses: no navigation starts.
        preview.getNavigateAction().getOnClickDelegate().sendClick(new OnDoneCallback() {});
        idle();
        assertTrue("top " + top(), top() instanceof TrialCheckScreen);
        assertEquals(app.getString(R.string.trial_state_restriction), message(top()));
        assertEquals(0, navigation().getNavigationStartedCount());
        assertFalse(NavigationController.getInitializedInstance().isDuringNavigation());
    }

    @Test
    public void aSpotWithoutAPositionOrARouteIsNotPreviewed() throws Exception {
        // No position yet: the car tells so and stays on the results.
        MenuScreen menu = menu();
        Screen result = searchWord(menu, "道の駅");
        tapRow(result, "道の駅 富士吉田");
        assertEquals(app.getString(R.string.current_position_not_searched), toasts().get(toasts().size() - 1));
        assertTrue("top " + top(), top() == result);

        // With a position but the route server not answering: the preview tells the search failed and goes back.
        fix(START_LAT, START_LON);
        idleUntil(() -> NavigationController.getInitializedInstance().getLatestPosData() != null);
        String running = ApiServer.start();
        try {
            ApiServer.stop();
            System.setProperty(ApiServer.PROPERTY, running);
            tapRow(result, "道の駅 富士吉田");
            idleUntil(() -> top() == result);
            assertEquals(app.getString(R.string.warning_route_search_failed), toasts().get(toasts().size() - 1));
        } finally {
            System.clearProperty(ApiServer.PROPERTY);
            url = ApiServer.start();
        }
    }

    /** The voice assistant's "navigate to", as the car's host hands it to the session. */
    private static Intent navigateTo(String geo) {
        return new Intent(CarContext.ACTION_NAVIGATE, Uri.parse(geo));
    }

    @Test
    public void theAssistantsNavigateToOpensTheKeywordsResultsOrThePointsPreview() throws Exception {
        // The car starts with "navigate to" a keyword (q=): the keyword's results from the spot server, over the menu.
        Start.agreeToTerms(app);
        shadowOf(app).grantPermissions(LOCATION);
        Screen first = connect(Lifecycle.State.RESUMED, navigateTo("geo:0,0?q=" + Uri.encode("道の駅")));
        assertTrue("first " + first, first instanceof MenuScreen);
        assertTrue("top " + top(), top() instanceof FenmeTiaResultScreen);
        assertEquals(Arrays.asList("道の駅 富士吉田", "道の駅 なるさわ", "道の駅 箱根峠", "道の駅 伊豆月ヶ瀬",
                "道の駅 川場田園プラザ", "道の駅 八王子滝山"), rows(top()));
        disconnect();

        // "Navigate to" a point (geo:lat,lng) while the car runs: the route preview from the rider's position to it, the
        // point (WGS84) in the Tokyo datum the route server takes: 35 km (the spot's own coordinates give 36).
        riderAtTheStart();
        session.getSession().onNewIntent(navigateTo("geo:35.4697,138.7853"));
        idle();
        RoutePreviewNavigationTemplate preview = previewRoutes();
        Row row = (Row) preview.getItemList().getItems().get(0);
        assertEquals(app.getString(R.string.auto_route_preview_change_distance_conjunction,
                app.getString(R.string.kilo_meter_long, 35), app.getString(R.string.yen, 0)), row.getTexts().get(0).toString());

        // Another action, or no point and no keyword: the session shows nothing new.
        Screen shown = top();
        int pushed = screens().getScreensPushed().size();
        session.getSession().onNewIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("geo:35.4697,138.7853")));
        session.getSession().onNewIntent(navigateTo("geo:0,0"));
        idle();
        assertSame(shown, top());
        assertEquals(pushed, screens().getScreensPushed().size());
    }

    private static final double RIDER_LAT = 35.25;
    private static final double RIDER_LON = 139.12;
    /** ライダーズカフェ 芦ノ湖, the goal (the spot server's coordinates). */
    private static final double GOAL_LAT = 35.2044;
    private static final double GOAL_LON = 139.0247;

    /**
     * A member at 35.25,139.12 previews the route to ライダーズカフェ 芦ノ湖; its start meets the trial check, which
     * refuses, and the guidance begins behind it, at the check's own go (as its answer calls it). The rider then rides a
     * tenth of the way; returns the navigation map, guiding.
     */
    private NavigationScreen guided() throws InterruptedException {
        logIn("rider1@example.org", "ride-safe-1");
        MenuScreen menu = menu();
        fix(RIDER_LAT, RIDER_LON);
        idleUntil(() -> NavigationController.getInitializedInstance().getLatestPosData() != null);
        tapRow(searchWord(menu, "ライダーズカフェ 芦ノ湖"), "ライダーズカフェ 芦ノ湖");
        previewRoutes().getNavigateAction().getOnClickDelegate().sendClick(new OnDoneCallback() {});
        idle();
        ((TrialCheckScreen) top()).goNavigation();
        idleUntil(() -> NavigationController.getInitializedInstance().isDuringNavigation());
        rideTo(0.1);
        idleUntil(() -> !navigation().getTripsSent().isEmpty());
        return (NavigationScreen) top();
    }

    /** A fix at the fraction of the straight way (the route stand-in's) from the rider's start to the goal. */
    private void rideTo(double fraction) {
        fix(RIDER_LAT + (GOAL_LAT - RIDER_LAT) * fraction, RIDER_LON + (GOAL_LON - RIDER_LON) * fraction);
    }

    /** Taps the action of the navigation map's map strip: 1 zoom in, 2 zoom out, 3 the current position (or the rotation). */
    private void tapMapAction(NavigationScreen map, int index) {
        ((NavigationTemplate) map.onGetTemplate()).getMapActionStrip().getActions().get(index).getOnClickDelegate()
                .sendClick(new OnDoneCallback() {});
        idle();
    }

    @Test
    public void theMapsButtonsZoomAndBringTheMapBackToTheRiderWhoseParkingsAreSearched() throws Exception {
        MenuScreen menu = menu();
        fix(RIDER_LAT, RIDER_LON);
        NavigationScreen map = (NavigationScreen) top();
        MapCameraController camera = map.getManager$bike().getMap().getNtMap();
        // Zoom in: one step of the zoom table, animated on the map's own frame timer.
        tapMapAction(map, 1);
        idleUntil(() -> camera.getZoom() == 11.0f);
        // A drag (the host's scroll) ends following; the current position button follows the rider again.
        car.getCarService(TestAppManager.class).getSurfaceCallback().onScroll(-4000.0f, 3000.0f);
        idleUntil(() -> camera.getTrackingMode() == TrackingMode.NONE);
        assertTrue(Math.abs(camera.getCenterLocation().getLongitude() - RIDER_LON) > 0.01);
        tapMapAction(map, 3);
        idleUntil(() -> Math.abs(camera.getCenterLocation().getLatitude() - RIDER_LAT) < 1e-4
                && Math.abs(camera.getCenterLocation().getLongitude() - RIDER_LON) < 1e-4);
        // The parking search asks around the rider (35.25,139.12 in milliseconds of a degree).
        tap(menu, R.string.menu_parking);
        rows(top());
        List<String> lists = requests("GET api/mocha/spot/list?");
        String query = lists.get(lists.size() - 1);
        assertTrue(query, query.contains("category=parking&coord=126900000%2C500832000&"));
    }

    @Test
    public void theRotationActionTurnsTheMapNorthUpFlatAndBackToTheTiltedHeadingUp() throws Exception {
        menu();
        fix(RIDER_LAT, RIDER_LON);
        NavigationScreen map = (NavigationScreen) top();
        MapCameraController camera = map.getManager$bike().getMap().getNtMap();
        // Following the rider, the strip's third action turns the map; heading up stands tilted again.
        tapMapAction(map, 3);
        idleUntil(() -> camera.getTrackingMode() == TrackingMode.FOLLOW_NORTHING
                && camera.getMapCore().getCamera().getTileCamera().getTilt() == 0f);
        tapMapAction(map, 3);
        idleUntil(() -> camera.getTrackingMode() == TrackingMode.FOLLOW_HEADINGUP
                && camera.getMapCore().getCamera().getTileCamera().getTilt() == 55f);
    }

    /** Taps the action of the navigation map's strip during guidance: 1 add a stop, 2 change the road type, 3 delete the route. */
    private void tapGuidanceAction(NavigationScreen map, int index) {
        ((NavigationTemplate) map.onGetTemplate()).getActionStrip().getActions().get(index).getOnClickDelegate()
                .sendClick(new OnDoneCallback() {});
        idle();
    }

    private static RouteSearchSession guidedRoute() {
        return NavigationController.getInitializedInstance().getGuidanceRoute();
    }

    /** The guided route, once the guidance has changed to another than this one. */
    private static RouteSearchSession rerouted(RouteSearchSession before) throws InterruptedException {
        idleUntil(() -> guidedRoute() != null && guidedRoute() != before);
        return guidedRoute();
    }

    @Test
    public void theGuidanceShowsTheManeuverTheDistanceAndTheArrivalEstimate() throws Exception {
        // A tenth of the 10 km way ridden: the goal is the next point, 9.0 km ahead, with its junction image.
        NavigationTemplate template = (NavigationTemplate) guided().onGetTemplate();
        RoutingInfo routing = (RoutingInfo) template.getNavigationInfo();
        assertNotNull("no routing info", routing);
        assertEquals(Maneuver.TYPE_DESTINATION, routing.getCurrentStep().getManeuver().getType());
        assertEquals(9.0, routing.getCurrentDistance().getDisplayDistance(), 0.0);
        assertNotNull(routing.getJunctionImage());
        assertEquals(9.0, template.getDestinationTravelEstimate().getRemainingDistance().getDisplayDistance(), 0.0);
    }

    @Test
    public void atTheGoalTheCarsNavigationEndsWithTheFinishNote() throws Exception {
        NavigationScreen map = guided();
        rideTo(1.0);
        idleUntil(() -> navigation().getNavigationEndedCount() == 1 && !NavigationController.getInitializedInstance().isDuringNavigation());
        assertEquals(app.getString(R.string.auto_navi_finish), toasts().get(toasts().size() - 1));
        // The menu's navigation map, back to the map without guidance.
        assertTrue("top " + top(), top() instanceof NavigationScreen && top() != map);
        assertEquals(null, ((NavigationTemplate) top().onGetTemplate()).getNavigationInfo());
    }

    @Test
    public void withTheNavigationsTravelLogTheGoalStopsTheLog() throws Exception {
        // The rider's setting: a travel log with each navigation (as the phone's settings store it).
        KodeinAwareKt.getDirect((KodeinAware) app).Instance(TypesKt.TT(NavigationSettingRepository.class), null)
                .saveDorveRenWithNavigation(true);
        DorveRenUseCase log = EntryPointAccessors.fromApplication(app, DorveRenController.DorveRenUseCaseProvider.class).dorveRenUseCase();
        guided();
        // The system runs the log service the guidance's start asked for.
        Intent start;
        do {
            start = shadowOf(app).getNextStartedService();
        } while (!start.getComponent().getClassName().equals(DorveRenService.class.getName()));
        Robolectric.buildService(DorveRenService.class, start).create().startCommand(0, 1);
        idleUntil(() -> log.getCurrentState() == DorveRenState.LOGGING);
        // At the goal the car stops the log and its service.
        rideTo(1.0);
        idleUntil(() -> log.getCurrentState() != DorveRenState.LOGGING);
        Intent stop = shadowOf(app).getNextStartedService();
        assertEquals(DorveRenService.class.getName(), stop.getComponent().getClassName());
        assertEquals("com.sysazo.local.bike.action.TRAVEL_LOG_STOP", stop.getAction());
    }

    @Test
    public void theRiderDeletingTheRouteEndsItWithoutTheFinishNote() throws Exception {
        NavigationScreen map = guided();
        tapGuidanceAction(map, 3);
        idleUntil(() -> navigation().getNavigationEndedCount() == 1 && !NavigationController.getInitializedInstance().isDuringNavigation());
        assertFalse(toasts().contains(app.getString(R.string.auto_navi_finish)));
        assertSame(map, top());
    }

    @Test
    public void theRoadTypeChangeSearchesTheRouteAgainFromTheOtherRoad() throws Exception {
        NavigationScreen map = guided();
        RouteSearchSession before = guidedRoute();
        tapGuidanceAction(map, 2);
        // The positioning cannot switch the matched road, so the route is searched again from an expressway start.
        RouteSearchSession after = rerouted(before);
        assertEquals(NTCarRoadCategory.EXPRESS, after.section.getOriginSpot().getSpotLocation().getRoadCategory());
        assertEquals(app.getString(R.string.reroute_start_toggle_road_type), toasts().get(toasts().size() - 1));
    }

    /**
     * With auto zoom on, 100 m before the goal the map zooms in and the guidance's pause (as the phone's menu pauses it)
     * ends that zoom. The route deleted, ride mode starts behind its licence check (its flag on, as the start action
     * sets it, when the map comes back to the front): the map follows the rider again; its stop on the strip has the
     * host show the start action again.
     */
    @Test
    public void theCarsRideModeHearsItsStartStopAndThePause() throws Exception {
        KodeinAwareKt.getDirect((KodeinAware) app).Instance(TypesKt.TT(NavigationSettingRepository.class), null)
                .saveIntersectionAutoZoom(true);
        NavigationScreen map = guided();
        MapCameraController camera = map.getManager$bike().getMap().getNtMap();
        float zoom = camera.getZoom();
        rideTo(0.99);
        idleUntil(() -> camera.getZoom() > zoom);
        NavigationController.getInitializedInstance().pauseNavigation();
        idleUntil(() -> camera.getZoom() == zoom);
        tapGuidanceAction(map, 3);
        idleUntil(() -> !NavigationController.getInitializedInstance().isDuringNavigation());
        car.getCarService(TestAppManager.class).getSurfaceCallback().onScroll(-4000.0f, 3000.0f);
        idleUntil(() -> camera.getTrackingMode() == TrackingMode.NONE);
        FlagChecker.INSTANCE.setRideMode(car, true);
        car.getLifecycleOwner().getRegistry().setCurrentState(Lifecycle.State.STARTED);
        car.getLifecycleOwner().getRegistry().setCurrentState(Lifecycle.State.RESUMED);
        idleUntil(() -> camera.getTrackingMode() != TrackingMode.NONE);
        ((NavigationTemplate) map.onGetTemplate()).getActionStrip().getActions().get(2).getOnClickDelegate()
                .sendClick(new OnDoneCallback() {});
        // The host's last template, the strip with the start action again.
        idleUntil(() -> {
            List<android.util.Pair<Screen, Template>> shown = car.getCarService(TestAppManager.class).getTemplatesReturned();
            return ((NavigationTemplate) shown.get(shown.size() - 1).second).getActionStrip().getActions().get(2)
                    .getIcon().getIcon().getResId() == R.drawable.ic_auto_stop;
        });
    }

    @Test
    public void ridingOffTheRouteSearchesItAgainFromThere() throws Exception {
        guided();
        RouteSearchSession before = guidedRoute();
        // Seventeen fixes 1 km north of a third of the way.
        double lat = RIDER_LAT + (GOAL_LAT - RIDER_LAT) * 0.3 + 0.009;
        double lon = RIDER_LON + (GOAL_LON - RIDER_LON) * 0.3;
        for (int i = 0; i < 17; i++) {
            fix(lat, lon);
        }
        RouteSearchSession after = rerouted(before);
        assertEquals(lat, after.section.getOriginSpot().getSpotLocation().getLocation().getLatitude(), 1e-5);
        assertEquals(before.section.getDestinationSpot().getSpotLocation().getLatitudeMillSec(),
                after.section.getDestinationSpot().getSpotLocation().getLatitudeMillSec());
    }

    @Test
    public void aStopAddedDuringGuidanceIsSearchedThroughToTheGoal() throws Exception {
        // From the navigation map's add-stop action: the convenience stores, コンビニ 箱根仙石原店 (35.2560), add route.
        NavigationScreen map = guided();
        RouteSearchSession before = guidedRoute();
        tapGuidanceAction(map, 1);
        tapGrid(top(), R.string.menu_convenience_store);
        Screen stores = top();
        rows(stores);
        ((Row) ((PlaceListNavigationTemplate) stores.onGetTemplate()).getItemList().getItems().stream()
                .filter(item -> ((Row) item).getTitle().toString().equals("コンビニ 箱根仙石原店")).findFirst().get())
                .getOnClickDelegate().sendClick(new OnDoneCallback() {});
        idle();
        Screen spot = top();
        assertTrue("top " + spot, spot instanceof AddViaSpotDetailScreen);
        idleUntil(() -> !((MapTemplate) spot.onGetTemplate()).getPane().isLoading());
        ((MapTemplate) spot.onGetTemplate()).getPane().getActions().get(0).getOnClickDelegate().sendClick(new OnDoneCallback() {});
        // The route is searched again from the rider through the store to the same goal; the guidance takes it.
        RouteSearchSession after = rerouted(before);
        assertEquals(RIDER_LAT + (GOAL_LAT - RIDER_LAT) * 0.1, after.section.getOriginSpot().getSpotLocation().getLocation().getLatitude(), 1e-5);
        assertEquals(1, after.section.getViaSpotList().size());
        assertEquals(126921600, after.section.getViaSpotList().get(0).getSpotLocation().getLatitudeMillSec());
        assertEquals(before.section.getDestinationSpot().getSpotLocation().getLatitudeMillSec(),
                after.section.getDestinationSpot().getSpotLocation().getLatitudeMillSec());
        assertSame(map, top());
        // Past the store, half way on to the goal, the car's next stop moves on: the settings' remove-stop row finds
        // every stop passed.
        fix((35.2560 + GOAL_LAT) / 2, (139.0331 + GOAL_LON) / 2);
        idleUntil(() -> NavigationController.getInitializedInstance().getPassedViaCount() == 1);
        tapGuidanceAction(map, 0);
        ((Row) ((ListTemplate) top().onGetTemplate()).getSectionedLists().stream()
                .flatMap(section -> section.getItemList().getItems().stream())
                .filter(item -> ((Row) item).getTitle().toString().equals(app.getString(R.string.auto_remove_via)))
                .findFirst().get()).getOnClickDelegate().sendClick(new OnDoneCallback() {});
        idle();
        assertEquals(app.getString(R.string.toast_all_points_pass), toasts().get(toasts().size() - 1));
    }

    @Test
    public void aStopAddedAfterTheGuidanceStoppedIsRefusedWithANote() throws Exception {
        // The add-stop screen stays open while the guidance is stopped from the phone; its add then has no route.
        NavigationScreen map = guided();
        tapGuidanceAction(map, 1);
        tapGrid(top(), R.string.menu_convenience_store);
        Screen stores = top();
        rows(stores);
        ((Row) ((PlaceListNavigationTemplate) stores.onGetTemplate()).getItemList().getItems().get(0))
                .getOnClickDelegate().sendClick(new OnDoneCallback() {});
        idle();
        Screen spot = top();
        idleUntil(() -> !((MapTemplate) spot.onGetTemplate()).getPane().isLoading());
        NavigationController.getInitializedInstance().stopNavigation();
        idleUntil(() -> !NavigationController.getInitializedInstance().isDuringNavigation());
        ((MapTemplate) spot.onGetTemplate()).getPane().getActions().get(0).getOnClickDelegate().sendClick(new OnDoneCallback() {});
        idle();
        assertEquals(app.getString(R.string.toast_route_cannot_add_via), toasts().get(toasts().size() - 1));
        assertSame(map, top());
    }
}

/*
 * Runs the app's link handling end to end under Robolectric with a paused main looper, so work
 * posted to the main thread waits until a test idles it. Most tests start the main screen through
 * Start with the terms agreed, then either hand it an intent as Android would (after checking that
 * the manifest's filters resolve the intent to RootActivity) or call DeviceActionAnalyzer directly
 * to see which action item a link, push or share maps to. Login, location fixes, route searches
 * and settings work finish asynchronously, so tests poll: each round idles the main looper and
 * sleeps, for at most 1200 rounds of 25 ms, about thirty seconds of sleep. ApiServer runs for the
 * whole class and is shared by every test.
 */
package com.sysazo.local.bike.activity.root;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import apiserver.ApiServer;
import app.map.control.MapController;
import app.root.callbacks.SharedTextHandler;
import app.settings.LastLocationPrefs;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.sysazo.components.common.location.NTGeoLocation;
import com.sysazo.local.bike.R;
import com.sysazo.local.bike.activity.MainTaskRootActivity;
import com.sysazo.local.bike.data.Spot;
import com.sysazo.local.bike.infra.MemberRepository;
import com.sysazo.local.bike.infra.database.route.data.PeltaRiaType;
import com.sysazo.local.bike.presentation.map.showmap.ShowMapFragment;
import com.sysazo.local.bike.presentation.mapselectspot.MapSelectSpotFragment;
import com.sysazo.local.bike.presentation.mapselectspot.MapSelectSpotViewModel;
import com.sysazo.local.bike.presentation.myarea.MyAreaFragment;
import com.sysazo.local.bike.presentation.myarea.MyAreaFragmentArgs;
import com.sysazo.local.bike.presentation.myarea.MyAreaViewModel;
import com.sysazo.local.bike.presentation.myarea.data.MyAreaType;
import com.sysazo.local.bike.presentation.fenmetia.result.FenmeTiaResultFragment;
import com.sysazo.local.bike.presentation.fenmetia.result.PeltaRiaConditionHolder;
import com.sysazo.local.bike.presentation.routesearch.result.GoHere;
import com.sysazo.local.bike.presentation.routesearch.result.RouteResultFragment;
import com.sysazo.local.bike.presentation.routesearch.result.RouteResultFragmentArgs;
import com.sysazo.local.bike.presentation.routesearch.result.RouteResultViewModel;
import com.sysazo.local.bike.presentation.routesearch.top.RouteSearchTopFragment;
import com.sysazo.local.bike.presentation.routesearch.top.RouteSearchTopFragmentArgs;
import com.sysazo.local.bike.presentation.setting.navigation.SettingNavigationFragment;
import com.sysazo.local.bike.presentation.spotdetail.SpotDetailFragmentArgs;
import com.sysazo.local.bike.presentation.webview.deviceaction.DeviceActionAnalyzer;
import com.sysazo.local.bike.presentation.webview.deviceaction.ShareFromGMap;
import com.sysazo.local.bike.presentation.webview.deviceaction.actionitem.DeviceActionItem;
import com.sysazo.local.bike.presentation.webview.deviceaction.actionitem.OpenNavigationSettingDeviceActionItem;
import com.sysazo.local.bike.presentation.webview.deviceaction.actionitem.RestartApplicationDeviceActionItem;
import com.sysazo.local.bike.presentation.webview.deviceaction.actionitem.UnsupportedDeviceActionItem;
import com.sysazo.local.bike.presentation.webview.deviceaction.actionitem.WebViewDeviceActionItem;
import com.sysazo.local.bike.presentation.webview.deviceaction.actionitem.nativecontentsactionitem.FenmeTiaResultDeviceActionItem;
import com.sysazo.local.bike.presentation.webview.deviceaction.actionitem.nativecontentsactionitem.MemberPageDeviceActionItem;
import com.sysazo.local.bike.presentation.webview.deviceaction.actionitem.nativecontentsactionitem.MyFolderDeviceActionItem;
import com.sysazo.local.bike.presentation.webview.deviceaction.actionitem.nativecontentsactionitem.NewsPageDeviceActionItem;
import com.sysazo.local.bike.presentation.webview.deviceaction.actionitem.nativecontentsactionitem.OpinionDetailDeviceActionItem;
import com.sysazo.local.bike.presentation.webview.deviceaction.actionitem.nativecontentsactionitem.RouteSearchTopDeviceActionItem;
import com.sysazo.local.bike.presentation.webview.deviceaction.actionitem.nativecontentsactionitem.ShareFromGMapDeviceActionItem;
import com.sysazo.local.bike.presentation.webview.deviceaction.actionitem.nativecontentsactionitem.SpotDetailDeviceActionItem;
import com.sysazo.local.bike.presentation.webview.deviceaction.actionitem.nativecontentsactionitem.TrafficMapDeviceActionItem;
import java.util.ArrayList;
import java.util.List;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import map.traffic.TrackingMode;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.kodein.di.KodeinAwareKt;
import org.kodein.di.TypesKt;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import start.Start;

/**
 * Links, shared texts and push links opened as app screens: RootActivity's start intent and
 * onNewIntent, the manifest's VIEW and SEND filters, DeviceActionAnalyzer and SharedTextHandler.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class DeepLinkTest {

    /**
     * Started once before the first test and stopped after the last, so all tests in the class run
     * against the same server instance.
     */
    @BeforeClass
    public static void up() {
        ApiServer.start();
    }

    @AfterClass
    public static void down() {
        ApiServer.stop();
    }

    /**
     * Runs the main looper's tasks that are due now; under the paused looper mode nothing posted
     * to the main thread runs until this is called, and tasks delayed into the future stay queued.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The started main screen, with the terms agreed. */
    private static RootActivity startApp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Agreeing first makes Start.run return the main screen; the cast below would fail if
        // another activity came back.
        Start.agreeToTerms(app);
        return (RootActivity) Start.run(app);
    }

    /** Android resolves the intent by the manifest's filters; the running main screen (singleTask) gets it in onNewIntent. */
    private static void deliver(RootActivity root, Intent intent) {
        // The assertion fails the test when the manifest's filters do not route the intent to
        // RootActivity, so onNewIntent is only fed intents the system would actually deliver.
        ResolveInfo target = root.getPackageManager().resolveActivity(intent, 0);
        assertEquals(RootActivity.class.getName(), target.activityInfo.name);
        // The new intent is handed to the already running instance, as a singleTask activity
        // receives a repeat launch; callers idle the main looper afterwards before reading the
        // shown screen.
        root.onNewIntent(intent);
    }

    private static Intent view(String url) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    }

    private static DeviceActionItem item(String url) {
        // The second argument is the member flag (membersOnlyPagesSendOthersToTheMemberPage shows
        // true reaching member pages and false the member page), so these lookups run as for a
        // non-member; null leaves out the view model that the intent-based lookups are given.
        return DeviceActionAnalyzer.Companion.createDeviceActionItem(url, false, null);
    }

    @Test
    public void aLinkOpensTheRouteSearchWithItsGoal() throws Exception {
        RootActivity root = startApp();

        // page picks the route search, and dlat, dlon and dname give the goal; after idling, the
        // shown route search top holds one spot named Tokyo whose coordinate is dlat and dlon
        // unchanged, 128000000 and 503000000.
        deliver(root, view("launchexamplebike://nativecontents?page=routesearch&dlat=128000000&dlon=503000000&dname=Tokyo"));
        idle();

        Fragment shown = root.getCurrentFragment();
        assertTrue(String.valueOf(shown), shown instanceof RouteSearchTopFragment);
        Spot goal = RouteSearchTopFragmentArgs.fromBundle(shown.getArguments())
                .getDesignatedRouteSpotData().getSpotList().get(0);
        assertEquals("Tokyo", goal.getName());
        assertEquals(128000000, goal.getCoord().getLat());
        assertEquals(503000000, goal.getCoord().getLon());
    }

    /** rider1, a member with no home: the go-home link syncs the rider's data, then opens the home registration. */
    @Test
    public void theGoHomeLinkOpensTheHomeRegistrationForAMemberWithoutAHome() throws Exception {
        // The member repository is taken from the started screen's Kodein container, and
        // blockingGet waits for the login to end, so the account is logged in before the app is
        // started again.
        KodeinAwareKt.getDirect(startApp()).Instance(TypesKt.TT(MemberRepository.class), null)
                .login("rider1@example.org", "ride-safe-1").blockingGet();
        // The second start runs as the logged-in member; the start is then awaited so the link
        // below is not taken while the start's own sync is still open.
        RootActivity root = (RootActivity) Start.run(RuntimeEnvironment.getApplication());
        waitForTheStart(root);

        deliver(root, view("launchexamplebike://route_my_home"));
        // The same polling as waitFor, written inline: up to 1200 rounds of idle plus 25 ms sleep,
        // leaving as soon as the home registration screen is current; the assertion then prints
        // the screen actually shown if time ran out.
        for (int i = 0; i < 1200 && !(root.getCurrentFragment() instanceof MyAreaFragment); i++) {
            idle();
            Thread.sleep(25);
        }
        assertTrue(String.valueOf(root.getCurrentFragment()), root.getCurrentFragment() instanceof MyAreaFragment);
        // The type in the fragment's arguments shows the registration opened for the home rather
        // than another area.
        assertEquals(MyAreaType.HOME, MyAreaFragmentArgs.fromBundle(root.getCurrentFragment().requireArguments()).getType());
    }

    /**
     * rider1 gives a GPS fix; the go-home link opens the home registration, where the rider sets the home from the
     * map (コンビニ 箱根仙石原店); the link again opens the route result from the fix to that home, whose back key asks
     * to clear the route.
     */
    @Test
    public void theGoHomeLinkOpensTheRouteFromTheRidersFixToTheRegisteredHome() throws Exception {
        // Granted before the app starts, so the simulated fix below can reach it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        KodeinAwareKt.getDirect(startApp()).Instance(TypesKt.TT(MemberRepository.class), null)
                .login("rider1@example.org", "ride-safe-1").blockingGet();
        RootActivity root = (RootActivity) Start.run(RuntimeEnvironment.getApplication());
        idle();
        // The fix is the Tokyo-datum point 35.25, 139.125 turned into WGS, so once the app reads
        // it back in its own datum the origin is 35.25 × 3,600,000 = 126,900,000 and 139.125 ×
        // 3,600,000 = 500,850,000, the values asserted for the route.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        // At 35.25,139.125 in the app's datum (Tokyo): the GPS gives it in WGS.
        NTGeoLocation wgs = com.sysazo.components.common.location.NTLocationUtil.changedLocationWGS(new NTGeoLocation(35.25, 139.125));
        fix.setLatitude(wgs.getLatitude());
        fix.setLongitude(wgs.getLongitude());
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) root.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        // A stored last location shows the fix reached the app; only then is the start awaited and
        // the link sent.
        waitFor(() -> new LastLocationPrefs(root).getLastLocation() != null);
        waitForTheStart(root);

        deliver(root, view("launchexamplebike://route_my_home"));
        waitFor(() -> root.getCurrentFragment() instanceof MyAreaFragment);
        // From the home registration the rider chooses to pick the place on a map, which opens the
        // spot picker screen awaited next.
        new ViewModelProvider(root.getCurrentFragment()).get(MyAreaViewModel.class).onClickFromMap();
        waitFor(() -> root.getCurrentFragment() instanceof MapSelectSpotFragment);
        MapSelectSpotViewModel pick = new ViewModelProvider(root.getCurrentFragment()).get(MapSelectSpotViewModel.class);
        MapController map = KodeinAwareKt.getDirect(root).Instance(TypesKt.TT(MapController.class), null);
        // Tracking is set to NONE before the centre is moved, and onClickSet takes the map's
        // centre as the chosen point: the goal asserted later is exactly 126921600, 500519160.
        map.setTrackingMode(TrackingMode.NONE);
        map.setCenterLocation(new NTGeoLocation(126921600, 500519160), false);
        idle();
        pick.onClickSet();
        // onClickSet asks for confirmation in a dialog; its positive button stores the place and
        // returns to the home registration, where a non-null address shows the home is set.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        waitFor(() -> root.getCurrentFragment() instanceof MyAreaFragment
                && new ViewModelProvider(root.getCurrentFragment()).get(MyAreaViewModel.class).getAddress().get() != null);

        // With a home registered, the same link now opens the route result instead of the
        // registration: its GoHere runs from the current fix (CURRENT) to the home (HOME).
        deliver(root, view("launchexamplebike://route_my_home"));
        waitFor(() -> root.getCurrentFragment() instanceof RouteResultFragment);
        GoHere param = (GoHere) RouteResultFragmentArgs.fromBundle(root.getCurrentFragment().requireArguments()).getParam();
        assertEquals(PeltaRiaType.CURRENT, param.getOrigin().getType());
        assertEquals(126900000, param.getOrigin().getLatMillSec());
        assertEquals(500850000, param.getOrigin().getLonMillSec());
        assertEquals(PeltaRiaType.HOME, param.getGoal().getType());
        assertEquals(126921600, param.getGoal().getLatMillSec());
        assertEquals(500519160, param.getGoal().getLonMillSec());
        RouteResultViewModel routes = new ViewModelProvider(root.getCurrentFragment()).get(RouteResultViewModel.class);
        // The search must end with at least one route tab before the back key is pressed, so the
        // clear-route question is asked about a shown route.
        waitFor(() -> !routes.isLoading().get() && !routes.getRouteTabViewModels().isEmpty());

        // The back key asks to clear the route; OK ends on the map with no dialog left.
        root.getOnBackPressedDispatcher().onBackPressed();
        idle();
        // The dialog only exists after idle(), and it is checked by its title before OK is
        // pressed.
        MaterialDialog asked = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals(root.getString(R.string.clear_route_title), asked.getTitleView().getText().toString());
        asked.getActionButton(DialogAction.POSITIVE).performClick();
        waitFor(() -> root.getCurrentFragment() instanceof ShowMapFragment);
        // OK both closes the dialog and returns to the map, so no clear-route dialog is left
        // showing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * The start has settled: its member status check is answered and the my-data sync that the answer starts has
     * ended. A go-home link taken before that gets the start's "no sync" (its resume step's, or the sync that the link's
     * own sync cancels or is cancelled by) and shows that the home could not be had.
     */
    private static void waitForTheStart(RootActivity root) throws InterruptedException {
        // Start.settled decides when the start is done; polled through waitFor, a start that never
        // settles fails the test after about thirty seconds.
        waitFor(() -> Start.settled(root));
    }

    /**
     * Checks done up to 1200 times, idling the main looper and sleeping 25 ms between checks; the
     * assertion evaluates done once more, so a condition that turns true during the last round
     * still passes, and one that never does fails here.
     */
    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1200 && !done.getAsBoolean(); i++) {
            idle();
            Thread.sleep(25);
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void sharedTextStartsAFreeWordSearchFromTheLastPosition() throws Exception {
        // Granted before the start, so the simulated fix below reaches the app.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        RootActivity root = startApp();
        // the rider's fix is the last position (its time with it)
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        // At 35.25,139.125 in the app's datum (Tokyo): the GPS gives it in WGS.
        NTGeoLocation wgs = com.sysazo.components.common.location.NTLocationUtil.changedLocationWGS(new NTGeoLocation(35.25, 139.125));
        fix.setLatitude(wgs.getLatitude());
        fix.setLongitude(wgs.getLongitude());
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) root.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        // Unlike waitFor, this loop sleeps before idling, waits at most 600 rounds of 50 ms and
        // asserts nothing; without a stored location the test goes on and fails later on the
        // search's coordinate.
        for (int i = 0; i < 600 && new LastLocationPrefs(root).getLastLocation() == null; i++) {
            Thread.sleep(50);
            idle();
        }
        // Three lines of shared text: the URL line is dropped and the other two are joined with a
        // space, which gives the search word "Tokyo Station Marunouchi" asserted below.
        Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, "Tokyo Station\nhttps://example.com/s/1\nMarunouchi");
        // startActivity puts a SEND's text into the intent's clip data
        share.migrateExtraStreamToClipData(root);

        // The manifest's SEND filter routes the text share to the main screen, which opens the
        // free-word search result.
        deliver(root, share);
        idle();
        assertTrue(String.valueOf(root.getCurrentFragment()), root.getCurrentFragment() instanceof FenmeTiaResultFragment);

        // The condition is read from the holder scoped to the activity, so it is the one the
        // search ran with; its latitude, 126900000, is the fix's 35.25 degrees times 3,600,000.
        PeltaRiaConditionHolder condition = new ViewModelProvider(root).get(PeltaRiaConditionHolder.class);
        assertEquals("Tokyo Station Marunouchi", condition.getWord());
        assertEquals(126900000, condition.getCoord().getLat());
    }

    @Test
    public void aPushOpenedFromTheTrayGoesThroughTheLauncherToItsScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Start.agreeToTerms(app);
        // The package manager's launch intent targets the launcher, and the push's device link
        // rides along in the FCM_PUSH_KEY extra.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
                .putExtra(DeviceActionAnalyzer.FCM_PUSH_KEY, "device:opennavigationsetting");

        // The launcher hands the push on in the intent it starts; Robolectric records that intent
        // without starting the activity, so the test builds RootActivity from it to see the
        // resulting screen.
        Activity launcher = Robolectric.buildActivity(MainTaskRootActivity.class, launch).setup().get();
        idle();
        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertEquals(RootActivity.class.getName(), next.getComponent().getClassName());
        RootActivity root = Robolectric.buildActivity(RootActivity.class, next).setup().get();
        idle();

        // The device link opennavigationsetting ends on the navigation settings screen.
        assertTrue(String.valueOf(root.getCurrentFragment()), root.getCurrentFragment() instanceof SettingNavigationFragment);
    }

    @Test
    public void everyLinkFormOfTheAppReachesTheSameAction() {
        // Ten spellings of the same link: two app schemes with a path or a deviceTag query, the
        // https host in both ways, and the bare device: and function:device: prefixes; every one
        // must give the same action item.
        String[] forms = {
            "launchexamplebike://opennavigationsetting",
            "launchexamplebike://app?deviceTag=opennavigationsetting",
            "launchexample://bike/opennavigationsetting",
            "launchexample://bike://opennavigationsetting",
            "launchexample://bike/device:opennavigationsetting",
            "https://deeplink.example/opennavigationsetting",
            "https://deeplink.example/app?deviceTag=opennavigationsetting",
            "device:opennavigationsetting",
            "device://opennavigationsetting",
            "function:device:opennavigationsetting",
        };
        for (String form : forms) {
            assertTrue(form, item(form) instanceof OpenNavigationSettingDeviceActionItem);
        }
        // the manifest sends each of these schemes to the main screen
        Application app = RuntimeEnvironment.getApplication();
        // Only scheme forms pass through the manifest: forms[0], forms[2] and forms[5] cover the
        // three link schemes, and the geo link checks that map links reach the main screen too.
        for (String form : new String[] {forms[0], forms[2], forms[5], "geo:0,0?q=Tokyo"}) {
            assertEquals(form, RootActivity.class.getName(), app.getPackageManager().resolveActivity(view(form), 0).activityInfo.name);
        }
        // A restart link and a newwindow: prefix map to their own actions instead of navigation
        // settings.
        assertTrue(item("launchexamplebike://restart") instanceof RestartApplicationDeviceActionItem);
        assertTrue(item("newwindow:https://example.com/a") instanceof WebViewDeviceActionItem);
    }

    @Test
    public void appFunctionsAndSearchesPickTheirScreen() {
        // The function parameter picks the page: Notification gives the news page, while an
        // unknown value such as quiz gives an unsupported item, not null.
        assertTrue(item("launchexamplebike://app/function?function=Notification") instanceof NewsPageDeviceActionItem);
        assertTrue(item("launchexamplebike://app/function?function=quiz") instanceof UnsupportedDeviceActionItem);
        // A category search with a word goes to the search result; without a word it falls back to
        // the route search top.
        assertTrue(item("launchexamplebike://app/categorysearch?word=ramen") instanceof FenmeTiaResultDeviceActionItem);
        assertTrue(item("launchexamplebike://app/categorysearch") instanceof RouteSearchTopDeviceActionItem);
        // device:action reads its url parameter and analyses that as a link again.
        assertTrue(item("device:action?url=device:opennavigationsetting") instanceof OpenNavigationSettingDeviceActionItem);
    }

    @Test
    public void membersOnlyPagesSendOthersToTheMemberPage() {
        String traffic = "launchexamplebike://nativecontents?page=traffic";
        String folder = "launchexamplebike://nativecontents?page=myfolder";
        // The member flag decides whether the traffic map and my-folder pages open, or the member
        // page opens in their place.
        assertTrue(DeviceActionAnalyzer.Companion.createDeviceActionItem(traffic, true, null) instanceof TrafficMapDeviceActionItem);
        assertTrue(DeviceActionAnalyzer.Companion.createDeviceActionItem(traffic, false, null) instanceof MemberPageDeviceActionItem);
        assertTrue(DeviceActionAnalyzer.Companion.createDeviceActionItem(folder, true, null) instanceof MyFolderDeviceActionItem);
        assertTrue(DeviceActionAnalyzer.Companion.createDeviceActionItem(folder, false, null) instanceof MemberPageDeviceActionItem);
    }

    @Test
    public void unknownOrMalformedLinksOpenNothing() {
        // Unknown host, unknown page, missing page, a foreign scheme, an empty host and an empty
        // string all give null, so nothing opens.
        assertNull(item("launchexamplebike://nosuchpage"));
        assertNull(item("launchexamplebike://nativecontents?page=nosuchpage"));
        assertNull(item("launchexamplebike://nativecontents"));
        assertNull(item("otherapp://opennavigationsetting"));
        assertNull(item("launchexamplebike://"));
        assertNull(item(""));
        Application app = RuntimeEnvironment.getApplication();
        // The manifest has no filter for the foreign scheme, so the system would not send it to
        // the app at all.
        assertNull(app.getPackageManager().resolveActivity(view("otherapp://opennavigationsetting"), 0));
    }

    @Test
    public void intentFormsPushesAndSharesMapToTheirAction() throws Exception {
        // The intent overload also takes the main screen's view model; each intent's item is
        // collected in order, and the checks below read them by index.
        RootViewModel viewModel = startApp().viewModel;
        List<Object> got = new ArrayList<>();
        for (Intent intent : new Intent[] {
            new Intent().putExtra("opinion_id", "7"),
            view("geo:0,0?q=35.681,139.767(Tokyo)"),
            view("geo:0,0?q=Tokyo+Station"),
            view("geo:0,0"),
            new Intent().putExtra("isFirebase", "true").putExtra("url", "https://example.com/n"),
            new Intent().putExtra("isFirebase", "true"),
            new Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_SUBJECT, "Tokyo Tower").putExtra(Intent.EXTRA_TEXT, "https://maps.app.goo.gl/abc"),
            new Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_SUBJECT, "Tokyo Tower").putExtra(Intent.EXTRA_TEXT, "https://maps.example.com/abc"),
        }) {
            got.add(DeviceActionAnalyzer.Companion.createDeviceActionItem(intent, false, viewModel));
        }
        // An opinion_id extra opens the opinion detail.
        assertTrue(got.get(0) instanceof OpinionDetailDeviceActionItem);
        // A geo query with a coordinate and a name in parentheses gives the spot detail for that
        // spot, named by the parenthesised text.
        SpotDetailDeviceActionItem spot = (SpotDetailDeviceActionItem) got.get(1);
        assertEquals(R.id.fragment_spot_detail, spot.getDestinationId());
        assertEquals("Tokyo", SpotDetailFragmentArgs.fromBundle(spot.getArgs()).getSpot().getName());
        // A geo query of words only becomes a free-word search, and a geo link with no query gives
        // nothing.
        assertTrue(got.get(2) instanceof FenmeTiaResultDeviceActionItem);
        assertNull(got.get(3));
        // A Firebase push with a url opens a web view; one without a url gives null.
        assertTrue(got.get(4) instanceof WebViewDeviceActionItem);
        assertNull(got.get(5));
        // A shared maps.app.goo.gl short link keeps both the subject and the URL for resolving
        // later; the same share from another host gives null.
        ShareFromGMapDeviceActionItem shared = (ShareFromGMapDeviceActionItem) got.get(6);
        assertEquals("Tokyo Tower", shared.getSubject());
        assertEquals("https://maps.app.goo.gl/abc", shared.getShortUrl());
        assertNull(got.get(7));
    }

    /** A map app's geo link to a place whose name has an ampersand opens the spot detail with the whole name. */
    @Test
    public void aGeoLinksPlaceNameWithAnAmpersandReachesTheSpotDetailWhole() throws Exception {
        RootViewModel viewModel = startApp().viewModel;
        // The ampersand arrives percent-encoded as %26; the assertion shows it is decoded without
        // splitting the query, so the whole name, Fish & Chips, reaches the spot.
        SpotDetailDeviceActionItem spot = (SpotDetailDeviceActionItem) DeviceActionAnalyzer.Companion.createDeviceActionItem(
                view("geo:0,0?q=35.681,139.767(Fish%20%26%20Chips)"), false, viewModel);
        assertEquals("Fish & Chips", SpotDetailFragmentArgs.fromBundle(spot.getArgs()).getSpot().getName());
    }

    @Test
    public void sharedMapLinksGiveAPositionOrAPlaceAndOtherTextIsIgnored() throws Exception {
        // createSearchWord is internal to the Kotlin module, so Java reaches it by its name with
        // the module suffix; a search URL whose path is a coordinate pair gives latlon: and the
        // pair with the space removed.
        assertEquals("latlon:35.681236,139.767125",
                ShareFromGMap.INSTANCE.createSearchWord$bike("https://www.google.com/maps/search/35.681236, 139.767125?entry=tts"));
        // A place URL gives the place name and drops the data segment after it.
        assertEquals("Tokyo Station",
                ShareFromGMap.INSTANCE.createSearchWord$bike("https://www.google.com/maps/place/Tokyo Station/data=!4m2!3m1"));

        RootViewModel viewModel = startApp().viewModel;
        List<Object> results = new ArrayList<>();
        // The callback records every result; its lambda returns Unit because it implements a
        // Kotlin function type.
        SharedTextHandler notAMapLink = new SharedTextHandler("https://example.com/place", viewModel, r -> {
            results.add(r);
            return kotlin.Unit.INSTANCE;
        }, "Somewhere");
        // The handler is cast to the two-argument function runBlocking takes as its block, so it
        // runs to completion on this thread before the checks.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (kotlin.jvm.functions.Function2) notAMapLink);
        assertTrue(results.isEmpty());
        // A URL that is not a map link gives no result and leaves the view model's shared-from-map
        // flag false.
        assertFalse(viewModel.getSharedFromGMap());
    }
}

package com.sysazo.naviparts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import apiserver.ApiServer;
import app.kodein2.MapStateType;
import app.map.control.MapController;
import app.navrail.NavigationTab;
import app.tts.TtsQueue;
import app.tts.TtsSession;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.sysazo.components.common.location.NTGeoLocation;
import com.sysazo.components.common.location.NTLocationUtil;
import com.sysazo.local.bike.activity.root.RootActivity;
import com.sysazo.local.bike.data.Spot;
import com.sysazo.local.bike.data.SearchStatus;
import com.sysazo.local.bike.data.route.RouteSummary;
import com.sysazo.local.bike.infra.MemberRepository;
import com.sysazo.local.bike.infra.database.route.data.RouteSpotGoal;
import com.sysazo.local.bike.presentation.fenmetia.result.FenmeTiaResultFragment;
import com.sysazo.local.bike.presentation.fenmetia.result.page.spot.FenmeTiaResultSpotFragment;
import com.sysazo.local.bike.presentation.fenmetia.top.FenmeTiaTopFragment;
import com.sysazo.local.bike.presentation.map.showmap.ShowMapFragment;
import com.sysazo.local.bike.presentation.routesearch.result.RouteResultFragment;
import com.sysazo.local.bike.presentation.routesearch.result.RouteResultViewModel;
import com.sysazo.local.bike.presentation.routesearch.result.tab.RouteTabViewModel;
import com.sysazo.local.bike.presentation.routesearch.top.RouteSearchTopFragment;
import com.sysazo.local.bike.presentation.routesearch.top.RouteSearchTopViewModel;
import com.sysazo.local.bike.presentation.routesearch.top.adapter.RouteSpotViewModel;
import com.sysazo.local.bike.presentation.widget.freewordbox.FenmeTiaBoxViewModel;
import com.sysazo.local.bike.presentation.widget.list.PeltaRiaResultAdapter;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import media.MediaPlayerEngine;
import media.PlaybackItem;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.kodein.di.KodeinAwareKt;
import org.kodein.di.TypesKt;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import start.Start;

/**
 * The guidance's voice from the start: a member guided to a spot (as in GuidanceTest) nears it; the guidance announces
 * it, the navigation's speech has the phrase synthesized by the speech server (stand-in apiserver.SpeechApi) and hands
 * the audio to the voice player (Robolectric's ShadowMediaPlayer, which records what it is given).
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class GuidanceVoiceTest {

    @BeforeClass
    public static void startServer() {
        ApiServer.start();
    }

    @AfterClass
    public static void stopServer() {
        ApiServer.stop();
    }

    private static final double START_LAT = 35.2;
    private static final double START_LON = 139.0;

    private RootActivity root;
    private MapController map;
    /** The audio each segment the voice player was asked to play held. */
    private final List<byte[]> played = new CopyOnWriteArrayList<>();

    @Before
    public void recordPlayback() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            try {
                played.add(Files.readAllBytes(RuntimeEnvironment.getApplication().getFileStreamPath("libra_voice.ogg").toPath()));
            } catch (IOException e) {
                played.add(new byte[0]);
            }
            return new ShadowMediaPlayer.MediaInfo(1000, 0);
        });
    }

    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            Thread.sleep(25);
        }
        throw new AssertionError("timed out");
    }

    /** A GPS fix at the fraction of the straight way from the start to the spot, a second after the one before. */
    private static void rideTo(Spot goal, double fraction) {
        fix(START_LAT + (goal.getCoord().getLat() / 3600000.0 - START_LAT) * fraction,
                START_LON + (goal.getCoord().getLon() / 3600000.0 - START_LON) * fraction);
    }

    /** A GPS fix at the point (in the app's datum, Tokyo), in WGS as a GPS gives it. */
    private static void fix(double lat, double lon) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Location location = new Location(LocationManager.GPS_PROVIDER);
        NTGeoLocation wgs = NTLocationUtil.changedLocationWGS(new NTGeoLocation(lat, lon));
        location.setLatitude(wgs.getLatitude());
        location.setLongitude(wgs.getLongitude());
        location.setSpeed(12f);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        Application application = RuntimeEnvironment.getApplication();
        shadowOf((LocationManager) application.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private RouteSearchTopViewModel routeTop() throws InterruptedException {
        idleUntil(() -> root.getCurrentFragment() instanceof RouteSearchTopFragment);
        RouteSearchTopViewModel top = new ViewModelProvider(root.getCurrentFragment()).get(RouteSearchTopViewModel.class);
        idleUntil(() -> top.getRouteSpotViewModels().getValue().stream().anyMatch(row -> row.getType() instanceof RouteSpotGoal));
        return top;
    }

    /**
     * From the start, as in GuidanceTest: a member at the start point (with voice guidance off when muted) searches a
     * route to the word's first spot and taps start on the result; returns the route, the goal in goal.
     */
    private RouteSummary startGuidance(String word, Spot[] goal, boolean muted) throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        shadowOf(application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // The navigation settings' voice guidance switch, as its screen stores it (GuidanceSettingTest).
        application.getSharedPreferences("config", Context.MODE_PRIVATE).edit().putBoolean("navi_mute_guidance", muted).commit();
        Start.agreeToTerms(application);
        RootActivity first = (RootActivity) Start.run(application);
        idleUntil(() -> Start.settled(first));
        KodeinAwareKt.getDirect(first).Instance(TypesKt.TT(MemberRepository.class), null)
                .login("rider1@example.org", "ride-safe-1").blockingGet();
        root = (RootActivity) Start.run(application);
        map = KodeinAwareKt.getDirect(root).Instance(TypesKt.TT(MapController.class), null);
        shadowOf(Looper.getMainLooper()).idle();
        fix(START_LAT, START_LON);
        root.viewModel.onTabSelected(NavigationTab.ROUTE);
        shadowOf(Looper.getMainLooper()).idle();
        for (RouteSpotViewModel row : routeTop().getRouteSpotViewModels().getValue()) {
            if (row.getType() instanceof RouteSpotGoal) {
                row.onClick();
            }
        }
        idleUntil(() -> root.getCurrentFragment() instanceof FenmeTiaTopFragment);
        FenmeTiaBoxViewModel box = new ViewModelProvider(root.getCurrentFragment()).get(FenmeTiaBoxViewModel.class);
        box.getFenmetia().setValue(word);
        box.search(word);
        idleUntil(() -> root.getCurrentFragment() instanceof FenmeTiaResultFragment);
        FenmeTiaResultSpotFragment[] page = new FenmeTiaResultSpotFragment[1];
        idleUntil(() -> {
            for (Fragment f : root.getCurrentFragment().getChildFragmentManager().getFragments()) {
                if (f instanceof FenmeTiaResultSpotFragment) {
                    page[0] = (FenmeTiaResultSpotFragment) f;
                }
            }
            return page[0] != null && page[0].spotViewModel.getSearchStatus().get() != SearchStatus.Loading;
        });
        for (PeltaRiaResultAdapter.SpotItem item : page[0].spotViewModel.getAdapter().getItems()) {
            if (item instanceof PeltaRiaResultAdapter.SpotItem.DefaultSpot && goal[0] == null) {
                goal[0] = ((PeltaRiaResultAdapter.SpotItem.DefaultSpot) item).getSpot();
                page[0].spotViewModel.getAdapter().getCallback().onClickSpotSetting(goal[0]);
            }
        }
        RouteSearchTopViewModel top = routeTop();
        idleUntil(() -> top.getRouteSpotViewModels().getValue().stream()
                .anyMatch(row -> row.getType() instanceof RouteSpotGoal && !row.getName().get().isEmpty()));
        top.onClickRouteSearch();
        idleUntil(() -> root.getCurrentFragment() instanceof RouteResultFragment);
        RouteResultViewModel routes = new ViewModelProvider(root.getCurrentFragment()).get(RouteResultViewModel.class);
        idleUntil(() -> !routes.isLoading().get() && !routes.getRouteTabViewModels().isEmpty());
        RouteSummary summary = ((RouteTabViewModel) routes.getRouteTabViewModels().get(0)).getSummary();
        routes.startNavigation();
        idleUntil(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog instanceof MaterialDialog && dialog.isShowing()) {
                ((MaterialDialog) dialog).getActionButton(DialogAction.POSITIVE).performClick();
            }
            return root.getCurrentFragment() instanceof ShowMapFragment;
        });
        idleUntil(() -> map.getCurrentStateType() == MapStateType.DURING_NAVIGATION_MAP);
        return summary;
    }

    /** The texts the speech server was asked to synthesize. */
    private static List<String> synthesized() {
        List<String> texts = new ArrayList<>();
        for (String request : ApiServer.requests()) {
            if (request.startsWith("GET api/tts/synthesize?")) {
                for (String param : request.substring(request.indexOf('?') + 1).split("&")) {
                    if (param.startsWith("text=")) {
                        texts.add(URLDecoder.decode(param.substring(5), StandardCharsets.UTF_8));
                    }
                }
            }
        }
        return texts;
    }

    private static TtsQueue voiceQueue() {
        return service.NavigationController.getInitializedInstance().getVoicePlaybackRequestQueue();
    }

    @Test
    public void theGuidanceAnnouncesTheGoalAndPlaysItsVoice() throws Exception {
        Spot[] goal = new Spot[1];
        RouteSummary route = startGuidance("箱根", goal, false);
        String phrase = goal[0].getName() + "付近です。";
        // The server's log holds the requests of the class's earlier tests too.
        int before = Collections.frequency(synthesized(), phrase);
        // Half way nothing is announced; 200 m before the goal its phrase is synthesized and played.
        rideTo(goal[0], 0.5);
        assertEquals(before, Collections.frequency(synthesized(), phrase));
        rideTo(goal[0], 1 - 200.0 / route.getDistance());
        idleUntil(() -> Collections.frequency(synthesized(), phrase) == before + 1 && !played.isEmpty());
        // The server's audio (Ogg, longer for a longer text) is what the voice player was given.
        byte[] audio = played.get(0);
        assertEquals("OggS", new String(audio, 0, 4, StandardCharsets.US_ASCII));
        // Further on, the same guide point is not announced again.
        rideTo(goal[0], 1 - 100.0 / route.getDistance());
        assertEquals(before + 1, Collections.frequency(synthesized(), phrase));
    }

    @Test
    public void withVoiceGuidanceOffNothingIsRequested() throws Exception {
        Spot[] goal = new Spot[1];
        RouteSummary route = startGuidance("箱根", goal, true);
        String phrase = goal[0].getName() + "付近です。";
        int before = Collections.frequency(synthesized(), phrase);
        rideTo(goal[0], 1 - 200.0 / route.getDistance());
        assertTrue(voiceQueue().pending.isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(before, Collections.frequency(synthesized(), phrase));
        assertTrue(played.isEmpty());
    }

    @Test
    public void whenTheSpeechServerFailsTheGuidanceGoesOn() throws Exception {
        Spot[] goal = new Spot[1];
        RouteSummary route = startGuidance("箱根", goal, false);
        String stopped = ApiServer.start();
        try {
            // The server stops answering: its address stays the app's, but nothing listens there.
            ApiServer.stop();
            System.setProperty(ApiServer.PROPERTY, stopped);
            rideTo(goal[0], 1 - 200.0 / route.getDistance());
            // The request fails and is reported; nothing is played, and the rider is guided on to the goal.
            idleUntil(() -> voiceQueue().pending.isEmpty());
            assertTrue(played.isEmpty());
            assertEquals(MapStateType.DURING_NAVIGATION_MAP, map.getCurrentStateType());
            rideTo(goal[0], 1.0);
            idleUntil(() -> map.getCurrentStateType() == MapStateType.TRACKING_MAP);
        } finally {
            System.clearProperty(ApiServer.PROPERTY);
            ApiServer.start();
        }
    }

    /** Five messages spoken one right after another (each waiting for the one before) are voiced in the order given. */
    @Test
    public void messagesSpokenTogetherAreVoicedInTheirOrder() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        Start.agreeToTerms(application);
        root = (RootActivity) Start.run(application);
        idleUntil(() -> Start.settled(root));
        map = KodeinAwareKt.getDirect(root).Instance(TypesKt.TT(MapController.class), null);
        List<String> messages = List.of("一つ目です。", "二つ目です。", "三つ目です。", "四つ目です。", "五つ目です。");
        for (String message : messages) {
            map.playTtsMessage(message, 2, TtsSession.MediaType2.NONE, null);
        }
        idleUntil(() -> synthesized().containsAll(messages));
        List<String> voiced = new ArrayList<>(synthesized());
        voiced.retainAll(messages);
        assertEquals(messages, voiced);
    }

    /**
     * A message that interrupts the playing one takes its place, and the skippable message queued behind it is dropped
     * as it would be behind any playing message, not left to play after it.
     */
    @Test
    public void aSkippableMessageBehindAnInterruptingOneIsDropped() {
        MediaPlayerEngine engine = new MediaPlayerEngine(RuntimeEnvironment.getApplication());
        PlaybackItem playing = voiceItem(PlaybackItem.Priority.MEDIA_PRIORITY_NORMAL);
        PlaybackItem interrupting = voiceItem(PlaybackItem.Priority.MEDIA_PRIORITY_NORMAL);
        PlaybackItem skippable = voiceItem(PlaybackItem.Priority.MEDIA_PRIORITY_SKIP);
        synchronized (engine) {
            // The playing message is at its first of one segment.
            engine.current = playing;
            engine.index = 0;
            engine.trackCount = 1;
            engine.queue.add(interrupting);
            engine.queue.add(skippable);
            MediaPlayerEngine.updateQueue(engine);
            assertEquals(interrupting, engine.current);
            assertTrue(engine.queue.isEmpty());
        }
    }

    /** A voice message of one segment. */
    private static PlaybackItem voiceItem(PlaybackItem.Priority priority) {
        PlaybackItem item = new PlaybackItem() {
            @Override
            public SourceInfo openSource(int index) {
                return null;
            }
        };
        item.priority = priority;
        item.voiceKeys.add(1);
        return item;
    }
}

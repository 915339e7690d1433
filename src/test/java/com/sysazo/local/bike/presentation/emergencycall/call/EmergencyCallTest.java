/*
 * Runs end-to-end SOS tests under Robolectric with a paused main looper against ApiServer, where
 * EmergencyCallApi records each call body it accepts. safetyMember grants fine location, logs in,
 * saves the contact name and number, and optionally inserts a main bike with emergency details. It
 * then runs Start again, so the fresh RootActivity reads that state from its start. openCall walks
 * the view tree for the map's MapEmergencyCallView, waits until it is enabled, invokes its click
 * callback and returns the call screen's EmergencyCallViewModel. The tests cover a sent call with
 * its JSON body, a refused call with a manual retry, and a disabled button that only shows a
 * toast.
 */
package com.sysazo.local.bike.presentation.emergencycall.call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import apiserver.ApiServer;
import apiserver.EmergencyCallApi;
import com.google.gson.JsonObject;
import com.sysazo.components.common.location.NTGeoLocation;
import com.sysazo.local.bike.R;
import com.sysazo.local.bike.activity.root.RootActivity;
import com.sysazo.local.bike.data.emergencycall.EmergencyCallButtonState;
import com.sysazo.local.bike.infra.MemberRepository;
import com.sysazo.local.bike.infra.database.garage.GarageDatabase;
import com.sysazo.local.bike.infra.database.garage.GarageEntity;
import com.sysazo.local.bike.presentation.emergencycall.roadservice.EmergencyCallRoadServiceSheetFragment;
import com.sysazo.local.bike.presentation.map.showmap.ShowMapFragment;
import com.sysazo.naviparts.view.map.widget.MapEmergencyCallView;
import java.util.List;
import java.util.function.BooleanSupplier;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.kodein.di.KodeinAwareKt;
import org.kodein.di.TypesKt;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;
import start.Start;

/**
 * The SOS call: a safety-course member whose emergency call is set up taps the map's SOS button, slides to send,
 * and the emergency call centre (the stand-in) gets the call.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class EmergencyCallTest {

    /**
     * Runs once before any test in the class; the server and its record of received calls are
     * shared by all three tests, and stopServer ends it after the last.
     */
    @BeforeClass
    public static void startServer() {
        ApiServer.start();
    }

    @AfterClass
    public static void stopServer() {
        ApiServer.stop();
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper, letting background work finish, until the condition holds (or fails after 30 s). */
    private static void await(String what, BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(100);
        }
        throw new AssertionError("timed out waiting for " + what);
    }

    /**
     * Depth-first search that checks a view before its children and returns the first
     * MapEmergencyCallView in child order. It returns null when the tree has none.
     */
    private static MapEmergencyCallView sosButton(View v) {
        if (v instanceof MapEmergencyCallView) {
            return (MapEmergencyCallView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                MapEmergencyCallView found = sosButton(((ViewGroup) v).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * A safety-course member (the stand-in's rider4) with the given contact and, if asked, a main bike with its
     * emergency details; then the program starts again, as the rider opens it.
     */
    private static RootActivity safetyMember(String name, String phone, boolean bike) throws Exception {
        // The permission is granted through the shadow application before any activity is started.
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Start.agreeToTerms(app());
        RootActivity first = (RootActivity) Start.run(app());
        await("the start", () -> Start.settled(first));
        KodeinAwareKt.getDirect(first).Instance(TypesKt.TT(MemberRepository.class), null)
                .login("rider4@example.org", "ride-safe-4").blockingGet();
        // The contact is saved through the first activity's use case after login, before the
        // restart that reads it.
        first.emergencyCallInfoUseCase.saveFullName(name);
        first.emergencyCallInfoUseCase.savePhoneNumber(phone);
        if (bike) {
            GarageDatabase garages = KodeinAwareKt.getDirect(first).Instance(TypesKt.TT(GarageDatabase.class), null);
            // The last three strings before the number are the VIN, body type and fuel; the call
            // body later carries this VIN. runBlocking runs the suspending insert to completion on
            // the test thread.
            GarageEntity main = new GarageEntity(1, 11, "相棒", "CB400", 0, null, 0, null, null, 0L, 0, false, true,
                    "400", null, "NC42-1234567", "ネイキッド", "ガソリン", 18.0);
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, continuation) -> garages.garageDao().insert(main, continuation));
        }
        // A second Start.run creates a new RootActivity that reads the saved contact and bike from
        // its start; callers get this activity, not the first.
        RootActivity root = (RootActivity) Start.run(app());
        shadowOf(Looper.getMainLooper()).idle();
        return root;
    }

    /** Taps the map's SOS button once its state is the expected one. */
    private static void tapSos(RootActivity root, EmergencyCallButtonState expected) throws Exception {
        MapEmergencyCallView button = sosButton(root.getWindow().getDecorView());
        assertNotNull("the map has no SOS button", button);
        // The button's state is set asynchronously, so the tap waits for the expected state. It
        // invokes the click callback directly instead of performing a view click.
        await("the SOS button " + expected, () -> button.getButtonState() == expected);
        button.getOnClickEmergencyCall().invoke();
    }

    private static EmergencyCallViewModel openCall(RootActivity root) throws Exception {
        // openCall only suits a setup where the button becomes ENABLE; otherwise the wait times
        // out naming that state.
        tapSos(root, EmergencyCallButtonState.ENABLE);
        await("the emergency call screen", () -> root.getCurrentFragment() instanceof EmergencyCallFragment);
        return new ViewModelProvider((EmergencyCallFragment) root.getCurrentFragment()).get(EmergencyCallViewModel.class);
    }

    @Test
    public void slidingSendsTheCallAndTheScreenShowsItSent() throws Exception {
        RootActivity root = safetyMember("山田 太郎", "09012345678", true);
        // An earlier point of the rider's recent track, then the rider rides on: a GPS fix at 35.36,138.73.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> root.recentLogUseCase
                .getRepository().updateRecentLog(new NTGeoLocation(35.30, 138.70), 20f, 0L, continuation));
        // The fix carries accuracy 8 and the current time, and simulateLocation delivers it
        // through the shadow LocationManager.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(35.36);
        fix.setLongitude(138.73);
        fix.setAccuracy(8f);
        fix.setTime(System.currentTimeMillis());
        shadowOf(app().getSystemService(LocationManager.class)).simulateLocation(fix);
        // Opening the call before the fix reaches the repository would leave the call without this
        // position.
        await("the rider's position", () -> root.emergencyLocationRepository.getLastLocation() != null);
        EmergencyCallViewModel call = openCall(root);
        // The screen shows the saved number with hyphens: "09012345678" becomes "090-1234-5678".
        assertEquals(new EmergencyCallUiState.Init("090-1234-5678"), call.getUiState().getValue());
        // The server's record is shared across the class, so counting first lets the test require
        // exactly one new body, whatever earlier tests sent.
        int before = EmergencyCallApi.received().size();

        call.onCallSlide();
        await("the call sent", () -> call.getUiState().getValue() == EmergencyCallUiState.Completed.INSTANCE);

        List<JsonObject> received = EmergencyCallApi.received();
        assertEquals(before + 1, received.size());
        // The newest body is the one sent by this slide.
        JsonObject sent = received.get(received.size() - 1);
        assertEquals("SOS", sent.get("serviceType").getAsString());
        assertEquals("09012345678", sent.get("msisdn").getAsString());
        assertEquals(false, sent.get("automaticActivation").getAsBoolean());
        assertEquals("山田 太郎", sent.getAsJsonObject("contractorInfo").get("contractorName").getAsString());
        // The VIN comes from the main bike inserted by safetyMember.
        assertEquals("NC42-1234567", sent.getAsJsonArray("vehicleInfo").get(0).getAsJsonObject().get("vin").getAsString());
        // The rider's last position and recent track, newest first: the fix itself, in WGS as the GPS gave it (the call
        // converts the app's Tokyo-datum positions back).
        JsonObject position = sent.getAsJsonObject("position");
        assertEquals(35.36, position.get("positionLatitude").getAsDouble(), 1e-5);
        assertEquals(138.73, position.get("positionLongitude").getAsDouble(), 1e-5);
        // A delta of 0 demands the accuracy exactly as the fix set it.
        assertEquals(8.0, position.get("positionAccuracy").getAsDouble(), 0);
        JsonObject track = sent.getAsJsonArray("runningTrajectories").get(0).getAsJsonObject();
        // The track has two points, and the first is the fix itself.
        assertEquals(2, sent.getAsJsonArray("runningTrajectories").size());
        assertEquals(35.36, track.get("latitude").getAsDouble(), 1e-5);
        assertEquals(138.73, track.get("longitude").getAsDouble(), 1e-5);

        // Closing the sent screen goes back to the map and offers the road service.
        call.onCloseClick();
        // The road service sheet is found by its tag in the nav host's child fragment manager;
        // finding it means the sheet was shown.
        await("the road service sheet", () -> root.getSupportFragmentManager().findFragmentById(R.id.my_nav_host_fragment)
                .getChildFragmentManager().findFragmentByTag(EmergencyCallRoadServiceSheetFragment.TAG) != null);
        assertTrue(root.getCurrentFragment() instanceof ShowMapFragment);
    }

    @Test
    public void aRefusedCallCountsDownToItsRetryAndAManualRetrySendsItAgain() throws Exception {
        // "0901234" has only seven digits, the number the server refuses in this test.
        RootActivity root = safetyMember("山田 太郎", "0901234", true);
        EmergencyCallViewModel call = openCall(root);
        int before = EmergencyCallApi.received().size();

        // The centre refuses a number it can't call back: the rider is told why and the retry counts down.
        call.onCallSlide();
        await("the refusal", () -> call.getUiState().getValue() instanceof EmergencyCallUiState.Failed);
        // Failed is compared by equality, so both of its values must match; the refused call also
        // raised a toast with the reason.
        assertEquals(new EmergencyCallUiState.Failed(180, 0), call.getUiState().getValue());
        assertEquals("電話番号が正しくありません", ShadowToast.getTextOfLatestToast());
        // The count is unchanged, because a refused call is not added to EmergencyCallApi's
        // record.
        assertEquals(before, EmergencyCallApi.received().size());

        // With the number corrected, the rider retries at once and the call goes out.
        root.emergencyCallInfoUseCase.savePhoneNumber("09012345678");
        // The retry sends with the number saved just before it, and that call is accepted.
        call.onRetryManual();
        await("the call sent", () -> call.getUiState().getValue() == EmergencyCallUiState.Completed.INSTANCE);
        assertEquals(before + 1, EmergencyCallApi.received().size());
    }

    @Test
    public void withoutTheBikesEmergencyDetailsTheSosButtonOnlySaysSo() throws Exception {
        RootActivity root = safetyMember("山田 太郎", "09012345678", false);
        // With no bike inserted the button settles on DISABLE, yet its click callback still runs.
        tapSos(root, EmergencyCallButtonState.DISABLE);
        await("the toast", () -> ShadowToast.getLatestToast() != null);
        assertEquals(app().getString(R.string.emergency_call_not_registered_message), ShadowToast.getTextOfLatestToast());
        // No screen opens; the map stays current.
        assertTrue(root.getCurrentFragment() instanceof ShowMapFragment);
    }
}

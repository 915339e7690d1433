/*
 * Drives the app's background entry points the way the system would, under Robolectric with a
 * paused main looper. Most tests first start the app against the local ApiServer. Each then hands
 * a message, intent, alarm operation or content-resolver call to a service, receiver or provider.
 * It drains the looper and checks what was left behind: notifications held by the shadow
 * notification manager, broadcasts and started activities recorded by the shadow application,
 * scheduled alarms, or provider rows. Recorded broadcasts cover every send in the test, so helpers
 * filter them by action.
 */
package com.sysazo.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;

import app.navrail.NavigationTab;
import apiserver.ApiServer;
import com.google.firebase.messaging.RemoteMessage;
import com.sysazo.components.jaltator.NTGPSLogService;
import com.sysazo.intent.RebootService;
import com.sysazo.local.bike.activity.MainTaskRootActivity;
import com.sysazo.local.bike.activity.RestartActivity;
import com.sysazo.local.bike.activity.root.RootActivity;
import com.sysazo.local.bike.data.notification.DriveNotificationChannel;
import com.sysazo.local.bike.data.notification.NotificationPriorities;
import com.sysazo.local.bike.presentation.setting.navigation.SettingNavigationFragment;
import com.sysazo.local.bike.presentation.setting.top.SettingTopFragment;
import com.sysazo.local.bike.provider.CookieProvider;
import com.sysazo.local.bike.util.uuid.UuidProvider;

import cookie.Cookie;
import cookie.CookieStore;
import notification2.DriveNotifier;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowAlarmManager;
import start.Start;

/**
 * Background work as the system starts it: a push handed to the messaging service, a timed notice fired by its
 * alarm, the member-status and battery broadcasts to the main screen, the environment-check request, the reboot
 * alarm and the restart, the GPS-log service and provider, and the cookie and id providers.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class BackgroundWorkTest {

    @BeforeClass
    public static void up() {
        ApiServer.start();
    }

    @AfterClass
    public static void down() {
        ApiServer.stop();
    }

    /**
     * With the looper paused, work posted to the main thread runs only when this drains it. Checks
     * that follow a broadcast call it first so that the receivers have run.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Terms are agreed before the run. The cast assumes the run returns the root activity, so any
     * other first screen fails with a ClassCastException.
     */
    private static RootActivity startApp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Start.agreeToTerms(app);
        return (RootActivity) Start.run(app);
    }

    /**
     * Returns the notification the shadow manager holds under that id, or null when none has been
     * posted. The tests use ids 100, 700 and 701.
     */
    private static Notification posted(int id) {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(manager).getNotification(id);
    }

    /**
     * Consecutive arguments become key then value in the data bundle; for example push("title",
     * "News") stores title as News. An odd count throws ArrayIndexOutOfBoundsException at
     * keyValues[i + 1].
     */
    private static RemoteMessage push(String... keyValues) {
        Bundle data = new Bundle();
        for (int i = 0; i < keyValues.length; i += 2) {
            data.putString(keyValues[i], keyValues[i + 1]);
        }
        return new RemoteMessage(data);
    }

    /** The notice's tap intent, as the system would start it: the manifest picks the screen, which reads the link. */
    private static RootActivity open(Notification notice) {
        // The intent saved inside the pending intent is read without being sent.
        Intent tap = shadowOf(notice.contentIntent).getSavedIntent();
        // Resolving it through the package manager checks that the manifest routes it to
        // RootActivity. The activity is then set up with that same intent so it can read the link.
        ResolveInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(tap, 0);
        assertEquals(RootActivity.class.getName(), target.activityInfo.name);
        RootActivity root = Robolectric.buildActivity(RootActivity.class, tap).setup().get();
        idle();
        return root;
    }

    @Test
    public void aPushIsShownAndItsNoticeOpensItsScreen() throws Exception {
        startApp();
        // setupService creates the messaging service. Its onMessageReceived posts the notice under
        // id 100, which later pushes in this class replace.
        DriveMessagingService service = Robolectric.setupService(DriveMessagingService.class);

        service.onMessageReceived(push("title", "Navigation", "message", "Check your guidance settings",
                "firebaseUrl", "device:opennavigationsetting"));

        Notification notice = posted(100);
        assertEquals("Navigation", notice.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Check your guidance settings", notice.extras.getString(Notification.EXTRA_TEXT));
        RootActivity root = open(notice);
        assertTrue(String.valueOf(root.getCurrentFragment()), root.getCurrentFragment() instanceof SettingNavigationFragment);
    }

    @Test
    public void pushRulesSettingsLinksAndToken() throws Exception {
        RootActivity root = startApp();
        DriveMessagingService service = Robolectric.setupService(DriveMessagingService.class);
        // a web link opens in the app's web view
        service.onMessageReceived(push("title", "News", "message", "Read", "url", "https://example.com/news"));
        // The web address is percent-encoded into the url parameter of the in-app link; for
        // example, ":" becomes %3A and each "/" becomes %2F.
        Uri link = shadowOf(posted(100).contentIntent).getSavedIntent().getData();
        assertEquals("launchexample://bike/newwebview?url=https%3A%2F%2Fexample.com%2Fnews", link.toString());
        // an opinion id wins over the url
        service.onMessageReceived(push("title", "Q", "message", "A", "opinion_id", "7", "url", "https://example.com/x"));
        assertEquals("launchexample://bike/device:nativecontents?page=opiniondetail&opinion_id=7",
                shadowOf(posted(100).contentIntent).getSavedIntent().getData().toString());
        // with notices switched off in the app settings nothing is shown
        NotificationManager manager = (NotificationManager) root.getSystemService(Context.NOTIFICATION_SERVICE);
        // Earlier notices are cancelled, so the null check below can only pass if the switched-off
        // push posted nothing.
        manager.cancelAll();
        // commit writes synchronously, so the service sees the switched-off setting on the next
        // message.
        root.getSharedPreferences("CONFIG_APP", Context.MODE_PRIVATE).edit().putBoolean("NOTIFICATION_INFO", false).commit();
        service.onMessageReceived(push("title", "Off", "message", "Off"));
        assertNull(posted(100));
        // The setting is switched back on before the token step.
        root.getSharedPreferences("CONFIG_APP", Context.MODE_PRIVATE).edit().putBoolean("NOTIFICATION_INFO", true).commit();
        // a new token is stored and marked changed for the next registration
        service.onNewToken("token-1");
        assertEquals("token-1", root.getSharedPreferences("CONFIG_APP", Context.MODE_PRIVATE).getString("registration_id", null));
        assertTrue(root.getSharedPreferences("CONFIG_APP", Context.MODE_PRIVATE).getBoolean("pref_key_notification_token_changed", false));
    }

    @Test
    public void aTimedNoticeIsShownWhenItsAlarmFires() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        startApp();
        // The trigger is one minute ahead, and the alarm is later found by this exact time.
        Date at = new Date(System.currentTimeMillis() + 60_000L);
        new DriveNotifier(DriveNotificationChannel.GROUP_DRIVE_LIMIT, 700, "Group drive", "One hour left",
                "opennavigationsetting", NotificationPriorities.MAX, null, null).scheduleNotification(app, at, 30000);

        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = null;
        for (ShadowAlarmManager.ScheduledAlarm scheduled : alarms.getScheduledAlarms()) {
            // This matches only an alarm whose trigger time equals the requested one, so the
            // scheduler must pass that time through unchanged.
            if (scheduled.getTriggerAtMs() == at.getTime()) {
                alarm = scheduled;
            }
        }
        assertNotNull(alarm);
        // Nothing may be posted before the alarm fires.
        assertNull(posted(700));
        // Sending the pending operation runs the alarm's receiver now instead of after the minute.
        alarm.operation.send();
        idle();

        Notification notice = posted(700);
        assertEquals("One hour left", notice.extras.getString(Notification.EXTRA_TEXT));
        // The MAX priority given to the notifier must come out as Notification.PRIORITY_MAX.
        assertEquals(Notification.PRIORITY_MAX, notice.priority);
        RootActivity root = open(notice);
        assertTrue(String.valueOf(root.getCurrentFragment()), root.getCurrentFragment() instanceof SettingNavigationFragment);
    }

    @Test
    public void aTimedNoticeMissingAPartIsDropped() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        startApp();
        // This intent carries all five parts the timer receiver reads, and only it, sent
        // untouched, posts notice 701.
        Intent full = new Intent(app, com.sysazo.local.bike.reciever.NotificationTimerReceiver.class)
                .putExtra("NOTIFICATION_CHANNEL_ID", app.getString(DriveNotificationChannel.GROUP_DRIVE_LIMIT.getId()))
                .putExtra("NOTIFICATION_NOTIFY_ID", 701)
                .putExtra("NOTIFICATION_TITLE", "T")
                .putExtra("NOTIFICATION_MESSAGE", "M")
                .putExtra("NOTIFICATION_DEVICE_TAG_URL", "opennavigationsetting");
        String[] parts = {"NOTIFICATION_CHANNEL_ID", "NOTIFICATION_NOTIFY_ID", "NOTIFICATION_TITLE", "NOTIFICATION_MESSAGE",
            "NOTIFICATION_DEVICE_TAG_URL"};
        for (String part : parts) {
            // Each pass copies the full intent and blanks one part: the notify id becomes -1 and
            // any string becomes a single space. Because 701 is checked after every pass, a notice
            // from any of them fails the test.
            Intent missing = "NOTIFICATION_NOTIFY_ID".equals(part)
                    ? new Intent(full).putExtra(part, -1) : new Intent(full).putExtra(part, " ");
            app.sendBroadcast(missing);
            idle();
            assertNull(part, posted(701));
        }
        // An unknown channel id must also post nothing.
        app.sendBroadcast(new Intent(full).putExtra("NOTIFICATION_CHANNEL_ID", "no-such-channel"));
        idle();
        assertNull(posted(701));
        app.sendBroadcast(full);
        idle();
        assertNotNull(posted(701));
    }

    @Test
    public void anUnknownOrMissingMemberStatusLeavesTheMainScreenAsItIs() throws Exception {
        RootActivity root = startApp();
        // Switching to the settings tab first means any navigation caused by the broadcasts would
        // show up as a different current fragment.
        root.viewModel.onTabSelected(NavigationTab.SETTING);
        idle();
        assertTrue(String.valueOf(root.getCurrentFragment()), root.getCurrentFragment() instanceof SettingTopFragment);

        // setPackage limits delivery to the app's own receivers. The first broadcast carries an
        // unknown status and the second carries no status extra at all.
        root.sendBroadcast(new Intent("com.android.member.MEMBER_STATUS_CHANGED").setPackage(root.getPackageName())
                .putExtra("MEMBER_STATUS_CHANGED_INFO_KEY", "NO_SUCH_STATUS"));
        root.sendBroadcast(new Intent("com.android.member.MEMBER_STATUS_CHANGED").setPackage(root.getPackageName()));
        idle();
        assertTrue(String.valueOf(root.getCurrentFragment()), root.getCurrentFragment() instanceof SettingTopFragment);
    }

    @Test
    public void chargingAllowsTheChargingAnimationAndALowBatteryIsNotedOnce() throws Exception {
        RootActivity root = startApp();
        assertNotNull(root.viewModel.getMapController());
        // Charging at level 80 of scale 100 must allow the charging animation, while the changed
        // flag stays false.
        root.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING)
                .putExtra(BatteryManager.EXTRA_LEVEL, 80).putExtra(BatteryManager.EXTRA_SCALE, 100));
        idle();
        assertTrue(root.viewModel.getMapController().isChargingAnimationAllowed());
        assertFalse(root.viewModel.getMapController().getChargingStateChanged());

        // Discharging at 30 of 100 then disallows the animation and sets the changed flag.
        root.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_DISCHARGING)
                .putExtra(BatteryManager.EXTRA_LEVEL, 30).putExtra(BatteryManager.EXTRA_SCALE, 100));
        idle();
        assertFalse(root.viewModel.getMapController().isChargingAnimationAllowed());
        assertTrue(root.viewModel.getMapController().getChargingStateChanged());
    }

    @Test
    public void theEnvironmentCheckIsAnsweredOnlyWithItsPassword() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        startApp();
        Intent request = new Intent("com.sysazo.tool.appenvcheck.APP_ENV_REQUEST");
        // Exactly one receiver in the app is registered for the request action.
        assertEquals(1, app.getPackageManager().queryBroadcastReceivers(request, 0).size());

        // A wrong password and a missing password must both produce no response broadcast.
        app.sendBroadcast(new Intent(request).putExtra("password", "wrong"));
        app.sendBroadcast(new Intent(request));
        idle();
        assertEquals(0, responses(app).size());

        // With the expected password, one response comes back. It carries the package name, the
        // version string, a server address starting with http, and an empty analytics value.
        app.sendBroadcast(new Intent(request).putExtra("password", "PASSWORD_PLACEHOLDER"));
        idle();
        List<Intent> answers = responses(app);
        assertEquals(1, answers.size());
        Intent answer = answers.get(0);
        assertEquals(app.getPackageName(), answer.getStringExtra("PACKAGE_NAME"));
        assertEquals("1.0.5.0", answer.getStringExtra("SOURCE_VERSION"));
        assertTrue(answer.getStringExtra("SERVER"), answer.getStringExtra("SERVER").startsWith("http"));
        assertEquals("", answer.getStringExtra("GOOGLE_ANALYTICS"));
    }

    @Test
    public void theInstallReferrerReachesAttribution() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        startApp();
        Intent referrer = new Intent("com.android.vending.INSTALL_REFERRER").putExtra("referrer", "utm_source=shop");
        // The first receiver resolved for the referrer action must be the app's install receiver.
        assertEquals(com.sysazo.local.bike.reciever.InstallReceiver.class.getName(),
                app.getPackageManager().queryBroadcastReceivers(referrer, 0).get(0).activityInfo.name);
        app.sendBroadcast(referrer);
        idle();
        // The referrer string has to arrive unchanged at the attribution SDK's receiver, which
        // keeps the last one it saw.
        assertEquals("utm_source=shop", com.adjust.sdk.AdjustReferrerReceiver.getLastReferrer());
    }

    /**
     * Collects every recorded broadcast with the response action. The records include all sends in
     * the test, which is why the count before the right password must be zero.
     */
    private static List<Intent> responses(Application app) {
        List<Intent> found = new ArrayList<>();
        for (Intent sent : shadowOf(app).getBroadcastIntents()) {
            if ("com.sysazo.tool.appenvcheck.APP_ENV_RESPONSE".equals(sent.getAction())) {
                found.add(sent);
            }
        }
        return found;
    }

    @Test
    public void aRestartLinkRestartsTheAppThroughTheLauncher() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Start.agreeToTerms(app);
        // Only the terms are agreed here, and the root activity is built straight from a view
        // intent carrying the restart link.
        Robolectric.buildActivity(RootActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("launchexamplebike://restart"))).setup();
        idle();
        // getNextStartedActivity returns the oldest started activity not yet taken, here the
        // restart screen.
        Intent restart = shadowOf(app).getNextStartedActivity();
        assertEquals(RestartActivity.class.getName(), restart.getComponent().getClassName());

        // Creating the restart screen is enough to start the main-task root. The extra given to
        // the restart screen must be passed on to that launch.
        Robolectric.buildActivity(RestartActivity.class, restart.putExtra("deviceTagAppRestarted", "mypage")).create();
        Intent launch = shadowOf(app).getNextStartedActivity();
        assertEquals(MainTaskRootActivity.class.getName(), launch.getComponent().getClassName());
        assertEquals("mypage", launch.getStringExtra("deviceTagAppRestarted"));
    }

    @Test
    public void theRebootAlarmOpensTheLaunchScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        startApp();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));

        Robolectric.buildService(RebootService.class,
                new Intent("com.sysazo.intent.action.SCHEDULE_REBOOT_NOTIFICATION", null, app, RebootService.class))
                .create().startCommand(0, 1);
        ShadowAlarmManager.ScheduledAlarm alarm = null;
        // The loop sleeps but never drains the looper, so the alarm is expected to be set from
        // another thread. It polls up to 1500 times at 20 ms, about 30 seconds.
        for (int i = 0; i < 1500 && alarm == null; i++) {
            Thread.sleep(20);
            for (ShadowAlarmManager.ScheduledAlarm scheduled : alarms.getScheduledAlarms()) {
                // The null check skips alarms set without a pending intent. Only the alarm whose
                // saved intent has the execute action is taken.
                if (scheduled.operation != null && "com.sysazo.intent.action.REBOOT_EXECUTE_ALARM"
                        .equals(shadowOf(scheduled.operation).getSavedIntent().getAction())) {
                    alarm = scheduled;
                }
            }
        }
        assertNotNull(alarm);
        // The alarm must be a wall-clock wakeup set in the future.
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        assertTrue(alarm.getTriggerAtMs() > System.currentTimeMillis());
        Intent fired = shadowOf(alarm.operation).getSavedIntent();

        // The fired intent is handed to a fresh service with start id 2, and the launch is polled
        // for the same way as the alarm.
        Robolectric.buildService(RebootService.class, fired).create().startCommand(0, 2);
        Intent launch = null;
        for (int i = 0; i < 1500 && launch == null; i++) {
            Thread.sleep(20);
            launch = shadowOf(app).getNextStartedActivity();
        }
        assertNotNull(launch);
        assertEquals(MainTaskRootActivity.class.getName(), launch.getComponent().getClassName());
        // Starting an activity from a service context requires FLAG_ACTIVITY_NEW_TASK.
        assertTrue((launch.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void theGpsLogServiceAnswersItsBindActionAndTheLogProviderStoresTheLog() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        startApp();
        // The bind action is set to the app's package and must resolve to the GPS-log service.
        Intent bind = new Intent("logservice.IGPSLogService").setPackage(app.getPackageName());
        ResolveInfo info = app.getPackageManager().resolveService(bind, 0);
        assertEquals(NTGPSLogService.class.getName(), info.serviceInfo.name);

        NTGPSLogService service = Robolectric.setupService(NTGPSLogService.class);
        // onBind hands back a local binder that returns the same service for this action, and null
        // for any other action.
        IBinder binder = service.onBind(bind);
        assertSame(service, ((NTGPSLogService.LocalBinder) binder).getService());
        assertNull(service.onBind(new Intent("other")));

        // The provider authority is the package name plus a fixed suffix. The path picks the
        // table: h_ for headers, d_ for points.
        Uri base = Uri.parse("content://" + app.getPackageName() + ".provider.gpslog");
        ContentValues header = new ContentValues();
        header.put("version", 2);
        header.put("uniq_id", 1);
        header.put("start_time_stamp", 1000L);
        assertNotNull(app.getContentResolver().insert(Uri.withAppendedPath(base, "h_default"), header));
        for (int t = 0; t < 3; t++) {
            ContentValues point = new ContentValues();
            // Each point refers to the header's id and start time stamp, and its time and latitude
            // step with t.
            point.put("id", 1);
            point.put("start_time_stamp", 1000L);
            point.put("time", t);
            point.put("lat", 128000000 + t);
            point.put("lon", 503000000);
            assertNotNull(app.getContentResolver().insert(Uri.withAppendedPath(base, "d_default"), point));
        }
        // The count paths return one row whose first column is the count: one header and three
        // points.
        assertEquals(1, count(app, Uri.withAppendedPath(base, "h_q_count")));
        assertEquals(3, count(app, Uri.withAppendedPath(base, "d_q_count")));
        // an unknown path writes nothing
        assertNull(app.getContentResolver().insert(Uri.withAppendedPath(base, "nothing"), header));
        service.onDestroy();
    }

    /**
     * Fails if the cursor has no first row, then reads column 0 as an int.
     */
    private static int count(Context context, Uri uri) {
        try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null)) {
            assertTrue(cursor.moveToFirst());
            return cursor.getInt(0);
        }
    }

    @Test
    public void cookiesAndTheIdAreKeptByTheirProviders() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        startApp();
        // Registers the cookie provider under its authority so that CookieStore's calls reach it.
        Robolectric.setupContentProvider(CookieProvider.class, "com.sysazo.local.bike.provider.cookie");
        Cookie cookie = new Cookie();
        cookie.id = -1;
        cookie.version = 101;
        cookie.domain = "example.com";
        cookie.path = "/api";
        cookie.name = "session";
        cookie.value = "abc";
        assertTrue(CookieStore.save(app, cookie));
        // Saving again with the same domain, path and name replaces the value, so one cookie with
        // def is stored.
        cookie.value = "def";
        assertTrue(CookieStore.save(app, cookie));
        List<Cookie> stored = CookieStore.getCookies(app, "example.com", "/api");
        assertEquals(1, stored.size());
        assertEquals("def", stored.get(0).value);
        // A domain with no cookie gives null, not an empty list.
        assertNull(CookieStore.getCookies(app, "other.example", "/"));
        // a cookie of a domain and path reaches the hosts and paths below them, not the path above
        assertEquals("def", CookieStore.getCookies(app, "www.example.com", "/api/v1").get(0).value);
        // The parent path / does not receive a cookie set for /api.
        assertNull(CookieStore.getCookies(app, "example.com", "/"));
        // another cookie version is refused
        Cookie old = new Cookie();
        old.id = -1;
        old.version = 100;
        old.domain = "example.com";
        old.path = "/";
        old.name = "n";
        old.value = "v";
        // Version 100 is refused, while version 101 was accepted above.
        assertFalse(CookieStore.save(app, old));

        Uri ids = Uri.parse("content://com.sysazo.local.bike.provider.uuid");
        assertNotNull(app.getPackageManager().resolveContentProvider("com.sysazo.local.bike.provider.uuid", 0));
        // The id stays the same across queries, and deleting it makes the next query return a
        // different one.
        String first = uuid(app, ids);
        assertEquals(first, uuid(app, ids));
        app.getContentResolver().delete(ids, null, null);
        String second = uuid(app, ids);
        assertNotEquals(first, second);
        ContentValues given = new ContentValues();
        given.put("uuid", "given-id");
        // An inserted uuid replaces the stored id and is returned as given.
        app.getContentResolver().insert(ids, given);
        assertEquals("given-id", uuid(app, ids));
        assertEquals(UuidProvider.class.getName(),
                app.getPackageManager().resolveContentProvider("com.sysazo.local.bike.provider.uuid", 0).name);
    }

    /**
     * Fails if the cursor is empty, then reads the uuid column by name.
     */
    private static String uuid(Context context, Uri uri) {
        try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null)) {
            assertTrue(cursor.moveToFirst());
            return cursor.getString(cursor.getColumnIndexOrThrow("uuid"));
        }
    }

    @Test
    public void theRadioLogCollectsOnlyAfterTheRidersConsent() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        startApp();
        shadowOf(application).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        // Searches the controller's static module list for the radio-log module. If several match,
        // the last one wins.
        com.kddi.android.klop2.ForegroundModule alogModule = null;
        for (com.kddi.android.klop2.ForegroundModule module : bike.modules.ModuleServiceController.modules) {
            if (module instanceof com.android.alog.AlogModuleInterface) {
                alogModule = module;
            }
        }
        assertNotNull("the application loads the radio-log module at its start", alogModule);
        app.logging.LogManager logger = app.logging.LogManager.getInstance();
        com.sysazo.components.common.location.NTGeoLocation here =
                new com.sysazo.components.common.location.NTGeoLocation(35.68, 139.76);

        // Any consent left from earlier is withdrawn, so the first manual log runs without
        // consent.
        if (alogModule.getUserAgreement()) {
            alogModule.setUserAgreement(false);
        }
        logger.loggingManually(application, here, false);
        idle();
        // Without consent, no manual-collection broadcast may be sent.
        assertEquals(0, collections(application).size());

        // Accepting sets the module's consent, so the same manual log now sends one collection
        // broadcast to the alarm receiver with log_type 1200.
        bike.modules.ModuleServiceController.acceptUserAgreement();
        assertTrue(alogModule.getUserAgreement());
        logger.loggingManually(application, here, false);
        idle();
        List<Intent> asked = collections(application);
        assertEquals(1, asked.size());
        assertEquals(com.android.alog.ReceiverAlarm.class.getName(), asked.get(0).getComponent().getClassName());
        assertEquals(1200, asked.get(0).getIntExtra("log_type", 0));
    }

    /**
     * Collects every recorded broadcast with the manual-collection action.
     */
    private static List<Intent> collections(Application app) {
        List<Intent> found = new ArrayList<>();
        for (Intent sent : shadowOf(app).getBroadcastIntents()) {
            if ("com.android.alog.alog_collection_manual".equals(sent.getAction())) {
                found.add(sent);
            }
        }
        return found;
    }

    @Test
    public void theMapPerformanceLogPostsItsStartAndItsEndOnce() throws Exception {
        RootActivity root = startApp();
        // The use case's suspending calls are run from Java through runBlocking. Each lambda takes
        // scope and continuation, and the raw casts bridge the Kotlin function types.
        com.sysazo.local.bike.usecase.CommonLogUseCase log = root.viewModel.getCommonLogUseCase();
        List<String> got = ApiServer.data().commonLog;
        // The server's list grows across calls, so only entries after this size are checked.
        int before = got.size();
        kotlin.jvm.functions.Function2<Object, Object, Object> start =
                (scope, continuation) -> log.postMapPerformanceStart("device-1", (kotlin.coroutines.Continuation) continuation);
        kotlin.jvm.functions.Function2<Object, Object, Object> end =
                (scope, continuation) -> log.postMapPerformanceEnd((kotlin.coroutines.Continuation) continuation);
        kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, (kotlin.jvm.functions.Function2) start);
        kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, (kotlin.jvm.functions.Function2) end);
        // the trace id is cleared once its end is sent: a second end sends nothing
        kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, (kotlin.jvm.functions.Function2) end);

        // Exactly two posts arrive: the start and one end.
        assertEquals(before + 2, got.size());
        com.google.gson.JsonObject first = com.google.gson.JsonParser.parseString(got.get(before)).getAsJsonObject();
        com.google.gson.JsonObject last = com.google.gson.JsonParser.parseString(got.get(before + 1)).getAsJsonObject();
        String trace = first.get("amzn_trace_id").getAsString();
        // The trace id is 1, a run of digits, then bike-android and the device id given to start.
        // The end must carry the same trace id.
        assertTrue(trace, trace.matches("1-[0-9]+-bike-android-device-1"));
        assertEquals(trace, last.get("amzn_trace_id").getAsString());
        assertEquals("map", first.get("type").getAsString());
        assertEquals("start", first.get("action").getAsString());
        assertEquals("end", last.get("action").getAsString());
        assertEquals("android_moto_aws_prod", last.get("server_group").getAsString());
    }
}

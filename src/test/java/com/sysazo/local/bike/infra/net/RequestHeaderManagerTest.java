/*
 * Checks RequestHeaderManager's handling of API response headers: auth headers are stored in the
 * "pref_key_auth" preferences only for answers from its base URL and only when the full set is
 * present, a change of course type is broadcast as a member-status transition, and a cookie header
 * set over HTTPS is sent back. It runs under Robolectric so that real SharedPreferences and a
 * shadowed application can record broadcasts. Each test builds a fresh manager, and the assertions
 * read the stored values and the recorded intents directly.
 */
package com.sysazo.local.bike.infra.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import java.util.List;

import okhttp3.Headers;

import com.sysazo.local.bike.provider.CookieProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Auth headers of the app's API answers: when they are stored, and which course change is announced. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RequestHeaderManagerTest {

    /**
     * Answers are accepted only when their URL starts with this base; the other-host test relies
     * on that.
     */
    private static final String BASE = "https://api.bike.test/";
    private final Application app = ApplicationProvider.getApplicationContext();
    /**
     * The manager is built once per test instance on the test application, so what it stores can
     * be read back through app.
     */
    private final RequestHeaderManager manager = new RequestHeaderManager(app, BASE);

    /**
     * Builds the auth header set the manager reads; the token is "tok-" plus the course so the
     * stored token shows which answer was kept last, and the jti header is added only when withJti
     * is true, which the incomplete-header test uses.
     */
    private static Headers auth(String course, boolean withJti) {
        Headers.Builder b = new Headers.Builder()
                .add("x-ntj-user-auth-token", "tok-" + course)
                .add("x-ntj-user-token-expires", "3600")
                .add("x-ntj-user-course-type", course);
        return (withJti ? b.add("x-ntj-user-token-jti", "j1") : b).build();
    }

    /**
     * Reads straight from the preferences file the manager writes to; a key absent from it gives
     * null.
     */
    private String stored(String key) {
        return app.getSharedPreferences("pref_key_auth", Context.MODE_PRIVATE).getString(key, null);
    }

    /**
     * Robolectric's shadow application records every intent sent with sendBroadcast, in order.
     */
    private List<Intent> announced() {
        return shadowOf(app).getBroadcastIntents();
    }

    @Test
    public void courseChangesAreAnnouncedToThisAppOnly() {
        // Four answers, the last repeating DATA_MANAGE: a repeated course announces nothing, so
        // only three intents are expected.
        manager.saveResponseHeaders(app, BASE + "user/status", auth("BIKE_PRO_PLUS", true));
        manager.saveResponseHeaders(app, BASE + "user/status", auth("PRO_BENE", true));
        manager.saveResponseHeaders(app, BASE + "user/status", auth("DATA_MANAGE", true));
        manager.saveResponseHeaders(app, BASE + "user/status", auth("DATA_MANAGE", true));
        List<Intent> intents = announced();
        assertEquals(3, intents.size());
        // With no stored course the first answer counts as a change from free: BIKE_PRO_PLUS gives
        // FREE_TO_PLUS_MEMBER, PRO_BENE then gives PLUS_MEMBER_TO_MEMBER, and DATA_MANAGE gives
        // MEMBER_TO_FREE.
        assertEquals("FREE_TO_PLUS_MEMBER", intents.get(0).getStringExtra("MEMBER_STATUS_CHANGED_INFO_KEY"));
        assertEquals("PLUS_MEMBER_TO_MEMBER", intents.get(1).getStringExtra("MEMBER_STATUS_CHANGED_INFO_KEY"));
        assertEquals("MEMBER_TO_FREE", intents.get(2).getStringExtra("MEMBER_STATUS_CHANGED_INFO_KEY"));
        // The intent carries this app's package, so it is delivered only within the app.
        assertEquals(app.getPackageName(), intents.get(0).getPackage());
        // The stored token is the one from the last answer.
        assertEquals("tok-DATA_MANAGE", stored("x-ntj-user-auth-token"));
    }

    @Test
    public void incompleteAuthHeadersAreNotStored() {
        // Without the jti header nothing is written at all, not even the last-auth-success time,
        // and no broadcast is sent.
        manager.saveResponseHeaders(app, BASE + "user/status", auth("BIKE_PRO_PLUS", false));
        assertEquals(null, stored("x-ntj-user-auth-token"));
        assertEquals(null, stored("last_auth_success_time"));
        assertTrue(announced().isEmpty());
    }

    @Test
    public void answersFromOtherHostsAreIgnored() {
        // A full header set from a URL outside the base is ignored entirely.
        manager.saveResponseHeaders(app, "https://cdn.other.test/x", auth("BIKE_PRO_PLUS", true));
        assertEquals(null, stored("x-ntj-user-course-type"));
        assertTrue(announced().isEmpty());
    }

    @Test
    public void aSecureCookieSetOverHttpsIsSentBack() {
        // Registers CookieProvider under its authority so that the manager's cookie storage has a
        // provider to reach in this test.
        Robolectric.setupContentProvider(CookieProvider.class, "com.sysazo.local.bike.provider.cookie");
        // The "set-ntcookie" header carries attributes after the pair, but getNTCookie returns
        // only "ntsid=s1": the path and secure attributes are not part of the value sent back.
        manager.saveResponseHeaders(app, BASE + "account/userstatuscheck",
                new Headers.Builder().add("set-ntcookie", "ntsid=s1; path=/; secure").build());
        assertEquals("ntsid=s1", manager.getNTCookie());
    }
}

/*
 * Writes raw header values into the auth preferences and checks how course, payment state and last
 * login time read back as the Pro, Plus and expired flags.
 */
package app.settings;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.test.core.app.ApplicationProvider;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Premium status from the stored auth headers: Pro and Plus courses, accounts on hold, login age. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AuthPrefsTest {

    private final Context context = ApplicationProvider.getApplicationContext();
    private final AuthPrefs prefs = new AuthPrefs(context);

    private void store(String key, String value) {
        // This is the file whose values the assertions expect AuthPrefs to read; commit writes
        // synchronously, so the next assertion sees the value just stored.
        SharedPreferences p = context.getSharedPreferences("pref_key_auth", Context.MODE_PRIVATE);
        p.edit().putString(key, value).commit();
    }

    @Test
    public void everyProCourseCountsAsProAndPlusFollowsTheCourseWithoutAFlag() {
        store("x-ntj-user-course-type", "BIKE_PRO");
        assertTrue(prefs.isProCourse());
        // BIKE_PRO alone is Pro but not Plus, while BIKE_PRO_PLUS is Plus with no flag stored.
        assertFalse(prefs.isPlusCourse());
        store("x-ntj-user-course-type", "BIKE_PRO_PLUS");
        assertTrue(prefs.isPlusCourse());
        store("x-ntj-user-course-type", "DATA_MANAGE");
        assertFalse(prefs.isProCourse());
    }

    @Test
    public void plusFlagHeaderOverridesTheCourse() {
        store("x-ntj-user-course-type", "BIKE_PRO_PLUS");
        // The flag is read regardless of case: FALSE turns Plus off for a Plus course, and True
        // turns it on for a plain Pro course.
        store("x-ntj-use-plus-course", "FALSE");
        assertFalse(prefs.isPlusCourse());
        store("x-ntj-user-course-type", "BIKE_PRO");
        store("x-ntj-use-plus-course", "True");
        assertTrue(prefs.isPlusCourse());
    }

    @Test
    public void accountOnHoldIsNeitherProNorPlus() {
        store("x-ntj-user-course-type", "BIKE_PRO_PLUS");
        store("x-ntj-use-plus-course", "true");
        // An account on hold outweighs both the course and the Plus flag.
        store("x-ntj-user-payment-type", "GOOGLE_ACCOUNT_HOLD");
        assertFalse(prefs.isProCourse());
        assertFalse(prefs.isPlusCourse());
    }

    @Test
    public void loginExpiresAfter90DaysAndNeverWithoutARecord() {
        // 89 and 91 days leave a day's margin on each side of the 90-day limit, so the time the
        // test takes cannot change the result.
        long now = System.currentTimeMillis();
        assertFalse(prefs.isAuthExpired());
        store("last_auth_success_time", String.valueOf(now - TimeUnit.DAYS.toMillis(89)));
        assertFalse(prefs.isAuthExpired());
        store("last_auth_success_time", String.valueOf(now - TimeUnit.DAYS.toMillis(91)));
        assertTrue(prefs.isAuthExpired());
        // A value that is not a number reads as no record, so the login is not expired.
        store("last_auth_success_time", "yesterday");
        assertFalse(prefs.isAuthExpired());
    }
}

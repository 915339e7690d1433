/*
 * Checks how the app language is picked and kept. On the first read it comes from the default
 * Locale, where Japanese gives JA and anything else gives EN, and it is then stored so that later
 * Locale changes are ignored. A code set explicitly overrides it, and an unknown code gives EN.
 * The map name key and the guidance language code are both derived from the same stored value.
 */
package com.sysazo.local.bike.data;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import app.carlocation.LanguageCode;

import java.util.Locale;

import map.traffic.NodeNameKey;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The app's language: chosen once from the device, then kept; the map and guidance follow it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppLanguageTest {

    private final Context context = ApplicationProvider.getApplicationContext();
    private Locale saved;

    @Before
    public void bind() {
        // The tests change the JVM-wide default Locale, so the previous one is captured here and
        // put back in restore. Without that, later tests in the same JVM would run under whatever
        // Locale the last test left.
        saved = Locale.getDefault();
        AppLanguage.INSTANCE.createPreference(context);
    }

    @After
    public void restore() {
        Locale.setDefault(saved);
    }

    @Test
    public void firstReadTakesTheDeviceLanguageAndKeepsIt() {
        Locale.setDefault(Locale.JAPAN);
        assertEquals(Language.JA, AppLanguage.INSTANCE.getAppLanguage());
        Locale.setDefault(Locale.US);
        // This still gives JA under US because the first read stored JA.
        assertEquals(Language.JA, AppLanguage.INSTANCE.getAppLanguage());
        assertEquals(NodeNameKey.JA, AppLanguage.INSTANCE.findNTMapLanguageByStr());
        assertEquals(LanguageCode.JA_JP, AppLanguage.INSTANCE.findLibraGuideLanguageByStr());
    }

    @Test
    public void anyDeviceLanguageButJapaneseGivesEnglish() {
        Locale.setDefault(Locale.FRANCE);
        assertEquals(Language.EN, AppLanguage.INSTANCE.getAppLanguage());
        assertEquals(NodeNameKey.EN, AppLanguage.INSTANCE.findNTMapLanguageByStr());
        assertEquals(LanguageCode.EN_US, AppLanguage.INSTANCE.findLibraGuideLanguageByStr());
    }

    @Test
    public void chosenLanguageWinsOverTheDeviceAndUnknownValuesGiveEnglish() {
        Locale.setDefault(Locale.US);
        AppLanguage.INSTANCE.setAppLanguage("ja");
        assertEquals(Language.JA, AppLanguage.INSTANCE.getAppLanguage());
        Locale.setDefault(Locale.JAPAN);
        AppLanguage.INSTANCE.setAppLanguage("de");
        assertEquals(Language.EN, AppLanguage.INSTANCE.getAppLanguage());
    }
}

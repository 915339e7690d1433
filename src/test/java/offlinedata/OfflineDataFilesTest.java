/*
 * Checks OfflineDataFiles against real entries made in its completed directory under Robolectric:
 * a version counts as downloaded whether it is a folder or a .zip, getLatestVersionName looks only
 * at folders, and formatEta picks the hours, minutes or seconds text.
 */
package offlinedata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import app.resources.StringResources;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Offline map data on disk: which versions are downloaded, the latest one, and the download ETA text. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OfflineDataFilesTest {

    private final Context context = ApplicationProvider.getApplicationContext();

    /**
     * Creates the parent folders first, and fails the test if the folder or file is already there.
     */
    private File completed(String name, boolean dir) throws Exception {
        File f = new File(OfflineDataFiles.INSTANCE.getCompletedDir(context), name);
        f.getParentFile().mkdirs();
        assertTrue(dir ? f.mkdir() : f.createNewFile());
        return f;
    }

    @Test
    public void versionCountsAsDownloadedAsFolderOrArchive() throws Exception {
        assertFalse(OfflineDataFiles.isVersionDownloaded(context, "20240401"));
        completed("20240401", true);
        completed("20250101.zip", false);
        assertTrue(OfflineDataFiles.isVersionDownloaded(context, "20240401"));
        assertTrue(OfflineDataFiles.isVersionDownloaded(context, "20250101"));
        assertFalse(OfflineDataFiles.isVersionDownloaded(context, "20240101"));
        assertFalse(OfflineDataFiles.isVersionDownloaded(context, ""));
    }

    @Test
    public void latestVersionIsTheHighestFolderNotAnArchive() throws Exception {
        // With nothing downloaded, the latest name is an empty string, not null.
        assertEquals("", OfflineDataFiles.INSTANCE.getLatestVersionName(context));
        completed("20240101", true);
        completed("20240401", true);
        completed("20250101.zip", false);
        // 20250101.zip is higher but is an archive, so 20240401 is the latest.
        assertEquals("20240401", OfflineDataFiles.INSTANCE.getLatestVersionName(context));
    }

    @Test
    public void etaShowsHoursAndMinutesOrMinutesOrSeconds() {
        // 3 725 000 ms is 3 725 s, which is 1 h 2 min 5 s, shown as 1 and 2 with the seconds
        // dropped.
        assertEquals(context.getString(StringResources.offline_data_common_eta_hrs, 1L, 2L),
                OfflineDataFiles.formatEta(context, 3_725_000L));
        // 125 999 ms is cut to 125 s, which shows 2 whole minutes.
        assertEquals(context.getString(StringResources.offline_data_common_eta_min, 2L),
                OfflineDataFiles.formatEta(context, 125_999L));
        // 59 999 ms is cut to 59 s, under a minute, so only seconds show.
        assertEquals(context.getString(StringResources.offline_data_common_eta_sec, 59L),
                OfflineDataFiles.formatEta(context, 59_999L));
    }
}

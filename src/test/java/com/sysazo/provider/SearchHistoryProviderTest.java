/*
 * Checks the search-history content provider through the content resolver, under the authority the
 * query URI names. After the app starts, a saved query is polled for until its suggestion appears,
 * and clearing the history must bring the count to zero.
 */
package com.sysazo.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.app.SearchManager;
import android.database.Cursor;
import android.net.Uri;

import apiserver.ApiServer;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import start.Start;

/** The search history provider, registered under the authority it names: a saved query comes back as a suggestion. */
@RunWith(RobolectricTestRunner.class)
public class SearchHistoryProviderTest {

    @BeforeClass
    public static void startServer() {
        ApiServer.start();
    }

    @AfterClass
    public static void stopServer() {
        ApiServer.stop();
    }

    private static int count(Application app, String word) {
        // The word goes in as the selection arguments of the suggestion query, and the row count
        // is returned. A null cursor means no provider answers at that authority, so the assertion
        // fails there rather than with a NullPointerException.
        Uri suggestions = Uri.parse("content://com.sysazo.local.bike.provider.search/" + SearchManager.SUGGEST_URI_PATH_QUERY);
        try (Cursor c = app.getContentResolver().query(suggestions, null, null, new String[] {word}, null)) {
            assertNotNull("no provider answers", c);
            return c.getCount();
        }
    }

    @Test
    public void aSavedQueryIsSuggestedUntilTheHistoryIsCleared() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Start.agreeToTerms(app);
        Start.run(app);

        SearchHistoryProvider.saveSearchQuery(app, "芦ノ湖");
        // The query is written on a thread of its own.
        for (int i = 0; i < 3000 && count(app, "芦ノ湖") == 0; i++) {
            // This polls for up to 3000 tries of 10 ms, about 30 seconds. It stops as soon as the
            // count is non-zero.
            Thread.sleep(10);
        }
        assertEquals(1, count(app, "芦ノ湖"));

        SearchHistoryProvider.clearSearchHistory(app);
        // There is no polling here, so clearing must be visible by the time clearSearchHistory
        // returns.
        assertEquals(0, count(app, "芦ノ湖"));
    }
}

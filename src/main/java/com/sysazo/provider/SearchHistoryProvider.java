/*
 * Stores recent search queries as suggestions. The provider and both static helpers use the same
 * authority string and mode flags, which must stay identical for the helpers to reach the
 * provider's data.
 */
package com.sysazo.provider;

import android.content.Context;
import android.content.SearchRecentSuggestionsProvider;
import android.provider.SearchRecentSuggestions;

public class SearchHistoryProvider extends SearchRecentSuggestionsProvider {

    public SearchHistoryProvider() {
        setupSuggestions("com.sysazo.local.bike.provider.search", DATABASE_MODE_QUERIES | DATABASE_MODE_2LINES);
    }

    public static void saveSearchQuery(Context context, String query) {
        // The second suggestion line is saved as null.
        new SearchRecentSuggestions(context, "com.sysazo.local.bike.provider.search", DATABASE_MODE_QUERIES | DATABASE_MODE_2LINES)
                .saveRecentQuery(query, null);
    }

    public static void clearSearchHistory(Context context) {
        new SearchRecentSuggestions(context, "com.sysazo.local.bike.provider.search", DATABASE_MODE_QUERIES | DATABASE_MODE_2LINES)
                .clearHistory();
    }
}

/*
 * Car-app click handler for one autocomplete entry: on click it passes its stored item to the
 * owning screen through searchResultsLiveData.j, then logs a select-content analytics event.
 */
package app.mirifen;

import androidx.car.app.model.OnClickListener;

import com.sysazo.local.bike.data.autocomplete.AutocompleteItem;

import app.analytics.AnalyticsLogger;

public final class AutocompleteItemClickAction implements OnClickListener {

    public final SearchScreen owner;
    public final AutocompleteItem item;

    public AutocompleteItemClickAction(final SearchScreen owner, final AutocompleteItem item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onClick() {
        owner.searchResultsLiveData.j(this.item);

        // The event uses the fixed "AndroidAuto" category and a constant content string, so every
        // autocomplete pick logs the same label.
        AnalyticsLogger.logSelectContent("AndroidAuto",
                "My\u30d5\u30a9\u30eb\u30c0_\u30aa\u30fc\u30c8\u30b3\u30f3\u30d7\u30ea\u30fc\u30c8\u9078\u629e");
    }
}

/*
 * A one-argument function with two uses selected by kind: 0 passes the stored query and a result
 * List to the category result handler, and any other value builds the route result screen's
 * unavailable content from a check-box binding, a callback and the dialog builder given to invoke.
 */
package com.sysazo.local.bike.presentation.autocomplete;

import com.afollestad.materialdialogs.MaterialDialog;
import com.sysazo.local.bike.presentation.routesearch.result.RouteResultFragment;

import app.databinding.CheckBoxTextBinding;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class AutocompleteQueryHandler implements Function1 {
    public final int kind;
    public final Object owner;
    /**
     * Holds the String query for kind 0 and a Function1 callback for other kinds, so its name fits
     * only the first use.
     */
    public final Object query;

    @Override
    public final Object invoke(Object obj) {
        return switch (this.kind) {
            case 0 -> AutocompleteViewModel.onCategoryResult((AutocompleteViewModel) this.owner, (String) this.query, (List) obj);
            default -> RouteResultFragment.showUnavailableEtcContent((CheckBoxTextBinding) this.owner, (Function1) this.query, (MaterialDialog.Builder) obj);
        };
    }

    public AutocompleteQueryHandler(int i, Object obj, Object obj2) {
        this.kind = i;
        this.owner = obj;
        this.query = obj2;
    }
}

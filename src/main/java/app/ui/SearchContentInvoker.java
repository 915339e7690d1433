/*
 * Captures a RerouteMapViewModel, a Modifier and a Function1 callback, and on invoke calls
 * InflatedViewKt.InflatedView with them and the Composer.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.navi.guidance.RerouteMapViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class SearchContentInvoker implements Function2 {
    public final RerouteMapViewModel query;
    public final Modifier modifier;
    public final Function1 onQueryChange;

    public SearchContentInvoker(RerouteMapViewModel rerouteMapViewModel, Modifier modifier, Function1 onQueryChange, int changed) {
        this.query = rerouteMapViewModel;
        this.modifier = modifier;
        this.onQueryChange = onQueryChange;
    }

    @Override
    public final Object invoke(Object composerArg, Object numArg) {
        // Requires a Composer and a non-null Integer; the Integer's value is dropped.
        Composer composer = (Composer) composerArg;
        ((Integer) numArg).intValue();
        // The mask is fixed at updateChangedFlags(1), and no trailing int follows, unlike the
        // InflatedViewHostKt call in GridContentInvoker.
        InflatedViewKt.InflatedView(query, modifier, onQueryChange, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}

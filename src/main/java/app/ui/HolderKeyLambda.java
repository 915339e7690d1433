/*
 * Defers a GuideListHost call with a captured zoom view model, zoom controller and modifier.
 * Invoke feeds them and the given Composer into GuideListHostKt.GuideListHost and returns
 * Unit.INSTANCE.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.map.ui2.ZoomButtonViewModel;
import app.map.ui2.ZoomController2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class HolderKeyLambda implements Function2 {
    public final ZoomController2 key;
    public final Modifier modifier;
    public final ZoomButtonViewModel tag;

    public HolderKeyLambda(ZoomButtonViewModel tag, ZoomController2 key, Modifier modifier, int i) {
        this.tag = tag;
        this.key = key;
        this.modifier = modifier;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        // The trailing 0 is a constant defaults argument and is the same on every invoke.
        GuideListHostKt.GuideListHost(this.tag, this.key, this.modifier, (Composer) composer, changedFlags, 0);
        return Unit.INSTANCE;
    }
}

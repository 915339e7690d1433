/*
 * Defers a HighwayDistrictName call. The district view model, the modifier and three ints are
 * captured, and invoke passes them with the given Composer to
 * HighwayDistrictNameKtKt.HighwayDistrictName, returning Unit.INSTANCE.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.navi.guidance.DistrictNameViewModel;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ModelIntsLambda implements Function2 {
    public final int $$changed;
    public final int $$default;
    public final int $$dirty;
    public final Modifier modifier;
    public final DistrictNameViewModel model;

    /**
     * The three ints reach HighwayDistrictName in different slots. The defaults value is the third
     * argument, the dirty value feeds the changed mask, and the changed value goes last.
     */
    public ModelIntsLambda(DistrictNameViewModel model, Modifier modifier, int defaults, int dirty, int changed) {
        this.model = model;
        this.modifier = modifier;
        this.$$default = defaults;
        this.$$dirty = dirty;
        this.$$changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Bit 0 is set on $$dirty, the constructor's second int, before updateChangedFlags.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$dirty | 1);
        HighwayDistrictNameKtKt.HighwayDistrictName(this.model, this.modifier, this.$$default, (Composer) composer, changedFlags, this.$$changed);
        return Unit.INSTANCE;
    }
}

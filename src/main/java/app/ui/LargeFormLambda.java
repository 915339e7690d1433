/*
 * Bundles the nine inputs of a NextTargetPanel call so the panel can be redrawn from a Function2
 * that receives only a Composer. The inputs are six guidance view models and holders, the
 * navigation options, a modifier and a Function1 change callback. Each invoke forwards the fields
 * in constructor order and returns Unit.INSTANCE.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.navi.guidance.LaneInfoViewModel;
import app.navi.guidance.SecondaryHolder;
import app.navi.guidance.SignboardImageViewModel;
import app.navi.guidance.TargetGuideImageViewModel;
import app.navi.guidance.TertiaryHolder;
import app.navi.guidance.WrongEntryTargetViewModel;
import app.navi3.NaviOptions;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LargeFormLambda implements Function2 {
    /**
     * Holds the constructor's last int; invoke uses it as the source of the changed mask passed to
     * NextTargetPanel.
     */
    public final int $$default;
    public final TargetGuideImageViewModel filter;
    public final LaneInfoViewModel items;
    public final SecondaryHolder list;
    public final NaviOptions listener;
    public final Modifier modifier;
    public final Function1 onChange;
    public final TertiaryHolder sort;
    public final SignboardImageViewModel sorter;
    public final WrongEntryTargetViewModel viewModel;

    /**
     * The argument order here matches the order in which invoke passes them to NextTargetPanel, so
     * a new parameter must be added at the same position in both places.
     */
    public LargeFormLambda(WrongEntryTargetViewModel viewModel, LaneInfoViewModel items, SecondaryHolder list, SignboardImageViewModel sorter, TargetGuideImageViewModel filter, TertiaryHolder sort, NaviOptions listener, Modifier modifier, Function1 onChange, int i) {
        this.viewModel = viewModel;
        this.items = items;
        this.list = list;
        this.sorter = sorter;
        this.filter = filter;
        this.sort = sort;
        this.listener = listener;
        this.modifier = modifier;
        this.onChange = onChange;
        this.$$default = i;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Bit 0 is set on the stored mask before updateChangedFlags, so a stored 8 becomes 9.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$default | 1);
        NextTargetPanelKt.NextTargetPanel(this.viewModel, this.items, this.list, this.sorter, this.filter, this.sort, this.listener, this.modifier, this.onChange, (Composer) composer, changedFlags);
        return Unit.INSTANCE;
    }
}

/*
 * Composable callback that holds the state, callbacks, view models and visibility flag for
 * NavigationInfoCardKt.InfoBottomSheet, and draws that sheet again each time Compose calls it with
 * a Composer and an Integer. It mixes Compose callbacks with classic View.OnClickListener
 * instances and data-binding observables, and passes them on unchanged.
 */
package app.navi.guidance;

import android.view.View;

import androidx.compose.runtime.Composer;
import androidx.databinding.ObservableBoolean;

import app.map.ui2.MapMenuButtonViewModel;
import guide.via.ViaViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ScreenStateLambda implements Function2 {
    public final SheetState state;
    public final Function1 onStateChanged;
    public final LifecycleListener onItemClick;
    public final View.OnClickListener onLeftClick;
    public final View.OnClickListener onRightClick;
    public final MapMenuButtonViewModel info;
    public final StreetNameViewModel actions;
    public final ViaViewModel content;
    public final DorveRenViewModel header;
    public final ActionListener footer;
    public final ObservableBoolean visible;
    public final int changedFlags;
    public final int defaultFlags;

    /**
     * The constructor only assigns; none of the listeners or view models is checked for null, and
     * each reaches the sheet as given.
     */
    public ScreenStateLambda(SheetState state, Function1 onStateChanged, LifecycleListener onItemClick, View.OnClickListener onLeftClick, View.OnClickListener onRightClick, MapMenuButtonViewModel info, StreetNameViewModel actions, ViaViewModel content, DorveRenViewModel header, ActionListener footer, ObservableBoolean visible, int changedFlags, int defaultFlags) {
        this.state = state;
        this.onStateChanged = onStateChanged;
        this.onItemClick = onItemClick;
        this.onLeftClick = onLeftClick;
        this.onRightClick = onRightClick;
        this.info = info;
        this.actions = actions;
        this.content = content;
        this.header = header;
        this.footer = footer;
        this.visible = visible;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Composer composer = (Composer) first;
        ((Integer) second).intValue();
        // changedFlags gets its lowest bit set before updateChangedFlags; the Integer argument is
        // only unboxed, so null throws.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // defaultFlags passes through updateChangedFlags with no bit added, and both results
        // follow the composer at the end of the argument list.
        int defaultChanged = RecomposeScopeImplKt.updateChangedFlags(defaultFlags);
        NavigationInfoCardKt.InfoBottomSheet(state, onStateChanged, onItemClick, onLeftClick, onRightClick, info, actions, content, header, footer, visible, composer, changed, defaultChanged);
        return Unit.INSTANCE;
    }
}

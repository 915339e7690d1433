/*
 * Composable callback that holds every argument for
 * NavigationInfoCardKt.NavigationBottomSheetHeader and draws that header again each time Compose
 * calls it with a Composer and an Integer.
 */
package app.navi.guidance;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import java.util.Date;
import java.util.List;

import navi.GoalViaArrivalTimeType;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ScreenContentLambda implements Function2 {
    public final Modifier modifier;
    public final Integer index;
    public final Date updatedAt;
    public final GoalViaArrivalTimeType item;
    public final List items;
    public final Function0 onClick;
    public final Function0 onDismiss;
    public final int changedFlags;
    public final int defaultFlags;

    /**
     * The values are stored exactly as given, including a null index, a null date or null
     * callbacks; checking them is left to the header.
     */
    public ScreenContentLambda(Modifier modifier, Integer index, Date updatedAt, GoalViaArrivalTimeType item, List items, Function0 onClick, Function0 onDismiss, int changedFlags, int defaultFlags) {
        this.modifier = modifier;
        this.index = index;
        this.updatedAt = updatedAt;
        this.item = item;
        this.items = items;
        this.onClick = onClick;
        this.onDismiss = onDismiss;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Composer composer = (Composer) first;
        ((Integer) second).intValue();
        // The saved changedFlags get their lowest bit set and pass through updateChangedFlags,
        // while defaultFlags stays unchanged. The Integer argument is only unboxed, so null throws
        // before anything is drawn. The arguments are passed by position in the order the header
        // takes them: modifier, index, updatedAt, item, items, onClick, onDismiss, then composer
        // and the two flag values.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        NavigationInfoCardKt.NavigationBottomSheetHeader(modifier, index, updatedAt, item, items, onClick, onDismiss, composer, changed, defaultFlags);
        return Unit.INSTANCE;
    }
}

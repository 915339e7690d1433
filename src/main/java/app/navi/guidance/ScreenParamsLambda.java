/*
 * Composable callback that holds the full argument list of
 * NavigationInfoCardKt.NavigationInfoBottomSheetContent and draws that bottom sheet content again
 * each time Compose calls it with a Composer and an Integer. The constructor only stores its
 * arguments, and invoke passes them back by position, so the fields must stay in the order the
 * content function takes them.
 */
package app.navi.guidance;

import androidx.compose.runtime.Composer;

import app.bike.badge.BadgeContent;
import app.ui.DorveRenButtonUiState;
import navi.GoalViaArrivalTimeType;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.Date;
import java.util.List;

public final class ScreenParamsLambda implements Function2 {
    public final SheetState state;
    public final Function1 onStateChanged;
    public final String name;
    public final BadgeContent info;
    public final Integer count;
    public final Date updatedAt;
    public final GoalViaArrivalTimeType item;
    public final String subtitle;
    public final String description;
    public final int flags;
    public final List items;
    public final DorveRenButtonUiState route;
    public final Function0 onClick;
    public final Function0 onLeft;
    public final Function0 onRight;
    public final Function0 onTop;
    public final Function0 onBottom;
    public final Function0 onClose;
    public final boolean visible;
    public final int changedFlags;
    public final int defaultFlags;
    public final int extraFlags;

    /**
     * Parameters are stored by position into fields with other names: title goes into name, label
     * into info, tabIndex into count, tabText into updatedAt, background into item, buttonText
     * into subtitle, arrivalTimeText into description and iconRes into flags. Any reordering here
     * changes which value the sheet receives.
     */
    public ScreenParamsLambda(SheetState state, Function1 onStateChanged, String title, BadgeContent label, Integer tabIndex, Date tabText, GoalViaArrivalTimeType background, String buttonText, String arrivalTimeText, int iconRes, List items, DorveRenButtonUiState route, Function0 onClick, Function0 onLeft, Function0 onRight, Function0 onTop, Function0 onBottom, Function0 onClose, boolean visible, int changedFlags, int defaultFlags, int extraFlags) {
        this.state = state;
        this.onStateChanged = onStateChanged;
        this.name = title;
        this.info = label;
        this.count = tabIndex;
        this.updatedAt = tabText;
        this.item = background;
        this.subtitle = buttonText;
        this.description = arrivalTimeText;
        this.flags = iconRes;
        this.items = items;
        this.route = route;
        this.onClick = onClick;
        this.onLeft = onLeft;
        this.onRight = onRight;
        this.onTop = onTop;
        this.onBottom = onBottom;
        this.onClose = onClose;
        this.visible = visible;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Composer composer = (Composer) first;
        ((Integer) second).intValue();
        // Only changedFlags gets its lowest bit set before updateChangedFlags; a null Integer
        // argument throws when it is unboxed.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // defaultFlags also passes through updateChangedFlags, but with no bit added, while
        // extraFlags is passed unchanged as the last argument.
        int defaultChanged = RecomposeScopeImplKt.updateChangedFlags(this.defaultFlags);
        NavigationInfoCardKt.NavigationInfoBottomSheetContent(state, onStateChanged, name, info, count, updatedAt, item, subtitle, description, flags, items, route, onClick, onLeft, onRight, onTop, onBottom, onClose, visible, composer, changed, defaultChanged, extraFlags);
        return Unit.INSTANCE;
    }
}

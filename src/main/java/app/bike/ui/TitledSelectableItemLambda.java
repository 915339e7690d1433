/*
 * Holds the arguments of one SearchBarKt.SearchBar call and repeats that call with the Composer
 * given to invoke. The second invoke argument is unboxed and then dropped.
 */
package app.bike.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import androidx.compose.ui.focus.FocusRequester;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TitledSelectableItemLambda implements Function2 {
    public final FocusRequester $textStyle;
    public final String $subtitle;
    public final boolean $selected;
    public final Integer $icon;
    public final String $title;
    /**
     * $description and $action are both Function1 values. They are forwarded as the eighth and
     * ninth SearchBar arguments and are never called here.
     */
    public final Function1 $description;
    public final Function0 $onClick;
    public final Function0 $onLongClick;
    public final Function0 $onDismiss;
    public final Function1 $action;
    public final Modifier $modifier;
    public final int $$changed;

    /**
     * The parameter order is the SearchBar argument order. The FocusRequester parameter is stored in
     * $textStyle.
     */
    public TitledSelectableItemLambda(Modifier modifier, String str, String str2, Integer num, Function0 function0, Function0 function02, Function0 function03, Function1 function1, Function1 function12, boolean z, FocusRequester focusRequester, int i) {
        this.$modifier = modifier;
        this.$title = str;
        this.$subtitle = str2;
        this.$icon = num;
        this.$onClick = function0;
        this.$onLongClick = function02;
        this.$onDismiss = function03;
        this.$description = function1;
        this.$action = function12;
        this.$selected = z;
        this.$textStyle = focusRequester;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Casting obj to Composer throws ClassCastException for any other type.
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The stored flags get bit 0 set before updateChangedFlags, so a stored 6 is sent as
        // updateChangedFlags(7).
        SearchBarKt.SearchBar(this.$modifier, this.$title, this.$subtitle, this.$icon, this.$onClick, this.$onLongClick, this.$onDismiss, this.$description, this.$action, this.$selected, this.$textStyle, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}

/*
 * Adapts two composable calls to one function of a Composer and an Integer, with the branch chosen
 * by a kind that the constructor fixes. The String constructor sets kind 0 and stores the text and
 * two callbacks, and invoke passes them to restartSettingMainBikeDialogContent along with the
 * captured int and the caller's int, then returns that call's result. The AnnotatedString
 * constructor sets kind 1 and stores text, style and modifier, and invoke renders MetricText and
 * returns Unit.
 */
package com.sysazo.local.bike.presentation.mypage.top.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.navi.guidance.NavigationInfoCardKt;

import androidx.compose.ui.text.AnnotatedString;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class MyPageTopSwitchFunction2 implements Function2 {
    // 0: dialog content with a string and two callbacks, 1: metric text
    public final int kind;
    /**
     * Holds a String for kind 0 and an AnnotatedString for kind 1, and invoke casts it back by
     * kind.
     */
    public final CharSequence text;
    /**
     * A Function0 for kind 0 and a TextStyle for kind 1.
     */
    public final Object first;
    /**
     * A Function0 for kind 0 and a Modifier for kind 1.
     */
    public final Object second;
    /**
     * The captured int passed to the composable call; for kind 1 it is first OR-ed with 1 and then
     * passed through updateChangedFlags.
     */
    public final int flags;

    /**
     * Storing the AnnotatedString value in the CharSequence field only compiles because AnnotatedString is a CharSequence.
     */
    public MyPageTopSwitchFunction2(AnnotatedString layoutParams, androidx.compose.ui.text.TextStyle textStyle, Modifier routeThresholds, int i) {
        // Sets kind 1, which selects the MetricText branch in invoke.
        this.kind = 1;
        float f = NavigationInfoCardKt.IconButtonSize;
        this.text = layoutParams;
        this.first = textStyle;
        this.second = routeThresholds;
        this.flags = i;
    }

    /**
     * Sets kind 0; here the int is the second parameter, while in the other constructor it is the
     * last.
     */
    public MyPageTopSwitchFunction2(String str, int i, Function0 function0, Function0 function02) {
        this.kind = 0;
        this.text = str;
        this.first = function0;
        this.second = function02;
        this.flags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Object second = this.second;
        Object first = this.first;
        CharSequence text = this.text;
        int flags = this.flags;
        switch (kind) {
            case 0:
                {
                    // Because every field is final and set together with kind, these casts match
                    // what the kind-0 constructor stored.
                    String str = (String) text;
                    Function0 function0 = (Function0) first;
                    Function0 function02 = (Function0) second;
                    Composer composer = (Composer) obj;
                    // Unboxing throws NullPointerException on a null second argument, and the cast
                    // throws ClassCastException if it is not an Integer.
                    int intValue = ((Integer) obj2).intValue();
                    return MyPageTopScreenKt.restartSettingMainBikeDialogContent(str, function0, function02, flags, composer, intValue);
                }
            default:
                {
                    AnnotatedString layoutParams = (AnnotatedString) text;
                    androidx.compose.ui.text.TextStyle textStyle = (androidx.compose.ui.text.TextStyle) first;
                    float f = NavigationInfoCardKt.IconButtonSize;
                    Modifier routeThresholds = (Modifier) second;
                    Composer composer2 = (Composer) obj;
                    ((Integer) obj2).intValue();
                    // OR-ing 1 into the captured flags before updateChangedFlags marks the call as
                    // forced when the scope recomposes, as Compose expects for restarted calls.
                    NavigationInfoCardKt.MetricText(layoutParams, textStyle, routeThresholds, composer2, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                    // MetricText returns no value, so Unit.INSTANCE is what this branch returns.
                    return Unit.INSTANCE;
                }
        }
    }
}

/*
 * Gathers theme values, callbacks and a placeholder and passes them with $text to s_2.a, unless
 * the composer reports that this pass can be skipped. The modifier is tied to $focusRequester. The
 * text color and cursor color come from the drive theme colors, and the text style from the drive
 * typography. Two callbacks are remembered in the composition, so they are rebuilt only when their
 * captured inputs change. One wraps $onSubmit together with the current text and goes into
 * KeyboardActions. The other wraps $onTextChange and is the second argument to s_2.a. The replace
 * groups and rememberedValue reads must keep their order, because remembered slots are matched by
 * position.
 */
package app.bike.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.di2.LegacyGarageDataSourceProvider;
import app.drive.theme.DriveColors;
import app.drive.theme.DriveTheme;
import app.drive.theme.TextComponentTokens;

import androidx.compose.ui.focus.FocusRequester;

import androidx.compose.ui.graphics.SolidColor;

import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.navrail.DriveColorsProvider;
import app.navrail.DriveTypographyProvider;

import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;
import z0.s_2;

import com.sysazo.local.bike.presentation.category.result.CategoryResultMultiLambda;

public final class FocusableTextFieldLambda implements Function2 {
    public final FocusRequester $focusRequester;
    public final String $text;
    public final Function1<String, Unit> $onSubmit;
    public final Function1<String, Unit> $onTextChange;
    public final String $hint;

    /**
     * Both callbacks are narrowed from Function1<? super String, Unit> to Function1<String, Unit>.
     * A function that accepts any supertype of String can always take a String, so the cast holds.
     */
    public FocusableTextFieldLambda(FocusRequester focusRequester, String str, Function1<? super String, Unit> function1, Function1<? super String, Unit> function12, String str2) {
        this.$focusRequester = focusRequester;
        this.$text = str;
        this.$onSubmit = (Function1<String, Unit>) function1;
        this.$onTextChange = (Function1<String, Unit>) function12;
        this.$hint = str2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // When the low two bits of the flags equal 2 and composer.getSkipping() is true, only composer.skipToGroupEnd()
        // runs and no field is built.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The modifier is built fresh on every pass that is not skipped; nothing about it is
            // remembered.
            Modifier modifier = androidx.compose.ui.focus.b_2.a(androidx.compose.foundation.layout.f_2.d(Modifier.Companion, 1f), this.$focusRequester);

            TextComponentTokens typography = (TextComponentTokens) DriveTypographyProvider.provideDriveTypography(composer, -30789612);
            // Each provider call here is followed by an endReplaceGroup with no matching start in
            // this method, so the call and its end must be moved or removed together.
            composer.endReplaceGroup();
            TextStyle textStyle = typography.textFieldMediumTypography;
            DriveColors driveColors = (DriveColors) DriveColorsProvider.provideDriveColors(composer, 896068378);
            composer.endReplaceGroup();
            TextStyle textStyle2 = TextStyle.a(textStyle, driveColors.textColor, 0L, null, null, 0L, null, 0L, null, null, 16777214);
            KeyboardOptions keyboardOptions = new KeyboardOptions(0, 3, 119);
            composer.startReplaceGroup(308940207);
            String text = this.$text;
            // The submit callback is rebuilt only when composer.J reports a different $text or
            // $onSubmit, or when the slot still holds the marker Composer.Companion.getEmpty(). Because the callback
            // captures the text, every text change makes a new one.
            boolean textChanged = composer.changedInstance(text);
            Function1<String, Unit> onSubmit = this.$onSubmit;
            boolean submitChanged = textChanged | composer.changedInstance(onSubmit);
            Object rememberedValue = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (submitChanged || rememberedValue == empty) {
                rememberedValue = new CategoryResultMultiLambda(2, text, onSubmit);
                composer.updateRememberedValue(rememberedValue);
            }
            Function1 submitAction = (Function1) rememberedValue;
            composer.endReplaceGroup();
            KeyboardActions keyboardActions = new KeyboardActions(submitAction, 47);
            composer.startReplaceGroup(896068378);
            // The cursor color is read straight from the composition local inside group 896068378.
            // The text color above comes through DriveColorsProvider instead.
            DriveColors themeColors = (DriveColors) composer.consume(DriveTheme.access$getLocalDriveColors$p());
            composer.endReplaceGroup();
            SolidColor cursorBrush = new SolidColor(themeColors.cursorColor);
            composer.startReplaceGroup(308917554);
            Function1<String, Unit> onTextChange = this.$onTextChange;
            // Unlike the submit callback, this one is keyed only on $onTextChange, so a text
            // change does not replace it. It is a LegacyGarageDataSourceProvider built from
            // onTextChange and 1.
            boolean textChangeChanged = composer.changedInstance(onTextChange);
            Object rememberedValue2 = composer.rememberedValue();
            if (textChangeChanged || rememberedValue2 == empty) {
                rememberedValue2 = new LegacyGarageDataSourceProvider(onTextChange, 1);
                composer.updateRememberedValue(rememberedValue2);
            }
            Function1 function1 = (Function1) rememberedValue2;
            composer.endReplaceGroup();
            String hint = this.$hint;
            // A new PlaceholderDecorator holding the current text and hint is handed over on each
            // pass. rememberComposableLambda is keyed by -578600348 at this position in the
            // composition.
            androidx.compose.runtime.internal.ComposableLambda composableLambda = androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-578600348, true, new PlaceholderDecorator(text, hint), composer, 54);
            // $text is read from the field again here rather than from the local text; both hold
            // the same value.
            s_2.a(this.$text, function1, modifier, false, textStyle2, keyboardOptions, keyboardActions, true, 0, 0, null, null, null, cursorBrush, composableLambda, composer, 102236160, 196608, 15896);
        }
        return Unit.INSTANCE;
    }
}

/*
 * Composable content that shows a DropDownItem's name as text, coloured with the textColor of the
 * DriveColors looked up through the composer. When the changed bits and the composer allow it, it
 * emits nothing and skips to the group end.
 */
package app.textinput;

import androidx.compose.runtime.Composer;

import app.drive.theme.DriveColors;
import app.navrail.DriveColorsProvider;

import material.Text;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import text.ColorResolver;

public final class CounterTextLambda implements Function2 {
    final DropDownItem counter;

    public CounterTextLambda(DropDownItem counter) {
        this.counter = counter;
    }

    @Override
    public Unit invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        int bits = ((Number) o2).intValue();
        // Low two bits equal to 2 together with getSkipping mean the earlier output is kept and no
        // text is emitted.
        if ((bits & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            String text = counter.name;
            long textAlpha = ColorResolver.resolveColor(12);
            // The text colour comes from these DriveColors, and the value from resolveColor(12)
            // goes in as Text.text's fourth argument.
            DriveColors dc = (DriveColors) DriveColorsProvider.provideDriveColors(composer, 896068378);
            composer.endReplaceGroup();
            Text.text(text, null, dc.textColor, textAlpha, null, 0L,
                    null, 0L, 2, false, 1, 0, null,
                    composer, 0xC00, 0xC30, 0x1D7F2);
        }
        return Unit.INSTANCE;
    }
}

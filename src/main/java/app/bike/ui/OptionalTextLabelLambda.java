/*
 * Resolves a label string and passes it to ef_2.b with the chip label medium typography, unless
 * the composer reports that this pass can be skipped.
 */
package app.bike.ui;

import androidx.compose.runtime.Composer;

import app.drive.theme.TextComponentTokens;

import app.navrail.DriveTypographyProvider;

import androidx.compose.ui.res.StringResources_androidKt;

import h1.ef_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class OptionalTextLabelLambda implements Function2 {
    public final String $label;
    public final Integer $labelResId;

    public OptionalTextLabelLambda(String str, Integer num) {
        this.$label = str;
        this.$labelResId = num;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The resource lookup sits in its own replace group, so switching between a literal
            // label and a resource changes content only inside that group.
            composer.startReplaceGroup(-1353658320);
            // A non-null $label wins. Otherwise $labelResId is looked up with stringResource, and
            // if that is also null the label falls back to an empty string below.
            String l = this.$label;
            if (l == null) {
                Integer num = this.$labelResId;
                l = null;
                if (num != null) {
                    l = StringResources_androidKt.stringResource(num, composer, 0);
                }
            }
            composer.endReplaceGroup();
            if (l == null) {
                l = "";
            }
            TextComponentTokens typography = (TextComponentTokens) DriveTypographyProvider.provideDriveTypography(composer, -30789612);
            // This end follows the provider call and has no matching start in this method, so the
            // two must stay together.
            composer.endReplaceGroup();
            ef_2.b(l, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, typography.chipLabelMediumTypography, composer, 0, 0, 65534);
        }
        return Unit.INSTANCE;
    }
}

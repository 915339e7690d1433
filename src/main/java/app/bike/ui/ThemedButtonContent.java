/*
 * Draws a button through DriveButtonComposable.show when the Compose runtime invokes it. The
 * colors come from the theme's toggle entries, and any unspecified entry falls back to
 * ButtonColorDefaults. The click action is wrapped in a remembered object that is rebuilt only
 * when onClick changes. The label and trailing slots receive composable lambdas built from the
 * stored text, icon and state. All of this work happens only in the non-skipped branch.
 */
package app.bike.ui;

import android.graphics.drawable.Drawable;

import androidx.compose.runtime.Composer;
import app.drive.theme.ThemeKt;
import com.sysazo.local.bike.presentation.routesearch.top.RouteSearchTopDeferredAction;
import components.ButtonColorDefaults;
import components.ButtonColorSet;
import components.DriveButtonComposable;
import lambdas.ComposableLambda;
import lambdas.ComposableLambdaFactory;
import shapes.ButtonShape;
import shapes.ShapeDefaults;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ThemedButtonContent implements Function2 {
    public final boolean enabled;
    public final Function0<Unit> onClick;
    public final boolean checked;
    public final String text;
    public final Integer iconRes;
    public final Drawable icon;
    public final Integer iconTintRes;

    public ThemedButtonContent(boolean enabled, Function0<Unit> onClick, boolean checked, String text, Integer iconRes, Drawable icon, Integer iconTintRes) {
        this.enabled = enabled;
        this.onClick = onClick;
        this.checked = checked;
        this.text = text;
        this.iconRes = iconRes;
        this.icon = icon;
        this.iconTintRes = iconTintRes;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Skip when the inputs are unchanged and the composer is skipping
        if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
            // Default set that supplies a fallback for each theme color that turns out to be
            // unspecified.
            ButtonColorSet defaultColors = ButtonColorDefaults.defaultColors(composer);
            // The theme supplies container and content colors for the normal, selected and
            // disabled states. Label, leading icon and trailing icon share one content entry per
            // state; for example, all three normal colors read toggleContent.
            long containerColor = ThemeKt.getColors(composer).toggleContainer;
            long selectedContainerColor = ThemeKt.getColors(composer).toggleSelectedContainer;
            long disabledContainerColor = ThemeKt.getColors(composer).toggleDisabledContainer;
            long labelColor = ThemeKt.getColors(composer).toggleContent;
            long selectedLabelColor = ThemeKt.getColors(composer).toggleSelectedContent;
            long disabledLabelColor = ThemeKt.getColors(composer).toggleDisabledContent;
            long leadingIconColor = ThemeKt.getColors(composer).toggleContent;
            long selectedLeadingIconColor = ThemeKt.getColors(composer).toggleSelectedContent;
            long disabledLeadingIconColor = ThemeKt.getColors(composer).toggleDisabledContent;
            long trailingIconColor = ThemeKt.getColors(composer).toggleContent;
            long selectedTrailingIconColor = ThemeKt.getColors(composer).toggleSelectedContent;
            long disabledTrailingIconColor = ThemeKt.getColors(composer).toggleDisabledContent;
            // The theme has no entry for this color, so it comes from the defaults in every case
            // and needs none of the fallback checks below.
            long disabledSelectedContainerColor = defaultColors.disabledSelectedContainerColor;
            // 16L is the unspecified color; such entries fall back to the defaults
            if (containerColor == 16L) {
                containerColor = defaultColors.containerColor;
            }
            // Each unspecified color falls back to its own default. Label, leading and trailing
            // colors all read one theme entry, but each can still end up with a different default.
            if (labelColor == 16L) {
                labelColor = defaultColors.labelColor;
            }
            if (leadingIconColor == 16L) {
                leadingIconColor = defaultColors.leadingIconColor;
            }
            if (trailingIconColor == 16L) {
                trailingIconColor = defaultColors.trailingIconColor;
            }
            if (disabledContainerColor == 16L) {
                disabledContainerColor = defaultColors.disabledContainerColor;
            }
            if (disabledLabelColor == 16L) {
                disabledLabelColor = defaultColors.disabledLabelColor;
            }
            if (disabledLeadingIconColor == 16L) {
                disabledLeadingIconColor = defaultColors.disabledLeadingIconColor;
            }
            if (disabledTrailingIconColor == 16L) {
                disabledTrailingIconColor = defaultColors.disabledTrailingIconColor;
            }
            if (selectedContainerColor == 16L) {
                selectedContainerColor = defaultColors.selectedContainerColor;
            }
            if (selectedLabelColor == 16L) {
                selectedLabelColor = defaultColors.selectedLabelColor;
            }
            if (selectedLeadingIconColor == 16L) {
                selectedLeadingIconColor = defaultColors.selectedLeadingIconColor;
            }
            if (selectedTrailingIconColor == 16L) {
                selectedTrailingIconColor = defaultColors.selectedTrailingIconColor;
            }
            // Constructor order matters: normal colors first, then disabled, then selected. The
            // disabled-selected container sits between the selected container and the selected
            // label.
            ButtonColorSet colors = new ButtonColorSet(containerColor, labelColor, leadingIconColor, trailingIconColor, disabledContainerColor, disabledLabelColor, disabledLeadingIconColor, disabledTrailingIconColor, selectedContainerColor, disabledSelectedContainerColor, selectedLabelColor, selectedLeadingIconColor, selectedTrailingIconColor);
            ButtonShape shape = ShapeDefaults.rounded(16);
            // The replace group gives the remembered click wrapper a fixed place in the
            // composition. It must be closed by the endReplaceGroup below; if either call is
            // removed, the composer's groups no longer balance.
            composer.startReplaceGroup(389788680);
            Function0<Unit> onClick = this.onClick;
            // changedInstance compares this onClick with the one recorded on the previous
            // composition.
            boolean changed = composer.changedInstance(onClick);
            Object remembered = composer.rememberedValue();
            // A new wrapper is built when onClick is a different instance, or on first
            // composition, when the slot still holds the Empty marker. Otherwise the earlier
            // wrapper is reused, which keeps the click action's identity stable across
            // recompositions.
            if (changed || remembered == Composer.Companion.getEmpty()) {
                remembered = new RouteSearchTopDeferredAction(onClick, 1);
                composer.updateRememberedValue(remembered);
            }
            Function0 clickAction = (Function0) remembered;
            composer.endReplaceGroup();
            // The label slot gets a lambda over text and iconRes, obtained through rememberLambda
            // with a fixed key.
            ComposableLambda label = ComposableLambdaFactory.rememberLambda(-1131101663, new OptionalTextLabelLambda(this.text, this.iconRes), composer);
            Drawable drawable = this.icon;
            Integer num = this.iconTintRes;
            boolean checked = this.checked;
            boolean enabled = this.enabled;
            // The trailing slot gets a lambda over the checked and enabled states, the drawable
            // and the tint resource.
            ComposableLambda trailingIcon = ComposableLambdaFactory.rememberLambda(1224084637, new DropDownIcon(checked, enabled, drawable, num), composer);
            // Arguments in order: enabled, the remembered click wrapper, label, checked, the
            // trailing lambda, shape, colors, two nulls, the composer, and a fixed flag value.
            DriveButtonComposable.show(this.enabled, clickAction, label, checked, trailingIcon, shape, colors, null, null, composer, 1573248);
        } else {
            // Taken when the low two bits of the flags equal 2 and the composer is skipping, for
            // example flags 2 or 6. No colors or lambdas are recomputed on this path.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

/*
 * Draws a drop-down icon in Compose, tinted by its state. invoke first picks a tint from
 * DriveColors: the disabled color when enabled is false, otherwise the selected or the plain icon
 * color. It then draws icon as a bitmap when it is set, or else draws iconRes as a resource, at
 * size 24 with the description "DropDown". Nothing is drawn when neither is set or when the
 * drawable yields no bitmap. The fields are fixed at construction, so the choice of source and of
 * tint slot never changes for an instance.
 */
package app.bike.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import app.bike.badge.BitmapHelper;
import app.compose2.PainterImage;
import app.drive.theme.DriveColors;

import com.sysazo.components.map3.render.manager.stationpoint.StationPointLeaveListener;

import graphics.BitmapImageHolder;
import graphics.ImageColorFilterHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.Nullable;

import painter.BitmapImagePainter;

import resources.IconResourcePainter;

/**
 * Composable content: the first argument is the Composer, the second holds the int flags, and
 * every path returns Unit.
 */
public final class DropDownIcon implements Function2 {

    /**
     * Preferred source: when non-null it is used and iconRes is ignored, even if no bitmap can be
     * made from it.
     */
    @Nullable
    public final Drawable icon;
    /**
     * Read only when icon is null.
     */
    @Nullable
    public final Integer iconRes;

    public final boolean selected;
    /**
     * False takes precedence over selected, so a disabled icon always gets the disabled tint.
     */
    public final boolean enabled;

    /**
     * The arguments come as enabled, selected, drawable, resource id, which is not the order of
     * the field declarations.
     */
    public DropDownIcon(boolean enabled, boolean selected, Drawable drawable, Integer num) {
        this.enabled = enabled;
        this.selected = selected;
        this.icon = drawable;
        this.iconRes = num;
    }

    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        // The body runs unless the low two bits of the flags equal 2 and composer.getSkipping() is true;
        // otherwise only composer.skipToGroupEnd() runs. For example, flags 6 give 6 & 3 = 2.
        if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
            long color;
            if (!this.enabled) {
                DriveColors colors = (DriveColors) StationPointLeaveListener.readColors(-1353647985, composer, 896068378);
                composer.endReplaceGroup();
                color = colors.disabledIconColor;
                composer.endReplaceGroup();
            } else if (selected) {
                DriveColors colors = (DriveColors) StationPointLeaveListener.readColors(-1353645680, composer, 896068378);
                composer.endReplaceGroup();
                color = colors.selectedIconColor;
                composer.endReplaceGroup();
            } else {
                DriveColors colors = (DriveColors) StationPointLeaveListener.readColors(-1353643537, composer, 896068378);
                composer.endReplaceGroup();
                color = colors.iconColor;
                composer.endReplaceGroup();
            }

            androidx.compose.ui.Modifier.a_2 modifier = androidx.compose.ui.Modifier.Companion;
            Drawable drawable = icon;
            if (drawable != null) {
                composer.startReplaceGroup(986851748);
                Bitmap drawableToBitmap = BitmapHelper.Companion.drawableToBitmap(drawable);
                BitmapImageHolder image = null;
                // drawableToBitmap may return null; then image stays null, the group is closed and
                // nothing is drawn.
                if (drawableToBitmap != null) {
                    image = new BitmapImageHolder(drawableToBitmap);
                }
                if (image != null) {
                    // The chosen color goes into an ImageColorFilterHolder, so the bitmap path and
                    // the resource path get the same tint.
                    PainterImage.draw(new BitmapImagePainter(image), "DropDown", androidx.compose.foundation.layout.f_2.m(modifier, 24), null, null, 0.0f, new ImageColorFilterHolder(color, 5), composer, 432, 56);
                    composer.endReplaceGroup();
                } else {
                    composer.endReplaceGroup();

                }
            } else {
                Integer num = iconRes;
                if (num != null) {
                    composer.startReplaceGroup(987434765);
                    // Same call as the bitmap path, except that the painter is loaded from the
                    // resource id.
                    PainterImage.draw(IconResourcePainter.fromResource(num.intValue(), composer, 0), "DropDown", androidx.compose.foundation.layout.f_2.m(modifier, 24), null, null, 0.0f, new ImageColorFilterHolder(color, 5), composer, 432, 56);
                    composer.endReplaceGroup();
                } else {
                    // Neither source is set: an empty group is opened and closed, and this branch
                    // draws nothing.
                    composer.startReplaceGroup(987784166);

                    composer.endReplaceGroup();
                }

            }
            return Unit.INSTANCE;
        }
        // Skipped pass: no colors are read and nothing is drawn, and skipToGroupEnd keeps the
        // earlier output.
        composer.skipToGroupEnd();
        return Unit.INSTANCE;
    }
}

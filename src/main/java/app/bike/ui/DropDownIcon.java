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
 * Draws a drop-down icon tinted by state. A non-null Drawable icon wins over iconRes; if both are
 * null, nothing is drawn.
 */
public final class DropDownIcon implements Function2 {

    @Nullable
    public final Drawable icon;
    @Nullable
    public final Integer iconRes;

    public final boolean selected;
    public final boolean enabled;

    public DropDownIcon(boolean enabled, boolean selected, Drawable drawable, Integer num) {
        this.enabled = enabled;
        this.selected = selected;
        this.icon = drawable;
        this.iconRes = num;
    }

    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.a_2 composer = (androidx.compose.runtime.a_2) obj;
        // The body runs unless the low two bits of the flags equal 2 and composer.h() is true;
        // otherwise only composer.D() runs. For example, flags 6 give 6 & 3 = 2.
        if ((((Number) obj2).intValue() & 3) != 2 || !composer.h()) {
            long color;
            // Disabled wins over selected, so a disabled selected icon still gets
            // disabledIconColor.
            if (!this.enabled) {
                DriveColors colors = (DriveColors) StationPointLeaveListener.readColors(-1353647985, composer, 896068378);
                composer.E();
                color = colors.disabledIconColor;
                composer.E();
            } else if (selected) {
                DriveColors colors = (DriveColors) StationPointLeaveListener.readColors(-1353645680, composer, 896068378);
                composer.E();
                color = colors.selectedIconColor;
                composer.E();
            } else {
                DriveColors colors = (DriveColors) StationPointLeaveListener.readColors(-1353643537, composer, 896068378);
                composer.E();
                color = colors.iconColor;
                composer.E();
            }

            androidx.compose.ui.d_2.a_2 modifier = androidx.compose.ui.d_2.a_2.a;
            Drawable drawable = icon;
            if (drawable != null) {
                composer.K(986851748);
                Bitmap drawableToBitmap = BitmapHelper.Companion.drawableToBitmap(drawable);
                BitmapImageHolder image = null;
                if (drawableToBitmap != null) {
                    image = new BitmapImageHolder(drawableToBitmap);
                }
                // If the drawable yields no bitmap, nothing is drawn, but E is still called once
                // after K, as on every branch.
                if (image != null) {
                    PainterImage.draw(new BitmapImagePainter(image), "DropDown", androidx.compose.foundation.layout.f_2.m(modifier, 24), null, null, 0.0f, new ImageColorFilterHolder(color, 5), composer, 432, 56);
                    composer.E();
                } else {
                    composer.E();

                }
            } else {
                Integer num = iconRes;
                if (num != null) {
                    composer.K(987434765);
                    PainterImage.draw(IconResourcePainter.fromResource(num.intValue(), composer, 0), "DropDown", androidx.compose.foundation.layout.f_2.m(modifier, 24), null, null, 0.0f, new ImageColorFilterHolder(color, 5), composer, 432, 56);
                    composer.E();
                } else {
                    // With neither icon source set, K and E are still called as a pair, and
                    // nothing is drawn.
                    composer.K(987784166);

                    composer.E();
                }

            }
            return Unit.INSTANCE;
        }
        composer.D();
        return Unit.INSTANCE;
    }
}

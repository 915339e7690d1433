/*
 * Static sizes, text settings and an alignment used to lay out menus, all set once when the class
 * loads.
 */
package ui.menu;

import font.FontWeight;

import org.jetbrains.annotations.NotNull;

import unit.TextUnits;

import layout.Alignment;
import layout.AlignmentConstants;

public final class MenuDimens {
    public static final float dividerHeight;
    public static final float dividerPadding;

    @NotNull
    public static final FontWeight fontWeight;
    public static final float iconPadding;
    public static final float iconSize;
    public static final float itemHeight;
    public static final long largeTextSize;
    public static final float menuMaxHeight;
    public static final float menuWidth;
    public static final int maxLines;
    public static final long shadowOffset;
    public static final long textSize;

    @NotNull
    public static final Alignment.Vertical textStyle;

    static {
        // Plain float values with no unit conversion, unlike the text sizes, which are packed
        // through TextUnits.sp.
        menuWidth = 112;
        menuMaxHeight = 280;
        itemHeight = 48;
        dividerHeight = 3;
        dividerPadding = 4;
        textStyle = AlignmentConstants.Defaults.CenterVertically;
        maxLines = 5;
        iconSize = 12;
        iconPadding = 8;
        textSize = TextUnits.sp(14);
        fontWeight = FontWeight.Medium;
        largeTextSize = TextUnits.sp(20);
        // Built with TextUnits.pack rather than sp, unlike the two text sizes.
        shadowOffset = TextUnits.pack(4294967296L, 0.1F);
    }
}

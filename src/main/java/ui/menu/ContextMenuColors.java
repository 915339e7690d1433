/*
 * Immutable value holding five packed colors for a context menu: background, text, icon, and
 * disabled text and disabled icon. Equality compares each color as an unsigned long. The hash
 * folds the colors in field order with multiplier 31, and toString prints each field by name.
 */
package ui.menu;

import graphics.Color2;

import route.paint.AbortRunnable;

import app.compose2.HashCombiner;

import kotlin.ULong;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ContextMenuColors {
    public final long backgroundColor;
    public final long disabledIconColor;
    public final long disabledTextColor;

    public final long iconColor;

    public final long textColor;

    /**
     * Parameter order differs from field declaration order: text and icon come before the two
     * disabled colors.
     */
    public ContextMenuColors(long backgroundColor, long textColor, long iconColor, long disabledTextColor, long disabledIconColor) {
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        this.iconColor = iconColor;
        this.disabledTextColor = disabledTextColor;
        this.disabledIconColor = disabledIconColor;
    }

    public final boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || !(obj instanceof ContextMenuColors)) {
            return false;
        }
        ContextMenuColors contextMenuColors = (ContextMenuColors) obj;
        int colorSpace = Color2.colorSpace;
        return ULong.equals_impl0(this.backgroundColor, contextMenuColors.backgroundColor) && ULong.equals_impl0(this.textColor, contextMenuColors.textColor) && ULong.equals_impl0(this.iconColor, contextMenuColors.iconColor) && ULong.equals_impl0(this.disabledTextColor, contextMenuColors.disabledTextColor) && ULong.equals_impl0(this.disabledIconColor, contextMenuColors.disabledIconColor);
    }

    public final int hashCode() {
        int colorSpace = Color2.colorSpace;
        // The hash starts from the background hash times 31, folds in text, icon and disabled text
        // through HashCombiner, then adds the disabled icon hash without a further multiply.
        return ULong.hashCode_impl(this.disabledIconColor) + HashCombiner.combine(HashCombiner.combine(HashCombiner.combine(ULong.hashCode_impl(this.backgroundColor) * 31, 31, this.textColor), 31, this.iconColor), 31, this.disabledTextColor);
    }

    @NotNull
    public final String toString() {
        StringBuilder sb = new StringBuilder("ContextMenuColors(backgroundColor=");
        // Each call appends one formatted color followed by the label of the next field.
        AbortRunnable.appendField(this.backgroundColor, ", textColor=", sb);
        AbortRunnable.appendField(this.textColor, ", iconColor=", sb);
        AbortRunnable.appendField(this.iconColor, ", disabledTextColor=", sb);
        AbortRunnable.appendField(this.disabledTextColor, ", disabledIconColor=", sb);
        // The last color is formatted directly because no label follows it, and the closing
        // parenthesis ends the string.
        sb.append((Object) Color2.format(this.disabledIconColor));
        sb.append(')');
        return sb.toString();
    }
}

/*
 * Places a popup by adding a fixed packed offset to the anchor's width and height, then keeping
 * each axis inside the window with PopupPositioning.computeOffset. The horizontal axis follows the
 * layout direction, while the vertical axis is always passed as left-to-right.
 */
package ui.menu;

import org.jetbrains.annotations.NotNull;

import unit.IntSize;
import unit.LayoutDirection;

import popup.GuidePointItem;

public final class PopupPositionProvider implements GuidePointItem {

    public final long offset;

    public PopupPositionProvider(long position) {
        this.offset = position;
    }

    @Override
    public final long calculatePosition(@NotNull IntSize anchorBounds, long windowSize, @NotNull LayoutDirection layoutDirection, long popupContentSize) {
        // Packed values hold x in the high 32 bits and y in the low 32 bits
        long offset = this.offset;
        int offsetX = (int) (offset >> 32);
        int offsetY = (int) (offset & 4294967295L);
        // Masked as a long to keep the low 32 bits unsigned before the int cast below.
        long popupHeight = popupContentSize & 4294967295L;
        int popupWidth = (int) (popupContentSize >> 32);
        long windowHeight = windowSize & 4294967295L;
        int windowWidth = (int) (windowSize >> 32);
        // Example: anchor width 100 and offset x 8 give 108; with popup width 50 in a 400-wide
        // window and LTR, 350 is not at most 108, so x stays 108.
        int x = anchorBounds.width + offsetX;
        boolean ltr = layoutDirection == LayoutDirection.Ltr;
        int dropUnlessPlaceholder = PopupPositioning.computeOffset(x, popupWidth, windowWidth, ltr);
        int y = anchorBounds.height + offsetY;
        // x goes back into the high 32 bits, and y is masked so a negative y cannot spill into the
        // x half.
        return ((long) dropUnlessPlaceholder << 32) | (PopupPositioning.computeOffset(y, (int) popupHeight, (int) windowHeight, true) & 4294967295L);
    }
}

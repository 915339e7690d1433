/*
 * Builds ARGB_8888 bitmaps with Canvas drawing. createTextBitmap sizes a bitmap to a string's font
 * metrics and paints the text, with an optional outline pass drawn under the fill, and uses
 * roundUpToEven for the final size. createGridBitmap paints a square of a background color covered
 * by a 16 by 16 grid of dashed cells. Each call returns a new bitmap that the caller owns.
 */
package app.mapicon;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class BitmapUtils {

    /**
     * Keeps an alpha channel, so the pixels around the text that are never painted stay
     * transparent.
     */
    public static final Bitmap.Config DEFAULT_CONFIG = Bitmap.Config.ARGB_8888;

    /** Satellite photos have no transparency, so they are decoded in the memory-saving RGB_565. */
    public static final Bitmap.Config MEMORY_SATTELITE_CONFIG = Bitmap.Config.RGB_565;

    public static final BitmapUtils INSTANCE = new BitmapUtils();

    public static final SparseArray<SparseArray<Bitmap>> bitmapCache = new SparseArray<>();

    public static Bitmap createTextBitmap(@NonNull String text, @NonNull Paint paint, @Nullable Paint outlinePaint) {
        int width;
        int height;
        float textY;

        Paint.FontMetrics fontMetrics;
        if (outlinePaint != null) {
            fontMetrics = outlinePaint.getFontMetrics();
            // The baseline sits at |ascent|, moved below by the stroke width, so the outline
            // starts inside the bitmap.
            textY = Math.abs(fontMetrics.ascent);

            width = (int) outlinePaint.measureText(text);
            // The cast binds before the multiply: a stroke width of 2.5 adds (int) 2.5 * 2 = 4
            // pixels, one stroke width per side.
            width += (int) outlinePaint.getStrokeWidth() * 2;

            height = (int) Math.ceil(fontMetrics.bottom - fontMetrics.top);
            height += (int) outlinePaint.getStrokeWidth() * 2;
        } else {
            fontMetrics = paint.getFontMetrics();
            textY = Math.abs(fontMetrics.ascent);

            width = (int) paint.measureText(text);
            height = (int) Math.ceil(fontMetrics.bottom - fontMetrics.top);
        }

        // Both sides are padded to even sizes, e.g. 101 x 37 becomes 102 x 38; the extra row and
        // column stay unpainted.
        Bitmap bitmap = Bitmap.createBitmap(
                roundUpToEven(width),
                roundUpToEven(height),
                DEFAULT_CONFIG);
        Canvas canvas = new Canvas(bitmap);

        int drawX = 0;
        if (outlinePaint != null) {
            drawX = (int) outlinePaint.getStrokeWidth();
            // Example: a stroke width of 3 draws both passes at x = 3 with the baseline at
            // |ascent| + 3, inside the 6 pixels of padding added on each axis.
            textY += drawX;
            canvas.drawText(text, drawX, textY, outlinePaint);
        }
        // The fill pass comes last, so it lies on top of the outline; both passes share the same
        // origin.
        canvas.drawText(text, drawX, textY, paint);

        return bitmap;
    }

    /**
     * Odd values grow by one: 7 gives 8 and 8 stays 8; for negatives, -3 gives -2 because -3 % 2
     * is -1.
     */
    public static int roundUpToEven(int value) {
        if (value % 2 == 0) {
            return value;
        } else {
            return value + 1;
        }
    }

    public static Bitmap createGridBitmap(int tileScale) {
        Bitmap bitmap = Bitmap.createBitmap(tileScale, tileScale, DEFAULT_CONFIG);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(0xFFDED7D6);

        // 点線
        Paint paint = new Paint();
        paint.setPathEffect(new DashPathEffect(new float[]{2, 2}, 0));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1f);
        paint.setColor(0xFFC6BEBD);

        // Cell size is tileScale / 16 in integer division: 256 gives 16-pixel cells, while 250
        // gives 15 and leaves the last 10 pixel rows and columns without lines.
        int divide = 16;

        for (int i = 0; i < divide; i++) {
            int h = tileScale / divide;

            // 横線
            float xx0 = -1;
            float xx1 = tileScale + 1;
            // Each cell draws its own first and last pixel row, so neighbouring cells put lines
            // side by side, e.g. at 15 and 16 for 16-pixel cells. The ends run from -1 to
            // tileScale + 1, so the dashes reach past both edges.
            canvas.drawLine(xx0, h * i, xx1, h * i, paint);
            canvas.drawLine(xx0, h * (i + 1) - 1, xx1, h * (i + 1) - 1, paint);

            // 縦線
            float xy0 = -1;
            float xy1 = tileScale + 1;
            canvas.drawLine(h * i, xy0, h * i, xy1, paint);
            canvas.drawLine(h * (i + 1) - 1, xy0, h * (i + 1) - 1, xy1, paint);
        }

        return bitmap;
    }
}

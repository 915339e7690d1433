/*
 * Draws a square bitmap holding a stroked ring whose blue sweep gradient fades from transparent to
 * opaque around the circle.
 */
package app.icon;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.SweepGradient;

import app.mapicon.BitmapUtils;

public final class RingIcon {

    public static Bitmap createRing(float density) {
        Bitmap dst = Bitmap.createBitmap((int) (128 * density), (int) (128 * density), BitmapUtils.DEFAULT_CONFIG);
        Canvas dstCanvas = new Canvas(dst);
        dstCanvas.drawColor(Color.TRANSPARENT);

        // 色の決定
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(8 * density);
        paint.setAntiAlias(true);

        // Half of this value later becomes the ring radius, so at density 1 the 8-pixel stroke is
        // centered 32 pixels out in a 128-pixel bitmap.
        int halfWidth = dst.getWidth() / 2;
        float center = halfWidth;

        // グラデーションの適用
        SweepGradient sweepGradient = new SweepGradient(center, center,
                new int[] {0x004444FF, 0xFF4444FF, 0xFF3333FF}, new float[] {0.0f, 0.75f, 1.0f});
        paint.setShader(sweepGradient);
        // A sweep gradient starts on the positive x axis, and rotating the canvas 270 degrees
        // about the center moves that start to the top.
        dstCanvas.rotate(270f, center, center);

        // 円の描画
        dstCanvas.drawCircle(center, center, halfWidth / 2, paint);

        return dst;
    }
}

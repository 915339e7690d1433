/*
 * Draws a map pin bitmap in code: a pointed tail with a dark outline and a lighter fill, topped by
 * a round head holding a translucent pale dot.
 */
package app.icon;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;

import app.mapicon.BitmapUtils;

public final class PinIcon {

    public static Bitmap createPin(float density) {
        // The bitmap is 28 by 50 units scaled by density and truncated to int, so at density 2 it
        // is 56 by 100 pixels.
        Bitmap dst = Bitmap.createBitmap((int) (28 * density), (int) (50 * density), BitmapUtils.DEFAULT_CONFIG);
        Canvas dstCanvas = new Canvas(dst);
        dstCanvas.drawColor(Color.TRANSPARENT);

        Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);

        // 座標の決定
        int halfWidth = dst.getWidth() / 2;
        // All three points lie on the line through the head's center; at width 56 they are (11,
        // 28), (44, 28) and the tip (28, 100), which sits on the bottom edge because topPoint uses
        // the full height.
        Point leftPoint = new Point(dst.getWidth() / 5, halfWidth);
        Point rightPoint = new Point(dst.getWidth() * 4 / 5, halfWidth);
        Point topPoint = new Point(halfWidth, dst.getHeight());

        // 先端の三角形の描画
        paint.setColor(0xFF8C262B);
        Path path = new Path();
        path.moveTo(leftPoint.x, leftPoint.y);
        path.lineTo(rightPoint.x, rightPoint.y);
        path.lineTo(topPoint.x, topPoint.y);
        path.close();
        dstCanvas.drawPath(path, paint);

        paint.setColor(0xFFE14035);
        Path line = new Path();
        // The lighter triangle is inset by two density units at both sides and at the tip, so a
        // thin dark edge shows around it.
        line.moveTo(leftPoint.x + 2 * density, leftPoint.y);
        line.lineTo(rightPoint.x - 2 * density, rightPoint.y);
        line.lineTo(topPoint.x, topPoint.y - 2 * density);
        line.close();
        dstCanvas.drawPath(line, paint);

        // 頭部の円の描画
        paint.setColor(0xFF8C262B);
        float center = halfWidth;
        dstCanvas.drawCircle(center, center, center, paint);

        paint.setColor(0xFFE14035);
        dstCanvas.drawCircle(center, center, center - density * 1.0F, paint);

        paint.setColor(0xAAEDEDED);
        // halfWidth / 2 is integer division, so the dot radius is a quarter of the width rounded
        // down, 14 at width 56.
        dstCanvas.drawCircle(center, center, halfWidth / 2, paint);

        return dst;
    }
}

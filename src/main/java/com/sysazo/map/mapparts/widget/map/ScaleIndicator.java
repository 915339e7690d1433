/*
 * Draws a map scale bar in the bottom-right corner: the scale label as text, and below it a
 * bracket-shaped bar whose pixel width is ScaleInfo.length. Sizes are dp values turned into pixels
 * by display density. Text and bar are each drawn twice, first with a wider dark stroke and then
 * with a thin light paint on top, which gives the light strokes a dark outline. setScaleInfo
 * stores the info and invalidates the view; until then onDraw draws nothing.
 */
package com.sysazo.map.mapparts.widget.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import app.util4.ScaleInfo;
import com.sysazo.local.bike.R;

public class ScaleIndicator extends View {

    private ScaleInfo scaleInfo;

    /**
     * Density 2.0 gives a 10 px tick, a 24 px margin and 28 px text. The int cast truncates, so at
     * 1.5 the tick is 7 px, not 7.5.
     */
    private int tickLength = (int) (5 * getResources().getDisplayMetrics().density);
    private int textStrokeWidth = (int) (1 * getResources().getDisplayMetrics().density);
    private int lineStrokeWidth = (int) (1 * getResources().getDisplayMetrics().density);
    private int boldStrokeWidth = (int) (2 * getResources().getDisplayMetrics().density);
    private int margin = (int) (12 * getResources().getDisplayMetrics().density);
    private int textSize = (int) (14 * getResources().getDisplayMetrics().density);

    private final int lightColor = getResources().getColor(R.color.scale_indicator_light);
    private final int darkColor = getResources().getColor(R.color.scale_indicator_dark);

    /**
     * Field initializers run in declaration order, so these paints must stay below the size and
     * colour fields they read. Placed above them, they would pick up 0 for every size and colour.
     */
    private final Paint fillPaint = createFillPaint();
    private final Paint textStrokePaint = createTextStrokePaint();
    private final Paint linePaint = createLinePaint();
    private final Paint boldLinePaint = createBoldLinePaint();
    private final Path scalePath = new Path();

    public ScaleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 太線のペイントを生成します.
     *
     * @return 太線ペイント
     */
    private Paint createBoldLinePaint() {
        final Paint paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setFakeBoldText(true);
        paint.setAntiAlias(true);
        paint.setColor(darkColor);
        paint.setStrokeWidth(boldStrokeWidth);
        return paint;
    }

    /**
     * 線のペイントを生成します.
     *
     * @return 線ペイント
     */
    private Paint createLinePaint() {
        final Paint paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
        paint.setColor(lightColor);
        paint.setStrokeWidth(lineStrokeWidth);
        return paint;
    }

    /**
     * 境界のテキストペイントを生成します.
     *
     * @return 境界テキストペイント
     */
    private Paint createTextStrokePaint() {
        final Paint paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setTextSize(textSize);
        paint.setFakeBoldText(true);
        paint.setAntiAlias(true);
        paint.setColor(darkColor);
        paint.setStrokeWidth(textStrokeWidth);
        return paint;
    }

    /**
     * テキストペイントを生成します.
     *
     * @return テキストペイント
     */
    private Paint createFillPaint() {
        final Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(textSize);
        paint.setAntiAlias(true);
        paint.setColor(lightColor);
        paint.setStrokeWidth(textStrokeWidth);
        return paint;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (scaleInfo == null) {
            return;
        }

        // Only the fill paint's width is measured; the outline is drawn at the same x, so the
        // stroke may spread slightly past the right margin.
        final float textWidth = fillPaint.measureText(scaleInfo.scale.toString());

        // Right-aligns the text to end one margin from the right edge, with its baseline two
        // margins above the bottom so the bar fits below. Example: width 300, margin 24, text
        // width 60 gives x 216; height 100 gives y 52.
        final int x = (int) (getWidth() - margin - textWidth);
        final int y = getHeight() - margin * 2;
        canvas.drawText(scaleInfo.scale.toString(), x, y, textStrokePaint);
        canvas.drawText(scaleInfo.scale.toString(), x, y, fillPaint);

        // length is used directly as the on-screen width of the bar, right-aligned with the
        // text.
        final float orangeScaleLength = scaleInfo.length;
        // Example with width 300, height 100, margin 24, tick 10 and length 120: the bar runs from
        // x 156 to 276, at bottom y 76, with ticks rising to y 66.
        final float scaleRight = getWidth() - margin;
        final float scaleLeft = scaleRight - orangeScaleLength;
        final float scaleBottom = getHeight() - margin;
        final float scaleTop = scaleBottom - tickLength;

        // The one Path is reused on every draw, so reset clears the previous frame's segments. The
        // path is open: left tick down, along the bottom, then right tick up.
        scalePath.reset();
        scalePath.moveTo(scaleLeft, scaleTop);
        scalePath.lineTo(scaleLeft, scaleBottom);
        scalePath.lineTo(scaleRight, scaleBottom);
        scalePath.lineTo(scaleRight, scaleTop);

        // The dark bold stroke goes first so that the thinner light line stays visible on top of
        // it.
        canvas.drawPath(scalePath, boldLinePaint);
        canvas.drawPath(scalePath, linePaint);
    }

    /**
     * スケール情報をセットします
     *
     * @param scaleInfo スケール情報
     */
    public void setScaleInfo(ScaleInfo scaleInfo) {
        this.scaleInfo = scaleInfo;
        invalidate();
    }
}

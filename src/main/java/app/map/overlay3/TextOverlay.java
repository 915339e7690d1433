package app.map.overlay3;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextUtils;

import app.mapicon.BitmapUtils;

import com.sysazo.components.common.location.NTGeoLocation;

/**
 * テキストを描画するオーバーレイ
 */
public final class TextOverlay extends BitmapOverlay {

    /**
     * Sizes are in dp and are multiplied by display density in the constructor.
     */
    private static final float DEFAULT_TEXT_SIZE = 12.0f;
    private static final float DEFAULT_PADDING = 2.0f;
    private static final float DEFAULT_ROUND_CORNOR = 3.0f;
    public final Paint backgroundPaint;
    public final Paint strokePaint;
    public final Paint fillPaint;
    public final String text;
    public final float padding;
    public final float cornerRadius;
    public boolean bold;

    public TextOverlay(Context context, NTGeoLocation location, String text) {
        super(context, location);
        this.text = text;
        float density = context.getResources().getDisplayMetrics().density;
        Paint paint = new Paint();
        fillPaint = paint;
        paint.setColor(Color.BLACK);
        fillPaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setTextSize(density * DEFAULT_TEXT_SIZE);
        // The stroke paint copies the fill paint's text size and antialiasing. It is transparent
        // until setColors, so by default there is no outline.
        Paint paint2 = new Paint(fillPaint);
        strokePaint = paint2;
        paint2.setColor(Color.TRANSPARENT);
        strokePaint.setStyle(Paint.Style.STROKE);
        // The outline width equals the padding, 2 dp.
        strokePaint.setStrokeWidth(DEFAULT_PADDING * density);
        Paint paint3 = new Paint();
        backgroundPaint = paint3;
        paint3.setColor(Color.TRANSPARENT);
        backgroundPaint.setStyle(Paint.Style.FILL);
        padding = DEFAULT_PADDING * density;
        cornerRadius = DEFAULT_ROUND_CORNOR * density;
        bold = false;
    }

    @Override
    public Bitmap createBitmap(Context context) {
        // Null or empty text yields no bitmap, so the overlay draws nothing.
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        if (bold) {
            fillPaint.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            strokePaint.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }
        // Size is measured with strokePaint but text is drawn with both paints. A text size change
        // must go to both, as TyphoonOverlay does.
        Paint.FontMetrics fontMetrics = strokePaint.getFontMetrics();
        float f = Math.abs(fontMetrics.ascent);
        int measureText = (int) strokePaint.measureText(text);
        int ceil = (int) Math.ceil(fontMetrics.bottom - fontMetrics.top);
        // Height is the line box plus padding on both sides. With density 2 the padding is 4 px,
        // so a 28 px line box gives 36, and a 6 px fill bottom then leaves 30.
        int i3 = (int) ((ceil + (2.0f * padding)) + 0.5f);
        Paint.FontMetrics fontMetrics2 = fillPaint.getFontMetrics();
        int i2 = i3 - ((int) (fontMetrics2.bottom + 0.5f));
        // Width is the text width plus padding on both sides; at density 2, 100 px of text gives
        // 108.
        int i4 = (int) ((measureText + (padding * 2.0f)) + 0.5f);
        int roundUpToEven = BitmapUtils.roundUpToEven(i4);
        int i5 = BitmapUtils.roundUpToEven(i2);
        Bitmap createBitmap = Bitmap.createBitmap(roundUpToEven, i5, BitmapUtils.DEFAULT_CONFIG);
        Canvas canvas = new Canvas(createBitmap);
        float f2 = roundUpToEven;
        float f3 = i5;
        canvas.drawRoundRect(new RectF(0.0f, 0.0f, f2, f3), cornerRadius, cornerRadius, backgroundPaint);
        // The baseline sits one ascent below the top padding. The stroke is drawn before the fill
        // so the outline does not cover the glyphs.
        canvas.drawText(text, padding, padding + f, strokePaint);
        canvas.drawText(text, padding, padding + f, fillPaint);
        return createBitmap;
    }

    /**
     * テキストの描画色を設定
     */
    public void setColors(int textColor, int strokeColor) {
        fillPaint.setColor(textColor);
        strokePaint.setColor(strokeColor);
        // Marks the texture for rebuild. Code that changes the paints directly must set dirty
        // itself.
        dirty = true;
    }
}

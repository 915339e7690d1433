/*
 * Renders a string into a bitmap: a rounded background, then the text drawn twice, first with the
 * stroke paint as an outline and then with the fill paint on top. Sizes scale by display density.
 * setColors raises dirty so BitmapOverlay rebuilds the texture on the next draw; fields changed
 * directly need dirty set by hand.
 */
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

    private static final float DEFAULT_TEXT_SIZE = 12.0f;
    private static final float DEFAULT_PADDING = 2.0f;
    private static final float DEFAULT_ROUND_CORNOR = 3.0f;
    public final Paint backgroundPaint;
    public final Paint strokePaint;
    public final Paint fillPaint;
    public final String text;
    public final float padding;
    public final float cornerRadius;
    /**
     * Read only in createBitmap, so a change shows once the texture is rebuilt.
     */
    public boolean bold;

    public TextOverlay(Context context, NTGeoLocation location, String text) {
        super(context, location);
        this.text = text;
        float density = context.getResources().getDisplayMetrics().density;
        fillPaint = new Paint();
        fillPaint.setColor(Color.BLACK);
        fillPaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setTextSize(density * DEFAULT_TEXT_SIZE);
        // Copies the fill paint, so both share text size and anti-aliasing; the transparent stroke
        // shows no outline until setColors gives it a color.
        strokePaint = new Paint(fillPaint);
        strokePaint.setColor(Color.TRANSPARENT);
        strokePaint.setStyle(Paint.Style.STROKE);
        // Outline width equals the padding; at density 2 both are 4 px.
        strokePaint.setStrokeWidth(DEFAULT_PADDING * density);
        backgroundPaint = new Paint();
        backgroundPaint.setColor(Color.TRANSPARENT);
        backgroundPaint.setStyle(Paint.Style.FILL);
        padding = DEFAULT_PADDING * density;
        cornerRadius = DEFAULT_ROUND_CORNOR * density;
        bold = false;
    }

    @Override
    public Bitmap createBitmap(Context context) {
        // Null or empty text yields no bitmap, so draw shows nothing.
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        if (bold) {
            // The typeface is set on both paints so the outline and fill glyphs line up.
            fillPaint.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            strokePaint.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }
        Paint.FontMetrics fontMetrics = strokePaint.getFontMetrics();
        float ascent = Math.abs(fontMetrics.ascent);
        int textWidth = (int) strokePaint.measureText(text);
        int lineHeight = (int) Math.ceil(fontMetrics.bottom - fontMetrics.top);
        // The padded height rounds to nearest: a line height of 16 with padding 4 gives 16 + 8 +
        // 0.5 = 24.5, which becomes 24.
        int paddedHeight = (int) ((lineHeight + (2.0f * padding)) + 0.5f);
        Paint.FontMetrics fillFontMetrics = fillPaint.getFontMetrics();
        // Subtracts the fill paint's bottom metric rounded to nearest: a bottom of 3.2 takes 24
        // down to 21.
        int height = paddedHeight - ((int) (fillFontMetrics.bottom + 0.5f));
        // Width pads both sides: text width 50 with padding 4 gives 58.5, which becomes 58.
        int width = (int) ((textWidth + (padding * 2.0f)) + 0.5f);
        int bitmapWidth = BitmapUtils.roundUpToEven(width);
        int bitmapHeight = BitmapUtils.roundUpToEven(height);
        Bitmap bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, BitmapUtils.DEFAULT_CONFIG);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawRoundRect(new RectF(0.0f, 0.0f, bitmapWidth, bitmapHeight), cornerRadius, cornerRadius, backgroundPaint);
        // The baseline sits at padding plus ascent, so the top of the text starts about one
        // padding below the bitmap's top edge.
        canvas.drawText(text, padding, padding + ascent, strokePaint);
        canvas.drawText(text, padding, padding + ascent, fillPaint);
        return bitmap;
    }

    /**
     * テキストの描画色を設定
     */
    public void setColors(int textColor, int strokeColor) {
        fillPaint.setColor(textColor);
        strokePaint.setColor(strokeColor);
        dirty = true;
    }
}

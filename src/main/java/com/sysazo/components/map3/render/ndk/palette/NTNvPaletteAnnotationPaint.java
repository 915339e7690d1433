package com.sysazo.components.map3.render.ndk.palette;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Typeface;

/**
 * How the palette draws a note's text: the placement values of an icon paint (offset, origin,
 * bullet icon, force) and the text's size, color, outline and typeface. Text may hold several lines
 * separated by '\n'; horizontal text is drawn line under line, vertical text one character under
 * another. The outline surrounds the text, so the drawn size is the text's size plus the outline
 * width on each side.
 */
public class NTNvPaletteAnnotationPaint extends NTNvPaletteIconPaint {

    private static final String LINE_SEPARATOR = "\n";

    private final Paint mFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mOutlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mOutlineWidth;

    public NTNvPaletteAnnotationPaint() {
        super();
        mOutlineWidth = 0f;
    }

    public NTNvPaletteAnnotationPaint(boolean valid, Point iconPos, float scale, float ratio, PointF offset, int origin,
                                      boolean force, boolean bullet, float fontSize, int textColor,
                                      int outlineColor, float outlineWidth, Typeface typeface) {
        super(valid, iconPos, scale, ratio, offset, origin, force, bullet);
        mOutlineWidth = outlineWidth;
        mFillPaint.setStyle(Paint.Style.FILL);
        mFillPaint.setTextSize(fontSize);
        mFillPaint.setColor(textColor);
        mOutlinePaint.setStyle(Paint.Style.STROKE);
        mOutlinePaint.setTextSize(fontSize);
        mOutlinePaint.setColor(outlineColor);
        mOutlinePaint.setStrokeWidth(outlineWidth * 2f);
        mOutlinePaint.setStrokeJoin(Paint.Join.ROUND);
        if (typeface != null) {
            mFillPaint.setTypeface(typeface);
            mOutlinePaint.setTypeface(typeface);
        }
    }

    private float getLineHeight() {
        final Paint.FontMetrics metrics = mFillPaint.getFontMetrics();
        return metrics.descent - metrics.ascent;
    }

    public float getDrawWidth(String text) {
        float width = 0f;
        for (String line : text.split(LINE_SEPARATOR, -1)) {
            width = Math.max(width, mFillPaint.measureText(line));
        }
        return width + mOutlineWidth * 2f;
    }

    public float getDrawHeight(String text) {
        return text.split(LINE_SEPARATOR, -1).length * getLineHeight() + mOutlineWidth * 2f;
    }

    /**
     * Draws the text with its top left corner (outline included) at (x, y).
     */
    public void drawText(Canvas canvas, String text, float x, float y) {
        final float lineHeight = getLineHeight();
        final float ascent = mFillPaint.getFontMetrics().ascent;
        float baseline = y + mOutlineWidth - ascent;
        for (String line : text.split(LINE_SEPARATOR, -1)) {
            if (mOutlineWidth > 0f) {
                canvas.drawText(line, x + mOutlineWidth, baseline, mOutlinePaint);
            }
            canvas.drawText(line, x + mOutlineWidth, baseline, mFillPaint);
            baseline += lineHeight;
        }
    }

    public float getDrawVirticalWidth(String text) {
        float width = 0f;
        for (int i = 0; i < text.length(); i++) {
            width = Math.max(width, mFillPaint.measureText(text, i, i + 1));
        }
        return width + mOutlineWidth * 2f;
    }

    public float getDrawVirticalHeight(String text) {
        return text.length() * getLineHeight() + mOutlineWidth * 2f;
    }

    /**
     * Draws the text one character under another, centred in the column, with the column's top
     * left corner (outline included) at (x, y).
     */
    public void drawVirticalText(Canvas canvas, String text, float x, float y) {
        final float columnWidth = getDrawVirticalWidth(text) - mOutlineWidth * 2f;
        final float lineHeight = getLineHeight();
        final float ascent = mFillPaint.getFontMetrics().ascent;
        float baseline = y + mOutlineWidth - ascent;
        for (int i = 0; i < text.length(); i++) {
            final String character = text.substring(i, i + 1);
            final float left = x + mOutlineWidth + (columnWidth - mFillPaint.measureText(character)) / 2f;
            if (mOutlineWidth > 0f) {
                canvas.drawText(character, left, baseline, mOutlinePaint);
            }
            canvas.drawText(character, left, baseline, mFillPaint);
            baseline += lineHeight;
        }
    }

    /**
     * The text cut to at most maxLine lines; when lines are dropped, the last kept line ends with
     * the omission mark. Null text gives null.
     */
    public String omitText(String text, String omission, int maxLine) {
        if (text == null) {
            return null;
        }
        final String[] lines = text.split(LINE_SEPARATOR, -1);
        if (maxLine <= 0 || lines.length <= maxLine) {
            return text;
        }
        final StringBuilder builder = new StringBuilder();
        for (int i = 0; i < maxLine; i++) {
            if (i > 0) {
                builder.append(LINE_SEPARATOR);
            }
            builder.append(lines[i]);
        }
        return builder.append(omission).toString();
    }
}

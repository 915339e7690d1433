/*
 * Draws a tile holding either text or a small bitmap, over one of several backgrounds: a color, an
 * icon, a fallback paint, or an alternate or compact image. The background is chosen from the
 * expanded, collapsed, ellipsize, fitsText and hasImage flags. Callers set the public fields
 * directly, then call setBoundsRect before fitTextSize, since fitTextSize does nothing while the
 * bounds have no width. setBoundsRect runs updateBounds, which gives an inset copy of the bounds
 * to the child drawables. draw then reads the same shared state, and a set bitmap replaces the
 * text, scaled by screen density and by the row count from GridRows.
 */
package app.hangul.input;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;

public final class LetterAvatarDrawable extends Drawable {

    public final DisplayMetrics metrics;

    public String text;
    public Drawable iconDrawable, alternateDrawable, compactDrawable;
    public Paint fallbackPaint;
    /**
     * Fill drawn behind the text when no image applies; the constructor replaces it when a color
     * is given, and updateBounds keeps its bounds in step with the other child drawables.
     */
    public ColorDrawable defaultBackground = new ColorDrawable(Color.rgb(90, 130, 192));

    public final Paint textPaint;

    public Bitmap bitmap;

    /**
     * Kept apart from textPaint: fitTextSize lowers it one step at a time and copies each step
     * into textPaint, and the two-line path in draw sets textPaint back to it after shrinking.
     */
    public float textSize;
    public boolean hasImage;
    public boolean hasAltImage;
    public boolean fitsText;
    public boolean ellipsize;
    public boolean expanded;
    public boolean collapsed;
    public boolean circular;
    /**
     * rightInset trims the child drawables' right edge and also narrows the text width, doubled in
     * fitTextSize and once when ellipsizing; topOffset only moves the child drawables' top edge
     * down.
     */
    public int rightInset;
    public int topOffset;
    /**
     * Outer rectangle that text and bitmap are centered in; the child drawables get an inset copy
     * of it instead.
     */
    public final Rect bounds = new Rect();

    /**
     * Text is white, anti-aliased and centered on the x given to drawText; a null typeface keeps
     * the paint's default and a null color keeps the preset background.
     */
    public LetterAvatarDrawable(Typeface typeface, Integer color, DisplayMetrics metrics) {
        textPaint = new Paint();
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        if (typeface != null) {
            textPaint.setTypeface(typeface);
        }
        if (color != null) {
            defaultBackground = new ColorDrawable(color);
        }
        this.metrics = metrics;
    }

    public void updateBounds() {
        final Rect rect = bounds;
        if (rect != null) {
            // The top is pushed down by topOffset and the right pulled in by rightInset, e.g.
            // bounds (0,0,100,100) with offset 10 and inset 20 give (0,10,80,100); all four child
            // drawables share this rectangle.
            final Rect bounds = new Rect(rect.left, rect.top + topOffset, rect.right - rightInset, rect.bottom);

            if (iconDrawable != null) {
                iconDrawable.setBounds(bounds);
            }
            if (compactDrawable != null) {
                compactDrawable.setBounds(bounds);
            }
            if (defaultBackground != null) {
                defaultBackground.setBounds(bounds);
            }
            if (alternateDrawable != null) {
                alternateDrawable.setBounds(bounds);
            }
        }
    }

    public void fitTextSize() {
        final Rect rect = bounds;
        if (rect.width() <= 0) {
            return;
        }
        // A leading asterisk marks control values such as the "*expand" checked in draw, and these
        // are never sized.
        if (text == null || text.startsWith("*")) {
            return;
        }
        // check text size
        final String[] lines = text.split("\n");
        // Picks the widest line; because of <= a later line of equal width wins, which leaves the
        // measured width the same.
        String maxText = "";
        for (final String line : lines) {
            if (textPaint.measureText(maxText) <= textPaint.measureText(line)) {
                maxText = line;
            }
        }

        final int maxWidth = rect.width() - rightInset * 2;
        // Shrinks one point per pass until the widest line fits or textSize reaches 25, e.g. width
        // 100 with rightInset 10 leaves 80 to fit into; a textSize already at or below 25 is left
        // untouched.
        while (textPaint.measureText(maxText) > maxWidth) {
            if (textSize > 25) {
                textSize -= 1;
                if (textPaint != null) {
                    textPaint.setTextSize(textSize);
                }
            } else {
                break;
            }
        }
    }

    public void setExpanded(boolean expanded) {
        // Keeps collapsed the inverse of expanded whenever the two are set through this method.
        collapsed = !(this.expanded = expanded);
    }

    /**
     * With reverse set, top acts as a height and right as a width counted from left, e.g. left 10,
     * bottom 200, top 50, right 80 give (10,150,90,200).
     */
    public void setBoundsRect(int left, int bottom, int top, int right, boolean reverse) {
        if (reverse) {
            bounds.set(left, bottom - top, right + left, bottom);
        } else {
            bounds.set(left, top, right, bottom);
        }
        updateBounds();
    }

    @Override
    public void draw(final Canvas canvas) {
        // Text is drawn translucent over a background image, opaque otherwise
        Paint paint = new Paint(textPaint);
        // 77 is round(255 * 0.3), the same 30% alpha the bitmap gets over an image.
        paint.setAlpha(77);
        Rect bounds = this.bounds;
        // Backgrounds are considered only when an icon, a fallback paint or the "*expand" marker
        // is present; otherwise the text goes straight onto the canvas with the opaque paint.
        if (iconDrawable != null || fallbackPaint != null || "*expand".equals(text)) {
            if (expanded) {
                if (ellipsize) {
                    if (hasImage && alternateDrawable != null) {
                        // Doubled-height rectangle: the top moves up by one height and the bottom
                        // stays, so the image spans this tile and the one above; the drawable
                        // keeps these bounds until updateBounds runs again.
                        final Rect rect = new Rect(bounds);
                        rect.top -= bounds.height();
                        alternateDrawable.setBounds(rect);
                        alternateDrawable.draw(canvas);
                    } else {
                        if (defaultBackground != null) {
                            defaultBackground.draw(canvas);
                        }
                        // Switching to textPaint itself rather than a copy means later size
                        // changes in draw act on the shared paint.
                        paint = textPaint;
                    }
                } else if (hasAltImage) {
                    if (hasImage && alternateDrawable != null) {
                        alternateDrawable.draw(canvas);
                    } else {
                        if (defaultBackground != null) {
                            defaultBackground.draw(canvas);
                        }
                        paint = textPaint;
                    }
                } else if (collapsed) {
                    if (alternateDrawable != null) {
                        alternateDrawable.draw(canvas);
                    } else {
                        paint = textPaint;
                    }
                } else if (hasImage && alternateDrawable != null) {
                    alternateDrawable.draw(canvas);
                } else {
                    if (defaultBackground != null) {
                        defaultBackground.draw(canvas);
                    }
                    paint = textPaint;
                }
            } else {
                // The compact image gets the doubled-height rectangle unless fitsText is set,
                // matching the extra letter drawn one height above further down.
                if (hasImage && compactDrawable != null) {
                    if (!fitsText) {
                        final Rect rect = new Rect(bounds);
                        rect.top -= bounds.height();
                        compactDrawable.setBounds(rect);
                    }
                    compactDrawable.draw(canvas);
                } else {
                    if (iconDrawable != null) {
                        iconDrawable.draw(canvas);
                    } else if (fallbackPaint != null) {
                        canvas.drawRect(bounds, fallbackPaint);
                    }
                    paint = textPaint;
                }
            }
        } else {
            paint = textPaint;
        }

        if (bitmap != null) {
            float sizeScale = 1.2F;
            // Scale by row count: below 5 rows 1.2, exactly 5 rows 0.6, 6 or more 1.0; e.g. a 24
            // px bitmap at density 2 with 5 rows becomes 28 px (28.8 truncated).
            final int rows = GridRows.getRowCount();
            if (rows == 5) {
                sizeScale = 0.6F;
            } else if (rows == 6) {
                sizeScale = 1.0F;
            } else if (rows >= 7) {
                sizeScale = 1.0F;
            }
            final Bitmap scaled = Bitmap.createScaledBitmap(bitmap, (int) (bitmap.getWidth() * metrics.density * sizeScale), (int) (bitmap.getHeight() * metrics.density * sizeScale), true);

            final int x = bounds.centerX() - scaled.getWidth() / 2;
            final int y = bounds.centerY() - scaled.getHeight() / 2;
            final Paint bitmapPaint = new Paint();
            if (hasImage) {
                bitmapPaint.setAlpha(Math.round(255 * 0.3F));
            }
            canvas.drawBitmap(scaled, x, y, bitmapPaint);

        }

        if (text != null && bitmap == null) {
            final float descent = paint.descent();
            // Half of ascent plus descent; ascent is negative, so subtracting this from centerY
            // lowers the baseline until the glyphs sit centered, e.g. ascent -20 and descent 5
            // give -7.5 and a baseline 7.5 below center.
            float textOffset = (paint.ascent() + descent) / 2.0F;
            if (text.contains("\n")) {
                // Two lines at 80% size, with baselines 20% of the height above and below center;
                // only the first two lines are drawn.
                paint.setTextSize(textSize * 0.8F);
                final float twoTextDescent = paint.descent();
                final float twoTextOffset = (paint.ascent() + twoTextDescent) / 2.0F;

                final float layoutSpace = bounds.height() * .2F;

                final float y1 = bounds.centerY() - layoutSpace - twoTextOffset;
                final float y2 = bounds.centerY() + layoutSpace - twoTextOffset;

                // Limit -1 keeps trailing empty strings, so text ending in a newline still splits
                // into two parts and index 1 exists.
                canvas.drawText(text.split("\n", -1)[0], bounds.centerX(), y1, paint);
                canvas.drawText(text.split("\n", -1)[1], bounds.centerX(), y2, paint);
                // Restores the size because paint may be textPaint itself.
                paint.setTextSize(textSize);
            } else {
                if (ellipsize) {
                    final String value = text;
                    final int maxWidth = bounds.width() - rightInset;
                    String newString;
                    if (value == null || value.isEmpty() || maxWidth <= 0) {
                        newString = "";
                    } else {
                        int len = value.length();
                        // Targets 95% of the width left after rightInset.
                        final float textWidth = (float) Math.floor(Math.min(0.95f, 1.f) * maxWidth);
                        // Estimates the fitting length as if all characters were equally wide: 10
                        // characters measuring 200 against maxWidth 100 give textWidth 95, ratio
                        // 0.475 and approxLen 4, drawn as three characters plus an ellipsis; the
                        // isEmpty check above rules out measuring an empty string.
                        final int approxLen = (int) Math.floor(len * Math.min(1.f, textWidth / textPaint.measureText(value)));
                        if (approxLen == 0) {
                            newString = "";
                        } else if (approxLen < len) {
                            if (approxLen == 1) {
                                newString = "\u2026";
                            } else {
                                newString = value.substring(0, approxLen - 1) + "\u2026";
                            }
                        } else {
                            newString = value;
                        }
                    }
                    canvas.drawText(newString, bounds.centerX(), bounds.centerY() - textOffset, paint);
                } else {
                    if (fitsText) {
                        canvas.drawText(text, bounds.centerX(), bounds.centerY() - textOffset, paint);
                    } else {
                        // Over an image while not expanded, the first letter is also drawn one
                        // height above in the opaque paint, matching the doubled-height compact
                        // drawable.
                        if (hasImage && !expanded) {
                            final int y = bounds.centerY() - bounds.height();
                            canvas.drawText(text.substring(0, Math.min(1, text.length())), bounds.centerX(), y - textOffset, textPaint);
                        }
                        // Without fitsText only the first character is shown; Math.min keeps empty
                        // text from throwing.
                        canvas.drawText(text.substring(0, Math.min(1, text.length())), bounds.centerX(), bounds.centerY() - textOffset, paint);
                    }
                }
            }
        }
    }

    /**
     * Alpha and color filters are ignored; transparency comes only from the fixed alphas used in
     * draw.
     */
    public void setAlpha(int alpha) {

    }

    public void setColorFilter(ColorFilter colorFilter) {

    }

    /**
     * 0 is PixelFormat.UNKNOWN.
     */
    public int getOpacity() {
        return 0;
    }
}

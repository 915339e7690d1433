package com.sysazo.components.map3.render.ndk.palette;

import android.graphics.Point;
import android.graphics.PointF;

/**
 * How the palette draws one icon: its cell in the palette's icon image (iconPos: column and row), its scale and the
 * ratio it was asked for, its offset from the location and its origin (anchor), and whether it is
 * drawn even when it collides (force) or as a bullet beside a note. An invalid paint means the
 * palette has no icon for the code.
 */
public class NTNvPaletteIconPaint {

    /**
     * The icon position of a paint that has no icon.
     */
    public static final int INVALID_ICON_POS = 0xFFFF;


    protected final boolean mValid;
    protected final Point mIconPos;
    protected final float mScale;
    protected final float mRatio;
    protected final PointF mOffset;
    protected final int mOrigin;
    protected final boolean mForce;
    protected final boolean mBullet;

    public NTNvPaletteIconPaint() {
        this(false, new Point(INVALID_ICON_POS, INVALID_ICON_POS), 0f, 1f, new PointF(), 0, false, false);
    }

    public NTNvPaletteIconPaint(boolean valid, Point iconPos, float scale, float ratio, PointF offset, int origin,
                                boolean force, boolean bullet) {
        mValid = valid;
        mIconPos = iconPos != null ? iconPos : new Point(INVALID_ICON_POS, INVALID_ICON_POS);
        mScale = scale;
        mRatio = ratio;
        mOffset = offset != null ? offset : new PointF();
        mOrigin = origin;
        mForce = force;
        mBullet = bullet;
    }

    public boolean isValid() {
        return mValid;
    }

    public Point getIconPos() {
        return new Point(mIconPos.x, mIconPos.y);
    }

    public float getScale() {
        return mScale;
    }

    public float getRatio() {
        return mRatio;
    }

    public PointF getOffset() {
        return new PointF(mOffset.x, mOffset.y);
    }

    public int getOrigin() {
        return mOrigin;
    }

    public boolean isForce() {
        return mForce;
    }

    public boolean isBullet() {
        return mBullet;
    }
}

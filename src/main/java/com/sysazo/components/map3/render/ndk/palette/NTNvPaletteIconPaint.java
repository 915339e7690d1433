package com.sysazo.components.map3.render.ndk.palette;

import android.graphics.PointF;

/**
 * How the palette draws one icon: its cell in the palette's icon image (iconPos), its scale and the
 * ratio it was asked for, its offset from the location and its origin (anchor), and whether it is
 * drawn even when it collides (force) or as a bullet beside a note. An invalid paint means the
 * palette has no icon for the code.
 */
public class NTNvPaletteIconPaint {

    protected final boolean mValid;
    protected final int mIconPos;
    protected final float mScale;
    protected final float mRatio;
    protected final PointF mOffset;
    protected final int mOrigin;
    protected final boolean mForce;
    protected final boolean mBullet;

    public NTNvPaletteIconPaint() {
        this(false, -1, 0f, 1f, new PointF(), 0, false, false);
    }

    public NTNvPaletteIconPaint(boolean valid, int iconPos, float scale, float ratio, PointF offset, int origin,
                                boolean force, boolean bullet) {
        mValid = valid;
        mIconPos = iconPos;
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

    public int getIconPos() {
        return mIconPos;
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

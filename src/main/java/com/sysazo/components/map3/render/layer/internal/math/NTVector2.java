/*
 * A mutable 2D float vector built on PointF; every operation except the getters rewrites x and y
 * in place, so callers that need the old value copy it first.
 */
package com.sysazo.components.map3.render.layer.internal.math;

import android.graphics.PointF;

public class NTVector2 extends PointF {

    public NTVector2() {
    }

    public NTVector2(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public NTVector2(NTVector2 vec) {
        this.x = vec.x;
        this.y = vec.y;
    }

    /**
     * Converts atan2 from radians to degrees and shifts negative results up by 360, so (0, -1)
     * gives 270 and results lie in [0, 360).
     */
    public final float getAngle() {
        float angle = (float) Math.atan2(y, x);
        angle *= 180.0f / (float) Math.PI;
        if (angle < 0.0f) {
            angle += 360.0f;
        }
        return angle;
    }

    public final float getLength() {
        return (float) Math.sqrt(x * x + y * y);
    }

    public final void scale(float ratio) {
        x *= ratio;
        y *= ratio;
    }

    public final void normalize() {
        float length = getLength();
        // A zero vector is left unchanged instead of being divided by zero.
        if (length != 0) {
            x = x / length;
            y = y / length;
        }
    }

    public final void rotate(float degree) {
        // Degrees become radians, then a standard rotation matrix is applied, so 90 turns (1, 0)
        // into about (0, 1).
        float rad = degree * 0.017453294f;
        float cos = (float) Math.cos(rad);
        float sin = (float) Math.sin(rad);

        float retX = x * cos - y * sin;
        float retY = x * sin + y * cos;

        x = retX;
        y = retY;
    }

    public final void copyFrom(NTVector2 v) {
        x = v.x;
        y = v.y;
    }
}

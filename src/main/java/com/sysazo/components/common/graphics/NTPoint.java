package com.sysazo.components.common.graphics;

import android.graphics.Point;

/**
 * An integer point (x, y), such as a client pixel position or a split count.
 */
public class NTPoint extends Point {

    public NTPoint() {
    }

    public NTPoint(int x, int y) {
        super(x, y);
    }
}

package com.sysazo.components.map3.render.ndk.palette;

import android.graphics.Bitmap;

/**
 * One bitmap holding many same-sized images (icons or marks) in a grid of xNum by yNum cells, each
 * oneWidth by oneHeight pixels. A paint's icon position is the index of its cell, row by row.
 */
public class NTNvConcatImage {

    private final Bitmap mBitmap;
    private final int mXNum;
    private final int mYNum;

    public NTNvConcatImage(Bitmap bitmap, int xNum, int yNum) {
        mBitmap = bitmap;
        mXNum = xNum;
        mYNum = yNum;
    }

    public Bitmap getBitmap() {
        return mBitmap;
    }

    public int getXNum() {
        return mXNum;
    }

    public int getYNum() {
        return mYNum;
    }

    public int getOneWidth() {
        return mXNum > 0 && mBitmap != null ? mBitmap.getWidth() / mXNum : 0;
    }

    public int getOneHeight() {
        return mYNum > 0 && mBitmap != null ? mBitmap.getHeight() / mYNum : 0;
    }
}

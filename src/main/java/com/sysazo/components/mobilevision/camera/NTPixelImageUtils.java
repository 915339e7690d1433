/*
 * Declares native conversions between ARGB, planar I420 and NV21 pixel byte arrays, sized by width
 * and height, all bound to the "yuv" native library that the static block loads when the class
 * initializes.
 */
package com.sysazo.components.mobilevision.camera;

import java.nio.ByteBuffer;

final class NTPixelImageUtils {

    static {
        System.loadLibrary("yuv");
    }

    public NTPixelImageUtils() {
    }

    public static native byte[] convertARGBToI420(byte[] argb, int width, int height);

    public static native byte[] convertARGBToNV21(byte[] argb, int width, int height);

    private static native byte[] margeI420(ByteBuffer bufY, int bufYRowStride
            , ByteBuffer bufU, int bufURowStride
            , ByteBuffer bufV, int bufVRowStride
            , int width, int height, int pixelStride);

    private static native byte[] convertI420ToNV21(byte[] i420Buffer, int width, int height);
}

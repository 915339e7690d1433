package com.sysazo.components.routesearch.guidance;

/**
 * Settings of a guidance media loader: the format guide images are requested in.
 */
public class GuideImageConfig {

    /** 案内画像のフォーマット. */
    public enum ImageFormat {
        BMP,
        WEBP
    }

    /** BMP unless set otherwise. */
    public ImageFormat format = ImageFormat.BMP;
}

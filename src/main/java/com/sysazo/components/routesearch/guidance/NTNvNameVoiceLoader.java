/*
 * Loads the MediaLoader library when the class is first initialized and declares native create,
 * load and destroy calls, each taking an explicit long handle.
 */
package com.sysazo.components.routesearch.guidance;

/**
 * 名称号音声のデータを取得するJavaラッパクラスです.
 */
public class NTNvNameVoiceLoader {
    static {
        System.loadLibrary("MediaLoader");
    }

    public long nativeHandle;

    public native long create(long handle, String LanguageCode, int WithTTS);

    public native void destroy(long handle);

    public native byte[] load(long handle, int VoiceKey);
}

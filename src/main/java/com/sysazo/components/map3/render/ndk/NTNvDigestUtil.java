package com.sysazo.components.map3.render.ndk;

/**
 * The key a map data identifier gives, computed by the native renderer; loaders decrypt the data
 * they fetch with it.
 */
public final class NTNvDigestUtil {

    private NTNvDigestUtil() {
    }

    public static String encrypt(String identifier) {
        return ndkEncrypt(identifier);
    }

    private static native String ndkEncrypt(String identifier);
}

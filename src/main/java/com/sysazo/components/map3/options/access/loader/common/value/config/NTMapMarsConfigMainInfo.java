package com.sysazo.components.map3.options.access.loader.common.value.config;

import com.sysazo.components.map3.options.access.loader.common.value.config.parse.NTMapMarsConfigParseData;

/**
 * The map configuration the config loader caches.
 */
public class NTMapMarsConfigMainInfo {

    private final NTMapMarsConfigParseData mMarsConfigParseData;

    private NTMapMarsConfigMainInfo(NTMapMarsConfigParseData parseData) {
        mMarsConfigParseData = parseData;
    }

    /**
     * Returns null when the response cannot be parsed.
     */
    public static NTMapMarsConfigMainInfo createFromData(String data) {
        final NTMapMarsConfigParseData parseData = NTMapMarsConfigParseData.create(data);
        return parseData != null ? new NTMapMarsConfigMainInfo(parseData) : null;
    }

    /**
     * The configuration with no values, cached when a response cannot be parsed.
     */
    public static NTMapMarsConfigMainInfo createDefaultValue() {
        return new NTMapMarsConfigMainInfo(NTMapMarsConfigParseData.createDefault());
    }

    public NTMapMarsConfigParseData getMarsConfigParseData() {
        return mMarsConfigParseData;
    }
}

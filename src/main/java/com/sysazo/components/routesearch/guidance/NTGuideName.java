/*
 * Immutable name and its reading; isEmpty judges the name alone.
 */
package com.sysazo.components.routesearch.guidance;

/**
 * 案内エンジンが返す名称(表記と読み)を保持します.
 */
public class NTGuideName {
    /** 名称 */
    private final String mName;
    /** 名称の読み */
    private final String mNameKana;

    public NTGuideName(String name, String nameKana) {
        mName = name;
        mNameKana = nameKana;
    }

    public String getName() {
        return mName;
    }

    public String getNameKana() {
        return mNameKana;
    }

    /**
     * 名称が空かどうか.
     */
    public boolean isEmpty() {
        // A null name counts as empty, as does a zero-length one.
        return mName == null || mName.isEmpty();
    }
}

/*
 * Lists the two supported languages with their locale codes. fromCode matches exactly and
 * case-sensitively and returns null for null or unknown input, so "ja-jp" yields null.
 */
package com.sysazo.components.texttospeech;

/**
 * 言語の情報
 */
public enum TtsLanguage {
    /**
     * 日本語
     */
    JA_JP("ja-JP"),
    /**
     * 英語
     */
    EN_US("en-US");

    public final String code;

    TtsLanguage(String code) {
        this.code = code;
    }

    /**
     * 言語の種類をコード値で取得
     *
     * @param code コード値
     */
    public static TtsLanguage fromCode(String code) {
        if (code == null) {
            return null;
        }
        for (TtsLanguage language : values()) {
            if (language.code.equals(code)) {
                return language;
            }
        }
        return null;
    }
}

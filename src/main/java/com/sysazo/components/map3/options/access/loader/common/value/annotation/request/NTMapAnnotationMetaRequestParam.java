/*
 * Carries an annotation key plus a local-mode flag and an ignorable-local-DB flag for a meta-info
 * request. The shorter constructors chain to the three-argument one, and each flag they leave out
 * defaults to false. Equality and hash code use only the key and the ignorable-local-DB flag. The
 * local-mode flag takes no part, so requests that differ only in it compare equal.
 */
package com.sysazo.components.map3.options.access.loader.common.value.annotation.request;

import com.sysazo.components.map3.options.access.loader.common.value.NTBaseRequestParams;
import com.sysazo.components.map3.options.access.loader.common.value.annotation.NTMapAnnotationKey;

/**
 * 注記リクエスト時に利用するリクエストパラメータ.
 */
public class NTMapAnnotationMetaRequestParam extends NTBaseRequestParams {

    /**
     * Compares the key first and then the ignorable flag. The boxed Boolean field is compared by
     * equals against the primitive from isIgnorableLocalDB, which is autoboxed for the call.
     */
    private boolean equals(final NTMapAnnotationMetaRequestParam o) {
        if (o == null) {
            return false;
        }

        if (!mKey.equals(o.getKey())) {
            return false;
        }

        if (!mIsIgnorableLocalDB.equals(o.isIgnorableLocalDB())) {
            return false;
        }

        return true;
    }

    /**
     * コンストラクタ.
     *
     * @param key 注記情報識別キー
     */
    public NTMapAnnotationMetaRequestParam(NTMapAnnotationKey key) {
        // Delegates with local mode false, and through the next constructor also with
        // ignorable-local-DB false.
        this(key, false);
    }

    /**
     * コンストラクタ.
     *
     * @param key         注記情報識別キー
     * @param isLocalMode ローカルモード
     */
    public NTMapAnnotationMetaRequestParam(NTMapAnnotationKey key, boolean isLocalMode) {
        this(key, isLocalMode, false);
    }

    /**
     * コンストラクタ.
     *
     * @param key               注記情報識別キー
     * @param isLocalMode       ローカルモード
     * @param isIgnorableLocalDB ローカルDBを無視できるか
     */
    public NTMapAnnotationMetaRequestParam(NTMapAnnotationKey key, boolean isLocalMode, boolean isIgnorableLocalDB) {
        mKey = key;
        mIsLocalMode = isLocalMode;
        mIsIgnorableLocalDB = isIgnorableLocalDB;
    }

    /**
     * ローカルモードかどうかを取得する.
     *
     * @return ローカルモードかどうか
     */
    public boolean isLocalMode() {
        return mIsLocalMode;
    }

    /**
     * キーを取得する.
     *
     * @return キー
     */
    public NTMapAnnotationKey getKey() {
        return mKey;
    }

    /**
     * ローカルDBを無視できるか.
     * @return ローカルDBを無視できるか
     */
    public boolean isIgnorableLocalDB() {
        return mIsIgnorableLocalDB;
    }

    /**
     * 地図注記リクエストキー.
     */
    private NTMapAnnotationKey mKey;

    /**
     * ローカルモードかどうか.
     */
    private Boolean mIsLocalMode;

    /**
     * ローカルDBを無視できるか.
     */
    private Boolean mIsIgnorableLocalDB;

    /*
     * (非 Javadoc)
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(final Object o) {
        if (o == null) {
            return false;
        } else if (o instanceof NTMapAnnotationMetaRequestParam) {
            return equals((NTMapAnnotationMetaRequestParam) o);
        } else {
            return false;
        }
    }

    /*
     * (非 Javadoc)
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode() {
        // Boolean.hashCode gives one fixed value for true and another for false. The flag
        // therefore XORs the key's hash with one of two constants.
        return mKey.hashCode() ^ mIsIgnorableLocalDB.hashCode();
    }

}

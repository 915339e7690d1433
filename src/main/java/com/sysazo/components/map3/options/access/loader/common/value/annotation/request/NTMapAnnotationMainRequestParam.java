/*
 * Carries the mesh name, annotation key, local-mode flag and draw priority for one annotation
 * request, set once in the constructor and read through getters. Equality and hash code use the
 * mesh name, annotation key and draw priority but leave out the local-mode flag. Two requests that
 * differ only in that flag therefore compare equal and hash alike, for example when used as map
 * keys.
 */
package com.sysazo.components.map3.options.access.loader.common.value.annotation.request;

import com.sysazo.components.map3.options.access.loader.common.value.NTBaseRequestParams;
import com.sysazo.components.map3.options.access.loader.common.value.annotation.NTMapAnnotationKey;

import map.traffic.MapDrawPriority;

/**
 * 注記リクエスト時に利用するリクエストパラメータ.
 */
public class NTMapAnnotationMainRequestParam extends NTBaseRequestParams {

    /**
     * Compares the identifying fields in order: mesh name, then annotation key, then draw
     * priority. A null mesh name on either side makes the result false at once, before the other
     * fields are looked at.
     */
    private boolean equals(final NTMapAnnotationMainRequestParam o) {
        if (mMeshName == null || o.getMeshName() == null) {
            return false;
        }

        if (!mMeshName.equals(o.getMeshName())) {
            return false;
        }

        if (!mAnnotationKey.equals(o.getAnnotationKey())) {
            return false;
        }

        if (!mDrawPriority.equals(o.getMapDrawPriority())) {
            return false;
        }

        return true;
    }

    /**
     * コンストラクタ.
     *
     * @param meshName    メッシュコード
     * @param annoKey     注記情報識別キー
     * @param isLocalMode ローカルモード
     * @param drawPri     描画優先度
     */
    public NTMapAnnotationMainRequestParam(String meshName, NTMapAnnotationKey annoKey,
            boolean isLocalMode, MapDrawPriority drawPri) {
        mMeshName = meshName;
        mAnnotationKey = annoKey;
        // The primitive argument is boxed into the Boolean field, and isLocalMode unboxes it again
        // on read.
        mIsLocalMode = isLocalMode;
        mDrawPriority = drawPri;
    }

    /**
     * 情報種別を取得する.
     *
     * @return 情報種別
     */
    public NTMapAnnotationKey getAnnotationKey() {
        return mAnnotationKey;
    }

    /**
     * 地図情報の描画時用の優先情報を取得.
     *
     * @return 地図情報の描画時用の優先情報
     */
    public MapDrawPriority getMapDrawPriority() {
        return mDrawPriority;
    }

    /**
     * メッシュコードを取得する.
     *
     * @return メッシュコード
     */
    public String getMeshName() {
        return mMeshName;
    }

    public boolean isLocalMode() {
        return mIsLocalMode;
    }

    /**
     * メッシュコード.
     */
    private String mMeshName;

    /**
     * 地図描画に利用する優先情報.
     */
    private MapDrawPriority mDrawPriority;

    /**
     * 注記キー.
     */
    private NTMapAnnotationKey mAnnotationKey;

    /**
     * ローカルモードかどうか.
     */
    private Boolean mIsLocalMode;

    /*
     * (非 Javadoc)
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(final Object o) {
        if (o == null) {
            return false;
        } else if (o instanceof NTMapAnnotationMainRequestParam) {
            // Only instances of this class or a subclass reach the field-by-field comparison. The
            // instanceof test already rejects null, so the null branch above only makes that case
            // explicit.
            return equals((NTMapAnnotationMainRequestParam) o);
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
        // A null mesh name gives 0, which fits equals, since equals returns false whenever the
        // mesh name is null. Otherwise the three field hashes are combined with XOR.
        if (mMeshName == null) {
            return 0;
        }
        return mMeshName.hashCode() ^ mAnnotationKey.hashCode() ^ mDrawPriority.hashCode();

    }

}

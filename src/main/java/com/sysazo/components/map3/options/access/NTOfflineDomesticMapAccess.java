/*
 * Configures domestic map access that reads map data, annotations and palettes from one compressed
 * map archive. A caller gets a Builder from builder(context), optionally sets the archive path
 * with map(), and calls build(), which checks only that the context is non-null. The constructor
 * copies the path into the access object. Each of the three loader factories then builds a new
 * archive loader from the inherited context and that path, or returns null when no path was set.
 */
package com.sysazo.components.map3.options.access;

import android.content.Context;

import com.sysazo.components.common.location.NTDatum;
import com.sysazo.components.map3.options.access.loader.INTMapAnnotationLoader;
import com.sysazo.components.map3.options.access.loader.INTMapLoader;
import com.sysazo.components.map3.options.access.loader.INTPaletteLoader;
import com.sysazo.components.map3.options.access.loader.offline.annotation.archive.NTOfflineArchiveDomesticMapAnnotationLoader;
import com.sysazo.components.map3.options.access.loader.offline.map.archive.NTOfflineArchiveDomesticMapLoader;
import com.sysazo.components.map3.options.access.loader.offline.palette.archive.NTOfflineArchiveDomesticPaletteLoader;

import java.util.Objects;

/**
 * 指定した地図圧縮ファイルから地図・パレットを読み込む国内アクセス設定クラス.
 */
public class NTOfflineDomesticMapAccess extends NTMapAccess {

    /**
     * Archive path taken from the builder. It is null when map() was never called or was given
     * null, and then every create method returns null.
     */
    private String mMapArchivePath;

    /**
     * コンストラクタ.
     *
     * @param builder ビルダー
     */
    public NTOfflineDomesticMapAccess(Builder builder) {
        super(builder.mContext);
        mMapArchivePath = builder.mMapArchivePath;
    }

    /**
     * 設定ビルダファクトリ.
     *
     * @param context コンテキスト
     */
    public static Builder builder(Context context) {
        return new Builder(context);
    }

    @Override
    public INTMapAnnotationLoader createMapAnnotationLoader() {
        // The same null guard appears in all three factories, so a caller gets either all three
        // archive loaders or none of them.
        if (mMapArchivePath == null) {
            return null;
        }
        return new NTOfflineArchiveDomesticMapAnnotationLoader(mContext, mMapArchivePath);
    }

    @Override
    public INTMapLoader createMapLoader() {
        if (mMapArchivePath == null) {
            return null;
        }
        return new NTOfflineArchiveDomesticMapLoader(mContext, mMapArchivePath);
    }

    @Override
    public INTPaletteLoader createPaletteLoader() {
        if (mMapArchivePath == null) {
            return null;
        }
        return new NTOfflineArchiveDomesticPaletteLoader(mContext, mMapArchivePath);
    }

    @Override
    public NTDatum getDefaultDatum() {
        // The default datum is a fixed TOKYO value, whatever archive path is stored.
        return NTDatum.TOKYO;
    }

    /**
     * ビルダ.
     */
    public static final class Builder {
        private Context mContext;
        private String mMapArchivePath;

        private Builder(Context context) {
            mContext = context;
        }

        /**
         * 地図圧縮ファイル.
         *
         * @param path 圧縮ファイル名
         */
        public Builder map(String path) {
            // The path is not validated, and null is accepted; the last call before build() wins.
            mMapArchivePath = path;
            return this;
        }

        /**
         * アクセスを作成.
         */
        public NTOfflineDomesticMapAccess build() {
            // コンテキストは必ず設定すること.
            Objects.requireNonNull(mContext);

            // The constructor reads the builder's fields once, so calling map() on this builder
            // later does not change an access that is already built.
            return new NTOfflineDomesticMapAccess(this);
        }
    }
}

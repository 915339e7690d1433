/*
 * Configures domestic map access that reads map data, annotations and palettes from content in a
 * directory on internal storage. A Builder from builder(context) takes the directory through
 * mapDataPath(), and build() rejects only a null context before passing the builder to the
 * constructor. Each loader factory creates a fresh storage-backed loader from the inherited
 * context and the stored directory path, so every call returns a new instance.
 */
package com.sysazo.components.map3.options.access;

import android.content.Context;

import com.sysazo.components.common.location.NTDatum;
import com.sysazo.components.map3.options.access.loader.INTMapAnnotationLoader;
import com.sysazo.components.map3.options.access.loader.INTMapLoader;
import com.sysazo.components.map3.options.access.loader.INTPaletteLoader;
import com.sysazo.components.map3.options.access.loader.offline.annotation.storage.NTOfflineStorageDomesticMapAnnotationLoader;
import com.sysazo.components.map3.options.access.loader.offline.map.storage.NTOfflineStorageDomesticMapLoader;
import com.sysazo.components.map3.options.access.loader.offline.palette.storage.NTOfflineStorageDomesticPaletteLoader;

import java.util.Objects;

/**
 * 指定したパスの内部ストレージコンテンツから地図を読み込む国内アクセス設定クラス.
 */
public class NTOfflineStorageDomesticMapAccess extends NTMapAccess {

    /**
     * Directory path copied from the builder. When it is null, each create method returns null
     * instead of a loader.
     */
    private String mMapDataPath;

    /**
     * コンストラクタ.
     *
     * @param builder ビルダー
     */
    public NTOfflineStorageDomesticMapAccess(Builder builder) {
        super(builder.mContext);
        mMapDataPath = builder.mMapDataPath;
    }

    /**
     * 新しいビルダを作成.
     *
     * @param context コンテキスト
     */
    public static Builder builder(Context context) {
        return new Builder(context);
    }

    @Override
    public INTMapAnnotationLoader createMapAnnotationLoader() {
        // A null path is the only case that yields no loader; this method does not check whether
        // the directory exists.
        if (mMapDataPath == null) {
            return null;
        }
        return new NTOfflineStorageDomesticMapAnnotationLoader(mContext, mMapDataPath);
    }

    @Override
    public INTMapLoader createMapLoader() {
        if (mMapDataPath == null) {
            return null;
        }
        return new NTOfflineStorageDomesticMapLoader(mContext, mMapDataPath);
    }

    @Override
    public INTPaletteLoader createPaletteLoader() {
        if (mMapDataPath == null) {
            return null;
        }
        return new NTOfflineStorageDomesticPaletteLoader(mContext, mMapDataPath);
    }

    @Override
    public NTDatum getDefaultDatum() {
        // The default datum is always TOKYO, independent of the stored directory path.
        return NTDatum.TOKYO;
    }

    /**
     * ビルダ.
     */
    public static final class Builder {
        private Context mContext;
        private String mMapDataPath;

        private Builder(Context context) {
            mContext = context;
        }

        /**
         * 地図データのあるディレクトリパスを設定.
         *
         * @param mapDataPath 地図データのあるディレクトリパス
         */
        public Builder mapDataPath(String mapDataPath) {
            // Accepts null, which leaves the built access without any loaders; the last value set
            // before build() is the one used.
            mMapDataPath = mapDataPath;
            return this;
        }

        /**
         * アクセスを作成.
         */
        public NTOfflineStorageDomesticMapAccess build() {
            // コンテキストは必ず設定すること.
            Objects.requireNonNull(mContext);

            // Builder fields are read once at construction, so later setter calls do not affect an
            // access already built.
            return new NTOfflineStorageDomesticMapAccess(this);
        }
    }
}

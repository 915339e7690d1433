package com.sysazo.components.map3.render.manager.maptile.tool;

import app.util4.RectPayload;

import maps.util.CapacityLruCache;

/**
 * マップタイルキャッシュ用リストクラス.
 * 
 * キーはタイルのキャッシュキーに変換してから扱う.
 */
public class NTMapTileLruCache<V> extends CapacityLruCache<RectPayload, V> {

    /**
     * コンストラクタ.
     * 
     * @param maxSize キャッシュに持つ最大サイズ
     */
    public NTMapTileLruCache(final int maxSize) {
        super(maxSize);
    }

    /**
     * A tile is its own cache key: tiles with the same column, row and level are equal, so they
     * share one entry. A key that is not a RectPayload throws ClassCastException.
     */
    @Override
    public boolean containsKey(final Object key) {
        return super.containsKey((RectPayload)key);
    }

    @Override
    public V get(final Object key) {
        return super.get((RectPayload)key);
    }

    @Override
    public V put(final RectPayload key, final V value) {
        return super.put(key, value);
    }

    @Override
    public V remove(final Object key) {
        return super.remove((RectPayload)key);
    }
}

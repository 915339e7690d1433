/*
 * Maps resource ids to a shared GlTexture and the count of Texture objects still holding it.
 */
package app.mapicon;

import android.util.SparseArray;

import map.render.gl.GlTexture;

public final class TextureCache {

    public SparseArray<CacheEntry> entries;

    public static final class CacheEntry {
        public GlTexture texture;
        public int refCount;
    }
}

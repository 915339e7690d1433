/*
 * Holds the smooth congestion line data for one mesh code: a Cache of VICS geometry whose entries
 * hold SharedState values, plus Renderable objects keyed by name. Every method that touches the
 * renderable map is synchronized on this item, so adds, lookups and clears from different threads
 * do not interleave. clearRenderable releases the renderables, and destroy calls it first, then
 * destroys each cache entry's current object and empties the cache.
 */
package com.sysazo.components.map3.render.manager.trafficinfo.type;

import app.perspective.Cache;
import app.perspective.SharedState;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import map.render.gl.Renderable;

/**
 * 渋滞滑らか情報アイテム.
 */
public class NTTrafficFineItem {

    /** 管理対象のレンダラブルの集合. */
    private Map<String, Renderable> renderableMap;
    /** VICSデータ線分情報格納グループ. */
    private Cache mVicsFineGeometryGroup;
    /** 格納先のメッシュコード. */
    private String mMesh;

    public NTTrafficFineItem(Cache vicsFineGeometryGroup, String mesh) {
        mVicsFineGeometryGroup = vicsFineGeometryGroup;
        mMesh = mesh;
        renderableMap = new HashMap<String, Renderable>();
    }

    /**
     * レンダラブルを追加します.
     */
    public synchronized void addRenderable(final String name, final Renderable renderable) {
        // A duplicate name overwrites the earlier renderable, which is not released.
        renderableMap.put(name, renderable);
    }

    /**
     * すべてのレンダラブルを破棄します.
     */
    public synchronized void clearRenderable() {
        for (final Map.Entry<String, Renderable> entry : renderableMap.entrySet()) {
            entry.getValue().release();
        }
        renderableMap.clear();
    }

    /**
     * すべてのオブジェクトを破棄します.
     */
    public synchronized  void destroy() {
        clearRenderable();
        if (mVicsFineGeometryGroup != null) {
            // Uses a raw iterator and casts each cache value to SharedState, so a value of any
            // other type would throw ClassCastException.
            Iterator it = mVicsFineGeometryGroup.entries.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry mapEntry = (Map.Entry) it.next();
                SharedState entry = (SharedState) mapEntry.getValue();
                // Entries that are null or have no current object are skipped here, but the clear
                // below still removes them.
                if (entry != null && entry.current != null) {
                    entry.current.destroy();
                }
            }
            mVicsFineGeometryGroup.entries.clear();
        }
    }

    /**
     * Set only in the constructor; no setter changes it.
     */
    public String getMesh() {
        return mMesh;
    }

    public synchronized Renderable getRenderable(final String name) {
        return renderableMap.get(name);
    }

    public Cache getVicsFineGeometryGroup() {
        return mVicsFineGeometryGroup;
    }
}

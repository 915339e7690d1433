/*
 * Holds the congestion data for one traffic item: a CongestionGroup for VICS sections, another for
 * probe sections, and a map of Renderable objects keyed by name. Callers register renderables with
 * addRenderable and fetch them with getRenderable. clearRenderable destroys and drops only the
 * renderables, while destroy does the same and also disposes whichever groups are non-null.
 */
package com.sysazo.components.map3.render.manager.trafficinfo.type;

import app.map.overlay2.CongestionGroup;

import java.util.HashMap;
import java.util.Map;

import map.render.gl.GraphicContext;
import map.render.gl.Renderable;

/**
 * 渋滞情報アイテム.
 */
public class NTTrafficCongestionItem {

    /** 管理対象のレンダラブルの集合. */
    private Map<String, Renderable> renderableMap;
    /** VICSデータ区間情報格納グループ. */
    private CongestionGroup mVicsDataGroup;
    /** プローブデータ区間情報格納グループ. */
    private CongestionGroup mProbeDataGroup;

    public NTTrafficCongestionItem(CongestionGroup vicsDataGroup, CongestionGroup probeDataGroup) {
        mVicsDataGroup = vicsDataGroup;
        mProbeDataGroup = probeDataGroup;
        renderableMap = new HashMap<String, Renderable>();
    }

    /**
     * レンダラブルを追加します.
     */
    public void addRenderable(final String name, final Renderable renderable) {
        // A name that is already present is overwritten, and the earlier renderable is dropped
        // without being destroyed.
        renderableMap.put(name, renderable);
    }

    /**
     * すべてのレンダラブルを破棄します.
     */
    public void clearRenderable(GraphicContext context) {
        // Destroys every stored renderable before emptying the map, and leaves both data groups
        // usable.
        for (final Map.Entry<String, Renderable> entry : renderableMap.entrySet()) {
            entry.getValue().destroy();
        }
        renderableMap.clear();
    }

    /**
     * すべてのオブジェクトを破棄します.
     */
    public void destroy(GraphicContext context) {
        for (final Map.Entry<String, Renderable> entry : renderableMap.entrySet()) {
            entry.getValue().destroy();
        }
        renderableMap.clear();

        // Either group may be null, so each is checked separately; the getters still return the
        // groups after they are disposed.
        if (mVicsDataGroup != null) {
            mVicsDataGroup.dispose();
        }
        if (mProbeDataGroup != null) {
            mProbeDataGroup.dispose();
        }
    }

    public CongestionGroup getProbeCongestionDataGroup() {
        return mProbeDataGroup;
    }

    /**
     * Returns null for a name that was never added or has been cleared.
     */
    public Renderable getRenderable(final String name) {
        return renderableMap.get(name);
    }

    public CongestionGroup getVicsCongestionDataGroup() {
        return mVicsDataGroup;
    }
}

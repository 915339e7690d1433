package com.sysazo.components.map3.render.manager.elnorix.tool;

import com.sysazo.components.map3.options.access.loader.common.value.elnorix.request.NTElnoRixMainRequestResult;
import com.sysazo.components.map3.render.manager.elnorix.INTElnoRixLetteringStyleMapper;
import com.sysazo.components.map3.render.manager.elnorix.NTElnoRixLetteringStyleInfo;
import com.sysazo.components.map3.render.manager.elnorix.data.NTElnoRixData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One mesh's spots waiting to be rendered into labels: the spots, the style the mapper gives each
 * of them (taken when the task is made), when the task was made, and whether it only redraws spots
 * already shown. Tasks are told apart by identity.
 */
public class NTElnoRixLetteringRendererTask {

    private final String mMesh;
    private final List<NTElnoRixData> mElnoRixList;
    private final Map<NTElnoRixData, NTElnoRixLetteringStyleInfo> mStyleInfoMap;
    private final long mTimestamp;
    private final boolean mIsRedraw;

    /**
     * A task for the spots of a loaded mesh.
     */
    public NTElnoRixLetteringRendererTask(String mesh, NTElnoRixMainRequestResult result,
            INTElnoRixLetteringStyleMapper styleMapper, long timestamp) {
        this(mesh, result.getMainInfo().getElnoRixList(), styleMapper, timestamp, false);
    }

    /**
     * A task for the given spots; a null list counts as empty.
     */
    public NTElnoRixLetteringRendererTask(String mesh, List<NTElnoRixData> elnoRixList,
            INTElnoRixLetteringStyleMapper styleMapper, long timestamp, boolean isRedraw) {
        mMesh = mesh;
        mElnoRixList = (elnoRixList != null) ? new ArrayList<>(elnoRixList) : new ArrayList<NTElnoRixData>();
        mStyleInfoMap = new HashMap<>();
        if (styleMapper != null) {
            for (NTElnoRixData data : mElnoRixList) {
                mStyleInfoMap.put(data, styleMapper.getStyle(data));
            }
        }
        mTimestamp = timestamp;
        mIsRedraw = isRedraw;
    }

    public String getMesh() {
        return mMesh;
    }

    public List<NTElnoRixData> getElnoRixList() {
        return mElnoRixList;
    }

    public Map<NTElnoRixData, NTElnoRixLetteringStyleInfo> getStyleInfoMap() {
        return mStyleInfoMap;
    }

    public long getTimestamp() {
        return mTimestamp;
    }

    public boolean isRedraw() {
        return mIsRedraw;
    }
}

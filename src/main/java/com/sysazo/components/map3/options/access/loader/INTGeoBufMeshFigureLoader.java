package com.sysazo.components.map3.options.access.loader;

import com.sysazo.components.map3.options.access.loader.common.value.geobufmeshfigure.request.NTGeoBufMeshFigureLocalRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.geobufmeshfigure.request.NTGeoBufMeshFigureLocalRequestResult;
import com.sysazo.components.map3.options.access.loader.offline.geobufmeshfigure.NTGeoBufMeshFigureSourceInfo;

/**
 * Loads GeoBuf mesh figure data of one source: main data per mesh, from its cache or through a
 * request queue.
 */
public interface INTGeoBufMeshFigureLoader {

    boolean addMainRequestQueue(NTGeoBufMeshFigureLocalRequestParam param);

    void clearCache();

    NTGeoBufMeshFigureLocalRequestResult getMainCacheData(NTGeoBufMeshFigureLocalRequestParam param);

    NTGeoBufMeshFigureSourceInfo getSourceInfo();
}

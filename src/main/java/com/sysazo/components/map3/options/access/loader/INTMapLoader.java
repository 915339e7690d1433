package com.sysazo.components.map3.options.access.loader;

import com.sysazo.components.map3.options.access.loader.common.value.map.NTMapMetaInfoGroup;
import com.sysazo.components.map3.options.access.loader.common.value.map.request.NTMapMainRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.map.request.NTMapMainRequestResult;
import com.sysazo.components.map3.options.access.loader.common.value.map.request.NTMapMetaRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.map.request.NTMapMetaRequestResult;

/**
 * Loads the map's vector mesh data: meta data (which version each mesh has) and main data (the meshes), each from its cache or through a request queue.
 */
public interface INTMapLoader {

    boolean addMainRequestQueue(NTMapMainRequestParam param);

    boolean addMetaRequestQueue(NTMapMetaRequestParam param);

    void clearCache();

    NTMapMainRequestResult getMainCacheData(NTMapMainRequestParam param);

    int getMaxCacheSize();

    NTMapMetaRequestResult getMetaCacheData(NTMapMetaRequestParam param);

    boolean isLatestMeta(NTMapMetaInfoGroup metaInfoGroup);

    boolean setMaxCacheSize(int maxSize);
}

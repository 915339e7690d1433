/*
 * Declares a loader whose main and meta data each have a cache read and a queue method over the
 * same param type; it has no clearCache, so a caller cannot drop what it cached through this
 * interface.
 */
package com.sysazo.components.map3.options.access.loader;

import com.sysazo.components.map3.options.access.loader.common.value.administrativecode.request.NTAdministrativeCodeMainRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.administrativecode.request.NTAdministrativeCodeMainRequestResult;
import com.sysazo.components.map3.options.access.loader.common.value.administrativecode.request.NTAdministrativeCodeMetaRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.administrativecode.request.NTAdministrativeCodeMetaRequestResult;

/**
 * Loads AdministrativeCode data for the map; written from its implementation NTOnlineAdministrativeCodeLoader and its callers.
 */
public interface INTAdministrativeCodeLoader {

    NTAdministrativeCodeMainRequestResult getMainCacheData(NTAdministrativeCodeMainRequestParam request);

    NTAdministrativeCodeMetaRequestResult getMetaCacheData(NTAdministrativeCodeMetaRequestParam request);

    boolean addMainRequestQueue(NTAdministrativeCodeMainRequestParam request);

    boolean addMetaRequestQueue(NTAdministrativeCodeMetaRequestParam request);

    /**
     * Takes the meta serial as a single String, the same form most loaders here use.
     */
    boolean isLatestMeta(String metaSerial);
}

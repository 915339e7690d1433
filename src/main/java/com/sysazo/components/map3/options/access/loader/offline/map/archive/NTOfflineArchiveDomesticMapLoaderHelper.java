/*
 * Each loadMainInfoMap call opens its own zip accessor on the archive. It reads one entry per
 * requested mesh, wraps the bytes under a single region and builds an NTMapMainInfoGroup, then
 * closes the accessor. loadMetaInfo likewise opens an accessor for the header alone and closes it.
 * No file handle outlives a call. The only state shared between calls is the bounded list of
 * unavailable requests, which is touched only by synchronized methods.
 */
package com.sysazo.components.map3.options.access.loader.offline.map.archive;

import android.content.Context;

import com.sysazo.components.common.fileaccessor.NTFileAccessor;
import com.sysazo.components.common.fileaccessor.NTFileReader;
import com.sysazo.components.common.fileaccessor.NTPlainZipAccessor;
import com.sysazo.components.map3.options.access.loader.common.value.common.type.NTMapRegion;
import com.sysazo.components.map3.options.access.loader.common.value.map.NTMapMainInfoGroup;
import com.sysazo.components.map3.options.access.loader.common.value.map.NTMapMetaInfo;
import com.sysazo.components.map3.options.access.loader.common.value.map.request.NTMapMainRequestParam;
import com.sysazo.components.map3.options.access.loader.offline.map.INTOfflineDomesticMapLoaderHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads the domestic map from a map data archive, laid out as the online map response is: under
 * MAP_ROOT_DIR a header.json with the domestic meta JSON and one "mesh name.mesh" entry of VFormat
 * data per mesh. Requests whose mesh the archive lacks are remembered, so callers can skip them
 * through isUnavailableMainParam.
 */
public class NTOfflineArchiveDomesticMapLoaderHelper implements INTOfflineDomesticMapLoaderHelper {

    private static final String MAP_ROOT_DIR = "map/main";
    private static final String HEADER_ENTRY = "header.json";
    private static final String MESH_SUFFIX = ".mesh";

    /**
     * Each mesh's bytes are filed under this one region before the group is built.
     */
    private static final NTMapRegion JP_REGION = NTMapRegion.DEFAULT;

    /**
     * Cap on remembered unavailable params; the oldest entries are dropped first.
     */
    private static final int MAX_UNAVAILABLE_PARAM_SIZE = 1000;

    private final Context mContext;
    private final String mArchivePath;
    /**
     * Kept in insertion order so that trimming drops the oldest request first.
     */
    private final List<NTMapMainRequestParam> mUnavailableMainParamList;

    public NTOfflineArchiveDomesticMapLoaderHelper(Context context, String archivePath) {
        mContext = context;
        mArchivePath = archivePath;
        mUnavailableMainParamList = new ArrayList<>();
    }

    private synchronized void addUnavailableMainParam(NTMapMainRequestParam param) {
        // The list is not checked for duplicates, so the same request added twice holds two
        // entries.
        mUnavailableMainParamList.add(param);
        // With 1000 entries, adding one makes 1001. Index 0 is then removed, bringing the size
        // back to 1000.
        while (mUnavailableMainParamList.size() > MAX_UNAVAILABLE_PARAM_SIZE) {
            mUnavailableMainParamList.remove(0);
        }
    }

    @Override
    public synchronized boolean isUnavailableMainParam(NTMapMainRequestParam param) {
        // A linear contains check using NTMapMainRequestParam.equals, over at most 1000 entries.
        return mUnavailableMainParamList.contains(param);
    }

    @Override
    public Map<NTMapMainRequestParam, NTMapMainInfoGroup> loadMainInfoMap(List<NTMapMainRequestParam> paramList) {
        final Map<NTMapMainRequestParam, NTMapMainInfoGroup> result = new HashMap<>();
        NTFileAccessor accessor = null;
        try {
            // One accessor serves the whole list rather than one per mesh.
            accessor = new NTPlainZipAccessor(mArchivePath, MAP_ROOT_DIR);
            for (NTMapMainRequestParam param : paramList) {
                // Looks up the entry named after the mesh, so mesh "abc" is read from "abc.mesh"
                // under map/main. A null reader means the entry is absent.
                final NTFileReader reader = accessor.getReader(param.getMeshName() + MESH_SUFFIX);
                if (reader == null) {
                    addUnavailableMainParam(param);
                    continue;
                }
                final byte[] data;
                try {
                    // The reader is closed in finally even when readAll throws. The exception then
                    // reaches the outer catch.
                    data = reader.readAll();
                } finally {
                    reader.close();
                }
                final Map<NTMapRegion, byte[]> dataMap = new HashMap<>();
                dataMap.put(JP_REGION, data);
                final NTMapMainInfoGroup group = NTMapMainInfoGroup.createFromData(dataMap);
                // A null group means the bytes did not yield map data. The request is then marked
                // unavailable, as a missing entry would be.
                if (group == null) {
                    addUnavailableMainParam(param);
                } else {
                    result.put(param, group);
                }
            }
        } catch (Exception e) {
            // An unreadable archive gives what was read so far.
        } finally {
            // Closes the accessor whether the loop finished or stopped on an exception. It is null
            // only when opening the archive failed. When the loop stops early, the requests not
            // yet reached are neither in the result nor marked unavailable.
            if (accessor != null) {
                accessor.close();
            }
        }
        return result;
    }

    @Override
    public NTMapMetaInfo loadMetaInfo() {
        NTFileAccessor accessor = null;
        NTFileReader reader = null;
        try {
            accessor = new NTPlainZipAccessor(mArchivePath, MAP_ROOT_DIR);
            reader = accessor.getReader(HEADER_ENTRY);
            if (reader == null) {
                return null;
            }
            // The header bytes are decoded as UTF-8 before NTMapMetaInfo.createDomestic parses
            // them.
            return NTMapMetaInfo.createDomestic(new String(reader.readAll(), "UTF-8"));
        } catch (Exception e) {
            // Any failure, whether opening, reading or parsing, gives null, the same as a missing
            // header.
            return null;
        } finally {
            // The reader is closed before the accessor it came from.
            if (reader != null) {
                reader.close();
            }
            if (accessor != null) {
                accessor.close();
            }
        }
    }

    /**
     * Nothing is held open between calls, so there is nothing to release.
     */
    @Override
    public void destroy() {
        // nothing to do
    }
}

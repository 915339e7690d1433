/*
 * Loads the domestic palette main info from a plain file under the map data directory and keeps a
 * record of request params that could not be served. loadMainInfoMap accepts any key whose
 * language is "ja", reads map/palette/2.rms whole through an NTStdioAccessor and parses it with
 * NTPaletteMainInfo.create. A non-ja key or a null parse result adds the param to a bounded list
 * that isUnavailableMainParam checks. An IOException is logged and rethrown as a RuntimeException,
 * and the finally block closes whatever is still open on every exit.
 */
package com.sysazo.components.map3.options.access.loader.offline.palette.storage;

import android.content.Context;
import android.text.TextUtils;

import app.util2.NtLog;

import com.sysazo.components.common.fileaccessor.NTFileAccessor;
import com.sysazo.components.common.fileaccessor.NTFileReader;
import com.sysazo.components.common.fileaccessor.NTStdioAccessor;
import com.sysazo.components.map3.options.access.loader.common.value.palette.NTPaletteKey;
import com.sysazo.components.map3.options.access.loader.common.value.palette.NTPaletteMainInfo;
import com.sysazo.components.map3.options.access.loader.common.value.palette.request.NTDomesticPaletteMainRequestParam;
import com.sysazo.components.map3.options.access.loader.offline.palette.INTOfflineDomesticPaletteLoaderHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class NTOfflineStorageDomesticPaletteLoaderHelper implements INTOfflineDomesticPaletteLoaderHelper {

    private static final String PALETTE_PATH = "map/palette";
    private static final String PALETTE_FILE = "2.rms";

    private final String mMapDataPath;
    private Context mContext;
    /**
     * Upper bound on the unavailable list; the oldest entries give way first.
     */
    private static final int MAX_UNAVAILABLE_PARAM_SIZE = 1000;
    /**
     * Params that yielded no main info, in insertion order. Duplicates are not filtered.
     */
    private final List<NTDomesticPaletteMainRequestParam> mUnavailableMainParamList;

    public NTOfflineStorageDomesticPaletteLoaderHelper(Context context, String mapDataPath) {
        mContext = context;
        mMapDataPath = mapDataPath;
        mUnavailableMainParamList = new ArrayList<>();
    }

    @Override
    public void destroy() {
    }

    @Override
    public boolean isUnavailableMainParam(NTDomesticPaletteMainRequestParam param) {
        // Uses the param's equals in a linear scan of at most 1000 entries.
        return mUnavailableMainParamList.contains(param);
    }

    private synchronized boolean addAllUnavailableMainParamList(List<NTDomesticPaletteMainRequestParam> list) {
        final boolean result = mUnavailableMainParamList.addAll(list);
        reductionUnavailableParamList();
        return result;
    }

    private synchronized boolean addUnavailableMainParam(NTDomesticPaletteMainRequestParam param) {
        final boolean result = mUnavailableMainParamList.add(param);
        reductionUnavailableParamList();
        return result;
    }

    /**
     * Trims from index 0, the oldest entry. At 1001 entries, one removal brings the size back to
     * 1000. Only the synchronized add methods call it.
     */
    private void reductionUnavailableParamList() {
        while (mUnavailableMainParamList.size() > MAX_UNAVAILABLE_PARAM_SIZE) {
            mUnavailableMainParamList.remove(0);
        }
    }

    @Override
    public NTPaletteMainInfo loadMainInfoMap(NTPaletteKey paletteKey, NTDomesticPaletteMainRequestParam param) {
        // Only the language is checked here; the key name plays no part.
        if (!TextUtils.equals(paletteKey.getLang(), "ja")) {
            addUnavailableMainParam(param);
            return null;
        }
        NTFileAccessor accessor = null;
        NTFileReader mainReader = null;
        try {
            accessor = new NTStdioAccessor(mMapDataPath, PALETTE_PATH);
            mainReader = accessor.getReader(PALETTE_FILE);
            byte[] bytes = mainReader.readAll();
            mainReader.close();
            // Both handles are nulled after closing, so the closeQuietly in the finally block
            // skips them on the success path and closes only what an exception left open.
            mainReader = null;
            accessor.close();
            accessor = null;

            // A null parse result marks the param unavailable, and null is still returned to the
            // caller.
            final NTPaletteMainInfo result = NTPaletteMainInfo.create(bytes, true);
            if (result == null) {
                addUnavailableMainParam(param);
            }
            return result;
        } catch (IOException e) {
            NtLog.logException(this.getClass().getName().toString(), e);
            // Callers see an unchecked exception, not null, when the file cannot be read.
            throw new RuntimeException(e);
        } finally {
            closeQuietly(mainReader, accessor);
        }
    }

    /**
     * Closes each handle on its own and ignores close errors, so they cannot mask the exception or
     * result already in flight.
     */
    private static void closeQuietly(NTFileReader reader, NTFileAccessor accessor) {
        try {
            if (reader != null) {
                reader.close();
            }
        } catch (Exception ignored) {
            // already handling another outcome
        }
        try {
            if (accessor != null) {
                accessor.close();
            }
        } catch (Exception ignored) {
            // already handling another outcome
        }
    }
}

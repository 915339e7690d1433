package com.sysazo.components.map3.options.access.loader.offline.palette.storage;

import android.content.Context;

import com.sysazo.components.map3.options.access.loader.offline.palette.NTAbstractOfflineDomesticPaletteLoader;

/**
 * The offline domestic palette loader that reads map data unpacked in the storage.
 */
public class NTOfflineStorageDomesticPaletteLoader extends NTAbstractOfflineDomesticPaletteLoader {

    public NTOfflineStorageDomesticPaletteLoader(Context context, String mapDataPath) {
        super(new NTOfflineStorageDomesticPaletteLoaderHelper(context, mapDataPath));
    }
}

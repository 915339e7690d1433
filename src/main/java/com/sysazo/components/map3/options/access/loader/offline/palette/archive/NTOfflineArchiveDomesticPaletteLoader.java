package com.sysazo.components.map3.options.access.loader.offline.palette.archive;

import android.content.Context;

import com.sysazo.components.map3.options.access.loader.offline.palette.NTAbstractOfflineDomesticPaletteLoader;

/**
 * The offline domestic palette loader that reads a map data archive.
 */
public class NTOfflineArchiveDomesticPaletteLoader extends NTAbstractOfflineDomesticPaletteLoader {

    public NTOfflineArchiveDomesticPaletteLoader(Context context, String archivePath) {
        super(new NTOfflineArchiveDomesticPaletteLoaderHelper(context, archivePath));
    }
}

package com.sysazo.components.map3.options.access.loader.offline.map.archive;

import android.content.Context;

import com.sysazo.components.map3.options.access.loader.offline.map.NTAbstractOfflineDomesticMapLoader;

/**
 * The offline domestic map loader that reads a map data archive.
 */
public class NTOfflineArchiveDomesticMapLoader extends NTAbstractOfflineDomesticMapLoader {

    public NTOfflineArchiveDomesticMapLoader(Context context, String archivePath) {
        super(new NTOfflineArchiveDomesticMapLoaderHelper(context, archivePath));
    }
}

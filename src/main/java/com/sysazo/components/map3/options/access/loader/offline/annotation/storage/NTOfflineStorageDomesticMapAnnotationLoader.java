package com.sysazo.components.map3.options.access.loader.offline.annotation.storage;

import android.content.Context;

import com.sysazo.components.map3.options.access.loader.offline.annotation.NTAbstractOfflineDomesticMapAnnotationLoader;

/**
 * The offline domestic annotation loader that reads map data unpacked in the storage.
 */
public class NTOfflineStorageDomesticMapAnnotationLoader extends NTAbstractOfflineDomesticMapAnnotationLoader {

    public NTOfflineStorageDomesticMapAnnotationLoader(Context context, String rootPath) {
        super(new NTOfflineStorageDomesticMapAnnotationLoaderHelper(context, rootPath));
    }
}

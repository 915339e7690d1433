/*
 * Loads domestic map annotations from a map data archive. The archive-backed helper is built from
 * the context and archive path and handed to NTAbstractOfflineDomesticMapAnnotationLoader, which
 * does the loading through it.
 */
package com.sysazo.components.map3.options.access.loader.offline.annotation.archive;

import android.content.Context;

import com.sysazo.components.map3.options.access.loader.offline.annotation.NTAbstractOfflineDomesticMapAnnotationLoader;

/**
 * The offline domestic annotation loader that reads a map data archive.
 */
public class NTOfflineArchiveDomesticMapAnnotationLoader extends NTAbstractOfflineDomesticMapAnnotationLoader {

    public NTOfflineArchiveDomesticMapAnnotationLoader(Context context, String archivePath) {
        super(new NTOfflineArchiveDomesticMapAnnotationLoaderHelper(context, archivePath));
    }
}

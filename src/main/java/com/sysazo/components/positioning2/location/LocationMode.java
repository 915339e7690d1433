package com.sysazo.components.positioning2.location;

/**
 * Where M-Format map data for map matching comes from: DEFAULT picks the cache or the offline
 * data by version (MFormatRouter), ONLINE_ONLY always uses the cache, OFFLINE_ONLY never feeds
 * the cache new meshes.
 */
public enum LocationMode {
    DEFAULT,
    ONLINE_ONLY,
    OFFLINE_ONLY
}

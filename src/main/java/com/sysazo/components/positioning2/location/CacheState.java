package com.sysazo.components.positioning2.location;

/**
 * Whether a positioning result came from the cache. NONE: a result computed now (the builder's
 * default).
 */
public enum CacheState {
    NONE
}

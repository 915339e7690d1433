/*
 * When run, reads the cache's current native error, maps it to a reason, and passes both the
 * reason and the raw code to the listener's onResult.
 */
package com.sysazo.components.positioning2.mformat;

import com.sysazo.components.positioning2.location.LocationResult2;

public final class ResultRunnable implements Runnable {

    public final MFormatCacheManager cache;

    public final MFormatCacheManager.MFormatCacheListener callback;

    public ResultRunnable(MFormatCacheManager cache, MFormatCacheManager.MFormatCacheListener callback) {
        this.cache = cache;
        this.callback = callback;
    }

    @Override
    public final void run() {
        final NTNvSQLite3MFormatCache sqliteCache = cache.sqliteCache;
        final LocationResult2.ResultCode code = sqliteCache.getErrorReason();
        // The raw code is passed unmasked. For example, 266 gives the IOERR reason with nativeCode
        // 266, while a NONE reason always gives 0. getErrorReason runs twice, so the native code
        // is read twice.
        final int nativeCode =
                sqliteCache.getErrorReason() == LocationResult2.ResultCode.NONE ? 0
                        : sqliteCache.getErrorCode(sqliteCache.pointer);
        callback.onResult(code, nativeCode);
    }
}

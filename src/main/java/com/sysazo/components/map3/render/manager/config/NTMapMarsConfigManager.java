/*
 * Keeps one parsed config from an INTMapMarsConfigLoader and refreshes it on camera updates when
 * none is held or it has expired. A fetch reads the loader's cache synchronously. On a miss it
 * queues a request and tries again on the next update, since the data is still null. Destroying
 * the manager drops the data and its stamp, so it is fetched again.
 */
package com.sysazo.components.map3.render.manager.config;

import com.sysazo.components.map3.options.access.loader.INTMapMarsConfigLoader;
import com.sysazo.components.map3.options.access.loader.common.value.config.parse.NTMapMarsConfigParseData;
import com.sysazo.components.map3.options.access.loader.common.value.config.request.NTMapMarsConfigMainRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.config.request.NTMapMarsConfigMainRequestResult;
import com.sysazo.components.map3.render.NTMapGLContext;
import com.sysazo.components.map3.render.manager.NTAbstractGLManager;

import app.map.view.RenderEnvironment;

import map.render.gl.GraphicContext;

public class NTMapMarsConfigManager extends NTAbstractGLManager {

    /** コンフィグ情報の最終更新時間の初期化値 */
    private final long DEFAULT_LAST_UPDATE_TIME = -1;

    /** コンフィグ情報の有効期限 (24時間) */
    private final long CONFIG_VALID_TIME = 24 * 60 * 60 * 1000;

    /** コンフィグ情報のローダー */
    private final INTMapMarsConfigLoader mMarsConfigLoader;
    
    /**
     * Wall-clock milliseconds of the last successful fetch, or -1 (DEFAULT_LAST_UPDATE_TIME) when
     * nothing has been loaded.
     */
    private long mLastUpdateTime;
    
    private NTMapMarsConfigParseData mConfigParseData;

    public NTMapMarsConfigManager(NTMapGLContext context, INTMapMarsConfigLoader config) {
        super(context);

        mMarsConfigLoader = config;

        mLastUpdateTime = DEFAULT_LAST_UPDATE_TIME;
    }

    @Override
    public void init() {
        // nothing.
    }

    @Override
    public synchronized void onDestroy() {
        clearCache();

        super.onDestroy();
    }

    @Override
    public synchronized void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public synchronized void onUnload() {
        super.onUnload();
    }

    @Override
    public synchronized void updateCamera(GraphicContext gl, RenderEnvironment mapEnvironment) {
        // Runs on every camera update but touches the loader only when data is missing or old.
        if (mConfigParseData == null || isConfigExpired()) {
            fetchMarsConfig();
        }
    }
    
    private void clearCache() {
        mConfigParseData = null;
        mLastUpdateTime = DEFAULT_LAST_UPDATE_TIME;
    }
    
    /**
     * Only a cache hit sets the time stamp, so a queued request never counts as a load.
     */
    private void fetchMarsConfig() {
        final NTMapMarsConfigMainRequestParam requestParam = new NTMapMarsConfigMainRequestParam();
        final NTMapMarsConfigMainRequestResult requestResult = mMarsConfigLoader.getMainCacheData(requestParam);
        if (requestResult != null) {
            mConfigParseData = requestResult.getMainInfo().getMarsConfigParseData();
            mLastUpdateTime = System.currentTimeMillis();
        } else {
            mMarsConfigLoader.addMainRequestQueue(requestParam);
        }
    }

    /**
     * A config stored at 1,000 ms expires at 86,401,000 ms, because the validity is 24 * 60 * 60 *
     * 1000 = 86,400,000 ms.
     */
    private boolean isConfigExpired() {
        if (mLastUpdateTime == DEFAULT_LAST_UPDATE_TIME) {
            return true;
        }
        
        long currentTime = System.currentTimeMillis();
        // With the clock set back, the age would be negative and the data would stay valid until
        // the clock caught up, so the stamp is reset and a fetch is forced.
        if (mLastUpdateTime > currentTime) {
            mLastUpdateTime = DEFAULT_LAST_UPDATE_TIME;
            return true;
        }
        
        return CONFIG_VALID_TIME <= currentTime - mLastUpdateTime;
    }
}

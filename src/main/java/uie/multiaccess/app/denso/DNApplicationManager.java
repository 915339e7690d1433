/*
 * Application manager whose catalog is a DNAppCatalog, adding an app-ID check that it forwards to
 * that catalog.
 */
package uie.multiaccess.app.denso;

import uie.multiaccess.app.UMAApplicationManager;

public class DNApplicationManager extends UMAApplicationManager<DNAppCatalog> {
    
    public interface CheckAppIdListener {
        void onSuccess(boolean result);
        void onFailure(int errorCode, String msg);
    }
    
    public DNApplicationManager() {
        super(new DNAppCatalog());
    }
    
    /**
     * Returns the catalog's request ID; the listener is called later on the main thread.
     */
    public int checkAppID(final String appID, final DNApplicationManager.CheckAppIdListener listener) {
        return mAppCatalog.checkAppID(appID, listener);
    }
}

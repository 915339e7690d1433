/*
 * Wraps a required app catalog adapter and forwards discovery starts and request cancellations to
 * it, returning the catalog's int results unchanged; the DiscoveryListener is passed through as
 * given.
 */
package uie.multiaccess.app;

import java.security.InvalidParameterException;
import java.util.List;
import java.util.Map;

public class UMAApplicationManager<AppCatalog extends UMAAppCatalogAdapter> {
    public static final int ERROR_NETWORK = 1;
    public static final int ERROR_OPERATION_CANCELLED = 2;
    protected AppCatalog mAppCatalog;

    public interface DiscoveryListener {
        void onFailure(int i, String str);

        void onSuccess(List<UMAApplicationInfo> list);
    }

    public UMAApplicationManager(AppCatalog catalog) {
        if (catalog == null) {
            // A null catalog is rejected at construction, so the forwarding methods can call it
            // without a null check.
            throw new InvalidParameterException("appCatalog must not be null");
        }
        this.mAppCatalog = catalog;
    }

    public int startApplicationDiscovery(Map<String, String> discoveryParams, DiscoveryListener appListener) {
        return this.mAppCatalog.startApplicationDiscovery(discoveryParams, appListener);
    }

    public int cancelRequest(int requestId) {
        return this.mAppCatalog.cancelRequest(requestId);
    }
}

package app.obtator;

import android.os.IInterface;

/**
 * Callback binders are matched against this DESCRIPTOR before they are used locally or wrapped in
 * a proxy.
 */
public interface UnusedAppRestrictionsBackportCallback extends IInterface {

    // Binder interface descriptor of the callback
    String DESCRIPTOR = "androidx$core$app$unusedapprestrictions$IUnusedAppRestrictionsBackportCallback".replace('$', '.');
}

/*
 * Callback handed a RootActivity through onRootReady.
 */
package app.root.callbacks;

import com.sysazo.local.bike.activity.root.RootActivity;

public interface RootActivityCallback {
    void onRootReady(RootActivity rootActivity);
}

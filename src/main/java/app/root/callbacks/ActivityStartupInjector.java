/*
 * Listener that runs when the Hilt_RootActivity's context becomes available. It takes the
 * activity's generated component, casts it to RootActivityCallback and calls onRootReady with the
 * activity cast to RootActivity.
 */
package app.root.callbacks;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.sysazo.local.bike.activity.root.Hilt_RootActivity;
import com.sysazo.local.bike.activity.root.RootActivity;

public final class ActivityStartupInjector implements OnContextAvailableListener {

    public final Hilt_RootActivity activity;

    public ActivityStartupInjector(Hilt_RootActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        Hilt_RootActivity hiltActivity = this.activity;
        // The injected flag makes onRootReady run once per stored activity; the Context argument is
        // ignored.
        if (!hiltActivity.injected) {
            // The flag is set before onRootReady is called, so any repeated context callback,
            // including one that arrives during onRootReady, skips the second call.
            hiltActivity.injected = true;
            ((RootActivityCallback) hiltActivity.generatedComponent()).onRootReady((RootActivity) hiltActivity);
        }
    }
}

package app.root.callbacks;

import androidx.activity.ComponentActivity;

import com.sysazo.local.bike.activity.root.Hilt_RootActivity;
import com.sysazo.local.bike.activity.root.RootActivity;

public final class ActivityStartupInjector implements e.b_2 {

    public final Hilt_RootActivity activity;

    public ActivityStartupInjector(Hilt_RootActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(ComponentActivity activity) {
        Hilt_RootActivity html = this.activity;
        // The injected flag makes onRootReady run once per stored activity; the ComponentActivity
        // argument is ignored.
        if (!html.injected) {
            html.injected = true;
            ((RootActivityCallback) html.generatedComponent()).onRootReady((RootActivity) html);
        }
    }
}

package launch;

import android.content.Context;
import android.content.Intent;

/**
 * The intent that opens the app's launch screen (the manifest's launcher activity), as the home
 * screen would start it.
 */
public final class LaunchIntentFactory {

    private LaunchIntentFactory() {
    }

    public static Intent createLaunchIntent(Context context) {
        return context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    }
}

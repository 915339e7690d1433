// Stand-in for Firebase Remote Config: ah.j_2 is the app's obfuscated name of FirebaseRemoteConfig
// (c() = getInstance()).
package ah;

import androidx.annotation.NonNull;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public final class j_2 {
    private j_2() {
    }

    @NonNull
    public static FirebaseRemoteConfig c() {
        return FirebaseRemoteConfig.getInstance();
    }
}

// Stand-in for Firebase Remote Config: bh.l_2 is the app's obfuscated name of
// com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler's static part (e/f = true/false
// patterns, d = string from a cache, c = long from a cache).
package bh;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler;

import java.util.regex.Pattern;

public final class l_2 {
    public static final Pattern e = ConfigGetParameterHandler.e;
    public static final Pattern f = ConfigGetParameterHandler.f;

    private l_2() {
    }

    @Nullable
    public static String d(@NonNull ConfigCacheClient cache, @NonNull String key) {
        return ConfigGetParameterHandler.d(cache, key);
    }

    @Nullable
    public static Long c(@NonNull ConfigCacheClient cache, @NonNull String key) {
        return ConfigGetParameterHandler.c(cache, key);
    }
}
